/*
 * Builds and renders the rows of a contact detail list for an Android list view. updateData clears
 * rows, computes an ItemFlags set from the UserInfo in buildItemData, and then runs the add*Item
 * builders in a fixed order. Each builder appends DetailListData rows tagged with a viewType,
 * which picks the view factory and binder, and an itemType, which the click listener receives.
 * Shared state such as titleWide2/titleWide3, hasTagAction and cachedMobile is written while rows
 * are built and read while views are bound. The customer tag row can arrive later from a callback
 * and is appended then. notifyDataSetChanged recomputes the title column width before each
 * refresh.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.DepartmentListItemView;
import com.tencent.wework.contact.controller.ContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalContactDetailActivity;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.views.CommonListFooterItemView;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.ui.tools.InputTextLengthFilter;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CorpService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.CliArch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class ContactDetailAdapter extends SubItemClickAdapter {
    /**
     * Department chains used by addDepartmentItems when unitMode is on; each inner array is read
     * with its last element as the user's own department. It must be set through setDepartments
     * before updateData, or no department rows are built on that path.
     */
    public Department[][] departments;
    /**
     * Receives row taps from bindClickListener; it stays null until setItemListener is given a
     * non-null listener, and views bound before that get no click handler.
     */
    public OnRowClickListener itemListener = null;
    /**
     * Vid of the contact last passed to updateData; the star row reads it and only checks the star
     * state when it is above zero, so the default -1 shows an unchecked star.
     */
    public long contactVid = -1;
    public boolean mobileEnabled;
    /**
     * Last non-blank mobile shown by addMobileItem; a later build whose UserInfo has no mobile
     * reuses it, so the number stays visible across refreshes.
     */
    public String cachedMobile;
    /**
     * Raised when some row title is long. With titleWide3 it selects one of three title column
     * widths: width1 when neither is set, width2 when only titleWide2 is set, width3 when both are
     * set.
     */
    public boolean titleWide2;
    public boolean titleWide3;
    /**
     * When circleMode and groupMode are both true, addPathItems builds party path rows even if the
     * user has no party path.
     */
    public boolean circleMode;
    public boolean groupMode;
    /**
     * Chooses the non-changing selector background instead of the normal pressed-state selector
     * for direct and common rows.
     */
    public boolean altBackground;
    /**
     * The adapter's backing list; getCount, getItem and getItemViewType all read it by position,
     * and updateData clears it before each rebuild.
     */
    public ArrayList<DetailListData> rows = new ArrayList<>(4);
    /**
     * Set by setSource; buildItemData compares it against 1, 2 and 3.
     */
    public int mode = -1;
    /**
     * Source string from setSource; when the contact was opened from search-add mode and this
     * string is a phone number, the mobile row depends only on whether the user has a mobile.
     */
    public String sourceTag;
    /**
     * When non-empty, addNoteItem shows this text as a note row.
     */
    public String searchText;
    /**
     * Read once from config in the constructor; it chooses between the two department builders in
     * addDepartments and between full-path and leaf-name content in addPartyPathItems, and
     * bindHeader sets its title text only when it is off.
     */
    public boolean unitMode;
    /**
     * While true, each department builder emits only its first department row, followed by one
     * placeholder row with viewType 0 and itemType 259.
     */
    public boolean onlyFirstRow = true;
    /**
     * Together with mobileEnabled, decides whether an internal user's mobile row shows the
     * authorization text (itemType 115) instead of the number.
     */
    public boolean filterMode;
    /**
     * Either flag hides the tag list block in bindTagItem, even when the row carries tags.
     */
    public boolean hideTags;
    public boolean hideTagSection;
    /**
     * Set by buildItemData when the contact gets a tag row or an add-tag row; the title and
     * content blocks of the tag row view use it to pick inset or full bottom dividers.
     */
    public boolean hasTagAction;

    /**
     * Per-build visibility decisions from buildItemData; each add*Item builder reads them to
     * decide whether to add its row and whether that row ends its section with a full-width
     * divider.
     */
    public static class ItemFlags extends BaseItemData {
        public boolean showSuperiors = false;
        public boolean showSelfAttrs = false;
        /**
         * buildItemData leaves this false; the onBeforeBuild and onPreBuild hooks receive the
         * flags before any row is built and can set it.
         */
        public boolean isOutsider = false;
        public boolean showExtraInfo;
        public boolean inCorpGroup = false;
        public boolean isWorkMate = false;
        public boolean showNickName;
        public boolean isContactAdded = false;
        public boolean isExternal = false;
        public boolean showDepartment = false;
        public boolean showCustomAttrs = false;
        public boolean showAddress = false;
        public boolean showPhone = false;
        public boolean showEmail = false;
        public boolean showAlias = false;
        public boolean showMobile = false;
        /**
         * Read only by addAddressItem for its divider; buildItemData does not set it.
         */
        public boolean hasRowsBelow = false;
        /**
         * showJobTitle and inCorpGroup are read only by the spacer check in addSelfAttrItems;
         * buildItemData sets neither.
         */
        public boolean showJobTitle = false;
        public boolean showTags = false;
        public boolean showTagAdd = false;
        /**
         * Switched off by ConversationItemFactory (the unit row and the title-only row on the
         * current user's card; the label group, friend and chat actions for a non-friend in a
         * group conversation); no row of this adapter reads them.
         */
        public boolean isUnitRow = false;
        public boolean isTitleOnly = false;
        public boolean hasLabelGroup = false;
        public boolean showFriendAction = false;
        public boolean showChatAction = false;
    }

    /**
     * Callback for row taps; it gets the row position plus the row's itemType and viewType, so one
     * listener can handle every kind of row.
     */
    public interface OnRowClickListener {
        void onRowClick(int position, int itemType, int viewType);
    }

    /**
     * unitMode is read from config here, once; a config change afterwards does not reach an
     * existing adapter.
     */
    public ContactDetailAdapter(Context context, boolean altBackground) {
        super(context);

        titleWide2 = false;
        titleWide3 = false;
        this.altBackground = false;
        this.filterMode = false;
        this.mobileEnabled = false;
        this.cachedMobile = "";
        this.hideTags = false;
        this.hideTagSection = false;
        this.hasTagAction = false;
        this.unitMode = WwUtil.config.isUnitMode();
        this.altBackground = altBackground;
    }

    /**
     * Used for viewType 3 and for any viewType without its own factory, such as the star row
     * (viewType 4); bindStarItem and bindCommonItem both cast it to CommonItemView.
     */
    public final View createDirectItemView() {
        View view = new CommonItemView(mContext);
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (this.altBackground) {
            view.setBackgroundResource(R.drawable.list_item_selector_nochange);
        } else {
            view.setBackgroundResource(R.drawable.list_item_selector);
        }
        view.setMinimumHeight(WwUtil.getDimensionPixelSize(R.dimen.common_item_min_height));
        return view;
    }

    /**
     * Fixed-height row (the list cap size) that bindRemark fills for viewType 5.
     */
    public final View createEmptyItemView() {
        View view = new CommonItemView(mContext);
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(R.dimen.common_list_cap_size)));

        return view;
    }

    public final View createDepartmentView() {
        View view = new DepartmentListItemView(mContext);
        return view;
    }

    /**
     * Clickable so that taps on empty parts of the tag row do not fall through as list item
     * clicks.
     */
    public final View createTagRowView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rich_tag_item, null);
        final AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setClickable(true);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.list_no_item_background);
        return view;
    }

    /**
     * Footer row for viewType 1; bindView has no case for it, so it keeps these settings for its
     * whole life.
     */
    public final View createListFooterView() {
        final View view = new CommonListFooterItemView(mContext);
        final CommonListFooterItemView footer = (CommonListFooterItemView) view;
        footer.setFooterVisible(true);
        footer.setActionsVisible(false, true);
        footer.setToggleVisible(false);
        footer.setMoreText(null);

        return view;
    }

    /**
     * Section row for viewType 12, filled by the onBindRow hook, which is empty here.
     */
    public final View createSectionRow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_detail_list_item_section, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.list_no_item_background);
        return view;
    }

    public final View createDividerRow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_detail_list_item_divider, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.list_no_item_background);
        return view;
    }

    /**
     * Placeholder cell for viewType 0; bindHeader fills it, and the builders add it as the row
     * that follows the first department when onlyFirstRow is set.
     */
    @SuppressLint({"NewApi"})
    public final View createPlaceholderView() {
        return LayoutInflater.from(mContext).inflate(R.layout.list_cell_placeholder, null);
    }

    public View createLoadingView() {
        return LayoutInflater.from(mContext).inflate(R.layout.contact_detail_list_item_loading, null);
    }

    /**
     * Padding row for viewType 9; bindView hands viewType 9 to bindTagItem.
     */
    public final View createPaddingView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_padding, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setBackgroundResource(WwUtil.getThemeResourceId(getContext(), R.attr.backgroundStrong));
        return view;
    }

    /**
     * 16dp gap for viewType 8, the row that addDivider and addSelfAttrItems insert between
     * sections.
     */
    public final View createSpacerView() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.contact_detail_list_item_spacer, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dipToPx(16.0f));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Row for viewType 6; unlike the direct item view its content may wrap over several lines,
     * which bindCommonItem narrows again by itemType.
     */
    public final View createCommonRow() {
        CommonItemView view = new CommonItemView(mContext);
        final AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        if (altBackground) {
            view.setBackgroundResource(R.drawable.list_item_selector_nochange);
        } else {
            view.setBackgroundResource(R.drawable.list_item_selector);
        }

        view.setMinimumHeight(WwUtil.getDimensionPixelSize(R.dimen.common_item_min_height));
        view.setContentInfoSingleLine(false);
        return view;
    }

    /**
     * Widens the title column from title lengths, but only at large font levels (above 5). It only
     * ever raises the two flags; the constructor starts them false and the tag callback in
     * addCustomerTagItems is the place that lowers them.
     */
    public final void computeTitleWidth() {
        if (FontEngine.getInstance().getFontLevel() <= 5) {
            return;
        }
        int maxLength = 0;
        for (int j = 0; j < rows.size(); j++) {
            DetailListData detailListData = rows.get(j);
            String title = detailListData.title;

            int type = detailListData.itemType;
            // corp name rows do not widen the title column
            boolean isCorpNameRow = type == 119 || type == 107;
            if (!StringUtils3.isBlankString(title) && !isCorpNameRow) {
                maxLength = Math.max(maxLength, title.length());
            }
        }
        // Example: at font level 6 a longest title of 2 characters sets only titleWide2, and one
        // of 3 or more sets both, so applyTitleWidth picks width3.
        if (maxLength > 1) {
            titleWide2 = true;
        }
        if (maxLength > 2) {
            titleWide3 = true;
        }
    }

    /**
     * Only mode and sourceTag are kept; contactVid is taken from updateData.
     */
    public void setSource(int mode, int contactVid, String sourceTag) {
        this.mode = mode;
        this.sourceTag = sourceTag;
    }

    /**
     * The text is normalized through toStringSafe before it is kept, and addNoteItem then checks
     * it with TextUtils.isEmpty.
     */
    public void setSearchText(String searchText) {
        searchText = StringUtils3.toStringSafe(searchText);
        this.searchText = searchText;
    }

    public void setCircleMode(boolean circleMode) {
        this.circleMode = circleMode;
    }

    public void setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
    }

    /**
     * The list view requires every getItemViewType result to be below this count; the viewTypes
     * used here run from 0 to 14.
     */
    @Override
    public int getViewTypeCount() {
        return 16;
    }

    /**
     * A new view is created when there is nothing to recycle or the recycled view belongs to a
     * different viewType than the row.
     */
    @Override
    public boolean isNeedsNewView(int position, View convertView, int viewType) {
        final DetailListData dataListData = (DetailListData) getItem(position);
        final int cellType = dataListData.viewType;
        return (cellType != viewType) || (convertView == null);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.rows.get(position);
    }

    /**
     * Picks the factory from the row's own viewType rather than the viewType argument.
     */
    @Override
    public View newView(int position, ViewGroup parent, int viewType) {
        View view = null;
        final DetailListData dataListData = (DetailListData) getItem(position);
        switch (dataListData.viewType) {
            case 0:
                view = createPlaceholderView();
                break;
            case 1:
                view = createListFooterView();
                break;
            case 2:
                view = createDepartmentView();
                break;
            case 3:
                view = createDirectItemView();
                break;
            case 5:
                view = createEmptyItemView();
                break;
            case 6:
                view = createCommonRow();
                break;
            case 8:
                view = createSpacerView();
                break;
            case 9:
                view = createPaddingView();
                break;
            case 10:
                view = createLoadingView();
                break;
            case 12:
                view = createSectionRow();
                break;
            case 13:
                view = createDividerRow();
                break;
            case 14:
                view = createTagRowView();
                break;
            // Unlisted viewTypes, including 4 (star) and 7, 11 and 15, get a direct item view.
            default:
                view = createDirectItemView();
                break;
        }

        return view;
    }

    /**
     * Dispatches on the row's viewType; the binder must expect the view that newView created for
     * the same viewType, since each binder casts or looks up children without checking.
     */
    @Override
    public void bindView(View view, int position, int viewType) {
        final DetailListData d = (DetailListData) getItem(position);
        switch (d.viewType) {
            case 5:
                bindRemark(view, d);
                break;
            case 6:
                bindCommonItem(view, d, position);
                break;
            case 12:
                this.onBindRow(view, d);
                break;
            case 13:
                this.onBindExtra(view, d);
                break;
            case 0:
                bindHeader(view);
                break;
            // The star row has no factory of its own; it relies on the default direct item view
            // being a CommonItemView.
            case 4:
                bindStarItem(view, d);
                break;
            case 2:
                bindDepartmentRow(view, d);
                break;
            case 14:
                bindSuperiorsView(view, d);
                break;
            case 3:
                bindCommonItem(view, d, position);
                break;
            case 9:
                bindTagItem(view, d, position);
                break;
            case 10:
                bindTagGroup(view, d, position);
                break;
            // Footer (1), spacer (8) and unlisted types are left as created.
            default:
                break;
        }
    }

    /**
     * Binds a CommonItemView for viewTypes 3 and 6. Every property is set on each bind because
     * views are recycled across rows, and values left over from another row would otherwise show.
     */
    public void bindCommonItem(View view, DetailListData d, int position) {
        CommonItemView commonItemView = (CommonItemView) view;
        int textColor = mContext.getResources().getColor(R.color.text_title);
        commonItemView.setTitleColor(textColor);
        commonItemView.setTitle(d.title);
        commonItemView.setTitleVisible(!d.hideTitle);
        String content = d.content;
        // A null content shows the shared empty placeholder text instead of a blank cell.
        if (content == null) {
            content = WwUtil.getString(R.string.contact_portrait_list_empty);
        }
        int color = WwUtil.getColor(d.isLink ? R.color.text_link_unpressed : R.color.text_content);
        // Keeps 30dp free on the right of the content so it does not run under the arrow or the
        // right-hand button.
        commonItemView.getContentInfoTv().setPadding(0, 0, WwUtil.dipToPx(30.0f), 0);
        commonItemView.setContentInfo(content);
        if (d.maxLines > 0) {
            commonItemView.setContentInfoMaxLine(d.maxLines);
        }
        // Runs after the text and max lines are applied, so hideContent always ends with empty
        // content.
        if (d.hideContent) {
            commonItemView.setContentInfo(null);
        }
        commonItemView.setContentHint(d.contentHint);
        commonItemView.setArrowVisible(d.rightIconVisible);
        commonItemView.setContentTextColor(color);
        if (d.hideDivider) {
            commonItemView.setContentDividerVisible(false);
        }

        commonItemView.setBottomDivider(d.showDivider, d.fullDivider);
        // This second arrow call overrides the one for rightIconVisible above, so the arrow
        // follows showArrow.
        commonItemView.setArrowVisible(d.showArrow);
        applyTitleWidth(commonItemView.getTitleView(), d);
        // Only the first row of the list draws a top divider.
        commonItemView.setTopDividerVisible(position == 0);
        // Rows with a content icon (the remark icon, or an authed-domain icon from
        // checkAuthedDomain) show it to the right of the text, and their content uses the title
        // colour instead of the link or content colour chosen above.
        if (d.contentIcon > 0) {
            commonItemView.setContentTextColor(mContext.getResources().getColor(R.color.text_title));
            commonItemView.getContentInfoTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, d.contentIcon, 0);
            commonItemView.getContentInfoTv().setCompoundDrawablePadding(WwUtil.dipToPx(8.0f));
        } else {
            commonItemView.getContentInfoTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            commonItemView.getContentInfoTv().setCompoundDrawablePadding(0);
        }
        // Rows flagged showMoveButton get a small sticker-style second button with the move text.
        if (d.showMoveButton) {
            commonItemView.getRightTextView().setTextSize(11);
            commonItemView.setButtonTwoBackgroundResource(R.drawable.cs_mover_sticker_selector);
            commonItemView.setButtonTwoTextColor(mContext.getResources().getColor(R.color.background_ok_button));
            commonItemView.setButtonTwo(WwUtil.getString(R.string.contact_portrait_move_item_title));
        } else {
            commonItemView.setButtonTwo("");
        }
        if (d.hideRightView) {
            commonItemView.setRightViewVisible(false);
        }

        // Corp name rows (119) wrap to at most 6 lines with vertical padding, text rows (106) wrap
        // without a line limit set here, and every other itemType is single-line.
        switch (d.itemType) {
            case 119:
                commonItemView.setContentInfoSingleLine(false);
                commonItemView.getContentInfoTv().setMaxLines(6);
                commonItemView.setMinimumHeight(WwUtil.getDimensionPixelSize(R.dimen.common_item_min_height));
                commonItemView.getContentInfoTv().setPadding(commonItemView.getContentInfoTv().getPaddingLeft(), WwUtil
                                .getDimensionPixelSize(R.dimen.common_item_padding_y), commonItemView.getContentInfoTv().getPaddingRight(),
                        WwUtil.getDimensionPixelSize(R.dimen.common_item_padding_y));
                break;
            case 106:
                commonItemView.setContentInfoSingleLine(false);
                break;
            default:
                commonItemView.setContentInfoSingleLine(true);
                break;
        }
    }

    /**
     * Binds the tag row view (viewType 9). It holds a content block or a title-only block, an
     * optional note block and a list of tag entries. The pieces are bound in order, because the
     * tag section's top divider depends on which blocks ended up visible.
     */
    public final void bindTagItem(final View view, final DetailListData d, final int position) {
        if (view == null) {
            return;
        }
        final LinearLayout tagKeyAndValueContainer = (LinearLayout) view.findViewById(R.id.tag_key_value_container);
        final TextView tagKeyTv = (TextView) view.findViewById(R.id.tag_key_title);
        final View tagDivider = view.findViewById(R.id.tag_divider);
        final LinearLayout tagsLayout = (LinearLayout) view.findViewById(R.id.tags_layout);
        final View divider = view.findViewById(R.id.tag_top_divider);
        final View divider8dp = view.findViewById(R.id.tag_divider_8dp);
        final CommonItemView iv = (CommonItemView) view.findViewById(R.id.content_item);
        final CommonItemView widerCommonItemView = (CommonItemView) view.findViewById(R.id.wider_content_item);
        final CommonItemView aliasItemView = (CommonItemView) view.findViewById(R.id.note_item);

        // Hidden first so the row starts from a known state; bindTitleBlock shows it again when
        // the row is title-only.
        widerCommonItemView.setVisibility(View.GONE);

        // The tag container only gets its background; with a null listener bindClickListener
        // attaches no click handler.
        bindClickListener(tagKeyAndValueContainer, R.drawable.list_no_item_background, null, position, d.viewType, d.itemType);
        bindClickListener(tagDivider, R.drawable.list_item_selector, this.itemListener, position, d.viewType, d.itemType);
        bindClickListener(iv, R.drawable.list_item_selector, this.itemListener, position, d.viewType, d.itemType);
        bindClickListener(widerCommonItemView, R.drawable.list_item_selector, this.itemListener, position,
                d.viewType, d.itemType);
        bindClickListener(aliasItemView, R.drawable.list_item_selector, this.itemListener, position,
                d.viewType, d.itemType);

        List<String> tags = d.tags;
        // The content block and the title block are mutually exclusive: each checks titleOnly and
        // hides itself when the other applies.
        bindContentItem(iv, d);
        bindTitleBlock(widerCommonItemView, d);
        String tagContent = d.note;
        boolean titleOnly = d.titleOnly;
        boolean tagAndAlias = (d.tags != null && d.tags.size() > 0);
        bindNoteItem(aliasItemView, tagContent, titleOnly, tagAndAlias);
        // The tag list shows only when the row has at least one tag and neither hideTags nor
        // hideTagSection is set.
        if (tags == null || tags.size() <= 0 || hideTags || hideTagSection) {
            tagKeyAndValueContainer.setVisibility(View.GONE);
        } else {
            tagKeyAndValueContainer.setVisibility(View.VISIBLE);
            // The top divider shows only when neither the title block nor the note block is
            // visible, so it relies on bindTitleBlock and bindNoteItem having run above.
            divider.setVisibility((widerCommonItemView.getVisibility() != View.VISIBLE && aliasItemView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);
            if (d.titleOnly) {
                divider8dp.setVisibility(View.VISIBLE);
            } else {
                divider8dp.setVisibility(View.GONE);
                iv.setTopDividerVisible(true);
                iv.setTopDividerType(1);
            }

            // Removes the previous row's tag views before adding this row's, since the view may be
            // recycled.
            tagsLayout.removeAllViews();
            // Same three-step width choice as applyTitleWidth, scaled by the font rate so the tag
            // key column lines up with other rows.
            float rate = FontEngine.getInstance().getScaleRate();
            if (titleWide2) {
                if (titleWide3) {
                    tagKeyTv.setWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3)));
                } else {
                    tagKeyTv.setWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width2)));
                }
            } else {
                tagKeyTv.setWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width1)));
            }
            int tagCount = tags.size();
            int i = 0;

            for (String tagName : tags) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                final TextView tagValue = new ConfigurableTextView(mContext);
                tagValue.setText(tagName);
                tagValue.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tagValue.setTextColor(WwUtil.getColor(R.color.text_link_unpressed));
                tagValue.setTextSize(16);
                tagValue.setHeight(WwUtil.dipToPx(45.0f));
                // Example: with 3 tags the first two get the normal item background and the third
                // gets the theme background, so only the last tag looks different from the rows
                // above it.
                if (i != tagCount - 1) {
                    tagValue.setBackgroundResource(R.drawable.common_item_background_normal);
                } else {
                    tagValue.setBackgroundResource(WwUtil.getThemeResourceId(getContext(), R.attr.backgroundNormal));
                }
                tagsLayout.addView(tagValue, lp);
                // Tapping a tag passes its text to addCustomNote.
                tagValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView tv = (TextView) view;
                        if (tv != null) {
                            addCustomNote(tv.getText());
                        }
                    }
                });
                // Long-pressing a tag opens a one-item copy menu that copies the tag text.
                tagValue.setOnLongClickListener(new PhoneLongClickListener(this, tagValue));
                i++;
            }
        }
    }

    /**
     * Binds the customer tag group (viewType 10). It fills an auto-wrapping group of tag names,
     * then sizes a spacer view to the group's measured height and asks the activity to resize the
     * list when that height changes.
     */
    public void bindTagGroup(final View view, final DetailListData d, int pos) {
        // Only customer service staff see tags; for other users the view is left untouched.
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            return;
        }
        Logger3.debug("ContactDetailListAdapter", "liness configTagViewItem");
        final TextViewsAutoNewLineGroup tvGroup = (TextViewsAutoNewLineGroup) view.findViewById(R.id.tag_group);
        if (tvGroup != null) {
            // Tapping any tag opens the tag settings screen, but only when the adapter's context
            // is a ContactDetailActivity.
            tvGroup.setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (getContext() instanceof ContactDetailActivity) {
                        ((ContactDetailActivity) getContext()).startCustomerTagSetting();
                    }
                }
            });
        }

        final View divider8dp = view.findViewById(R.id.tag_group_divider);

        if (tvGroup != null) {
            // tagItems must already be filled, which the tag callback in addCustomerTagItems does
            // before it adds this row; handleTagSameName runs on them before the names are read
            // out.
            CustomerServiceProvider.getCustomerService().handleTagSameName(d.tagItems);
            ArrayList<String> tags = new ArrayList<String>();
            for (CustomerTagItem item : d.tagItems) {
                tags.add(item.mTagName);
            }

            for (String tag : tags) {
                tag.length();
            }
            tvGroup.setTextViews(tags);
            Logger3.debug("ContactDetailListAdapter", "liness ", tvGroup.getLineCount());

            // The spacer is resized to the group's measured height; with no layout params yet, new
            // LinearLayout params of that height are set.
            ViewGroup.LayoutParams lp = divider8dp.getLayoutParams();
            int height = tvGroup.getMeasuredHeight();
            Logger3.verbose("ContactDetailListAdapter", "ContactDetailListAdapter.configTagViewItem", "height", height);
            // A zero height means the group has not been measured yet, so nothing is resized;
            // changing the params only on a different height keeps a rebind with an unchanged
            // height from triggering another list resize.
            if (height != 0) {
                if (lp == null) {
                    divider8dp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    refreshContactActivity();
                } else if (lp.height != height) {
                    lp.height = height;
                    divider8dp.setLayoutParams(lp);
                    refreshContactActivity();
                }
            }
        }

        // Resets the row's dividers and sets only a bottom one with no padding, so a recycled
        // layout does not keep earlier divider settings.
        if (view instanceof BaseLinearLayout) {
            WwUtil.resetDivider(view);
            ((BaseLinearLayout) view).setDivider(0, 0, 0, WwUtil.getDimensionPixelSize(R.dimen.common_item_bottom_divider_height));
            ((BaseLinearLayout) view).setBottomDividerPadding(0);
        }
        final TextView tagKeyTv = (TextView) view.findViewById(R.id.tag_group_title);
        if (tagKeyTv != null) {
            applyTitleWidth(tagKeyTv, d);
        }

    }

    /**
     * Lets the hosting ContactDetailActivity recompute the list height after a row changed size;
     * for any other context, and for a null one, nothing happens.
     */
    public final void refreshContactActivity() {
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof ContactDetailActivity) {
            ((ContactDetailActivity) getContext()).adjustListViewHeight();
        }
    }

    /**
     * Applies the background on every call, and sets a click handler that reports position,
     * itemType and viewType only when a listener is given.
     */
    public final void bindClickListener(View view, int backgroundResId, final OnRowClickListener itemListener, final int position, final int viewType, final int itemType) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(backgroundResId);
        if (itemListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onRowClick(position, itemType, viewType);
                    }
                }
            });
        }
    }

    /**
     * Shows the title-only block of a tag row; for rows that are not title-only it hides the block
     * and stops.
     */
    public final void bindTitleBlock(final CommonItemView widerCommonItemView, DetailListData d) {
        if (!d.titleOnly) {
            widerCommonItemView.setVisibility(View.GONE);
            return;
        }
        widerCommonItemView.setVisibility(View.VISIBLE);
        widerCommonItemView.setTitleColor(WwUtil.getThemeColor(getContext(), R.attr.textBody));
        widerCommonItemView.setTitle(d.title);
        widerCommonItemView.setTitleVisible(!d.hideTitle);
        widerCommonItemView.setMinimumHeight(WwUtil.dipToPx(45.0f));
        widerCommonItemView.setArrowVisible(d.rightIconVisible);
        if (d.hideDivider) {
            widerCommonItemView.setContentDividerVisible(false);
        }
        widerCommonItemView.setTopDividerVisible(true);
        widerCommonItemView.setTopDividerType(0);
        // A title-only row with no tags, no tag action and no note would end its section here and
        // would get a full-width bottom divider.
        if ((d.tags == null || d.tags.size() <= 0) && !hasTagAction && TextUtils.isEmpty(d.note)) {
            widerCommonItemView.setBottomDivider(true, true);
        } else {
            widerCommonItemView.setBottomDivider(true, false);
        }
        widerCommonItemView.setBottomDivider(true, false);
        widerCommonItemView.setArrowVisible(d.showArrow);
        float rate = FontEngine.getInstance().getScaleRate();

        // wideTitle rows get four times width3 and no font scaling; other rows get the scaled
        // width from the titleWide flags.
        if (!d.wideTitle) {
            if (titleWide2) {
                if (titleWide3) {
                    widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3)));
                } else {
                    widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width2)));
                }
            } else {
                widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width1)));
            }
        } else {
            widerCommonItemView.setTitleWidth(WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3) * 4);
        }
        // titleGone runs last so that it wins over the width set above.
        if (d.titleGone) {
            widerCommonItemView.setTitleGone();
        }
    }

    /**
     * Shows the title-and-content block of a tag row when the row is not title-only, and hides it
     * when the row is.
     */
    public final void bindContentItem(final CommonItemView widerCommonItemView, DetailListData d) {
        if (d.titleOnly) {
            widerCommonItemView.setVisibility(View.GONE);
            return;
        }
        widerCommonItemView.setVisibility(View.VISIBLE);
        widerCommonItemView.setTitleColor(WwUtil.getThemeColor(getContext(), R.attr.textBody));
        widerCommonItemView.setTitle(d.title);
        widerCommonItemView.setTitleVisible(!d.hideTitle);
        String content = d.content;
        if (content == null) {
            content = "";
        }
        int color = WwUtil.getThemeColor(getContext(), R.attr.textBody);
        // The content is passed with the row's highlight to buildVerifiedContent, which gets the
        // verified colour for its spans.
        CharSequence text = ContactManager.buildVerifiedContent(content, d.highlight, WwUtil.getColor(R.color.text_verified));
        widerCommonItemView.setMinimumHeight(WwUtil.dipToPx(45.0f));
        widerCommonItemView.setContentInfoSingleLine(false);
        widerCommonItemView.getContentInfoTv().setMaxLines(6);
        widerCommonItemView.setContentInfo(text);
        widerCommonItemView.getContentInfoTv().setMaxWidth(WwUtil.dipToPx(220.0f));
        widerCommonItemView.getContentInfoTv().setPadding(widerCommonItemView.getContentInfoTv().getPaddingLeft(), WwUtil
                        .dipToPx(10.0f), widerCommonItemView.getContentInfoTv().getPaddingRight(),
                WwUtil.dipToPx(10.0f));
        widerCommonItemView.setArrowVisible(d.rightIconVisible);
        widerCommonItemView.setContentTextColor(color);
        if (d.hideDivider) {
            widerCommonItemView.setContentDividerVisible(false);
        }
        // When a tag row or add-tag row follows, the divider is inset so the block reads as one
        // section with it; otherwise it is full width.
        if (hasTagAction) {
            widerCommonItemView.setBottomDivider(d.showDivider, false);
        } else {
            widerCommonItemView.setBottomDivider(d.showDivider, true);
        }
        // The tag row's own content block (itemType 118) always ends with a full-width divider.
        if (d.itemType == 118) {
            widerCommonItemView.setBottomDivider(d.showDivider, true);
        }
        widerCommonItemView.setArrowVisible(d.showArrow);
        float rate = FontEngine.getInstance().getScaleRate();

        if (!d.wideTitle) {
            if (titleWide2) {
                if (titleWide3) {
                    widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3)));
                } else {
                    widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width2)));
                }
            } else {
                widerCommonItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width1)));
            }
        } else {
            widerCommonItemView.setTitleWidth(WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3) * 4);
        }
        if (d.titleGone) {
            widerCommonItemView.setTitleGone();
        }
    }

    /**
     * Shows the note block under a tag row; a blank note hides it.
     */
    public final void bindNoteItem(CommonItemView noteItemView, String note, boolean titleOnly, boolean hasTags) {
        if (StringUtils3.isBlankString(note)) {
            noteItemView.setVisibility(View.GONE);
            return;
        }
        noteItemView.setVisibility(View.VISIBLE);
        noteItemView.setTitle(WwUtil.getString(R.string.contact_detail_note_title));
        noteItemView.setTitleColor(WwUtil.getThemeColor(getContext(), R.attr.textBody));
        float rate = FontEngine.getInstance().getScaleRate();
        if (titleWide2) {
            if (titleWide3) {
                noteItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3)));
            } else {
                noteItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width2)));
            }
        } else {
            noteItemView.setTitleWidth((int) (rate * WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width1)));
        }
        noteItemView.setMinimumHeight(WwUtil.dipToPx(45.0f));
        noteItemView.setContentInfoSingleLine(false);
        noteItemView.getContentInfoTv().setMaxLines(3);
        noteItemView.setContentInfo(note);
        noteItemView.getContentInfoTv().setMaxWidth(WwUtil.dipToPx(280.0f));
        noteItemView.getContentInfoTv().setPadding(noteItemView.getContentInfoTv().getPaddingLeft(), WwUtil
                        .dipToPx(10.0f), noteItemView.getContentInfoTv().getPaddingRight(),
                WwUtil.dipToPx(10.0f));
        // Only below a content block does the note show an arrow and a top divider separating the
        // two.
        if (!titleOnly) {
            noteItemView.setArrowVisible(true);
            noteItemView.setTopDividerVisible(true);
        }
        noteItemView.setTopDividerType(0);
        // The divider is full width only when the note closes the section: a title-only row with
        // no tags below.
        if (hasTags) {
            noteItemView.setBottomDivider(true, false);
        } else if (!titleOnly) {
            noteItemView.setBottomDivider(true, false);
        } else {
            noteItemView.setBottomDivider(true, true);
        }
    }

    /**
     * Binds the remark row (viewType 5): the title is hidden, and the content is indented by the
     * detail left margin on the list background.
     */
    public final void bindRemark(View view, DetailListData d) {
        final CommonItemView editItemView = (CommonItemView) view;
        editItemView.setTitleVisible(false);
        editItemView.setContentTextColor(WwUtil.getColor(R.color.text_content));
        String content = d.content;
        if (content == null) {
            content = WwUtil.getString(R.string.contact_portrait_list_empty);
        }
        editItemView.setContentInfo(content);
        editItemView.setBackgroundColor(WwUtil.getColor(R.color.background_list));
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // New layout params are set on each bind, replacing whatever the content view had.
        params.setMargins(WwUtil.getDimensionPixelSize(R.dimen.detail_item_margin_left), 0, 0, 0);
        editItemView.getContentInfoTv().setLayoutParams(params);
    }

    /**
     * The placeholder row's title gets the unit title text only when unitMode is off; in unit mode
     * its text is left as inflated.
     */
    public final void bindHeader(View view) {
        if (!unitMode) {
            final TextView titleTv = (TextView) view.findViewById(R.id.detail_list_item_title);
            titleTv.setText(R.string.contact_add_unit_title);
        }
    }

    /**
     * onBindRow and onBindExtra are empty hooks for section (12) and divider (13) rows, to be
     * filled in by subclasses.
     */
    public void onBindRow(View view, DetailListData d) {
    }

    public void onBindExtra(View view, DetailListData d) {
    }

    /**
     * Binds the star row as a checkable item that reflects and toggles the contact's star in the
     * current profile's settings.
     */
    public final void bindStarItem(final View view, DetailListData d) {
        boolean check = false;
        // With no contact loaded (contactVid -1 or 0) the row shows unchecked and the settings are
        // not read.
        if (contactVid > 0) {
            check = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStar(contactVid);
        }

        final CommonItemView iv = (CommonItemView) view;
        iv.setTitleColor(WwUtil.getColor(R.attr.textBody));
        iv.setTitle(d.title);
        iv.setTitleVisible(!d.hideTitle);
        final Context context = mContext;
        // On tap, the star state is read again rather than taken from the checkbox, then flipped
        // in the profile settings.
        iv.setAccessoryChecked(check, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigManager2.get().doCheckNotifyFavoriteInfo(context);
                boolean isChecked = Application.getInstance().GetProfileManager()
                        .GetCurrentProfile().getSettings().isContactStar(contactVid);
                if (isChecked) {
                    Application.getInstance().GetProfileManager()
                            .GetCurrentProfile().getSettings().setContactUnStar(contactVid);
                } else {
                    Application.getInstance().GetProfileManager()
                            .GetCurrentProfile().getSettings().setContactStar(contactVid);
                }
                // The checkbox is set from the flipped value, and a data-changed event is posted
                // for other screens.
                iv.setChecked(!isChecked);
                notifyDataChangedEvent();
            }
        });
    }

    /**
     * Posts event_data_changed with argument 1 through the app event center.
     */
    public final void notifyDataChangedEvent() {
        WwUtil.getEventCenter()
                .postEvent("event_data_changed", 1, 0, 0, null);
    }

    /**
     * Binds a department row (viewType 2). Only the first department row shows the row title on
     * the left; later ones show the more-departments text. The right icon is made INVISIBLE rather
     * than GONE, so the text keeps its place whether or not the icon shows.
     */
    public final void bindDepartmentRow(final View view, final DetailListData d) {
        ((DepartmentListItemView) view).setMainTitle(d.content, Integer.MAX_VALUE);
        ((DepartmentListItemView) view).setSubTitle(d.subTitle);
        ((DepartmentListItemView) view).setLeftText(d.isFirst ?
                d.title : WwUtil.getString(R.string.contact_detail_more_department));
        ((DepartmentListItemView) view).setRightIconVisibility(d.rightIconVisible ? View.VISIBLE : View.INVISIBLE);
        applyTitleWidth(((DepartmentListItemView) view).getLeftText(), d);
    }

    /**
     * A null listener is ignored and keeps the previous one.
     */
    public void setItemListener(OnRowClickListener listener) {
        if (listener != null) {
            this.itemListener = listener;
        }
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    /**
     * The list view recycles by this value, which must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return ((DetailListData) getItem(position)).viewType;
    }

    /**
     * Returns showEnglishNameInPersonTab unchanged except for gender 1 and a user from another
     * corp. In that case it is false only when the flag is false and the name is Chinese text.
     * Example: gender 1, other corp, flag false, Chinese name gives false; the same with a Latin
     * name gives true.
     */
    public static boolean isNameVisible(UserInfo info, boolean isOthersUser, int gender, boolean showEnglishNameInPersonTab) {
        boolean shouldShow = showEnglishNameInPersonTab;
        // isOtherCorpUser returns false for a null info, so the null check below is reached only
        // if that changes.
        if (gender == 1 && ContactDetailAdapter.isOtherCorpUser(info)) {
            if (info == null) {
                return showEnglishNameInPersonTab;
            }
            if (!showEnglishNameInPersonTab && UserInfo.isChineseText(info.getNameText())) {
                shouldShow = false;
            } else {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    /**
     * A null info or user counts as not visible. A usable non-blank nickname is always visible;
     * otherwise the name rule in isNameVisible decides.
     */
    public static boolean isNickVisible(UserInfo info, int gender, boolean showEnglishNameInPersonTab) {
        if (info == null || info.user == null) {
            return false;
        }

        if (info.user.isNickAvailable() && !info.user.isNickNameBlank()) {
            return true;
        }
        boolean isOthersUser = ContactDetailAdapter.isOtherCorpUser(info);
        boolean isNameVisible = ContactDetailAdapter.isNameVisible(info,
                isOthersUser, gender, showEnglishNameInPersonTab);
        return isNameVisible;
    }

    /**
     * Returns a real name only for another corp's user who is in neither a circle nor a group,
     * wrapped by wrapRealName when a nickname is also shown; every other case returns an empty
     * string.
     */
    public static String getRealNameDisplay(boolean showEnglishNameInPersonTab, UserInfo info, int gender, boolean englishNameFeatureOpen) {
        String realDisplayName = "";
        if (info != null && info.user != null) {
            boolean flag1 = ContactDetailAdapter.isOtherCorpUser(info);
            if (flag1 && !isInAnyCircleOrGroup(info.user)) {
                if (ContactDetailAdapter.isNickVisible(info, gender, englishNameFeatureOpen)) {
                    realDisplayName = WwUtil.wrapRealName(info.user.getRealName());
                } else {
                    realDisplayName = info.user.getRealName();
                }
            }
        }
        return realDisplayName;
    }

    /**
     * Another corp's user outside any circle or group is described by the corp name; everyone else
     * by the department and job for the given vid.
     */
    public static String getDisplayNameFor(boolean showEnglishNameInPersonTab, long vid, UserInfo info) {
        if (info == null || info.user == null) {
            return "";
        }
        boolean isOthersUser = ContactDetailAdapter.isOtherCorpUser(info);
        if (isOthersUser && !ContactDetailAdapter.isInAnyCircleOrGroup(info.user)) {
            return info.getCorpName();
        }
        return info.getDepartmentJob(vid);
    }

    /**
     * True only when the user has a non-empty, usable nickname that differs from the English name.
     */
    public static boolean hasDistinctEnglishName(UserInfo info) {
        if (info == null || info.user == null) {
            return false;
        }
        return UserInfo.getNickName(info.user).length() != 0 &&
                info.user.isNickAvailable() &&
                !UserInfo.getNickName(info.user).equals(info.user.getEnglishName());
    }

    /**
     * True when the customer service reports either a corp tag or a personal tag.
     */
    public static boolean hasAnyTag() {
        return CustomerServiceProvider.getCustomerService().hasCorpTag() || CustomerServiceProvider.getCustomerService().hasPersonTag();
    }

    /**
     * Circle and group membership is only checked when an account profile exists; without one, or
     * with a null user, the user counts as in neither.
     */
    public static boolean isInAnyCircleOrGroup(User user) {
        if (user == null) {
            return false;
        }

        boolean isShowCircleAndGroup = MK.service(IAccount.class).isProfileExist();
        if (!isShowCircleAndGroup) {
            return false;
        }

        final boolean inCircle = CorpService.getService().IsExistInCircle(user);
        final boolean inGroup = CorpGroupService.getService().IsExistInGroup(user);
        if (inCircle || inGroup) {
            return true;
        }
        return false;
    }

    /**
     * Builds the add-friend hint with the viewer's display name. Source type 2 picks a super-admin
     * or a normal variant depending on the viewer's enterprise role, and any other source type
     * uses the generic source hint. A missing user gives an empty hint.
     */
    public static String buildAddFriendHint(User lvUser, UserInfo data) {
        String hintStr = "";
        if (lvUser != null && data != null && data.user != null) {
            String userName = lvUser.getDisplayName(false);
            int sourceType = data.user.getAddFriendSourceType();
            int hintRes;
            if (sourceType == 2) {
                boolean isSuperAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseSuperAdmin(lvUser.getSaasVid());
                hintRes = isSuperAdmin ? R.string.contact_portrait_add_friend_hint_superadmin
                        : R.string.contact_portrait_add_friend_hint;
            } else {
                hintRes = R.string.contact_item_add_friend_source_hint;
            }
            hintStr = WwUtil.formatString(hintRes, userName);
        }

        return StringUtils3.toStringSafe(hintStr);
    }

    /**
     * Another corp's user means neither the current user nor a member of the current user's own
     * corp. It is always false when the cross-corp feature is off or the user is missing.
     */
    public static boolean isOtherCorpUser(UserInfo data) {
        if (data == null || data.user == null) {
            return false;
        }
        if (!FeatureSwitch.isCrossCorpEnabled()) {
            return false;
        }

        // The corp check is skipped for the current user, who is never from another corp.
        boolean selfUser = ConversationManager2.get().isSelf(data.user);
        boolean selfCorp = !selfUser && EnterpriseMgrProvider.get().isSelfCorp(data.user.getInfo().corpid);
        boolean result = !(selfUser || selfCorp);
        return result;
    }

    /**
     * A null data gives an empty signature before display conversion.
     */
    public static String getUserSignature(UserInfo data) {
        String sig = data != null ? data.getSignature("", false, false) : "";

        return StringUtil3.toDisplayText(sig);
    }

    /**
     * Only another corp's user outside any circle or group can get a subtitle. It is the WeWork
     * label plus the Chinese name for a Weixin user with a nickname, else the English name when it
     * differs from the nickname. A missing user gives an empty string.
     */
    public static String getSubtitle(UserInfo data) {
        String subtitle = null;
        if (data != null && data.user != null) {
            boolean isOtherCorpUser = ContactDetailAdapter.isOtherCorpUser(data);
            if (isOtherCorpUser && !ContactDetailAdapter.isInAnyCircleOrGroup(data.user)) {
                if (data.user.isWeixinXidUser() && UserInfo.getNickName(data.user).length() != 0) {
                    subtitle = WwUtil.getString(R.string.contact_user_detail_wework_subtitle) + data.user.getZhName();
                } else if (ContactDetailAdapter.hasDistinctEnglishName(data)) {
                    subtitle = data.user.getEnglishName();
                }
            }
        } else {
            subtitle = "";
        }

        subtitle = StringUtils3.toStringSafe(subtitle);
        return subtitle;
    }

    /**
     * Binds the superiors row (viewType 14): the title is set at once, while the names are filled
     * in when the user lookup answers.
     */
    public final void bindSuperiorsView(View view, final DetailListData d) {
        final TextView titleTv = (ConfigurableTextView) view.findViewById(R.id.superior_title);
        final ConfigurableTextView superiorTv = (ConfigurableTextView) view.findViewById(R.id.superior_content);

        titleTv.setText(d.title);

        if (d.superiors != null) {
            long[] arr = d.superiors.vids;
            Logger7.println(Log.INFO, "ContactDetailListAdapter", "mSuperiors.vids: " + Arrays.toString(arr));
            // Looks up the superior vids with scene 4; the callback sorts and trims the users,
            // builds the joined text and then the clickable spans over that same text.
            UserManagerProvider.getUserManager().getUserByIdWithScene(arr, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int resultCode, User[] users) {
                    users = sortUsersLast(users, d.superiorLimit);

                    String textStr = buildUserNames(users, d.superiorLimit);
                    SpannableString ss = buildSuperiorLinks(users, textStr, d.superiorLimit);

                    // An empty result leaves whatever text the view already had.
                    if (ss.length() > 0) {
                        superiorTv.setText(ss);
                    }
                    // The movement method is required for the clickable spans to receive taps.
                    superiorTv.setMovementMethod(LinkMovementHelper.getInstance());
                }
            });
        }

        // Runs right away, not in the callback, so the title column width does not wait for the
        // lookup.
        applyTitleWidth(titleTv, d);
    }

    // deleted users are moved behind the others
    public User[] sortUsersLast(User[] users, int limit) {

        // Keeps at most limit users and keeps the original order within each group. Example: limit
        // 5 and users [A(deleted), B, C] give [B, C, A]; limit 2 with the same users looks only at
        // A and B and gives [B, A].
        final int N = Math.min(limit, users.length);
        final User[] sortedUsers = new User[N];

        int i = 0;
        for (int j = 0; j < N; j++) {
            final User user = users[j];
            if (!isUserDeleted(user)) {
                sortedUsers[i] = users[j];
                i++;
            }
        }
        for (int j = 0; j < N; j++) {
            final User user = users[j];
            if (isUserDeleted(user)) {
                sortedUsers[i] = users[j];
                i++;
            }
        }

        return sortedUsers;
    }

    /**
     * Joins the first limit users' names with " | ", adding the customer marker text after each
     * deleted user. Example: [Ann, Bob] gives "Ann | Bob". buildSuperiorLinks searches this exact
     * text, so both must use the same users and limit.
     */
    public String buildUserNames(User[] users, int limit) {
        final StringBuilder sb = new StringBuilder();
        final int N = Math.min(users.length, limit);
        int totalStrLenght = 0;
        for (int i = 0; i < N; i++) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(users[i].getName());

            // The same marker is appended in buildSuperiorLinks, so the name searched for there
            // matches the text built here.
            if (isUserDeleted(users[i])) {
                sb2.append(WwUtil.getString(R.string.contact_is_from_customer));
            }

            if (i < N - 1) {
                sb2.append(" | ");
            }

            totalStrLenght += InputTextLengthFilter.getTextLength(sb2.toString());

            if (totalStrLenght > 32) {
                sb.append(sb2);
                totalStrLenght = 0;
            } else {
                sb.append(sb2);
            }

        }
        return sb.toString();
    }

    /**
     * Puts spans over the text from buildUserNames: a tint on each separator bar and a clickable
     * span on each name. Deleted users show a toast; others open that user's detail page.
     */
    public SpannableString buildSuperiorLinks(User[] users, String sb, int limit) {
        final SpannableString ss = new SpannableString(sb);
        final int N = Math.min(limit, users.length);
        int pos = 0;
        for (int i = 0; i < N; i++) {
            final User superiorUser = users[i];
            StringBuilder ssb = new StringBuilder(users[i].getName());

            if (isUserDeleted(users[i])) {
                ssb.append(WwUtil.getString(R.string.contact_is_from_customer));
            }

            StringBuilder newName = ssb;

            // Searching from pos, just past the previous name, matches repeated names to their own
            // places in turn rather than always to the first one.
            int startIdx = sb.indexOf(newName.toString(), pos);
            if (i < N - 1) {
                // tint the " | " separator
                int startPos = startIdx + newName.length() + 1;
                newName.append(" | ");
                // Example with "Ann | Bob": startIdx 0, startPos 0+3+1=4, endPos 0+6-1=5, so only
                // the bar at index 4 is tinted and the spaces around it are not.
                int endPos = startIdx + newName.length() - 1;
                ss.setSpan(new ForegroundColorSpan(WwUtil.getColor(R.color.text_line_tag)), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i < N - 1) {
                // pos becomes the end of the name without its separator (3 in the example), which
                // is both the clickable span's end and the start of the next search.
                pos = startIdx + newName.length() - 3;
            } else {
                pos = startIdx + newName.length();
            }

            // Deleted users get hint-coloured names that only show a toast; others get
            // link-coloured names that open the contact detail page.
            if (isUserDeleted(superiorUser)) {
                WwLinkify.setClickableSpan(ss, startIdx, pos, WwUtil.getColor(R.color.text_hint), UiConstants2.colorHighlight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil2.show(WwUtil.getString(R.string.capp_qrcode_customers_can_not_add_you_friend_hint));
                    }
                });
            } else {
                WwLinkify.setClickableSpan(ss, startIdx, pos, WwUtil.getColor(R.color.text_link_unpressed), UiConstants2.colorHighlight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger7.info("ContactDetailListAdapter", "on superior clicked");
                        ContactNavigator.get().startByFriendType_ContactDetailActivity(mContext, superiorUser, 102, -1, false, null);
                    }
                });
            }
        }
        return ss;
    }

    /**
     * Appends a spacer row (viewType 8) with no title or content.
     */
    public final void addDivider() {
        DetailListData div = new DetailListData(null, null, false, false);
        div.viewType = 8;
        this.rows.add(div);
    }

    /**
     * Must be called before updateData for addDepartmentItems to have chains to show.
     */
    public void setDepartments(Department[][] departments) {
        this.departments = departments;
    }

    public boolean hasTitleWide3() {
        return titleWide3;
    }

    public boolean hasTitleWide2() {
        return titleWide2;
    }

    public void setFilterFlags(boolean filterMode, boolean mobileEnabled) {
        this.filterMode = filterMode;
        this.mobileEnabled = mobileEnabled;
    }

    /**
     * With unitMode on, the department chains from setDepartments are shown; otherwise the user's
     * department name list is.
     */
    public final void addDepartments(ItemFlags flags, UserInfo userInfo) {
        if (unitMode) {
            addDepartmentItems(flags, userInfo);
        } else {
            addUnitItems(flags, userInfo);
        }
    }

    /**
     * Party paths are used only when the party feature is on and either both circle and group mode
     * are set or the user has a party path; in every other case the department builders run.
     */
    public final void addPathItems(ItemFlags flags, final UserInfo userInfo) {

        if (WwUtil.config.isOpenPartyFunc()) {
            if ((circleMode && groupMode) || userInfo.hasPartyPath()) {
                addPartyPathItems(flags, userInfo);
            } else {
                addDepartments(flags, userInfo);
            }

        } else {
            addDepartments(flags, userInfo);
        }

    }

    /**
     * Adds one unit row per party path, sorted by order. In unit mode the content is the full path
     * and the subtitle is the job in the leaf party; otherwise the content is the leaf party name
     * and the subtitle is its parent path.
     */
    public final void addPartyPathItems(ItemFlags flags, final UserInfo userInfo) {
        if (!flags.showDepartment) {
            return;
        }

        // Sorts the user's array in place, so the UserInfo keeps the sorted order.
        CliArch.CliPartyPath[] paths = userInfo.getPartyInfo().paths;
        sortPaths(paths);

        final int N = paths.length;
        boolean needFistMarginTop = false;
        for (int i = 0; i < N; i++) {
            // Example: 3 paths with onlyFirstRow give one unit row plus one placeholder row
            // (viewType 0, itemType 259), and then the method returns.
            if (onlyFirstRow && i > 0) {
                DetailListData detailListData = new DetailListData(null, null, true, false);
                detailListData.viewType = 0;
                detailListData.itemType = 259;
                rows.add(detailListData);
                return;
            }
            CliArch.CliPartyPath path = paths[i];
            CliArch.CliParty[] partys = path.partys;
            List<CliArch.CliParty> filteredPartys = UserInfo.filterPartyPath(partys);
            String pathText = UserInfo.joinPartyNames(filteredPartys.toArray(new CliArch.CliParty[0]));
            String currentPartyUnitMode = "";
            String currentPartyText;
            String parentPathText;
            // filterPartyPath may leave no parties; then both the leaf name and the parent path
            // are empty strings.
            if (!filteredPartys.isEmpty()) {
                CliArch.CliParty currentParty = filteredPartys.get(filteredPartys.size() - 1);
                currentPartyText = new String(currentParty.partyname);
                parentPathText = UserInfo.joinPartyNames(filteredPartys.subList(0, filteredPartys.size() - 1).toArray(new CliArch.CliParty[0]));
            } else {
                parentPathText = "";
                currentPartyText = "";
            }

            // The job lookup uses the last party of the unfiltered path.
            if (unitMode) {
                currentPartyUnitMode = userInfo.getDepartmentJob(partys[partys.length - 1].partyid);
            }

            String title = WwUtil.getString(R.string.medal_setting_unit);
            DetailListData detailListData = new DetailListData(title, unitMode ? pathText : currentPartyText, needFistMarginTop, false);
            detailListData.subTitle = unitMode ? currentPartyUnitMode : parentPathText;
            // With several paths, every row but the last hides its divider so the group reads as
            // one block; a single path keeps its divider.
            detailListData.hideDivider = N > 1 && N - 1 != i;
            detailListData.itemType = 0;
            detailListData.viewType = 2;
            detailListData.isFirst = i == 0;
            rows.add(detailListData);
            // These thresholds are one higher than in computeTitleWidth and apply at every font
            // level: a title longer than 2 raises titleWide2, and one longer than 3 also raises
            // titleWide3.
            if (detailListData.title.length() > 2) {
                titleWide2 = true;
            }
            if (detailListData.title.length() > 3) {
                titleWide3 = true;
            }

            Logger7.debug("ContactDetailListAdapter", "configDepartmentItemDataWithHiddenUser", "unitModePath",
                    pathText, "datalistData", detailListData.toString());
            // From the second row on, the flag passed to each new row is true.
            needFistMarginTop = true;
        }

    }

    /**
     * Paths with no parties sort after the others; the rest go in ascending multiPartyOrder of
     * their last party.
     */
    public final void sortPaths(CliArch.CliPartyPath[] paths) {
        Arrays.sort(paths, (path1, path2) -> {
            CliArch.CliParty[] partys1 = path1.partys;
            if (partys1 == null || partys1.length == 0) {
                return 1;
            }
            CliArch.CliParty[] partys2 = path2.partys;
            if (partys2 == null || partys2.length == 0) {
                return -1;
            }
            return partys1[partys1.length - 1].multiPartyOrder - partys2[partys2.length - 1].multiPartyOrder;
        });
    }

    /**
     * Adds one unit row per entry of the user's department name list, with the full name as
     * content and the job title as subtitle.
     */
    public void addUnitItems(ItemFlags flags, UserInfo userInfo) {
        if (!flags.showDepartment) {
            return;
        }
        List<UserInfo.DepartNameInfo> departNameInfoList = userInfo.departNameList;

        // A null list counts as empty, so no rows are added.
        int n = departNameInfoList == null ? 0 : departNameInfoList.size();
        Logger7.debug("ContactDetailListAdapter", "updateData", userInfo.departNameList);
        boolean needFistMarginTop = false;

        for (int i = 0; i < n; i++) {
            if (onlyFirstRow && i > 0) {
                DetailListData detailListData = new DetailListData(null, null,
                        true, false);
                detailListData.viewType = 0;
                detailListData.itemType = 259;
                rows.add(detailListData);
                return;
            }
            UserInfo.DepartNameInfo departNameInfo = userInfo.departNameList.get(i);
            String title = WwUtil.getString(R.string.medal_setting_unit);
            DetailListData detailListData = new DetailListData(title,
                    departNameInfo.getFullName(),
                    needFistMarginTop, true);
            detailListData.subTitle = departNameInfo.getJobTitle();
            detailListData.hideDivider = n > 1 && n - 1 != i;
            detailListData.department = userInfo.departNameList.get(i).getDepartment();
            detailListData.itemType = 101;
            detailListData.viewType = 2;
            detailListData.isFirst = (i == 0);
            rows.add(detailListData);
            if (detailListData.title.length() > 2) {
                titleWide2 = true;
            }
            if (detailListData.title.length() > 3) {
                titleWide3 = true;
            }

            Logger7.debug("ContactDetailListAdapter", "devuser configDepartmentItemData"
                    + " depNameInfo=" + departNameInfo.toString(), "datalistData=" +
                    detailListData.toString());
            needFistMarginTop = true;
        }
    }

    /**
     * Adds one unit row per department chain from setDepartments, with the joined path as content
     * and the job in the leaf department as subtitle.
     */
    public final void addDepartmentItems(ItemFlags flags, UserInfo userInfo) {
        if (!flags.showDepartment || departments == null || departments.length == 0) {
            return;
        }
        final int N = departments.length;

        for (int i = 0; i < N; i++) {
            if (onlyFirstRow && i > 0) {
                DetailListData detailListData = new DetailListData(null, null, true, false);
                detailListData.viewType = 0;
                detailListData.itemType = 259;
                rows.add(detailListData);
                return;
            }
            Department[] path = departments[i];
            // An empty chain is logged and skipped instead of failing on the leaf lookup.
            if (path.length == 0) {
                Logger7.println(Log.ERROR, "ContactDetailListAdapter", "department chain is empty");
                continue;
            }
            Department leafDepartment = path[path.length - 1];
            String pathText = Department.buildPath(path);
            String subtitle = userInfo.getDepartmentJob(leafDepartment.getRemoteId());
            String title = WwUtil.getString(R.string.medal_setting_unit);
            DetailListData detailListData = new DetailListData(title, pathText, i > 0, true);
            detailListData.subTitle = subtitle;
            // Every row but the last hides its divider; with a single chain this is false, so the
            // divider shows.
            detailListData.hideDivider = (N - 1 != i);
            detailListData.department = leafDepartment;
            detailListData.itemType = 101;
            detailListData.viewType = 2;
            detailListData.isFirst = (i == 0);
            rows.add(detailListData);
            if (detailListData.title.length() > 2) {
                titleWide2 = true;
            }
            if (detailListData.title.length() > 3) {
                titleWide3 = true;
            }

            Logger7.debug("ContactDetailListAdapter", "configUnitItemData", pathText, titleWide2, titleWide3);
        }

    }

    /**
     * Adds the superiors row unless it is switched off, the data is missing or the page is the
     * external contact page. It always forces the widest title column.
     */
    public void addSuperiorItem(ItemFlags flags, UserInfo d) {
        boolean isExternalPage = getContext() instanceof ExternalContactDetailActivity;
        if (!flags.showSuperiors || d == null || isExternalPage) {
            return;
        }
        String title1 = WwUtil.getString(R.string.contact_detail_superiors_title);
        // Set unconditionally, so the superiors title always gets width3, whatever its length.
        titleWide2 = true;
        titleWide3 = true;
        DetailListData detailListData = new DetailListData(title1, null, false, true);
        detailListData.itemType = 127;
        detailListData.viewType = 14;
        // Uses the configured superior count; a zero or negative value falls back to 5.
        detailListData.superiorLimit = ConfigManager2.get().getSystemConfig().superiorQuantityLimt;
        if (detailListData.superiorLimit <= 0) {
            detailListData.superiorLimit = 5;
        }

        long myVid = AccountProvider.get().getVid();
        long userVid = d.userId;
        if (myVid < userVid) {
            int i = -1;
        } else if (myVid == userVid) {
            int i = 0;
        } else {
            int i = 1;
        }
        // The row only stores the superior list; bindSuperiorsView looks up the users when it
        // binds.
        detailListData.superiors = d.getSuperiorList();
        rows.add(detailListData);
    }

    /**
     * Adds a note row showing searchText with the remark icon; it returns true only when a row was
     * added, which happens only for a non-empty searchText.
     */
    public boolean addNoteItem(ItemFlags flags, UserInfo d) {
        if (rows == null) {
            return false;
        }
        int originalSize = WwUtil.sizeOf(rows);
        if (!TextUtils.isEmpty(searchText)) {
            String title = WwUtil.getString(R.string.contact_portrait_note);
            String content = searchText;
            DetailListData detailListData = new DetailListData(title,
                    content, false, false);
            detailListData.viewType = 6;
            detailListData.itemType = 106;
            detailListData.contentIcon = R.drawable.icon_remark_small;
            detailListData.copyable = true;
            // The divider is full width when neither a mobile nor an email row will follow.
            detailListData.fullDivider = !flags.showMobile && !flags.showEmail;
            detailListData.isLink = false;
            rows.add(detailListData);
        }
        int newSize = WwUtil.sizeOf(rows);
        return newSize > originalSize;
    }

    /**
     * Any failure while reaching the label ids, such as a missing info or extras, counts as having
     * no labels.
     */
    public boolean hasLabels(UserInfo d) {
        try {
            Logger3.info("ContactDetailListAdapter", "isShowTagView");
            Logger3.debug("ContactDetailListAdapter", "User label size: ", d.user.getInfo().extras.labelIds.length);
            if (d.user.getInfo().extras.labelIds.length > 0) {
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Whether a contact without tags still gets the tag row (an empty entry that opens the tag
     * editor): only customer service staff get tag rows, as addCustomerTagItems decides.
     */
    public static boolean canShowEmptyTag() {
        return CustomerServiceToolService.getService().isCustomerServiceStaff();
    }

    /**
     * Returns the opposite of hasLabels in every case, because a failure here counts as no labels
     * and so as true. Example: a user whose extras are missing gives hasLabels false and
     * shouldShowTagAdd true.
     */
    public final boolean shouldShowTagAdd(UserInfo d) {
        boolean noLabels;
        try {
            Logger3.info("ContactDetailListAdapter", "isShowTagAddView");
            noLabels = d.user.getInfo().extras.labelIds.length == 0;
        } catch (Throwable t) {
            noLabels = true;
        }
        Logger7.debug("ContactDetailListAdapter", "show tag add view: ", noLabels);
        return noLabels;
    }

    /**
     * Adds a corp name row. Outsiders and external contacts who are neither circle nor group corp
     * friends get itemType 107. Same-corp users who are not cross-deploy users, and group corp
     * friends, get itemType 119 when the corp name feature is on. A blank corp name gives a wide
     * hint title with hidden content.
     */
    public void addCorpNameItem(ItemFlags flags, UserInfo d) {
        if (d.user == null) {
            return;
        }

        // Circle and group corp friends are left out here; addCompanyItem handles their company.
        boolean isOutFriend = !d.user.isCircleCorpFriend() && !d.user.isGroupCorpFriend()
                && (flags.isOutsider || flags.isExternal);

        if (isOutFriend) {
            String corpName = d.user.getCorpName();
            // With no corp name the hint text becomes the title itself, so the row uses the wide
            // title column and shows no content.
            if (StringUtils3.isBlankString(corpName)) {
                String title = WwUtil.getString(R.string.contact_enterprise_corpname_none_hint);
                DetailListData detailListData = new DetailListData(title, null, false, true);
                detailListData.wideTitle = true;
                detailListData.hideContent = true;
                detailListData.showArrow = true;
                detailListData.viewType = 6;
                detailListData.itemType = 107;
                detailListData.hideDivider = false;
                rows.add(detailListData);
                // A spacer follows only when some contact-info row will come after; see
                // addCloseAction.
                addCloseAction(flags, d);
            } else {
                if (corpName.length() == 0) {
                    return;
                }
                String title = WwUtil.getString(R.string.contact_portrait_corpname);
                DetailListData detailListData = new DetailListData(title, corpName, false, true);
                detailListData.wideTitle = false;
                detailListData.hideContent = false;
                detailListData.showArrow = true;
                detailListData.maxLines = 2;
                detailListData.viewType = 6;
                detailListData.itemType = 107;
                detailListData.hideDivider = false;
                detailListData.isLink = false;
                rows.add(detailListData);
                addCloseAction(flags, d);
            }
        } else if ((ConversationManager2.get().isSameCorp(d.user) && !d.user.isCrossDeployUser()) || d
                .user.isGroupCorpFriend()) {

            // Rows for the same corp and for group corp friends appear only when the corp name
            // feature is on; without it no row and no spacer are added.
            if (VersionCheck.isCorpNameFeatureEnabled()) {
                String corpName = d.user.getCorpName();
                if (StringUtils3.isBlankString(corpName)) {
                    String title = WwUtil.getString(R.string.contact_enterprise_corpname_none_hint);
                    DetailListData detailListData = new DetailListData(title, null, false, true);
                    detailListData.wideTitle = true;
                    detailListData.hideContent = true;
                    detailListData.showArrow = true;
                    detailListData.viewType = 6;
                    // itemType 119 is the one bindCommonItem lets wrap up to 6 lines;
                    // computeTitleWidth skips both corp name types.
                    detailListData.itemType = 119;
                    detailListData.hideDivider = false;
                    rows.add(detailListData);
                } else {
                    String title = WwUtil.getString(R.string.contact_portrait_corpname);
                    DetailListData detailListData = new DetailListData(title, corpName, false, true);
                    detailListData.wideTitle = false;
                    detailListData.hideContent = false;
                    detailListData.showArrow = true;
                    detailListData.maxLines = 2;
                    detailListData.viewType = 6;
                    detailListData.itemType = 119;
                    detailListData.hideDivider = false;
                    detailListData.isLink = false;
                    rows.add(detailListData);
                }
                addCloseAction(flags, d);
            }
        }
    }

    /**
     * Adds the customer tag entry for customer service staff. The add-tag row is added at once.
     * The tag group row is added only after the tags load, so it is appended at whatever position
     * rows ends when the callback runs.
     */
    public void addCustomerTagItems(final ItemFlags flags, final UserInfo userInfo) {
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            return;
        }
        // The add-tag row (viewType 9, itemType 118) goes in place, and the widest title column is
        // forced.
        if (flags.showTagAdd) {
            DetailListData detailListData = new DetailListData(WwUtil.getString(R.string.contact_detail_tags_title), null, false, true);
            detailListData.wideTitle = true;
            detailListData.hideContent = true;
            detailListData.showArrow = true;
            detailListData.viewType = 9;
            detailListData.itemType = 118;
            detailListData.hideDivider = false;
            rows.add(detailListData);
            addCloseAction(flags, userInfo);
            titleWide3 = true;
            titleWide2 = true;
        } else if (flags.showTags) {
            // Built now but added to rows only inside the callback, once tag details are
            // available.
            final DetailListData tagRow = new DetailListData(WwUtil.getString(R.string.contact_detail_tags_title), null, false, true);
            tagRow.wideTitle = true;
            tagRow.hideContent = true;
            tagRow.showArrow = true;
            tagRow.viewType = 10;
            tagRow.itemType = 118;
            tagRow.hideDivider = false;
            titleWide3 = true;
            titleWide2 = true;
            // A missing info, extras or label array is logged and gives an empty id list; the
            // lookup still runs.
            Collection labelIds = new ArrayList<>();
            try {
                labelIds.addAll(Arrays.asList(userInfo.user.getInfo().extras.labelIds));
                Logger3.info("ContactDetailListAdapter", "configCustomerTagItemData labels size", labelIds.size());
            } catch (Throwable t) {
                Logger3.error("ContactDetailListAdapter", "configCustomerTagItemData t", t);
            }
            ArrayList labelIdList = new ArrayList<>(labelIds);
            // Fetches full tag details for the label ids with scene 1.
            CustomerServiceProvider.getCustomerService().getUserTagFullInfoByIdsAndScene(1, labelIdList, new CustomerTagCallback() {
                @Override
                public void onTagsLoaded(ArrayList<CustomerTagItem> items) {
                    if (items != null && items.size() > 0) {
                        tagRow.tagItems = new ArrayList<>();
                        tagRow.corpTagItems = new ArrayList<>();
                        for (CustomerTagItem item : items) {
                            tagRow.tagItems.add(item);
                            int labelType = item.mLabelType;
                            // Every item goes into tagItems; only items of label type 1 or 3 also
                            // go into corpTagItems.
                            if (labelType != 1 && labelType != 3) {
                                continue;
                            }
                            tagRow.corpTagItems.add(item);
                        }
                        // Lowers the title width flags forced above; notifyDataSetChanged below
                        // computes them again from the rows.
                        tagRow.wideTitle = false;
                        titleWide2 = false;
                        titleWide3 = false;
                        // The row is appended at the end of rows as it is at callback time, not
                        // where this builder ran.
                        rows.add(tagRow);
                        addCloseAction(flags, userInfo);
                    } else {
                        // no tag details available, fall back to the "add tag" row
                        flags.showTagAdd = true;
                        flags.showTags = false;
                        // With no tag details the flags are switched over and the method runs
                        // again, which adds the add-tag row and a spacer instead; this second pass
                        // makes no lookup.
                        addCustomerTagItems(flags, userInfo);
                    }
                    // Refreshes the list, which also recomputes the title column width, whichever
                    // branch was taken.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A null user is never in the chain.
     */
    public final boolean isInChain(User user) {
        if (user == null) {
            return false;
        }

        return CorpGroupService.getService().IsUserInChain(user, null);
    }

    /**
     * Puts the authed-domain icon on the row when the domain is authed for this user, and clears
     * the icon otherwise; it returns whether the icon was set. It returns false and leaves the row
     * unchanged when either argument is null.
     */
    public final boolean checkAuthedDomain(DetailListData data, String domain, UserInfo userInfo) {
        boolean authed = false;
        if (data != null && userInfo != null) {
            int icon;
            if (EnterpriseMgrProvider.get().isAuthedDomain(userInfo, domain)) {
                icon = R.drawable.icon_authed_domain;
            } else {
                icon = 0;
            }
            data.contentIcon = icon;
            if (icon > 0) {
                authed = true;
            }
        }
        return authed;
    }

    /**
     * Adds a company row (itemType 106) for an outside friend who is a circle or group corp
     * friend, unless isInfoItemHide reports that item hidden, or for a user in the chain. A blank
     * company adds nothing. It returns whether a row was added.
     */
    public boolean addCompanyItem(ItemFlags flags, UserInfo d) {
        int originalSize = WwUtil.sizeOf(rows);
        if (d != null && d.user != null) {
            // The chain check runs only when the first condition fails as a whole, so a circle or
            // group friend with a hidden item does not reach it.
            if (d.user.isOutFriend() && (d.user.isCircleCorpFriend() || d.user.isGroupCorpFriend())) {
                if (!d.user.isInfoItemHide(2097152)) {
                    String company = d.getCorpName();
                    if (!StringUtils3.isBlankString(company)) {
                        String jobTitle = WwUtil.getString(R.string.contact_detail_item_corp_title);
                        DetailListData detailListData = new DetailListData(jobTitle, company, false, false);
                        detailListData.viewType = 6;
                        detailListData.itemType = 106;
                        detailListData.isLink = false;
                        rows.add(detailListData);
                    }
                }
            } else if (isInChain(d.user)) {
                String company = d.getCorpName();
                if (!StringUtils3.isBlankString(company)) {
                    String title = WwUtil.getString(R.string.contact_detail_item_corp_title);
                    DetailListData detailListData = new DetailListData(title, company, false, false);
                    detailListData.viewType = 6;
                    detailListData.itemType = 106;
                    detailListData.isLink = false;
                    rows.add(detailListData);
                }
            }

        }
        int newSize = WwUtil.sizeOf(rows);
        return newSize > originalSize;
    }

    /**
     * A blank alias shows the not-set text, and only a real alias is marked as a link.
     */
    public void addAliasItem(ItemFlags flags, UserInfo d) {
        final String notSet = WwUtil.getString(R.string.contact_portrait_not_set);
        if (flags.showAlias) {
            String alias = !StringUtils3.isBlankString(d.alias) ? d.alias : notSet;
            String title = WwUtil.getString(R.string.contact_detail_alias_title);
            DetailListData detailListData = new DetailListData(title, alias, false, false);
            detailListData.fullDivider = !flags.showEmail && !flags.showCustomAttrs && !flags.showDepartment;
            detailListData.itemType = 100;
            detailListData.isLink = !StringUtils3.isBlankString(d.alias);
            rows.add(detailListData);
        }
    }

    /**
     * Adds an email row only when showEmail is set and the email is not blank; it returns whether
     * a row was added.
     */
    public boolean addEmailItem(ItemFlags flags, UserInfo d) {
        int originalSize = WwUtil.sizeOf(rows);
        WwUtil.getString(R.string.contact_portrait_not_set);
        String email = d.email;
        if (flags.showEmail && !StringUtils3.isBlankString(email)) {
            String title = WwUtil.getString(R.string.contact_portrait_email);
            DetailListData detailListData = new DetailListData(title, email, false, false);
            detailListData.itemType = 102;
            detailListData.showDivider = true;
            // The divider is full width when no phone, custom attribute or department row follows.
            detailListData.fullDivider = !flags.showPhone && !flags.showCustomAttrs && !flags.showDepartment;
            detailListData.isLink = !StringUtils3.isBlankString(d.email);
            rows.add(detailListData);
        }
        int newSize = WwUtil.sizeOf(rows);
        return newSize > originalSize;
    }

    /**
     * Adds the mobile row. It can show the authorization text, a masked number for other users, or
     * the full number for the current user or when no number is set. It returns whether a row was
     * added.
     */
    public boolean addMobileItem(ItemFlags flags, UserInfo d) {
        int originalSize = WwUtil.sizeOf(rows);
        final String notSet = WwUtil.getString(R.string.contact_portrait_not_set);
        // Writes the cached number into the UserInfo itself, so the rest of this build sees it as
        // the user's mobile.
        boolean hasShownMobile = !TextUtils.isEmpty(cachedMobile);
        Logger7.info("ContactDetailListAdapter", " showOptions zShowMobile = " + flags.showMobile + " hasShownMobile: " + hasShownMobile);
        if (hasShownMobile && flags.showMobile && TextUtils.isEmpty(d.mobile)) {
            d.mobile = this.cachedMobile;
        }
        Logger7.info("ContactDetailListAdapter", " isMobileEmpty: " + TextUtils.isEmpty(d.mobile) + " userMobile: " + d.mobile);
        if (flags.showMobile) {
            String title = WwUtil.getString(R.string.contact_item_tel_title);
            DetailListData detailListData = new DetailListData(title, null, false, false);
            String mobileValue = StringUtils3.isBlankString(d.mobile) ? notSet : d.mobile;
            detailListData.isLink = !StringUtils3.isBlankString(d.mobile);
            // Only a real number is cached; the not-set text never replaces the cache.
            if (detailListData.isLink) {
                this.cachedMobile = mobileValue;
            }
            Logger7.info("ContactDetailListAdapter", "isCorpFilterMode(): ", isCorpFilterMode2());
            // Internal users in filter mode without mobile permission get the authorization text
            // as a link (itemType 115) instead of any number.
            if (!flags.isExternal && !flags.isOutsider && this.filterMode && !this.mobileEnabled) {
                detailListData.content = WwUtil.getString(R.string.contact_portrait_authorize_filter_mobile);
                detailListData.itemType = 115;
                detailListData.isLink = true;
            } else {
                // Example: country code "1" and mobile "5551234567" give "+1 5551234567"; an empty
                // code or "86" leaves the number unprefixed.
                if (d.countryCode != null && !d.countryCode.equals("") && !d.countryCode.equals("86")) {
                    mobileValue = "+" + d.countryCode + " " + mobileValue;
                }
                detailListData.content = mobileValue;
                detailListData.itemType = 100;
                // For other users the row shows the masked raw mobile, without the country prefix,
                // and keeps the unmasked number in rawMobile; the current user and the not-set
                // case keep the content built above and clear rawMobile.
                if (!UserInfo.isSelfVid(d.userId) && !mobileValue.equals(notSet)) {
                    detailListData.content = maskPhone(d.mobile);
                    detailListData.rawMobile = d.mobile;
                } else {
                    detailListData.rawMobile = null;
                }
            }
            // The divider is full width when no alias, email, custom attribute or department row
            // follows.
            detailListData.fullDivider = !flags.showAlias && !flags.showEmail && !flags.showCustomAttrs && !flags.showDepartment;
            detailListData.copyable = true;
            rows.add(detailListData);
        }
        return WwUtil.sizeOf(rows) > originalSize;
    }

    // replaces five digits before the last four with '*'
    public final String maskPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return mobile;
        }

        // Numbers shorter than 8 characters are returned unmasked.
        if (mobile.length() < 8) {
            return mobile;
        }

        // Masks the five characters at indices length-8 through length-4. Example: "13812345678"
        // becomes "138*****678", and "12345678" becomes "*****678".
        StringBuilder sb = new StringBuilder(mobile);
        for (int i = mobile.length() - 4; i >= mobile.length() - 8; i--) {
            sb.setCharAt(i, '*');
        }

        return sb.toString();
    }

    /**
     * Accepts only 5 to 13 ASCII digits with nothing else, so "+8613812345678" or a number with
     * spaces is not a phone number here.
     */
    public final boolean isPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return Pattern.compile("^[0-9]{5,13}$").matcher(text).matches();
    }

    /**
     * Adds a landline row (itemType 1001) only when showPhone is set and the phone is not blank;
     * it returns whether a row was added.
     */
    public boolean addPhoneItem(ItemFlags flags, UserInfo d) {
        int originalSize = WwUtil.sizeOf(rows);
        String title = WwUtil.getString(R.string.contact_portrait_telphone);
        if (flags.showPhone && !StringUtils3.isBlankString(d.phone)) {
            String subTitle = d.phone;
            DetailListData detailListData = new DetailListData(title, subTitle,
                    false, false);
            detailListData.itemType = 1001;
            detailListData.showDivider = true;
            // Applies the title widening rule used by the department builders to the phone title.
            if (!StringUtils3.isBlankString(title)) {
                if (title.length() > 2) {
                    titleWide2 = true;
                }
                if (title.length() > 3) {
                    titleWide3 = true;
                }
            }

            rows.add(detailListData);
            // Set after the row is added, which still takes effect because the list holds this
            // same object.
            detailListData.fullDivider = !flags.showCustomAttrs && !flags.showDepartment;
        }
        int newSize = WwUtil.sizeOf(rows);
        return newSize > originalSize;
    }

    /**
     * Adds the address row (viewType 6, up to 6 lines) when showAddress is set; it returns whether
     * a row was added.
     */
    public boolean addAddressItem(ItemFlags flags, UserInfo d) {
        int originalSize = WwUtil.sizeOf(rows);
        if (flags.showAddress) {
            DetailListData detailListData;
            // For internal users whose info is restricted, the address is replaced by the
            // authorization text as a link (itemType 121).
            if (!flags.isExternal && ContactPrivacyHelper.isInfoRestricted(d.user)) {
                detailListData = new DetailListData(WwUtil.getString(R.string.contact_portrait_address),
                        WwUtil.getString(R.string.contact_portrait_authorize_filter_mobile), false, false);
                detailListData.itemType = 121;
                detailListData.isLink = true;
            } else {
                detailListData = new DetailListData(WwUtil.getString(R.string.contact_portrait_address), null, false, false);
                // A blank address becomes null, which bindCommonItem shows as the empty
                // placeholder.
                detailListData.content = !StringUtils3.isBlankString(d.user.getUserCorpAddress()) ? d.user.getUserCorpAddress() : null;
                detailListData.itemType = 106;
                detailListData.isLink = false;
            }
            detailListData.viewType = 6;
            // The divider is full width when no custom attribute, department or further row
            // follows.
            detailListData.fullDivider = !flags.showCustomAttrs && !flags.showDepartment && !flags.hasRowsBelow;
            detailListData.maxLines = 6;
            detailListData.copyable = false;
            rows.add(detailListData);
        }
        return WwUtil.sizeOf(rows) > originalSize;
    }

    /**
     * Decides which rows to show for this user, mainly for mobile, alias, email, phone, custom
     * attributes, department, superiors and tags. External contacts see a field only once they are
     * added or are work mates, and corp group membership widens some fields. A null userInfo gives
     * flags that are all false.
     */
    public ItemFlags buildItemData(UserInfo userInfo, int sourceMode, boolean isFromSearchAddMode) {
        ItemFlags flags = new ItemFlags();
        if (userInfo == null) {
            return flags;
        }

        boolean isWorkMate = false;
        boolean inGroup;

        // With the external-contact feature off, nobody is external and group membership is taken
        // as false.
        if (FeatureSwitch.isExternalContactEnabled()) {
            if (Application.getInstance().GetProfileManager().GetCurrentProfile() != null &&
                    userInfo.user != null) {
                // A user with no info counts as external.
                flags.isExternal = userInfo.user.getInfo() == null
                        || !EnterpriseMgrProvider.get().isSelfCorp(userInfo.user.getInfo().corpid);
                if (flags.isExternal) {
                    flags.isContactAdded = ContactService.getService().IsContactAdded(userInfo.user.getRemoteId());
                    flags.isWorkMate = FriendsProvider.get().isWorkMate(userInfo.user);
                }
                // A contact's self-set attributes show only for external contacts who have been
                // added.
                flags.showSelfAttrs = flags.isExternal && flags.isContactAdded;

            } else if (userInfo.user == null) {
                Logger7.warn("ContactDetailListAdapter", "updateData userInfo.mUser == null");
            }
            inGroup = CorpGroupService.getService().IsExistInGroup(userInfo.user);
        } else {
            inGroup = false;
        }

        userInfo.getAddFriendMode();
        WeworkMember member = ConversationManager2.get().getTemp(userInfo.user);
        boolean hideMobile = member.isMobileHidden();
        boolean hideEmail = member.isEmailHidden();
        boolean hidePhone = member.isPhoneHidden();

        boolean deptHidden = userInfo.user != null && userInfo.user.isDeptHiden();
        // Internal users see the mobile unless it is restricted; added external contacts and work
        // mates see it unless it is hidden.
        flags.showMobile = (!flags.isExternal && !member.isMobileRestricted())
                || (flags.isExternal && flags.isContactAdded && !hideMobile)
                || (FriendsProvider.get().isWorkMate(userInfo.user) && !hideMobile);
        // In filter mode internal users also need the user not to have attribute 65536; a missing
        // user hides the mobile.
        if (filterMode && !flags.isOutsider && !flags.isExternal) {
            boolean unfiltered = userInfo.user != null && !userInfo.user.hasAttr(65536);
            flags.showMobile = flags.showMobile && unfiltered;
        } else if (isFromSearchAddMode && PhoneNumbers.isPhoneNumber(sourceTag)) {
            // When opened from search-add mode with a phone number as source, the mobile shows
            // exactly when the user has one, and the earlier result is dropped.
            flags.showMobile = !TextUtils.isEmpty(userInfo.mobile);
        } else {
            // Otherwise group membership also allows the mobile, but the row still needs a user
            // whose info item is not hidden and a non-empty mobile.
            flags.showMobile = flags.showMobile || inGroup;
            flags.showMobile = flags.showMobile
                    && (userInfo.user != null && !userInfo.user.isInfoItemHide(4194304)
                    && userInfo.mobile != null && !userInfo.mobile.equals(""));

        }
        flags.showAlias = !flags.isExternal || inGroup;

        // Alias shows only for internal users whose alias is not hidden and not blank and whose
        // info item is not hidden; this assignment replaces the one above.
        flags.showAlias = !flags.isExternal && !member.isAliasHidden() &&
                (userInfo.user != null && !userInfo.user.isInfoItemHide(4194304) && !StringUtils3.isBlankString(userInfo.alias));

        // Same pattern as the mobile: internal users unless the extra attribute is set, added
        // external contacts and work mates unless hidden, or group members; a non-blank email and
        // an unhidden info item are then required.
        flags.showEmail = !flags.isExternal && !userInfo.user.hasExtraAttr2(8) ||
                (flags.isExternal && flags.isContactAdded && !hideEmail) || (FriendsProvider.get()
                .isWorkMate(userInfo.user) && !hideEmail) || inGroup;

        flags.showEmail = flags.showEmail
                && (userInfo.user != null && !userInfo.user.isInfoItemHide(4194304)
                && !StringUtils3.isBlankString(userInfo.email));


        // Same pattern for the landline, where internal users also need a non-null phone;
        // addPhoneItem still drops a blank phone.
        flags.showPhone = !flags.isExternal && (userInfo.phone != null) && !userInfo.user.hasExtraAttr2(268435456) ||
                (flags.isExternal && flags.isContactAdded && !hidePhone) || (FriendsProvider.get().isWorkMate(userInfo.user) && !hidePhone) || inGroup;


        // Custom attributes show for internal users and group members, and only when the user has
        // an attribute list.
        flags.showCustomAttrs = !flags.isExternal || inGroup;
        flags.showCustomAttrs = flags.showCustomAttrs && userInfo.customAttrInfo != null && userInfo.customAttrInfo.attrs != null;

        // When config says to always show departments, that wins over every check below except the
        // user's own department-hidden setting.
        if (WwUtil.config.isAlwaysShowDepartment()) {
            flags.showDepartment = true;
        } else {
            boolean hiddenInArch = DepartmentService.getDepartmentService().IsUserHiddenInArch(userInfo.user);
            if (WwUtil.config.isOpenPartyFunc() && hiddenInArch) {
                flags.showDepartment = !flags.isExternal && userInfo.hasPartyPath();
            } else {
                flags.showDepartment = (!flags.isExternal && userInfo.departNameList != null && userInfo.departNameList.size() > 0) || inGroup;
            }
        }
        // A user who hides their department never gets department rows.
        flags.showDepartment = !deptHidden && flags.showDepartment;

        // Superiors show for internal users with at least one superior vid, unless the user has
        // the superiors extra attribute set.
        flags.showSuperiors = !flags.isExternal && userInfo.getSuperiorList() != null && userInfo.getSuperiorList().vids.length > 0 &&
                !userInfo.user.hasExtraAttr2(134217728);

        Logger7.println(Log.INFO, "ContactDetailListAdapter", "checkIsShowOptions "
                + flags.showSuperiors
                + ", " + flags.isExternal + (userInfo.getSuperiorList() != null ? Arrays.toString(
                userInfo.getSuperiorList().vids) : "") + ", " +
                userInfo
                        .user.hasExtraAttr2(134217728));
        if (this.mode != 2 && this.mode != 3 && this.mode != 1) {
            isWorkMate = flags.isWorkMate;
        } else if (userInfo.getAddFriendMode() != 100
                && (userInfo.user == null || !ContactService.getService().IsContactAdded(userInfo.user.getRemoteId()))
                && userInfo.getVerifyMode() != 3) {
            userInfo.getVerifyMode();
        }
        // For external contacts outside any group, exactly one of showTags and showTagAdd is set,
        // because hasLabels and shouldShowTagAdd always disagree; everyone else gets neither.
        flags.showTags = flags.isExternal && hasLabels(userInfo) && !inGroup;

        flags.showTagAdd = flags.isExternal && shouldShowTagAdd(userInfo) && !inGroup;
        // Stored on the adapter because the tag row binders read it while drawing dividers, long
        // after these flags are gone.
        this.hasTagAction = flags.showTags || flags.showTagAdd;

        return flags;
    }

    /**
     * onBeforeBuild and onPreBuild are empty hooks that run in that order, after the flags are
     * decided and before any row is added, so subclasses can change the flags.
     */
    public void onBeforeBuild(ItemFlags flags, UserInfo userInfo) {

    }

    public void onPreBuild(ItemFlags flags, UserInfo userInfo) {

    }

    /**
     * Builds every row in a fixed order. The divider choices rely on this order, since several
     * builders pick a full-width divider from flags for the sections that come after them.
     */
    public void buildAllItems(UserInfo userInfo, boolean isFromSearchAddMode, boolean showMoreDetail) {
        ItemFlags flags = buildItemData(userInfo, this.mode, isFromSearchAddMode);
        onBeforeBuild(flags, userInfo);
        onPreBuild(flags, userInfo);
        // Corp name and tags come first; the tag group row may still be appended later from its
        // callback.
        addCorpNameItem(flags, userInfo);
        addCustomerTagItems(flags, userInfo);
        addNoteItem(flags, userInfo);
        addMobileItem(flags, userInfo);
        addAliasItem(flags, userInfo);
        addEmailItem(flags, userInfo);
        addPhoneItem(flags, userInfo);
        addAttrItems(flags, userInfo);
        addSuperiorItem(flags, userInfo);
        addPathItems(flags, userInfo);
        addSelfAttrItems(flags, userInfo);
        // Empty hook that receives the finished row list before the list is refreshed.
        onItemsBuilt(this.rows);
    }

    public void onItemsBuilt(List<DetailListData> rows) {
    }

    public final void addCustomNote(CharSequence ts) {
        String title = WwUtil.getString(R.string.contact_item_tel_title);
        DetailListData detailListData = new DetailListData(title, null, false, false);
        detailListData.content = ts.toString();
        detailListData.itemType = 108;
    }

    /**
     * Adds one row per custom attribute that has a non-empty value; URL attributes show their link
     * name, and other values are classified as phone, email or plain text.
     */
    public void addAttrItems(ItemFlags flags, UserInfo d) {
        if (!flags.showCustomAttrs) {
            return;
        }
        final int len = d.customAttrInfo.attrs.length;
        for (int i = 0; i < len; i++) {
            final String fieldName = StringUtils3.bytesToString(d.customAttrInfo.attrs[i].fieldName);
            String fieldValue = StringUtils3.bytesToString(d.customAttrInfo.attrs[i].fieldValue);
            // An empty raw value skips the attribute whatever its type, URL attributes included.
            if (TextUtils.isEmpty(fieldValue)) {
                continue;
            }

            int type = d.customAttrInfo.attrs[i].fieldType;
            AppletAttrProto.AttrInfo info = d.customAttrInfo.attrs[i];
            if (info != null) {
                String fieldValueStr = StringUtils3.bytesToString(info.fieldValue);
                DetailListData detailListData;
                // URL attributes (type 1) show the URL's name with an arrow (itemType 113); one
                // without a URL or with an empty name is skipped.
                if (type == 1) {
                    detailListData = new DetailListData(fieldName,
                            "", false, false);
                    detailListData.showArrow = true;
                    if (info.urlInfo != null) {
                        detailListData.content = StringUtils3.bytesToString(info.urlInfo.name);
                        detailListData.itemType = 113;
                    }
                    if (detailListData.content == null || detailListData.content.equals("")) {
                        continue;
                    }
                } else {
                    if (fieldValueStr == null || fieldValueStr.equals("")) {
                        continue;
                    }
                    detailListData = new DetailListData(fieldName,
                            fieldValueStr, false, false);
                    if (isPhoneNumber(fieldValueStr)) {
                        detailListData.itemType = 100;
                        detailListData.isLink = true;
                    } else if (StringUtils3.isEmail(fieldValueStr)) {
                        detailListData.itemType = 102;
                        detailListData.isLink = true;
                    } else {
                        detailListData.itemType = 106;
                        detailListData.isLink = false;
                    }
                }
                // Same widening thresholds as the department builders: a name longer than 2 raises
                // titleWide2, and one longer than 3 also raises titleWide3.
                if (!StringUtils3.isBlankString(fieldName)) {
                    if (fieldName.length() > 2) {
                        titleWide2 = true;
                    }
                    if (fieldName.length() > 3) {
                        titleWide3 = true;
                    }
                }

                detailListData.attrInfo = info;
                detailListData.showDivider = true;
                // Only the last attribute gets a full-width divider, and only when no department
                // rows follow.
                detailListData.fullDivider = (i == (len - 1) && !flags.showDepartment);
                detailListData.viewType = 6;
                rows.add(detailListData);
            }
        }
    }

    /**
     * Adds the contact's self-set attributes as rows: URL (113, link with arrow), app (114, arrow)
     * or text (106). It returns the rows it added, which are also appended to rows.
     */
    public List<DetailListData> addSelfAttrItems(ItemFlags flags, UserInfo d) {
        List<DetailListData> selfAttrRows = new ArrayList<>();
        if (!flags.showSelfAttrs) {
            return selfAttrRows;
        }
        DetailListData lastDetailListData = null;
        AppletAttrProto.SelfAttrInfo selfAttrInfo = d.user.getSelfAttrInfo();
        if (selfAttrInfo != null && selfAttrInfo.attrs != null && selfAttrInfo.attrs.length >
                0) {
            int i = 0;
            for (AppletAttrProto.AttrInfo info : selfAttrInfo.attrs) {
                i++;
                // A URL attribute needs both a name and a url, an app attribute both a username
                // and an appId, and any other attribute a non-empty value; any that fails is
                // skipped.
                if (info.fieldType == 1) {
                    if (info.urlInfo == null || info.urlInfo.name == null
                            || info.urlInfo.name.length == 0 || info.urlInfo.url == null ||
                            info.urlInfo.url.length == 0) {
                        // When the last attribute is skipped, the last kept row takes the
                        // full-width divider so the block still closes. Example: with 3 attributes
                        // where the third is empty, the second row gets it.
                        if (i == selfAttrInfo.attrs.length && lastDetailListData != null) {
                            lastDetailListData.fullDivider = true;
                        }
                        continue;
                    }
                } else if (info.fieldType == 2) {
                    if (info.appInfo == null || info.appInfo.username == null ||
                            info.appInfo.username.length == 0 || info.appInfo.appId == null ||
                            info.appInfo.appId.length == 0) {
                        if (i == selfAttrInfo.attrs.length && lastDetailListData != null) {
                            lastDetailListData.fullDivider = true;
                        }
                        continue;
                    }
                } else if (info.fieldValue == null || info.fieldValue.length == 0) {
                    if (i == selfAttrInfo.attrs.length && lastDetailListData != null) {
                        lastDetailListData.fullDivider = true;
                    }
                    continue;
                }

                final String fieldName = StringUtils3.bytesToString(info.fieldName);
                lastDetailListData = new DetailListData(fieldName, "", false, true);
                if (!StringUtils3.isBlankString(fieldName)) {
                    if (fieldName.length() > 2) {
                        titleWide2 = true;
                    }
                    if (fieldName.length() > 3) {
                        titleWide3 = true;
                    }
                }
                if (info.fieldType == 1) {
                    lastDetailListData.showArrow = true;
                    if (info.urlInfo != null) {
                        lastDetailListData.content = StringUtils3.bytesToString(info.urlInfo.name);
                        lastDetailListData.itemType = 113;
                    }
                } else if (info.fieldType == 2) {
                    lastDetailListData.showArrow = true;
                    if (info.appInfo != null) {
                        lastDetailListData.content = StringUtils3.bytesToString(info.appInfo.name);
                        lastDetailListData.itemType = 114;
                    }
                } else {
                    lastDetailListData.showArrow = false;
                    lastDetailListData.content = StringUtils3.bytesToString(info.fieldValue);
                    lastDetailListData.itemType = 106;
                }
                lastDetailListData.viewType = 6;
                // Counts position in the source array, so only a row built from the final
                // attribute gets the full divider here.
                lastDetailListData.fullDivider = i == selfAttrInfo.attrs.length;
                if (info.fieldType == 1) {
                    lastDetailListData.isLink = true;
                } else {
                    lastDetailListData.isLink = false;
                }
                lastDetailListData.attrInfo = info;
                selfAttrRows.add(lastDetailListData);
            }
        }
        // When self attributes are the only contact details shown, a spacer is put in front of
        // them to separate them from the rows above.
        if (selfAttrRows.size() > 0 && !flags.showDepartment && !flags.showMobile && !flags.showAlias && !flags.showEmail
                && !flags.showJobTitle && !flags.inCorpGroup && !flags.showCustomAttrs) {
            DetailListData detailListData = new DetailListData(null, null, false,
                    false);
            detailListData.viewType = 8;
            selfAttrRows.add(0, detailListData);
        }
        // Appended after everything built before, department rows included.
        this.rows.addAll(selfAttrRows);
        return selfAttrRows;
    }

    /**
     * Reads the corp filter mode from the current profile's corp config; a missing profile or
     * config counts as false.
     */
    public final boolean isCorpFilterMode2() {
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        if (profile == null) {
            return false;
        }
        Corpinfo.CorpConfig corpConfig = profile.getCorpInfo();
        if (corpConfig == null) {
            return false;
        }
        return corpConfig.isCorpFiltermode;
    }

    /**
     * A null user is never deleted; otherwise the deletion check uses the userId of the UserInfo
     * built from the user.
     */
    public final boolean isUserDeleted(User user) {
        if (user == null) {
            return false;
        }
        UserInfo data = UserInfo.fromUser(user);
        return ConversationManager2.get().isUserDeleted(data.userId);
    }

    /**
     * Adds a spacer after the corp name or tag row only when at least one contact-info row
     * (mobile, department, email or phone) will follow.
     */
    public void addCloseAction(ItemFlags flags, UserInfo d) {
        if (flags.showMobile ||
                flags.showDepartment ||
                (flags.showEmail && !StringUtils3.isBlankString(d.email)) ||
                (flags.showPhone && !StringUtils3.isBlankString(d.phone))) {
            addDivider();
        }
    }

    /**
     * When false, every department, unit or party path row is shown instead of the first one and a
     * placeholder.
     */
    public void setOnlyFirstRow(boolean onlyFirstRow) {
        this.onlyFirstRow = onlyFirstRow;
    }

    /**
     * Rebuilds the list for a contact; the list is cleared first, and rows are built only when
     * showMoreDetail is true.
     */
    public void updateData(UserInfo data, boolean isFromSearchAddMode, boolean showMoreDetail) {
        Logger7.info("ContactDetailListAdapter", "updateData", "isFromSearchAddMode", isFromSearchAddMode, "showMoreDetail",
                showMoreDetail);
        // A null contact empties the list and refreshes it, leaving contactVid at its old value.
        if (data == null) {
            Logger7.warn("ContactDetailListAdapter", "updateData", "data is null");
            this.rows.clear();
            notifyDataSetChanged();
            return;
        }
        rows.clear();
        // Stored before building so that the star row binds against this contact.
        contactVid = data.userId;
        // Without showMoreDetail the list stays empty after the refresh.
        if (showMoreDetail) {
            buildAllItems(data, isFromSearchAddMode, showMoreDetail);
        }
        notifyDataSetChanged();
    }

    /**
     * Every refresh recomputes the title column width before the list view rebinds its rows.
     */
    @Override
    public void notifyDataSetChanged() {
        computeTitleWidth();
        super.notifyDataSetChanged();
    }

    /**
     * Sets a row title's width from the shared titleWide flags so all titles line up in one
     * column; wideTitle rows instead get four times width3, without font scaling.
     */
    public final void applyTitleWidth(final TextView title, DetailListData d) {
        if (d == null || title == null) {
            return;
        }

        int width = 0;
        float rate = FontEngine.getInstance().getScaleRate();
        // Example: titleWide2 set, titleWide3 not set, width2 of 100px and a font rate of 1.2 give
        // 120px.
        if (!d.wideTitle) {
            width = (int) ((titleWide2 ? (titleWide3 ? WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3)
                    : WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width2)) : WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width1)) * rate);
        } else {
            width = WwUtil.getDimensionPixelSize(R.dimen.detail_item_title_width3) * 4;
        }

        Logger7.debug("ContactDetailListAdapter", "configTitleWidth", "detailListData.mIsWideTitle", d.wideTitle, "mCustomTitleAbove2",
                this.titleWide2,
                "mCustomTitleAbove3", this.titleWide3, "width", width, "rate", rate);

        title.setWidth(width);
    }
}
