/*
 * Builds a call member's avatar tile: a circular photo with a ring behind it, a name label, a
 * bottom bar and an animated member layout. The constructor stores the context, inflates the
 * layout into this RelativeLayout and looks up the child views, and the other methods expect those
 * fields to be set. While ringing, the ring blinks with an alpha animation built on first use. The
 * member layout pulses with a scale layout animation, and starting the ring stops it. Size, name,
 * photo, mask and gray state are passed straight to the child views.
 */
package com.tencent.pb.pstn.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.PstnColors;
import unnamed.PstnDrawables;
import unnamed.PstnIds;
import unnamed.PstnLayouts;
import unnamed.StringUtil;

public class MultiPstnMemberPhotoView extends RelativeLayout{
	public static final int BORDER_PADDING;
	public Context context = null;
	public PhotoImageView photoView = null;
	public ImageView ringView = null;
	public LinearLayout memberLayout = null;
	public TextView nameText = null;
	public ImageView stateIcon = null;
	public AlphaAnimation alphaAnimation = null;
	public ScaleAnimation scaleAnimation = null;
	public RelativeLayout bottomBar = null;
	public View statusView;
	public View callStatusView;
	public View muteView;
	public View dialingView;
	public View hangupView;
	/**
	 * Loaded once per view and reused by each setMaskEnabled(true) call; field initializers run
	 * after super(context), so getResources is available here.
	 */
	public final Drawable maskDrawable = getResources().getDrawable(PstnDrawables.photo_mask);

	static {
		WwUtil.applicationContext.getResources();
		WwUtil.dip2px(2.0F);
		// The extra size the ring gets over the photo in setPhotoSize: 2 dp converted to pixels
		// once, when the class loads, so WwUtil.applicationContext must already be set by then.
		BORDER_PADDING = WwUtil.dip2px(2.0F);
	}

	public final void findViews() {
		photoView = ((PhotoImageView) findViewById(PstnIds.member_photo));
		ringView = ((ImageView) findViewById(PstnIds.member_ring));
		memberLayout = ((LinearLayout)findViewById(PstnIds.member_layout));
		bottomBar = ((RelativeLayout) findViewById(PstnIds.bottom_bar));
		statusView = findViewById(PstnIds.status_view);
		callStatusView = findViewById(PstnIds.call_status_view);
		muteView = findViewById(PstnIds.mute_view);
		dialingView = findViewById(PstnIds.dialing_view);
		hangupView = findViewById(PstnIds.hangup_view);
		nameText = ((TextView)findViewById(PstnIds.member_name));
		// Screens below 480 dpi get a 1-pixel photo border and denser screens get 2.
		if (getResources().getDisplayMetrics().densityDpi < 480) {
			photoView.setBorderWidth(1);
		} else {
			photoView.setBorderWidth(2);
		}
		photoView.setBorderColor(419430400);
	}
	
	/**
	 * Built on first use and kept afterwards: fading from 1 to 0 over 500 ms and then back again
	 * gives an endless blink that lasts 1 s per cycle.
	 */
	public final void initAlphaAnimation() {
		if (null != alphaAnimation) {
			return;
		}
		alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(500);
		alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
	}
	
	public final void initExtra() {
	}

	public final void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Uses the context field, so setContext must run first; the views are attached to this layout.
	 */
	public final void inflateLayout() {
		LayoutInflater.from(context).inflate(PstnLayouts.multi_pstn_member_photo_view, this);
	}
	

	/**
	 * Returns at once if scaleAnimation already exists, so only the first call builds and starts
	 * the animation. Height swings from 0.6 to 1.3 around the centre while width stays at 1. With
	 * a delay of 0.05, the children start 20 ms apart (0.05 × 400 ms), from last to first.
	 */
	public final void startScaleLayoutAnimation() {
		if (scaleAnimation != null) {
			return;
		}
		scaleAnimation = new ScaleAnimation(1f, 1f, 0.6f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(400);
		scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
		scaleAnimation.setFillAfter(false);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		LayoutAnimationController controller = new LayoutAnimationController(scaleAnimation);
		controller.setDelay(0.05f);
		controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
		memberLayout.setLayoutAnimation(controller);
		memberLayout.startLayoutAnimation();
	}
	
	public final void stopLayoutAnimation() {
		memberLayout.clearAnimation();
	}
	

	/**
	 * INVISIBLE rather than GONE, so the ring keeps its space and the photo does not shift.
	 */
	public final void hideRingView() {
		ringView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Start time -1 means the animation has not started. If the blink is already running, true
	 * does nothing and false stops it. visible must not be null, because it is unboxed.
	 */
	public void setRingingVisible(Boolean visible) {
		if (ringView.getAnimation() != null && alphaAnimation == ringView.getAnimation() && -1L != ringView.getAnimation().getStartTime()) {
			if (!visible) {
				ringView.clearAnimation();
				ringView.setVisibility(View.INVISIBLE);
			}
		} else {
			if (visible) {
				initAlphaAnimation();
				stopLayoutAnimation();
				ringView.setImageResource(PstnDrawables.ringing_circle);
				ringView.setAnimation(alphaAnimation);
				ringView.setVisibility(View.VISIBLE);
				ringView.startAnimation(alphaAnimation);
			} else {
				ringView.clearAnimation();
				ringView.setVisibility(View.INVISIBLE);
			}
			nameText.clearAnimation();
		}
	}
	
	public void showMemberLayout() {
		// Acts only when the member layout has no animation or its animation has not started yet.
		if(memberLayout.getAnimation() == null || memberLayout.getAnimation().getStartTime() == -1L){
			startScaleLayoutAnimation();
			if(memberLayout.getVisibility() != View.VISIBLE){
				memberLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setBottomBarVisible(boolean visible) {
		// GONE, so a hidden bar takes no space; visibility is only set when it changes.
		int visibilityValue = visible ? View.VISIBLE : View.GONE;
		if (bottomBar.getVisibility() != visibilityValue) {
			bottomBar.setVisibility(visibilityValue);
		}
	}
	
	public void hideMemberLayout() {
		if(memberLayout.getAnimation() == null || memberLayout.getAnimation().getStartTime() == -1L){
			stopLayoutAnimation();
			if(View.GONE != memberLayout.getVisibility()){
				memberLayout.setVisibility(View.GONE);
			}
		}
	}
	
	public void setMaskEnabled(boolean enable) {

		if (enable) {
			photoView.setMask(maskDrawable);
		} else {
			photoView.setMask(null);
		}
	}

	public void setName(String name) {
		setName(name, PstnColors.member_name_color);
	}

	public void setNameColorRes(int colorId) {
		nameText.setTextColor(getResources().getColor(colorId));
	}

	public void setNeedGray(boolean needGray) {
		photoView.setNeedGray(needGray);
	}

	public void setPhotoSize(int size) {
		ViewGroup.LayoutParams photoParams = photoView.getLayoutParams();
		photoParams.width = size;
		photoParams.height = size;
		photoView.setLayoutParams(photoParams);
		// The member layout gets the same LayoutParams object as the photo, so both end up the
		// same size.
		memberLayout.setLayoutParams(photoParams);
		ViewGroup.LayoutParams ringParams = ringView.getLayoutParams();
		// If BORDER_PADDING is 4 px, a size of 100 gives the ring 104 × 104 px.
		ringParams.width = (size + BORDER_PADDING);
		ringParams.height = (size + BORDER_PADDING);
		ringView.setLayoutParams(ringParams);
	}

	public void setPhotoUrl(String photoUrl) {
		photoView.setContact(photoUrl);
	}

	public void setState(boolean show) {
		// Does nothing while stateIcon is null.
		if (stateIcon == null) {
			return;
		}
		if (show) {
			stateIcon.setVisibility(View.VISIBLE);
		} else {
			stateIcon.setVisibility(View.GONE);
		}
	}

	public void setWXCardStyle() {
		photoView.setImageResource(PstnDrawables.wx_card_photo);
		ViewGroup.LayoutParams ringParams = ringView.getLayoutParams();
		
		// Fixed at 68 dp and not based on BORDER_PADDING; the ring is shown with a fixed image and
		// no animation.
		ringParams.width = WwUtil.dip2px(68.0F);
		ringParams.height = WwUtil.dip2px(68.0F);
		ringView.setLayoutParams(ringParams);
		ringView.setImageResource(PstnDrawables.wx_card_ring);
		ringView.setVisibility(VISIBLE);
	}

	public MultiPstnMemberPhotoView(Context context) {
		super(context);
		
		// This order matters: inflateLayout needs the context, and findViews needs the inflated
		// children.
		setContext(context);
		inflateLayout();
		findViews();
		
		hideRingView();
		initExtra();
	}

	public void setName(String name, int textColorId) {
		// When the name is empty, the old text and color stay.
		if (StringUtil.isEmpty(name)) {
			return;
		}
		nameText.setText(name);
		nameText.setTextColor(getResources().getColor(textColorId));
		photoView.setText(name);
	}
}
