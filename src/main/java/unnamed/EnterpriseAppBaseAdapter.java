/*
 * Base RecyclerView adapter for a list of apps that may start with one header row followed by the
 * entries of appItems, whose itemType values serve as view types. groupItems sorts incoming apps
 * into display groups and source groups: once a display group already holds showSize items,
 * further items with the same key go to its source group. The source group then gains a summary
 * entry in the display group, plus trailing collapse and padding entries. flattenDisplayGroups
 * turns the display groups into one list ending in a footer. expandGroup and insertItem swap a
 * summary and its source items inside appItems and record the group state in the static
 * groupPositions map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.setting.views.EnterpriseAppFeatureWebGridItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class EnterpriseAppBaseAdapter extends RecyclerView.Adapter<AppViewHolder> implements View.OnClickListener {
    /**
     * When true, groups are padded and row corners marked to spanCount columns, and group-state
     * keys use the grid prefix instead of the linear one.
     */
    public boolean gridMode;
    public View placeholderView;
    public BGABanner banner;
    public final LayoutInflater inflater;
    /**
     * Either 0 or 1, set by enableHeader; adapter positions below it are header rows, and an
     * item's index is position - headerCount.
     */
    public int headerCount = 0;
    public List<AppItemData> appItems = null;
    public boolean useGroupOrder = false;
    /**
     * Items beyond a group's visible quota, keyed by getItemKey; they stay out of the list until
     * expandGroup splices them into appItems.
     */
    public LinkedHashMap<String, ArrayList<AppItemData>> sourceGroups = null;
    /**
     * Items shown at first for each key; the map's insertion order decides the group order after
     * flattening.
     */
    public LinkedHashMap<String, ArrayList<AppItemData>> displayGroups = null;
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Static, so the expand state is shared by all adapter instances; keys are a mode prefix
     * followed by the group key, and values are an appItems index or -1.
     */
    public static HashMap<String, Integer> groupPositions = new HashMap<>();
    /**
     * Static column count shared by all instances; padding, edge flags and row corners are
     * computed from it.
     */
    public static int spanCount = 4;
    public List<View> bannerViews = new ArrayList<>();
    public Context context;
    /**
     * True when bannerUrls changed since the banner views were last built; getBannerViews rebuilds
     * them only then, or when there are no URLs.
     */
    public boolean bannerDirty = true;
    public OnMoreClickListener moreClickListener = null;
    public OnItemClickListener itemClickListener = null;

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected it is
     * simply not notified.
     */
    public WeakReference<OnHiddenStateListener> hiddenListenerRef;
    public BannerClickListener bannerClickListener = null;

    public View.OnClickListener hiddenToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            // The tag must be an Integer index straight into appItems, with no header offset
            // subtracted; the hidden flag is toggled and the listener receives the new state read
            // back from OpenApiManager.
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                int index = (Integer) tag;
                AppItemData data = appItems.get(index);
                OpenApiManager.getInstance().setHiddenApp(data.getKeyId(),!OpenApiManager.getInstance().isHiddenApp(data));
                if (null != hiddenListenerRef && null != hiddenListenerRef.get()) {
                    hiddenListenerRef.get().onHiddenStateChanged(index, OpenApiManager.getInstance().isHiddenApp(data));
                }
            }
        }
    };

    public void setHiddenListener(OnHiddenStateListener listener) {
        if (null == listener) {
            this.hiddenListenerRef = null;
        } else {
            this.hiddenListenerRef = new WeakReference<>(listener);
        }
    }

    public EnterpriseAppBaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        new HashMap<>();
        sourceGroups = new LinkedHashMap<>();
        displayGroups = new LinkedHashMap<>();
    }

    @Override
    public int getItemCount() {
        // Header rows plus items; a null appItems counts as empty.
        return headerCount + (appItems == null ? 0 : appItems.size());
    }

    @Override
    public abstract AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(final AppViewHolder holder, final int position);

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // 100 is the view type of the header row.
            return 100;
        }

        // 实体item
        if (appItems != null && appItems.size() > position - headerCount) {
            return appItems.get(position - headerCount).itemType;
        }

        return 0;
    }

    /**
     * 开启头部类型
     */
    public void enableHeader() {
        headerCount = 1;
    }

    /**
     * 判断是不是头部位置
     */
    public boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * 聚合分组，预处理
     *
     * @param apps     应用列表
     * @param showSize 展示个数
     */
    public void groupItems(List<AppItemData> apps, int showSize) {
        // Must run first, because getItemKey reads useGroupOrder to decide whether items are keyed
        // by group order or by group index plus name.
        updateUseGroupOrder(apps);
        sourceGroups.clear();
        displayGroups.clear();

        for (int i = 0; i < apps.size(); i++) {
            AppItemData data = apps.get(i);
            // 类型15和16统一放到同一个展示分组
            if (data.itemType == 15 || data.itemType == 16) {
                ensureGroupList(String.valueOf(15), displayGroups);
                displayGroups.get(String.valueOf(15)).add(data);
                continue;
            } else {
                String key = getItemKey(data);
                ensureGroupList(key, displayGroups);
                ArrayList<AppItemData> list = displayGroups.get(key);

                int itemCount = list.size();
                // Example: showSize 4 and a list holding a first entry of nonzero type plus 4 more
                // items gives itemCount 5 - 1 = 4 >= 4, so the next item goes to sourceGroups.
                if (itemCount > 0 && list.get(0).itemType != 0) {
                    // 如果分组已经有先有东西，就去掉一个header
                    itemCount--;
                }

                // 满足个数就聚合，先放到sourceItem里
                if (itemCount >= showSize) {
                    ensureGroupList(key, sourceGroups);
                    sourceGroups.get(key).add(data);
                    // 不满足个数，直接放到展示的Item
                } else {
                    displayGroups.get(key).add(data);
                }
            }
        }

        // 需要聚合的项筛选完毕，给sourceItem添加UnfoldItem，并移到displayItem
        buildGroupSummaries();
    }

    public final void updateUseGroupOrder(List<AppItemData> apps) {
        // Group-order mode is on if any app has a positive group order; it is reset first so the
        // result for an earlier list does not carry over.
        EnterpriseAppBaseAdapter.this.useGroupOrder = false;
        for (AppItemData app : apps) {
            if (app.getGroupOrder() > 0) {
                EnterpriseAppBaseAdapter.this.useGroupOrder = true;
                break;
            }
        }
        Logger7.verbose("EnterpriseAppBaseAdapter", "refreshUseGroupOrder mUseGroupOrder: ",
            EnterpriseAppBaseAdapter.this.useGroupOrder);
    }


    public final void buildGroupSummaries() {
        for (Map.Entry<String, ArrayList<AppItemData>> item : sourceGroups.entrySet()) {
            // Within groupItems each source key already exists in displayGroups, since
            // ensureGroupList runs on displayGroups before sourceGroups. The summary is added
            // before the padding so that the count it receives covers only the hidden items.
            if (displayGroups.containsKey(item.getKey())) {
                ArrayList<AppItemData> group = sourceGroups.get(item.getKey());
                String key = item.getKey();
                addGroupSummary(group, key);
                addGroupPadding(group, key);
            }
        }
    }

    /**
     * 添加底部Padding
     *
     * @param group 需要添加padding的分组
     * @param key   group的标识符
     */
    public final void addGroupPadding(ArrayList<AppItemData> group, String key) {
        // size is taken before the collapse entry is added; for example, 5 hidden items with
        // spanCount 4 give 4 - 5 % 4 = 3 placeholders of type 6.
        int size = group.size();
        // 处理底部情况，如果不是一行个数的倍数，则需要先加个padding占位
        Random random = new Random();
        int rand = random.nextInt(100);
        ArrayList<AppItemData> groupOptions = new ArrayList<>();
        // The id is the truncated clock multiplied by a random value from 0 to 99; int
        // multiplication wraps on overflow, and a random 0 gives id 0.
        AppItemData data = new AppItemData(0, context.getString(StringRes7.group_collapse),
            (int) (System.currentTimeMillis()) * rand, 1002);
        // Requires a non-empty group; buildGroupSummaries only passes groups that received at
        // least one item. The copied group fields give the collapse entry the same grouping fields
        // as the items.
        AppItemData group1 = group.get(0);

        data.setGroupOrder(group1.getGroupOrder());
        data.setGroupIndex(group1.getGroupIndex());
        data.setGroupName(group1.getGroupName());

        groupOptions.add(data);
        if (gridMode) {
            if (size % spanCount != 0) {
                int padding = spanCount - size % spanCount;
                for (int k = 0; k < padding; k++) {
                    // 添加一个占位item，保持一行填满
                    AppItemData space = new AppItemData(6);
                    space.appOpenId = (int) (System.currentTimeMillis()) * rand;
                    space.setGroupOrder(group.get(0).getGroupOrder());
                    groupOptions.add(space);
                }
            }
        }

        group.addAll(groupOptions);
        // After the appended entries, the last element of the source group carries the end flag.
        group.get(group.size() - 1).setEnd(true);
        sourceGroups.put(key, group);
    }

    /**
     * 添加分组折叠展开项
     *
     * @param group 需要聚合的分组
     * @param key   group的标识符
     */
    public final void addGroupSummary(ArrayList<AppItemData> group, String key) {
        int size = group.size();
        // A single hidden item is appended to the display group directly, yet it stays in
        // sourceGroups, and the later addGroupPadding call still extends that source group.
        if (size == 1) {
            ArrayList<AppItemData> itemDatas = displayGroups.get(key);
            itemDatas.addAll(sourceGroups.get(key));
            displayGroups.put(key, itemDatas);
            return;
        }
        if (size > 1) {
            Random random = new Random();
            int rand = random.nextInt(100);

            // The summary is built with the hidden count and the group_expand string, and it
            // copies the first item's group order, index and name; a size of 0 adds nothing.
            AppItemData data = new AppItemData(size, context.getString(StringRes7.group_expand),
                (int) (System.currentTimeMillis()) * rand, 1001);

            data.setGroupOrder(group.get(0).getGroupOrder());
            data.setGroupIndex(group.get(0).getGroupIndex());
            data.setGroupName(group.get(0).getGroupName());
            ArrayList<AppItemData> itemDatas = new ArrayList<>();
            itemDatas.add(data);
            ArrayList<AppItemData> items = displayGroups.get(key);
            items.addAll(itemDatas);
            displayGroups.put(key, items);
            return;
        }
    }

    public String getItemKey(AppItemData item) {
        // Type 3 items each get their own key from hashCode, so they never share a group. Types 7
        // and 8 group by type plus app name. Other types group by group order when useGroupOrder
        // is set, otherwise by group index followed by name, so index 2 and name "A" give "2A".
        if (3 == item.itemType) {
            return String.valueOf(item.hashCode());
        } else if (8 == item.itemType || 7 == item.itemType) {
            return item.itemType + item.appName;
        } else {
            // 用groupName 区分group分组
            int groupIndex = item.getGroupIndex();
            String groupName = item.getGroupName();
            boolean useGroupOrder = this.useGroupOrder;
            return useGroupOrder ? String.valueOf(item.getGroupOrder()) : groupIndex + groupName;
        }
    }

    public final void removeGroupItems(String key) {
        // The key must exist in sourceGroups. Each item's signature is its type, "_", open id and
        // name, so type 0, id 42 and name "App" give "0_42App"; every appItems entry with a
        // matching signature is removed.
        ArrayList<AppItemData> data = sourceGroups.get(key);
        ArrayList<String> items = new ArrayList<>();
        for (int k = 0; k < data.size(); k++) {
            AppItemData item = data.get(k);
            items.add(item.itemType + "_" + item.appOpenId + item.appName);
        }
        Iterator<AppItemData> iterator = appItems.iterator();
        while (iterator.hasNext()) {
            AppItemData next = iterator.next();

            if (items.contains(next.itemType + "_" + next.appOpenId + next.appName)) {
                iterator.remove();
            }
        }
    }

    /**
     * 查找item在列表中的位置，按appOpenId和itemType匹配
     *
     * @param data 要查找的item
     * @param list 列表
     * @return 位置，找不到返回-1
     */
    public final int indexOfItem(AppItemData data, List<AppItemData> list) {
        int index = -1;
        // Only the first match is returned, so two items with the same id and type cannot be told
        // apart.
        for (int i = 0; i < list.size(); i++) {
            if (data.appOpenId == list.get(i).appOpenId && data.itemType == list.get(i).itemType) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void markGroupEdges() {
        // In every source group only the last item keeps the end flag. Each list must be
        // non-empty, because get on an empty list throws.
        for (Map.Entry<String, ArrayList<AppItemData>> item : sourceGroups.entrySet()) {
            ArrayList<AppItemData> appItemDatas = sourceGroups.get(item.getKey());
            for (AppItemData data : appItemDatas) {
                data.setEnd(false);
            }
            appItemDatas.get(appItemDatas.size() - 1).setEnd(true);
        }
        for (Map.Entry<String, ArrayList<AppItemData>> item : displayGroups.entrySet()) {
            ArrayList<AppItemData> items = displayGroups.get(item.getKey());
            for (AppItemData data : items) {
                data.setEnd(false);
            }
            // The first item of each display group is marked as the start. Its last item gets the
            // end flag unless, in grid mode, the group has no source group and its size is not a
            // multiple of spanCount. For example, an unfolded group of 6 with spanCount 4 has 6 %
            // 4 = 2, so its last item is left unmarked.
            items.get(0).setStart(true);
            if (!sourceGroups.containsKey(item.getKey()) && items.size() % spanCount != 0) {
                if (gridMode) {
                    continue;
                }
            }
            items.get(items.size() - 1).setEnd(true);
        }
    }

    public void bindData(List<AppItemData> items){
        // Keeps the caller's list itself, so expandGroup, insertItem and removeGroupItems change
        // that list in place.
        this.appItems = items;
        notifyDataSetChanged();
    }

    public void initBanner(View view) {
        // The view must contain IdRes5.banner; clicks on banner items go to the banner click
        // listener when one is set.
        banner = (BGABanner) view.findViewById(IdRes5.banner);// 轮播图

        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                if (getBannerClickListener() != null) {
                    getBannerClickListener().onBannerClick(position, itemView);
                }
            }
        });
        banner.setData(getBannerViews());
        // Cleared after setData so later getBannerViews calls reuse these views until the URLs
        // change.
        bannerDirty = false;
    }

    public void refreshBanner() {
        if (null == banner) {
            return;
        }

        if (banner.u()) {
            // The current page is saved, with negatives clamped to 0, so the banner returns to it
            // after the new views are set.
            int currentItem = banner.getCurrentItem();
            if (currentItem < 0)
                currentItem = 0;
            banner.setData(getBannerViews());
            banner.setCurrentItem(currentItem);
            banner.y();
        }
    }

    public void startBannerAutoScroll() {
        if (banner != null) {
            banner.y();
        }
    }

    public void stopBannerAutoScroll() {
        if (banner != null) {
            banner.w();
        }
    }

    public void clearGroupPositions() {
        // The map is static, so this clears the group state of every adapter instance.
        groupPositions.clear();
    }

    /**
     * 记录Group的索引位置。
     *
     * @param key        Group KEY
     * @param index      Group索引位置，-1表示fold状态
     * @param openConfig Group状态配置
     */
    public void putGroupPosition(String key, int index, String openConfig) {
        // Example: openConfig "grid_group_is_expand" with key "3A" is stored under
        // "grid_group_is_expand3A", which keeps grid and linear states apart.
        key = openConfig + key;
        groupPositions.put(key, index);
    }

    /**
     * 获取Group的索引，-1表示fold状态。
     */
    public int getGroupPosition(String key, String openConfig) {
        key = openConfig + key;
        if (!groupPositions.containsKey(key)) {
            return -1;
        }

        return groupPositions.get(key);
    }

    public boolean isRedDotShown(int businessId, long openId) {
        // Ids 20000 and 10000 append openId to two different prefixes, and ids from 10001 to 11999
        // append the business id itself; for any other id nothing is appended before the lookup.
        StringBuilder keyBuilder = new StringBuilder();
        if (businessId == 20000) {
            keyBuilder.append("rp.application.openapi").append(".").append(openId);
        } else if (businessId == 10000) {
            keyBuilder.append("rp.application.third").append(".").append(openId);
        } else if (businessId < 12000 && businessId > 10000) {
            keyBuilder.append("rp.application.normal").append(".").append(businessId);
        }

        return ConfigManager.getInstance().isShowItemRedWithNoReport(keyBuilder.toString());
    }

    public void reportRedDots() {
        if (appItems == null) {
            return;
        }
        for (AppItemData data : appItems) {
            // Uses the same key rules as isRedDotShown, taking openId for 20000 and thirdappid for
            // 10000 from each item; it calls the reporting variant and ignores its result.
            int businessId = data.bussinessId;
            long openId = -1;
            if (businessId == 20000 || businessId == 10000) {
                openId = businessId == 20000 ? data.openId : data.thirdappid;
            }

            StringBuilder keyBuilder = new StringBuilder();
            if (businessId == 20000) {
                keyBuilder.append("rp.application.openapi").append(".").append(openId);
            } else if (businessId == 10000) {
                keyBuilder.append("rp.application.third").append(".").append(openId);
            } else if (businessId < 12000 && businessId > 10000) {
                keyBuilder.append("rp.application.normal").append(".").append(businessId);
            }
            ConfigManager.getInstance().isShowItemRed(keyBuilder.toString());
        }
    }

    public boolean isSameBannerUrls(List<String> bannerUrls) {
        // A null list on either side counts as different.
        if (bannerUrls == null || this.bannerUrls == null) {
            return false;
        }

        int cnt = bannerUrls.size();
        if (cnt != this.bannerUrls.size()) {
            return false;
        }
        // The comparison is element by element and depends on order; equals is called on the
        // argument's elements, so they must be non-null.
        for (int i = 0; i < cnt; i++) {
            if (!bannerUrls.get(i).equals(this.bannerUrls.get(i))) {
                return false;
            }
        }
        return true;
    }

    public void setBannerUrls(List<String> bannerUrls) {
        // Dirtiness is computed before copying; a null argument marks the banner dirty but keeps
        // the old URLs.
        this.bannerDirty = !isSameBannerUrls(bannerUrls);
        if (bannerUrls != null) {
            this.bannerUrls.clear();
            this.bannerUrls.addAll(bannerUrls);
        }
    }

    public void markBannerDirty() {
        bannerDirty = true;
    }

    public List<View> getBannerViews() {
        // Builds one FIT_XY image view per URL when dirty; with no URLs it only clears the list.
        // It does not reset bannerDirty, so until initBanner does, every call rebuilds the views.
        if (bannerUrls.isEmpty() || bannerDirty) {
            bannerViews.clear();
            for (String item : bannerUrls) {
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().loadImage(context, item, view);

                bannerViews.add(view);
            }
        }
        return bannerViews;
    }

    public void onHeaderChanged(int headerCount) {

    }

    public void expandGroup(AppItemData item) {
        // Replaces the summary at its appItems index with the key's whole source group, which
        // holds the hidden items, the collapse entry and any padding. The item must be in appItems
        // and its key in sourceGroups; an index of -1 makes remove throw.
        String key = getItemKey(item);
        int index = indexOfItem(item, appItems);
        // Runs before the splice so the inserted items carry fresh start and end flags.
        markGroupEdges();

        appItems.remove(index);
        appItems.addAll(index, sourceGroups.get(key));

        markRowBoundaries(appItems);
        notifyDataSetChanged();

        String config = gridMode ? "grid_group_is_expand" : "liner_group_is_expand";
        // The stored index lets restoreExpandedGroups expand the group again after a rebuild.
        putGroupPosition(key, index, config);
    }

    public List<AppItemData> flattenDisplayGroups() {
        // Groups are joined in key insertion order after their edge flags are refreshed, and a
        // type 7 footer is appended at the end.
        markGroupEdges();
        List<ArrayList<AppItemData>> items = new ArrayList<>(displayGroups.values());
        List<AppItemData> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.addAll(items.get(i));
        }
        addFooterItem(list);
        return list;
    }

    public void markRowBoundaries(List<AppItemData> list) {
        if (!gridMode) {
            addFooterItem(list);
            return;
        }
        // In grid mode, for types 4, 1000, 0, 16 and 6, an item marked as end gets bottom-right,
        // and the item spanCount - 1 places earlier gets bottom-left: an end at index 9 with
        // spanCount 4 marks index 6. Items of those types that are not the end have both corners
        // cleared.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            AppItemData data = list.get(i);
            int itemType = data.itemType;
            if (itemType == 4 || itemType == 1000 || itemType == 0 || itemType == 16 || itemType == 6) {
                if (data.isEnd()) {
                    list.get(i).setBottomRight(true);
                    if (i - spanCount + 1 >= 0) {
                        list.get(i - spanCount + 1).setBottomLeft(true);
                    }

                } else {
                    data = list.get(i);
                    data.setBottomLeft(false);
                    data.setBottomRight(false);
                }
            }
        }
        addFooterItem(list);
    }

    public void setGridMode(boolean isGridMode) {
        this.gridMode = isGridMode;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    private BannerClickListener getBannerClickListener() {
        return bannerClickListener;
    }

    public interface BannerClickListener {
        void onBannerClick(int index, View view);
    }

    public interface OnItemClickListener {
        void onItemClick(int type, int index, View view, View clickView, AppItemData data);
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public interface OnHiddenStateListener {
        void onHiddenStateChanged(int position, boolean isHidden);
    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public final void addFooterItem(List<AppItemData> list) {
        // Checking the last type stops repeated calls from stacking footers; an empty list gets
        // none.
        if (list.size() > 0 && list.get(list.size() - 1).itemType != 7) {
            list.add(new AppItemData(7));
        }
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        // Only views tagged with an AppViewHolder are dispatched.
        if (tag instanceof AppViewHolder) {
            onItemViewClicked(v, (RecyclerView.ViewHolder) tag);
        }
    }

    public void onItemViewClicked(View v, RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }

        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // The layout position is used when the adapter position is not yet known, for example
            // while a layout pass after notifyDataSetChanged is pending.
            position = holder.getLayoutPosition();
        }
        final ImageView img = (ImageView) v.getTag(IdRes5.more_icon);
        if (!isHeaderPosition(position)) {
            // A view tagged with an image under IdRes5.more_icon goes to the more-click listener
            // instead of the item listener, but only when that listener is set.
            if (img != null && moreClickListener != null) {
                moreClickListener.onMoreClick();
                return;
            }

            int index = position - headerCount;
            if (itemClickListener != null && index >= 0) {
                // The clicked view is passed as both view arguments.
                itemClickListener.onItemClick(appItems.get(index).itemType, index, v, v, appItems.get(index));
            }
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public View createPlaceholderView(ViewGroup parent) {
        // The placeholder is inflated once and cached; its height is two fifths of the screen
        // height, computed in long before the cast back to int.
        if (this.placeholderView != null) {
            return this.placeholderView;
        }

        this.placeholderView = inflater.inflate(LayoutRes6.layout_placeholder, parent, false);
        int height = (int) ((WwUtil.getScreenHeight() * 2L) / 5L);
        ViewUtil.setLayoutSize(parent, this.placeholderView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        return this.placeholderView;
    }

    public void relayoutPlaceholder(@org.jetbrains.annotations.Nullable Configuration configuration) {
        // Recomputes the height, for example after a configuration change, without reading the
        // configuration argument; the placeholder must already have a ViewGroup parent.
        if (this.placeholderView == null) {
            return;
        }
        int height = (int) ((WwUtil.getScreenHeight() * 2L) / 5L);
        ViewUtil.setLayoutSize((ViewGroup) this.placeholderView.getParent(), this.placeholderView, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * The parameter hides the field of the same name, so this fills whichever map is passed in.
     */
    public final void ensureGroupList(String key, LinkedHashMap<String, ArrayList<AppItemData>> sourceGroups) {
        if (sourceGroups.get(key) == null) {
            ArrayList<AppItemData> items = new ArrayList<>();
            sourceGroups.put(key, items);
        }


    }

    public final void openAppItem(AppItemData item, String uri) {
        // 小程序上报
        if (item.bussinessId > 10000 && item.bussinessId < 12000) {
            OpenApiManager.getInstance().reportAppEvent(0, item.bussinessId, "", 3, null, null);
        }

        // A blank uri with an open-id app opens it through OpenApiManager, and only when the
        // context is an Activity. Otherwise the uri opens in a web page, or the item's contentUri
        // does when the uri is blank.
        if (StringUtils3.isBlankString(uri) && item.isOpenIdApp()) {
            if (context instanceof Activity) {
                OpenApiManager.getInstance().openEnterpriseApp((Activity) context, item);
            }
        } else {
            String url = StringUtils3.isBlankString(uri) ? item.contentUri : uri;
            WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(context, "", url);
        }
    }


    public void launchItem(AppItemData item, String uri) {
        // Items with hasFlag2048 open through openAppBrand from the workspace scene with the uri;
        // all others go through openAppItem.
        if (item.hasFlag2048()) {
            OpenApiManager.getInstance().openAppBrand(context, IdKey_78503230.FromScene.WORKSPACE, item.getCorpAppWxaInfo(), uri);
        } else {
            openAppItem(item, uri);
        }
    }


    public void launchItemWithUrl(AppItemData item, String uri, String url) {
        if (item.hasFlag2048()) {
            OpenApiManager.getInstance().openAppBrand(context, IdKey_78503230.FromScene.WORKSPACE, item.getCorpAppWxaInfo(), url);
        } else {
            openAppItem(item, url);
        }
    }

    public void launchItemWithIndex(AppItemData item, String uri, int originPosition) {
        if (item.hasFlag2048()) {
            OpenApiManager.getInstance().openAppBrand(context, IdKey_78503230.FromScene.WORKSPACE, item.getCorpAppWxaInfo(), uri);
        } else {
            openAppItem(item, uri);
        }
    }


    public void launchItemOrWeb(AppItemData item, String uri) {
        if (item.hasFlag2048()) {
            OpenApiManager.getInstance().openAppBrand(context, IdKey_78503230.FromScene.WORKSPACE, item.getCorpAppWxaInfo(), uri);
        } else {
            openAppItem(item, uri);
        }
    }

    @Override
    public void onViewAttachedToWindow(AppViewHolder holder) {
        // For view type 12, if the web grid item view's tag, set at detach, holds another
        // position, the page is set to about:blank so the earlier content is not shown at the new
        // position.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && getItemViewType(position) == 12) {
            Logger7.verbose("EnterpriseAppBaseAdapter", "onViewAttachedToWindow, get tag : ", position);
            // 重新绑定到其他位置时，先清空之前加载的web内容
            if (holder.itemView instanceof EnterpriseAppFeatureWebGridItemView && !holder.itemView.getTag().equals(position)) {
                ((EnterpriseAppFeatureWebGridItemView) holder.itemView).getWebItem().loadUrl("about:blank");
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(AppViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            int type = getItemViewType(position);
            if (type == 12) {
                Logger7.verbose("EnterpriseAppBaseAdapter", "onViewDetachedFromWindow, set tag : ", position);
                // Records the position at detach time for the check in onViewAttachedToWindow.
                holder.itemView.setTag(position);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    public WwOpenapi.UserCorpAppCustomInfo parseUserCorpAppCustomInfo(byte[] value) {
        WwOpenapi.UserCorpAppCustomInfo customInfo = null;
        try {
            // Returns the first custom info in the response, or null when the bytes fail to parse
            // (the error is logged) or the array is missing or empty.
            WwOpenapi.GetUserCorpAppCustomInfoRsp infoRsp = WwOpenapi.GetUserCorpAppCustomInfoRsp.parseFrom(value);

            WwOpenapi.UserCorpAppCustomInfo[] infos = infoRsp.userCorpappCustomInfos;
            if (infos != null && infos.length > 0) {
                customInfo = infos[0];
            }
        } catch (Exception e) {
            Logger3.error("EnterpriseAppBaseAdapter", "obtainUserCorpAppCustomInfo error", e.getMessage());
        }
        return customInfo;
    }

    public String getWebViewH5Url(WwOpenapi.UserCorpAppCustomInfo info) {
        String webViewH5Url = "";
        // Returns an empty string when the info or its web view style is missing.
        if (info != null && info.userWebView != null) {
            WwOpenapi.UserCorpAppCustomWebviewStyle webview = info.userWebView;
            webViewH5Url = StringUtils3.bytesToString(webview.webviewH5);

        }
        return webViewH5Url;
    }

    /**
     * Collapses an expanded group: it finds the clicked item in appItems and in its source group,
     * removes the whole group from appItems, and inserts a new summary. In linear mode the summary
     * goes at the group's first index.
     */
    public void insertItem(AppItemData data) {
        String key = getItemKey(data);
        int index = indexOfItem(data, appItems);
        markGroupEdges();
        ArrayList<AppItemData> items = sourceGroups.get(key);
        int currentIndex = indexOfItem(data, items);
        int size = items.size() - 1;
        if (gridMode) {
            // Grid example: spanCount 4, a source group of 8 and the item at group index 5 and
            // appItems index 20 give margin 4 - 1 = 3, insertion index 21 - 8 + 3 = 16 and summary
            // count 7 - 3 = 4.
            int margin = spanCount - currentIndex % spanCount;
            // 一行个数的整数倍不需要处理
            if (margin == spanCount) {
                margin = 0;
            }

            int currentIndex2 = (index + 1) - items.size() + margin;
            int unfoldSize = (items.size() - 1) - margin;
            index = currentIndex2;
            size = unfoldSize;
        } else {
            index = index - currentIndex;
        }
        removeGroupItems(key);

        // This summary's id is the truncated clock alone, with no random factor.
        int rand = (int) System.currentTimeMillis();
        AppItemData unfolds = new AppItemData(size, context.getString(StringRes7.group_expand), rand, 1001);
        unfolds.setGroupOrder(items.get(0).getGroupOrder());
        unfolds.setGroupIndex(items.get(0).getGroupIndex());
        unfolds.setGroupName(items.get(0).getGroupName());
        appItems.add(index, unfolds);
        markRowBoundaries(appItems);
        notifyDataSetChanged();
        String s = gridMode ? "grid_group_is_expand" : "liner_group_is_expand";
        // -1 records the group as folded for the current mode.
        putGroupPosition(key, -1, s);
    }

    public boolean restoreExpandedGroups() {
        String config = gridMode ? "grid_group_is_expand" : "liner_group_is_expand";
        boolean hasExpandedGroup = false;
        // Expands each display group whose last entry has type 1000 and a stored non-negative
        // position in the current mode. expandGroup changes appItems but not these lists, so
        // iterating stays valid.
        for (Map.Entry<String, ArrayList<AppItemData>> entry : displayGroups.entrySet()) {
            ArrayList<AppItemData> items = displayGroups.get(entry.getKey());
            int index = items.size() - 1;
            AppItemData data = items.get(index);
            if (data.itemType == 1000) {
                if (getGroupPosition(getItemKey(data), config) > -1) {
                    expandGroup(data);
                    hasExpandedGroup = true;
                }
            }
        }
        return hasExpandedGroup;
    }

    public void showExpandPopup(View anchor) {
        // Shown only once: it returns if the hint flag is saved and saves the flag after showing.
        if (SharedPreferenceUtil.isFavoriteAppHintShown()) {
            return;
        }

        View popView = LayoutInflater.from(context).inflate(LayoutRes6.popup_favorite_hint, null);
        // The content is measured with no size limits first so that its height can lift the popup
        // above the anchor: the y offset is -(37dp + height) and the x offset is -8dp.
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popViewHeight = popView.getMeasuredHeight();

        PopupWindow popMenu = new PopupWindow(context);
        popMenu.setContentView(popView);
        popMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setBackgroundDrawable(WwUtil.getDrawable(ColorRes8.popup_background));
        popMenu.setClippingEnabled(false);

        int dropOffsetX = -WwUtil.dip2px(8);
        int dropOffsetY = -(WwUtil.dip2px(37) + popViewHeight);
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);
        popMenu.setFocusable(true);
        popMenu.showAsDropDown(anchor, dropOffsetX, dropOffsetY, Gravity.START | Gravity.TOP);
        SharedPreferenceUtil.saveFavoriteAppHintShown(true);
    }

}
