// Stand-in for Play services' AbstractDataBuffer: items read from a DataHolder.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class BaseDataBuffer<T> {
    public final DataHolder dataHolder;

    public BaseDataBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public abstract T get(int position);
}
