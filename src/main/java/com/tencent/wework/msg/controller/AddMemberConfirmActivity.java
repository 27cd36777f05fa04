/*
 * Shows the users invited to join a conversation on a confirmation screen, driven by the system
 * add-member-confirm message named by the MessageID passed in Param. initData unpacks Param and
 * builds the adapter's items: a header, the invitees five to a row with the last row centred, and
 * a footer. initView then attaches a 30-column grid whose span lookup reads each item's type.
 * refreshView asks ConversationEngine to load the invitees and the sponsor, and onResult redraws
 * the list when they arrive. openContactDetail opens a member's contact page from a tapped item.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.SystemAddMemberConfirmMessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterBase;
import unnamed.AddMemberItem;
import unnamed.ColorIds;
import unnamed.ConfirmMemberAdapter;
import unnamed.ContactNavigator;
import unnamed.ConversationManager2;
import unnamed.LayoutIds;
import unnamed.MessageManager;
import unnamed.StringIds;
import unnamed.UserManagerProvider;
import unnamed.ViewIds;
import unnamed.WeworkMember;

public class AddMemberConfirmActivity
        extends CommonActivity
        implements IGetUserByIdCallback {
    /**
     * The grid has 30 columns and each member cell spans 6, so 5 fit in a row; buildItemList and
     * the span lookup use these values as literals, so a change has to be made in every place.
     */
    private static final int DEFAULT_GRID_COLUMN_COUNT_PER_ITEM = 6;
    private static final int DEFAULT_ITEM_PER_ROW = 5;
    private static final int GRID_COLUMN_COUNT = 30;
    private Param mParam;
    private AdapterBase<AddMemberItem> mRecycleAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Lets the span lookup reach whichever adapter buildItemList last created.
     */
    public static AdapterBase getRecycleAdapter(AddMemberConfirmActivity activity) {
        return activity.mRecycleAdapter;
    }

    public static void launch(Context context, Param param) {
        WwUtil.startActivity(context, obtainIntent(context, AddMemberConfirmActivity.class, param));
    }

    /**
     * Returns without opening anything when the item is null, ConversationManager2 doesn't know
     * the user, or the item's conversation can't be found.
     */
    public static void openContactDetail(Context context, AddMemberItem memberItem) {
        if (memberItem == null) {
            return;
        }
        WeworkMember member = ConversationManager2.getInstance().getUser(memberItem.getId());
        if (member == null) {
            return;
        }
        Intent intent = ContactNavigator.get().obtainIntent_ContactDetailActivity(context, member.getUser(), -1L, false,
                UserManagerProvider.getUserManager().getUserSceneType(member.getUser()));
        ConversationItem conversationItem = ConversationEngine.getInstance()
                .findConversationItem2(memberItem.param.mMessageID.getConversationID());
        if (conversationItem == null) {
            return;
        }

        // A removable member who isn't yet a saved contact and isn't in this conversation gets the
        // external-contact add page instead of the normal detail page.
        if ((member.isRemovable()) && (!ContactService.getService().IsContactAddedForSaas(member.getUid()))
                && (!conversationItem.hasMember(member.getUid())) && (intent != null)) {
            intent.setClass(context, ContactNavigator.get().getClassExternalWechatContactAddDetailActivity());
        }
        // The extras pass the add-friend type and tie the page to this conversation, both as a
        // user scene and as a parcelled ConversationID.
        if (intent != null) {
            intent.putExtra(ContactNavigator.get().getContactDetailActivity_EXTRA_KEY_ADD_FRIEND_TYPE(),
                    new FriendAddType(102));
            intent.putExtra(ContactNavigator.get().getContactDetailActivity_EXTRA_USER_SCENE_TYPE(),
                    new UserSceneType(conversationItem.getId()));
            Bundle extras = new Bundle();
            extras.putParcelable(ContactNavigator.get().getContactDetailActivity_EXTRA_KEY_FROM_CONVERSATION_ID(),
                    new ConversationID(conversationItem.getId()));
            intent.putExtras(extras);

            context.startActivity(intent);
        }
    }

    /**
     * Creates a new adapter on each call, so it has to run before setupRecyclerLayout attaches it;
     * if the message isn't found or is another kind of item, the list holds only the header and
     * footer.
     */
    public final void buildItemList() {
        List<AddMemberItem> itemList = new ArrayList<>();
        this.mRecycleAdapter = new ConfirmMemberAdapter(this);
        AddMemberItem headerItem = new AddMemberItem();
        headerItem.setType(1);
        headerItem.param = this.mParam;
        itemList.add(headerItem);
        MessageItem messageItem = unnamed.MessageManager2.getInstance().findMessageItem(this.mParam.mMessageID);
        if ((messageItem instanceof SystemAddMemberConfirmMessageItem)) {
            WwUtil.checkNotNull(messageItem);
            long[] invitedUserIds = ((SystemAddMemberConfirmMessageItem) messageItem).getInvitedUserIds();
            int count = WwUtil.lengthOf(invitedUserIds);
            for (int i = 0; i < count; ) {
                long userId = invitedUserIds[i];
                // A spacer before the last, partly filled row centres its members.
                if (count / 5 * 5 == i) {
                    AddMemberItem spacerItem = new AddMemberItem();
                    spacerItem.setType(3);
                    // The spacer covers half the columns the last row leaves empty. With 7
                    // invitees it goes in at index 5 and spans (30 - 2*6)/2 = 9, then two members
                    // take 12 and 9 stay blank. With 10 invitees, count/5*5 is 10, which the loop
                    // never reaches, so full rows get no spacer.
                    spacerItem.spanCount = ((30 - count % 5 * 6) / 2);
                    itemList.add(spacerItem);
                }
                AddMemberItem userItem = new AddMemberItem();
                // Member items get only a user id and the param here; the span lookup sizes any
                // type other than 1, 2 or 3 at 6 columns.
                userItem.setUserId(userId);
                userItem.param = this.mParam;
                itemList.add(userItem);
                i += 1;
            }
        }
        AddMemberItem footerItem = new AddMemberItem();
        footerItem.setType(2);
        footerItem.param = this.mParam;
        itemList.add(footerItem);
        this.mRecycleAdapter.setItems(itemList);
    }

    public final void setupRecyclerLayout() {
        // Relies on buildItemList having run first, since both the span lookup and setAdapter read
        // mRecycleAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 30);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                AddMemberItem item = (AddMemberItem) AddMemberConfirmActivity.getRecycleAdapter(AddMemberConfirmActivity.this).getItem(position);
                switch (item.getType()) {
                    // The header (1) and footer (2) fill the row, a spacer (3) falls through to
                    // its computed spanCount, and every other type takes one 6-column member cell.
                    default:
                        return 6;
                    case 1:
                    case 2:
                        return 30;
                    case 3:
                }
                return item.spanCount;
            }
        });
        getBaseContentView().setBackgroundResource(ColorIds.page_background);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.mRecycleAdapter);
    }

    public int baseContentLayout() {
        return LayoutIds.add_member_confirm_activity;
    }

    public void bindView() {
        super.bindView();
        this.mRecyclerView = ((RecyclerView) findViewById(ViewIds.recycler_view));
    }

    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        Parcelable param = getParam();
        WwUtil.checkNotNull(param);
        // getParam has to hold a Param, since any other Parcelable type fails this cast.
        this.mParam = ((Param) param);
        buildItemList();
    }

    public void initView() {
        super.initView();
        setupRecyclerLayout();
        getTopBar().setDefaultStyle(WwUtil.getString(StringIds.add_member_confirm_title));
        refreshView();
    }

    public void onResult(int errorCode, User[] users) {
        // Redraws whatever the error code is, so member cells rebind to whichever users were
        // loaded.
        this.mRecycleAdapter.notifyDataSetChanged();
    }

    public void refreshView() {
        super.refreshView();
        MessageItem messageItem = unnamed.MessageManager2.getInstance().findMessageItem(this.mParam.mMessageID);
        if ((messageItem instanceof SystemAddMemberConfirmMessageItem)) {
            WwUtil.checkNotNull(messageItem);
            SystemAddMemberConfirmMessageItem confirmItem = (SystemAddMemberConfirmMessageItem) messageItem;
            // Adds the sponsor to the invitees so a single request, scoped to the conversation's
            // local id, loads them all.
            long[] userIds = Longs.concat(confirmItem.getInvitedUserIds(),
                    new long[]{confirmItem.getSponsorUserId()});
            ConversationEngine.getInstance().loadUsers(userIds, this.mParam.mMessageID.getConversationLocalId(), this);
        }
    }

    /**
     * Launch argument carrying the confirm message's MessageID; the conversation id inside it
     * travels through the parcel and is read later by openContactDetail and refreshView.
     */
    public static class Param
            implements Parcelable {
        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {
            public AddMemberConfirmActivity.Param createFromParcel(Parcel parcel) {
                return new AddMemberConfirmActivity.Param(parcel);
            }

            public AddMemberConfirmActivity.Param[] newArray(int size) {
                return new AddMemberConfirmActivity.Param[size];
            }
        };
        public MessageID mMessageID;

        public Param() {
        }

        public Param(Parcel parcel) {
            // Reads back the single MessageID that writeToParcel wrote, which is null if none was
            // set.
            this.mMessageID = ((MessageID) parcel.readParcelable(ConversationID.class.getClassLoader()));
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(this.mMessageID, flags);
        }
    }
}
