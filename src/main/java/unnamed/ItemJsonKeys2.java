package unnamed;

public class ItemJsonKeys2 {
    /**
     * Four names, created once when the class loads and shared by readers.
     */
    public static as.a keyOptions2 = as.a.a("nm", "ind", "ks", "hd");
}
