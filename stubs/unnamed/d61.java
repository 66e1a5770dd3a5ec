// Stand-in for Play services' sign-in client interface (minified d61); no members are called.
package unnamed;

public interface d61 extends Api.Client {
}
