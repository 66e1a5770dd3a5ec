// Stand-in for the ads SDK's OnInitializationCompleteListener.
package unnamed;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
