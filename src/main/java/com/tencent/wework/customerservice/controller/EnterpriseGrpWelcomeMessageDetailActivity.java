/*
 * Screen for creating, viewing, editing and deleting a group welcome message made of optional text
 * plus one attachment slot (image, video, web link, mini program or file), and for choosing the
 * groups it applies to. A Param parcelable read in initData drives everything: isFromWelmsgSet is
 * the entry source code that decides editability, delete visibility, group selection and whether a
 * save closes the screen. initView rebuilds the whole UI from mParam and mIsEdit, so mode switches
 * and successful saves call it again. The picked attachment lives in one of several fields chosen
 * by mAttachType. buildAndDeliverWelcomeMsg turns the text and that attachment into a
 * WelcomeMsgDataV2List. submitWelcomeMsg sends this list through CrmRoomService as a create
 * (operation 1) or an update (operation 2), and deleteWelcomeMsg sends operation 3.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.RoundRectDrawable;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem;
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView;
import com.tencent.wework.customerservice.views.CustomerServiceSelectCustomerView;
import com.tencent.wework.foundation.model.pb.CrmRoomCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResult2DataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.StringPickerItem;
import unnamed.ActivityRef;
import unnamed.ConversationItem2;
import unnamed.StringUtil;
import unnamed.ClickInterceptor;
import unnamed.BaseDialogUtil;
import unnamed.ParcelHelper;
import unnamed.FileDownloadManager;
import unnamed.ColorRes7;
import unnamed.ViewUtil;
import unnamed.ColorRes9;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.SimpleMenuItemFactory;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ConfigUtil;
import unnamed.DrawableRes7;
import unnamed.DocumentPicker;
import unnamed.TpfEventHandler2;
import unnamed.FeatureSwitch;
import unnamed.IdRes6;
import unnamed.FileSelector;
import unnamed.DetailItemTypes;
import unnamed.ResourceIds13;
import unnamed.ItemHolder;
import unnamed.StringRes8;
import unnamed.WebLinkPicker;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageUtils;
import unnamed.ThreadUtil;
import unnamed.ResultCallback15;
import unnamed.ScrollSpeedGroups;
import unnamed.ToastUtil2;
import unnamed.ContextMenus;
import unnamed.AppItemPicker;
import unnamed.MessageManager;
import unnamed.PlaceholderBase;
import unnamed.LengthLimitTextWatcher;
import unnamed.KeyboardWatcher;
import unnamed.RecordPredicate;
import unnamed.WebLinkResult;
import unnamed.SafeCastKt;
import unnamed.Completion;
import unnamed.MediaPicker;
import unnamed.ResultFiller;
import unnamed.AccountProvider;
import unnamed.DialogItemType;
import unnamed.MenuBuilder2;
import unnamed.ListMenuItem;
import unnamed.ConfigCallback;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.MenuItem2;
import unnamed.ConversationManager2;
import unnamed.ShowImageManager;
import unnamed.ShowImageParam;

/**
 * All editing state is kept in fields of the activity. mParam.groupWelcomeMsgData is the message
 * being shown: it is changed in place by the update and delete builders, and replaced by the
 * server reply after a successful create.
 */
public class EnterpriseGrpWelcomeMessageDetailActivity extends SuperActivity {
  public static final String TAG = "EnterpriseGrpWelcomeMessageDetailActivity";

  /**
   * Intent extra key. obtainIntent stores the Param under it and readParamFromIntent reads it
   * back, so both sides must use this same constant.
   */
  public static final String GRP_WELCOME_MSG_EXTRA = "grp_welcome_msg_extra";

  /**
   * Fallback cap for files and videos, 200 × 1024 × 1024 bytes. getSendFileSizeLimit uses it only
   * when the server-configured limit is zero or negative.
   */
  private static final long FILE_VIDEO_SIZE_LIMIT = 209715200L;
  /**
   * Fixed image cap, 10 × 1024 × 1024 bytes. getImageSizeLimitText divides it by 1048576 and so
   * shows 10.
   */
  private static final long IMAGE_SIZE_LIMIT = 10485760L;

  private ViewGroup mDeleteViewGroup;
  public CustomerServiceCreateGroupSendMsgView mSendMsgView;

  private ViewGroup mNotifyContainer;
  private ImageView mNotifySelector;
  private ViewGroup mSelectGrpContainer;

  private TextView mSelectGrpBtn;
  public TextView mSelectGrpTips;
  public CustomerServiceSelectCustomerView mSelectGrpItem;

  private ViewGroup mInsertNickContainer;
  private View mInsertNick;
  private TextView mInsertNictTxt;

  /**
   * Created in initData with a 3000-character limit. initUI attaches it only in edit or create
   * mode, and insertNickName detaches it and attaches it again around its own insert.
   */
  private TextWatcher mTextWatcher;

  //编辑态与 新建态的 keyboard 监听事件
  public View.OnFocusChangeListener mSendViewFocusChanageListener;

  public TopBarView mTopBarView;

  /**
   * Launch parameters. They must be non-null after initData, because most methods read mParam
   * without a null check; launch() substitutes an empty Param for a null argument.
   */
  public Param mParam;

  /**
   * Created lazily on the first long press of the send view and reused for every later long press.
   */
  private CommonFloatMenuHelper mCorpSetWelmsgFloatView = null;

  private ViewGroup mRootViewGroup = null;

  /**
   * Text as loaded from the stored message by populateAttachItems. isContentModified compares the
   * editor text against it, and it stays null until a rich-text item has been loaded.
   */
  private String mOriginalContent;

  //>>> atach param

  private int mAttachType = 1;

  /**
   * Image attachment, read only while mAttachType is 2. The set methods give mAttachType 1 for
   * none, 2 image, 3 web link, 4 mini program, 6 video and 7 file, and buildAndDeliverWelcomeMsg
   * and previewAttach read only the field matching it. resetAttachState clears this and the other
   * attachment fields together.
   */
  private DetailItemTypes.ImageItemData mImageItemData;
  /**
   * Read while mAttachType is 7. It is set either from a picked document or from a file item
   * loaded from the stored message.
   */
  private IMsgItem mFileMessageItem = null;   //所有文件类型message都用这个

  /**
   * Makes buildAndDeliverWelcomeMsg send the file item with content type 221 instead of 20. It
   * becomes true only when a loaded item had type 221, and both resetAttachState and a new
   * document pick set it back to false.
   */
  private boolean mIsQyDiskFile = false;

  /**
   * Web link attachment, read while mAttachType is 3.
   */
  private WebItemData mWebDataItem;

  /**
   * Video attachment, read while mAttachType is 6.
   */
  private DetailItemTypes.VideoItemData mVideoItemData;

  /**
   * Mini program attachment, read while mAttachType is 4. Its link message is fetched
   * asynchronously at submit time.
   */
  private CustomerServiceCreateGroupSendMsgActivity_AppDataItem mAppDataItem;

  //<<< end

  public static final int SelectGrpLimit = 100;

  /**
   * Sent as the apply-to-all flag by submitWelcomeMsg on the personal create and update paths; it
   * starts false.
   */
  private boolean mIsPersonalSetWelmsgSelectAll = false;

  /**
   * Shown only for source 4, by updateApplyCountTip. Each initView hides it before the detail
   * fetch can show it again.
   */
  private TextView mGrpApplyCountTip = null;

  /**
   * Set true by any attachment change, a tap in the text field, or any activity result, and never
   * set back to false. updateConfirmBtnStatus uses it to allow saving in edit mode even when the
   * text is unchanged.
   */
  private boolean mIsModifyAttach = false;
  //选中的群
  private List<ConversationItem2> mConversationItemList = new ArrayList<>();

  private TextView mTopTipsTv = null;

  public EnterpriseGrpWelcomeMessageDetailActivity() {
  }

  /**
   * True while the editor is in edit mode. initData sets it for create mode and corporate sources,
   * the top bar toggles it, and the operate and save methods clear it before their requests.
   */
  private boolean mIsEdit = false;

  /**
   * Bound to the main looper, so work posted to it runs on the UI thread.
   */
  public Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * Replaces a null param with an empty Param so the started activity always finds the extra. The
   * request code goes to WwUtil.startActivityForResult; the two-argument overload passes 0.
   */
  public static void launch(Context context, int requestCode, Param param) {
    Param launchParam = param == null ? new Param() : param;
    WwUtil.startActivityForResult(context, requestCode,
        obtainIntent(context, EnterpriseGrpWelcomeMessageDetailActivity.class, launchParam));
  }

  public static void launch(Context context, Param param) {
    launch(context, 0, param);
  }

  /**
   * Builds an explicit intent for cls that carries param under GRP_WELCOME_MSG_EXTRA.
   */
  public static Intent obtainIntent(Context context, Class<?> cls, Parcelable param) {
    Intent intent = new Intent();
    intent.setClass(context, cls);
    intent.putExtra(GRP_WELCOME_MSG_EXTRA, param);
    return intent;
  }

  /**
   * 是否含有非文本类型的消息
   */
  public static boolean hasAttachmentItems(WwCustomer.WelcomMsgDataInfo info) {
    // Only the first two items are checked. Any non-null item whose content type is not 0 counts
    // as an attachment; 0 is the type buildAndDeliverWelcomeMsg gives text. Example: items [text
    // 0, image 7] return true at the second check, and a lone text item returns false. A null
    // info, data or items array also returns false.
    if (info != null && info.data != null && info.data.items != null) {
      WwCustomer.WelcomeMsgDataV2[] items = info.data.items;
      if (items.length > 1) {
        if (items[0] != null && items[0].contentType != 0) {
          return true;
        }
        if (items[1] != null && items[1].contentType != 0) {
          return true;
        }
      } else if (items.length > 0 && items[0] != null && items[0].contentType != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 返回是否为企业配置页
   *
   * @return
   */
  public final boolean isCorpWelmsgSet() {
    // Sources 1 and 2 are the corporate entries. They open in edit mode, finish after a successful
    // create or save, and are always editable.
    return (mParam.isFromWelmsgSet == 2 ||
        mParam.isFromWelmsgSet == 1);
  }

  public final long getImageSizeLimit() {
    return IMAGE_SIZE_LIMIT;
  }

  public final long getSendFileSizeLimit() {
    // The server value is in kilobytes and is multiplied by 1024 to get bytes. Example: 102400 KB
    // becomes 104857600 bytes, which getFileSizeLimitText shows as 100. Zero or a negative value
    // falls back to FILE_VIDEO_SIZE_LIMIT.
    long sizeLimit = EnterpriseMgrProvider.getInstance().getSystemInfo("group_send_file_size_kb") * 1024L;
    if (sizeLimit > 0) {
      return sizeLimit;
    } else {
      return FILE_VIDEO_SIZE_LIMIT;
    }
  }

  public final String getTopBarTitle() {
    // Title priority is create, then edit, then personal types 0 and 1 (which show the attachment
    // switch tip), and otherwise the preview title.
    if (mParam.isCreateWelMsg) {
      return WwUtil.getString(StringRes8.create_welcome_msg);
    }

    if (mIsEdit) {
      return WwUtil.getString(StringRes8.edit_welcome_msg);
    }

    if (mParam.groupWelcomeMsgData != null && (mParam.groupWelcomeMsgData.type == 0 ||
        mParam.groupWelcomeMsgData.type == 1)) {
      return getAttachSwitchTip();
    }

    return WwUtil.getString(StringRes8.preview_welcome_msg);
  }

  public final String getTopBarRightText() {
    // Only editable pages get a right button: it reads save while editing and edit otherwise. The
    // empty string makes initTopBar skip adding the button.
    if (canEditWelcomeMsg()) {
      if (mIsEdit) {
        return WwUtil.getString(StringRes8.do_save);
      } else {
        return WwUtil.getString(StringRes8.do_edit);
      }
    }

    //只读模式 没有 操作按钮
    return "";
  }

  public final String getAttachSwitchTip() {
    // Overseas corps get the exmail variant of the tip string.
    return WwUtil.getString(ConfigUtil.isOverseasCorp() ? StringRes8.web_switch_send_attach_tip_exmail : StringRes8.web_switch_send_attach_tip);
  }

  public final boolean hasTopTips(WwCustomer.WelcomMsgDataInfo welcomMsgDataInfo) {
    // Returns false for every input, so updateTopTips always leaves the top tip hidden.
    return false;
  }

  public final void deliverWelcomeMsgList(List<WwCustomer.WelcomeMsgDataV2> welcomMsgList, WwCustomer.WelcomeMsgDataV2List data, WelcomeMsgListCallback callCallback) {
    // Copies the collected items into data.items in list order, text first when present and then
    // the attachment, and passes the list to the callback. Every branch of
    // buildAndDeliverWelcomeMsg ends here except a failed mini program fetch.
    data.items = welcomMsgList.toArray(new WwCustomer.WelcomeMsgDataV2[welcomMsgList.size()]);
    callCallback.onListReady(data);
  }

  /**
   * 提交欢迎语编辑信息
   */
  public final void submitWelcomeMsg() {
    // The offline check returns before progress is shown, so this path needs no dismissProgress.
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.showToastRes(StringRes8.random_tip_network_not_available, 0);
      return;
    }

    // Progress stays visible until a request callback, a cancelled confirm dialog or a failed mini
    // program fetch dismisses it.
    showProgress(WwUtil.getString(StringRes8.loading_wait));

    buildAndDeliverWelcomeMsg(new WelcomeMsgListCallback() {
      @Override
      public void onListReady(WwCustomer.WelcomeMsgDataV2List data) {
        // Create path. Corporate sources first ask through showLeaveConfirmDialog whether to
        // update only; other sources create at once with the selected group ids and the apply-all
        // flag.
        if (mParam.isCreateWelMsg) {
          if (mParam.isFromWelmsgSet == 2 ||
              mParam.isFromWelmsgSet == 1) {
            showLeaveConfirmDialog(new ICommonResultCallback() {
              @Override
              public void onResult(int result) {
                // 1 means the dialog checkbox was ticked and becomes isOnlyUpdate true. 2 means
                // confirmed without the tick and becomes false. -1, from cancel, only dismisses
                // the progress and sends nothing.
                if (result == 1) {
                  operateWelcomeMessage(data, getWelmsgSetType(), true, null, false);
                } else if (result == 2) {
                  operateWelcomeMessage(data, getWelmsgSetType(), false, null, false);
                } else {
                  dismissProgress();
                }
              }
            });

          } else {
            operateWelcomeMessage(data, getWelmsgSetType(), false, getConversationRemoteIds(), mIsPersonalSetWelmsgSelectAll);
          }
        } else {
          // Update path. Sources 3 and 5 send the selected groups and the apply-all flag, and pass
          // true as the last argument only for personal types 0 and 1. Every other source saves
          // with apply-all false and false as the last argument.
          if (mParam.isFromWelmsgSet == 3 ||
              mParam.isFromWelmsgSet == 5) {
            if (isPersonalWelmsgType(mParam.groupWelcomeMsgData)) {
              saveWelcomeMsgData(data, getConversationRemoteIds(), mIsPersonalSetWelmsgSelectAll, true);
            } else {
              saveWelcomeMsgData(data, getConversationRemoteIds(), mIsPersonalSetWelmsgSelectAll, false);
            }
          } else {
            saveWelcomeMsgData(data, getConversationRemoteIds(), false, false);
          }
        }
      }
    });
  }

  public final void showLeaveConfirmDialog(ICommonResultCallback callback) {
      // Reports -1 for the negative button. Otherwise it reports 1 when the checkbox is ticked and
      // 2 when it is not; the box can be read only if the dialog is a CustomDialog, else it counts
      // as unticked.
      BaseDialogUtil.showCheckBoxDialog(
          this,
          WwUtil.getString(StringRes8.operate_type_dialog_content),
          WwUtil.getString(StringRes8.operate_type_dialog_title),
          WwUtil.getString(StringRes8.do_confirm),
          WwUtil.getString(StringRes8.do_cancel),
        true, false,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
              // -2 is DialogInterface.BUTTON_NEGATIVE. Only this branch dismisses the dialog here;
              // the confirm branch leaves dismissal to the dialog itself.
              if (which == -2) {
                dialogInterface.dismiss();
                if (callback != null) {
                  callback.onResult(-1);
                }

                return;
              }

              boolean checked = false;
              if (dialogInterface instanceof CustomDialog) {
                checked = ((CustomDialog) dialogInterface).isCheckBoxChecked();
              }

              if (callback != null) {
                if (checked) {
                  callback.onResult(1);
                } else {
                  callback.onResult(2);
                }
              }
            }
          }
      );
  }

  //广播通知更新
  public final void operateWelcomeMessage(
      WwCustomer.WelcomeMsgDataV2List welcomMsgDataList,
      int welmsgSetType,
      boolean isOnlyUpdate,
      long[] roomIdList,
      boolean isApplyAll) {
    // Edit state is cleared before the request is sent and restored if the request fails.
    final boolean wasEdit = mIsEdit;
    mIsEdit = false;
    // Create builds a new info with the current vid as operator and both timestamps set to now, in
    // seconds. Its server id arrives only in the reply parsed below.
    WwCustomer.WelcomMsgDataInfo welcomeMsgDataInfo = buildWelcomeMsgInfo(welcomMsgDataList, welmsgSetType);
    // Operation code 1 is used for create; saveWelcomeMsgData uses 2 and deleteWelcomeMsg uses 3
    // on the same service call.
    CrmRoomService.getService().OperateWelcomeMessage(
        1,
        welcomeMsgDataInfo,
        isOnlyUpdate,
        roomIdList,
        isApplyAll,
        false,
        new ICommonResult2DataCallback() {
          @Override
          public void onResult(int errCode, byte[] bytes, byte[] bytes1) {
            // Progress is dismissed first on both success and failure.
            dismissProgress();
            if (errCode == 0) {
              ToastUtil2.showSuccessToast(WwUtil.getString(StringRes8.send_welcome_success));
              // The follow-up after success runs 200 ms later on the UI thread, once the success
              // toast is up.
              ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                  if (mParam.isFromSummaryPage) {
                    openWelmsgSetPage();
                  }

                  // When the server returns the stored info, it replaces
                  // mParam.groupWelcomeMsgData. Later edits and the source-4 event then carry the
                  // server id and type. A parse failure only prints the stack trace and keeps the
                  // previous value.
                  if (bytes1 != null) {
                    try {
                      //解析返回的welcomemsgInfo
                      mParam.groupWelcomeMsgData = WwCustomer.WelcomMsgDataInfo.parseFrom(bytes1);
                    } catch (InvalidProtocolBufferNanoException e) {
                      e.printStackTrace();
                    }
                  }

                  // Corporate sources and source 4 close the screen. Other sources drop to read
                  // mode by clearing mIsEdit and the create flag and rebuilding through initView,
                  // which also starts the applied-group fetch.
                  if (isCorpWelmsgSet() || mParam.isFromWelmsgSet == 4) {
                    finish();
                  } else {
                    mIsEdit = false;
                    mParam.isCreateWelMsg = false;
                    initView();
                    WwUtil.hideKeyboard(mSendMsgView.getContentEdit());
                  }

                  // Source 4 sends the message id and type with the list-update event; other
                  // sources send it without a payload.
                  if (mParam.isFromWelmsgSet == 4) {
                    WwUtil.getEventBus().post("CRM_ROOM_WELCOME_LIST_UPDATE",
                        16, 0, 0,
                        new Pair<>(mParam.groupWelcomeMsgData.id, mParam.groupWelcomeMsgData.type));
                  } else {
                    WwUtil.getEventBus().post("CRM_ROOM_WELCOME_LIST_UPDATE",
                        16, 0, 0, null);
                  }

                  // Scene 1 closes the screen after all other handling, even when the branch above
                  // has already rebuilt the view.
                  if (mParam != null && mParam.scene == 1) {
                    finish();
                  }
                }
              }, 200);
            } else {
              mIsEdit = wasEdit;

              String errtopast = WwUtil.getString(StringRes8.send_welcome_failed);
              // A non-empty error payload is decoded as UTF-8 and shown in an alert with a
              // continue button; without a payload a generic failure toast appears instead.
              if (bytes != null && bytes.length > 0) {
                errtopast = StringUtils3.bytesToUtf8String(bytes);
                BaseDialogUtil.showAlertDialog(EnterpriseGrpWelcomeMessageDetailActivity.this, null, errtopast, WwUtil.getString(StringRes8.do_continue), null);
              } else {
                ToastUtil2.showToast(WwUtil.getString(StringRes8.send_welcome_failed), 0);
              }
            }
          }
        });
  }

  /**
   * 设置编辑相关的状态
   *
   * @param isEdit
   */
  public final void applyEditState(boolean isEdit) {
    // Entering edit mode first records an entry event matching the source.
    if (isEdit) {
      switch (mParam.isFromWelmsgSet) {
        case 1:
        case 2: {
          SS.eventReporter.logEvent("group_wlcm_msg_corp_edit");
          break;
        }

        case 3: {
          SS.eventReporter.logEvent("group_wlcm_msg_per_edit");
          break;
        }

        case 4: {
          SS.eventReporter.logEvent("group_wlcm_msg_back_per_info_show");
          break;
        }
      }
    }

    // mIsEdit must be set before initView, because initView and every helper it calls read it to
    // pick between the read and edit layouts.
    mIsEdit = isEdit;

    initView();

    updateConfirmBtnStatus();

    // Leaving edit mode also hides the keyboard from the text field.
    if (!mIsEdit) {
      WwUtil.hideKeyboard(mSendMsgView.getContentEdit());
    }
  }

  public String getDeleteConfirmText() {
    return WwUtil.getString(StringRes8.sure_delete_select_msg);
  }

  /**
   * 删除当前欢迎语
   */
  public void deleteWelcomeMsg() {
    // Needs a network connection and a loaded message; without either it returns without a request
    // or any progress UI.
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil2.showToastRes(StringRes8.random_tip_network_not_available, 0);
      return;
    }

    if (mParam.groupWelcomeMsgData == null) {
      return;
    }

    // prepareWelcomeMsgInfo stamps the current user and time onto the stored info before operation
    // 3 sends it.
    CrmRoomService.getService().OperateWelcomeMessage(3, prepareWelcomeMsgInfo(), false, null, false, false, new ICommonResult2DataCallback() {
      @Override
      public void onResult(int code, byte[] data2a, byte[] data2b) {
        Logger3.log(TAG, "doDelete", code);
        // On success it broadcasts the list update and closes. On failure it shows the server text
        // when there is any, or a generic message, and stays open.
        if (code == 0) {
          switch (mParam.isFromWelmsgSet) {
            case 1:
            case 2:
              SS.eventReporter.logEvent("group_wlcm_msg_corp_edit_delete");
              break;
            case 3:
              SS.eventReporter.logEvent("group_wlcm_msg_per_edit_delete");
              break;
          }

          ToastUtil2.showToastRes(StringRes8.delete_success_tip, 0);
          WwUtil.getEventBus().post("CRM_ROOM_WELCOME_LIST_UPDATE", 0, 0, 0, 0);
          finish();
        } else {
          String errorText = WwUtil.getString(StringRes8.delete_failed_tip);
          if (data2a != null && data2a.length > 0) {
            errorText = StringUtils3.bytesToUtf8String(data2a);
          }
          ToastUtil2.showToast(errorText, 0);
        }
      }
    });
  }

  /**
   * Asks the service for the rooms the message applies to and rebuilds mConversationItemList from
   * them. Ids with no local conversation are skipped and logged. When groupWelcomeMsgData is null
   * the resulting exception is caught and logged, so create mode simply gets no fetch.
   */
  public final void fetchWelcomeMsgDetail() {
    try {
      CrmRoomService.getService().FetchWelcomeMessageDetail(mParam.groupWelcomeMsgData.id, mParam.groupWelcomeMsgData.type, new CrmRoomService.FetchWelcomeMessageDetailCallback() {
        @Override
        public void onResult(int code, CrmRoomCgi.GetRoomWelcomeMsgByIdRsp rsp2) {
          Logger3.log(TAG, "FetchWelcomeMessageDetail", code);
          if (code == 0) {
            // An empty or missing id list leaves the current selection as it is, so groups chosen
            // during this session survive the refetch that each initView starts.
            if (rsp2.applyRoomIds != null && rsp2.applyRoomIds.length > 0) {
              mConversationItemList.clear();
              for (long id : rsp2.applyRoomIds) {
                if (ConversationManager2.getInstance().getConversationItemByRemoteId(id) != null) {
                  mConversationItemList.add(ConversationManager2.getInstance().getConversationItemByRemoteId(id));
                } else {
                  Logger3.log(TAG, "FetchWelcomeMessageDetail conv Null", id);
                }
              }

              // The tip counts the server ids, not the local list. Example: 5 ids with 2 unknown
              // locally show 5 while the list holds 3.
              updateApplyCountTip(rsp2.applyRoomIds.length);
              updateSelectGroupView();
            }
          }
        }
      });
    } catch (Throwable e) {
      Logger3.log(TAG, "initSelectGrpLeftStr err", e.getMessage());
    }
  }

  public boolean isContentModified() {
    // Compares the current editor text with the text populateAttachItems loaded.
    // updateConfirmBtnStatus uses it only outside create mode.
    return !StringUtils3.equalsNullable(mOriginalContent, mSendMsgView.getContentEdit().getText().toString());
  }

  /**
   * 附件是否被修改
   *
   * @return
   */
  public boolean isModifyAttach() {
    return mIsModifyAttach;
  }

  /**
   * 返回当前的 type
   *
   * @return
   */
  public final int getWelmsgSetType() {
    // Maps the source to the stored info type: source 1 gives 0, source 2 gives 1 and every other
    // source gives 2.
    int operateType = 1;
    if (mParam.isFromWelmsgSet != 1) {
      if (mParam.isFromWelmsgSet != 2) {
        operateType = 2;
      }
    } else {
      operateType = 0;
    }
    return operateType;
  }

  /**
   * 根据{@link WwCustomer.WelcomeMsgDataV2List} 组建完整的info
   *
   * @param welcomeMsgDataV2List
   * @param welmsgSetType
   * @return
   */
  public WwCustomer.WelcomMsgDataInfo buildWelcomeMsgInfo(WwCustomer.WelcomeMsgDataV2List welcomeMsgDataV2List, int welmsgSetType) {
    // Builds a new info holding the list. createts and updatets are seconds since the epoch cast
    // to int, from two separate clock reads that can differ by one second.
    WwCustomer.WelcomMsgDataInfo info = new WwCustomer.WelcomMsgDataInfo();
    info.data = welcomeMsgDataV2List;
    info.operator = FeatureSwitch.getCurrentVid();
    info.createts = (int) (System.currentTimeMillis() / 1000);
    info.type = welmsgSetType;
    info.updatets = (int) (System.currentTimeMillis() / 1000);
    return info;
  }

  /**
   * 保存欢迎语附件
   *
   * @param welcomeMsgDataV2List
   * @param idsList
   * @param isAll
   * @param fakeDelete
   */
  public final void saveWelcomeMsgData(WwCustomer.WelcomeMsgDataV2List welcomeMsgDataV2List, long[] idsList, boolean isAll, boolean fakeDelete) {
    // Edit state is cleared before the request and restored if the request fails.
    final boolean wasEdit = mIsEdit;
    mIsEdit = false;
    // buildWelcomeMsgInfoForUpdate writes the new data into mParam before the request is sent, so
    // mParam holds the edit even if the request fails.
    CrmRoomService.getService().OperateWelcomeMessage(
        2,
        buildWelcomeMsgInfoForUpdate(welcomeMsgDataV2List),
        false,
        idsList,
        isAll,
        fakeDelete,
        new ICommonResult2DataCallback() {
          @Override
          public void onResult(int code, byte[] data2a, byte[] data2b) {
            dismissProgress();
            // Success records a save event for the source. After 200 ms corporate sources finish,
            // and others rebuild in read mode, since mIsEdit was already cleared.
            if (code == 0) {
              ToastUtil2.showSuccessToast(WwUtil.getString(StringRes8.update_welcome_success));

              switch (mParam.isFromWelmsgSet) {
                case 1:
                case 2:
                  SS.eventReporter.logEvent("group_wlcm_msg_corp_edit_save");
                  break;
                case 3:
                  SS.eventReporter.logEvent("group_wlcm_msg_per_edit_save");
                  break;
                case 4:
                  SS.eventReporter.logEvent("group_wlcm_msg_back_per_info_save");
                  break;
              }

              ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                  if (isCorpWelmsgSet()) {
                    finish();
                  } else {
                    initView();
                  }
                }
              }, 200);
            } else {
              mIsEdit = wasEdit;
              String errorText = WwUtil.getString(StringRes8.update_welcome_failed);
              if (data2a != null && data2a.length > 0) {
                errorText = StringUtils3.bytesToUtf8String(data2a);
              }
              ToastUtil2.showToast(errorText, 0);
            }

            // The list-update event is posted whether the save succeeded or failed.
            WwUtil.getEventBus().post("CRM_ROOM_WELCOME_LIST_UPDATE", 0, 0, 0, 0);
          }
        }
    );
  }

  /**
   * Changes mParam.groupWelcomeMsgData in place (data, update vid, operator and update time) and
   * returns that same object. It requires a loaded message.
   */
  public WwCustomer.WelcomMsgDataInfo buildWelcomeMsgInfoForUpdate(WwCustomer.WelcomeMsgDataV2List welcomeMsgDataV2List) {
    mParam.groupWelcomeMsgData.data = welcomeMsgDataV2List;
    mParam.groupWelcomeMsgData.updateVid = FeatureSwitch.getCurrentVid();
    mParam.groupWelcomeMsgData.operator = FeatureSwitch.getCurrentVid();
    mParam.groupWelcomeMsgData.updatets = (int) (System.currentTimeMillis() / 1000);
    return mParam.groupWelcomeMsgData;
  }

  /**
   * Same stamping as buildWelcomeMsgInfoForUpdate but keeps the existing data; used for delete.
   */
  public final WwCustomer.WelcomMsgDataInfo prepareWelcomeMsgInfo() {
    mParam.groupWelcomeMsgData.updateVid = FeatureSwitch.getCurrentVid();
    mParam.groupWelcomeMsgData.operator = FeatureSwitch.getCurrentVid();
    mParam.groupWelcomeMsgData.updatets = (int) (System.currentTimeMillis() / 1000);
    return mParam.groupWelcomeMsgData;
  }

  /**
   * 构建 消息数据并回调
   */
  public void buildAndDeliverWelcomeMsg(WelcomeMsgListCallback callback) {

    // The result goes only through the callback: synchronously for most types, and later for mini
    // programs, whose link message must be fetched first.
    WwCustomer.WelcomeMsgDataV2List listInfo = new WwCustomer.WelcomeMsgDataV2List();

    List<WwCustomer.WelcomeMsgDataV2> welcomMsgList = new ArrayList<>();

    //先处理文本消息
    WwCustomer.WelcomeMsgDataV2 normalMsg = new WwCustomer.WelcomeMsgDataV2();

    Editable editableText = mSendMsgView.getContentEdit().getText();

    // A null rich message adds no text item, so the list may hold only the attachment, or nothing
    // at all.
    WwRichmessageBase.RichMessage richMessage = MessageManager.getInstance().buildTextualMessage(editableText);

    if (richMessage != null) {
      normalMsg.contentType = 0;
      normalMsg.content = MessageNano.toByteArray(richMessage);
      welcomMsgList.add(normalMsg);
    }

    // At most one attachment is appended, chosen by mAttachType. A null field for the chosen type,
    // or type 1, delivers the text alone.
    switch (mAttachType) {
      case 2:
        if (mImageItemData != null) {
          // Width and height come from the local file first; a positive width or height stored on
          // the item overrides them, and a positive stored size overrides the size read from the
          // file. Example: the file reads 800x600 but the item says height 1200, giving 800x1200.
          Point imageSizeFromFile = ImageUtils.getImageSizeFromFile(mImageItemData.path);
          WwRichmessage.FileMessage imageMessage = new WwRichmessage.FileMessage();
          try {
            imageMessage.url = StringUtil3.toBytes(mImageItemData.url);
            imageMessage.fileName = StringUtil3.toBytes(FileUtil.getFileName(mImageItemData.path));
            imageMessage.size = FileUtil.getFileSize(mImageItemData.path);
          } catch (Throwable t) {
          }

          if (mImageItemData.size > 0) {
            imageMessage.size = mImageItemData.size;
          }
          imageMessage.width = imageSizeFromFile.x;
          imageMessage.height = imageSizeFromFile.y;
          if (mImageItemData.height > 0) {
            imageMessage.height = mImageItemData.height;
          }
          if (mImageItemData.width > 0) {
            imageMessage.width = mImageItemData.width;
          }
          imageMessage.aesKey = mImageItemData.aesKey;
          imageMessage.fileId = StringUtil3.toBytes(mImageItemData.fileId);
          imageMessage.md5 = StringUtil3.toBytes(mImageItemData.md5);
          WwCustomer.WelcomeMsgDataV2 msg2 = new WwCustomer.WelcomeMsgDataV2();
          // A freshly picked image has no backing item and is sent with content type 7; a loaded
          // image keeps its original content type.
          if (mImageItemData.item == null) {
            msg2.contentType = 7;
          } else {
            msg2.contentType = mImageItemData.item.getContentType();
          }
          msg2.content = MessageNano.toByteArray(imageMessage);
          welcomMsgList.add(msg2);
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        } else {
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        }
        break;
      case 3:
        if (mWebDataItem != null) {
          WwCustomer.WelcomeMsgDataV2 msg = new WwCustomer.WelcomeMsgDataV2();
          LinkMessageProto.LinkMessage linkMessage = MessageManager.getInstance().buildLinkMessage(mWebDataItem.linkUrl,
              mWebDataItem.title,
              mWebDataItem.desc,
              mWebDataItem.imageUrl, null);
          // Web links go out as content type 13, the same value populateAttachItems recognizes
          // when loading.
          msg.contentType = 13;
          msg.content = MessageNano.toByteArray(linkMessage);
          welcomMsgList.add(msg);
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        } else {
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        }
        break;
      case 6:
        if (mVideoItemData != null) {
          WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
          videoMessage.aesKey = mVideoItemData.aesKey;
          // The size is read from the local path at submit time, and the path itself goes into the
          // url field.
          videoMessage.size = FileUtil.getFileSize(mVideoItemData.path);
          videoMessage.url = StringUtil3.toBytes(mVideoItemData.path);
          videoMessage.videoId = StringUtil3.toBytes(mVideoItemData.videoId);
          videoMessage.videoDuration = mVideoItemData.duration;
          videoMessage.previewImgUrl = StringUtil3.toBytes(mVideoItemData.previewImgUrl);
          videoMessage.md5 = StringUtil3.toBytes(mVideoItemData.md5);
          WwCustomer.WelcomeMsgDataV2 msg3 = new WwCustomer.WelcomeMsgDataV2();
          msg3.contentType = mVideoItemData.contentType;
          msg3.content = MessageNano.toByteArray(videoMessage);
          welcomMsgList.add(msg3);
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        } else {
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        }
        break;
      case 4:
        if (mAppDataItem != null) {
          // The link message is fetched asynchronously. On failure progress is dismissed, an error
          // toast shows and the callback is never called, so no request is sent.
          mAppDataItem.fetchLinkMessage(new ICommonLinkMessageCallback() {
            @Override
            public void onResult(int code, LinkMessageProto.LinkMessage linkMessage) {
              if (code == 0) {
                WwCustomer.WelcomeMsgDataV2 msg = new WwCustomer.WelcomeMsgDataV2();
                // Content type 78 matches the value populateAttachItems checks for mini programs.
                msg.contentType = 78;
                msg.content = MessageNano.toByteArray(linkMessage);
                welcomMsgList.add(msg);
                deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
              } else {
                dismissProgress();
                ToastUtil2.showIconToast(WwUtil.getString(StringRes8.attach_load_failed), DrawableRes7.controller_icon_error_n_24dp);
              }
            }
          });
        } else {
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        }
        break;
      case 7:
        if (mFileMessageItem != null) {
          WwRichmessage.FileMessage nFileMessage = mFileMessageItem.getFileContent();
          WwCustomer.WelcomeMsgDataV2 msg4 = new WwCustomer.WelcomeMsgDataV2();
          // 221 for items loaded with that type, 20 for everything else, including every picked
          // document.
          if (mIsQyDiskFile) {
            msg4.contentType = 221;
          } else {
            msg4.contentType = 20;
          }
          msg4.content = MessageNano.toByteArray(nFileMessage);
          welcomMsgList.add(msg4);
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        } else {
          deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        }
        break;

      default:
        deliverWelcomeMsgList(welcomMsgList, listInfo, callback);
        break;
    }
  }

  @Override
  public void initData(Context context, AttributeSet attrs) {
    super.initData(context, attrs);

    // readParamFromIntent also assigns mParam itself, so the assignment here stores the same value
    // twice.
    mParam = readParamFromIntent();

    // The 3000-character limit goes to LengthLimitTextWatcher, and every text change re-evaluates
    // whether the right top bar button is enabled.
    mTextWatcher = new LengthLimitTextWatcher(3000, mSendMsgView.getContentEdit()) {
      @Override
      public void afterTextChanged(Editable s) {
        updateConfirmBtnStatus();
      }
    };

    // Create mode and corporate sources open directly in edit mode; all other sources start
    // read-only.
    mIsEdit = mParam.isCreateWelMsg || isCorpWelmsgSet();

    // Opening an existing message records an entry event matching the source.
    if (!mParam.isCreateWelMsg && mParam.groupWelcomeMsgData != null) {

      switch (mParam.isFromWelmsgSet) {
        case 3: {
          SS.eventReporter.logEvent("group_wlcm_msg_per_info_show");
          break;
        }

        case 4: {
          SS.eventReporter.logEvent("group_wlcm_msg_back_corp_info_show");
          break;
        }

        case 1:
        case 2: {
          SS.eventReporter.logEvent("group_wlcm_msg_corp_edit");
          break;
        }
      }
    }

    if (mParam != null && mParam.groupWelcomeMsgData != null) {
      Logger3.log(TAG, "initData enter welcomemsgDetail ", mParam.groupWelcomeMsgData.id, mParam.groupWelcomeMsgData.type);
    }
  }

  public Param readParamFromIntent() {
    // Returns null when the intent has no extra under GRP_WELCOME_MSG_EXTRA.
    return mParam = (Param) getIntent().getParcelableExtra(GRP_WELCOME_MSG_EXTRA);
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    // Sets the content view directly and returns null instead of an inflated view.
    setContentView(ResourceIds13.layout_contact_detail_cmn);
    return null;
  }

  @Override
  public void bindView() {
    super.bindView();
    // Each view used later is looked up once here. mNotifyContainer and mSelectGrpContainer are
    // the only ones later code checks for null.
    mSendMsgView = (CustomerServiceCreateGroupSendMsgView) findViewById(IdRes6.preview_view_containerView);
    mDeleteViewGroup = (ViewGroup) findViewById(IdRes6.delete_view);

    mNotifyContainer = (ViewGroup) findViewById(IdRes6.notify_container);
    mNotifySelector = (ImageView) findViewById(IdRes6.select_icon);

    mSelectGrpContainer = (ViewGroup) findViewById(IdRes6.select_group_container);

    mSelectGrpBtn = (TextView) findViewById(IdRes6.select_grp_btn);
    mSelectGrpItem = (CustomerServiceSelectCustomerView) findViewById(IdRes6.select_group_item);
    mSelectGrpTips = (TextView) findViewById(IdRes6.select_group_tip);

    mInsertNickContainer = (ViewGroup) findViewById(IdRes6.welcome_msg_insert_nick_container);
    mInsertNick = findViewById(IdRes6.welcome_msg_insert_nick);
    mInsertNictTxt = (TextView) findViewById(IdRes6.welcome_msg_insert_nick_tips);

    mTopTipsTv = (TextView) findViewById(IdRes6.contact_detail_top_tips);

    mRootViewGroup = (ViewGroup) this.findViewById(IdRes6.contact_detail);

    mTopBarView = (TopBarView) findViewById(IdRes6.edit_navigation_bar);

    mGrpApplyCountTip = (TextView) findViewById(IdRes6.grp_apply_count_tip);
  }

  @Override
  public void initView() {
    // Rebuilds the whole screen from mParam and mIsEdit, registering listeners again and
    // refetching the applied groups on every call. populateSendView runs before the button and
    // delete updates, so those see the loaded text and attachment.
    super.initView();
    initTopBar();
    initUI();
    if (mParam.groupWelcomeMsgData != null) {
      populateSendView();
    }
    updateConfirmBtnStatus();
    updateDeleteVisibility();
    setupSendViewListeners();
    hideNotifyContainer();
    hideApplyCountTip();
    updateSelectGroupView();
    updateTopTips();
    fetchWelcomeMsgDetail();
    // The text field takes focus and clicks only while editing or creating.
    setContentEditFocusable(mIsEdit || mParam.isCreateWelMsg);
  }

  public void initTopBar() {
    // Button ids are 1 for back, 2 for the title and 16 for the right action.
    // handleSelectGroupsResult calls this again to refresh the labels.
    mTopBarView.setButton(1, DrawableRes7.ww_button_icon_back_n_24dp, 0);
    mTopBarView.setButton(2, 0, getTopBarTitle());
    String rightText = getTopBarRightText();
    if (!StringUtils3.isBlankString(rightText)) {
      mTopBarView.setButton(16, -1, rightText);
    }
    mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
      @Override
      public void onTopBarViewButtonClicked(View v, int buttonId) {
        switch (buttonId) {
          case 1: {
            // Back closes corporate sources and create mode; a non-create edit returns to read
            // mode instead of closing.
            if (isCorpWelmsgSet()) {
              finish();
              return;
            }

            if (mIsEdit) {
              if (mParam.isCreateWelMsg) {
                finish();
              } else {
                applyEditState(false);
              }
            } else {
              finish();
            }

            break;
          }

          case 16: {
            // The right button saves on corporate sources or while editing, and otherwise switches
            // to edit mode.
            if (isCorpWelmsgSet()) {
              submitWelcomeMsg();
            } else {
              if (mIsEdit) {
                submitWelcomeMsg();
              } else {
                applyEditState(true);
              }
            }
            break;
          }
        }
      }
    });
  }

  @Override
  public void onTPFEvent(ItemHolder event) {
    TpfEventHandler2.$default$onTPFEvent(this, event);
  }

  public final void insertNickName() {
    try {
      //先移除，防止触发没必要的逻辑
      mSendMsgView.getContentEdit().removeTextChangedListener(mTextWatcher);

      EditText editText = mSendMsgView.getContentEdit();
      // The nickname goes in at the cursor when the cursor lies inside the text. A cursor at the
      // end (equal to the length) or a missing one (-1) appends instead. Example: text of length 5
      // with the cursor at 5 appends.
      int cursorIndex = editText.getSelectionStart();

      SpannableString nickSpannable = ConfigUtil.createNickSpan(mSendMsgView.getContentEdit().getPaint(), WwUtil.getColor(ColorRes9.mt_c3));

      Editable existsText = editText.getEditableText();
      if (cursorIndex >= 0 && cursorIndex < existsText.length()) {
        existsText.insert(cursorIndex, nickSpannable);
      } else {
        existsText.append(nickSpannable);
      }

      // The watcher is added back only after the insert, so it does not run for the nickname span;
      // the keyboard chip handler calls updateConfirmBtnStatus itself.
      mSendMsgView.getContentEdit().addTextChangedListener(mTextWatcher);
    } catch (Throwable e) {
      // Any failure during the insert is only logged, and the text is left as it was at that
      // point.
      Logger3.log(TAG, "insertNickView", e.getMessage());
    }
  }

  public void initUI() {
    mSelectGrpBtn.setText(BaseStringUtil.getString(StringRes8.create_welcome_select_sender));

    // A tap on the attachment area opens the picker menu when no attachment is set and previews
    // the current one otherwise. Delete marks the attachment modified, clears every attachment
    // field and hides the delete button.
    mSendMsgView.setListener(new CustomerServiceCreateGroupSendMsgView.AttachListener() {
      @Override
      public void onAttachClick() {
        if (mAttachType == 1) {
          showAttachChooseMenu();
        } else {
          previewAttach();
        }
      }

      @Override
      public void onDeleteClick() {
        mIsModifyAttach = true;
        resetAttachState();
        setSendMsgDeleteHidden(true);
      }
    });

    // Edit or create mode gets the hint, the length watcher and a full-width editor. Read mode
    // gets a card background inset by 12dp on each side.
    if (mIsEdit || mParam.isCreateWelMsg) {
      mSendMsgView.getContentEdit().setHint(WwUtil.getString(StringRes8.create_welcome_msg_default_text));
      mSendMsgView.getContentEdit().addTextChangedListener(mTextWatcher);
      mSendMsgView.setBackgroundResource(ColorRes9.bgc8);
      //edittext 占满整个容器
      ViewUtil.setMarginLeft(mSendMsgView.getContentEdit(), 0);
      ViewUtil.setMarginRight(mSendMsgView.getContentEdit(), 0);

      mSendMsgView.setDeleteBtnRightMargin(WwUtil.dpToPx(16));

      ViewUtil.setMarginLeft(mSendMsgView, 0);
      ViewUtil.setMarginRight(mSendMsgView, 0);
    } else {
      mSendMsgView.setBackgroundResource(DrawableRes7.bg_settings_t_m);
      ViewUtil.setMarginLeft(mSendMsgView, WwUtil.dpToPx(12));
      ViewUtil.setMarginRight(mSendMsgView, WwUtil.dpToPx(12));
    }

    ViewUtil.setMarginTop(mSendMsgView.getEditContentWrap(), WwUtil.dpToPx(16));
    ViewUtil.setMarginBottom(mSendMsgView.getEditContentWrap(), WwUtil.dpToPx(16));
    ViewUtil.setMarginBottom(mSendMsgView.getContentEdit(), 0);
    ViewUtil.setMarginRight(mSendMsgView.getEditContentWrap(), WwUtil.dpToPx(16));
    ViewUtil.setMarginLeft(mSendMsgView.getEditContentWrap(), WwUtil.dpToPx(16));

    ViewUtil.setMarginTop(mSendMsgView, 0);
    ViewUtil.setMarginBottom(mSendMsgView, 0);

    // Any tap on the text field marks the attachment as modified, which alone is enough to enable
    // saving in edit mode.
    mSendMsgView.getContentEdit().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mIsModifyAttach = true;
      }
    });

    int defaultName = StringRes8.exmail_insert_customer_name;
    // Government-industry corps get their own wording for the insert-name chip.
    if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
      defaultName = StringRes8.exmail_insert_customer_name_gov;
    }
    mInsertNictTxt.setText(BaseStringUtil.getString(defaultName));

    RoundRectDrawable.Builder builder = RoundRectDrawable.newBuilder();
    builder.setRadius(WwUtil.dpToPx(14));
    builder.setFillColors(WwUtil.getColor(ColorRes9.bgc11));
    Drawable drawable = builder.build();
    mInsertNick.setBackground(drawable);

    // Showing the keyboard hides the delete row and reveals the insert-nickname chip. Hiding it
    // restores the delete visibility and the editability. This registration is repeated on every
    // initUI call.
    KeyboardWatcher.register(this, new KeyboardWatcher.KeyboardCallback() {
      @Override
      public void onKeyboardShown(int keybHeight) {
        mDeleteViewGroup.setVisibility(View.GONE);

        mInsertNickContainer.setVisibility(View.VISIBLE);
        mInsertNick.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            insertNickName();
            updateConfirmBtnStatus();
          }
        });

        if (mSendViewFocusChanageListener != null) {
          mSendViewFocusChanageListener.onFocusChange(mSendMsgView.getContentEdit(), true);
        }
      }

      @Override
      public void onKeyboardHidden(int keybHeight) {
        mInsertNickContainer.setVisibility(View.GONE);

        if (mSendViewFocusChanageListener != null) {
          mSendViewFocusChanageListener.onFocusChange(mSendMsgView.getContentEdit(), false);
        }

        updateDeleteVisibility();

        setContentEditFocusable(mIsEdit || mParam.isCreateWelMsg);
      }
    });

    // Attachment state is cleared here, before populateSendView loads any stored attachment.
    resetAttachState();

    mDeleteViewGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BaseDialogUtil.showMessageDialog(
            EnterpriseGrpWelcomeMessageDetailActivity.this,
            null,
            getDeleteConfirmText(),
            WwUtil.getString(StringRes8.do_confirm),
            WwUtil.getString(StringRes8.do_cancel),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only confirm deletes.
                if (i == -1) {
                  deleteWelcomeMsg();
                }
              }
            });
      }
    });
  }

  //选择群提示语
  public final String getSelectGroupText() {
    // With no selection this returns a prompt (government variant when applicable). Otherwise it
    // returns the first group's label, with a count when more than one group is selected.
    if (WwUtil.isEmptyList(mConversationItemList)) {
      if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
        return WwUtil.getString(StringRes8.exmail_create_welmsg_select_gov);
      } else {
        return BaseStringUtil.getString(StringRes8.exmail_create_welmsg_select);
      }
    } else {
      ConversationItem2 item = WwUtil.firstOf(mConversationItemList);
      if (item != null) {
        return getGroupNameLabel(item, mConversationItemList.size());
      }
    }
    return "";
  }

  /**
   * 预览附件
   */
  public final void previewAttach() {
    // Opens the viewer matching mAttachType. It reads that type's field without a null check, so
    // the field must be set whenever mAttachType is not 1.
    switch (mAttachType) {
      case 2: {
        ImageEncryptPack encryptPack = mImageItemData.getEncryptPack();
        // mIsSaas is set on the pack returned by getEncryptPack before the pack goes to the image
        // pager.
        encryptPack.mIsSaas = true;
        MessageManager.getInstance().startCommonImagePagerActivity(this, 0, new String[]{mImageItemData.getUrl()},
            new ImageEncryptPack[]{encryptPack}, 0, false, false, false);
        break;
      }


      case 3: {
        JsWebLauncher.openWebPage(this, "", mWebDataItem.linkUrl);
        break;
      }

      case 6: {
        openVideoPreview();
        break;
      }

      case 4: {
        CustomerServiceCreateGroupSendMsgActivity.previewWxApp(this, mAppDataItem.getLinkMessage());
        break;
      }

      case 7: {
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
            this, 0,
            13,
            mFileMessageItem, true, true, false, "",
            AccountProvider.getInstance().getVid(),
            true);
        break;
      }
    }
  }

  /**
   * Builds a VideoMessage from the stored item and wraps it in a Message with the same content
   * type. It then opens the media viewer at index 0 with the delete button hidden. Without a video
   * it does nothing.
   */
  public final void openVideoPreview() {
    if (mVideoItemData != null) {
      WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
      videoMessage.aesKey = mVideoItemData.aesKey;
      videoMessage.size = mVideoItemData.size;
      videoMessage.videoId = StringUtil3.toBytes(mVideoItemData.videoId);
      videoMessage.videoDuration = mVideoItemData.duration;
      videoMessage.md5 = StringUtil3.toBytes(mVideoItemData.md5);
      videoMessage.previewImgUrl = StringUtil3.toBytes(mVideoItemData.previewImgUrl);
      videoMessage.flags = mVideoItemData.contentType;
      videoMessage.encryptSize = (int) mVideoItemData.size;

      WwMessage.Message wwMessage = new WwMessage.Message();
      wwMessage.content = MessageNano.toByteArray(videoMessage);
      wwMessage.contentType = mVideoItemData.contentType;

      ShowImageParam showImageParam = new ShowImageParam();
      showImageParam.launchActionType = 5;
      showImageParam.imageMessageFromType = 24;
      showImageParam.showIndex = 0;
      showImageParam.videoShowDeleteBtn = false;
      List<WwRichmessage.VideoMessage> videoMessageList = new ArrayList<>();
      videoMessageList.add(videoMessage);
      showImageParam.mediaItems = ShowImageManager.getInstance().convertVideoToShowImageData(videoMessageList, 0);

      Intent intent = ShowImageManager.getInstance().obtainIntentByParam(this, showImageParam);
      WwUtil.startActivity(this, intent);
    }
  }

  /**
   * 显示附件选择菜单,供用户选择
   */
  public final void showAttachChooseMenu() {
    // Builds a menu with five entries: media, file, drive file, web link and mini program.
    // setTitleRes is called before each addMenu with that entry's icon. Each picker yields one
    // item; on success the attachment is marked modified, and the matching set method, run on the
    // UI thread, switches mAttachType.
    DialogListMenuAdapter menuAdapter = ContextMenus.newDialogAdapter();

    menuAdapter.setTitleRes(DrawableRes7.controller_icon_picture_n_24dp);
    //图片视频
    menuAdapter.addMenu(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {
      @Override
      public void configure(MediaPicker.PickOptions cfg) {
        cfg.setCallback(new ResultCallback15<MediaPicker.MediaItem[]>() {

          /**
           * 处理媒体选择回调，成功
           */
          private void handleMediaPickSucess(MediaPicker.MediaItem[] barr) {
            // Only the first picked item is used, and an empty or null result changes nothing.
            if (barr == null || barr.length == 0) {
              return;
            }

            MediaPicker.MediaItem mediaData = barr[0];
            mIsModifyAttach = true;

            // A non-blank remote url is treated as a video, anything else as an image.
            if (!StringUtils3.isBlankString(mediaData.remoteUrl)) {
              //拿到url则判断为选择的视频格式
              ThreadUtil.runOnUiThread(() -> {
                DetailItemTypes.VideoItemData videoItemData = new DetailItemTypes.VideoItemData(
                    22,
                    mediaData.localPath,
                    mediaData.thumbPath,
                    mediaData.sourcePath,
                    mediaData.remoteUrl,
                    FileUtil.getFileName(mediaData.localPath),
                    FileUtil.getFileSize(mediaData.localPath),
                    FileUtil.getVideoDuration(mediaData.localPath) / 1000,
                    mediaData.content,
                    mediaData.tag);
                setVideoAttach(videoItemData);
              });
            } else {
              //否则为选择的图片格式
              ThreadUtil.runOnUiThread(() -> {
                DetailItemTypes.ImageItemData imageItemData = new DetailItemTypes.ImageItemData(
                    null,
                    mediaData.thumbPath,
                    mediaData.localPath,
                    FileUtil.getFileName(mediaData.localPath),
                    FileUtil.getFileSize(mediaData.localPath),
                    mediaData.thumbPath,
                    mediaData.content,
                    mediaData.tag);
                setImageAttach(imageItemData);
              });
            }
          }

          @Override
          public void onError(int code, Throwable error) {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.attach_load_failed) + " " + code, 0);
          }

          @Override
          public void onComplete(MediaPicker.MediaItem[] result) {
            handleMediaPickSucess(result);
          }
        });

        cfg.activityRef = new ActivityRef<>(EnterpriseGrpWelcomeMessageDetailActivity.this);
        cfg.showPicker = true;
        // One item at most. maxSize takes the server file limit and sizeLimit the image cap, each
        // paired with its own wording from the limit text helpers.
        cfg.maxCount = 1;
        cfg.showProgress = true;
        cfg.uploadType = 1;
        cfg.uploadMode = 2;
        cfg.allowCamera = true;
        cfg.confirmText = getFileSizeLimitText();
        cfg.maxSize = getSendFileSizeLimit();
        cfg.sizeLimit = getImageSizeLimit();
        cfg.compress = false;
        cfg.pickMode = 0;
        cfg.toastText = getImageSizeLimitText();

        cfg.onDone = new Runnable() {
          @Override
          public void run() {
            SS.reportCount(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
          }
        };

        cfg.onSkipped = new Runnable() {
          @Override
          public void run() {
            SS.reportCount(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
          }
        };

        cfg.show();
      }
    });

    menuAdapter.setTitleRes(DrawableRes7.controller_icon_files_n_24dp);
    //文件
    menuAdapter.addMenu(ContextMenus.fileSelectorMenu, new ConfigCallback<FileSelector.FileSelectConfig>() {
      @Override
      public void configure(FileSelector.FileSelectConfig cfg) {
        cfg.allowCamera = false;
        cfg.setCallback(new ResultCallback15<FileSelector.FileSelectResult>() {
          private void handleFileSelectResult(FileSelector.FileSelectResult fileSelectResult) {
            if (fileSelectResult == null) {
              return;
            }

            mIsModifyAttach = true;

            // The selector's isVideo flag decides between a video and an image attachment.
            if (fileSelectResult.isVideo) {
              //适用于视频格式
              ThreadUtil.runOnUiThread(() -> {
                DetailItemTypes.VideoItemData videoItemData = new DetailItemTypes.VideoItemData(
                    22,
                    fileSelectResult.localPath,
                    fileSelectResult.thumbPath,
                    fileSelectResult.sourcePath,
                    fileSelectResult.remoteUrl,
                    FileUtil.getFileName(fileSelectResult.localPath),
                    FileUtil.getFileSize(fileSelectResult.localPath),
                    FileUtil.getVideoDuration(fileSelectResult.localPath) / 1000,
                    fileSelectResult.content,
                    fileSelectResult.tag);
                setVideoAttach(videoItemData);
              });
            } else {
              //适用于图片
              ThreadUtil.runOnUiThread(() -> {
                DetailItemTypes.ImageItemData imageItemData = new DetailItemTypes.ImageItemData(
                    null,
                    fileSelectResult.thumbPath,
                    fileSelectResult.localPath,
                    FileUtil.getFileName(fileSelectResult.localPath),
                    FileUtil.getFileSize(fileSelectResult.localPath),
                    fileSelectResult.thumbPath,
                    fileSelectResult.content,
                    fileSelectResult.tag);
                setImageAttach(imageItemData);
              });
            }
          }

          @Override
          public void onError(int code, Throwable error) {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.attach_load_failed) + " " + code, 0);
          }

          @Override
          public void onComplete(FileSelector.FileSelectResult result) {
            handleFileSelectResult(result);
          }
        });

        cfg.videoSizeLimit = getSendFileSizeLimit();
        cfg.videoSizeLimitWording = getFileSizeLimitText();

        cfg.imageSizeLimit = getImageSizeLimit();
        cfg.imageSizeLimitWording = getImageSizeLimitText();

        cfg.activityRef = new ActivityRef<>(EnterpriseGrpWelcomeMessageDetailActivity.this);
        // Selection gives up after 120000 ms, two minutes.
        cfg.timeoutMillis = 120000L;
        cfg.maxCount = 1;
        cfg.compress = true;

        cfg.onVideoOversize = new Runnable() {
          @Override
          public void run() {
            SS.reportCount(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
          }
        };

        cfg.onImageOversize = new Runnable() {
          @Override
          public void run() {
            SS.reportCount(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
          }
        };

        cfg.show();
      }
    });

    menuAdapter.setTitleRes(DrawableRes7.controller_icon_wedrive_n_24dp);
    //微盘文件
    menuAdapter.addMenu(new MenuItem2<>(DialogItemType.STRING_PICKER, new ListMenuItem.MenuItemFactory<StringPickerItem>() {
      @Override
      public ListMenuItem<StringPickerItem> create(ConfigCallback<StringPickerItem> callback) {
        return new SimpleMenuItemFactory(new MenuBuilder2.BuilderFactory<StringPickerItem>() {
          @Override
          public StringPickerItem build() {
            return new StringPickerItem();
          }
        }, callback, new ResultFiller<StringPickerItem, String>() {
          @Override
          public void fill(StringPickerItem menuItem, Completion<String> completion) {
            completion.onComplete("");
          }
        });
      }
    }), new ConfigCallback<StringPickerItem>() {
      @Override
      public void configure(StringPickerItem stringPickerItem) {
        stringPickerItem.setCallback(new ResultCallback15<String>() {
          @Override
          public void onComplete(String s) {
            showFileChooseMenu();
          }
        });

        stringPickerItem.show();
      }
    });

    menuAdapter.setTitleRes(DrawableRes7.controller_icon_weblink_n_24dp);
    //网页
    menuAdapter.addMenu(ContextMenus.WEB_LINK_PICK, new ConfigCallback<MenuBuilder2>() {
      @Override
      public void configure(MenuBuilder2 menuBuilder2) {
        WebLinkPicker linkPicker = (WebLinkPicker) menuBuilder2;
        linkPicker.setCallback(new ResultCallback15<WebLinkResult>() {
          private void handleWebSourcePick(WebItemData webItemData) {
            mIsModifyAttach = true;
            setWebAttach(webItemData, false);
            setSendMsgDeleteHidden(false);
          }

          @Override
          public void onComplete(WebLinkResult webLinkResult) {
            // A null result is ignored. Otherwise title, description, image and link are copied
            // into a WebItemData and applied on the UI thread, which also shows the delete button.
            if (webLinkResult == null) {
              return;
            }

            WebItemData itemData = new WebItemData(webLinkResult.title, webLinkResult.desc, webLinkResult.imageUrl, webLinkResult.linkUrl);

            ThreadUtil.runOnUiThread(() -> {
              handleWebSourcePick(itemData);
            });
          }
        });

        linkPicker.setActivityRef(new ActivityRef<>(EnterpriseGrpWelcomeMessageDetailActivity.this));

        linkPicker.show();
      }
    });

    menuAdapter.setTitleRes(DrawableRes7.controller_icon_miniprogram_n_24dp);
    //小程序
    menuAdapter.addMenu(ContextMenus.APP_PICK, new ConfigCallback<AppItemPicker.AppPickConfig>() {
      @Override
      public void configure(AppItemPicker.AppPickConfig appPickOptions) {
        appPickOptions.setCallback(new ResultCallback15<CustomerServiceCreateGroupSendMsgActivity_AppDataItem>() {
          private void handleSelectCode(CustomerServiceCreateGroupSendMsgActivity_AppDataItem itemData) {
            mIsModifyAttach = true;
            setAppAttach(itemData, itemData.parcel.getAppid());
            setSendMsgDeleteHidden(false);
          }

          @Override
          public void onComplete(CustomerServiceCreateGroupSendMsgActivity_AppDataItem appDataItem) {
            // A null mini program result is ignored; otherwise it is applied on the UI thread and
            // the delete button is shown.
            if (appDataItem == null) {
              return;
            }
            ThreadUtil.runOnUiThread(() -> {
              handleSelectCode(appDataItem);
            });
          }
        });
        appPickOptions.activityRef = new ActivityRef<>(EnterpriseGrpWelcomeMessageDetailActivity.this);
        appPickOptions.show();
      }
    });

    // With one entry or fewer the single entry opens directly; otherwise a grid of buttons is
    // shown.
    if (menuAdapter.getItemCount() <= 1) {
      menuAdapter.showSingleItem();
    } else {
      menuAdapter.show(this, DialogListMenuAdapter.ShowType.GRID_BTN);
    }
  }

  public void clearContent() {
    mSendMsgView.getContentEdit().setText("");
  }

  /**
   * 显示文件选择菜单
   */
  public final void showFileChooseMenu() {
    // One document picker. The first result becomes a FileMessage built from its path, file name,
    // id, md5 and on-disk size, wrapped by buildTemp as content type 20.
    DialogListMenuAdapter menuAdapter = ContextMenus.newDialogAdapter();
    menuAdapter.addMenu(ContextMenus.documentPickMenu, new ConfigCallback<DocumentPicker.Options>() {
      @Override
      public void configure(DocumentPicker.Options config) {
        config.setCallback(new ResultCallback15<DocumentPicker.Result[]>() {
          @Override
          public void onError(int code, Throwable error) {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.pick_file_failed) + " " + code, 0);
          }

          @Override
          public void onComplete(DocumentPicker.Result[] result) {

            if (WwUtil.isEmptyArray(result)) {
              return;
            }

            //这里只取第一个作为文件消息
            WwRichmessage.FileMessage setFileMessage = new WwRichmessage.FileMessage();
            setFileMessage.url = StringUtils3.toBytes(result[0].path);
            setFileMessage.fileName = StringUtils3.toBytes(FileUtil.getFileName(result[0].path));
            setFileMessage.fileId = StringUtils3.toBytes(result[0].fileId);
            setFileMessage.md5 = StringUtils3.toBytes(result[0].md5);
            setFileMessage.size = FileUtil.getFileSize(result[0].path);
            IMsgItem msgItem = MessageManager.getInstance().buildTemp(20, setFileMessage);
            // A null item from buildTemp leaves the current attachment and the modified flag
            // unchanged.
            if (msgItem != null) {
              // A picked document always counts as a plain file, never the 221 variant.
              mIsQyDiskFile = false;
              mIsModifyAttach = true;
              setFileAttach(msgItem);

              setSendMsgDeleteHidden(false);
            }
          }
        });

        config.activityRef = new ActivityRef<>(EnterpriseGrpWelcomeMessageDetailActivity.this);
        config.sizeLimit = getSendFileSizeLimit();
        config.sizeWording = getFileSizeLimitHint();
        config.onSizeExceeded = new Runnable() {
          @Override
          public void run() {
            SS.reportCount(SS.EmCountReportItem.DOCUMENT_SIZE_ABOVE_25M, 1);
          }
        };
        config.show();
      }
    });

    if (menuAdapter.getItemCount() <= 1) {
      menuAdapter.showSingleItem();
    } else {
      String title = WwUtil.getString(StringRes8.choose_file);
      menuAdapter.show(this, DialogListMenuAdapter.ShowType.TITLE_ACTION_SHEET, title);
    }
  }

  public final String getFileSizeLimitText() {
    // Converts bytes to whole MiB by integer division: 209715200 gives 200, and a limit of 150.5
    // MiB shows 150.
    long limit = getSendFileSizeLimit() / 1048576L;
    return WwUtil.getFormattedString(StringRes8.video_size_limit_format, limit);
  }

  public final String getImageSizeLimitText() {
    // Same conversion for the image cap, which shows 10.
    long limit = getImageSizeLimit() / 1048576L;
    return WwUtil.getFormattedString(StringRes8.image_size_limit_format, limit);
  }

  public final String getFileSizeLimitHint() {
    // Same MiB value as getFileSizeLimitText, formatted with the document wording.
    long limit = getSendFileSizeLimit() / 1048576L;
    return WwUtil.getFormattedString(StringRes8.file_size_limit_format, limit);
  }

  /**
   * 设置附件为图片类型
   *
   * @param itemData
   */
  public final void setImageAttach(DetailItemTypes.ImageItemData itemData) {
    // Sets the field and the type without clearing the other attachment fields; only mAttachType
    // decides which one is sent or previewed.
    mImageItemData = itemData;
    ConfigUtil.setImageAttachment(mSendMsgView, itemData);
    mAttachType = 2;
    updateConfirmBtnStatus();
  }

  /**
   * 设置视频类型的 附件
   *
   * @param itemData
   */
  public final void setVideoAttach(DetailItemTypes.VideoItemData itemData) {
    mVideoItemData = itemData;
    ConfigUtil.setVideoAttachment(mSendMsgView, itemData);
    mAttachType = 6;
    updateConfirmBtnStatus();
  }

  //选择网页类型的 附件
  public final void setWebAttach(WebItemData itemData, boolean showconfirm) {
    // The boolean argument is not read; the type, the field and the view are updated the same way
    // either way.
    mAttachType = 3;
    mWebDataItem = itemData;
    ConfigUtil.setWebAttachment(mSendMsgView, itemData);
    updateConfirmBtnStatus();
  }

  //选择文件类型的 附件
  public final void setFileAttach(IMsgItem itemData) {
    mFileMessageItem = itemData;
    mAttachType = 7;
    ConfigUtil.setFileAttachment(mSendMsgView, itemData);
    updateConfirmBtnStatus();
  }

  //选择小程序 类型的 附件
  public final void setAppAttach(CustomerServiceCreateGroupSendMsgActivity_AppDataItem itemData, String appid) {
    // The appid argument is not stored; only the item and the type are kept.
    mAttachType = 4;
    mAppDataItem = itemData;
    ConfigUtil.setAppAttachment(mSendMsgView, itemData);
    updateConfirmBtnStatus();
  }

  /**
   * 重置附件状态,并允许选择附件
   */
  public final void resetAttachState() {
    // Restores the empty attachment placeholder: a 60dp row, a wrap-content icon, no subtitle and
    // no play button. It clears every attachment field and the drive flag, sets mAttachType to 1
    // and re-evaluates the button.
    mSendMsgView.setAttactTitleText(WwUtil.getString(StringRes8.me_send_attach_tip), WwUtil.getColor(this, ColorRes7.color_m_t_c));
    mSendMsgView.getAttachIcon().setImageDrawable(WwUtil.getTintedDrawable(DrawableRes7.ww_default_icon_image_disable_n_24dp, WwUtil.getColor(ColorRes9.t_c3)));
    ((ViewGroup.LayoutParams) mSendMsgView.getAttachLayout().getLayoutParams()).height = WwUtil.dpToPx(60);
    mSendMsgView.getAttachLayout().setBackgroundResource(ColorRes9.bgc22);

    ((ViewGroup.LayoutParams) mSendMsgView.getAttachIcon().getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
    ((ViewGroup.LayoutParams) mSendMsgView.getAttachIcon().getLayoutParams()).width = ViewGroup.LayoutParams.WRAP_CONTENT;
    mSendMsgView.getAttachIcon().setRoundedCornerMode(true, WwUtil.dpToPx(2));
    mSendMsgView.getAttachIcon().setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    mSendMsgView.setAttactSubTitleText("");
    mSendMsgView.setPlayBtnHidden(true);
    mAttachType = 1;
    mWebDataItem = null;
    mAppDataItem = null;
    mFileMessageItem = null;
    mImageItemData = null;
    mVideoItemData = null;
    mIsQyDiskFile = false;
    updateConfirmBtnStatus();

    mSendMsgView.setBackgroundResource(DrawableRes7.bg_settings_t_m_with_divider_line);
  }

  public final void hideApplyCountTip() {
    mGrpApplyCountTip.setVisibility(View.GONE);
  }

  public final void hideNotifyContainer() {
    if (mNotifyContainer == null) {
      return;
    }

    mNotifyContainer.setVisibility(View.GONE);
  }

  /**
   * 更新新建按钮
   */
  public void updateConfirmBtnStatus() {
    // Create mode enables the right button once there is non-blank text or an attachment. Edit
    // mode also needs a change, either a touched attachment or text that differs from the loaded
    // text. Read mode on an editable page keeps the button enabled so it can act as the edit
    // button. Example: editing with unchanged text and nothing touched leaves it disabled.
    boolean isContentEmpty = !hasContentText();
    boolean isAttachEmpty = mAttachType == 1;

    boolean isBtnCanUsed;

    //不可编辑状态无需考虑内容是否为空.
    boolean noContentEditable = !mIsEdit && canEditWelcomeMsg();

    //"新建"模式
    if (mParam.isCreateWelMsg) {
      // Here isBtnCanUsed is true when there is nothing to send, so the enabled flag is its
      // negation.
      isBtnCanUsed = isContentEmpty && isAttachEmpty;

      mTopBarView.setButtonEnabled(16, !isBtnCanUsed);
      return;
    }

    //"编辑"模式
    boolean isContentModified = isContentModified();
    mTopBarView.setButtonEnabled(16, (!isContentEmpty || !isAttachEmpty) && (mIsModifyAttach || isContentModified) || noContentEditable);
  }

  public final boolean hasContentText() {
    // Whitespace-only text counts as empty.
    return !StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString());
  }

  /**
   * Unnamed groups get a placeholder name. When listsize is above 1 the name and the count go into
   * a format string. Example: a first group named A with 3 selected fills the format with A and 3.
   */
  public final String getGroupNameLabel(ConversationItem2 item, int listsize) {
    String showname = "";
    if (item != null) {
      if (item.isUnnamedGroup()) {
        showname = WwUtil.getString(StringRes8.unnamed_conversation);
      } else {
        showname = item.getName();
      }
      if (listsize > 1) {
        showname = BaseStringUtil.getString(StringRes8.create_grp_welcome_grp_name, showname, Integer.valueOf(listsize));
      }
    }
    return showname;
  }

  /**
   * The group row appears only for sources 3 and 5, and only when viewing an existing message in
   * read mode.
   */
  public final boolean isSelectGroupVisible() {
    return (mParam.isFromWelmsgSet == 3 ||
        mParam.isFromWelmsgSet == 5)
        && !mParam.isCreateWelMsg && !mIsEdit;
  }

  public final void updateSelectGroupView() {
    if (mSelectGrpContainer == null) {
      return;
    }

    mSelectGrpContainer.setVisibility(View.GONE);

    // Source 5 with no known groups (grpCount 0 or below and an empty selection) shows a
    // standalone select button instead of the row; every other case shows the row with a tip and
    // the current selection.
    if (isSelectGroupVisible()) {

      //个人设置页面并且空群，则新引导页，其它走原先的部分

      if (mParam.isFromWelmsgSet == 5 && mParam.grpCount <= 0 && WwUtil.isEmptyList(mConversationItemList)) {
        //直接显示
        mSelectGrpBtn.setVisibility(View.VISIBLE);
        mSelectGrpContainer.setVisibility(View.GONE);
        mSelectGrpBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SS.eventReporter.logEvent("group_wlcm_msg_card_set");
            openGroupSelectOrEditPage(getSelectedRemoteIdList());
          }
        });

      } else {
        //显示左侧提示语 右侧 内容
        mSelectGrpBtn.setVisibility(View.GONE);
        mSelectGrpContainer.setVisibility(View.VISIBLE);

        if (ConfigUtil.isOverseasCorp()) {
          mSelectGrpTips.setText(WwUtil.getString(StringRes8.yida_select_grp_welcome_msg_tip));
        } else {
          mSelectGrpTips.setText(BaseStringUtil.getString(StringRes8.exmail_select_grp_welcome_msg_tip));
        }

        ViewUtil.setMarginLeft(mSelectGrpItem.getLeftText(), WwUtil.dpToPx(16));
        ViewUtil.setMarginRight(mSelectGrpItem.getLeftText(), WwUtil.dpToPx(32));
        mSelectGrpItem.getLeftText().setMaxLines(1);
        mSelectGrpItem.getLeftText().setEllipsize(TextUtils.TruncateAt.MIDDLE);

        mSelectGrpItem.setLeftText(getSelectGroupText());

        // The label color shows whether any group is selected.
        if (mConversationItemList.size() > 0) {
          mSelectGrpItem.getLeftText().setTextColor(WwUtil.getColor(ColorRes9.t_c2));
        } else {
          mSelectGrpItem.getLeftText().setTextColor(WwUtil.getColor(ColorRes9.mt_c4));
        }

        mSelectGrpItem.setListener(new CustomerServiceSelectCustomerView.SelectCustomerListener() {
          @Override
          public void onRightTextClick() {
            openGroupSelectOrEditPage(getSelectedRemoteIdList());
          }

          @Override
          public void onRightWrapClick() {
            openGroupSelectOrEditPage(getSelectedRemoteIdList());
          }
        });

        mSelectGrpItem.setArrowVisible(true);
      }
    }
  }

  /**
   * Request codes for the group selector (create path) and the group edit page; onActivityResult
   * tells the two results apart by them.
   */
  private final static int SELECT_GROUP_FROM_CREATE_ACTIVITY = 7;
  private final static int SELECT_GROUP_FROM_EDIT_FRAGMENT = 8;

  public final void openWelmsgSetPage() {
    EnterpriseGrpWelcomeMessageSetActivity.Param param = new EnterpriseGrpWelcomeMessageSetActivity.Param(false, 2);
    // Opens the settings page with mode 2 when
    // EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() is true, and with mode 1 otherwise.
    if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
      EnterpriseGrpWelcomeMessageSetActivity.Param param2 = new EnterpriseGrpWelcomeMessageSetActivity.Param(false, 2);
      EnterpriseGrpWelcomeMessageSetActivity.startActivity(this, param2);
    } else {
      EnterpriseGrpWelcomeMessageSetActivity.Param param2 = new EnterpriseGrpWelcomeMessageSetActivity.Param(false, 1);
      EnterpriseGrpWelcomeMessageSetActivity.startActivity(this, param2);
    }
  }

  public final void openGroupSelectOrEditPage(ArrayList<Long> selectGrpRemoteIds) {
    // With no selection this opens the selector under request code 7, limited to SelectGrpLimit
    // groups (100). With a selection it opens the edit page under code 8, passing the ids and the
    // stored message.
    if (WwUtil.isEmptyList(selectGrpRemoteIds)) {
      boolean hasLimit = false;
      int titleResId = ConfigUtil.isOverseasCorp() ? StringRes8.create_grp_welcome_grp_select_info_exmail : StringRes8.create_grp_welcome_grp_select_info;
      int sendResId = ConfigUtil.isOverseasCorp() ? StringRes8.it_engineers : StringRes8.send;
      int emptyInfo = ConfigUtil.isOverseasCorp() ? StringRes8.exmail_select_grp_empty : StringRes8.create_grp_welcome_empty_grp_select_info;
      GroupManagementMySendableConvListSelectFragment.Companion.startForResultWithLimits(this, SELECT_GROUP_FROM_CREATE_ACTIVITY,
          selectGrpRemoteIds, hasLimit, BaseStringUtil.getString(emptyInfo),
          0, "", BaseStringUtil.getString(titleResId),
          BaseStringUtil.getString(titleResId), new ArrayList<>(),
          4, null, SelectGrpLimit, WwUtil.getFormattedString(StringRes8.group_biz_select_limited, String.valueOf(SelectGrpLimit)),
          BaseStringUtil.getString(sendResId), Boolean.TRUE);
    } else {
      EnterpriseGrpWelcomeMessageGroupEditFragment.launch(this, SELECT_GROUP_FROM_EDIT_FRAGMENT, WwUtil.toLongArray(selectGrpRemoteIds), mParam.groupWelcomeMsgData);
    }
  }

  public final void handleSelectGroupsResult(Intent data) {
    // The selection is replaced entirely by the ids under key_select_ids_done; the group row, the
    // top bar and the button are refreshed afterwards.
    List<Long> deleteList = WwUtil.toLongList(data.getLongArrayExtra("key_select_ids_done"));

    mConversationItemList.clear();
    for (Long id : deleteList) {
      mConversationItemList.add(ConversationManager2.getInstance().getConversationItemByRemoteId(id.longValue()));
    }
    updateSelectGroupView();
    initTopBar();
    updateConfirmBtnStatus();

    switch (mParam.isFromWelmsgSet) {
      case 1:
      case 2:
      case 3: {
        SS.eventReporter.logEventWithValue("group_wlcm_msg_per_info_applied", deleteList.size());
        break;
      }

      case 5: {
        SS.eventReporter.logEventWithValue("group_wlcm_msg_card_set_save", deleteList.size());
        break;
      }
    }
  }

  /**
   * 更新申请群的个数
   *
   * @param newApplyGrpCount
   */
  public final void updateApplyCountTip(int newApplyGrpCount) {
    // The tip is hidden first and shown only for source 4 with a positive count.
    mGrpApplyCountTip.setVisibility(View.GONE);

    if (mParam.isFromWelmsgSet == 4) {
      if (newApplyGrpCount > 0) {
        mGrpApplyCountTip.setVisibility(View.VISIBLE);
        int resid = ConfigUtil.isOverseasCorp() ? StringRes8.grp_apply_count_tip_exmail : StringRes8.grp_apply_count_tip;
        mGrpApplyCountTip.setText(BaseStringUtil.getString(resid, String.valueOf(newApplyGrpCount)));
      }
    }
  }

  public final void updateTopTips() {
    mTopTipsTv.setVisibility(View.GONE);
    if (hasTopTips(mParam.groupWelcomeMsgData)) {
      mTopTipsTv.setVisibility(View.VISIBLE);
      int resid = StringRes8.contact_detail_top_tip;
      if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
        resid = StringRes8.contact_detail_top_tip_gov;
      }

      mTopTipsTv.setText(WwUtil.getString(resid));
    }
  }

  /**
   * Long click stays disabled in both states; disabling also hides the divider.
   */
  public void setContentEditFocusable(boolean enabledFocus) {
    if (enabledFocus) {
      mSendMsgView.setDividerVisible(true);
      mSendMsgView.getContentEdit().setClickable(true);
      mSendMsgView.getContentEdit().setFocusable(true);
      mSendMsgView.getContentEdit().setFocusableInTouchMode(true);
      mSendMsgView.getContentEdit().setLongClickable(false);
    } else {
      mSendMsgView.setDividerVisible(false);
      mSendMsgView.getContentEdit().setClickable(false);
      mSendMsgView.getContentEdit().setFocusable(false);
      mSendMsgView.getContentEdit().setFocusableInTouchMode(false);
      mSendMsgView.getContentEdit().setLongClickable(false);
    }
  }

  public void updateDeleteVisibility() {
    // Delete shows only for an existing message on an editable page, not for source 4, and only
    // while editing.
    mDeleteViewGroup.setVisibility(!mParam.isCreateWelMsg &&
        //是否可编辑态
        canEditWelcomeMsg() &&
        //不是个人，详情页 则显示删除
        mParam.isFromWelmsgSet != 4 && mIsEdit ?
        View.VISIBLE : View.GONE);
  }

  /**
   * 返回当前页面是否可编辑
   *
   * @return
   */
  public final boolean canEditWelcomeMsg() {

    // Create mode and corporate sources are always editable. Otherwise only the author, whose
    // operator equals the current vid, may edit, and never for personal types 0 and 1.
    if (mParam.isCreateWelMsg) {
      return true;
    }

    //企业配置页可编辑
    if (mParam.isFromWelmsgSet == 1 ||
        mParam.isFromWelmsgSet == 2) {
      return true;
    }

    //非编辑态， 欢迎语创建者才能编辑
    if (mParam.groupWelcomeMsgData != null && mParam.groupWelcomeMsgData.operator == FeatureSwitch.getCurrentVid() &&
        !isPersonalWelmsgType(mParam.groupWelcomeMsgData)) {
      return true;
    }

    return false;
  }

  /**
   * 是否为个人设置的Type
   *
   * @param welMsgDataInfo
   * @return
   */
  public final boolean isPersonalWelmsgType(WwCustomer.WelcomMsgDataInfo welMsgDataInfo) {
    // Requires non-null info; types 0 and 1 count as personal.
    return welMsgDataInfo.type == 0 ||
        welMsgDataInfo.type == 1;
  }

  public final void populateAttachItems() {
    // Applies each stored item by type, testing in order: 13 web link, the image group, the video
    // group, 78 mini program, rich text into the editor, the file group, then 221 drive file.
    // Because the group tests come first, they take precedence over the rich-text test. When
    // several attachments are stored, each calls its set method and the last one decides
    // mAttachType.
    for (WwCustomer.WelcomeMsgDataV2 items : mParam.groupWelcomeMsgData.data.items) {
      if (items != null) {

        IMsgItem msgItem = MessageManager.getInstance().buildTemp(items.contentType, items.content);

        if (items.contentType == 13) {
          //web data atach
          LinkMessageProto.LinkMessage linkMessage = msgItem.getLinkMessage();

          String title = StringUtil.sanitize(linkMessage.title).trim();
          String desc = StringUtil.sanitize(linkMessage.description).trim();
          String imgUrl = StringUtil.sanitize(linkMessage.imageUrl).trim();
          // Title, description and image url are trimmed; the link url is only sanitized.
          String linkUrl = StringUtil.sanitize(linkMessage.linkUrl);
          WebItemData webItemData;
          webItemData = new WebItemData(title, desc, imgUrl, linkUrl);
          setWebAttach(webItemData, false);
          updateAttachLayoutStyle();
        } else if (ScrollSpeedGroups.Companion.isGroupTwo(items.contentType)) {
          //设置图片
          DetailItemTypes.ImageItemData imageItemData = ConfigUtil.parseImageItemData(items);
          setImageAttach(imageItemData);
        } else if (ScrollSpeedGroups.Companion.isGroupThree(items.contentType)) {
          //设置视频
          DetailItemTypes.VideoItemData videoItemData = ConfigUtil.parseVideoItemData(items);
          setVideoAttach(videoItemData);
        } else if (items.contentType == 78) {
          //微信转发的小程序的msgitem
          LinkMessageProto.LinkMessage linkMessage = SafeCastKt.castSafely(msgItem.getMessageEntity(), LinkMessageProto.LinkMessage.class);
          if (linkMessage == null) {
            // A type-78 item whose entity is not a LinkMessage returns from the method, so any
            // later items are not applied.
            return;
          }

          if (MessageManager.getInstance().isWeiXinAppMsg(linkMessage)) {
            WeAppMessageProto.WeAppMessage weAppMessage = MessageManager.getInstance().getWeAppMessage(linkMessage);
            if (weAppMessage != null) {
              CustomerServiceCreateGroupSendMsgActivity_AppDataItem appDataItem = new CustomerServiceCreateGroupSendMsgActivity_AppDataItem();
              appDataItem.title = weAppMessage.title;
              appDataItem.desc = weAppMessage.appName;
              appDataItem.imageUrl = weAppMessage.weappIconUrl;
              appDataItem.linkMessage = linkMessage;
              setAppAttach(appDataItem, weAppMessage.appid);
              updateAttachLayoutStyle();
            }
          }
        } else if (MessageManager.getInstance().isInstanceOfRichTxtMessageItem(msgItem)) {
          SpannableStringBuilder contentSpan = ConfigUtil.buildRichTextSpan(msgItem, mSendMsgView.getContentEdit().getPaint(), mIsEdit);
          // The loaded text is kept here so isContentModified can detect edits against it.
          mOriginalContent = contentSpan.toString();
          mSendMsgView.getContentEdit().setText(contentSpan);
        } else if (ScrollSpeedGroups.Companion.isGroupOne(items.contentType)) {
          setFileAttach(msgItem);
        } else if (items.contentType == 221) {
          mIsQyDiskFile = true;
          setFileAttach(msgItem);
        }
      }
    }
  }

  /**
   * 填充发送View
   */
  public void populateSendView() {

    // Returns early when there is no message, no data or an empty items array.
    if (mParam.groupWelcomeMsgData == null || mParam.groupWelcomeMsgData.data == null ||
        mParam.groupWelcomeMsgData.data.items.length == 0) {
      return;
    }

    //单个item 只有文本和图片（null）
    if (mParam.groupWelcomeMsgData.data.items.length <= 1 && (!canEditWelcomeMsg() || !mIsEdit)) {
      // A read-only single item shows only the editor when it is text, and otherwise only the
      // attachment area without a divider.
      WwCustomer.WelcomeMsgDataV2 item = mParam.groupWelcomeMsgData.data.items[0];
      IMsgItem msgItem = MessageManager.getInstance().buildTemp(item.contentType, item.content);
      if (MessageManager.getInstance().isInstanceOfRichTxtMessageItem(msgItem)) {
        //文本
        mSendMsgView.setSingleAttachVisible(false);
        mSendMsgView.getEditContentWrap().setVisibility(View.VISIBLE);
      } else {
        //非文本 单个附件
        mSendMsgView.getEditContentWrap().setVisibility(View.GONE);
        mSendMsgView.setDividerVisible(false);
        mSendMsgView.setSingleAttachVisible(true);
      }
    } else {
      // An editable single item, or two or more items, shows both the editor and the attachment
      // area.
      mSendMsgView.setSingleAttachVisible(true);
      mSendMsgView.getEditContentWrap().setVisibility(View.VISIBLE);
    }

    //如果有两个item
    if (mParam.groupWelcomeMsgData.data.items.length > 1 && mParam.groupWelcomeMsgData.data.items[1] != null) {
      mSendMsgView.getEditContentWrap().setVisibility(View.VISIBLE);
      mSendMsgView.setSingleAttachVisible(true);
    }

    //填充附件
    populateAttachItems();
  }

  /**
   * 构件欢迎语attach的监听
   */
  public final void setupSendViewListeners() {

    // The delete button shows only when editing an editable message that already has an attachment
    // stored.
    setSendMsgDeleteHidden(!mIsEdit || !canEditWelcomeMsg() || !hasAttachmentItems(mParam.groupWelcomeMsgData));

    setContentEditEnabled(canEditWelcomeMsg());
    //可编辑态 && 编辑态 的点击拦截
    mSendMsgView.setClickInterceptInjector(new ClickInterceptor() {
      @Override
      public boolean intercept(MotionEvent event) {
        //非配置页 ,则不可编辑
        if (!canEditWelcomeMsg() && mParam.isFromWelmsgSet != 5) {
          // Touches are swallowed on pages that are not editable, except on source 5.
          return true;
        }
        return false;
      }
    });

    //由企业变为个人设置
    mSendMsgView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {

        if (mCorpSetWelmsgFloatView == null) {
          // A long press offers to create a personal welcome message. Type 2 is written into the
          // same info object mParam holds, so mParam's type changes too; a create-mode Param is
          // then launched and this screen closes.
          mCorpSetWelmsgFloatView = new CommonFloatMenuHelper(((ViewGroup) getWindow().getDecorView()),
              0, 0, true);
        }

        mCorpSetWelmsgFloatView.showTextMenu(mSendMsgView, WwUtil.getString(StringRes8.set_per_welcome_msg));
        mCorpSetWelmsgFloatView.setSelectListener(new RecordPredicate() {
          @Override
          public boolean accept(int i, @Nullable PlaceholderBase items) {
            Param param = new Param();
            param.groupWelcomeMsgData = mParam.groupWelcomeMsgData;
            param.groupWelcomeMsgData.type = 2;//个人欢迎语
            param.isCreateWelMsg = true;
            param.isFromWelmsgSet = mParam.isFromWelmsgSet;

            launch(EnterpriseGrpWelcomeMessageDetailActivity.this, param);
            EnterpriseGrpWelcomeMessageDetailActivity.this.finish();
            return true;
          }
        });

        mCorpSetWelmsgFloatView.setBackgroundClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
        });
        return true;
      }
    });
  }

  public void setSendViewFocusChangeListener(View.OnFocusChangeListener listener) {
    mSendViewFocusChanageListener = listener;
  }

  /**
   * Text size is fixed at 17, and the 190dp max height applies only on editable pages. Read mode
   * allows a one-line minimum, and create mode reserves four lines.
   */
  public void setContentEditEnabled(boolean enabele) {
    mSendMsgView.getContentEdit().setEnabled(enabele);
    mSendMsgView.getContentEdit().setTextSize(17);

    if (isSendViewEditable()) {
      mSendMsgView.getContentEdit().setMaxHeight(WwUtil.dpToPx(190));
    }

    if (!mIsEdit) {
      mSendMsgView.getContentEdit().setMinLines(1);
    } else {
      if (mParam.isCreateWelMsg) {
        mSendMsgView.getContentEdit().setMinLines(4);
      }
    }
  }

  public void setAttachVisible(boolean visible) {
    ViewUtil.setVisibleOrGone(mSendMsgView.getAttachLayout(), visible);
  }

  public void setSendMsgDeleteHidden(boolean hide) {
    mSendMsgView.setDeleteBtnHidden(hide);
  }

  /**
   * Edit mode, or no stored attachment, uses the grey 60dp button style with no icon margins. Read
   * mode with an attachment uses the content card with 12dp left and 10dp vertical icon margins.
   * Only web link and mini program loads call this.
   */
  public final void updateAttachLayoutStyle() {
    //没附件||编辑态
    if (mIsEdit || !hasAttachmentItems(mParam.groupWelcomeMsgData)) {
      mSendMsgView.getAttachLayout().setBackgroundResource(DrawableRes7.web_grey_default_btn);
      ViewUtil.setLayoutHeight(mSendMsgView.getAttachLayout(), WwUtil.dpToPx(60));
      ViewUtil.setMarginLeft(mSendMsgView.getAttachIcon(), 0);
      ViewUtil.setLayoutHeight(mSendMsgView.getAttachIcon(), WwUtil.dpToPx(40));
      ViewUtil.setMarginTop(mSendMsgView.getAttachIcon(), 0);
      ViewUtil.setMarginBottom(mSendMsgView.getAttachIcon(), 0);
      ViewUtil.setMarginBottom(mSendMsgView.getAttachLayout(), 0);
      ViewUtil.setMarginTop(mSendMsgView.getAttachLayout(), 0);
    } else {
      mSendMsgView.getAttachLayout().setBackgroundResource(DrawableRes7.create_send_welcome_msg_content_bg);
      ViewUtil.setLayoutHeight(mSendMsgView.getAttachLayout(), WwUtil.dpToPx(60));
      ViewUtil.setMarginLeft(mSendMsgView.getAttachIcon(), WwUtil.dpToPx(12));
      ViewUtil.setMarginTop(mSendMsgView.getAttachIcon(), WwUtil.dpToPx(10));
      ViewUtil.setMarginBottom(mSendMsgView.getAttachIcon(), WwUtil.dpToPx(10));
    }
  }

  @Override
  public void finish() {
    // Hides the keyboard before every finish, including those triggered from request callbacks.
    WwUtil.hideKeyboard(mSendMsgView.getContentEdit());
    super.finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger3.logResult(TAG, requestCode, resultCode);

    // Any result, even a cancelled one, marks the attachment as modified.
    mIsModifyAttach = true;

    switch (requestCode) {

      case SELECT_GROUP_FROM_EDIT_FRAGMENT: {
        // -1 is Activity.RESULT_OK; other result codes leave the selection untouched.
        if (resultCode == -1) {
          handleSelectGroupsResult(data);
        }
        break;
      }

      case SELECT_GROUP_FROM_CREATE_ACTIVITY: {
        if (resultCode == -1) {
          // Create path: after groups are selected the message is submitted at once. A null intent
          // returns without changing the selection or submitting.
          if (data == null) {
            return;
          }

          handleSelectGroupsResult(data);
          submitWelcomeMsg();
        }
        break;
      }
    }
  }

  /**
   * 获取选中的群
   *
   * @return
   */
  public final long[] getConversationRemoteIds() {
    // Removes duplicate remote ids through a HashSet, so the order of the selection is not kept;
    // an empty selection gives an empty array.
    HashSet<Long> convSet = new HashSet<>();
    //选中的群列表
    if (mConversationItemList != null && mConversationItemList.size() > 0) {
      for (ConversationItem2 item : mConversationItemList) {
        convSet.add(item.getRemoteId());
      }
    }

    return WwUtil.toLongArray(convSet);
  }

  public final ArrayList<Long> getSelectedRemoteIdList() {
    // Same de-duplication as getConversationRemoteIds, but returned as an ArrayList for the group
    // pages.
    ArrayList<Long> ids = new ArrayList<>();

    HashSet<Long> convSet = new HashSet<>();
    for (ConversationItem2 item : mConversationItemList) {
      convSet.add(item.getRemoteId());
    }

    for (long id : convSet) {
      ids.add(id);
    }

    return ids;
  }

  /**
   * Receives the assembled message list, at most once per buildAndDeliverWelcomeMsg call and not
   * at all when the mini program fetch fails.
   */
  public interface WelcomeMsgListCallback {
    void onListReady(WwCustomer.WelcomeMsgDataV2List wcMessage);
  }

  /**
   * Launch arguments. isFromWelmsgSet is the entry source code: 1 and 2 are corporate, and 3 and 5
   * get group selection. grpCount feeds the source-5 empty check, and scene 1 closes the screen
   * after a successful create.
   */
  public static class Param implements Parcelable {
    public WwCustomer.WelcomMsgDataInfo groupWelcomeMsgData; //欢迎语数据内容
    public boolean isCreateWelMsg = false; //是否是创建模式
    public int isFromWelmsgSet = 0;       //进入来源
    public boolean isFromSummaryPage = false;    //是否从SummaryPage 进入
    public int grpCount = 0;
    public int scene = 0;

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

    public Param() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The field order here must match the Param(Parcel) constructor exactly; booleans are
      // written as single bytes.
      ParcelHelper.writeParcelable(dest, groupWelcomeMsgData);
      dest.writeByte(this.isCreateWelMsg ? (byte) 1 : (byte) 0);
      dest.writeInt(this.isFromWelmsgSet);
      dest.writeByte(this.isFromSummaryPage ? (byte) 1 : (byte) 0);
      dest.writeInt(this.grpCount);
      dest.writeInt(this.scene);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, with any non-zero byte meaning
     * true.
     */
    public Param(Parcel in) {
      this.groupWelcomeMsgData = ParcelHelper.readParcelable(in, WwCustomer.WelcomMsgDataInfo.class);
      this.isCreateWelMsg = in.readByte() != 0;
      this.isFromWelmsgSet = in.readInt();
      this.isFromSummaryPage = in.readByte() != 0;
      this.grpCount = in.readInt();
      this.scene = in.readInt();
    }
  }

  /**
   * Holds a web link attachment: title, description, image url and link url, in constructor order.
   */
  public static class WebItemData {
    public String title;
    public String desc;
    public String imageUrl;
    public String linkUrl;

    public WebItemData(String t, String d, String i, String l) {
      title = t;
      desc = d;
      imageUrl = i;
      linkUrl = l;
    }
  }

  /**
   * Same result as canEditWelcomeMsg; setContentEditEnabled uses it to apply the 190dp max height.
   */
  public boolean isSendViewEditable() {
    return canEditWelcomeMsg();
  }
}
