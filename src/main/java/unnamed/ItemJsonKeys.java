package unnamed;

public class ItemJsonKeys {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static as.a keyOptions = as.a.a("nm", "p", "s", "hd", "d");
}
