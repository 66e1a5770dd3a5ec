// Stand-in for Play services' SignInOptions (the copies also call it q51); only DEFAULT is used.
package unnamed;

public final class SignInOptions implements ApiOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
