/*
 * Stores and looks up contact index rows in the tb_contacts_index table, mapping ContactIndexItem
 * fields to columns in both directions through toContentValues and fromCursor. Each public call
 * opens its own ContactIndexDatabase and closes it in a finally block, so no connection is shared
 * between calls. Failures are logged and turned into false or null rather than thrown to the
 * caller.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ContactIndexDao {
    /**
     * Returns false for a null context or list, or when conversion or the write throws; an empty
     * list is still handed to replaceData.
     */
    public static boolean putIndexList(Context context, List<ContactIndexItem> items) {
        if (context == null || items == null) {
            Logger7.v("ContactIndexDao", "put null");
            return false;
        }
        try {
            DatabaseHelper database = new ContactIndexDatabase(context);
            try {
                List<ContentValues> values = new ArrayList<>(items.size());
                for (ContactIndexItem item : items) {
                    ContentValues value = toContentValues(item);
                    values.add(value);
                }
                // The whole batch goes to replaceData in one call, and its return value becomes
                // this method's result.
                return database.replaceData("tb_contacts_index",
                        null, values);
            } finally {
                database.close();
            }
        } catch (Exception e) {
            Logger7.v("ContactIndexDao", "put err: ", e);
            return false;
        }
    }
    /**
     * Returns the first row whose phone column matches exactly, or null when none matches, the
     * cursor is null or any step throws.
     */
    public static ContactIndexItem getIndexByPhone(Context context, String phone) {
        try {
            DatabaseHelper database = new ContactIndexDatabase(context);
            try {
                QueryCursor cursor = database.queryData(
                        "tb_contacts_index",
                        null,
                        "phone=?",
                        new String[]{phone},
                        null,
                        null,
                        null);
                if (cursor == null) {
                    Logger7.v("ContactIndexDao", "getIndexByPhone null: ", phone);
                    return null;
                }

                ContactIndexItem item = null;
                try {
                    if (cursor.moveToFirst()) {
                        item = fromCursor(cursor);
                    }
                    Logger7.d("ContactIndexDao", "getIndexByPhone item: ", item, phone);
                } catch (Exception ignored) {
                    return null;
                } finally {
                    cursor.close();
                }
                return item;
            } finally {
                database.close();
            }
        } catch (Exception e) {
            Logger7.v("ContactIndexDao", "getIndexByPhone ", e);
        }
        return null;
    }
    /**
     * contactKey goes to contact_id; the other fields go to the column of their name.
     */
    public static ContentValues toContentValues(ContactIndexItem item) {
        ContentValues values = new ContentValues();
        // An id of 0 means no _id column is written at all; any other id, for example 42, is
        // written as _id.
        if (0L != item.id) {
            values.put("_id", item.id);
        }
        values.put("contact_id", item.contactKey);
        values.put("phone", item.phone);
        values.put("position", item.position);
        values.put("length", item.length);
        return values;
    }
    /**
     * Reads columns by index 0 to 4 rather than by name, so the cursor's columns must come in the
     * order _id, contact_id, phone, position, length, the same order toContentValues writes them.
     */
    public static ContactIndexItem fromCursor(Cursor cursor) {
        ContactIndexItem item = new ContactIndexItem();
        item.id = cursor.getLong(0);
        item.contactKey = cursor.getString(1);
        item.phone = cursor.getString(2);
        item.position = cursor.getLong(3);
        item.length = cursor.getInt(4);
        return item;
    }
}
