/*
 * Shows a preview of an enterprise logo and name, both read from the launching intent, and fades
 * them in. bindView looks up the views. initData reads the logo URI and name, then zeroes the
 * alpha of the logo, name and login button. That step needs the views, so bindView must already
 * have run. initView decodes the logo from its URI, sets the name, builds the animators and starts
 * mLaunchAnimSet. Back just finishes; OK finishes with RESULT_OK.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EnterpriseImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;

import java.io.InputStream;

import unnamed.ItemHolder;
import unnamed.TpfEventHandler2;

public class PreviewEnterpriseLogoActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
	public static class IntentData {
		public static final String EXTRA_KEY_Enterprsie_Logo_Uri = "extra_key_enterprise_logo_uri";
		public static final String EXTRA_KEY_Enterprise_Name = "extra_key_enterprise_name";
	}

	private final String TAG = PreviewEnterpriseLogoActivity.class.getSimpleName();

	/**
	 * Fades target in from alpha 0 to 1 with a decelerating curve. Inside an AnimatorSet that sets
	 * its own duration and interpolator, the set's values replace these.
	 */
	private Animator genAlphaAnimitor(View target, int duration) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());
		return animator;
	}

	/**
	 * Convenience overload with isFromOffset true: the view starts offset from its current place
	 * and slides back to it.
	 */
	private Animator genTransAnimator(View target, boolean isVerticalAnim, float vistualOffset) {
		return genTransAnimator(target, isVerticalAnim, vistualOffset, true);
	}

	private void handleClickBack() {
		finish();
	}

	private void handleClickOk() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Builds several animator sets, but only mLaunchAnimSet is stored and started by initView. It
	 * plays two steps one after the other. First set2 fades in the corp line, logo and name
	 * together over 1000 ms. Then a fresh 1000 ms fade brings in the login button.
	 */
	private void initAnimators() {
		AnimatorSet set = new AnimatorSet();
		int generalAnimDuration = 1000;
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setDuration(generalAnimDuration);
		// Scale is the ratio of the full info width to the divider's starting width. For example,
		// 300 px / 30 px gives scaleX 10.
		float corpInfoSetupWidth = WwUtil.getDimensionPixelSize(R.dimen.launch_page_corp_info_width);
		float dividerStartWidth = WwUtil.getDimensionPixelSize(R.dimen.launch_page_corp_divider_start_width);
		float scale = corpInfoSetupWidth / dividerStartWidth ;
		ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(mCorpLine, "scaleX", scale);
		Animator alphaAnimator = genAlphaAnimitor(mCorpLine, generalAnimDuration);
		set.playTogether(scaleAnimator, alphaAnimator);

		AnimatorSet set2 = new AnimatorSet();
		set2.setInterpolator(new DecelerateInterpolator());
		set2.setDuration(generalAnimDuration);
		WwUtil.getDimensionPixelSize(R.dimen.launch_page_corp_info_anim_height_one);

		Animator alphaCorpLogo = genAlphaAnimitor(mCorpLine, generalAnimDuration);
		Animator alphaXcorpLogo = genAlphaAnimitor(mEnterpriseLogoView, generalAnimDuration);
		Animator alphaCorpName = genAlphaAnimitor(mEnterpriseNameView, generalAnimDuration);
		set2.playTogether(alphaCorpLogo, alphaXcorpLogo, alphaCorpName);

		AnimatorSet set3 = new AnimatorSet();
		// Negative, so the vertical translations below move the views upward by that many pixels.
		float offset = -WwUtil.getDimensionPixelSize(R.dimen.launch_page_corp_info_anim_height);
		set3.setInterpolator(new DecelerateInterpolator());
		set3.setDuration(generalAnimDuration);
		Animator translateXcorpLogo = genTransAnimator(mEnterpriseLogoView, true, offset, false);
		Animator translateCorpLine = genTransAnimator(mCorpLine, true, offset, false);
		Animator translateCorpName = genTransAnimator(mEnterpriseNameView, true, offset, false);
		Animator alpha2 = genAlphaAnimitor(mEnterpriseLoginButtonView, generalAnimDuration);
		set3.playTogether(translateXcorpLogo, translateCorpLine, translateCorpName, alpha2);
		set3.setStartDelay(500);

		// The login button's fade only begins after set2 ends, because the two steps are played
		// sequentially.
		mLaunchAnimSet = new AnimatorSet();
		mLaunchAnimSet.playSequentially(set2, genAlphaAnimitor(mEnterpriseLoginButtonView, generalAnimDuration));
	}

	/**
	 * Button 1 is the back icon, 2 the title and 8 the OK text. Only 1 and 8 are acted on in
	 * onTopBarViewButtonClicked.
	 */
	private void initTopBarView() {
		mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
		mTopBarView.setButton(2, 0, getString(R.string.preview_enterprise_logo_str));
		mTopBarView.setButton(8, 0, WwUtil.getString(R.string.common_ok));
		mTopBarView.setOnButtonClickedListener(this);
	}

	/**
	 * Start fully transparent so the launch animation can fade these views in from 0.
	 */
	private void initViewWhenAnimate() {
		mEnterpriseLoginButtonView.setAlpha(0);

		mEnterpriseLogoView.setAlpha(0);
		mEnterpriseNameView.setAlpha(0);
	}

	@Override
	public void bindView() {
		super.bindView();

		mTopBarView = (TopBarView) this.findViewById(R.id.top_bar_view);
		mCorpLine = this.findViewById(R.id.corp_info_line);
		mEnterpriseLogoView = (EnterpriseImageView) this.findViewById(R.id.corp_icon);
		mEnterpriseNameView = (TextView) this.findViewById(R.id.corp_name);
		mEnterpriseLoginButtonView = (TextView) this.findViewById(R.id.auth_btn);
		// The login button is only animated here; it is not made tappable.
		mEnterpriseLoginButtonView.setClickable(false);

		mRtxLogoView = (ImageView) this.findViewById(R.id.launch_rtx_logo);
	}

	@Override
	public void initData(Context context, AttributeSet attributeSet) {
		super.initData(context, attributeSet);
		mEnterpriseLogoUri = (Uri)this.getIntent().getParcelableExtra(IntentData.EXTRA_KEY_Enterprsie_Logo_Uri);
		mEnterpriseName = this.getIntent().getStringExtra(IntentData.EXTRA_KEY_Enterprise_Name);
		// Runs after the extras are read and touches the views found in bindView.
		initViewWhenAnimate();
	}

	@Override
	public View initLayout(LayoutInflater layoutInflater) {
		super.initLayout(layoutInflater);
		// The layout is set directly, so null is returned instead of an inflated view.
		setContentView(R.layout.sdk_preview_enterprise_logo_animation_layout);
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		initTopBarView();
		Bitmap bitmap = null;
		// try-with-resources closes the stream even when decoding fails.
		try(InputStream inputStream = getContentResolver().openInputStream(mEnterpriseLogoUri);) {
			bitmap = BitmapFactory.decodeStream(inputStream);
			mEnterpriseLogoView.setImageBitmap(bitmap);
		} catch (Throwable tr) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		mEnterpriseNameView.setText(mEnterpriseName);
		initAnimators();
		mLaunchAnimSet.start();
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int which) {
		switch (which) {
		case 1:
			handleClickBack();
			break;
		// Case 8 falls into default, which only breaks, so OK behaves like a normal single case.
		case 8:
			handleClickOk();
		default:
			break;
		}
	}

	/**
	 * Reads the view's current X or Y when called, so the layout must already be placed for the
	 * origin to be right. With isFromOffset false, the view animates from where it is to origin +
	 * offset. For example, Y 200 with offset -40 moves to 160. With isFromOffset true, it runs
	 * from 160 back to 200.
	 */
	private Animator genTransAnimator(View target, boolean isVerticalAnim, float vistualOffset, boolean isFromOffset) {
		float originPosition = isVerticalAnim? target.getY() : target.getX();
		ObjectAnimator objectAnimator = null;
		if (isFromOffset) {
			if (isVerticalAnim) {
				objectAnimator = ObjectAnimator.ofFloat(target, "Y", originPosition + vistualOffset, originPosition);
			} else {
				objectAnimator = ObjectAnimator.ofFloat(target, "X", originPosition + vistualOffset, originPosition);
			}
		} else {
			if (isVerticalAnim) {
				objectAnimator = ObjectAnimator.ofFloat(target, "Y", originPosition + vistualOffset);
			} else {
				objectAnimator = ObjectAnimator.ofFloat(target, "X", originPosition + vistualOffset);
			}
		}
		return objectAnimator;
	}

	@Override
	public void onTPFEvent(ItemHolder event) {
		// Delegates to the shared default handler.
		TpfEventHandler2.$default$onTPFEvent(this, event);
	}

	@Override
	public boolean useNewMode() {
		return TpfEventHandler2.defaultUseNewMode(this);
	}

	private EnterpriseImageView mEnterpriseLogoView;
	private TextView mEnterpriseLoginButtonView;
	private TextView mEnterpriseNameView;
	private TopBarView mTopBarView;
	private View mCorpLine;
	private ImageView mRtxLogoView;

	private Uri mEnterpriseLogoUri; /// 企业logo的uri 本地
	private String mEnterpriseName; ///企业名称
	private AnimatorSet mLaunchAnimSet;
	/**
	 * All views, intent data and the animator set stay null until bindView, initData and initView
	 * fill them.
	 */
	public PreviewEnterpriseLogoActivity() {
		mTopBarView = null;
		mCorpLine = null;
		mEnterpriseLogoView = null;
		mEnterpriseNameView = null;
		mEnterpriseLoginButtonView = null;
		mRtxLogoView = null;
		mEnterpriseLogoUri = null;
		mEnterpriseName = null;
		mLaunchAnimSet = null;
	}
}
