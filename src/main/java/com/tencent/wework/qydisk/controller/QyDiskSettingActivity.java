/*
 * Shows and edits the settings of one disk space, whose id arrives in the "extra_space_id" extra.
 * initData looks the space up with GetSpaceById and turns the matching SpaceItem into
 * mCurrentFolder. updateData then derives the toggle flags and the filtered member list, and
 * updateView rebuilds the member strip, item rows and button visibility from that folder. User
 * actions become ManagerSpace calls with numeric operation ids, or open child screens whose
 * results come back through onActivityResult, keyed by request code. Static fields cache
 * enterprise-wide disk settings parsed from FetchEnterpriseDiskSetting so that other classes can
 * read them through the static getters.
 */
package com.tencent.wework.qydisk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.primitives.Longs;
import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CloudDiskMemberInfoView;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.api.QyDiskType;
import com.tencent.wework.qydisk.model.SelectResult;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.qydisk.proto.QyDiskWhiteBoardProto;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityPresenter;
import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes21;
import unnamed.ContactChooser;
import unnamed.ContactNavigator;
import unnamed.ContactSelectRouter;
import unnamed.DiskMember;
import unnamed.DrawableRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageUtils;
import unnamed.LayoutRes3;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.QyDiskEngine;
import unnamed.QyDiskFile;
import unnamed.QyDiskFormatUtil;
import unnamed.ResourceIds5;
import unnamed.StringRes3;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WhiteBoardData;

public class QyDiskSettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private static final String TAG = "QyDiskSettingActivity";

    /**
     * Set from bit 2 of the enterprise setting opflag, both by fetchEnterpriseDiskSetting and by
     * the fetch in initData. It is also passed as the manager value to the security setting
     * screen. It stays false until a response has been parsed.
     */
    private static boolean sEnablePreview;
    /**
     * True when opflag has bit 4 or bit 0x10 set. Only fetchEnterpriseDiskSetting writes it, and
     * it keeps its last value when a later fetch fails.
     */
    private static boolean sCorpCapacityVipAcct;
    private static boolean sEnableCustomizeAuth; //企业是否开启自定义权限
    /**
     * Starts as an empty array, not null. It is replaced only when a parsed response carries an
     * authConfig; otherwise the previous array stays.
     */
    private static QyDiskProto.SystemAuthConfig[] sSystemAuthConfig = new QyDiskProto.SystemAuthConfig[0]; //企业默认权限配置
    private static QyDiskProto.OperationInfo[] sCustomizeAuthConfigList = new QyDiskProto.OperationInfo[0]; //自定义权限数据

    private TopBarView mTopBarView = null;

    private CloudDiskMemberInfoView mMemberView = null;
    private CommonItemView mGroupAddMember;
    private CommonItemView mGroupAddMemberFromWx;
    private CommonItemView mGroupNameView;

    private CommonItemView mCloudDiskSetTop;
    private CommonItemView mCloudDiskSetMute;

    private TextView mExitBtn;
    private TextView mDeleteBtn;
    private CommonItemView mCopyInviteLinkBtn;

    private CommonItemView mForwardInviteLinkBtn;
    private CommonItemView mSecuritySettingBtn;
    private TextView mSecuritySettingTips;

    private CommonItemView mWhiteBoardView;

    /**
     * The space being shown. It stays null until GetSpaceById finds an item whose id equals
     * mSpaceId, ignoring case. It is replaced wholesale after rename, reload and the member
     * screens, and most rendering methods dereference it.
     */
    private QyDiskFile mCurrentFolder = null;
    private WhiteBoardData mWhiteBoardData;

    /**
     * Set twice per updateData: first to the filtered list, then asynchronously to the detailed
     * list from DiskMember.loadDetails. It can be null when the folder's auth list is null.
     */
    private List<DiskMember> mMemberList;
    private String mSpaceId;
    /**
     * Copied from mCurrentFolder in updateData and flipped by setSpaceTop or setSpaceMute after a
     * successful server call. The switch views are set from these flags.
     */
    private boolean mIsSetTop = false;
    private boolean mIsSetMute = false;
    private boolean mIsDisableShareUrl = false;

    private static final int MSG_REFRESH_VIEW = 1;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity. refreshView removes any queued MSG_REFRESH_VIEW before sending a
     * new one. Several refresh requests that arrive before the handler runs therefore collapse
     * into one refreshMemberInfo plus updateView pass.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_VIEW:
                    refreshMemberInfo();
                    updateView();
                    break;
            }
        }
    };

    /**
     * Returns null when context is null. The space id stored here is what initData reads back and
     * what every later lookup matches against.
     */
    public static Intent createIntent(Activity context, String spaceId) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, QyDiskSettingActivity.class);
        intent.putExtra("extra_space_id", spaceId);
        return intent;
    }

    /** Fetches the enterprise disk settings ahead of the page (fetchEnterpriseDiskSetting). */
    public static void preFetchSetting() {
        fetchEnterpriseDiskSetting();
    }

    /**
     * Parses GetEnterpriseDiskSettingResp and decodes opflag bit by bit. Worked example: opflag
     * 0x12 (18) has bits 2 and 0x10 set, so preview is enabled, the capacity flag is true through
     * the 0x10 test, and customize auth is false because bit 8 is clear. A non-zero error code or
     * a parse exception leaves all static values as they were.
     */
    public static void fetchEnterpriseDiskSetting() {
        Logger3.info(TAG, "FetchEnterpriseDiskSetting");
        QyDiskService.getService().FetchEnterpriseDiskSetting(new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] data) {
                Logger3.debug(TAG, "initData FetchEnterpriseDiskSetting", errorCode, errMsg);
                if (errorCode == 0) {
                    try {
                        QyDiskProto.GetEnterpriseDiskSettingResp setting = QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(data);
                        sEnablePreview = (setting.opflag & 2) == 2;
                        final int opflag = setting.opflag;
                        sCorpCapacityVipAcct = (opflag & 4) == 4 || (opflag & 0x10) == 0x10;
                        sEnableCustomizeAuth = (setting.opflag & 8) == 8;
                        final QyDiskProto.AuthConfig authConfig = setting.authConfig;
                        // Both arrays come from the same authConfig; without one, neither array is
                        // touched.
                        if (authConfig != null) {
                            sSystemAuthConfig = authConfig.systemConfig;
                            sCustomizeAuthConfigList = setting.authConfig.customizeAuthConfigList;
                        }
                    } catch (Exception e) {
                        Logger3.error(TAG, "FetchEnterpriseDiskSetting() Exception.", e);
                    }
                }
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes3.QY_DISK_SETTING_ACTIVITY);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The id is read first because the GetSpaceById callback below and the later fetches all
        // match against, or pass, mSpaceId.
        mSpaceId = getIntent().getStringExtra("extra_space_id");

        // This fetch updates only sEnablePreview. fetchEnterpriseDiskSetting also sets the
        // capacity, customize-auth and auth config fields.
        QyDiskService.getService().FetchEnterpriseDiskSetting(new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] data) {
                Logger3.debug(TAG, "initData FetchEnterpriseDiskSetting", errorCode, errMsg);
                if (errorCode == 0) {
                    try {
                        QyDiskProto.GetEnterpriseDiskSettingResp setting = QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(data);
                        final boolean enablePreview = (setting.opflag & 2) == 2;
                        sEnablePreview = enablePreview;
                    } catch (Exception e) {
                        Logger3.error(TAG, "FetchEnterpriseDiskSetting() Exception.", e);
                    }
                }
            }
        });

        // The service may return several items; the first one whose decoded spaceId equals
        // mSpaceId, ignoring case, becomes mCurrentFolder. updateData and updateView run even when
        // nothing matches. In that case mCurrentFolder stays null and updateView returns without
        // touching the rows.
        QyDiskService.getService().GetSpaceById(mSpaceId, new QyDiskService.IQyDiskSpaceListCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.SpaceItem[] spaceItems) {
                Logger3.debug(TAG, "GetSpaceById()", mSpaceId, errorCode, errMsg, WwUtil.getArrayLength(spaceItems));
                if (WwUtil.getArrayLength(spaceItems) > 0) {
                    for (QyDiskProto.SpaceItem tmpItem : spaceItems) {
                        String tmpSpaceId = StringUtil.decodeString(tmpItem.spaceId);
                        if (StringUtils3.equalsIgnoreCaseNullable(mSpaceId, tmpSpaceId)) {
                            mCurrentFolder = QyDiskFile.fromSpaceItem(tmpItem);
                            break;
                        }
                    }
                }
                updateData();
                updateView();
            }
        });
        // These two requests run independently of the lookup above and do not wait for
        // mCurrentFolder.
        fetchSpaceInfo();
        fetchWhiteBoardContent();
        SS.report(79505456, "wedrive_space_permission_exposure", 1);
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(ResourceIds5.TOP_BAR_VIEW);

        mMemberView = findViewById(ResourceIds5.MEMBER_INFO_VIEW);
        mGroupAddMember = findViewById(ResourceIds5.GROUP_ADD_MEMBER);
        mGroupAddMemberFromWx = findViewById(ResourceIds5.GROUP_ADD_MEMBER_FROM_WX);
        mGroupNameView = findViewById(ResourceIds5.GROUP_NAME);
        mWhiteBoardView = findViewById(ResourceIds5.WHITE_BOARD);

        mCloudDiskSetTop = findViewById(ResourceIds5.SET_TOP);
        mCloudDiskSetMute = findViewById(ResourceIds5.SET_MUTE);

        mExitBtn = findViewById(ResourceIds5.EXIT_BTN);
        mDeleteBtn = findViewById(ResourceIds5.DELETE_BTN);
        mCopyInviteLinkBtn = findViewById(ResourceIds5.COPY_INVITE_LINK);

        mForwardInviteLinkBtn = findViewById(ResourceIds5.FORWARD_INVITE_LINK);
        mSecuritySettingBtn = findViewById(ResourceIds5.SECURITY_SETTING);
        mSecuritySettingTips = findViewById(ResourceIds5.SECURITY_SETTING_TIPS);

        // Five controls share this activity as click listener and are told apart by view id in
        // onClick. The member view, name row, whiteboard row and add-member row get their own
        // listeners in bindMemberView and initItemView.
        mExitBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mCopyInviteLinkBtn.setOnClickListener(this);

        mForwardInviteLinkBtn.setOnClickListener(this);
        mSecuritySettingBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initTopView();
    }

    @Override
    public void onTopBarViewButtonClicked(View btn, int btnPos) {
        // Position 1 is the back button installed by initTopView; other positions, such as the
        // title at 2, are ignored.
        switch (btnPos) {
            case 1:
                onBackClick();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code matches the screen that started it: 257 the member list from
        // openMemberList, 258 the name editor, 259 the add-member confirmation from
        // addContactsAsMembers, 117 the contact chooser, 262 the forward target picker, and 263
        // the security setting screen.
        switch (requestCode) {
            case 257: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The folder is replaced with the engine's root folder before reloading.
                // reloadCurrentSpace then refetches by mSpaceId, or, if that folder has no owner
                // corp, only reruns updateData and refreshView on it.
                mCurrentFolder = QyDiskEngine.getInstance().getRootFolder();
                reloadCurrentSpace();
                break;
            }

            case 258: {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                final String modifiedName = data.getStringExtra("name");
                renameCurrentSpace(modifiedName);
                break;
            }

            case 259: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                mCurrentFolder = QyDiskEngine.getInstance().getRootFolder();
                reloadCurrentSpace();
                break;
            }

            case 117: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                handleSelectedContacts(data);
                break;
            }

            case 262: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                forwardInviteLink(mCurrentFolder, data);
                break;
            }

            case 263: {
                // Only result code 19 carries changed settings; any other result from the security
                // screen is ignored.
                if (resultCode == 19) {
                    final QyDiskSecuritySettingActivity.Param param = QyDiskSecuritySettingActivity.Param.fromIntent(data);
                    if (param != null) {
                        updateSecureSetting(param.getWatermark(), param.getManager(), param.getShareUrl(), param.getShareUrlNoApprove(), param.getShareUrlNoApproveDefaultAuth());
                    }
                }
            }
        }
    }

    /**
     * Returns false on every path. The chosen contacts are not added here; they are handed to the
     * confirmation screen with request code 259, whose OK result triggers a reload.
     */
    public boolean addContactsAsMembers(Activity activity, boolean cancelled, boolean needConfirmIfMemberExceed, List<IContactItem> checkedItems) {
        if (cancelled) {
            return false;
        }

        final ArrayList<DiskMember> targetList = new ArrayList<>();
        final int authLevel;
        if (mCurrentFolder == null) {
            authLevel = 0;
        } else {
            authLevel = mCurrentFolder.getAuthLevel();
        }
        // Authority level 3 is lowered to 2 for new members; other levels pass through. Worked
        // example: a folder at level 3 gives every picked user or department level 2, a folder at
        // level 1 gives 1, and a missing folder gives 0.
        final int priorityAuthLevel = (authLevel == 3) ? 2 : authLevel;
        final HashMap<Long, Integer> defaultAuthMap = new HashMap<>();
        if (WwUtil.getSize(checkedItems) > 0) {
            for (IContactItem item : checkedItems) {
                // Entries are keyed by the contact's remoteId. An item with neither a user nor a
                // department gets no entry in the map.
                if (item.getUser() != null) {
                    defaultAuthMap.put(item.getUser().getInfo().remoteId, priorityAuthLevel);
                } else if (item.getDepartment() != null) {
                    defaultAuthMap.put(item.getDepartment().getInfo().remoteId, priorityAuthLevel);
                }
            }
        }
        DiskMember.fillMembers(checkedItems, defaultAuthMap, null, targetList, false);

        startActivityForResult(QyDiskMemberAddCheckedActivity.buildIntent(this, mCurrentFolder, targetList), 259);
        return false;
    }

    public void handleSelectedContacts(Intent intent) {
        if (intent == null) {
            return;
        }
        // Null entries in the chooser result are dropped, and a null result array adds nothing.
        IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
        if (items != null) {
            final List<IContactItem> checkedContacts = new ArrayList<IContactItem>(items.length);
            for (IContactItem item : items) {
                if (item != null) {
                    checkedContacts.add(item);
                }
            }
            addContactsAsMembers(this, false, false, checkedContacts);
        }
    }

    /**
     * Requests the share URL with operation 10 and wraps it in a link message of content type 13.
     * The message is titled with the folder name and carries a PNG of the link drawable, and it is
     * forwarded to the targets in the picker result intent. Nothing happens if the folder or
     * intent is null or the activity is no longer active.
     */
    public final void forwardInviteLink(final QyDiskFile folder, final Intent intent) {
        if (folder == null || intent == null) {
            return;
        }
        if (!ActivityPresenter.isActive(this)) {
            return;
        }
        QyDiskService.getService().ManagerSpace(10, folder.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(final int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.error(TAG, "handleInvateLinkForward()->onResult:", errorCode, errorMsg);
                if (errorCode == 0) {
                    final String shareUrl = StringUtil.decodeString(spaceMgrRsp.shareUrl);
                    LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
                    // Any exception while building the title, URL, description or image ends the
                    // callback after a warning, with no toast and no forward.
                    try {
                        // String.getBytes() without an argument uses the platform default charset
                        // for the title, URL and description.
                        linkMessage.title = folder.getName().getBytes();
                        linkMessage.linkUrl = shareUrl.getBytes();
                        linkMessage.description = WwUtil.getString(StringRes3.INVITE_LINK_DESCRIPTION).getBytes();
                        final Bitmap linkImage = ((BitmapDrawable) getResources().getDrawable(DrawableRes.DRAWABLE_LINK_IMAGE)).getBitmap();
                        linkMessage.imageData = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, linkImage);
                    } catch (Exception e) {
                        Logger3.warn(TAG, "handleInviteLinkForward linkMsgBuilder err", e);
                        return;
                    }
                    final IMsgItem msgItem = MessageManager.getInstance().initMsgItem();
                    msgItem.setContentType(13);
                    msgItem.setLinkMessages(linkMessage);
                    // The forward operation type comes from the picker intent and defaults to 0.
                    // The success toast and report appear only when forwardMessageSingle returns
                    // true.
                    final int op = intent == null ? 0 : intent.getIntExtra("select_extra_key_forward_op_type", 0);
                    final boolean result = MessageManager.getInstance().forwardMessageSingle(QyDiskSettingActivity.this, intent, msgItem, false, op);
                    if (result) {
                        SS.report(79505456, "space_invite_forward", 1);
                        ToastUtil2.showToast(StringRes3.FORWARD_INVITE_LINK_SUCCESS);
                    }
                } else {
                    ToastUtil2.showErrorToast(StringRes3.FORWARD_INVITE_LINK_FAILED);
                }
            }
        });
    }

    /**
     * Writes the new name as UTF-8 bytes into the folder's SpaceItem in place, then sends that
     * item with operation 1. On success the folder is rebuilt from the response item, data and
     * view are refreshed, and a list-update event is posted so other disk lists reload. An error
     * code, or a response without an item, shows the server message in a dialog.
     */
    public final void renameSpace(final QyDiskFile qyDiskFile, String newName, final List<DiskMember> members) {
        QyDiskProto.SpaceItem item = qyDiskFile.getSpaceItem();
        item.name = StringUtils3.toUtf8BytesOrNull(newName);

        QyDiskService.getService().ManagerSpace(1, item, new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                QyDiskProto.SpaceItem spaceItem = (spaceMgrRsp == null) ? null : spaceMgrRsp.item;
                Logger3.error(TAG,
                        "handleZoneModify->onResult:", errorCode, errorMsg, (spaceItem != null) ? 1 : 0);
                dismissProgress();
                if (errorCode == 0 && spaceItem != null) {
                    mCurrentFolder = QyDiskFile.fromSpaceItem(spaceItem);
                    updateData();
                    refreshView();
                    WwUtil.getEventBus().post("event_topic_qy_disk_list_update", 100, 0, 0, null);
                } else {
                    BaseDialogUtil.showSimpleMessageDialog(QyDiskSettingActivity.this, null, errorMsg, WwUtil.getString(StringRes3.CONFIRM), null);
                }
            }
        });
    }

    public final void renameCurrentSpace(final String modifyName) {
        // Called with the name from the editor result (request 258). mCurrentFolder must be
        // non-null, since renameSpace reads its SpaceItem directly.
        renameSpace(mCurrentFolder, modifyName, mMemberList);
    }

    public final void fetchMemberDetails(List<DiskMember> srcList) {
        // Details load asynchronously. The result replaces mMemberList wholesale, and refreshView
        // queues a single redraw.
        DiskMember.loadDetails(srcList, new DiskMember.DetailsCallback() {
            @Override
            public void onResult(List<DiskMember> targetList) {
                mMemberList = targetList;
                refreshView();
            }
        });
    }

    public final void refreshSettingItems() {
        // 删除按钮显示
        if (mCurrentFolder.isAdminAuth()) {
            mDeleteBtn.setVisibility(View.VISIBLE);
            mExitBtn.setTextColor(WwUtil.getColor(ColorRes21.EXIT_ADMIN));
        } else {
            mDeleteBtn.setVisibility(View.GONE);
            mExitBtn.setTextColor(WwUtil.getColor(ColorRes21.EXIT_MEMBER));
        }

        // A space counts as personal here only when the current corp is in personal mode and the
        // space is not a corp space. Such spaces hide both the exit and delete buttons.
        final boolean isPersonalSpace = EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() && !mCurrentFolder.isCorpSpace();

        // 退出按钮显示, 空间只有自己时也不显示
        if (WwUtil.getSize(mMemberList) <= 1 || isPersonalSpace) {
            mExitBtn.setVisibility(View.GONE);
        }

        if (isPersonalSpace) {
            mDeleteBtn.setVisibility(View.GONE);
        }

        if(mIsDisableShareUrl){
            mCopyInviteLinkBtn.setVisibility(View.GONE);
            mForwardInviteLinkBtn.setVisibility(View.GONE);
        }else {
            mCopyInviteLinkBtn.setVisibility(View.VISIBLE);
            mForwardInviteLinkBtn.setVisibility(View.VISIBLE);
        }

        // Without an auth list or secure setting, the method returns before touching the tips
        // view, so the tips text is left as it was.
        QyDiskProto.AuthList authList = mCurrentFolder.getSpaceItem().authList;
        if (authList == null) {
            return;
        }
        QyDiskProto.SecureSetting secureSetting = authList.secureSetting;
        if (secureSetting == null) {
            return;
        }
        // Tips are collected in a fixed order and joined with the separator string. Worked
        // example: watermark on, member adding open to all, and share URL enabled but not
        // approval-free give two tips, watermark then needs-approval. The disabled and
        // needs-approval tips exclude each other because both test enableShareUrl.
        final ArrayList<String> secrityDes = new ArrayList<>();
        if (secureSetting.enableWatermark) {
            secrityDes.add(WwUtil.getString(StringRes3.SECURITY_TIP_WATERMARK));
        }
        if (secureSetting.addMemberOnlyAdmin) {
            secrityDes.add(WwUtil.getString(StringRes3.SECURITY_TIP_ADD_MEMBER_ONLY_ADMIN));
        }
        if (!secureSetting.enableShareUrl) {
            secrityDes.add(WwUtil.getString(StringRes3.SECURITY_TIP_SHARE_URL_DISABLED));
        }
        if (secureSetting.enableShareUrl && !secureSetting.shareUrlNoApprove) {
            secrityDes.add(WwUtil.getString(StringRes3.SECURITY_TIP_SHARE_URL_NEED_APPROVE));
        }
        if (secrityDes.size() > 0) {
            mSecuritySettingTips.setVisibility(View.VISIBLE);
            mSecuritySettingTips.setText(TextUtils.join(WwUtil.getString(StringRes3.TIP_SEPARATOR), secrityDes));
        } else {
            mSecuritySettingTips.setVisibility(View.GONE);
        }
    }

    public final void bindMemberView() {
        // Runs on every updateView, so init and the click listener are reapplied each time. A tap
        // opens the member list for whatever mCurrentFolder holds at click time.
        mMemberView.setTitle(WwUtil.getString(StringRes3.MEMBER_VIEW_TITLE));
        mMemberView.init();
        mMemberView.setEditable(false);
        mMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMemberList(mCurrentFolder);
            }
        });
    }

    public final void openMemberList(QyDiskFile folder) {
        // Uses request code 257; an OK result replaces the folder with the engine root and
        // reloads.
        startActivityForResult(QyDiskMemberListFragment.createIntent(this, folder), 257);
    }

    public final void initItemView() {
        // The name row is editable only outside personal-mode corps, and only for admins or
        // editors. Otherwise its arrow and click listener are removed, so a listener attached on
        // an earlier pass does not linger.
        mGroupNameView.setBlackTitle(WwUtil.getString(StringRes3.SPACE_NAME_TITLE));
        mGroupNameView.setButtonTwo(mCurrentFolder.getName());

        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            mGroupNameView.setArrowVisible(false);
            mGroupNameView.setOnClickListener(null);
        } else if (mCurrentFolder.isAdminAuth() || mCurrentFolder.isEditable()) {
            mGroupNameView.setArrowVisible(true);
            mGroupNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SS.reportEvent(79505456, "space_edit_member_list", 1);
                    startActivityForResult(QyDiskZoneNameEditActivity.buildIntent(QyDiskSettingActivity.this, mCurrentFolder.getName()), 258);
                }
            });
        } else {
            mGroupNameView.setArrowVisible(false);
            mGroupNameView.setOnClickListener(null);
        }

        mWhiteBoardView.setBlackTitle(WwUtil.getString(StringRes3.WHITE_BOARD_TITLE));
        mWhiteBoardView.setArrowVisible(true);
        mWhiteBoardView.setOnClickListener(this::onWhiteBoardClick);

        mGroupAddMember.setBlackTitleWithIcon(WwUtil.getString(StringRes3.ADD_MEMBER_TITLE), DrawableRes.DRAWABLE_GROUP_ADD);
        mGroupAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddMemberChooser();
            }
        });

        // Reads addMemberOnlyAdmin through a null-safe chain and treats any missing link as false.
        // Adding members therefore stays open when no secure setting exists.
        final QyDiskProto.SecureSetting secureSetting = mCurrentFolder != null
                && mCurrentFolder.getSpaceItem() != null
                && mCurrentFolder.getSpaceItem().authList != null
                ? mCurrentFolder.getSpaceItem().authList.secureSetting : null;

        final boolean addMemberOnlyAdmin = secureSetting != null
                ? secureSetting.addMemberOnlyAdmin : false;
        // In a personal-mode corp the add-member row is hidden for any space that is not personal.
        // Otherwise it is hidden only when adding is restricted to admins and the folder lacks
        // admin authority. Worked example: a corp space in a normal corp with addMemberOnlyAdmin
        // true shows the row to an admin and hides it from an editor.
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            if ((mCurrentFolder != null && !mCurrentFolder.isPersonalSpace())) {
                mGroupAddMember.setVisibility(View.GONE);
            } else {
                if (addMemberOnlyAdmin) {
                    if (addMemberOnlyAdmin && mCurrentFolder != null && mCurrentFolder.isAdminAuth()) {
                        mGroupAddMember.setVisibility(View.VISIBLE);
                    } else {
                        mGroupAddMember.setVisibility(View.GONE);
                    }
                } else {
                    mGroupAddMember.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (addMemberOnlyAdmin) {
                if (addMemberOnlyAdmin && mCurrentFolder != null && mCurrentFolder.isAdminAuth()) {
                    mGroupAddMember.setVisibility(View.VISIBLE);
                } else {
                    mGroupAddMember.setVisibility(View.GONE);
                }
            } else {
                mGroupAddMember.setVisibility(View.VISIBLE);
            }
        }

        // 置顶
        mCloudDiskSetTop.setAccessoryChecked(mIsSetTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpaceTop(mIsSetTop);
            }
        });
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            mCloudDiskSetTop.setVisibility(View.GONE);
        }

        // 勿扰
        mCloudDiskSetMute.setAccessoryChecked(mIsSetMute, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpaceMute(mIsSetMute);
            }
        });

        // The WeChat add-member row is hidden here and again whenever the corp member count
        // arrives in updateData.
        hideGroupAddMemberFromWx();

    }

    /**
     * Marks existing members as already selected in a multi-select contact chooser and opens it
     * with request code 117. Department ids from type-2 members and user ids from type-1 members
     * all end up in the single selectedUserIds set given to the data provider.
     */
    public final void openAddMemberChooser() {
        // 选择部门和用户
        final HashSet<Long> mSelectedDepartmentIds = new HashSet<>();
        Set<Long> mSelectedUserIds = new HashSet<>();
        collectMemberIds(mMemberList, mSelectedDepartmentIds, mSelectedUserIds);
        final long[] selectedDepartmentIdsArray = Longs.toArray(mSelectedDepartmentIds);
        // Makes sure the current account's vid is in the preselected set, so the current user
        // appears as already selected.
        if (mSelectedUserIds.isEmpty() || !mSelectedUserIds.contains(MK.service(IAccount.class).getVid())) {
            mSelectedUserIds.add(MK.service(IAccount.class).getVid());
        }
        final long[] selectedUserIdsArray = Longs.toArray(mSelectedUserIds);

        Logger3.debug(TAG, "onAddMemberClick()");
        final CommonChooseParams chooseParams = new CommonChooseParams();
        chooseParams.title = WwUtil.getString(StringRes3.ADD_MEMBER_CHOOSER_TITLE);
        chooseParams.isMultiSelectMode = true;
        chooseParams.isShowAllSelectBtn = true;
        chooseParams.mIsSupportSearch = true;

        chooseParams.confirmBtnTextNormal = StringRes3.CONFIRM;
        chooseParams.confirmBtnTextWithCount = StringRes3.CONFIRM_WITH_COUNT;

        chooseParams.mItemFilterType = 4194304;
        final Set<Long> selectedUserIds = new HashSet<>();
        if (!WwUtil.isEmptyArray(selectedDepartmentIdsArray)) {
            for (final long selectedDepartmentId : selectedDepartmentIdsArray) {
                selectedUserIds.add(selectedDepartmentId);
            }
        }
        if (!WwUtil.isEmptyArray(selectedUserIdsArray)) {
            for (final long selectedUserId : selectedUserIdsArray) {
                selectedUserIds.add(selectedUserId);
            }
        }
        final ContactItemChooseDataProvider_Params dataQueryParams = new ContactItemChooseDataProvider_Params();
        dataQueryParams.chooseParams = chooseParams;
        dataQueryParams.showRecentContacts = AppConfig.SHOW_RECENT_CONTACTS;
        dataQueryParams.selectedUserIds = selectedUserIds;

        // Personal-mode corps use sort mode 116 and leave hideSelf unset. Other corps use 86 and
        // set hideSelf.
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            dataQueryParams.showSubDepartments = true;
            dataQueryParams.showOnlyMembers = false;
            dataQueryParams.sortMode = 116;
        } else {
            dataQueryParams.hideSelf = true;
            dataQueryParams.showSubDepartments = true;
            dataQueryParams.showOnlyMembers = false;
            dataQueryParams.sortMode = 86;
        }
        dataQueryParams.showRedList = true;
        dataQueryParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal();

        SS.reportEvent(79505456, "space_edit_add_member", 1);
        // The chooser gets a new ArrayList built from mMemberList, so changes it makes to that
        // list do not reach the activity's field.
        ContactChooser.openChooser(this, 117, mCurrentFolder, new ArrayList<>(mMemberList), chooseParams, dataQueryParams);
    }

    /**
     * Uses the same operation 10 as forwardInviteLink. Here the share URL is formatted together
     * with the space name from the response item, and the text goes to the clipboard with an empty
     * label.
     */
    public final void copyInviteLink(final QyDiskFile folder) {
        if (folder == null) {
            return;
        }
        if (!ActivityPresenter.isActive(this)) {
            return;
        }
        //分享空间url
        QyDiskService.getService().ManagerSpace(10, folder.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.error(TAG, "onCopyInviteLink()->onResult:", errorCode, errorMsg);
                if (errorCode == 0) {
                    final String shareUrl = StringUtil.decodeString(spaceMgrRsp.shareUrl);
                    final String shareSpaceName = StringUtils3.bytesToUtf8(spaceMgrRsp.item.name);
                    WwUtil.copyToClipboard("", QyDiskFormatUtil.INSTANCE.formatQyDiskMessage(shareUrl, shareSpaceName, QyDiskType.SPACE));
                    SS.report(79505456, "space_invite_copy", 1);
                    ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes3.INVITE_LINK_COPIED), DrawableRes.DRAWABLE_COPY_SUCCESS);
                } else {
                    ToastUtil2.showErrorToast(StringRes3.COPY_INVITE_LINK_FAILED);
                }
            }
        });
    }

    /**
     * Deletion starts only from the positive button of a non-cancelable dialog; the negative
     * button just closes it.
     */
    public final void confirmDismissSpace(final QyDiskFile folder) {
        if (folder == null) {
            return;
        }
        if (!ActivityPresenter.isActive(this)) {
            return;
        }
        SS.reportEvent(79505456, "space_edit_dismiss", 1);
        BaseDialogUtil.showNonCancelableDialog(this, WwUtil.getString(StringRes3.DISMISS_SPACE_TITLE), WwUtil.getString(StringRes3.DISMISS_SPACE_MESSAGE), WwUtil.getString(StringRes3.CONFIRM), WwUtil.getString(StringRes3.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SS.reportEvent(79505456, "space_edit_dismiss_confirm_button", 1);
                        deleteFolder(folder);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        });
    }

    /**
     * An admin in a space with more than one member cannot exit from here. With two or more active
     * admins the dialog offers the member list; otherwise it only shows a got-it notice. Everyone
     * else, including an admin who is the only member, gets a confirm dialog that calls
     * exitFolder. Worked example: an admin alone in a space reaches exitFolder, which then uses
     * operation 2 because the folder has admin authority.
     */
    public final void confirmExitSpace(final QyDiskFile folder) {
        if (folder == null) {
            return;
        }
        if (folder.isAdminAuth() && WwUtil.getSize(mMemberList) > 1) {
            final boolean hasMultiAdmins = hasMultipleAdmins();
            if (hasMultiAdmins) {
                SS.reportEvent(79505456, "space_edit_exit_admin", 1);
                BaseDialogUtil.showNonCancelableDialog(this, WwUtil.getString(StringRes3.EXIT_SPACE_TITLE), WwUtil.getString(StringRes3.EXIT_SPACE_ADMIN_MESSAGE), WwUtil.getString(StringRes3.OPEN_MEMBER_LIST), WwUtil.getString(StringRes3.CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                openMemberList(folder);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                });
            } else {
                BaseDialogUtil.showNonCancelableDialog(this, WwUtil.getString(StringRes3.EXIT_SPACE_TITLE), WwUtil.getString(StringRes3.EXIT_SPACE_ADMIN_MESSAGE), WwUtil.getString(StringRes3.GOT_IT), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

        } else {
            SS.reportEvent(79505456, "space_edit_exit_nonadmin", 1);
            BaseDialogUtil.showNonCancelableDialog(this, WwUtil.getString(StringRes3.EXIT_SPACE_TITLE), WwUtil.getString(StringRes3.EXIT_SPACE_MESSAGE), WwUtil.getString(StringRes3.CONFIRM), WwUtil.getString(StringRes3.CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            SS.reportEvent(79505456, "space_edit_exit_confirm_button", 1);
                            exitFolder(folder);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Gathers the folder's secure setting into a Param and opens the security screen with request
     * code 263. Nothing opens when the folder or its secure setting is null.
     */
    public final void openSecuritySetting(final QyDiskFile folder) {
        if (folder == null) {
            Logger3.error(TAG, "onSecuritySetting file null");
            return;
        }

        QyDiskProto.SecureSetting secureSetting = folder.getSecureSetting();
        if (secureSetting == null) {
            Logger3.error(TAG, "onSecuritySetting secureSetting null");
            return;
        }

        // Admin here means the current vid equals the folder's admin vid, which is a different
        // test from the isAdminAuth used elsewhere in this class.
        final boolean isAdmin = AccountProvider.getInstance().getCurrentVid() == folder.getAdminVid();
        final boolean manager = isEnablePreview();
        boolean isWatermarked = false;
        boolean checkWatermark = false;
        // When the admin-forced watermark is on, the switch shows as on and cannot be toggled.
        // Otherwise it shows enableWatermark and only the admin may toggle it.
        if (secureSetting.enableWatermarkAdmin) {
            isWatermarked = true;
            checkWatermark = false;
        } else {
            isWatermarked = secureSetting.enableWatermark;
            checkWatermark = isAdmin;
        }
        final boolean checkAddMemberOnly = isAdmin;
        final boolean isAddMemberOnly = secureSetting.addMemberOnlyAdmin;
        final boolean isCopyEnable = secureSetting.enableShareUrl;
        final boolean shareUrlNoApprove = secureSetting.shareUrlNoApprove;
        final int shareUrlNoApproveDefaultAuth = secureSetting.shareUrlNoApproveDefaultAuth;

        final String spaceName = folder.getName();
        final int groupAuth = folder.getAuthLevel();
        final long secureFlag = folder.getSecureFlag();

        Logger3.info(TAG, "onSecuritySetting all",
                secureSetting.enableWatermark,
                secureSetting.enableWatermarkAdmin,
                isEnablePreview(),
                secureSetting.addMemberOnlyAdmin,
                secureSetting.enableShareUrl,
                secureSetting.shareUrlNoApprove,
                secureSetting.shareUrlNoApproveDefaultAuth,
                folder.getAuthLevel());
        startActivityForResult(QyDiskSecuritySettingActivity.createIntent(new QyDiskSecuritySettingActivity.Param(
                checkWatermark,
                isWatermarked,
                manager,
                isAdmin,
                isAddMemberOnly,
                checkAddMemberOnly,
                isCopyEnable,
                shareUrlNoApprove,
                shareUrlNoApproveDefaultAuth,
                spaceName,
                groupAuth,
                secureFlag
        ), this), 263);
    }

    public final void reloadCurrentSpace() {
        // A null folder, or one with an empty owner corp, is only re-rendered from local data.
        // Otherwise the space is fetched again by mSpaceId exactly as in initData, and a missing
        // match keeps the current folder.
        if (mCurrentFolder == null || TextUtils.isEmpty(mCurrentFolder.getOwnerCorp())) {
            updateData();
            refreshView();
            return;
        }
        QyDiskService.getService().GetSpaceById(mSpaceId, new QyDiskService.IQyDiskSpaceListCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.SpaceItem[] spaceItems) {
                Logger3.debug(TAG, "GetSpaceById()", mSpaceId, errorCode, errMsg, WwUtil.getArrayLength(spaceItems));
                if (WwUtil.getArrayLength(spaceItems) > 0) {
                    for (QyDiskProto.SpaceItem tmpItem : spaceItems) {
                        String tmpSpaceId = StringUtil.decodeString(tmpItem.spaceId);
                        if (StringUtils3.equalsIgnoreCaseNullable(mSpaceId, tmpSpaceId)) {
                            mCurrentFolder = QyDiskFile.fromSpaceItem(tmpItem);
                            break;
                        }
                    }
                }
                updateData();
                updateView();
            }
        });
    }

    /**
     * These static getters return the cached enterprise values. Before any successful fetch the
     * booleans are false and the arrays are empty.
     */
    public static boolean isEnablePreview() {
        return sEnablePreview;
    }

    public static boolean isCorpCapacityVipAcct() {
        return sCorpCapacityVipAcct;
    }

    public static boolean isEnableCustomizeAuth() {
        return sEnableCustomizeAuth;
    }

    public static QyDiskProto.SystemAuthConfig[] getSystemAuthConfig() {
        return sSystemAuthConfig;
    }

    public static QyDiskProto.OperationInfo[] getCustomizeAuthConfigList() {
        return sCustomizeAuthConfigList;
    }

    // 返回权限类型对应的文案, 未知类型返回空串
    public static String getAuthTypeLabel(int authType) {
        String auth = "";
        switch (authType) {
            case 4:
                auth = WwUtil.getString(StringRes3.AUTH_TYPE_LABEL_4);
                break;
            case 3:
                auth = WwUtil.getString(StringRes3.AUTH_TYPE_LABEL_3);
                break;
            case 2:
                auth = WwUtil.getString(StringRes3.AUTH_TYPE_LABEL_2);
                break;
            case 1:
                auth = WwUtil.getString(StringRes3.AUTH_TYPE_LABEL_1);
                break;
        }
        return auth;
    }

    public final void deleteFolder(final QyDiskFile folder) {
        // Operation 2 removes the space. On success the activity finishes with result code 2 and a
        // SelectResult carrying the folder's object id. On failure the server message appears in a
        // dialog and the screen stays open.
        QyDiskService.getService().ManagerSpace(2, folder.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.error(TAG, "onDeleteClicked()", errorCode, errorMsg);
                if (errorCode != 0) {
                    BaseDialogUtil.showSimpleMessageDialog(QyDiskSettingActivity.this, null, errorMsg, WwUtil.getString(StringRes3.CONFIRM), null);
                } else {
                    final Intent data = new Intent();
                    SelectResult result = new SelectResult();
                    result.objectid = folder.getObjectId();
                    data.putExtra("extra_select_result", result);
                    setResult(2, data);
                    finish();
                }
            }
        });
    }

    /**
     * Flips the switch before the request so it responds at once, then settles it from the reply.
     * Worked example: with mIsSetMute false, a tap calls setSpaceMute(false), the switch shows on
     * and operation 8 is sent. Success sets mIsSetMute to true and reports notice_open; failure
     * shows a dialog and puts the switch back to off. Nothing is sent unless the folder is a space
     * root.
     */
    public final void setSpaceMute(final boolean isSetMute) {
        Logger3.debug(TAG, "doEnterpriseDiskSetMute()",
                isSetMute,
                mCurrentFolder == null ? "null" : mCurrentFolder.isSpaceRoot());
        if (mCurrentFolder == null || !mCurrentFolder.isSpaceRoot()) {
            return;
        }
        mCloudDiskSetMute.setChecked(!isSetMute);

        final int operationId = isSetMute ? 9 : 8;
        QyDiskService.getService().ManagerSpace(operationId, mCurrentFolder.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.debug(TAG, "doEnterpriseDiskSetMute() --> errorCode=", errorCode, isSetMute);
                if (errorCode == 0) {
                    mIsSetMute = !isSetMute;
                    mCloudDiskSetMute.setChecked(mIsSetMute);
                    SS.report(79505456, mIsSetMute ? "wedrive_space_notice_open" : "wedrive_space_notice_close", 1);
                } else {
                    BaseDialogUtil.showSimpleMessageDialog(QyDiskSettingActivity.this, null, errorMsg, WwUtil.getString(StringRes3.CONFIRM), null);
                    mCloudDiskSetMute.setChecked(mIsSetMute);
                }
            }
        });
    }

    /**
     * Applies the five values returned by the security screen. It returns without a request when
     * the folder is not a loaded space root, has no secure setting, or already matches every
     * value. Otherwise the values are written into the folder's SpaceItem in place and that same
     * item is sent with operation 11; on success data is re-derived and the view redrawn.
     */
    public final void updateSecureSetting(boolean enableWatermark, boolean addMemberOnlyAdmin, boolean enableShareUrl, boolean sharUrlNoApprove, int shareUrlNoApproveDefaultAuth) {
        Logger3.debug(TAG, "doEnterpriseDiskSetSecureSetting()",
                mCurrentFolder == null ? "null" : mCurrentFolder.isSpaceRoot(), enableWatermark, addMemberOnlyAdmin, enableShareUrl, sharUrlNoApprove, shareUrlNoApproveDefaultAuth);
        if (mCurrentFolder == null || !mCurrentFolder.isSpaceRoot()) {
            return;
        }

        final QyDiskProto.SpaceItem item = mCurrentFolder.getSpaceItem();
        if (item.authList == null || item.authList.secureSetting == null) {
            return;
        }

        final QyDiskProto.SecureSetting secureSetting = item.authList.secureSetting;
        if (secureSetting.enableWatermark == enableWatermark
                && secureSetting.addMemberOnlyAdmin == addMemberOnlyAdmin
                && secureSetting.enableShareUrl == enableShareUrl
                && secureSetting.shareUrlNoApprove == sharUrlNoApprove
                && secureSetting.shareUrlNoApproveDefaultAuth == shareUrlNoApproveDefaultAuth) {
            return;
        }

        secureSetting.enableWatermark = enableWatermark;
        secureSetting.addMemberOnlyAdmin = addMemberOnlyAdmin;
        secureSetting.enableShareUrl = enableShareUrl;
        secureSetting.shareUrlNoApprove = sharUrlNoApprove;
        secureSetting.shareUrlNoApproveDefaultAuth = shareUrlNoApproveDefaultAuth;
        QyDiskService.getService().ManagerSpace(11, item, new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.debug(TAG, "doEnterpriseDiskSetSecureSetting() --> errorCode=", errorCode);
                if (errorCode == 0) {
                    updateData();
                    updateView();
                } else {
                    BaseDialogUtil.showSimpleMessageDialog(QyDiskSettingActivity.this, null, errorMsg, WwUtil.getString(StringRes3.CONFIRM), null);
                }
            }
        });
    }

    /**
     * Follows the same switch-first pattern as setSpaceMute, with operation 7 when leaving the
     * topped state and 6 when entering it, and no statistics report.
     */
    public final void setSpaceTop(final boolean isSetTop) {
        Logger3.debug(TAG, "doEnterpriseDiskSetTop()",
                isSetTop,
                mCurrentFolder == null ? "null" : mCurrentFolder.isSpaceRoot());
        if (mCurrentFolder == null || !mCurrentFolder.isSpaceRoot()) {
            return;
        }

        mCloudDiskSetTop.setChecked(!isSetTop);

        final int operationId = isSetTop ? 7 : 6;
        QyDiskService.getService().ManagerSpace(operationId, mCurrentFolder.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.debug(TAG, "doEnterpriseDiskSetTop() --> errorCode=", errorCode, isSetTop);
                if (errorCode == 0) {
                    mIsSetTop = !isSetTop;
                    mCloudDiskSetTop.setChecked(mIsSetTop);
                } else {
                    BaseDialogUtil.showSimpleMessageDialog(QyDiskSettingActivity.this, null, errorMsg, WwUtil.getString(StringRes3.CONFIRM), null);
                    mCloudDiskSetTop.setChecked(mIsSetTop);
                }
            }
        });
    }

    /**
     * Counts admins that are not pending. Worked example: a list of three with one accepted admin
     * and one pending admin counts 1 and returns false. Lists of zero or one member return false
     * before counting.
     */
    public final boolean hasMultipleAdmins() {
        if (mMemberList == null || mMemberList.size() <= 1) {
            return false;
        }
        int adminCount = 0;
        for (DiskMember member : mMemberList) {
            if (member.isAdmin() && !member.isPending()) {
                ++adminCount;
            }
        }
        return adminCount >= 2;
    }

    /**
     * Holds -1 until the child-department query in updateData succeeds, then the user count of the
     * first department returned.
     */
    public long corpMemberCount = -1;

    @Override
    public void updateData() {
        // Order matters here. The flags come from mCurrentFolder first; then mMemberList is
        // rebuilt by filterMemberList and shown at once through refreshMemberInfo. Finally
        // fetchMemberDetails enriches it, and its callback swaps in the detailed list and queues a
        // redraw. A null folder yields false flags and an empty member list.
        super.updateData();
        mIsSetTop = mCurrentFolder != null ? mCurrentFolder.isTopped() : false;
        mIsSetMute = mCurrentFolder != null ? mCurrentFolder.isMuted() : false;
        mIsDisableShareUrl = mCurrentFolder != null ? mCurrentFolder.isShareUrlDisabled() : false;
        Logger3.info(TAG, "updateData", mIsSetTop, mIsSetMute, mIsDisableShareUrl);

        // 查询企业人数
        ContactNavigator.getInstance().getChildDepartments(null, new IGetChildDepartmentsCallback() {
            @Override
            public void onResult(int error, Department[] children) {
                // The result is used only when there is no error and the array is non-empty; the
                // first department's userCount becomes corpMemberCount.
                if (error == 0
                        && children != null && children.length > 0) {
                    final Department corpInfo = children[0];
                    corpMemberCount = corpInfo.getInfo().userCount;
                    hideGroupAddMemberFromWx();
                }
            }
        });

        mMemberList = filterMemberList(mCurrentFolder);
        refreshMemberInfo();
        fetchMemberDetails(mMemberList);
    }

    public final void hideGroupAddMemberFromWx() {
        mGroupAddMemberFromWx.setVisibility(View.GONE);
    }

    /**
     * Sorts member ids by type: type 2 goes to the department set and type 1 to the user set.
     * Other types are skipped, and a null target set simply receives nothing.
     */
    public final void collectMemberIds(final List<DiskMember> memberList, final Set<Long> targetDepartmentIds, final Set<Long> targetUserIds) {
        if (memberList != null && memberList.size() > 0) {
            for (final DiskMember member : memberList) {
                if (2 == member.getUserInfo().type) {
                    if (targetDepartmentIds != null) {
                        targetDepartmentIds.add(member.getUserInfo().id);
                    }
                } else if (1 == member.getUserInfo().type) {
                    if (targetUserIds != null) {
                        targetUserIds.add(member.getUserInfo().id);
                    }
                }
            }
        }
    }

    /**
     * 过滤成员列表
     * 0. 已排序
     * 1. 已待接受的成员不显示
     */
    public final List<DiskMember> filterMemberList(final QyDiskFile folder) {
        // A null folder gives an empty list, but a folder whose auth list is null gives null,
        // which updateData then stores in mMemberList.
        List<DiskMember> rawList = folder == null ? new ArrayList<DiskMember>() : folder.getAuthList(true);
        if (rawList == null) {
            return null;
        }

        // 排序
        rawList = ContactChooser.sortMembers(rawList);

        final List<DiskMember> newList = new ArrayList<>(6);

        if (rawList.isEmpty()) {
            return newList;
        }

        for (int i = 0; i < rawList.size(); i++) {
            final DiskMember member = rawList.get(i);
            if (member.isPending()) {
                continue;
            }
            // Hidden members are skipped as well, and the kept members stay in the order
            // sortMembers produced.
            if (member.isHidden()) {
                continue;
            }
            newList.add(member);
        }
        return newList;
    }

    public void updateView() {
        // bindMemberView and initItemView read mCurrentFolder, so nothing is done until a folder
        // is loaded.
        if (mCurrentFolder == null) {
            return;
        }
        // All three steps run each time, so listeners and visibility are rebuilt from the current
        // folder state rather than patched.
        bindMemberView();
        initItemView();
        refreshSettingItems();
    }

    @Override
    public void refreshView() {
        mHandler.removeMessages(MSG_REFRESH_VIEW);
        mHandler.sendEmptyMessage(MSG_REFRESH_VIEW);
    }

    public final void fetchSpaceInfo() {
        // Only totalSpaceNum from the reply is used, as the count on the member view. Errors leave
        // the count unchanged.
        QyDiskService.getService().FetchSpaceInfo(mSpaceId, new QyDiskService.IQyDiskSpaceInfoCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceItem[] spaceItemArray, int totalSpaceNum) {
                Logger3.debug(TAG, "FetchSpaceInfo()", mSpaceId, errorCode, errorMsg, totalSpaceNum);
                if (errorCode == 0) {
                    mMemberView.setCount(totalSpaceNum);
                }
            }
        });
    }

    public final void refreshMemberInfo() {
        // Every call sends a new FetchSpaceInfo request, so each updateData and each handler pass
        // costs one such request.
        mMemberView.setMembers(mMemberList);
        fetchSpaceInfo();
    }

    public final void initTopView() {
        // Button 1 gets the back icon and button 2 the title text; onTopBarViewButtonClicked acts
        // only on position 1.
        mTopBarView.setButton(1, DrawableRes.DRAWABLE_TOP_BAR_BACK, 0);
        mTopBarView.setButton(2, 0, WwUtil.getString(StringRes3.SETTING_TITLE));
        mTopBarView.setOnButtonClickedListener(QyDiskSettingActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the five controls registered in bindView. The forward button
        // opens a multi-select target picker with request code 262 and prefilled text naming the
        // space; its result drives forwardInviteLink.
        final int id = v.getId();
        if (id == ResourceIds5.EXIT_BTN) {
            confirmExitSpace(mCurrentFolder);
        } else if (id == ResourceIds5.DELETE_BTN) {
            confirmDismissSpace(mCurrentFolder);
        } else if (id == ResourceIds5.COPY_INVITE_LINK) {
            copyInviteLink(mCurrentFolder);
        } else if (id == ResourceIds5.FORWARD_INVITE_LINK) {
            if (mCurrentFolder != null) {
                final String text = WwUtil.getString(StringRes3.FORWARD_INVITE_LINK_FORMAT, mCurrentFolder.getName());
                ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this, 262, 1, 0L, 0L, "", null, text, null);
            }
        } else if (id == ResourceIds5.SECURITY_SETTING) {
            openSecuritySetting(mCurrentFolder);
        }
    }

    private void onWhiteBoardClick(final View v) {
        // Nothing happens before whiteboard content has loaded.
        if (mWhiteBoardData != null) {
            if (mCurrentFolder != null && !mCurrentFolder.isAdminAuth()) {
                mCurrentFolder.isEditable();
            }
            // 确认阅读白板, 清除最新白板未读标志
            QyDiskService.getService().SetWhiteBoardReadRecord(mSpaceId);
        }
    }

    public final void fetchWhiteBoardContent() {
        // Fetches whiteboard content for mSpaceId; onWhiteBoardContentResult handles the reply.
        QyDiskService.getService().GetWhiteBoardContent(mSpaceId, true, (this::onWhiteBoardContentResult));
    }

    private void onWhiteBoardContentResult(int error, String msg, QyDiskWhiteBoardProto.GetWhiteBoardRsp rsp) {
        if (error == 0 && rsp != null) {
            // Decodes the content bytes with the platform default charset and narrows the time to
            // int. The whiteboard row is made visible only for non-empty content, and nothing here
            // hides it again.
            mWhiteBoardData = new WhiteBoardData(new String(rsp.content), rsp.vid, (int) rsp.time);
            if (!mWhiteBoardData.getContent().isEmpty()) {
                mWhiteBoardView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void exitFolder(QyDiskFile qyDiskFile) {
        if (qyDiskFile == null) {
            return;
        }
        if (!ActivityPresenter.isActive(this)) {
            return;
        }
        // Admins leave with operation 2, the same id deleteFolder uses, and other members with
        // operation 5. Success finishes with result code 4, not deleteFolder's 2, plus the
        // folder's object id. Failure shows a toast and keeps the screen open.
        final int operation = qyDiskFile.isAdminAuth() ? 2 : 5;
        QyDiskService.getService().ManagerSpace(operation, qyDiskFile.getSpaceItem(), new QyDiskService.IQyManagerSpaceCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, QyDiskProto.SpaceMgrRsp spaceMgrRsp) {
                Logger3.error(TAG, "doExitFolder()->onResult:", errorCode, errorMsg);
                if (errorCode == 0) {
                    final Intent data = new Intent();
                    SelectResult result = new SelectResult();
                    result.objectid = qyDiskFile.getObjectId();
                    data.putExtra("extra_select_result", result);
                    setResult(4, data);
                    finish();
                } else {
                    ToastUtil2.showErrorToast(StringRes3.EXIT_SPACE_FAILED);
                }
            }
        });
    }
}
