/*
 * Shows the user's pending real-name ID card application and lets them revoke it. createIntent
 * parks the card info in the EnterpriseMgrProvider cache, and initData reads it back and then asks
 * DepartmentService for fresh info. That callback replaces mIdCardInfo and posts message 258, so
 * the handler calls updateView again on its own looper. updateApplyStateView fills in the name and
 * submit time and loads the face and back photos through two separate asynchronous image requests.
 * Revoking goes through a confirmation dialog and then RevokeIDCardInfo, and a successful revoke
 * ends in finish, which publishes the real-name event.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IGetIDCardInfoCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import unnamed.DateUtil2;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.Logger7;

public class UserRealNameWaitingApplyActivity extends SuperActivity implements
		TopBarView.OnButtonClickListener, View.OnClickListener {
	
	private final String TAG = "UserRealNameWaitingApplyActivity.corefee";
	
	private TopBarView mTopBarView = null;
	private ImageView mCheckImageIcon = null;
	private TextView mCheckStateView = null;
	private TextView mCheckInfoView = null;
	private TextView mCheckResultView = null;
	private PhotoImageView mIdCardFacePhotoView = null;
	private PhotoImageView mIdCardBackPhotoView = null;
	private TextView mVirtualCorpSubmitTimeView = null;
	private TextView mUserRealNameView = null;
	private View mBottomStateLayoutView = null;
	private TextView mSubmitBtnView = null;
	
	/**
	 * Starts as the cached value from createIntent and is replaced by each successful
	 * GetIDCardInfo result; while it is null, updateApplyStateView leaves the state views
	 * untouched.
	 */
	private Common.IDCardInfo mIdCardInfo = null;
	
	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread constructing the
	 * activity, and updateView runs there whatever thread GetIDCardInfo calls back on.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 258: refresh the views after the ID card info was loaded
			case 258:
				updateView();
				break;
			}
		}
	};

	/**
	 * The card info travels through the provider cache instead of Intent extras, so a second call
	 * before the activity reads it in initData overwrites the first value.
	 */
	public static Intent createIntent(Context context, Common.IDCardInfo idCardInfo) {
		EnterpriseMgrProvider.getInstance().setCachededIdCardInfo(idCardInfo);
		return new Intent(context, UserRealNameWaitingApplyActivity.class);
	}

	
	@Override
	public void bindView() {
		super.bindView();
		
		mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
		mCheckImageIcon = (ImageView) findViewById(IdRes5.check_image_icon);
		mCheckStateView = (TextView) findViewById(IdRes5.check_state);
		mCheckResultView = (TextView) findViewById(IdRes5.check_result);
		mCheckInfoView = (TextView) findViewById(IdRes5.check_info);
		mIdCardFacePhotoView = (PhotoImageView) findViewById(IdRes5.id_card_face_photo);
		mIdCardBackPhotoView = (PhotoImageView) findViewById(IdRes5.id_card_back_photo);
		mBottomStateLayoutView = findViewById(IdRes5.bottom_state_layout);
		mVirtualCorpSubmitTimeView = (TextView) findViewById(IdRes5.submit_time);
		mUserRealNameView = (TextView) findViewById(IdRes5.user_real_name);
		mSubmitBtnView = (TextView) findViewById(IdRes5.submit_btn);
		
		mSubmitBtnView.setOnClickListener(this);
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		// The cached value is what the views show until the fresh fetch started on the next line
		// returns.
		mIdCardInfo = EnterpriseMgrProvider.getInstance().getCachededIdCardInfo();
		updateIdCardData();
	}
	@Override
	public View initLayout(LayoutInflater layoutInflater) {
		super.initLayout(layoutInflater);
		setContentView(LayoutRes6.activity_user_real_name_waiting_apply);
		return null;
	}

	/**
	 * Button ids 1 (back icon), 128 (revoke text) and 2 (title) are the same ids that
	 * onTopBarViewButtonClicked switches on.
	 */
	public final void initTopBarView() {
		mTopBarView.setButton(1,
				DrawableRes6.top_bar_back, 0);
		mTopBarView.setButton(128, 0,
				WwUtil.getString(StringRes7.realname_revoke));
		String titleText = WwUtil
				.getString(StringRes7.realname_waiting_title);
		mTopBarView.setButton(2, 0, titleText);
		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void initView() {
		super.initView();
		updateView();
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticsUtil.report(78502798, "realname_idcard_wait_show", 1);
	}
	
	
	/**
	 * Every call to finish, including the one after a successful revoke, publishes
	 * event_topic_realname_ok with zero arguments before the activity closes.
	 */
	@Override
	public void finish() {
		WwUtil.getEventCenter().publish("event_topic_realname_ok", 0, 0, 0, null);
		super.finish();
	}


	@Override
	public void onTopBarViewButtonClicked(View view, int id) {
		// Id 1 goes back and id 128 opens the revoke confirmation; any other id is ignored.
		switch (id) {
		case 1:
			onBackClick();
			break;
		case 128:
			showRollbackConfirm();
			break;
		}
	}

	/**
	 * Called from initView and again from the handler after each refresh, so it redraws the top
	 * bar as well as the state section each time.
	 */
	public final void updateView() {
		initTopBarView();
		updateApplyStateView();
	}
	
    public final void updateApplyStateView() {
        if (mIdCardInfo == null) {
            return;
        }
        final Common.IDCardInfo info = mIdCardInfo;
        // realName arrives as bytes and is converted to a String for display.
        mUserRealNameView.setText(StringUtils3.bytesToString(mIdCardInfo.realName));
        // Both ids are passed as decimal strings. The two image results come back in separate
        // callbacks in no fixed order, and an error code or null data leaves that photo view
        // unchanged.
        DepartmentService.getDepartmentService().GetMediaImage(String.valueOf(mIdCardInfo.idCardFaceId), 
                new ICommonResultDataCallback() {
            @Override
            public void onResult(final int errorCode, final byte[] data) {
                // The logged id is the one from the info that was current when the request was made.
                Logger7.d(TAG, "updateApplyStateView()->GetMediaImage(face)->onResult:", errorCode,
                        info.idCardFaceId, data == null);
                if (errorCode != 0 || data == null) {
                    return;
                }
                Bitmap bitmap = ImageUtils.decodeScaledByteArray(data, -1.0F, null);
                mIdCardFacePhotoView.setImageBitmap(bitmap);
            }
        });
        DepartmentService.getDepartmentService().GetMediaImage(String.valueOf(mIdCardInfo.idCardBackId), 
                new ICommonResultDataCallback() {
            @Override
            public void onResult(final int errorCode, final byte[] data) {
                Logger7.d(TAG, "updateApplyStateView()->GetMediaImage(back)->onResult:", errorCode,
                        info.idCardBackId, data == null);
                if (errorCode != 0 || data == null) {
                    return;
                }
                Bitmap bitmap = ImageUtils.decodeScaledByteArray(data, -1.0F, null);
                mIdCardBackPhotoView.setImageBitmap(bitmap);
            }
        });
        // commitTime is in seconds and is scaled to milliseconds; multiplying by 1000L as a long
        // matters because any value above 2,147,483 seconds would overflow an int. A zero or
        // negative time hides the row.
        if (mIdCardInfo.commitTime > 0) {
            mVirtualCorpSubmitTimeView.setText(WwUtil.formatString(StringRes7.realname_submit_time, DateUtil2
                    .formatChineseDate(mIdCardInfo.commitTime * 1000L)));
            mVirtualCorpSubmitTimeView.setVisibility(View.VISIBLE);
        } else {
            mVirtualCorpSubmitTimeView.setVisibility(View.GONE);
        }
    }
	
	/**
	 * Reports the revoke click first; nothing is revoked until the user confirms in the dialog.
	 */
	public final void showRollbackConfirm() {
		StatisticsUtil.report(78502798, "realname_idcard_wait_revoke_click", 1);
		
		Logger7.d(TAG, "doRollbackIdCardApply: ");
		String msg = WwUtil
				.getString(StringRes7.realname_revoke_confirm_message);

		String title = WwUtil
				.getString(StringRes7.realname_revoke_confirm_title);
		String leftTxt = WwUtil
				.getString(StringRes7.realname_revoke);

		String rightTxt = WwUtil.getString(StringRes7.cancel);

		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only a BUTTON_POSITIVE click reaches rollbackApply; other buttons do nothing
				// here.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					rollbackApply();
				}
			}
		};

		DialogUtil.showMessageDialog(this, title, msg, leftTxt, rightTxt,
				onClickListener);
	}
	
	public final void rollbackApply() {
		Logger7.d(TAG, "rollbackApply()...");
		
		int scene = 78502798;
		String item = "realname_idcard_wait_revoke";
		int ver = 1;
		
		StatisticsUtil.report(scene, item, ver);
		
		// On error code 0 the activity finishes, which publishes the real-name event; any other
		// code shows a failure toast and keeps the page open.
		DepartmentService.getDepartmentService()
				.RevokeIDCardInfo(new ICommonResultCallback() {
					@Override
					public void onResult(int errorCode) {
						Logger7.d(TAG, "rollbackApply()->onResult():", errorCode);
						if (errorCode == 0) {
							finish();
						} else {
							ToastUtil2.show(StringRes7.realname_revoke_failed);
						}
					}
				});
	}
	
	public final void updateIdCardData() {
		Logger7.d(TAG, "updateIdCardData()");
        
        DepartmentService.getDepartmentService().GetIDCardInfo(new IGetIDCardInfoCallback() {
			
			@Override
			public void onResult(int errorCode, Common.IDCardInfo idcardInfo) {
				Logger7.d(TAG, "updateIdCardData()->onResult:", errorCode, idcardInfo == null);
				// On an error the current mIdCardInfo is kept. A successful but null result is
				// still stored, and updateApplyStateView then returns early.
				if (errorCode != 0) {
					return;
				}
				mIdCardInfo = idcardInfo;
				// Removing any pending 258 before sending means several quick results collapse
				// into a single queued refresh.
				mHandler.removeMessages(258);
				mHandler.sendEmptyMessage(258);
			}
		});
        
	}
}
