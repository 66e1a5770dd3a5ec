package unnamed;

/** One picture of a similar-photo group: its file, size, 64-bit average hash and whether it is ticked. */
public class GridItem {
    public String path;
    public long size;
    public long hash;
    public boolean selected;
}
