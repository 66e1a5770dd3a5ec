/*
 * Describes int arrays to an array pool: each array's length, how to create a new one, a log tag,
 * and an element size of 4 bytes, the size of a Java int.
 */
package unnamed;

public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
    @Override // unnamed.ArrayPoolAdapter
    public final int getLength(Object obj) {
        return ((int[]) obj).length;
    }

    @Override // unnamed.ArrayPoolAdapter
    public final Object newArray(int i) {
        return new int[i];
    }

    @Override // unnamed.ArrayPoolAdapter
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override // unnamed.ArrayPoolAdapter
    public final int getElementSize() {
        return 4;
    }
}
