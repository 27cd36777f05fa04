/*
 * List adapter that shows enterprises in CommonItemView rows. updateDataList copies the given list
 * into the adapter. newView inflates a row and tags it with a ViewHolder, and bindView reads that
 * tag back to fill the row. What bindView shows depends on pageType: type 4 gets arrows and an
 * invited-section header, type 3 gets application-state labels, and any other type gets unread
 * counts, a marker for the current profile and optional sub info.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.weworklocal.foundation.logic.Application;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LoginEnterpriseListAdapter extends SubItemClickAdapter {
    /**
     * Above 1 turns on section headers in bindView.
     */
    public int dataTypeCount = 0;
    public Drawable defaultIcon = null;
    /**
     * Never handed out. updateDataList clears it and refills it, so callers' lists are not kept.
     */
    public List<EnterpriseEntity> enterprises = new ArrayList(1);
    public boolean hideCount = false;
    public String logTag = "LoginEnterpriseListAdapter";
    public int pageType = 0;
    public Drawable selectedIcon = null;

    public LoginEnterpriseListAdapter(Context paramContext)
    {
        super(paramContext);
        this.defaultIcon = paramContext.getResources().getDrawable(DrawableIds.defaultButtonIcon);
        this.selectedIcon = paramContext.getResources().getDrawable(DrawableIds.selectedButtonIcon);
    }

    /**
     * Only for page type 4. An invited entity gets the header when the item before it is missing
     * or not invited, which makes it the first of a run of invited items. For example, with rows A
     * (not invited), B (invited) and C (invited), only B shows the header. At position 0,
     * getItem(-1) returns null, so the header is shown.
     */
    public final void bindSectionHeader(int paramInt1, LoginEnterpriseListAdapter.ViewHolder paramViewHolder, int paramInt2, EnterpriseEntity paramEnterpriseEntity)
    {
        if (paramInt2 != 4) {
            return;
        }
        if (paramEnterpriseEntity.isInvited())
        {
            paramEnterpriseEntity = (EnterpriseEntity)getItem(paramInt1 - 1);
            if ((paramEnterpriseEntity != null) && (paramEnterpriseEntity.isInvited())) {
                return;
            }
            // The divider is hidden when the header shows (8 is View.GONE and 0 is View.VISIBLE).
            paramViewHolder.divider.setVisibility(8);
            paramViewHolder.headerView.setVisibility(0);
            paramViewHolder.headerView.setText(StringIds.invitedHeader);
            paramViewHolder.headerView.setBackgroundResource(DrawableIds.sectionHeaderBackground);
        }
    }

    /**
     * Cuts the name to paramInt bytes and adds the ellipsis string. If StringUtil reports an
     * encoding error, the name is returned uncut.
     */
    public final String updateEnterpriseName(String paramString, int paramInt)
    {
        try
        {
            paramString = StringUtil.truncateByBytes(paramString, paramInt, StringIds.ellipsis);
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            localUnsupportedEncodingException.printStackTrace();
        }
        return paramString;
    }

    /**
     * Prefers the display name, then the name, skipping blank ones. A null entity, or one with
     * both names blank, gives "".
     */
    public final String getCorpName(EnterpriseEntity paramEnterpriseEntity)
    {
        if (paramEnterpriseEntity == null) {
            return "";
        }
        if (!StringUtil.isBlankString(paramEnterpriseEntity.getDisplayName())) {
            return paramEnterpriseEntity.getDisplayName();
        }
        if (!StringUtil.isBlankString(paramEnterpriseEntity.getName())) {
            return paramEnterpriseEntity.getName();
        }
        return "";
    }

    @Override
    public void bindView(View paramView, int paramInt1, int paramInt2)
    {
        // Rows that did not come from newView carry no ViewHolder tag; they are logged and left
        // unbound.
        if (!(paramView.getTag() instanceof ViewHolder))
        {
            Logger3.log(this.logTag, "bindView", "invalid view Tag");
            return;
        }
        ViewHolder localViewHolder = (ViewHolder)paramView.getTag();
        // Clears header, divider and background first, because rows are reused and may still show
        // a previous item's state.
        localViewHolder.reset();
        EnterpriseEntity localEnterpriseEntity = (EnterpriseEntity)getItem(paramInt1);
        if (localEnterpriseEntity == null) {
            return;
        }
        localViewHolder.itemView.setAccessoryVisible(false);
        // The name shown is cut at 26 bytes.
        localViewHolder.itemView.setContentInfo(updateEnterpriseName(getCorpName(localEnterpriseEntity), 26));

        // Status 2 shows the badge. Status 1 leaves the stat visibility unchanged, since reset
        // does not touch it. Any other status hides it.
        if (localEnterpriseEntity.getStatus() == 2)
        {
            localViewHolder.itemView.setContentStatBackgroundResource(DrawableIds.statusBadgeBackground);
            localViewHolder.itemView.setContentStatVisible(true);
        }else if (localEnterpriseEntity.getStatus() != 1) {
            localViewHolder.itemView.setContentStatVisible(false);
        }

        if (this.dataTypeCount > 1) {
            bindSectionHeader(paramInt1, localViewHolder, this.pageType, localEnterpriseEntity);
        }
        // Page type 4 shows an arrow only. Page type 3 shows the application state; the first
        // matching check wins, and rejected and expired share the invalid label. Every other page
        // type goes to the unread and sub-info branch.
        if (this.pageType == 4)
        {
            localViewHolder.itemView.setArrowVisible(true);
        }else if (this.pageType == 3) {
            if (localEnterpriseEntity.isApplying())
            {
                localViewHolder.itemView.setButtonTwoTextColor(this.mContext.getResources().getColor(ColorIds.accentText));
                localViewHolder.itemView.setButtonTwo(WwUtil.getString(StringIds.applyingLabel));
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }else if (localEnterpriseEntity.isApproved())
            {
                localViewHolder.itemView.setButtonTwoTextColor(this.mContext.getResources().getColor(ColorIds.secondaryText));
                localViewHolder.itemView.setButtonTwo(WwUtil.getString(StringIds.approvedLabel));
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }else if (localEnterpriseEntity.isRejected())
            {
                localViewHolder.itemView.setButtonTwoTextColor(this.mContext.getResources().getColor(ColorIds.secondaryText));
                localViewHolder.itemView.setButtonTwo(WwUtil.getString(StringIds.invalidLabel));
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }else if (localEnterpriseEntity.isExpired())
            {
                localViewHolder.itemView.setButtonTwoTextColor(this.mContext.getResources().getColor(ColorIds.secondaryText));
                localViewHolder.itemView.setButtonTwo(WwUtil.getString(StringIds.invalidLabel));
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }else{
                localViewHolder.itemView.setButtonTwo("");
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }
        }else{
            // The count is set to 0 when counts are hidden or when there are none to show.
            if ((this.hideCount) || (localEnterpriseEntity.getUnreadCount() <= 0))
            {
                localViewHolder.itemView.setGrayCountText(0);
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }else {
                localViewHolder.itemView.setGrayCountText(localEnterpriseEntity.getUnreadCount());
                localViewHolder.itemView.setButtonOne(this.defaultIcon);
            }
            // Overrides the default icon with the selected icon for the entity whose vid matches
            // the current profile, and only while counts are shown and the feature switch is on.
            if ((FeatureSwitch.isEnabled()) && (!this.hideCount) && (localEnterpriseEntity.getVid() == Application.getInstance().GetProfileManager().GetCurrentProfile().vid())) {
                localViewHolder.itemView.setButtonOne(this.selectedIcon);
            }
            // Sub info is shown, formatted, only when it is non-blank and marked visible;
            // otherwise it is cleared so a reused row shows none.
            if ((StringUtil.isBlankString(localEnterpriseEntity.getSubInfo())) || (!localEnterpriseEntity.isSubInfoVisible()))
            {
                localViewHolder.itemView.setContentSubInfo("");
            }else {
                localViewHolder.itemView.setContentSubInfoTextColor(this.mContext.getResources().getColor(ColorIds.subInfoText));
                localViewHolder.itemView.setContentSubInfo(WwUtil.getFormattedString(StringIds.subInfoFormat, localEnterpriseEntity.getSubInfo()));
            }
        }
    }

    @Override
    public int getCount()
    {
        return this.enterprises.size();
    }

    @Override
    public EnterpriseEntity getItem(int paramInt)
    {
        // An out-of-range position gives null instead of throwing, which bindSectionHeader relies
        // on for position 0.
        if ((this.enterprises.size() > paramInt) && (paramInt >= 0)) {
            return (EnterpriseEntity)this.enterprises.get(paramInt);
        }
        return null;
    }

    @Override
    public long getItemId(int paramInt)
    {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View newView(int paramInt1, ViewGroup paramViewGroup, int paramInt2)
    {
        // Inflated with a null parent. The ViewHolder tag is what bindView checks for.
        View localView = LayoutInflater.from(this.mContext).inflate(LayoutIds.enterpriseListItem, null);
        localView.setTag(new LoginEnterpriseListAdapter.ViewHolder(localView));
        return localView;
    }

    public void setDataTypeCount(int paramInt)
    {
        this.dataTypeCount = paramInt;
    }

    public void setPageType(int paramInt)
    {
        this.pageType = paramInt;
    }

    public void setSelectedEnterpriseId(long paramLong) {}

    public void updateDataList(List<EnterpriseEntity> paramList)
    {
        // A null list passed in leaves the adapter empty, and the view is notified either way.
        if (this.enterprises == null) {
            this.enterprises = new ArrayList();
        }
        this.enterprises.clear();
        if (paramList != null) {
            this.enterprises.addAll(paramList);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder
    {
        public View divider = null;
        public CommonItemView itemView = null;
        public TextView headerView = null;

        /**
         * Top and bottom item dividers are turned off once here and are never turned back on in
         * this adapter.
         */
        public ViewHolder(View paramView)
        {
           this.headerView = ((TextView)paramView.findViewById(ViewIds.sectionHeader));
           this.divider = paramView.findViewById(ViewIds.divider);
           this.itemView = ((CommonItemView)paramView.findViewById(ViewIds.itemView));
           this.itemView.setTopDividerVisible(false);
           this.itemView.setBottomDividerVisible(false);
        }

        /**
         * Hides the section header and divider (8 is View.GONE) and resets the row background.
         */
        public final void reset()
        {
            this.itemView.setBackgroundResource(DrawableIds.itemBackground);
            this.headerView.setVisibility(8);
            this.divider.setVisibility(8);
        }
    }
}
