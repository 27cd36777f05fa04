/*
 * Implements the customer service module's service interface as a facade with no fields of its
 * own. Most methods build a launch Intent or a parameter object for a page, forward the call to a
 * shared helper such as EnterpriseCustomerManageEngine, CustomerTagManageHelper,
 * CrmRoomServiceHelper, BrowserUtil or PersonManager, or return a fixed value. Any state a call
 * touches lives in those helpers or in class-level setters on the target pages. Several launchers
 * pass a message or callback through such a setter and then start the page, so that order must be
 * kept. Some results are meant to be passed back in, such as the tag presenter object.
 */
package com.tencent.wework.customerservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CreateSendCombineMassMsgActivity_Param;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.api.CustomerServiceCreateTemplateSendActivity_Params;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.DateRangeSelectorParam;
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param;
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param;
import com.tencent.wework.customerservice.api.HomeSchoolServiceNotificationTeacherSettingActivity_Params;
import com.tencent.wework.customerservice.api.ICustomerService;
import com.tencent.wework.customerservice.api.TransWxkfBusyActivity_Param;
import com.tencent.wework.customerservice.b2b.utils.UpDownStreamUtils;
import com.tencent.wework.customerservice.controller.AllCombineMassMessageListActivity;
import com.tencent.wework.customerservice.controller.AllEnterpriseCustomeFilterActivity;
import com.tencent.wework.customerservice.controller.AllPersonalCombineMassMessageListActivity;
import com.tencent.wework.customerservice.controller.AttributionBoardBusinessAccountListViewModel;
import com.tencent.wework.customerservice.controller.B2BChatToolsSettingActivity;
import com.tencent.wework.customerservice.controller.ChatToolsSettingActivity;
import com.tencent.wework.customerservice.controller.CommonPeopleDisplayListActivity;
import com.tencent.wework.customerservice.controller.CreateCustomerConversationUtil;
import com.tencent.wework.customerservice.controller.CreateSendCombineMassMsgActivity;
import com.tencent.wework.customerservice.controller.CustomerAttributionBoardMainActivity;
import com.tencent.wework.customerservice.controller.CustomerCorpTagListActivity;
import com.tencent.wework.customerservice.controller.CustomerFullActivationActivity;
import com.tencent.wework.customerservice.controller.CustomerGrpConvData;
import com.tencent.wework.customerservice.controller.CustomerServerGroupOwnerSettingActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceBehaviorAnalysisSettingFragment;
import com.tencent.wework.customerservice.controller.CustomerServiceBehaviorDataAnalysisActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceBehaviorDataMemberAnalysisActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceChatToolsSettingActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceContactStaffPluginActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceCreateEnterpriseGroupSendMsgActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceCreateGroupSendMsgActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceCreatePersonalGroupSendMsgActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceCustomerContactNewFragment;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivityV2;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivityV2_Param;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCreateWebActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendListBaseActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceHistoryFragment;
import com.tencent.wework.customerservice.controller.CustomerServiceIntroActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceMainActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceOnlineFragment;
import com.tencent.wework.customerservice.controller.CustomerServicePluginSendActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceQueueFragment;
import com.tencent.wework.customerservice.controller.CustomerServiceRecommendFragment;
import com.tencent.wework.customerservice.controller.CustomerServiceRetailWelcomeActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceWelcomeActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceWelcomeMessageListActivity;
import com.tencent.wework.customerservice.controller.CustomerTagFilterActivity;
import com.tencent.wework.customerservice.controller.CustomerTagListActivity;
import com.tencent.wework.customerservice.controller.CustomerTagMarkSettingActivity;
import com.tencent.wework.customerservice.controller.CustomerTagSelectConfigNewStyleActivity;
import com.tencent.wework.customerservice.controller.DateRangeSelectorActivity;
import com.tencent.wework.customerservice.controller.EnterpriseAllCustomGrpConvListFragment;
import com.tencent.wework.customerservice.controller.EnterpriseAutoReplyWWBActivity;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerEnterpriseMassMessageDetailActivity;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerListBaseFragment;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerManagerGuideActivity;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerEditScopeRuleActivity;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerGroupManageActivity;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerManageFragment;
import com.tencent.wework.customerservice.controller.EnterpriseCustomerToolPanelGuideActivity;
import com.tencent.wework.customerservice.controller.EnterpriseDistributableCustomerListActivity;
import com.tencent.wework.customerservice.controller.EnterpriseDistributableCustomerListWithouPermissionActivity;
import com.tencent.wework.customerservice.controller.EnterpriseGovGrpFilterActivity;
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageDetailActivity;
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageSeleceConfirmActivity;
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageSetActivity;
import com.tencent.wework.customerservice.controller.EnterpriseMomentsVisualRangeActivity;
import com.tencent.wework.customerservice.controller.GroupAppAssignRetiredGroupFragment;
import com.tencent.wework.customerservice.controller.GroupBoardDetailActivity;
import com.tencent.wework.customerservice.controller.GroupManagementEnterpriseMassMessageDetailActivity;
import com.tencent.wework.customerservice.controller.GroupManagementGroupSendGuideActivity;
import com.tencent.wework.customerservice.controller.GroupManagementMainActivity;
import com.tencent.wework.customerservice.controller.GroupManagementMySendableConvListSelectFragment;
import com.tencent.wework.customerservice.controller.GroupManagementPersonalGroupSendMsgActivity;
import com.tencent.wework.customerservice.controller.GroupManagementStatisticActivity;
import com.tencent.wework.customerservice.controller.GroupManagementWelcomeActivity;
import com.tencent.wework.customerservice.controller.GroupQrCodeIntroActivity;
import com.tencent.wework.customerservice.controller.GroupSendGuideActivity;
import com.tencent.wework.customerservice.controller.HonorCustomerShareActivity;
import com.tencent.wework.customerservice.controller.ManagerQuickReplyEntryActivity;
import com.tencent.wework.customerservice.controller.MassMessageAssistantFragment;
import com.tencent.wework.customerservice.controller.MassMessageAssistantSetEditActivity;
import com.tencent.wework.customerservice.controller.MassMessageAssistantSetFragment;
import com.tencent.wework.customerservice.controller.MedicalNewNotificationFragment;
import com.tencent.wework.customerservice.controller.MiniCustomerWelcomeFragment;
import com.tencent.wework.customerservice.controller.MyEnterpriseCustomerListActivity;
import com.tencent.wework.customerservice.controller.MyEnterpriseCustomerSelectListActivity;
import com.tencent.wework.customerservice.controller.PersonQuickReplyActivity;
import com.tencent.wework.customerservice.controller.PersonQuickReplyFromToolPanelActivity;
import com.tencent.wework.customerservice.controller.PersonalModeGroupSendMsgActivity;
import com.tencent.wework.customerservice.controller.ProductAlbumCreateAndEditActivity;
import com.tencent.wework.customerservice.controller.QuickReplyActivity;
import com.tencent.wework.customerservice.controller.ResignationDistributedListActivity;
import com.tencent.wework.customerservice.controller.ResignationDistributionDetailFragment;
import com.tencent.wework.customerservice.controller.SetDailyReportFragment;
import com.tencent.wework.customerservice.controller.StaffAnalysisActivity;
import com.tencent.wework.customerservice.controller.UpDownStreamManagementMainActivity;
import com.tencent.wework.customerservice.controller.WeChatCustomerTagMarkActivity;
import com.tencent.wework.customerservice.controller.WxKfPersonQuickReplyFromToolPanelActivity;
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationToolEnableActivity;
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWelcomeActivity;
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationActivity;
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationNoticeActivity;
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationStatActivity;
import com.tencent.wework.customerservice.deduplication.controller.CustomerDeduplicationRoomCustomerListFragment;
import com.tencent.wework.customerservice.deduplication.controller.CustomerGroupDuplicationRoomSelectListFragment;
import com.tencent.wework.customerservice.deduplication.controller.GroupDeduplicationEmptyGuildActivity;
import com.tencent.wework.customerservice.deduplication.controller.GroupMemberDeduplicationActivity;
import com.tencent.wework.customerservice.deduplication.controller.GroupMemberDeduplicationStaffActivity;
import com.tencent.wework.customerservice.migration.RoomMigrationRunnable;
import com.tencent.wework.customerservice.model.CustomerContactHelper;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.model.ProductAlbumUtil;
import com.tencent.wework.customerservice.plugin.AdmissionsPosterPluginFragment;
import com.tencent.wework.customerservice.plugin.SmsContactPluginFragment;
import com.tencent.wework.customerservice.recommendMiniCustomerService.MiniCustomerSelectViewModel;
import com.tencent.wework.customerservice.recommendMiniCustomerService.RecommendMiniCustomerServiceViewModel;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceCustomerDistributionActivity;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceDistributionSuccessActivity;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceEntranceActivity;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceSucceedDetailActivity;
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo;
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig;
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity;
import com.tencent.wework.customerservice.spam.main.entry.AntiSpamEntryActivity;
import com.tencent.wework.customerservice.spam.main.impl.GroupAttachRuleListImplActivity;
import com.tencent.wework.customerservice.template.RoomTemplateFlutterActivity;
import com.tencent.wework.customerservice.template.RoomTemplateLauncher;
import com.tencent.wework.customerservice.transWxkfBusy.controller.TransWxKfBusyActivity;
import com.tencent.wework.customerservice.workresignation.controller.CustomerMenuGuideActivity;
import com.tencent.wework.edutrain.notification.contronller.EduTrainNotificationMainActivity;
import com.tencent.wework.edutrain.notification.contronller.EduTrainNotificationNoPermissionActivity;
import com.tencent.wework.edutrain.notification.contronller.EduTrainNotificationSendActivity;
import com.tencent.wework.foundation.customer_service_channel.MiniCustomerServiceApi;
import com.tencent.wework.foundation.model.pb.Externalpay;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.ProductAlbum;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwHomeschool;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.HelpBarParam;
import com.tencent.wework.msg.api.ICustomerMassSendCombineMessageNotifyMessageItem;
import com.tencent.wework.msg.api.ICustomerMassSendMessageNotifyMessageItem;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringLongCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringWithReturnCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IGetWelcomeMessageV2ListCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CustomerServerManageHelperImpl;
import unnamed.CustomerServerManageHelper;
import unnamed.ContactInfo;
import unnamed.CustomerTagPresenter;
import unnamed.CorpGroupListCallback;
import unnamed.LabelLoadCallback;
import unnamed.DateUtil2;
import unnamed.BaseStringUtil;
import unnamed.ResultCallback6;
import unnamed.RoomTemplateParams;
import unnamed.ConfigUtil;
import unnamed.ResultPairCallback;
import unnamed.DrawableRes7;
import unnamed.ContactSelectionFilter;
import unnamed.CustomerGroupSendExportHelper;
import unnamed.WebNavigator;
import unnamed.ExportListener;
import unnamed.ResultCallback13;
import unnamed.StringRes8;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.EnterpriseMgrProvider;
import unnamed.Callback7;
import unnamed.BrowserUtil;
import unnamed.RuleIdentity;
import unnamed.ScrollSpeedGroups;
import unnamed.DiskItemListener;
import unnamed.ToastUtil2;
import unnamed.CrmRoomServiceHelper;
import unnamed.MessageManager;
import unnamed.CustomerRefreshCallback;
import unnamed.CustomerRecordListener;
import unnamed.PersonManager;
import unnamed.CustomerRoomUtils;
import unnamed.ServiceGroupRefreshCallback;
import unnamed.CustomerTagCallback;
import unnamed.AccountProvider;
import unnamed.TimeScopeFilterHelper;
import unnamed.BitmapSaver;
import unnamed.ListCallback3;
import unnamed.CustomerTagManageHelper;
import unnamed.GroupRepository;
import unnamed.ByteDataCallback;
import unnamed.ShareMenuHelper;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.SendEndListener;
import unnamed.Pair3;
import unnamed.CustomerItem;
import unnamed.ConfigManager2;
import unnamed.StatKeys;

/**
 * Declares no fields, so each call depends only on its arguments and on the helpers it reaches.
 * Calls on one instance do not affect each other through this class.
 */
public class CustomerServiceApiImpl implements ICustomerService {

    /**
     * Returns the fragment class itself rather than an instance, so the caller decides how to host
     * it. For a ready launch intent for the same fragment, use
     * obtainIntent_MassMessageAssistantMainActivity.
     */
    @Override
    public Class<? extends Fragment> obtainMassMessageAssistantMainFragmentClass() {
        return MassMessageAssistantFragment.class;
    }

    /**
     * Lets the fragment's own factory build the intent instead of naming a hosting activity here,
     * so any extras the fragment expects come from that factory.
     */
    @Override
    public Intent obtainIntent_MassMessageAssistantMainActivity(Context context) {
        return MassMessageAssistantFragment.createIntent(context);
    }

    /**
     * Delegates intent creation to the page's factory; the context is passed through unchanged.
     */
    @Override
    public Intent obtainIntent_GroupManagementMainActivity(Context context) {
        return GroupManagementMainActivity.obtainIntent(context);
    }

    /**
     * Builds a bare explicit intent with no extras, so the guide page starts with no parameters
     * from this path.
     */
    @Override
    public Intent obtainIntent_EnterpriseCustomerToolPanelGuideActivity(Context context) {
        return new Intent(context, EnterpriseCustomerToolPanelGuideActivity.class);
    }

    /**
     * Takes an Activity rather than a Context but builds the same kind of bare explicit intent
     * with no extras.
     */
    @Override
    public Intent obtainIntent_CustomerServiceContactStaffPluginActivity(Activity activity) {
        return new Intent(activity, CustomerServiceContactStaffPluginActivity.class);
    }

    @Override
    public Intent CustomerCorpTagListActivity_obtainIntent(Context context) {
        return CustomerCorpTagListActivity.obtainIntent(context);
    }

    /**
     * Uses the guide page's createStartIntent factory, so whatever extras it adds come from there
     * and not from this method.
     */
    @Override
    public Intent CustomerMenuGuideActivity_obtainIntent(Activity activity) {
        return CustomerMenuGuideActivity.createStartIntent(activity);
    }

    /**
     * Returns the engine's pay manage role as the engine currently holds it.
     * refreshMyExternalCollectionIdentityOnce and startExternalCollectionByIdentity both ask the
     * engine to run its one-time initialisation.
     */
    @Override
    public int getMyExternalCollectionIdentity() {
        return EnterpriseCustomerManageEngine.getInstance().getPayManageRole();
    }

    /**
     * Forwards every argument unchanged to the engine's static sender. huanXinGroupRemoteId and
     * allowAdmin are not checked here, so any validation happens in the engine.
     */
    @Override
    public void startEnterpriseCustomerEnterpriseMassMessageSendDirect(Context context, SendEndListener sendEndListener, boolean fromScheduleMessage, ICustomerMassSendMessageNotifyMessageItem sendNotifyMsg, long huanXinGroupRemoteId, boolean allowAdmin) {
        EnterpriseCustomerManageEngine.sendMassSendNotifyMessage(context, sendEndListener, fromScheduleMessage, sendNotifyMsg, huanXinGroupRemoteId, allowAdmin);
    }

    /**
     * Opens the pay main page only from inside the initOnce callback, so the engine's one-time
     * setup has reported back before the page is requested. The callback's result value is not
     * read.
     */
    @Override
    public void startExternalCollectionByIdentity(Context context) {
        EnterpriseCustomerManageEngine.getInstance().initOnce(result -> {
            startExPayMainPage(context);
        });
    }

    /**
     * Passes the reply range type and the single user id straight to the activity's start helper.
     * Which range values are valid is decided by that page.
     */
    @Override
    public void startEnterpriseAutoReplyWwbActivity(Activity activity, int replyRangeType, long singleUserId) {
        EnterpriseAutoReplyWWBActivity.start(activity, replyRangeType, singleUserId);
    }

    /**
     * Returns the engine's state value directly as the merchant bind status, with no mapping in
     * between.
     */
    @Override
    public int getMerchantBindStatus() {
        return EnterpriseCustomerManageEngine.getInstance().getState();
    }

    @Override
    public void startEduCollectionActivity(Context context, @org.jetbrains.annotations.Nullable ConversationID conversationID) {
    }

    @Override
    public void startEduPayMainPage(Context context) {

    }

    /**
     * The answer comes from CustomerRoomUtils' service-room switch, so group management follows
     * that flag and nothing else here.
     */
    @Override
    public boolean enableGroupManagement() {
        return CustomerRoomUtils.isImunionServiceRoomOpen();
    }

    /**
     * Returns CustomerRoomUtils' answer for whether the current user can apply for a customer
     * room. That answer is used here as the signal to show the apply page.
     */
    @Override
    public boolean isGroupManagementNeedShowTencentApplyH5() {
        return CustomerRoomUtils.canApplyForCustomerRoom();
    }

    /**
     * Returns the engine's cached list synchronously. To fetch from the server with a listener,
     * use the overload that takes a CustomerRecordListener.
     */
    @Override
    public List<CustomerManageDefine_Customer> getAllCustomerList() {
        return EnterpriseCustomerManageEngine.getInstance().getAllCustomerList();
    }

    @Override
    public boolean hasAddAccountPermission() {
        return false;
    }

    @Override
    public boolean ExPayUtil_hasAddAccountPermission() {
        return false;
    }

    /**
     * Records chatId through the engine's addSendInviteCustomer. setSendInviteCustomer below uses
     * the engine's separate set method for a customer id.
     */
    @Override
    public void markInvitation(long chatId) {
        EnterpriseCustomerManageEngine.getInstance().addSendInviteCustomer(chatId);
    }

    @Override
    public void setSendInviteCustomer(long customerId) {
        EnterpriseCustomerManageEngine.getInstance().setSendInviteCustomer(customerId);
    }

    /**
     * Reads the flag from the activity's companion, so no instance of the page is needed to
     * answer.
     */
    @Override
    public boolean shouldShowFullActivation() {
        return CustomerFullActivationActivity.Companion.isShowFullActivation();
    }

    /**
     * Wraps type in a fresh Param and lets the activity's launch helper build and start the
     * intent.
     */
    @Override
    public void start_CustomerFullActivationActivity(Context context, int type) {
        CustomerFullActivationActivity.Param param = new CustomerFullActivationActivity.Param();
        param.setType(type);
        CustomerFullActivationActivity.launch(context, param);
    }

    @Override
    public void startExPayCollectionViewModel(Context context, int paramType, String paramName, Long brandId, ResultPairCallback<String, String> resultPairCallback) {

    }

    @Override
    public Intent obtainIntent_ExPayWithdrawalsRecordListFragment(Context context, String from) {
        return null;
    }

    /**
     * Passes a default CustomerServiceMainActivity.Params and the fixed value 3 to BrowserUtil.
     * BrowserUtil picks between the main page and the welcome page for the given app detail.
     */
    @Override
    public void startMainPageOrWelcomePage(Context context, WwOpenapi.WSNewCorpAppDetail appDetail) {
        BrowserUtil.startMainPageOrWelcomePage(context, new CustomerServiceMainActivity.Params(), appDetail, 3);
    }

    /**
     * Each migration page supplies its own intent through its companion's createIntent. Only the
     * notice page takes extra data.
     */
    @Override
    public Intent obtainCustomerMigrationToolEnableActivityIntent(Context context) {
        return CustomerMigrationToolEnableActivity.Companion.createIntent(context);
    }

    @Override
    public Intent obtainCustomerMigrationActivityIntent(Context context) {
        return CustomerMigrationActivity.Companion.createIntent(context);
    }

    @Override
    public Intent obtainCustomerMigrationWelcomeActivityIntent(Context context) {
        return CustomerMigrationWelcomeActivity.Companion.createIntent(context);
    }

    /**
     * vids goes to the notice page's intent factory as given; a null or empty array is not checked
     * here.
     */
    @Override
    public Intent obtainCustomerMigrationNoticeActivityIntent(Context context, long[] vids) {
        return CustomerMigrationNoticeActivity.Companion.createIntent(context, vids);
    }

    @Override
    public Intent obtainCustomerMigrationStatisticActivityIntent(Context context) {
        return CustomerMigrationStatActivity.Companion.createIntent(context);
    }

    /**
     * True when the current corp's industry type matches 2 or 6. The second check runs only when
     * the first is false, because of short-circuit evaluation.
     */
    @Override
    public boolean disableRoomTemplate() {
        return EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(2)
                || EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(6);
    }

    /**
     * Hands the preview request to the RoomTemplateLauncher singleton. Both arguments are marked
     * non-null, so callers must not pass null.
     */
    @Override
    public void launchRoomTemplatePreviewActivity(@NonNull Activity context, @NonNull RoomTemplateParams params) {
        RoomTemplateLauncher.INSTANCE.launchRoomTemplatePreview(context, params);
    }

    /**
     * Returns the raw Class of the room template activity so callers can build their own intent
     * for it.
     */
    @Override
    @NonNull
    public Class obtainRoomTemplateActivityClazz() {
        return RoomTemplateFlutterActivity.class;
    }

    /**
     * Opens the board detail in board scene with the government guide title and the route
     * "route_from_gov_guide". Each room in list is wrapped as a BODY row that is both selected and
     * marked last. A null list throws from the for loop; an empty list opens the page with no
     * rows.
     */
    @Override
    public Intent obtainGroupBoardDetailActivityIntentForGovernmentIndustry(Activity context, ArrayList<WwCrmRoom.ServiceRoomData> list) {
        GroupBoardDetailActivity.Param param = new GroupBoardDetailActivity.Param();
        param.setScene(GroupBoardDetailActivity.SCENE_BOARD);
        param.setTitle(WwUtil.getString(StringRes8.group_board_detail_gov_title));
        param.setRoute("route_from_gov_guide");
        ArrayList<CustomerGrpConvData> groups = new ArrayList<>();
        // Each row gets the same flags, so every passed room starts selected. Filter the list
        // before calling if some rooms should start unselected.
        for (WwCrmRoom.ServiceRoomData data : list) {
            CustomerGrpConvData customerGrpConvData = new CustomerGrpConvData(data, CustomerGrpConvData.ViewType.BODY);
            customerGrpConvData.setSelected(true);
            customerGrpConvData.setLast(true);
            groups.add(customerGrpConvData);
        }
        return GroupBoardDetailActivity.createIntentWithGroups(context, param, groups);
    }

    @Override
    public Intent obtainIntent_EnterpriseMomentsVisualRangeActivity(Context context) {
        return EnterpriseMomentsVisualRangeActivity.obtainIntent(context);
    }

    /**
     * memberCount is stored as mInitTotalCount on a fresh Param, and the intent is built from that
     * Param.
     */
    @Override
    public Intent EnterpriseDistributableCustomerListActivity_obtainIntent(Context activity, int memberCount) {
        EnterpriseDistributableCustomerListActivity.Param param = new EnterpriseDistributableCustomerListActivity.Param();
        param.mInitTotalCount = memberCount;
        return EnterpriseDistributableCustomerListActivity.createIntent(activity, param);
    }

    /**
     * Forwards the conversations and the callback to CrmRoomServiceHelper's static markCrmRooms
     * without filtering the collection.
     */
    @Override
    public void markCRMRooms(Collection<Conversation> crmConversations, ICommonStringWithReturnCallback callback) {
        CrmRoomServiceHelper.markCrmRooms(crmConversations, callback);
    }

    /**
     * Builds a KFMemInfo whose vids array holds exactly one entry: the remote id of the logged-in
     * user, resolved through ContactNavigator. It then asks the tool service to create a QR code
     * plugin with the fixed values 0 and 6, and the callback gets the result.
     */
    @Override
    public void getEducationUserQrCode(CustomerServiceToolService.CreatePluginCallback callback) {
        WwCustomer.KFMemInfo kfMemInfo = new WwCustomer.KFMemInfo();
        kfMemInfo.vids = new long[]{ContactNavigator.get().initContactItem(1, MK.service(IAccount.class).getLoginUser(), false).getUser().getRemoteId()};
        CustomerServiceToolService.getService().CreateQRCodePlugin(0, kfMemInfo, 6, callback);
    }

    /**
     * Keeps the intent's target as the factory built it and sets no conversation id. The
     * obtainIntent_PersonQuickReplyActivity overloads instead retarget the intent to
     * PersonQuickReplyFromToolPanelActivity.
     */
    @Override
    public Intent PersonQuickReplyActivity_obtainIntent(Context context, boolean isFromToolsPanel) {
        // isFromToolsPanel is passed on to the params.
        return PersonQuickReplyActivity.Companion.createIntent(context, new QuickReplyActivity.QuickReplyParams(isFromToolsPanel));
    }

    /**
     * Opens the anti-spam entry in main-entry mode with 0, the same launch
     * launchAntiSpamRuleEntryActivity makes for ruleType 0.
     */
    @Override
    public void startAntiSpamEntryActivity(Context context) {
        AntiSpamEntryActivity.Companion.launch(context, AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY, 0);
    }

    /**
     * Despite the setter-like name, this asks CrmRoomServiceHelper to update the customer server
     * list; the callback receives the outcome.
     */
    @Override
    public void setSelfCustomerServer(ICommonResultCallback callback) {
        CrmRoomServiceHelper.getInstance().updateCustomerServerList(callback);
    }

    /**
     * These three checks are static engine queries and need no instance of the engine.
     */
    @Override
    public boolean isSelfCustomerServer() {
        return EnterpriseCustomerManageEngine.isSelfCustomerServer2();
    }

    @Override
    public boolean isSelfRuleGroupOwner() {
        return EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
    }

    @Override
    public boolean isK12() {
        return EnterpriseCustomerManageEngine.isK12Industry();
    }

    /**
     * taskFinished is handed to BrowserUtil, which decides when or whether to run it. Do not
     * assume it has run when this method returns.
     */
    @Override
    public void adminFirstInCustomerServiceLogic(Context context, Runnable taskFinished) {
        BrowserUtil.adminFirstInLogic(context, taskFinished);
    }

    /**
     * BrowserUtil answers whether to show the page, and goWelcomePage below opens it, so callers
     * can check first and then navigate.
     */
    @Override
    public boolean isNeedShowWelcomePage() {
        return BrowserUtil.isNeedShowWelcomePage();
    }

    @Override
    public void goWelcomePage(Context context) {
        BrowserUtil.goWelcomePage(context);
    }

    @Override
    public void startAttributionBussinessAccountsPage(Context context) {
        AttributionBoardBusinessAccountListViewModel.Companion.start(context);
    }

    /**
     * Stores the report item, page id and source as a pending selection on the fragment class
     * rather than on any instance. Nothing is shown by this call.
     */
    @Override
    public void setReportItem_EnterpriseCustomerServerManageFragment(int reportItem, String pageId, int source) {
        EnterpriseCustomerServerManageFragment.savePendingSelection(reportItem, pageId, source);
    }

    /**
     * Creates a new fragment on every call, so callers must not expect the same instance twice.
     */
    @Override
    public SuperFragment initMedicalNewNotificationFragment() {
        return new MedicalNewNotificationFragment();
    }

    @Override
    public boolean isCustomerServiceStaff() {
        return CustomerServiceToolService.getService().isCustomerServiceStaff();
    }

    /**
     * Asks the engine whether msg is a message type that can be mass sent. The answer is used here
     * as the forward-to-group-send check.
     */
    @Override
    public boolean isSupportForwardGroupSend(IMsgItem msg) {
        return EnterpriseCustomerManageEngine.isMassSendableMessage(msg);
    }

    /**
     * A bare explicit intent with no extras; the filter page gets no preset values from this path.
     */
    @Override
    public Intent obtainIntent_AllEnterpriseCustomeFilterActivity(Context context) {
        return new Intent(context, AllEnterpriseCustomeFilterActivity.class);
    }

    /**
     * One boxed Long is shared by all four entries. A key already present in ids has its old value
     * replaced.
     */
    @Override
    public void put_DrawerManager(HashMap<Class<? extends Activity>, Long> ids) {
        // All customer service entry pages share one drawer id.
        Long activityId = 10067L;
        ids.put(CustomerServiceWelcomeActivity.class, activityId);
        ids.put(CustomerServiceMainActivity.class, activityId);
        ids.put(GroupSendGuideActivity.class, activityId);
        ids.put(EnterpriseDistributableCustomerListActivity.class, activityId);
    }

    /**
     * Both the combine-message and intro launchers delegate to the page's own factory, passing the
     * caller's arguments through.
     */
    @Override
    public Intent obtainIntent_CreateSendCombineMassMsgActivity(Context context, CreateSendCombineMassMsgActivity_Param params) {
        return CreateSendCombineMassMsgActivity.createIntent(context, params);
    }

    @Override
    public Intent obtainIntent_CustomerServiceIntroActivity(@org.jetbrains.annotations.Nullable Context context) {
        return CustomerServiceIntroActivity.obtainIntent(context);
    }

    @Override
    public Intent ManagerQuickReplyEntryActivity_obtainIntent(Context context) {
        return ManagerQuickReplyEntryActivity.Companion.obtainIntent(context);
    }

    /**
     * Both panel and service checks are static engine queries. setEnterpriseToolsPanelSupport
     * below writes the engine's sPanelSupportFlag directly.
     */
    @Override
    public boolean isEnterpriseCustomerServiceEnabled() {
        return EnterpriseCustomerManageEngine.isCustomerServiceEnabled();
    }

    @Override
    public boolean isEnterpriseToolsPanelSupport() {
        return EnterpriseCustomerManageEngine.isEnterpriseToolsPanelSupport();
    }

    @Override
    public Intent obtainIntent_UpDownStreamManagementMainActivity(Context context) {
        return UpDownStreamManagementMainActivity.obtainIntent(context);
    }

    /**
     * The start helper of the retired-group fragment builds and launches its own host, so no
     * intent is returned.
     */
    @Override
    public void startGroupAppAssignRetiredGroupFragment(Activity activity) {
        GroupAppAssignRetiredGroupFragment.start(activity);
    }

    @Override
    public Intent obtainIntent_GroupQrCodeIntroActivity(Activity activity) {
        return new Intent(activity, GroupQrCodeIntroActivity.class);
    }

    /**
     * Reads the decision from StatKeys, not from the resignation pages themselves.
     */
    @Override
    public boolean isResignedInheritanceNeedShowTencentApplyH5() {
        return StatKeys.isNeedShowTencentApplyH5();
    }

    /**
     * resignType is passed through to the entrance page, which decides what each value means.
     */
    @Override
    public void startResignEntranceActivity(Activity context, int resignType) {
        ResignationInheritanceEntranceActivity.start(context, resignType);
    }

    /**
     * Opens the corp detail page for one mass message, identified only by its id.
     */
    @Override
    public void startCustomerServiceGroupSendCorpDetailActivity(Context context, ICustomerMassSendMessageNotifyMessageItem customerMassSendMessageNotifyMessageItem) {
        CustomerServiceGroupSendCorpDetailActivity.Param param = new CustomerServiceGroupSendCorpDetailActivity.Param();
        CustomerManageDefine.GroupSendListCommonItem.Key itemKey = new CustomerManageDefine.GroupSendListCommonItem.Key();
        // A null item returns before any launch, so no page opens. Otherwise the key carries only
        // the mass message id and leaves the key's other fields at their defaults.
        if (customerMassSendMessageNotifyMessageItem != null) {
            itemKey.mId = customerMassSendMessageNotifyMessageItem.getMassMessageId();
            param.setKey(itemKey);
        } else {
            return;
        }
        CustomerServiceGroupSendCorpDetailActivity.start(context, param);
    }

    /**
     * Passes EnterpriseCustomerServerGroupManageActivity.class itself as the target and adds
     * serviceScene. obtainIntent_EnterpriseCustomerServerGroupManageActivity instead takes the
     * target class from the caller and passes no scene.
     */
    @Override
    public Intent EnterpriseCustomerServerGroupManageActivity_obtainIntent(Context context, WwCustomer.ServiceGroupData kfGroupData, WwCustomer.ServiceGroupData vipGroupData, WwCustomer.ServiceGroupData k12GroupData, int serviceScene) {
        return EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(context, EnterpriseCustomerServerGroupManageActivity.class, kfGroupData, vipGroupData, k12GroupData, serviceScene);
    }

    /**
     * Packs scene into a fresh Param, wraps it with SuperActivity.obtainIntent and starts it
     * through the given context.
     */
    @Override
    public void startCustomerServicePluginSendActivity(Context context, int customerServiceSendScene) {
        CustomerServicePluginSendActivity.Param param = new CustomerServicePluginSendActivity.Param();
        param.scene = customerServiceSendScene;
        context.startActivity(SuperActivity.obtainIntent(context, CustomerServicePluginSendActivity.class, param));
    }

    /**
     * Personal and enterprise group-send creation open different activities with the same
     * parameter type. The personal one uses launch and the enterprise one uses start.
     */
    @Override
    public void startCreatePersonalGroupSendMsgActivity(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, param);
    }

    @Override
    public void startCreateEnterpriseGroupSendMsgActivity(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        CustomerServiceCreateEnterpriseGroupSendMsgActivity.start(context, param);
    }

    @Override
    public void previewMessageItem_CustomerServiceCreateGroupSendMsgActivity(Context context, IMsgItem msgItem, boolean isFromChat) {
        CustomerServiceCreateGroupSendMsgActivity.previewMessageItem(context, msgItem, isFromChat);
    }

    /**
     * Only the intent is passed to startActivitySafely, so the context here is used just to build
     * the explicit intent.
     */
    @Override
    public void startGroupSendGuideActivity(Context context) {
        WwUtil.startActivitySafely(new Intent(context, GroupSendGuideActivity.class));
    }

    /**
     * The launcher takes requestCode first and the combine parameter before the group-send
     * parameter. This method reorders the caller's arguments to match.
     */
    @Override
    public void startCreateGroupSendCombineMassMsgActivity(Context activity,
                                                           CustomerServiceCreateGroupSendMsgActivity_Param customerServiceCreateGroupSendMsgActivity_param,
                                                           CreateSendCombineMassMsgActivity_Param createSendCombineMassMsgActivity_param,
                                                           int requestCode) {
        CreateSendCombineMassMsgActivity.startSendActivity(activity, requestCode, createSendCombineMassMsgActivity_param, customerServiceCreateGroupSendMsgActivity_param);
    }

    /**
     * pageType 1 opens the group management detail page. Any other value opens the enterprise
     * customer detail page.
     */
    @Override
    public void startMassSendGroupsOrCustomersDetailActivity(Context activity, WwCustomer.GroupSendNotifyMsg notifyMsg, long remoteId, int pageType, String refreshKey) {
        // The notify message goes through a class-level setter on Param rather than the param
        // instance. That setter is called before start, so the message is set when the launch
        // happens.
        if (pageType == 1) {
            GroupManagementEnterpriseMassMessageDetailActivity.Param param = new GroupManagementEnterpriseMassMessageDetailActivity.Param();
            GroupManagementEnterpriseMassMessageDetailActivity.Param.setSendNotifyMsg(notifyMsg);
            param.msgRemoteId = remoteId;
            param.refreshKey = refreshKey;
            GroupManagementEnterpriseMassMessageDetailActivity.start(activity, param);
        } else {
            // Same handoff order as the group branch: the class-level setter first, then the
            // instance fields, then the launch.
            EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param param = new EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param();
            EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param.setSendNotifyMsg(notifyMsg);
            param.msgRemoteId = remoteId;
            param.refreshKey = refreshKey;
            EnterpriseCustomerEnterpriseMassMessageDetailActivity.launch(activity, param);
            // Only this enterprise-customer branch sends a count report, adding 1 to the sure-card
            // send item. Opening the group detail page reports nothing.
            SS.countReport(SS.EmCountReportItem.MASSMSG_CORP_SEND_SURECARD_SEND, 1);
        }
    }

    /**
     * A conversationType of 1 sends to groups after attaching the message's keywords as a filter.
     * Any other type sends the group-send data directly. A null groupSendNotifyMsg throws on the
     * first field read.
     */
    @Override
    public void startGroupOrEnterpriseCustomerMassMessageSendDirect(Context context,
                                                                    SendEndListener sendEndListener, WwCustomer.GroupSendNotifyMsg groupSendNotifyMsg, long remoteId, ArrayList<WwCustomer.GroupSendData> groupSendDataList) {
        if (groupSendNotifyMsg.conversationType == 1) {
            WwCrmRoom.CRMRoomFilterKeywordList filterKeywordList = new WwCrmRoom.CRMRoomFilterKeywordList();
            filterKeywordList.keywordList = groupSendNotifyMsg.keywords;
            // laterTimestamp greater than 0 becomes the scheduled flag, so 0 or a negative value
            // sends immediately. remoteId is passed in two argument positions.
            EnterpriseCustomerManageEngine.fetchAndSendToGroups(context, sendEndListener, groupSendNotifyMsg.laterTimestamp > 0, remoteId, groupSendNotifyMsg.sendtype, groupSendDataList, filterKeywordList, remoteId);
        } else {
            // Uses the same scheduled flag and the same doubled remoteId as the group branch. In
            // addition, any non-zero bAllowSelect becomes true; for example, 0 gives false and 2
            // gives true.
            EnterpriseCustomerManageEngine.sendGroupSendDatas(context,
                    sendEndListener,
                    groupSendNotifyMsg.laterTimestamp > 0,
                    remoteId,
                    groupSendNotifyMsg.sendtype,
                    groupSendDataList,
                    remoteId,
                    groupSendNotifyMsg.bAllowSelect != 0);
        }
    }

    /**
     * Unlike startMassSendGroupsOrCustomersDetailActivity, this hands over a notify message item
     * rather than a protobuf message, set through the class-level setter before start.
     */
    @Override
    public void startGroupManagementEnterpriseMassMessageDetailActivity(Context context,
                                                                        ICustomerMassSendMessageNotifyMessageItem iMassSendMessageNotifyMessageItem, long massMessageRemoteId) {
        GroupManagementEnterpriseMassMessageDetailActivity.Param param = new GroupManagementEnterpriseMassMessageDetailActivity.Param();
        GroupManagementEnterpriseMassMessageDetailActivity.Param.setNotifyMessageItem(iMassSendMessageNotifyMessageItem);
        param.msgRemoteId = massMessageRemoteId;
        GroupManagementEnterpriseMassMessageDetailActivity.start(context, param);
    }

    /**
     * Forwards all arguments to the engine's room mass send. The group-management detail launcher
     * above covers the page; this method sends directly without opening one.
     */
    @Override
    public void startGroupManagementEnterpriseMassMessageSendDirect(Context context,
                                                                    SendEndListener sendEndListener, boolean isFromScheduleMsg, ICustomerMassSendMessageNotifyMessageItem iMassSendMessageNotifyMessageItem, long huanXinGroupRemoteId) {
        EnterpriseCustomerManageEngine.sendRoomMassSendNotifyMessage(context, sendEndListener, isFromScheduleMsg, iMassSendMessageNotifyMessageItem, huanXinGroupRemoteId);
    }

    /**
     * The page is launched for a result, so the caller receives it in its own result handler under
     * requestCode.
     */
    @Override
    public void startGroupManagementCreatePersonalGroupSendMsgActivity(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param, int requestCode) {
        GroupManagementPersonalGroupSendMsgActivity.launchForResult(context, requestCode, param);
    }

    @Override
    public long getDefaultOwnerAdminGroupId() {
        return EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
    }

    /**
     * Builds the empty-state page with the deduplication title, the empty icon and the
     * description. Only the bottom tip depends on the user: enterprise admins get the admin tip
     * and all others get the member tip.
     */
    @Override
    public void startGroupDeduplicationEmptyGuildActivity(Context context) {
        GroupDeduplicationEmptyGuildActivity.Param param = new GroupDeduplicationEmptyGuildActivity.Param();
        param.setPageTitle(BaseStringUtil.getString(StringRes8.group_deduplication_title));
        param.setEmptyIconResId(DrawableRes7.group_deduplication_empty_icon);
        param.setEmptyDesc(BaseStringUtil.getString(StringRes8.group_deduplication_empty_desc));
        // The admin check is read when this runs, so a role change takes effect on the next call.
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            param.setEmptyBottomTips(BaseStringUtil.getString(StringRes8.group_deduplication_empty_tips_admin));
        } else {
            param.setEmptyBottomTips(WwUtil.getString(StringRes8.group_deduplication_empty_tips_member));
        }
        // Passes null as the third argument to the page's intent factory.
        WwUtil.startActivity(context, GroupDeduplicationEmptyGuildActivity.createIntent(context, param, null));
    }

    /**
     * Forwards the user, the mode flags and item2 to CustomerTagMarkSettingActivity's for-result
     * launcher under requestCode.
     */
    @Override
    public void start_CustomerTagMarkSettingActivity(Context context, int requestCode, User user, boolean isDirectlySwitchToText,
                                                     boolean singleMode, User item2) {
        CustomerTagMarkSettingActivity.startForResultWithUsers(context, requestCode, user, isDirectlySwitchToText, singleMode, item2);
    }

    /**
     * Launches WeChatCustomerTagMarkActivity through
     * CustomerTagMarkSettingActivity.startWithClass, with false as the final flag.
     */
    @Override
    public void start_WeChatCustomerTagMarkActivity(Activity activity, int requestCode, User user, boolean isDirectlySwitchToText,
                                                    boolean singleMode) {
        CustomerTagMarkSettingActivity.startWithClass(activity, WeChatCustomerTagMarkActivity.class,
                requestCode, user, isDirectlySwitchToText, false);
    }

    /**
     * Fetches room info through CrmRoomServiceHelper; the created conversation comes back through
     * createConversationCallback.
     */
    @Override
    public void FetchConversationByRoomInfo(WwCrmRoom.ServiceRoomData serviceRoomData, ICreateConversationCallback createConversationCallback) {
        CrmRoomServiceHelper.getInstance().fetchRoomInfo2(serviceRoomData, createConversationCallback);
    }

    /**
     * Adds the fixed arguments "0" and 50 after corpId and kfVid; callers cannot change either.
     */
    @Override
    public void FetchWelcomeMsgV2List(int corpId, int kfVid, IGetWelcomeMessageV2ListCallback callback) {
        EnterpriseCustomerManageEngine.fetchWelcomeMsgV2List(corpId, kfVid, "0", 50, callback);
    }

    @Override
    public void refreshMyCustomerStat(@org.jetbrains.annotations.Nullable ICommonCallback2 commonCallback2) {
        EnterpriseCustomerManageEngine.getInstance().refreshMyCustomerStat(commonCallback2);
    }

    /**
     * Returned as Object so callers need no presenter type. Pass this same object back to
     * startMemberChooseActivity, which only acts when it is a CustomerTagPresenter.
     */
    @Override
    public Object initCustomerTagPresenter(Context context) {
        return new CustomerTagPresenter(context);
    }

    /**
     * Looks the customer up in the engine by key. The result may be null when no customer matches.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public CustomerItem getCustomer(CustomerManageDefine_Key key) {
        return EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key);
    }

    /**
     * The three raw lists go unchanged to modifyPersonalLabels, so their element types must be
     * what that helper expects.
     */
    @Override
    public void modifyCorpLabelPerson(ArrayList arrayList, ArrayList arrayList1, ArrayList arrayList2, ICommonStringCallback iCommonStringCallback) {
        CustomerTagManageHelper.getInstance().modifyPersonalLabels(arrayList, arrayList1, arrayList2, iCommonStringCallback);
    }

    /**
     * The id may be null and is passed as is to getGroupById; how null is handled is up to that
     * helper.
     */
    @Override
    public CustomerCorpTagGroupItem getCustomerCorpTagById(@org.jetbrains.annotations.Nullable Long id) {
        return CustomerTagManageHelper.getInstance().getGroupById(id);
    }

    /**
     * Shows the tag chooser only when obj is a CustomerTagPresenter, such as one from
     * initCustomerTagPresenter. Any other object, including null, makes this call do nothing,
     * without an error.
     */
    @Override
    public void startMemberChooseActivity(Object obj, Activity activity, @org.jetbrains.annotations.Nullable IContactItem[] iContactItems, int requestCode, int customerType, String customerName,
                                          @org.jetbrains.annotations.Nullable WwUserLabelid.ContactCustomerLabelId defaultLabel, @org.jetbrains.annotations.Nullable ContactSelectCallback2 contactSelectCallback) {
        if (obj instanceof CustomerTagPresenter) {
            CustomerTagPresenter customerTagPresenter = (CustomerTagPresenter) obj;
            customerTagPresenter.showCustomerTagChooser(activity, iContactItems, requestCode, customerType, customerName, defaultLabel, contactSelectCallback);
        }
    }

    /**
     * Builds a fresh tag text view for the given context on each call.
     */
    @Override
    public ConfigurableTextView getTagFilterSectionView(Context context) {
        return CustomerTagManageHelper.createTagTextView(context);
    }

    /**
     * Refreshes through PersonManager's singleton; the refreshed data arrives through the
     * callback, not as a return value.
     */
    @Override
    public void refreshServiceGroupData(WwCustomer.ServiceGroupData serviceGroupData,
                                        ServiceGroupRefreshCallback serviceGroupRefreshCallback) {
        PersonManager.getInstance().refreshServiceGroupData(serviceGroupData, serviceGroupRefreshCallback);
    }

    /**
     * The two overloads take different inputs, a collection or an array, and call different
     * PersonManager methods.
     */
    @Override
    public List transformMemberDataFromContactItem(Collection collection) {
        return PersonManager.toContactInfoList(collection);
    }

    @Override
    public List transformMemberDataFromContactItem(IContactItem[] iContactItems) {
        return PersonManager.transformMemberDataFromItems(iContactItems);
    }

    /**
     * Passes all paging and filter arguments through to the engine. Results arrive through
     * listener, unlike the no-argument overload, which returns the cache.
     */
    @Override
    public void getAllCustomerList(Integer enterpriseCustomerScene, int selectGroupId, long totalPage, WwCustomer.KFMemInfo kfMemInfo, boolean migrateToolType, CustomerRecordListener listener) {
        EnterpriseCustomerManageEngine.getInstance().getAllCustomerList(enterpriseCustomerScene, selectGroupId, totalPage, kfMemInfo, migrateToolType, listener);
    }

    @Override
    public void refreshCustomer(@org.jetbrains.annotations.Nullable CustomerItem manageItem, @org.jetbrains.annotations.Nullable CustomerRefreshCallback customerRefreshCallback) {
        EnterpriseCustomerManageEngine.getInstance().refreshCustomer(manageItem, customerRefreshCallback);
    }

    /**
     * Uses the engine's hint-carrying variant of the my-customer list request.
     */
    @Override
    public void fetchMyCustomerList(CustomerRecordListener customerRecordListener) {
        EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(customerRecordListener);
    }

    /**
     * The engine is asked to make sure its customer data is loaded; clear below drops every engine
     * cache.
     */
    @Override
    public void updateResidentCache() {
        EnterpriseCustomerManageEngine.getInstance().ensureCustomersLoaded();
    }

    @Override
    public void clear() {
        EnterpriseCustomerManageEngine.getInstance().clearAllCaches();
    }

    /**
     * Async request through a listener. The no-argument overload below returns the engine's
     * current list at once.
     */
    @Override
    public void getAssignableCustomerList(CustomerRecordListener customerRecordListener) {
        EnterpriseCustomerManageEngine.getInstance().getAssignableCustomerListRequest(customerRecordListener);
    }

    @Override
    public List getAssignableCustomerList() {
        return EnterpriseCustomerManageEngine.getInstance().getAssignableCustomerList();
    }

    /**
     * Wraps customerRelationInfo, which may be null, in a new CustomerManageDefine_Customer
     * returned as a CustomerItem.
     */
    @Override
    public CustomerItem initCustomerManageDefine_Customer(@org.jetbrains.annotations.Nullable WwCustomer.CustomerRelationInfo customerRelationInfo) {
        return new CustomerManageDefine_Customer(customerRelationInfo);
    }

    /**
     * Non-staff users always get a new empty list, and the tag cache is not consulted. Staff get
     * the tag-name summary capped by maxTagCount.
     */
    @Override
    public ArrayList getCustomerTagNameFromLocalCache(ArrayList arrayList, int maxTagCount) {

        if(!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            return new ArrayList<String>();
        }

        return CustomerTagManageHelper.getInstance().buildTagNameSummary(arrayList, maxTagCount);
    }

    /**
     * Builds the tag cache asynchronously; the callback fires when the helper finishes, not before
     * this returns.
     */
    @Override
    public void makeCustomerTagLabelDataCache(ArrayList arrayList, LabelLoadCallback chainTaskAllCallback) {
        CustomerTagManageHelper.getInstance().makeTagCacheAsync(arrayList, chainTaskAllCallback);
    }

    /**
     * ruleType 0 and 1 both open the main entry and differ only in the last argument. Any other
     * ruleType opens nothing.
     */
    @Override
    public void launchAntiSpamRuleEntryActivity(Activity activity, int ruleType) {
        if (ruleType == 0) {
            AntiSpamEntryActivity.Companion.launch(activity, AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY, 0);
        } else if (ruleType == 1) {
            AntiSpamEntryActivity.Companion.launch(activity, AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY, 1);
        }
    }

    /**
     * Requests rule info for one group by remote id; the answer comes back as a String through the
     * callback.
     */
    @Override
    public void queryGroupAntiSpamRuleInfo(long remoteId, Callback7<String> groupAntiSpamRuleCallback) {
        GroupRepository.INSTANCE.requestById(remoteId, groupAntiSpamRuleCallback);
    }

    /**
     * Turns the rule key into query parameters and queries the repository. On success it opens the
     * rule editor; on failure it only shows a toast.
     */
    @Override
    public void launchAntiSpamRuleConfigurationActivity(Activity activity, RuleIdentity antiSpamRuleKey) {
        AntiSpamRulesListRepo.RuleInfoQueryParams queryParams = AntiSpamRulesListRepo.RuleInfoQueryParams.Companion.from(antiSpamRuleKey);

        AntiSpamRulesListRepo.INSTANCE.queryRuleInfo(queryParams, ruleDataCell -> {
            // The editor always opens with enterprise tags and group attachment visible, in the
            // push-message-to-config scene, whatever rule was found.
            RuleDetailViewConfig config = new RuleDetailViewConfig();
            config.setEnterpriseTagVisible(true);
            config.setGroupAttachmentVisible(true);
            config.setSceneType(RuleDetailViewConfig.SceneType.PUSH_MESSAGE_TO_CONFIG_ENTERPRISE_RULE_SCENE);
            RuleEditActivity.Companion.start(activity, ruleDataCell.getRule(), config);
            return null;
        }, () -> {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.anti_spam_rule_query_failed));
            return null;
        });
    }

    /**
     * conversationId is passed to the companion start helper unchanged.
     */
    @Override
    public void launchGroupAttachRuleListActivity(Activity activity, long conversationId) {
        GroupAttachRuleListImplActivity.Companion.start(activity, conversationId);
    }

    /**
     * Checks industry type 8 first and then staff status. A failed check shows its own toast and
     * returns false, so when both fail only the industry toast shows.
     */
    @Override
    public boolean checkEduTrainSchemeAccepted() {
        if (!EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(8)) {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.edu_train_industry_unsupported));
            return false;
        }
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            ToastUtil2.showToast(WwUtil.getString(StringRes8.edu_train_not_customer_service_staff));
            return false;
        }
        return true;
    }

    /**
     * K12 industries get the K12 label for external collection; every other industry gets the
     * general label.
     */
    @Override
    public int getResId_external_collection() {
        return EnterpriseCustomerManageEngine.isK12Industry()
                ? StringRes8.external_collection_k12 : StringRes8.external_collection;
    }

    /**
     * These getters return resource ids, not text; callers resolve them to strings in their own
     * context.
     */
    @Override
    public int getResId_customer_service_group_send_confirm_to_send() {
        return StringRes8.customer_service_group_send_confirm_to_send;
    }

    @Override
    public int getResId_common_continue_send() {
        return StringRes8.common_continue_send;
    }

    @Override
    public int getResId_group_management_select_customer_group() {
        return StringRes8.group_management_select_customer_group;
    }

    /**
     * Forwards the activity and param to the personal-mode page's start helper.
     */
    @Override
    public void startPersonalModeGroupSendMsgActivity(Activity activity, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        PersonalModeGroupSendMsgActivity.startWithParam(activity, param);
    }

    /**
     * isCacheFirst is passed through unchanged to the statistic page.
     */
    @Override
    public void startGroupManagementStatisticActivity(Context activity, boolean isCacheFirst) {
        GroupManagementStatisticActivity.start(activity, isCacheFirst);
    }

    @Override
    public void markNotSucceed(long notifyChatId, ICommonStringCallback iCommonStringCallback) {

    }

    /**
     * Writes the engine's static sPanelSupportFlag directly, so the change is visible to every
     * engine user at once.
     */
    @Override
    public void setEnterpriseToolsPanelSupport(boolean isSupport) {
        EnterpriseCustomerManageEngine.sPanelSupportFlag = isSupport;
    }

    /**
     * Casts object to IContactItem, so any other type throws ClassCastException and null throws
     * NullPointerException. The lookup key is built from the item id and update time, and the
     * result is null when the engine finds no customer.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public WwCustomer.CustomerRelationInfo getCustomInfoFromCustomerFriendItem(Object object) {
        IContactItem contactItem = (IContactItem) object;

        CustomerManageDefine_Key key = new CustomerManageDefine_Key(contactItem.getItemId(), contactItem.getUpdateTime());
        CustomerManageDefine_Customer customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key);

        return customer != null ? customer.getRelationInfo() : null;
    }

    @Override
    public int getRoomCustomerMaxCount() {
        return CustomerRoomUtils.getRoomCustomerMaxCount();
    }

    @Override
    public int getStringResId_customer_service_account_title() {
        return StringRes8.customer_service_account_title;
    }

    /**
     * Opens the owner setting page as modifiable, page type 0, with the given vids as current
     * owners. Selection filtering goes to contactSelectionFilter.
     */
    @Override
    public void jumpToCustomerServerGroupOwnerSettingActivity(Context context, long[] vids, ContactSelectionFilter contactSelectionFilter) {
        CustomerServerGroupOwnerSettingActivity.Params params = new CustomerServerGroupOwnerSettingActivity.Params();
        params.title = WwUtil.getString(StringRes8.customer_server_group_owner_setting_title);
        params.pageType = 0;
        params.canModify = true;
        // The ServiceGroupData holds only owner vids and carries no other group fields. It exists
        // to feed the owner page's initial selection.
        WwCustomer.ServiceGroupData mockData = new WwCustomer.ServiceGroupData();
        mockData.ownerData = new WwCustomer.UsersAndPartiesData();
        mockData.ownerData.vids = vids;
        WwUtil.startActivitySafely(CustomerServerGroupOwnerSettingActivity.createIntent(context, params, mockData, null, new CustomerServerGroupOwnerSettingActivity.OwnerFilterCallback() {
                    @Override
                    public boolean onFilter(Activity activity, boolean isSelect, String selectDesc, WwCustomer.UsersAndPartiesData selectData, List<ContactInfo> selectList) {
                        // When no filter is given, onFilter returns false for every selection.
                        if (contactSelectionFilter != null)
                            return contactSelectionFilter.filterContacts(activity, isSelect, selectDesc, selectData, selectList);

                        return false;
                    }
                }
        ));
    }

    /**
     * These launchers go through companion start helpers and pass the ids through unchanged.
     */
    @Override
    public void startCustomerServiceOnlineFragment(@org.jetbrains.annotations.Nullable Context context) {
        CustomerServiceOnlineFragment.Companion.startFragment(context);
    }

    @Override
    public void startCustomerServiceMainActivity(Context context) {
        CustomerServiceMainActivity.launch(context, new CustomerServiceMainActivity.Params());
    }

    @Override
    public void startCustomerServiceQueuePage(Context context, long customerServiceId) {
        CustomerServiceQueueFragment.Companion.start(context, customerServiceId);
    }

    @Override
    public void startCustomerServiceHistoryPage(Context context, long customerServiceId, long customer) {
        CustomerServiceHistoryFragment.Companion.start(context, customerServiceId, customer);
    }

    /**
     * Starts the conversation through MessageManager; no context is needed because that helper
     * supplies it.
     */
    @Override
    public void startMyCustomerServiceConversation(int conversationType) {
        MessageManager.get().startMyCustomerServiceConversation(conversationType);
    }

    /**
     * isImGuide decides whether the retail welcome page shows its start button.
     */
    @Override
    public void startCustomerServiceRetailWelcomeActivity(Context activity, boolean isImGuide) {
        CustomerServiceRetailWelcomeActivity.Param param = new CustomerServiceRetailWelcomeActivity.Param();
        param.setShowStartBtn(isImGuide);
        CustomerServiceRetailWelcomeActivity.start(activity, param);
    }

    /**
     * Passes null as the page parameter, so the list opens with no preset data.
     */
    @Override
    public void startCustomerServiceWelcomeMessageListActivity(Context context) {
        WwUtil.startActivity(context, SuperActivity.obtainIntent(context, CustomerServiceWelcomeMessageListActivity.class, null));
    }

    @Override
    public void startCustomerServiceWelcomeActivity(Context context) {
        CustomerServiceWelcomeActivity.start(context);

    }

    /**
     * Launches the group welcome message setting page with the fixed parameters false and 1.
     */
    @Override
    public void startEnterpriseGrpWelcomeMessageSetActivity(Context activity) {
        EnterpriseGrpWelcomeMessageSetActivity.startActivity(activity, new EnterpriseGrpWelcomeMessageSetActivity.Param(false, 1));
    }

    /**
     * Opens staff analysis with an empty KFMemInfo, so no member scope is preset.
     */
    @Override
    public void startStaffAnalysisActivity(Context activity) {
        StaffAnalysisActivity.Param param = new StaffAnalysisActivity.Param();
        param.memInfo = new WwCustomer.KFMemInfo();
        StaffAnalysisActivity.start(activity, param);
    }

    @Override
    public void startCustomerServiceBehaviorDataAnalysisActivity(Activity activity) {
        CustomerServiceBehaviorDataAnalysisActivity.launch(activity);
    }

    @Override
    public void startRankNotifySettingPage(Activity activity, boolean isSwitchOpenClicked) {
        CustomerServiceBehaviorAnalysisSettingFragment.Companion.start(activity, isSwitchOpenClicked);
    }

    /**
     * Presets the member analysis to yesterday. startTime is today's midnight minus 86,400,000 ms;
     * for example, midnight at 1,000,000,000,000 gives 999,913,600,000. The long literal keeps the
     * multiplication in long arithmetic.
     */
    @Override
    public void start_CustomerServiceBehaviorDataMemberAnalysisActivity(Context context) {
        CustomerServiceBehaviorDataMemberAnalysisActivity.Param param = new CustomerServiceBehaviorDataMemberAnalysisActivity.Param();
        param.dateStr = "yesterday";
        param.startTime = DateUtil2.todayMidnightMillis() - 24 * 60 * 60 * 1000L;
        CustomerServiceBehaviorDataMemberAnalysisActivity.start2(context, param);
    }

    /**
     * Passes null as the first group data, followed by k12 and k12ServiceRules.
     */
    @Override
    public Intent obtainIntent_EnterpriseCustomerServerEditScopeRuleActivity(Context context, WwCustomer.ServiceGroupData k12, WwCustomer.ServiceGroupData k12ServiceRules) {
        return EnterpriseCustomerServerEditScopeRuleActivity.createIntent(context, EnterpriseCustomerServerEditScopeRuleActivity.class, null, k12, k12ServiceRules);
    }

    /**
     * The help bar parameters go to the chat tools page's own factory.
     */
    @Override
    public Intent getStartIntent_CustomerServiceChatToolsSettingActivity(Context ct, HelpBarParam helpBarParam) {
        return CustomerServiceChatToolsSettingActivity.createIntent(ct, helpBarParam);
    }

    /**
     * Creates a new helper bound to listCallback on every call; callers own that instance.
     */
    @Override
    public CustomerServerManageHelper initEnterpriseCustomerServerManageHelper(ListCallback3 listCallback) {
        return new CustomerServerManageHelperImpl(listCallback);
    }

    /**
     * Builds the personal combine list intent with a default list Param, so no filter is preset.
     */
    @Override
    public Intent obtainIntent_AllPersonalCombineMassMsgListActivity(Context ct) {
        return AllPersonalCombineMassMessageListActivity.createIntent(ct,
                new CustomerServiceGroupSendListBaseActivity.Param());
    }

    /**
     * Copies the sender vid, the time range and the page type into the param; no range check is
     * made here.
     */
    @Override
    public Intent obtainIntent_AllCombineMassMessageListActivity(Context ct, long sendVid, long startTime, long endTime, int type) {
        AllCombineMassMessageListActivity.AllCombineMassMessageListActivity_Param param = new AllCombineMassMessageListActivity.AllCombineMassMessageListActivity_Param();
        param.setSendVid(sendVid);
        param.setStartTime(startTime);
        param.setEndTime(endTime);
        param.setPageType(type);
        return AllCombineMassMessageListActivity.Companion.createIntent(ct, param);
    }

    /**
     * Both list openers go through CustomerContactHelper's companion with the activity as host.
     */
    @Override
    public void startAllEnterpriseCustomerListPage(Activity activity) {
        CustomerContactHelper.Companion.openAllEnterpriseCustomerList(activity);
    }

    @Override
    public void startEnterpriseAllCustomerGrpConvListActivity(Activity activity) {

        EnterpriseAllCustomGrpConvListFragment.Companion.start(activity);
    }

    @Override
    public void startHomeSchoolTagFilterActivity(Context context, ArrayList<CustomerTagItem> arrayList, boolean multiSelect, boolean showCorpTag, long[] selectedVids, boolean fromCreate, int requestCode) {

    }

    @Override
    public void startFromFragment_HomeSchoolTagFilterActivity(FragmentActivity fragmentActivity, Fragment fragment, ArrayList<CustomerTagItem> arrayList, boolean multiSelect, boolean showCorpTag, long[] selectedVids, boolean fromCreate, int requestCode) {

    }

    @Override
    public void startCustomerListPage(Activity activity) {

        CustomerContactHelper.Companion.openOutFriendList(activity);
    }

    /**
     * The intent may be null and is passed as is to getRemainVids, which reads the remaining vids
     * from it.
     */
    @Override
    public long[] parseRemainVidsFromResultIntent_CommonPeopleDisplayListActivity(@org.jetbrains.annotations.Nullable Intent intent) {
        return CommonPeopleDisplayListActivity.getRemainVids(intent);
    }

    /**
     * Updates the list only when the activity really is a CommonPeopleDisplayListActivity. Any
     * other activity is ignored.
     */
    @Override
    public void updateList_CommonPeopleDisplayListActivity(Activity activity, List<IContactItem> newList) {
        if (activity instanceof CommonPeopleDisplayListActivity) {
            ((CommonPeopleDisplayListActivity) activity).updateContactList(newList);
        }
    }

    /**
     * needRemove becomes editBtnEnable and removeEntryName becomes listTopTitle. The page is
     * started for a result, so the caller's activity receives it under requestCode.
     */
    @Override
    public void startCommonPeopleDisplayListActivity(Activity activity, String topBarTitle, List<IContactItem> contactItemList, boolean needAddEntry, boolean needRemove, String addEntryName, String removeEntryName,
                                                    DiskItemListener listener, int requestCode) {
        CommonPeopleDisplayListActivity.Param param = new CommonPeopleDisplayListActivity.Param();
        param.topBarTitle = topBarTitle;
        param.contactItemList = contactItemList;
        param.needAddEntry = needAddEntry;
        param.editBtnEnable = needRemove;
        param.addEntryText = addEntryName;
        param.listener = listener;
        param.listTopTitle = removeEntryName;
        activity.startActivityForResult(CommonPeopleDisplayListActivity.createIntent(activity, param), requestCode);
    }

    /**
     * The short overload sets only the title and contacts; the other Param fields keep their
     * defaults.
     */
    @Override
    public void startCommonPeopleDisplayListActivity(Activity activity, String topBarTitle, List<IContactItem> contactItemList, int requestCode) {
        CommonPeopleDisplayListActivity.Param param = new CommonPeopleDisplayListActivity.Param();
        param.topBarTitle = topBarTitle;
        param.contactItemList = contactItemList;
        activity.startActivityForResult(CommonPeopleDisplayListActivity.createIntent(activity, param), requestCode);
    }

    /**
     * Shows the share menu for the image at imagePath; the file is not checked here.
     */
    @Override
    public void shareEducationPoster(Activity activity, String imagePath) {

        ShareMenuHelper.INSTANCE.showShareMenu(activity, imagePath);
    }

    /**
     * customerServiceType is wrapped in the poster fragment's Params before the intent is built.
     */
    @Override
    public Intent obtainEduTrainAdmissionsPosterPluginPageIntent(Context context, int customerServiceType) {

        return AdmissionsPosterPluginFragment.Companion.obtainIntent(context, new AdmissionsPosterPluginFragment.Params(customerServiceType));
    }

    @Override
    public Intent obtainEduTrainSMSPluginPageIntent(Context context) {
        return SmsContactPluginFragment.Companion.createIntent(context);
    }

    /**
     * Returns a new, unstarted Runnable; the caller chooses the thread and the time to run it.
     */
    @Override
    public Runnable obtainEduTrainWxGroupMigrationRunnable(Context context) {
        return new RoomMigrationRunnable(context);
    }

    private void jumpToProductAlbum(Context context, boolean hasB2b, boolean enableFromMessageList, long conversationRemoteId) {
        return;
    }

    /**
     * Attaches the tag helper's name filtering to editText; the filter stays on that view.
     */
    @Override
    public void setFilterForInput(EditText editText) {
        CustomerTagManageHelper.getInstance().bindNameEditText(editText);
    }

    /**
     * Returns the helper's space-normalised form of str.
     */
    @Override
    public String trimNameInfo(String str) {
        return CustomerTagManageHelper.getInstance().normalizeSpaces(str);
    }

    /**
     * Changes the given list in place so that tags with the same name can be told apart.
     */
    @Override
    public void handleTagSameName(ArrayList list) {
        CustomerTagManageHelper.getInstance().disambiguateTagNames(list);
    }

    /**
     * The tag items arrive asynchronously through rspListener; nothing is returned here.
     */
    @Override
    public void getUserTagFullInfoByIdsAndScene(int type, ArrayList list, CustomerTagCallback rspListener) {
        CustomerTagManageHelper.getInstance().getTagItemsByIdsAsync(type, list, rspListener);
    }

    /**
     * group may be null and is passed to the helper's converter as is.
     */
    @Override
    public WwUserLabel.WWContactCustomerLabelGroup convertLocalTagGroupToCustomerLabelGroup(@Nullable CustomerCorpTagGroupItem group) {
        return CustomerTagManageHelper.getInstance().toContactLabelGroup(group);
    }

    /**
     * Exposes the board detail scene constant for mini customer service so callers need not
     * reference the page class.
     */
    @Override
    public int get_SCENE_MINI_CUSTOMER_SERVICE() {
        return GroupBoardDetailActivity.SCENE_MINI_CUSTOMER_SERVICE;
    }

    /**
     * Converts the raw list of label ids into the protobuf id list through the tag helper.
     */
    @Override
    public WwUserLabelid.ContactCustomerLabelIdList convertLabelIdListToPb(ArrayList arrayList) {
        return CustomerTagManageHelper.getInstance().toLabelIdList(arrayList);
    }

    @Override
    public boolean hasCorpTag() {
        return CustomerTagManageHelper.getInstance().hasServiceLabel();
    }

    @Override
    public boolean hasPersonTag() {
        return CustomerTagManageHelper.getInstance().hasCorpLabel();
    }

    @Override
    public void getUserMerchantStatus(int source, Function2<Externalpay.GetMerchantStautsRsp, Externalpay.OperUserMerchantInfoRsp, Unit> onResult) {

    }

    /**
     * Forwards the relations, the target user and the notify flag to the engine's batch resign,
     * which reports back through the callback.
     */
    @Override
    public void batchResignCustomerToServer(Collection<WwCustomer.CustomerRelationInfo> collection, User user, boolean needNotify, ICommonStringCallback iCommonStringCallback) {
        EnterpriseCustomerManageEngine.batchResignCustomerToServer(collection, user, needNotify, iCommonStringCallback);
    }

    /**
     * Both arguments may be null and are passed unchanged to the engine's static delete.
     */
    @Override
    public void deleteCustomer(@org.jetbrains.annotations.Nullable WwCustomer.CustomerRelationInfo info, @org.jetbrains.annotations.Nullable ICommonResultCallback iCommonResultCallback) {
        EnterpriseCustomerManageEngine.deleteCustomer(info, iCommonResultCallback);
    }

    @Override
    public void shareCustomerToServer(WwCustomer.CustomerRelationInfo info, User user, ICommonStringCallback iCommonStringCallback) {
        EnterpriseCustomerManageEngine.shareCustomerToServer(info, user, iCommonStringCallback);
    }

    /**
     * Returns CustomerRoomUtils' room member limit check for the given activity.
     */
    @Override
    public boolean checkAndShowGrpExceedDialog(Activity activity) {
        return CustomerRoomUtils.isRoomMemberLimitReached(activity);
    }

    @Override
    public void startExPayTransferToMerchantFragment(Context context, Uri transferId) {

    }

    @Override
    public void startExPayMemberToTransferListViewModel(Context context) {

    }

    @Override
    public void startExPayAddAccountFragment(Context context) {

    }

    @Override
    public void ExPayUtil_remindMemberTransfer(Context context, long[] vids, String message) {

    }

    @Override
    public void startExPayDetailFragment(Context context, String id) {

    }

    @Override
    public void startExPayMainPage(Context context) {

    }

    @Override
    public Intent obtainExPayMyCollectionListFragment(Context context) {
        return null;
    }

    @Override
    public Intent obtainExternalCollectionDetailActivityIntent(Context context) {
        return null;
    }

    @Override
    public Intent obtainRefundDetailActivityIntent(Activity activity, Long comparisonField, Long date, Long payId, String transferId, String accountId, String requestedAmount, String amount, String balance) {
        return null;
    }

    @Override
    public void startRefundApplyActivity(Context context, String outTradeId, String customerId, int payType, String amount, Long brandId, ResultCallback6<String> callback) {

    }

    @Override
    public void startExternalC2BCollectionDetailActivity(Context context, int paramType, Long brandId, String outTradeId, String customerId) {

    }

    @Override
    public void startExternalCollectionMyAccount(Activity activity) {

    }

    @Override
    public void getDepartmentByChainIdOrPartyId_UpDownStreamUtils(long chainId, long partyId, Callback7<Department> callback) {

    }

    /**
     * Both up/down stream jumps forward the three corp ids to the UpDownStreamUtils singleton
     * unchanged.
     */
    @Override
    public void jumpToUpDownStreamChainPage_UpDownStreamUtils(Context context, long chainCorpId, long corpId, long alliedCorpId) {
        UpDownStreamUtils.INSTANCE.jumpToUpDownStreamChainPage(context, chainCorpId, corpId, alliedCorpId);
    }

    @Override
    public void jumpToB2BChainCorpRootContactListFragmentPage_UpDownStreamUtils(Context context, long chainCorpId, long corpId,
            long alliedCorpId) {
        UpDownStreamUtils.INSTANCE.jumpToB2BChainCorpRootContactListFragmentPage(context, chainCorpId, corpId, alliedCorpId);
    }

    @Override
    public Object initFolderDebugItem() {
        return null;
    }

    @Override
    public void shareWxfinderMenu(Activity activity, WwRichmessage.WechatSphFeedMessage sphFeedMessage) {

    }

    /**
     * Copies the welcome message, the create flag, the set-page origin and the group count into
     * the detail page's Param before launch.
     */
    @Override
    public void startEnterpriseGrpWelcomeMessageDetailActivity(Context context,
            WwCustomer.WelcomMsgDataInfo groupWelcomeMsgData, boolean isCreateWelMsg, int isFromWelmsgSet, int grpCount) {
        EnterpriseGrpWelcomeMessageDetailActivity.Param param = new EnterpriseGrpWelcomeMessageDetailActivity.Param();
        param.groupWelcomeMsgData = groupWelcomeMsgData;
        param.isCreateWelMsg = isCreateWelMsg;
        param.isFromWelmsgSet = isFromWelmsgSet;
        param.grpCount = grpCount;
        EnterpriseGrpWelcomeMessageDetailActivity.launch(context, param);
    }

    /**
     * Delegates to StatKeys with all arguments; the outcome comes back through onResult.
     */
    @Override
    public void sendSucceedWelcomeMsg(Activity activity, String succeedId, long conversationId, int msgType, ISuccessCallback onResult) {
        StatKeys.sendSucceedWelcomeMsg(activity, succeedId, conversationId, msgType, onResult);
    }

    @Override
    public String get_HomeSchoolWindowFragment_KEY_APP_LIST() {
        return null;
    }

    @Override
    public String get_HomeSchoolWindowFragment_KEY_SCHOOL_CONFIG() {
        return null;
    }

    @Override
    public SuperFragment initHomeSchoolNoticeManageFragment() {
        return null;
    }

    @Override
    public SuperFragment initHomeSchoolNotificationSendGuideFragment() {
        return null;
    }

    @Override
    public Class getHomeSchoolParentCollectionInfoSelectListActivityClass() {
        return null;
    }

    @Override
    public String get_HomeSchoolParentCollectionInfoSelectListFragment_ResultKey_SELECT_INPUT_TEXT() {
        return null;
    }

    @Override
    public Intent obtainIntent_HomeSchoolServiceNotificationTeacherSettingActivity(Context context,
            HomeSchoolServiceNotificationTeacherSettingActivity_Params params, WwHomeschool.SendMsgAuthRule rule,
            HomeSchoolServiceNotificationTeacherSettingActivity_Params.OnButtonClickListener btnClickListener) {
        return null;
    }

    @Override
    public void startEduTrainNotificationNoPermissionActivity(Context context) {
        EduTrainNotificationNoPermissionActivity.start(context);
    }

    @Override
    public void startEduTrainNotificationMainActivity(Context context) {
        EduTrainNotificationMainActivity.start(context);
    }

    /**
     * Sets the link message and create-from type 4 only when linkMessage is non-null. A null
     * message launches the page with a default param.
     */
    @Override
    public void startCustomerServiceCreatePersonalGroupSendMsgActivityFromWeAppMessage(Context context,
            @Nullable LinkMessageProto.LinkMessage linkMessage, int requestCode) {
        CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        if (linkMessage != null) {
            param.linkMessage = linkMessage;
            param.createFromType = 4;
        }
        CustomerServiceCreatePersonalGroupSendMsgActivity.launchForResult(context, requestCode, param);
    }

    @Override
    public void startCreateGroupSendCombineMassMsgActivity(Context context,
            @Nullable LinkMessageProto.LinkMessage linkMessage, int createFrom, int requestCode) {
    }

    /**
     * This overload presets initUrl; the overload with only tipStr leaves initUrl unset.
     */
    @Override
    public void startCustomerServiceGroupSendCreateWebActivity(Context context, int requestCode, String initUrl, String tip) {
        CustomerServiceGroupSendCreateWebActivity.Param param = new CustomerServiceGroupSendCreateWebActivity.Param();
        param.initUrl = initUrl;
        param.tipStr = tip;
        CustomerServiceGroupSendCreateWebActivity.launchForResult(context, requestCode, param);
    }

    @Override
    public String get_RESULT_EXTRA_TITLE_STR_CustomerServiceGroupSendCreateWebActivity() {
        // These four strings are the result-extra key names given to callers. Changing one changes
        // the key callers look up in the result.
        return "result_extra_title_str";
    }

    @Override
    public String get_RESULT_EXTRA_DESC_STR_CustomerServiceGroupSendCreateWebActivity() {
        return "result_extra_desc_str";
    }

    @Override
    public String get_RESULT_EXTRA_URL_STR_CustomerServiceGroupSendCreateWebActivity() {
        return "result_extra_url_str";
    }

    @Override
    public String get_RESULT_EXTRA_IMAGE_STR_CustomerServiceGroupSendCreateWebActivity() {
        return "result_extra_image_str";
    }

    @Override
    public void startCreateSendCombineMassMsgActivityFromWeAppMessage(Context context,
            @Nullable LinkMessageProto.LinkMessage linkMessage, int requestCode) {
    }

    /**
     * The callback is handed to the page class in a SoftReference before the page starts. Under
     * memory pressure the garbage collector may clear it, so the caller must keep its own
     * reference for the callback to survive.
     */
    @Override
    public void startCreateCustomerConversation(Activity activity,
            ICommonPbParsedDataCallback<LocalJNI.ConversationItem> callback) {
        CreateCustomerConversationUtil.Companion.setCallback(new SoftReference<>(callback));
        WwUtil.startActivity(activity, SuperActivity.obtainIntent(activity, CreateCustomerConversationUtil.class, null));
    }

    @Override
    public void newExternalCollectionDataUnbindViewHelper(int paramType, Activity callBack, Function1<Boolean, Unit> onResult) {

    }

    /**
     * Reads BrowserUtil's flag directly.
     */
    @Override
    public boolean isSupportAutoSucceed() {
        return BrowserUtil.isSupportAutoSucceed();
    }

    /**
     * Returns the activity class so callers can build their own launch intent.
     */
    @Override
    public Class<? extends Activity> getWxKfPersonQuickReplyFromToolPanelActivity() {
        return WxKfPersonQuickReplyFromToolPanelActivity.class;
    }

    @Override
    public void getMerchantStauts(Externalpay.GetMerchantStautsReq param, ICommonPbParsedDataCallback<Externalpay.GetMerchantStautsRsp> callback) {

    }

    @Override
    public void startWechatCustomerServiceQuickReplyConfigActivity(final Context context, boolean isShowNonCustomerServiceTips) {

    }

    /**
     * Starts the manager guide for a result under request code 136, carrying the supermanager flag
     * and the conversation type, local id and remote id as extras.
     */
    @Override
    public void contactManager(Context context, boolean isSuperManger, int conversationType, long conversationLocal, long remoteId) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseCustomerManagerGuideActivity.class);
        intent.putExtra("user_is_supermanager", isSuperManger);
        intent.putExtra("conversation_type", conversationType);
        intent.putExtra("conversation_id", conversationLocal);
        intent.putExtra("conversation_remote_id", remoteId);
        WwUtil.startActivityForResult(context, 136, intent);
    }

    /**
     * The short overload sends only the supermanager flag. The page sees no conversation extras,
     * so it must handle them being absent.
     */
    @Override
    public void contactManager(Context context, boolean isSuperManger) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseCustomerManagerGuideActivity.class);
        intent.putExtra("user_is_supermanager", isSuperManger);
        WwUtil.startActivityForResult(context, 136, intent);
    }

    @Override
    public void startProductAlbumMainPage(Context activity, int enterType) {
        ProductAlbumUtil.Companion.startMainPage(activity, enterType);
    }

    /**
     * Uses conversation id 0 and false for the message-list flag.
     * startMessageListToolBarProductAlbumPage uses a real id and true.
     */
    @Override
    public void startProductAlbumPage(Context context) {
        startProductAlbumPage(context, 0L, false);
    }

    /**
     * Runs the product album check first and acts only in its callback, so no page step happens
     * before the check answers.
     */
    private void startProductAlbumPage(Context context, final long conversationRemoteId, final boolean enableFromMessageList) {
        EnterpriseCustomerManageEngine.getInstance().checkProductAlbum(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                // An error code of exactly 0 becomes the true hasB2b flag; any other code gives
                // false.
                jumpToProductAlbum(context, errorCode == 0, enableFromMessageList, conversationRemoteId);
            }
        });
    }

    /**
     * The argument names do not match the setter names: useType sets the album type, selectType
     * sets the scene and source sets the use type. shareType and the conversation id map directly.
     */
    @Override
    public Intent obtainProductAlbumCreateAndEditActivityIntent(Context context, int useType, int shareType, long conversationRemoteId, int selectType, int source) {
        ProductAlbumCreateAndEditActivity.Param param = new ProductAlbumCreateAndEditActivity.Param();
        param.setProductAlbumType(useType);
        param.setShareType(shareType);
        param.setConversationId(conversationRemoteId);
        param.setScene(selectType);
        param.setUseType(source);
        return ProductAlbumCreateAndEditActivity.createIntent(context, param);
    }

    @Override
    public Intent obtainProductAlbumDetailActivityIntent(Context context, ProductAlbum.ProductPictureAlbumDetail albumDetail) {
        return null;
    }

    /**
     * Event topic names returned as literals; publishers and listeners must use the same strings.
     */
    @Override
    public String get_EventTopic_QUICK_REPLY() {
        return "quick_reply";
    }

    @Override
    public String get_EnterpriseCustomerServerManageHelper_EventTopic_CUSTOMER_SERVER_LIST_OPERATION() {
        return "customer_server_list_operation";
    }

    /**
     * Department data comes from the engine's cache methods, and display names of users come from
     * PersonManager.
     */
    @Override
    public Department getDepartmentByDepartmentId(long departmentId) {
        return EnterpriseCustomerManageEngine.getInstance().getDepartment(departmentId);
    }

    @Override
    public String getUserDisplayNameByVid(long vid) {
        return PersonManager.getInstance().getDisplayName(vid);
    }

    @Override
    public String getDepartmentNameByDepartmentId(long departmentId) {
        return EnterpriseCustomerManageEngine.getInstance().getDepartmentDisplayName2(departmentId);
    }

    @Override
    public void updateDepartmentCache(Department[] departments) {
    }

    /**
     * Returns the ids the engine reports as not yet cached; the fetch below loads such ids.
     */
    @Override
    public List<Long> EnterpriseCustomerManageEngine_filterNotCachedDeptIds(List<Long> departmentIds) {
        return EnterpriseCustomerManageEngine.getInstance().filterOutBoundIds(departmentIds);
    }

    /**
     * Fetches departments for the given ids; the result array comes through onResult.
     */
    @Override
    public void EnterpriseCustomerManageEngine_refreshDepartmentCache(long[] departmentIds, Callback7<Department[]> onResult) {
        EnterpriseCustomerManageEngine.getInstance().fetchDepartments(departmentIds, onResult);
    }

    @Override
    public WwUserLabel.WWContactCustomerLabelFullInfoList convertLabelFullInfoListFromTagItem(List<CustomerTagItem> list) {
        return null;
    }

    @Override
    public WwUserLabel.WWContactCustomerLabelList converLocalTagListToCustomerLabelList(ArrayList<CustomerTagItem> list) {
        return null;
    }

    @Override
    public CustomerTagItem convertToTagItem(WwUserLabel.WWContactCustomerLabel label) {
        return null;
    }

    @Override
    public CustomerTagItem convertToTagItem(WwUserLabel.WWContactCustomerLabelFullInfo label) {
        return null;
    }

    /**
     * The intent extra key under which the selected tag item is passed.
     */
    @Override
    public String get_EXTRA_DATA_CUSTOMER_TAG_ITEM_SELECTED() {
        return "extra_data_customer_tag_item_selected";
    }

    private MiniCustomerServiceApi.getImageDataByFileIdResp createImageDataByFileIdResp(int errorCode,
            BitmapDrawable drawable) {
        byte[] bytes;
        if (drawable != null) {
            bytes = BitmapSaver.save(drawable.getBitmap());
        } else {
            bytes = null;
        }
        byte[] imageData = bytes == null ? new byte[0] : bytes;
        MiniCustomerServiceApi.getImageDataByFileIdResp resp = new MiniCustomerServiceApi.getImageDataByFileIdResp();
        resp.errorCode = errorCode;
        resp.imageData = imageData;
        return resp;
    }

    /**
     * Returns the engine's built test group-send data as an array.
     */
    @Override
    public WwCustomer.GroupSendData[] buildMockData() {
        return EnterpriseCustomerManageEngine.buildTestGroupSendData();
    }

    @Override
    public boolean checkNotHasEnterpriseGrpRightForDissloveModNameAndModNotification() {
        return EnterpriseCustomerManageEngine.checkNotHasEnterpriseGrpRight();
    }

    /**
     * groupType is passed straight to the engine's owner right check.
     */
    @Override
    public boolean checkOwnerAdminAuthorityInGroup(int groupType) {
        return EnterpriseCustomerManageEngine.hasOwnerRight(groupType);
    }

    /**
     * Clears only the tag helper's item map; engine caches are cleared by clear.
     */
    @Override
    public void clearCustomerTagLabelDataCache() {
        CustomerTagManageHelper.getInstance().clearTagItemMap();
    }

    @Override
    public void clearMessage() {
        EnterpriseCustomerManageEngine.getInstance().clearMessageQueue();
    }

    /**
     * Sends the request through the engine's static creator; the callback receives a string and a
     * long result.
     */
    @Override
    public void createEnterpriseMassMessage(WwCustomer.CreateGroupMsgReq req, ICommonStringLongCallback callback) {
        EnterpriseCustomerManageEngine.createEnterpriseMassMessage(req, callback);
    }

    /**
     * Inserts the welcome message and attaches the room through ConfigUtil without showing a page.
     */
    @Override
    public void doInsertWelcomeMsgAndAttachRoomSilent(Conversation conversation, WwCustomer.WelcomMsgDataInfo info) {
        ConfigUtil.insertWelcomeMsgAndAttachRoom(conversation, info);
    }

    /**
     * vidStrings go unchanged to CustomerContactHelper's batch reminder.
     */
    @Override
    public void doMassSendMsgRemindDirect(Context context, String[] vidStrings) {
        CustomerContactHelper.Companion.remindMassSendBatch(context, vidStrings);
    }

    /**
     * Starts the export with the fixed arguments 8 and 0L, followed by the member info, time
     * filter, remote id and callback.
     */
    @Override
    public void doShowAttributeChannelExportDialog(Activity activity, WwCustomer.KFMemInfo info,
            WwCustomer.TimeFilter filter, String title, long remoteId, ByteDataCallback callback) {
        CustomerGroupSendExportHelper.Companion.startExport(activity, title, 8, 0L, info, filter, remoteId, callback);
    }

    /**
     * The corp tag groups arrive asynchronously through callback.
     */
    @Override
    public void getCustomerCorpTagGrpListAsync(CorpGroupListCallback callback) {
        CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(callback);
    }

    /**
     * These getters return raw page classes so callers can build intents or compare classes.
     */
    @Override
    public Class getCustomerServiceContactStaffPluginActivityClass() {
        return CustomerServiceContactStaffPluginActivity.class;
    }

    @Override
    public Class getCustomerTagFilterActivityClass() {
        return CustomerTagFilterActivity.class;
    }

    @Override
    public Class getEnterpriseCustomerServerGroupManageActivityClass() {
        return EnterpriseCustomerServerGroupManageActivity.class;
    }

    @Override
    public Class getEnterpriseCustomerToolPanelGuideActivityClass() {
        return EnterpriseCustomerToolPanelGuideActivity.class;
    }

    @Override
    public Class getEnterpriseDistributableCustomerListActivityClass() {
        return EnterpriseDistributableCustomerListActivity.class;
    }

    /**
     * Chooses the alternative nickname span text when ConfigUtil says so, and the default text
     * otherwise.
     */
    @Override
    public String getNickNameSpan(Paint paint, int maxWidth) {
        if (ConfigUtil.isAlternativeNickName()) {
            return WwUtil.getString(StringRes8.nick_name_span_alternative);
        }
        return BaseStringUtil.getString(StringRes8.nick_name_span_default);
    }

    /**
     * Forwards to CustomerServerManageHelperImpl's static expansion entry with the expansion type.
     */
    @Override
    public void goToExpansion(@NonNull Context context, int expansionType) {
        CustomerServerManageHelperImpl.goToExpansion(context, expansionType);
    }

    @Override
    public boolean hasCollectionAccount() {
        return EnterpriseCustomerManageEngine.getInstance().hasAccount();
    }

    /**
     * Both welcome checks report whether the page's welcome was shown, read from each page class's
     * static helper.
     */
    @Override
    public boolean isButtonClicked_CustomerServiceWelcomeActivity() {
        return CustomerServiceWelcomeActivity.isWelcomeShown();
    }

    @Override
    public boolean isButtonClicked_GroupManagementWelcomeActivity() {
        return GroupManagementWelcomeActivity.Companion.isWelcomeShown();
    }

    @Override
    public boolean isCustomerServiceNeedShowTencentApplyH5() {
        return BrowserUtil.isNeedShowTencentApplyH5();
    }

    /**
     * True only when the corp option "tranfercustomer_feature_enable" equals "1". TextUtils.equals
     * also returns false when the option is null.
     */
    @Override
    public boolean isCustomerTransferTaskEnable() {
        return TextUtils.equals(ConfigManager2.get().getCorpConfigOption("tranfercustomer_feature_enable"), "1");
    }

    /**
     * File, image and video checks map to ScrollSpeedGroups' first, second and third groups.
     */
    @Override
    public boolean isFileItem(int contentType) {
        return ScrollSpeedGroups.Companion.isGroupOne(contentType);
    }

    @Override
    public boolean isFowardGroupSendPersonalEnable() {
        return EnterpriseCustomerManageEngine.isMassSendEnabled();
    }

    @Override
    public boolean isImageItem(int contentType) {
        return ScrollSpeedGroups.Companion.isGroupTwo(contentType);
    }

    @Override
    public boolean isVideoItem(int contentType) {
        return ScrollSpeedGroups.Companion.isGroupThree(contentType);
    }

    /**
     * key is passed to BrowserUtil, which decides from its stored timestamp whether to show the
     * tip.
     */
    @Override
    public boolean needShowAddFriendTipsCheckTimestamp(String key) {
        return BrowserUtil.needShowAddFriendTips(key);
    }

    /**
     * The title is stored as the deduplication key string, type as the current identity and scene
     * as the status. The factory gets null as its last argument.
     */
    @Override
    public Intent obtainIntentCustomerDeduplicationRoomCustomerListFragment(Activity activity, String title, int type, int scene) {
        CustomerDeduplicationRoomCustomerListFragment.Param param = new CustomerDeduplicationRoomCustomerListFragment.Param();
        param.setDeduplicationStrKey(title);
        param.setCurrIdentity(type);
        param.setStatus(scene);
        return CustomerDeduplicationRoomCustomerListFragment.buildIntent(activity, param, null);
    }

    @Override
    public Intent obtainIntentCustomerGroupDuplicationRoomSelectListFragment(Activity activity, String title, int type,
            boolean isSingleSelect, WwCrmRoom.DeduplicationRoomData data) {
        return CustomerGroupDuplicationRoomSelectListFragment.newIntent(activity, title, type, isSingleSelect, data);
    }

    /**
     * A bare explicit intent with no extras, like startChatToolsSettingActivity below, which also
     * starts it.
     */
    @Override
    public Intent obtainIntent_ChatToolsSettingActivity(Activity activity) {
        return new Intent(activity, ChatToolsSettingActivity.class);
    }

    /**
     * This overload has no person-tag option. The overload with showPersonTag calls
     * createIntentWithOptions.
     */
    @Override
    public Intent obtainIntent_CustomerTagSelectConfigNewStyleActivity(Context context, ArrayList list, boolean multiSelect,
            boolean showCorpTag, int requestCode) {
        return CustomerTagSelectConfigNewStyleActivity.createIntent(context, list, multiSelect, showCorpTag, requestCode);
    }

    @Override
    public Intent obtainIntent_EnterpriseCustomerServerGroupManageActivity(Context context, Class targetClass,
            WwCustomer.ServiceGroupData kfGroupData, WwCustomer.ServiceGroupData vipGroupData, WwCustomer.ServiceGroupData k12GroupData) {
        return EnterpriseCustomerServerGroupManageActivity.createIntent(context, targetClass, kfGroupData, vipGroupData, k12GroupData);
    }

    @Override
    public Intent obtainIntent_EnterpriseGovGrpFilterActivity(Context context,
            EnterpriseCustomerGrpConvFilterActivity_Param param) {
        return EnterpriseGovGrpFilterActivity.obtainIntent(context, param);
    }

    @Override
    public Intent obtainIntent_GroupManagementWelcomeActivity(Context context) {
        return GroupManagementWelcomeActivity.obtainIntent(context);
    }

    /**
     * Returns an edit-page intent whose callback saves the edited material through the engine. The
     * creation response is not read, so the caller gets no error or result from it.
     */
    @Override
    public Intent obtainIntent_MassMessageAssistantSetEditActivity(Context context) {
        return MassMessageAssistantSetEditActivity.createIntent(context,
                new ResultCallback6<MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData>() {
            @Override
            public void onResult(MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData material) {
                EnterpriseCustomerManageEngine.getInstance().createGroupSendMaterial(material, new CustomerServiceToolService.CreateGroupSendMaterialRspCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMsg, WwCustomer.CreateGroupSendMaterialRsp rsp) {}
                });
            }
        }, false, null);
    }

    /**
     * Builds the list intent aimed at the select-list subclass and adds param under
     * "extra_key_param".
     */
    @Override
    public Intent obtainIntent_MyEnterpriseCustomerSelectListActivity(Context context,
            EnterpriseCustomerSelectListActivity_Param param) {
        Intent intent = MyEnterpriseCustomerListActivity.obtainIntent(context, MyEnterpriseCustomerSelectListActivity.class);
        intent.putExtra("extra_key_param", param);
        return intent;
    }

    /**
     * Uses 0L as the conversation id and otherwise behaves like the three-argument overload.
     */
    @Override
    public Intent obtainIntent_PersonQuickReplyActivity(Context context, boolean isFromToolsPanel) {
        return obtainIntent_PersonQuickReplyActivity(context, isFromToolsPanel, 0L);
    }

    /**
     * pageType is copied into a fresh Params before the intent is built.
     */
    @Override
    public Intent obtainIntent_ResignationDistributedListActivity(Activity activity, int pageType) {
        ResignationDistributedListActivity.Params params = new ResignationDistributedListActivity.Params();
        params.pageType = pageType;
        return ResignationDistributedListActivity.obtainIntent(activity, params);
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException.
     */
    @Override
    public Intent obtainSetDailReportIntent(Context context) {
        return SetDailyReportFragment.obtainIntent((Activity) context);
    }

    @Override
    public void openChatToolsPage(Activity activity) {
        CustomerServiceCustomerContactNewFragment.openChatToolsSetting(activity);
    }

    /**
     * Calls initOnce with no callback, so the caller cannot learn when the refresh completes.
     */
    @Override
    public void refreshMyExternalCollectionIdentityOnce() {
        EnterpriseCustomerManageEngine.getInstance().initOnce(null);
    }

    /**
     * Unregisters the engine observer; pair with startObserver, which registers it.
     */
    @Override
    public void removeObserver() {
        EnterpriseCustomerManageEngine.getInstance().unregisterObserver();
    }

    /**
     * scene may be null and is passed to the engine unchanged; results come through the listener.
     */
    @Override
    public void requestAssignableCustomerList(@org.jetbrains.annotations.Nullable Integer scene, CustomerRecordListener customerRecordListener) {
        EnterpriseCustomerManageEngine.getInstance().requestAssignableCustomerList(scene, customerRecordListener);
    }

    @Override
    public void setHeaderTipsTipsDeadline(int tipsType, String deadline) {
        BrowserUtil.setHeaderTipsDeadline(tipsType, deadline);
    }

    /**
     * Both limit dialogs take an optional message and callback and pass them to static helpers on
     * CustomerServerManageHelperImpl.
     */
    @Override
    public void showCustomerAtTheLimitToAddDialog(Context context, @org.jetbrains.annotations.Nullable String message,
            @org.jetbrains.annotations.Nullable ResultCallback13 callback) {
        CustomerServerManageHelperImpl.showAtLimitToAddDialog(context, message, callback);
    }

    @Override
    public void showCustomerAtTheLimitToOperateDialog(Context context, @org.jetbrains.annotations.Nullable String message,
            @org.jetbrains.annotations.Nullable ResultCallback13 callback) {
        CustomerServerManageHelperImpl.showAtLimitToOperateDialog(context, message, callback);
    }

    @Override
    public void showExportingDialog(Activity activity, String title) {
        CustomerGroupSendExportHelper.Companion.showExportNotice(activity, title);
    }

    /**
     * Opens the time and manage scope window with the current selection; the choice comes back
     * through listener.
     */
    @Override
    public void showTimeAndManageScopeWindow(Activity activity, int timeScope, int manageScope, List<Long> userIds, List<Long> departmentIds,
            ExportListener listener) {
        TimeScopeFilterHelper.Companion.show(activity, timeScope, manageScope, userIds, departmentIds, listener);
    }

    @Override
    public void startChatToolsSettingActivity(Context context) {
        WwUtil.startActivitySafely(new Intent(context, ChatToolsSettingActivity.class));
    }

    /**
     * With a link message, the create-from type is 2 for a forward and 1 otherwise. Without one it
     * stays at its default. The combine param is always preset to select type 1 and send type 2.
     */
    @Override
    public void startCreateSendCombineMassMsgActivity(Context context,
            @Nullable LinkMessageProto.LinkMessage linkMessage, boolean isFromForward, int requestCode) {
        CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        if (linkMessage != null) {
            param.linkMessage = linkMessage;
            if (isFromForward) {
                param.createFromType = 2;
            } else {
                param.createFromType = 1;
            }
        }
        CreateSendCombineMassMsgActivity_Param combineParam = new CreateSendCombineMassMsgActivity_Param();
        combineParam.selectType = 1;
        combineParam.sendType = 2;
        CreateSendCombineMassMsgActivity.startSendActivity(context, requestCode, combineParam, param);
    }

    /**
     * context may be null and is passed to the board's start helper as is.
     */
    @Override
    public void startCustomerAttributionBoardPage(@org.jetbrains.annotations.Nullable Context context) {
        CustomerAttributionBoardMainActivity.start(context);
    }

    @Override
    public void startCustomerEduTrainNotificationSendActivity(Context context,
            CustomerServiceCreateTemplateSendActivity_Params params, int requestCode) {
        EduTrainNotificationSendActivity.start(context, params, requestCode);
    }

    /**
     * Like the V1 detail launchers, the message item goes through the companion setter, and only
     * the remote id sits on the param instance.
     */
    @Override
    public void startCustomerServiceGroupSendCorpDetailActivityV2(Context context,
            ICustomerMassSendCombineMessageNotifyMessageItem item, long msgRemoteId) {
        CustomerServiceGroupSendCorpDetailActivityV2_Param param = new CustomerServiceGroupSendCorpDetailActivityV2_Param();
        CustomerServiceGroupSendCorpDetailActivityV2_Param.Companion.setMessageItem(item);
        param.setMsgRemoteId(msgRemoteId);
        CustomerServiceGroupSendCorpDetailActivityV2.start(context, param);
    }

    @Override
    public void startCustomerServiceGroupSendCreateWebActivity(Context context, int requestCode, String tipStr) {
        CustomerServiceGroupSendCreateWebActivity.Param param = new CustomerServiceGroupSendCreateWebActivity.Param();
        param.tipStr = tipStr;
        CustomerServiceGroupSendCreateWebActivity.launchForResult(context, requestCode, param);
    }

    @Override
    public void startCustomerServiceRecommendActivity(Context context) {
        CustomerServiceRecommendFragment.companion.start(context);
    }

    @Override
    public void startCustomerTagListActivity(Context context, int tagType) {
        CustomerTagListActivity.Companion.start(context, tagType);
    }

    /**
     * Admins open B2B chat tools settings directly. Other users first mark a request for the B2B
     * work banner list and then open the help bar settings with user identity 0. Both paths use
     * the context state "b2b_tools_app_grppage".
     */
    @Override
    public void startCustomerToolPage(Activity activity) {
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            HelpBarParam param = new HelpBarParam();
            param.contextState = "b2b_tools_app_grppage";
            WwUtil.startActivity(activity, B2BChatToolsSettingActivity.getStartIntent(activity, param));
        } else {
            WebNavigator.get().markRequestB2BWorkBannerList();
            HelpBarParam param = new HelpBarParam();
            param.contextState = "b2b_tools_app_grppage";
            param.userIdentity = 0;
            WwUtil.startActivity(activity, MessageManager.get().getStartIntent_B2BHelpBarSettingActivity(activity, 0, param));
        }
    }

    /**
     * The callback is stored on the page class before the intent starts, and param rides in
     * "extra_key_param". A second call before the first page returns replaces the stored callback.
     */
    @Override
    public void startDateRangeSelector(Context context, DateRangeSelectorParam param,
            ICommonPbParsedDataCallback<Pair<Long, Long>> callback) {
        Intent intent = new Intent(context, DateRangeSelectorActivity.class);
        DateRangeSelectorActivity.setCallback(callback);
        intent.putExtra("extra_key_param", param);
        WwUtil.startActivity(context, intent);
    }

    /**
     * Sets the notify message item through the class-level setter before launch, like
     * startGroupManagementEnterpriseMassMessageDetailActivity.
     */
    @Override
    public void startEnterpriseCustomerEnterpriseMassMessageDetailActivity(Context context,
            ICustomerMassSendMessageNotifyMessageItem item, long msgRemoteId) {
        EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param param = new EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param();
        EnterpriseCustomerEnterpriseMassMessageDetailActivity.Param.setNotifyMessageItem(item);
        param.msgRemoteId = msgRemoteId;
        EnterpriseCustomerEnterpriseMassMessageDetailActivity.launch(context, param);
    }

    @Override
    public void startEnterpriseDistributableCustomerListWithouPermissionActivity(Context context) {
        WwUtil.startActivity(context, new Intent(context, EnterpriseDistributableCustomerListWithouPermissionActivity.class));
    }

    /**
     * type is stored as the page's request code, alongside the conversation remote id and the
     * welcome message.
     */
    @Override
    public void startEnterpriseGrpWelcomeMsgConfirmActivity(Activity activity, int type, long conversationId,
            WwCustomer.WelcomMsgDataInfo info) {
        EnterpriseGrpWelcomeMessageSeleceConfirmActivity.Param param = new EnterpriseGrpWelcomeMessageSeleceConfirmActivity.Param();
        param.setConvRemoteId(conversationId);
        param.setWelcomeMsg(info);
        param.setRequestCode(type);
        EnterpriseGrpWelcomeMessageSeleceConfirmActivity.start(activity, param);
    }

    /**
     * Unlike the other link-message launchers, this sets createFromType from the caller whether or
     * not linkMessage is null.
     */
    @Override
    public void startGroupManagementCreatePersonalGroupSendMsgActivity(Context context,
            @Nullable LinkMessageProto.LinkMessage linkMessage, int createFromType, int requestCode) {
        CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        if (linkMessage != null) {
            param.linkMessage = linkMessage;
        }
        param.createFromType = createFromType;
        GroupManagementPersonalGroupSendMsgActivity.launchForResult(context, requestCode, param);
    }

    @Override
    public void startGroupManagementGroupSendGuideActivity(Context context) {
        WwUtil.startActivity(context, new Intent(context, GroupManagementGroupSendGuideActivity.class));
    }

    /**
     * Passes every selection option through to startForResult; results return to activity under
     * requestCode.
     */
    @Override
    public void startGroupManagementMySendableConvListSelectActivity(Activity activity, int requestCode, List<Long> selectedRoomIds,
            boolean isSingleSelect, String title, int maxCount, String confirmText, String emptyText, String tipText,
            List<Long> disabledRoomIds, int scene, WwCrmRoom.CRMRoomFilterKeywordList keywordList) {
        GroupManagementMySendableConvListSelectFragment.Companion.startForResult(activity, requestCode, selectedRoomIds, isSingleSelect, title,
                maxCount, confirmText, emptyText, tipText, disabledRoomIds, scene, keywordList);
    }

    @Override
    public void startGroupMemberDeduplicationActivity(Context context) {
        GroupMemberDeduplicationActivity.start(context);
    }

    @Override
    public void startGroupMemberDeduplicationStaffActivity(Context context) {
        WwUtil.startActivity(context, new Intent(context, GroupMemberDeduplicationStaffActivity.class));
    }

    @Override
    public void startGroupQrCodeIntroActivity(Context context) {
        GroupQrCodeIntroActivity.start(context);
    }

    /**
     * type is stored on a fresh Param before launch.
     */
    @Override
    public void startHonorCustomerListActivity(Context context, int type) {
        HonorCustomerShareActivity.Param param = new HonorCustomerShareActivity.Param();
        param.setType(type);
        HonorCustomerShareActivity.launch(context, param);
    }

    /**
     * Launched through the fragment's companion helper, with activity as host.
     */
    @Override
    public void startMassMsgAssistantSetActivity(Activity activity) {
        MassMessageAssistantSetFragment.Companion.startMassMessageAssistantSetFragment(activity);
    }

    /**
     * Passes the given conversation id and true for the message-list flag.
     * startProductAlbumPage(Context) passes 0L and false.
     */
    @Override
    public void startMessageListToolBarProductAlbumPage(Context context, long conversationRemoteId) {
        startProductAlbumPage(context, conversationRemoteId, true);
    }

    @Override
    public void startMiniCustomerServiceRecommendPage(Activity activity, long conversationId) {
        RecommendMiniCustomerServiceViewModel.Companion.Param param = new RecommendMiniCustomerServiceViewModel.Companion.Param();
        param.setScene(1);
        // The scene defaults to 1. A positive conversation id switches it to 0 and records the id;
        // zero or a negative id keeps 1 and leaves the id unset.
        if (conversationId > 0L) {
            param.setScene(0);
            param.setConvRemoteId(conversationId);
        }
        RecommendMiniCustomerServiceViewModel.Companion.startPage(activity, param);
    }

    @Override
    public void startMiniCustomerServiceRecommendPageFromMiniService(Activity activity) {
        RecommendMiniCustomerServiceViewModel.Companion.Param param = new RecommendMiniCustomerServiceViewModel.Companion.Param();
        // Launches from the mini service page use scene 2 and no conversation id.
        param.setScene(2);
        RecommendMiniCustomerServiceViewModel.Companion.startPage(activity, param);
    }

    @Override
    public void startMiniCustomerWelcomeActivity(Activity activity) {
        MiniCustomerWelcomeFragment.start(activity);
    }

    /**
     * Registers the engine observer; callers should pair it with removeObserver.
     */
    @Override
    public void startObserver() {
        EnterpriseCustomerManageEngine.getInstance().registerObserver();
    }

    /**
     * selectedIds preset the selection; the final choice comes back as a long array through
     * callback.
     */
    @Override
    public void startPageFromKFCustomerRecordsFilter(Activity activity, long[] selectedIds, ResultCallback6<long[]> callback) {
        MiniCustomerSelectViewModel.Companion.startPageFromKFCustomerRecordsFilter(activity, selectedIds, callback);
    }

    /**
     * Opens the succeed detail with the card message, conversation id, message id, title and
     * content, always in show type 4, passing -1 as the request code.
     */
    @Override
    public void startResignDetailActivity(Activity activity, int type, WwRichmessage.SucceedCardMsg msg, long conversationId, long remoteId,
            String title, String desc) {
        ResignationInheritanceSucceedDetailActivity.Param param = new ResignationInheritanceSucceedDetailActivity.Param();
        param.setCardMsg(msg);
        param.setConversationId(conversationId);
        param.setMsgId(remoteId);
        param.setCardTitle(title);
        param.setCardContent(desc);
        param.setShowType(4);
        ResignationInheritanceSucceedDetailActivity.startForResult(activity, -1, param);
    }

    /**
     * Opens the distribution detail with the card message, conversation id and message id; the
     * from-message flag keeps its default.
     */
    @Override
    public void startResignFinishActivity(Activity activity, int type, WwRichmessage.SucceedCardMsg msg, long conversationId, long remoteId) {
        ResignationDistributionDetailFragment.Param param = new ResignationDistributionDetailFragment.Param();
        param.setCardMsg(msg);
        param.setConversationId(conversationId);
        param.setMsgId(remoteId);
        ResignationDistributionDetailFragment.start(param, activity);
    }

    /**
     * Like startResignFinishActivity but also sets the from-message flag and accepts a plain
     * Context.
     */
    @Override
    public void startResignationDistributionDetailActivity(Context context, WwRichmessage.SucceedCardMsg msg, long conversationId,
            boolean isFromMessage) {
        ResignationDistributionDetailFragment.Param param = new ResignationDistributionDetailFragment.Param();
        param.setCardMsg(msg);
        param.setConversationId(conversationId);
        param.setFromMessage(isFromMessage);
        ResignationDistributionDetailFragment.start(param, context);
    }

    /**
     * The single vid is wrapped in a one-element array, and the scene is the import-customer
     * type's default scene.
     */
    @Override
    public void startResignationInheritanceCustomerDistributionActivity(Context context, long vid) {
        ResignationInheritanceCustomerDistributionActivity.Param param = new ResignationInheritanceCustomerDistributionActivity.Param();
        param.setVids(new long[]{vid});
        param.setSceneType(ResignationInheritanceCustomerDistributionActivity.InheritCustomerSencetype.ImportCustomer.getDefaultScene());
        WwUtil.startActivity(context, ResignationInheritanceCustomerDistributionActivity.createIntent(context, param));
    }

    /**
     * Uses the same import-customer default scene as the distribution page, so both pages agree on
     * the scene.
     */
    @Override
    public void startResignationInheritanceDistributionSuccessActivity(Context context, String title) {
        ResignationInheritanceDistributionSuccessActivity.Param param = new ResignationInheritanceDistributionSuccessActivity.Param();
        param.setTitle(title);
        param.setScene(ResignationInheritanceCustomerDistributionActivity.InheritCustomerSencetype.ImportCustomer.getDefaultScene());
        WwUtil.startActivity(context, ResignationInheritanceDistributionSuccessActivity.createIntent(context, param));
    }

    @Override
    public void start_CreateSendCombineMassMsgActivity(Context context, int requestCode,
            CreateSendCombineMassMsgActivity_Param param, CustomerServiceCreateGroupSendMsgActivity_Param groupSendParam) {
        CreateSendCombineMassMsgActivity.startSendActivity(context, requestCode, param, groupSendParam);
    }

    /**
     * Launches without a result; the overload with requestCode below launches for a result.
     */
    @Override
    public void start_CustomerServiceCreatePersonalGroupSendMsgActivity(Context context,
            CustomerServiceCreateGroupSendMsgActivity_Param param) {
        CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, param);
    }

    @Override
    public void start_TransWxKfBusyActivity(Context context, int requestCode, TransWxkfBusyActivity_Param param) {
        TransWxKfBusyActivity.launch(context, requestCode, param);
    }

    /**
     * Asks the engine to sync; completion is not reported to the caller.
     */
    @Override
    public void sync() {
        EnterpriseCustomerManageEngine.getInstance().sync();
    }

    /**
     * Builds the tag filter pair from the list through the list fragment's static helper.
     */
    @Override
    public Pair3<Collection<Long>, String> transformTagResult(List<CustomerTagItem> list) {
        return EnterpriseCustomerListBaseFragment.buildTagFilter(list);
    }

    @Override
    public Intent obtainIntent_CustomerTagSelectConfigNewStyleActivity(Context context, ArrayList<CustomerTagItem> list,
            boolean multiSelect, boolean showCorpTag, int requestCode, boolean showPersonTag) {
        return CustomerTagSelectConfigNewStyleActivity.createIntentWithOptions(context, list, multiSelect, showCorpTag, requestCode, showPersonTag);
    }

    /**
     * Builds the quick reply intent with the tool-panel flag and conversation id, then setClass
     * retargets it to PersonQuickReplyFromToolPanelActivity while keeping its extras.
     */
    @Override
    public Intent obtainIntent_PersonQuickReplyActivity(@org.jetbrains.annotations.Nullable Context context, boolean isFromToolsPanel,
            long conversationId) {
        Intent intent = PersonQuickReplyActivity.Companion.createIntent(context, new QuickReplyActivity.QuickReplyParams(isFromToolsPanel, conversationId));
        intent.setClass(context, PersonQuickReplyFromToolPanelActivity.class);
        return intent;
    }

    /**
     * corpId is passed to the chain-id factory of the management page.
     */
    @Override
    public Intent obtainIntent_UpDownStreamManagementMainActivity(Context context, long corpId) {
        return UpDownStreamManagementMainActivity.obtainIntentWithChainId(context, corpId);
    }

    @Override
    public void start_CustomerServiceCreatePersonalGroupSendMsgActivity(Context context, int requestCode,
            CustomerServiceCreateGroupSendMsgActivity_Param param) {
        CustomerServiceCreatePersonalGroupSendMsgActivity.launchForResult(context, requestCode, param);
    }

    /**
     * Starts tag marking for one user without a request code, so no result comes back.
     */
    @Override
    public void start_CustomerTagMarkSettingActivity(Context context, User user) {
        CustomerTagMarkSettingActivity.start(context, user);
    }

    @Override
    public void startGroupManagementMySendableConvListSelectActivity(Activity activity, int requestCode, List<Long> selectedRoomIds,
            boolean isSingleSelect, String title, int maxCount, String confirmText, String emptyText, String tipText,
            List<Long> disabledRoomIds, int scene, String source, WwCrmRoom.CRMRoomFilterKeywordList keywordList) {
        // The extra fixed arguments 0, "" and Boolean.TRUE go with source. The overload above that
        // has no source calls startForResult instead.
        GroupManagementMySendableConvListSelectFragment.Companion.startForResultWithLimits(activity, requestCode, selectedRoomIds, isSingleSelect,
                title, maxCount, confirmText, emptyText, tipText, disabledRoomIds, scene, keywordList, 0, "", source, Boolean.TRUE);
    }

    @Override
    public void batchResignCustomerToKf(List<WwCustomer.CustomerRelationInfo> list, Collection<Long> kfIds,
            User user, boolean needNotify, ICommonStringCallback callback) {}

    @Override
    public SuperFragment initHomeSchoolWindowFragment() {
        return null;
    }

    @Override
    public void startCustomerServiceCreatePersonalGroupSendMsgActivity(Context context,
            @Nullable LinkMessageProto.LinkMessage message, boolean isFromForward, int requestCode) {}

    @Override
    public void startEnterpriseAllCustomGrpSelectConvListActivity(Activity activity,
            ArrayList<LocalJNI.ConversationItem> list, int maxCount, int scene,
            ICommonPbParsedDataCallback<List<LocalJNI.ConversationItem>> callback) {}

    @Override
    public void startExPayAdminToTransferList(Context context) {}

    @Override
    public void startExternalCollectionAccountManage(Activity activity) {}

    @Override
    public void startMarkForResult_CustomerTagMarkSettingActivity(Activity activity, boolean isDirectlySwitchToText, boolean singleMode,
            boolean showCorpTag, ArrayList<CustomerTagItem> list, User user, int requestCode) {}

    @Override
    public void startMyCustomerServiceConversationFromOperationEntry(int conversationType) {}

    @Override
    public void startPayQrCodeActivity(Context context, int paramType, String paramName, Long brandId, ResultPairCallback<String, String> resultPairCallback) {}
}
