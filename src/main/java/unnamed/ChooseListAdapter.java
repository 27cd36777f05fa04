/*
 * Fills the rows of a choose list from ICommonChooseItemData items, picking the row class from
 * each item's view type: type 1 gets a CommonListHeaderView, type 2 a ChooseListWordingItemView,
 * and any other a ChooseListItemView. newView creates the row and sets its background, and
 * bindView then copies the item's name, photos, details, check state, dividers and texts into it
 * and routes clicks to itemActionListener with the row's position, id and item. Department loads
 * finishing in UserInfo come back through refreshItem, which coalesces them into one delayed
 * notifyDataSetChanged using the shared notifyTask.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.choosecontact.views.ChooseListItemView;
import com.tencent.wework.choosecontact.views.ChooseListWordingItemView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonListHeaderView;
import com.tencent.wework.login.api.UserInfo;

public class ChooseListAdapter extends ChooseListPresenter<ICommonChooseItemData>
{
    /**
     * Both paddings are resolved once, when the class loads, from the application context;
     * bindView uses the large one when iconList has entries and the small one otherwise.
     */
    public static int paddingWithIcon = WwUtil.appContext.getResources().getDimensionPixelSize(ItemSizeConfig.contentRightPaddingLarge);
    public static int paddingWithoutIcon = WwUtil.appContext.getResources().getDimensionPixelSize(ItemSizeConfig.contentRightPaddingSmall);

    /**
     * Each binder passes ChooseListItemView.class and the enclosing adapter to
     * ItemViewDetailUpdater, so one can only be created from an adapter instance.
     */
    public abstract class ChooseItemBinder extends ItemViewDetailUpdater<ChooseListItemView, ICommonChooseItemData>
    {
        public ChooseItemBinder()
        {
            super(ChooseListItemView.class, ChooseListAdapter.this);
        }
    }

    public ChooseListAdapter(Context context)
    {
        super(context);
        // 只创建实例，不保留引用
        new ChooseItemBinder()
        {
            // The binder built here never asks for a fetched detail and takes the detail text
            // straight from the item.
            @Override
            public boolean shouldFetchDetail(ICommonChooseItemData iCommonChooseItemData)
            {
                return false;
            }

            @Override
            public CharSequence getDetailInfo(ICommonChooseItemData iCommonChooseItemData)
            {
                return iCommonChooseItemData.getDetailInfo();
            }
        };
    }

    /**
     * Cancels any pending notifyTask and posts it again 200 ms out, so several calls inside that
     * window, for example one per finished department load, end in a single refresh 200 ms after
     * the last call.
     */
    private void refreshItem(final int type, final long[] ids)
    {
        ThreadUtil.removeCallbacks(notifyTask);
        ThreadUtil.postDelayed(notifyTask, 200L);
    }

    /**
     * Kept as one final instance because removeCallbacks can only cancel a pending run when it is
     * given the same Runnable that was posted.
     */
    public final Runnable notifyTask = () -> notifyDataChanged();

    private void notifyDataChanged()
    {
        Logger7.d("CommonChooseListAdapter", "notifyTask run");
        notifyDataSetChanged();
    }

    /**
     * Shared by the first bind and by the name-refresh callback in bindView, so a replaced name
     * keeps the item's icon, suffix, tag and tag style.
     */
    public static void bindMainInfo(ChooseListItemView itemView, CharSequence info, ICommonChooseItemData data)
    {
        itemView.setMainInfo(info, data.getMainInfoIcon(), data.getMainInfoSuffix(), data.getMainInfoTag(), data.getMainInfoTagStyle());
    }

    public final int getHeadMarginWidth(boolean withHeadPhoto)
    {
        if (withHeadPhoto)
        {
            return WwUtil.getDimensionPixelSize(ItemSizeConfig.headMarginWithPhoto);
        }
        else
        {
            return WwUtil.getDimensionPixelSize(ItemSizeConfig.headMarginWithoutPhoto);
        }
    }

    /**
     * Only data type 2 items can be unselectable, and only when the feature flag is on and
     * chooseParams has isSelectDepartmentChildren 1; the result is then false in
     * selectDepartmentMode and the item's isDepartmentSelectable otherwise. Example: flag on,
     * value 1, selectDepartmentMode false and isDepartmentSelectable false give false, while the
     * same item with value 0 gives true.
     */
    public final boolean isSelectableItem(ICommonChooseItemData data)
    {
        if (data.getDataType() == 2)
        {
            boolean hasChildren = (chooseParams != null && chooseParams.isSelectDepartmentChildren == 1);
            if (WwUtil.featureConfig.isDepartmentChildrenSelectEnabled() && hasChildren)
            {
                return selectDepartmentMode ? false : data.isDepartmentSelectable();
            }
        }
        return true;
    }

    /**
     * True only when the unit-factory-name flag is on and the adapter is in department or member
     * select mode; bindView passes it to the name refresh.
     */
    public final boolean isCheckMode()
    {
        return (WwUtil.featureConfig.isUnitFactoryNameEnabled() && (selectDepartmentMode || selectMemberMode)) ? true : false;
    }

    @Override
    public void bindView(final View convertView, final int position, final int id)
    {
        final ICommonChooseItemData item = getItem(position);
        if (item == null)
        {
            return;
        }

        // These checks must match newView, since each branch casts convertView to the class
        // newView built for that view type.
        if (item.getViewType() == 1)
        {
            ((CommonListHeaderView) convertView).setTitle(item.getName());
        }
        else if (item.getViewType() == 2)
        {
            ChooseListWordingItemView wordingView = (ChooseListWordingItemView) convertView;
            wordingView.setText(item.getName());
            wordingView.setOnWordingClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemActionListener != null)
                    {
                        itemActionListener.onItemClick(v, position, id, item);
                    }
                }
            });
        }
        else
        {
            final ChooseListItemView itemView = (ChooseListItemView) convertView;
            final int padding = WwUtil.sizeOf(iconList) > 0 ? paddingWithIcon : paddingWithoutIcon;

            itemView.setHeadMargin(getHeadMarginWidth(item.hasHeadPhoto()));
            itemView.setContentRightPadding(padding);
            itemView.setMask(getMask(item));

            // A non-zero nameScopeId selects the item's scoped display name, and zero falls back
            // to the plain name.
            final CharSequence name = (0 != nameScopeId)
                    ? item.getDisplayName(nameScopeId)
                    : item.getName();

            bindMainInfo(itemView, name, item);
            // The callback can hand back another text, which is bound through bindMainInfo with
            // the same item extras.
            ContactNavigator.getInstance().refreshItemName_UnitFactory(
                    isCheckMode(), item.getAvatarInfo(), name, text -> bindMainInfo(itemView, text, item));

            itemView.setSuffixIcon(item.getSuffixIcon());
            itemView.setDetailInfo(item.getDetailInfo());
            itemView.setDetailInfoMaxWidth(item.getDetailInfoMaxWidth());
            itemView.setDetailTagList(item.getDetailTagList());
            itemView.setDetailTagListMarginLeft(item.getDetailTagListMarginLeft());
            itemView.setHeaderText(item.getHeaderText());
            itemView.setHeadPhotoText("");
            itemView.setHeadPhotoTextVisible(false);
            itemView.setDefaultSingleMode(item.getDefaultSingleMode());
            itemView.setPhotoList(item.getPhotoUrls(), item.getPhotoIds(), item.getPhotoDefaultRes(), item.getPhotoStyle());
            itemView.setTitleStyle(item.getTitleStyle());
            itemView.setBodyDividerShortStyleEnabled(false, false);
            itemView.setRightIndicatorIcon(item.getRightIndicatorIcon());
            itemView.setItemCheckedRes(item.getItemCheckedRes());
            itemView.setItemCheckBoxVisibility(item.getItemCheckBoxVisibility());

            if (item.getItemCheckBoxVisibility() == 0)
            {
                // A row shows checked when the item is checked or its select state is not 0, and
                // it uses the half-selected icon only when the item is unchecked with state -1.
                // Traces for an unchecked item: state 0 gives unchecked with the item's icon,
                // state -1 gives checked with checkHalfSelected, and state 1 gives checked with
                // the item's icon.
                itemView.setItemCheckedAndRes(item.isChecked() || getSelectState(item) != 0,
                        item.isChecked() || getSelectState(item) != -1 ? item.getItemCheckedRes() : ChooseIcons.checkHalfSelected);
                itemView.setItemCheckEnable(!isCheckDisabled(item));
            }
            if (item.getDataType() == 2)
            {
                // Passes the item's department id to UserInfo with refreshItem as the callback, so
                // many rows finishing their loads close together still refresh the list only once.
                UserInfo.loadDepartmentUsersIfMissing(item.getDepartmentId(), (type, ids) -> refreshItem(type, ids));
            }

            if (!isSelectableItem(item))
            {
                itemView.setItemSelectable(false);
            }
            else
            {
                itemView.getCheckBox().setAlpha(1f);
            }

            itemView.setTopDividerVisible(false);
            itemView.setBottomDividerVisible(true);
            itemView.setBottomDividerNoMargin(false);
            itemView.setBottomDividerStyle(item.getBottomDividerStyle());

            // Both cases set the view's visibility, so a recycled row never keeps the action text
            // of the item it showed before; the extra text below follows the same rule.
            if (!StringUtils3.isBlankString(item.getActionText().toString()))
            {
                ViewUtil.setVisibleOrGone(itemView.getActionTextView(true), true);
                itemView.getActionTextView(true).setText(item.getActionText());
                if (itemActionListener != null)
                {
                    itemView.getActionTextView(true).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            itemActionListener.onActionClick(v, position, id, item);
                        }
                    });
                }
            }
            else
            {
                ViewUtil.setVisibleOrGone(itemView.getActionTextView(true), false);
            }

            if (!StringUtils3.isBlankSequence(item.getExtraText()))
            {
                ViewUtil.setVisibleOrGone(itemView.getExtraTextView(true), true);
                itemView.getExtraTextView(true).setText(item.getExtraText());
            }
            else
            {
                ViewUtil.setVisibleOrGone(itemView.getExtraTextView(true), false);
            }

            // Set again on each bind while a listener is present, so the handlers report this
            // bind's position, id and item; row clicks go to onItemClick with convertView, and
            // check box clicks go to onCheckBoxClick.
            if (itemActionListener != null)
            {
                convertView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        itemActionListener.onItemClick(convertView, position, id, item);
                    }
                });

                itemView.getCheckBox().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        itemActionListener.onCheckBoxClick(v, position, id, item);
                    }
                });
            }
        }
    }

    /**
     * Returns ITEM_VIEW_TYPE_IGNORE, which keeps a row out of view recycling, for a missing item
     * or for a view type not below getViewTypeCount. Example: view type 3 is returned as is, while
     * 4 or 7 becomes ignore.
     */
    @Override
    public int getItemViewType(int position)
    {
        ICommonChooseItemData item = getItem(position);
        if (item == null)
        {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        if (item.getViewType() >= getViewTypeCount())
        {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        return item.getViewType();
    }

    @Override
    public View newView(int position, ViewGroup parent, int viewType)
    {
        final ICommonChooseItemData item = getItem(position);
        if (item == null)
        {
            return null;
        }

        if (item.getViewType() == 1)
        {
            final CommonListHeaderView view = new CommonListHeaderView(mContext);
            view.setBackgroundColor(WwUtil.getColor(getContext(), ChooseColors.headerBackground));
            return view;
        }
        else if (item.getViewType() == 2)
        {
            final ChooseListWordingItemView view = new ChooseListWordingItemView(mContext);
            return view;
        }
        else
        {
            final ChooseListItemView view = new ChooseListItemView(mContext, null);
            // A selected state below 1 falls back to ChooseDrawables.itemBackground, so 0 gives
            // the default; any other value is used directly as the drawable resource id.
            if (item.getSelectedState() < 1)
            {
                view.setBodyViewBackgroundResource(ChooseDrawables.itemBackground);
            }
            else
            {
                view.setBodyViewBackgroundResource(item.getSelectedState());
            }
            return view;
        }
    }

    /**
     * Four types, 0 to 3, so getItemViewType sends any item type of 4 or more to ignore.
     */
    @Override
    public int getViewTypeCount()
    {
        return 4;
    }
}
