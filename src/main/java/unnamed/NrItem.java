package unnamed;

/**
 * One row of an NrBaseAdapter list: a title and its detail text.
 */
public class NrItem {
    public String title;
    public String detail;
}
