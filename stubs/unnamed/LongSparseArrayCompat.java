package unnamed;

import androidx.collection.LongSparseArray;

// Stand-in for androidx LongSparseArray (Lottie copies' dependency): the real map under the copies' name.
public class LongSparseArrayCompat<E> extends LongSparseArray<E> {
}
