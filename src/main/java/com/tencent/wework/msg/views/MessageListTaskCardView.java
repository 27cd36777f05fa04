/*
 * Draws a task card: a title, an info line and a vertical list of buttons that each refreshButtons
 * call rebuilds from the button data the row supplies. The row sets the listener first, and
 * refreshButtons hands it to the tappable buttons it creates.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.TaskCardButtonView;

import unnamed.DimenRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ResourceIds11;

public class MessageListTaskCardView extends BaseRelativeLayout {

    public TextView titleView;
    public TextView infoView;
    public LinearLayout buttonContainer;

    public String title;
    public CharSequence info;

    /**
     * Only buttons created after the listener is set receive it, so setTaskButtonListener must
     * come before refreshButtons.
     */
    public TaskCardButtonView.TaskButtonListener taskButtonListener;

    public MessageListTaskCardView(Context context) {
        this(context, null);
    }

    public MessageListTaskCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        this.titleView = (TextView) this.findViewById(ViewIds4.taskCardTitleViewId);
        this.infoView = (TextView) this.findViewById(ViewIds4.taskCardInfoViewId);
        this.buttonContainer = (LinearLayout) this.findViewById(ViewIds4.taskCardButtonContainerId);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // The layout is inflated with this view as its root, so the card's views become its
        // children and initViews can find them.
        return inflater.inflate(ResourceIds6.messagelist_task_card_view, this);
    }

    public final void addButtonView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                WwUtil.getDimensionPixelSize(DimenRes2.tasklist_title_text_size));
        this.buttonContainer.addView(view, params);
    }

    public void refreshButtons(boolean enableButton, SparseArray<TaskCardButtonView.TaskCardInfo> array) {
        // Every call starts from an empty container, so buttons never pile up across rebinds.
        this.buttonContainer.removeAllViewsInLayout();

        int num = array.size();
        // Once a button has been chosen, the only callback button (style 1) that stays is the
        // chosen one. It shows its subtitle, or a default task-title string, and gets no listener.
        // URL buttons stay and remain tappable.
        if (enableButton) {
            for (int i = 0; i < num; ++i) {
                TaskCardButtonView.TaskCardInfo info = array.valueAt(i);
                int buttonId = array.keyAt(i);
                if (info.style == 1) {
                    if (info.enabled) {
                        TaskCardButtonView button = new TaskCardButtonView(this.getContext());
                        this.addButtonView(button);

                        boolean hasSubtitle = !TextUtils.isEmpty(info.subtitle);

                        // Without a subtitle, the third argument falls back to 1 instead of
                        // info.index.
                        button.setTaskButton(buttonId,
                                hasSubtitle ? info.subtitle : WwUtil.getString(ResourceIds11.Msg_Chat_Task_Title),
                                hasSubtitle ? info.index : 1);
                    }
                } else {
                    TaskCardButtonView button = new TaskCardButtonView(this.getContext());
                    this.addButtonView(button);

                    button.setTaskButton(buttonId,
                            info.buttonText,
                            2);
                    button.setTaskButtonListener(this.taskButtonListener);
                }
            }
        } else {
            // Before any choice, every button is shown and tappable: callback buttons show their
            // title and colour type, and URL buttons show their buttonText with type 2.
            for (int i = 0; i < num; ++i) {
                TaskCardButtonView.TaskCardInfo info = array.valueAt(i);
                int buttonId = array.keyAt(i);
                TaskCardButtonView button = new TaskCardButtonView(this.getContext());
                this.addButtonView(button);
                if (info.style == 1) {
                    button.setTaskButton(buttonId, info.title, info.type);
                } else {
                    button.setTaskButton(buttonId, info.buttonText, 2);
                }
                button.setTaskButtonListener(this.taskButtonListener);
            }
        }

        // removeAllViewsInLayout does not request a layout pass, and setting the same layout
        // params again does, so the new buttons get measured and drawn.
        this.buttonContainer.setLayoutParams(this.buttonContainer.getLayoutParams());
    }

    public void setInfo(CharSequence content) {
        this.info = content;
        this.infoView.setText(this.info);
    }

    public void setTaskButtonListener(TaskCardButtonView.TaskButtonListener listener) {
        this.taskButtonListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(title);
    }
}
