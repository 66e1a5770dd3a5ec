// Stand-in for Play services' AppSetIdInfo (minified zr0): the app set id and its scope.
package unnamed;

public final class zr0 {
    public final String id;
    public final int scope;

    public zr0(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
