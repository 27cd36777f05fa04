/*
 * Renders a chat row holding a task card and handles taps on the card's buttons. bindData passes
 * the message's task to setTaskMessage, which rebuilds the ButtonState through updateTaskButtons
 * and then redraws the title, info text and buttons on the MessageListTaskCardView. A tap on a
 * card button arrives through onButtonClick: URL buttons open their link, and the other buttons
 * report the click to the server under a progress dialog. The report's callback posts CLICK_BUTTON
 * to the row's handler, at once on an error or after CLICK_TIMEOUT on success. handleMessage turns
 * that message into a retry toast, unless a later setTaskMessage sees a selected button first and
 * cancels it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TaskCardButtonView;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ReportAppEventCallback;

import unnamed.DrawableRes2;
import unnamed.OpenApiEngine;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.WebNavigator;
import unnamed.ToastUtil2;
import unnamed.OpenApiManager;
import unnamed.Logger7;

public abstract class MessageListTaskBaseItemView extends MessageListBaseItemView implements TaskCardButtonView.TaskButtonListener {

    public MessageListTaskCardView taskCardView;
    public View detailView;
    /**
     * Set from the task on each setTaskMessage with a non-null task, and never null after that; a
     * tap on the detail view opens detailUrl under this title.
     */
    public String title;
    public String detailUrl;

    /**
     * Null until setTaskMessage has run with a non-null task; button taps rely on a bind having
     * built it first.
     */
    public ButtonState buttonState;

    /**
     * Button data for one row, keyed by the button's position 0 to 4 in the task's button array;
     * it is stored as the row's saved data so that rebinds reuse it.
     */
    public class ButtonState {
        public SparseArray<TaskCardButtonView.TaskCardInfo> buttons;

        public ButtonState() {
            this.buttons = new SparseArray<>();
        }

        /**
         * Here enabled means the button is the one already clicked, because its id matched the
         * task's clickButtonid. A true result therefore means the task was answered, and the
         * result is false when there are no buttons.
         */
        public boolean hasSelectedButton() {
            boolean enabled = false;
            for (int i = 0; i < this.buttons.size(); ++i) {
                if (this.buttons.valueAt(i).enabled) {
                    enabled = true;
                    break;
                }
            }
            return enabled;
        }
    }

    public MessageListTaskBaseItemView(Context context) {
        super(context);
    }

    @Override
    public abstract int getType();

    @Override
    public void findViews() {
        super.findViews();
        this.taskCardView = (MessageListTaskCardView) this.getContentView().findViewById(ViewIds4.taskCardViewId);
        this.detailView = this.getContentView().findViewById(ViewIds4.taskDetailViewId);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.messagelist_task_base_item_view;
    }

    /**
     * The row brings its whole layout (getLayoutId), so its card is the row's view with the content
     * id rather than a content stub's.
     */
    @Override
    public int getContentResourceId() {
        return ResourceIds.contentViewId;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.taskCardView.setTaskButtonListener(this);
        this.detailView.setOnClickListener(this);
    }

    @Override
    public boolean canForward() {
        return true;
    }

    /**
     * A null task only logs a warning and leaves the views showing their previous content.
     */
    public final void setTaskMessage(WwRichmessage.API_TaskCard task, CharSequence content) {
        if (task != null) {
            this.updateTaskButtons(task.clickButtonid, task.buttons);
            this.title = StringUtils3.nullToEmpty(task.title);
            this.detailUrl = StringUtils3.nullToEmpty(task.linkUrl);
            this.taskCardView.setTitle(this.title);
            this.taskCardView.setInfo(content);
            // The selected flag decides the card's layout: once a button is selected,
            // refreshButtons shows the chosen answer instead of all the choices.
            this.taskCardView.refreshButtons(this.buttonState.hasSelectedButton(), this.buttonState.buttons);

            // A pending CLICK_BUTTON means this device's own click is still waiting. A bind that
            // now shows a selected button means the click is reflected in the message, so the
            // timeout is cancelled and the progress dialog closes with an already-clicked toast.
            if (this.buttonState.hasSelectedButton()
                    && this.handler.hasMessages(CLICK_BUTTON)) {
                this.handler.removeMessages(CLICK_BUTTON);
                this.dismissProgress();
                ToastUtil2.showLongToast(ResourceIds11.message_task_have_click);
            }

        } else {
            Logger7.warn(LOG_TAG, "setTaskMessage items is null");
        }
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem message) {
        super.bindData(conv, message);
        this.setTaskMessage(message.getTaskMsg(), message.getExtraContent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ViewIds4.taskDetailViewId) {
            Logger7.debug(LOG_TAG, "onClick", "mTitle", this.title, "mDetailUrl", this.detailUrl);
            // Both values went through nullToEmpty in setTaskMessage, so a card without a link
            // passes an empty string rather than null.
            WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(this.getContext(),
                    this.title, this.detailUrl);
        }
    }

    private final static String LOG_TAG = "MessageListTaskBaseItemView";
    /**
     * Milliseconds a successful report may wait for the rebind that shows the selection before the
     * retry toast appears.
     */
    private final static int CLICK_TIMEOUT = 3000;
    /**
     * Handler message code for a pending button click; the same code serves as the timeout and as
     * the error signal.
     */
    private final static int CLICK_BUTTON = 1000;

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            case CLICK_BUTTON:
                // The message is consumed here, so the superclass handler never sees this code.
                // Arriving here means the report failed or no rebind came within CLICK_TIMEOUT.
                result = true;

                this.dismissProgress();

                ToastUtil2.showToastWithIcon(WwUtil.getString(ResourceIds11.New_Task_PleaseTryAgain),
                        DrawableRes2.common_icon_notify_failed);

                break;
            default:
                break;
        }
        if (result) {
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onButtonClick(int index) {
        Logger7.debug(LOG_TAG, "onButtonClick", "task card button click", index);
        // Without a network, nothing is opened or reported.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(ResourceIds11.multi_text_multi_no_network_tips);
            return;
        }

        // updateTaskButtons stores buttons under keys 0 to n-1 without gaps, so the position index
        // also equals the key and the index into task.buttons.
        TaskCardButtonView.TaskCardInfo button = this.buttonState.buttons.valueAt(index);
        if (button == null) {
            Logger7.warn(LOG_TAG, "task card button click error", index);
        } else if (button.style != 1) {
            OpenApiManager.getInstance().startOpenApiUrl("", button.buttonText, 0L);
            Logger7.debug(LOG_TAG, "task card button url click", index, button.buttonText);
        } else {
            Logger7.debug(LOG_TAG, "task card button cb click", index,
                    button.title, button.subtitle);

            // The task is read again from the current message, so the report uses the card id and
            // button id of what the row shows now.
            MessageItem message = this.getMessageItem();
            WwRichmessage.API_TaskCard task = message.getTaskMsg();
            if (task != null) {
                this.showProgress(WwUtil.getString(ResourceIds11.Gallery_tips_loading));

                WwOpenapi.EventClickTask data = new WwOpenapi.EventClickTask();
                data.msgid = message.getRemoteId();
                data.cardid = task.cardId;
                // Example: a tap on the second button passes index 1, so clickBtnId is
                // task.buttons[1].buttonid.
                data.clickBtnId = task.buttons[index].buttonid;

                OpenApiEngine.reportAppEventByUid(message.getRemoteConversationId(),
                        "", 13, data, new ReportAppEventCallback() {

                            @Override
                            public void onResult(int err) {
                                Logger7.debug(LOG_TAG, "onButtonClick", "onResult", "errorCode", err);
                                // Removing any earlier pending message first keeps a single
                                // CLICK_BUTTON in the queue when the user clicks repeatedly.
                                MessageListTaskBaseItemView.this.handler.removeMessages(CLICK_BUTTON);
                                Message msg = MessageListTaskBaseItemView.this.handler.obtainMessage();
                                msg.what = CLICK_BUTTON;
                                msg.arg1 = err;

                                // A non-zero error fails at once with the retry toast. Zero waits
                                // up to 3000 ms for a rebind whose clickButtonid marks the button,
                                // and setTaskMessage uses that rebind to cancel this message.
                                if (err != 0) {
                                    MessageListTaskBaseItemView.this.handler.sendMessage(msg);
                                } else {
                                    MessageListTaskBaseItemView.this.handler.sendMessageDelayed(msg, CLICK_TIMEOUT);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Reusing the saved ButtonState keeps the same TaskCardInfo objects across rebinds; every
     * field copied below is overwritten, so only fields not set here carry over.
     */
    public final void updateTaskButtons(long clickButtonId, WwRichmessage.API_TaskCard_Button[] array) {
        Object savedData = this.getSavedData();
        if (savedData instanceof ButtonState) {
            this.buttonState = (ButtonState) savedData;
        } else {
            this.buttonState = new ButtonState();
        }

        // At most the first five buttons, positions 0 to 4, are kept, and extra buttons in the
        // task are ignored. Entries past the end of a shorter new array stay in a reused state.
        for (int i = 0; i < array.length && i <= 4; ++i) {
            TaskCardButtonView.TaskCardInfo info = this.buttonState.buttons.get(i);
            if (info == null) {
                info = new TaskCardButtonView.TaskCardInfo();
            }
            WwRichmessage.API_TaskCard_Button src = array[i];
            info.style = src.type;
            info.title = StringUtils3.bytesToString(src.buttonname);
            info.subtitle = StringUtils3.bytesToString(src.displacename);
            info.type = src.buttonnameColour;
            info.buttonText = src.url;
            // Only the button whose id equals clickButtonId is marked; with no match, every button
            // stays unmarked.
            info.enabled = src.buttonid == clickButtonId;
            this.buttonState.buttons.put(i, info);
        }

        // Stored back so that the next bind of this row starts from the same state.
        this.setSavedData(this.buttonState);
    }
}
