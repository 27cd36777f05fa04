/*
 * Presents a business card drawn over a large background image, with name, nickname, company,
 * position, mobile, email and address text. Each text setter also fills a backup view with the
 * same text when that view exists, and the display modes switch between info groups, QR groups and
 * a shared QR wrap. The background comes either from a custom drawable or from photoUrl loaded
 * through MessageImageCache; both paths then rebuild the ZoomHelper and refresh the zoom. In zoom
 * mode, touch handling hides the name container while a finger is down on the background and shows
 * it again on release. getThumbnailPath turns a snapshot of the background into a masked thumbnail
 * file and keeps the whole snapshot in zoomedBgBitmap, which getBgPath later writes to its own
 * file and recycles, so the thumbnail call has to come first.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SquareShapeImageView;
import com.tencent.wework.uitest.RoundedRelativeLayout;

import unnamed.BitmapUtils3;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageLoadCallback;
import unnamed.Logger3;
import unnamed.MessageImageCache;
import unnamed.RoundCornerDrawable;
import unnamed.RoundCornerDrawableFactory;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ViewUtil;
import unnamed.ZoomHelper;
import unnamed.ZoomTouchDelegate;

public class BigImageElectronicNameCardView extends ElectronicNameCardView implements View.OnClickListener
{
    public SquareShapeImageView bgImageView;

    public TextView userNameView;

    public TextView corpNameView;
    public TextView positionView;
    public TextView nicknameView;
    public TextView mobileView;
    public TextView mobileLabelView;
    public TextView emailView;
    public TextView addressView;

    public View infoGroupA;
    public View infoGroupB;
    public View infoGroupC;

    public TextView positionBackupView;
    public TextView corpNameBackupView;
    public TextView userNameBackupView;
    public TextView nicknameBackupView;
    public TextView mobileBackupView;
    public TextView emailBackupView;
    public TextView addressBackupView;

    public View qrGroupA;
    public View qrGroupB;
    public View qrGroupC;

    public View userNameContainer;

    public View bottomDividerView;

    public BigImageElectronicNameCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public View inflateContentView(LayoutInflater inflater)
    {
        // The layout attaches to this view as root, and clipping is turned off so that scaled or
        // translated content can draw past the bounds.
        View rootView = inflater.inflate(unnamed.LayoutRes14.big_image_electronic_name_card_view, this);

        setClipChildren(false);
        setClipToPadding(false);

        return rootView;
    }


    @Override
    public void bindViews()
    {
        super.bindViews();

        bgImageView = findViewById(unnamed.IdRes11.big_image_card_bg);

        userNameView = findViewById(unnamed.IdRes11.big_image_card_user_name);

        corpNameView = findViewById(unnamed.IdRes11.big_image_card_corp_name);

        ImageView logoView = findViewById(unnamed.IdRes11.big_image_card_logo);

        positionView = findViewById(unnamed.IdRes11.big_image_card_position);

        mobileView = findViewById(unnamed.IdRes11.big_image_card_mobile);
        mobileLabelView = findViewById(unnamed.IdRes11.big_image_card_mobile_label);

        emailView = findViewById(unnamed.IdRes11.big_image_card_email);
        addressView = findViewById(unnamed.IdRes11.big_image_card_address);

        userNameContainer = findViewById(unnamed.IdRes11.big_image_card_user_name_container);
        nicknameView = findViewById(unnamed.IdRes11.big_image_card_nickname);
        // This dereferences cardContentView, so super.bindViews must already have bound it.
        cardContentView.setBackgroundResource(unnamed.DrawableRes15.card_content_bg);

        infoGroupB = findViewById(unnamed.IdRes11.big_image_card_info_group_b);
        infoGroupC = findViewById(unnamed.IdRes11.big_image_card_info_group_c);
        infoGroupA = findViewById(unnamed.IdRes11.big_image_card_info_group_a);
        qrGroupC = findViewById(unnamed.IdRes11.big_image_card_qr_group_c);

        positionBackupView = findViewById(unnamed.IdRes11.big_image_card_position_backup);

        userNameBackupView = findViewById(unnamed.IdRes11.big_image_card_user_name_backup);
        nicknameBackupView = findViewById(unnamed.IdRes11.big_image_card_nickname_backup);
        qrGroupA = findViewById(unnamed.IdRes11.big_image_card_qr_group_a);
        qrGroupB = findViewById(unnamed.IdRes11.big_image_card_qr_group_b);
        corpNameBackupView = findViewById(unnamed.IdRes11.big_image_card_corp_name_backup);

        ImageView logoBackupView = findViewById(unnamed.IdRes11.big_image_card_logo_backup);

        mobileBackupView = findViewById(unnamed.IdRes11.big_image_card_mobile_backup);
        TextView userNamePreViewBackupView = findViewById(unnamed.IdRes11.big_image_card_user_name_preview_backup);
        emailBackupView = findViewById(unnamed.IdRes11.big_image_card_email_backup);
        addressBackupView = findViewById(unnamed.IdRes11.big_image_card_address_backup);
        bottomDividerView = findViewById(unnamed.IdRes11.big_image_card_bottom_divider);
    }

    @Override
    public void setupViews()
    {
        super.setupViews();

        // Only a RoundedRelativeLayout gets corner radii, here 8dp on all four corners.
        if (cardLayout instanceof RoundedRelativeLayout)
        {
            ((RoundedRelativeLayout) cardLayout).setCorners(WwUtil.dip2px(8),
                    WwUtil.dip2px(8), WwUtil.dip2px(8), WwUtil.dip2px(8));
        }
    }

    /**
     * Only fitToScreenWithTopBar writes these; the margin and padding variants leave them at their
     * last value.
     */
    public float normalScale = 1.0f;
    public int normalTranY = 0;

    /**
     * Shrinks cardContentView, never enlarging it, into the screen height minus two button
     * heights, the action bar, and 20dp above and below. Example at 3px per dp: a 2000px screen
     * with 150px buttons and a 120px action bar leaves 2000 - 420 - 120 = 1460. A 1600px card then
     * scales to 0.9125 with translation (1460 - 1600) / 2 = -70. Returns 1 without touching
     * anything when cardContentView is null.
     */
    public float fitToScreenWithMargin()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }

        int containerHeight = cardContentView.getHeight();

        int height = WwUtil.getScreenHeight();

        int minMarginVertical = WwUtil.dip2px(20);

        int newHeight = height - (WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_button_height) +
                WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_button_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_action_bar_height)) -
                minMarginVertical * 2;

        float newScale = 1;

        float newTranY = 0;

        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            // The shift is halved in int arithmetic, so an odd difference rounds toward zero. With
            // the default centre pivot, it lines the scaled card's top up with the unscaled top.
            newTranY = (newHeight - containerHeight) / 2;
        }

        cardContentView.setTranslationY(newTranY);
        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        return newScale;
    }

    /**
     * Works like the margin variant but reserves the status bar, a 50dp band, the top and bottom
     * bar heights, and 10dp margins. It adds the bottom bar height to the translation and records
     * scale and translation in normalScale and normalTranY, rounding the stored offset to whole
     * pixels.
     */
    public float fitToScreenWithTopBar()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }

        int ts = WwUtil.getStatusBarHeight();

        int containerHeight = cardContentView.getHeight();

        int height = WwUtil.getScreenHeight();

        int bottomHeight = WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_bottom_bar_height);
        int minMarginVertical = WwUtil.dip2px(10);

        int newHeight = height - (WwUtil.dip2px(50) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_top_bar_height)) - minMarginVertical * 2 - bottomHeight - ts;

        float newScale = 1;
        float newTranY = 0;

        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            newTranY = (newHeight - containerHeight) / 2;
        }

        cardContentView.setTranslationY(bottomHeight + newTranY);

        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        this.normalScale = newScale;
        this.normalTranY = Math.round(bottomHeight + newTranY);

        return newScale;
    }

    public final void setSingleLineText(TextView tv, String text)
    {
        setTextWithMaxLines(tv, text, 1);
    }

    /**
     * Null or empty text hides the view; otherwise it is shown with one line when maxLine is 1 or
     * less, or wraps up to maxLine lines. A null view is skipped.
     */
    public final void setTextWithMaxLines(TextView tv, String text, int maxLine)
    {
        if (tv == null)
        {
            return;
        }

        tv.setText(text);
        if (text == null || text.length() <= 0)
        {
            tv.setVisibility(View.GONE);
        } else
        {
            tv.setVisibility(View.VISIBLE);
            if (maxLine > 1)
            {
                tv.setSingleLine(false);
                tv.setMaxLines(maxLine);
            } else
            {
                tv.setSingleLine(true);
                tv.setMaxLines(1);
            }
        }
    }

    /**
     * The main and backup views get the same text with no visibility change, so empty text leaves
     * both visible.
     */
    @Override
    public void setCorpName(CharSequence text)
    {
        if (corpNameView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setSubText",
                "text",
                text);

        corpNameView.setText(text);

        if (corpNameBackupView != null)
        {
            corpNameBackupView.setText(text);
        }
    }

    @Override
    public void setPositionText(String title, int maxLine)
    {
        if (positionView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setPositionText",
                "title",
                title,
                "maxLine",
                maxLine);

        setTextWithMaxLines(positionView, title, maxLine);

        if (positionBackupView != null)
        {
            setTextWithMaxLines(positionBackupView, title, maxLine);
        }
    }

    /**
     * isMale is only logged. The name goes through StringUtils3.toStringSafe into both views under
     * the single-line rule.
     */
    @Override
    public void setUserName(CharSequence text, boolean isMale)
    {
        if (userNameView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setUserName",
                "text",
                text,
                "isMale",
                isMale);

        setSingleLineText(userNameView, StringUtils3.toStringSafe(text));

        if (userNameBackupView != null)
        {
            setSingleLineText(userNameBackupView, StringUtils3.toStringSafe(text));
        }
    }

    public void setUserNameContainerHeight(int height)
    {
        ViewUtil.setLayoutHeight(userNameContainer, height);
    }


    /**
     * A non-blank nickname is wrapped in full-width parentheses, so Amy becomes （Amy）. A blank one
     * sets both views to empty text without hiding them.
     */
    @Override
    public void setNickName(CharSequence nickName)
    {
        if (nicknameView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setUserNickName",
                "text",
                nickName);

        StringBuilder nickNameDisplay = new StringBuilder();

        if (!StringUtils3.isBlankSequence(nickName))
        {
            nickNameDisplay.append("（").append(nickName).append("）");
        }

        nicknameView.setText(nickNameDisplay.toString());
        if (nicknameBackupView != null)
        {
            nicknameBackupView.setText(nickNameDisplay.toString());
        }
    }

    /**
     * The mobile label is hidden on every call, whether or not a number is given; only the number
     * views follow the rule that empty text hides the view.
     */
    @Override
    public void setMobileText(String mobileText)
    {
        if (mobileView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setMobileText",
                "mobile",
                mobileText);

        setSingleLineText(mobileView, mobileText);
        ViewUtil.setVisibleOrGone(mobileLabelView, false);

        if (mobileBackupView != null)
        {
            setSingleLineText(mobileBackupView, mobileText);
        }
    }

    @Override
    public void setEmailTextView(String emailText)
    {
        if (emailView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setEmailTextView",
                "email",
                emailText);

        setSingleLineText(emailView, emailText);

        if (emailBackupView != null)
        {
            setSingleLineText(emailBackupView, emailText);
        }
    }

    @Override
    public void setAddressText(String address)
    {
        if (addressView == null)
        {
            return;
        }

        Logger3.info("BigImageElectronicNameCardView",
                "setAddressText",
                "address",
                address);

        // Addresses may wrap to two lines in both views.
        setTextWithMaxLines(addressView, address, 2);

        if (addressBackupView != null)
        {
            setTextWithMaxLines(addressBackupView, address, 2);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
    }

    // mode 0: info, mode 1: qr code, mode 2: shared qr code
    @Override
    public void setCardDisplayMode(int mode, boolean needAnim)
    {
        // Visibility is set first. Then, if requested, outgoing views fade out over 300ms from the
        // start and incoming ones fade in over 300ms after a 200ms offset, so the two overlap for
        // 100ms. Mode 2 shows info group A, QR groups A and B and the shared QR wrap, and never
        // animates even when needAnim is true. Any mode other than 0, 1 or 2 changes nothing.
        if (mode == 0)
        {
            ViewUtil.setVisible(infoGroupA);
            ViewUtil.setVisible(infoGroupB);
            ViewUtil.setVisible(infoGroupC);

            ViewUtil.setVisible(getQrCodeWrap());

            ViewUtil.setGone(qrGroupA);
            ViewUtil.setGone(qrGroupB);
            ViewUtil.setGone(qrGroupC);

            ViewUtil.setGone(getSharedQrWrap());

            if (needAnim)
            {
                infoGroupA.startAnimation(new FadeInAnimation(300, 200));
                infoGroupB.startAnimation(new FadeInAnimation(300, 200));
                infoGroupC.startAnimation(new FadeInAnimation(300, 200));

                qrGroupA.startAnimation(new FadeOutAnimation(300, 0));
                qrGroupB.startAnimation(new FadeOutAnimation(300, 0));
                qrGroupC.startAnimation(new FadeOutAnimation(300, 0));

                getQrCodeWrap().startAnimation(new FadeInAnimation(300, 200));
            }
        } else if (mode == 1)
        {
            ViewUtil.setGone(infoGroupA);
            ViewUtil.setGone(infoGroupB);
            ViewUtil.setGone(infoGroupC);

            ViewUtil.setVisible(qrGroupA);
            ViewUtil.setVisible(qrGroupB);
            ViewUtil.setVisible(qrGroupC);

            ViewUtil.setGone(getSharedQrWrap());

            ViewUtil.setGone(getQrCodeWrap());

            if (needAnim)
            {
                infoGroupA.startAnimation(new FadeOutAnimation(300, 0));
                infoGroupB.startAnimation(new FadeOutAnimation(300, 0));
                infoGroupC.startAnimation(new FadeOutAnimation(300, 0));

                qrGroupA.startAnimation(new FadeInAnimation(300, 200));
                qrGroupB.startAnimation(new FadeInAnimation(300, 200));
                qrGroupC.startAnimation(new FadeInAnimation(300, 200));

                getSharedQrWrap().startAnimation(new FadeOutAnimation(300, 0));
                getQrCodeWrap().startAnimation(new FadeOutAnimation(300, 0));
            }
        } else if (mode == 2)
        {
            ViewUtil.setGone(infoGroupB);

            ViewUtil.setGone(infoGroupC);
            ViewUtil.setGone(qrGroupC);

            ViewUtil.setVisible(infoGroupA);
            ViewUtil.setVisible(qrGroupA);
            ViewUtil.setVisible(qrGroupB);

            ViewUtil.setGone(getQrCodeWrap());
            ViewUtil.setVisible(getSharedQrWrap());
        }
    }

    /**
     * Wraps a single 0-to-1 alpha animation in an AnimationSet that shares its interpolator.
     * Fill-after keeps the view at full opacity once the animation ends instead of snapping back.
     */
    public static class FadeInAnimation extends AnimationSet
    {
        public AlphaAnimation alphaAnimation;

        public FadeInAnimation(long duration, long startOffset)
        {
            super(true);

            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setStartOffset(startOffset);

            addAnimation(alphaAnimation);

            setFillAfter(true);
        }
    }

    /**
     * Mirror of FadeInAnimation with alpha going from 1 to 0. Fill-after keeps the view
     * transparent after it finishes, until another animation replaces it.
     */
    public static class FadeOutAnimation extends AnimationSet
    {
        public AlphaAnimation alphaAnimation;

        public FadeOutAnimation(long duration, long startOffset)
        {
            super(true);

            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setStartOffset(startOffset);

            addAnimation(alphaAnimation);

            setFillAfter(true);
        }
    }

    /**
     * Snapshots bgImageView's drawing cache, crops a centred strip, scales it to the mask's
     * intrinsic size with rounded corners, and layers card_thumb_mask on top. The result is saved
     * as custom_style_<id>_thumb.wwdata in the style directory. Returns an empty string when the
     * mask, the image view or the cache is missing, and logs any exception.
     */
    @Override
    public String getThumbnailPath(boolean isPersonal)
    {
        String filePath = "";
        try
        {
            Drawable[] d = new Drawable[2];
            // The mask sits at index 1 so it draws above the rounded photo, which goes into index
            // 0 later.
            d[1] = getResources().getDrawable(unnamed.DrawableRes15.card_thumb_mask);
            ImageView fV = bgImageView;
            if (d[1] == null || fV == null)
            {
                return "";
            }

            filePath = getCustomStyleDir(isPersonal) +
                    "custom_style_" + getCustomStyleId() + "_thumb.wwdata";

            int mW = d[1].getIntrinsicWidth();
            int mH = d[1].getIntrinsicHeight();
            float r = WwUtil.dip2px(getResources().getDimension(unnamed.DimenRes12.card_thumb_corner_radius));
            fV.setDrawingCacheEnabled(true);
            Bitmap bitmapCache = fV.getDrawingCache(true);
            if (bitmapCache == null)
            {
                return "";
            }

            // The whole uncropped snapshot is kept in zoomedBgBitmap for getBgPath.
            zoomedBgBitmap = Bitmap.createBitmap(bitmapCache);

            // The crop width applies the mask's aspect ratio to the cache width and is centred
            // horizontally over the full cache height. Example: a 300x400 mask and a 1080px-wide
            // cache give sW = 300 * 1080 / 400 = 810 and sX = (1080 - 810) / 2 = 135.
            int sW = (mW * bitmapCache.getWidth()) / mH;
            int sX = (bitmapCache.getWidth() - sW) / 2;

            Bitmap h = Bitmap.createBitmap(bitmapCache, sX, 0, sW, bitmapCache.getHeight());
            if (h == null)
            {
                return "";
            }

            fV.destroyDrawingCache();

            Bitmap mBitmap = Bitmap.createScaledBitmap(h, mW, mH, true);
            RoundCornerDrawable mD = RoundCornerDrawableFactory.create(getResources(), mBitmap);
            mD.setCornerRadius(r);
            d[0] = mD;

            LayerDrawable mLayerDrawable = new LayerDrawable(d);
            FileUtil.saveBitmap(BitmapUtils3.drawableToBitmap(mLayerDrawable), filePath);

            BitmapUtils3.recycleQuietly(mBitmap);
            Logger3.info("BigImageElectronicNameCardView", "saveThumbnails() path=", filePath);
        } catch (Exception e)
        {
            Logger3.error("BigImageElectronicNameCardView", "saveThumbnails", e);
        }
        return StringUtils3.toStringSafe(filePath);
    }

    /**
     * Writes zoomedBgBitmap, which in this class only getThumbnailPath fills, to
     * custom_style_<id>_bg.wwdata and then recycles it, so that bitmap cannot be drawn afterward.
     * Returns an empty string while no bitmap exists.
     */
    @Override
    public String getBgPath(boolean isPersonal)
    {
        if (zoomedBgBitmap == null)
        {
            return "";
        }

        String path = getCustomStyleDir(isPersonal) +
                "custom_style_" + getCustomStyleId() + "_bg.wwdata";

        FileUtil.saveBitmap(zoomedBgBitmap, path);

        BitmapUtils3.recycleQuietly(zoomedBgBitmap);

        Logger3.info("BigImageElectronicNameCardView",
                "saveZoomedBg() path=",
                path);

        return path;
    }

    /**
     * Reserves a 30dp band, the action, tab and indicator bar heights, and 30dp above and below.
     * It then applies the same scale-down and half-difference shift as fitToScreenWithMargin
     * without storing normal values.
     */
    public float fitToScreenWithPadding()
    {
        if (cardContentView == null)
        {
            return 1.0f;
        }

        int containerHeight = cardContentView.getHeight();

        int height = WwUtil.getScreenHeight();

        int minMarginVertical = WwUtil.dip2px(30);

        int newHeight = height - (WwUtil.dip2px(30) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_action_bar_height) +
                WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_tab_bar_height) + WwUtil.getDimensionPixelSize(unnamed.DimenRes12.card_indicator_height)) -
                minMarginVertical * 2;

        float newScale = 1;

        float newTranY = 0;

        if (newHeight < containerHeight)
        {
            newScale = newHeight * 1.0f / containerHeight;
            newTranY = (newHeight - containerHeight) / 2;
        }

        cardContentView.setTranslationY(newTranY);
        cardContentView.setScaleX(newScale);
        cardContentView.setScaleY(newScale);

        return newScale;
    }

    /**
     * Shows the drawable, rebuilds the ZoomHelper on the new image and refreshes the zoom. Only a
     * personal background triggers notifyBackgroundChanged, and bgImageView must already be bound.
     */
    @Override
    public void setCustomBackgroundDrawable(BitmapDrawable customDrawable, boolean isPersonal)
    {
        bgImageView.setImageDrawable(customDrawable);

        initZoomHelper();
        updateBackgroundZoom();

        if (isPersonal)
        {
            notifyBackgroundChanged();
        }
    }

    /**
     * A blank URL keeps the previously stored photoUrl. The image loads only when
     * EnterpriseMgrProvider reports the current corp in personal mode; otherwise the URL is just
     * remembered.
     */
    @Override
    public void setPhotoImage(String photoUrl)
    {
        if (!StringUtils3.isBlankString(photoUrl))
        {
            this.photoUrl = photoUrl;
        }

        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp())
        {
            loadBackgroundImage();
        }
    }

    /**
     * Each call creates a new ZoomHelper that replaces the previous one, with this view receiving
     * photo touch events and centre-crop scaling. Does nothing before bgImageView is bound.
     */
    @Override
    public void initZoomHelper()
    {
        if (bgImageView == null)
        {
            return;
        }
        zoomHelper = new ZoomHelper(bgImageView);
        zoomHelper.setPhotoTouchListener(this);
        zoomHelper.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Ignores touches outside zoom mode. In zoom mode, lifting the finger shows the name container
     * again, matching dispatchTouchEvent hiding it on press.
     */
    @Override
    public void onPhotoTouchEvent(RectF rectF, MotionEvent event)
    {
        if (!zoomMode)
        {
            return;
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
            {
                ViewUtil.setVisible(userNameContainer);
                break;
            }
        }
    }

    /**
     * Acts only when a background drawable exists and zooming has ended. It applies full zoom,
     * re-creates the ZoomHelper and turns zoomMode on, which changes how onInterceptTouchEvent and
     * dispatchTouchEvent treat later touches.
     */
    @Override
    public void onZoomStateChanged(boolean isZooming)
    {
        if (getBgZoomDrawable() == null)
        {
            return;
        }

        if (!isZooming)
        {
            setFullZoom();

            initZoomHelper();

            zoomMode = true;
        }
    }

    @Override
    public Drawable getBgZoomDrawable()
    {
        ImageView v = bgImageView;
        if (v == null)
        {
            return null;
        }

        return bgImageView.getDrawable();
    }

    /**
     * Requests photoUrl through MessageImageCache. A drawable returned at once and one delivered
     * later to the callback are both set on bgImageView through the UI thread, while a null
     * callback result sets the default background. Zoom setup and the background-changed notice
     * run right after the request, without waiting for the callback. Returns early when there is
     * no view or no URL.
     */
    public void loadBackgroundImage()
    {
        if (bgImageView == null || StringUtils3.isBlankString(photoUrl))
        {
            return;
        }

        BitmapDrawable dr = MessageImageCache.getInstance().loadDrawableWithBytes(photoUrl, 3, null, new ImageLoadCallback()
        {
            @Override
            public void onCallBack(Object data, int type, BitmapDrawable drawable)
            {
                if (drawable != null)
                {
                    ThreadUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getBgImageView(BigImageElectronicNameCardView.this).setImageDrawable(drawable);
                        }
                    });
                } else
                {
                    bgImageView.setImageResource(unnamed.DrawableRes15.big_image_card_default_bg);
                }
            }
        });

        if (dr != null)
        {
            ThreadUtil.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    getBgImageView(BigImageElectronicNameCardView.this).setImageDrawable(dr);
                }
            });
        }

        initZoomHelper();
        updateBackgroundZoom();

        notifyBackgroundChanged();
    }

    /**
     * Outside zoom mode this view takes every touch from its children; in zoom mode the default
     * ViewGroup decision applies.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return !zoomMode || super.onInterceptTouchEvent(ev);
    }

    /**
     * In zoom mode, a press whose event coordinates fall inside bgImageView's global visible rect
     * hides the name container, and a release there shows it. Every event is still passed on to
     * super. Outside zoom mode, or without a name container, nothing extra happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (!zoomMode || userNameContainer == null)
        {
            return super.dispatchTouchEvent(ev);
        }

        Rect mRect = new Rect();

        bgImageView.getGlobalVisibleRect(mRect);
        boolean isInRect = mRect.contains(Math.round(ev.getX()), Math.round(ev.getY()));
        if (!isInRect)
        {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                ViewUtil.setGone(userNameContainer);
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                ViewUtil.setVisible(userNameContainer);
                break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Always clears the parent's touch delegate first, so passing false simply removes it. With
     * true, the new delegate is installed in a posted runnable so that the parent's width and
     * height are read after layout. Its area covers the whole parent, sending touches anywhere on
     * it to a ZoomTouchDelegate for the background image.
     */
    @Override
    public void setZoomDelegate(boolean isAdd)
    {
        if (bgImageView == null)
        {
            return;
        }

        ImageView zoomImageView = bgImageView;
        if (zoomImageView == null)
        {
            return;
        }

        final View parentView = (View) zoomImageView.getParent();
        if (parentView == null)
        {
            return;
        }

        parentView.setTouchDelegate(null);

        if (!isAdd)
        {
            return;
        }

        parentView.post(new Runnable()
        {
            @Override
            public void run()
            {
                int w = parentView.getWidth();
                int h = parentView.getHeight();

                Rect delegateArea = new Rect(0, 0, w, h);
                ZoomTouchDelegate mDelegate = new ZoomTouchDelegate(delegateArea, zoomImageView);
                parentView.setTouchDelegate(mDelegate);
            }
        });
    }

    /**
     * Style id that getThumbnailPath and getBgPath put into their file names.
     */
    @Override
    public int getCustomStyleId()
    {
        return 9;
    }

    /**
     * Last non-blank URL passed to setPhotoImage; loadBackgroundImage reads it.
     */
    public String photoUrl;

    public float getNormalScale()
    {
        return normalScale;
    }

    public int getNormalTranY()
    {
        return normalTranY;
    }

    /**
     * Static accessor the UI-thread runnables in loadBackgroundImage use to reach bgImageView.
     */
    public static SquareShapeImageView getBgImageView(BigImageElectronicNameCardView card)
    {
        return card.bgImageView;
    }
}
