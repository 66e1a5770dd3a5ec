package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * A CursorLoader whose query is given by public fields (set by the subclass constructor): the
 * fields are handed to the loader just before each background load.
 */
public class BaseImageQuery extends CursorLoader {
    public Uri uri;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;

    public BaseImageQuery(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        setUri(uri);
        setProjection(projection);
        setSelection(selection);
        setSelectionArgs(selectionArgs);
        setSortOrder(sortOrder);
        return super.loadInBackground();
    }
}
