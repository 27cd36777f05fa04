/*
 * Shows the current enterprise's full name, short name, last modifier and modification time, and
 * offers a rename link only when the corp type is 2. The enterprise entity is read from
 * EnterpriseManagerEngine in updateData, and initData closes the activity when that entity or its
 * staff info is missing. Each onResume posts a list-refresh message. The handler then asks
 * EnterpriseService to refresh the enterprise list, and that callback posts a data-refresh
 * message, which rereads the entity and redraws the views on the handler's thread. Because each
 * message is removed before it is sent again, at most one of each kind is ever pending.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.IGetEnterpriseListCallback;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;

import unnamed.DateUtil2;
import unnamed.StringUtils3;
import unnamed.TpfEventHandler2;
import unnamed.TPFEvent;
import unnamed.EnterpriseEntity;
import unnamed.AccountProvider;
import unnamed.Logger7;

public class EnterpriseNameActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, UserInfo.UserInfoUpdateListener {

    /**
     * Tag shared by every log call in this screen, including those inside the anonymous callback.
     */
    private final String TAG = "EnterpriseNameActivity.corefee";

    public static class IntentData {
        public static final String EXTRA_IS_BACK_HOME = "is_back_home";
        public static final String EXTRA_TYPE = "extra_type";
    }

    /**
     * Codes 258 and 259 drive the two-step refresh chain handled by mHandler.
     */
    public static class MsgCode {
        public static final int MSG_CODE_DATA_FETCH = 257;
        public static final int MSG_CODE_DATA_REFRESH = 258;
        public static final int MSG_CODE_ENTERPRISE_LIST_REFRESH = 259;
    }

    private TopBarView mTopBarView = null;

    private CommonItemView mCorpFullNameItemView = null;
    private CommonItemView mCorpShortNameItemView = null;
    private CommonItemView mUserNameItemView = null;
    private CommonItemView mCorpModifyTimeItemView = null;
    private TextView mModifyBtnLabel = null;
    private TextView mModifyBtn = null;
    private View mPhotoDividerLine = null;

    /**
     * Snapshot of the engine's current enterprise; it is null until updateData runs and is
     * replaced on every data refresh.
     */
    private EnterpriseEntity mEnterpriseEntity = null;

    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, EnterpriseNameActivity.class);
        return intent;
    }

    @Override
    public void bindView() {
        super.bindView();

        this.mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        this.mCorpFullNameItemView = (CommonItemView) findViewById(R.id.enterprise_full_name_item_view);
        this.mCorpShortNameItemView = (CommonItemView) findViewById(R.id.enterprise_short_name_item_view);
        this.mUserNameItemView = (CommonItemView) findViewById(R.id.enterprise_modify_name_item_view);
        this.mCorpModifyTimeItemView = (CommonItemView) findViewById(R.id.enterprise_modify_time_item_view);
        this.mModifyBtnLabel = (TextView) findViewById(R.id.i_qus);
        this.mModifyBtn = (TextView) findViewById(R.id.i_qus_link);
        // The rename link is the only view given this click listener, and onClick filters by its
        // id.
        this.mModifyBtn.setOnClickListener(this);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // The entity must be loaded before the check below, because the check reads it.
        updateData();

        // With no entity or no staff info there is nothing to display, so the activity closes
        // itself.
        if (this.mEnterpriseEntity == null || this.mEnterpriseEntity.getStaffInfo() == null) {
            Logger7.v(TAG, "invalid data. staffInfo == null! ");
            finish();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);

        // The layout is installed directly with setContentView, so no inflated view is returned to
        // the caller.
        setContentView(R.layout.enterprise_title_modify_info);

        return null;
    }

    @Override
    public void initView() {
        super.initView();

        updateView();
    }

    private void updateView() {
        updateTopBarView();
        updateCorpInfo();
    }

    private void updateTopBarView() {
        // Button id 1 gets the back icon, and id 1 is also the only id onTopBarViewButtonClicked
        // reacts to.
        this.mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        this.mTopBarView.setButton(2, 0, R.string.enterprise_name_str);
        this.mTopBarView.setButton(128, 0, 0);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.defaultUseNewMode(this);
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int viewId) {
        // Clicks on any top-bar button other than id 1 are ignored.
        switch (viewId) {
            case 1:
                handleTopLeftBackClick();
                break;
        }
    }

    private void handleTopLeftBackClick() {
        onBackClick();
    }

    @Override
    public void updateData() {
        this.mEnterpriseEntity = EnterpriseManagerEngine.getSingleInstance()
                .getCurrentEnterpriseEntity();
    }

    private void updateCorpInfo() {
        // A null entity leaves every row as it was. Multiplying the seconds value by 1000L makes
        // the product a long, so 2,000,000,000 seconds becomes 2,000,000,000,000 ms without int
        // overflow.
        if(this.mEnterpriseEntity != null) {
            updateUserNameItem(this.mEnterpriseEntity.getModifierName());
            updateCorpFullNameItem(this.mEnterpriseEntity.getCorpFullName());
            updateCorpShortNameItem(this.mEnterpriseEntity.getCorpShortName());
            // modify time is stored in seconds
            updateTimeItem(DateUtil2.formatChineseDate(this.mEnterpriseEntity.getModifyTime() * 1000L));
            // only corp type 2 may be renamed here
            if(2 == this.mEnterpriseEntity.getCorpType()) {
                // The label and the link are always shown or hidden together, so the prompt never
                // appears without its link.
                this.mModifyBtnLabel.setVisibility(View.VISIBLE);
                this.mModifyBtn.setVisibility(View.VISIBLE);
            } else {
                this.mModifyBtnLabel.setVisibility(View.GONE);
                this.mModifyBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A blank modifier name hides the row. Otherwise the row's label and value are set before it
     * is made visible.
     */
    private void updateUserNameItem(final String userName) {
        if (StringUtils3.isBlankString(userName)) {
            this.mUserNameItemView.setVisibility(View.GONE);
        } else {
            this.mUserNameItemView.setContentInfo(WwUtil.getResString(R.string.enterprise_name_modifyer_str));
            this.mUserNameItemView.setButtonTwo(userName);
            this.mUserNameItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same hide-when-blank rule as the modifier row, using the full-name label.
     */
    private void updateCorpFullNameItem(final String corpFullName) {
        if (StringUtils3.isBlankString(corpFullName)) {
            this.mCorpFullNameItemView.setVisibility(View.GONE);
        } else {
            this.mCorpFullNameItemView.setContentInfo(WwUtil.getResString(R.string.common_corp_full_name));
            this.mCorpFullNameItemView.setButtonTwo(corpFullName);
            this.mCorpFullNameItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same hide-when-blank rule, using the short-name label.
     */
    private void updateCorpShortNameItem(final String corpShortName) {
        if (StringUtils3.isBlankString(corpShortName)) {
            this.mCorpShortNameItemView.setVisibility(View.GONE);
        } else {
            this.mCorpShortNameItemView.setContentInfo(WwUtil.getResString(R.string.common_corp_short_name));
            this.mCorpShortNameItemView.setButtonTwo(corpShortName);
            this.mCorpShortNameItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the row when the formatted date comes back blank.
     */
    private void updateTimeItem(final String time) {
        if(StringUtils3.isBlankString(time)) {
            this.mCorpModifyTimeItemView.setVisibility(View.GONE);
        } else {
            this.mCorpModifyTimeItemView.setContentInfo(WwUtil.getResString(R.string.common_modify_time_str));
            this.mCorpModifyTimeItemView.setButtonTwo(time);
            this.mCorpModifyTimeItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AccountProvider.getInstance().getLoginUserInfo(this, true);

        // Refreshing on every resume means data changed on the rename screen is reloaded when the
        // user comes back here.
        doRefreshCorpList();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.i_qus_link) {
            handleModifyVirtualCorpInfo();
        }
    }

    private void handleModifyVirtualCorpInfo() {
        Logger7.d(TAG, "handleModifyVirtualCorpInfo():");

        UserInfo userInfo = AccountProvider.getInstance().getLoginUserInfo(this, true);

        // The real-name check receives the title, content and confirm string resources. If it
        // fails, the method returns before reporting or navigating.
        if (!AccountProvider.getInstance().realNameCheck(this, userInfo, R.string.modify_corp_name_checkrealname_title,
                R.string.modify_corp_name_checkrealname_content, R.string.modify_corp_name_checkrealname_ok)) {
            Logger7.d(TAG, "handleModifyVirtualCorpInfo realNameCheck is fail");
            return;
        }

        // The click is counted only after the real-name check has passed.
        StatisticsUtil.reportEvent(78502732, "rename_click", 1);

        // Hands the current entity snapshot to the rename screen along with the value 0.
        VirtualEnterpriseModifyInfoActivity.start(this, this.mEnterpriseEntity, 0);
    }

    private void doRefreshCorpList() {
        // Dropping any queued list refresh first means repeated resumes collapse into a single
        // service call.
        this.mHandler.removeMessages(MsgCode.MSG_CODE_ENTERPRISE_LIST_REFRESH);
        this.mHandler.sendEmptyMessage(MsgCode.MSG_CODE_ENTERPRISE_LIST_REFRESH);
    }

    private void refreshEnterpriseList() {
        // The service call is started from the handler when it receives code 259, not directly
        // from onResume.
        EnterpriseService.getInstance().refreshMyEnterpriseList(new IGetEnterpriseListCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, ArrayList<EnterpriseEntity> entities) {
                // errorCode and the entity list are only logged. A data refresh follows whatever
                // the outcome, and it rereads the entity from the engine rather than using this
                // list.
                Logger7.d(TAG, "refreshMyEnterpriseList:", errorCode, (entities == null ? 0 : entities.size()));

                // Posting through mHandler runs updateData and updateView on the handler's thread,
                // whichever thread delivers this callback.
                mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REFRESH);
                mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REFRESH);
            }
        });
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {

    }

    /**
     * Created with no Looper argument when the activity is constructed, so it uses the looper of
     * the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rereads the engine's current entity first, then redraws both the top bar and the
                // enterprise rows from it.
                case MsgCode.MSG_CODE_DATA_REFRESH: {
                    updateData();
                    updateView();
                }
                break;

                // Starts the service-side list refresh, and its callback later posts code 258.
                case MsgCode.MSG_CODE_ENTERPRISE_LIST_REFRESH: {
                    refreshEnterpriseList();
                }
                break;
            }
        }

    };

}
