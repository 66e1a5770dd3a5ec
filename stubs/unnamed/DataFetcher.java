package unnamed;

import com.bumptech.glide.load.DataSource;

// Stand-in for Glide's DataFetcher (renamed copy's dependency); only the members the copies call.
public interface DataFetcher<T> {
    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
