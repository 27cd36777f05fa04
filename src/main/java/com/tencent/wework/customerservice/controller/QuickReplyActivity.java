/*
 * Base activity for quick-reply screens. It reads launch parameters, subscribes to three
 * event-center topics and the reply manager's listener, and shows reply groups as pages of a
 * ViewPager with a tab bar. Data arrives through onMergedData (applied once) or refreshWithList,
 * and both turn it into mGroupList for the pager adapter. In edit mode, deletions and group
 * reorders are only recorded. On the done button, saveOrderAndRefresh sends the recorded deletes
 * and then the order through chained callbacks. onDestroy undoes what initData registered, and
 * initView must run after bindView so the view fields are set.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.common.MessageNanoWrapper;
import com.tencent.wework.foundation.model.pb.WwCustomer.MergedRapidReplyGroup;
import com.tencent.wework.foundation.model.pb.WwCustomer.MergedRapidReplyGroupList;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyItemReq;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyItemRsp;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupInfo;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupOder;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupOderList;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyItem;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyItemOder;
import com.tencent.wework.foundation.model.pb.WwCustomer.SetRapidReplyOrderReq;
import com.tencent.wework.foundation.model.pb.WwCustomer.SetRapidReplyOrderRsp;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import unnamed.AccountProvider;
import unnamed.AnimIds;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ConfigFactory;
import unnamed.CustomerReplyManager;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.LinkMovementHelper;
import unnamed.Logger3;
import unnamed.ParcelHelper;
import unnamed.QuickReplyPagerAdapter;
import unnamed.QuickReplyPagerAdapter.QuickReplyGroup;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

/**
 * 快捷回复基类
 */
public abstract class QuickReplyActivity extends SuperActivity implements TopBarView.OnButtonClickListener, QuickReplyTabView.TabListener {

    // ------- 日志 ------
    private static final String TAG = "QuickReplyActivity";

    /**
     * initData registers these topic strings and onDestroy unregisters them; onTPFEvent branches
     * on the same three strings, so a new topic must be added here and handled there.
     */
    private static final String[] TOPICS = new String[]{
            "quick_reply",
            "customer_server_list_operation",
            "enterprise_customer_update"
    };
    public TopBarView mTopBarView;
    private QuickReplyTabView mTabView;
    /**
     * Created on the first addSubPager call and null until then; notifySubPagers calls each entry
     * on every edit-mode change.
     */
    private List<DataRefreshable> mSubPagers;
    /**
     * Replaced as a whole by updateGroupList, and null when convertGroups gets no data;
     * buildOrderList and getCurrentGroupInfo read it by index.
     */
    public List<QuickReplyGroup> mGroupList;
    /**
     * Pending deletions from addDeletedItem, sent as one request by deleteRemoteItems; only
     * refreshWithList empties it.
     */
    private List<RapidReplyItem> mDeletedItemList;
    /**
     * Works as a dirty marker: saveGroupOrder sends nothing while it is empty, but when it has ids
     * the request carries the order of every group in mGroupList, not just these ids.
     */
    private Set<Long> mSortedGroupList;

    public ViewPager mQuickReplayPager;
    public EmptyViewStub mEmptyView;
    public RelativeLayout mQuickReplyCreate;
    public QuickReplyPagerAdapter pageAdapter;
    // 是否处于编辑状态中, 编辑状态中不可点击
    public boolean isEditMode = false;

    // 是否从会话进入
    public boolean isFromConversation = false;

    // 是否显示过数据，有可能requestData返回的结果为空，需要有个标记来区分是否显示过
    private boolean hasShowData = false;

    // 参数
    public QuickReplyParams mParams;

    // 设置选中的分组
    private RapidReplyGroupInfo mIndexGroupInfo;

    /**
     * Page 0 shows quick_reply_title and is the only page where showFirstTimeTip can show the
     * guide; any other value uses the business or education title. It is also handed to the tab
     * view, the group fragment and the detail params.
     */
    public int replyPage = 0;

    /**
     * Sub pages register through addSubPager; updateData is called each time edit mode is entered
     * or left.
     */
    public interface DataRefreshable {
        public void updateData();
    }

    /**
     * Passed in the intent extra "extra_key_intent_data_params" and read by readParams.
     */
    public static class QuickReplyParams implements Parcelable {

        // 是否是会话中跳转的快捷回复入口
        public boolean isFromConversation;
        public RapidReplyGroupInfo targetGroupInfo = new RapidReplyGroupInfo();

        public boolean autoCreater = false;

        public long conversationId = 0L;

        public QuickReplyParams(boolean isFromConversation) {
            this.isFromConversation = isFromConversation;
        }

        public QuickReplyParams(boolean isFromConversation, long conversationId) {
            this.isFromConversation = isFromConversation;
            this.conversationId = conversationId;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them (byte, message, byte,
         * long), so both methods must change together or the later fields are read from the wrong
         * bytes.
         */
        public QuickReplyParams(Parcel in) {
            this.isFromConversation = in.readByte() != 0;
            this.targetGroupInfo = ParcelHelper.readMessage(in, RapidReplyGroupInfo.class);

            this.autoCreater = in.readByte() != 0;
            this.conversationId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.isFromConversation ? 1 : 0));
            ParcelHelper.writeMessage(dest, this.targetGroupInfo);

            dest.writeByte((byte) (this.autoCreater ? 1 : 0));
            dest.writeLong(this.conversationId);
        }

        public static final Creator<QuickReplyParams> CREATOR = new Creator<QuickReplyParams>() {
            @Override
            public QuickReplyParams createFromParcel(Parcel parcel) {
                return new QuickReplyParams(parcel);
            }

            @Override
            public QuickReplyParams[] newArray(int i) {
                return new QuickReplyParams[i];
            }
        };
    }


    @Override
    public void bindView() {
        // mEmptyView is not bound here; initEmptyView looks it up the first time the empty page is
        // needed.
        super.bindView();
        mTopBarView = (TopBarView) findViewById(IdRes6.top_bar_view);
        mQuickReplayPager = (ViewPager) findViewById(IdRes6.quick_reply_pager);
        mTabView = (QuickReplyTabView) findViewById(IdRes6.quick_reply_tab_view);
        mQuickReplyCreate = (RelativeLayout) findViewById(IdRes6.quick_reply_create);
    }

    @Override
    public void onAddClick() {
        // Sends pending deletes and order without a progress dialog, then opens the group fragment
        // with request code 259; onActivityResult leaves edit mode when that code returns
        // RESULT_OK while still editing.
        saveOrderAndRefresh(false);
        QuickReplyGroupFragment.Companion.startWithEditMode(this, replyPage, this.getFragmentClass(), 259);

        overridePendingTransition(AnimIds.open_enter,
                AnimIds.open_exit);

    }

    /**
     * Returns null by default; subclasses return the fragment class passed to startWithEditMode.
     */
    public Class<? extends SuperFragment> getFragmentClass() {
        return null;
    }


    /**
     * All three conditions must hold. Example: an adapter with 3 pages for a user for whom
     * canUseQuickReply is false gives false, so updateEmptyView shows the empty page.
     */
    public final boolean hasContent() {
        return pageAdapter != null && pageAdapter.getCount() > 0 && canUseQuickReply();
    }

    @Override
    public void onTPFEvent(String topic, int msgCode, int resultCode, int version, Object message) {
        Logger3.info("QuickReplyActivity", "onTPFEvent",
                "Topic", topic,
                "MsgCode", msgCode,
                "isCustomerService", isCustomerService());
        super.onTPFEvent(topic, msgCode, resultCode, version, message);

        // For quick_reply 101 the group to reselect after the reload is stored first: the group
        // carried in the message, or else the current page's group. This branch refreshes even in
        // edit mode, unlike the two topics below.
        if (TextUtils.equals(topic, "quick_reply")) {
            if (msgCode == 101) {
                // 修改数据
                if (message instanceof RapidReplyGroupInfo) {
                    mIndexGroupInfo = (RapidReplyGroupInfo) message;
                } else {
                    mIndexGroupInfo = getCurrentGroupInfo();
                }
                onDataChanged();
            }
        } else if (TextUtils.equals(topic, "customer_server_list_operation")) {
            if (msgCode == 101) {
                // 如果在编辑状态则忽略修改
                if (!isEditMode) {
                    onDataChanged();
                }
            }
        } else if (TextUtils.equals(topic, "enterprise_customer_update")) {
            if (msgCode == 102) {
                // 如果在编辑状态则忽略修改
                if (!isEditMode) {
                    onDataChanged();
                }
            }
        }

    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // 读取参数
        readParams();

        // 加载数据
        loadInitialData();
        WwUtil.getEventCenter().register(this, TOPICS);
        EnterpriseCustomerManageEngine.getInstance().refresh(null);

        CustomerReplyManager.INSTANCE.registerObserver();
        CustomerReplyManager.INSTANCE.setListener(refresh -> requestDataIfNeeded(refresh));
    }

    /**
     * 初始化自己的数据
     */
    public abstract void loadInitialData();

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set here directly, so null is returned instead of a view.
        setContentView(ResourceIds13.activity_quick_reply);
        return null;
    }


    public void initTopBarView() {
        // Starts with the back-and-title layout without the edit button; updateEmptyView switches
        // layouts once data is known.
        setTopBarButtons(1);
        mTopBarView.setOnButtonClickedListener(this);

    }

    @Override
    public void initView() {
        // initPager must come before initTabView, because initTabView hands mQuickReplayPager to
        // the tab view; requestData runs last so the result lands on built views.
        super.initView();

        initTopBarView();
        initExtraViews();
        initPager();
        initTabView();

        // 请求数据，加载到的数据刷新数据将直接回调
        requestData();

    }

    /**
     * 子类可重写
     */
    public void initExtraViews() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 257 refreshes the engine and then onDataChanged, whatever the result code; 259 is
        // the code onAddClick starts with.
        if (requestCode == 257) {
            EnterpriseCustomerManageEngine.getInstance().refresh(new ICommonCallback2() {
                @Override
                public void onResult(int errCode, int result) {
                    onDataChanged();
                }
            });
        } else if (requestCode == 259 && resultCode == RESULT_OK && isEditMode) {
            toggleEditMode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        // Id 1 is the back button and id 8 the edit/done button placed by setTopBarButtons.
        switch (id) {
            case 1:
                finish();
                break;
            case 8:
                toggleEditMode();
                break;
            default:
        }
    }

    public final void initPager() {
        pageAdapter = new QuickReplyPagerAdapter(getSupportFragmentManager());
        mQuickReplayPager.setAdapter(pageAdapter);
    }

    /**
     * mParams stays null when there is no intent or no extra, and isFromConversation then keeps
     * its default false.
     */
    public final void readParams() {
        // 检查参数
        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
        }
        if (mParams != null) {
            isFromConversation = mParams.isFromConversation;
        }
    }


    /**
     * 是否是客服
     */
    public boolean isCustomerService() {
        return CustomerServiceToolService.getService().GetMyCustomerStat() == 2;
    }


    public boolean isEnterpriseAdmin() {
        return MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
    }

    public static <E> boolean isNullOrEmpty(Collection<E> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // Both steps are hooks that do nothing in this class; subclasses fetch in onRequestData
        // and render in onDataChanged.
        Logger3.info("QuickReplyActivity", "requestData");

        // 子类请求数据
        onRequestData();

        onDataChanged();
    }

    public void onRequestData() {

    }

    /**
     * 空页面展示icon
     */
    public int getEmptyIconRes() {
        return DrawableRes7.empty_quick_reply;
    }

    /**
     * 空页面展示内容文字
     */
    public String getEmptyDescription() {
        return BaseStringUtil.getString(StringRes8.quick_reply_empty_description);
    }

    /**
     * The empty page tip for users who cannot use quick replies (subclasses extend it); by default
     * the description.
     */
    public String getEmptyTips() {
        return getEmptyDescription();
    }

    /**
     * 空页面指导按钮文字
     */
    public String getEmptyButtonText() {
        return WwUtil.getString(StringRes8.quick_reply_empty_button);
    }

    /**
     * 空页面底部文字
     */
    public String getEmptyLinkText() {
        return WwUtil.getString(StringRes8.quick_reply_empty_link);
    }

    /**
     * 空页面指导按钮点击
     */
    public void onEmptyButtonClick() {

    }


    /**
     * The stub is inflated and filled only on the first call; later calls only switch visibility.
     * The button and the link text are shown in turn: the button when canUseQuickReply is true,
     * the link text when it is false.
     */
    public void initEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = (EmptyViewStub) findViewById(IdRes6.empty_view_stub);
            mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            mEmptyView.inflateNow();
            mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, getEmptyIconRes());
            mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, getEmptyDescription());
            mEmptyView.setTextById(EmptyViewStub.BUTTON_VIEW_ID, getEmptyButtonText());
            mEmptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, getEmptyLinkText());
            mEmptyView.setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onEmptyButtonClick();
                        }
                    });

            TextView linkView = (TextView) mEmptyView.findCachedView(EmptyViewStub.SUB_TEXT_VIEW_ID);
            linkView.setMovementMethod(LinkMovementHelper.getInstance());
        }

        mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, !canUseQuickReply());
        mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.BUTTON_VIEW_ID, canUseQuickReply());

    }

    public final void initTabView() {
        mTabView.setReplyType(replyPage);
        mTabView.setTabListener(this);
        mTabView.setViewPager(mQuickReplayPager);
    }

    @Override
    public void onBackClick() {
        // Back in edit mode only calls exitEditMode, which does not send pending deletes or order;
        // the done button goes through toggleEditMode, which does.
        if (isEditMode) {
            exitEditMode();
        } else {
            finish();
        }

    }

    /**
     * Hook with no body here; the save chain, events and activity results all end by calling it.
     */
    public void onDataChanged() {
    }

    /**
     * 是否可以使用快捷回复
     *
     * @return 可以使用返回true
     */
    public boolean canUseQuickReply() {
        return isCustomerService();
    }

    /**
     * 是否可以创建快捷回复
     *
     * @return 可以创建返回true
     */
    public boolean canCreateReply() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Mirrors the registrations in initData.
        CustomerReplyManager.INSTANCE.unregisterObserver();
        CustomerReplyManager.INSTANCE.clearListener();
        WwUtil.getEventCenter().unregister(TOPICS, this);

        super.onDestroy();
    }

    /**
     * Ignored in edit mode. processIntent lets subclasses change the intent before the detail
     * screen starts.
     */
    public void openDetail(RapidReplyItem replyItem, RapidReplyGroupInfo replyGroupInfo) {
        if (isEditMode) {
            return;
        }
        QuickReplyDetailActivity.QuickReplyParams params = new QuickReplyDetailActivity.QuickReplyParams(replyPage);
        params.replyItem = replyItem;
        params.replyGroupInfo = replyGroupInfo;
        WwUtil.startActivity(this, processIntent(QuickReplyDetailActivity.createIntent(this, params)));
    }

    public Intent processIntent(Intent intent) {
        return intent;
    }

    public void toggleEditMode() {
        // saveOrderAndRefresh only starts async requests, so exitEditMode and the publish run at
        // once, before the server answers.
        if (isEditMode) {   // 编辑状态则保存顺序
            saveOrderAndRefresh(true);
            exitEditMode();

            // 通知外部刷新快捷回复数据
            WwUtil.getEventCenter().publish("quick_reply", 103, 0, 0, null);
        } else {
            enterEditMode();
        }
    }

    /**
     * Same steps as exitEditMode; updateEmptyView must come after the flag changes because it
     * picks the top bar layout from isEditMode.
     */
    public final void enterEditMode() {
        isEditMode = true;
        updateTabEditMode();
        notifySubPagers();
        updateEmptyView();
    }

    /**
     * 退出编辑模式
     */
    public final void exitEditMode() {
        isEditMode = false;
        updateTabEditMode();
        notifySubPagers();
        updateEmptyView();
    }

    public final void updateTabEditMode() {
        if (mTabView != null) {
            mTabView.setEditMode(isEditMode);
        }
    }

    /**
     * 选中指定的分组
     */
    public void selectIndexGroup(List<QuickReplyGroup> groups) {
        if (isNullOrEmpty(groups)) {
            return;
        }
        if (mIndexGroupInfo != null) {
            int index = 0;
            for (QuickReplyGroup quickReplyGroup : groups) {
                if (quickReplyGroup.getGroupInfo() != null && quickReplyGroup.getGroupInfo().replyGroupid == mIndexGroupInfo.replyGroupid) {
                    mQuickReplayPager.setCurrentItem(index);
                    return;
                }
                index++;
            }
            mQuickReplayPager.setCurrentItem(0);
        }
    }

    /**
     * Null and duplicate entries, compared with equals, are ignored, so a page registering twice
     * is notified once.
     */
    public void addSubPager(DataRefreshable dataRefreshable) {
        if (dataRefreshable == null) {
            return;
        }
        if (mSubPagers == null) {
            mSubPagers = new LinkedList<>();
        }
        if (!mSubPagers.contains(dataRefreshable)) {
            mSubPagers.add(dataRefreshable);
        }
    }

    public void removeSubPager(DataRefreshable dataRefreshable) {
        if (mSubPagers != null) {
            mSubPagers.remove(dataRefreshable);
        }
    }

    /**
     * No duplicate check: adding the same item twice puts it twice into the delete request.
     */
    public void addDeletedItem(RapidReplyItem deletedItem) {
        if (deletedItem == null) {
            return;
        }
        if (mDeletedItemList == null) {
            mDeletedItemList = new LinkedList<>();
        }
        mDeletedItemList.add(deletedItem);
    }


    /**
     * Chain: deleteRemoteItems, then on success saveOrderAndNotify, then saveGroupOrder, then
     * onSetOrderDone. When nothing is queued for deletion, the order step runs at once. Each
     * branch that ends the chain dismisses the progress shown here.
     */
    public void saveOrderAndRefresh(final boolean showProgress) {
        // 保存顺序
        if (showProgress) {
            showProgress("");
        }
        Runnable next = () -> saveOrderAndNotify(showProgress);

        // 删除本地待删除item
        boolean needProgress = deleteRemoteItems(
                (errCode, errMsg, response) -> afterOpRapidReplyItem(next, showProgress, errCode, errMsg, response));

        if (!needProgress) {
            next.run();
        }
    }

    /**
     * On failure the order save is skipped and a dialog shows the server message, or the default
     * delete-failed text when it is empty; mDeletedItemList is not cleared here.
     */
    private void afterOpRapidReplyItem(Runnable next, boolean showProgress, int errCode, String errMsg,
                                       OpRapidReplyItemRsp response) {
        if (errCode == 0) {
            next.run();
        } else {
            onDataChanged();
            if (showProgress) {
                dismissProgress();
            }
            String defaultErr = WwUtil.getString(StringRes8.quick_reply_delete_failed);
            String errorMsg = defaultErr;
            if (!StringUtils3.isEmpty(errMsg)) {
                errorMsg = errMsg;
            }
            BaseDialogUtil.showMessageDialog(this, null, errorMsg,
                    WwUtil.getString(StringRes8.dialog_confirm),
                    null,
                    (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * When saveGroupOrder sends nothing, no callback comes, so refresh and progress dismissal
     * happen here.
     */
    private void saveOrderAndNotify(boolean showProgress) {
        //保存排序
        boolean needProgress = saveGroupOrder((errCode, errMsg, response) -> onSetOrderDone(showProgress, errCode, errMsg, response));
        if (!needProgress) {
            onDataChanged();
            if (showProgress) {
                dismissProgress();
            }
        }
    }

    /**
     * Returns true once a request is sent, and the callback then owns the next step; false means
     * the caller must continue itself.
     */
    public final boolean deleteRemoteItems(CustomerServiceToolService.OpRapidReplyItemCallback callback) {
        if (isNullOrEmpty(mDeletedItemList)) {
            return false;
        }

        OpRapidReplyItemReq req = new OpRapidReplyItemReq();
        req.item = mDeletedItemList.toArray(new RapidReplyItem[0]);
        // 删除操作
        req.opType = 3;
        opRapidReplyItem(req, callback);
        return true;
    }

    public void opRapidReplyItem(OpRapidReplyItemReq req, CustomerServiceToolService.OpRapidReplyItemCallback callback) {
        CustomerServiceToolService.getService().OpRapidReplyItem(req, callback);
    }


    /**
     * Flag 0 shows back, the page title and edit; flag 2 clears back and title and shows done;
     * flag 1 shows back and title with no button 8. updateEmptyView uses 2 in edit mode, 0 with
     * content and 1 without.
     */
    public void setTopBarButtons(int flag) {
        switch (flag) {
            case 0:
                mTopBarView.setButton(1, DrawableRes7.icon_back, 0);
                String businessText = BaseStringUtil.getString(StringRes8.business_quick_reply_title);
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    businessText = WwUtil.formatText(WwUtil.getString(StringRes8.education_quick_reply_title));
                }
                String title = replyPage == 0 ? WwUtil.getString(StringRes8.quick_reply_title) : businessText;
                mTopBarView.setButton(2, 0, wrapTitle(title));

                mTopBarView.setButton(8, 0, StringRes8.edit);
                break;

            case 2:
                mTopBarView.setButton(1, 0, 0);
                mTopBarView.setButton(2, 0, 0);
                mTopBarView.setButton(8, 0, StringRes8.done);
                break;
            case 1:
                mTopBarView.setButton(1, DrawableRes7.icon_back, 0);
                String businessEmptyText = BaseStringUtil.getString(StringRes8.business_quick_reply_title);
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    businessEmptyText = WwUtil.formatText(WwUtil.getString(StringRes8.education_quick_reply_title));
                }
                String titleEmpty = replyPage == 0 ? WwUtil.getString(StringRes8.quick_reply_title) : businessEmptyText;
                mTopBarView.setButton(2, 0, wrapTitle(titleEmpty));
                mTopBarView.setButton(8, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 子类覆盖
     */
    public String wrapTitle(String title) {
        return title;
    }

    /**
     * When content runs out in edit mode, toggleEditMode saves and calls exitEditMode, which calls
     * this method again; the flag is then false, so the nested call falls through and the
     * recursion stops after one level.
     */
    public void updateEmptyView() {
        boolean hasContent = hasContent();
        // 编辑模式下已没有内容则退出编辑模式
        if (!hasContent && isEditMode) {
            toggleEditMode();
            return;
        }

        // 如果处于编辑模式或者没有内容则隐藏"新增按钮"
        ViewUtil.setVisible(mQuickReplyCreate, hasContent && !isEditMode && canCreateReply());

        if (isEditMode) {
            setTopBarButtons(2);
        } else {
            if (hasContent) {
                setTopBarButtons(0);
            } else {
                setTopBarButtons(1);
            }
        }

        ViewUtil.setVisible(mTabView, hasContent);
        if (hasContent) {
            ViewUtil.hide(mEmptyView);
        } else {
            initEmptyView();
            ViewUtil.show(mEmptyView);
        }

    }


    /**
     * Returns false with nothing sent when there are no groups, no sort marks, or no network (with
     * a toast). The marks are cleared before sending, so a failed save is not retried unless
     * addSortedGroupId runs again.
     */
    public final boolean saveGroupOrder(CustomerServiceToolService.SetRapidReplyOrderCallback callback) {
        if (isNullOrEmpty(mGroupList) || isNullOrEmpty(mSortedGroupList)) {
            return false;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showWithType(StringRes8.network_unavailable, 0);
            return false;
        }

        // 清空排序的列表
        mSortedGroupList.clear();

        // 组list的排序整理数据
        RapidReplyGroupOderList orderList = buildOrderList(mGroupList);

        SetRapidReplyOrderReq req = new SetRapidReplyOrderReq();

        req.orderBuffer = MessageNanoWrapper.toByteArray(orderList);
        setRapidReplyOrder(req, callback);
        return true;
    }


    public void setRapidReplyOrder(SetRapidReplyOrderReq req, CustomerServiceToolService.SetRapidReplyOrderCallback callback) {
        CustomerServiceToolService.getService().SetRapidReplyOrder(req, callback);
    }

    /**
     * 将groups转成 {@link RapidReplyGroupOderList}
     */
    public final RapidReplyGroupOderList buildOrderList(List<QuickReplyGroup> groups) {
        // One entry per group, in list order. Example: group A with items r1 and r2, then group B
        // with none, gives groupOrderList[0] = A with [r1, r2] and groupOrderList[1] = B with
        // itemOrderList left at its default. A null groupInfo or item leaves that id at its
        // default value. The list must hold no null groups, which convertGroups ensures.
        RapidReplyGroupOderList list = new RapidReplyGroupOderList();
        list.groupOrderList = new RapidReplyGroupOder[groups.size()];
        int i = 0;
        for (QuickReplyGroup quickReplyGroup : groups) {
            RapidReplyGroupInfo groupInfo = quickReplyGroup.getGroupInfo();

            List<RapidReplyItem> replyItems = quickReplyGroup.getReplyItems();

            RapidReplyGroupOder groupOrder = new RapidReplyGroupOder();
            if (groupInfo != null) {
                groupOrder.replyGroupid = groupInfo.replyGroupid;
            }

            if (!isNullOrEmpty(replyItems)) {
                groupOrder.itemOrderList = new RapidReplyItemOder[replyItems.size()];
                for (int j = 0; j < replyItems.size(); j++) {
                    RapidReplyItemOder itemOrder = new RapidReplyItemOder();
                    RapidReplyItem rapidReplyItem = replyItems.get(j);
                    if (rapidReplyItem != null) {
                        itemOrder.replyId = rapidReplyItem.replyid;
                    }
                    groupOrder.itemOrderList[j] = itemOrder;
                }
            }

            list.groupOrderList[i] = groupOrder;
            i++;
        }

        return list;
    }

    /**
     * Refreshes and dismisses progress whether or not the save worked; errors only raise a toast.
     */
    private void onSetOrderDone(boolean showProgress, int errCode, String errMsg,
                                SetRapidReplyOrderRsp response) {
        onDataChanged();
        if (showProgress) {
            dismissProgress();
        }
        if (errCode != 0) {
            // 提示一下
            ToastUtil2.show(StringRes8.quick_reply_order_save_failed);
        }

    }


    /**
     * 增加需要保存顺序的组ID
     */
    public void addSortedGroupId(long id) {
        if (mSortedGroupList == null) {
            mSortedGroupList = new HashSet<>();
        }
        mSortedGroupList.add(id);
    }

    /**
     * Receives the reply manager's flag; false does nothing.
     */
    private void requestDataIfNeeded(boolean refresh) {
        if (refresh) {
            requestData();
        }
    }

    /**
     * 拉到数据，聚合了所有信息
     */
    public void onMergedData(final MergedRapidReplyGroupList localData) {

        // Only the first delivery is applied; refreshWithList also sets the flag, so after it this
        // method does nothing. The empty page is updated only when there is content.
        if (hasShowData) {
            return;
        }
        updateGroupList(localData);
        if (hasContent()) {
            // 空的时候没有显示要隐藏指定的view
            updateEmptyView();
        }

        hasShowData = true;
    }

    /**
     * The guide is shown once per account vid, since it is marked as shown right after showing it.
     */
    public void showFirstTimeTip(Context context) {
        if (replyPage == 0) {
            if (ConfigFactory.shouldShowQuickReplyGuide(AccountProvider.get().getVid())) {
                showEducationDialog(context);
                ConfigFactory.setQuickReplyGuideShown(AccountProvider.get().getVid());
            }
        }
    }

    public static void showEducationDialog(Context context) {
        String message = BaseStringUtil.getString(StringRes8.quick_reply_guide_message);

        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            message = WwUtil.getString(StringRes8.quick_reply_guide_message_education);
        }
        String positiveText = WwUtil.getString(StringRes8.guide_confirm);

        BaseDialogUtil.showIconDialog(
                context,
                null,
                null,
                message,
                null,
                WwUtil.getDrawable(EnterpriseCustomerManageEngine.useAlternateGuideImage()
                        ? DrawableRes7.quick_reply_guide_alternate : DrawableRes7.quick_reply_guide),
                2,
                null,
                null, positiveText, false, null);
    }

    /**
     * Pending deletes and sort marks are dropped before the rebuild. mIndexGroupInfo is cleared
     * only afterwards because selectIndexGroup, called inside updateGroupList, still reads it.
     */
    public void refreshWithList(final MergedRapidReplyGroupList localData) {
        // 直接刷新！
        hasShowData = true;

        if (mSortedGroupList != null) {
            mSortedGroupList.clear();
        }
        if (mDeletedItemList != null) {
            mDeletedItemList.clear();
        }

        updateGroupList(localData);

        updateEmptyView();
        this.mIndexGroupInfo = null;
    }

    /**
     * Without a pager adapter, mGroupList is still replaced but no page is selected.
     */
    public final void updateGroupList(MergedRapidReplyGroupList localData) {
        mGroupList = convertGroups(localData);

        if (pageAdapter != null) {
            pageAdapter.setGroups(mGroupList);
            pageAdapter.notifyDataSetChanged();

            selectIndexGroup(mGroupList);
        }
    }

    /**
     * Returns null for missing data or a missing group array; null groups and null items are
     * skipped. Example: [g1, null, g2] gives two groups. A group with no items keeps its
     * replyItems unset.
     */
    public final List<QuickReplyGroup> convertGroups(MergedRapidReplyGroupList localData) {
        List<QuickReplyGroup> groups = null;
        if (localData != null && localData.groupList != null) {
            groups = new ArrayList<>(localData.groupList.length);
            for (MergedRapidReplyGroup group : localData.groupList) {
                if (group == null) {
                    continue;
                }
                QuickReplyGroup quickReplyGroup = new QuickReplyGroup();
                quickReplyGroup.setGroupInfo(group.groupInfo);

                if (group.itemList != null && group.itemList.length > 0) {
                    List<RapidReplyItem> replyItems = new ArrayList<>(group.itemList.length);
                    for (RapidReplyItem item : group.itemList) {
                        if (item != null) {
                            replyItems.add(item);
                        }
                    }
                    quickReplyGroup.setReplyItems(replyItems);
                }

                groups.add(quickReplyGroup);
            }
        }
        return groups;
    }

    /**
     * 处理回包
     */
    public void onFetchRemoteError(int errorCode) {

        Logger3.info("QuickReplyActivity", "onFetchRemoteError:" + errorCode + " replyPage:" + replyPage);
        // Drops the pending selection so a later load does not jump to a stale group.
        this.mIndexGroupInfo = null;
    }

    @Nullable
    public final RapidReplyGroupInfo getCurrentGroupInfo() {
        if (mQuickReplayPager == null) {
            return null;
        }
        int index = mQuickReplayPager.getCurrentItem();
        if (isNullOrEmpty(mGroupList)) {
            return null;
        }
        if (index < 0 || index >= mGroupList.size()) {
            return null;
        }

        return mGroupList.get(index).getGroupInfo();
    }

    public final void notifySubPagers() {
        if (mSubPagers != null) {
            for (DataRefreshable updatable : mSubPagers) {
                updatable.updateData();
            }
        }
    }
}
