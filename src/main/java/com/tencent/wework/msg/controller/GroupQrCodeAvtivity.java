/*
 * Shows a group conversation's QR code and lets the user save it to the album, forward it to
 * chats, or share it to WeChat. onCreate resolves the conversation from the intent extras, binds
 * its name and avatars, and asks the conversation service for the QR bytes. The activity is its
 * own callback, so the result arrives in onResult, which decodes the image and calls refreshView
 * to choose between a status message and the validity and hint texts. Conversation-update events
 * re-run refreshView and can retry a failed request once. Every menu action first goes through
 * ensureSnapshotThen, which renders the container view to a JPEG, keeps its path in savePath, and
 * then runs the chosen action.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.GetConversationQRCodeCallback;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.ContactSelectRouter;
import unnamed.CollectionForwardService;
import unnamed.DialogUtil;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.ImageUtils;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.MessageManager2;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.SendOptions;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.AppConfig;

public class GroupQrCodeAvtivity extends SuperActivity implements TopBarView.OnButtonClickListener, ICommonResultDataISBsCallback
{
	private static final String TAG = "GroupQrCodeAvtivity";
	
	/**
	 * Starts the screen from the application context with the conversation's remote id under
	 * "conv_id", which onCreate reads back with 0 as the default.
	 */
	public static void launchForConversation(long convId) {
		Intent intent = new Intent(WwUtil.appContext, GroupQrCodeAvtivity.class);
		intent.putExtra("conv_id", convId);
		WwUtil.startActivity(intent);
	}
	
   /**
    * Member count at or above this marks the group as large in onResult: 10 in debug builds, 500
    * otherwise; for external groups the QR image is then replaced.
    */
   public static int getOverPeopleThreshold() {
      return AppConfig.isDebug ? 10 : 500;
   }

	public ViewGroup mHeaderLayout;

	public View mContainerView;
	
	public View mRootLayout;
	
	public View mainView;

	public TopBarView topBarView;

	/**
	 * Topics registered in onCreate and unregistered in onRelease; onTPFEvent acts only on this
	 * one topic.
	 */
	private String[] TOPICS = new String[] { "event_topic_conversation_updata" };

	/**
	 * Code and message of the last QR request; a nonzero code makes refreshView show an error and
	 * allows one retry on a conversation update.
	 */
	private int mErrorCode = 0;
	private String mErrorMsg = "";

	public ConversationItem conversationItem;

	public long mConvId;

	/**
	 * One-shot retry of the QR request, bound to the conversation resolved in onCreate; onTPFEvent
	 * nulls it once it is scheduled, so it runs at most once.
	 */
	private Runnable mRefreshQRCodeRunnable;
	/**
	 * Set only when onCreate found no conversation and built an empty one so setup could continue;
	 * onResume then finishes the activity.
	 */
	private ConversationItem mMockConversationItem = null;
	
	/**
	 * Path of the JPEG snapshot of the container view; null until ensureSnapshotThen writes it,
	 * after which later actions reuse the same file.
	 */
	private String savePath = null;
	
	/**
	 * Applies defaultResId before the URL list, so the avatar view already has its fallback when
	 * the URLs are set.
	 */
	public final void bindMemberAvatars(View parentView, List<String> urls, int defaultResId) {
		MultiPhotoImageView headPhotoImageView = getAvatarImageView();
		headPhotoImageView.setDefaultAvataRes(defaultResId);
		ConversationEngine.getInstance().findItemByRemoteId(mConvId);
		headPhotoImageView.setUrlsCompact(urls);
	}

	/**
	 * Looks the loading view up once and caches it; the other getters below call findViewById on
	 * every use.
	 */
	public View getLoadingProgressView() {
		if (mLoadingProgressView == null) {
			mLoadingProgressView = findViewById(ViewIds4.loading_progress);
		}
		return mLoadingProgressView;
	}
	private View mLoadingProgressView;

	public CommonItemView getOptionItemView()
	{
		return (CommonItemView)findViewById(ViewIds4.option_item);
	}

	public MultiPhotoImageView getAvatarImageView() {
		return (MultiPhotoImageView)findViewById(ViewIds4.avatar_image);
	}
	
	public View getSpacerView() {
		return findViewById(ViewIds4.spacer_view);
	}

	public ImageView getQRCodeImageView()
	{
		return (ImageView)findViewById(ViewIds4.qrcode_image);
	}

	public TextView getNameTextView()
	{
		return (TextView)findViewById(ViewIds4.name_text);
	}

	public TextView getValidityTextView()
	{
		return (TextView)findViewById(ViewIds4.validity_text);
	}

	public TextView getStatusTextView()
	{
		return (TextView)findViewById(ViewIds4.status_text);
	}

	/**
	 * Edge length of the QR image: 209 dp converted to pixels, which onCreate applies to both
	 * width and height.
	 */
	public int getQRCodeSize() {
		return WwUtil.dip2px(209.0F);
	}
	
	public int getLayoutId(){
		return ResourceIds6.group_qrcode_header;
	}
	
	/**
	 * Adapts the two-argument service callback to the three-argument one; the message passed on is
	 * always the empty string.
	 */
	public void requestQRCode(Conversation conv, final ICommonResultDataISBsCallback callback) {
		ConversationEngine.getConversationService3().GetConversationQRCode(conv, new GetConversationQRCodeCallback() {
			
			@Override
			public void onResult(int errorCode, byte[] qrBytes) {

				callback.onResult(errorCode, "", qrBytes);
			}
		});
	}

	/**
	 * Handles the result of the contact picker opened by forwardQRCodeToConversation; only request
	 * code 0 with non-null data is processed. Items of type 1 are gathered into a User array for a
	 * new conversation, while items of type 3 get the snapshot image and the picker's text sent
	 * straight to their item id.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Logger7.d(TAG, "onActivityResult", requestCode, resultCode, data);

		if (data != null) {
			
			if (requestCode == 0) {
				
				IContactItem[] items = ContactSelectRouter.getService().getSelectedResultFromIntent(data);
				boolean result = false;
				SendOptions sendopts = new SendOptions(MessageManager2.parseRichFromIntent(data));
				
				User[] members = null;
				int userCount = 0;
				for (IContactItem item : items) {
					
					switch (item.getType()) {
					
						case 1:
							
							if (members == null) {
								
								// Sized for the case where every selected item is a user;
								// userCount counts filled slots, so trailing slots stay null when
								// other types are mixed in.
								members = new User[items.length];
							}
							
							members[userCount ++] = item.getUser();
							break;
						
						case 3:
							
							// The toast is shown whatever result code the send callback receives.
							MessageManager2.getInstance().sendImageWithCallback(
									item.getItemId(), this.savePath, 0,
									
									new ISendMessageCallback() {
										
										public void onResult(int result, Conversation conv, Message msg) {
											
											ToastUtil2.showWithDuration(WwUtil.getString(ResourceIds11.image_sent), 1000);
										}
										
										public void onProgress(Message msg, long loaded, long total) {
										}
									 });
							
							boolean back =
									
									MessageManager2.sendTextualMessage(item.getItemId(), sendopts.getText(), sendopts, null);
							
							result = back || result;
							break;
					}
				}
				
				if (members != null) {
					
					ConversationEngine.getInstance().createConversation(members, new ICommonConversationOperateCallback() {
						
						public void onResult(int errorCode, Conversation conversation, String description) {
							
							Logger7.v(TAG, "users create conv erro:", errorCode);
							
							// Codes 0 and 6 are both handled as success and the snapshot goes to
							// the returned conversation; any other code logs and shows the
							// creation-failed toast.
							if (errorCode == 0 || errorCode == 6) {

								if (conversation != null) {
									
									ConversationItem item = ConversationItem.fromConversation(conversation);
									
									MessageManager2.getInstance().sendImageToConversation(item, GroupQrCodeAvtivity.this.savePath);
									
									ToastUtil2.showDone(ResourceIds11.message_sent);
								}
							
							} else {
								
								Logger7.error(TAG, "new conv err " + errorCode);
								ToastUtil2.showResource(ResourceIds11.create_conversation_failed, 1);
							}
						}
					});
				}
			}
		}
	}

	public final TextView getHintTextView() {
		return (TextView)findViewById(ViewIds4.hint_text);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(ResourceIds6.group_qrcode_activity);

		// Lookup order: remote id from "conv_id", then the parcelable ConversationID under
		// "conv_id_2", whose conversation also replaces mConvId so later lookups by remote id find
		// it.
		mConvId = getIntent().getLongExtra("conv_id", 0L);
		ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);

		if (conv == null
				&& getIntent().hasExtra("conv_id_2")) {
			ConversationID convId = getIntent().getParcelableExtra("conv_id_2");
			if (convId != null) {
				conv = ConversationEngine.getInstance().findConversationItem2(convId);
				if (conv != null) {
					mConvId = conv.getRemoteId();
				}
			}
		}
		
		if (conv == null) {
			Logger3.error(TAG, "onCreate null");
			conv = new ConversationItem();
			this.mMockConversationItem = conv;
		}

		mRootLayout = findViewById(ViewIds4.root_layout);
		
		mContainerView = findViewById(ViewIds4.container_view);
		// getLayoutId chooses the header inflated into the stub, so a subclass can swap the header
		// by overriding it.
		mHeaderLayout = (ViewGroup)ViewUtil.findOrInflateWithLayout(this.mContainerView, ViewIds4.header_stub, ViewIds4.header_layout, getLayoutId());
		
		// 名称和头像
		String orgName = conv.getName();
		int defaultAvata = conv.getIconRes();
		List<String> url = conv.getAvatarUrls();
		
		getNameTextView().setText(orgName);
		
		bindMemberAvatars(this.mContainerView, url, defaultAvata);
		
		// Final copy of conv, because the anonymous Runnable can only capture effectively final
		// locals.
		final ConversationItem refreshConv = conv;
		this.mRefreshQRCodeRunnable = new Runnable() {

			@Override
			public void run() {

				requestQRCode(refreshConv.getConversation(), GroupQrCodeAvtivity.this);
			}
		};
		
		topBarView = (TopBarView)findViewById(ViewIds4.top_bar);
		topBarView.setButton(1, DrawableRes2.ic_back, null);
		topBarView.setButton(2, 0, ResourceIds11.group_qrcode_title);
		topBarView.setOnButtonClickedListener(this);

		ViewUtil.setSize(this.getQRCodeImageView(), getQRCodeSize(), getQRCodeSize());

		// This first refresh runs before any QR result, while mErrorCode is still 0.
		refreshView();
		
		// The spinner shown here is hidden at the start of onResult.
		ViewUtil.setVisible(this.getLoadingProgressView());
		
		requestQRCode(conv.getConversation(), this);
		
		WwUtil.getEventCenter().register(this, TOPICS);
		
		// Keeps the hint text under the validity text: after each layout of the validity view, the
		// hint's top margin becomes that view's bottom plus the spacer and container margins. For
		// example bottom 400 with margins 16 and 24 gives a hint margin of 440.
		this.getValidityTextView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
				
				int pad = ViewUtil.getMargin(getSpacerView(), 1)
						+ ViewUtil.getMargin(mContainerView, 1);
				
				ViewUtil.setMargins(getHintTextView(), -1, bottom + pad, -1, -1);
			}
			
		});
	}

	@Override
	public boolean isOrientationUser(){
		return true;
	}
	
	@Override
	public void onRelease()
	{
		WwUtil.getEventCenter().unregister(TOPICS, this);
	}

	/**
	 * Handles the QR result: hides the spinner, stores code and message for refreshView, and picks
	 * the image in order of precedence. Decoded bytes are shown, or the unavailable drawable when
	 * decoding yields null; external groups at the member threshold get the over-people drawable;
	 * and if refreshView leaves the status text visible, the unavailable drawable replaces both.
	 * Any throwable inside is logged and dropped.
	 */
	@Override
	public void onResult(int errorCode, String message, byte[] result) {

		Logger3.info(TAG, "GetConversationQRCode onResult", errorCode, message);
		
		ViewUtil.setGone(this.getLoadingProgressView());

		// Code 10506 additionally opens the token verification dialog; the rest of the handling
		// still runs.
		if (errorCode == 10506) {
			AccountProvider.getService().showTokenVerifyDialog_TokenVerifyJumper(this);
		}

		try {
			
			this.mErrorCode = errorCode;
			this.mErrorMsg = message;

			Bitmap bitmap = ImageUtils.decodeScaledByteArray(result, 290.0F, null);

			if (bitmap == null) {

				getQRCodeImageView().setImageResource(DrawableRes2.qrcode_unavailable);

			} else {

				getQRCodeImageView().setImageBitmap(bitmap);
			}

			SS.report(78502797, "gqr_create",  "1");

			final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(this.mConvId);

			if ((conv != null)
					&& (conv.getMemberCount() >= getOverPeopleThreshold())) {

				SS.report(78502797, "gqr_create_over_people",  "1");
				
				if (conv.isExternal()) {
					
					this.getQRCodeImageView().setImageResource(DrawableRes2.qrcode_over_people);
				}
			}

			// Must follow the assignments above so the status check below reflects the result just
			// received.
			refreshView();

			if (ViewUtil.isVisible(this.getStatusTextView())) {

				getQRCodeImageView().setImageResource(DrawableRes2.qrcode_unavailable);
			}


		} catch (Throwable t) {

			Logger3.error(TAG, "GetConversationQRCode", t);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.mMockConversationItem != null) {
			
			finish();
		}
	}

	@Override
	public void onTPFEvent(String t, int r, int w, int l, Object p) {
		
		if (TextUtils.equals(t, "event_topic_conversation_updata")) {

			this.refreshView();
			
			if ((r == 105)
					&& (mErrorCode != 0)
					&& (this.mRefreshQRCodeRunnable != null)) {
				
				ThreadUtil.runOnUiThreadDelayed(this.mRefreshQRCodeRunnable, 10l);
				this.mRefreshQRCodeRunnable = null;
			}
		}
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int button) {
		
		if (button == 1) {
			
			finish();
			
		} else if (button == 8) {
			
			doMore(view);
		}
	}

	/**
	 * Validity shown is the estimated server time (seconds, hence the factor 1000) plus one week.
	 * For server time 1,000,000 s this gives 1,000,000,000 + 604,800,000 ms, formatted with the
	 * date_format string.
	 */
	public String getValidUntilText() {
		
		final long serverTimeInMilliseconds = ConversationEngine.getEstimatedServerTime() * 1000L;
		final long now = serverTimeInMilliseconds;
		final long validUntil = now + DateUtils.WEEK_IN_MILLIS;
		final String dateFormat = WwUtil.getString(ResourceIds11.date_format);
		final CharSequence formated = DateFormat.format(dateFormat, validUntil);
		return WwUtil.formatString(ResourceIds11.valid_until, formated);
	}

	/**
	 * Returns empty here, so the error-hint branch of refreshView is skipped unless a subclass
	 * returns text.
	 */
	public CharSequence getErrorHint() {
		return "";
	}
	
	@Override
	public void refreshView()
	{
		final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);

		this.topBarView.setButton(8, DrawableRes2.ic_more, 0);
		this.topBarView.setButtonEnabled(8, false);
		
		// With no conversation found, only the more button is reset; the other views keep their
		// current state.
		if (conv == null) {
			
			return;
		}
		
		ViewUtil.setInvisible(this.getValidityTextView());
		ViewUtil.setInvisible(this.getHintTextView());
		
		if (ViewUtil.setVisibleOrGone(
				this.getStatusTextView(), conv.isDismissed())) {
			
			this.getStatusTextView().setText(GroupSettingEngine.getInstance().isWechatConversation() ?
					ResourceIds11.wechat_group_dismissed : ResourceIds11.group_dismissed);
			
		} else if (ViewUtil.setVisibleOrGone(
				this.getStatusTextView(),
				conv.isGroup()
						&& !conv.isSelfInGroup()
						&& !conv.isSelfPending())) {
			
			this.getStatusTextView().setText(GroupSettingEngine.getInstance().isWechatConversation() ?
					ResourceIds11.wechat_group_quit : ResourceIds11.group_quit);

		
		} else if (ViewUtil.setVisibleOrGone(this.getStatusTextView(), !TextUtils.isEmpty(this.getErrorHint()))) {
			
			this.getStatusTextView().setText(getErrorHint());
			
		} else if (this.mErrorCode != 0) {

			ViewUtil.setVisible(this.getStatusTextView());
			
			// A blank message falls back to the generic load-failed text, the usual case since
			// requestQRCode passes an empty message.
			if (!StringUtils3.isBlankString(this.mErrorMsg)) {
				
				this.getStatusTextView().setText(this.mErrorMsg);
			
			} else {
				
				this.getStatusTextView().setText(ResourceIds11.qrcode_load_failed);
			}
			
		} else {
			
			this.topBarView.setButtonEnabled(8, true);

			ViewUtil.setGone(this.getStatusTextView());
			ViewUtil.setVisible(this.getValidityTextView());
			ViewUtil.setVisible(this.getHintTextView());
			
			this.getValidityTextView().setText(getValidUntilText());
		}
	}

	private DropdownMenu mDropdownMenu;

	/**
	 * Builds the menu once and reuses it. Actions are chosen by item id, not position: 0 saves, 1
	 * forwards, 2 shares to WeChat, while the list shows forward, WeChat (left out when the config
	 * disables it), then save.
	 */
	public final void doMore(View anchor) {

		if (this.mDropdownMenu == null) {
			this.mDropdownMenu = new DropdownMenu(this, WwUtil.dip2px(169.0F));
			this.mDropdownMenu
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							switch ((int) id) {

							case 0:
								checkStoragePermissionAndSave();
								break;
							case 1:
								forwardQRCodeToConversation();
								break;
							case 2:
								shareQRCodeToWechat();
								break;
							}
						}
					});

			List<DropdownMenu.ItemData> data = new ArrayList<DropdownMenu.ItemData>();
			data.add(new DropdownMenu.ItemData(DrawableRes2.ic_forward, WwUtil
					.getString(ResourceIds11.forward_to_conversation), 1));

			if (!AppConfig.isWechatShareDisabled) {
				data.add(new DropdownMenu.ItemData(DrawableRes2.ic_wechat, WwUtil
						.getString(ResourceIds11.share_to_wechat), 2));
			}
			
			data.add(new DropdownMenu.ItemData(DrawableRes2.ic_save, WwUtil
					.getString(ResourceIds11.save_image), 0));
			this.mDropdownMenu.setData(data);
		}

		this.mDropdownMenu.show(anchor);
	}

	/**
	 * Reports the statistic, then once a snapshot exists opens the multi-select picker with a
	 * resource key carrying the snapshot path; the selection comes back through onActivityResult.
	 * If the file is missing, nothing happens.
	 */
	public final void forwardQRCodeToConversation() {
		
		StatisticsUtil.report(78502797, "gqr_to_msg", "1");
		
		ensureSnapshotThen(new Runnable() {
			
			@Override
			public void run() {

				if (FileUtil.fileExists(GroupQrCodeAvtivity.this.savePath)) {
					
					final Intent intent = new Intent();

					final ResourceBaseKey key = new com.tencent.wework.common.model.ResourceKey();
					
					key.mMessageType = 1;
					key.mPath = GroupQrCodeAvtivity.this.savePath;
					
					CollectionForwardService.getService().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(mConvId, intent);
					
					ContactSelectRouter.getService().openSelectForMsgForwardSurpportMulti(
							GroupQrCodeAvtivity.this,
							0,
							1,
							0,
							0,
							"",
							"",
							"",
							ContactSelectRouter.getService().fillForwardIntent(intent, key));
				}
			}
		});
	}
	
	/**
	 * When requestStoragePermission returns true the image is saved at once; otherwise the
	 * callback saves on grant or shows a denial toast.
	 */
	public final void checkStoragePermissionAndSave() {
		
		if (PermissionHelper.requestStoragePermission(this, new PermissionHelper.PermissionCallback2() {
			
			@Override
			public void call(boolean granted) {
				
				if (granted) {
					
					saveQRCodeToAlbum();
					
				} else {
					
					// Permission denied
					ToastUtil2.show(WwUtil.getString(ResourceIds11.storage_permission_denied), 1);
				}
			}
			
			
		})) {

			saveQRCodeToAlbum();
		}
	}
	
	/**
	 * Copies the cached snapshot to a new jpg album path and triggers a media scan so the gallery
	 * lists it; the cached file stays for reuse.
	 */
	public final void saveQRCodeToAlbum() {
		
		StatisticsUtil.report(78502797, "gqr_save_pic", "1");
		
		ensureSnapshotThen(new Runnable() {
			
			@Override
			public void run() {

				if (FileUtil.fileExists(GroupQrCodeAvtivity.this.savePath)) {
					
					String path = TakePhotoUtil.createAlbumFilePath("jpg");
					FileUtil.copyFile(GroupQrCodeAvtivity.this.savePath, path);
					TakePhotoUtil.notifyMediaScan(path, WwUtil.appContext);
					ToastUtil2.show(WwUtil.getString(ResourceIds11.save_success), 1);
				
				} else {
					
					ToastUtil2.show(WwUtil.getString(ResourceIds11.save_failed), 1);
				}
			}
		});
	}
	
	public final void shareQRCodeToWechat() {
		
		StatisticsUtil.report(78502797, "gqr_to_wx", "1");
		
		ensureSnapshotThen(new Runnable() {
			
			@Override
			public void run() {
				
				callShareSavedQRCodeToWechat();
			}
		});
	}
	
	/**
	 * Shares the snapshot file through the WeChat SDK. A missing file returns silently; a file
	 * above 10 * 1024 * 1024 = 10,485,760 bytes only shows an alert. onBeforeShare runs before the
	 * share, and onShareSucceeded runs only for errCode 0.
	 */
	public final void callShareSavedQRCodeToWechat() {
		
		if (!FileUtil.fileExists(savePath)) {
			
			return;
		}
		
		// 发送文件大小限制在10M以内
		if (FileUtil.getFileSize(this.savePath) > 10 * 1024 * 1024) {

			DialogUtil.showAlert(this,
					WwUtil.formatString(ResourceIds11.file_too_large, 10L),
					null,
					WwUtil.getString(ResourceIds11.ok),
					null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

			return;
		}

		this.onBeforeShare();
		
		WXSDKEngine.getInstance().shareFile(this,
				FileDownloadEngine.getLocalFilePath(this.savePath),
				"",
				"",
				false,
				new WXSDKEngine.WxSdkRespCallback() {

					@Override
					public void onWxSdkRespCallback(int errCode, String errMsg) {

						if (errCode == 0) {

							onShareSucceeded();
						}
					}
				});
	}
	
	/**
	 * Called with true just before the drawing cache is read and false right after; empty here.
	 */
	public void setSnapshotMode(boolean flag) {
	}
	
	public void onBeforeShare(){
	}
	
	public void onShareSucceeded(){
	}
	
	/**
	 * Runs thenRunnable at once when the snapshot file exists. Otherwise it captures the
	 * container's drawing cache on the calling thread, writes it as JPEG on a background task,
	 * stores the path in savePath, and then, back on the UI thread, turns the drawing cache off
	 * and runs thenRunnable. The cache stays enabled until the file has been written.
	 */
	public final void ensureSnapshotThen(final Runnable thenRunnable) {
		
		if (FileUtil.fileExists(this.savePath)) {
			
			if (thenRunnable != null) {
				
				thenRunnable.run();
			}
			
			return;
		}
		
		showProgress("");
		
		this.setSnapshotMode(true);
		
		this.mContainerView.setDrawingCacheEnabled(true);
		
		final Bitmap snapshot = this.mContainerView.getDrawingCache();
		
		this.setSnapshotMode(false);
		
		TaskExecutor2.execute(new Runnable() {

			@Override
			public void run() {
				
				dismissProgress();
				
				setSavePath(GroupQrCodeAvtivity.this, saveBitmapToFile(
						snapshot,
						FileUtil.CacheHolder.tempImageCachePath + "_group_qrcode_snapshot_" + System.currentTimeMillis()));
				
				ThreadUtil.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						mContainerView.setDrawingCacheEnabled(false);
						
						if (thenRunnable != null) {
							
							thenRunnable.run();
						}
					}
				});
			}
		});
	}
	
	/**
	 * Creates parent directories and the file if needed, writes the bitmap as JPEG at quality 95,
	 * then evicts the path from MessageImageCache so no older decoded copy is shown. Failures are
	 * only logged and the path is returned anyway; callers check the file with fileExists.
	 */
	public final String saveBitmapToFile(Bitmap bmp, String path){
		
		try {
			
			File file = new File(path);
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (Throwable t) {
			Logger3.info(TAG, "saveMyQRCode", t.getMessage());
		}
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			bmp.compress(Bitmap.CompressFormat.JPEG, 95, fos);

			MessageImageCache.getInstance().evict(path);
		} catch (Throwable t) {
			Logger3.info(TAG, "saveMyQRCode", t.getMessage());
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException localIOException) {
			}
		}
		
		return StringUtils3.toStringSafe(path);
	}
	
	public static String getSavePath(GroupQrCodeAvtivity paramGroupQrCodeAvtivity) {
		return paramGroupQrCodeAvtivity.savePath;
	}
	
	/**
	 * Returns the path it stores, so the call can wrap saveBitmapToFile inline as
	 * ensureSnapshotThen does.
	 */
	public static String setSavePath(GroupQrCodeAvtivity paramGroupQrCodeAvtivity, String path) {
		paramGroupQrCodeAvtivity.savePath = path;
		return path;
	}

	public static void callShareSavedQRCodeToWechat(GroupQrCodeAvtivity paramGroupQrCodeAvtivity) {
		paramGroupQrCodeAvtivity.callShareSavedQRCodeToWechat();
	}

}
