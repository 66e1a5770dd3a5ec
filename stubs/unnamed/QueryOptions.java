// Stand-in for the junk engine's media query options; the copies pass none.
package unnamed;

public class QueryOptions {
    public String selection;
}
