/*
 * Shows one message's text full-screen in a selectable TextView, with its own selection menu for
 * forwarding and saving to favorites. Callers go through showBigText or start, which park the text
 * in a static field and pass the message id and favorite flag as intent extras. initData reads the
 * extras and initView reads the parked text, so both must run before the menu actions work.
 * Forwarding first opens a contact picker under request code 101 and finishes in
 * handleForwardResult; favorites are built straight from the selection. A tap on the root, or a
 * single tap on the text with nothing selected, exits, though not in the first 400 ms after
 * onResume.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.WaterMaskImageView;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageEditBarHelper;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.weworklocal.foundation.model.Message;

import java.io.Serializable;

import unnamed.AttrRes;
import unnamed.ActivityAnimRes;
import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.ActivityStackManager2;
import unnamed.ContactSelectRouter;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.MenuRes;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.WaterMaskUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager2;
import unnamed.Logger7;

public class ShowBigTextActivity extends SuperActivity {
    private static final String TAG = "ShowBigTextActivity";

    private static final int FORWARD_REQUEST_CODE = 101;

    /**
     * Static handoff slot: written by setPendingText before the activity starts and consumed in
     * initView, so a second showBigText call before that replaces the text.
     */
    private static CharSequence mText;
    private RelativeLayout mRootView = null;
    private WaterMaskImageView mWaterMaskImageView;
    private TextView mTextView = null; // 大字号的消息内容
    private ViewGroup mCalendarCreateLayout;
    private ImageView mVoipConferenceCreate = null;
    private ViewGroup mVoipConferenceCreateLayout;
    private ImageView mCalendarCreate = null;
    private ScrollView mScrollView = null;
    private MessageID mMessageId = null;
    private boolean mIsCanFavorite = false;
    /**
     * Overwritten by every getSelectedText call; handleForwardResult forwards this stored copy
     * rather than reading the selection again.
     */
    private String mSelectText;

    private View.OnClickListener mClickListener = null;

    public static String EXTRA_KEY_MESSAGE_ID = "extra_key_message_id";
    public static String EXTRA_KEY_BIG_TEXT_STRING = "extra_key_big_text_string";
    public static String EXTRA_KEY_CAN_FAVORITE = "extra_key_can_favorite";

    private int mScreenHeight;
    private int mScreenWidth;
    private long ACTIVITY_TRANSITION_ENTER_ANIM_TIMEOUT = 400L;
    /**
     * Set in onResume to uptime plus the timeout; for example, resuming at uptime 10000 makes the
     * root click listener ignore clicks before 10400.
     */
    private long mClickAllowedTimeMillis = 0L;

    public static void setPendingText(CharSequence text) {
        mText = text;
    }

    /**
     * A null context falls back to the app context. A result is requested only when the context is
     * an Activity and requestCode is at least 0; a requestCode of -1 from an Activity still takes
     * the plain WwUtil.startActivity path.
     */
    public static void showBigText(Context context, CharSequence text, int requestCode, MessageID messageId, boolean isCanFavorite) {
        if (context == null) {
            context = WwUtil.appContext;
        }

        setPendingText(text);
        Intent intent = new Intent(context, ShowBigTextActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra(EXTRA_KEY_MESSAGE_ID, (Serializable) messageId);
        intent.putExtra(EXTRA_KEY_CAN_FAVORITE, isCanFavorite);

        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            WwUtil.startActivity(context, intent);
        }
    }

    /** The form the message views call; the same as showBigText. */
    public static void start(Context context, CharSequence text, int requestCode, MessageID messageId, boolean isCanFavorite) {
        showBigText(context, text, requestCode, messageId, isCanFavorite);
    }

    @Override
    public void bindView() {
        mRootView = (RelativeLayout) findViewById(ViewIds4.big_text_root);
        mScrollView = (ScrollView) findViewById(ViewIds4.big_text_scroll_view);
        mTextView = (TextView) findViewById(ViewIds4.big_text_view);

        mVoipConferenceCreateLayout = (ViewGroup) findViewById(ViewIds4.voip_conference_create_layout);
        mVoipConferenceCreate = (ImageView) findViewById(ViewIds4.voip_conference_create);

        mCalendarCreate = (ImageView) findViewById(ViewIds4.calendar_create);
    }

    @Override
    public void doWhenMessageRevoked(long messageId) {
        // The superclass handling runs first, then the viewer closes whatever message id is
        // reported.
        super.doWhenMessageRevoked(messageId);
        this.finish();
    }

    public final void tintActionIcons() {
        // Icons are tinted only in dark mode; in light mode they keep the drawable's own colors.
        if (WwUtil.isDarkMode()) {
            ColorStateList colorStateList = ColorStateList.valueOf(WwUtil.getColor(ColorRes3.icon_tint_color));
            mCalendarCreate.setImageTintList(colorStateList);
            mVoipConferenceCreate.setImageTintList(colorStateList);
        }
    }

    public final CharSequence toSpannable(CharSequence charSequence) {
        // Only the characters are copied: toString() drops any spans the input carried before they
        // are wrapped in a new builder.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(charSequence.toString());
        return spannableString;
    }

    public final void exitActivity() {
        // Clears the related message id that initData registered through setRelativeMessageID,
        // then finishes. overridePendingTransition, called right after finish, swaps in the close
        // animations for this exit.
        ActivityStackManager2.getInstance()
                .clearReleativeMessageID(ShowBigTextActivity.this);
        this.finish();
        overridePendingTransition(ActivityAnimRes.close_enter,
                ActivityAnimRes.close_exit);
    }

    /**
     * URL span with a null URL whose click only logs, so clicking it opens nothing.
     */
    public class LocalUrlSpan extends URLSpan {
        protected LocalUrlSpan() {
            super((String) null);
        }

        @Override
        public void onClick(View widget) {
            Logger7.v(TAG, "on click local url");
        }
    }

    public final String getSelectedText() {
        String selectedText = "";
        try {
            // Takes the text between the selection start and end; with no range selected the
            // substring is empty. Any exception, for example from an out-of-range selection, is
            // swallowed and leaves "" as the result.
            selectedText = StringUtils3.toSafeString(TextUtils.substring(mTextView.getText(), mTextView.getSelectionStart(),
                    mTextView.getSelectionEnd()));
        } catch (Exception e) {

        }
        mSelectText = selectedText;
        return StringUtils3.toSafeString(selectedText);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入界面的过渡动画期间忽略点击
                if (SystemClock.uptimeMillis() < mClickAllowedTimeMillis) {
                    return;
                }
                Logger7.v(TAG, "onClick finish");

                // Only clicks on the root container exit; other views that share this listener
                // would be ignored.
                if (v.getId() == ViewIds4.big_text_root) {
                    exitActivity();
                }
            }
        };

        if (getIntent() != null) {
            // The message id may be absent and then stays null; addSelectionToFavorites and
            // forwardSelectedTextMessage dereference it, so those actions need it to have been
            // passed.
            mMessageId = (MessageID) getIntent().getSerializableExtra(EXTRA_KEY_MESSAGE_ID);
            mIsCanFavorite = getIntent().getBooleanExtra(EXTRA_KEY_CAN_FAVORITE, false);
            setRelativeMessageID(mMessageId);
        }

        // The VoIP conference entry is always hidden on this screen.
        mVoipConferenceCreateLayout.setVisibility(View.GONE);

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set here directly, and null is returned instead of an inflated view.
        setContentView(ResourceIds6.activity_show_big_text);

        return null;
    }

    @Override
    public void initView() {
        // Without parked text, initView stops here: no menu, touch handling, padding, watermark or
        // tint is set up.
        if (mText == null) {
            return;
        }

        mText = toSpannable(mText);

        // 含有 \ufff5 标记的文本使用另一套选择菜单
        int menuResId = (TextUtils.indexOf(mText, "\ufff5") >= 0) ? MenuRes.big_text_menu_restricted : MenuRes.big_text_menu;

        mTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public Menu preparedMenu;

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                // Clearing and re-inflating on each prepare rebuilds the full menu, so select-all
                // comes back after an earlier full selection shrinks.
                menu.clear();
                menuInflater.inflate(menuResId, menu);
                // For example, with 50 characters and a selection from 0 to 50, 50 >= 50 holds and
                // select-all is dropped.
                if (mTextView.getSelectionEnd() - mTextView.getSelectionStart()
                        >= StringUtils3.safeLength(mTextView.getText())) { // 如果选中的文本是全部的话，就移除全选按钮
                    menu.removeItem(android.R.id.selectAll);
                }
                if (!mIsCanFavorite) {
                    menu.removeItem(ViewIds4.menu_favorite);
                }
                preparedMenu = menu;
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                String selectString = getSelectedText();
                Logger3.log(TAG, "onActionItemClicked", selectString);
                boolean handled = false;
                int itemId = item.getItemId();
                // Copy, select-all and unknown items return false, so the TextView's default
                // handling runs. Forward and favorite are consumed, and the action mode closes.
                if (itemId != android.R.id.copy && itemId != android.R.id.selectAll) {
                    if (itemId == ViewIds4.menu_forward) {
                        forwardSelectedTextMessage(selectString);
                        handled = true;
                    } else if (itemId == ViewIds4.menu_favorite) {
                        // Checked again even though the item was removed in onPrepareActionMode
                        // when favorites are not allowed.
                        if (mIsCanFavorite) {
                            addSelectionToFavorites();
                        }
                        handled = true;
                    }
                }
                if (handled) {
                    mode.finish();
                }
                return handled;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // A mask of 0 turns off automatic link detection, so URLs and numbers in the text are not
        // made clickable by the TextView.
        mTextView.setAutoLinkMask(0);
        // Every touch on the text first passes through this listener, which tracks selection state
        // and turns a plain single tap into an exit.
        mTextView.setOnTouchListener(new ShowBigTextTouchListener(this));
        MessageEditBarHelper editBarHelper = new MessageEditBarHelper(null, mTextView, null, true);
        editBarHelper.insertText(mText);

        mRootView.setOnClickListener(mClickListener);

        // The padding waits for the first layout pass, because the scroll view's height is unknown
        // until then.
        initScreenSizeAndPadding();

        adjustSystemStatusBar(null, WwUtil.getAttrColor(this, AttrRes.status_bar_color), true);

        applyWatermark();

        tintActionIcons();
    }

    public final WaterMaskImageView getWaterMaskImageView() {
        if (mWaterMaskImageView == null) {
            // Inflated lazily from the stub on first use and cached, so screens without a
            // watermark never inflate it.
            mWaterMaskImageView = (WaterMaskImageView) ViewUtil.findOrInflate(mRootView, ViewIds4.water_mask_stub, ViewIds4.water_mask_view);
        }
        return mWaterMaskImageView;
    }

    public final void initScreenSizeAndPadding() {
        mScreenHeight = WwUtil.getScreenHeight();
        mScreenWidth = WwUtil.getScreenWidth();
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the padding is
                        // computed only once.
                        mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Logger7.d(TAG, "scroll height: ", mScrollView.getHeight()
                                + ViewUtil.getStatusBarHeight(WwUtil.dp2px(20.0F)),
                                "scroll width: ", mScrollView.getWidth());
                        Logger7.d(TAG, "screen height: ", mScreenHeight,
                                "screen width: ", mScreenWidth);
                        // If the screen is taller than the scroll height plus status bar plus
                        // vertical padding, the bottom padding gets the vertical padding on top of
                        // a tenth of the screen. For example, with a 2000 screen, a 1500 scroll
                        // view, a 60 status bar and 40 padding, 2000 > 1600 gives a bottom of 200
                        // + 40 = 240; otherwise it would be 200.
                        if (mScreenHeight > mScrollView.getHeight()
                                + ViewUtil.getStatusBarHeight(WwUtil.dp2px(20.0F))
                                + WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_vertical)) {
                            int verticalPadding = WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_vertical);
                            mTextView.setPadding(WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_horizontal),
                                    verticalPadding, WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_horizontal),
                                    (mScreenHeight / 10) + verticalPadding);
                        } else {
                            mTextView.setPadding(WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_horizontal),
                                    WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_vertical),
                                    WwUtil.getDimensionPixelSize(DimenRes2.big_text_padding_horizontal),
                                    mScreenHeight / 10);
                        }
                    }
                }
        );
    }

    public final void applyWatermark() {
        // The watermark appears only when the enterprise setting enables chat watermarks.
        if (EnterpriseMgrProvider.getInstance().isChatWatermarkEnabled()) {
            getWaterMaskImageView().setWaterMaskSeq(WaterMaskUtil.getWaterMaskSeq());
        }
    }

    public final void addSelectionToFavorites() {
        ConversationItem conversationItem = ConversationEngine.getInstance()
                .findConversationItem2(mMessageId.getConversationID());
        MessageItem selfMsgItem = MessageManager2.getInstance().getMessageItem(mMessageId);
        // Either the conversation or the original message item may be missing; then the save fails
        // with a toast.
        if (conversationItem == null
                || conversationItem.getConversation() == null
                || selfMsgItem == null) {
            ToastUtil2.show(ResourceIds11.favorite_failed);
        } else {
            // A type 2 message is built from the encoded current selection. It carries the
            // original message's sender, so the favorite keeps the author.
            final Message message = MessageManager2.createMessage(2,
                    MessageManager2.encodeText(getSelectedText()));
            MessageManager2.setSender(selfMsgItem.getSenderId(), message);
            final MessageItem collectMsgItem = WwUtil.checkMessageItem(MessageItem.build(new RichTextMessageItem(),
                    conversationItem.getConversation().getInfo(), message));
            // checkMessageItem may return null, which is reported with the same failure toast.
            if (collectMsgItem != null) {
                FavoriteManager.getInstance().addSingleFavoriteItem(collectMsgItem, ShowBigTextActivity.this);
            } else {
                ToastUtil2.show(ResourceIds11.favorite_failed);
            }
        }
    }

    public final void forwardSelectedTextMessage(final String selectString) {
        // Opens the contact picker under FORWARD_REQUEST_CODE. It passes the conversation local
        // id, the message local id, the sub id as a string and the selected text; the result comes
        // back through onActivityResult.
        WwUtil.startActivityForResult(ShowBigTextActivity.this, FORWARD_REQUEST_CODE,
                ContactSelectRouter.getInstance().obtainSelectForMsgForward(ShowBigTextActivity.this,
                        1, mMessageId.getConversationLocalId(),
                        mMessageId.getLocalId(), String.valueOf(mMessageId.getSubId()), "", selectString,
                        new Intent(), 0, 0));
    }

    public final void handleForwardResult(final Intent resultData) {
        // If the picker yields no selection, nothing is forwarded.
        if (ContactSelectRouter.getInstance().getSelectedResultFromIntent(resultData) == null) {
            return;
        }

        final MessageItem msg = MessageItem.buildTemp(2,
                MessageManager2.encodeText(mSelectText));

        // The operation type defaults to 0 when the extra is missing. Values 0 and -1 go through
        // forwardMessages, and any other value goes through forwardToSelected; failure of either
        // shows a toast.
        int forwardOpType = resultData.getIntExtra("select_extra_key_forward_op_type", 0);

        if (forwardOpType == 0
                || forwardOpType == -1) {
            if (!MessageManager2.forwardMessages(ShowBigTextActivity.this, resultData,
                    WwUtil.toList(msg), false, -1)) {
                ToastUtil2.show(ResourceIds11.forward_failed);
            }
        } else {
            if (!MessageManager2.forwardToSelected(ShowBigTextActivity.this, resultData,
                    WwUtil.toList(msg), false)) {
                ToastUtil2.show(ResourceIds11.forward_failed);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only the forward request is dispatched here, whatever resultCode is.
        if (requestCode == FORWARD_REQUEST_CODE) {
            handleForwardResult(resultData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the contact picker also blocks root clicks
        // for 400 ms.
        mClickAllowedTimeMillis = SystemClock.uptimeMillis() + ACTIVITY_TRANSITION_ENTER_ANIM_TIMEOUT;
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }
}
