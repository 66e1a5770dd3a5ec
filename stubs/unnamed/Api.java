// Stand-in for Play services' Api (the copies also call it ServiceApi and ps0; callers mended to this
// name); only the nested types the copies use. AnimationKey is Api.AnyClient (also named
// ServiceApi.ClientType and ps0.b by the copies), AbstractClientBuilder was ps0.a.
package unnamed;

public final class Api<O extends ApiOptions> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface AnimationKey {
    }

    public interface Client extends AnimationKey {
        boolean requiresGooglePlayServices();

        int getMinApkVersion();

        void disconnect(String reason);
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
    }
}
