package com.tencent.wework.trtc.widget.barrage;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BarrageAdapter;
import unnamed.BarrageCommentItem;
import unnamed.IdRes3;
import unnamed.LayoutRes5;
import unnamed.LiveAudienceEngine;
import unnamed.LiveVideoEngine;
import unnamed.Logger;
import unnamed.StringIds;
import unnamed.StringUtil3;
import unnamed.ViewUtil;

public class BarrageLayout extends RelativeLayout implements BarrageView.BarrageStatusListener {

    public ViewGroup container;

    public BarrageView barrageView;
    public TextView latestCommentView;
    public TextView unreadView;

    public BarrageItemClickListener itemClickListener;

    public boolean stopped = false;

    public ArrayList<BarrageCommentItem> pendingComments = new ArrayList<>();

    public ArrayList<BarrageCommentItem> unreadComments = new ArrayList<>();

    public LinkedList<BarrageCommentItem> recentComments = new LinkedList<>();

    /**
     * Bound to the main looper so the refresh runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // 刷新最新一条评论
                BarrageLayout.tickRefresh(BarrageLayout.this);
            }
        }
    };

    private static final String TAG = "BarrageLayout";

    public BarrageLayout(Context context) {
        super(context);
        initViews();
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The name is coloured up to its length, and a space separates it from the content. For
     * example, "Ann" and "hi" give "Ann hi" with characters 0 to 3 coloured.
     */
    public static SpannableString buildCommentText(String name, String content) {
        int spanLength = name.length();
        String commentText = new StringBuilder(name).append(" ").append(content).toString();
        SpannableString spaText = new SpannableString(commentText);
        String nameColor = "#85C5FF";
        spaText.setSpan(new ForegroundColorSpan(Color.parseColor(nameColor)), 0, spanLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spaText;
    }

    private void onUnreadClick(View v) {
        resetToLatest();
    }

    @Override
    public void onBarrageViewStop() {
        Logger.info(TAG, "onBarrageViewStop");
        // BarrageView calls this whenever it requests any command, not only a user stop. The flag
        // is cleared only on resume or in removeBlockedItems.
        stopped = true;
    }

    @Override
    public void onBarrageViewResume() {
        Logger.info(TAG, "onBarrageViewResume");
        stopped = false;
        ViewUtil.setGone(unreadView);
        pendingComments.clear();
        unreadComments.clear();
    }

    /**
     * 添加未读弹幕消息
     *
     * @param newComments
     */
    public void addUnreadComments(GroupliveCgi.LivingComment[] newComments) {
        List<BarrageCommentItem> tempList = buildBarrageItems(newComments);
        unreadComments.addAll(tempList);
    }

    public void postLocalComment(String name, String content) {
        GroupliveCgi.LivingComment comment = new GroupliveCgi.LivingComment();
        comment.comment = content.getBytes();
        comment.name = name.getBytes();
        SpannableString localCommentText = buildCommentText(name, content);
        // Local comments go straight to the list with no LivingComment attached.
        barrageView.addItem(new BarrageCommentItem(localCommentText, null));
    }

    /**
     * 接收新的评论消息
     *
     * @param newComments
     */
    public void onNewComments(GroupliveCgi.LivingComment[] newComments) {
        // While stopped, new comments are also kept in pendingComments. The unread tip then shows
        // how many arrived since the list stopped.
        if (stopped) {
            pendingComments.addAll(buildBarrageItems(newComments));
            List<BarrageCommentItem> items = buildBarrageItems(newComments);
            barrageView.appendItems(items);
            updateUnreadCount();
        } else {
            barrageView.appendItems(buildBarrageItems(newComments));
        }
    }

    public static void tickRefresh(BarrageLayout layout) {
        layout.updateLatestComment();
    }

    public final void updateLatestComment() {
        if (!WwUtil.isCollectionEmpty(recentComments)) {
            ViewUtil.setVisible(latestCommentView);
            BarrageCommentItem comment = recentComments.getLast();
            latestCommentView.setText(comment.getText());
        } else {
            ViewUtil.setInvisible(latestCommentView);
        }
        // Reschedules itself every second. The loop ends only when onDetachedFromWindow removes
        // the handler's messages.
        handler.sendEmptyMessageDelayed(100, 1000L);
    }

    public int getBarrageCommentCount() {
        return barrageView.getBarrageCommentCount();
    }

    public int getDisplayBarrageCount() {
        return barrageView.getDisplayCount();
    }

    /**
     * 未读弹幕列表数量
     *
     * @return
     */
    public int getUnreadCommentsCount() {
        return unreadComments.size();
    }

    public void clearUnreadComments() {
        unreadComments.clear();
    }

    public final ArrayList<BarrageCommentItem> buildBarrageItems(GroupliveCgi.LivingComment[] commentItems) {
        ArrayList<BarrageCommentItem> items = new ArrayList<>();
        if (!WwUtil.isArrayEmpty(commentItems)) {
            for (GroupliveCgi.LivingComment item : commentItems) {
                if (LiveVideoEngine.getInstance().shouldFilterComment(item) || LiveAudienceEngine.getInstance().shouldFilterComment(item)) {
                    continue;
                }
                String name = StringUtil3.bytesToString(item.name);
                String content = StringUtil3.bytesToString(item.comment);
                SpannableString commentText = buildCommentText(name, content);
                long commentType = item.commentType;
                // Only comment type 0 becomes a barrage item. Every other type is dropped here, as
                // are comments blocked by either engine.
                if (commentType != 1L && commentType == 0L) {
                    BarrageCommentItem barrageItem = new BarrageCommentItem(commentText, item);
                    items.add(barrageItem);
                }
            }
        }
        return items;
    }

    public final void initViews() {
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutRes5.barrage_layout, this, true);
        barrageView = container.findViewById(IdRes3.barrage_view);
        barrageView.setOnBarrageStatusChangeListener(this);
        latestCommentView = container.findViewById(IdRes3.latest_comment);
        unreadView = container.findViewById(IdRes3.unread_tip);
        unreadView.setOnClickListener(v -> onUnreadClick(v));
    }

    /**
     * 重置到最新弹幕消息，并继续播出弹幕动画
     */
    public final void resetToLatest() {
        // Acts only after a stop; otherwise the list is already following the newest comments.
        if (!stopped) {
            return;
        }
        ViewUtil.setGone(unreadView);
        pendingComments.clear();
        unreadComments.clear();
        barrageView.setSelection(barrageView.getBottom());
        barrageView.resumeScrolling();
    }

    public void removeBlockedItems() {
        BarrageAdapter barrageAdapter = barrageView.adapter;
        if (barrageAdapter != null && WwUtil.getSize(barrageAdapter.mItems) > 0) {
            List<BarrageView.BarrageItem> temp = new ArrayList<>();
            for (BarrageView.BarrageItem item : barrageView.adapter.mItems) {
                // Items without data, such as those from postLocalComment, never count as blocked
                // and always stay.
                if (item.getData() != null &&
                        (LiveVideoEngine.getInstance().shouldFilterComment(item.getData()) ||
                                LiveAudienceEngine.getInstance().shouldFilterComment(item.getData()))) {
                    // 屏蔽数据
                } else {
                    temp.add(item);
                }
            }
            // The flag is cleared before the list is rebuilt. setScrollToLast then drops the
            // unread state and resumes scrolling.
            stopped = false;
            barrageView.replaceItems(temp);
            setScrollToLast();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the refresh loop so no tick runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only shows the tip. Hiding is left to resume, resetToLatest and setScrollToLast.
     */
    public final void updateUnreadCount() {
        if (pendingComments.size() > 0) {
            ViewUtil.setVisible(unreadView);
            unreadView.setText(WwUtil.formatString(StringIds.barrage_unread_count_format, pendingComments.size()));
        }
    }

    public void setBarrageLayoutGone() {
        this.setVisibility(View.GONE);
        barrageView.clearItems();
    }

    public void setCommentData(GroupliveCgi.LivingComment[] commentItems) {
        List<BarrageCommentItem> barrageItems = buildBarrageItems(commentItems);
        barrageView.setItems(barrageItems, false);
        barrageView.startScrolling();
        // Starts the once-a-second refresh of the latest comment line.
        handler.sendEmptyMessageDelayed(100, 1000L);
    }

    public void setConversationId(long conversationId) {
        barrageView.setConversationId(conversationId);
    }

    public void setOnItemClickListener(BarrageItemClickListener listener) {
        itemClickListener = listener;
        barrageView.setOnItemClickListener(listener);
    }

    public void setScrollToLast() {
        ViewUtil.setGone(unreadView);
        pendingComments.clear();
        unreadComments.clear();
        barrageView.setSelection(barrageView.getBottom());
        barrageView.resumeScrolling();
    }

    /**
     * 停止发送的弹幕动画并不滚动
     */
    public void setViewInStopMode() {
        stopped = true;
    }

    public interface BarrageItemClickListener {

        void onItemClick(View view, int position, BarrageView.BarrageItem barrageItem);

        boolean onItemLongClick(View view, int position, BarrageView.BarrageItem barrageItem);
    }
}
