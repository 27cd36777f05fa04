/*
 * Provides a screen for editing a customer-service group's welcome message: a text body plus link,
 * image, video and file attachments. A Param says whether a new message is being created or an
 * existing one edited; in edit mode the saved text and attachments are unpacked from that Param
 * into the editor view. On save, the text and each attachment become WelcomeMsgDataV2 entries that
 * go to EnterpriseCustomerManageEngine as an add-or-update, and a delete path removes the group's
 * message. A successful save or delete broadcasts TPF_HAS_CREATED_WELCOME_MSG and closes the
 * screen. initData uses views found in bindView, and initView attaches the watcher that initData
 * builds.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.customerservice.views.CustomerServiceCreateWelcomeMsgView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ConfigUtil;
import unnamed.DetailItemTypes;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.ImageUtils;
import unnamed.LengthLimitTextWatcher;
import unnamed.MessageManager;
import unnamed.ParcelHelper;
import unnamed.ResourceIds13;
import unnamed.ScrollSpeedGroups;
import unnamed.StatusBarUtil;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class CustomerServiceWelcomeMessage2Activity extends CommonActivity {
    /**
     * Event key sent through the event center after a successful create, update or delete, so that
     * other screens can refresh their welcome-message state.
     */
    public static final String TPF_HAS_CREATED_WELCOME_MSG = "tpf_has_created_welcome_msg";
    /**
     * Launch parameters read in initData; most later methods read it without a null check, so it
     * must be set before initView runs.
     */
    private Param mParam;
    private TextView mSendMsgSubTitleTv;
    private CustomerServiceCreateWelcomeMsgView mSendMsgView;
    private View mUseDefault;
    private CommonItemView mRangeItemView;
    private ViewGroup mDeleteViewGroup;
    private TextWatcher mTextWatcher;
    private TextView mAdminUseTipsTv;
    private TextView mTipTextView;
    /**
     * Text the editor held right after an existing message was loaded; it stays null in create
     * mode and is the baseline for isContentChanged.
     */
    private String mOriginalContent;
    /**
     * Compared against 4 in isLinkTipEnabled, together with mCurAppid, to decide whether the
     * education tip line is shown.
     */
    private int mAttachType = 1;
    private String mCurAppid;

    /**
     * Set to true by the attachment view's change listener; in edit mode it lets the save button
     * enable even when the text is unchanged.
     */
    private boolean mIsModifyAttach = false;

    @Override
    public String logTag() {
        return "CustomerServiceWelcomeMessage2Activity";
    }

    /**
     * Parcelable launch arguments: groupWelcomeMsgData holds the existing message for edit mode
     * and may be null when creating.
     */
    public static class Param implements Parcelable {
        public WwCustomer.GroupWelcomeMsgData groupWelcomeMsgData;
        public boolean isCreateWelMsg = false;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (message, then one flag byte) must match the read order in
            // Param(Parcel), or the flag would be read from the wrong bytes.
            ParcelHelper.writeMessage(dest, groupWelcomeMsgData);
            dest.writeByte((byte) (isCreateWelMsg ? 1 : 0));
        }

        public Param() {
        }

        public Param(Parcel in) {
            groupWelcomeMsgData = ParcelHelper.readMessage(in, WwCustomer.GroupWelcomeMsgData.class);
            // Any non-zero byte reads as true, which mirrors the 1/0 byte written above.
            isCreateWelMsg = in.readByte() != 0;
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A null param is replaced by a default Param, which means edit mode (isCreateWelMsg false)
     * with no groupWelcomeMsgData.
     */
    public static void launchForResult(Context context, int requestCode, Param param) {
        if (null == param) {
            param = new Param();
        }
        WwUtil.startActivityForResult(context, requestCode, obtainIntent(context, CustomerServiceWelcomeMessage2Activity.class, param));
    }

    public static void launchEditor(Context context, Param param) {
        // Uses request code 0 for callers that do not need to tell this result apart from others.
        launchForResult(context, 0, param);
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.activity_customer_service_welcome_message2;
    }

    @Override
    public void bindView() {
        super.bindView();

        mSendMsgSubTitleTv = (TextView) findViewById(IdRes6.send_msg_sub_title);
        mAdminUseTipsTv = (TextView) findViewById(IdRes6.admin_use_tips);
        mSendMsgView = (CustomerServiceCreateWelcomeMsgView) findViewById(IdRes6.send_msg_view);
        mRangeItemView = (CommonItemView) findViewById(IdRes6.range_item);
        mTipTextView = (TextView) findViewById(IdRes6.tip_text);
        mDeleteViewGroup = (ViewGroup) findViewById(IdRes6.delete_group);
        mUseDefault = findViewById(IdRes6.use_default);
    }

    /**
     * Converts the collected list to the proto array and hands it to the callback synchronously,
     * on the calling thread.
     */
    public final void deliverMessages(List<WwCustomer.WelcomeMsgDataV2> messages, WwCustomer.WelcomeMsgDataV2List list, WelcomeListCallback callback) {
        list.items = messages.toArray(new WwCustomer.WelcomeMsgDataV2[messages.size()]);
        callback.onListReady(list);
    }

    /**
     * Builds the list to save. The first entry is always the editor text with contentType 0, and
     * then one entry follows for each attachment in the view's order. If a link message cannot be
     * built, the method shows a toast, dismisses the progress dialog and returns without calling
     * the callback, so nothing is saved.
     */
    public final void buildWelcomeMsgList(WelcomeListCallback callback) {
        WwCustomer.WelcomeMsgDataV2List list = new WwCustomer.WelcomeMsgDataV2List();
        final List<WwCustomer.WelcomeMsgDataV2> messages = new ArrayList<>();
        WwCustomer.WelcomeMsgDataV2 welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
        // 文本附件
        WwRichmessageBase.RichMessage textMessage = MessageManager.getInstance().buildTextualMessage(mSendMsgView.getContentEdit().getText().toString());
        welcomeMsgDataV2.contentType = 0;
        welcomeMsgDataV2.content = MessageNano.toByteArray(textMessage);
        messages.add(welcomeMsgDataV2);
        // 本地附件
        List<AttachItem> attachItems = mSendMsgView.getMultiAttachList();
        // Attachment kinds not matched by any branch below are left out of the saved list without
        // notice.
        for (AttachItem attachItem : attachItems) {
            if (attachItem instanceof DetailItemTypes.LinkItem) {
                DetailItemTypes.LinkItem linkItem = (DetailItemTypes.LinkItem) attachItem;
                LinkMessageProto.LinkMessage linkMessage = MessageManager.getInstance().buildLinkMessage(linkItem.url, linkItem.title, linkItem.description, linkItem.imageUrl, linkItem.imageData);
                if (linkMessage == null) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes8.link_build_failed), 0);
                    dismissProgress();
                    return;
                }
                WwCustomer.WelcomeMsgDataV2 welcomeMsgDataV22 = new WwCustomer.WelcomeMsgDataV2();
                welcomeMsgDataV22.contentType = linkItem.contentType;
                welcomeMsgDataV22.content = MessageNano.toByteArray(linkMessage);
                messages.add(welcomeMsgDataV22);
            } else if (attachItem instanceof DetailItemTypes.ImageItem) {
                DetailItemTypes.ImageItem imageItem = (DetailItemTypes.ImageItem) attachItem;
                // Decoded dimensions of the local file; the width and height set from them below
                // are replaced by the item's own values when those are positive.
                Point size = ImageUtils.getImageSize(imageItem.localPath);
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                // If anything in this block throws, the fields it had not yet set keep their
                // defaults, and the item's own fileSize, width and height can still fill them in
                // below.
                try {
                    fileMessage.url = StringUtil3.getBytes(imageItem.url);
                    fileMessage.fileName = StringUtil3.getBytes(FileUtil.getFileName(imageItem.localPath));
                    fileMessage.size = FileUtil.getFileSize(imageItem.localPath);
                } catch (Throwable throwable) {
                    // ignored, the sizes below still apply
                }
                // A positive stored fileSize wins over the size measured on disk, for example 5120
                // stored against 4096 on disk gives 5120.
                if (imageItem.fileSize > 0) {
                    fileMessage.size = imageItem.fileSize;
                }
                fileMessage.width = size.x;
                fileMessage.height = size.y;
                // Example: decoded 800x600 with item height 0 and width 1024 gives width 1024 and
                // height 600.
                if (imageItem.height > 0) {
                    fileMessage.height = imageItem.height;
                }
                if (imageItem.width > 0) {
                    fileMessage.width = imageItem.width;
                }
                fileMessage.aesKey = imageItem.aesKey;
                fileMessage.fileId = StringUtil3.getBytes(imageItem.fileId);
                fileMessage.md5 = StringUtil3.getBytes(imageItem.md5);

                welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
                // Without a source message item, the fixed contentType 7 is used; otherwise the
                // type is taken from that message.
                if (null == imageItem.msgItem) {
                    welcomeMsgDataV2.contentType = 7;
                } else {
                    welcomeMsgDataV2.contentType = imageItem.msgItem.getContentType();
                }
                welcomeMsgDataV2.content = MessageNano.toByteArray(fileMessage);
                messages.add(welcomeMsgDataV2);
            } else if (attachItem instanceof DetailItemTypes.VideoItem) {
                DetailItemTypes.VideoItem videoItem = (DetailItemTypes.VideoItem) attachItem;
                WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
                videoMessage.aesKey = videoItem.aesKey;
                videoMessage.size = FileUtil.getFileSize(videoItem.localPath);
                // The video URL field is filled from the local path rather than from a remote URL.
                videoMessage.url = StringUtil3.getBytes(videoItem.localPath);
                videoMessage.videoId = StringUtil3.getBytes(videoItem.videoId);
                videoMessage.videoDuration = videoItem.duration;
                videoMessage.previewImgUrl = StringUtil3.getBytes(videoItem.previewImgUrl);
                videoMessage.md5 = StringUtil3.getBytes(videoItem.md5);

                welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
                welcomeMsgDataV2.contentType = videoItem.contentType;
                welcomeMsgDataV2.content = MessageNano.toByteArray(videoMessage);
                messages.add(welcomeMsgDataV2);
            } else if (attachItem instanceof DetailItemTypes.LinkMessageItem) {
                DetailItemTypes.LinkMessageItem localLinkItem = (DetailItemTypes.LinkMessageItem) attachItem;
                welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
                // The stored LinkMessage is serialized as it is; unlike the link branch above,
                // there is no build step that can fail here.
                LinkMessageProto.LinkMessage linkMessage = localLinkItem.linkMessage;
                welcomeMsgDataV2.contentType = localLinkItem.contentType;
                welcomeMsgDataV2.content = MessageNano.toByteArray(linkMessage);
                messages.add(welcomeMsgDataV2);
            } else if (attachItem instanceof DetailItemTypes.FileItem) {
                DetailItemTypes.FileItem imageEntity = (DetailItemTypes.FileItem) attachItem;
                welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                fileMessage.url = StringUtil3.getBytes(imageEntity.url);
                fileMessage.md5 = StringUtil3.getBytes(imageEntity.md5);
                fileMessage.fileId = StringUtil3.getBytes(imageEntity.fileId);
                fileMessage.fileName = StringUtil3.getBytes(imageEntity.fileName);
                fileMessage.size = imageEntity.size;
                // Plain files use contentType 20, the same value that loadExistingAttachments maps
                // back into a MsgFileItem.
                welcomeMsgDataV2.contentType = 20;
                welcomeMsgDataV2.content = MessageNano.toByteArray(fileMessage);
                messages.add(welcomeMsgDataV2);
            } else if (attachItem instanceof DetailItemTypes.MsgFileItem) {
                DetailItemTypes.MsgFileItem floatImageEntity = (DetailItemTypes.MsgFileItem) attachItem;
                // Reuses the file content of the message the item was loaded from.
                WwRichmessage.FileMessage fileMessage = floatImageEntity.msgItem.getFileContent();
                welcomeMsgDataV2 = new WwCustomer.WelcomeMsgDataV2();
                // Float images are saved as 221 and other files as 20; loadExistingAttachments
                // sets isFloatImage again only for 221, so the flag survives a save and reload.
                if (floatImageEntity.isFloatImage) {
                    welcomeMsgDataV2.contentType = 221;
                } else {
                    welcomeMsgDataV2.contentType = 20;
                }
                welcomeMsgDataV2.content = MessageNano.toByteArray(fileMessage);
                messages.add(welcomeMsgDataV2);
            }
        }
        deliverMessages(messages, list, callback);
    }

    @Override
    public void finish() {
        // Hides the keyboard while the editor still exists, before the activity is torn down.
        WwUtil.hideSoftInput(mSendMsgView.getContentEdit());
        super.finish();
    }

    /**
     * Receives the built list; buildWelcomeMsgList skips it when a link attachment fails to build.
     */
    public interface WelcomeListCallback {
        void onListReady(WwCustomer.WelcomeMsgDataV2List msgDataV2List);
    }

    /**
     * Entry point of the save-confirm dialog. The progress dialog shown here is dismissed in the
     * create or update result callback, or by buildWelcomeMsgList when it gives up.
     */
    public final void saveWelcomeMessage() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(StringRes8.network_unavailable, (int) Toast.LENGTH_SHORT);
            return;
        }
        showProgress(WwUtil.getString(StringRes8.saving));
        buildWelcomeMsgList(new WelcomeListCallback() {
            @Override
            public void onListReady(WwCustomer.WelcomeMsgDataV2List msgDataV2List) {
                // isCreateWelMsg picks the call: create for a new message, update for an existing
                // group.
                if (getActivityParam(CustomerServiceWelcomeMessage2Activity.this).isCreateWelMsg) {
                    createWelcomeMsg(msgDataV2List);
                } else {
                    updateWelcomeMsg(msgDataV2List);
                }
            }
        });
    }

    public final void createWelcomeMsg(WwCustomer.WelcomeMsgDataV2List msgDataV2List) {
        // A new message is saved under the group id supplied by the engine and not under one taken
        // from the Param.
        long group = EnterpriseCustomerManageEngine.getWelcomeMsgGroupId();
        EnterpriseCustomerManageEngine.addOrUpdateWelcomeMsgV2(getCorpTypeFlag(), group, msgDataV2List,
                new ICommonResultCallback() {
                    @Override
                    public void onResult(int resultCode) {
                        dismissProgress();
                        if (resultCode == 0) {
                            WwUtil.getEventCenter().sendEvent(CustomerServiceWelcomeMessage2Activity.TPF_HAS_CREATED_WELCOME_MSG, 0, 0, 0, 0);
                            ToastUtil2.showSuccessToast(WwUtil.getString(StringRes8.save_success));
                            // Closes the screen 200 ms later, which gives the success toast time
                            // to appear; the update path below closes at once.
                            ThreadUtil.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200L);
                        } else {
                            ToastUtil2.showToast(WwUtil.getString(StringRes8.save_failed), (int) Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Deletes the welcome message of the group in the Param. No progress dialog is shown, and
     * without groupWelcomeMsgData the method just returns.
     */
    public final void deleteWelcomeMessage() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(StringRes8.network_unavailable, (int) Toast.LENGTH_SHORT);
            return;
        }
        if (null == mParam.groupWelcomeMsgData) {
            return;
        }

        EnterpriseCustomerManageEngine.deleteWelcomeMsgV2(getCorpTypeFlag(), mParam.groupWelcomeMsgData.groupId,
                new ICommonResultCallback() {
                    @Override
                    public void onResult(int resultCode) {
                        if (resultCode == 0) {
                            // 删除欢迎语
                            WwUtil.getEventCenter().sendEvent(CustomerServiceWelcomeMessage2Activity.TPF_HAS_CREATED_WELCOME_MSG, 0, 0, 0, 0);
                            ToastUtil2.showToastRes(StringRes8.delete_success, (int) Toast.LENGTH_SHORT);

                            finish();
                        } else {
                            ToastUtil2.showToastRes(StringRes8.delete_failed, (int) Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Reads the launch Param and builds the length-limiting watcher; initUI attaches the watcher
     * to the editor later.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mParam = (Param) getParam();
        // Limits the editor through LengthLimitTextWatcher with 1000, and every edit re-checks the save
        // button. This needs mSendMsgView to be bound already.
        mTextWatcher = new LengthLimitTextWatcher(1000, mSendMsgView.getContentEdit()) {
            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmBtnStatus();
            }
        };
    }

    /**
     * Button id 1 is back, 2 is the title and 16 is the save action; updateConfirmBtnStatus
     * enables or disables the same id 16.
     */
    public final void initTopBar() {
        getTopBar().setButton(1, DrawableRes7.top_bar_back, 0);
        getTopBar().setButton(2, 0, StringRes8.welcome_msg_title);
        getTopBar().setButton(16, 0xffffffff, StringRes8.save);
        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View targetView, int actionId) {
                switch (actionId) {
                    case 1: {
                        finish();
                       break;
                    }
                    case 16: {
                        // Admins get the save_confirm_all text when creating, or when the group id
                        // equals the corp id. In edit mode groupWelcomeMsgData is read here, so it
                        // must be set; when creating, the short-circuit skips that read.
                        final String msg = (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() && (getActivityParam(CustomerServiceWelcomeMessage2Activity.this).isCreateWelMsg || getActivityParam(CustomerServiceWelcomeMessage2Activity.this).groupWelcomeMsgData.groupId == MK.service(IAccount.class).getCorpId())) ? WwUtil.getString(StringRes8.save_confirm_all) : WwUtil.getString(StringRes8.save_confirm);
                        BaseDialogUtil.showMessageDialog(CustomerServiceWelcomeMessage2Activity.this, null, msg,
                                WwUtil.getString(StringRes8.confirm),
                                WwUtil.getString(StringRes8.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button saves; cancel or dismiss does
                                        // nothing.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            confirmSave(CustomerServiceWelcomeMessage2Activity.this);
                                        }
                                    }
                                });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Sets the subtitle, attachment callbacks, editor height, delete row and range text, choosing
     * education-industry strings where they apply. It must run after initData, because it attaches
     * mTextWatcher and reads mParam.
     */
    public void initUI() {
        String subTitle = BaseStringUtil.getResString(StringRes8.send_msg_sub_title);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) { // 教育行业
            subTitle = WwUtil.getString(StringRes8.send_msg_sub_title_edu);
        }
        mSendMsgSubTitleTv.setText(subTitle);
        // Each attachment change marks the message as modified and re-evaluates the save button.
        mSendMsgView.setupAttach(this, true, true, true, new CustomerServiceCreateWelcomeMsgView.ChangeListener() {
            @Override
            public void onChange() {
                mIsModifyAttach = true;
                updateConfirmBtnStatus();
            }
        });
        mSendMsgView.getContentEdit().addTextChangedListener(mTextWatcher);

        // height left for the content editor
        int canUseHeight = WwUtil.getScreenHeight() -
                StatusBarUtil.getStatusBarHeight(this) - WwUtil.getTopBarHeight(this)
                - WwUtil.getDimensionPixelSize(DimenRes7.welcome_msg_header_height)
                - WwUtil.getDimensionPixelSize(DimenRes7.welcome_msg_subtitle_height)
                - WwUtil.getDimensionPixelSize(DimenRes7.welcome_msg_edit_padding)
                - WwUtil.getDimensionPixelSize(DimenRes7.welcome_msg_attach_height)
                - WwUtil.getDimensionPixelSize(DimenRes7.welcome_msg_bottom_padding)
                - WwUtil.getDimensionPixelSize(DimenRes7.section_spacing)
                - WwUtil.getDimensionPixelSize(DimenRes7.range_item_height)
                - (isDeleteAllowed() ? WwUtil.getDimensionPixelSize(DimenRes7.section_spacing) + WwUtil.getDimensionPixelSize(DimenRes7.delete_item_height) : 0) // mDeleteView

                - WwUtil.getDimensionPixelSize(DimenRes7.tip_text_height) - WwUtil.dip2px(30f);
        mSendMsgView.getContentEdit().setMaxHeight(canUseHeight);
        mSendMsgView.getContentEdit().setHint(WwUtil.getString(StringRes8.welcome_msg_hint));
        // View.setOnScrollChangeListener exists only from API 23; on older devices scrolling the
        // editor leaves the keyboard open.
        if (Build.VERSION.SDK_INT >= 23) {
            mSendMsgView.getContentEdit().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    WwUtil.hideSoftInput(getSendMsgView(CustomerServiceWelcomeMessage2Activity.this).getContentEdit());
                }
            });
        }

        mDeleteViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialogUtil.showMessageDialog(CustomerServiceWelcomeMessage2Activity.this, null, WwUtil.getString(StringRes8.delete_confirm),
                        WwUtil.getString(StringRes8.confirm),
                        WwUtil.getString(StringRes8.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    confirmDelete(CustomerServiceWelcomeMessage2Activity.this);
                                }
                            }
                        });
            }
        });
        // Shown only when the current user may delete; in create mode isDeleteAllowed is always
        // false.
        mDeleteViewGroup.setVisibility(isDeleteAllowed() ? View.VISIBLE : View.GONE);

        mRangeItemView.setVisibility(View.VISIBLE);
        mRangeItemView.setRightTextExWarpAutoToLeft();

        String rangeString = WwUtil.getString(StringRes8.range_all);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            rangeString = WwUtil.getString(StringRes8.range_all_edu);
        }
        // When creating, admins see the full range and other users see the name of the default
        // owner admin group, if any. When editing, a non-empty saved title is shown, an empty one
        // shows the full range to admins, and for other users the text is not set.
        if (mParam.isCreateWelMsg) {
            if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) { // 当前人是管理员，关联全部范围
                mRangeItemView.setRightText(rangeString);
            } else {
                WwCustomer.ServiceGroupData defaultAdminSubGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
                if (null != defaultAdminSubGroup) {
                    mRangeItemView.setRightText(defaultAdminSubGroup.groupName);
                }
            }
        } else {
            if (WwUtil.isEmpty(mParam.groupWelcomeMsgData.title)) {
                if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) { // 当前人是管理员，关联全部范围
                    mRangeItemView.setRightText(rangeString);
                }
            } else {
                mRangeItemView.setRightText(StringUtil.bytesToString(mParam.groupWelcomeMsgData.title));
            }
        }
    }

    /**
     * Builds the top bar and UI, loads the saved content in edit mode, and then sets the save
     * button state once, since the watcher may not fire if no text is loaded.
     */
    @Override
    public void initView() {
        super.initView();

        initTopBar();
        initUI();
        if (!mParam.isCreateWelMsg) {
            loadExistingAttachments();
        }
        initTipText();
        updateConfirmBtnStatus();

        mAdminUseTipsTv.setText(BaseStringUtil.getResString(StringRes8.admin_use_tips));
        ViewUtil.setVisibleOrGone(mAdminUseTipsTv, EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin());
    }

    /**
     * Saves into the group of the edited message; a group id of zero or less falls back to the
     * corp id. Requires groupWelcomeMsgData to be non-null.
     */
    public final void updateWelcomeMsg(WwCustomer.WelcomeMsgDataV2List msgDataV2List) {
        long groupId = mParam.groupWelcomeMsgData.groupId;
        if (groupId <= 0) {
            groupId = MK.service(IAccount.class).getCorpId();
        }
        // 添加或更新欢迎语列表项
        EnterpriseCustomerManageEngine.addOrUpdateWelcomeMsgV2(getCorpTypeFlag(), groupId, msgDataV2List,
                new ICommonResultCallback() {
                    @Override
                    public void onResult(int resultCode) {
                        dismissProgress();
                        if (resultCode == 0) {
                            // 更新欢迎语
                            WwUtil.getEventCenter().sendEvent(CustomerServiceWelcomeMessage2Activity.TPF_HAS_CREATED_WELCOME_MSG, 0, 0, 0, 0);
                            ToastUtil2.showSuccessToast(WwUtil.getString(StringRes8.save_success));
                            finish();
                        } else {
                            ToastUtil2.showToast(WwUtil.getString(StringRes8.save_failed), (int) Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Flag passed to every engine call: 1 for an education-industry corp, 0 otherwise.
     */
    public final int getCorpTypeFlag() {
        return EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()?1:0;
    }

    public final void refreshTipHighlight() {
        mTipTextView.setHighlightColor(WwUtil.getColor(ColorRes9.tip_highlight));
    }

    /**
     * Only education corps go on; for other corps the tip view's visibility is left as the layout
     * set it.
     */
    public final void initTipText() {
        if (!EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            return;
        }

        if (isLinkTipEnabled()) {
            mTipTextView.setVisibility(View.VISIBLE);
            // Link-coloured span without underline or shadow; tapping it only refreshes the
            // highlight colour.
            final ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    refreshTipHighlight();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(ColorRes9.link_text));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            String botName = WwUtil.getString(StringRes8.tip_link);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(WwUtil.getString(StringRes8.tip_prefix)).append(botName);
            // The span covers exactly the link part after the prefix; for example, a prefix of
            // length 5 and a link of length 3 give the range 5 to 8.
            int start = StringUtils3.lengthOfString(WwUtil.getString(StringRes8.tip_prefix));
            spannableString.setSpan(clickableSpan1, start, start + StringUtils3.lengthOfString(botName), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTipTextView.setText(spannableString);
            mTipTextView.setClickable(true);
            // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
            mTipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the editable text from a saved rich message. It appends text blocks of types 0 and
     * 3 and at-mention blocks of type 5 and skips all other blocks. mOriginalContent is set before
     * the editor text, so the watcher that fires on setText already sees the content as unchanged.
     */
    public final void fillOriginalContent(IMsgItem imsgItem) {
        if (imsgItem.getMessageEntity() instanceof WwRichmessageBase.RichMessage) {
            WwRichmessageBase.RichMessage richMessage = MessageManager.getInstance().normalizeMessage((WwRichmessageBase.RichMessage) imsgItem.getMessageEntity());
            SpannableStringBuilder text = new SpannableStringBuilder();
            for (int i = 0; i < richMessage.messages.length; i++) {
                WwRichmessageBase.Message block = richMessage.messages[i];
                if (block.contentType == 0
                        || block.contentType == 3) {
                    text.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(block));
                } else if (block.contentType == 5) {
                    WwRichmessage.AtMessage atMessage = null;
                    // If parsing fails, the trace is printed and a null AtMessage is still passed
                    // to parseAtMessage.
                    try {
                        atMessage = WwRichmessage.AtMessage.parseFrom(block.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text.append(MessageManager.getInstance().parseAtMessage(atMessage, null));
                }
            }
            mOriginalContent = text.toString();
            mSendMsgView.getContentEdit().setText(text);
        }
    }

    /**
     * Unpacks the saved items into attachments; a contentType 0 item fills the editor text
     * instead. Null entries, unknown content types and items the parsers return as null are
     * dropped. Nothing happens when any level of the nested data is null or the item array is
     * empty.
     */
    public final void loadExistingAttachments() {
        if (null != mParam.groupWelcomeMsgData && null != mParam.groupWelcomeMsgData.data
                && null != mParam.groupWelcomeMsgData.data.data
                && mParam.groupWelcomeMsgData.data.data.items.length != 0) {
            List<AttachItem> attachItems = new ArrayList<>();
            for (WwCustomer.WelcomeMsgDataV2 welcomeMsgDataV2 : mParam.groupWelcomeMsgData.data.data.items) {
                if (null == welcomeMsgDataV2) {
                    continue;
                }
                if (welcomeMsgDataV2.contentType == 13) {
                    AttachItem linkItem = ConfigUtil.parseLinkItem(welcomeMsgDataV2);
                    if (null != linkItem) {
                        attachItems.add(linkItem);
                    }
                } else if (ScrollSpeedGroups.Companion.isGroupTwo(welcomeMsgDataV2.contentType)) {
                    DetailItemTypes.ImageItem attachItem = ConfigUtil.parseImageItem(welcomeMsgDataV2);
                    if (null != attachItem) {
                        attachItems.add(attachItem);
                    }
                } else if (ScrollSpeedGroups.Companion.isGroupThree(welcomeMsgDataV2.contentType)) {
                    DetailItemTypes.VideoItem localVideoItem = ConfigUtil.parseVideoItem(welcomeMsgDataV2);
                    if (null != localVideoItem) {
                        attachItems.add(localVideoItem);
                    }
                } else if (welcomeMsgDataV2.contentType == 78) {
                    AttachItem localLinkItem = ConfigUtil.parseAttachItem(welcomeMsgDataV2);
                    if (null != localLinkItem) {
                        attachItems.add(localLinkItem);
                    }
                } else if (welcomeMsgDataV2.contentType == 0) {
                    IMsgItem imsgItem = MessageManager.getInstance().buildTemp(welcomeMsgDataV2.contentType, welcomeMsgDataV2.content);
                    fillOriginalContent(imsgItem);
                } else if (welcomeMsgDataV2.contentType == 20) {
                   IMsgItem imgItem = MessageManager.getInstance().buildTemp(welcomeMsgDataV2.contentType, welcomeMsgDataV2.content);
                   DetailItemTypes.MsgFileItem dataEntity = new DetailItemTypes.MsgFileItem(imgItem);
                   attachItems.add(dataEntity);
                } else if (welcomeMsgDataV2.contentType == 221) {
                    IMsgItem imgItem = MessageManager.getInstance().buildTemp(welcomeMsgDataV2.contentType, welcomeMsgDataV2.content);
                    DetailItemTypes.MsgFileItem dataEntity = new DetailItemTypes.MsgFileItem(imgItem);
                    dataEntity.isFloatImage = true;
                    attachItems.add(dataEntity);
                }
            }
            // Replaces the view's attachments in one call and then refreshes its attach mode from
            // the new selection count.
            mSendMsgView.setAttachItems(attachItems);
            mSendMsgView.updateAttachMode(this, mSendMsgView.getAttachSelectCount());
        }
    }

    /**
     * Creating never allows delete. When editing, admins, the user whose vid equals the message's
     * operator, and users for whom isSelfRuleGroupOwner3 is true may delete.
     * groupWelcomeMsgData.data must be non-null in edit mode, as it is read directly.
     */
    public final boolean isDeleteAllowed() {
        if (mParam.isCreateWelMsg) {
            return false;
        }

        boolean isOperator = MK.service(IAccount.class).getVid() == mParam.groupWelcomeMsgData.data.operator;
        return MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() || isOperator || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
    }

    /**
     * True only when mAttachType is 4 and mCurAppid equals the fixed string; with the default
     * mAttachType of 1 it is false.
     */
    public final boolean isLinkTipEnabled() {
        return mAttachType == 4
                && StringUtils3.isEqual("YOUR_WX_APP_ID", mCurAppid);
    }

    /**
     * Static bridges let the anonymous listeners above reach private fields and methods through
     * the activity instance.
     */
    public static CustomerServiceCreateWelcomeMsgView getSendMsgView(CustomerServiceWelcomeMessage2Activity activity) {
        return activity.mSendMsgView;
    }

    public static void confirmDelete(CustomerServiceWelcomeMessage2Activity activity) {
        activity.deleteWelcomeMessage();
    }

    public static void confirmSave(CustomerServiceWelcomeMessage2Activity activity) {
        activity.saveWelcomeMessage();
    }

    public static Param getActivityParam(CustomerServiceWelcomeMessage2Activity activity) {
        return activity.mParam;
    }

    public static void onTipSpanClicked(CustomerServiceWelcomeMessage2Activity activity) {
        activity.refreshTipHighlight();
    }

    public static void refreshConfirmButton(CustomerServiceWelcomeMessage2Activity activity) {
        activity.updateConfirmBtnStatus();
    }

    public static void requestCreate(CustomerServiceWelcomeMessage2Activity activity, WwCustomer.WelcomeMsgDataV2List list) {
        activity.createWelcomeMsg(list);
    }

    public static void requestUpdate(CustomerServiceWelcomeMessage2Activity activity, WwCustomer.WelcomeMsgDataV2List list) {
        activity.updateWelcomeMsg(list);
    }

    /**
     * Whitespace-only text counts as no content, so a blank message cannot be saved.
     */
    public final boolean hasContent() {
        return !(StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString()));
    }

    /**
     * Uses a null-tolerant comparison, so in create mode, where mOriginalContent is null, any text
     * counts as changed.
     */
    public final boolean isContentChanged() {
        return !StringUtils3.equalsNullable(mOriginalContent,
                mSendMsgView.getContentEdit().getText().toString());
    }

    /**
     * Create mode enables save whenever there is content. Edit mode also needs a change to the
     * text or to the attachments, for example an unchanged text with no attachment edits leaves
     * save disabled. Each call hides the use-default view.
     */
    public final void updateConfirmBtnStatus() {
        boolean hasContent = hasContent();
        if (mParam.isCreateWelMsg) {
            getTopBar().setButtonEnabled(16, hasContent
            );
        } else {
            boolean isContentChanged = isContentChanged();
            getTopBar().setButtonEnabled(16, hasContent && (mIsModifyAttach || isContentChanged));
        }
        hideUseDefault();
    }

    /**
     * Returns the value it stored, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setModifyAttach(CustomerServiceWelcomeMessage2Activity activity, boolean isModify) {
        activity.mIsModifyAttach = isModify;
        return isModify;
    }

    public final void hideUseDefault() {
        mUseDefault.setVisibility(View.GONE);
    }
}
