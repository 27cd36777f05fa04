/*
 * Lets the user pick customer tags from service-group, corporate and, optionally, personal tag
 * groups, and returns the picked CustomerTagItem list to the caller as an activity result.
 * Start-up reads the intent flags, loads an optional allowed-id filter for the scene, subscribes
 * to label changes and requests group data. Each data result fetches service groups, builds a flat
 * list of divider, title and group rows, and posts it to a main-thread handler that swaps it into
 * mData and refreshes the adapter. Selection state is held in mSelectItems (tag id to tag) and
 * mSelectIndex (tag id to the adapter position of its group row). Tag clicks update both maps, and
 * the bottom summary and the returned list are derived from them.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.CommonListHeaderGrayView;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;
import com.tencent.wework.customerservice.views.CustomerMarkGroupItemView;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.observer.IUserLabelServiceObserver;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.ServiceGroupListCallback;
import unnamed.CorpGroupListCallback;
import unnamed.ColorRes;
import unnamed.StringUtils3;
import unnamed.DimenRes;
import unnamed.Logger;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.ThreadUtil;
import unnamed.CustomerTagManageHelper;
import androidx.collection.ArrayMap;

public class CustomerTagSelectConfigNewStyleActivity extends SuperActivity {
    private static final String TAG = "CustomerTagSelectConfigNewStyleActivity";

    // 是否包含自建标签列表
    public static final String IS_CONTAINS_SELF_TAG = "is_contains_self_tag";
    // 是否包含企业标签列表
    public static final String IS_CONTAINS_CORP_TAG = "is_contains_corp_tag";

    // "标签筛选"场景
    public static final String TAG_FILTER_SCENE = "tag_filter_scene";

    // 是否是且的关系
    public static final String TAG_FILTER_AND_RELATION = "tag_filter_and_relation";

    // 已经被选中的标签项（跳转到当前界面之前就已经选择好的）
    public static final String INIT_SELECTED_TAGS = "init_selected_tags";

    // 选择标签后的返回结果， 存的是 ArrayList<CustomerTagItem>
    public static final String EXTRA_DATA_CUSTOMER_TAG_ITEM_SELECTED = "extra_data_customer_tag_item_selected";

    /**
     * These initialisers are replaced in initData, where a missing extra yields false, false, 0
     * and true respectively.
     */
    public boolean mIsContainsSelfTag = false;
    public boolean mIsContainsCorpTag = true;
    public int mTagFilterScene = 0;
    public boolean mSelectRelationAnd = true;

    // 企业标签分组
    private List<CustomerCorpTagGroupItem> mCorpGrpList;
    // 用户自建的标签分组
    private List<CustomerCorpTagGroupItem> mPersonalGrpList;
    // 服务标签分组
    private List<ServiceGroupCustomerTagGroupItem> mServiceGroupList;

    private RecyclerView mTagList;

    private TopBarView mTopbar;

    private EmptyViewStub mEmptyView;

    private TagListAdapter mGrpTagAdapter;

    /**
     * Rows shown by the adapter. The list is rebuilt as a whole by buildDataList and its contents
     * are replaced only inside mHandler.
     */
    public ArrayList<ListRow> mData;

    // 确定按钮
    private TextView mBtnConfirm;

    /**
     * Created and registered once by registerLabelObserver and removed in onDestroy; each of its
     * three callbacks re-requests all group data.
     */
    private IUserLabelServiceObserver mTagDataChangeObserver;

    /**
     * Allowed tag ids for the current scene. It stays null when the service returns no bytes or
     * parsing fails, and a null value turns filtering off in filterByLabelIds.
     */
    private WwCustomer.CustomerGetFilterLabelResult mFilteredId;

    private TextView mSelectInfoView;
    private View mButtonSelectContainer;
    private ImageView mSelectClearView;

    // 已经被选中的标签项
    public ArrayMap<Long, CustomerTagItem> mSelectItems;
    /**
     * Maps each selected tag id to the adapter position of the group row it was picked in or shown
     * in. setTagSelected and collectSelectedTexts write it, and it drives the order of
     * getSortedSelectedItems and the grouping in the AND summary. Tags preselected through the
     * intent get an entry only once their group row is bound.
     */
    public HashMap<Long, Integer> mSelectIndex;

    // 是否已经结束
    private boolean mHasFinished = false;


    /**
     * Message 1 carries a complete ArrayList of rows from buildDataList. Applying it on the main
     * looper keeps the mData swap and notifyDataSetChanged together on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mData.clear();
                    mData.addAll((ArrayList<ListRow>) msg.obj);
                    refreshAdapterView();
                    break;
            }
        }
    };


    /**
     * Convenience form that passes true for selectRelationAnd, so the summary groups names per
     * row.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<CustomerTagItem> tagItemBeans,
                                      boolean isContainsSelfTag,
                                      boolean isContainsCorpTag,
                                      int tagFilterScene) {
        return createIntentWithOptions(context,
                tagItemBeans,
                isContainsSelfTag,
                isContainsCorpTag,
                tagFilterScene,
                true);
    }

    /**
     * selectRelationAnd picks the summary style: true groups names by row, false lists every name
     * in one run.
     */
    public static Intent createIntentWithOptions(Context context,
                                                 ArrayList<CustomerTagItem> tagItemBeans,
                                                 boolean isContainsSelfTag,
                                                 boolean isContainsCorpTag,
                                                 int tagFilterScene,
                                                 boolean selectRelationAnd) {
        Intent intent = new Intent(context, CustomerTagSelectConfigNewStyleActivity.class);

        // Every extra, including the flags, is written only when a preselection list is given.
        // With null, the activity falls back to the defaults read in initData: no self tags, corp
        // flag false, scene 0 and the AND relation.
        if (tagItemBeans != null) {
            intent.putExtra(INIT_SELECTED_TAGS, tagItemBeans);
            intent.putExtra(IS_CONTAINS_SELF_TAG, isContainsSelfTag);
            intent.putExtra(IS_CONTAINS_CORP_TAG, isContainsCorpTag);
            intent.putExtra(TAG_FILTER_SCENE, tagFilterScene);
            intent.putExtra(TAG_FILTER_AND_RELATION, selectRelationAnd);
        }

        return intent;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly here, so null is returned instead of a view.
        setContentView(LayoutRes.customer_tag_select_config_new_style);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // mData must exist before any data callback or adapter call reads it.
        mData = new ArrayList<>();
        mIsContainsSelfTag = getIntent().getBooleanExtra(IS_CONTAINS_SELF_TAG, false);
        mIsContainsCorpTag = getIntent().getBooleanExtra(IS_CONTAINS_CORP_TAG, false);
        mTagFilterScene = getIntent().getIntExtra(TAG_FILTER_SCENE, 0);
        mSelectRelationAnd = getIntent().getBooleanExtra(TAG_FILTER_AND_RELATION, true);
        mCorpGrpList = new ArrayList<>();
        mPersonalGrpList = new ArrayList<>();

        // The scene filter is loaded before data is requested. filterByLabelIds reads it whenever
        // rows are built; while it is null, every tag is shown.
        loadFilterLabels(mTagFilterScene);

        // The observer is in place before the label sync is triggered. Any label-change callback
        // it receives calls doRequestData again.
        registerLabelObserver();

        // 执行标签数据同步
        CustomerTagManageHelper.getInstance().trySyncLabel();

        doRequestData();

        // Creates both selection maps and fills mSelectItems from the intent. mSelectIndex starts
        // empty and is filled as group rows bind.
        initSelectedItems();
    }

    @Override
    public void bindView() {
        mTopbar = ((TopBarView) findViewById(IdRes.top_bar));
        mTagList = (RecyclerView) findViewById(IdRes.tag_list);
        mEmptyView = (EmptyViewStub) findViewById(IdRes.empty_view);
        mBtnConfirm = (TextView) findViewById(IdRes.confirm_button);
        mSelectInfoView = (TextView) findViewById(IdRes.select_info);
        mSelectClearView = (ImageView) findViewById(IdRes.select_clear);
        mButtonSelectContainer = findViewById(IdRes.select_button_container);
    }

    @Override
    public void initView() {
        setupTopBar();
        setupTagList();
        setupBottomBar();
    }


    /**
     * Receives corporate and personal groups, stores them, then chains a service-group fetch. Rows
     * are built only when that fetch answers, from the lists passed to this call together with the
     * fetched service groups.
     */
    public CustomerTagManageHelper.GroupListResultCallback mDataUpdateCallback = new CustomerTagManageHelper.GroupListResultCallback() {
        @Override
        public void onGroupListResult(List<CustomerCorpTagGroupItem> corpGrpList, List<CustomerCorpTagGroupItem> personalGrpList) {
            ArrayList<CustomerCorpTagGroupItem> tagGroupItemList = new ArrayList<>();
            if (WwUtil.getSize(corpGrpList) > 0) {
                tagGroupItemList.addAll(corpGrpList);
            }
            if (WwUtil.getSize(personalGrpList) > 0) {
                tagGroupItemList.addAll(personalGrpList);
            }
            mCorpGrpList = corpGrpList;
            mPersonalGrpList = personalGrpList;
            // Replaced with a fresh list on every result. The inner callback then clears and
            // refills it with the service groups kept by
            // CustomerTagManageHelper.filterInvalidServiceGroups.
            mServiceGroupList = new ArrayList<>();

            fetchServiceGroups(new CustomerTagMarkSettingActivity.ServiceGroupCallback() {
                @Override
                public void onServiceGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroups) {
                    ArrayList<ServiceGroupCustomerTagGroupItem> mServiceGroupList2 = CustomerTagManageHelper.filterInvalidServiceGroups(serviceGroups);
                    mServiceGroupList.clear();
                    mServiceGroupList.addAll(mServiceGroupList2);

                    // Reordering happens before rows are built, so the chosen editable service
                    // group becomes the first section of the list.
                    moveSelectedGroupToFront();

                    buildDataList(corpGrpList, personalGrpList, mServiceGroupList);
                }
            });
        }
    };

    /**
     * Called at start-up and by every label-change callback. When self tags are included,
     * corporate and personal groups are requested together. Otherwise only corporate groups are
     * fetched, and the shared callback gets an empty personal list so its later steps still run.
     */
    public final void doRequestData() {
        if (this.mIsContainsSelfTag) {
            CustomerTagManageHelper.getInstance().getCorpAndPersonalTagGroupsAsync(mDataUpdateCallback, false);
        } else {
            // 只获取企业标签
            CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(new CorpGroupListCallback() {
                @Override
                public void onResult(ArrayList<CustomerCorpTagGroupItem> result) {
                    mDataUpdateCallback.onGroupListResult(result, new ArrayList<>());
                }
            });
        }
    }

    /**
     * One entry of the flat list. Type 0 is a tag-group row carrying groupItem, type 1 is a
     * section title carrying text, and type 2 is a divider. Title and divider rows have a null
     * groupItem and, unless set, an empty text. The adapter uses type both as the view type and to
     * choose the binding.
     */
    public class ListRow {
        public int type;

        public String text;

        public CustomerCorpTagGroupItem groupItem;

        public ListRow(CustomerCorpTagGroupItem groupItem) {
            type = 0;
            text = "";
            this.groupItem = groupItem;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Used for all three view types. Its looked-up child views are read only for type 0 rows in
     * bindGroupViewHolder, where the item view is a CustomerMarkGroupItemView.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;

        public TextView titleView;

        public TextViewsAutoNewLineGroup tagGroupView;

        public ImageView arrowView;

        public View dividerView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);

            itemContainer = itemView;
            dividerView = itemContainer.findViewById(IdRes.divider);
            titleView = itemContainer.findViewById(IdRes.title);
            tagGroupView = itemContainer.findViewById(IdRes.tag_group);
            arrowView = itemContainer.findViewById(IdRes.arrow);
        }
    }


    public final void setupBottomBar() {
        mBtnConfirm.setText(WwUtil.getString(StringRes.confirm));
        // Confirming returns the current selection through finishWithResult.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // Shows the summary for the selection loaded from the intent 100 ms after setup, instead
        // of waiting for the first tag click.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSelectInfo();
            }
        }, 100);
    }

    public final void initAdapter() {
        mGrpTagAdapter = new TagListAdapter();
    }

    /**
     * Only index and groupItem decide the answer: the tag at that index in the group's list is
     * looked up by its id in mSelectItems. Blank text gives false. Any exception, such as a null
     * group, an index out of range or no selection map yet, is swallowed and also gives false.
     */
    public final boolean isTagSelected(int id, int index, String text, boolean isPersonalLabel, CustomerCorpTagGroupItem groupItem) {
        if (StringUtils3.isBlankString(text)) {
            return false;
        }
        try {
            CustomerTagItem item = groupItem.mTagItemList.get(index);
            return mSelectItems.containsKey(item.id);
        } catch (Throwable throwable) {

        }
        return false;
    }

    /**
     * Adds or removes the tag at index in groupItem in both maps. id is the group row's adapter
     * position and is stored as that tag's index. The summary is refreshed afterwards, and any
     * exception is only logged.
     */
    public final void setTagSelected(int id, int index, boolean select, boolean isPersonalLabel, CustomerCorpTagGroupItem groupItem) {
        if (mSelectItems == null) {
            mSelectItems = new ArrayMap<>();
        }

        try {
            if (groupItem != null) {
                CustomerTagItem item = groupItem.mTagItemList.get(index);
                if (item != null) {
                    if (select) {
                        mSelectItems.put(item.id, item);
                        mSelectIndex.put(item.id, id);
                    } else {
                        mSelectItems.remove(item.id);
                        mSelectIndex.remove(item.id);
                    }
                }
            }

            updateSelectInfo();
        } catch (Throwable throwable) {
            Logger.E(TAG, "onTagItemSelect ", throwable.getMessage());
        }
    }

    /**
     * Asks the service for the scene's allowed label ids as protobuf bytes. Null or empty bytes
     * leave mFilteredId unchanged, and so does a parse failure, which is only logged.
     */
    public final void loadFilterLabels(int filterScene) {
        byte[] bytes = CustomerServiceToolService.getService().GetFilterLabelIdsByScene(filterScene);
        if (bytes != null && bytes.length > 0) {
            try {
                mFilteredId = WwCustomer.CustomerGetFilterLabelResult.parseFrom(bytes);
            } catch (Throwable throwable) {
                Logger.E(TAG, "prepareFilteredTagItemId err", throwable.getMessage());
            }
        }
    }

    /**
     * Renders mData. View creation and binding both branch on ListRow.type, so the cast in each
     * bind branch depends on onCreateViewHolder building the matching view class.
     */
    public class TagListAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions outside mData map to type 0.
            ListRow row = getItemAt(position);
            if (row != null) {
                return row.getType();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            ListRow row = getItemAt(position);
            if (row == null) {
                return;
            }

            if (row.getType() == 1) {
                CommonListHeaderGrayView headerView = (CommonListHeaderGrayView) holder.itemView;
                headerView.setTitle(row.getText());
                headerView.setTitleColor(WwUtil.getColor(ColorRes.header_title));
                headerView.setBackgroundColor(WwUtil.getColor(ColorRes.header_background));
                headerView.setTopLineVisible(false);
            } else if (row.getType() == 2) {
                TextView headerView = (TextView) holder.itemView;
                // The divider is sized on every bind: full width, header_divider_height tall.
                headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes.header_divider_height)));
                headerView.setBackgroundColor(WwUtil.getColor(ColorRes.header_background));
            } else {
                CustomerCorpTagGroupItem groupItem = row.groupItem;
                bindGroupViewHolder(holder, groupItem, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 gets a gray header view, type 2 a plain text view used as a divider, and any
            // other type a tag-group item view.
            if (viewType == 1) {
                CommonListHeaderGrayView headerView = new CommonListHeaderGrayView(CustomerTagSelectConfigNewStyleActivity.this);
                return new TagViewHolder(headerView);
            } else if (viewType == 2) {
                ConfigurableTextView headerView = new ConfigurableTextView(CustomerTagSelectConfigNewStyleActivity.this);
                return new TagViewHolder(headerView);
            } else {
                CustomerMarkGroupItemView itemView = new CustomerMarkGroupItemView(CustomerTagSelectConfigNewStyleActivity.this);
                return new TagViewHolder(itemView);
            }
        }

        /**
         * Bounds-checked access that returns null instead of throwing for a stale or negative
         * position.
         */
        public ListRow getItemAt(int row) {
            if (row >= 0 && row < getItemCount()) {
                return mData.get(row);
            } else {
                return null;
            }
        }
    }

    /**
     * Fills a tag-group row. Personal groups show the shared personal title instead of their own
     * name, the container is tagged with the group id, and the arrow is hidden. The adapter
     * position is passed on as the group's index for selection bookkeeping.
     */
    public final void bindGroupViewHolder(RecyclerView.ViewHolder holder, CustomerCorpTagGroupItem groupItem, int position) {
        if (groupItem == null) {
            return;
        }
        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.dividerView.setVisibility(View.VISIBLE);

        viewHolder.titleView.setText(getGroupTitle(groupItem, isPersonalLabel(groupItem)));
        viewHolder.itemContainer.setTag(groupItem.mTagGroupId);

        viewHolder.arrowView.setVisibility(View.GONE);
        bindTagGroupItems(viewHolder.tagGroupView, groupItem.mTagItemList, isPersonalLabel(groupItem), position, groupItem);
    }

    public final boolean isPersonalLabel(CustomerCorpTagGroupItem item) {
        // Label type 2 is what marks a group as personal in this class.
        return item != null && item.mLabelType == 2;
    }

    /**
     * Names are listed in mTagItemList order, so a click position from the group view also indexes
     * mTagItemList in isTagSelected and setTagSelected. A null or empty tag list hides the group
     * view.
     */
    public final void bindTagGroupItems(TextViewsAutoNewLineGroup group, ArrayList<CustomerTagItem> groupItem, boolean isPersonalLabel, final int id, final CustomerCorpTagGroupItem groupItem2) {
        if (group != null && groupItem != null && groupItem.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (CustomerTagItem item : groupItem) {
                list.add(item.mTagName);
            }

            // 当点击菜单项的回调
            group.setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        // Toggles the tag: the view style changes at once, then the selection maps
                        // are updated to the opposite state.
                        if (isTagSelected(id, position, textView.getText().toString(), isPersonalLabel, groupItem2)) {
                            textView.setBackground(WwUtil.getDrawable(DrawableRes.tag_background_normal));
                            textView.setTextColor(WwUtil.getColor(ColorRes.tag_text_normal));
                            setTagSelected(id, position, false, isPersonalLabel, groupItem2);
                        } else {
                            textView.setBackground(WwUtil.getDrawable(DrawableRes.tag_background_selected));
                            textView.setTextColor(WwUtil.getColor(ColorRes.tag_text_selected));
                            setTagSelected(id, position, true, isPersonalLabel, groupItem2);
                        }
                    }
                }
            });

            // Besides building the set, this records id as the index of every selected tag in this
            // group. This is how tags preselected through the intent get a position.
            HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedTexts = collectSelectedTexts(id, groupItem2);
            // 进入界面时，已选中的项使用选中样式
            group.setTransFormater(new TextViewsAutoNewLineGroup.ItemTransformer() {
                @Override
                public void onTransform(TextView textView) {
                    textView.setTextColor(WwUtil.getColor(ColorRes.tag_text_selected));
                    textView.setBackground(WwUtil.getDrawable(DrawableRes.tag_background_selected));
                }

                @Override
                public boolean shouldTransform(TextView textView, HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedTexts) {
                    if (textView == null) {
                        return false;
                    }

                    String text = null;
                    text = textView.getText().toString();

                    // Matching uses row position and displayed name, so two tags with the same
                    // name in one group are styled alike.
                    TextViewsAutoNewLineGroup.SelectedItem item = new TextViewsAutoNewLineGroup.SelectedItem(id, text);
                    if (selectedTexts != null) {
                        for (TextViewsAutoNewLineGroup.SelectedItem v : selectedTexts) {
                            if (v.equals(item)) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }, selectedTexts);

            group.setTextViews(list);
            group.invalidate();
            group.setVisibility(View.VISIBLE);
        } else if (group != null) {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * @param aGroupList 企业标签组列表
     * @param bGroupList 个人标签列表
     * @param serviceGroupList 服务标签分组
     */
    public final void buildDataList(List<CustomerCorpTagGroupItem> aGroupList,
                                    List<CustomerCorpTagGroupItem> bGroupList,
                                    List<ServiceGroupCustomerTagGroupItem> serviceGroupList) {
        // Rows follow section order: each service group, then corporate groups, then personal
        // groups. Each section is a divider row, a title row, and one type 0 row per group that
        // survives filterByLabelIds. Example: one service group S holding two groups, plus one
        // corporate group, gives divider, "S", row, row, divider, corporate title, row.
        ArrayList<ListRow> rows = new ArrayList<>();

        if (WwUtil.getSize(serviceGroupList) > 0) {
            for (ServiceGroupCustomerTagGroupItem serviceGroupCustomerTagGroupItem :
                    serviceGroupList) {
                ArrayList<CustomerCorpTagGroupItem> customerGroupItemList = serviceGroupCustomerTagGroupItem.getCustomerTagGroupItemList();

                ListRow headerInfoLine = new ListRow((CustomerCorpTagGroupItem) null);
                headerInfoLine.setType(2);
                rows.add(headerInfoLine);

                ListRow titleRow = new ListRow((CustomerCorpTagGroupItem) null);
                titleRow.setType(1);
                titleRow.setText(serviceGroupCustomerTagGroupItem.getServiceGroupName());
                rows.add(titleRow);

                // A service group whose tag-group list is null or empty keeps its divider and
                // title with no rows under them.
                if (customerGroupItemList != null && customerGroupItemList.size() > 0) {
                    // 根据ID进行过滤
                    customerGroupItemList = filterByLabelIds(customerGroupItemList);
                    if (customerGroupItemList != null && customerGroupItemList.size() > 0) {
                        for (CustomerCorpTagGroupItem tagGroupItem : customerGroupItemList) {
                            ListRow item = new ListRow(tagGroupItem);
                            item.setType(0); // 数据行
                            rows.add(item);
                        }
                    } else {
                        // Filtering left nothing, so the title and divider just added for this
                        // service group are removed again.
                        rows.remove(rows.size() - 1);
                        rows.remove(rows.size() - 1);
                    }
                }
            }
        }

        if (WwUtil.getSize(aGroupList) > 0) {
            // 根据ID进行过滤
            ArrayList<CustomerCorpTagGroupItem> list = filterByLabelIds((ArrayList<CustomerCorpTagGroupItem>) aGroupList);

            if (list != null && list.size() > 0) {
                ListRow headerInfoLine = new ListRow((CustomerCorpTagGroupItem) null);
                headerInfoLine.setType(2);
                rows.add(headerInfoLine);

                ListRow titleRow = new ListRow((CustomerCorpTagGroupItem) null);
                titleRow.setType(1);
                titleRow.setText(WwUtil.getString(StringRes.corp_tag_title));
                rows.add(titleRow);
                for (CustomerCorpTagGroupItem tagGroupItem : list) {
                    ListRow item = new ListRow(tagGroupItem);
                    item.setType(0); // 数据行
                    rows.add(item);
                }
            }
        }

        if (WwUtil.getSize(bGroupList) > 0) {
            // 根据ID进行过滤
            ArrayList<CustomerCorpTagGroupItem> list = filterByLabelIds((ArrayList<CustomerCorpTagGroupItem>) bGroupList);

            if (list != null && list.size() > 0) {
                ListRow headerInfoLine = new ListRow((CustomerCorpTagGroupItem) null);
                headerInfoLine.setType(2);
                rows.add(headerInfoLine);

                ListRow titleRow = new ListRow((CustomerCorpTagGroupItem) null);
                titleRow.setType(1);
                titleRow.setText(WwUtil.getString(StringRes.personal_tag_title));
                rows.add(titleRow);
                for (CustomerCorpTagGroupItem tagGroupItem : list) {
                    ListRow item = new ListRow(tagGroupItem);
                    item.setType(0); // 数据行
                    rows.add(item);
                }
            }
        }

        // The rows reach mData on the main thread, together with the adapter refresh.
        mHandler.removeMessages(1);
        // A build still waiting is dropped first, so when several data results arrive within 50
        // ms, only the last row list is applied.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, rows), 50);
    }

    public final void setupTagList() {
        // Vertical list. The adapter is created in initAdapter before it is attached.
        mTagList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        initAdapter();
        mTagList.setAdapter(mGrpTagAdapter);
    }


    public final void setupTopBar() {
        String title = getTopBarTitle();
        mTopbar.setDefaultStyle(title);
        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                // Button id 1 closes without setResult, so the caller gets RESULT_CANCELED and no
                // selection.
                if (id == 1) {
                    finish();
                }
            }
        });
    }

    public String getTopBarTitle() {
        return WwUtil.getString(StringRes.tag_select_title);
    }


    public final void registerLabelObserver() {
        // This guard stops a second call from registering another observer.
        if (mTagDataChangeObserver == null) {
            mTagDataChangeObserver = new IUserLabelServiceObserver() {
                @Override
                public void OnCorpLabelDataChanged() {
                    doRequestData();
                }

                @Override
                public void OnPersonalLabelDataChanged() {
                    doRequestData();
                }

                @Override
                public void OnServiceLabelDataChanged() {
                    doRequestData();
                }
            };
            UserLabelService.getService().AddUserLabelServiceObserver(mTagDataChangeObserver);
        }
    }

    public final void unregisterLabelObserver() {
        UserLabelService.getService().RemoveUserLabelServiceObserver(mTagDataChangeObserver);
    }


    @Override
    public void onDestroy() {
        // Removes the observer registered in initData before the activity is torn down.
        unregisterLabelObserver();
        super.onDestroy();
    }

    /**
     * Returns the input list itself when there is no filter, needFilter is off, or the list is
     * null or empty. Otherwise it returns new group copies holding only tags whose id is in
     * validLabelIds, and drops groups left with none. Example: allowed {10, 12}, group G with tags
     * 10 and 11, and group H with tag 13 give one copy of G holding tag 10.
     */
    public ArrayList<CustomerCorpTagGroupItem> filterByLabelIds(ArrayList<CustomerCorpTagGroupItem> groupList) {
        if (mFilteredId == null || !mFilteredId.needFilter || groupList == null || groupList.size() <= 0) {
            return groupList;
        }

        HashSet<Long> ids = new HashSet<>();
        for (long id : mFilteredId.validLabelIds) {
            ids.add(id);
        }

        ArrayList<CustomerCorpTagGroupItem> result = new ArrayList<>();
        for (CustomerCorpTagGroupItem grpItem : groupList) {
            // A new group object is filled field by field, so the input group keeps its full tag
            // list.
            CustomerCorpTagGroupItem item = new CustomerCorpTagGroupItem();
            item.mTagGroupId = grpItem.mTagGroupId;
            item.mCreateCorpOrVid = grpItem.mCreateCorpOrVid;
            item.mCreateTime = grpItem.mCreateTime;
            item.mIsDeleted = grpItem.mIsDeleted;
            item.mLabelType = grpItem.mLabelType;
            item.mTagGroupName = grpItem.mTagGroupName;
            item.mBusinessType = grpItem.mBusinessType;
            item.mTagItemList = new ArrayList<>();
            boolean isCreate = false;
            for (CustomerTagItem tagItem : grpItem.mTagItemList) {
                if (ids.contains(tagItem.id)) {
                    item.mTagItemList.add(tagItem);
                    isCreate = true;
                }
            }

            if (isCreate) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Every personal group gets the same personal title; other groups use their own name.
     */
    public final String getGroupTitle(CustomerCorpTagGroupItem groupItem, boolean isPersonalLabel) {
        if (isPersonalLabel) {
            return WwUtil.getString(StringRes.personal_tag_title);
        }
        return groupItem.mTagGroupName;
    }

    /**
     * The text comes from buildSelectInfoText. When it is non-blank, the container, text and clear
     * icon are shown, and tapping either the text or the icon clears the whole selection. A blank
     * text hides the text and icon but leaves the container's visibility as it was.
     */
    public final void updateSelectInfo() {
        String info = buildSelectInfoText();
        if (!StringUtils3.isBlankString(info)) {
            mButtonSelectContainer.setVisibility(View.VISIBLE);

            mSelectInfoView.setText(info);
            mSelectInfoView.setVisibility(View.VISIBLE);
            mSelectClearView.setVisibility(View.VISIBLE);

            mSelectClearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelectedItems();
                    CustomerTagSelectConfigNewStyleActivity.this.updateSelectInfo();
                }
            });

            mSelectInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelectedItems();
                    CustomerTagSelectConfigNewStyleActivity.this.updateSelectInfo();
                }
            });
        } else {
            mSelectInfoView.setVisibility(View.GONE);
            mSelectClearView.setVisibility(View.GONE);
        }
    }

    public final void clearSelectedItems() {
        if (mSelectItems != null) {
            mSelectItems.clear();
        }
        // Rebinds every row so no tag keeps the selected style. mSelectIndex entries are kept and
        // are overwritten if a tag is picked again.
        mTagList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The selection is returned in the order produced by getSortedSelectedItems.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_CUSTOMER_TAG_ITEM_SELECTED, getSortedSelectedItems());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With the OR relation, tag names are joined with "、" in sorted order, for example A、B、C. With
     * AND, names are grouped by their mSelectIndex value, each group is wrapped with
     * selected_group_format, and groups are joined with tag_group_separator. Tags A and B from row
     * 4 plus C from row 6 give two formatted groups. Any exception yields an empty string, which
     * hides the summary.
     */
    public final String buildSelectInfoText() {
        StringBuilder text = new StringBuilder();
        if (mSelectItems != null && mSelectItems.size() > 0) {
            final ArrayList<CustomerTagItem> seletedItems = getSortedSelectedItems();
            try {
                if (!mSelectRelationAnd) {
                    String connectSign = "、";
                    for (int i = 0; i < seletedItems.size(); i++) {
                        CustomerTagItem item = seletedItems.get(i);
                        if (!StringUtils3.isBlankString(item.mTagName)) {
                            text.append(item.mTagName);
                            if (i < seletedItems.size() - 1) {
                                text.append(connectSign);
                            }
                        }
                    }
                    return text.toString();
                } else {
                    ArrayMap<Integer, ArrayList<String>> groupById = new ArrayMap<>();
                    for (CustomerTagItem item : seletedItems) {
                        // A tag with no recorded index is grouped under a null key.
                        ArrayList<String> items = groupById.get(mSelectIndex.get(item.id));
                        if (items == null) {
                            items = new ArrayList<>();
                            groupById.put(mSelectIndex.get(item.id), items);
                        }

                        items.add(item.mTagName);
                    }

                    StringBuilder groupText = new StringBuilder();

                    int groupIndex = 0;
                    String connectSign = "、";
                    for (ArrayList<String> items : groupById.values()) {
                        StringBuilder tmpText = new StringBuilder();
                        for (int k = 0; k < items.size(); k++) {
                            String tagName = items.get(k);
                            if (!StringUtils3.isBlankString(tagName)) {
                                tmpText.append(tagName);
                                if (k < items.size() - 1) {
                                    tmpText.append(connectSign);
                                }
                            }
                        }

                        groupText.append(WwUtil.formatString(StringRes.selected_group_format, tmpText));
                        if (groupIndex < groupById.size() - 1) {
                            // 最后一组不需要加这个符号
                            groupText.append(WwUtil.getString(StringRes.tag_group_separator));
                        }

                        groupIndex++;
                    }

                    return groupText.toString();
                }
            } catch (Throwable throwable) {
                return "";
            }
        }

        return text.toString();
    }

    /**
     * Collects SelectedItem(id, name) for each selected tag whose parent group id equals this
     * group's id. It returns null when there is no selection map or no group, and shouldTransform
     * treats null as nothing selected.
     */
    public final HashSet<TextViewsAutoNewLineGroup.SelectedItem> collectSelectedTexts(int id, CustomerCorpTagGroupItem groupItem) {
        if (mSelectItems == null) {
            return null;
        }

        if (mSelectItems == null) {
            return null;
        }

        if (groupItem == null) {
            return null;
        }

        HashSet<TextViewsAutoNewLineGroup.SelectedItem> ids = new HashSet<>();
        for (CustomerTagItem tagItem : mSelectItems.values()) {
            if (tagItem.mParentGrpId == groupItem.mTagGroupId) {
                ids.add(new TextViewsAutoNewLineGroup.SelectedItem(id, tagItem.mTagName));
                if (mSelectIndex != null) {
                    mSelectIndex.put(tagItem.id, id);
                }
            }
        }

        return ids;
    }

    public final void fetchServiceGroups(final CustomerTagMarkSettingActivity.ServiceGroupCallback callback) {
        // The result is handed straight to the callback; a null callback drops it.
        CustomerTagManageHelper.getInstance().getServiceTagGroupListAsync(2, 0L, new ServiceGroupListCallback() {
            @Override
            public void onResult(ArrayList<ServiceGroupCustomerTagGroupItem> result) {
                if (callback != null) {
                    callback.onServiceGroupsLoaded(result);
                }
            }
        });
    }


    /**
     * Swaps the first editable group found from index 1 onward with the group at index 0; index 0
     * itself is never checked. Example: [A, B, C editable, D editable] becomes [C, B, A, D]. With
     * no editable group after index 0, the order stays as is.
     */
    public void moveSelectedGroupToFront() {
        if (mServiceGroupList == null || mServiceGroupList.size() == 0) {
            return;
        }

        for (int i = 1; i < mServiceGroupList.size(); i++) {
            ServiceGroupCustomerTagGroupItem serviceGroupCustomerTagGroupItem =
                    mServiceGroupList.get(i);
            // 移动第一个可以被编辑的
            if (serviceGroupCustomerTagGroupItem.isCanEdit()) {
                ServiceGroupCustomerTagGroupItem tempGroupItem =
                        serviceGroupCustomerTagGroupItem;
                mServiceGroupList.set(i, mServiceGroupList.get(0));
                mServiceGroupList.set(0, tempGroupItem);
                break;
            }
        }
    }

    /**
     * Copies the selected tags and sorts them by descending mSelectIndex value: the comparator
     * returns the second tag's index minus the first's. Example: A at row 5 and B at row 3 give 3
     * - 5 = -2, so A comes first. A tag without an index makes unboxing throw, and that comparison
     * returns 0. A failure of the sort itself is swallowed, and the list is returned as it stands.
     */
    public final ArrayList<CustomerTagItem> getSortedSelectedItems() {
        Collection<CustomerTagItem> valueCollection = mSelectItems.values();
        ArrayList<CustomerTagItem> values = new ArrayList<>(valueCollection);

        // 按照所在分组的位置倒序排列
        try {
            Collections.sort(values, new Comparator<CustomerTagItem>() {
                @Override
                public int compare(CustomerTagItem customerTagItem, CustomerTagItem t1) {
                    int o1 = 0, o2 = 0;
                    try {
                        o1 = mSelectIndex.get(t1.id);
                        o2 = mSelectIndex.get(customerTagItem.id);
                    } catch (Throwable thr) {
                        return 0;
                    }
                    return o1 - o2;
                }
            });
        } catch (Throwable throwable) {

        }

        return values;
    }

    /**
     * A null or empty mData shows the empty view in place of the list.
     */
    public final void updateEmptyView() {
        if (mData == null || mData.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTagList.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mTagList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from mHandler after mData has been replaced.
     */
    public final void refreshAdapterView() {
        updateEmptyView();

        mGrpTagAdapter.notifyDataSetChanged();
    }


    /**
     * Resets both maps. Duplicate ids in the intent list collapse to the last one. mSelectIndex is
     * left empty and gets entries as rows bind or tags are clicked.
     */
    public final void initSelectedItems() {
        mSelectItems = new ArrayMap<>();
        mSelectIndex = new HashMap<>();

        if (getIntent() != null) {
            // 被选中的标签项
            ArrayList<CustomerTagItem> selectedItems = getIntent().getParcelableArrayListExtra(INIT_SELECTED_TAGS);
            if (selectedItems != null && selectedItems.size() > 0) {
                for (CustomerTagItem tagItem : selectedItems) {
                    mSelectItems.put(tagItem.id, tagItem);
                }
            }
        }
    }
}
