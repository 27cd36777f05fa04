/*
 * Collects a user's real name and photos of both sides of an identity card, uploads them and
 * submits them for real-name verification. The name arrives in the launching intent and is shown
 * read-only. Each side's button opens the card scanner with request code 2 (front) or 3 (back),
 * and onActivityResult passes the saved path to uploadIdCardImage. That method shows the photo at
 * once and stores the server URL through setIdCardImage once the upload succeeds. setIdCardImage
 * also saves a watermarked copy for preview. Submit is enabled only when the name and both URLs
 * are set, and submitPhoto acts on the server's result code.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommenUploadId;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.RDrawable;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.WebNavigator;
import unnamed.RString;
import unnamed.LinkMovementHelper;
import unnamed.DialogUtil;
import unnamed.ImageUtils;
import unnamed.ToastUtil;
import unnamed.UiConstants;
import unnamed.MessageImageCache;
import unnamed.AccountProvider;
import unnamed.Logger;
import unnamed.ImageLoadCallback;

public class UserRealNameUploadIdActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    private static final String TAG = "UserRealNameUploadIdActivity";
    /**
     * Directory prefix for the watermarked card copies; genIdCardMaskImage appends a millisecond
     * timestamp and ".png" to it.
     */
    public static final String ID_CARD_DIR = FileUtil.getRealNameDir();

    private TextView mPrivacyTv;
    private ViewGroup mWanningBanner;

    private TopBarView mTopBarView = null;
    private CommenUploadId mFrontImageView = null;
    /**
     * Server URL of the uploaded front image; it stays null until an upload succeeds, and
     * refreshSubmitButton and submitPhoto require it.
     */
    private String mFrontIdUrl = null;
    private CommenUploadId mBackImageView = null;
    private String mBackIdUrl = null;
    private WWIconButton mSubmitBtn = null;

    //真实姓名
    private String mRealName = null;
    //身份证号码
    private String mIdStr = "";

    private EditText mNameEditText = null;
    private CommonEditTextItemView mIdEditText = null;
    private boolean mNeedShowBanner = false;
    /**
     * Local paths of the watermarked PNGs written by genIdCardMaskImage; these, not the raw
     * photos, are what the preview opens.
     */
    private String mIdCardFacePath = null;
    private String mIdCardBackPath = null;

    public static Intent newIntent(final Context context, final String realName) {
        return newIntentWithBanner(context, realName, false);
    }

    /**
     * Both extras are read back in initData; newIntent passes false, so the warning banner stays
     * hidden.
     */
    public static Intent newIntentWithBanner(final Context context, final String realName, boolean needShowBanner) {
        final Intent intent = new Intent(context, UserRealNameUploadIdActivity.class);
        intent.putExtra("extra_key_user_real_name", realName);
        intent.putExtra("extra_key_show_banner", needShowBanner);
        return intent;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(RLayout.user_identity_upload_id_activity);
        return null;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }


    @Override
    public void initData(Context activityContext, AttributeSet attrs) {
        super.initData(activityContext, attrs);
        final Intent intent = getIntent();
        if (intent != null) {
            mRealName = intent.getStringExtra("extra_key_user_real_name");
            mNeedShowBanner = intent.getBooleanExtra("extra_key_show_banner", false);
        }

        // mNameEditText is assigned in bindView, so this line relies on bindView having run before
        // initData.
        mNameEditText.setText(mRealName);
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(RId.top_bar_view);

        mIdEditText = (CommonEditTextItemView) findViewById(RId.id_edit_text);
        mIdEditText.setBottomDividerIndent(true);
        mIdEditText.getContentEditTextView().addTextChangedListener(mTextWatcher);
        // The name field is disabled just below, so focus goes to the ID number field, the only
        // one the user types into.
        mIdEditText.getContentEditTextView().requestFocus();
        mNameEditText = (EditText) findViewById(RId.name_edit_text);
        mNameEditText.setEnabled(false);
        mIdEditText.setBottomDividerVisible(false);

        mFrontImageView = (CommenUploadId) findViewById(RId.front_upload_id);
        mFrontImageView.setImageViewVisible(false);
        mFrontImageView.setButtonListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.report(78502798, "realname_idcard_retake_click", 1);
                // 拍摄身份证正面图片
                startActivityForResult(UserIdentityCardScannerActivity.createStartIntent(UserRealNameUploadIdActivity.this,
                        2), 2);
            }
        });

        mFrontImageView.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card type 0 marks the front in the preview extras; onPreviewImageResult reads
                // the same value back to know which side to clear.
                UserRealNameUploadIdActivity.this.previewIdCardImage(mIdCardFacePath, 0);
            }
        });

        mBackImageView = (CommenUploadId) findViewById(RId.back_upload_id);
        mBackImageView.setImageViewVisible(false);
        mBackImageView.setButtonListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.report(78502798, "realname_idcard_retake_click", 1);
                // 拍摄身份证反面图片
                startActivityForResult(UserIdentityCardScannerActivity.createStartIntent(UserRealNameUploadIdActivity.this,
                        3), 3);
            }
        });

        mBackImageView.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRealNameUploadIdActivity.this.previewIdCardImage(mIdCardBackPath, 1);
            }
        });

        mSubmitBtn = (WWIconButton) findViewById(RId.submit_btn);
        // Starts disabled; only refreshSubmitButton and submitPhoto's callback change it
        // afterwards.
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoto();
            }
        });
        mPrivacyTv = (TextView) findViewById(RId.privacy_tv);
        mWanningBanner = (ViewGroup) findViewById(RId.warning_banner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 2 and 3 come from the front and back scanner launches and are passed on as the
        // card type. Code 4 is the preview started by previewIdCardImage.
        if (requestCode == 2 || requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String imageUrl = data.getStringExtra("extra_key_picture_saved_uri");
                // Always flagged as a camera shot, since both request codes here come from the
                // scanner.
                uploadIdCardImage(requestCode, imageUrl, true);
            }
        } else if (requestCode == 4) {
            onPreviewImageResult(resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        initTopBarView();
        initPrivacyText();
        mWanningBanner.setVisibility(mNeedShowBanner ? View.VISIBLE : View.GONE);
    }

    public final void initTopBarView() {
        mTopBarView.setButton(1, RDrawable.icon_topbar_back, null);
        mTopBarView.setButton(2, 0, RString.wework_jump);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.report(78502798, "realname_idcard_show", 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing for a blank path, for example a side whose watermarked copy was never written.
     * Otherwise it opens a one-image pager with request code 4 and tags it with cardType so the
     * result can be matched to a side.
     */
    public final void previewIdCardImage(final String previewImageUrl, final int cardType) {
        if (StringUtils.isBlankString(previewImageUrl)) {
            return;
        }

        Bundle extras = new Bundle();
        extras.putInt("extra_key_card_type", cardType);

        AccountProvider.getInstance().startCommonImagePagerActivity(
                UserRealNameUploadIdActivity.this,
                4,
                new String[]{previewImageUrl},
                0,
                true,
                extras);
    }

    /**
     * The network check runs first, so offline the toast shows even for an empty path. A blank
     * path then returns silently, before any statistics or UI change.
     */
    public final void uploadIdCardImage(final int cardType, final String imagePath, boolean isTakePhoto) {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showWithType(RString.wework_network_error_try_again_later, 2);
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        if (isTakePhoto) {
            StatisticsUtil.report(78502731, "regist_none_loadpic_camera", 1);
        } else {
            StatisticsUtil.report(78502731, "regist_none_loadpic_local", 1);
        }

        // Maps scanner request codes to side indexes: 3 becomes 1 (back), and 2 or any other value
        // becomes 0 (front).
        final int type = cardType == 3 ? 1 : 0;
        // Shows the photo right away with a null URL, which also clears any URL from an earlier
        // shot of this side. Until the new upload succeeds, submit stays unavailable for that
        // side.
        setIdCardImage(type, imagePath, null);

        DepartmentService.getDepartmentService().UploadIdCardImage(imagePath, new IUploadImageCallback() {
            @Override
            public void onResult(int code, String url) {
                Logger.d(TAG, "uploadImageToServer():", code, cardType, imagePath, url);
                if (code == 0) {
                    // Second call with the same path now records the URL. It reloads and
                    // watermarks the image again, writing another timestamped PNG.
                    setIdCardImage(type, imagePath, url);
                } else {
                    ToastUtil.show(RString.wework_sent_failed);
                    StatisticsUtil.report(78502731, "regist_none_loadpic_fail", 1);
                }
                // Runs on success and failure alike, so a failed upload leaves the button disabled
                // because that side's URL is still null.
                refreshSubmitButton();
            }
        });
    }

    /**
     * Side 0 updates the front field and view, side 1 the back. Any other type leaves imageView
     * null and changes nothing. imageUrl is stored before any image loading, so it is kept even if
     * the picture cannot be shown.
     */
    public final void setIdCardImage(final int type, final String imagePath, final String imageUrl) {
        CommenUploadId imageView = null;
        if (type == 0) {
            mFrontIdUrl = imageUrl;
            imageView = mFrontImageView;
        }

        if (type == 1) {
            mBackIdUrl = imageUrl;
            imageView = mBackImageView;
        }

        if (imageView != null) {
            final float MAX_SIZE = 1920.0F;
            // Bitmaps are scaled down to at most 1920 pixels before watermarking, which bounds
            // memory and the size of the saved PNG.
            final Bitmap bitmap = ImageUtils.loadScaledBitmap(imagePath, MAX_SIZE, null);
            final CommenUploadId finalImageView = imageView;
            if (bitmap != null) {
                finalImageView.setImageDrawable(genIdCardMaskImage(type, new BitmapDrawable(bitmap)));
                finalImageView.setButtonTitle(RString.wework_re_shoot, 0);
            } else {
                // No local bitmap and no URL means nothing to show, so the view returns to the
                // take-photo placeholder. onPreviewImageResult relies on this path when it passes
                // null for both.
                if (StringUtils.isBlankString(imageUrl)) {
                    finalImageView.setImageDrawable(null);
                    finalImageView.setButtonTitle(RString.wework_take_idcard_photo, RDrawable.img_takephoto_00);
                } else {
                    // Falls back to the message image cache. A drawable returned at once is
                    // applied below, and one delivered later arrives through the callback, which
                    // also resets the placeholder when loading fails.
                    final BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableNoCache(imagePath, new ImageLoadCallback() {
                        @Override
                        public void onCallBack(Object tag, int tid, BitmapDrawable drawable) {
                            if (drawable != null) {
                                finalImageView.setImageDrawable(genIdCardMaskImage(type, drawable));
                                finalImageView.setButtonTitle(RString.wework_re_shoot, 0);
                            } else {
                                finalImageView.setImageDrawable(null);
                                finalImageView.setButtonTitle(RString.wework_take_idcard_photo, RDrawable.img_takephoto_00);
                            }
                        }
                    });
                    if (drawable != null) {
                        finalImageView.setImageDrawable(genIdCardMaskImage(type, drawable));
                        finalImageView.setButtonTitle(RString.wework_re_shoot, 0);
                    }
                }
            }
        }
    }

    /**
     * Overlays the watermark centred on the card image and saves it as a full-quality PNG under
     * ID_CARD_DIR, recording the path for preview. It returns the input drawable unchanged when
     * there is no bitmap, no watermark or an unknown type, and null if anything throws.
     */
    public final BitmapDrawable genIdCardMaskImage(final int type, final BitmapDrawable drawable) {
        BitmapDrawable imgDrawable = drawable;
        OutputStream os = null;
        try {
            if (drawable == null) {
                return imgDrawable;
            }

            final Bitmap bm = drawable.getBitmap();
            if (bm == null) {
                return imgDrawable;
            }

            final Drawable maskImage = WwUtil.getDrawable(RDrawable.img_watermark_storage);
            if (maskImage == null) {
                return imgDrawable;
            }

            final Bitmap maskBitmap = ((BitmapDrawable) maskImage).getBitmap();
            final Bitmap targetBitmap = ImageUtils.overlayCentered(bm, maskBitmap);
            String storePath = "";
            if (type == 0) {
                storePath = ID_CARD_DIR + System.currentTimeMillis() + ".png";
                // The path is recorded before the file is written, so previewIdCardImage always
                // opens the most recent copy for that side.
                mIdCardFacePath = storePath;
            } else if (type == 1) {
                storePath = ID_CARD_DIR + System.currentTimeMillis() + ".png";
                mIdCardBackPath = storePath;
            }

            // Only types 0 and 1 build a path, so for any other type the watermarked bitmap is
            // discarded and the original drawable is returned.
            if (StringUtils.isBlankString(storePath)) {
                return imgDrawable;
            }

            final File file = new File(storePath);
            FileUtil.ensureFile(file);
            os = new FileOutputStream(storePath);
            targetBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            imgDrawable = new BitmapDrawable(targetBitmap);
        } catch (Exception e) {
            Logger.v(TAG, "genImageMask: ", e);
            imgDrawable = null;
        } finally {
            // The stream is closed in finally so the file handle is released even when compress
            // throws.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Logger.v(TAG, "genImageMask: ", e);
                }
            }
        }
        return imgDrawable;
    }

    public final void initPrivacyText() {
        String hyperText = WwUtil.getString(RString.quicklogin_privacy_hyper);
        String agreeText = WwUtil.formatString(RString.quicklogin_privacy, hyperText);
        SpannableString spannableString = new SpannableString(agreeText);
        int textStart = agreeText.split(hyperText)[0].length();
        int textEnd = textStart + hyperText.length();
        WwLinkify.setClickableSpan(spannableString, textStart, textEnd,
                WwUtil.getDrawable(RDrawable.goto_arrow), UiConstants.colorHighlight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebNavigator.getInstance().startWebActivity(WwUtil.getString(RString.quicklogin_privacy_hyper), WwUtil.getPrivacyUrl(), 0L, 0L, 0, 0L, -1, 0, false);

                    }
                });

        mPrivacyTv.setText(spannableString);
        // Without a link movement method the clickable span would draw but not respond to taps.
        mPrivacyTv.setMovementMethod(LinkMovementHelper.getInstance());
    }

    public final void refreshSubmitButton() {
        // The typed ID number is not checked here, so submit can be enabled while the number field
        // is empty.
        if (StringUtil.isEmpty(mRealName) || StringUtil.isEmpty(mFrontIdUrl) || StringUtil.isEmpty(mBackIdUrl)) {
            mSubmitBtn.setEnabled(false);
        } else {
            mSubmitBtn.setEnabled(true);
        }

        if (!StringUtil.isEmpty(mFrontIdUrl) && !StringUtil.isEmpty(mBackIdUrl)) {
            StatisticsUtil.report(78502798, "realname_idcard_upload", 1);
        }
    }

    /**
     * Static so any context can show it. Code 0 maps to the data-error text, 602 to the blacklist
     * text, and 601 and every other code to the auth-error text. From submitPhoto, 0 and 602 are
     * handled before this is called.
     */
    public static void showRealNameErrorDialog(final Context activityContext, int errCode) {
        String title, msg;
        switch (errCode) {
            case 0:
                title = WwUtil.getString(RString.wework_idcard_data_error_title);
                msg = WwUtil.getString(RString.wework_idcard_data_error_content);
                break;
            case 602:
                title = WwUtil.getString(RString.wework_realname_blacklist_error_title);
                msg = WwUtil.getString(RString.wework_realname_blacklist_error_content);
                break;
            case 601:
                title = WwUtil.getString(RString.wework_idcard_auth_error_title);
                msg = WwUtil.getString(RString.wework_idcard_auth_error_content);
                break;
            default:
                title = WwUtil.getString(RString.wework_idcard_auth_error_title);
                msg = WwUtil.getString(RString.wework_idcard_auth_error_content);
                break;
        }

        DialogUtil.showAlert(activityContext, title, msg, WwUtil.getString(RString.btn_text_confirm), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Even after a failure, confirming finishes the activity with RESULT_OK, but only
                // when the context is an Activity.
                if (activityContext instanceof Activity) {
                    ((Activity) activityContext).setResult(Activity.RESULT_OK);
                    ((Activity) activityContext).finish();
                }
            }
        });
    }

    public final void finishWithRealNameOk() {
        // 通知实名认证完成
        WwUtil.getEventCenter().post("event_topic_realname_ok", 0, 0, 0, null);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int which) {
        // Button 1 is the back icon set in initTopBarView.
        if (which == 1) {
            finish();
        }
    }

    public final void onPreviewImageResult(final int resultCode, final Intent data) {
        if (data == null) {
            Logger.v(TAG, "onPreviewImageResult null data");
            return;
        }

        // The try block keeps a missing saved-data bundle from crashing the activity: a null
        // extras here throws, gets logged and is ignored.
        try {
            final Bundle extras = data.getBundleExtra("extra_key_saved_data");
            final int cardType = extras.getInt("extra_key_card_type", 0);

            if (Activity.RESULT_OK == resultCode) {
                final Map<String, Integer> idMap = new HashMap<String, Integer>();
                final String[] imageUrls = data.getStringArrayExtra("extra_key_image_urls");

                // A preview that returns no image URLs means the user removed the image, so that
                // side is reset. Its URL becomes null and submit stays unavailable once
                // refreshSubmitButton next runs.
                if (imageUrls == null || imageUrls.length <= 0) {
                    // 没有返回图片，清空对应证件图片
                    setIdCardImage(cardType, null, null);
                }
            }
        } catch (final Throwable err) {
            Logger.v(TAG, "onPreviewImageResult err: ", err);
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads from the item view rather than from s, so mIdStr always holds the field's full
            // current content.
            mIdStr = mIdEditText.getContentEditText();
            refreshSubmitButton();
        }
    };

    public final void submitPhoto() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showWithType(RString.wework_network_error_try_again_later, 2);
            return;
        }
        // The fields are copied into finals so the request and its callback log use the same
        // values, even if another upload changes the fields in between.
        final String realName = mRealName;
        final String frontUrl = mFrontIdUrl;
        final String backUrl = mBackIdUrl;
        // This check trims whitespace, unlike refreshSubmitButton, so a name of only spaces passes
        // the button check but is refused here with a retake toast.
        if (StringUtils.isBlankString(realName) || StringUtils.isBlankString(frontUrl)
                || StringUtils.isBlankString(backUrl)) {
            ToastUtil.showWithType(RString.wework_invalid_idcard_need_retake, 2);
            refreshSubmitButton();
            return;
        }
        StatisticsUtil.report(78502798, "realname_idcard_legalize_click", 1);
        DialogUtil.showProgress(this, WwUtil.getString(RString.waiting));
        // Disabled while the request is in flight to prevent duplicate submissions; the callback
        // re-enables it whatever the code.
        mSubmitBtn.setEnabled(false);
        Logger.d(TAG, "doSubmitPhoto() CheckUserRealName", realName, frontUrl,
                backUrl, mIdStr);
        DepartmentService.getDepartmentService().CheckUserRealName(realName, frontUrl,
                backUrl, mIdStr, new ICommonResultCallback() {
                    @Override
                    public void onResult(int code) {
                        Logger.d(TAG, "CheckUserRealName onResult",
                                code, realName, frontUrl, backUrl, mIdStr);
                        DialogUtil.dismissProgress(UserRealNameUploadIdActivity.this);
                        mSubmitBtn.setEnabled(true);
                        // 602 means the submission went to manual review. Login info is refreshed,
                        // the waiting screen is opened and this screen finishes with RESULT_OK.
                        // Any other non-zero code shows the error dialog, and 0 finishes directly.
                        if (code == 602) {
                            StatisticsUtil.report(78502798, "realname_idcard_wait", 1);
                            // 已提交审核
                            AccountProvider.getInstance().updateLoginUserInfo(null, true);
                            startActivity(UserRealNameWaitingApplyActivity.createIntent(UserRealNameUploadIdActivity.this, null));
                            finishWithRealNameOk();
                        } else if (code != 0) {
                            StatisticsUtil.report(78502798, "realname_idcard_unreal", 1);
                            // 实名认证失败
                            AccountProvider.getInstance().updateLoginUserInfo(null, true);
                            showRealNameErrorDialog(UserRealNameUploadIdActivity.this, code);
                        } else {
                            StatisticsUtil.report(78502798, "realname_idcard_real", 1);
                            finishWithRealNameOk();
                        }
                    }
                });
    }
}
