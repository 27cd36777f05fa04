/*
 * Guide screen for adding a robot to a group chat. It shows an add button that opens
 * RobotGuideListFragment for the conversation in Param and then finishes itself. Whether the
 * button shows combines group-setting limits from GroupSettingEngine with an add privilege that
 * OpenApiEngine checks asynchronously. The callback stores the answer through static helpers and
 * runs updateView again.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;

import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class GroupRobotGuideActivity extends CommonActivity {

    private ConfigurableTextView mAddButton;
    private TextView mSubTitleText;

    /**
     * Starts false, so the add button stays invisible until the privilege check reports true.
     */
    private boolean isAddGroupBotPrivilege = false;

    private Param mParam;

    /**
     * Only conversationId is parceled; a default Param carries 0.
     */
    public static class Param implements Parcelable {
        // 群会话id
        public long conversationId = 0L;

        public Param() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.conversationId);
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

        public Param(Parcel source) {
            this.conversationId = source.readLong();
        }
    }

    @Override
    public String logTag() {
        return "GroupRobotGuideActivity";
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds6.group_robot_guide_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        mAddButton = (ConfigurableTextView) findViewById(ViewIds4.add_robot_button);
        mSubTitleText = (TextView) findViewById(ViewIds4.sub_title_text);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mParam = (Param) getParam();
    }

    public final void initTopBar() {
        getTopBar().setButton(1, DrawableRes2.top_bar_back, 0);
        getTopBar().setButton(2, 0, ResourceIds11.group_robot_guide_title);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RobotGuideListFragment.Companion.start(
                        GroupRobotGuideActivity.this,
                        getGuideParam(GroupRobotGuideActivity.this).conversationId);
                // The guide closes once the robot list has been opened.
                finish();
            }
        });
        // updateView runs right after the request is sent, so a state is shown at once; the
        // callback runs it again with the answer.
        requestAddGroupBotPrivilege();
        updateView();
    }

    public final void updateView() {
        // Hidden when only owners and managers may manage and the user cannot, or when the
        // privilege is missing. INVISIBLE keeps the button's layout space.
        if ((GroupSettingEngine.getInstance().isOwnerManagerOnly() && !GroupSettingEngine.getInstance().canManage()) || !isAddGroupBotPrivilege) {
            mAddButton.setVisibility(View.INVISIBLE);
        } else {
            mAddButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null param becomes a default one with conversation id 0.
     */
    public static void launchWithCode(Context context, int requestCode, Param param) {
        if (param == null) {
            param = new Param();
        }
        WwUtil.startActivityForResult(context, requestCode, CommonActivity.obtainIntent(context, GroupRobotGuideActivity.class, param));
    }

    public static void launch(Context context, Param param) {
        launchWithCode(context, 0, param);
    }

    public static Param getGuideParam(GroupRobotGuideActivity activity) {
        return activity.mParam;
    }

    public static boolean setAddGroupBotPrivilege(GroupRobotGuideActivity activity, boolean isAddGroupBotPrivilege) {
        activity.isAddGroupBotPrivilege = isAddGroupBotPrivilege;
        return isAddGroupBotPrivilege;
    }

    public static void refreshView(GroupRobotGuideActivity activity) {
        activity.updateView();
    }

    public final void requestAddGroupBotPrivilege() {
        // The answer is stored first and the view refreshed after, so updateView reads the new
        // value.
        OpenApiEngine.checkAddGroupBotPrivilege(new ICommonBooleanCallback() {
            @Override
            public void onResult(boolean allow) {
                setAddGroupBotPrivilege(GroupRobotGuideActivity.this, allow);
                refreshView(GroupRobotGuideActivity.this);
            }
        });
    }
}
