package unnamed;

/**
 * Callback receiving integer progress updates and an AdHolder result.
 */
public interface ProgressCallback {
    public void onProgress(final int progress);

    public void onResult(AdHolder adHolder);
}
