// Stand-in for Play services' DataHolder (rows of named columns in CursorWindows); only the members
// the copies call, under their names: d column name -> index, e windows, h first row of each window,
// i total row count, m() closed.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

import java.io.Closeable;

public final class DataHolder implements Closeable {
    public final Bundle d;
    public final CursorWindow[] e;
    public final int[] h;
    public final int i;
    private boolean closed;

    public DataHolder(String[] columns, CursorWindow[] windows) {
        this.e = windows;
        this.d = new Bundle();
        for (int column = 0; column < columns.length; column++) {
            d.putInt(columns[column], column);
        }
        this.h = new int[windows.length];
        int rows = 0;
        for (int window = 0; window < windows.length; window++) {
            h[window] = rows;
            rows += windows[window].getNumRows() - (rows - windows[window].getStartPosition());
        }
        this.i = rows;
    }

    public synchronized boolean m() {
        return closed;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            for (CursorWindow window : e) {
                window.close();
            }
        }
    }
}
