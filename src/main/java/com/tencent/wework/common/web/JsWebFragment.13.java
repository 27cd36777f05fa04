package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.ClickFilter;
import unnamed.ColorRes6;
import unnamed.ContactSelectRouter;
import unnamed.EnterpriseMgrProvider;
import unnamed.FragmentLifecycleCallback;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WebViewMenuBuilder;
import unnamed.WebViewPermissionManager;
import unnamed.WebViewWrapper;
import unnamed.AccountProvider;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener,
	INotificationObserver {
	private static final String TAG = "JsWebFragment";

	private boolean mNeedClearHistory;

	private MultiWindows.WindowExtra multiWindowExtra = null;

	public TopBarView mTopBar = null;
	private ClickFilter clickFilter;

	public JsWebHandler mJsApiHandler = null;
	private boolean isHidden;

	public Activity mActivity;
	public Bundle mBundle;
	public boolean mOpenWaterMask;
	private WebViewPermissionManager mWebViewPermission;
	public WebViewWrapper mWebView = null;
	private String mUrl = null;
	String mOriginalUrlRecordByFragment = null;
	private String mTitle = null;
	private int mAuthType = -1;
	private String mJumpUrl = null;
	private String mMenuKey = "";
	private final CopyOnWriteArrayList<FragmentLifecycleCallback> mLifecycleCallbacks = new CopyOnWriteArrayList<>();
	private String mFailUrl;

	/**
	 * 为 true 时，在 JsWebActivity 中 onStop 会关闭页面
	 */
	private boolean needFinishWhenStop;
	private DropdownMenu[] mDropdownMenu = {null};
	private int mApplyType;

	public WebViewMenuBuilder mMenuBuilder = null;

	/**
	 * 微信分享结果回调的 id
	 */
	String mShareCallbackId;

	private boolean mForceShowMoreAction;

	public void onSwipeBackUpdateUrl() {
		if (isFragmentSave()) {
			String currentUrl = mFloatSavedUrl;
			// The saved url is only updated when the float url is non-null and differs from the
			// last viewed url.
			if (currentUrl != null && !currentUrl.equals(mLastLookUrl)) {
				updateSavedUrl();
			}
		}
	}

	public boolean mForceHideMoreAction;

	/**
	 * 页面加载完成后将背景设为白色
	 */
	public void onPageFinished() {
		mWebView.getView().setBackgroundColor(WwUtil.getColor(android.R.color.white));
	}

	public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallback callback) {
		this.mLifecycleCallbacks.add(callback);
	}

	public void removeView(View view) {
		if(mWebView == null) return;
		((ViewGroup) mWebView.getView().getParent()).removeView(view);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (getActivity() != null) {
			// The request goes through the host activity, so the activity receives the result. The
			// request code is also copied into the intent under activity_request_code.
			intent.putExtra("activity_request_code", requestCode);
			getActivity().startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 通过 topic_web_view_event 传递的事件名和参数
	 */
	public static class JsEventData {
		public String eventName = null;
		public Map<String, Object> param = null;

		public Map<String, Object> getParam2() {
			return this.param;
		}

		public void setEventName(final String eventName) {
			this.eventName = eventName;
		}

		public void setParam(final Map<String, Object> param) {
			this.param = param;
		}

		@Override
		public String toString() {
			return StringUtils3.logArgs("mEventName", eventName, "mParam", param);
		}
	}

	public void onJsSelectContactResult(int requestCode, Intent data) {
		if(data == null) {
			Logger7.verbose(TAG,"onJsSelectContactResult null data");
			return ;
		}
		try {
			// A missing bundle extra throws here. The catch below only logs it, so the JS callback
			// is never answered.
			String jsCallbackId = data.getBundleExtra("select_extra_key_key_saved_data").getString("extra_js_callback_id");
			// The parameter named requestCode is compared against result codes. RESULT_CANCELED
			// sends status 1. RESULT_OK sends status 0 with vid, name and imageUrl, but only when
			// the first selected item exists and has type 1. Every other case sends status 2.
			if(requestCode == Activity.RESULT_CANCELED) {
				// cancel
				mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 1, null);
			} else if(Activity.RESULT_OK == requestCode) {
				IContactItem[] selectItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
				if (selectItems != null && selectItems.length > 0 && selectItems[0] != null && 1 == selectItems[0].getType()) {
					// person
					Map<String, Object> map = new HashMap<>();
					map.put("vid", selectItems[0].getItemId());
					map.put("name", selectItems[0].getFormattedName(false));
					map.put("imageUrl", selectItems[0].getStringId());
					mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 0, map);
				} else {
					// no select
					mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 2, null);
				}
			} else {
				mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 2, null);
			}
		} catch (Throwable throwable) {
			Logger7.verbose(TAG,"onJsSelectContactResult err: ", throwable);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Any bitmap from a previous long press is released before a new image is looked up.
		releaseBitmap();
		// The hit test is read from the pressed view when it is an X5 or system WebView. Otherwise
		// it is read from mWebView.
		if (v instanceof IX5WebViewBase) {
			com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult result = ((IX5WebViewBase) v).getHitTestResult();
			try {
				if (result != null) {
					if (result.getType() == com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.IMAGE_TYPE
							|| result.getType() == com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
						String url = "";
						Bitmap bitmap = null;
						if (result.getData() instanceof com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData) {
							com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData imgData = (com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData) result.getData();
							url = imgData.mPicUrl;
							bitmap = imgData.getBitmap();
						} else if (result.getData() instanceof com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData) {
							com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData imgData = (com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData) result.getData();
							url = imgData.mPicUrl;
							bitmap = imgData.getBitmap();
						}

						// A bitmap carried in the hit data is used directly. Only when it is
						// absent is the image loaded by url, either from the returned drawable or
						// later through the callback.
						if (bitmap == null) {
							if (url != null) {
								BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableByType(url, 3, new ImageLoadCallback() {
									@Override
									public void onCallBack(Object key, int requestIndex, BitmapDrawable drawable) {
										if (drawable != null && !getActivity().isFinishing()) {
											JsWebFragment.this.onImageLongPress(drawable.getBitmap());
										}
									}
								});

								if (drawable != null) {
									onImageLongPress(drawable.getBitmap());
								}
							}
						} else {
							onImageLongPress(bitmap);
						}
						Logger7.debug(TAG, "IX5WebViewBase|onLongClick image", url);
					}
				}
			} catch (final Exception e) {
				Logger7.error(TAG, "IX5WebViewBase|onLongClick : %s", e.getMessage());
			}
		} else if (v instanceof WebView) {
			WebView.HitTestResult result = ((WebView) v).getHitTestResult();
			if (result != null) {
				try {
					if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
							|| result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//如果是图片
						String url = null;
						if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
								|| result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
							url = result.getExtra();
						}

						if (url != null) {

							// Base64 image urls are handled separately, and none of the loaders
							// below are started for them.
							if (onBase64ImageLongClick(url)) {
								// 已经处理
								return false;
							}

							BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableByType(url, 3, new ImageLoadCallback() {
								@Override
								public void onCallBack(Object key, int requestIndex, BitmapDrawable drawable) {
									if (drawable != null && !getActivity().isFinishing()) {
										JsWebFragment.this.onImageLongPress(drawable.getBitmap());
									}
								}
							});

							if (drawable != null) {
								onImageLongPress(drawable.getBitmap());
							}
						}
						Logger7.debug(TAG, "android.webkit.WebView|onLongClick image", url);
					}
				} catch (final Exception e) {
					Logger7.error(TAG, "android.webkit.WebView|onLongClick : %s", e.getMessage());
				}
			}
		} else {
			WebViewWrapper.HitTestResult result = mWebView.getHitTestResult();
			if (result != null) {
				try {
					if (result.getType() == 5
							|| result.getType() == 8) {//如果是图片
						String url = "";
						if (result.getType() == 8
								|| result.getType() == 5) {
							url = (String) result.getExtra();
						}

						if (url != null) {

							if (onBase64ImageLongClick(url)) {
								// 已经处理
								return false;
							}
							ImageLoader.getInstance().loadImage(WwUtil.DEFAULT_IMAGE_TYPE, url, new MainThreadRequestListener<Bitmap>() {
								@Override
								public boolean onResourceReadyAtMainThread(Bitmap model, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {

									if (model != null) {
										JsWebFragment.this.onImageLongPress(model);
									}
									return false;
								}
							});
						}
						Logger7.debug(TAG, "android.webkit.WebView|onLongClick image", url);
					}
				} catch (final Exception e) {
					Logger7.error(TAG, "android.webkit.WebView|onLongClick : %s", e.getMessage());
				}
			}
		}
		// Returns false on every path so the long click is never consumed by this listener.
		return false;
	}

	@Override
	public void onObserve(int eventId, NotificationInfo info) {
		if (eventId == 24 || eventId == 1005 || eventId == 67) {
			// The single menu slot is cleared when event 24, 1005 or 67 arrives.
			mDropdownMenu[0] = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
			callback.onPause();
		}
		if (mWebView != null) {
			stopVideoWhenVoip();
			mWebView.onPause();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {
			// Permission request 1 shows a toast asking the user to tap again, and only when the
			// first result was granted.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				ToastUtil2.show("再来点一次", 1);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
			callback.onResume();
		}
		if (mWebView != null) {
			// While the fragment is hidden, the WebView stays paused; onHiddenChanged resumes it
			// when the fragment is shown again.
			if (!isHidden) {
				mWebView.onResume();
			}

			// The back state decides how the title is placed in the top bar.
			boolean canBack = mWebView.canGoBackOrForward(-1);
			setTopBarViewMainTitlePosition(canBack, mTitle);
		}

		if (mJsApiHandler != null && mWebViewPermission != null) {
			mJsApiHandler.getJsBridgeApi().setPermissionManager(mWebViewPermission);
		}

		Logger7.info(TAG, "multiWindowExtra != null?: " + (multiWindowExtra != null) + " showAppBar: " + (multiWindowExtra != null ? multiWindowExtra.getShowAppBar() : ""));
		/**
		 * showAppBar 为 "false" 时隐藏顶栏
		 */
		if ((multiWindowExtra != null && multiWindowExtra.getShowAppBar().equals("false"))) {
			mTopBar.setVisibility(View.GONE);
		}
		if (!isHidden) {
			updatePageColor(isH5Tab());
		}

		// A flag of 0 reports status 0 and a flag of 1 reports status 1 to the share callback. Any
		// other value reports nothing. The flag is then reset to -1 so the same result is not
		// reported on the next resume.
		if (WXEntryActivity.isSuccessFlag == 0) {
			mJsApiHandler.notifyJsMessageHandled(mShareCallbackId, 0, null);
		} else if (WXEntryActivity.isSuccessFlag == 1) {
			mJsApiHandler.notifyJsMessageHandled(mShareCallbackId, 1, null);
		}
		WXEntryActivity.isSuccessFlag = -1;
		updateWaterMask(mOpenWaterMask);
		resumeClipPaste();
	}

	/**
	 * 保存 WebView 状态和当前 url；bundle 过大时移除 WEBVIEW_CHROMIUM_STATE。
	 *
	 * @param outState Bundle in which to place your saved state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mWebView != null) {
			mWebView.saveState(outState);
			if (mBundle != null) {
				// This runs after saveState, so keys in mBundle overwrite any same-named WebView
				// state keys. save_key_url is written afterwards, so it overrides a save_key_url
				// carried in mBundle.
				outState.putAll(mBundle);
			}
			// If the WebView reports no url (null or empty), the url this fragment was given is
			// saved instead.
			if (!TextUtils.isEmpty(mWebView.getUrl())) {
				outState.putString("save_key_url", mWebView.getUrl());
			} else {
				outState.putString("save_key_url", mUrl);
			}
			Logger7.debug(TAG, "onSaveInstanceState", outState.getString("save_key_url"));
			int bundleSize = getBundleSize(outState);
			// 大于 50 万时打印 log，并尝试移除过大的 WebView 状态
			if (bundleSize > 5 * 100000) {
				Logger7.error(TAG, "onSaveInstanceState getBundleSize too large, may crash!!!", bundleSize);
				byte[] bytes = outState.getByteArray("WEBVIEW_CHROMIUM_STATE");
				if (bytes != null && bytes.length > 4 * 100000) {
					Logger7.error(TAG, "onSaveInstanceState WEBVIEW_CHROMIUM_STATE too large, need remove, length:", bytes.length);
					outState.remove("WEBVIEW_CHROMIUM_STATE");
					int bundleSizeAfterRemove = getBundleSize(outState);
					Logger7.error(TAG, "onSaveInstanceState after remove WEBVIEW_CHROMIUM_STATE, bundleSizeAfterRemove:", bundleSizeAfterRemove);
				} else {
					Logger7.error(TAG, "onSaveInstanceState too large but reason not sure!!!!!!!");
				}
			}
		} else {
			Logger7.debug(TAG, "onSaveInstanceState mWebview is null");
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		hasStop = false;
		for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
			callback.onStart();
		}
	}

	private boolean hasStop;

	@Override
	public void onStop() {
		Logger7.debug(TAG, "onStop needFinishWhenStop = " + needFinishWhenStop);
		super.onStop();
		hasStop = true;
		for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
			callback.onStop();
		}
		// A main-tab H5 page returns before the finish check, so it is never finished on stop,
		// even with mAuthType 3.
		if (isMainTabH5App()) {
			return;
		}

		// With mAuthType 3 the page always closes on stop. needFinishWhenStop only closes it when
		// the host is a JsWebActivity.
		if (mAuthType == 3 || (needFinishWhenStop && mActivity instanceof JsWebActivity)) {
			finish();
		}
	}

	@Override
	public void onTPFEvent(String eventName, int notifyId, int arg1, int arg2, Object obj) {
		super.onTPFEvent(eventName, notifyId, arg1, arg2, obj);
		Logger7.debug(TAG, "onTPFEvent", eventName, notifyId, arg1, arg2, obj);
		if (TextUtils.equals(eventName, "TOPIC_STATIC_EVENT")) {
			switch (notifyId) {
				case 0:
					onLishiH5BtnRefresh();
					break;
				case 1000:
					closeFilePreview();
					break;
				default:
					break;
			}
		}  else if (TextUtils.equals(eventName, "topic_web_view_event")) {
			if (obj instanceof JsEventData) {
				JsEventData fs = (JsEventData) obj;
				notifyJsMessageHandled("webView.lpc", fs.getParam2());
			}
		} else if (TextUtils.equals("WWAPIHelper", eventName)) {
			if (mAuthType == 3) {
				finish();
			}
		} else if (TextUtils.equals(eventName, "wework.verify.event") && notifyId == AccountProvider.getInstance().get_ACCOUNT_THIRD_VERIFY_SUCCESS_AccountHelper()) {
			// obj is cast to String here. This branch only handles the notify id that
			// AccountProvider gives for a successful third-party verify.
			EnterpriseMgrProvider.getInstance().checkThirdPartyAppAuth(getActivity(), (String) obj, (serverCode, errCode, retryCount, errMsg, userInfo, simpleDesc) -> {
				// Verify success is handled only when both serverCode and errCode are 0. Any other
				// result is just logged.
				if (serverCode == 0 && errCode == 0) {
					Logger7.info(TAG, "checkThirdPartyAppAuth success, verify pass");
					AccountProvider.getInstance().handleVerifySuccess(getActivity());
				} else {
					Logger7.info(TAG, "checkThirdPartyAppAuth failed, do nothing, serverCode : ", serverCode, " localCode : ", errCode, " step : ",
							retryCount, " errMsg : ", errMsg);
				}
			});
		}
	}

	@Override
	public void onTopBarViewButtonClicked(View button, int id) {
		switch (id) {
			case 1: {
				// Taps rejected by the click filter do nothing, not even saving the url.
				if (!clickFilter.isAllowed()) {
					Logger7.verbose(TAG, "onTopBarViewButtonClicked canclick false");
					break;
				}

				// The url is saved before any of the exit paths below run.
				updateSavedUrl();

				WwUtil.hideKeyboard(getActivity());

				if (handleFinishByMultiWindows()) break;

				// A main-tab H5 page never finishes here. It stops loading, marks the history for
				// clearing, and reloads its original url after verification.
				if (isMainTabH5App()) {
					mWebView.stopLoading();
					mNeedClearHistory = true;
					verifyUrlAuth(mOriginalUrlRecordByFragment, (url) -> recordAndLoadUrl(url));
					break;
				}

				boolean fragmentSave = isFragmentSave();

				if (fragmentSave) {
					startRoundRectAnimation(0);
				} else {
					finish();
				}

				break;
			}
			case 32: {
				if (mAuthType == 3) {
					onRefresh();
				} else {
					onMenuClick(button);
				}
				break;
			}
			case 128: {
				if ("text".equals(mMenuKey) || "image".equals(mMenuKey)) {
					Map<String, Object> param = new HashMap<>();
					param.put("menuKey", mMenuKey);
					mJsApiHandler.sendJsEvent("wwapp.onWebviewRightMenuClick", param);
				}
				break;
			}
			case 8: {
				// This only applies when mApplyType > 0: the jump url becomes the current url, is
				// loaded, and button 8 is then hidden.
				if (mApplyType > 0) {
					mUrl = mJumpUrl;
					checkAndLoadUrl();
					mTopBar.setButton(8, 0, 0, false);
				}
				break;
			}
			default:
				break;
		}
	}

	public void refresh() {
		Logger7.info(TAG, "refresh", mFailUrl, mUrl);
		onRefresh();
		// mFailUrl is cleared only after onRefresh, so onRefresh still sees the failed url.
		mFailUrl = null;
	}

	public boolean shouldShowTopBarMenu() {
		// A null url or the weeklySummaryAdmin page always hides the menu. After that,
		// mForceHideMoreAction wins over mForceShowMoreAction.
		if (mUrl == null || mUrl.contains("weeklySummaryAdmin.html")) {
			//weeklySummaryAdmin 页面不显示
			return false;
		}
		if (mForceHideMoreAction) {
			return false;
		}
		return !hasPrivatePermission() || isLishiUrl(mUrl) || mForceShowMoreAction;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		Logger7.log(Log.INFO, TAG, "isHidden : " + hidden);
		// onResume reads this value to decide whether to resume the WebView and update the page
		// color.
		isHidden = hidden;
		if (hidden) {
			if (mWebView != null) {
				mWebView.onPause();
			}
		} else {
			updatePageColor(true);
			if (mWebView != null) {
				mWebView.onResume();
			}
		}
	}

	@Override
	public void showFragment() {
		super.showFragment();
		if (mActivity != null) {
			mTopBar.setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes6.TOP_BAR_BACKGROUND));
		}
	}

	public boolean showRightMenu(Bundle data) {
		if (data == null) {
			return false;
		}

		Logger7.warn(TAG, "showRightMenu", data);

		String menuKey = data.getString("menuKey");

		if (TextUtils.equals(menuKey, "hide") && mApplyType > 0) {
			mTopBar.setButton(8, 0, 0, false);
		}
		return false;
	}

	public void showTopBarWithAnimation() {

		// The bar slides from one full bar height above its position down to rest, over 400 ms.
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		slide.setDuration(400);

		mTopBar.startAnimation(slide);
		mTopBar.setVisibility(View.VISIBLE);
	}

	/**
	 * This is static, so all instances share the same float window helper.
	 */
	private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();

	public void setFloatWindow(boolean isFloatWindow) {
		mFloatWindowUtils.setHasFloatWindow2(isFloatWindow);
	}

	public void setRootLayout(ViewGroup viewGroup) {
		if (isFragmentSave()) {
			if (mMenuBuilder != null) {
				mMenuBuilder.setContentView(viewGroup);
			}
		}

	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public void setFloatSavedUrl(String url) {
		this.mFloatSavedUrl = url;
	}

	private String mFloatSavedUrl = null;
	private String mLastLookUrl = null;


}
