/*
 * Shows one reply to a post as a row with avatar, name line, content, time, an action button and a
 * status text, and forwards taps to a `ReplyListHelper.OnReplyItemClickListener`. The constructor
 * inflates the layout, looks up the child views, styles the content view, creates the border
 * drawer and wires click handlers, in that order, because the later steps use the fields
 * `findViews` sets. `bindItem` stores the reply and position that every click handler reads, fills
 * the views and asks for the sender and reply-to users asynchronously. Those results redraw the
 * name line only if this view still shows the same reply. Status text comes from
 * `UserStatusManager` through one listener per view, filtered by sender id.
 */
package com.tencent.wework.colleague.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.BorderConfigurable;
import unnamed.BorderDrawer;
import unnamed.ColleagueColors;
import unnamed.ColleagueDimens;
import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueIds;
import unnamed.ColleagueLayouts;
import unnamed.ColorClickableSpan;
import unnamed.ColorCompat;
import unnamed.LinkMovementHelper;
import unnamed.PostConverter;
import unnamed.ReplyItem;
import unnamed.ReplyListHelper;
import unnamed.ResultCallback13;
import unnamed.UserStatusManager;
import unnamed.ViewUtil;
import unnamed.ViewUtils;

/**
 * 评论
 */
public class ReplyItemView extends FrameLayout implements BorderConfigurable {

    public PhotoImageView avatarView;
    public ConfigurableTextView nameView;
    public MessageItemTextView contentView;
    public ConfigurableTextView timeView;
    public ConfigurableTextView actionView;
    public ConfigurableTextView statusView;

    /**
     * Paints the border in `onDraw`. Both `BorderConfigurable` setters change it and then call
     * `invalidate`, so the new offset or config is drawn on the next pass.
     */
    public BorderDrawer borderHelper;
    public ReplyListHelper.OnReplyItemClickListener listener;
    /**
     * Set by `bindItem` and read only when a click happens, so a recycled row reports the reply it
     * shows now rather than the one it showed when the handlers were attached.
     */
    public ReplyItem reply;
    public int position = 0;

    public ReplyItemView(Context context) {
        this(context, null);
    }

    public ReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ColleagueLayouts.reply_item_view, this);
        // `FrameLayout` skips `onDraw` by default; without this call `borderHelper` would never
        // paint.
        setWillNotDraw(false);
        findViews();
        setupContentView(context);
        borderHelper = new BorderDrawer(context);

        bindClickListeners();
    }

    @Override
    public void setBorderOffset(int x, int y) {
        borderHelper.setOffset(x, y);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children are drawn after `onDraw`, so the border sits beneath the avatar, text and
        // buttons.
        borderHelper.draw(canvas, getWidth(), getHeight());
    }

    @Override
    public void setBorderConfig(int strokeWidth, int strokeColor, int fillColor, int cornerRadius, boolean containPaddingHorizontal, boolean containPaddingVertical) {
        borderHelper.setConfig(strokeWidth, strokeColor, fillColor, cornerRadius, containPaddingHorizontal, containPaddingVertical);
        invalidate();
    }

    public final void bindClickListeners() {
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(reply);
                }
            }
        });
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(reply);
                }
            }
        });
        // The long press is consumed only when a listener exists; returning false otherwise leaves
        // the event unhandled for the platform.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(reply);
                    return true;
                }
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click is forwarded only when the direct parent is a `ListView`, because
                // `onItemClick` takes that list; in any other parent the click is dropped.
                if (listener != null && getParent() != null && getParent() instanceof ListView) {
                    listener.onItemClick((ListView) getParent(), v, reply, position);
                }
            }
        });
    }

    /**
     * Builds "sender[owner label] reply target[owner label]" with two clickable spans. Example:
     * sender A and reply-to B, where B owns the post: the first span covers "A", the separator "
     * reply " stays outside both spans, and the second span covers "B" plus the label.
     */
    public final SpannableStringBuilder buildSpannableText(final ReplyItem reply, final ColleagueBbsProtocol.BBSUserInfo postOwner) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder(reply.getSenderName());
        int color = ColorCompat.getColor(getContext(), ColleagueColors.reply_name);
        final String myname = getResources().getString(ColleagueEmptyIcons.post_owner_label);

        if (reply.isSenderPostOwner(postOwner)) {
            ssb.append(myname);
        }
        // `SPAN_INCLUSIVE_EXCLUSIVE` leaves text appended at the span's end outside it. That is
        // why the separator appended next does not become part of the sender span.
        ssb.setSpan(new ColorClickableSpan(color, color, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (listener != null) {
                    listener.onSenderNameClick(reply);
                }
            }
        }, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (reply.hasReplyTo()) {
            ssb.append(" " + WwUtil.getString(ColleagueEmptyIcons.reply) + " ");
            // `pos` marks where the reply-to name starts, just after the separator, so the second
            // span covers only the name and its label.
            int pos = ssb.length();
            ssb.append(reply.getReplyToName());
            if (reply.isReplyToPostOwner(postOwner)) {
                ssb.append(myname);
            }
            ssb.setSpan(new ColorClickableSpan(color, color, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    if (listener != null) {
                        listener.onReplyToNameClick(reply);
                    }
                }
            }, pos, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public final void findViews() {
        avatarView = (PhotoImageView) findViewById(ColleagueIds.reply_avatar);
        nameView = (ConfigurableTextView) findViewById(ColleagueIds.reply_name);

        ViewGroup contentContainer = (ViewGroup) findViewById(ColleagueIds.reply_content_container);
        contentView = (MessageItemTextView) findViewById(ColleagueIds.reply_content);
        // Adds the dimension as extra pixels between lines, with a multiplier of 1. The text size
        // below is fixed at 15sp whatever the layout file says.
        contentView.setLineSpacing(getResources().getDimensionPixelSize(ColleagueDimens.reply_content_line_spacing), 1);
        contentView.setTextColor(getResources().getColor(ColleagueColors.reply_content_text));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        timeView = (ConfigurableTextView) findViewById(ColleagueIds.reply_time);
        actionView = (ConfigurableTextView) findViewById(ColleagueIds.reply_action);

        statusView = (ConfigurableTextView) findViewById(ColleagueIds.reply_status);
    }

    public final void setupContentView(Context context) {
        // `nameView` needs a link movement method for the `ColorClickableSpan` taps built in
        // `buildSpannableText` to reach their handlers.
        nameView.setMovementMethod(LinkMovementHelper.getInstance());
        RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // On pre-Lollipop the content gets a negative bottom margin equal to the line-spacing
        // dimension (a 4px spacing gives -4px). Otherwise the margin is 0.
        int paddingBottom = ViewUtils.isPreLollipop() ? 0 - getResources().getDimensionPixelSize(ColleagueDimens.reply_content_line_spacing) : 0;
        contentView.setLinkColor(ColorCompat.getColor(context, ColleagueColors.link_normal),
                ColorCompat.getColor(context, ColleagueColors.link_pressed));
        contentView.setNeedForceEventToParent(true);
        contentViewLayoutParams.bottomMargin = paddingBottom;
        contentView.setLayoutParams(contentViewLayoutParams);
        contentView.setAutoLinkMaskCompat(Linkify.WEB_URLS);
    }

    /**
     * One listener per view, registered in `updateStatus`. Updates for any user other than the
     * current reply's sender are ignored. Empty text hides `statusView`; anything else shows it
     * with that text.
     */
    public UserStatusManager.StatusListener updateListener = new UserStatusManager.StatusListener() {
        @Override
        public void onStatus(long userId, String text) {
            if (reply.getSenderId() != userId) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                ViewUtil.setGone(statusView);
            } else {
                ViewUtil.setVisible(statusView);
                statusView.setText(text);
            }
        }
    };

    public void bindItem(final ColleagueBbsProtocol.PostCompleteInfo info, final ReplyItem item, final int position, final ColleagueBbsProtocol.BBSUserInfo userInfo) {
        // Both fields are assigned before the null check, so after a null item the click handlers
        // pass null and the position given.
        this.reply = item;
        this.position = position;

        if (item == null) {
            return;
        }

        avatarView.setContact(item.getSenderContact());
        nameView.setText(buildSpannableText(item, userInfo));
        if (!item.isAnonymous()) {
            avatarView.setDefaultClickedMask(true);
            // The sender loads asynchronously. The view may be rebound to another reply before the
            // callback runs, so the name and avatar refresh only if `reply` is still this item and
            // the user id matches the sender.
            item.loadSender(new ResultCallback13<User>() {
                @Override
                public void call(User user) {
                    if (user == null) {
                        return;
                    }
                    if (reply == item && user.getRemoteId() == item.getSenderId()) {
                        nameView.setText(buildSpannableText(item, userInfo));
                        avatarView.setContact(item.getSenderContact());
                    }
                }
            });
        } else {
            avatarView.setDefaultClickedMask(false);
        }

        // Requested for every reply. The same identity check drops results that arrive after the
        // view was rebound or that belong to a different user.
        item.loadReplyTo(new ResultCallback13<User>() {

            @Override
            public void call(User user) {
                if (user == null) {
                    return;
                }
                if (reply == item && user.getRemoteId() == item.getReplyToId()) {
                    nameView.setText(buildSpannableText(item, userInfo));
                }
            }
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder(item.data.content);
        // Expression markup is formatted into `ssb` in place before it is shown, so this call has
        // to come before `setText`.
        IMsg.get().formatExpressionText(ssb, contentView);
        contentView.setText(ssb);

        // The time is formatted with a string resource, then the reply's time suffix is appended.
        String timeStr = WwUtil.formatString(ColleagueEmptyIcons.reply_time_format, item.getTime()) + item.getTimeSuffix();
        timeView.setText(timeStr);
        actionView.setVisibility(PostConverter.canShowAction(info, item) ? View.VISIBLE : View.GONE);

        //刷新状态
        updateStatus(item);
    }

    /**
     * Anonymous replies hide the status text. Other replies register `updateListener` for the
     * sender's id, and results arrive through `onStatus`.
     */
    public final void updateStatus(ReplyItem item) {
        if (item.isAnonymous()) {
            ViewUtil.setGone(statusView);
        } else {
            UserStatusManager.getInstance().observe(item.getSenderId(), updateListener);
        }
    }

    public void setOnReplyItemClickListener(ReplyListHelper.OnReplyItemClickListener listener) {
        this.listener = listener;
    }

}
