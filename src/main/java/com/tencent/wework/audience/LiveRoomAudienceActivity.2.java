package com.tencent.wework.audience;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.pb.emoji.ui.EmojiInputLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.audience.views.LiveAudienceCommentEditor;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.trtc.widget.barrage.BarrageLayout;
import java.util.ArrayList;
import java.util.List;
import unnamed.ActivityListener;
import unnamed.AnimRes;
import unnamed.ChatShareLauncher;
import unnamed.ColorRes5;
import unnamed.DialogListItem;
import unnamed.HardwareDeviceHelper;
import unnamed.LinkMicApplyPopup;
import unnamed.LiveActionListener;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveAudienceEngine;
import unnamed.LiveNotifyListener;
import unnamed.LiveRoomListener;
import unnamed.LiveSessionListener;
import unnamed.LiveStateListener;
import unnamed.LiveStateUtil;
import unnamed.Logger2;
import unnamed.MessageManager;
import unnamed.SendOptions;
import unnamed.StringRes6;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.StateChangeListener, ITXLivePlayListener,
        TopBarView.OnButtonClickListener, LiveStateUtil.TimerListener, LiveSessionListener,
        LiveActionListener, ActivityListener.ActivityCallback, LiveNotifyListener {
    private BarrageLayout mBarrageLayout;
    private boolean isFirstCommentRequest = true;     //是否第一次请求评论列表

    private boolean mShowNormalKeyboard = false;

    private ImageView mCommentEntranceImg;

    private TextView mEtFake;

    private EditText mPostEntry;

    private EmojiInputLayout mEmojiInputRootView;

    private boolean mShowEmojiPanelKeyboard = false;

    private RelativeLayout mRoomCommentsClosedTips;
    private TextView mRoomCommentsClosedTipsInnerLabel;
    public TextView audienceSaleBubbleTipsTv;

    private LiveAudienceCommentEditor mCommentEditor;

    private List<String> mLocalAddedComments = new ArrayList<>();

    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    private boolean isSwipeToInvisible = false;
    private boolean isDisplayMyView = true;

    private boolean isMicEnable = true;

    private MessageItemTextView warningRuleTxt;

    private GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;

    private ViewGroup noPermLayout;

    private ViewGroup pauseLayout;

    private long currentShowCommodityId = 0L;

    private long mCommentStartSeq = 0L;

    /* 处理操作面板中被点击的菜单项 */
    private void handleMenuAction(Activity activity, Object[] items) {
        // items[0] must hold a boxed int. The passed activity is finished after any action,
        // including values that match no item.
        int buttonAction = (int) items[0];
        if (buttonAction == StringRes6.livingActionItem) {
            HardwareDeviceHelper.handleDeviceAction(this,
                                          LiveAudienceEngine.getInstance().getLivingId(),
                                          isLiveActive(),
                                          () -> {
                                          });
        } else if (buttonAction == StringRes6.sheetShareItem) {
            shareLiveRoom();
        } else if (buttonAction == StringRes6.complaintItem) {
            openComplaintPage();
        }
        activity.finish();
    }

    public LinkMicApplyPopup applyDialog;

    private boolean isHasBeenInvited = false;        //是否已经被邀请了

    private void dispatchLiveEvent(DialogListItem dialogListItem) {
        // A null item is ignored.
        if (dialogListItem == null) {
            return;
        }

        if (dialogListItem.titleResId == StringRes6.listShareItem) {
            shareLiveRoom();
        } else if (dialogListItem.titleResId == StringRes6.listSecondShareItem) {
            shareLiveRoom2();
        } else if (dialogListItem.titleResId == StringRes6.complaintItem) {
            openComplaintPage();
        }
    }

    private void onToggleMyViewClick(View view) {
        isDisplayMyView = !isDisplayMyView;
        // Needs applyDialog to be set, because the icon follows the flag after it is flipped.
        setViewBackground(isDisplayMyView, this.applyDialog.getOpenMyIcon());
    }

    private void onLivingInfoClick(View view) {
        LiveAppointmentUtil.instance.jumpToLiveRoomH5(this, mGetNativeLivingUrlRsp.info.livingId);
    }

    public static boolean isAutoRotateEnabled(Context context) {
        int ret = 0;
        try {
            ret = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Only a setting value of 1 counts as enabled. A missing setting leaves ret at 0 and gives
        // false.
        return ret == 1;
    }

    private void onExitDialogClick(boolean _shouldFinished, DialogInterface dialog, int which) {
        // Buttons other than positive leave the dialog open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (_shouldFinished) {
                finish();
            } else {
                dialog.dismiss();
            }
        }
    }

    private int lastDelay = 5;

    private void onSmallClassAskOpenMic(boolean isOpenCamera, boolean micEnabled, int code, int errorCode,
                                        String errStr, GroupliveCgi.AskMICRsp response) {
        Logger2.debug("LiveRoomAudienceActivity", "smallClassAskOpenMic: ", code, errorCode, errStr, response);
        // The mic link is requested only on success with micStatus 5. Other statuses do nothing,
        // and on failure a toast appears only if errStr has text.
        if (code == 0) {
            if (response != null && response.micStatus == 5) {
                requestLinkMic(isOpenCamera, micEnabled);
            }
        } else if (!TextUtils.isEmpty(errStr)) {
            ToastUtil2.show(errStr, 0);
        }
    }

    private void onCommentBarRefresh() {
        turnOnMic();
    }

    /**
     * 根据房间状态设置评论输入框的文字和提示
     */
    public void refreshInputHints() {
        // If any of the three views is missing, no hint is changed.
        if (mEtFake == null || mPostEntry == null || mCommentEditor == null) {
            return;
        }

        // All four inputs get the same string. The fake entry also receives it as text, not just
        // as a hint.
        if (HardwareDeviceHelper.isDeviceSupported(LiveAudienceEngine.getInstance().getRoomState())) {
            mEtFake.setText(WwUtil.getString(StringRes6.commentInputHint));
            mEtFake.setHint(WwUtil.getString(StringRes6.commentInputHint));
            mPostEntry.setHint(WwUtil.getString(StringRes6.commentInputHint));
            mCommentEditor.getEditor().setHint(WwUtil.getString(StringRes6.commentInputHint));
        } else {
            mEtFake.setText(getPauseHintText());
            mEtFake.setHint(getPauseHintText());
            mPostEntry.setHint(getPauseHintText());
            mCommentEditor.getEditor().setHint(getPauseHintText());
        }
    }

    @Override
    public void onUserEnter(String fromRoomId) {
        Logger2.debug("LiveRoomAudienceActivity", "onUserEnter: " + fromRoomId);
    }

    /**
     * 在底图副本上依次绘制描述、标题和资源图片
     */
    public Bitmap drawShareImage(Bitmap bitmap, String title, String message, int resImageResId) {
        // Canvas needs a mutable bitmap, so drawing happens on an ARGB_8888 copy and the caller's
        // bitmap is left unchanged.
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas;
        int mBitmapWidth = b.getWidth();
        int mBitmapHeight = b.getHeight();
        int marginLeft = WwUtil.dip2px(50);
        int batarLeft = WwUtil.dip2px(15);
        // Text wraps 50dp in from each edge. Example: a 1080 px bitmap at density 3 gives 1080 - 2
        // * 150 = 780 px.
        int width = mBitmapWidth - marginLeft * 2;

        Logger2.debug("LiveRoomAudienceActivity", "bitmap: bw" + mBitmapWidth + "bh" + mBitmapHeight);

        int titleTop = WwUtil.dip2px(45);
        int desTop = WwUtil.dip2px(6);
        int bottomTop = WwUtil.dip2px(8);

        canvas = new Canvas(b);
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG
                                                    | TextPaint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(WwUtil.getColor(ColorRes5.shareSubTextColor));
        textPaint.setTextSize(WwUtil.sp2px(12));
        // Translations add up. The 12sp message starts at (15dp, 45dp), the 20sp title sits 6dp
        // below it, and the image sits 8dp below the title, all at the same 15dp left offset.
        canvas.translate(batarLeft, titleTop);
        StaticLayout messageLayout = new StaticLayout(message, 0,
                                                    message.length(), textPaint, width,
                                                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0F, false,
                                                    TextUtils.TruncateAt.END, width);
        messageLayout.draw(canvas);
        int messageHeight = messageLayout.getHeight();

        textPaint.setTextSize(WwUtil.sp2px(20));
        textPaint.setColor(WwUtil.getColor(ColorRes5.shareTitleColor));
        canvas.translate(0, messageHeight + desTop);

        StaticLayout titleLayout = new StaticLayout(title, 0, title.length(),
                                                  textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                                                  0F, false, TextUtils.TruncateAt.END, width);
        titleLayout.draw(canvas);
        int titleHeight = titleLayout.getHeight();

        canvas.translate(0, titleHeight + bottomTop);

        Bitmap ab = BitmapFactory.decodeResource(WwUtil.getResources(),
                                                 resImageResId);

        // Source and destination rects are equal, so the image is drawn at its natural pixel size
        // with no scaling.
        Rect src = new Rect(0, 0, ab.getWidth(), ab.getHeight());
        Rect dst = new Rect(0, 0, ab.getWidth(), ab.getHeight());
        canvas.drawBitmap(ab, src, dst, textPaint);

        canvas.save();
        canvas.restore();
        return b;
    }

    private boolean isCommentRequesting = false;

    public final void requestCommentList2() {

        long livingId = LiveAudienceEngine.getInstance().getLivingId();
        Logger2.info("LiveRoomAudienceActivity", "requestCommentList()",
                  livingId, mCommentStartSeq, isCommentRequesting);

        // Only one comment fetch runs at a time. The flag is cleared only on a failed or empty
        // response, or on a page without more data; while pages remain it stays set, so direct
        // calls return here.
        if (isCommentRequesting) return;

        isCommentRequesting = true;

        GroupliveCgi.GetCommentListReq req = new GroupliveCgi.GetCommentListReq();
        req.startSeq = mCommentStartSeq;
        req.livingId = livingId;
        req.isVisitor = true;
        req.groupId = mGetNativeLivingUrlRsp.info.groupId;

        GroupLiveService.getGroupLiveService().GetComments(req, new GroupLiveService.IGetCommentListRspCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, GroupliveCgi.GetCommentListRsp rsp) {
                Logger2.info("LiveRoomAudienceActivity", "requestCommentList()->GetComments()->onResult:",
                          errorCode, errMsg, rsp == null ? "null" : WwUtil.getArrayLength(rsp.comments));
                // A failure clears the flag so a later call can try again.
                if (errorCode != 0 || rsp == null) {
                    isCommentRequesting = false;
                    return;
                }

                // The cursor advances only after a successful response, so a failed request
                // retries from the same seq.
                mCommentStartSeq = rsp.maxTravelSeq;
                // With two or fewer barrages on screen the list is replaced and scrolled to the
                // end. Otherwise new comments are appended. isFirstCommentRequest is cleared only
                // on the replace path.
                if (mBarrageLayout.getDisplayBarrageCount() <= 2) {
                    isFirstCommentRequest = false;
                    mBarrageLayout.setCommentData(filterLocalComments(rsp.comments));
                    mBarrageLayout.setScrollToLast();
                } else {
                    mBarrageLayout.onNewComments(filterLocalComments(rsp.comments));
                }

                // Bubbles are considered only when commerce is enabled and the page has at least
                // one comment.
                if (WwUtil.getArrayLength(rsp.comments) > 0 && LiveAudienceEngine.getInstance().isCommerceEnabled()) {
                    GroupliveCgi.LivingComment topComment = null;
                    long localSeq = LiveAudienceEngine.getInstance().getLastBubbleSeq();
                    boolean isHasProduct = false;
                    // 取比上次展示更新的最后一条类型为 1、2、3 的评论
                    for (GroupliveCgi.LivingComment c : rsp.comments) {
                        if (c.seq > localSeq
                                && (c.commentType == 3 || c.commentType == 2 || c.commentType == 1)) {
                            if (c.commentType == 3 || c.commentType == 2) {
                                isHasProduct = true;
                            }
                            topComment = c;
                        }
                    }
                    if (topComment != null) {
                        // Cancelling the pending 104 message before rescheduling keeps only one
                        // timer alive. Each new bubble restarts the two-second window instead of
                        // being cut short by an earlier one.
                        mHandler.removeMessages(104);
                        if (topComment.commentType == 1) {
                            String name = StringUtils3.bytesToUtf8String(topComment.name);
                            try {
                                StringUtils3.truncateToGbkBytes(StringUtils3.bytesToUtf8String(topComment.name),
                                                                       10,
                                                                       StringRes6.ellipsis);
                            } catch (Exception e) {
                                name = StringUtils3.bytesToUtf8String(topComment.name);
                            }
                            audienceSaleBubbleTipsTv.setText(WwUtil.getFormatString(StringRes6.buyerBubbleText, name));
                        } else if (topComment.commentType == 2) {
                            audienceSaleBubbleTipsTv.setText(StringUtils3.bytesToUtf8String(topComment.comment));
                        } else if (topComment.commentType == 3) {
                            audienceSaleBubbleTipsTv.setText(StringUtils3.bytesToUtf8String(topComment.comment));
                        }
                        audienceSaleBubbleTipsTv.setVisibility(View.VISIBLE);
                        Animation shakeAnimation = AnimationUtils.loadAnimation(LiveRoomAudienceActivity.this, AnimRes.shake);
                        audienceSaleBubbleTipsTv.startAnimation(shakeAnimation);
                        // The shown seq becomes the new floor, so later pages never show the same
                        // comment's bubble twice.
                        LiveAudienceEngine.getInstance().setLastBubbleSeq(topComment.seq);
                        mHandler.sendEmptyMessageDelayed(104, 2 * 1000);
                        if (isHasProduct) {
                            WwUtil.getEventCenter().publish("event_topic_sales_product_clicked",
                                                             0,
                                                             0,
                                                             0,
                                                             null);
                        }
                    }
                }
                // The flag stays set while more pages are pending, and the next fetch is queued
                // 200 ms later.
                if (rsp.hasMore) {
                    // 还有更多评论, 稍后继续拉取
                    mHandler.sendEmptyMessageDelayed(102, 200);
                } else {
                    isCommentRequesting = false;
                }
            }
        });
    }

    private void forwardMessageWithLink(long selectedContactId, IMsgItem selectedMsg, IContactItem contactItem, SendOptions sendOptions, int selectAction, String shareLinkMsg) {
        // Link messages are attached before forwarding so the forwarded item carries them.
        selectedMsg.setLinkMessages(buildLinkMessage(shareLinkMsg, selectedContactId));
        showShareSuccessToast();
        MessageManager.getInstance().forwardMessage(this, contactItem.getItemId(), selectedMsg, -1L, sendOptions, null);
    }

    private void shareToChat() {
        ChatShareLauncher.launch(this);
    }

    private void onConfirmDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requestMic(true, false);
        }
        // The dialog closes for every button. Only the positive one requests the mic.
        dialog.dismiss();
    }
}
