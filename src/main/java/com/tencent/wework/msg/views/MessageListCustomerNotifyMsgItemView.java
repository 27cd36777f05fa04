/*
 * Renders a customer-service notification card in a conversation message list and turns a tap on
 * it into one of many screens or web pages. bindData caches the bound
 * CustomerSettingNotifyMessageItem and fills the CustomerServiceNotifyMsgView content. It also
 * starts an asynchronous lookup of a corp app detail, which later tap handlers pass to the
 * customer-service main page. onItemClick reports statistics, checks that customer service is
 * enabled, prefers the message's H5 link, and otherwise dispatches on the message type to the
 * helper methods. Those helpers read the shared messageItem and corpAppDetail fields, so bindData
 * must have run with a matching item before a tap is handled.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.CustomerSettingNotifyMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import unnamed.ActivityIntentFactory;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.ConfigManager2;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.CorpAppDetailListCallback;
import unnamed.CustomerServiceProvider;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.OpenApiManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.WeworkMember;

public class MessageListCustomerNotifyMsgItemView extends MessageListBaseItemView {

  /**
   * Set by bindData only when the bound item is a CustomerSettingNotifyMessageItem. Every click
   * path casts its message entity to CustomerSettingNotifyMsg, so this must hold a real item
   * before a tap.
   */
  public CustomerSettingNotifyMessageItem messageItem = null;
  /**
   * Filled asynchronously by the app-list callback in bindData. It stays null until that callback
   * finds a matching app, and is passed as-is to startMainPageOrWelcomePage.
   */
  public WwOpenapi.WSNewCorpAppDetail corpAppDetail = null;
  
  public MessageListCustomerNotifyMsgItemView(Context context, AttributeSet atts) {
    super(context, atts);
  }

  public MessageListCustomerNotifyMsgItemView(Context context) {
    super(context);
  }

  @Override
  public int getContentLayoutId() {
    return ResourceIds6.message_list_item_customer_notify_view_message_view;
  }

  @Override
  public int getLayoutId() {
    return MessageListBaseItemView.ResourceIds.NOTIFY_CARD;
  }

  @Override
  public void onItemClick() {
    super.onItemClick();
    // The click is reported against the entity's stateKey only when the message carries a
    // non-empty item name and a non-zero key; this report happens before the enabled check, so
    // even blocked taps are counted.
    if (((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).itemName.length > 0 && ((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).stateKey != 0) {
      SS.reportItem(
              ((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).stateKey,
              StringUtil3.bytesToString(((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).itemName), 1);
    }
    // When customer service is disabled, only a toast is shown and no navigation happens, even if
    // the message carries an H5 link.
    if (!CustomerServiceToolService.getService().IsCustomerServiceEnabled()) {
      ToastUtil2.showResource(ResourceIds11.conv_activity_cannot_create_conv_by_user_id_customer_service_disabled_by_admin);
      return;
    }
    // Runs on every tap that passes the enabled check, before either the link or the type
    // dispatch.
    CustomerServiceProvider.getCustomerService().sync();
    // 指定跳转
    if (null != messageItem && null != messageItem.getH5LinkUrl() && !messageItem.getH5LinkUrl().isEmpty()) {
      JsWebLauncher.launch(getActivity(), "", messageItem.getH5LinkUrl());
      return;
    }
    // Types 0 and 1 do nothing on tap. Any type without a case, such as 17 or 18, reaches the
    // default branch and shows the unhandled-type toast.
    switch (messageItem.getType()) {
      case 0:
      case 1:
        break;
      // Type 3 reports its own counter and then falls through into case 2, so both types open the
      // main or welcome page with corpAppDetail.
      case 3:
        SS.reportCount(SS.EmCountReportItem.INFORM_BECOME_SERVICE_APP, 1);
      case 2:
        CustomerServiceProvider.getCustomerService().startMainPageOrWelcomePage(getContext(), corpAppDetail);
        break;
      case 4:
        SS.reportCount(SS.EmCountReportItem.INFORM_DIMISSION_APP, 1);
        // checkCustomerServiceAvailable returns true when it has already launched another page; in
        // that case the distributable customer list is not opened as well.
        if (checkCustomerServiceAvailable()) {
          break;
        }
        // 进入通过自己管理客户
        Intent intent = new Intent(getContext(), CustomerServiceProvider.getCustomerService().getEnterpriseDistributableCustomerListActivityClass());
        WwUtil.startActivity(getContext(), intent);
        break;
      case 5:
        // Only enterprise admins reach the service group manage screen; everyone else gets the
        // cannot-handle toast instead.
        if(MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()){
          Intent intent1 = CustomerServiceProvider.getCustomerService().obtainIntent_EnterpriseCustomerServerGroupManageActivity(getContext(), CustomerServiceProvider.getCustomerService().getEnterpriseCustomerServerGroupManageActivityClass(), null, null, null);
          WwUtil.startActivity(getActivity(), intent1);
          break;
        }
        // 不是企业管理员，不能操作
        ToastUtil2.showResource(ResourceIds11.conv_activity_customer_service_go_to_app_scope_rule_cannot_handler);
        break;
      case 6:
        // 微信号扩张
        if (checkCustomerServiceAvailable()) {
          break;
        }
        CustomerServiceProvider.getCustomerService().goToExpansion(getActivity(), 241);
        break;
      case 7:
        CustomerServiceProvider.getCustomerService().startMainPageOrWelcomePage(getContext(), corpAppDetail);
        break;
      case 8:
        openCustomerServiceEntry();
        break;
      case 9:
        openMomentsEntry();
        break;
      case 10:
        openCrmRoomConversation();
        break;
      case 11:
        // 已退群分配
        if(!checkCustomerServiceAvailable()){
          openRetiredGroupAssign();
        }
        break;
      case 12: {
        SS.reportItem(79503294, "group_customer_expansion_message_click", 1);
        // Order of checks matters: the apply H5 from config wins, then the config flag selects the
        // availability intro page, and only otherwise the room expansion page opens.
        if (CustomerServiceProvider.getCustomerService().isGroupManagementNeedShowTencentApplyH5()) {
          JsWebLauncher.launch(getActivity(), "", ConfigManager2.get().getConfigOption("tencent_apply_for_customer_room_h5"));
          break;
        }
        if (ConfigManager2.get().getConfigOptionBooleanValue("wework_customer_dau_control_logic")) {
          JsWebLauncher.launch(getContext(), "", "https://work.weixin.qq.com/webapp/customer/availableIntro?type=group");
          break;
        }
        JsWebLauncher.launch(getContext(), "", "https://work.weixin.qq.com/wework_admin/customer/expansion/room");
        break;
      }
      case 13:
        doNothing();
        break;
      case 14:
        openCustomerTransfer();
        break;
      case 15:
        openProductAlbum();
        break;
      case 16:
        openCorpAuth();
        break;
      case 20:
        // 独立部署退出
        handleIndependentQuit();
        break;
      case 21:
        // 排行榜通知设置
        openTopRankNotifySetting();
        break;
      case 22:
        // 群管理数据
        openGroupManagementStatistic();
        break;
      case 19:
        // 对接app schema跳转
        final Uri uri = Uri.parse(messageItem.getSchemeUrl());
        WwUtil.startActivity(getContext(), ActivityStackManager2.get().buildIntent_AppSchemeLaunchActivity(uri));
        break;
      default:
        ToastUtil2.showResource(ResourceIds11.customer_service_customer_notify_unhanded_tips);
        break;
    }
  }

  /**
   * Lets a permitted user handle a departed member's customers, choosing between the distribution
   * screen and a finished screen. Enterprise admins always pass; anyone else must both be a
   * customer server in a corp that allows external contacts and be a rule-group owner holding at
   * least one of the two checked group authorities. It first queries customer relations for the
   * departed user: a positive total, a non-zero code or a null response all go to distribution.
   * Only with zero customers does it query service rooms, and only a successful zero count opens
   * the finished screen.
   */
  public final void handleIndependentQuit() {
    // 允许外部联系人，并且自己也是客服
    boolean isCustomerServer = EnterpriseMgrProvider.get().isCorpAllowOutFriend() && CustomerServiceProvider.getCustomerService().isSelfCustomerServer();
    // 规则组群主，且具备其中一项群权限
    boolean isAuthorizedGroupOwner = CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner()
            && (CustomerServiceProvider.getCustomerService().checkOwnerAdminAuthorityInGroup(0x00000020)
              || CustomerServiceProvider.getCustomerService().checkOwnerAdminAuthorityInGroup(0x00000200));
    // 企业管理员，或同时满足以上两个条件，才可处理
    if (!EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() && (!isCustomerServer || !isAuthorizedGroupOwner)) {
      ToastUtil2.showResource(ResourceIds11.contacts_activity_no_operation_permissions);
      return;
    }
    // Reached only after the permission check passes, so the event counts permitted attempts.
    SS.eventReporter.report("independent_quit_corp_push2admin_distribution");


    // The loading dialog is closed either by runCustomerDistribution or by the finished-screen
    // branch, whichever the callbacks reach.
    BaseDialogUtil.showLoading(getContext(), "", 1000L);
    CustomerCgi.GetCustmerRelationInfoReq req = new CustomerCgi.GetCustmerRelationInfoReq();
    req.custmerRelationType = 2;
    req.groupId = getAdminGroupId(); // 企业管理员用企业的组，其他人用默认运管组
    WwCustomer.KFMemInfo memInfo = new WwCustomer.KFMemInfo();
    // Limits the query range to the single departed user taken from the message entity.
    memInfo.vids = new long[]{((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).dismissUser};
    req.range = memInfo;
    // Only a total or count is inspected below, so the batch size does not change which screen
    // opens.
    req.batchlimit = 50;

    CustomerServiceToolService.getService().GetCustmerRelationInfo(req, new CustomerServiceToolService.GetCustmerRelationInfoCallback() {
      @Override
      public void onResult(int i, String s, CustomerCgi.GetCustmerRelationInfoRsp rsp) {
        if (i == 0 && rsp != null) {
          // Any customer relation at all means there is something to distribute, so the room query
          // is skipped.
          if (rsp.total > 0) {
            runCustomerDistribution();
          } else {
            // No customer relations: checks whether the departed user still owns service rooms,
            // using the same group id and single-user range as the first query.
            WwCrmRoom.GetServiceRoomByPageReq req1 = new WwCrmRoom.GetServiceRoomByPageReq();
            req1.type = 3;
            req1.groupId = getAdminGroupId();
            WwCustomer.KFMemInfo memInfo1 = new WwCustomer.KFMemInfo();
            memInfo1.vids = new long[]{((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).dismissUser};
            req1.range = memInfo1;
            req1.batchlimit = 50;
            CustomerServiceToolService.getService().GetServiceRoom(req1, new CustomerServiceToolService.GetServiceRoomCallback() {
              @Override
              public void onResult(int i, String s, WwCrmRoom.GetServiceRoomByPageRsp rsp) {
                if (i == 0 && rsp != null) {
                  if (rsp.totalCount > 0) {
                    runCustomerDistribution();
                  } else {
                    // Nothing left to distribute, so the dialog closes and the finished screen
                    // opens with the finish title.
                    BaseDialogUtil.dismissLoading(getContext());
                    CustomerServiceProvider.getCustomerService().startResignationInheritanceDistributionSuccessActivity(getContext(), WwUtil.getString(ResourceIds11.conv_item_notify_type_view_finish_title));
                    return;
                  }
                } else {
                  // A failed room query does not block the user; it falls back to the distribution
                  // screen.
                  runCustomerDistribution();
                }
              }
            });
          }
        } else {
          // A failed relation query also falls back to distribution rather than showing an error.
          runCustomerDistribution();
        }
      }
    });

  }

  /**
   * Shared end point of the departed-member checks: closes the loading dialog, then opens
   * distribution for the dismissUser id of the current messageItem.
   */
  public final void runCustomerDistribution() {
    BaseDialogUtil.dismissLoading(getContext());
    CustomerServiceProvider.getCustomerService().startResignationInheritanceCustomerDistributionActivity(getContext(),
            ((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).dismissUser);
  }

  /**
   * Enterprise admins use the corp id as the group id; everyone else uses the default owner-admin
   * group id. Both requests in handleIndependentQuit call this, so they always use the same group.
   */
  public static long getAdminGroupId() {
    long adminGroupId;
    if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
      adminGroupId  = MK.service(IAccount.class).getCorpId();
    } else {
      adminGroupId = CustomerServiceProvider.getCustomerService().getDefaultOwnerAdminGroupId();
    }
    return adminGroupId;
  }

  @Override
  public int getType() {
    return 155;
  }

  /**
   * Runs the base bind first. A null or differently typed item returns right after it, leaving the
   * previous messageItem and corpAppDetail in place.
   */
  @Override
  public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
    super.bindData(conversationItem, messageItem);
    if (messageItem == null) {
      return;
    }
    if (!(messageItem instanceof CustomerSettingNotifyMessageItem)) {
      return;
    }
    this.messageItem = (CustomerSettingNotifyMessageItem) messageItem;

    // Only type 0 cards without an H5 link get the alternate container background; this branch
    // does not touch the background of any other card.
    if (null != this.messageItem && (null == this.messageItem.getH5LinkUrl() || this.messageItem.getH5LinkUrl().isEmpty())
            && 0 == this.messageItem.getType() && null != getContentView()) {
      View container = getContentView().findViewById(ViewIds4.notify_msg_container);
      if (null != container) {
        container.setBackgroundResource(DrawableRes2.notify_msg_item_bg);
      }
    }

    // The cast requires the content layout from getContentLayoutId to inflate a
    // CustomerServiceNotifyMsgView.
    final CustomerServiceNotifyMsgView notifyView = (CustomerServiceNotifyMsgView) getContentView();
    notifyView.setText1(this.messageItem.getTitle());
    // For type 1 every newline in the description becomes a space, so "a\nb" shows as "a b"; other
    // types keep the text as is.
    if (this.messageItem.getType() == 1) {
      notifyView.setText2(this.messageItem.getDesc().replaceAll("\\n", " "));
    } else {
      notifyView.setText2(this.messageItem.getDesc());
    }
    // The third text line is shown only for type 16, the type whose tap opens the corp auth page.
    notifyView.setText3Visibility(this.messageItem.getType() == 16 ? true : false);
    if (this.messageItem.getType() == 20) {
      // 展示离职成员的头像和名称
      notifyView.setSpecialVisibility();
      // Shows the departed member's avatar and name only when getUser returns someone. It reads
      // the messageItem field at run time, so a later callback uses whichever item is bound then.
      final Runnable runnable = new Runnable() {
        @Override
        public void run() {
          WeworkMember user = ConversationManager2.get().getUser(((WwRichmessage.CustomerSettingNotifyMsg) MessageListCustomerNotifyMsgItemView.this.messageItem.getMessageEntity()).dismissUser);
          if (user != null) {
            notifyView.setSpecialUserContent(user.getPhotoUrl(), user.getDisplayName() + WwUtil.getString(ResourceIds11.customer_notify_dismiss_user_suffix));
          }
        }
      };
      // Requests a fresh record for the departed user. The callback ignores its code and user
      // array and simply reruns the runnable, which fetches the user again through getUser.
      ConversationManager2.get().updateUsers(WwUtil.toList(Long.valueOf(((WwRichmessage.CustomerSettingNotifyMsg) this.messageItem.getMessageEntity()).dismissUser)), new UserSceneType(24, 0L), new IGetUserByIdCallback() {
        @Override
        public void onResult(int i, User[] userArr) {
          runnable.run();
        }
      });
      // Also runs right away, so a user that getUser can already return is shown without waiting
      // for the refresh.
      runnable.run();
    }
    // Requested on every bind. The callback keeps the first app whose id, cast to int, equals the
    // constant; if none matches, corpAppDetail keeps its earlier value.
    OpenApiManager.get().getCorpAppGroupList(new CorpAppDetailListCallback() {
      @Override
      public void onResult(int i, List<WwOpenapi.WSNewCorpAppDetail> list) {
        for (WwOpenapi.WSNewCorpAppDetail appDetail : list) {
          if ((int)appDetail.id == 10067) {
            corpAppDetail = appDetail;
            break;
          }
        }
      }
    });
  }

  /**
   * Opens the conversation for the entity's crm room id, and does nothing when that id is zero or
   * negative. A conversation already known locally opens at once; otherwise it is fetched by key
   * and opened in the callback if it resolves.
   */
  public final void openCrmRoomConversation() {
    // crm跟单
    if (((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).crmroomid > 0L) {
      final ConversationItem2 conversationItem = ConversationManager2.get().getConversationItemByRemoteId(((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).crmroomid);
      if (conversationItem != null) {
        MessageListActivity.startWithConversation(getActivity(), conversationItem.getLocalId(), false);
      } else {
        ConversationID conversationID = new ConversationID(1, 0L, ((WwRichmessage.CustomerSettingNotifyMsg) messageItem.getMessageEntity()).crmroomid);
        ConversationManager2.get().fetchConversationByKey(conversationID, new ICreateConversationCallback() {
          @Override
          public void onResult(int errCode, Conversation conv) {
            try {
              // Any exception while resolving or opening the fetched conversation is swallowed, so
              // a failed fetch simply opens nothing.
              final ConversationItem2 conversationItem = conv != null ? ConversationManager2.get().getConversationItem(new ConversationID(conv)) : null;
              if (conversationItem != null) {
                MessageListActivity.startWithConversation(getActivity(), conversationItem.getLocalId(), false);
              }
            } catch (Throwable th) {
            }
          }
        });
      }
    }
  }

  /**
   * Routes by role in priority order: enterprise admin to group management with the default
   * owner-admin group, rule-group owner to the scope editor or welcome flow, customer server to
   * the main or welcome page, and anyone else to the apply H5 or welcome page.
   */
  public final void openCustomerServiceEntry() {
    //服务号
    if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
      WwCustomer.ServiceGroupData serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
      Intent intent1 = CustomerServiceProvider.getCustomerService().obtainIntent_EnterpriseCustomerServerGroupManageActivity(getContext(), CustomerServiceProvider.getCustomerService().
                      getEnterpriseCustomerServerGroupManageActivityClass(),
              null, serviceGroupData, null);
      WwUtil.startActivity(getContext(), intent1);
    } else if (CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner()) {
      // 进入编辑分配规则
      if (!CustomerServiceProvider.getCustomerService().isNeedShowWelcomePage()) {
        openScopeRuleEditor();
      } else {
        // 需要显示进入欢迎页的
        if (CustomerServiceProvider.getCustomerService().isCustomerServiceNeedShowTencentApplyH5()) {
          JsWebLauncher.launch(getContext(), "", ConfigManager2.get().getConfigOption("tencent_apply_for_customer_h5"));
        } else {
          CustomerServiceProvider.getCustomerService().goWelcomePage(getContext());
        }
      }
    } else if (CustomerServiceProvider.getCustomerService().isSelfCustomerServer()) {
      CustomerServiceProvider.getCustomerService().startMainPageOrWelcomePage(getContext(), corpAppDetail);
    } else {
      if (CustomerServiceProvider.getCustomerService().isCustomerServiceNeedShowTencentApplyH5()) {
        JsWebLauncher.launch(getContext(), "", ConfigManager2.get().getConfigOption("tencent_apply_for_customer_h5"));
      } else {
        CustomerServiceProvider.getCustomerService().goWelcomePage(getContext());
      }
    }
  }

  public final void openMomentsEntry() {
    // The apply H5 check wins over the welcome-page check; the moments index opens only when
    // neither is needed.
    if (ActivityIntentFactory.get().isMomentsNeedShowTencentApplyH5()) {
      JsWebLauncher.launch(getActivity(), "", ConfigManager2.get().getConfigOption("tencent_apply_for_customer_sns_h5"));
    } else if (ActivityIntentFactory.get().isNeedToEnterWelcomePage()) {
      ActivityIntentFactory.get().startMomentsWelcomeActivity(getActivity());
    } else {
      final Intent originIntent = ActivityIntentFactory.get().obtainIntent_MomentsIndexActivity(this.getActivity());
      WwUtil.startActivity(this.getActivity(), originIntent);
    }
  }

  /**
   * Opens the scope rule editor only when a default owner-admin group exists with a positive id;
   * otherwise it only logs the group id, or "null".
   */
  public final void openScopeRuleEditor() {
    WwCustomer.ServiceGroupData serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
    Logger3.info("MessageListBaseItemView", "onItemClick()", (serviceGroupData == null) ? "null" : serviceGroupData.groupId);
    if (serviceGroupData != null && serviceGroupData.groupId > 0) {
      Intent intent1 = CustomerServiceProvider.getCustomerService().obtainIntent_EnterpriseCustomerServerEditScopeRuleActivity(getActivity(), serviceGroupData, null);
      getContext().startActivity(intent1);
    }
  }

  public final void openCustomerTransfer() {
    // The corp option must equal "1" exactly, so a missing or any other value shows the disabled
    // toast and stops.
    if(!TextUtils.equals(ConfigManager2.get().getCorpConfigOption("tranfercustomer_entrance_enable"), "1") ){
      ToastUtil2.show(WwUtil.getString(ResourceIds11.search_app_msg_conv_activity_view_description_3), 0);
      return;
    }
    // Non-staff users get a separate toast; only staff reach the migration screen.
    if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
      ToastUtil2.show(WwUtil.getString(ResourceIds11.search_history_msg_result_activity_view_description_4), 0);
      return;
    }
    final Intent intent = CustomerServiceProvider.getCustomerService().obtainCustomerMigrationActivityIntent(this.getActivity());
    WwUtil.startActivity(this.getActivity(), intent);
  }

  public final void openCorpAuth() {
    EnterpriseMgrProvider.get().goCorpAuthH5Page(this.getActivity());
  }

  public final void openProductAlbum() {
    CustomerServiceProvider.getCustomerService().startProductAlbumPage(this.getActivity());
  }

  public final void openRetiredGroupAssign(){
    CustomerServiceProvider.getCustomerService().startGroupAppAssignRetiredGroupFragment(this.getActivity());
  }

  public final void openGroupManagementStatistic() {
    CustomerServiceProvider.getCustomerService().startGroupManagementStatisticActivity(this.getActivity(), true);
  }

  public final void openTopRankNotifySetting() {
    // Government and education corps never open the page; the call only logs an error.
    if (!isSupportedIndustry()) {
      Logger3.error("MessageListBaseItemView", "goTopRankNotifySettingPage err industrytype");
      return;
    }
    WwCustomer.GetStatisticsTopRankSwitchReq req = new WwCustomer.GetStatisticsTopRankSwitchReq();
    req.type = 1;
    // On errCode 0 the returned bytes are parsed and the setting page opens with the parsed
    // status. A parse failure is logged and nothing opens, and a non-zero code does nothing beyond
    // the log.
    CustomerServiceToolService.getService().GetStatisticsTopRankSwitch(req, new Common_string_arrayB_Callback() {
      @Override
      public void onResult(int errCode, String errMsg, byte[] rsp) {
        Logger3.error("MessageListBaseItemView", "GetStatisticsTopRankSwitch rsp", errCode);
        if (errCode == 0) {
          try {
            WwCustomer.GetStatisticsTopRankSwitchRsp rspData = WwCustomer.GetStatisticsTopRankSwitchRsp.parseFrom(rsp);
            CustomerServiceProvider.getCustomerService().startRankNotifySettingPage(getActivity(), rspData.status);
          }catch (Throwable e) {
            Logger3.error("MessageListBaseItemView", "GetStatisticsTopRankSwitch err", e.getMessage());
          }
        }
      }
    });
  }

  public final boolean isSupportedIndustry() {
    boolean bHideTopRankUI = EnterpriseMgrProvider.get().isCurrentCorpGovIndustry() || EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry();
    return !bHideTopRankUI;
  }

  @Override
  public boolean isReportEnabled() {
    // No reporting in restricted mode; otherwise always enabled.
    if(AppConfig.isRestrictedMode()) return false;
    return true;
  }

  @Override
  public int[] getMoreOperationTypes() {
    final int[] types = {109};
    return types;
  }

  @Override
  public boolean isNoticeStyle() {
    return true;
  }

  /**
   * 客服能力不可用时跳转到说明页或欢迎页
   * @return 已跳转返回 true
   */
  public final boolean checkCustomerServiceAvailable(){
    // The apply H5 check runs before the start-permission check, so a user who fails both sees
    // only the H5 page.
    if (CustomerServiceProvider.getCustomerService().isCustomerServiceNeedShowTencentApplyH5()) {
      JsWebLauncher.launch(getActivity(), "", ConfigManager2.get().getConfigOption("tencent_apply_for_customer_h5"));
      return true;
    }
    if(!ConfigManager2.get().canStartCustomerService()){
      CustomerServiceProvider.getCustomerService().startCustomerServiceWelcomeActivity(getContext());
      return true;
    }
    return false;
  }

  /**
   * Used for type 13, whose tap intentionally opens nothing.
   */
  public final void doNothing() {
  }
}
