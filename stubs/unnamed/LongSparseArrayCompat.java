// Stand-in for androidx LongSparseArray (Lottie copies' dependency): the real map under the copies' name.
package unnamed;

import androidx.collection.LongSparseArray;

public class LongSparseArrayCompat<E> extends LongSparseArray<E> {
}
