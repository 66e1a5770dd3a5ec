// Stand-in for the ads SDK's QueryInfoGenerationCallback (minified br0); generation only ever fails here.
package unnamed;

public abstract class br0 {
    public void onFailure(String errorMessage) {
    }
}
