/*
 * Swaps string resource ids for replacement ids that depend on the kind of call in progress, and
 * turns them into text. The static initializer builds four tables once, each looking up its own
 * mappings and then its parent's: the root table is empty, the level-one and level-two tables hang
 * off the root, and the level-three table hangs off level two. currentTable chooses a table from
 * the current call session on each call, which mapId and getText then use; mapIdForTable picks a
 * table by its numeric id instead.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.tencent.wework.common.utils.WwUtil;

public class IdMapTables {

    /**
     * Public and mutable; assigned by the static initializer at the bottom of the class, which
     * runs before any static method here is first used.
     */
    public static IdMapTable rootTable;
    public static IdMapTable level1Table;
    public static IdMapTable level2Table;
    public static IdMapTable level3Table;

    /**
     * Keyed by each table's own id, 0 to 3, and filled at the end of the static initializer.
     */
    public static SparseArray<IdMapTable> tablesById;

    public static int mapId(int id) {
        return currentTable().map(id);
    }

    public static String getText(int id) {
        return currentTable().getText(id);
    }

    // Picks the replacement table that matches the current call session
    public static IdMapTable currentTable() {
        // The isTypeFive test comes first, so such a session uses level two or, in extended mode,
        // level three, whatever its call flags; other sessions get level one only when the flags
        // carry the Integer.MIN_VALUE bit, the top bit.
        if (CallSessionManager.isTypeFive()) {
            if (CallSessionManager.getCurrentSession().isExtendedMode()) {
                return level3Table;
            }
            return level2Table;
        } else if (WwUtil.hasFlag(CallSessionManager.getCurrentSession().getCallFlags(), Integer.MIN_VALUE)) {
            return level1Table;
        } else {
            return rootTable;
        }
    }

    public static int mapIdForTable(int id, int tableId) {
        // An unknown table id falls back to rootTable, which holds no mappings, so the id comes
        // back unchanged.
        return tablesById.get(tableId, rootTable).map(id);
    }

    public static class IdMapTable {
        public final int id;
        public final IdMapTable parent;

        /**
         * Source id to replacement id; 0 is the lookup default for a missing key, so a stored 0
         * behaves as no mapping.
         */
        public final SparseIntArray mappings = new SparseIntArray();

        public IdMapTable(int id, IdMapTable parent) {
            this.id = id;
            this.parent = parent;
        }

        public String getText(int id) {
            return WwUtil.getString(map(id));
        }

        public int getId() {
            return id;
        }

        // Falls back to the parent table, then to the id itself
        public int map(int id) {
            // Example: level3Table.map(member_text_first) misses locally and asks level2Table,
            // which returns member_text_level_two. An id found nowhere reaches rootTable, whose
            // own fallback returns the id, so the same id comes back up the chain.
            int res = mappings.get(id, 0);
            if (res != 0) {
                return res;
            } else if (parent != null) {
                if ((res = parent.map(id)) != 0) {
                    return res;
                }
            }
            return id;
        }

        public void put(int from, int to) {
            // A second put with the same from id replaces the earlier target.
            mappings.put(from, to);
        }
    }
    
    static {
        // Empty, so a lookup through it returns the id it was given.
        rootTable = new IdMapTable(0, null);
        level1Table = new IdMapTable(1, rootTable);
        level1Table.put(StringRes2.call_text_first, StringRes2.call_text_level_one);
        level1Table.put(StringRes2.action_text_first, StringRes2.action_text_level_one);
        level1Table.put(StringRes2.action_text_second, StringRes2.action_text_level_one);
        level1Table.put(StringRes2.action_text_third, StringRes2.action_text_level_one);
        level1Table.put(StringRes2.call_text_second, StringRes2.call_text_level_one);
        level1Table.put(StringRes2.call_text_third, StringRes2.call_text_level_one);
        level1Table.put(StringRes2.call_text_fourth, StringRes2.call_text_level_one);
        level1Table.put(StringRes2.call_text_fifth, StringRes2.call_text_level_one);
        level1Table.put(StringRes2.notice_text, StringRes2.notice_text_level_one);
        level1Table.put(StringRes2.tip_text, StringRes2.tip_text_level_one);
        level1Table.put(StringRes2.label_text, StringRes2.label_text_level_one);
        level1Table.put(StringRes2.caption_text, StringRes2.caption_text_level_one);

        level2Table = new IdMapTable(2, rootTable);
        level2Table.put(StringRes2.call_text_first, StringRes2.call_text_level_two);
        // Config2.useActionTextOverride is read once during class initialization; changing it
        // later does not change these mappings.
        final int to = Config2.useActionTextOverride ? StringRes2.action_text_override : StringRes2.action_text_level_two;
        level2Table.put(StringRes2.action_text_first, to);
        level2Table.put(StringRes2.action_text_second, to);
        level2Table.put(StringRes2.action_text_third, to);
        level2Table.put(StringRes2.action_text_fourth, to);
        level2Table.put(StringRes2.action_text_fifth, to);
        level2Table.put(StringRes2.call_text_second, StringRes2.call_text_level_two);
        level2Table.put(StringRes2.call_text_third, StringRes2.call_text_level_two);
        level2Table.put(StringRes2.call_text_fourth, StringRes2.call_text_level_two);
        level2Table.put(StringRes2.call_text_fifth, StringRes2.call_text_level_two);
        level2Table.put(StringRes2.notice_text, StringRes2.notice_text_level_two);
        level2Table.put(StringRes2.tip_text, StringRes2.tip_text_level_two);
        level2Table.put(StringRes2.member_text_first, StringRes2.member_text_level_two);
        level2Table.put(StringRes2.member_text_second, StringRes2.member_text_level_two);
        level2Table.put(StringRes2.member_text_third, StringRes2.member_text_level_two);
        level2Table.put(StringRes2.member_text_fourth, StringRes2.member_text_level_two);
        level2Table.put(StringRes2.prompt_text, StringRes2.prompt_text_level_two);
        level2Table.put(StringRes2.message_text, StringRes2.message_text_level_two);
        level2Table.put(StringRes2.title_text, StringRes2.title_text_level_two);
        level2Table.put(StringRes2.desc_text, StringRes2.desc_text_level_two);
        level2Table.put(StringRes2.status_text_first, StringRes2.status_text_level_two);
        level2Table.put(StringRes2.status_text_second, StringRes2.status_text_level_two);
        level2Table.put(StringRes2.status_text_third, StringRes2.status_text_level_two);

        // With level2Table as parent, ids that level three does not list, such as notice_text or
        // the member texts, resolve to their level-two versions in extended mode.
        level3Table = new IdMapTable(3, level2Table);
        level3Table.put(StringRes2.entry_text, StringRes2.entry_text_level_three);
        level3Table.put(StringRes2.header_text, StringRes2.header_text_level_three);
        level3Table.put(StringRes2.footer_text, StringRes2.footer_text_level_three);
        level3Table.put(StringRes2.hint_text_first, StringRes2.hint_text_first_level_three);
        level3Table.put(StringRes2.hint_text_second, StringRes2.hint_text_second_level_three);
        level3Table.put(StringRes2.hint_text_third, StringRes2.hint_text_third_level_three);
        level3Table.put(StringRes2.button_text_first, StringRes2.button_text_first_level_three);
        level3Table.put(StringRes2.button_text_second, StringRes2.button_text_second_level_three);
        level3Table.put(StringRes2.call_text_first, StringRes2.call_text_level_three);
        final int level3To = Config2.useActionTextOverride ? StringRes2.action_text_override : StringRes2.action_text_level_three;
        level3Table.put(StringRes2.action_text_first, level3To);
        level3Table.put(StringRes2.action_text_second, level3To);
        level3Table.put(StringRes2.action_text_third, level3To);
        level3Table.put(StringRes2.action_text_fourth, level3To);
        level3Table.put(StringRes2.action_text_fifth, level3To);
        level3Table.put(StringRes2.call_text_second, StringRes2.call_text_level_three);
        level3Table.put(StringRes2.call_text_third, StringRes2.call_text_level_three);
        level3Table.put(StringRes2.call_text_fourth, StringRes2.call_text_level_three);
        level3Table.put(StringRes2.call_text_fifth, StringRes2.call_text_level_three);
        level3Table.put(StringRes2.summary_text, StringRes2.summary_text_level_three);
        level3Table.put(StringRes2.detail_text, StringRes2.detail_text_level_three);

        tablesById = new SparseArray<>();
        // Lists all four tables so mapIdForTable can reach each of them by getId.
        for (IdMapTable table : new IdMapTable[]{rootTable, level1Table, level2Table, level3Table}) {
            tablesById.put(table.getId(), table);
        }
    }

}
