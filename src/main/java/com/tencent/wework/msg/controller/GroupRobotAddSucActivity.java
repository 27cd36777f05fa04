/*
 * Shows the result after a robot is added to a group: a title with the robot's name, its message
 * address with a copy button, its avatar, and a link to a settings document. The Param carries the
 * OperateRoomRobotRsp protobuf message, written and read through ParcelHelper. initData reads the
 * Param, bindView finds the views, and initView fills them from rsp.robotProfile. The top bar's
 * slot 8 shows a done label, and onTopBarViewButtonClicked finishes the screen when that slot is
 * pressed.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.WwOpenapi;

import unnamed.StringUtil;
import unnamed.ParcelHelper;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;

public class GroupRobotAddSucActivity extends CommonActivity {
    /**
     * Address that openDocUrl opens when the setting text is tapped.
     */
    public static final String CONFIG_URL = "http://docs.example/api/doc/14404";

    public static class Param implements Parcelable {
        public WwOpenapi.OperateRoomRobotRsp rsp;

        public final static Creator<Param> CREATOR = new Creator<Param>() {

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
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write and the read both go through ParcelHelper with the response message class,
            // so the two sides must stay symmetric.
            ParcelHelper.writeMessage(dest, rsp);
        }

        public Param(Parcel val) {
            rsp = ParcelHelper.readMessage(val, WwOpenapi.OperateRoomRobotRsp.class);
        }
    }

    private Param mParam;

    private ConfigurableTextView mCopyButton;
    private ConfigurableTextView mAddressText;
    private ConfigurableTextView mTitleText;
    private ViewGroup mSettingItem;
    private PhotoImageView mAvatarView;
    private ConfigurableTextView mSettingText;

    @Override
    public int baseContentLayout() {
        return ResourceIds6.group_robot_add_suc_activity;
    }

    @Override
    public void bindView() {
        super.bindView();

        mCopyButton = (ConfigurableTextView) findViewById(ViewIds4.robot_copy_btn);
        mAddressText = (ConfigurableTextView) findViewById(ViewIds4.robot_address);
        mTitleText = (ConfigurableTextView) findViewById(ViewIds4.robot_title);
        mSettingItem = (ViewGroup) findViewById(ViewIds4.robot_setting_item);
        mAvatarView = (PhotoImageView) findViewById(ViewIds4.robot_avatar);
        mSettingText = (ConfigurableTextView) findViewById(ViewIds4.robot_setting_text);
    }

    @Override
    public void initData(Context activity, AttributeSet attrs) {
        super.initData(activity, attrs);
        // initView dereferences mParam.rsp.robotProfile without null checks, so the launcher must
        // pass a Param with rsp and its profile set.
        mParam = (Param) getParam();
    }

    public final void initTopBar() {
        getTopBar().setButton(1, 0, 0);
        getTopBar().setButton(2, 0, ResourceIds11.group_robot_title);
        // Slot 8 gets the done label. onTopBarViewButtonClicked turns a press on that slot into
        // finish.
        getTopBar().setButton(8, 0, ResourceIds11.robot_add_done);
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        mCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Copies whatever the address view currently shows, which is the message url set
                // later in initView.
                WwUtil.copyToClipboard("setting info", mAddressText.getText().toString());
                ToastUtil2.showToast(ResourceIds11.copied_to_clipboard, 1);
            }
        });

        // The robot name is formatted into the success title, the message url is the address that
        // the copy button copies, and the head url feeds the avatar with a default drawable.
        mTitleText.setText(WwUtil.getFormattedString(ResourceIds11.robot_add_success_title, StringUtil.toStringSafe(mParam.rsp.robotProfile.robotName)));
        mAddressText.setText(StringUtil.bytesToString(mParam.rsp.robotProfile.robotMsgUrl));
        mAvatarView.setContact(StringUtil.toStringSafe(mParam.rsp.robotProfile.robotHeadUrl), DrawableRes2.robot_default_avatar);
        mSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openDocUrl();
            }
        });
    }

    /**
     * Other buttons get only the superclass handling. Slot 8 also closes the screen after it.
     */
    @Override
    public void onTopBarViewButtonClicked(final View v, final int buttonId) {
        super.onTopBarViewButtonClicked(v, buttonId);

        if (buttonId == 8) {
            finish();
        }
    }

    @Override
    public String logTag() {
        return "GroupRobotGuideActivity";
    }

    public final void openDocUrl() {
        // Launches the document page through JsWebLauncher with this activity as context.
        JsWebLauncher.launch(this, "", CONFIG_URL);
    }

}
