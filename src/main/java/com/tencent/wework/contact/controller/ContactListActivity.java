/*
 * Shows one department's members and child departments in a list. The user can step down into a
 * child department and back up to its parent. Tapping a member either opens that member's detail
 * screen or returns the member as the activity result. The starting department is passed through
 * Department's static cache, and initData reads it back from there. Each department switch goes
 * through changeDept: it clears the adapter, shows the loading state, asks ContactDataUtil for the
 * department's contents and refreshes the title, back button and footer. The reply reaches
 * iGetContactAndDepartmentsCallback, which fills the list or shows a loading, failure or empty
 * state. When the large-architecture config is on, a department-service observer reloads the list
 * after sync updates; it is added in initData and removed in onDestroy.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactListActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;

import java.util.List;

import unnamed.AccountProvider;
import unnamed.ColorRes16;
import unnamed.ContactDataHandler;
import unnamed.ContactDataUtil;
import unnamed.ContactListAdapter3;
import unnamed.DepartmentManager;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.Logger7;
import unnamed.ObjectCache;
import unnamed.StringRes13;
import unnamed.TaskExecutor2;
import unnamed.WaterMaskUtil;

/**
 * 新的联系人列表Activity，供其它模块调用，进行筛选和查看通讯录
 *
 */
@SwipeBackAttribute(32)
public class ContactListActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
TopBarView.OnTopBarDoubleClickListener, IGetParentDepartmentCallback {
    private final String TAG = "ContactListActivity";

    /**
     * Intent extra holding a Bundle that finishWithSelectResult copies unchanged into the result
     * intent.
     */
    public static final String EXTRA_KEY_SAVED_DATA = "extra_key_saved_data";
    /**
     * Boolean intent extra read in initData; when it is true, tapping a member ends the activity
     * with that member as the result instead of opening the detail screen.
     */
    public static final String EXTRA_KEY_SET_RESULT = "extra_key_set_result";

    private SuperListView mContactListView = null;
    private ContactListAdapter3 mContactListAdapter = null;

    private TopBarView mTopBarView = null;

    private View mNoRightsView = null;

    /**
     * Department whose contents are shown. Null means the root: the title then falls back to the
     * corporation short name and isTopLevelDept returns true.
     */
    private Department mCurrentDept = null;
    private boolean mRequestSetResult = false;

    private ProgressBar mProgressBar = null;
    private TextView mNoRightTips = null;
    private TextView mRetry = null;
    /**
     * Back arrow that asks for the parent department; updateBackButton hides and disables it at
     * top level.
     */
    private View mBackView = null;

    /**
     * These static accessors give the anonymous listeners and callbacks below a way to reach
     * private members and methods through an explicit instance.
     */
    public static void dispatchItemClick(ContactListActivity activity, View view, int position, ContactItem item) {
        activity.onItemClicked(view, position, item);
    }

    public static void handleBackButtonClick(ContactListActivity activity) {
        activity.onSelectClicked();
    }

    public static void setNoRightState(ContactListActivity activity, boolean isNoRightState, NoRightType type) {
        activity.showNoRightView(isNoRightState, type);
    }

    public static Department getCurrentDept(ContactListActivity activity) {
        return activity.mCurrentDept;
    }

    public static Department setCurrentDept(ContactListActivity activity, Department department) {
        activity.mCurrentDept = department; return department;
    }

    public static ContactDataHandler getContactAndDepartmentsCallback(ContactListActivity activity) {
        return activity.iGetContactAndDepartmentsCallback;
    }

    public static ContactListAdapter3 getContactListAdapter(ContactListActivity activity) {
        return activity.mContactListAdapter;
    }

    public static SuperListView getContactListView(ContactListActivity activity) {
        return activity.mContactListView;
    }

    /**
     * Only plain clicks do any work. Long clicks return true, so they count as handled and nothing
     * else happens.
     */
    private final ContactListAdapter3.ContactListAdapterListener mOnItemClickListener = new ContactListAdapter3.ContactListAdapterListener() {
        @Override
        public void onItemActionClick(View view, int position, ContactItem item) {
            // Don't care
        }

        @Override
        public boolean onItemLongClick(View view, int position, ContactItem item) {
            return true;
        }

        @Override
        public void onItemClick(View view, int position, ContactItem item) {
            dispatchItemClick(ContactListActivity.this, view, position, item);
        }
    };

    /**
     * Footer row under the list that shows the member count. initFooterView creates it, and it is
     * null until then, which updateFooterView checks.
     */
    private TextView mFooterView;


    /**
     * 选择的结果
     */
    static final String EXTRA_KEY_SELECT_RESULT = "extra_key_select_result";

    /**
     * 跳转到选择联系人界面
     *
     * @param context     启动Activity的Context
     * @param dept        用于定位选人界面的初始数据
     * @param params      用于控制选人参数的对象
     */
    public static Intent newIntent(Context context, Department dept, final ContactListActivity_Params params) {
        // The department is not put in the intent. It goes into Department's static cache, which
        // initData reads, so a later setCacheDepartment call made before this activity's initData
        // changes the starting department.
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putExtra("extra_key_params", params);
        Department.setCacheDepartment(dept);
        return intent;
    }

    /**
     * States of the overlay shown beside or instead of the list; showNoRightView maps each one to
     * its progress bar, tip text and retry button.
     */
    public enum NoRightType {
        IS_LOADING, // 正在加载
        LOAD_FAIL,  // 加载失败
        IS_NO_MEMBER, // 没有下属员工
    }

    /**
     * Receives the reply to ContactDataUtil.getContactAndDepartments, whether updateData, the
     * retry button or the sync observer made the request. It checks its cases in order and stops
     * at the first one that matches.
     */
    private ContactDataHandler iGetContactAndDepartmentsCallback = new ContactDataHandler() {
        @Override
        public void onContactsLoaded(int errorCode, final Department department, final List<IContactItem> contacts, final long[] ulPartyList) {
            // 有可能是在获取中
            if (errorCode == 10509) {
                // Error code 10509 is handled as still fetching: the loading overlay stays up and
                // the list is not touched.
                setNoRightState(ContactListActivity.this, true, NoRightType.IS_LOADING);
                return;
            }

            // 有可能没有权限
            if (contacts == null && ulPartyList == null) {
                // When both lists are null, the failure overlay and its retry button are shown.
                setNoRightState(ContactListActivity.this, true, NoRightType.LOAD_FAIL);
                return;
            }

            IContactItem iItem;
            // 当前部门有发生变化
            if (getCurrentDept(ContactListActivity.this) != department) {
                // A reply for a department other than the current one is dropped, and only the
                // overlay is hidden. The comparison is by reference, so a different Department
                // object with the same remote id is dropped too.
                setNoRightState(ContactListActivity.this, false, NoRightType.IS_NO_MEMBER);
                return;
            } else if (getCurrentDept(ContactListActivity.this) == null && contacts != null
                    && contacts.size() == 1 && (iItem = contacts.get(0)).getDepartment() != null) {

                // 当前部门为空且只返回了一个部门时，直接切换到该部门
                setCurrentDept(ContactListActivity.this, iItem.getDepartment());
                // This case applies at the root, where the current department and the reply's
                // department are both null. If the reply holds a single item with a department,
                // that department is opened directly instead of showing a one-row list, and
                // changeDept sends a new request for it.
                changeDept(getCurrentDept(ContactListActivity.this));
                // This hides the loading overlay that changeDept has just shown, while the new
                // request is still running.
                setNoRightState(ContactListActivity.this, false, NoRightType.IS_NO_MEMBER);

                return;
            }

            // 正常情况的逻辑处理
            getContactListAdapter(ContactListActivity.this).updateDataList(ContactItem.asContactItemList(contacts));
            // Scrolls back to the first row so the new contents do not keep the previous scroll
            // position.
            if (getContactListView(ContactListActivity.this) != null) {
                getContactListView(ContactListActivity.this).setSelection(0);
            }

            // When contacts is null or empty, the adapter's own count decides. A count of zero
            // shows the no-member overlay next to the list.
            int count = 0;
            if (contacts != null && !contacts.isEmpty()) {
                count = contacts.size();
            } else {
                count = getContactListAdapter(ContactListActivity.this).getCount();
            }

            // 如果数量为0，说明就是没有成员的企业或的部门，显示
            setNoRightState(ContactListActivity.this, count == 0 ? true : false, NoRightType.IS_NO_MEMBER);
        }
    };

    /**
     * Runs from the 500 ms delayed post in updateFooterView.
     */
    private void showFooterView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early before initFooterView has built the footer, and also at the root, leaving the
     * footer's visibility as it was.
     */
    public final void updateFooterView() {
        if (mFooterView == null) {
            return;
        }

        if (mCurrentDept == null) {
            return;
        }

        final int userCount = mCurrentDept.getInfo().userCount;

        // The footer is hidden when the enterprise hides contact counts, except on cross-deploy
        // nodes, which still show it.
        if (EnterpriseMgrProvider.getInstance().isHideContactCount() && mCurrentDept != null && !mCurrentDept.isCrossDeployNode()) {
            mFooterView.setVisibility(View.GONE);
            return;
        }

        // A department with 0 or 1 members shows no footer. With 2 members the count is shown,
        // preceded by the top-level prefix when isTopLevelDept holds.
        if (userCount <= 1) {
            mFooterView.setVisibility(View.GONE);
        } else {
            // Visibility changes through a runnable posted for 500 ms later, while the text below
            // is set right away.
            mFooterView.postDelayed(() -> {
                showFooterView();
            }, 500);

            final SpannableStringBuilder text = new SpannableStringBuilder();
            if (isTopLevelDept()){
                text.append(WwUtil.getString(StringRes13.top_level_dept_prefix));
            }

            text.append(WwUtil.formatString(StringRes13.member_count_format, Integer.valueOf(userCount)));

            // 如果当前的联系人总人数大于5000人，那么需要提示最多只能显示5000人
            mFooterView.setText(text);
            // With more than 5000 rows in the adapter, for example 5001, the limit tip is appended
            // and the footer is allowed a second line.
            if (mContactListAdapter != null) {
                if (mContactListAdapter.getDataList() != null && mContactListAdapter.getDataList().size() > 5000) {
                    text.append(WwUtil.getString(StringRes13.member_limit_tip));
                    mFooterView.setMaxLines(2);
                    mFooterView.setText(text);
                }
            }
        }
    }

    /**
     * Builds the footer once, inside a LinearLayout that carries the background drawable, and adds
     * it as a list footer. Later calls only refresh its content. It needs mContactListView, which
     * bindView looks up.
     */
    public final void initFooterView() {
        if (mFooterView == null) {
            mFooterView = new ConfigurableTextView(this);
            mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            mFooterView.setGravity(Gravity.CENTER);
            mFooterView.setPadding(0, WwUtil.dp2px(15.0f), 0, WwUtil.dp2px(15.0f));
            mFooterView.setTextColor(WwUtil.getColor(ColorRes16.footer_text_color));
            mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WwUtil.getDimension(DimenRes11.footer_text_size));

            LinearLayout shapeView = new LinearLayout(this);
            shapeView.setBackgroundResource(DrawableRes14.footer_background);
            shapeView.addView(mFooterView);

            mContactListView.addFooterView(shapeView);
        }

        updateFooterView();
    }

    /**
     * 是否为顶级部门。启用主部门判断且登录用户有主部门时，当前部门为主部门或没有父级部门即为顶级部门；
     * 否则没有当前部门或没有父级部门即为顶级部门
     */
    public final boolean isTopLevelDept() {
        // Example with main units enabled and a login user whose main unit is 42: department 42
        // counts as top level even though it has a parent, while department 7 with parent 42 does
        // not.
        boolean isTop = false;
        if (WwUtil.Config.isMainUnitEnabled() && mCurrentDept != null && AccountProvider.getInstance().getLoginUser() != null
                && AccountProvider.getInstance().getLoginUser().getMainUnitId() > 0) {
            isTop = mCurrentDept.getRemoteId() == AccountProvider.getInstance().getLoginUser().getMainUnitId()
                    || mCurrentDept.getInfo().parentDepartmentRemoteId <= 0;
        } else {
            final long parentDeptId = mCurrentDept == null ? -1 : mCurrentDept.getInfo().parentDepartmentRemoteId;
            isTop = (mCurrentDept == null ? true : (parentDeptId <= 0));
        }
        return isTop;
    }

    /**
     * Like newIntent, this passes the department through the static cache. Only popupAnimation is
     * put in the intent, so EXTRA_KEY_SET_RESULT reads as false and tapping a member opens the
     * detail screen.
     */
    public final static void startPopupActivity(Context ctx, Department parent) {
        if (ctx == null)
            return;
        Intent intent = new Intent(ctx, ContactListActivity.class);
        Department.setCacheDepartment(parent);
        intent.putExtra("popupAnimation", true);
        ctx.startActivity(intent);
    }

    /**
     * Looks up the views and wires the back arrow and retry button. initData and initFooterView
     * use the views found here.
     */
    @Override
    public void bindView() {
        mTopBarView = (TopBarView) this.findViewById(IdRes9.top_bar_view);
        mBackView = this.findViewById(IdRes9.back_view);
        mContactListView = (SuperListView)this.findViewById(IdRes9.contact_list_view);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackButtonClick(ContactListActivity.this);
            }
        });

        mNoRightsView = this.findViewById(IdRes9.no_rights_view);
        mProgressBar = (ProgressBar) this.findViewById(IdRes9.progress_bar);
        mNoRightTips = (TextView) this.findViewById(IdRes9.no_right_tips);
        mRetry = (TextView) this.findViewById(IdRes9.retry_button);
        mRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry shows the loading overlay and requests the current department again. The
                // reply goes to the same callback that updateData uses.
                setNoRightState(ContactListActivity.this, true, NoRightType.IS_LOADING);
                ContactDataUtil.getContactAndDepartments(getCurrentDept(ContactListActivity.this), getContactAndDepartmentsCallback(ContactListActivity.this), true);
            }
        });
    }

    /**
     * Registers only when the large-architecture config is on; onDestroy removes the observer
     * under the same check.
     */
    public final void registerDeptObserver() {
        if (WwUtil.Config.isLargeArchEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().GetDepartmentService().AddObserver(mDeptServiceObserver);
        }
    }

    /**
     * Reads the set-result flag and the cached starting department and sets up the adapter. It
     * then loads that department through changeDept and registers the sync observer.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        final Intent intent = getIntent();
        if (intent != null) {
            mRequestSetResult = intent.getBooleanExtra(EXTRA_KEY_SET_RESULT, mRequestSetResult);
            mCurrentDept = Department.getCacheDepartment();
        }

        mContactListAdapter = new ContactListAdapter3(this);
        // With the contact watermark setting on, the adapter highlights entries and the list draws
        // a watermark.
        if (EnterpriseMgrProvider.getInstance().isContactWatermarkEnabled()) {
            mContactListAdapter.setHighlightEnabled(true);
            mContactListView.setWaterMask(WaterMaskUtil.getWaterMask());
        }

        mContactListAdapter.setDepartment(mCurrentDept);
        mContactListView.setAdapter(mContactListAdapter);
        mContactListAdapter.setContactListAdapterListener(mOnItemClickListener);

        changeDept(mCurrentDept);
        registerDeptObserver();
    }

    /**
     * Sets the content view directly and returns null.
     */
    @Override
    public View initLayout(LayoutInflater global) {
        setContentView(LayoutRes11.contact_list_activity);
        return null;
    }

    public final void initTopView() {
        mTopBarView.setOnButtonClickedListener(this);
        mTopBarView.setOnDoubleClickedListener(this);
        refreshView();
    }

    /**
     * initTopView's refreshView calls updateFooterView before the footer exists, so that call
     * returns early; initFooterView then builds the footer and fills it.
     */
    @Override
    public void initView() {
        initTopView();
        initFooterView();
    }

    /**
     * Returns 0 when the current department is top level, null or has no parent. Otherwise it
     * returns the current department's own remote id, which onSearchClicked passes on as the
     * search scope.
     */
    public final long getParentDeptId() {
        final long parentDeptId = mCurrentDept == null ? -1 : mCurrentDept.getInfo().parentDepartmentRemoteId;
        return (isTopLevelDept() || mCurrentDept == null || parentDeptId <= 0) ? 0 : mCurrentDept.getRemoteId();
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    /**
     * Items of any type other than member or department are ignored.
     */
    public final void onItemClicked(View view, int position, ContactItem item) {
        if (item == null) {
            Logger7.warn(TAG, "data null in pos:", position);
            return;
        }

        // 1：成员，2：部门
        if (item.mType == 1) {
            if (mRequestSetResult) {
                finishWithSelectResult(item);
            } else {
                gotoUserDetail(item.mUser);
            }
        } else if (item.mType == 2) {
            changeDept(item.mDepartment);
        }
    }

    /**
     * Passes the current department's remote id to the detail screen, or -1 at the root.
     */
    public final void gotoUserDetail(User user) {
        ContactDetailActivity.startWithDept(this, user, mCurrentDept == null ? -1 : mCurrentDept.getInfo().remoteId);
    }

    /**
     * Asks DepartmentManager for the parent of the current department, and the answer arrives in
     * onResult. The footer is hidden meanwhile, and the updateFooterView run by the move decides
     * whether it reappears.
     */
    public final void onSelectClicked() {
        DepartmentManager.getInstance().getParentDepartment(mCurrentDept, this);
        mFooterView.setVisibility(View.GONE);
    }

    public final void onSearchClicked() {
        Intent intent = new Intent(this, DepartmentSearchActivity.class);;
        intent.putExtra("search_extra_key_current_dept_id", getParentDeptId());
        startActivity(intent);
    }

    /**
     * The selected items are not put in the intent. They are stored in ObjectCache under
     * EXTRA_KEY_SELECT_RESULT, where the caller has to read them. Any saved-data Bundle from the
     * starting intent is echoed back in the result intent.
     */
    public final void finishWithSelectResult(ContactItem... items) {
        Intent intent = new Intent();
        ObjectCache.getInstance().put(EXTRA_KEY_SELECT_RESULT, items);

        // 如果有回传数据，回传回去。
        final Intent curIntent = this.getIntent();
        if (null != curIntent) {
            if (curIntent.hasExtra(EXTRA_KEY_SAVED_DATA)) {
                intent.putExtra(EXTRA_KEY_SAVED_DATA,
                        curIntent.getBundleExtra(EXTRA_KEY_SAVED_DATA));
            }
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WwUtil.Config.isLargeArchEnabled()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().GetDepartmentService().RemoveObserver(mDeptServiceObserver);
        }
    }

    /**
     * DepartmentManager calls this with the parent of the current department. The screen moves up
     * only on error code 0 with a non-null parent; an error or a null parent, logged as root,
     * leaves the screen unchanged.
     */
    @Override
    public void onResult(int errorCode, Department parent) {
        Logger7.debug(TAG, "errorCode", errorCode, "isRoot", (parent == null));
        if (errorCode == 0 && parent != null) {
            changeDept(parent);
            // This hides the loading overlay that changeDept has just shown while the request
            // runs.
            showNoRightView(false, NoRightType.IS_NO_MEMBER);
        }
    }

    /**
     * Button id 1 moves up, 16 opens search, and 8 and 32 both finish the activity; any other id
     * is ignored. Id 8 is the close icon set in updateTopBarTitle.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            case 1:
                onSelectClicked();
                break;

            case 8:
                finish();
                break;

            case 16:
                onSearchClicked();
                break;

            case 32:
                finish();
                break;
        }
    }

    /**
     * A double click on the top bar scrolls the list back to the first row.
     */
    @Override
    public void onTopBarDoubleClicked() {
        if (mContactListView != null) {
            mContactListView.setSelection(0);
        }
    }

    /**
     * The back arrow is shown and enabled only below top level.
     */
    public final void updateBackButton() {
        if (mBackView != null) {
            boolean enabled = !isTopLevelDept();
            int visibility = isTopLevelDept() ? View.GONE : View.VISIBLE;
            mBackView.setVisibility(visibility);
            mBackView.setEnabled(enabled);
        }
    }

    /**
     * The field and the adapter are updated before updateData, so the request and the reply's
     * staleness check both see the new department.
     */
    public final void changeDept(Department dept) {
        mCurrentDept = dept;
        mContactListAdapter.setDepartment(dept);
        updateData();
        refreshView();
    }

    /**
     * Title first, then back button and footer, which all depend on mCurrentDept.
     */
    @Override
    public void refreshView() {
        updateTopBarTitle();
        updateBackButton();
        updateFooterView();
    }

    /**
     * The list is made visible first and hidden again only for IS_LOADING. Failure and no-member
     * overlays sit next to the list, while loading replaces it. Hiding the overlay leaves the
     * progress bar, tip and retry button as they were.
     */
    public final void showNoRightView(boolean isShow, NoRightType type) {
        mContactListView.setVisibility(View.VISIBLE);
        if (!isShow) {
            mNoRightsView.setVisibility(View.GONE);
        } else {
            mNoRightsView.setVisibility(View.VISIBLE);

            if (type == NoRightType.IS_LOADING) {
                mProgressBar.setVisibility(View.VISIBLE);
                mNoRightTips.setText(StringRes13.loading_tip);
                mContactListView.setVisibility(View.GONE);
                mRetry.setVisibility(View.GONE);
            } else if (type == NoRightType.LOAD_FAIL) {
                mProgressBar.setVisibility(View.GONE);
                mNoRightTips.setText(StringRes13.load_fail_tip);
                mRetry.setVisibility(View.VISIBLE);
            } else if (type == NoRightType.IS_NO_MEMBER) {
                mProgressBar.setVisibility(View.GONE);
                mNoRightTips.setText(StringRes13.no_member_tip);
                mRetry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title is the department name, or the corporation short name at the root. If that lookup
     * throws, the error is logged and the title stays null.
     */
    public final void updateTopBarTitle() {
        String title = null;
        if (mCurrentDept != null) {
            title = mCurrentDept.getInfo().name;
        } else {
            try {
                title = EnterpriseMgrProvider.getInstance().getCurrentCorpShortName();
            } catch (Exception e) {
                Logger7.error(TAG, "updateTopBar root err: ", e);
            }
        }

        mTopBarView.setButton(2, -1, title);

        mTopBarView.setButton(8, DrawableRes14.close_icon, -1, -1);
    }

    /**
     * Clears the list, shows the loading overlay, then requests the current department's members
     * and sub-departments. The reply goes to iGetContactAndDepartmentsCallback, which drops it if
     * changeDept has moved to another department in the meantime.
     */
    @Override
    public void updateData() {
        // 先更新当前的联系人列表视图
        mContactListAdapter.updateDataList(null);

        // 显示正在加载中
        showNoRightView(true, NoRightType.IS_LOADING);

        // 再获取dept下的联系人列表和部门列表
        ContactDataUtil.getContactAndDepartments(mCurrentDept, iGetContactAndDepartmentsCallback, true);
    }

    /**
     * On a sync change this does nothing at the root. Otherwise it asks LargeArchService, inside a
     * TaskExecutor2 task, whether the sync unit covers the current department, and reloads when
     * the answer allows it and the temporary state is 3.
     */
    private IDepartmentServiceObserver mDeptServiceObserver = new IDepartmentServiceObserver() {
        @Override
        public void OnSyncStateChanged(SyncDepartmentState syncState, SyncDepartmentState tempSyncState) {
            Logger7.info(TAG, "deptSyncState", syncState.state, tempSyncState.state,
                    tempSyncState.now, tempSyncState.total);

            if (!WwUtil.Config.isLargeArchEnabled()) {
                return;
            }

            if (getCurrentDept(ContactListActivity.this) == null) {
                return;
            }

            TaskExecutor2.execute(() -> {
                // getCurrentDept is read again inside the task and again in the callback, so a
                // department change in between makes the check and the reload use the newer
                // department.
                LargeArchService.getLargeArchService().CheckPartyidInUnitid(getCurrentDept(ContactListActivity.this)
                        .getRemoteId(), tempSyncState.unit_id, new ICheckPartyInUnitCallback(){
                    @Override
                    public void onResult(final int errorCode, final boolean allow) {
                        Logger7.log(4, TAG, "OnSyncStateChanged, remoteId: "
                                + getCurrentDept(ContactListActivity.this).getRemoteId()
                                + ", errorCode: " + errorCode + ", allow: " + allow);

                        if (!allow) {
                            return;
                        }

                        // The reload goes to the same callback as updateData, so its reply
                        // replaces the list without clearing it first or showing the loading
                        // overlay.
                        if (tempSyncState.state == 3) {
                            ContactDataUtil.getContactAndDepartments(getCurrentDept(ContactListActivity.this), getContactAndDepartmentsCallback(ContactListActivity.this), true);
                        } else {
                            switch (syncState.state) {
                            }
                        }
                    }
                });
            });
        }

        // Temporary state changes and user property changes are not used here.
        @Override
        public void OnSyncStateTempChanged(SyncDepartmentState syncState, SyncDepartmentState tempSyncState) {
        }

        @Override
        public void OnUserPropertyChanged(long dummy) {
        }
    };
}
