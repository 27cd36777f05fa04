/*
 * Shows a group robot's profile (avatar, name, star switch, share and remove actions) and lets the
 * user change it. Param is parceled into the launching intent and carries the conversation id,
 * scene type and robot profile; initData reads it back. updateView then works out whether each
 * control is visible and clickable from the profile and from conversation, group and enterprise
 * state. Each edit is sent through OpenApiEngine asynchronously. A successful response replaces
 * mParam.robotProfile, updates only the affected widget, asks for a profile refresh and dispatches
 * "tpf_robot_updated". The avatar, name and share flows come back through onActivityResult with
 * request codes 1, 2 and 3.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ConversationUtil;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import unnamed.BaseDialogUtil;
import unnamed.ConfigManager2;
import unnamed.ContactSelectRouter;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.Logger3;
import unnamed.OpenApiEngine;
import unnamed.ParcelHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;

public class GroupRobotEditActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Read from the launching intent in initData. The edit callbacks replace its robotProfile
     * after each success, so later clicks use the profile the server returned.
     */
    public Param mParam;

    private ViewGroup mAvatarItem;
    private ViewGroup mNameItem;
    private PhotoImageView mAvatarIv;
    private ConfigurableTextView mNameTextView;
    private ImageView mAvatarArrow;
    private ImageView mNameArrow;
    private ViewGroup mRemoveButton;
    private CommonItemView mSetStarItem;
    private CommonItemView mShareButton;

    /**
     * Set from the album result just before uploadAvatar reads its path.
     */
    private Uri mEditImageUri = null;
    /**
     * Local copy of the favor flag, seeded from bFavor in initData and flipped only after
     * setRobotFavor succeeds; on failure the star switch is reset to this value.
     */
    private boolean mIsStarRobot = false;

    /**
     * Compares the profile's creator vid with the signed-in account's vid. With no profile the
     * user is not the creator, which keeps avatar and name read-only.
     */
    public final boolean isRobotCreator() {
        if (this.mParam.robotProfile == null) {
            return false;
        }
        return this.mParam.robotProfile.creatorVid == MK.service(IAccount.class).getVid();
    }

    /**
     * A missing profile counts as closed, so updateView dims the avatar to half opacity and
     * disables editing and sharing.
     */
    public final boolean isRobotClosed() {
        if (this.mParam.robotProfile == null) {
            return true;
        }
        return this.mParam.robotProfile.bClose;
    }

    public final boolean isRobotShareable() {
        if (this.mParam.robotProfile == null) {
            return false;
        }
        return this.mParam.robotProfile.bCanShared;
    }

    /**
     * Scene type 3 skips the conversation lookup; otherwise a conversation that is not found
     * locally disallows sharing.
     */
    public final boolean isRobotAllowedInConversation() {
        if (this.mParam.sceneType == 3) {
            return true;
        }
        ConversationItem conversationItem = ConversationEngine.getInstance().getConversationItem(this.mParam.conversationId);
        if (conversationItem == null) {
            return false;
        }
        return conversationItem.supportsRobotShare();
    }

    /**
     * All four conditions must hold. For example, a shareable robot in a conversation that allows
     * sharing is still hidden once the robot is closed or group robots are off for the enterprise.
     */
    public final boolean isShareButtonVisible() {
        return isRobotShareable() && isRobotAllowedInConversation()
                && EnterpriseMgrProvider.getInstance().isGroupRobotOpen() && !isRobotClosed();
    }


    /**
     * The remove button is hidden in scenes 2 and 3, without a profile, when the conversation
     * disables removal, and, for a locally known conversation, in the two restricted cases below.
     */
    public boolean isRemoveButtonHidden() {
        if (this.mParam.sceneType == 3 || this.mParam.sceneType == 2) {
            return true;
        }
        // Without a profile there is no robot to remove.
        if (this.mParam.robotProfile == null) {
            return true;
        }
        if (ConversationEngine.getInstance().isRobotRemovalDisabled(this.mParam.conversationId)) {
            return true;
        }
        ConversationItem conversationItem = ConversationEngine.getInstance().getConversationItem(this.mParam.conversationId);
        if (conversationItem != null) {
            // In a restricted conversation the button is hidden unless the signed-in user is the
            // group owner or has robot manage permission.
            if (conversationItem.isRestricted() && !isCurrentUser() && !conversationItem.hasRobotManagePermission()) {
                return true;
            }
            // Robots of type 1 can be removed only by the group owner. When the conversation item
            // is not found locally neither check runs and the button stays visible.
            if (this.mParam.robotProfile.robotType == 1 && !isCurrentUser()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requiring a profile here means toggleStar, reachable only through the visible star item,
     * always has a robotProfile to read.
     */
    public final boolean isStarRobotEnabled() {
        return this.mParam.robotProfile != null && ConfigManager2.getInstance().enableStarRobot() && EnterpriseMgrProvider.getInstance().isGroupRobotOpen();
    }

    /**
     * True only when the owner vid held by GroupSettingEngine equals the signed-in account's vid,
     * that is, when the user owns the group.
     */
    public final boolean isCurrentUser() {
        return GroupSettingEngine.getInstance().getOwnerVid() == ((IAccount) MK.service(IAccount.class)).getVid();
    }

    /**
     * Only conversationId, robotProfile and sceneType go into the parcel, in that order. cls is
     * read only by launchForResult, before the intent is built.
     */
    public static class Param implements Parcelable {
        // 会话id
        public long conversationId = 0L;

        // 要启动的编辑页面, 为空时使用GroupRobotEditActivity
        public Class<? extends GroupRobotEditActivity> cls;

        // 机器人详情信息
        public RobotProfileProtocol.RobotProfile robotProfile;

        // 场景信息
        public int sceneType = 1;

        public Param() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.conversationId);
            ParcelHelper.writeMessage(dest, this.robotProfile);
            dest.writeInt(this.sceneType);
        }


        public static final Creator<Param> CREATOR = new Creator<Param>() {

            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        /**
         * Reads the fields in the same order writeToParcel wrote them; any change to one side must
         * be matched on the other or every later value shifts.
         */
        public Param(Parcel source) {
            this.conversationId = source.readLong();
            this.robotProfile = (RobotProfileProtocol.RobotProfile) ParcelHelper.readMessage(source, RobotProfileProtocol.RobotProfile.class);
            this.sceneType = source.readInt();
        }
    }

    /**
     * Same as launchForResult with request code 0.
     */
    public static void launch(Context context, Param param) {
        launchForResult(context, 0, param);
    }

    /**
     * A null param becomes a default Param (conversation 0, scene 1, no profile). A null cls falls
     * back to this activity, so a subclass can be launched by setting Param.cls.
     */
    public static void launchForResult(Context context, int requestCode, Param param) {
        if (param == null) {
            param = new Param();
        }
        if (param.cls == null) {
            param.cls = GroupRobotEditActivity.class;
        }
        WwUtil.startActivityForResult(context, requestCode, CommonActivity.obtainIntent(context, param.cls, param));
    }

    @Override
    public String logTag() {
        return "GroupRobotEditActivity";
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds6.group_robot_edit_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mAvatarIv = (PhotoImageView) findViewById(ViewIds4.robot_avatar_image);
        this.mNameTextView = (ConfigurableTextView) findViewById(ViewIds4.robot_name_text);
        this.mAvatarItem = (ViewGroup) findViewById(ViewIds4.robot_avatar_item);
        this.mNameItem = (ViewGroup) findViewById(ViewIds4.robot_name_item);
        this.mAvatarArrow = (ImageView) findViewById(ViewIds4.robot_avatar_arrow);
        this.mNameArrow = (ImageView) findViewById(ViewIds4.robot_name_arrow);
        this.mRemoveButton = (ViewGroup) findViewById(ViewIds4.remove_robot_button);
        this.mSetStarItem = (CommonItemView) findViewById(ViewIds4.set_star_item);
        this.mShareButton = (CommonItemView) findViewById(ViewIds4.share_robot_button);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // getParam returns the Param that launchForResult put into the intent.
        this.mParam = (Param) getParam();
        if (this.mParam.robotProfile == null) {
            Logger3.logInfo(CommonActivity.TAG, "robotProfile is null");
        } else {
            // With no profile mIsStarRobot keeps its false default.
            this.mIsStarRobot = this.mParam.robotProfile.bFavor;
        }
    }

    public final void initTopBar() {
        getTopBar().setButton(1, DrawableRes2.top_bar_back, 0);
        getTopBar().setButton(2, 0, ResourceIds11.group_robot_edit_title);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        updateView();
        // Remove and share listeners are attached once here, and updateView's visibility settings
        // decide whether they can be tapped. Avatar and name listeners are switched on and off
        // inside updateView instead.
        this.mRemoveButton.setOnClickListener(this);
        this.mShareButton.setOnClickListener(this);
    }

    public final void updateView() {
        boolean z = false;
        // Avatar and name become tappable, with arrows shown, only for the creator of an open
        // robot while group robots are enabled. Otherwise their listeners are cleared and the
        // arrows become INVISIBLE, which keeps their layout space.
        if (isRobotCreator()
                && !isRobotClosed() && EnterpriseMgrProvider.getInstance().isGroupRobotOpen()) {
            this.mAvatarItem.setOnClickListener(this);
            this.mNameItem.setOnClickListener(this);
            this.mAvatarArrow.setVisibility(View.VISIBLE);
            this.mNameArrow.setVisibility(View.VISIBLE);
        } else {
            this.mAvatarItem.setOnClickListener(null);
            this.mNameItem.setOnClickListener(null);
            this.mAvatarArrow.setVisibility(View.INVISIBLE);
            this.mNameArrow.setVisibility(View.INVISIBLE);
        }
        // The star click handler is registered again, with the current checked state, on every
        // updateView call.
        this.mSetStarItem.setAccessoryChecked(this.mIsStarRobot, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                onSetStarClicked(v);
            }
        });
        this.mShareButton.setVisibility(isShareButtonVisible() ? View.VISIBLE : View.GONE);
        this.mSetStarItem.setVisibility(isStarRobotEnabled() ? View.VISIBLE : View.GONE);
        this.mAvatarIv.setAlpha(isRobotClosed() ? 0.5f : 1.0f);
        this.mAvatarItem.setVisibility(View.VISIBLE);
        this.mNameItem.setVisibility(View.VISIBLE);
        // Profile fields are read only when a profile exists; otherwise null goes through
        // StringUtil.toSafeString, and the default robot avatar is passed as the placeholder.
        this.mAvatarIv.setContact(StringUtil.toSafeString(this.mParam.robotProfile == null ? null : this.mParam.robotProfile.robotHeadUrl), DrawableRes2.default_robot_avatar);
        this.mNameTextView.setText(StringUtil.toSafeString(this.mParam.robotProfile == null ? null : this.mParam.robotProfile.robotName));
        // z ends up true exactly when isRemoveButtonHidden returns true; GONE then removes the
        // button from the layout.
        ViewGroup viewGroup = this.mRemoveButton;
        if (isRemoveButtonHidden()) {
            z = true;
        }
        viewGroup.setVisibility(z ? View.GONE : View.VISIBLE);
    }

    /**
     * The result returns to onActivityResult with request code 1 and carries the picked image
     * under extra_key_album_select_uri.
     */
    public final void goEditAvatarByAlbum() {
        Intent intent = new Intent(this, AvatarSelectAlbumActivity.class);
        intent.putExtra("extra_key_avatar_type", "UserPhoto");
        startActivityForResult(intent, 1);
    }

    /**
     * Static bridge that the upload callback in uploadAvatar uses to pass on the uploaded image
     * URL.
     */
    public static void applyUploadedAvatar(GroupRobotEditActivity activity, String str) {
        activity.doModifyRobotAvatar(str);
    }

    public final void doModifyRobotAvatar(final String avatarUrl) {
        Logger3.logAction(CommonActivity.TAG, "doModifyRobotAvatar", avatarUrl);
        // When the conversation is not known locally the request is still sent, keyed by
        // ConversationID(-1L).
        ConversationItem mConversationItem = ConversationEngine.getInstance().getConversationItem(this.mParam.conversationId);
        OpenApiEngine.modifyRoomRobot((mConversationItem != null
                ? new ConversationID(1, mConversationItem.getLocalId(), mConversationItem.getRemoteId())
                : new ConversationID(-1L)).toConversationKey(), this.mParam.robotProfile.robotId, "", avatarUrl, new OpenApiEngine.OperateRoomRobotCallback() {
            @Override
            public void onResult(int errCode, WwOpenapi.OperateRoomRobotRsp rsp) {
                // On an error code or a missing response only a toast is shown; the held profile
                // and the shown avatar stay as they were.
                if (errCode != 0 || rsp == null) {
                    ToastUtil2.showText(WwUtil.getString(ResourceIds11.operation_failed), 0);
                    return;
                }
                // The held profile is replaced first so later actions use the server copy; only
                // the avatar view is refreshed here, not the whole updateView.
                GroupRobotEditActivity.this.mParam.robotProfile = rsp.robotProfile;
                GroupRobotEditActivity.getAvatarIv(GroupRobotEditActivity.this)
                        .setImage(StringUtil.toSafeString(rsp.robotProfile.robotHeadUrl), DrawableRes2.default_robot_avatar, true, false, null);
                OpenApiEngine.refreshRobotProfile(rsp.robotProfile.robotId, GroupRobotEditActivity.this.mParam.conversationId);
                // Broadcasts the new profile to listeners of tpf_robot_updated.
                WwUtil.getEventCenter().dispatchEvent("tpf_robot_updated", 0, 0, 0, rsp.robotProfile);
            }
        });
    }

    public static PhotoImageView getAvatarIv(GroupRobotEditActivity activity) {
        return activity.mAvatarIv;
    }

    public static ConfigurableTextView getNameTextView(GroupRobotEditActivity activity) {
        return activity.mNameTextView;
    }

    /**
     * Reachable only from the name item, which is clickable only when isRobotCreator is true, so a
     * profile exists. The new name comes back with request code 2 in the "name" extra.
     */
    public final void editRobotName() {
        GroupRobotNameEditActivity.Param param = new GroupRobotNameEditActivity.Param();
        param.name = StringUtil.toSafeString(this.mParam.robotProfile.robotName);
        GroupRobotNameEditActivity.startActivityWithRequestCode(this, 2, param);
    }

    public final void doModifyRobotName(final String robotName) {
        Logger3.logAction(CommonActivity.TAG, "doModifyRobotAvatar", robotName);
        ConversationItem mConversationItem = ConversationEngine.getInstance().getConversationItem(this.mParam.conversationId);
        OpenApiEngine.modifyRoomRobot((mConversationItem != null
                ? new ConversationID(1, mConversationItem.getLocalId(), mConversationItem.getRemoteId())
                : new ConversationID(-1L)).toConversationKey(), this.mParam.robotProfile.robotId, robotName, "", new OpenApiEngine.OperateRoomRobotCallback() {
            @Override
            public void onResult(int errCode, WwOpenapi.OperateRoomRobotRsp rsp) {
                if (errCode != 0 || rsp == null) {
                    ToastUtil2.showText(WwUtil.getString(ResourceIds11.operation_failed), 0);
                    return;
                }
                GroupRobotEditActivity.this.mParam.robotProfile = rsp.robotProfile;
                // Shows the name that was requested, not the name in rsp.robotProfile.
                GroupRobotEditActivity.getNameTextView(GroupRobotEditActivity.this).setText(robotName);
                OpenApiEngine.refreshRobotProfile(rsp.robotProfile.robotId, GroupRobotEditActivity.this.mParam.conversationId);
                WwUtil.getEventCenter().dispatchEvent("tpf_robot_updated", 0, 0, 0, rsp.robotProfile);
            }
        });
    }

    public static boolean isStarRobot(GroupRobotEditActivity activity) {
        return activity.mIsStarRobot;
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setStarRobot(GroupRobotEditActivity activity, boolean z) {
        activity.mIsStarRobot = z;
        return z;
    }

    public static CommonItemView getSetStarItem(GroupRobotEditActivity activity) {
        return activity.mSetStarItem;
    }

    private void onSetStarClicked(View view) {
        toggleStar();
    }

    /**
     * The switch flips at once and the request asks for the opposite of mIsStarRobot. Example: not
     * starred (false), so the switch shows checked and setRobotFavor(true, …) is sent; on success
     * mIsStarRobot becomes true, on failure the switch is reset to false and a toast is shown.
     */
    public final void toggleStar() {
        Logger3.logAction(CommonActivity.TAG, "setRobotStarRevise", !this.mIsStarRobot);
        this.mSetStarItem.setChecked(!this.mIsStarRobot);
        OpenApiEngine.setRobotFavor(!this.mIsStarRobot, this.mParam.robotProfile.robotId, new OpenApiEngine.OperateRoomRobotCallback() {
            @Override
            public void onResult(int errCode, WwOpenapi.OperateRoomRobotRsp rsp) {
                if (errCode != 0 || rsp == null) {
                    ToastUtil2.showRes(ResourceIds11.set_star_failed);
                    GroupRobotEditActivity.getSetStarItem(GroupRobotEditActivity.this).setChecked(GroupRobotEditActivity.isStarRobot(GroupRobotEditActivity.this));
                    return;
                }
                GroupRobotEditActivity.this.mParam.robotProfile = rsp.robotProfile;
                // Flipping makes mIsStarRobot equal the value just requested, which matches the
                // switch set before the call.
                GroupRobotEditActivity.setStarRobot(GroupRobotEditActivity.this, !GroupRobotEditActivity.isStarRobot(GroupRobotEditActivity.this));
                OpenApiEngine.refreshRobotProfile(rsp.robotProfile.robotId, GroupRobotEditActivity.this.mParam.conversationId);
                WwUtil.getEventCenter().dispatchEvent("tpf_robot_updated", 0, 0, 0, rsp.robotProfile);
            }
        });
    }

    /**
     * Reached only from the remove button, which isRemoveButtonHidden keeps hidden when there is
     * no profile.
     */
    public final void removeRobot() {
        if (this.mParam.robotProfile.robotType == 1) {
            // For type 1 robots the event is reported as soon as removal starts, even if the user
            // then cancels the dialog.
            ConversationUtil.Companion.reportEvent("scxzl");
        }
        Logger3.logAction(CommonActivity.TAG, "doRemoveRobot");
        BaseDialogUtil.showConfirmDialog(this, WwUtil.getString(ResourceIds11.remove_robot_confirm_message),
                null, WwUtil.getString(ResourceIds11.confirm), WwUtil.getString(ResourceIds11.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button; any other
                        // button does nothing.
                        if (which == -1) {
                            ConversationItem mConversationItem = ConversationEngine.getInstance().getConversationItem(GroupRobotEditActivity.this.mParam.conversationId);
                            // Unlike the modify calls, deletion needs a locally known
                            // conversation; without one, confirming does nothing.
                            if (mConversationItem == null) {
                                return;
                            }
                            OpenApiEngine.deleteGroupBot(new ConversationID(1,
                                    mConversationItem.getLocalId(),
                                    mConversationItem.getRemoteId()).toConversationKey(), GroupRobotEditActivity.this.mParam.robotProfile.robotId, new OpenApiEngine.GroupBotCallback() {
                                @Override
                                public void onResult(int errCode, String errMsg, WwOpenapi.OperateRoomRobotRsp operateRoomRobotRsp) {
                                    // Success broadcasts tpf_robot_has_removed and closes this
                                    // screen. On failure the server's message is shown in a dialog
                                    // when there is one, otherwise a generic toast.
                                    if (errCode == 0) {
                                        WwUtil.getEventCenter().dispatchEvent("tpf_robot_has_removed", 0, 0, 0, 0);
                                        GroupRobotEditActivity.this.finish();
                                    } else if (StringUtils3.isEmpty(errMsg)) {
                                        ToastUtil2.showText(WwUtil.getString(ResourceIds11.operation_failed), 0);
                                    } else {
                                        BaseDialogUtil.showMessageDialog(
                                                GroupRobotEditActivity.this, "", errMsg,
                                                WwUtil.getString(ResourceIds11.dialog_ok), null);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 1: 相册选择头像, 2: 修改名称, 3: 分享机器人名片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger3.logInfo(CommonActivity.TAG, "onActivityResult()...", Integer.valueOf(requestCode), Integer.valueOf(resultCode));
        // -1 is Activity.RESULT_OK; any other result returns before super.onActivityResult is
        // called.
        if (resultCode != -1) {
            return;
        }
        if (requestCode != 1) {
            if (requestCode != 2) {
                // The contact picker's result data is passed to GroupRobotDetailActivity, which
                // sends the card to the chosen targets.
                if (requestCode == 3) {
                    GroupRobotDetailActivity.shareRobotToSelectedTargets(this, this.mParam.robotProfile, data);
                }
            } else {
                // When offline the new name is dropped with a toast, and super is not called.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.showResWithType(ResourceIds11.network_unavailable, 2);
                    return;
                }
                String name = data.getStringExtra("name");
                doModifyRobotName(name);
            }
        } else {
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.showResWithType(ResourceIds11.network_unavailable, 2);
                return;
            }
            // Stores the picked image's URI for uploadAvatar, which uploads the file and then
            // applies the returned URL through doModifyRobotAvatar.
            this.mEditImageUri = (Uri) data.getParcelableExtra("extra_key_album_select_uri");
            uploadAvatar();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void uploadAvatar() {
        // Uploads the local file first. Code 0 gives a URL that becomes the robot avatar; any
        // other code only shows a toast.
        DepartmentService.getDepartmentService().UploadAvatar(this.mEditImageUri.getPath(), new IUploadImageCallback() {
            @Override
            public void onResult(int i, String str) {
                if (i == 0) {
                    GroupRobotEditActivity.applyUploadedAvatar(GroupRobotEditActivity.this, str);
                } else {
                    ToastUtil2.showText(WwUtil.getString(ResourceIds11.upload_avatar_failed), 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds4.robot_avatar_item) {
            goEditAvatarByAlbum();
        } else if (id == ViewIds4.robot_name_item) {
            editRobotName();
        } else if (id == ViewIds4.remove_robot_button) {
            removeRobot();
        } else if (id == ViewIds4.share_robot_button) {
            shareRobotCard(this, this.mParam.robotProfile);
        }
    }

    /**
     * Accepts any Activity; the picker result goes to that activity's onActivityResult with
     * request code 3. The title is the card share title formatted with the robot's name.
     */
    public static void shareRobotCard(Activity activity, RobotProfileProtocol.RobotProfile robotProfile) {
        String title = WwUtil.formatString(ResourceIds11.robot_card_share_title, StringUtil.toSafeString(robotProfile.robotName));
        activity.startActivityForResult(ContactSelectRouter.getInstance().obtainSelectForRobotCardShare(activity,
                WwUtil.getString(ResourceIds11.robot_card_share_select_title), null, "", title), 3);
    }
}
