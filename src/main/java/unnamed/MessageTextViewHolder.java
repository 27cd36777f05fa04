/*
 * Shows a text item in a list. initView finds the text view and registers itself for long clicks,
 * and bindData puts the item's content into it. A long click on that view opens a one-entry menu
 * whose choice copies the displayed text to the clipboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.msg.views.MessageItemTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */

public class MessageTextViewHolder extends BaseViewHolder3 implements View.OnLongClickListener {
    public MessageItemTextView textView = null;

    public MessageTextViewHolder(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        if (view == null) {
            return;
        }

        // The view must contain message_text as a MessageItemTextView for this cast and the calls
        // after it.
        textView = (MessageItemTextView) view.findViewById(ViewIds.message_text);
        textView.setUserSceneType(new UserSceneType(9, 0L));
        textView.setOnLongClickListener(this);
        return;
    }

    @Override
    public void bindData(ItemModel2 wj) {
        if (wj == null) {
            return;
        }

        TextView textView = this.textView;
        if (textView != null) {
            // Nothing is set when initView has not run or returned early, which leaves textView
            // null.
            textView.setText(wj.primaryItem.getContent());
        }
        return;
    }

    public final void showCopyMenu() {
        List<DialogListItem> listItems = new ArrayList<>(1);
        // Id 0 is the only entry and is the id the click handler matches.
        listItems.add(new DialogListItem(WwUtil.getString(StringIds.copy), 0));

        DialogUtil.showListDialog(
                context,
                null, listItems, new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem itemData) {
                        // The text is read at click time, so it copies whatever is displayed then.
                        switch (itemData.id) {
                            case 0:
                                // 复制
                                WwUtil.copyToClipboard("message_content",
                                        getTextView(MessageTextViewHolder.this).getText().toString()
                                );
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == ViewIds.message_text) {
            showCopyMenu();
        }
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // can still run.
        return false;
    }

    public static MessageItemTextView getTextView(MessageTextViewHolder holder) {
        return holder.textView;
    }
}
