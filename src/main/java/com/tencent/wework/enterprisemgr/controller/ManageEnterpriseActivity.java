/*
 * Runs the screen where the current enterprise is managed: its logo, its description, whether new
 * members may apply and need approval, member invites, and, for admins, the whole-staff
 * conversation switch. On setup, initData loads the enterprise entity and its flags through
 * refreshCurrentEnterpriseInfo, bindView finds the rows, and initView wires them. On each resume
 * the data is reloaded and a single refresh message is queued, so that refreshView runs on the
 * handler. A logo change is a chain of activity results: camera then crop, or album alone, then
 * preview, then upload in modifyUserAvatar. Two fields carry state through these steps:
 * mEditImageUri holds the image between the steps, and mSelectedEnterpriseEntity is replaced by
 * the entity that each successful service callback returns.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.controller.CommonGuideActivity;
import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.EnterpriseImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.enterprisemgr.model.IGetCurrentEnterpriseInfoCallback;
import com.tencent.wework.enterprisemgr.utils.EnterpriseUtils;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ExternalFileUtil;
import unnamed.PermissionHelper;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.DialogUtil;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.EnterpriseEntity;
import unnamed.AccountProvider;
import unnamed.Logger7;

/**
 * 企业管理
 */
public class ManageEnterpriseActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Switch row for accepting new member applications; its checked state follows
     * mIsAcceptNewMemberEnable, and bindView assigns it before any other method uses it.
     */
    private CommonItemView mAcceptNewMember; // 允许新成员申请加入
    private final static String TAG = "ManageEnterpriseActivity";
    /**
     * Length limit passed to StringUtils3.truncateToGbkBytes in updateDescView; a longer
     * description is shown cut short with the ellipsis mark appended.
     */
    private static final int MAX_LENGTH_FOR_DESCRIPTION_SHOW = 10;
    /**
     * Set in initData and used as the owner of the list, confirm and permission dialogs.
     */
    private Context mContext = null;
    private TopBarView mTopBarView = null; // topbar
    private RelativeLayout mEnterpriseLogo = null; // logo
    private CommonItemView mEnterpriseDescription = null; // description
    private CommonItemView mApplyForJoin = null; // 申请加入
    private CommonItemView mInviteMember = null; // 邀请新成员加入
    /**
     * Switch row for whether joining needs approval; doHideShowInviteAPI hides it whenever new
     * members are not accepted.
     */
    private CommonItemView mIsJoinNeedVerifyView = null;
    private CommonItemView mWholeStaffConversationSwitch = null; // 全员群开关
    private View mWholeStaffConversationSwitchContainer = null; // 全员群开关外层容器
    private CommonItemView mLoginWebPlatform = null; // 登录企业微信管理平台
    private EnterpriseImageView mLogoImageView = null;
    /**
     * Starts as true but is overwritten in refreshCurrentEnterpriseInfo, which runs from initData
     * and onResume.
     */
    private boolean mIsAcceptNewMemberEnable = true; // 是否允许新成员加入
    private boolean mIsJoinNeedVerify = false;
    /**
     * Carries the image through the logo steps: goEditAvatarByCamera sets it to a new file, an
     * album result replaces it, the crop writes its output back to it, previewLogo passes it on,
     * and modifyUserAvatar uploads from its path.
     */
    private Uri mEditImageUri = null; // 编辑头像相关

    /**
     * Timestamped file name of the camera photo, built in goEditAvatarByCamera.
     */
    private String mEditLogoName = null;
    /**
     * Pending application count, refreshed asynchronously by refreshCorpAdminInfo.
     */
    private int mApplyMemberCount = 0;
    /**
     * Loaded from EnterpriseService in refreshCurrentEnterpriseInfo and replaced only by entities
     * returned from successful modify callbacks; on a failed call the previous entity stays.
     */
    private EnterpriseEntity mSelectedEnterpriseEntity = null;

    /**
     * Created without a looper argument, so it handles messages on the thread that builds the
     * activity; refreshView therefore runs there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only the refresh code is acted on; any other message is ignored.
            if (msg.what == MsgCode.MSG_CODE_DATA_REFRESH) {
                refreshView();
            }
        }
    };

    // 创建通用提示页面
    private CommonGuideActivity.InitDataHolder buildCommonGuidePageInitDataHolder() {
        // Builds the data for the guide page that the login-web-platform row opens in onClick.
        final CommonGuideActivity.InitDataHolder holder = new CommonGuideActivity.InitDataHolder();
        holder.mTopbarTitle = WwUtil.getString(R.string.login_web_manage_platform);
        holder.mIconResId = R.drawable.login_web_guide_icon;

        // A corp created from the app that has no auth licence gets the plain wording; every other
        // case gets the wording for admins.
        if (EnterpriseManagerEngine.isCurrentCorpCreatedFromApp()
                && !EnterpriseManagerEngine.isCurrentCorpAuthLicence()) {
            holder.mTipsWording = WwUtil.getString(R.string.add_corp_info_wording);
        } else {
            holder.mTipsWording = WwUtil
                    .getString(R.string.add_corp_info_wording_for_admin);
        }
        holder.mUrlStr = WwUtil.getString(R.string.enterprisemgr_batch_import_tips_url);

        // The guide always shows exactly two detail items, each pairing an icon with a text.
        holder.mItems = new CommonGuideActivity.DetailItem[2];
        holder.mItems[0] = new CommonGuideActivity.DetailItem(R.drawable.login_web_guide_detail1,
                WwUtil.getString(R.string.add_corp_info_detail1));
        holder.mItems[1] = new CommonGuideActivity.DetailItem(R.drawable.login_web_guide_detail2,
                WwUtil.getString(R.string.add_corp_info_detail2));

        return holder;
    }

    /**
     * Called only for top bar button 1, which initTopBarView sets to the back icon.
     */
    private void doBackClicked() {
        finish();
    }

    /**
     * Keeps the accept switch and the approval row in step with mIsAcceptNewMemberEnable. It is
     * called after each toggle callback, at the end of initItemView and from refreshView.
     */
    private void doHideShowInviteAPI() { // 更新UI
        mAcceptNewMember.setChecked(mIsAcceptNewMemberEnable);
        if (!mIsAcceptNewMemberEnable) {
            mIsJoinNeedVerifyView.setVisibility(View.GONE);
        } else {
            mIsJoinNeedVerifyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置是否允许新人申请进入
     */
    private void doSetAllowNewMember() {
        // Sends the inverse of the current flag; the flag itself changes only in the callback. For
        // example, with the flag true the request asks for false; on errorcode 0 the returned
        // entity reports false and the switch unchecks, while on any other code the old entity
        // still reports true and the switch stays checked.
        EnterpriseService.getInstance().modifyMyEnterpriseAllowNewMem(
                mSelectedEnterpriseEntity, !mIsAcceptNewMemberEnable,
                new IGetCurrentEnterpriseInfoCallback() {
                    @Override
                    public void onResult(int errorcode,
                                         EnterpriseEntity entity) {
                        Logger7.d(
                                TAG,
                                "doSetAllowNewMember()",
                                errorcode,
                                entity == null ? "null" : entity
                                        .isAllowNewMember());
                        // Only a successful result replaces the entity; the lines below always
                        // re-read the flag from whichever entity is kept.
                        if (errorcode == 0) {
                            mSelectedEnterpriseEntity = entity;
                        }
                        mIsAcceptNewMemberEnable = mSelectedEnterpriseEntity
                                .isAllowNewMember();
                        mAcceptNewMember.setChecked(mIsAcceptNewMemberEnable);
                        doHideShowInviteAPI();
                    }
                });
    }

    private void doSetJoinNeedVerify() {
        // Same pattern as doSetAllowNewMember: it requests the inverse of mIsJoinNeedVerify and
        // then takes the final state from the entity that is kept.
        EnterpriseService.getInstance().modifyMyEnterpriseJoinNeedVerify(
                mSelectedEnterpriseEntity, !mIsJoinNeedVerify,
                new IGetCurrentEnterpriseInfoCallback() {
                    @Override
                    public void onResult(int errorcode, EnterpriseEntity entity) {
                        Logger7.d(
                                TAG,
                                "doSetJoinNeedVerify()",
                                errorcode,
                                entity == null ? "null" : entity
                                        .isAllowNewMember());
                        if (errorcode == 0) {
                            mSelectedEnterpriseEntity = entity;
                        }
                        // Re-reads approval from the kept entity, so a failed request leaves the
                        // switch at its stored value.
                        mIsJoinNeedVerify = mSelectedEnterpriseEntity
                                .isJoinNeedVerify();
                        mIsJoinNeedVerifyView.setChecked(mIsJoinNeedVerify);
                        doHideShowInviteAPI();
                    }
                });
    }

    private void goCropCameraPhoto() {
        Logger7.d(TAG, "goCropCameraPhoto()...", mEditImageUri);

        // Asks a crop activity for a 4:1 selection, scaled to 702 by 180, written back over the
        // same URI. This is why previewLogo and modifyUserAvatar can use mEditImageUri unchanged
        // after the crop.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mEditImageUri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 4); // 输出是X方向的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 702);
        intent.putExtra("outputY", 180);
        intent.putExtra("output", mEditImageUri);
        // The result arrives in the crop case of onActivityResult.
        startActivityForResult(intent, RequsetCode.TO_EDIT_USER_AVATAR_CROP);
    }

    private void goEditAvatarByAlbum() {
        // The album activity class comes from MessageManager; the extra marks the pick as an
        // enterprise logo, and the chosen URI comes back under extra_key_album_select_uri.
        Intent intent = new Intent(this, MessageManager.getInstance()
                .getAvatarSelectAlbumActivityClass());

        // 专门为企业logo定制的头像选择入口
        intent.putExtra("extra_key_avatar_type",
                "EnterpriseLogo");
        startActivityForResult(intent, RequsetCode.TO_EDIT_USER_AVATAR_ALBUM);
    }

    private void goEditAvatarByCamera() {
        // The name is the capture time in fourteen digits, year through second, plus the .jpg
        // suffix.
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
        mEditLogoName = date.format(new Date(System.currentTimeMillis()));
        mEditLogoName = mEditLogoName + ".jpg";

        // The photo file goes in the DCIM directory returned by ExternalFileUtil.getWwFile.
        File dir = ExternalFileUtil
                .getWwFile(Environment.DIRECTORY_DCIM);
        File fileAvatar = new File(dir, mEditLogoName);

        try {
            // Any file left from a capture in the same second is deleted, so the camera writes
            // into a fresh empty file.
            if (fileAvatar.exists()) {
                fileAvatar.delete();
            }

            fileAvatar.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stored before the camera starts, because the camera result handler reads the file
        // location from this field and not from the returned intent.
        mEditImageUri = Uri.fromFile(fileAvatar);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mEditImageUri);
        startActivityForResult(intent, RequsetCode.TO_EDIT_USER_AVATAR_CAMERA);
        return;
    }

    public void handleChangeLogo() {
        // The order of the items must match the switch below: index 0 takes a photo and index 1
        // picks one from the album.
        List<String> items = new ArrayList<>();

        items.add(WwUtil.getString(R.string.common_take_photo));

        items.add(WwUtil.getString(R.string.common_pick_photo));

        DialogUtil.showListDialog(mContext, null, items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                ToastUtil2.showDebug(WwUtil.getString(R.string.common_take_photo), 1);

                                // The camera opens only from the permission callback; if the
                                // callback reports false, a camera-failure toast is shown instead.
                                PermissionHelper.requestCameraPermission(mContext, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void call(boolean hasCameraDevice) {
                                        if (hasCameraDevice) {
                                            goEditAvatarByCamera();
                                        } else {
                                            ToastUtil2.show(R.string.tip_camera_openfail, 0);
                                        }
                                    }
                                });

                                break;
                            case 1:
                                ToastUtil2.showDebug(WwUtil.getString(R.string.common_pick_photo), 1);
                                goEditAvatarByAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Without an entity the edit screen is not opened, because there would be no description to
     * prefill.
     */
    private void handleChangeDescrip() {
        if (mSelectedEnterpriseEntity == null) {
            Logger7.warn(TAG,
                    "click edit enterprise description, current selected EnterpriseEntity is null");
            return;
        }
        Intent intent = new Intent(ManageEnterpriseActivity.this,
                EnterpriseDesEditActivity.class);
        intent.putExtra("extra_key_enterprise_description",
                mSelectedEnterpriseEntity.getDescription());
        // Request code 1 is matched by the literal case 1 in onActivityResult, which sends the
        // edited text back.
        startActivityForResult(intent, 1);
    }

    /**
     * 修改企业描述
     *
     * @param discrip
     */
    private void handlerModifyDescription(String discrip) {
        // On success the returned entity replaces the stored one and its description is shown
        // through updateDescView; on failure only a warning is logged and the displayed text stays
        // as it was.
        EnterpriseService.getInstance().modifyMyEnterpriseDescription(
                mSelectedEnterpriseEntity, discrip,
                new IGetCurrentEnterpriseInfoCallback() {

                    @Override
                    public void onResult(int errorcode, EnterpriseEntity entity) {
                        if (errorcode == 0) {
                            mSelectedEnterpriseEntity = entity;
                            updateDescView(mSelectedEnterpriseEntity.getDescription());
                        } else {
                            Logger7.warn(TAG,
                                    "modifyMyEnterpriseDescription errorcode:",
                                    errorcode);
                        }
                    }
                });
    }

    private void initTopBarView() {
        // Button 1 gets the back icon and button 2 the title text; onTopBarViewButtonClicked acts
        // only on button 1.
        mTopBarView.setButton(1,
                R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0,
                R.string.manage_team);
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * 将用户选择的图片上传到服务器
     */
    private void modifyUserAvatar() {
        // Reads the local path of whatever mEditImageUri points to after the preview step; a null
        // path ends the method before any upload.
        final String path = mEditImageUri.getPath(); // filePath
        Logger7.v(TAG, mEditImageUri, path);

        if (path == null) {
            return;
        }

        // Uploads the file at the path; on success the new entity's logo URL is shown, and on
        // failure the error code is only logged.
        EnterpriseService.getInstance().modifyMyEnterpriseLogo(
                mSelectedEnterpriseEntity, path, new IGetCurrentEnterpriseInfoCallback() {
                    @Override
                    public void onResult(int errorcode, EnterpriseEntity entity) {
                        if (errorcode == 0) {
                            mSelectedEnterpriseEntity = entity;
                            updateEnterpriseLogo(mSelectedEnterpriseEntity.getLogoUrl());
                            Logger7.d(TAG, "修改回调LogoUrl:", mSelectedEnterpriseEntity.getLogoUrl());
                        } else {
                            Logger7.warn(TAG, "modifyMyEnterpriseLogo errorcode:",
                                    errorcode);
                        }
                    }
                });
    }

    /**
     * Passes the enterprise name and the current image URI to the preview; an OK result there
     * leads to modifyUserAvatar.
     */
    private void previewLogo() {
        if (mSelectedEnterpriseEntity == null) {
            Logger7.v(TAG, "previewLogo()... mSelectedEnterpriseEntity == null");
            return;
        }

        Intent intent = new Intent(ManageEnterpriseActivity.this,
                PreviewEnterpriseLogoActivity.class);
        intent.putExtra("extra_key_enterprise_name", mSelectedEnterpriseEntity.getName());
        intent.putExtra("extra_key_enterprise_logo_uri", mEditImageUri);
        startActivityForResult(intent, RequsetCode.TO_PREVIEW_ENTERPRISE_LOGO_ANIMATION);
    }

    private void refreshCurrentEnterpriseInfo() { // 取所选企业的简要信息
        // Takes the cached current enterprise synchronously; the flags below come from
        // EnterpriseManagerEngine, not from this entity.
        mSelectedEnterpriseEntity = EnterpriseService.getInstance().getCurrentEnterpriseInfo();

        final boolean isInterruptAllowNewMember = shouldInterruptAllowNewMemeber();
        // In OpenApi no-edit mode or RTX mode the flag is forced to false whatever the corp
        // setting is, so the approval row hides as well.
        mIsAcceptNewMemberEnable = !isInterruptAllowNewMember && EnterpriseManagerEngine.isCurrentCorpAllowNewMember();
        mIsJoinNeedVerify = EnterpriseManagerEngine.isCurrentCorpJoinNeedVerify();
        Logger7.d(TAG, "refreshCurrentEnterpriseInfo(00)...", mApplyMemberCount,
                mSelectedEnterpriseEntity.isAllowNewMember(),
                EnterpriseManagerEngine.isCurrentCorpAllowNewMember(),
                mSelectedEnterpriseEntity.isJoinNeedVerify(),
                EnterpriseManagerEngine.isCurrentCorpJoinNeedVerify());

        // Asynchronous refresh; only a zero code with a non-null entity updates the pending
        // application count.
        EnterpriseService.getInstance().refreshCorpAdminInfo(mSelectedEnterpriseEntity,
                new IGetCurrentEnterpriseInfoCallback(){
                    @Override
                    public void onResult(int errorcode, EnterpriseEntity entity) {
                        if (0 == errorcode && null != entity) {
                            mApplyMemberCount = entity.getApplyMemberCount();
                            updateApplyJoinRedCount();
                        }
                    }
                });
    }

    /**
     * 用系统邮件软件发送邮件
     *
     * @param mailSubject 邮件主题
     * @param mailText    邮件文本
     */
    public static void sendMailBySys(EnterpriseEntity selEnterpriseEntity,
                                     Context context, String mailSubject, String mailText) {
        // The entity is only checked for null; its fields are not used in the mail.
        if (null == selEnterpriseEntity) {
            Logger7.v(TAG, "sendMailBySys()... null == SelectedEnterpriseEntity!");
            return;
        }

        // A bare mailto URI with ACTION_SENDTO limits the targets to mail apps.
        Uri uri = Uri.parse("mailto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject); // 主题
        intent.putExtra(Intent.EXTRA_TEXT, mailText); // 正文

        // 检测是否存在Email应用
        Intent chosenIntent = Intent.createChooser(intent, "请选择邮箱应用");

        // When no app can handle the mail intent, an alert says no mail app is available.
        if (null == intent.resolveActivity(WwUtil.appContext.getPackageManager())) {
            // 弹出不可用提示
            Spanned contentInfo = Html
                    .fromHtml(WwUtil
                            .getString(R.string.invite_from_mail_app_not_instal_tips));
            DialogUtil.showAlertDialog(context,
                    WwUtil.getString(R.string.invite_from_mail_no_available_mail),
                    contentInfo,
                    WwUtil.getString(R.string.common_ok), null);
        } else {
            // The chooser is started through WwUtil, not through the given context.
            WwUtil.startActivity(chosenIntent);
        }
    }

    public static void start(Context context) {
        // A null context falls back to the application context.
        if (context == null) {
            context = WwUtil.appContext;
        }

        Intent intent = new Intent(context, ManageEnterpriseActivity.class);
        context.startActivity(intent);
    }

    private void updateApplyJoinRedCount() {
        mApplyMemberCount = 0;
        if (0 > 0) {
            mApplyForJoin.setButtonTwo(Integer.toString(mApplyMemberCount));
        } else {
            mApplyForJoin.setButtonTwo("");
        }
    }

    /**
     * If the truncation throws UnsupportedEncodingException, desString still holds the full
     * description and that text is shown.
     */
    private void updateDescView(String description) {
        String desString = description;
        try {
            desString = StringUtils3.truncateToGbkBytes(description,
                    MAX_LENGTH_FOR_DESCRIPTION_SHOW, R.string.common_ellipsis_mark);

        } catch (UnsupportedEncodingException e) {
        }
        mEnterpriseDescription.setButtonTwo(desString);
    }

    /**
     * Sets the logo from the URL and switches to FIT_CENTER so the whole image is visible.
     */
    private void updateEnterpriseLogo(String LogoUrl) {
        Logger7.d(TAG, "updateEnterpriseLogo():", LogoUrl);
        mLogoImageView.setEnterpriseLogo(LogoUrl);
        // 使用fitCenter来显示整个头像
        mLogoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Assigns every row field that initItemView and refreshView use; the logo image is looked up
     * inside the logo layout, not in the whole window.
     */
    @Override
    public void bindView() {
        super.bindView();
        // 绑定
        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        mEnterpriseLogo = (RelativeLayout) findViewById(R.id.enterprise_logo_view);
        mLogoImageView = (EnterpriseImageView) mEnterpriseLogo
                .findViewById(R.id.common_item_head);
        mEnterpriseDescription = (CommonItemView) findViewById(R.id.enterprise_description_view);
        mApplyForJoin = (CommonItemView) findViewById(R.id.apply_for_join_view);
        mAcceptNewMember = (CommonItemView) findViewById(R.id.accept_new_member_join_view);
        mInviteMember = (CommonItemView) findViewById(R.id.invite_new_member_view);
        mWholeStaffConversationSwitch = (CommonItemView) findViewById(R.id.whole_staff_conversation_switch);
        mWholeStaffConversationSwitchContainer = findViewById(R.id.whole_staff_conversation_switch_container);
        mLoginWebPlatform = (CommonItemView) findViewById(R.id.login_web_platform_view);
        mIsJoinNeedVerifyView = (CommonItemView) findViewById(R.id.join_need_verify);
    }


    /**
     * Keeps the context for dialogs, then loads the entity and flags that initItemView and
     * refreshView read.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mContext = context;

        refreshCurrentEnterpriseInfo();
    }


    public void initItemView() {
        // One arrow drawable is shared by the description, apply-for-join and login-web rows.
        Drawable drawableNextArrow = getResources().getDrawable(
                R.drawable.setting_next_normal);
        // An empty URL is passed when there is no entity.
        updateEnterpriseLogo(mSelectedEnterpriseEntity == null ? "" : mSelectedEnterpriseEntity.getLogoUrl());

        //添加头像被点击的监听器
        mLogoImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger7.d(TAG, "setHeadClickListener()...");
                Intent intent = new Intent(ManageEnterpriseActivity.this,
                        CommonShowHeadActivity.class);
                intent.putExtra("popupAnimation", true);
                intent.putExtra("extra_key_head_url", mSelectedEnterpriseEntity.getLogoUrl());
                startActivity(intent);
            }
        });

        mEnterpriseLogo.setOnClickListener(this);// 企业logo
        mEnterpriseDescription.setContentInfo(WwUtil
                .getString(R.string.enterprise_description));
        mEnterpriseDescription.setButtonOne(drawableNextArrow);
        mEnterpriseDescription.setOnClickListener(this);

        mApplyForJoin.setContentInfo(WwUtil.getString(R.string.apply_for_join));
        mApplyForJoin.setButtonOne(drawableNextArrow);
        mApplyForJoin.setOnClickListener(this);
        updateApplyJoinRedCount();

        mAcceptNewMember.setContentInfo(WwUtil
                .getString(R.string.accept_new_member_join));
        // Turning the setting off asks for confirmation first. Turning it on is blocked when
        // EnterpriseUtils.shouldInterruptAllowNewMemeber returns true; otherwise the request is
        // sent at once.
        mAcceptNewMember.setAccessoryChecked(mIsAcceptNewMemberEnable,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mIsAcceptNewMemberEnable) {
                            showCheckDialog();
                            DialogUtil
                                    .showConfirmDialog(
                                            mContext,
                                            null,
                                            getString(R.string.dialog_msg_confirm_close_invite_new_number),
                                            getString(R.string.common_close),
                                            getString(R.string.common_cancel),
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    // Only the positive button sends the request; cancel
                                                    // leaves the setting unchanged.
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        doSetAllowNewMember();
                                                    }
                                                }
                                            });
                        } else {
                            if (EnterpriseUtils.shouldInterruptAllowNewMemeber(ManageEnterpriseActivity.this)) {
                                return;
                            }
                            doSetAllowNewMember();
                        }

                    }

                });

        mIsJoinNeedVerifyView.setContentInfo(WwUtil.getString(R.string.apply_need_agree));
        // The approval toggle sends its request right away, with no confirmation.
        mIsJoinNeedVerifyView.setAccessoryChecked(mIsJoinNeedVerify, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSetJoinNeedVerify();
            }
        });

        mInviteMember.setContentInfo(WwUtil
                .getString(R.string.invite_member_join));
        mInviteMember.setOnClickListener(this);

        doHideShowInviteAPI();

        // The switch is wired only for admins of a corp that has a whole-staff conversation;
        // otherwise the container keeps the visibility set in the layout.
        if (EnterpriseManagerEngine.isCurrentEnterpriseAdmin() && AccountProvider.getInstance().hasWholeStaffConversation()) { // 管理员可看到全员群开关
            ViewUtil.setVisible(mWholeStaffConversationSwitchContainer);
            mWholeStaffConversationSwitch.setContentInfo(WwUtil.getString(R.string.common_whole_staff_conversation));
            mWholeStaffConversationSwitch.setAccessoryChecked(AccountProvider.getInstance().isWholeStaffConversationEnabled(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read at click time, so each tap works from the current value
                    // and not from the value at setup.
                    final boolean enabled = AccountProvider.getInstance().isWholeStaffConversationEnabled();
                    if (enabled) { // 关闭需要弹出提示弹窗
                        DialogUtil.showConfirmDialog(ManageEnterpriseActivity.this, null,
                                WwUtil.getString(R.string.group_setting_close_dialog_wording),
                                WwUtil.getString(R.string.common_close),
                                WwUtil.getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // The switch changes only on success. On failure a
                                            // no-network toast appears only when the device is
                                            // offline; any other error shows nothing.
                                            AccountProvider.getInstance().setWholeStaffConversationEnabled(!enabled, new SetConversationOpenCallback() {
                                                @Override
                                                public void onResult(int errorCode) {
                                                    Logger7.d(TAG, "setWholeStaffConversationEnabled", "onResult", "errorCode", errorCode);
                                                    if (errorCode != 0) {
                                                        if (!NetworkUtil.isNetworkConnected()) {
                                                            ToastUtil2.show(R.string.toast_no_network, 1);
                                                        }
                                                    } else {
                                                        mWholeStaffConversationSwitch.setChecked(!enabled);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });


                    } else {
                        // Enabling needs no confirmation and is handled the same way as disabling.
                        AccountProvider.getInstance().setWholeStaffConversationEnabled(!enabled, new SetConversationOpenCallback() {
                            @Override
                            public void onResult(int errorCode) {
                                Logger7.d(TAG, "setWholeStaffConversationEnabled", "onResult", "errorCode", errorCode);
                                if (errorCode != 0) {
                                    if (!NetworkUtil.isNetworkConnected()) {
                                        ToastUtil2.show(R.string.toast_no_network, 1);
                                    }
                                } else {
                                    mWholeStaffConversationSwitch.setChecked(!enabled);
                                }
                            }
                        });
                    }
                }
            });
            mWholeStaffConversationSwitch.setAccessoryEnabled(true);
        }

        mLoginWebPlatform.setContentInfo(WwUtil
                .getString(R.string.login_web_manage_platform));
        mLoginWebPlatform.setButtonOne(drawableNextArrow);
        mLoginWebPlatform.setOnClickListener(this);
        // The row is wired but hidden, so its onClick branch is only reached if something makes it
        // visible again.
        mLoginWebPlatform.setVisibility(View.GONE); // 隐藏
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null instead of a view.
        super.initLayout(inflater);
        setContentView(R.layout.sdk_manage_enterprise_main_layout);
        return null;
    }

    @Override
    public void initView() {
        // The top bar is set up first, then the item rows, which need bindView's fields and
        // initData's entity.
        super.initView();
        initTopBarView();
        initItemView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger7.d(TAG, "onActivityResult()...", requestCode, resultCode);
        // Any result that is not OK ends the handling, so a cancelled camera, crop or preview
        // stops the logo chain at that step.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case RequsetCode.TO_EDIT_USER_AVATAR_ALBUM: {
                ToastUtil2.showDebug("album back", 1);
                // The album URI replaces mEditImageUri and goes straight to the preview, with no
                // crop step.
                mEditImageUri = (android.net.Uri) data
                        .getParcelableExtra("extra_key_album_select_uri");
                previewLogo();
                break;
            }
            case RequsetCode.TO_EDIT_USER_AVATAR_CAMERA: {
                ToastUtil2.showDebug("camera back", 1);
                // The gallery is told about the new photo, and then the photo goes to the crop
                // step.
                if (null != mEditImageUri) {
                    TakePhotoUtil.notifyGallery(
                            mEditImageUri.getPath(), this);
                }

                goCropCameraPhoto();
                break;
            }
            case RequsetCode.TO_EDIT_USER_AVATAR_CROP: {
                ToastUtil2.showDebug("crop back", 1);
                // The crop has already overwritten the file behind mEditImageUri, so the preview
                // shows the cropped image.
                previewLogo();
                break;
            }
            case 1: { // 修改企业描述
                // The edited text comes back under the same extra key that handleChangeDescrip
                // used to send it.
                String inputDescription = data
                        .getStringExtra("extra_key_enterprise_description");
                handlerModifyDescription(inputDescription);
                break;
            }
            case RequsetCode.TO_PREVIEW_ENTERPRISE_LOGO_ANIMATION: {
                ToastUtil2.showDebug("preview logo ok",
                        1);
                // A confirmed preview uploads the image behind mEditImageUri.
                modifyUserAvatar();
                break;
            }
            default:
                break;
        }

        // The superclass is called after the local handling, including for request codes not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the rows that registered this activity as their click
        // listener.
        int id = v.getId();
        if (id == R.id.enterprise_logo_view) { // 企业logo
            handleChangeLogo();
        } else if (id == R.id.enterprise_description_view) { // 企业描述
            handleChangeDescrip();
        } else if (id == R.id.apply_for_join_view) { // 申请加入
            Intent intent = new Intent(this, ApplyForJoinMemberListActivity.class);
            startActivity(intent);
        } else if (id == R.id.invite_new_member_view) { // 邀请新成员
            AccountProvider.getInstance().showInviteDialog(
                    mSelectedEnterpriseEntity, this);

        } else if (id == R.id.login_web_platform_view) { // 登录企业微信管理平台
            // A statistics event is reported before the guide page opens.
            StatisticsUtil.reportEvent(78502671, "phone_guide_login_web", 1);
            WwUtil.startActivity(
                    this,
                    CommonGuideActivity.createIntent(this, 5,
                            buildCommonGuidePageInitDataHolder()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data, then drops any refresh message already queued and queues one new one,
        // so refreshView runs once on the handler after this pass.
        refreshCurrentEnterpriseInfo();
        mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REFRESH);
        mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REFRESH);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        if (button == 1) {
            doBackClicked();
        }

    }

    @Override
    public void refreshView() {
        super.refreshView();

        // Without an entity nothing is redrawn and only a warning is logged.
        if (mSelectedEnterpriseEntity == null) {
            Logger7.warn(TAG, "refreshView mSelectedEnterpriseEntity is null ");
            return;
        }
        updateEnterpriseLogo(mSelectedEnterpriseEntity.getLogoUrl());
        Logger7.d(TAG, "refreshView, LogoUrl:", mSelectedEnterpriseEntity.getLogoUrl());
        updateDescView(mSelectedEnterpriseEntity.getDescription());
        updateApplyJoinRedCount();
        doHideShowInviteAPI();
    }

    /**
     * True in OpenApi no-edit mode or in RTX mode, where inviting new members is not allowed.
     */
    private boolean shouldInterruptAllowNewMemeber() {
        // OpenApi模式（禁止编辑）或RTX模式下禁止邀请新人
        return AccountProvider.getInstance().isEnterpriseOpenApiModeAndDisableEdit() ||
                AccountProvider.getInstance().isEnterpriseOpenRtxMode();
    }

    private void showCheckDialog() {

    }


    /**
     * Message codes for mHandler.
     */
    public static class MsgCode {
        public static final int MSG_CODE_DATA_REFRESH = 256;
    }

    /**
     * Request codes for the logo steps; none of them equals the literal 1 used for the description
     * edit.
     */
    public static class RequsetCode {
        public static final int TO_EDIT_USER_AVATAR_CAMERA = 2;
        public static final int TO_EDIT_USER_AVATAR_ALBUM = 3;
        public static final int TO_EDIT_USER_AVATAR_CROP = 4;
        public static final int TO_PREVIEW_ENTERPRISE_LOGO_ANIMATION = 5; // 查看企业logo动画画面
    }

}
