/*
 * Opens one mail in a ReadMailFragment, in one of two modes. startWithMail passes a Parcelable
 * Mail with an eml path and conversation id, and startWithTips passes serialized NewMailTips
 * bytes. initData reads the extras back, preferring tips bytes when present, and finishes the
 * activity when neither payload can be read. initView then builds the fragment from whichever one
 * was set. Activity results and onResume are forwarded to that fragment, and the watermark follows
 * the enterprise mailbox setting.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.mail.view.ReadMailFragment;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Mail;

import unnamed.CallbackHolder;
import unnamed.CallingActivityCallback;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.RId;
import unnamed.RLayout;

/**
 * 读邮件的逻辑
 */
public class ReadMailActivity extends SuperActivity {
	/**
	 * initData sets at most one of mMail and mMailTips; the tips branch leaves mMail, the eml path
	 * and convid at their defaults.
	 */
	private Mail mMail = null;
	private long mMessageId = 0L;

	private ReadMailFragment mCurrFragment = null;

	private WwMail.NewMailTips mMailTips = null;
	
	private String mMailEmlPath = null;
	private long mConvid = 0;

	/**
	 * 启动传统邮件的Actvity
	 * 
	 * @param mail
	 * @param messageId
	 * @param cb
	 */
	public static void startWithMail(Mail mail, long messageId, CallingActivityCallback cb, Context contxt, int requestCode, String emlPath, long convid) {
		Intent intent = new Intent(WwUtil.appContext, ReadMailActivity.class);
		intent.putExtra("extra_mail", mail);
		intent.putExtra("extra_message_id", messageId);
		intent.putExtra("extra_mail_eml_path", emlPath);
		intent.putExtra("extra_mail_eml_convid", convid);

		// Only the value CallbackHolder.put returns travels in the intent, under
		// extra_calling_activity.
		if (cb != null) {
			intent.putExtra("extra_calling_activity", CallbackHolder.put(cb));
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// A positive requestCode launches for a result through the given context; zero or negative
		// starts without one and leaves contxt unused.
		if (requestCode > 0) {
			WwUtil.startActivityForResult(contxt, requestCode, intent);
		} else {
			WwUtil.startActivity(intent);
		}
	}

	/**
	 * 启动Tips的ReadMail
	 * 
	 * @param tips
	 * @param messageId
	 * @param cb
	 */
	public static void startWithTips(WwMail.NewMailTips tips, long messageId, CallingActivityCallback cb) {
		Intent intent = new Intent(WwUtil.appContext, ReadMailActivity.class);
		// Tips travel as protobuf nano bytes and are parsed back with NewMailTips.parseFrom in
		// initData.
		intent.putExtra("extra_mail_tips", MessageNano.toByteArray(tips));
		intent.putExtra("extra_message_id", messageId);

		if (cb != null) {
			intent.putExtra("extra_calling_activity", CallbackHolder.put(cb));
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		WwUtil.startActivity(intent);
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(RLayout.read_mail_activity);
		return null;
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		byte[] arr = getIntent().getByteArrayExtra("extra_mail_tips");
		if (arr != null) {
			// Any parse exception is swallowed, leaving mMailTips null so that the check below
			// finishes the activity.
			try {
				mMailTips = WwMail.NewMailTips.parseFrom(arr);
			} catch (Exception e) {
			}
			if (mMailTips == null) {
				finish();
				return;
			}
		} else {
			Mail mail = getIntent().getParcelableExtra("extra_mail");
			// The eml path and convid are read before the null check; convid defaults to 0 when
			// absent.
			mMailEmlPath = getIntent().getStringExtra("extra_mail_eml_path");
			mConvid = getIntent().getLongExtra("extra_mail_eml_convid", 0);
			if (mail == null) {
				finish();
				return;
			}
			
			mMail = mail;
		}

		// Read in both modes; 0 when the extra is missing.
		mMessageId = getIntent().getLongExtra("extra_message_id", 0);

		if (FeatureSwitch.shouldSyncMailContacts())
			Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().SyncContacts();
	}

	public final void initFragment() {
		ReadMailFragment newfragment = new ReadMailFragment();

		// After initData, only one of these two branches applies.
		if (mMailTips != null) {
			newfragment.setMailTips(mMessageId, mMailTips, mMailTips.mailid);
		}

		if (mMail != null) {
			newfragment.setMail(mMessageId, mMail, mMailEmlPath, mConvid);
		}

		newfragment.setFragmentContainer(RLayout.read_mail_activity);
		addFragment(newfragment, RId.fragment_container);
		mCurrFragment = newfragment;

		StatisticsUtil.report(78502205, "ReadMail", 1);
	}

	@Override
	public void initView() {
		super.initView();

		// Both are null only when initData has finished the activity, so no fragment is added.
		if (mMailTips == null && mMail == null) {
			return;
		}

		initFragment();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go only to the current fragment; nothing happens when none was created.
		if (mCurrFragment != null) {
			mCurrFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean shouldShowWaterMask() {
		return EnterpriseMgrProvider.get().isMailboxWatermarkEnabled();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mCurrFragment != null) {
			mCurrFragment.onResume();
		}
	}
}
