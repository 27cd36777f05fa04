/*
 * Lets the user pick a work-card image, uploads it, and then either goes on to virtual-enterprise
 * creation or submits a change to the selected enterprise's info, depending on the modify type in
 * the launching intent. start() packs the type and email into the intent, and initData() reads
 * them back and fetches the selected apply enterprise. Tapping the image view opens the album
 * screen with request code 3, and onActivityResult() passes the returned URI to
 * uploadImageToServer(). A successful upload stores the returned file id in mWorkCardFaceUrl; the
 * create path requires it before leaving, and the modify path sends it as it stands.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.EnterpriseCreateActivity_Param;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;

import unnamed.StringUtils3;
import unnamed.TpfEventHandler2;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.EnterpriseEntity;
import unnamed.MessageImageCache;
import unnamed.Logger7;
import unnamed.ImageLoadCallback;

public class VirtualUploadCardActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {

    /** 上传虚拟企业微信工牌界面 */
    private final static String TAG = "VirtualUploadCardActivity.corefee";

    /**
     * onClick compares mModifyType against these values to pick the submit action; any other
     * value, including the default 0, makes the submit button do nothing.
     */
    public static class ModifyType {

        /** 创建虚拟企业 */
        public static final int CREATE_VIRTUAL_CORP = 1;

        /** 修改虚拟企业名称 */
        public static final int MODIFY_VIRTUAL_CORP_NAME = 2;
    }


    /**
     * Keys shared by start() and initData(); only the modify-type and email keys are written and
     * read in this class.
     */
    public static class IntentData {

        public static final String EXTRA_KEY_MODIFY_TYPE = "extra_key_modify_type";

        public static final String EXTRA_KEY_USER_REAL_NAME = "extra_key_user_real_name";

        public static final String EXTRA_KEY_USER_EMAIL = "extra_key_user_email";

        public static final String EXTRA_KEY_ENTERPRISE_FULL_NAME = "extra_key_enterprise_full_name";

        public static final String EXTRA_KEY_ENTERPRISE_SHORT_NAME = "extra_key_enterprise_short_name";
    }


    /** 请求码 */
    public static class RequsetCode {

        /** 去编辑个人信息界面 */
        public static final int TO_EDIT_USER_INFO = 0x01;

        /** 去拍照 */
        public static final int TO_EDIT_USER_AVATAR_CAMERA = 0x02;

        /** 去相册选择*/
        public static final int TO_EDIT_USER_AVATAR_ALBUM = 0x03;

        /** 去裁剪 */
        public static final int TO_EDIT_USER_AVATAR_CROP = 0x04;
    }

    private TopBarView mTopBarView = null;

    private ImageView mPhotoImageView = null;

    private TextView mSubmitBtn = null;

    private View mCameraIcon = null;

    /**
     * Stays 0 when the intent has no modify-type extra, which leaves submit with no effect.
     */
    private int mModifyType = 0;

    /** corp邮箱 */
    private String mCorpEmail = null;

    /** 工牌 */
    private String mWorkCardFaceUrl = null;

    /**
     * Supplies the full and short names sent unchanged by handleModifyCorpInfo().
     */
    private EnterpriseEntity mEnterpriseEntity = null;

    /**
     * Set only from the album result in onActivityResult and read right afterwards by
     * uploadImageToServer().
     */
    private Uri mEditImageUri = null;


    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.isNewMode(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // 获取Intent传递过来的值
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, matching neither ModifyType value.
            mModifyType = intent.getIntExtra(IntentData.EXTRA_KEY_MODIFY_TYPE, 0);
            mCorpEmail = intent.getStringExtra(IntentData.EXTRA_KEY_USER_EMAIL);
        }

        // 获取当前企业的corp信息
        mEnterpriseEntity = EnterpriseMgrProvider.getInstance().getSelectedApplyEnterpriseEntity();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(R.layout.virtual_corp_upload_card_layout);
        // The layout is installed directly by setContentView, so no view is returned.
        return null;
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        mPhotoImageView = (ImageView) findViewById(R.id.show_image_view);
        mSubmitBtn = (TextView) findViewById(R.id.submit_button);
        mCameraIcon = findViewById(R.id.add_camera);

        // Only the image view and submit button take clicks; the camera icon only has its
        // visibility changed, in updatePhotoImageView().
        mPhotoImageView.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
    }

    /**
     * 初始化TopBarView
     */
    private void initTopBarView() {
        // Slot 1 gets the back icon and slot 2 the title text; onTopBarViewButtonClicked reacts
        // only to slot 1.
        mTopBarView.setButton(1,
                R.drawable.svg_topbar_icon_back, null);
        mTopBarView.setButton(2,
                0x0, R.string.verify_work_identidy);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int viewId) {
        // Only the back button is handled, and it just closes the screen.
        if (viewId == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.show_image_view) {
            goEditAvatarByAlbum();
        } else if (id == R.id.submit_button) {
            // With a type that is neither value, a submit tap falls through and does nothing.
            if (mModifyType == ModifyType.CREATE_VIRTUAL_CORP) {
                gotoVirtualEnterpriseCreatePage();
            } else if (mModifyType == ModifyType.MODIFY_VIRTUAL_CORP_NAME) {
                handleModifyCorpInfo();
            }
        }
    }

    /**
     * 前往企业创建页面
     */
    private void gotoVirtualEnterpriseCreatePage() {
        Logger7.d(TAG, "gotoVirtualEnterpriseCreatePage()", mCorpEmail, mWorkCardFaceUrl);
        // With no uploaded file id, an OK-only dialog is shown and no navigation happens.
        if (StringUtils3.isBlankString(mWorkCardFaceUrl)) {
            // 如果没有上传工牌，需要弹出对话框提示用户
            DialogUtil.showAlertDialog(this, null,
                    WwUtil.getString(R.string.virtual_corp_create_need_work_card_dialog_content),
                    WwUtil.getString(R.string.common_ok), null);
            return;
        }
        // 有工牌，前往申请企业界面
        EnterpriseCreateActivity_Param createParam = new EnterpriseCreateActivity_Param();
        createParam.mBackHome = false;
        createParam.mCorpEmail = mCorpEmail;
        createParam.mUserName = "";
        createParam.mPageType = 2;
        createParam.needRecommCorp = true;

        EnterpriseCreateActivity.start(this, createParam);
    }

    /**
     * 前往等待审批界面
     * @param corpinfo
     */
    private void gotoWaitingApplyPage(GrandLogin.CorpBriefInfo corpinfo) {
        Logger7.d(TAG, "gotoWaitingApplyPage()", corpinfo == null);
        // A null corp info leaves the user on this screen with nothing started.
        if (corpinfo == null) {
            return;
        }
        // 跳转虚拟企业等待审批页面
        Intent intent = VirtualEnterpriseWaitingApplyActivity.getStartIntent(this, new EnterpriseEntity(corpinfo), 0, true);
        startActivity(intent);
    }

    /**
     * 修改corp的基本信息
     */
    private void handleModifyCorpInfo() {
        // The enterprise's current full and short names are resent with the work-card id; unlike
        // the create path, there is no blank check on mWorkCardFaceUrl here.
        Logger7.d(TAG, "handleModifyCorpInfo()", mWorkCardFaceUrl, mEnterpriseEntity == null);

        // 向服务器提交修改的基本信息列表
        EnterpriseService.getInstance().modifyVirtualCorpInfo(mEnterpriseEntity.getCorpFullName(), mEnterpriseEntity.getCorpShortName(), mWorkCardFaceUrl, "", new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.d(TAG, "handleModifyCorpInfo()->onResult", errorCode);
                // Code 48 shows the dialog with succ false (submit texts), 0 shows it with succ
                // true (success texts), and any other code only toasts, so the screen stays open
                // for another try.
                if (errorCode == 48) {
                    // 显示等待审核的对话框
                    showModifyInfoResultDialog(false);
                } else if (errorCode == 0) {
                    // 修改虚拟企业名字成功
                    showModifyInfoResultDialog(true);
                } else {
                    // 显示失败的土司
                    ToastUtil2.showToast(R.string.virtual_corp_create_apply_failed);
                }
            }
        });
    }

    /**
     * 显示修改信息结果的对话框
     *
     * @param succ 成功与否
     */
    private void showModifyInfoResultDialog(boolean succ) {
        Logger7.d(TAG, "showModifyInfoResultDialog()", succ);
        // Starts with the submit-pending title and content; succ swaps in the success pair, while
        // the button text is the same in both.
        String title = WwUtil.getString(R.string.virtual_corp_name_modify_submit_dialog_title),
                content = WwUtil.getString(R.string.virtual_corp_name_modify_submit_dialog_content),
                okBtnText = WwUtil.getString(R.string.common_ok);

        if (succ) {
            title = WwUtil.getString(R.string.virtual_corp_name_modify_succ_dialog_title);
            content = WwUtil.getString(R.string.virtual_corp_name_modify_succ_dialog_content);
        }

        DialogUtil.showAlertDialogWithListener(
                this,
                title,
                content,
                okBtnText,
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming either result dialog closes this screen.
                        finish();
                    }
                });
    }

    /**
     * 前往相册选择图片
     */
    private void goEditAvatarByAlbum() {
        Intent intent = new Intent(this, MessageManager.getInstance().getAvatarSelectAlbumActivityClass());
        // Flags the album screen that it is picking a work card.
        intent.putExtra("extra_key_work_card_type", true);
        // The literal 3 equals RequsetCode.TO_EDIT_USER_AVATAR_ALBUM, which is the only code
        // onActivityResult handles.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code go straight to super.
        if (requestCode == RequsetCode.TO_EDIT_USER_AVATAR_ALBUM) {
            ToastUtil2.showTypedTextToast("album back", 1);
            if (resultCode == RESULT_OK) {
                // The album result carries both the chosen image URI and whether it was taken with
                // the camera.
                mEditImageUri = data.getParcelableExtra("extra_key_album_select_uri");
                boolean isFromCamera = data.getBooleanExtra("extra_key_is_take_photo", false);
                uploadImageToServer(isFromCamera);
            }
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片给服务器
     *
     * @param isFromCamera 是否拍照获取的图片
     */
    private void uploadImageToServer(boolean isFromCamera) {
        // Without a network, a toast is shown and nothing is uploaded, so any earlier
        // mWorkCardFaceUrl is kept.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showTypedToast(R.string.toast_no_network, 2);
            return;
        }
        // The URI's path is used as a local file path; an empty path returns silently with no
        // upload and no message.
        final String path = mEditImageUri.getPath();
        if (TextUtils.isEmpty(path)) {
            // 没有获取到正确的路径相关信息
            return;
        }
        // The source statistic is reported before the upload starts, so it counts attempts
        // whatever the result.
        if (isFromCamera) {
            StatisticsUtil.reportCount(78502731, "regist_none_loadpic_camera", 1);//注册该环节中上传相片方式（相册/拍照）
        } else {
            StatisticsUtil.reportCount(78502731, "regist_none_loadpic_local", 1);
        }
        EnterpriseService.getInstance().uploadImage(path, new IUploadImageCallback() {
            @Override
            public void onResult(int errCode, String fileId) {
                Logger7.d(TAG, "uploadImageToServer():", errCode, fileId);
                // On success the new file id replaces the previous one; on failure the old id, if
                // any, stays and a failure statistic is reported.
                if (errCode == 0) {
                    // 上传图片成功
                    mWorkCardFaceUrl = fileId;
                    // path is final so the callback can decode the same local file for the
                    // preview.
                    updatePhotoImageView(path, mWorkCardFaceUrl);
                } else {
                    ToastUtil2.showToast(R.string.upload_pic_failed);
                    StatisticsUtil.reportCount(78502731, "regist_none_loadpic_fail", 1);
                }
            }
        });
    }


    /**
     * 更新选择的图片
     *
     * @param path     图片路径
     * @param imageUrl 图片url
     */
    private void updatePhotoImageView(String path, final String imageUrl) {
        if (mPhotoImageView != null) {
            // The local file is decoded scaled against 1920; if that gives null, the image is
            // loaded by file id without caching, and the default avatar is shown if that also
            // fails.
            Bitmap bitmap = ImageUtils.loadScaledBitmap(path, 1920.0F, null);
            if (bitmap != null) {
                mPhotoImageView.setImageBitmap(bitmap);
            } else {
                MessageImageCache.getInstance().loadDrawableNoCache(imageUrl, new ImageLoadCallback() {

                    @Override
                    public void onCallBack(Object arg0, int arg1, BitmapDrawable drawable) {
                        if (drawable != null) {
                            mPhotoImageView.setImageDrawable(drawable);
                        } else {
                            mPhotoImageView.setImageResource(R.drawable.contact_avatar_default);
                        }
                    }
                });
            }
        }
        // 更改上传工牌的显示样式
        if (StringUtils3.isBlankString(imageUrl)) {
            // The camera hint stays visible only while no file id exists, and is hidden once one
            // is stored.
            mCameraIcon.setVisibility(View.VISIBLE);
        } else {
            mCameraIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 前往这个界面
     *
     * @param context      上下文
     * @param modifyType   修改类型
     * @param corpEmail    corp的邮箱
     */
    public static void start(Context context, int modifyType, String corpEmail) {
        // Only the type and email travel in the intent; the enterprise is read from the provider
        // in initData().
        Intent intent = new Intent(context, VirtualUploadCardActivity.class);
        intent.putExtra(IntentData.EXTRA_KEY_MODIFY_TYPE, modifyType);
        intent.putExtra(IntentData.EXTRA_KEY_USER_EMAIL, corpEmail);
        context.startActivity(intent);
    }
}
