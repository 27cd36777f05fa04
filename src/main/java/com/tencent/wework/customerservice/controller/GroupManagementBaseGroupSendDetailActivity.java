/*
 * Base screen for a group-send detail list: it builds the top bar, a vertical RecyclerView bound
 * to a GroupSendDetailAdapter, and a scroll listener that asks for another page when the list
 * reaches its bottom. Subclasses fill in loadData and loadMore and must clear mLoading once a
 * request settles, because the listener requests nothing while it is true. mEnd stops paging once
 * set. initData reads the launch param and builds the export helper from its message data,
 * bindView finds the list view, and initView wires everything and then starts the first load.
 * SendStatusItem pairs a user with their send status, and PinyinComparator orders those pairs by
 * the pinyin of the user's display name.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdapterListener;
import unnamed.DrawableRes7;
import unnamed.GroupMsgExportHelper;
import unnamed.GroupSendDetailAdapter;
import unnamed.IdRes6;
import unnamed.ListItemAnimator;
import unnamed.ListItem;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;

public abstract class GroupManagementBaseGroupSendDetailActivity extends CommonActivity implements AdapterListener {

    /**
     * Set in bindView; initView uses it, so bindView must have run before initView.
     */
    public RecyclerView mRecyclerView;
    public List<ListItem> mDataSource;
    public GroupSendDetailAdapter mAdapter;

    /**
     * Read from the launch param in initData; its groupMsgListData feeds the export helper, detail
     * loading and openGroupList.
     */
    public GroupManagementGroupSendDetail_Param mParam;
    /**
     * True while a page request is in flight; the scroll listener skips new requests until a
     * subclass sets it back to false.
     */
    public boolean mLoading = false;
    /**
     * Once true, scrolling to the bottom never requests more pages.
     */
    public boolean mEnd = false;

    private GroupMsgExportHelper mExportHelper;

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // getParam is called after super.initData, and the export helper below needs
        // mParam.groupMsgListData, so this order must hold.
        this.mParam = (GroupManagementGroupSendDetail_Param) getParam();
        this.mDataSource = new ArrayList<>();
        this.mExportHelper = new GroupMsgExportHelper(this,
                true, this.mParam.groupMsgListData);
    }

    public void loadData() {

    }

    public void loadMore() {

    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.group_mgmt_group_send_detail;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mRecyclerView = (RecyclerView) findViewById(IdRes6.group_send_detail_list);
    }

    public void initTopBar() {
        getTopBar().setButton(1,
                DrawableRes7.top_bar_back_icon, 0);
        getTopBar().setButton(2,
                -1, StringRes8.group_send_detail_title);
        // The export button (id 128) is added only when a subclass opts in; the base returns
        // false.
        if (shouldShowExportButton()) {
            getTopBar().setButton(128,
                    -1, StringRes8.group_send_detail_export);
        }
        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonId) {
                // 1: back button, 128: export button
                if (buttonId == 1) {
                    GroupManagementBaseGroupSendDetailActivity.this.onFinish();
                } else if (buttonId == 128) {
                    exportData();
                }
            }
        });
    }

    public boolean shouldShowExportButton() {
        return false;
    }

    public void exportData() {
        this.mExportHelper.startExport();
    }

    @Override
    public void initView() {
        // The top bar and adapter are set up before the first loadData, so rows returned by a fast
        // callback have an adapter to bind to.
        super.initView();

        initTopBar();

        this.mAdapter = new GroupSendDetailAdapter(this);
        this.mAdapter.setListener(this);

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setItemAnimator(new ListItemAnimator());
        this.mRecyclerView.setAdapter(mAdapter);

        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The flag is set before loadMore so that further onScrolled events during the
                // request don't start duplicate loads.
                if (!GroupManagementBaseGroupSendDetailActivity.this.mEnd
                        && !GroupManagementBaseGroupSendDetailActivity.this.mLoading
                        && isViewAtBottom(recyclerView)) {
                    Logger3.info(TAG,
                            "Loading more data");
                    GroupManagementBaseGroupSendDetailActivity.this.mLoading = true;
                    loadMore();
                }
            }
        });

        loadData();
    }

    /**
     * At bottom when visible extent plus scroll offset reaches the full range, e.g. range 1000,
     * extent 400, offset 600 gives 1000 >= 1000, so true; a null view counts as not at bottom.
     */
    public final boolean isViewAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    public void openGroupList(long userId) {
        // Opens the group list for this message's id, filtered to the given user's id.
        GroupManagementEnterpriseGroupSendDetailGroupListFragment.Companion.
                launch(this, mParam.groupMsgListData.id, userId, false, null);

    }

    @Override
    public void onItemClick(int position, View view, View fromView) {

    }

    @Override
    public boolean onItemLongClick(int position, View view, View fromView) {
        return false;
    }

    public static class PinyinComparator implements Comparator<SendStatusItem> {

        /**
         * Uppercased full pinyin of the user's display name; a blank name is passed as an empty
         * string, and the result is null when the item, its user or the pinyin result is null.
         */
        public static String getPinyinKey(SendStatusItem sendStatusItem) {
            if (sendStatusItem != null && sendStatusItem.user != null) {
                AtomicReference<String> fullPinyinReference = new AtomicReference();

                PinYinMatch.getPinyin((StringUtils3.isBlankOrWhitespace(
                        sendStatusItem.user.getDisplayName())) ? "" : String.valueOf(sendStatusItem.user.getDisplayName()),
                        fullPinyinReference);
                if (fullPinyinReference.get() != null) {
                    return fullPinyinReference.get().toUpperCase();
                }
            }
            return null;
        }

        public final boolean isAsciiLetter(char ch) {
            return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
        }

        @Override
        public int compare(SendStatusItem o1, SendStatusItem o2) {
            String pinyin1 = getPinyinKey(o1);
            String pinyin2 = getPinyinKey(o2);

            if (StringUtils3.isBlankString(pinyin1) && !StringUtils3.isBlankString(pinyin2)) {
                return 1;
            }

            if (!StringUtils3.isBlankString(pinyin1) && StringUtils3.isBlankString(pinyin2)) {
                return -1;
            }

            if (StringUtils3.isBlankString(pinyin1) && StringUtils3.isBlankString(pinyin2)) {
                return 0;
            }

            char char1 = (pinyin1.length() > 0) ? pinyin1.charAt(0) : ' ';
            char char2 = (pinyin2.length() > 0) ? pinyin2.charAt(0) : ' ';

            //英文优先于非英文
            if (isAsciiLetter(char1) && !isAsciiLetter(char2)) {
                return -1;
            }

            if (!isAsciiLetter(char1) && isAsciiLetter(char2)) {
                return 1;
            }
            return pinyin1.compareTo(pinyin2);
        }
    }


    public static class SendStatusItem {
        public User user;
        public WwCustomer.RoomGroupSendStatusData sendStatus;
    }

}
