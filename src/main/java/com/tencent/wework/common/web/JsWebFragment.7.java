package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import com.google.gson.JsonArray;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.views.dialog.ShareDialog;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetApprovalSessionCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.WorkflowApplyService;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.WebFragmentRegistry;
import unnamed.Callbacks;
import unnamed.StringUtil;
import unnamed.JsApiBase;
import unnamed.ContactSelectRouter;
import unnamed.QrScanner;
import unnamed.StringUtils3;
import unnamed.ScanActionCallback;
import unnamed.Logger3;
import unnamed.DialogListItem;
import unnamed.DrawableRes10;
import unnamed.LifecycleBinder;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.StringRes10;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.TaskExecutor2;
import unnamed.JsonHelper;
import unnamed.FileTypeUtil;
import unnamed.EnterpriseAppMainHelper;
import unnamed.MediaPathUtil;
import unnamed.WebViewMenuBuilder;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ContractsCallback;
import unnamed.ZipAppUrlHelper;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

/**
 * Hosts a web view with a JavaScript bridge, a top bar menu, long-press image actions and
 * forwarding.
 */
public class JsWebFragment extends SuperFragment
		implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
	private static HashSet<String> sslSkips = new HashSet<>();
	public Activity mActivity;
	public Bundle mBundle;
	MultiWindows_WindowUri multiWindowUri = null;

	public TopBarView mTopBar = null;
	public WebViewMenuBuilder mMenuBuilder = null;
	private ViewGroup mWebPageLayout = null;
	public WebViewWrapper mWebView = null;
	public JsWebHandler mJsApiHandler = null;
	private String mUrl = null;
	private String mPath;

	private int mAuthType = -1;
	private String mQrContent;
	private boolean mLoadingUrl = false;
	private boolean mReqestSessionKey = false;
	private long mConvId = 0;
	private String mQrContentType;
	private long mMessageId;
	private int mMessageSubId;
	private JsApiBase choseMedia = null;
	private String mFloatSavedUrl = null;

	private Bitmap mExtraBitmap = null;

	private String mCurPageUrl;

	private Bitmap mLongClickBitmap;

	private String mLishiH5CollectCallbackId;
	private int oldRequestOrientation;
	private EnterpriseAppMainHelper mEnterpriseAppMainHelper;
	public Context mContext;

	/**
	 * Cached hits answer synchronously on the caller's thread. Misses are checked in the
	 * background and answered on the main thread. Only positive results are cached, so a URL that
	 * was not skipped is checked again on every call. The callback gets 1 for skip and 0 for no
	 * skip.
	 */
	public static void isSkipSsl(final String url, final Callbacks.CommonCallback callback) {
		if (callback == null) {
			return;
		}
		if (sslSkips.contains(url)) {
			callback.commonCallback(1, 0, 0, null, null);
			return;
		}
		TaskExecutor2.runInBackground(new Runnable() {
			public void run() {
				final boolean isSkip = JsWebFragment.isSkipSsl(url);
				TaskExecutor2.runOnMainThread(new Runnable() {
					public void run() {
						if (isSkip) {
							sslSkips.add(url);
							callback.commonCallback(1, 0, 0, null, null);
							return;
						}
						callback.commonCallback(0, 0, 0, null, null);
					}
				});
			}
		});
	}

	private void downloadExtraBitmap(String url) {
		InputStream is = null;
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.connect();
			is = connection.getInputStream();
			// The bitmap is null when the stream cannot be decoded. The stream is closed on every
			// path.
			mExtraBitmap = BitmapFactory.decodeStream(is);
			if (is != null) {
				try {
					is.close();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			if (is != null) {
				try {
					is.close();
					return;
				} catch (IOException e22) {
					e22.printStackTrace();
					return;
				}
			}
			return;
		} catch (Throwable th) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e222) {
					e222.printStackTrace();
				}
			}
			throw th;
		}
	}

	/**
	 * Error modes: an empty URL gives (2, -12), and a missing web view gives (1, -1). Nothing is
	 * loaded when checkNetworkError reports a problem.
	 */
	private void loadUrl() {
		if (TextUtils.isEmpty(mUrl)) {
			Logger7.v("JsWebFragment.Url", "loadUrl empty url");
			setErrorPageMode(2, -12, null, null, null);
		} else if (mWebView == null) {
			Logger7.e("JsWebFragment.Url", "loadUrl mWebView == null");
			setErrorPageMode(1, -1, null, null, null);
		} else if (!checkNetworkError()) {
			String targetUrl;
			boolean isTransfer;
			// A saved URL in the bundle takes precedence over mUrl.
			if (this.mBundle == null || TextUtils.isEmpty(this.mBundle.getString("save_key_url"))) {
				isTransfer = false;
			} else {
				isTransfer = true;
			}
			if (isTransfer) {
				targetUrl = this.mBundle.getString("save_key_url");
			} else {
				targetUrl = mUrl;
			}
			Logger7.i("JsWebFragment.Url", "loadUrl", Boolean.valueOf(isTransfer), mUrl, targetUrl);
			if (this.mReqestSessionKey) {
				final String finalUrl = targetUrl;
				final boolean finalIsTransfer = isTransfer;
				showLoadingCircleView(getString(StringRes10.loading));
				WorkflowApplyService.getService().GetApprovalSessionReq(false, new IGetApprovalSessionCallback() {
					public void onResult(boolean succ, String sessionKey) {
						Logger7.trace("JsWebFragment", "startWebActivityForWorkflow GetApprovalSessionReq succ:",
								Boolean.valueOf(succ));
						String urlSession = finalUrl;
						if (succ) {
							Set<String> queryKeys = Uri.parse(finalUrl).getQueryParameterNames();
							if (queryKeys == null || queryKeys.isEmpty()) {
								urlSession = finalUrl + "?sessionkey=" + sessionKey;
							} else if (!queryKeys.contains("sessionkey")) {
								urlSession = finalUrl + "&sessionkey=" + sessionKey;
							}
						}
						// Reference comparison is intended here. urlSession is only reassigned
						// when a session key was appended, so the two differ only in that case.
						// This keeps mReqestSessionKey set after a failed request, or when the URL
						// already carries sessionkey, so the next load asks again.
						if (urlSession != finalUrl) {
							Logger7.trace("JsWebFragment", "startWebActivityForWorkflow GetApprovalSessionReq: ",
									urlSession);
							urlSession = JsWebFragment.debugReplaceUrl(urlSession, JsWebFragment.getDebugRegex(),
									JsWebFragment.getDebugReplaceString());
							// A URL saved under save_key_url is loaded once and is not kept, so
							// mUrl only takes the session URL when it was the source.
							if (!finalIsTransfer) {
								JsWebFragment.this.mUrl = urlSession;
							}
							JsWebFragment.this.mReqestSessionKey = false;
						}
						JsWebFragment.this.hideLoadingCircleView();
						JsWebFragment.this.checkProxyAndLoadUrl(urlSession);
					}
				});
				return;
			}
			Logger7.log(4, "JsWebFragment", "loadUrl ddurl:" + targetUrl);
			checkProxyAndLoadUrl(targetUrl);
		}
	}

	private void dialPhoneNumber(String phoneNumber) {
		try {
			// DIAL opens the dialer with the number filled in and does not place a call. A missing
			// dialer is logged and ignored.
			startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
		} catch (Throwable th) {
			Logger7.logThrowable(5, "JsWebFragment", "dial num exception", th);
		}
	}

	final boolean needTransferWebInnerForward(String url) {
		// True when the URL host differs from the web host, ignoring case.
		return !Uri.parse(url).getHost().equalsIgnoreCase(WwUtil.getWebHost());
	}

	private boolean needVerifyGesutre(String url) {
		String agentId = Uri.parse(url).getQueryParameter("agentid");
		if (!TextUtils.isEmpty(agentId)) {
			for (AppItemData appItem : mEnterpriseAppMainHelper.getAppList()) {
				// agentid matches an app only when the app has openSendAuth and its appOpenId, as
				// a decimal string, equals agentid.
				if (appItem.openSendAuth && agentId.equals("" + appItem.appOpenId)) {
					return true;
				}
			}
		}
		return false;
	}

	public static Intent newCommonIntent(Context context, String title, String url) {
		// A null context falls back to the application context. The extra keys match those written
		// by obtainBundle.
		if (context == null) {
			context = WwUtil.appContext;
		}
		Intent intent = new Intent(context, JsWebFragment.class);
		intent.putExtra("extra_web_title", title);
		intent.putExtra("extra_web_url", url);
		return intent;
	}

	public static JsWebFragment newInstance(Bundle args) {
		JsWebFragment fragment = new JsWebFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns false only for a null bundle. The event is published with the event name as its sole
	 * parameter.
	 */
	private boolean notifyWebViewEvent(Bundle bundle) {
		if (bundle == null) {
			return false;
		}
		String eventName = bundle.getString("eventName");
		bundle.getString("info");
		JsEventData jsEventData = new JsEventData();
		jsEventData.setEventName(eventName);
		jsEventData.setParam(newParam("eventName", eventName));
		WwUtil.getNotificationCenter().publish("topic_web_view_event", 0, 0, 0, jsEventData);
		return true;
	}

	private void oauthGestureVeiryFail(int reason) {
		Logger7.log(4, "JsWebFragment", "GESTURE_VERIFY_URL fail: " + reason);
	}

	public static Bundle obtainBundle(String title, String url, long appId) {
		Bundle bundle = new Bundle();
		bundle.putInt("extra_tab_nav_bar_color",
				ConfigManager2.getInstance().getWw230TabNavbarColor(WwUtil.appContext, true, 0));
		bundle.putString("extra_web_title", title);
		bundle.putString("extra_web_url", url);
		bundle.putLong("extra_open_app_id", appId);
		return bundle;
	}

	private boolean onBase64ImageLongClick(String url) {
		if (url.startsWith("data:image/")) {
			// For "data:image/png;base64,AAAA", "base64," starts at 15, so the payload starts at
			// 22. The length check requires at least one payload character.
			int index = url.indexOf("base64,") + 7;
			if (index < url.length()) {
				byte[] base64Buffer = Base64.decode(url.substring(index), 0);
				mLongClickBitmap = BitmapFactory.decodeByteArray(base64Buffer, 0, base64Buffer.length);
				if (mLongClickBitmap != null) {
					onImageLongPress(mLongClickBitmap);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checked in priority order: a multi-forward URL, then a message id above 0, then a window
	 * URL. If none match, nothing happens. Request codes 113 and 102 tell the two selector flows
	 * apart in the result.
	 */
	final void onForwardMsg() {
		if (WwUtil.isMultiForwardUrl(this.mWebView.getUrl())) {
			Intent extra = new Intent();
			extra.putExtra("select_extra_key_filter_cross_deploy_data", false);
			extra.putExtra("select_extra_key_is_filter_external_group", false);
			ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(getActivity(), 113, 1, 0L, 1L, null,
					"", getShareTips(), extra);
		} else if (this.mMessageId > 0) {
			ContactSelectRouter.getInstance().openSelectForMsgForward(getActivity(), 102, 1, this.mConvId,
					this.mMessageId, String.valueOf(this.mMessageSubId), "", getShareTips());
		} else if (ZipAppUrlHelper.INSTANCE.isWindowUrl(this.multiWindowUri, this.mWebView.getUrl())) {
			ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(getActivity(), 113, 1, 0L, 1L, null,
					"", getShareTips(), null);
		}
	}

	private void onImageLongPress(final Bitmap bitmap) {
		ToastUtil2.show("on long press", 1);
		// Clear the path left by an earlier long press, so a forward only uses a file saved for
		// this bitmap.
		mPath = null;
		if (bitmap != null) {
			final List<DialogListItem> items = new ArrayList<>(2);
			items.add(new DialogListItem(WwUtil.getString(StringRes10.sendToContact), 1));
			items.add(new DialogListItem(WwUtil.getString(StringRes10.collect), 4));
			// Saving and sharing to WX are offered only when the enterprise policy allows them.
			// Sharing to WX also requires the SDK to be available.
			if (EnterpriseMgrProvider.getInstance().isSecureAllowSave()) {
				items.add(new DialogListItem(WwUtil.getString(StringRes10.saveImage), 2));
			}
			if (WXSDKEngine.getInstance().isAvailable() && EnterpriseMgrProvider.getInstance().isSecureAllowShareToWx()) {
				items.add(new DialogListItem(WwUtil.getString(StringRes10.shareToWx), 7));
			}
			final CustomListDialog customListDialog = DialogUtil.showListDialog(mContext, null, items,
					new CustomListDialog.ListItemClickListener() {

				public void onListItemClick(DialogListItem item) {
					switch (item.actionType) {
					case 1:
						showProgress("");
						TaskExecutor2.runInBackground(new Runnable() {
							public void run() {
								String p = FileTypeUtil.saveBitmapToFile(bitmap);
								if (!TextUtils.isEmpty(p)) {
									// mPath is set before the selector opens, and the selector is
									// opened only if the save produced a path.
									mPath = p;
									TaskExecutor2.runOnMainThread(new Runnable() {
										public void run() {
											ContactSelectRouter.getInstance().openSelectForMsgForward(getActivity(),
													101, 0L, 1L, null);
										}
									});
								}
								dismissProgress();
							}
						});
						return;
					case 2:
						goSaveImage(bitmap);
						return;
					case 4:
						handleCollect(bitmap);
						return;
					// This uses the QR content recorded by the latest scan at the time of the
					// click.
					case 6:
						onQrCodeReginze(mQrContent);
						return;
					case 7:
						onShareImageToWx(bitmap);
						return;
					default:
						return;
					}
				}
			});
			// The scan runs after the dialog is shown. A recognize-QR item (action 6) is appended
			// only when text was found and the list does not already contain it, and then the
			// dialog is refreshed.
			QrScanner.scan(bitmap, new QrScanner.QrScanCallback() {
				public void onScanResult(String protoType, String text) {
					mQrContentType = StringUtils3.safeString(protoType);
					mQrContent = text;
					if (!StringUtils3.isEmpty(text)) {
						DialogListItem qrCodeListItem = new DialogListItem(
								WwUtil.getString(StringRes10.recognizeQrCode), 6);
						if (!items.contains(qrCodeListItem)) {
							items.add(qrCodeListItem);
							customListDialog.setItemModels(items);
						}
					}
				}
			});
		}
	}

	private void onJsPreviewImageResult(int resultCode, Intent data) {
		if (data == null) {
			Logger7.v("JsWebFragment", "onJsSelectContactResult null data");
			return;
		}
		try {
			String wwApiCallbackId = data.getBundleExtra("extra_key_saved_data").getString("extra_js_callback_id");
			Map<String, Object> extraData;
			if (resultCode == 0) {
				this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 1, null);
				return;
			} else if (-1 == resultCode) {
				extraData = new HashMap<>();
				String[] images = data.getStringArrayExtra("extra_key_image_urls");
				if (images == null) {
					images = new String[0];
				}
				extraData.put("imageUrls", images);
				this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 0, extraData);
			}

			this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 2, null);
		} catch (Throwable err) {
			Logger7.v("JsWebFragment", "onJsSelectContactResult err: ", err);
		}
	}

	private void onJsSelectImageResult(int action, Intent data, String callbackId) {
		// -1 is Activity.RESULT_OK. Any other result is reported to JavaScript as a cancel.
		if (action == -1) {
			try {
				String[] paths = MediaPathUtil.getPaths((List) data.getSerializableExtra("album_extra_key_extra_data"),
						false);
				Logger7.v("JsWebFragment", "FUNC_CHOOSE_IMAGE onResult: ", Arrays.toString(paths));
				Map<String, Object> data2 = new HashMap<>();
				JsonArray localIdContainer = new JsonArray();
				String[] localIds = JsonHelper.toLocalIds(paths);
				for (String item : localIds) {
					localIdContainer.add(item);
				}
				// localIds are passed as a JSON array string, not as a list.
				data2.put("localIds", localIdContainer.toString());
				this.choseMedia.notifySuccess(callbackId, data2);
			} catch (Throwable err) {
				Logger7.e("JsWebFragment", err);
			}
		} else {
			this.choseMedia.notifyCancel(callbackId);
		}
	}

	private void onLishiH5BtnRefresh() {
		// Reports only when a callback id was recorded and the handler exists.
		if (this.mLishiH5CollectCallbackId != null && this.mJsApiHandler != null) {
			try {
				this.mJsApiHandler.notifyJsMessageHandled(this.mLishiH5CollectCallbackId, 0, null);
			} catch (Throwable err) {
				Logger7.v("JsWebFragment", "onLishiH5BtnRefresh err:", err.getMessage());
			}
		}
	}

	private void onMenuClick(View v) {
		String domain = null;
		try {
			// If decoding fails, domain stays null, and the dialog shows without a site
			// description or icon.
			domain = new String(getDomain(getTargetUrl()), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger7.d("JsWebFragment", "onMenuClick: ",
				Logger3.toLogString(getTargetUrl()),
				getDomain(getTargetUrl()));
		ShareDialog shareDialog = this.mMenuBuilder.showShareDialog();
		if (domain != null) {
			shareDialog.setSiteDesc(domain);
			if (Application.getInstance()
					.GetProfileManager()
					.GetCurrentProfile()
					.getServiceManager()
					.GetProxySrvice()
					.checkUseSmartProxyByAgentDomain(domain)) {
				shareDialog.addSiteIcon();
			}
		}
		shareDialog.show();
	}

	private void onOpenApp() {
		if (this.mBundle != null) {
			long appId = this.mBundle.getLong("extra_open_app_id", 0);
			Logger7.d("JsWebFragment", "onOpenApp", "appId", Long.valueOf(appId));
			// An absent extra reads as 0, so no conversation is started.
			if (appId > 0) {
				ConversationManager2.getInstance().startOpenApiConversation(appId);
			}
		}
	}

	private void onQrCodeReginze(final String text) {
		AccountProvider.getInstance().needGetUrlActionCodeWithCheck_ScanHelper(getContext(), this.mQrContent,
				this.mQrContentType, new ScanActionCallback.DecodeCallback() {
					// Non-URI results are handled with the text passed in. The decode is always
					// reported as handled.
					public boolean handleDecode(String type, String result, boolean isUri, int scanType) {
						if (!isUri) {
							AccountProvider.getInstance().initScanHelper(JsWebFragment.this.getActivity())
									.handleResult(JsWebFragment.this.getActivity(), text, false);
						}
						return true;
					}
				});
	}

	private void onRefresh() {
		// A full load runs when no URL load has started or the web view has no URL. Otherwise the
		// current page is reloaded.
		if (!this.mLoadingUrl || this.mWebView == null || TextUtils.isEmpty(this.mWebView.getUrl())) {
			checkAndLoadUrl();
			return;
		}
		Logger7.i("JsWebFragment", "onRefresh mWebView.reload()", this.mWebView.getUrl());
		this.mWebView.reload();
	}

	private void onShareImageToWx(Bitmap bitmap) {
		if (bitmap != null) {
			Logger7.d("JsWebFragment", "onShareImageToWx",
					WXSDKEngine.getInstance().shareImage(bitmap, null, null, false));
		}
	}

	private void handleAddContact(String msgBody) {
		addContact(msgBody);
	}

	private static String parseCode(String url) {
		// Returns null when the URL has no code parameter.
		String urlCode = Uri.parse(url).getQueryParameter("code");
		Logger7.i("JsWebFragment", "parseCode", urlCode);
		return urlCode;
	}

	private void onMeetingLoginCodeReceived(String url, ICommonStringCallback callback,
			TencentMeetingProtocol.GetMeetingLoginCodeRsp rspData) {
		Uri modifiedUri = urlAppendMeetingCode(Uri.parse(url), StringUtil.asString(rspData.code));
		Logger7.i("JsWebFragment", "shouldAddParamMatchMeetingPrefix suc", modifiedUri.toString());
		// Result code 0 carries the URL with the meeting code appended.
		callback.onResult(0, modifiedUri.toString());
	}

	private void readContacts(final JsApiBase handler, final String callbackId) {
		ContentResolver contentResolver = this.mContext.getContentResolver();
		try {
			// JavaScript is told only on a successful read. Exceptions are logged and leave the
			// callback unanswered.
			OpenApiManager.getInstance().readContracts(contentResolver, new ContractsCallback() {
				public void onContractsRead(String contacts) {
					Map<String, Object> ret = new HashMap<>();
					ret.put("contacts", contacts);
					handler.notifySuccess(callbackId, ret);
				}
			});
		} catch (Throwable err) {
			Logger7.v("JsWebFragment", err);
		}
	}

	private void recordCurPageUrl() {
		// Prefer the URL the page was first requested with, and fall back to the current URL when
		// it is empty.
		if (StringUtils3.isEmpty(this.mCurPageUrl =
				this.mWebView.getOriginalUrl())) {
			this.mCurPageUrl = this.mWebView.getUrl();
		}
		Logger7.d("JsWebFragment", "recordCurPageUrl:" + this.mCurPageUrl);
	}

	public static class JsEventData {
		public String eventName = null;
		public Map<String, Object> param = null;

		public Map<String, Object> getParam() {
			return this.param;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}

		public void setParam(Map<String, Object> param) {
			this.param = param;
		}

		public String toString() {
			return StringUtils3.logArgs("mEventName", this.eventName, "mParam", this.param);
		}
	}

	private void recoverOrientationFromFullScreenVedio() {
		if (this.mActivity != null) {
			if (this.mActivity.getRequestedOrientation() != this.oldRequestOrientation) {
				this.mActivity.setRequestedOrientation(this.oldRequestOrientation);
				Logger7.i("JsWebFragment.FullScreen", "recover request orientation from full screen: ",
						Integer.valueOf(this.oldRequestOrientation));
			}
			// Reset to -1 after restoring, even when no change was needed.
			this.oldRequestOrientation = -1;
		}
	}

	private void refreshTopBarButton3() {
		// Auth type 3 shows a text button. Otherwise the menu icon appears only when the menu has
		// at least one item.
		if (this.mAuthType == 3) {
			this.mTopBar.setButton(32, -1, StringRes10.topBarButton3Text);
		} else if (shouldShowTopBarMenu() && this.mMenuBuilder.getItemCount() > 0) {
			this.mTopBar.setButton(32, DrawableRes10.topBarMenuIcon, 0, false);
		}
	}

	private void releaseBitmap() {
		if (mLongClickBitmap != null) {
			// Recycle first, then drop the reference so the recycled bitmap is never drawn.
			mLongClickBitmap.recycle();
			mLongClickBitmap = null;
		}
	}

	private void releaseWebView() {
		try {
			// The web view is kept alive while the registry still holds an entry for
			// mFloatSavedUrl.
			if (this.mWebView != null && WebFragmentRegistry.getInstance().find(this.mFloatSavedUrl) == null) {
				// Teardown order: blank the page, detach the clients, stop loading and disable
				// JavaScript. Then clear state, remove the view from the layout, and destroy it
				// last. Any exception is logged and the web view reference is left as it is.
				LifecycleBinder.releaseFor(this.mWebView);
				this.mWebView.loadUrl("about:blank");
				this.mWebView.setWebChromeClient(null);
				this.mWebView.setWebViewClient(null);
				this.mWebView.stopLoading();
				this.mWebView.getSettings().setJavaScriptEnabled(false);
				this.mWebView.clearHistory();
				this.mWebView.clearView();
				this.mWebView.removeAllViews();
				ConfigManager2.getInstance().clearWebColorAndStatus(this.mWebView.hashCode());
				this.mWebPageLayout.removeView(mWebView.getView());
				this.mWebView.destroy();
				this.mWebView = null;
				Logger7.i("JsWebFragment", "releaseWebView");
			}
		} catch (Exception e) {
			Logger7.e("JsWebFragment", "releaseWebView exception: " + e);
		}
	}
}
