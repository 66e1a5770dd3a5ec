package unnamed;

// Stand-in for Glide's StateVerifier (a = throwIfRecycled); only the members the copies call, plus its setter.
public abstract class StateVerifier {
    public abstract void a();

    public abstract void setRecycled(boolean isRecycled);

    public static class DefaultStateVerifier extends StateVerifier {
        private volatile boolean isReleased;

        @Override
        public void a() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }
    }
}
