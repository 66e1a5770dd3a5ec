// Stand-in for RxJava's EmptyDisposable (renamed copies' dependency): always disposed, reset does nothing.
package unnamed;

public enum EmptyDisposable implements StateHolder {
    INSTANCE;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reset() {
    }
}
