/*
 * Shows a share card for a live session, with its text and a QR code, and saves a rendered copy of
 * the card to the gallery. Callers build the intent with createShareIntent. initData reads its
 * Params extra back and requests a sharing code when the living id is positive, then initView sets
 * up the top bar, the save button and the text. The QR code path arrives later as message 256 on
 * mHandler, which stores it in mQrCodePath and shows it. Saving renders another layout off-screen,
 * writes it beside the QR file and copies it to a new image file.
 */
package com.tencent.wework.trtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountProvider;
import unnamed.AnimRes;
import unnamed.ColorIds;
import unnamed.ColorRes5;
import unnamed.DrawableRes5;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes3;
import unnamed.ImageUtils;
import unnamed.LayoutRes5;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PermissionHelper;
import unnamed.StatusBarUtil;
import unnamed.StringRes6;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewBitmapKt;
import unnamed.BackClickListener;

public class TRTCShareActivity extends SuperActivity implements BackClickListener {
	private final String TAG = "TRTCShareActivity";

	/**
	 * Intent extra key under which createShareIntent stores the Params and initData reads them
	 * back.
	 */
	public static final String PARAM_KEY = "PARAM_KEY";
	public TopBarView mTopbar = null;
	public TextView mTitle = null;
	public TextView mName = null;
	public TextView mCorp = null;
	public TextView mTime = null;
	public ImageView mShareCode = null;
	public TextView mSave = null;
	public View mRoot = null;

	/**
	 * Path of the QR code image, empty until a message 256 reaches mHandler. generateSharePic
	 * decodes this file and derives its output path from it.
	 */
	public String mQrCodePath = "";
	/**
	 * Last path generateSharePic tried to write, set before the write and so kept even when the
	 * write fails.
	 */
	public String mTargetPath = "";

	/**
	 * Share card data passed to this activity as a Parcelable. The five-argument constructor
	 * leaves mDescStr and mCoverUrl empty and mCreatorId at 0.
	 */
	public static class Params implements Parcelable {

		public String mUserName = "";
		public String mCorpName = "";
		public String mTimeStr = "";
		public String mTitleStr = "";
		public String mDescStr = "";
		public long mLivingId = 0;
		public String mCoverUrl = "";
		public long mCreatorId = 0;

		/**
		 * Takes title before timeStr, the reverse of the field order, so match arguments by name
		 * when calling.
		 */
		public Params(String userName, String corpName, String title, String timeStr, long livingId) {
			mUserName = userName;
			mCorpName = corpName;
			mTimeStr = timeStr;
			mTitleStr = title;
			mLivingId = livingId;
		}

		public Params(Parcel in) {
			readFromParcel(in);
		}

		/**
		 * Sets every field. Its argument order differs from the parcel order, which only
		 * writeToParcel and readFromParcel have to agree on.
		 */
		public Params(String userName, String corpName, String title, String timeStr, long livingId, String desc,
				String coverUrl, long creatorId) {
			mUserName = userName;
			mCorpName = corpName;
			mTimeStr = timeStr;
			mTitleStr = title;
			mLivingId = livingId;
			mDescStr = desc;
			mCoverUrl = coverUrl;
			mCreatorId = creatorId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the fields in a fixed order that readFromParcel reads back with the same order
		 * and types. Reordering only one side shifts every later value into the wrong field.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mUserName);
			dest.writeString(mCorpName);
			dest.writeString(mTimeStr);
			dest.writeString(mTitleStr);
			dest.writeString(mDescStr);
			dest.writeLong(mLivingId);
			dest.writeString(mCoverUrl);
			dest.writeLong(mCreatorId);
		}

		private void readFromParcel(Parcel in) {
			mUserName = in.readString();
			mCorpName = in.readString();
			mTimeStr = in.readString();
			mTitleStr = in.readString();
			mDescStr = in.readString();
			mLivingId = in.readLong();
			mCoverUrl = in.readString();
			mCreatorId = in.readLong();
		}

		/**
		 * Needed by the Parcelable contract so getParcelableExtra in initData can rebuild Params
		 * from the intent.
		 */
		public static final Creator<Params> CREATOR = new Creator<Params>() {
			@Override
			public Params createFromParcel(Parcel source) {
				return new Params(source);
			}

			@Override
			public Params[] newArray(int size) {
				return new Params[size];
			}
		};
	}

	/**
	 * Set from the intent in initData. It is null when the extra is missing, and then
	 * showTitleAndTime and generateSharePic return without doing anything.
	 */
	public Params mParam = null;
	/**
	 * Share background color, loaded in initData and used by the top bar and both status bar
	 * callbacks.
	 */
	public int mStatBarBgColor = 0;
	public View mProgress = null;

	/**
	 * Sets the system status bar color to 0 and paints the share background through StatusBarUtil
	 * instead. onStatusBarRestored reverses both steps.
	 */
	@Override
	public void onStatusBarHidden() {
		adjustSystemStatusBar(null, 0);
		StatusBarUtil.applyStatusBarColor(this, mStatBarBgColor);
	}

	@Override
	public void onStatusBarRestored() {
		adjustSystemStatusBar(null, mStatBarBgColor);
		StatusBarUtil.clearStatusBarColor(this);
	}

	@Override
	public void onStatusBarReset() {

	}

	@Override
	public int getTopBarBackgroundColor() {
		return WwUtil.getColor(ColorIds.top_bar_bg_color);
	}

	/**
	 * Builds the name line: the formatted display name at 15sp in the name color, then the prefix
	 * plus corporation at 12sp in the corp color, added only when the corporation name is
	 * non-empty. Spans are index ranges, so a 6-character name with an 8-character corp part spans
	 * 0 to 6 and 6 to 14.
	 */
	private SpannableStringBuilder buildNameSpannable(String displayName, String creatorcorpname) {
		String nameStr = WwUtil.getFormatString(StringRes6.share_name_format, displayName);
		String corpName = WwUtil.getString(StringRes6.share_corp_prefix) + creatorcorpname;
		SpannableStringBuilder span = SpannableStringBuilder.valueOf(nameStr);
		span.setSpan(new AbsoluteSizeSpan(WwUtil.sp2px(15)), 0, nameStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(WwUtil.getColor(ColorRes5.share_name_color)), 0, nameStr.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		if (!StringUtils3.isNullOrEmpty(creatorcorpname)) {
			span.append(corpName);
			span.setSpan(new AbsoluteSizeSpan(WwUtil.sp2px(12)), nameStr.length(),
					nameStr.length() + corpName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			span.setSpan(new ForegroundColorSpan(WwUtil.getColor(ColorRes5.share_corp_color)), nameStr.length(),
					nameStr.length() + corpName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	private void showTitleAndTime() {

		// This early return also keeps loadCreatorName from dereferencing a null mParam.
		if (mParam == null) {
			return;
		}

		mTitle.setText(mParam.mTitleStr);
		mTime.setText(mParam.mTimeStr);
		loadCreatorName();
	}

	private void bindSaveClick() {

		mSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The save runs either on a true return from checkStoragePermission or when its
				// callback reports the permission granted. A denial reported by the callback only
				// shows a toast.
				if (PermissionHelper.checkStoragePermission(TRTCShareActivity.this, new PermissionHelper.PermissionCallback2() {
					@Override
					public void call(boolean granted) {
						if (granted) {
							saveShareCode();
						} else {
							ToastUtil2.show(WwUtil.getString(StringRes6.save_permission_denied), Toast.LENGTH_LONG);
						}
					}
				}) == true) {
					saveShareCode();
				}
			}
		});
	}

	/**
	 * Button 1 is the back icon and button 2 a text label. The listener handles only type 1, which
	 * it routes to onBackClick.
	 */
	private void initTopBar() {

		mTopbar.setBackgroundColor(WwUtil.getColor(ColorRes5.share_bg_color));
		mTopbar.setButton(1, DrawableRes5.top_bar_back_icon, 0);
		mTopbar.getButton(1).setPadding(WwUtil.dip2px(18.0f), 0,
				WwUtil.dip2px(18.0f), 0);
		mTopbar.setTitleColor(WwUtil.getResources().getColor(ColorRes5.top_bar_title_color));
		mTopbar.setButton(2, 0, WwUtil.getString(StringRes6.share_top_bar_right));
		mTopbar.getButton(2).setPadding(WwUtil.dip2px(10), 0, 0, 0);
		adjustSystemStatusBar(null, mStatBarBgColor, null);

		mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickedListener() {
			@Override
			public void onTopBarViewButtonClicked(View v, int buttonDataType) {
				if (buttonDataType == 1) {
					onBackClick();
				}
			}
		});
	}

	@Override
	public void bindView() {
		super.bindView();
		mTopbar = (TopBarView) findViewById(IdRes3.top_bar);
		mTitle = (TextView) findViewById(IdRes3.share_title);
		mName = (TextView) findViewById(IdRes3.share_name);
		mTime = (TextView) findViewById(IdRes3.share_time);
		mShareCode = (ImageView) findViewById(IdRes3.share_code);
		mSave = (TextView) findViewById(IdRes3.share_save);
		mRoot = findViewById(IdRes3.share_root);
		mProgress = findViewById(IdRes3.share_progress);
	}

	/**
	 * Leaves the current image in place when the file is missing or cannot be decoded.
	 */
	private void showShareCode(String path) {
		if (FileUtil.isFileExist(path)) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				mShareCode.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Renders the card, then copies the rendered file to a fresh jpg path from TakePhotoUtil and
	 * passes that path to notifyMediaScanner. A missing rendered file, including the empty path
	 * sent on failure, shows the failure toast. With a null mParam the callback never fires, so no
	 * toast appears.
	 */
	private void saveShareCode() {
		generateSharePic(new ICommonStringCallback() {
			@Override
			public void onResult(int result, String data) {
				if (FileUtil.isFileExist(data)) {
					String destPath = TakePhotoUtil.createImageFilePath("jpg");
					FileUtil.copyFile(data, destPath);

					TakePhotoUtil.notifyMediaScanner(destPath, WwUtil.sAppContext);
					ToastUtil2.show(WwUtil.getString(StringRes6.save_success), Toast.LENGTH_LONG);
				} else {
					ToastUtil2.show(WwUtil.getString(StringRes6.save_failed), Toast.LENGTH_LONG);
				}
			}
		});
	}

	/**
	 * Renders the card off-screen from its own layout at 375x624 dp in RGB_565, which has no
	 * alpha. The callback gets the written path after a successful write, or an empty path after a
	 * failed write. A null mParam does not call it.
	 */
	private void generateSharePic(ICommonStringCallback callback) {
		if (mParam == null) {
			return;
		}
		// When mQrCodePath is empty or unreadable this is null, and the card is drawn without a QR
		// image.
		Bitmap bitmap = BitmapFactory.decodeFile(mQrCodePath);

		// Inflated without a parent, so the view is detached from the window and gets its size
		// only from drawToBitmapSized.
		View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				LayoutRes5.share_picture_layout, null);
		TextView name = (TextView) view.findViewById(IdRes3.share_name);
		name.setText(buildNameSpannable(mParam.mUserName, mParam.mCorpName));
		ImageView qr_img = (ImageView) view.findViewById(IdRes3.share_code);
		qr_img.setImageBitmap(bitmap);
		TextView titleTv = (TextView) view.findViewById(IdRes3.share_title);
		titleTv.setText(mParam.mTitleStr);
		TextView time = (TextView) view.findViewById(IdRes3.share_time);
		time.setText(mParam.mTimeStr);

		// The dp sizes scale with screen density. At density 3, for example, the bitmap is 1125 by
		// 1872 pixels.
		Bitmap out = ViewBitmapKt.drawToBitmapSized(view, WwUtil.dip2px(375), WwUtil.dip2px(624),
				Bitmap.Config.RGB_565);

		// The output path is the QR path with modify.jpeg appended directly, so /a/code.png
		// becomes /a/code.pngmodify.jpeg in the same directory.
		StringBuilder target = new StringBuilder(mQrCodePath);
		target.append("modify.jpeg");
		mTargetPath = target.toString();
		// The result code is 0 here and -1 below. saveShareCode ignores the code and checks only
		// the path.
		if (ImageUtils.saveBitmapToDisk(out, Bitmap.CompressFormat.PNG, 100, target.toString())) {
			if (callback != null) {
				callback.onResult(0, target.toString());
				return;
			}
			return;
		}
		Logger2.info(TAG, "saveSharePic err");
		if (callback != null) {
			callback.onResult(-1, "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so its views exist by the time the base class
		// runs its own setup.
		setContentView(LayoutRes5.share_activity_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		this.mStatBarBgColor = WwUtil.getColor(ColorRes5.share_bg_color);
		// Null if the intent lacks the extra, in which case the guard below skips the request.
		mParam = getIntent().getParcelableExtra(PARAM_KEY);

		GroupliveCgi.GetLivingWxacodeReq req = new GroupliveCgi.GetLivingWxacodeReq();
		Logger2.info(TAG, "GetSharingWxaCode initData", mParam == null ? 0 : mParam.mLivingId);
		// The sharing code request runs only for a positive living id. The progress view is shown
		// here, and the callback hides it on a non-zero result or a missing response.
		if (mParam != null && mParam.mLivingId > 0) {
			req.livingId = mParam.mLivingId;
			mProgress.setVisibility(View.VISIBLE);
			req.livingType = 0;
			GroupLiveService.getGroupLiveService().GetSharingWxaCode(req, new GroupLiveService.IGetLivingWxacodeRspCallback() {
				@Override
				public void onResult(int result, int errCode, String errMsg, GroupliveCgi.GetLivingWxacodeRsp rsp) {
					Logger2.info(TAG, "GetSharingWxaCode", result, errCode, errMsg);
					if (result != 0 || rsp == null) {
						mProgress.setVisibility(View.GONE);
						return;
					}
					String.valueOf(System.currentTimeMillis());
					Logger2.info(TAG, "GetSharingWxaCode codeurl", StringUtils3.toLogString(rsp.wxaCodeUrl));
				}
			});
		}
		// Applies the enter and exit animation pair to the opening transition, the same pair
		// finish uses when closing.
		overridePendingTransition(AnimRes.enter, AnimRes.exit);
	}

	@Override
	public void finish() {
		// The transition override comes after super.finish so that it applies to this closing
		// transition.
		super.finish();
		overridePendingTransition(AnimRes.enter,
				AnimRes.exit);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger3.info(TAG, "onActivityResult", requestCode, resultCode, data);
	}

	@Override
	public void initView() {
		super.initView();
		initTopBar();
		bindSaveClick();
		showTitleAndTime();
	}

	/**
	 * Shows the names from Params at once, then looks up the creator by mCreatorId and redraws
	 * when a non-blank display name comes back. The corporation name comes from the user record
	 * when the creator's corp differs from the current one and that name is non-blank. Otherwise
	 * it is looked up by the user's corp id. The callback writes back into mParam, so later
	 * generateSharePic calls use the refreshed names.
	 */
	private void loadCreatorName() {
		mName.setText(buildNameSpannable(mParam.mUserName, mParam.mCorpName));
		UserManagerProvider.getUserManager().getUserByIdWithScene(mParam.mCreatorId, 4, 0, new IGetUserCallback() {
			@Override
			public void onResult(int iResult,  User user) {
				if (user != null && !StringUtils3.isBlankString(user.getDisplayName())) {
					mParam.mUserName = user.getDisplayName();
					if (user.getCorpId() != AccountProvider.getService().getCurrentVid()
							&& !StringUtils3.isBlankString(user.getCorpName())) {
						mParam.mCorpName = user.getCorpName();
					} else {
						mParam.mCorpName = EnterpriseMgrProvider.getService().getCorpName(user.getCorpId());
					}
					mName.setText(buildNameSpannable(mParam.mUserName, mParam.mCorpName));
				}
			}
		});
		
	}

	/**
	 * Bound to the main looper so handleMessage can update the image view. Only message 256 with a
	 * String payload is acted on: it records the path for generateSharePic and shows the image.
	 * Other payloads and codes are ignored.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 256:
				if (msg.obj instanceof String) {
					mQrCodePath = (String) msg.obj;
					showShareCode((String) msg.obj);
				}
				break;

			default:
				break;
			}
		}
	};

	public static Intent createShareIntent(Activity from, Params param) {
		// A null activity falls back to the application context.
		Context context = from == null ? WwUtil.sAppContext : from;
		Intent intent = new Intent(context, TRTCShareActivity.class);
		intent.putExtra(PARAM_KEY, param);
		return intent;
	}

}
