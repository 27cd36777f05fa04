/*
 * Shows the group's members in a draggable list so the group manager can reorder them and submit
 * the new order. initData builds the adapter with a header and attaches a drag helper; finishing a
 * drag enables the done button. The done button sends the adapter's current order to
 * GroupSettingEngine.manualSortMembers, and the callback closes the screen with the result.
 * Closing while done is enabled asks before discarding the new order. The list starts in the
 * engine's saved order if the group is already manually sorted, and otherwise is sorted with the
 * creator passed to sortContactItems.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.setting.views.CommonItemTextView;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterWrapper;
import unnamed.AnimRes6;
import unnamed.ContactNavigator;
import unnamed.ContactPickerCallback;
import unnamed.ConversationMemberListAdapter;
import unnamed.DialogUtil;
import unnamed.DragItemTouchHelper;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.UserItem;
import unnamed.ViewIds4;

public class GroupMemberSortActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener {
    private static final String TAG = "GroupMemberSortActivity";

    /** 顶部标题栏 */
    public TopBarView mTitleView;
    public RecyclerView mMemberListView;
    private ConversationMemberListAdapter mMemberListAdapter = null;
    private long mConversationId;
    /**
     * Created with the activity and cancelled in onDestroy; it also serves as the adapter's
     * selection listener.
     */
    private final ContactPickerCallback mUnitGroupService
            = ContactNavigator.getInstance().newUnitGroupService();
    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, GroupMemberSortActivity.class);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the screen in from the bottom; finish plays the matching slide-out.
        this.overridePendingTransition(AnimRes6.anim_slide_in_from_bottom,
                AnimRes6.anim_fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnitGroupService.cancel();
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(AnimRes6.anim_fade_out,
                AnimRes6.anim_slide_out_to_bottom);
    }

    /**
     * Uses mMemberListView, which bindView assigns, so bindView must have run before this.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        mConversationId = GroupSettingEngine.getInstance().getConversationId();
        mMemberListAdapter = new ConversationMemberListAdapter(this, 1);
        mMemberListAdapter.addHeaderView(createHeaderView());

        mMemberListView.setLayoutManager(new LinearLayoutManager(this));
        final AdapterWrapper adapterW = new AdapterWrapper(mMemberListAdapter);
        // Wraps the adapter for the drag helper. clearView runs when a dragged row is released,
        // which is the only place the done button is enabled, so a new order can be saved only
        // after a drag.
        final DragItemTouchHelper itemTouchHelper = new DragItemTouchHelper(adapterW) {
            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder) {
                super.clearView(viewHolder);
                // 拖动排序后允许保存
                mTitleView.setButtonEnabled(32, true);
            }
        };
        // The same helper is the adapter's listener and is attached to the RecyclerView, linking
        // drag gestures on the list to the adapter.
        mMemberListAdapter.setListener(itemTouchHelper);
        mMemberListAdapter.setSelectionListener(mUnitGroupService);
        mMemberListView.setAdapter(mMemberListAdapter);
        itemTouchHelper.attachToRecyclerView(mMemberListView);
    }

    public final View createHeaderView() {
        CommonItemTextView itemTextView = new CommonItemTextView(this);
        itemTextView.setHeaderStyle();
        itemTextView.setText(WwUtil.getString(ResourceIds11.member_sort_header));
        return itemTextView;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.activity_sort_group_members);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTitleView = (TopBarView) findViewById(ViewIds4.top_bar_view);
        mMemberListView = (RecyclerView) findViewById(ViewIds4.member_list_view);
    }

    public final void initTopView() {
        mTitleView.setButton(1, DrawableRes2.icon_close, 0);
        mTitleView.setButton(2, 0, WwUtil.getString(ResourceIds11.member_sort_title));
        // Slot 32 is the done button. It starts disabled, and doBack uses its enabled state to
        // tell whether the order has changed.
        mTitleView.setButton(32, 0, ResourceIds11.done);
        mTitleView.setButtonEnabled(32, false);
        mTitleView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopView();
        updateList();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int viewId) {
        switch(viewId) {
            case 1:
                doBack();
                break;
            case 32:
                submitSortedMembers();
                break;
        }
    }

    public final void doBack() {
        // An enabled done button means a drag has happened, so the user confirms before leaving.
        // Only the positive button closes the screen, and leaving without saving still finishes
        // through finishWithResult(0).
        if (mTitleView.getButton(32).isEnabled()) {
            DialogUtil.showAlert(this, null, WwUtil.getString(ResourceIds11.member_sort_discard_message),
                    WwUtil.getString(ResourceIds11.member_sort_discard_confirm), WwUtil.getString(ResourceIds11.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                finishWithResult(0);
                            }
                        }
                    });
        } else {
            finishWithResult(0);
        }
    }

    /**
     * Result 0 becomes RESULT_OK. Any other value, such as a non-zero engine code from
     * sortMembersCallback, is passed on unchanged as the activity result code.
     */
    public final void finishWithResult(int resultCode) {
        if (resultCode == 0) {
            setResult(RESULT_OK);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    public final void submitSortedMembers() {
        GroupSettingEngine.getInstance().manualSortMembers(getSortedUserList(),
                sortMembersCallback);
    }

    /**
     * Reads the adapter's contact items in their current order, which after dragging is the order
     * the user arranged.
     */
    public final ArrayList<User> getSortedUserList() {
        final ArrayList<User> list = new ArrayList<>();
        for (IContactItem contactItem : mMemberListAdapter.getContactItems()) {
            list.add(contactItem.getUser());
        }
        return list;
    }

    /**
     * Closes the screen on any result. Success gives RESULT_OK, and an error code becomes the
     * result code, with no message shown here.
     */
    private ICoversationOperateCallback sortMembersCallback = new ICoversationOperateCallback() {
        @Override
        public void onResult(int result, Conversation conversation) {
            Logger7.info(TAG, "sort member retCode : " + result);
            finishWithResult(result);
        }
    };

    /**
     * A null member list from the engine leaves the adapter empty. Each member's user is looked up
     * by userRemoteId and prepared only when found, but an item is added for every member either
     * way.
     */
    public final void updateList() {
        List<WwConversation.ConvMember> groupMembers = GroupSettingEngine.getInstance().getGroupMembers();
        if (groupMembers == null)
            return;

        final ArrayList<IContactItem> items = new ArrayList<>(groupMembers.size());
        for (WwConversation.ConvMember member : groupMembers) {
            User user = ConversationEngine.getInstance().getUserById(member.userRemoteId);
            if (user != null) UserItem.prepare(user);
            IContactItem contactItem = ContactNavigator.getInstance().initContactItem(1, user, false, 0);
            items.add(contactItem);
        }

        if (GroupSettingEngine.getInstance().isManualSorted()) {
            Logger7.trace(TAG, "isManualSort ");
            mMemberListAdapter.setData(items, new ConversationID(mConversationId));
        } else {
            // 未手动排序时，将群主置顶
            GroupSettingEngine.sortContactItems(items,
                    MessageManager.getInstance().getGroupConversationCreatorId(), mConversationId);
            mMemberListAdapter.setData(items, new ConversationID(mConversationId));
        }
    }

}
