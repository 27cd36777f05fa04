/*
 * Shows a chosen card photo, uploads it, and shrinks a shade over the image while it waits for the
 * recognized card. initView sizes the image and shade, builds the 30-second timeout animator and
 * starts the upload. mGetBusinessCardCallback cancels that timer and plays a short finishing
 * shrink. The end of that shrink slides the image up and then opens the card editor with the
 * returned card and file id. If the timer runs out first, its listener shows a toast and closes
 * the screen. The cancel button, the timer and the callback all share mAnim, and the shared
 * listener tells the two animators apart by reference.
 */
package com.tencent.wework.namecard.controller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.weworklocal.foundation.callback.IGetBusinessCardCallback;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import java.util.Locale;

import unnamed.AppColors;
import unnamed.ImageUploader;
import unnamed.Logger7;
import unnamed.NameCardFlags;
import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.NameCardManager;
import unnamed.NameCardStrings;
import unnamed.StringUtil;
import unnamed.ToastUtil2;
import unnamed.UploadImageCallback;

public class NameCardUpLoadActivity extends SuperActivity {
    private final static String TAG = "NameCardUpLoadActivity";
    /**
     * How long the shade takes to shrink while waiting; if this runs out without being cancelled,
     * the screen closes with a timeout toast.
     */
    private final static long LOCAL_TIME_OUT = 30 * 1000;
    private final static long OVER_ANIM_DURATION = 600;

    /**
     * Holds both shade animators and the one listener they share, so the callbacks and the cancel
     * button reach the same instances.
     */
    public static final class AnimHolder{
        public ObjectAnimator timeoutAnimator = null;
        public ObjectAnimator overAnimator = null;
        public OverAnimListener animListener = null;
    };
    /**
     * 未在5秒内返回 显示提示
     */
    private View mTipView = null;
    /**
     * 名片展示图片宽度
     */
    private int mImageWidth = 0;
    private AnimHolder mAnim = new AnimHolder();
    private PhotoImageView mImage;
    private ImageView mCancel;
    private FrameLayout mShade;
    private RelativeLayout mImageContainer;
    /**
     * Used only to post the delayed tip runnable, which the cancel button clears with
     * removeCallbacksAndMessages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * 已获取的名片（返回值）
     */
    private BusinessCard mNameCardData;
    private String mFilePath;
    /**
     * Set from a successful upload result and passed to the editor; it stays null if no success
     * has arrived by then.
     */
    private String mFileId;

    /**
     * Computes 1 - (1 - x)^4, which moves fast at first and flattens near the end; for x = 0.5 it
     * gives 1 - 0.0625 = 0.9375, and the min keeps the result at most 1.
     */
    public static class EaseOutQuartInterpolator implements Interpolator{
        @Override
        public float getInterpolation( float input){
            float t = 1.0f - input;
            return Math.min((float) (1.0f-Math.pow(t, 4)), 1.0f);
        }
    }
    public class OverAnimListener implements Animator.AnimatorListener{

        @Override
        public void onAnimationStart( Animator animation ){

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Both animators carry this same listener, so the source is told apart by reference:
            // the finishing shrink leads to the slide-up, and the timeout closes the screen.
            if(animation == mAnim.overAnimator){
                startSlideUpAnim();
            }else if(animation == mAnim.timeoutAnimator){
                ToastUtil2.showTextRes( NameCardStrings.upload_timeout,0);
                finish();
            }
        }

        @Override
        public void onAnimationCancel( Animator animation ){

        }

        @Override
        public void onAnimationRepeat( Animator animation ){

        }
    }

    public final void startSlideUpAnim() {
        if (mImageContainer == null) {
            return;
        }

        // Despite its name this is a distance: the container's current top minus 47 dp, so moving
        // by its negative leaves the top 47 dp below the parent; e.g. y = 300 px at 2x density
        // gives 300 - 94 = 206 px upward.
        float scaleY = mImageContainer.getY() - (float) WwUtil.dpToPx(47);
        TranslateAnimation translate = new TranslateAnimation(0,0,0,-scaleY);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);

        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(500);
        set.setFillEnabled(true);
        // Fill-after keeps the container at its moved position after the 500 ms run instead of
        // snapping back before the editor opens.
        set.setFillAfter(true);

        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mImageContainer.setScaleY(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The editor opens only once the slide finishes, so the move is seen before this
                // screen closes.
                goNameCardEdit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        set.setAnimationListener(listener);
        mImageContainer.startAnimation(set);
    }

    public final void goNameCardEdit() {
        if (mNameCardData == null) {
            finish();
        }

        Logger7.debug(TAG, "goNameCardEdit", mFileId);

        // Passes the recognized card, which already carries the local image path set in the card
        // callback, and the uploaded file id; finishing afterwards takes this screen off the back
        // stack.
        Intent intent = NameCardManager.getInstance().obtainIntent_NameCardEditActivity(this, mNameCardData, mFileId, 3);
        WwUtil.startActivity(this, intent);
        finish();
    }

    private UploadImageCallback mUploadImageCallback = new UploadImageCallback() {
        @Override
        public void onResult(final int errorCode, final String fileId, final String serverPath) {
            Logger7.info(TAG, String.format(Locale.CHINA, "NameCardUpLoadActivity.onResult ec: %s fileId: %s md5: %s",
                    errorCode, fileId, serverPath));
            // Only records the file id on a zero error code; the card itself is set only in
            // mGetBusinessCardCallback.
            if (errorCode == 0) {
                if (isFinishing() || isDestroyed()) {
                    finish();
                }
                mFileId = fileId;
            } else {
                if (isFinishing() || isDestroyed()) {
                    finish();
                }
            }
        }
    };

    private IGetBusinessCardCallback mGetBusinessCardCallback = new IGetBusinessCardCallback() {
        @Override
        public void onResult(int errorCode, BusinessCard businessCard) {
            Logger7.debug(TAG, "mGetBusinessCardCallback", errorCode);
            // Listeners are removed before cancel because cancelling an Android animator also
            // fires onAnimationEnd, which would otherwise show the timeout toast and finish.
            mAnim.timeoutAnimator.removeAllListeners();
            mAnim.timeoutAnimator.cancel();
            // Built here rather than at startup, after the cancel, so it shrinks the shade from
            // whatever scale the timeout reached down to zero.
            initOverAnim();
            if (isFinishing() || isDestroyed()) {
                finish();
                return;
            }

            if (businessCard == null) {
                ToastUtil2.showText("card null");
                finish();
            } else {
                mNameCardData = businessCard;
                mNameCardData.localImagePath = mFilePath;
                // Its end reaches startSlideUpAnim through the shared listener.
                mAnim.overAnimator.start();
            }
        }
    };

    /**
     * 启动名片上传界面
     */
    public static Intent createIntent(Context context, String filePath) {
        Intent intent = new Intent(context, NameCardUpLoadActivity.class);
        // This key must match the one read in initData.
        intent.putExtra("name_card_path", filePath);

        return intent;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(NameCardLayouts.activity_name_card_editor);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (getIntent() != null) {
            mFilePath = getIntent().getStringExtra("name_card_path");
        }
    }

    @Override
    public void initView() {
        adjustSystemStatusBar(null, WwUtil.getColor(AppColors.status_bar));

        // Order matters: initCardImageView sets mImageWidth before initTimeoutAnim uses it as the
        // shade pivot, and the timeout animator must exist before uploadImage starts it.
        initCancelListener();
        initCardImageView();
        initTimeoutAnim();

        uploadImage(mFilePath);

        // Reveals the hint after 5 s; the runnable is dropped if the user cancels, and it does
        // nothing when no tip view was bound.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTipView != null) {
                    mTipView.setVisibility(View.VISIBLE);
                }
            }
        }, 5 * 1000);
    }

    public final void initCardImageView() {
        mImage.setCenterFit(true);
        if (!StringUtil.isBlankString(mFilePath)) {
            Logger7.debug(TAG, "initCardImageView", mFilePath);
            BitmapFactory.Options boundOptions = new BitmapFactory.Options();
            boundOptions.inJustDecodeBounds = true;
            // Reads only the bitmap bounds, so no pixels are loaded; both sizes stay 0 when the
            // file cannot be decoded, and the image view is then left unsized and empty.
            BitmapFactory.decodeFile(mFilePath, boundOptions);

            int imageWidth = boundOptions.outWidth;
            int imageHeight = boundOptions.outHeight;
            Logger7.debug(TAG, "initCardImageView", imageWidth, imageHeight);
            // 父布局高度减去顶部和底部空白
            if (imageWidth != 0 && imageHeight != 0) {
                ViewGroup.LayoutParams containerLp = mImageContainer.getLayoutParams();
                int containerHeight = containerLp.height;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mImage.getLayoutParams();
                int topMargin = lp.topMargin;
                int bottomMargin = lp.bottomMargin;

                ViewGroup.LayoutParams imgLp = mImage.getLayoutParams();
                Logger7.debug(TAG, "initCardImageView", containerHeight, topMargin, bottomMargin);
                // Scales the width to the height left inside the container while keeping the
                // aspect ratio; e.g. a 1000 x 600 photo in a 400 px container with 20 px margins
                // gets 1000 * 360 / 600 = 600 px. Multiplying first keeps integer division from
                // losing precision.
                imgLp.width = imageWidth * (containerHeight - topMargin - bottomMargin) / imageHeight;
                mImage.setLayoutParams(imgLp);
                mImageWidth = imgLp.width;

                ViewGroup.LayoutParams shadeLp = mShade.getLayoutParams();
                // The shade gets the same width so it covers exactly the displayed image.
                shadeLp.width = mImageWidth;
                mShade.setLayoutParams(shadeLp);

                Drawable bitmapDrawable = BitmapDrawable.createFromPath(mFilePath);
                if (bitmapDrawable == null) {
                    Logger7.warn(TAG, "createFromPath bitmapDrawable null");
                    return;
                }
                mImage.setImageDrawable(bitmapDrawable);
            }
        }
    }

    public final void initCancelListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners come off first so the cancel does not also trigger the timeout toast
                // and finish.
                mAnim.timeoutAnimator.removeAllListeners();
                mAnim.timeoutAnimator.cancel();
                mHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }

    public final void initTimeoutAnim() {
        final AnimHolder a = mAnim;
        a.animListener = new OverAnimListener();
        a.timeoutAnimator = ObjectAnimator.ofFloat(mShade, "scaleX", 1, 0);
        // Pivot at the image's right edge, so the shade collapses toward the right as scaleX goes
        // from 1 to 0.
        mShade.setPivotX(mImageWidth);
        a.timeoutAnimator.setInterpolator(new DecelerateInterpolator());
        a.timeoutAnimator.addListener(a.animListener);
        a.timeoutAnimator.setDuration(LOCAL_TIME_OUT);
    }

    public final void initOverAnim() {
        final AnimHolder a = mAnim;
        // Starts from the shade's current scaleX, so the finishing shrink continues from where the
        // cancelled timeout stopped.
        a.overAnimator = ObjectAnimator.ofFloat(mShade, "scaleX", mShade.getScaleX(), 0);
        a.overAnimator.setInterpolator(new EaseOutQuartInterpolator());
        a.overAnimator.addListener(a.animListener);
        a.overAnimator.setDuration(OVER_ANIM_DURATION);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    public final void uploadImage(String path) {
        // Both branches send the upload result to mUploadImageCallback. Only the second also hands
        // over mGetBusinessCardCallback, which within this class is the only path to the editor.
        // Without it, the timeout runs its full 30 s unless the user cancels.
        if (NameCardFlags.useLocalUpload) {
            ImageUploader.getInstance().uploadNameCardImage(path, mUploadImageCallback, null);
        } else {
            ImageUploader.getInstance().uploadNameCardImage(path, mUploadImageCallback, mGetBusinessCardCallback);
        }
        // The 30 s timer starts right after the upload request is issued.
        mAnim.timeoutAnimator.start();
    }

    @Override
    public void bindView() {
        mImageContainer = (RelativeLayout) findViewById(NameCardIds.image_container);
        mImage = (PhotoImageView) findViewById(NameCardIds.image);
        mCancel = (ImageView) findViewById(NameCardIds.cancel);
        mShade = (FrameLayout) findViewById(NameCardIds.shade);
        mTipView = findViewById(NameCardIds.tip_view);
        // Hidden until the delayed runnable posted in initView shows it.
        mTipView.setVisibility(View.INVISIBLE);
    }
}
