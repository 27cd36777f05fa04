/*
 * Adapts a list of conversation members to a RecyclerView and places any header views first.
 * Positions below headerViews.size() are headers of view type 0, and each later position maps to
 * contactItems at that position minus the header count. getItemCount adds the header count to
 * dataCount, which setData caches and onItemRemove decrements, so the count must change together
 * with the list. A full bind fills the name, status icon and detail text, then asynchronous
 * loaders call back so that only a row still showing that item is redrawn. Mode 1 rows start a
 * drag on touch; mode 0 rows show an owner badge and path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.logic.search.SearchedUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterWrapper.ItemMoveCallback, View
        .OnClickListener {

    public final static String TAG = "ConversationMemberListAdapter";
    public Context context = null;
    public List<View> headerViews = null;
    /**
     * Always 0 or 1 after construction; 1 enables drag arrows, any other value shows owner badges.
     */
    public int mode;
    /**
     * Cached list size that getItemCount relies on; it must be kept equal to contactItems.size()
     * whenever the list changes.
     */
    public int dataCount;

    public List<IContactItem> contactItems = new ArrayList<IContactItem>(1);

    public ConversationID conversationId = null;

    public ContactItemListener listener = null;

    /**
     * Read by canLoadMore to stop showing paths once the last page has arrived.
     */
    public boolean noMoreData = false;

    /**
     * Detail line used by the payload rebind: the group unit path in unit mode, else the full job
     * name. Returns an empty string when the item or its user is null.
     */
    public static String getGroupDeptPath(IContactItem contactItem) {
        if (contactItem == null || contactItem.getUser() == null) {
            Log.v(TAG, "getGroupDeptPathFromContactItem contactItem or user is null ", contactItem == null);
            return "";
        }

        return WwUtil.Companion.isUnitMode() ? contactItem.getUser().getGroupUnitPath() : contactItem.getUser().getFullJobName();
    }

    public ConversationMemberListAdapter(Context context, int mode) {
        super();
        this.context = context;
        // Out-of-range modes fall back to 0; for example, mode 2 gives 0.
        if (mode < 0 || mode > 1) {
            this.mode = 0;
        } else {
            this.mode = mode;
        }

        this.headerViews = new ArrayList<View>();
    }

    /**
     * The list is kept by reference, so moves and removals below change the caller's list. A null
     * list throws on size().
     */
    public void setData(List<IContactItem> contactItems, ConversationID conversationId) {
        this.contactItems = contactItems;
        this.dataCount = contactItems.size();
        this.conversationId = conversationId;
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setListener(ContactItemListener listener) {
        this.listener = listener;
    }

    /**
     * Adapter positions are shifted by the header count. With 2 headers, moving from 3 to 5
     * removes list index 1 and inserts at index 3. Removing before inserting leaves the item
     * exactly at toPosition. Both positions must lie past the headers, or the index goes negative.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        IContactItem item = contactItems.get(fromPosition - headerViews.size());
        contactItems.remove(fromPosition - headerViews.size());
        contactItems.add(toPosition - headerViews.size(), item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setSelectionListener(ContactPickerCallback listener) {
    }

    /**
     * Read-only view; when the list is null an empty list is returned instead.
     */
    public List<IContactItem> getContactItems() {
        return Collections.unmodifiableList(contactItems == null ? new ArrayList<IContactItem>() : contactItems);
    }

    /**
     * Returns null for headers and for positions at or past getItemCount. With 1 header and 3
     * items, position 2 gives contactItems.get(1) and position 4 gives null.
     */
    public Object getItem(int i) {
        if (isHeaderPosition(i)) {
            return null;
        }
        if (getItemCount() > i) {
            return contactItems.get(i - headerViews.size());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataCount + headerViews.size();
    }

    @Override
    public long getItemId(int i) {
        if (isHeaderPosition(i)) {
            return 0;
        }

        IContactItem item = (IContactItem) getItem(i);
        if (item == null) {
            return 0;
        }
        return item.getItemId();
    }

    /**
     * onCreateViewHolder and onBindViewHolder both rely on 0 meaning header and 1 meaning contact
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            // Header holders start as an empty FrameLayout; bindHeaderView places the real header
            // inside it at bind time.
            FrameLayout headerView = new FrameLayout(context);
            vh = new EmptyViewHolder(headerView);
        } else if (1 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item154, null);
            vh = new ContactViewHolder(itemView);
            // Tagging the view with its holder lets other code recover the holder from the view.
            itemView.setTag(vh);

            // In mode 1 the arrow is shown at creation; onBindViewHolder shows it again because
            // resetViews hides it on every bind.
            if (1 == mode) {
                ContactViewHolder holder = (ContactViewHolder)vh;
                holder.setArrowIcon();
            }
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (isHeaderPosition(i)) {
            bindHeaderView(holder, i);
            return;
        }

        ContactViewHolder h = (ContactViewHolder) holder;
        // Holders are recycled, so text and visibility left over from a previous item are cleared
        // before binding.
        h.resetViews();

        IContactItem item = (IContactItem) getItem(i);
        if (item == null) {
            return;
        }

        if (filter != null) {
            filter.accept(item);
        }

        // 名字+属性
        final CharSequence name = h.bindContactItem(item);

        // 右侧状态
        int type = 0;
        // The icon stays 0 for excluded items or when checkUserCount rejects the current member
        // count. Status 1 uses a fixed drawable, and any other status is mapped through
        // ConfigManager.
        if (!isExcluded(item) && UserManagerProvider.getUserManager().checkUserCount(dataCount)) {
            // The first element of the returned pair holds the status as an Integer.
            int status = (Integer) UserManagerProvider.getUserManager().getWorkCondition(item.getUser()).first;
            if (status != 1) {
                type = ConfigManager.get().workConditionToListIcon_WorkStatus(status);
            } else {
                type = R.drawable.work_condition_icon;
            }
        }

        h.setRightIcon(type);

        // 部门类型
        String detailStr = "";
        // Blank first, so a recycled row shows no stale detail if no branch below sets text.
        h.setDetailText(detailStr);
        // Non-SaaS users: the path or job name comes from the user, falling back to the group
        // detail cache when empty.
        if (!item.getUser().isOnlySaasUser()) {
            if (WwUtil.Companion.isUnitMode()) {
                detailStr = item.getUser().getGroupUnitPath();
                if (TextUtils.isEmpty(detailStr)) {
                    detailStr = ContactNavigator.get().get_GroupDetailCache(item.getUser());
                    // Writing the cached value back onto the user lets later binds of the same
                    // user skip the cache lookup.
                    item.getUser().setGroupUnitPath(detailStr);
                }

                h.setDetailText(detailStr);
                Log.d(TAG, "setDetail unitMode name", name, "detail", detailStr);
            } else {
                detailStr = item.getUser().getFullJobName();
                if (TextUtils.isEmpty(detailStr)) {
                    detailStr = ContactNavigator.get().get_GroupDetailCache(item.getUser());
                    item.getUser().setFullJobName(detailStr);
                }

                h.setDetailText(detailStr);
                Log.d(TAG, "setDetail name", name, "detail", detailStr);
            }
            // conversationId must have been set by setData before such rows bind, since getLocalId
            // is called on it.
            Log.d(TAG, "setDetail convLocalId", conversationId.getLocalId());
            // The loaded detail triggers refreshItem, which rebinds only this row through the
            // payload path.
            ContactNavigator.get().getGroupDetail(item, detailAndSchedule -> onGroupDetailLoaded(item, detailAndSchedule));
        } else {
            // SaaS-only users show the corp's full name when its brief info is found, otherwise a
            // display name.
            GrandLogin.CorpBriefInfo corpBriefInfo;
            if (item.getUser().isOnlySaasUser()
                    && (corpBriefInfo = EnterpriseMgrProvider.get().getBriefCorpInfo(item.getUser().getInfo().corpid)) != null) {
                detailStr = corpBriefInfo.corpFullName;
                h.setDetailText(detailStr);
                Log.d(TAG, "setDetail only saas user name:", name, "detail", detailStr);
            } else {
                boolean isExcluded = isExcluded(item);
                boolean isHideDepartment = item.getUser() != null ? item.getUser().isDeptHiden() : false;

                CharSequence displayText = getDisplayName(item, isExcluded);
                Log.d(TAG, "isHideDepartment  : ", isHideDepartment, "attr2", item.getUser().getExtraAttr2(), "detail ", displayText, item.getUser() == null ? "contactItem.getUser() == null" : " getMainDeptPath " + item.getUser().getMainDeptPath() + " getFullJobName " + item.getUser().getFullJobName());
                // In a personal-mode corp, users with a nonzero personal work type get an empty
                // detail.
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() && item.getUser() != null && item.getUser().getPersonalWorkType() != 0) {
                    displayText = "";
                }

                h.setDetailText(displayText);
                Log.d(TAG, "setDetail user name:", name, "detail", displayText);
            }
        }
        // Long department paths are shortened in the middle so both ends stay readable.
        h.getDetailText().setEllipsize(TextUtils.TruncateAt.MIDDLE);

        h.avatar.setContact(item.getStringId());
        h.avatar.setCustomAlpha(1.0f);

        if (1 == this.mode) {
            h.setArrowIcon();
            // A new listener is set on each bind and replaces the one from the row's previous
            // item. ACTION_DOWN falls through to the default break.
            h.getRightContainer().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN: {
                            if (null != listener) {
                                listener.onStartDrag(holder);
                            }
                        }
                        default:
                            break;
                    }

                    // Returning false leaves the touch unconsumed, so the container's normal
                    // handling still runs.
                    return false;
                }
            });
        }
        else {
            // Mode 0: the owner badge follows GroupSettingEngine, the arrow is hidden, and the
            // path shows only while more pages can load.
            boolean ownerFlag = GroupSettingEngine.getInstance().isOwnerUser(item.getUser());
            h.setStatusImageVisible(ownerFlag);
            h.setArrowVisible(false);
            h.setStatusTextValue(canLoadMore() ? item.getPath() : "");
        }
    }

    /**
     * Counts header positions too. For example, 2 headers plus 18 items gives 20, which is true
     * unless noMoreData is set; 19 positions always gives false.
     */
    public boolean canLoadMore() {
        if (getItemCount() < 20 || noMoreData) {
            return false;
        }
        return true;
    }

    /**
     * Private items use the search-matched name; others use tertiary text, with exclusion
     * recomputed from the item.
     */
    public CharSequence getDisplayName(IContactItem contactItem, boolean isExcluded) {
        return contactItem.isPrivate() ? getSearchMatchedName(contactItem, isExcluded) :
                contactItem.getTertiaryText(contactItem.hasJobInfo(), isExcluded(contactItem));
    }


    /**
     * Notify calls must run on the UI thread, so the refresh is posted there.
     */
    private void onGroupDetailLoaded(IContactItem item, final String detail) {
        ThreadUtil.runOnUiThread(() -> {
            refreshItem(item);
        });

    }

    /**
     * indexOf matches by equals; an item no longer in the list is ignored.
     */
    private void refreshItem(IContactItem item) {
        int index = contactItems.indexOf(item);
        if (index < 0 || index >= contactItems.size()) {
            return;
        }

        // With 1 header, list index 2 becomes adapter position 3. Passing the item as payload
        // routes the rebind to the partial overload below.
        notifyItemChanged(index + headerViews.size(), item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i);
            return;
        }
        ContactViewHolder h = (ContactViewHolder) holder;
        // Only the first payload is read. An IContactItem payload refreshes only the detail text,
        // without the cache fallback used in a full bind; other payloads leave the row unchanged.
        Object payload = payloads.get(0);

        if (payload instanceof IContactItem) {
            String groupDepartPath = getGroupDeptPath((IContactItem) payload);
            h.setDetailText(groupDepartPath);
        }
    }

    /**
     * Public and non-final, so a subclass can mark items as excluded; this base version excludes
     * none.
     */
    public boolean isExcluded(IContactItem item) {
        return false;
    }

    /**
     * Returns null for a null item. When the tag is a SearchedUser whose matched string starts
     * with the match prefix, the first line of the resolved highlight is tested against the item's
     * plain summary. If the summary does not contain it, the first line of the raw matched string
     * is returned.
     */
    public CharSequence getSearchMatchedName(IContactItem contactItem, boolean isExcluded) {
        if (contactItem == null) {
            return null;
        }
        try {
            SearchedUser searchedUser = (SearchedUser) contactItem.getTag();
            if (null != searchedUser && null != searchedUser.getUser() && !StringUtils3.isBlankString(searchedUser.getUser().mSearchedMatchedStr) && searchedUser.getUser().mSearchedMatchedStr.startsWith(WwUtil.getString(R.string.search_match_prefix))) {
                String highlightName = contactItem.resolveDisplayName(searchedUser.getUser().mSearchedMatchedStr);
                String[] splitName = highlightName.split("\n");
                if (null != splitName && splitName.length > 0) {
                    String subName = splitName[0];
                    String originName = contactItem.buildSummary(conversationId, true, isExcluded, false).toString();
                    if (!StringUtils3.isBlankString(highlightName) && !originName.contains(subName)) {
                        String displayName = searchedUser.getUser().mSearchedMatchedStr;
                        splitName = displayName.split("\n");
                        if (null != splitName && splitName.length > 0) {
                            return splitName[0];
                        }
                    }
                }
            }
            // Fallback when no prefixed match applies or the first-line test fails.
            return contactItem.highlightAll(conversationId);
        } catch (Throwable e) {
            return "";
        }
    }

    public final void bindHeaderView(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (!isHeaderPosition(i)) {
            return;
        }

        FrameLayout header = (FrameLayout) holder.itemView;
        // Headers occupy the first positions, so the adapter position doubles as the header index.
        // A null entry hides the frame.
        View content = headerViews.get(i);
        if (content == null) {
            header.removeAllViewsInLayout();
            header.setVisibility(View.GONE);
            return;
        }

        // addHeaderView tagged each header with its hashCode, so a hit means this frame already
        // holds it and nothing is redone.
        View view = header.findViewWithTag(content.hashCode());
        if (view == null) {
            header.removeAllViewsInLayout();
            // A view can have only one parent, so the header is detached from any earlier frame
            // before it is added here.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            header.addView(content);
            header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null and duplicate views are ignored.
     */
    public void addHeaderView(View v) {
        if (v == null) {
            return;
        }

        if (headerViews.contains(v)) {
            return;
        }

        // Overwrites any earlier tag on v; bindHeaderView looks the header up by this tag.
        v.setTag(v.hashCode());
        headerViews.add(v);
        // The new header is the last header position, so every contact row shifts down by one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public void removeHeaderView(View v) {
        if (v == null) {
            return;
        }

        // v must currently be a header: indexOf returns -1 otherwise, and remove(-1) throws
        // IndexOutOfBoundsException.
        int i = headerViews.indexOf(v);
        headerViews.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public void onItemRemove(int i) {
        contactItems.remove(i - headerViews.size());
        // Keeps getItemCount in step with the shortened list.
        dataCount--;
        notifyItemRemoved(i);
    }

    @Override
    public void onClick(View v) {
    }

    public void setCheckable(boolean checkable) {
    }

    public final boolean isHeaderPosition(int i) {
        return i < headerViews.size();
    }

    public ContactItemFilter filter = null;

    public interface ContactItemFilter {
        boolean accept(IContactItem item);
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Matches paths ignoring case and returns a list index, not an adapter position, so the header
     * offset is not added. Returns -1 when no path matches.
     */
    public int indexOfContact(String path) {
        for (int i = 0; i < WwUtil.sizeOf(contactItems); i++) {
            IContactItem ci = contactItems.get(i);
            if (ci.getPath() != null && ci.getPath().equalsIgnoreCase(path)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Status text and status image are inflated lazily, only when first requested with show true;
     * until then their getters return null.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public View rootView = null;
        public MiddleEllipsizeTextView nameText;
        public PhotoImageView avatar;
        public TextView detailText;
        public TextView statusText;

        public ImageView statusImage;

        public RelativeLayout rightContainer;
        public ImageView arrowIcon;

        public ContactViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            nameText = (MiddleEllipsizeTextView) itemView.findViewById(R.id.name_text);
            detailText = (TextView) itemView.findViewById(R.id.detail_text);
            avatar = (PhotoImageView) itemView.findViewById(R.id.avatar);
            rightContainer = (RelativeLayout) itemView.findViewById(R.id.right_container);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_icon);

            new AvatarLoader(avatar);
        }

        /**
         * Hides name, detail, arrow and status image; the setters make them visible again only
         * when given non-empty content. getStatusImage(false) never inflates.
         */
        public void resetViews() {
            nameText.setText(null);
            detailText.setText(null);
            arrowIcon.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
            ViewUtil.setVisibleOrGone(getStatusImage(false), false);
        }

        public void setStatusImageVisible(boolean show) {
            if (!ViewUtil.setVisibleOrGone(getStatusImage(show), show)) {
                ViewUtil.setGone(statusImage);
            }
        }

        public final TextView getStatusText(boolean show) {
            if (statusText == null && rootView != null && show) {
                statusText = (TextView) ViewUtil.findOrInflate(rootView, R.id.status_text, R.id.status_text);
            }

            return statusText;
        }

        /**
         * Non-empty text is shown. Null or empty text blanks the view but leaves its visibility as
         * it was, which is hidden after resetViews.
         */
        public void setDetailText(CharSequence text) {
            if (text != null && text.length() > 0) {
                detailText.setText(text);
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setText("");
            }
        }

        public final ImageView getStatusImage(boolean show) {
            if (statusImage == null && rootView != null && show) {
                statusImage = (ImageView) ViewUtil.findOrInflate(rootView, R.id.status_image, R.id.status_image);
            }

            return statusImage;
        }

        public TextView getDetailText() {
            return detailText;
        }

        public RelativeLayout getRightContainer() {
            return rightContainer;
        }

        /**
         * A null argument throws NullPointerException when unboxed.
         */
        public void setArrowVisible(Boolean visible) {
            if (visible) {
                arrowIcon.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Blank values never trigger inflation of the status text view.
         */
        public void setStatusTextValue(String value) {
            boolean show = !StringUtils3.isBlankString(value);
            if (ViewUtil.setVisibleOrGone(getStatusText(show), show)) {
                statusText.setText(value);
            } else {
                ViewUtil.setGone(statusText);
            }
        }

        public void setRightIcon(int resId) {
            nameText.setRightRightDrawable(resId);
        }

        /**
         * Always uses highlight mode 1 and passes its third argument on as the status, which
         * selects the right text color when positive.
         */
        public void setNameAndSubtitle(CharSequence name, CharSequence subtitle, int highlightType) {
            setNameText(name, subtitle, 1, highlightType);
        }

        public void setNameText(CharSequence nameText, CharSequence searchName, int highlightType, int status) {
            if (nameText != null && nameText.length() > 0) {
                if (highlightType == 1) {
                    // An empty subtitle lifts the width cap so the name can use the full row.
                    if (TextUtils.isEmpty(searchName)) {
                        this.nameText.setMaxWidth(Integer.MAX_VALUE);
                    }

                    this.nameText.setText(nameText, searchName, true, status);
                    if (status > 0) {
                        this.nameText.setRightTextColor(WwUtil.getColor(status));
                    }
                } else {
                    // Without highlighting, the right part takes the left part's color.
                    this.nameText.setText(nameText, 0, searchName);
                    this.nameText.setRightTextColor(this.nameText.getLeftTextColor());
                }

                this.nameText.setVisibility(View.VISIBLE);
            } else {
                this.nameText.setText("");
            }
        }

        /**
         * Reuses the existing right margin for both sides and the dimension resource for top and
         * bottom. The margins are changed on the current layout params in place.
         */
        public void setArrowIcon() {
            arrowIcon.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.arrow_icon);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
            int rightMargin = params.rightMargin;
            int top = WwUtil.getDimensionPixelSize(R.dimen.arrow_icon_vertical_margin);
            params.setMargins(rightMargin, top, rightMargin, top);
        }

        /**
         * Shows the summary at once, then asks for a refreshed name that arrives through
         * onSearchNameLoaded.
         */
        public CharSequence bindContactItem(IContactItem contactItem) {
            boolean isExcluded = isExcluded(contactItem);
            boolean ignoreVIP = UserItem.shouldIgnoreVip(contactItem.getUser());
            CharSequence name = contactItem.buildSummary(getConversationId(ConversationMemberListAdapter.this), false, isExcluded, ignoreVIP);
            setNameAndSubtitle(name, contactItem.getTitleText(), contactItem.getStatus());
            ContactNavigator.get().refreshItemName_UnitFactory(isWorkMode(), contactItem.getContactBase(), name, (newName) -> onSearchNameLoaded(contactItem, newName));

            return name;
        }

        public final boolean isWorkMode() {
            return WwUtil.Companion.isUnitMode();
        }

        private void onSearchNameLoaded(IContactItem item, String searchName) {
            int position = getAdapterPosition();
            // The holder may have been recycled for another row by the time the name arrives. An
            // unbound holder or a different item at its position discards the result, so the name
            // cannot land on the wrong row.
            if (position == RecyclerView.NO_POSITION || ConversationMemberListAdapter.this.getItem(position) != item) {
                return;
            }
            setNameAndSubtitle(searchName, item.getTitleText(), item.getStatus());
        }
    }

    /**
     * Static accessor for the listener field.
     */
    public static ContactItemListener getListener(ConversationMemberListAdapter arg0) {
        return arg0.listener;
    }

    /**
     * Static accessor that the view holder uses to read the conversation id.
     */
    public static ConversationID getConversationId(ConversationMemberListAdapter arg0) {
        return arg0.conversationId;
    }
}
