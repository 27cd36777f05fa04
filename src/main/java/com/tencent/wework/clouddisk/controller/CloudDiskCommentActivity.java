/*
 * Shows the comment thread of one cloud-disk object and lets the user add, reply to and delete
 * comments. The object is named by the "object_id" extra that createIntent sets. Comments come
 * from CloudDiskEngine in pages of COMMENTLIMIT: loadComments replaces datalist, appendCommentPage
 * extends it from the load-more footer, and the observer callbacks reload the thread after a
 * successful add or delete. The input bar combines an emoji edit text, an expression panel and the
 * soft keyboard. updateKeyboardHeight, onKeyboardStateChanged and Handler message 100 decide which
 * of the panel and keyboard is shown. replyToVid and toCommentId carry reply state from list
 * clicks and the reply dialog into sendComment.
 */
package com.tencent.wework.clouddisk.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudDiskCommentAdapter;
import unnamed.CloudDiskCommentEntry;
import unnamed.CloudDiskCommentObserver;
import unnamed.CloudDiskCommentService;
import unnamed.CloudDiskInfo;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogUtil;
import unnamed.ExpressionSelectedListener;
import unnamed.ExpressionSpan;
import unnamed.FeatureSwitch;
import unnamed.GetCommentEntryListCallback;
import unnamed.ItemHolder;
import unnamed.KeyboardHeight;
import unnamed.ListenerRegistry4;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.R;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.ViewUtil;

public class CloudDiskCommentActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickListener, ExpressionSelectedListener, Handler.Callback, KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener, KeyboardListenerRelativeLayout.OnSizeChangedListener, CloudDiskCommentObserver {
    private TopBarView mTopBarView = null;
    private WwEmojiconEditText emojiconEditText = null;
    private ImageView mEmogiBtn = null;
    private boolean isKeyBord = false;
    private SuperListView mListView = null;
    private EmptyView emptyView = null;
    private View mScrollPanel = null;
    /**
     * Backing list for the adapter; it is cleared by loadComments, grown by appendCommentPage and
     * indexed by list position in the click listeners.
     */
    private List<CloudDiskCommentEntry> datalist = new ArrayList();
    private CloudDiskCommentAdapter mAdapter = null;
    private KeyEvent mDeleteKeyEvent = null;
    private Handler mHandler = null;
    private LinearLayout mBottomBar = null;
    /**
     * Filled from the "object_id" intent extra in initData and passed to every query, add and
     * reply call.
     */
    private String ObjectId = "";
    /**
     * A non-zero value means the next send is a reply to this vid; 0 means a plain comment. It is
     * reset to 0 by resetInput, by closing the keyboard with empty text, and by some list clicks.
     */
    private long replyToVid = 0;
    /**
     * Only read when replyToVid is non-zero, so it is not cleared together with replyToVid.
     */
    private long toCommentId = 0;
    private CharSequence restoreReplay = "";
    /**
     * Set when the keyboard closes after having been open. The next list item click only clears
     * this flag and does nothing else, so the tap that dismisses the keyboard does not start a
     * reply.
     */
    private boolean iskeyBordAction = false;
    /**
     * Page size passed to both queryComments calls.
     */
    private int COMMENTLIMIT = 20;
    private Button mSendBtn = null;
    /**
     * Each edit copies the text into restoreReplay, toggles the send button and re-runs expression
     * highlighting.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            String inputText = editable.toString();
            CloudDiskCommentActivity.this.restoreReplay = inputText;
            CloudDiskCommentActivity.this.updateSendButton(inputText);
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CloudDiskCommentActivity.this.onEditorTextChanged(s, start, before, count);
        }
    };
    private FrameLayout mListViewContainer = null;
    /**
     * Holds the last keyboard state reported: -3 while the IME covers more than
     * KeyboardHeight.minHeight, -2 otherwise. It starts at -2, so a first "closed" report is
     * ignored.
     */
    private int mKeyBoardState = -2;
    private View mContentView = null;
    private View mDecorView = null;
    private View mFooterView = null;
    private KeyboardListenerRelativeLayout mContextView = null;
    /**
     * Remembers the last non-zero status bar height seen in handleLayout, for use as a top margin
     * when a later layout measures it as zero.
     */
    private int mStatusBarHeight = 0;
    private static final int MIN_SCROLL_NOTIFY_DELAY = 100;
    private static final String TAG = "CloudDiskCommentActivity";

    @Override
    public View initLayout(LayoutInflater linflater) {
        setContentView(R.layout.clouddisk_activity_comment);
        return null;
    }

    @Override
    public void initView() {
        // Uses mContextView and the other views found in bindView, so bindView must have run
        // before this.
        this.mContextView.setOnKeyboardStateChangedListener(this);
        initTopBar();
        initExpressionPanel();
        addLoadMoreFooter();
        // Also disables the send button, which the TextWatcher re-enables once text is typed.
        resetInput();
    }

    public static Intent createIntent(Context context, String objId) {
        Intent intent = new Intent(context, CloudDiskCommentActivity.class);
        intent.putExtra("object_id", objId);
        return intent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.clouddisk_icon_expression_panel) {
            onEmojiButtonClicked();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /**
     * The IME height is the root view height minus the bottom of the visible frame. For example,
     * with a root 2000 px high and a visible bottom of 1200, 800 px is covered. If that exceeds
     * KeyboardHeight.minHeight, it is stored and the expression panel is resized to it, so both
     * occupy the same space. It then reports -3 (open) or -2 (closed) to onKeyboardStateChanged,
     * and the global layout listener calls it on every layout pass.
     */
    public final void updateKeyboardHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int availableHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
        if (availableHeight > KeyboardHeight.minHeight) {
            KeyboardHeight.setHeight(availableHeight);
            if (this.mScrollPanel != null) {
                MessageManager.getInstance().setHeight_HScrollExpressionPanel(this.mScrollPanel, availableHeight);
            }
        }
        WwUtil.isImeShown = availableHeight > KeyboardHeight.minHeight;
        onKeyboardStateChanged(availableHeight > KeyboardHeight.minHeight ? -3 : -2);
    }

    /**
     * While the IME is up or the panel is hidden, the tap switches to the emoji panel through
     * showInputMethod. Otherwise the panel is already showing and the tap brings the keyboard
     * back.
     */
    public final void onEmojiButtonClicked() {
        if (WwUtil.isImeShown || !ViewUtil.isVisible(this.mScrollPanel)) {
            showInputMethod();
        } else {
            showKeyboard();
        }
    }

    public final void onEditorTextChanged(CharSequence s, int start, int before, int count) {
        Spannable spannable;
        // The watcher normally passes the editable itself. Otherwise the edit text's own Editable
        // is used, so the spans land on the displayed text.
        if (s instanceof Spannable) {
            spannable = (Spannable) s;
        } else {
            spannable = this.emojiconEditText.getText();
        }
        highlightExpressions(spannable);
    }

    @Override
    public void onCommentAdded(boolean isSuccess, CloudDiskInfo session) {
        if (isSuccess) {
            loadComments();
        }
    }

    @Override
    public void onCommentDeleted(boolean isSuccess, CloudDiskInfo session) {
        if (isSuccess) {
            loadComments();
        }
    }

    /**
     * Replaces every ExpressionSpan in the text with fresh ones for each "[...]" token that
     * MessageManager can resolve. Each pass finds the next '[' from start, then the next ']' after
     * it, and spans the inclusive range. For "a[ok]b": '[' is at 1 and ']' is at 4, so key "[ok]"
     * is spanned over 1..5. The next '[' search from 4 returns -1, and the loop ends because that
     * position fails isInRange. A missing ']' ends the loop the same way.
     */
    public final void highlightExpressions(Spannable input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // Old spans are cleared first, so edited or removed tokens do not keep a stale image.
        StringUtils3.removeSpans(input, ExpressionSpan.class);
        int start = 0;
        int end = 0;
        while (WwUtil.isInRange(0, input.length(), start) && WwUtil.isInRange(0, input.length(), end)) {
            end = TextUtils.indexOf(input, '[', start, input.length());
            if (WwUtil.isInRange(0, input.length(), end)) {
                start = TextUtils.indexOf(input, ']', end, input.length());
                if (start > end) {
                    CharSequence key = TextUtils.substring(input, end, start + 1);
                    if (!TextUtils.isEmpty(key)) {
                        // The span size is the text size times the edit text's drawable scale
                        // rate, rounded, so the images match the typed text.
                        ExpressionSpan span = MessageManager.getInstance().getExpressionSpan(key, Math.round(this.emojiconEditText.getTextSize() * this.emojiconEditText.getDrawableSpanScalRate()));
                        if (span != null) {
                            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                            input.setSpan(span, end, end + key.length(), 17);
                        }
                    }
                }
            }
        }
    }

    public final void hideEmojiPanel() {
        // Cancels a pending delayed show (message 100) so the panel does not reappear after being
        // hidden.
        this.mHandler.removeMessages(100);
        if (ViewUtil.isVisible(this.mScrollPanel)) {
            ViewUtil.setGone(this.mScrollPanel);
        }
        setEmojiButtonIcon(false);
        this.mBottomBar.requestLayout();
    }

    public final void showEmojiPanel() {
        if (!ViewUtil.isVisible(this.mScrollPanel)) {
            ViewUtil.setVisible(this.mScrollPanel);
        }
        setEmojiButtonIcon(true);
        // With false, the list container fills the space above the bottom bar again, which now
        // includes the panel.
        adjustListView(false);
    }

    public void hideKeyboard() {
        WwUtil.hideSoftInput(this.emojiconEditText);
    }

    public final void initExpressionPanel() {
        ListenerRegistry4.INSTANCE.getActivityNavigator().initExpressionPanel_CloudDiskCommentActivity(this.mScrollPanel, this);
    }

    public final void addLoadMoreFooter() {
        // The inflated view is a clickable footer that loads the next page; its visibility is set
        // after each query from the has-more flag.
        this.mFooterView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.clouddisk_activity_comment_header, (ViewGroup) null);
        this.mListView.addFooterView(this.mFooterView);
        this.mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                CloudDiskCommentActivity.this.appendCommentPage();
            }
        });
    }

    public final void confirmDeleteComment(final CloudDiskCommentEntry cloudDiskCommentInfo) {
        // Only comments whose vid equals the current user's vid get the delete action sheet; other
        // comments ignore the long press.
        if (cloudDiskCommentInfo.comment.vid == FeatureSwitch.getCurrentVid()) {
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
            builder.addItem(WwUtil.getString(R.string.clouddisk_mutiplepick_delete), new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The list is not changed here; onCommentDeleted reloads it if the delete
                    // succeeds.
                    CloudDiskEngine.getInstance().deleteComment(cloudDiskCommentInfo);
                }
            });
            DialogUtil.showActionSheet(this, null, builder);
        }
    }

    public final void sendComment() {
        if (this.emojiconEditText == null) {
            return;
        }
        Editable editable = this.emojiconEditText.getText();
        // An empty input only shows a hint toast and sends nothing.
        if (StringUtil.isEmpty(editable)) {
            ToastUtil2.show(WwUtil.getString(R.string.clouddisk_comment_text), 0);
        } else if (this.replyToVid != 0 ? CloudDiskEngine.getInstance().replyComment(this.ObjectId, this.replyToVid, this.toCommentId, editable) : CloudDiskEngine.getInstance().addComment(this.ObjectId, editable)) {
            resetInput();
            this.mListView.setSelectionAfterHeaderView();
            this.mListView.requestLayout();
            hideEmojiPanel();
        }
    }

    /**
     * Leaves toCommentId as is, which is harmless because it is read only when replyToVid is
     * non-zero.
     */
    public final void resetInput() {
        this.replyToVid = 0L;
        this.emojiconEditText.setText("");
        this.emojiconEditText.setHint(R.string.clouddisk_comment_text);
        this.mSendBtn.setEnabled(false);
    }

    public void showReplyDialog(final CloudDiskCommentEntry info) {
        final String userName = info.getUserName();
        List<String> itemList = new ArrayList<>();
        itemList.add(WwUtil.getString(R.string.clouddisk_comment_reply) + userName);
        itemList.add(WwUtil.getString(R.string.clouddisk_comment_copy));
        // Item 0 enters reply mode for this comment: it clears the text, sets the hint, records
        // the target and opens the keyboard. Item 1 only closes the dialog.
        DialogUtil.showListDialog(this, WwUtil.getString(R.string.doc_manage_activity_dialog_title), itemList, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        CloudDiskCommentActivity.this.emojiconEditText.setText("");
                        CloudDiskCommentActivity.this.emojiconEditText.setHint(WwUtil.getString(R.string.clouddisk_comment_reply) + userName + ":");
                        CloudDiskCommentActivity.this.replyToVid = info.comment.vid;
                        CloudDiskCommentActivity.this.toCommentId = info.comment.commentId;
                        CloudDiskCommentActivity.this.showKeyboard();
                        return;
                    case 1:
                        dialog.cancel();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * With the IME up, the list container is frozen at its current height and the IME is hidden,
     * so the list does not jump while the keyboard goes away. With the IME down, the panel is
     * shown at once. In both cases message 100 is scheduled after 500 ms to show the panel, and
     * onKeyboardStateChanged pulls it forward to 1 ms when the IME actually closes.
     */
    public final void showInputMethod() {
        if (WwUtil.isImeShown) {
            adjustListView(true);
            WwUtil.hideSoftInputCompat(this);
        } else {
            showEmojiPanel();
        }
        this.mHandler.removeMessages(100);
        this.mHandler.sendEmptyMessageDelayed(100, 500L);
    }

    @Override
    public void onAddIconClicked() {
        MessageManager.getInstance().start_CustomDynamicExpressionDisplayActivity(this, 121);
    }

    @Override
    public void onPlaceholderClicked() {
        // A tap on the panel placeholder acts as a backspace in the edit text.
        sendDeleteKey();
    }

    @Override
    public void onFaceSelected(CharSequence text) {
        insertTextAtCursor(text);
    }

    @Override
    public void onPreview(boolean issucess, Rect bounds, EmojiInfo emoji) {
    }

    @Override
    public void onEmojiSelected(EmojiInfo emoji, int style) {
    }

    private class itemClickListener implements AdapterView.OnItemClickListener {
        private itemClickListener() {
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions map straight into datalist, since the list adds a footer but no header.
            final CloudDiskCommentEntry info = CloudDiskCommentActivity.this.datalist.get(position);
            String userName = info.getUserName();
            // Reply handling runs only when neither the IME nor the expression panel is showing.
            // Otherwise the tap cancels reply mode and closes both.
            if (!WwUtil.isImeShown && CloudDiskCommentActivity.this.mScrollPanel.getVisibility() != View.VISIBLE) {
                if (CloudDiskCommentActivity.this.iskeyBordAction) {
                    CloudDiskCommentActivity.this.iskeyBordAction = false;
                    return;
                }
                // A tap on the user's own comment does nothing here; own comments are handled by
                // the long-press delete.
                if (info.comment.vid == FeatureSwitch.getCurrentVid()) {
                    return;
                }
                // With text already typed, a dialog asks before switching into reply mode, because
                // choosing reply clears the text.
                if (CloudDiskCommentActivity.this.emojiconEditText.getText().length() > 0) {
                    CloudDiskCommentActivity.this.showReplyDialog(info);
                } else if (CloudDiskCommentActivity.this.replyToVid != 0 && CloudDiskCommentActivity.this.replyToVid != info.comment.vid) {
                    CloudDiskCommentActivity.this.replyToVid = 0L;
                    CloudDiskCommentActivity.this.emojiconEditText.setHint(R.string.clouddisk_comment_text);
                } else {
                    CloudDiskCommentActivity.this.emojiconEditText.setHint(WwUtil.getString(R.string.clouddisk_comment_reply) + userName);
                    CloudDiskCommentActivity.this.replyToVid = info.comment.vid;
                    CloudDiskCommentActivity.this.toCommentId = info.comment.commentId;
                    CloudDiskCommentActivity.this.showKeyboard();
                }
            } else {
                CloudDiskCommentActivity.this.replyToVid = 0L;
                CloudDiskCommentActivity.this.emojiconEditText.setHint(R.string.clouddisk_comment_text);
                CloudDiskCommentActivity.this.emojiconEditText.clearFocus();
                CloudDiskCommentActivity.this.hideEmojiPanel();
                CloudDiskCommentActivity.this.hideKeyboard();
            }
            CloudDiskCommentActivity.this.iskeyBordAction = false;
        }
    }

    private class itemLongclickListener implements AdapterView.OnItemLongClickListener {
        private itemLongclickListener() {
        }

        @Override // android.widget.AdapterView.OnItemLongClickListener
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // An exception thrown while reading the entry or showing the sheet is logged, not
                // rethrown. False is returned on both paths.
                CloudDiskCommentEntry info = CloudDiskCommentActivity.this.datalist.get(position);
                CloudDiskCommentActivity.this.confirmDeleteComment(info);
                return false;
            } catch (Exception e) {
                Logger7.error(CloudDiskCommentActivity.TAG, e);
                return false;
            }
        }
    }

    public final void appendCommentPage() {
        // Unlike loadComments, this passes the current datalist to the query and appends the
        // returned page. Items that are not CloudDiskCommentEntry are dropped.
        CloudDiskEngine.getInstance().queryComments(this.ObjectId, this.datalist, this.COMMENTLIMIT, new GetCommentEntryListCallback() {
            @Override
            public void onResult(boolean isSuccess, List<CloudDiskInfo> pageCloudDiskCommentInfoList, boolean isHasmore) {
                if (isSuccess) {
                    if (pageCloudDiskCommentInfoList.size() > 0) {
                        for (CloudDiskInfo item : pageCloudDiskCommentInfoList) {
                            if (item instanceof CloudDiskCommentEntry) {
                                CloudDiskCommentActivity.this.datalist.add((CloudDiskCommentEntry) item);
                            }
                        }
                        CloudDiskCommentActivity.this.mAdapter.updateData(CloudDiskCommentActivity.this.datalist);
                    }
                    if (isHasmore) {
                        CloudDiskCommentActivity.this.mFooterView.setVisibility(0);
                        CloudDiskCommentActivity.this.mFooterView.setPadding(0, 0, 0, 0);
                        return;
                    }
                    CloudDiskCommentActivity.this.mFooterView.setVisibility(8);
                    // When there are no more pages, the footer is hidden and also given a negative
                    // top padding equal to its height, so it takes no room in the list.
                    CloudDiskCommentActivity.this.mFooterView.setPadding(0, -CloudDiskCommentActivity.this.mFooterView.getHeight(), 0, 0);
                    return;
                }
                Logger7.error(CloudDiskCommentActivity.TAG, "updateCommentsList fail", CloudDiskCommentActivity.this.ObjectId);
            }
        });
    }

    /**
     * Rebuilds the text as prefix + inserted text + suffix and sets it, which also triggers
     * highlighting through the watcher. The cursor then moves past the insertion: with "ab",
     * cursor 1 and "[x]" inserted, the text becomes "a[x]b" and the selection 1 + |5 - 2| = 4,
     * capped at the new length.
     */
    public void insertTextAtCursor(CharSequence emojiCharSequence) {
        if (this.emojiconEditText == null || TextUtils.isEmpty(emojiCharSequence)) {
            return;
        }
        int cursor = this.emojiconEditText.getSelectionEnd();
        Editable editable = this.emojiconEditText.getText();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append((CharSequence) editable.subSequence(0, cursor));
        stringBuilder.append(emojiCharSequence);
        stringBuilder.append((CharSequence) editable.subSequence(cursor, editable.length()));
        int editTextLengthBeforeModify = this.emojiconEditText.length();
        this.emojiconEditText.setText(stringBuilder);
        this.emojiconEditText.setSelection(Math.min(cursor + Math.abs(this.emojiconEditText.length() - editTextLengthBeforeModify), this.emojiconEditText.length()));
    }

    public void sendDeleteKey() {
        if (this.emojiconEditText == null || this.emojiconEditText.getText() == null) {
            return;
        }
        // 67 is KeyEvent.KEYCODE_DEL; the key-down event built in initData deletes one character,
        // as the hardware backspace does.
        this.emojiconEditText.onKeyDown(67, this.mDeleteKeyEvent);
    }

    public final void setEmojiButtonIcon(boolean selected) {
        if (selected) {
            // While the panel is open, the button shows a keyboard image, since tapping it
            // switches back to the keyboard.
            this.mEmogiBtn.setImageResource(R.drawable.chat_bar_keyboard_image);
        } else {
            this.mEmogiBtn.setImageResource(R.drawable.chat_bar_emoji_image);
        }
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 100 is the delayed request to show the expression panel, sent by
            // showInputMethod and rescheduled in onKeyboardStateChanged.
            case 100:
                showEmojiPanel();
                return true;
            case 103:
                return true;
            default:
                return false;
        }
    }

    public void showKeyboard() {
        WwUtil.showSoftInput(this.emojiconEditText);
    }

    /**
     * With true, the container keeps its current measured height and loses its ABOVE rule (index 2
     * of the rules), so a disappearing IME does not stretch the list. With false, it goes back to
     * MATCH_PARENT (-1) placed above the bottom bar.
     */
    public final void adjustListView(boolean shouldAdjust) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mListViewContainer.getLayoutParams();
        layoutParams.height = shouldAdjust ? this.mListViewContainer.getMeasuredHeight() : -1;
        layoutParams.getRules()[2] = shouldAdjust ? 0 : R.id.clouddisk_receiver_list_bottom_bar;
        this.mListViewContainer.setLayoutParams(layoutParams);
    }

    public final void initTopBar() {
        this.mTopBarView.setButton(1, R.drawable.icon_back, null);
        this.mTopBarView.setButton(2, 0, R.string.clouddisk_comment_title);
        this.mTopBarView.setOnButtonClickedListener(this);
        this.mTopBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                CloudDiskCommentActivity.this.updateKeyboardHeight();
            }
        });
        // Keeps the top bar below the status bar when the content is laid out underneath it.
        this.mContextView.setOnLayoutListener(new KeyboardListenerRelativeLayout.OnLayoutListener() {
            @Override
            public void handleLayout() {
                if (CloudDiskCommentActivity.this.mContentView == null) {
                    CloudDiskCommentActivity.this.mDecorView = CloudDiskCommentActivity.this.mTopBarView.getRootView();
                    CloudDiskCommentActivity.this.mContentView = CloudDiskCommentActivity.this.mDecorView.findViewById(android.R.id.content);
                }
                // The status bar height is the decor height minus the content height. For example,
                // decor 2000 and content 1920 give 80, which is stored and the top margin is
                // cleared. If a later layout gives 0, the stored 80 becomes the top margin.
                int statusBarHeight = CloudDiskCommentActivity.this.mDecorView.getMeasuredHeight() - CloudDiskCommentActivity.this.mContentView.getMeasuredHeight();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) CloudDiskCommentActivity.this.mTopBarView.getLayoutParams();
                if (statusBarHeight != 0) {
                    CloudDiskCommentActivity.this.mStatusBarHeight = statusBarHeight;
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        CloudDiskCommentActivity.this.mTopBarView.setLayoutParams(layoutParams);
                    }
                } else if (layoutParams.topMargin == 0) {
                    layoutParams.topMargin = CloudDiskCommentActivity.this.mStatusBarHeight;
                    CloudDiskCommentActivity.this.mTopBarView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from CloudDiskEngine.
        CloudDiskEngine.getInstance().removeCommentObserver(this);
        super.onDestroy();
    }

    @Override
    public void onKeyboardStateChanged(int closeOrOpen) {
        // Repeated reports of the same state are ignored, because updateKeyboardHeight calls this
        // on every layout pass.
        if (this.mKeyBoardState == closeOrOpen) {
            return;
        }
        this.mKeyBoardState = closeOrOpen;
        switch (this.mKeyBoardState) {
            case -3:
                setEmojiButtonIcon(false);
                hideEmojiPanel();
                this.isKeyBord = true;
                return;
            case -2:
                // A pending panel show (message 100) is moved up to 1 ms so the panel appears as
                // soon as the IME is gone. If neither message 100 nor 114 is pending, the panel is
                // hidden.
                if (this.mHandler.hasMessages(100)) {
                    this.mHandler.removeMessages(100);
                    this.mHandler.sendEmptyMessageDelayed(100, 1L);
                } else if (!this.mHandler.hasMessages(114)) {
                    hideEmojiPanel();
                }
                if (this.isKeyBord) {
                    this.iskeyBordAction = true;
                }
                // Closing the keyboard with empty input drops any reply target and restores the
                // plain hint.
                if (this.emojiconEditText.getText().length() <= 0) {
                    this.emojiconEditText.setHint(R.string.clouddisk_comment_text);
                    this.replyToVid = 0L;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        // Button 1 is the back icon set in initTopBar; the IME is hidden before the activity
        // finishes.
        if (id == 1) {
            WwUtil.hideSoftInputCompat(this);
            finish();
        }
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(R.id.clouddisk_topbar);
        this.emojiconEditText = (WwEmojiconEditText) findViewById(R.id.clouddisk_receiver_list_edittext);
        this.mEmogiBtn = (ImageView) findViewById(R.id.clouddisk_icon_expression_panel);
        this.mListView = (SuperListView) findViewById(R.id.clouddisk_receiver_list_listview);
        this.emptyView = (EmptyView) findViewById(R.id.clouddisk_receiver_list_activity_empty_result_view);
        this.mScrollPanel = findViewById(R.id.clouddisk_receiver_list_scroll_panel);
        this.mListViewContainer = (FrameLayout) findViewById(R.id.clouddisk_receiver_list_gridview_and_count_key_board_container);
        this.mBottomBar = (LinearLayout) findViewById(R.id.clouddisk_receiver_list_bottom_bar);
        this.mSendBtn = (Button) findViewById(R.id.clouddisk_receivers_send_btn);
        this.mEmogiBtn.setOnClickListener(this);
        this.mContextView = (KeyboardListenerRelativeLayout) findViewById(R.id.clouddisk_comment_root_activity);
        this.emptyView.setBackgroundColor(getResources().getColor(R.color.empty_view_bg));
        this.emojiconEditText.addTextChangedListener(this.watcher);
        this.mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @RequiresApi(api = 21)
            public void onClick(View v) {
                CloudDiskCommentActivity.this.sendComment();
            }
        });
        this.emojiconEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            @RequiresApi(api = 21)
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Actions 4 (IME_ACTION_SEND) and 6 (IME_ACTION_DONE) and the Enter key (66) all
                // send. With a key event, only ACTION_UP (1) sends, so a down/up pair sends once,
                // and both are consumed.
                if (actionId == 4 || actionId == 6 || (event != null && event.getKeyCode() == 66)) {
                    if (event == null || event.getAction() == 1) {
                        CloudDiskCommentActivity.this.sendComment();
                    }
                    return true;
                }
                return false;
            }
        });
        this.mAdapter = new CloudDiskCommentAdapter(getApplicationContext());
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(new itemClickListener());
        this.mListView.setOnItemLongClickListener(new itemLongclickListener());
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void initData(Context context, AttributeSet attrs) {
        // Registered as an observer so onCommentAdded and onCommentDeleted reload the list after a
        // successful change.
        CloudDiskCommentService.getInstance().addCloudDiskCommentObserver(this);
        // Reused by sendDeleteKey for every backspace from the panel.
        this.mDeleteKeyEvent = new KeyEvent(0, 67);
        // Messages are handled in handleMessage on the main thread, so the delayed panel changes
        // touch views safely.
        this.mHandler = new Handler(Looper.getMainLooper(), this);
        if (getIntent() != null) {
            this.ObjectId = getIntent().getStringExtra("object_id");
        }
        loadComments();
    }

    public final void loadComments() {
        // Passes null instead of datalist and replaces the list with the first page. The empty
        // view shows when the page has no items, but only once the adapter exists.
        CloudDiskEngine.getInstance().queryComments(this.ObjectId, null, this.COMMENTLIMIT, new GetCommentEntryListCallback() {
            @Override
            public void onResult(boolean isSuccess, List<CloudDiskInfo> pageCloudDiskCommentInfoList, boolean isHasmore) {
                if (isSuccess) {
                    CloudDiskCommentActivity.this.datalist.clear();
                    for (CloudDiskInfo item : pageCloudDiskCommentInfoList) {
                        if (item instanceof CloudDiskCommentEntry) {
                            CloudDiskCommentActivity.this.datalist.add((CloudDiskCommentEntry) item);
                        }
                    }
                    if (CloudDiskCommentActivity.this.mAdapter != null) {
                        if (pageCloudDiskCommentInfoList.size() > 0) {
                            CloudDiskCommentActivity.this.mAdapter.updateData(CloudDiskCommentActivity.this.datalist);
                            CloudDiskCommentActivity.this.emptyView.setVisibility(8);
                        } else {
                            CloudDiskCommentActivity.this.emptyView.setVisibility(0);
                        }
                    }
                    if (isHasmore) {
                        CloudDiskCommentActivity.this.mFooterView.setVisibility(0);
                        CloudDiskCommentActivity.this.mFooterView.setPadding(0, 0, 0, 0);
                        return;
                    }
                    CloudDiskCommentActivity.this.mFooterView.setVisibility(8);
                    CloudDiskCommentActivity.this.mFooterView.setPadding(0, -CloudDiskCommentActivity.this.mFooterView.getHeight(), 0, 0);
                    return;
                }
                Logger7.error(CloudDiskCommentActivity.TAG, "updateCommentsList fail", CloudDiskCommentActivity.this.ObjectId);
            }
        });
    }

    public final void updateSendButton(CharSequence input) {
        // The send button is enabled only while the input is non-empty.
        ViewUtil.setEnabledIfChanged(this.mSendBtn, input != null && input.length() > 0);
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
