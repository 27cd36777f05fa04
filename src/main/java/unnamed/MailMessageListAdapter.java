/*
 * List adapter showing the conversation mails attached to one mail message, in reverse of the
 * message's array order. initMailData, run by the constructor, finds the message in a fixed
 * conversation, copies its mails, records the conversation id and the newest timestamp, and
 * subscribes to message-list events. Those events trigger refreshMessages, which rebuilds the rows
 * only when the message's mail count changes and tells the listener when a newer mail arrives.
 * bindView moves the shared ReadMailView into the row whose mail id it displays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.mail.view.ReadMailListItemView;
import com.tencent.wework.enterprise.mail.view.ReadMailView;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.ArrayList;
import java.util.List;

public class MailMessageListAdapter extends BaseListAdapter3 implements TPFEventListener {
    /**
     * Topics registered in initMailData; onTPFEvent acts only on the first one.
     */
    public static final String[] TOPIC_EVENTS = {"topic_message_list_update", "event_topic_conversation_updata"};
    public Context context = null;
    public boolean hasMore = false;
    public List<WwMail.NewMailConversationInfo> mailItems = new ArrayList<>();
    public ReadMailView mailView;
    public OnDataChangedListener listener;
    public long messageId;
    public long conversationId;
    public WwMail.NewMailTips newMailTips;
    /**
     * Mail id of the message's own mail; bindView hides the reply control on the row with this id.
     */
    public String selectedMailId = "";

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public interface OnLoadMoreCallback {
        void onLoadMore();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list is rebuilt or an item is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses type 1, the mail-row type that isNeedsNewView checks.
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean useNewMode() {
        return TPFEventListenerDefaults.useNewMode(this);
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TPFEventListenerDefaults.$default$onTPFEvent(this, event);
    }

    public void setMailView(ReadMailView view) {
        this.mailView = view;
    }

    public MailMessageListAdapter(Context context2, long messageId2, OnDataChangedListener listener2) {
        super(context2);
        this.context = context2;
        this.messageId = messageId2;
        this.listener = listener2;
        initMailData();
    }

    public void refreshMessages() {
        // conversationId is set by initMailData and stays 0 if that method returned early.
        IMsgItem msgItem = MessageManager.getInstance().getMessageItem(this.conversationId, this.messageId);
        if (msgItem == null) {
            return;
        }
        if (msgItem != null && msgItem.getMail() != null) {
            if (msgItem.getMail() == null) {
                return;
            }
            // Skips the rebuild when the stored and new mail arrays are the same array, both
            // empty, or equally long. Only a change in count causes a refresh, so rows removed by
            // removeMailItem stay hidden while the count is unchanged.
            if (this.newMailTips != null) {
                if (this.newMailTips.convMails == msgItem.getMail().convMails) {
                    return;
                }
                if (WwUtil.isEmpty(this.newMailTips.convMails) && WwUtil.isEmpty(msgItem.getMail().convMails)) {
                    return;
                }
                if (this.newMailTips.convMails.length == msgItem.getMail().convMails.length) {
                    return;
                }
            }
            this.newMailTips = msgItem.getMail();
            this.selectedMailId = StringUtils3.bytesToString(this.newMailTips.mailid);
            this.mailItems.clear();
            // An empty mail array clears the rows and always notifies the listener.
            if (WwUtil.isEmpty(this.newMailTips.convMails)) {
                if (this.listener != null) {
                    this.listener.onDataChanged();
                }
                notifyDataSetChanged();
                return;
            }
            for (WwMail.NewMailConversationInfo info : this.newMailTips.convMails) {
                // Inserting at index 0 reverses the array, so its last element becomes row 0.
                this.mailItems.add(0, info);
            }
            // The listener is told only when row 0 is newer than the latest timestamp seen. For
            // example, with latestDateTime 100 a row-0 dateTime of 120 notifies and stores 120,
            // while 90 does neither.
            if (getItem(0).dateTime > this.latestDateTime) {
                if (this.listener != null) {
                    this.listener.onDataChanged();
                }
                this.latestDateTime = getItem(0).dateTime;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View newView(int position, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return MessageManager.getInstance().initMessageListIncomingTextItemView(this.context);
        }
        return new ReadMailListItemView(this.context);
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        WwMail.NewMailConversationInfo info = getItem(position);
        if (info != null) {
            ReadMailListItemView itemView = (ReadMailListItemView) view;
            itemView.setItemData(info);
            // The reply control is hidden only on the row for the message's own mail.
            itemView.setReplyVisible(!TextUtils.equals(info.mailid, this.selectedMailId));
            if (this.mailView != null) {
                // Only the row showing the same mail as the reading view hosts it. The view is
                // first detached from any other parent, because a view can have only one parent,
                // and is then added at full width with wrap-content height.
                if (StringUtils3.isEqual(this.mailView.getMailId(), info.mailid)) {
                    if (this.mailView.getParent() != itemView) {
                        if (this.mailView.getParent() != null) {
                            ((ViewGroup) this.mailView.getParent()).removeView(this.mailView);
                        }
                        itemView.addView(this.mailView, new FrameLayout.LayoutParams(-1, -2));
                    }
                } else {
                    // Every other row drops the reading view and goes back to wrap-content height,
                    // because a recycled row may have hosted it before.
                    itemView.removeView(this.mailView);
                    itemView.getLayoutParams().height = -2;
                    itemView.setLayoutParams(itemView.getLayoutParams());
                }
            }
            view.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getCount() {
        if (this.mailItems == null) {
            return 0;
        }
        return this.mailItems.size();
    }

    @Override
    public WwMail.NewMailConversationInfo getItem(int position) {
        if (this.mailItems == null || position >= this.mailItems.size() || position < 0) {
            return null;
        }
        return this.mailItems.get(position);
    }

    @Override
    public void onTPFEvent(String topic, int arg, int arg1, int arg2, Object unused) {
        Logger7.debug("MailMessageList", "onTPFEvent", topic, arg);
        // Other topics, and other arg values, are only logged.
        if (TextUtils.equals(topic, "topic_message_list_update") && arg == 100) {
            refreshMessages();
            // Refresh again a few times, as the message list may still be updating
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MailMessageListAdapter.this.refreshMessages();
                }
            }, 500L);
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MailMessageListAdapter.this.refreshMessages();
                }
            }, 1000L);
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MailMessageListAdapter.this.refreshMessages();
                }
            }, 3000L);
        }
    }

    public final void initMailData() {
        // The conversation is looked up by a fixed remote id. If it, the message, or the message's
        // mail is missing, the adapter stays empty and is not registered for events.
        ConversationItem2 conv = ConversationManager2.getInstance().getConversationItemByRemoteId(10004L);
        if (conv == null) {
            return;
        }
        IMsgItem msgItem = MessageManager.getInstance().getMessageItem(conv.getId(), this.messageId);
        if (msgItem == null) {
            return;
        }
        if (msgItem != null && msgItem.getMail() != null) {
            if (msgItem.getMail() == null) {
                return;
            }
            this.conversationId = msgItem.getConversationId();
            this.newMailTips = msgItem.getMail();
            this.selectedMailId = StringUtils3.bytesToString(this.newMailTips.mailid);
            this.mailItems.clear();
            WwMail.NewMailConversationInfo[] arr$ = this.newMailTips.convMails;
            for (WwMail.NewMailConversationInfo newMailInfo : arr$) {
                this.mailItems.add(0, newMailInfo);
                // Unlike refreshMessages, this keeps the largest dateTime of all mails, not just
                // row 0's.
                this.latestDateTime = Math.max(this.latestDateTime, newMailInfo.dateTime);
            }
            // Registration happens only when the message and its mail were found.
            WwUtil.getEventCenter().register(this, TOPIC_EVENTS);
            notifyDataSetChanged();
        }
    }

    public void removeMailItem(String mailId) {
        // Removes only the first row with a matching id, then refreshes from the message, which
        // rebuilds the rows only if the message's mail count has changed.
        for (int i = 0; i < this.mailItems.size(); i++) {
            if (TextUtils.equals(this.mailItems.get(i).mailid, mailId)) {
                this.mailItems.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
        refreshMessages();
    }

    public long latestDateTime = 0;

    public void loadMore(OnLoadMoreCallback callback) {
        // hasMore starts false; while it stays false the callback is not called and only a log
        // line is written.
        if (this.hasMore) {
            if (callback != null) {
                callback.onLoadMore();
            }
        } else {
            Logger7.info("MailMessageList", "no more mail message");
        }
    }

    public boolean hasMoreMessages() {
        return this.hasMore;
    }

    @Override
    public boolean isNeedsNewView(int position, View v, int viewType) {
        // Type-1 rows need a ReadMailListItemView, because bindView casts to it; any other
        // recycled view forces a new one.
        if (viewType != 1 || (v instanceof ReadMailListItemView)) {
            return super.isNeedsNewView(position, v, viewType);
        }
        return true;
    }
}
