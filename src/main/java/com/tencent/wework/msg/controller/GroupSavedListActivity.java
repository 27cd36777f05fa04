/*
 * Lists the group conversations the user has saved to contacts, with a footer counting them and an
 * empty-state view when there are none. GroupConvListAdapter supplies the rows. updateData
 * refreshes the adapter and then the footer and the empty view; it runs once at setup and again
 * after a group is removed. Tapping a pinned row opens that conversation and closes this screen,
 * long-pressing offers removal from the saved list, and the top bar's search button opens a
 * separate search screen.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.ScrollListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorRes3;
import unnamed.ConversationItem2;
import unnamed.ContactNavigator;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.GroupConvListAdapter;
import unnamed.ResourceIds6;
import unnamed.ToastUtil2;
import unnamed.ClickFilter;
import unnamed.ResourceIds11;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

/**
 * 保存的群组
 */
public class GroupSavedListActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String TAG = "GroupSavedListActivity";
    private TopBarView mTopBarView;
    private ScrollListView mGroupConvListView;
    private GroupConvListAdapter mGroupConvListAdapter;

    /**
     * Count footer, created once by ensureFooterView. While it is null, refreshFooterCount does
     * nothing.
     */
    private TextView mFooterView = null;
    /**
     * Row taps pass through isValidClick, and a tap it rejects is dropped.
     */
    private ClickFilter mClickFilter = new ClickFilter();

    /**
     * Empty-state view, found and inflated on the first empty refresh and reused afterwards.
     */
    private EmptyViewStub mEmptyGuideView;

    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, GroupSavedListActivity.class);
        return intent;
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
        // The ids match those set in updateTopBarView. Button 1 is back, which hides the keyboard
        // and closes the screen; button 16 is search.
        switch (buttonId) {
            case 1:
                WwUtil.hideSoftInput(this);
                finish();
                break;
            case 16:
                onSearchClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View convertView, final int position, final long id) {
        if (!mClickFilter.isValidClick()) {
            return;
        }

        // The item comes from the view's own adapter, which may wrap GroupConvListAdapter once a
        // footer has been added.
        final Object obj = adapterView.getAdapter().getItem(position);

        // Only pinned contact items open a conversation; other objects are ignored.
        if (obj instanceof IContactItem && ((IContactItem) obj).isPinned()) {
            final IContactItem item = (IContactItem) obj;
            ConversationItem2 ci = null;
            if (item.getPayload() instanceof ConversationItem2) {
                ci = (ConversationItem2) item.getPayload();
            }
            openConversationMessage(this, ci, null, false);
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Log.d(TAG, "onItemLongClick, " + position + ", " + id);
        // The row id is treated as the conversation's remote id. If no conversation matches,
        // returning false leaves the long press unconsumed.
        final ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(id);
        if (conversationItem == null) {
            return false;
        }

        // A single option, id 0, which removes the group from the saved list.
        List<DialogListItem> controlList = new ArrayList<DialogListItem>(1);
        controlList.add(new DialogListItem(WwUtil.getString(ResourceIds11.removeFromSaved), 0));
        DialogUtil.showListDialog(this, null, controlList, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {

                switch (item.id) {
                    case 0:
                        // false unsaves the group. On success the callback runs updateData so the
                        // rows, the count and the empty view all update.
                        ConversationEngine.getInstance().saveGroupToContactList(conversationItem.getId(), false,
                                new ICommonConversationOperateCallback() {
                                    @Override
                                    public void onResult(int retCode, Conversation conversation, String errMsg) {
                                        Log.d(TAG, "collectionConversation-->onResult() " + retCode);
                                        if (retCode == 0) {
                                            updateData();
                                        } else {
                                            // A failure shows a toast only when the network is
                                            // down; other failures are only logged.
                                            if (!NetworkUtil.isNetworkConnected()) {
                                                ToastUtil2.showToastRes(ResourceIds11.networkUnavailable, 1);
                                            }
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the layout directly on the activity and returns null in place of an inflated view.
        this.setContentView(ResourceIds6.groupSavedListLayout);
        return null;
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) this.findViewById(ViewIds4.topBarView);
        mGroupConvListView = (ScrollListView) this.findViewById(ViewIds4.groupConvList);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // The adapter is created here and filled later by updateData.
        mGroupConvListAdapter = new GroupConvListAdapter(this);
    }

    @Override
    public void initView() {
        super.initView();
        updateTopBarView();
        setupListView();
    }

    @Override
    public void updateData() {
        super.updateData();
        // The adapter is refreshed first because the footer and the empty view both read its
        // count.
        mGroupConvListAdapter.refreshData();
        refreshFooterCount();
        refreshEmptyGuideView();
    }

    public final void updateTopBarView() {
        mTopBarView.setButton(1, DrawableRes2.topBarBackIcon, null);
        mTopBarView.setButton(2, 0, WwUtil.getString(ResourceIds11.savedGroupTitle));
        mTopBarView.setButton(16, DrawableRes2.topBarSearchIcon, 0);
        mTopBarView.setOnButtonClickedListener(this);
    }

    public final void setupListView() {
        // The footer is attached before setAdapter, the order ListView requires on older platform
        // releases. updateData then fills the list before the click listeners are set.
        ensureFooterView();
        mGroupConvListView.setAdapter(mGroupConvListAdapter);
        updateData();
        mGroupConvListView.setOnItemClickListener(this);
        mGroupConvListView.setOnItemLongClickListener(this);
    }

    /**
     * The null check keeps the footer from being added twice. The text view sits inside a
     * LinearLayout that carries the background, and every call ends by updating the count.
     */
    public final void ensureFooterView() {
        if (mFooterView == null) {
            mFooterView = new ConfigurableTextView(this);
            mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            mFooterView.setGravity(Gravity.CENTER);
            mFooterView.setPadding(0, WwUtil.dip2px(15.0F), 0, WwUtil.dip2px(15.0F));
            mFooterView.setTextColor(WwUtil.getColor(ColorRes3.footerTextColor));
            mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WwUtil.getDimension(DimenRes2.footerTextSize));
            final LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundResource(DrawableRes2.footerBackground);
            layout.addView(mFooterView);
            mGroupConvListView.addFooterView(layout);
        }
        refreshFooterCount();
    }

    public final void refreshEmptyGuideView() {
        // Any exception while finding or inflating the stub is logged, not thrown, for example
        // when the stub id is absent from the layout.
        try {
            if (mGroupConvListAdapter.getCount() > 0) {
                ViewUtil.setGone(mEmptyGuideView);
            } else {
                // Inflation and the image and text setup happen once; later empty refreshes only
                // show the view again.
                if (mEmptyGuideView == null) {
                    mEmptyGuideView = (EmptyViewStub) findViewById(ViewIds4.emptyGuideStub);
                    mEmptyGuideView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
                    final EmptyViewStub stub = mEmptyGuideView;
                    stub.inflateNow();
                    stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes2.emptyGroupIcon);
                    stub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ResourceIds11.noSavedGroup);
                }
                ViewUtil.setVisible(mEmptyGuideView);
            }
        } catch (Exception e) {
            Log.w(TAG, "refreshEmptyGuideView", e);
        }
    }

    public final void refreshFooterCount() {
        if (mFooterView == null) {
            return;
        }
        final int count = mGroupConvListAdapter.getCount();
        // With 3 rows the footer shows the count string formatted with 3; with none the footer is
        // hidden.
        if (count > 0) {
            mFooterView.setVisibility(View.VISIBLE);
            mFooterView.setText(WwUtil.formatString(ResourceIds11.savedGroupCount, count));
        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }

    public final void onSearchClicked() {
        Intent intent = ContactNavigator.get().obtainIntent_GroupSavedSearchActivity(this);
        intent.putExtra("popupAnimation", true);
        startActivity(intent);
    }

    public void openConversationMessage(Context context, final ConversationItem2 ci,
                                        final Message bookedMsg, boolean scrollToFirstUnread) {
        // Starts the message list for ci's id, passing the booked message and its id, then closes
        // this list.
        MessageListActivity.startConversation(ci.getId(), MessageItem.getMessageId(bookedMsg), bookedMsg, true);
        finish();
    }
}
