/*
 * Shows the chosen approvers as a horizontal row of avatar cells, with an add cell at the end
 * while fewer than the configured maximum are held. setUser rebuilds the shared items list and
 * hands that same list to ApproverAdapter, which picks a layout and view holder setup by each
 * item's type code (1 for a user, 2 for add). Child clicks come back through onItemChildClick. The
 * delete button on a user cell removes that user in place and reports onRemoved, while the add
 * cell opens the contact selector, whose result replaces the whole list and is reported through
 * onSelected. Pixel sizes read from resources in initView are kept in config and applied when view
 * holders are created.
 */
package com.tencent.wework.enterprise.apply.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.BaseViewHolder4;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectRouter;
import unnamed.Dimens;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.ItemAdapter2;
import unnamed.Layouts;
import unnamed.Logger7;

/**
 * 审批人列表控件
 * 继承FrameLayout, 横向显示已选审批人头像, 点击删除按钮可移除并刷新界面,
 * 未达到最大数目时末尾显示添加按钮, 点击跳转到选择审批人界面
 */

public class ApproverListView extends FrameLayout implements AdapterListener {
    public RecyclerView recyclerView = null;
    public ApproverAdapter adapter = null;
    /**
     * Passed to the adapter by reference in setUser, so removals here change what the adapter
     * sees; the adapter is still told to refresh after every change.
     */
    public List<Item2> items = null;

    /**
     * Filled with pixel sizes in initView before the adapter is attached. View holders read it
     * only in their constructor, so later changes don't reach cells that already exist.
     */
    public ApproverConfig config = new ApproverConfig();

    public static ApproverConfig getConfig(ApproverListView approverListView) {
        return approverListView.config;
    }

    /**
     * May stay null; both callbacks are skipped in that case.
     */
    public SelectListener listener = null;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public static SelectListener getListener(ApproverListView view) {
        return view.listener;
    }

    public ApproverListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApproverListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ApproverListView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. Sizes are loaded before the adapter is attached, and the
     * closing setUser(null) leaves just the add cell, so the row starts with one cell.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(Layouts.approver_list_view, this);
        config.itemWidth = getContext().getResources().getDimensionPixelSize(Dimens.approver_item_width);
        config.photoWidth = getContext().getResources().getDimensionPixelSize(Dimens.approver_photo_width);
        config.photoHeight = getContext().getResources().getDimensionPixelSize(Dimens.approver_photo_height);
        config.deleteWidth = getContext().getResources().getDimensionPixelSize(Dimens.approver_delete_width);
        config.deleteHeight = getContext().getResources().getDimensionPixelSize(Dimens.approver_delete_height);
        recyclerView = findViewById(Ids.approver_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ApproverAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        setUser(null);
    }

    /**
     * Keeps at most config.maxCount users, in input order. The add cell is appended only when
     * fewer users were passed than the maximum: with maxCount 10, 9 users give 9 cells plus add,
     * and 12 users give the first 10 with no add cell. Null input yields only the add cell.
     */
    public void setUser(List<SelectedUser> users) {

        if (items == null) {
            items = new ArrayList<>();
        }
        // Clearing and refilling the same list instance keeps the adapter's reference pointing at
        // current data.
        items.clear();
        if (users != null) {
            for (int i = 0; i < users.size() && i < config.maxCount; i++) {
                items.add(new UserItem(users.get(i)));
            }
            if (users.size() < config.maxCount) {
                items.add(new AddItem());
            }
        } else {
            items.add(new AddItem());
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(int position, View view, View targetView) {
        // The type code picks the action: 1 is a user cell, 2 is the add cell, and any other code
        // is ignored.
        int type = items.get(position).type;
        switch (type) {
            case 1:
                // Only the delete button on a user cell acts; other child clicks on a user cell do
                // nothing.
                if (view.getId() == Ids.approver_delete) {
                    if (listener != null) {
                        UserItem item = (UserItem) items.get(position);
                        // Reported before removal, while the item at this position is still the
                        // one that was clicked.
                        listener.onRemoved(item.user.user);
                    }
                    items.remove(position);
                    // Brings back the add cell once a slot frees up. Deleting one of 10 users at
                    // maxCount 10 leaves 9 users with no add cell at the end, so one is appended.
                    // If an add cell is already last, nothing is added.
                    if (items.isEmpty() || items.get(items.size() - 1).type != 2) {
                        items.add(new AddItem());
                    }
                    adapter.setData(items);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                {
                    // Opens contact selection with default parameters; the anonymous callback runs
                    // later, when the picker returns.
                    WwUtil.startActivity(ContactSelectRouter.getInstance()
                            .obtainIntent(getContext(), new CommonSelectFragment_CommonSelectParams(),
                                    new ContactSelectCallback2() {
                                        @Override
                                        public void onSelectReulst(Activity activity, boolean canceled,
                                                                   IContactItem[] selectedList) {
                                            if (!canceled) {
                                                // A canceled pick, or a null or empty result, leaves
                                                // the current list unchanged.
                                                if (selectedList != null && selectedList.length >= 1) {
                                                    User[] users = new User[selectedList.length];
                                                    List<SelectedUser> selectedUsers = new ArrayList<>();
                                                    for (int i = 0; i < selectedList.length; i++) {
                                                        users[i] = selectedList[i].getUser();
                                                        // Each picked user is marked checked, so its delete
                                                        // button will be shown.
                                                        selectedUsers.add(new SelectedUser(users[i], true, false));
                                                    }
                                                    // Replaces rather than appends: the previous
                                                    // approvers are dropped and the new list is cut to
                                                    // maxCount, while onSelected below still receives
                                                    // every picked user.
                                                    setUser(selectedUsers);

                                                    if (getListener(ApproverListView.this) != null) {
                                                        getListener(ApproverListView.this).onSelected(users);
                                                    }
                                                }
                                            }
                                        }
                                    }));
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(int position, View arg1, View arg2) {
        return false;
    }

    /**
     * The type code is fixed by each subclass: UserItem uses 1 and AddItem uses 2; 0 matches the
     * adapter's default-layout case.
     */
    public abstract class Item2 {
        public int type = 0;

        public Item2(int type) {
            this.type = type;
        }
    }

    public class UserItem extends Item2 {
        public SelectedUser user = null;

        public UserItem(SelectedUser user) {
            super(1);
            this.user = user;
        }

    }

    public class AddItem extends Item2 {
        public AddItem() {
            super(2);
        }
    }

    /**
     * 按条目类型创建审批人头像或添加按钮的视图
     */
    public class ApproverAdapter extends ItemAdapter2 {
        /**
         * The same list object that ApproverListView passes to setData; it is not copied.
         */
        public List<Item2> items = null;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type code returned here is what onCreateViewHolder receives to choose a
            // layout.
            return items.get(position).type;
        }

        public void setData(List<Item2> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder4 holder, int i) {
            ApproverViewHolder viewHolder = (ApproverViewHolder) holder;
            viewHolder.bind(items.get(i));
        }

        @Override
        public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int type) {
            View view = null;
            // User and add cells share one layout and differ only in how the holder sets it up;
            // type 0 uses the default item layout.
            switch (type) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(Layouts.approver_list_item, parent, false);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(Layouts.approver_list_item, parent, false);
                    break;
                case 0:

                    view = LayoutInflater.from(parent.getContext()).inflate(Layouts.approver_list_item_default, parent, false);
                default:
                    break;
            }
            return new ApproverViewHolder(view, this, type);
        }

    }

    public class ApproverViewHolder extends BaseViewHolder4 {
        public ApproverViewHolder(View itemView, ItemAdapter2 adapter2, int type) {
            super(itemView, adapter2);
            // Sizing is done once per holder from config, not on every bind, so it stays in place
            // when the holder is recycled.
            switch (type) {
                case 1:
                    int tv = Ids.approver_name;
                    installView(tv);
                    int iv = Ids.approver_photo;
                    installView(iv);
                    int btn = Ids.approver_delete;
                    installView(btn);

                    // The config flag showDelete, false by default, sets the visibility of the
                    // name text here.
                    if (getConfig(ApproverListView.this).showDelete) {
                        getView(tv).setVisibility(VISIBLE);
                    } else {
                        getView(tv).setVisibility(GONE);
                    }

                    // Fixes the cell width to config.itemWidth so every user cell has the same
                    // width.
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.width = getConfig(ApproverListView.this).itemWidth;
                    itemView.setLayoutParams(params);
                    ImageView imageView = (PhotoImageView) getView(iv);
                    // The cast needs margin layout params from the parent. If it fails, the error
                    // is logged and the photo keeps the size from its layout.
                    try {
                        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        params3.width = getConfig(ApproverListView.this).photoWidth;
                        params3.height = getConfig(ApproverListView.this).photoHeight;
                        // Pushes the photo down by half the delete button's height, leaving room
                        // for the button's upward overhang set below; with a 20 px button the
                        // photo moves down 10 px.
                        params3.topMargin = getConfig(ApproverListView.this).deleteHeight / 2;
                        imageView.setLayoutParams(params3);
                    } catch (Throwable t) {
                        Logger7.e("ApproverListView" , "layoutParams cast failure!!!!", t);
                    }
                    View deleteBtn = getView(btn);
                    try {
                        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) deleteBtn.getLayoutParams();
                        params2.width = getConfig(ApproverListView.this).deleteWidth;
                        params2.height = getConfig(ApproverListView.this).deleteHeight;
                        // Negative margins pull the button up by half its height and right by half
                        // its width, so a 20 px square button sits 10 px past the top and right
                        // edges.
                        params2.topMargin = -getConfig(ApproverListView.this).deleteHeight / 2;
                        params2.rightMargin = -getConfig(ApproverListView.this).deleteWidth / 2;
                        deleteBtn.setLayoutParams(params2);
                    } catch (Throwable t) {
                        Logger7.e( "ApproverListView", "layoutParams cast failure!!!!", t);
                    }
                    break;
                case 2:
                    int add_tv = Ids.approver_name;
                    installView(add_tv);
                    int add_iv = Ids.approver_photo;
                    installView(add_iv);
                    int add_btn = Ids.approver_delete;
                    installView(add_btn);
                    // The add cell hides the delete button and the name, and shows the add
                    // drawable in the photo slot. That slot is sized and offset like a user photo
                    // so the row lines up.
                    getView(add_btn).setVisibility(GONE);
                    getView(add_tv).setVisibility(GONE);
                    PhotoImageView add_imageView = (PhotoImageView) getView(add_iv);
                    add_imageView.setImageResource(Drawables.approver_add);

                    try {
                        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) add_imageView.getLayoutParams();
                        params3.width = getConfig(ApproverListView.this).photoWidth;
                        params3.height = getConfig(ApproverListView.this).photoHeight;
                        params3.topMargin = getConfig(ApproverListView.this).deleteHeight / 2;
                        add_imageView.setLayoutParams(params3);
                    } catch (Throwable t) {
                        Logger7.e("ApproverListView", "layoutParams cast failure!!!!", t);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Only user cells need data; the add cell is fully set up in the constructor.
         */
        public void bind(Item2 item) {
            switch (item.type) {
                case 1:
                    bindUser((UserItem) item);
                    break;

                default:
                    break;
            }
        }

        public final void bindUser(UserItem item) {
            int tv = Ids.approver_name;
            ((TextView) getView(tv)).setText(item.user.user.getDisplayName());
            ((PhotoImageView) getView(Ids.approver_photo)).setContact(item.user.user.getHeadUrl());
            // Delete visibility is set from the item's checked flag on every bind, because a
            // recycled holder may have shown a different user before.
            if (item.user.checked) {
                getView(Ids.approver_delete).setVisibility(View.VISIBLE);
            }else{
                getView(Ids.approver_delete).setVisibility(View.GONE);
            }

        }
    }

    public interface SelectListener {
        public void onSelected(User[] selected);

        public void onRemoved(User user);
    }

    public static class SelectedUser {
        public User user = null;
        public boolean checked = true;

        /**
         * Only the second argument is stored, as checked, which decides whether the delete button
         * shows on bind.
         */
        public SelectedUser(User user, boolean canDelete, boolean cannotDelete) {
            this.user = user;
            this.checked = canDelete;
        }
    }
    /**
     * 本类中用到的一些布局长宽参数
     */
    public class ApproverConfig extends LayoutConfig {
    }

    /**
     * maxCount 10 caps the row; the size fields stay 0 until initView loads them from resources.
     */
    public static class LayoutConfig {
        public int maxCount = 10;
        public boolean showDelete = false;
        public int itemWidth = 0;
        public int photoWidth = 0;
        public int photoHeight = 0;
        public int deleteWidth = 0;
        public int deleteHeight = 0;
    }
}
