/*
 * Redeclares Cursor's methods under a separate interface type, so implementations can be handled
 * as ProxyCursor with the Cursor contract unchanged. It adds no new methods and no default bodies.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public interface ProxyCursor extends Cursor {
    /**
     * After close, the cursor's resources are released and it must not be read again.
     */
    @Override
    void close();

    @Override
    void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer);

    @Override
    void deactivate();

    @Override
    byte[] getBlob(int i);

    @Override
    int getColumnCount();

    @Override
    int getColumnIndex(String str);

    /**
     * Unlike getColumnIndex, which returns -1 for an unknown column, this throws
     * IllegalArgumentException.
     */
    @Override
    int getColumnIndexOrThrow(String str) throws IllegalArgumentException;

    @Override
    String getColumnName(int i);

    @Override
    String[] getColumnNames();

    @Override
    int getCount();

    @Override
    double getDouble(int i);

    @Override
    Bundle getExtras();

    @Override
    float getFloat(int i);

    @Override
    int getInt(int i);

    @Override
    long getLong(int i);

    @Override
    int getPosition();

    @Override
    short getShort(int i);

    @Override
    String getString(int i);

    /**
     * Returns one of Cursor's FIELD_TYPE constants for the column at the current row.
     */
    @Override
    int getType(int i);

    @Override
    boolean getWantsAllOnMoveCalls();

    @Override
    boolean isAfterLast();

    @Override
    boolean isBeforeFirst();

    @Override
    boolean isClosed();

    @Override
    boolean isFirst();

    @Override
    boolean isLast();

    @Override
    boolean isNull(int i);

    /**
     * Moves by an offset relative to the current position, while moveToPosition takes an absolute
     * index; both return false when the target is out of range.
     */
    @Override
    boolean move(int i);

    @Override
    boolean moveToFirst();

    @Override
    boolean moveToLast();

    @Override
    boolean moveToNext();

    @Override
    boolean moveToPosition(int i);

    @Override
    boolean moveToPrevious();

    @Override
    void registerContentObserver(ContentObserver contentObserver);

    @Override
    void registerDataSetObserver(DataSetObserver dataSetObserver);

    @Override
    @Deprecated
    boolean requery();

    /**
     * Exchanges an out-of-band Bundle with the cursor's implementation.
     */
    @Override
    Bundle respond(Bundle bundle);

    @Override
    void setNotificationUri(ContentResolver contentResolver, Uri uri);

    @Override
    void unregisterContentObserver(ContentObserver contentObserver);

    @Override
    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
