/*
 * A list adapter that holds the current ContactItem list and fills each row's ContactViewHolder
 * from it. bindView resets the holder and then runs a fixed chain of bind steps for name,
 * subtitle, avatar, visibility, badge, check state, extras, right-hand text and dividers. Several
 * of those steps read the shared mode fields listMode and viewMode. New data arrives through
 * updateDataList or updateItems, which either applies the list at once or defers it through a
 * main-looper Handler so notifyDataSetChanged runs about once per 300 ms at most. Some subtitles
 * are filled later by search-service callbacks and cached per item id.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.luggage.util.CollectionsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.controller.EnterpriseContactActivity;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.MainDeptPathCache;
import com.tencent.wework.contact.model.UnitSearchService;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ContactListBaseAdapter extends SubItemClickAdapter
        implements ContactAdapterCallback {
    /**
     * Row view types returned by getItemViewType; getViewTypeCount returns 2 to match these two
     * values.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_WATER_MARK = 1;
    /**
     * The what-code of the deferred update message; handleMessage, cancelPendingUpdate and
     * hasPendingUpdate all key on this value (0).
     */
    private static final int MSG_UPDATE_DATA_LIST = 0;
    /**
     * Milliseconds; the minimum gap between notifications that updateItems enforces by deferring.
     */
    private static final int UPDATE_DELAY = 300;
    /**
     * Static, so every adapter instance shares one map, and initIconMap writes into it again from
     * every constructor. Keys are ints, so bindAvatar narrows the long item id with a cast before
     * looking it up.
     */
    public static HashMap<Integer, Integer> iconResByItemId = new HashMap<>();
    /**
     * Contents are replaced in place with clear and addAll rather than by reassignment, so the
     * list returned by getItems reflects later updates.
     */
    public List<ContactItem> items = new ArrayList<>(1);
    /**
     * A non-empty array raises the row height chosen in bindCheckState, and the array is also
     * passed to the creator icon.
     */
    public String[] tags = null;
    public Department department = null;
    /**
     * Mode 3 switches bindTitle to department-path subtitles, makes bindArchRightText stop early,
     * and turns on the unit-name append in bindSecondaryText.
     */
    public int listMode = 0;
    /**
     * Modes 1, 2 and 3 take the special avatar branch in bindAvatar; mode 1 alone also marks
     * department rows and drives badge and selection state in bindSearchVisibility.
     */
    public int viewMode = 0;
    public long anchorId = 0;
    public boolean highlightEnabled = false;
    public int listStyle = 0;
    public List<ContactItem> pendingItems = new ArrayList<>();
    public UnitSearchService searchService = new UnitSearchService();
    /**
     * Subtitle strings delivered by setUserMainDeptPath callbacks, keyed by item id, so a rebind
     * of the same person skips a new lookup.
     */
    public Map<Long, String> nameCache = new HashMap<>();
    public boolean showAltText = false;
    /**
     * Read once at construction and read again on every notifyDataSetChanged, so getItemViewType
     * uses the value from the latest refresh.
     */
    public boolean watermarkEnabled = EnterpriseMgrProvider.get().isContactWatermarkEnabled();
    /**
     * Wall-clock time of the last notifyDataSetChanged; 0 until the first one, so the first
     * non-empty update is applied at once.
     */
    public long lastNotifyTime = 0;
    /**
     * Bound to the main looper, so a deferred list is applied and notified on the main thread.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_DATA_LIST:
                    // msg.obj is the copy made in updateItems (or null), so changes the caller
                    // makes to its own list afterwards do not reach the adapter.
                    ContactListBaseAdapter.this.updateItemsNow((List<ContactItem>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Filling the shared icon map here means every new adapter refreshes the entry chosen by the
     * current WeChat-contact capability.
     */
    public ContactListBaseAdapter(Context context) {
        super(context);
        this.initIconMap();
    }

    private void applyItemText(ContactViewHolder holder, String text) {
        this.bindItemText(holder, text);
    }

    /**
     * Shows the fetched path and stores it in nameCache, so the next bind of this item takes the
     * cached branch in bindDeptPath.
     */
    private void cacheAndSetName(ContactViewHolder holder, ContactItem item, boolean isCache, Object key, CharSequence name) {
        holder.setSubtitle(name);
        this.nameCache.put(item.getItemId(), name.toString());
    }

    /**
     * Static entry point that only forwards to updateItemsNow, bypassing the throttling in
     * updateItems.
     */
    public static void handleUpdateMessage(ContactListBaseAdapter adapter, List list) {
        adapter.updateItemsNow(list);
    }

    /**
     * With no current item there is no divider, and the last row always gets one. Otherwise a
     * divider is hidden only when the next row is view type 5 and the current one is not. For
     * example, current type 2 and next type 5 gives false, while current 5 and next 5 gives true.
     */
    public boolean shouldShowDivider(ContactItem curItem, ContactItem nextItem) {
        if (curItem == null) {
            return false;
        }
        if (nextItem == null) {
            return true;
        }
        return curItem.getViewType() == 5
                || nextItem.getViewType() != 5;
    }

    /**
     * Whether a special entry row is followed by a row that starts a new block.
     */
    public static boolean isPinnedBoundary(ContactItem upper, ContactItem lower) {
        if (lower == null) {
            return false;
        }
        if (upper == null) {
            return false;
        }
        // Two adjacent type-4 rows never form a boundary, so past this check a true result needs a
        // type-4 upper row over a row of another type.
        if (4 == upper.mType && 4 == lower.mType) {
            return false;
        }
        // True only when the upper id is one of the six listed and either the lower id is outside
        // the first four listed ids or the upper id is -200031 or -200049. Example: upper type 4
        // with id -1110 over a type-1 row with id 42 gives true.
        return 4 == upper.mType
                && (-200006L == upper.getItemId()
                || -1110L == upper.getItemId()
                || -200007L == upper.getItemId()
                || -200009L == upper.getItemId()
                || -200031L == upper.getItemId()
                || -200049L == upper.getItemId()
        )
                && ((-200006L != lower.getItemId()
                && -1110L != lower.getItemId()
                && -200007L != lower.getItemId()
                && -200009L != lower.getItemId())
                || -200031L == upper.getItemId()
                || -200049L == upper.getItemId());
    }

    /**
     * The count comes from getBadgeNum, which is 0 for every id it does not list.
     */
    public final void bindBadge(ContactViewHolder holder, ContactItem item) {
        int badge = this.getBadgeNum(item);
        holder.setBadgeNumber(badge);
    }

    /**
     * Department rows (type 2) read a shared path cache and show the loading view while a fetch
     * runs. Person rows (type 1) are handled only for users of the current enterprise and use
     * nameCache. Other types leave the subtitle as set earlier in bindTitle.
     */
    public final void bindDeptPath(ContactItem item, ContactViewHolder holder) {
        if (item.mType == 2) {
            String path = MainDeptPathCache.getMainDeptPath(item.getItemId());
            if (TextUtils.isEmpty(path)) {
                holder.loadingView.setVisibility(View.VISIBLE);
                // The callback writes the result into MainDeptPathCache under the item id, so
                // later binds of the same department find it without fetching.
                this.searchService.fetchMainDeptPath(item, (ok, key, name) -> {
                    holder.setSubtitle(name);
                    if (TextUtils.isEmpty(name)) {
                        holder.loadingView.setVisibility(View.GONE);
                    }
                    MainDeptPathCache.setMainDeptPathForId(item.getItemId(), name.toString());
                });
            } else {
                holder.setSubtitle(path);
            }
        } else if (item.mType == 1) {
            if (!AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                return;
            }
            CharSequence name = this.nameCache.get(item.getItemId());
            if (TextUtils.isEmpty(name)) {
                this.searchService.setUserMainDeptPath(item, (ok, key, resultName) -> this.cacheAndSetName(holder, item, ok, key, resultName), null);
            } else {
                holder.setSubtitle(name);
            }
        }
    }

    /**
     * Row height depends only on whether tags is non-empty: getRowHeight(true) gives 55, and false
     * gives 10.
     */
    public final void bindCheckState(ContactViewHolder holder, ContactItem item) {
        int defaultRes = this.getDefaultAvatarRes(item);
        holder.setDefaultAvatarRes(defaultRes);
        Boolean selected = this.isSelectable(item);
        String[] tags = this.tags;
        holder.setTagState(selected, tags, this.getRowHeight(tags != null && tags.length > 0));
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    /**
     * The text is cleared first so a recycled row never keeps text from its previous item. A new
     * value is then requested asynchronously only for type-1 rows that have user info, and only
     * outside list mode 3.
     */
    public final void bindArchRightText(final ContactViewHolder holder, ContactItem item) {
        if (holder != null) {
            holder.setArchRightText("", null);
        }
        if (this.listMode == 3) {
            return;
        }
        if (item == null || holder == null || item.getUser() == null || item.getUser().getInfo() == null) {
            return;
        }
        if (item.mType != 1) {
            return;
        }
        EnterpriseMgrProvider.get().checkAndSetArchListRightText(item.mUser, this.getDepartmentRemoteId(), new BiResultCallback<Boolean, String>() {
            @Override
            public boolean call(Boolean ok, String data) {
                // On success the text is shown with a fixed dimension; on failure it is cleared
                // again, and the callback always reports true.
                if (ok) {
                    holder.setArchRightText(data, WwUtil.getDimensionPixelSize(DimenRes11.archRightTextDimen));
                } else {
                    holder.setArchRightText("", null);
                }
                return true;
            }
        });
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    /**
     * Search results show the keyword-highlighted text directly. Other rows first record the
     * section index and the bound item, then build the title in bindSecondaryText, which passes
     * true only in list mode 3. Compound drawables on the name view are cleared in either case.
     */
    public final void bindNameText(ContactViewHolder holder, ContactItem item, UserInfo user) {
        this.applyNameMaxWidth(holder, item);
        if (item.mIsSearchResult) {
            Spannable spN = item.highlightSearchKeyword(null, false);
            holder.setTitle(spN != null ? spN.toString() : null, item.getTitleText(), item.getStatus());
        } else {
            holder.setSectionIndex(item.mSectionIndex);
            // bindSecondaryText, bindItemText and shouldShowSubtitle all read boundItem from the
            // holder, so it must be set before that call.
            holder.boundItem = item;
            this.bindSecondaryText(holder, this.listMode == 3);
        }
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public final void bindOnlineStatus(ContactViewHolder holder, UserInfo user) {
        // Shows the status-mark icon when the user's temporary conversation data carries a mark;
        // otherwise 0 clears the icon.
        if (ConversationManager2.get().getTemp(user.user).hasStatusMark()) {
            holder.setOnlineStatus(DrawableRes14.statusMarkIcon);
        } else {
            holder.setOnlineStatus(0);
        }
    }

    public final void bindExtras(ContactViewHolder holder, ContactItem item, int onlineState, UserInfo user) {
        // Online status, creator tag and online icon apply only to person rows; other rows keep
        // what holder.reset left.
        if (item.mType == 1) {
            this.bindOnlineStatus(holder, user);
            this.bindCreatorTag(holder, item);
            this.bindOnlineIcon(holder, onlineState);
        }
    }

    public void cancelPendingUpdate() {
        // Drops a deferred list that has not been applied yet, so an immediate update cannot be
        // overwritten later by older data.
        if (this.refreshHandler != null) {
            this.refreshHandler.removeMessages(MSG_UPDATE_DATA_LIST);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null, which is how the divider binders see the top and
        // bottom edges at position - 1 and position + 1.
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions without an item map to id 0.
        ContactItem item = (ContactItem) this.getItem(position);
        if (item == null) {
            return 0L;
        }
        return item.getItemId();
    }

    public List<ContactItem> getItems() {
        return this.items;
    }

    public List<ContactItem> getGroupItems() {
        // Collects items of view type 2, in list order.
        List<ContactItem> groups = new ArrayList<>();
        for (ContactItem item : this.getItems()) {
            if (item.getViewType() == 2) {
                groups.add(item);
            }
        }
        return groups;
    }

    public long getDepartmentRemoteId() {
        // 0 when no department is set; bindArchRightText passes this value on.
        Department department = this.department;
        if (department == null) {
            return 0;
        }
        return department.getRemoteId();
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    /** No anchor state in a plain contact list. */
    @Override
    public int getStatusCode() {
        return 0;
    }

    public int getListStyle() {
        return this.listStyle;
    }

    public int getViewMode() {
        return this.viewMode;
    }

    public final int getBadgeNum(ContactItem item) {
        // Three ids share the recommendation count with argument 5, id -200012 uses argument 1,
        // and -200009 uses the new-workmate count.
        if (item.getItemId() == -200006L
                || item.getItemId() == -200030L
                || item.getItemId() == -200049L) {
            return FriendsProvider.get().getNewRecommendNum(5);
        }
        if (item.getItemId() == -200012L) {
            return FriendsProvider.get().getNewRecommendNum(1);
        }
        if (item.getItemId() == -200009L) {
            return FriendsProvider.get().getNewWorkmateNum();
        }
        return 0;
    }

    public int getDefaultAvatarRes(ContactItem item) {
        return DrawableRes14.defaultAvatar;
    }

    public boolean isSelectable(ContactItem item) {
        return false;
    }

    public List<ContactItem> getSelectableItems() {
        // Keeps rows that are view type 2 and also person rows (type 1), in list order.
        List<ContactItem> contacts = new ArrayList<>();
        for (ContactItem item : this.getItems()) {
            if (item.getViewType() == 2 && item.mType == 1) {
                contacts.add(item);
            }
        }
        return contacts;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ContactItem item = (ContactItem) this.getItem(position);
        // Only view-type-2 rows get the watermark view type, and only while the flag is on;
        // newView uses this type to decide the background.
        if (this.watermarkEnabled && item != null
                && item.getViewType() == 2) {
            return VIEW_TYPE_WATER_MARK;
        }
        return VIEW_TYPE_NORMAL;
    }

    public final void bindDividers(int position, ContactViewHolder holder, ContactItem item) {
        // The special icon is handled first, then the top divider, then the bottom divider.
        this.bindSpecialIcon(holder, item);
        this.bindTopDivider(position, holder, item);
        this.bindBottomDivider(position, holder, item);
    }

    public final void bindBottomDivider(int position, ContactViewHolder holder, ContactItem item) {
        // At the last row nextItem is null and the bottom divider stays as holder.reset left it.
        ContactItem nextItem = (ContactItem) this.getItem(position + 1);
        if (nextItem == null) {
            return;
        }
        // When a divider applies and the next row starts no new section (blank index), it is shown
        // only at a pinned boundary. A next row with a section index always shows it.
        boolean divider = shouldShowDivider(item, nextItem);
        if (!divider) {
            holder.setDividerVisible(false);
        } else if (StringUtils3.isBlankString(nextItem.mSectionIndex)) {
            boolean pinned = ContactListBaseAdapter.isPinnedBoundary(item, nextItem);
            if (pinned) {
                holder.setBottomDividerShown(true);
            } else {
                holder.setBottomDividerShown(false);
            }
        } else {
            holder.setBottomDividerShown(true);
        }
    }

    public final void bindTopDivider(int position, ContactViewHolder holder, ContactItem item) {
        // The first row has no previous item and keeps its reset top divider.
        ContactItem previousItem = (ContactItem) this.getItem(position - 1);
        if (previousItem == null) {
            return;
        }
        // For a row with a blank section index, the top divider appears only when the previous row
        // and this one form a pinned boundary. Otherwise this method does not touch the holder's
        // top divider.
        if (StringUtils3.isBlankString(item.mSectionIndex)) {
            boolean pinned = ContactListBaseAdapter.isPinnedBoundary(previousItem, item);
            if (pinned) {
                holder.setTopDivider(true);
            } else {
                holder.setTopDividerVisibility(false);
            }
        } else {
            this.canDrawTopDivider();
        }
    }

    /**
     * Overridable hook that returns true here.
     */
    public boolean canDrawTopDivider() {
        return true;
    }

    public boolean hasPendingUpdate() {
        if (this.refreshHandler == null) {
            return false;
        }
        // Message code 0 is MSG_UPDATE_DATA_LIST, so this reports whether a deferred list is still
        // waiting.
        return this.refreshHandler.hasMessages(0);
    }

    public final void bindSpecialIcon(ContactViewHolder holder, ContactItem item) {
        // Layouts without the special icon view are skipped. Among type-4 rows only three ids hide
        // the icon; the rest keep its visibility unchanged.
        if (holder.specialIconView == null) {
            return;
        }
        if (item.mType != 4) {
            return;
        }
        if (item.getItemId() == -1110L
                || item.getItemId() == -1113L
                || item.getItemId() == -1114L) {
            holder.specialIconView.setVisibility(View.GONE);
        }
    }

    public final void initIconMap() {
        iconResByItemId.put(-1110, DrawableRes14.noticeEntryIcon);
        iconResByItemId.put(-200004, DrawableRes14.newMemberEntryIcon);
        iconResByItemId.put(-200006, DrawableRes14.recommendEntryIcon);
        // The WeChat-contact entry is resolved at construction time; bindAvatar checks the same
        // capability again on every bind for that id.
        iconResByItemId.put(-200007, EnterpriseMgrProvider.get().canShowWechatContact() ? DrawableRes14.wechatContactIcon : DrawableRes14.fallbackEntryIcon);
        iconResByItemId.put(-200009, DrawableRes14.newWorkmateEntryIcon);
        iconResByItemId.put(-1998, DrawableRes14.reminderEntryIcon);
        iconResByItemId.put(-200031, DrawableRes14.fallbackEntryIcon);
        iconResByItemId.put(-200049, DrawableRes14.recommendEntryIcon);
    }

    public boolean isHighlightEnabled() {
        return this.highlightEnabled;
    }

    public final boolean isDeptRow(ContactItem item) {
        // A department row counts only in view mode 1; bindAvatar uses this to pick the department
        // avatar.
        return item.mType == 2 && this.viewMode == 1;
    }

    public boolean isItemSelected(int position) {
        // Selection is asked of the hosting screen, either the main activity through the stack
        // manager or an EnterpriseContactActivity. It applies only to person rows; any other case
        // returns false.
        ContactItem item = (ContactItem) this.getItem(position);
        if (item == null) {
            return false;
        }
        if (ActivityStackManager2.get().instanceofWwMainActivity(this.mContext)
                && item.mType == 1) {
            return ActivityStackManager2.get().isContactItemSelected_WwMainActivity(this.mContext, item);
        }
        if (this.mContext instanceof EnterpriseContactActivity
                && item.mType == 1) {
            return ((EnterpriseContactActivity) this.mContext).isItemSelected(item);
        }
        return false;
    }

    public final boolean shouldShowSubtitle(ContactViewHolder hold) {
        // The unit name is appended only when the feature is on and the bound item is a person
        // (type 1).
        return WwUtil.features.isUnitNameInTitleEnabled() && hold.boundItem != null
                && ((ContactItem) hold.boundItem).getType() == 1;
    }

    @Override
    public void bindView(View view, int adapterPosition, int viewType) {
        // newView tags each view with its holder, so a view without one cannot be bound and is
        // left alone.
        if (!(view.getTag() instanceof ContactViewHolder)) {
            Logger7.v("ContactListBaseAdapter", "bindView", "invalid view Tag");
            return;
        }
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        // Resetting first keeps state from a recycled row out of this one, and several bind steps
        // rely on it by changing only some fields.
        holder.reset();
        ContactItem item = (ContactItem) this.getItem(adapterPosition);
        if (item == null) {
            return;
        }
        int onlineState = 0;
        // The online state is read once here and passed to both bindAvatar and bindExtras; it
        // stays 0 when online status is unsupported.
        if (UserManagerProvider.getUserManager().isSupportOnlineStatus()) {
            onlineState = (Integer) ContactApi.getOnlineStatus(item.getUser()).first;
        }
        UserInfo userInfo = UserInfo.getUserInfo2(item.mUser, null);
        this.bindNameText(holder, item, userInfo);
        this.bindTitle(holder, item, userInfo);
        this.bindAvatar(holder, item, onlineState);
        this.bindSearchVisibility(holder, item, adapterPosition);
        this.bindBadge(holder, item);
        this.bindCheckState(holder, item);
        this.bindExtras(holder, item, onlineState, userInfo);
        this.bindArchRightText(holder, item);
        this.bindDividers(adapterPosition, holder, item);
    }

    public void bindSecondaryText(ContactViewHolder holder, boolean isChecked) {
        // Empty status text leaves the title as reset. Otherwise the title is set right away and,
        // in list mode 3 with the unit-name feature on, replaced later by the text with the unit
        // name appended.
        ContactItem item = (ContactItem) holder.boundItem;
        CharSequence text = item.getStatusText(false);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.bindItemText(holder, text);
        if (isChecked && this.shouldShowSubtitle(holder)) {
            UnitNameHelper.appendUnitNameAsync(true, item, text, (callback) -> {
                this.applyItemText(holder, callback);
            });
        }
    }

    public final void bindItemText(ContactViewHolder holder, CharSequence text) {
        ContactItem item = (ContactItem) holder.boundItem;
        // Title text, title suffix and status all come from the bound item, so boundItem must
        // already be set.
        holder.setTitle(text, item.getTitleText(), item.getStatus());
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    @Override
    public View newView(int position, ViewGroup parent, int vType) {
        // Inflated without a parent. The holder stored as the tag is what bindView reads back.
        View view = LayoutInflater.from(this.mContext).inflate(LayoutRes11.contactListItem, null);
        ContactViewHolder holder = new ContactViewHolder(view);
        view.setTag(holder);
        // Recycled views keep their view type, so this background is set once at creation, for
        // watermark rows while highlighting is enabled.
        if (this.isHighlightEnabled() && vType == VIEW_TYPE_WATER_MARK) {
            view.setBackgroundResource(DrawableRes14.highlightBackground);
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The timestamp set here drives the throttling in updateItems, and the watermark flag is
        // refreshed so the next getItemViewType calls use the current setting.
        this.lastNotifyTime = System.currentTimeMillis();
        this.watermarkEnabled = EnterpriseMgrProvider.get().isContactWatermarkEnabled();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setFooterCount(int count) {
    }

    public void setEmptyHint(String hint) {
    }

    public final void applyNameMaxWidth(ContactViewHolder holder, ContactItem item) {
        // Person names are capped to a fixed dimension; every other row type gets setMaxWidth(0).
        if (item.mType == 1) {
            holder.nameView.setMaxWidth(WwUtil.getDimensionPixelSize(DimenRes11.nameMaxWidth));
        } else {
            holder.nameView.setMaxWidth(0);
        }
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public void setShowAltText(boolean showAltText) {
        this.showAltText = showAltText;
    }

    public final void bindCreatorTag(ContactViewHolder holder, ContactItem item) {
        // The tag is shown when the item id equals the current organisation's creator id;
        // otherwise the holder keeps its reset state.
        if (item.getItemId() == EnterpriseMgrProvider.get().getCurrentRealCorpCreatorVid()) {
            holder.setCreatorIcon(DrawableRes14.creatorTagIcon, this.tags);
        }
    }

    public final void bindOnlineIcon(ContactViewHolder holder, int onlineState) {
        // State 1 shows the away icon and state 3 shows none. Every other state is mapped by
        // WorkStatusFactory. All states give 0 when online status is unsupported.
        int onlineRes = 0;
        if (UserManagerProvider.getUserManager().isSupportOnlineStatus()) {
            if (onlineState == 1) {
                onlineRes = DrawableRes14.awayStatusIcon;
            } else if (onlineState != 3) {
                onlineRes = WorkStatusFactory.get().workConditionToListIcon(onlineState);
            }
        }
        holder.setOnlineIconRes(onlineRes);
    }

    public final void bindAvatar(ContactViewHolder holder, ContactItem item, int viewStyle) {
        String avatarId = null;
        int defaultAvatarRes;
        // bindView passes the online state as viewStyle, so state 3 makes the avatar translucent.
        // In view modes 1 to 3, department rows, the -200007 entry and ids in the icon map get
        // fixed icons, while other rows use their own avatar id. Outside those modes, -201999 uses
        // its app icon URL.
        holder.avatarView.setImageStatus(-1);
        if (this.isSpecialViewMode()) {
            if (this.isDeptRow(item)) {
                defaultAvatarRes = DrawableRes14.deptAvatar;
            } else if (item.getItemId() == -200007L) {
                defaultAvatarRes = EnterpriseMgrProvider.get().canShowWechatContact() ? DrawableRes14.wechatContactIcon : DrawableRes14.fallbackEntryIcon;
            } else if (iconResByItemId.containsKey((int) item.getItemId())) {
                // The cast keeps the low 32 bits of the id, so negative ids such as -200049 match
                // their int keys in the map.
                defaultAvatarRes = iconResByItemId.get((int) item.getItemId()).intValue();
            } else {
                avatarId = item.getStringId();
                defaultAvatarRes = item.resolveSourceIndex(this.getListStyle());
            }
        } else if (item.getItemId() == -201999L) {
            avatarId = item.mAppItemData.iconUrl;
            defaultAvatarRes = DrawableRes14.appDefaultIcon;
        } else {
            avatarId = item.getStringId();
            defaultAvatarRes = item.resolveSourceIndex(this.getListStyle());
        }
        holder.avatarView.setImageStatus(-1);
        holder.avatarView.setAlpha(1.0f);
        holder.avatarView.setContact(avatarId, defaultAvatarRes);
        holder.avatarView.setTranslucent(viewStyle == 3);
        if (item.mType == 1) {
            this.bindAdminState(holder, item);
        }
    }

    public final boolean isSpecialViewMode() {
        int viewMode = this.viewMode;
        return viewMode == 1 || viewMode == 2 || viewMode == 3;
    }

    public final void bindAdminState(ContactViewHolder holder, ContactItem item) {
        // The admin image status 1 is used only for users who are not hidden, not Weixin-xid users
        // and not cross-deploy users, and only when the current user is an admin or sub-admin.
        UserInfo user = UserInfo.getUserInfo2(item.mUser, null);
        if (user.hasHiddenAttr() || user.isWeixinXidUser() || item.mUser.isCrossDeployUser()) {
            holder.avatarView.setImageStatus(-1);
        } else if (AccountProvider.get().isCurrentUserEnterpriseAdmin()
                || AccountProvider.get().isCurrentUserEnterpriseSubAdmin()) {
            holder.avatarView.setImageStatus(1);
        } else {
            holder.avatarView.setImageStatus(-1);
        }
    }

    public void updateDataList(List<ContactItem> list) {
        // Always takes the notifying path of updateItems, so this update may be applied now or
        // deferred.
        this.updateItems(list, true);
    }

    /**
     * True once more than 300 ms have passed since the last notifyDataSetChanged().
     */
    public final boolean isRefreshThrottled() {
        // Example: with the last notify at 1000 ms and now at 1250 ms, 250 is not above 300, so
        // this returns false and updateItems defers.
        return System.currentTimeMillis() - this.lastNotifyTime > 300L;
    }

    public final void bindSearchVisibility(ContactViewHolder holder, ContactItem item, int position) {
        // Search rows are skipped. Only view mode 1 changes badge visibility, online flag and
        // selection: person rows keep the badge, the seven listed entry ids hide it (GONE), and
        // all other rows make it INVISIBLE.
        if (item.mIsSearchResult) {
            return;
        }
        if (this.viewMode == 1) {
            if (item.mType == 1) {
                holder.setBadgeVisibility(View.VISIBLE);
            } else if (item.getItemId() == -1110L
                    || item.getItemId() == -200006L
                    || item.getItemId() == -200007L
                    || item.getItemId() == -200010L
                    || item.getItemId() == -200009L
                    || item.getItemId() == -1998L
                    || item.getItemId() == -200004L) {
                holder.setBadgeVisibility(View.GONE);
                holder.setOnlineFlag(false);
            } else {
                holder.setBadgeVisibility(View.INVISIBLE);
                holder.setOnlineFlag(false);
            }
            holder.setSelected(this.isItemSelected(position));
        }
    }

    public final void bindTitle(ContactViewHolder holder, ContactItem item, UserInfo user) {
        // The first branch sets a base subtitle. Person rows may then overwrite it: users outside
        // the current enterprise get the secondary text, or with showAltText the alternative field
        // first and the mobile number second. Enterprise users outside list mode 3 get a job
        // title.
        if (item.mIsSearchResult) {
            Spannable spN = item.getSearchSubtitle();
            holder.setSubtitle(spN != null ? spN.toString() : null);
        } else if (this.listMode == 3) {
            this.bindDeptPath(item, holder);
        } else {
            holder.setSubtitle(item.getSecondaryText(item.showsSecondaryText()));
        }
        CharSequence subtitle = null;
        if (item.mType == 1) {
            if (!AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                subtitle = item.getSecondaryText(item.showsSecondaryText());
                if (this.showAltText) {
                    CharSequence altText = StringUtils3.bytesToString(item.mUser.getInfo().gonganParty);
                    String phone = item.getMobile();
                    if (!TextUtils.isEmpty(altText)) {
                        subtitle = altText;
                    } else if (!TextUtils.isEmpty(phone)) {
                        subtitle = phone;
                    }
                }
                holder.setSubtitle(subtitle);
            } else if (this.listMode != 3) {
                CharSequence job = "";
                // -1 stands in for the department id when none is set, both for the custom job and
                // for the department job.
                long deptId = this.department == null ? -1L : this.department.getInfo().remoteId;
                // The custom job wins when that feature is on and the user has one. The department
                // job is used only when the job attribute is not blank. Without either, an empty
                // job is shown whenever the item shows secondary text.
                if (WwUtil.features.isCustomJobEnabled() && user.hasCustomJob()) {
                    job = user.getCustomJob(deptId);
                } else if (!ConversationManager2.get().isJobBlank(item.mUser.getInfo().attr)) {
                    job = user.getDepartmentJob(deptId);
                }
                if (item.showsSecondaryText()) {
                    holder.setSubtitle(job);
                }
            }
        }
    }

    public void updateItems(List<ContactItem> list, boolean notify) {
        Logger7.d("ContactListBaseAdapter", "updateDataList list is null: ", list == null, "size", WwUtil.sizeOf(list), "notifyChanged", notify);
        // Recreates the list if it is null so the clear and addAll below cannot fail.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (notify) {
            // Null or empty lists and any update after the 300 ms gap are applied at once, and a
            // queued older list is dropped first. So clearing the list is never delayed.
            if (this.isRefreshThrottled() || list == null || list.isEmpty()) {
                Logger7.log("ContactListBaseAdapter", "updateDataList by now");
                this.cancelPendingUpdate();
                this.updateItemsNow(list);
                return;
            }
            // Refreshed too recently: defer the update until the interval has passed.
            Logger7.log("ContactListBaseAdapter", "updateDataList by handler");
            // Only the newest deferred list is kept; an earlier queued one is replaced.
            this.refreshHandler.removeMessages(MSG_UPDATE_DATA_LIST);
            Message msg = this.refreshHandler.obtainMessage(0, list == null ? null : new ArrayList(list));
            // The delay is what remains of the 300 ms window. Example: 120 ms after the last
            // notify gives 180 ms; Math.max keeps it from going negative if the clock moved.
            long delay = UPDATE_DELAY - (System.currentTimeMillis() - this.lastNotifyTime);
            this.refreshHandler.sendMessageDelayed(msg, Math.max(delay, 0));
        } else {
            // Without notify the contents are swapped silently, and the caller must notify for the
            // list to redraw.
            this.items.clear();
            if (!CollectionsUtil.isEmpty(list)) {
                this.items.addAll(list);
            }
        }
    }

    public final void updateItemsNow(List<ContactItem> list) {
        Logger7.log("ContactListBaseAdapter", "updateDataListNow list is null", list == null, "size", WwUtil.sizeOf(list));
        // The list is cleared before the copy, so a null or empty input leaves the adapter empty.
        this.items.clear();
        if (!CollectionsUtil.isEmpty(list)) {
            this.items.addAll(list);
        }
        // Notifying also updates lastNotifyTime, which opens the next 300 ms window. The event
        // published afterwards tells listeners on that topic to refresh search results.
        this.notifyDataSetChanged();
        WwUtil.getEventCenter().publish("topic_refresh_search_result", 0, 0, 0, null);
    }

    public int getRowHeight(boolean withTags) {
        // The value is passed to setTagState as the row height: 55 with tags and 10 without.
        return withTags ? 55 : 10;
    }
}
