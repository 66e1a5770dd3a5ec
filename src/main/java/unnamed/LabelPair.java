/*
 * Mutable label and value strings, both null until assigned.
 */
package unnamed;

public class LabelPair
{
    public String label = null;
    public String value = null;

    public LabelPair()
    {
    }

}
