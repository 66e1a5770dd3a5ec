/*
 * Reads one element of a DataHolder-backed buffer by locating the window that holds the requested
 * row. It takes that row's blob from the data column and unmarshals it into a Parcel. The blob is
 * then rebuilt with the supplied Parcelable.Creator.
 */
package unnamed;

import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Objects;

/**
 * A data buffer whose elements are {@link Parcelable} objects stored in a {@link DataHolder}.
 */
public class ParcelableDataBuffer<T extends SafeParcelable> extends BaseDataBuffer {
    /**
     * The single column whose blobs hold each element's parcelled bytes.
     */
    public static final String[] COLUMNS = {"data"};
    public final Parcelable.Creator<T> creator;

    /**
     * Creates ParcelableDataBuffer.
     * @param dataHolder holds the data
     * @param creator creates new instances of {@link Parcelable} objects from {@link Parcel} objects
     */
    public ParcelableDataBuffer(DataHolder dataHolder, Parcelable.Creator<T> creator) {
        super(dataHolder);
        this.creator = creator;
    }

    @Override
    public final Object get(int position) {
        DataHolder dataHolder = this.dataHolder;

        dataHolder = Objects.requireNonNull(dataHolder, "null reference");
        // Rejects a position outside 0 to the holder's row count before any lookup is done.
        ErrorLogger.checkArgument(position >= 0 && position < dataHolder.i);

        int windowIndex = 0;
        // dataHolder.h holds the first row of each window. The loop stops at the first window that
        // starts after the position and steps back one. With h = {0, 10, 20}, position 15 stops at
        // index 2 and yields window 1.
        while (true) {
            int[] rowIndices = dataHolder.h;
            if (windowIndex < rowIndices.length) {
                if (position < rowIndices[windowIndex]) {
                    --windowIndex;
                    break;
                }
                ++windowIndex;
            } else break;
        }
        // A position at or past the last window's start runs the loop off the end. For example,
        // position 25 with the h above leaves windowIndex at 3, which is corrected to 2 here.
        if (windowIndex == dataHolder.h.length) {
            windowIndex--;
        }

        Bundle columns = dataHolder.d;
        // The column must exist and the holder must be open; otherwise an IllegalArgumentException
        // is thrown.
        if (columns == null || !columns.containsKey(COLUMNS[0])) {
            throw new IllegalArgumentException("No such column: " + COLUMNS[0]);
        }
        if (dataHolder.m()) {
            throw new IllegalArgumentException("Buffer is closed.");
        }
        // A second bounds check that reports an out-of-range position as
        // CursorIndexOutOfBoundsException.
        if (position < 0 || position >= dataHolder.i) {
            throw new CursorIndexOutOfBoundsException(position, dataHolder.i);
        }

        byte[] data = dataHolder.e[windowIndex].getBlob(position, dataHolder.d.getInt(COLUMNS[0]));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // The position is reset to 0 after unmarshall so the creator reads from the first byte.
        // The parcel is recycled once the element is built.
        parcel.setDataPosition(0);
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }
}
