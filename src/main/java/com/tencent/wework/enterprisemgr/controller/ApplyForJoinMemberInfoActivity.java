/*
 * Shows one join application, taken from the selected entity that EnterpriseManagerEngine holds,
 * and lets an admin approve or reject it while it is still pending. initData reads that entity, or
 * finishes when there is none, and starts an asynchronous fetch that keeps only the pending
 * applications in mMemberListItemList; initView then fills the top bar and detail rows from the
 * entity. Approve and reject call EnterpriseService, and on success handleNextApply uses that
 * snapshot to count what is left and show a toast. It then finishes this screen, and if another
 * pending application exists it stores it as the selected entity and opens a fresh instance of
 * this activity for it.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.enterprisemgr.model.IGetEnterpriseApplyMemListCallback;
import com.tencent.wework.enterprisemgr.utils.EnterpriseUtils;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TPFEvent;
import unnamed.TpfEventListener;

public class ApplyForJoinMemberInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener
{
    private static final String TAG = "ApplyForJoinMemberInfoActivity";

    private TopBarView mTopBarView = null;
    private PhotoImageView mPhotoView = null;
    private CommonItemView mNameView = null;
    private CommonItemView mMobileView = null;
    private CommonItemView mEmailView = null;
    private TextView mPassButton = null;
    private TextView mRejectButton = null;
    private View mActionInfoLayout = null;
    private TextView mPassWords = null;
    private TextView mActionUser = null;
    private TextView mActionTime = null;

    /**
     * The application on display; handleNextApply overwrites it with the next pending one just
     * before openNextPage hands it on.
     */
    private ApplyMemberEntity mApplyMemberEntity = null;
    /**
     * Pending-only snapshot written by notifyDataPrepared from the asynchronous fetch; it stays
     * empty until that callback succeeds, and handleNextApply then finds no next application.
     */
    private List<ApplyMemberEntity> mMemberListItemList = new ArrayList<>();

    @Override
    public void bindView()
    {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        mPhotoView = (PhotoImageView) findViewById(R.id.member_head_portrait);
        mNameView = (CommonItemView) findViewById(R.id.member_brief_name);
        mMobileView = (CommonItemView) findViewById(R.id.member_brief_mobile);
        mEmailView = (CommonItemView) findViewById(R.id.member_brief_email);
        mPassButton = (TextView) findViewById(R.id.pass_button);
        mRejectButton = (TextView) findViewById(R.id.reject_button);

        mActionInfoLayout = findViewById(R.id.action_info_layout);
        mPassWords = (TextView) findViewById(R.id.pass_words);
        mActionUser = (TextView) findViewById(R.id.action_user);
        mActionTime = (TextView) findViewById(R.id.action_time);

        // Only the photo gets its listener here; the pass and reject buttons are wired in
        // initItemView, and only when the application is pending.
        mPhotoView.setOnClickListener(this);
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs)
    {
        super.initData(context, attrs);


        // Callers must store the selection before starting this activity, as the list screen's
        // onItemClick and openNextPage both do.
        mApplyMemberEntity = EnterpriseManagerEngine.getSingleInstance().getSelectedApplyMemberEntity();

        if (null == mApplyMemberEntity)
        {
            // Returning here also skips requestData, so no list is fetched for a screen that is
            // closing.
            finish();
            return;
        }

        // The fetched list never changes what this screen shows; it is used only to pick the next
        // pending application after a decision.
        requestData();
    }

    @Override
    public View initLayout(final LayoutInflater inflater)
    {
        super.initLayout(inflater);

        setContentView(R.layout.sdk_apply_for_join_member_info_activity_layout);
        // The layout is installed directly through setContentView, so no view is handed back.
        return null;
    }

    @Override
    public void initView()
    {
        super.initView();

        updateView();
    }

    @Override
    public void onClick(final View view)
    {
        int viewId = view.getId();

        if (viewId == R.id.pass_button)
        {
            agreenPass();
        }
        else if (viewId == R.id.reject_button)
        {
            handlerRefusePass();
        }
        else if (viewId == R.id.member_head_portrait)
        {
            goShowHeadPage();
        }
    }

    @Override
    public void onTPFEvent(final TPFEvent event)
    {
        TpfEventListener.$default$onTPFEvent(this, event);
    }

    @Override
    public boolean useNewMode()
    {
        return TpfEventListener.defaultUseNewMode(this);
    }

    @Override
    public void onTopBarViewButtonClicked(final View v, final int id)
    {
        // Button 1 is the back icon set in initTopBarView; taps on the title button (2) are
        // ignored.
        if (id == 1)
        {
            finish();
        }
    }

    private void handlerRefusePass()
    {
        // Asks for confirmation first; only the positive (reject) button reaches refusePass, and
        // cancel or dismissal does nothing.
        DialogUtil.showDialog(ApplyForJoinMemberInfoActivity.this, null, WwUtil.getString(R.string.enterprise_rejected_dialog_content),
                WwUtil.getString(R.string.reject_button), WwUtil.getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        if (which == DialogInterface.BUTTON_POSITIVE)
                        {
                            refusePass();
                        }
                    }
                });
    }

    private void initTopBarView()
    {
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);

        if (null != mApplyMemberEntity)
        {
            // Button 2 carries the applicant's name as the bar's title text.
            mTopBarView.setButton(2, 0, mApplyMemberEntity.getApplyMemName());
        }

        mTopBarView.setOnButtonClickedListener(this);
    }

    private void initItemView()
    {
        if (null == mApplyMemberEntity)
        {
            return;
        }

        // State codes used below: 1 pending, 2 agreed, 5 invalid, and any other value is treated
        // as rejected.
        int applyState = mApplyMemberEntity.getApplyMemState();

        mPhotoView.setContact(mApplyMemberEntity.getApplyMemHeadUrl());

        mNameView.setTopDividerVisible(true);
        mNameView.setBottomDividerVisible(false);
        mNameView.setTitle(WwUtil.getString(R.string.member_name_label));
        mNameView.setTitleColor(getResources().getColor(R.color.black));
        mNameView.setContentInfo(mApplyMemberEntity.getApplyMemName());

        // A blank phone hides the row entirely instead of showing an empty value; email follows
        // the same rule below.
        if (!StringUtils.isBlankString(mApplyMemberEntity.getApplyMemPhone()))
        {
            mMobileView.setTitle(WwUtil.getString(R.string.member_mobile_label));
            mMobileView.setTitleColor(getResources().getColor(R.color.black));
            mMobileView.setContentInfo(mApplyMemberEntity.getApplyMemPhone());
            mMobileView.setVisibility(View.VISIBLE);
        }
        else
        {
            mMobileView.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlankString(mApplyMemberEntity.getEmail()))
        {
            mEmailView.setTitle(WwUtil.getString(R.string.member_email_label));
            mEmailView.setTitleColor(getResources().getColor(R.color.black));
            mEmailView.setContentInfo(mApplyMemberEntity.getEmail());
            mEmailView.setVisibility(View.VISIBLE);
        }
        else
        {
            mEmailView.setVisibility(View.GONE);
        }

        // 1: waiting for review
        if (applyState == 1)
        {
            // Click listeners are attached only in this branch, so pass and reject clicks are
            // handled only for a pending application.
            mActionInfoLayout.setVisibility(View.GONE);
            mPassButton.setVisibility(View.VISIBLE);
            mPassButton.setText(R.string.pass_button);
            mPassButton.setOnClickListener(this);
            mRejectButton.setVisibility(View.VISIBLE);
            mRejectButton.setText(R.string.reject_button);
            mRejectButton.setOnClickListener(this);
        }
        else
        {
            mActionInfoLayout.setVisibility(View.VISIBLE);
            mPassWords.setVisibility(View.VISIBLE);
            mActionUser.setVisibility(View.VISIBLE);
            // The decision time is in seconds and is widened to long before multiplying, so
            // 1700000000 s becomes 1700000000000 ms instead of overflowing int.
            mActionTime.setText(StringUtils.formatDate("yyyy-MM-dd HH:mm:ss",
                    ((long) mApplyMemberEntity.getApplyDecisionTime()) * 1000L));
            mActionUser.setText(mApplyMemberEntity.getApplyManagerName());
            // 2: agreed, 5: invalid, otherwise rejected
            if (applyState == 2)
            {
                mPassWords.setTextColor(WwUtil.getColor(R.color.pass_green));
                mPassWords.setText(WwUtil.getString(R.string.passed_words));
                mActionTime.setVisibility(View.VISIBLE);
            }
            else if (applyState == 5)
            {
                mPassWords.setTextColor(WwUtil.getColor(R.color.invalid_gray));
                mPassWords.setText(WwUtil.getString(R.string.invalid_words));
                // An invalid application shows no decision time, unlike agreed and rejected ones.
                mActionTime.setVisibility(View.GONE);
            }
            else
            {
                mPassWords.setTextColor(WwUtil.getColor(R.color.reject_red));
                mPassWords.setText(WwUtil.getString(R.string.rejected_words));
                mActionTime.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateView()
    {
        initTopBarView();
        initItemView();
    }

    private void requestData()
    {
        EnterpriseService.getInstance().getApplyMemberList(new IGetEnterpriseApplyMemListCallback() {
            @Override
            public void onResult(int errorCode, ArrayList<ApplyMemberEntity> applyMembers)
            {
                if (errorCode != 0)
                {
                    // On error the snapshot keeps its previous contents (empty on first load), so
                    // handleNextApply will not find a next application.
                    Logger.d(TAG, "GetMyFileDataNextList() onResult(): errorCode=", errorCode);
                    return;
                }

                notifyDataPrepared(applyMembers);
            }
        });
    }

    private void notifyDataPrepared(final ArrayList<ApplyMemberEntity> applyMembers)
    {
        List<ApplyMemberEntity> tempAppleMemberListItemList = new ArrayList<>();

        if ((null != applyMembers) && (applyMembers.size() > 0))
        {
            Logger.d(TAG, "notifyDataPrepared()...", applyMembers.size());

            for (ApplyMemberEntity member : applyMembers)
            {
                // Null entries and anything not pending (state 1) are dropped, so the snapshot
                // holds only candidates for the next screen.
                if ((member == null) || (member.getApplyMemState() != 1))
                {
                    continue;
                }

                tempAppleMemberListItemList.add(member);
            }

            // The snapshot is replaced only when the result is non-empty; a null or empty result
            // leaves the earlier list in place.
            mMemberListItemList = new ArrayList<ApplyMemberEntity>(tempAppleMemberListItemList);
        }
        else
        {
            Logger.d(TAG, "notifyDataPrepared()...applyMembers.size() <= 0");
        }
    }

    private void agreenPass()
    {
        // When shouldInterruptApply says stop, neither the statistic nor the service call happens.
        if (EnterpriseUtils.shouldInterruptApply(ApplyForJoinMemberInfoActivity.this))
        {
            return;
        }

        StatisticsUtil.report(78502577, "checkApplication_profile_agree", 1);

        EnterpriseService.getInstance().agreeApply(ApplyForJoinMemberInfoActivity.this, mApplyMemberEntity,
                new ICommonResultCallback() {
                    @Override
                    public void onResult(final int errorCode)
                    {
                        Logger.v(TAG, "agreeApply errCode:", errorCode);

                        // A failed approval leaves the screen open with no toast and no
                        // navigation.
                        if (errorCode != 0)
                        {
                            return;
                        }

                        handleNextApply(true);
                    }
                });
    }

    private void refusePass()
    {
        if (EnterpriseUtils.shouldInterruptApply(ApplyForJoinMemberInfoActivity.this))
        {
            return;
        }

        StatisticsUtil.report(78502577, "checkApplication_profile_refuse", 1);

        EnterpriseService.getInstance().refuseApply(ApplyForJoinMemberInfoActivity.this, mApplyMemberEntity,
                new ICommonResultCallback() {
                    @Override
                    public void onResult(final int errorCode)
                    {
                        Logger.v(TAG, "refuseApply errCode:", errorCode);

                        if (errorCode != 0)
                        {
                            return;
                        }

                        handleNextApply(false);
                    }
                });
    }

    private void handleNextApply(final boolean isPassApply)
    {
        // Without a list there is nothing to count, so the screen closes without any toast.
        if (mMemberListItemList == null)
        {
            finish();
            return;
        }

        // 判断是否还有待处理消息
        int applyMemCount = 0;
        // The snapshot was taken before this decision, so the current application is still counted
        // as pending here.
        for (int i = 0; i < mMemberListItemList.size(); ++i)
        {
            if (mMemberListItemList.get(i).getApplyMemState() == 1)
            {
                applyMemCount++;
            }
        }

        // Subtracts the one just handled: three pending entries including the current one give 2
        // left. An empty snapshot gives -1, which falls to the else branch below.
        applyMemCount--;

        boolean isNext = false;
        for (ApplyMemberEntity applyInfo : mMemberListItemList)
        {
            // Applications are matched by apply key, so the current one is skipped and the first
            // other pending entry becomes the new mApplyMemberEntity.
            if (applyInfo.getApplyKey() == mApplyMemberEntity.getApplyKey())
            {
                continue;
            }

            if (applyInfo.getApplyMemState() == 1)
            {
                isNext = true;
                mApplyMemberEntity = applyInfo;

                break;
            }
        }

        // “你还有x条待审核的申请”，当x>0时提示，否则合并显示为“已通过”或“已拒绝”
        if (applyMemCount > 0)
        {
            if (isPassApply)
            {
                ToastUtil.showFormat(R.string.pass_toast_tips, applyMemCount);
            }
            else
            {
                ToastUtil.showFormat(R.string.reject_toast_tips, applyMemCount);
            }
        }
        else
        {
            if (isPassApply)
            {
                ToastUtil.showFormat(R.string.passed_words, applyMemCount);
            }
            else
            {
                ToastUtil.show(R.string.rejected_words);
            }
        }

        if (!isNext)
        {
            finish();
            return;
        }

        // The current screen always closes; a new instance is started for the next application and
        // reads it from the engine in its own initData.
        finish();
        openNextPage(mApplyMemberEntity);
    }

    private void openNextPage(final ApplyMemberEntity applyMemberEntity)
    {
        if (null == applyMemberEntity)
        {
            return;
        }

        // The new instance picks this up in initData through getSelectedApplyMemberEntity.
        EnterpriseManagerEngine.getSingleInstance().setSelectedApplyMemberEntity(applyMemberEntity);

        Intent intent = new Intent(ApplyForJoinMemberInfoActivity.this, ApplyForJoinMemberInfoActivity.class);
        startActivity(intent);
    }

    private void goShowHeadPage()
    {
        Intent intent = new Intent(ApplyForJoinMemberInfoActivity.this, CommonShowHeadActivity.class);
        intent.putExtra("popupAnimation", true);
        // The viewer receives only the head URL and the popup-animation flag; nothing else about
        // the applicant is passed.
        intent.putExtra("extra_key_head_url", mApplyMemberEntity.getApplyMemHeadUrl());
        startActivity(intent);
    }
}
