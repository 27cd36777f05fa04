/*
 * Opens a one-entry copy menu when a text view is long-pressed and passes itself to
 * PhoneDialogClickListener, which reads phoneView when copying. ContactDetailAdapter attaches it
 * to each tag entry.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneLongClickListener implements View.OnLongClickListener {
    public final TextView phoneView;

    /**
     * Only the text view is stored; the adapter argument is not kept.
     */
    public PhoneLongClickListener(ContactDetailAdapter adapter, TextView phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public boolean onLongClick(View view) {
        List<String> items = new ArrayList<>();
        items.add(WwUtil.getString(R.string.contact_portrait_copy));
        BaseDialogUtil.showMenu(view.getContext(), null, items, new PhoneDialogClickListener(this));
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
