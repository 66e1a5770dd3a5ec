// Stand-in for Play services' SignIn holder (minified c61); c is the sign-in client builder.
package unnamed;

public final class c61 {
    public static final Api.AbstractClientBuilder<r51, SignInOptions> c = new Api.AbstractClientBuilder<r51, SignInOptions>() {
    };

    private c61() {
    }
}
