/*
 * Shows a settings list with one switch for notifications of messages from other corporations and,
 * while that switch is on, one row per logged-in profile whose notify type is chosen with a value
 * picker. initData reads the stored switch state into mNotifyEnable and posts message 257. The
 * handler answers that message with requestData, which calls refreshView to rebuild every list
 * item and hand them to mListAdapter. Because refreshView uses mListAdapter, initListView must run
 * before the first refresh. Toggling the switch saves the new state, removes or restores one
 * conversation in the conversation list, and refreshes. Picking a type writes it to that profile's
 * settings and refreshes.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationItem2;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.Callback7;
import unnamed.SettingListAdapter;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

public class OtherCorpMsgNotifySettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * Created in initListView and null until then, so refreshView must not run before it.
     */
    private SettingListAdapter mListAdapter;
    private RecyclerView mRecycleListView;
    private static final String TAG = "OtherCorpMsgNotifySettingActivity";
    private TopBarView mTopBarView = null;
    /**
     * Cached switch state that decides whether buildListItems adds per-profile rows; it is updated
     * before every refresh that depends on it.
     */
    private boolean mNotifyEnable = false;

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so message
     * 257 runs requestData on a later pass of that thread's queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 257:
                    requestData();
                    break;
            }
        }
    };

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
        mRecycleListView = (RecyclerView) findViewById(IdRes5.setting_list_view);
    }

    /**
     * The switch item always comes first. Only when enabled is one ValueItem added per login
     * profile, and only the first carries the section header. With two profiles the list has three
     * items, with the header on index 1 only. With no profiles only the switch appears.
     */
    public final List<SettingListAdapter.Item> buildListItems() {
        List<SettingListAdapter.Item> arrayList = new ArrayList<>();

        SettingListAdapter.SwitchItem switchItem = new SettingListAdapter.SwitchItem();
        switchItem.title = WwUtil.getString(StringRes7.other_corp_notify_switch_title);
        switchItem.checked = mNotifyEnable;
        switchItem.description = WwUtil.getString(StringRes7.other_corp_notify_switch_desc);
        arrayList.add(switchItem);

        if (mNotifyEnable) {
            List<Profile> profileList = Application.getInstance().GetProfileManager().GetLoginProfileList();
            for (int i = 0; i < profileList.size(); i++) {
                Profile profile = profileList.get(i);

                final SettingListAdapter.ValueItem corpItem = new SettingListAdapter.ValueItem();
                corpItem.title = profile.getCorpInfo().name;
                corpItem.value = getNotifyTypeText(profile);
                corpItem.profile = profile;

                if (i == 0) {
                    corpItem.header = WwUtil.getString(StringRes7.other_corp_notify_section_title);
                } else {
                    // Set explicitly so that only the first corporation row opens the section.
                    corpItem.header = null;
                }
                arrayList.add(corpItem);
            }
        }

        return arrayList;
    }

    /**
     * Only type 1 shows the alternate label. Any other value, including 0, shows the default
     * label.
     */
    public final String getNotifyTypeText(Profile profile) {
        if (profile.getSettings().GetOtherCorpMsgNotifyType() == 1) {
            return WwUtil.getString(StringRes7.other_corp_notify_type_alternate);
        } else {
            return WwUtil.getString(StringRes7.other_corp_notify_type_default);
        }
    }

    public final int getNotifyType(Profile profile) {
        return profile.getSettings().GetOtherCorpMsgNotifyType();
    }

    /**
     * Rebuilding the list after saving makes the row's value text show the new type.
     */
    public final void setNotifyType(Profile profile, Integer value) {
        profile.getSettings().SetOtherCorpMsgNotifyType(value);
        refreshView();
    }

    /**
     * Label i pairs with getPickValue()[i]: default goes with 0 and alternate with 1. Both arrays
     * must keep the same length and order.
     */
    public final String[] getPickKey() {
        return new String[]{
                WwUtil.getString(StringRes7.other_corp_notify_type_default),
                WwUtil.getString(StringRes7.other_corp_notify_type_alternate),
        };
    }

    public final int[] getPickValue() {
        return new int[]{
                0,
                1,
        };
    }


    /**
     * Removing any pending 257 first means several calls before the queue runs still give just one
     * refresh.
     */
    public void postRequestData() {
        mHandler.removeMessages(257);
        mHandler.sendEmptyMessage(257);
    }

    @Override
    public void initData(final Context context, final AttributeSet attr) {
        super.initData(context, attr);

        // Read before posting the refresh so the first build shows the stored state.
        mNotifyEnable = Application.getInstance().GetSettingManager().getOtherCorpNotifyEnable();

        postRequestData();
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        setContentView(LayoutRes6.activity_other_corp_msg_notify_setting);
        return null;
    }

    public final void initListView() {
        mListAdapter = new SettingListAdapter(this);

        mRecycleListView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleListView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(mOnItemClickListener);
    }


    public final void initTopBarView() {
        mTopBarView.setButton(1, DrawableRes6.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, getString(StringRes7.other_corp_msg_notify_title));
        mTopBarView.setOnButtonClickedListener(this);
    }


    /**
     * The switch flips the cached state and saves it. It then looks up the conversation item for
     * (3, 11000L). When the switch is turned off, that item is removed by its local id. When
     * turned on, its conversation is put back into the cache. If the lookup returns null, only the
     * setting changes before the refresh.
     */
    public SettingListAdapter.OnItemClickListener mOnItemClickListener = new SettingListAdapter.OnItemClickListener() {
        @Override
        public void onSwitchClick(int position, int viewType, SettingListAdapter.Item info) {
            mNotifyEnable = !mNotifyEnable;
            Application.getInstance().GetSettingManager().setOtherCorpNotifyEnable(mNotifyEnable);

            ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(3, 11000L);
            if (conversationItem != null) {
                if (!mNotifyEnable) {
                    // 关闭所有的其他企业消息通知
                    // 关闭 会话列表里的虚拟会话
                    ConversationManager2.getInstance().removeConversation(conversationItem.getLocalId());

                } else {
                    // 打开会话列表里的虚拟会话
                    ConversationManager2.getInstance().updateConversationCache(new Conversation[]{conversationItem.getConversation()}, true);
                }
            }

            refreshView();
        }

        @Override
        public void onItemClick(int position, int viewType, View leftTagView, View rightTagView, SettingListAdapter.Item info) {
            if (info == null) {
                return;
            }

            // Only ValueItem rows open the picker. The picker preselects the current type of that
            // row's profile, and the callback stores the chosen value for the same profile.
            if (info instanceof SettingListAdapter.ValueItem) {
                final SettingListAdapter.ValueItem corpItem = (SettingListAdapter.ValueItem) info;

                ConfigManager2.getInstance().showValuePicker(WwUtil.getString(StringRes7.other_corp_notify_type_picker_title),
                        getPickKey(),
                        getPickValue(),
                        getNotifyType(corpItem.profile),
                        "",
                        new Callback7<Integer>() {
                            @Override
                            public boolean call(Integer value) {
                                setNotifyType(corpItem.profile, value);
                                return true;
                            }
                        });
            }

        }
    };


    @Override
    public void initView() {
        initTopBarView();
        initListView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Button 1 carries the back icon set in initTopBarView, so it closes the screen.
     */
    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    /**
     * The whole item list is rebuilt from current state on every refresh, not patched.
     */
    @Override
    public void refreshView() {
        super.refreshView();

        final List<SettingListAdapter.Item> listItems = buildListItems();
        mListAdapter.bindData(listItems);
    }

    public final void requestData() {
        refreshView();
    }

}
