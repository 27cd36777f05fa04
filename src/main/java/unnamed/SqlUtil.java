/*
 * Merges two SQLite WHERE clauses or two argument lists into one, and writes a row by inserting it
 * when no row matches a selection or updating the matching rows otherwise.
 */
package unnamed;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlUtil {
    /**
     * Each part is wrapped in parentheses so an OR inside one cannot bind across the AND: "a=?"
     * and "b=? OR c=?" give "(a=?) AND (b=? OR c=?)". If selection is empty, extraSelection is
     * returned as it is, even when that is null or empty.
     */
    public static String combineSelection(@Nullable String selection, @Nullable String extraSelection) {
        return TextUtils.isEmpty(selection)
                ? extraSelection
                : TextUtils.isEmpty(extraSelection)
                        ? selection
                        : "(" + selection + ") AND (" + extraSelection + ")";
    }

    /**
     * Keeps args first and extraArgs after them, which matches the order of the two clauses in
     * combineSelection: {"1"} and ["2","3"] give {"1","2","3"}. A null extraArgs returns the same
     * args array.
     */
    public static String[] appendArgs(@Nullable String[] args, @Nullable List<String> extraArgs) {
        if (extraArgs == null) {
            return args;
        }
        if (args != null) {
            List<String> merged = new ArrayList<>(Arrays.asList(args));
            merged.addAll(extraArgs);
            return merged.toArray(new String[merged.size()]);
        }
        return extraArgs.toArray(new String[extraArgs.size()]);
    }

    public static String[] concatArgs(@Nullable String[] args, @Nullable String[] extraArgs) {
        if (extraArgs == null) {
            return args;
        }
        return appendArgs(args, Arrays.asList(extraArgs));
    }

    /**
     * Returns 1 after an insert, 0 after an update, and -1 for a null db or a failed insert. The
     * excluded columns are removed from the caller's contentValues only on the update path, so a
     * new row gets them but existing rows keep theirs.
     */
    public static int insertOrUpdate(
            @Nullable SQLiteDatabase db,
            String table,
            @Nullable String selection,
            String[] selectionArgs,
            @NonNull ContentValues contentValues,
            @Nullable String[] excludedColumns) {
        int result = 0;
        if (db == null) {
            return -1;
        }
        if (DatabaseUtils.queryNumEntries(db, table, selection, selectionArgs) == 0) {
            if (db.insert(table, null, contentValues) == -1) {
                return -1;
            }
            result = 1;
        } else {
            if (excludedColumns != null) {
                for (String column : excludedColumns) {
                    contentValues.remove(column);
                }
            }
            db.update(table, contentValues, selection, selectionArgs);
        }
        return result;
    }
}
