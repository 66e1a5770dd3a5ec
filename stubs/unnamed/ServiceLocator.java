package unnamed;

// Stand-in for Glide's Glide class (renamed ServiceLocator); only what the library copies use.
public class ServiceLocator {
    // Glide.RequestOptionsFactory
    public interface Factory {
        ImageSettings build();
    }
}
