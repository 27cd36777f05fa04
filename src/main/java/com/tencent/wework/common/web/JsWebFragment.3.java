package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import unnamed.LinkInfo;
import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.PermissionHelper;
import unnamed.ActivityStackManager2;
import unnamed.JsApiBase;
import unnamed.ResultCallback3;
import unnamed.StepCounterManager;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.DialogItemClickListener;
import unnamed.FeatureSwitch;
import unnamed.DialogListItem;
import unnamed.DrawableRes10;
import unnamed.ViewIds11;
import unnamed.ContactNavigator;
import unnamed.ImageUtils;
import unnamed.StringRes10;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager;
import unnamed.TaskExecutor2;
import unnamed.FileTypeUtil;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ZipAppUrlHelper;
import unnamed.ValueCallback5;
import unnamed.FileDownloadHelper;
import unnamed.IndexedList;

/**
 * Web page fragment that hosts the JS web view, builds link messages from the current page and
 * handles top bar, long-press and notification callbacks.
 */
public class JsWebFragment extends SuperFragment implements
		TopBarView.OnButtonClickListener,
		View.OnLongClickListener, INotificationObserver {

	public Context mContext;

	public Activity mActivity;

	AgentConfigManager mAgentConfigMgr;

	/* ** multi-window management */
	private MultiWindows.WindowExtra multiWindowExtra = null;
	MultiWindows_WindowUri multiWindowUri = null;

	public TopBarView mTopBar = null;

	/* ** view widgets */
	public WebViewWrapper mWebView = null;

	private String mUrl = null;
	private String mTitle = null;
	private String mWebDescription; // 页面描述
	public String mIcon = null; // 页面图标
	public Bitmap mPageReceivedIcon = null;
	private long mOpenId = 0;
	private String mExtraTitle = null;
	boolean isGroupSendWeb;
	// ** 支持任意链接转发
	LinkMessageProto.LinkMessage mCustomForwadMsg;

	/**
	 * 处理页面描述和图标的默认取值规则
	 */
	private void doPageDescriptionAndIconDefault() {
		if (mWebView != null && (mWebView.getContentDesc() == null || mWebView.getContentDesc().length() <= 0)) {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// evaluateJavascript needs API 19 or later, so below that no description or
					// image is read from the page.
					mWebView.evaluateJavascript("var getDescription = function(){" +
									"var nodeList = document.getElementsByName(\"description\"); if(nodeList.length > 0) " +
									"return nodeList[0].getAttribute(\"content\");  else return   document.documentElement.innerText;" +
									"}; getDescription()",
							new ValueCallback5<String>() {
								@Override
								public void onReceiveValue(String description) {
									if (!StringUtils3.isEmpty(description)) {
										// The value comes back JSON-encoded, so a string arrives
										// wrapped in quotes. The text between the first pair of
										// quotes is taken, and escaped newlines become spaces.
										if (description.startsWith("\"")) {
											try {
												String[] strings = description.split("\"");
												String descTrim = strings[1].trim();
												mWebDescription = descTrim.replace("\\n", " ");
											} catch (Throwable t) {
											}
										} else {
											mWebDescription = description;
										}
									}
								}
							}
					);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// Picks the first img whose natural width is at least 320 px. Returns an empty
					// string when there is none, and then mIcon stays unchanged.
					mWebView.evaluateJavascript(
							"var getImageUrl = function(){ " +
									"var nodeList = document.getElementsByTagName(\"img\");" +
									"for (var i = 0; i < nodeList.length; i++) { " +
									"if (nodeList[i].naturalWidth >= 320) " +
									"return nodeList[i].src; " +
									"} " +
									"return \"\";" +
									"}; getImageUrl()",
							new ValueCallback5<String>() {
								@Override
								public void onReceiveValue(String iconValue) {
									if (!StringUtils3.isEmpty(iconValue)) {
										if (iconValue.startsWith("\"")) {
											try {
												String[] strings = iconValue.split("\"");
												mIcon = strings[1].trim();
											} catch (Throwable t) {
											}
										} else {
											mIcon = iconValue;
										}
									}
									// In group-send mode the page finishes here, after mIcon is
									// set, so the returned link message carries the image.
									if (isGroupSendWeb) {
										getLinkMessageAndFinish(getCurPageLinkMessage());
									}
								}
							}
					);
				}
			} catch (Throwable e) {

			}
		} else {
			// The page already has a content description, so no script runs and the result is
			// returned at once.
			if (isGroupSendWeb) {
				getLinkMessageAndFinish(getCurPageLinkMessage());
			}
		}
	}

	private void doSaveImage(final Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		showProgress("");
		TaskExecutor2.runInBackground(new Runnable() {
			@Override
			public void run() {
				String fileath = FileTypeUtil.saveBitmapToAlbum(bitmap);
				if (TextUtils.isEmpty(fileath)) {
					ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageFailed), 1);
				} else {
					FileTypeUtil.notifyAlbumUpdated(mContext, fileath);
					ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageSucceeded), 1);
				}
				dismissProgress();
			}
		});
	}

	/**
	 * Logs the whole history and returns the step count to use. When going back would land on the
	 * continue_visit confirm page, one more step is added to skip it. For example, with current
	 * index 3 and count -1 the target is 2; if entry 2 is that page, -2 is returned. A null
	 * wrapper returns the count unchanged.
	 */
	private int dumpHistoryList(WebViewWrapper wrapper, int goBackOrForwardCount) {
		if (wrapper == null) {
			return goBackOrForwardCount;
		}
		IndexedList historyList = wrapper.copyBackForwardList();
		if (historyList != null) {
			IndexedList backHistoryList = historyList;
			int currIndex = backHistoryList.getCurrentIndex();
			int target_index = currIndex + goBackOrForwardCount;
			int count = backHistoryList.getSize();
			for (int i = 0; i != count; ++i) {
				LinkInfo linkInfo = backHistoryList.getItemAtIndex(i);
				if (null == linkInfo) {
					Logger7.info("JsWebFragment",
							String.format("History#%1$d: null url",
									Integer.valueOf(i)));
					continue;
				}

				Logger7.info("JsWebFragment",
						String.format("History#%1$d: %2$s - %3$s",
								Integer.valueOf(i), linkInfo.getTitle(),
								linkInfo.getUrl()));

				if (i == currIndex) {
					Logger7.info("JsWebFragment", String.format(
							"History#%1$d: [current] %2$s", Integer.valueOf(i),
							linkInfo.getUrl()));
				}

				if (i == target_index) {
					Logger7.info("JsWebFragment", String.format("History#%1$d: [target] %2$s",
							Integer.valueOf(i), linkInfo.getUrl()));
					if (goBackOrForwardCount < 0) {
						if (linkInfo.getUrl() != null && linkInfo.getUrl().contains("/wwopen/uriconfirm?err_type=continue_visit")) {
							goBackOrForwardCount --;
						}
					}
				}
			}
		}
		return goBackOrForwardCount;
	}

	private void enableTopBarViewCloseButton(boolean is_enabled) {
		// Button index 1 is the close button; it is hidden rather than disabled.
		TextView btn = (TextView) mTopBar.getButton(1);
		if (btn != null) {
			btn.setVisibility(is_enabled ? View.VISIBLE : View.GONE);
		}
	}

	private void endWaitingProxy() {
		hideLoadingCircleView();
		refreshTopBarButton3();
	}

	/* ** generic UI helpers */
	private void ensureTopBarViewGobackButtonStatus() {
		// 主界面中无法后退时隐藏返回按钮
		boolean is_main_activity = ActivityStackManager2.getInstance()
				.instanceofWwMainActivity(getActivity());
		// On the main activity the back button shows only while the web view can go back;
		// elsewhere it always shows.
		boolean is_enabled = !is_main_activity || mWebView.canGoBackOrForward(-1);
		View button = (View) mTopBar.findViewById(ViewIds11.topBarBackButton);
		if (null != button) {
			button.setVisibility(is_enabled ? View.VISIBLE : View.GONE);
		}
	}

	private static String fixFileExt(String url, String fileName) {
		// 去掉文件名扩展名中&之后的部分
		String[] tempStrings = fileName.split("\\.");
		if (tempStrings.length >= 2) {
			String extStr = tempStrings[tempStrings.length - 1];
			if (extStr.contains("&")) {
				fileName = fileName.split("&")[0];
			}
		}

		tempStrings = url.split("\\.");
		if (tempStrings.length >= 2) {
			String extStr = tempStrings[tempStrings.length - 1];
			extStr = extStr.split("&")[0];

			tempStrings = fileName.split("\\.");
			if (tempStrings.length >= 2) {
				String currExtStr = tempStrings[tempStrings.length - 1];
				if (currExtStr.equals("bin")) {
					fileName = fileName.substring(0,
							fileName.length() - "bin".length())
							+ extStr;
				}
			} else {
				fileName = fileName + "." + extStr;
			}
		}

		return fileName;
	}

	private void addContactOption(List dialogListItemList, final String strUin) {
		dialogListItemList.add(new DialogListItem(getString(StringRes10.addToExistContact),
				() -> ContactNavigator.getInstance().addExistContact("", strUin, "", "")));
	}

	private LinkMessageProto.LinkMessage getCurPageLinkMessage() {
		// A custom forward message, when set, replaces the one built from the page.
		if (mCustomForwadMsg != null) {
			return mCustomForwadMsg;
		}
		LinkMessageProto.LinkMessage message = new LinkMessageProto.LinkMessage();
		try {
			message.title = getWebTitle().getBytes();
			message.linkUrl = getUnSupportUrl(getTargetUrl()).getBytes();

			message.description = getWebDescription().getBytes();

			// A page image url is preferred; the received favicon is sent as PNG data only when
			// there is no url.
			if (!TextUtils.isEmpty(getImageUrl())) {
				message.imageUrl = getImageUrl().getBytes();
			} else if (mPageReceivedIcon != null) {
				message.imageData = ImageUtils.compress(Bitmap.CompressFormat.PNG, mPageReceivedIcon);
			}
		} catch (Exception e) {
			// Any failure leaves the fields filled so far and returns the partial message.
			Logger7.error("JsWebFragment", "linkMsgBuilder err", e);
		}
		return message;
	}

	public static String getDebugRegex() {
		// Only in DEBUG builds. A non-empty config value is cached in the static field; an empty
		// one is read again on every call.
		if (!DEBUG) {
			return null;
		}
		if (StringUtil.isEmpty(sDebugRegex)) {
			sDebugRegex = ConfigFactory.getInstance().getCommonConfig()
					.getString("JS_WEB_DEBUG_URL_REGEX");
		}
		return sDebugRegex;
	}

	public static String getDebugReplaceString() {
		if (!DEBUG) {
			return null;
		}
		if (StringUtil.isEmpty(sDebugReplaceString)) {
			sDebugReplaceString = ConfigFactory.getInstance().getCommonConfig()
					.getString("JS_WEB_DEBUG_URL_REPLACE_STRING", "");
		}
		return sDebugReplaceString;
	}

	public static byte[] getDomain(final String url) {
		// An empty or unparsable url gives an empty byte array, never null.
		if (StringUtils3.isEmpty(url)) {
			return "".getBytes();
		}
		String domain = "";
		try {
			domain = new URL(url).getHost();
		} catch (Throwable t) {
			Logger3.error("JsWebFragment", "getDomain err", t.getMessage());
		}
		return domain.getBytes();
	}

	private String getErrString(int code, int errcode, boolean isLash) {
		String json_str = null;
		switch (code) {
			case 3:
				json_str = JsUtil.getErrStringByCode(errcode, isLash);
				break;
			case 105:
				json_str = JsUtil.getErrStringNoCode(isLash);
				break;
			default:
				json_str = JsUtil.getDefaultErrString(errcode, isLash);
		}
		return json_str;
	}

	private String getImageUrl() {
		return mIcon == null ? "" : mIcon;
	}

	final void getLinkMessageAndFinish(
			LinkMessageProto.LinkMessage linkMessage) {
		Intent intent = new Intent();
		intent.putExtra("extra_key_link_message_result_title", StringUtil.bytesToString(linkMessage.title));
		intent.putExtra("extra_key_link_message_result_desc", StringUtil.bytesToString(linkMessage.description));
		intent.putExtra("extra_key_link_message_result_image", StringUtil.bytesToString(linkMessage.imageUrl));
		// Without an activity nothing is returned and the page stays open.
		if (mActivity == null) {
			return;
		}
		mActivity.setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private long getMatchedAppId() {
		return mAgentConfigMgr != null ? mAgentConfigMgr.getConfigAppId() : 0;
	}

	private int getOrientationForFullScreenVedio() {
		if (mActivity == null) {
			return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
		}
		return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	private String getShareTips() {
		String res = "";
		// Any failure building the text yields an empty tip.
		try {
			res = TextUtils.concat(WwUtil.getString(StringRes10.shareTipsPrefix),
					mTitle).toString();
		} catch (Throwable e) {
			// ignore
		}
		return res;
	}

	private void getStepCount(final JsApiBase jsapi, final String callbackId) {
		StepCounterManager.getInstance().requestStepCount(new ResultCallback3() {

			@Override
			public void onResult(int errcode, int stepCount) {
				// Codes 1 and 2 are passed through to JS; any other non-zero code is reported as 3
				// "fail".
				if (errcode == 0) {
					Map<String,Object> params = new HashMap<String,Object>();
					params.put("steps", stepCount);
					jsapi.notifySuccess(callbackId, params);
				} else if (1 == errcode) {
					jsapi.notifyFail(callbackId, errcode, "error_not_support");
				} else if (2 == errcode) {
					jsapi.notifyFail(callbackId, errcode, "error_not_authorized");
				} else {
					jsapi.notifyFail(callbackId, 3, "fail");
				}
			}
		});
	}

	private String getTargetHost() {
		String currentUrl = getTargetUrl();
		String targetDomain = StringUtils3.isBlank(currentUrl) ?
				"" : Uri.parse(currentUrl).getHost();
		return targetDomain;
	}

	// 返回当前活动Url，mWebView.getUrl()为空时使用mUrl
	final String getTargetUrl() {
		String url = mUrl;
		if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
			// Multi-window pages map the loaded url to its share url.
			if (multiWindowUri != null) {
				url = ZipAppUrlHelper.INSTANCE.toShareUrl(multiWindowUri, mWebView.getUrl());
			} else {
				url = mWebView.getUrl();
			}
		}
		return url;
	}

	private String getTopBarWebTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			return title;
		} else {
			return TextUtils.isEmpty(mExtraTitle) ? "" : mExtraTitle;
		}
	}

	/**
	 * 获取不支持的链接
	 */
	public static String getUnSupportUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		if (url.contains("/wwopen/uriconfirm?")) {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				String url_in = uri.getQueryParameter("uri");
				if (!TextUtils.isEmpty(url_in)) {
					url = Uri.decode(url_in);
				}
			}
		}
		return url;
	}

	private String getValidUrl(final String url) {
		return WwUtil.Companion.toValidUrl(url);
	}

	final String getWebDescription() {
		String description = mWebView != null && !TextUtils.isEmpty(mWebView.getContentDesc()) ?
				mWebView.getContentDesc().toString() : "";
		if (StringUtils3.isEmpty(description)) {
			description = mWebDescription;
		}
		if (StringUtils3.isEmpty(description)) {
			description = getTargetUrl();
		}

		// Falls back from the web view description to the script result, then to the url. The
		// result is cut to 50 characters; a 120-character description keeps its first 50.
		return description.substring(0, Math.min(description.length(), 50));
	}

	// 源地址为内部主机且目标路径包含源路径时，继续打开源地址
	final String getWebInnerForwardUrl(String src, String need) {
		Uri srcUri = Uri.parse(src);
		if (srcUri != null && srcUri.getHost() != null && srcUri.getHost().equals("internal.example")) {
			Uri needUri = Uri.parse(need);
			// Matches by substring. For example, src path "/a" and need path "/x/a/b" return src.
			if (needUri != null && needUri.getPath() != null && needUri.getPath().contains(srcUri.getPath())) {
				return src;
			}
		}
		return need;
	}

	final String getWebTitle() {
		if (!StringUtils3.isEmpty(mTitle)) {
			return mTitle;
		} else {
			return mWebView != null && mWebView.getTitle() != null ? mWebView
					.getTitle() : "";
		}
	}

	private void goSaveImage(final Bitmap bitmap) {
		// checkPermission returns true when permission is already held, so the save runs at once.
		// Otherwise only the callback decides.
		if (PermissionHelper.checkPermission(
				getActivity(),
				new PermissionHelper.PermissionCallback2() {
					@Override
					public void call(boolean has_permission) {
						if (has_permission) {
							doSaveImage(bitmap);
						} else {
							ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageNoPermission), 1);
						}
					}
				})) {
			doSaveImage(bitmap);
		}
	}

	private void handleCollect(final Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		showProgress("");
		TaskExecutor2.runInBackground(new Runnable() {
			@Override
			public void run() {
				final String filePath = FileTypeUtil.saveBitmapToFile(bitmap);
				// The saved path is kept in mPath, which the posted upload task reads.
				mPath = filePath;
				if (!TextUtils.isEmpty(filePath)) {
					TaskExecutor2.post(new Runnable() {
						@Override
						public void run() {
							FileDownloadHelper.getInstance().upload(UUID.randomUUID().toString(),
									FileDownloadHelper.getUploadType(14), mPath, String
											.valueOf(FeatureSwitch.getValue()),
									new FileDownloadHelper.UploadCallback() {
										@Override
										public void onProgressChanged(int curBytes, int totalBytes) {

										}

										@Override
										public void onUploadCompleted(int errCode, String fileId, byte[] aesKey, String md5) {
											dismissProgress();
											if (errCode == 0) {
												IMsgItem IMsgItem = MessageManager.getInstance().initMsgItem();
												IMsgItem.setSenderId(AccountProvider.getInstance().getLoginUserId());
												// Send time is in seconds since the epoch, narrowed
												// to int.
												IMsgItem.setSendTime((int) (System.currentTimeMillis() / 1000));
												IMsgItem.setContentType(14);
												WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
												// A failure reading the file name or size is
												// ignored, and the favorite is still added without
												// them.
												try {
													fileMessage.url = filePath.getBytes();
													fileMessage.fileName = FileUtil.getFileName(filePath).getBytes();
													long fileSize = FileUtil.getFileSize(filePath);
													Logger7.info("JsWebFragment", MessageManager.getInstance().get_TAG_FileMsgSizeAssigned(),
															"onUploadCompleted size", fileSize);
													fileMessage.size = fileSize;
												} catch (Throwable t) {
												}
												fileMessage.aesKey = aesKey;
												fileMessage.fileId = fileId.getBytes();
												fileMessage.md5 = md5.getBytes();
												IMsgItem.setFileContent(fileMessage);
												FavoriteManager.getInstance().addSingleFavoriteItem(IMsgItem, getActivity());
												ToastUtil2.showRes(StringRes10.collectSucceeded, 3);
											} else {
												ToastUtil2.showWithIcon(WwUtil.getString(StringRes10.collectUploadFailed),
														DrawableRes10.uploadFailIcon);
											}
										}
									});

						}
					});
				}

			}
		});
	}

	private boolean handleFinishByMultiWindows() {
		// Returns false so the caller can close the page another way. Main-tab H5 apps are never
		// closed as a window.
		if ((multiWindowExtra == null) || (mActivity == null) || isMainTabH5App()) {
			return false;
		}

		// The window is looked up by mOpenId as a string.
		MultiWindows.Companion.finishWindow(String.valueOf(mOpenId), (FragmentActivity) mActivity);

		return true;
	}

	/**
	 * 需要时隐藏更多按钮
	 */
	private void handleMoreBtn() {
		if (isHideMoreBtn()) {
			// Clears top bar button slot 32.
			mTopBar.setButton(
					32, 0, 0, false);
		}
	}

	private boolean handlePrivateSchema(String privateString) {

		// Only tel: links are handled. Returning true means the link was consumed and a call, copy
		// or add-contact list was shown.
		if ((null != privateString) && privateString.startsWith("tel:")) {
			// Every "tel:" in the string is removed, not only the prefix.
			final String phoneNum = privateString.replace("tel:", "");
			List dialogListItemList = new ArrayList();
			dialogListItemList.add(new DialogListItem(
					getString(StringRes10.callPhone), () -> dialPhoneNumber(phoneNum)));
			dialogListItemList.add(new DialogListItem(
					getString(StringRes10.copyPhone), () -> {
						StringUtil.copyToClipboard(phoneNum);
						ToastUtil2.showRes(StringRes10.copyPhoneDone, 0);
					}));
			dialogListItemList.add(new DialogListItem(
					getString(StringRes10.addPhoneToContact),
					() -> handleAddContact(phoneNum)));
			BaseDialogUtil.showListDialog(getActivity(), null,
					dialogListItemList, new DialogItemClickListener());
			return true;
		}
		return false;
	}

	public static boolean DEBUG = false;

	public static String sDebugRegex = null;

	public static String sDebugReplaceString = null;

	private String mPath;
}
