// Stand-in for the ads SDK's custom-event loader interface (renamed copy's dependency); it declares nothing the copies call.
package unnamed;

public interface AdLoaderDelegate {
}
