/*
 * Wraps one journal entry as a recycler list item, passing 0 to the base item.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwJournal;

public class JournalEntryItem extends BaseRecyclerItem {

    public WwJournal.JournalEntry entry;

    public JournalEntryItem(WwJournal.JournalEntry entry) {
        super(0);
        this.entry = entry;
    }
}
