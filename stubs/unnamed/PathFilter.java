// Stand-in for the junk-clean SDK's name filter of a folder listing.
package unnamed;

public interface PathFilter {
    boolean accepts(String name, boolean isDirectory);
}
