/*
 * Base for message rows that show an animated expression; subclasses supply the content view and
 * the row type. bindData sizes the content view from the picture's width and height through
 * adjustSize and applyDimensions, then passes on the EmojiInfo, with autoplay on when nothing is
 * left to download. A tap opens the expression preview, and a long press builds a floating menu of
 * download, favourite, forward, delete, multi-select and subclass entries. A download goes through
 * ExpressionManager with this row as the callback. Its answer arrives in onEmojiAddResult, or as
 * handler message 100 on failure, and both paths clear the loading state.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.controller.ExpressionPreviewAcitivty;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.ResourceIds11;
import unnamed.EmojiCallback;
import unnamed.ExpressionManager;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.Logger7;
import unnamed.FeatureFlags4;

public abstract class MessageListDynamicExpressionBaseItemView extends MessageListCommonItemView implements EmojiCallback, Handler.Callback {
	
	/**
	 * Null until setEmojiInfo runs; isDownloadable and startDownload dereference it, so they need
	 * a bound row.
	 */
	public EmojiInfo emojiInfo = null;
	public MessageListDynamicExpressionContentView contentView;
	public View highlightView = null;
	
	/**
	 * Pixel sizes read once, when the class loads; applyDimensions and scaleDownIfLarge compare
	 * raw picture sizes against them.
	 */
	public static final int smallMaxWidth = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_small_max_width);
	public static final int largeMaxWidth = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_large_max_width);
	public static final int smallMaxHeight = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_small_max_height);
	public static final int largeMaxHeight = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_large_max_height);
	public static final int scaleLimit = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_scale_limit);
	public static final int minSize = WwUtil.getDimensionPixelSize(DimenRes2.message_list_pic_item_min_size);
	
	public MessageListDynamicExpressionBaseItemView(Context context) {
		super(context);
	}

	/** The server time up to which rows play their expression: no limit is set, so they always play. */
	public static final long playTimeLimit = Long.MAX_VALUE;

	/** An expression plays by itself once it is usable here (nothing left to download). */
	public boolean isAutoPlayEnabled() {
		return !needsDownload();
	}

	/** The debug menu's "copy id": the message's server id goes to the clipboard. */
	public void copyMessageId() {
		WwUtil.copyToClipboard("message_id", String.valueOf(getMessageItem().getRemoteId()));
	}
	
	/**
	 * By default the picture's size is kept as given, and bindData passes the result to
	 * applyDimensions.
	 */
	public Point adjustSize(Point res) {
		return res;
	}
	
	@Override
	public void onInit(Context context, AttributeSet atts) {
		super.onInit(context, atts);
	}
    
	@Override
	public void initListeners() {
		super.initListeners();
		// The row itself handles both click and long click on its content view.
		getContentView().setOnClickListener(this);
		getContentView().setOnLongClickListener(this);
	}
	
	@Override
	public View getBubbleView() {
		return this.contentView;
	}
	
	@Override
	public void onContentClick() {
        // A visible fallback swallows the tap; otherwise the preview opens only when the file
        // state allows a download.
        if (getContentView().isFallbackVisible()) {
            return;
        }
		if (isDownloadable()) {
			openPreview(getContext(), null, getMessageItem());
		}
	}
	
	public void setEmojiInfo(EmojiInfo emojiInfo) {
		// emojiInfo must not be null, because it is logged through toString before it is stored.
		Logger7.debug("MessageListDynamicExpressionBaseItemView", "setEmojiInfo", emojiInfo.toString());
		this.emojiInfo = emojiInfo;
		// The field is set first because isAutoPlayEnabled reads it through needsDownload.
		getContentView().setEmojiInfo(this.emojiInfo, isAutoPlayEnabled());
	}

	@Override
	public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
		super.bindData(conversationItem, messageItem);
		// The size is set first and the emoji second, so the content view is already sized when it
		// receives the expression.
		Point scaledSize = new Point(messageItem.getPicWidth(), messageItem.getPicHeight());
		scaledSize = adjustSize(scaledSize);
		applyDimensions(getContentView(), scaledSize.x, scaledSize.y);
		setEmojiInfo(messageItem.getEmojiInfo());
	}
	
	@Override
	public void setTime(long time, long maxTime) {
		super.setTime(time, maxTime);
		// Example: any maxTime below Long.MAX_VALUE keeps the expression playing; only a maxTime
		// equal to Long.MAX_VALUE stops it.
		getContentView().setPlaying(maxTime < playTimeLimit);
	}
	
	/**
	 * The view plays while time is below maxTime; a null view is ignored.
	 */
	public static void updatePlaying(MessageListDynamicExpressionContentView view, long time, long maxTime) {
		if (view != null) {
			view.setPlaying(time < maxTime);
		}
	}

	@Override
	public View getHighlightView() {
		// The view is looked up once and cached, so the clip type is set only on that first
		// lookup.
		if (highlightView == null) {
			View view = ViewUtil.findNestedView(this, ViewIds4.message_content_layout, ViewIds4.highlight_view);
			highlightView = view;
			if (view instanceof ViewGroupLayoutHelper.Clippable) {
				((ViewGroupLayoutHelper.Clippable) view).setClipType(1, false);
			}
		}
		return highlightView;
	}
	
	@Override
	public boolean onLongClick(View v) {
		// Returning false when the row is not downloadable or shows its fallback leaves the long
		// press unconsumed.
		if (isDownloadable() && !getContentView().isFallbackVisible()) {
			// Only the content view gets this class's menu; any other view gets the base handling.
			if (v.getId() == MessageListBaseItemView.ItemRes.contentViewId) {
				showLongClickMenu();
			} else {
				return super.onLongClick(v);
			}
			return true;
		} else {
			return false;
		}
	}
	
	public final boolean needsDownload() {
		ConversationItem conv = getConversationItem();
		// A missing conversation counts as unrestricted.
		boolean restricted = conv == null ? false : conv.isDownloadRestricted();
		// Example: in a restricted conversation this is false even when the emoji is not usable;
		// unrestricted and not usable gives true.
		return !restricted && !ExpressionManager.getInstance().isEmojiUsable(this.emojiInfo);
	}

	/**
	 * When either side exceeds the small limits, both sides are halved with rounding, so 301
	 * becomes 151; the given point is changed in place and returned.
	 */
	public final Point scaleDownIfLarge(Point point) {
		int x = point.x;
		if (x > smallMaxWidth || point.y > smallMaxHeight) {
			point.x = Math.round(x / 2.0f);
			point.y = Math.round(point.y / 2.0f);
		}
		return point;
	}
	
	@Override
	public void showLongClickMenu() {
		super.showLongClickMenu();
		// Menu order: download, favourites, leading hooks, middle hooks, forward (always present),
		// delete, multi-select, trailing hooks, then the debug copy-id entry.
		BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();

		if (needsDownload()) {
			itemList.addItem(
					DrawableRes2.icon_common_alert_bubble_bottun_download,
					WwUtil.getString(ResourceIds11.common_btn_img_save_select_title_download),
					() -> this.startDownload()
			);
		}

		if (this.canCollect()) {
			itemList.addItem(
					DrawableRes2.icon_common_alert_bubble_bottun_9,
					WwUtil.getString(ResourceIds11.common_bubble_save_to_favors),
					new Runnable() {
						@Override
						public void run() {
							addToFavorites();
						}
					});
		}

		addLeadingMenuItems(itemList);

		addMiddleMenuItems(itemList);
		
		itemList.addItem(
				DrawableRes2.icon_common_alert_bubble_bubble_bottun_3,
                WwUtil.getString(ResourceIds11.common_bubble_forward),
				new Runnable() {
					@Override
					public void run() {
						forward();
					}
				});

		if (this.canDelete() == true) {
			itemList.addItem(
					DrawableRes2.icon_common_alert_bubble_bottun_6,
                    WwUtil.getString(ResourceIds11.detail_msg_label_delete_title),
					new Runnable() {
						@Override
						public void run() {
							onDeleteMenuClicked();
						}
					});
		}

		if (this.canMultiSelect()) {
			itemList.addItem(
					DrawableRes2.icon_common_alert_bubble_3,
                    WwUtil.getString(ResourceIds11.employee_permission_group_permission_setting_multi_select),
					new Runnable() {
						@Override
						public void run() {
							onMultiSelectMenuClicked();
						}
					});
		}

		addTrailingMenuItems(itemList);

		// The copy-id entry appears in debug builds, or when the debug-tools flag is on.
		if (WwUtil.DEBUG || FeatureFlags4.debugToolsEnabled.get().booleanValue()) {
			itemList.addTextItem(WwUtil.getString(ResourceIds11.message_list_alert_bubble_copy_id), this::copyMessageId);
		}

		showFloatMenuItems(getContentView(), itemList);
	}

	@Override
	public void onEmojiAddResult(boolean okay, int errorCode, EmojiInfo updated) {
		// Loading ends on both outcomes; on success the event center is also told that the
		// expressions changed.
		setLoading(false);
		if (okay) {
			ToastUtil2.showSuccess(ResourceIds11.resultMessageExpressionSuccess);
			WwUtil.getEventCenter().notifyEvent("event_topic_expression_update", 100, 0, 0, null);
		} else {
			ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds11.message_details_pic_save_failed), DrawableRes2.toast_icon_error);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
			// Message 100 is handled as a failed add: loading ends and the same failure toast
			// shows. Any other message goes to the base class.
			case 100:
				setLoading(false);
        		ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds11.message_details_pic_save_failed), DrawableRes2.toast_icon_error);
        		handled = true;
				break;
		}
		return handled || super.handleMessage(msg);
	}
	
	private void startDownload() {
		// The context must be an Activity for these casts. Both checks must pass before loading
		// starts and the add request goes out with this row as the callback.
		if (ExpressionManager.checkCanAddExpression((Activity) getContext())
				&& ExpressionManager.canSendExpression((Activity) getContext(), emojiInfo.getSize())) {
			setLoading(true);
			ExpressionManager.getInstance().addDynamicExpression(this.emojiInfo, this);
		}
	}
	
	public boolean isDownloadable() {
		final int fileState = this.emojiInfo.getFileState();
		// The file state alone decides this, through MessageItem.enableDownload.
		return MessageItem.enableDownload(fileState);
	}
	
	public static Point applyDimensions(View view, int width, int height) {
		Logger7.log(4, "MessageListDynamicExpressionBaseItemView", "setDimensions: " + width + ", " + height);
		Point res = new Point(width, height);	// Invalid sizes are returned unchanged
		// Example: 100x80, within the small limits and above minSize, returns (100, 80) and sizes
		// the view to 150x120 px at density 3. A zero or negative side leaves the view unresized.
		if (width > 0 && height > 0) {
			boolean isSmall = width <= smallMaxWidth && height <= smallMaxHeight;
			// Larger pictures are scaled through ImageUtils.calcScaledSize with scaleLimit, and
			// each side is then raised to at least minSize.
			Point thumbnailDimensions =
					isSmall ? new Point(width, height) : ImageUtils.calcScaledSize(width, height, scaleLimit, true);
			res.x = Math.max(thumbnailDimensions.x, minSize);
			res.y = Math.max(thumbnailDimensions.y, minSize);
			ViewUtil.setSize(view, Math.round(res.x / 2.0f * WwUtil.getDensity()),
					Math.round(res.y / 2.0f * WwUtil.getDensity()));
		}
		return res;
	}
	
	public static void openPreview(Context context, Class<? extends ExpressionPreviewAcitivty> activity,
																 MessageItem entry) {
		// A null context or item logs a line and opens nothing.
		if (context == null || entry == null) {
			Logger7.verbose("MessageListDynamicExpressionBaseItemView", "preview messageItem", entry);
			return;
		}
		// The preview finds the message by its local id, sub id and conversation id.
		MessageID id = new MessageID(entry.getLocalId(), entry.getSubId());
		id.setConversationLocalId(entry.getConversationId());
		ExpressionPreviewAcitivty.start(context, entry.getEmojiInfo(), id);
	}

	/** The event center's event in its new form, one ItemHolder; nothing registers the rows for a topic, so nothing by default. */
	public void onTPFEvent(unnamed.ItemHolder event) {
	}

	/**
	 * Subclasses supply the concrete content view. Most of this class reaches it through this
	 * call, while getBubbleView returns the contentView field.
	 */
	public abstract MessageListDynamicExpressionContentView getContentView();

	@Override
	public abstract int getType();
}
