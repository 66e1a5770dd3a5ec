package unnamed;

// Stand-in for Glide's ModelLoader with its LoadData; only the members the copies call.
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            if (sourceKey == null || fetcher == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
