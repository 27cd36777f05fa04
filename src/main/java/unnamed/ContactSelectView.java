/*
 * Declares what a contact-picker view offers: querying and changing which IContactItem entries are
 * selected, fixing preselected ids, limiting the selection count, and configuring the confirm
 * button, callbacks and visibility. Callers work through the selection methods and the view keeps
 * the selected list itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;

import java.util.List;

public interface ContactSelectView {
    boolean containsAllItems(List<? extends IContactItem> items);

    void clearSelection();

    /** Shows the given list as the selection; the view then reads and changes that list. */
    void bindSelectedList(List<IContactItem> list);

    int findInsertIndex(int index, List<? extends IContactItem> items, IContactItem item);

    TextView getSelectButtonOk();

    List<IContactItem> getSelectedList();

    View getShowSelectContactArrow();

    boolean isSelected(IContactItem item);

    boolean isSelectionEmpty();

    /**
     * The only method with a body; it returns false, so an implementation counts as multi-select
     * unless it overrides this.
     */
    default boolean isSingleSelectMode() {
        return false;
    }

    void removeSelectedItems(List<? extends IContactItem> items);

    void setConfirmBtnAlwaysEnable(boolean isAlwaysEnable);

    void setConfirmBtnBg(int i);

    void setConfirmBtnText(int str, int icon);

    void setContactChangeListener(ICommonStringCallback listener);

    /**
     * Two id arrays, already-selected ids and ids that cannot be cancelled, as the parameter names
     * put it; both are set in one call.
     */
    void setFixedSelectedList(long[] hasSelectedIds, long[] cantCanceledIds);

    void setItemSelected(IContactItem item, boolean isSelected);

    void setMainOkButtonDefaultVisible(boolean isShow);

    void setMaxCountLimit(int limit);

    void setMultiSelectCallback(MultiSelectCallback2 callback);

    void setSelectButtonOk(String okBtnText);

    void setSelectSence(int sence);

    void setSelectedListBtShow(boolean isShow);

    void setVisibility(int visibility);

    int getVisibility();

    void toggleSelection(IContactItem item);
}
