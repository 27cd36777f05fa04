/*
 * Edits one customer tag group: its name, plus an ordered list of tag rows in a RecyclerView that
 * ends with an add row when editing is enabled and there is room. Rows hold copies of the group's
 * tags. Text edits pass through mHandler into three maps of pending adds, modifications and
 * deletions, and drags renumber each row's sort value. isSaveEnabled reads those maps, the name
 * field and mParam.mode to enable the confirm button, and saveTagGroup picks a create, modify or
 * delete request by mode. Modify results go to onTagSaveResult, which fills in server ids for new
 * tags, sends the final order and hands the returned version back to the caller.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.ClearableEditWithIcon;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.model.pb.UserLabelCgi;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.AppViewHolder;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.CustomerTagManageHelper;
import unnamed.DragItemTouchHelper;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

public class CustomerCorpTagEditActivity extends SuperActivity {

    /**
     * Launch arguments carried in the Intent under TAG_EDIT_PARAM. mode selects the title, the
     * visible controls, the save rules and the request sent. existingNames lists group names that
     * a changed name must not collide with. version or serviceVersion goes with the sort request.
     * A positive serviceGroupId picks the service delete in deleteTagGroup and is also sent with
     * the service requests.
     */
    public static class TagEditParam implements Parcelable {
        public CustomerCorpTagGroupItem group;
        public int mode;
        public ArrayList<String> existingNames;
        public int version;
        public long serviceGroupId;
        public int serviceVersion;
        public boolean enableEdit = true;

        /**
         * Sets only group, mode, names and service id. version and serviceVersion stay 0 and
         * enableEdit stays true unless the caller assigns them afterwards.
         */
        public TagEditParam(CustomerCorpTagGroupItem g, int m, ArrayList<String> e, long id) {
            this.group = g;
            this.mode = m;
            this.existingNames = e;
            this.serviceGroupId = id;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field in one method without the other shifts every later value.
         */
        public TagEditParam(Parcel in) {
            group = (CustomerCorpTagGroupItem) in.readParcelable(CustomerCorpTagGroupItem.class.getClassLoader());
            mode = in.readInt();
            existingNames = in.createStringArrayList();
            version = in.readInt();
            serviceGroupId = in.readLong();
            serviceVersion = in.readInt();
            enableEdit = in.readInt() == 1;
        }

        public static final Creator<TagEditParam> CREATOR = new Creator<TagEditParam>() {
            @Override
            public TagEditParam createFromParcel(Parcel in) {
                return new TagEditParam(in);
            }

            @Override
            public TagEditParam[] newArray(int size) {
                return new TagEditParam[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(group, flags);
            dest.writeInt(mode);
            dest.writeStringList(existingNames);
            dest.writeInt(version);
            dest.writeLong(serviceGroupId);
            dest.writeInt(serviceVersion);
            // The boolean is written as 1 or 0 to match the int comparison in the Parcel
            // constructor.
            dest.writeInt(enableEdit ? 1 : 0);
        }
    }

    /**
     * One RecyclerView row: itemType 0 is the trailing add row and 1 is a tag row. sortValue keeps
     * the tag's sort as it was loaded, so hasPositionChanged can tell whether a drag changed the
     * order. Rows created later keep the default 0.
     */
    public class TagListItem {
        public int itemType = 1;
        public CustomerTagItem tagItem;
        public int sortValue = 0;
    }

    /**
     * Cap on adapter rows, with the add row counted. addAddRow stops appending the add row once
     * the list reaches this cap, and removing a row from a full list brings the add row back.
     */
    private static final int MAX_TAG_ITEM_COUNT_PER_GRP = 100;
    private TopBarView mTopbar;
    private View mDelGrp;
    private ConfigurableEditText mGrpNameEdit;
    private TextView mTagItemsTitle;
    private TextView mTagGrpNameTitle;
    private RecyclerView mTagItemsListRecyclerView;
    private TagItemAdapter mAdapter;
    private TagEditParam mParam;
    private static final String TAG_EDIT_PARAM = "tag_edit_param";
    /**
     * Pending changes collected from the rows. mTagAddItems is keyed by the negative temporary id
     * of an unsaved row. mTagModItems and mTagDelItems are keyed by the saved tag's id. Their
     * values are what the save methods send.
     */
    public HashMap<Long, CustomerTagItem> mTagAddItems;
    public HashMap<Long, CustomerTagItem> mTagDelItems;
    public HashMap<Long, CustomerTagItem> mTagModItems;

    /**
     * Group the edit works against: either the launch group or an empty one made by
     * ensureOperateGroup. Its tag list stays as the untouched originals used for name and id
     * lookups, while the rows hold copies.
     */
    private CustomerCorpTagGroupItem mOperateNewTagGrp;
    private boolean mIsReported = false;

    /**
     * Backing list for the adapter once bindData runs. Both names then point at the same list, so
     * changes made here appear after a notify call.
     */
    private List<TagListItem> mCustomerTagItemList = new ArrayList<>();

    /**
     * isDraging marks a drag started from a row's handle, so the touch-up refresh runs once.
     * isEditChange is false while the handle is pressed, so text callbacks are ignored during a
     * drag. isItemPositionChanged caches the last hasPositionChanged result from isSaveEnabled,
     * for the sort statistics.
     */
    private boolean isDraging = false;
    private boolean isEditChange = true;
    private boolean isItemPositionChanged = false;

    private final String TAG = CustomerCorpTagEditActivity.class.getSimpleName();
    /**
     * Source of temporary ids for add rows, shared by every instance because it is static. Each
     * bind of an add row takes the current value and then decrements it, so ids run -100, -101 and
     * so on and stay apart from positive server ids.
     */
    private static long Edit_Add_Value_Index = -100;

    /**
     * Drag-only helper: swiping is off, and either a long press or the row handle starts a drag.
     */
    public DragItemTouchHelper mItemTouchHelper = new DragItemTouchHelper(new DragItemTouchHelper.ItemTouchHelperCallback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 3;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (toPosition == mAdapter.getItems().size() - 1) {
                return false;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mAdapter.getItems(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mAdapter.getItems(), i, i - 1);
                }
            }
            renumberSortValues();
            updateSaveButton(false);

            // Only the move is announced here. Click listeners still hold their bind-time
            // positions until the full refresh on touch-up in initRecyclerView.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
    });

    /**
     * 如果sortIndex重新排列
     */
    public void renumberSortValues() {
        // Numbers tag rows in list order and skips the add row. With rows A, B, C and the add row,
        // A gets sort 1, B gets 2 and C gets 3. hasPositionChanged compares these numbers with the
        // load-time sortValue.
        if (null != mCustomerTagItemList) {
            int index = 1;
            for (TagListItem item : mCustomerTagItemList) {
                if (item.itemType != 0) {
                    item.tagItem.sort = index;
                    index++;
                }
            }
        }
    }

    /**
     * Opens the editor. A requestCode above 0 starts it for a result, which onTagSaveResult fills
     * with the new version. A null param is simply not put in the Intent.
     */
    public static void start(Activity activity, TagEditParam param, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerCorpTagEditActivity.class);
        if (null != param) {
            intent.putExtra(TAG_EDIT_PARAM, param);
        }
        if (requestCode>0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Runs on the main looper and receives text changes from tag rows. what 1 carries a Pair of
     * temporary id and normalized name for an unsaved row. what 2 carries the edited
     * CustomerTagItem of a saved row. Senders first remove pending messages of the same kind, so
     * only the latest edit of each kind waits in the queue. Any Throwable raised while handling is
     * swallowed.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
            switch (msg.what) {
                case 1: {
                    // Checks for a duplicate name first, then records the name in mTagAddItems,
                    // then re-evaluates the confirm button.
                    Pair<Long, String> resultPair = (Pair<Long, String>) msg.obj;
                    handleDuplicateTagName(resultPair.second);
                    updateAddedTag(resultPair);
                    updateSaveButton(false);
                }
                break;
                case 2: {
                    handleDuplicateTagName(((CustomerTagItem) msg.obj).mTagName);
                    recordTagChange((CustomerTagItem) msg.obj);
                    updateSaveButton(false);
                    break;
                }
            }
            } catch (Throwable e) {}
        }
    };

    /**
     * Field-by-field copy, so that editing a row never changes the group's own tag objects, which
     * containsTagName and findTagInGroup compare against. A null input yields a fresh empty item,
     * which the add row uses.
     */
    public final CustomerTagItem copyTagItem(CustomerTagItem oldItem) {
        if (oldItem == null) {
            return new CustomerTagItem();
        }
        CustomerTagItem newItem = new CustomerTagItem();
        newItem.id = oldItem.id;
        newItem.mParentGrpId = oldItem.mParentGrpId;
        newItem.mTagName = oldItem.mTagName;
        newItem.mLabelType = oldItem.mLabelType;
        newItem.mIsDeleted = oldItem.mIsDeleted;
        newItem.mCreateTime = oldItem.mCreateTime;
        newItem.mCreateCorpOrVid = oldItem.mCreateCorpOrVid;
        newItem.mGroupLabelName = oldItem.mGroupLabelName;
        newItem.mBusinessType = oldItem.mBusinessType;
        newItem.order = oldItem.order;
        newItem.sort = oldItem.sort;
        newItem.mServiceGrpId = oldItem.mServiceGrpId;
        return newItem;
    }

    /*
     * 添加加号item,条目达到上限时不再添加
     */
    public final void addAddRow() {
        // No add row is appended when editing is disabled or when the list already holds 100 rows.
        if (!mParam.enableEdit) {
            return;
        }
        if (getTagItemCount() >= MAX_TAG_ITEM_COUNT_PER_GRP) {
            return;
        }
        TagListItem addItem = new TagListItem();
        addItem.itemType = 0;
        addItem.tagItem = copyTagItem(null);
        mCustomerTagItemList.add(addItem);
    }

    /**
     * Binds rows as ClearableEditWithIcon views. Listeners created here capture the bind-time
     * position, so after rows move or are removed the list must be rebound before those positions
     * are used again.
     */
    public class TagItemAdapter extends RecyclerView.Adapter<AppViewHolder> {

        public Context context;
        public List<TagListItem> items = new ArrayList<>();
        public OnTagItemActionListener itemClickListener = null;

        public TagItemAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list by reference instead of copying it, so the activity keeps editing the
         * same list the adapter shows.
         */
        public void bindData(List<TagListItem> newItems) {
            this.items = newItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public List<TagListItem> getItems() {
            return items;
        }

        public void setItemClickListener(OnTagItemActionListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(@NonNull final AppViewHolder vh, final int position) {
            CustomerTagItem item = items.get(position).tagItem;
            final int type = items.get(position).itemType;
            final ClearableEditWithIcon icon = (ClearableEditWithIcon) vh.itemView;
            // Add row: a plus icon, empty text and no drag handle. Tapping either the icon or the
            // text area forwards to OnTagItemActionListener.onItemClick with type 0.
            if (type == 0) {//添加行
                icon.updateContent(true, true, getOpIcon(true), "", WwUtil.getString(StringRes8.add_tag_hint));
                CustomerTagManageHelper.getInstance().bindNameEditText(icon.getEditView());
                icon.setRightIconVisible(View.GONE);
                icon.setOpIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            icon.requestFocus();
                            itemClickListener.onItemClick(type, position, v, icon, items.get(position));
                        }
                    }
                });
                icon.setEditClickerListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            icon.requestFocus();
                            itemClickListener.onItemClick(type, position, v, icon, items.get(position));
                        }
                    }
                });
                // Stamps the view with a fresh negative temporary id. onItemClick reads it back
                // when this add row is turned into a tag row, and that id then becomes the row's
                // key in mTagAddItems.
                icon.setTag(Edit_Add_Value_Index--);
            } else if (type == 1) {//项目
                // Views are recycled, so the watcher from the previous bind is read from the edit
                // view's tag and removed. Otherwise old watchers would keep firing for rows this
                // view no longer shows.
                if (icon.getEditView().getTag() instanceof TextWatcher) {
                    icon.getEditView().removeTextChangedListener((TextWatcher) icon.getEditView().getTag());
                }
                icon.updateContent(true, true, getOpIcon(false), item.mTagName == null ? "" : item.mTagName, WwUtil.getString(StringRes8.add_tag_hint));
                CustomerTagManageHelper.getInstance().bindNameEditText(icon.getEditView());
                icon.setOpIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(type, position, v, icon, items.get(position));
                        }
                    }
                });
                // The view tag stores the row's id: positive for saved tags and negative for
                // unsaved ones. The watcher and deleteTagItem use it to tell the two apart.
                icon.setEditClickerListener(mAddClickListener);
                icon.setTag(item.id);
                icon.setIconType(false);
                icon.setRightIconVisible(View.VISIBLE);

                // Pressing the right icon starts a drag through onItemTouch and sets isEditChange
                // to false, so text callbacks are ignored. Any other action sets it back to true.
                // ACTION_DOWN is consumed only when a listener is set.
                icon.getRightIcon().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            isEditChange = false;
                            if (itemClickListener != null) {
                                itemClickListener.onItemTouch(type, position, v, icon, vh);
                                return true;
                            }
                        } else {
                            isEditChange = true;
                        }
                        return false;
                    }
                });

                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only typing counts: the field must have focus and no handle press may be
                        // active. Names are normalized by normalizeSpaces before being stored on
                        // the row.
                        if (icon.getEditView().hasFocus() && s != null && s.toString() != null && item != null && isEditChange) {
                            // A negative view tag marks an unsaved row, which is sent as what 1
                            // with its temporary id. A zero or positive tag is a saved tag, sent
                            // as what 2 so recordTagChange can file it as modified or deleted.
                            if ((long) icon.getTag() < 0) { //新增
                                mHandler.removeMessages(1);
                                Message msg = mHandler.obtainMessage(1);
                                Pair<Long, String> pair = new Pair<>((long) icon.getTag(), CustomerTagManageHelper.getInstance().normalizeSpaces(s.toString()));
                                item.mTagName = CustomerTagManageHelper.getInstance().normalizeSpaces(s.toString());
                                msg.obj = pair;
                                mHandler.sendMessage(msg);
                            } else {//更改
                                mHandler.removeMessages(2);
                                Message msg = mHandler.obtainMessage(2);
                                item.mTagName = CustomerTagManageHelper.getInstance().normalizeSpaces(s.toString());
                                msg.obj = getItems().get(position).tagItem;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                };
                icon.getEditView().addTextChangedListener(textWatcher);
                // Stored on the edit view so the next bind of this view can find and remove it.
                icon.getEditView().setTag(textWatcher);
                icon.getEditView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            try {
                                handleDuplicateTagName("");
                            }catch (Throwable e){}
                        }
                    }
                });
                icon.getEditView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            handleDuplicateTagName("");
                            return true;
                        }
                        return false;
                    }
                });

            }
            // Divider rules: a single row gets full top and bottom dividers; the first row gets a
            // full top only; the last row gets a 16dp-inset top plus a full bottom; middle rows
            // get an inset top only.
            if (items.size() == 1) {
                icon.setTopDividerType(true, 0);
                icon.setBottomDividerType(true, 0);
            } else if (position == 0) {
                icon.setTopDividerType(true, 0);
                icon.setBottomDividerType(false, 0);
            } else if (position == items.size() - 1) {
                icon.setTopDividerType(true, WwUtil.dp2px(16f));
                icon.setBottomDividerType(true, 0);
            } else {
                icon.setTopDividerType(true, WwUtil.dp2px(16f));
                icon.setBottomDividerType(false, 0);
            }
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same view class at a fixed 46dp height; viewType is not
            // consulted.
            ClearableEditWithIcon icon = new ClearableEditWithIcon(context);
            RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLp.height = WwUtil.dp2px(46f);
            icon.setRootViewLayoutParams(rootLp);
            return new AppViewHolder(icon);
        }
    }

    /**
     * Set as the edit-area click listener on tag rows and acts only on a ClearableEditWithIcon. It
     * makes the view focusable, shows the keyboard, switches the op icon to remove and clears
     * itself as listener. In mode 1 each call reports one CREATE_CORP_TAGS count.
     */
    public View.OnClickListener mAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(v instanceof ClearableEditWithIcon)) {
                return;
            }
            ClearableEditWithIcon icon = (ClearableEditWithIcon) v;

            icon.setFocusable(true);
            icon.setFocusableInTouchMode(true);
            icon.requestFocus();
            icon.setOpIcon(getOpIcon(false));
            icon.setEditClickerListener(null);
            icon.setIconType(false);
            WwUtil.showSoftInput(icon.getEditView());
            if (mParam != null && mParam.mode == 1) {
                SS.reportCount(SS.EmCountReportItem.CREATE_CORP_TAGS, 1);
            }
        }
    };

    /**
     * true gives the add icon and false gives the remove icon.
     */
    public final int getOpIcon(boolean addType) {
        return addType ? DrawableRes7.icon_add : DrawableRes7.icon_remove;
    }

    /**
     * Row callbacks from the adapter: onItemClick for taps on the op icon or the add row, and
     * onItemTouch for a press on the drag handle.
     */
    public static interface OnTagItemActionListener {
        void onItemClick(int type, int position, View view, View editView, TagListItem iData);

        boolean onItemTouch(int type, int position, View view, View editView, RecyclerView.ViewHolder viewHolder);
    }

    public OnTagItemActionListener onItemClickListener = new OnTagItemActionListener() {

        @Override
        public void onItemClick(int type, int position, View view, View editView, TagListItem iData) {
            if (type == 0) {
                ClearableEditWithIcon icon = (ClearableEditWithIcon) view;
                icon.setOpIcon(getOpIcon(false));
                icon.setEditClickerListener(mAddClickListener);
                icon.setIconType(false);
                // A positive view tag means this view already shows a saved tag, so nothing is
                // converted. Otherwise the row takes type 1 and the temporary id. For example, a
                // view tag of -103 gives the new row id -103, and its first typed name later
                // enters mTagAddItems under -103.
                long id = (long) icon.getTag();
                if (id > 0) {
                    return;
                }
                iData.itemType = 1;
                iData.tagItem.id = id;
                // add
                ensureAddItemRow();
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItems().size());
                // Focus and keyboard are requested 300ms later, after the change notification
                // issued just above.
                icon.postDelayed(() -> {
                    icon.getEditView().setFocusable(true);
                    icon.getEditView().setFocusableInTouchMode(true);
                    icon.getEditView().requestFocus();
                    WwUtil.showSoftInputImmediate(icon.getEditView(), false);
                }, 300);
                updateSaveButton(false);

            } else if (type == 1) {//remove
                // Measured before the removal: a list at 100 rows has no add row, so one is
                // restored afterwards. For example, 100 tag rows minus one leaves 99, and the add
                // row brings the count back to 100.
                boolean needAdd = getTagItemCount() >= MAX_TAG_ITEM_COUNT_PER_GRP;
                final Long tagId = (Long) ((ClearableEditWithIcon) editView).getTag();
                if (position >= 0) {
                    deleteTagItem(needAdd, tagId, position, iData);
                    SS.reportCount(SS.EmCountReportItem.DELETE_CORP_TAGS, 1);
                }
            }
        }

        @Override
        public boolean onItemTouch(int type, int position, View view, View editView, RecyclerView.ViewHolder viewHolder) {
            if (type == 1) {
                if (view instanceof ImageView) {
                    // Only a press on the ImageView handle of a tag row starts a drag; the return
                    // value is always false.
                    mItemTouchHelper.startDrag(viewHolder);
                    isDraging = true;
                }
            }
            return false;
        }
    };

    /**
     * Removes one row. Rows in mTagAddItems, or with a negative id, were never saved and are
     * dropped at once. A saved tag with id 0 or above needs confirmation in a dialog. Only the
     * positive button records it in mTagDelItems with the group's original item and removes the
     * row. Both paths restore the add row when needAdd is true, rebind every row and re-evaluate
     * the confirm button.
     */
    public final void deleteTagItem(final boolean needAdd, final Long id, final int position, final TagListItem iData) {
        if (mTagDelItems == null) {
            return;
        }
        if (null == id) {
            return;
        }
        boolean isTempKey = mTagAddItems.containsKey(id);
        if (!isTempKey && id >= 0) {
            String message = BaseStringUtil.getString(StringRes8.delete_tag_message);
            String ok = WwUtil.getString(StringRes8.confirm);
            BaseDialogUtil.showMessageDialog(CustomerCorpTagEditActivity.this, WwUtil.getString(StringRes8.delete_tag_title), message, ok, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // findTagInGroup returns null for id 0 or for an id missing from the
                        // group, so the stored value can be null.
                        mTagDelItems.put(id, findTagInGroup(id));
                        mCustomerTagItemList.remove(iData);
                        if (needAdd) {
                            ensureAddItemRow();
                        }
                        mAdapter.notifyDataSetChanged();
                        updateSaveButton(false);
                    }
                }
            });

        } else {
            //本地未保存的,不用和服务器交互,本地更新即可
            mTagAddItems.remove(id);
            mCustomerTagItemList.remove(iData);
            if (needAdd) {
                ensureAddItemRow();
            }
            mAdapter.notifyDataSetChanged();
            updateSaveButton(false);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        try {
            Intent intent = getIntent();

            mParam = (TagEditParam) intent.getParcelableExtra(TAG_EDIT_PARAM);
            if (mParam.group != null) {
                mOperateNewTagGrp = mParam.group;
            }
            ensureOperateGroup();

            mTagAddItems = new HashMap<>();
            mTagDelItems = new HashMap<>();
            mTagModItems = new HashMap<>();

            mAdapter = new TagItemAdapter(this);
            mAdapter.setItemClickListener(onItemClickListener);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the layout directly and returns null.
        setContentView(ResourceIds13.activity_customer_corp_tag_edit);
        return null;
    }

    /**
     * Called from initView after bindView, with item animations turned off. Rows are filled from
     * copies of the group's tags and sorted by sort ascending. An add row is appended if fewer
     * than 100 rows exist, and then the list is bound.
     */
    public final void initRecyclerView() {
        mTagItemsListRecyclerView.setItemAnimator(null);
        mTagItemsListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTagItemsListRecyclerView.setAdapter(mAdapter);
        mItemTouchHelper.attachToRecyclerView(mTagItemsListRecyclerView);
        // On ACTION_UP after a drag, the whole list is rebound so every row's listeners pick up
        // their new positions, and text watching resumes. Returning false leaves the event to the
        // RecyclerView.
        mTagItemsListRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        if (isDraging) {
                            mAdapter.notifyDataSetChanged();
                            isDraging = false;
                            isEditChange = true;
                        }
                        break;
                }
                return false;
            }
        });

        if (mOperateNewTagGrp != null) {
            if (mOperateNewTagGrp.mTagItemList != null && mOperateNewTagGrp.mTagItemList.size() > 0) {
                for (int i = 0; i < mOperateNewTagGrp.mTagItemList.size(); ++i) {
                    TagListItem listItem = new TagListItem();
                    listItem.tagItem = copyTagItem(mOperateNewTagGrp.mTagItemList.get(i));
                    listItem.itemType = 1;
                    // sortValue keeps the loaded sort for hasPositionChanged.
                    listItem.sortValue = listItem.tagItem.sort;
                    mCustomerTagItemList.add(listItem);
                }
            }
        }
        Collections.sort(mCustomerTagItemList, new Comparator<TagListItem>() {
            @Override
            public int compare(TagListItem lhs, TagListItem rhs) {
                return Integer.compare(lhs.tagItem.sort, rhs.tagItem.sort);
            }
        });

        // ensureAddItemRow reads the adapter's list, which is still empty before bindData, so at
        // this point it always appends the add row.
        if (mCustomerTagItemList != null && mCustomerTagItemList.size() < MAX_TAG_ITEM_COUNT_PER_GRP) {
            ensureAddItemRow();
        }
        mAdapter.bindData(mCustomerTagItemList);
    }

    @Override
    public void bindView() {
        mTopbar = findViewById(IdRes6.top_bar);
        mDelGrp = findViewById(IdRes6.delete_group_button);
        mGrpNameEdit = findViewById(IdRes6.group_name_edit);
        mTagItemsTitle = findViewById(IdRes6.tag_items_title);
        mTagGrpNameTitle = findViewById(IdRes6.tag_group_name_title);
        mTagItemsListRecyclerView = findViewById(IdRes6.tag_items_list);
    }

    @Override
    public void initView() {
        initTopBar();
        initItemsTitle();
        initGroupNameEdit();
        initRecyclerView();
        initDeleteGroupButton();
        updateSaveButton(false);
    }

    /**
     * Files an edit to a saved tag. With an id above 0, a blank name moves the tag from the
     * modified map to the deleted map, and a non-blank name does the reverse. So clearing and then
     * retyping a name ends as a modification. With id 0 or below, the item is added to or removed
     * from mTagAddItems by the same blank test.
     */
    public final void recordTagChange(CustomerTagItem item) {
        if (item == null || mTagModItems == null) {
            return;
        }
        if (item.id > 0) {
            if (StringUtils3.isBlankString(item.mTagName)) {
                mTagModItems.remove(item.id);
                mTagDelItems.put(item.id, item);
            } else {
                mTagModItems.put(item.id, item);
                mTagDelItems.remove(item.id);
            }
        } else {
            if (StringUtils3.isBlankString(item.mTagName)) {
                mTagAddItems.remove(item.id);
            } else {
                mTagAddItems.put(item.id, item);
            }
        }
    }

    /**
     * Creates an empty working group, with the current business type and an empty tag list, when
     * no group was passed in.
     */
    public final void ensureOperateGroup() {
        if (mOperateNewTagGrp == null) {
            mOperateNewTagGrp = new CustomerCorpTagGroupItem();
            mOperateNewTagGrp.mBusinessType = getBusinessType();
            mOperateNewTagGrp.mTagItemList = new ArrayList<>();
        }
    }

    /**
     * Appends an add row when the adapter list is empty or its last row is a tag row, so a second
     * add row is never placed next to an existing trailing one.
     */
    public final void ensureAddItemRow() {
        if (mAdapter.getItems().size() <= 0) {
            addAddRow();
            return;
        }
        TagListItem lastItem = mAdapter.getItems().get(mAdapter.getItems().size() - 1);
        if (lastItem == null) {
            addAddRow();
            return;
        }
        if (lastItem.itemType != 0) {
            addAddRow();
        }
    }

    /**
     * Returns 1 when isCurrentCorpEducationIndustry is true, otherwise 0. The value is stamped on
     * new groups and new tags.
     */
    public final int getBusinessType() {
        return EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()
                ? 1 : 0;
    }

    /**
     * Mode 1 gives the create message. Mode 3 gives the delete or edit message, chosen by
     * isDelPick. Every other mode gives an empty string.
     */
    public final String getSuccessMessage(boolean isDelPick) {
        if (mParam == null) {
            return "";
        }
        String result = "";
        switch (mParam.mode) {
            case 1: {
                result = WwUtil.getString(StringRes8.create_group_success);
            }
            break;
            case 3: {
                result = isDelPick ? WwUtil.getString(StringRes8.delete_group_success) : WwUtil.getString(StringRes8.edit_group_success);
            }
            break;
        }
        return result;
    }

    /**
     * Failure counterpart of getSuccessMessage with the same mode split. Used when the server
     * sends no message.
     */
    public final String getErrorMessage(boolean isDelPick) {
        if (mParam == null) {
            return "";
        }
        String result = "";
        switch (mParam.mode) {
            case 1: {
                result = WwUtil.getString(StringRes8.create_group_failed);
            }
            break;
            case 3: {
                result = isDelPick ? WwUtil.getString(StringRes8.delete_group_failed) : WwUtil.getString(StringRes8.edit_group_failed);
            }
            break;
        }
        return result;
    }

    public final void initTopBar() {
        // Modes 1 and 5 get the create title; every other mode keeps the edit title.
        int resId = StringRes8.edit_tag_group_title;
        switch (mParam.mode) {
            case 1:
            case 5: {
                resId = StringRes8.create_tag_group_title;
            }
            break;
            case 2: {
                resId = StringRes8.edit_tag_group_title;
            }
            break;
            case 4: {
                resId = StringRes8.edit_tag_group_title;
            }
            break;
        }
        String title = WwUtil.getString(resId);
        mTopbar.setDefaultStyle(title);
        // Button 8 is the confirm button that updateSaveButton enables or disables. A click saves
        // only while isSaveEnabled still holds. Button 1 goes through onBackClick.
        mTopbar.setButton(8, 0, WwUtil.getString(StringRes8.confirm));
        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int button) {
                switch (button) {
                    case 8: {
                        if (!isSaveEnabled()) {
                            return;
                        }
                        saveTagGroup();
                    }
                    break;
                    case 1: {
                        onBackClick();
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * True for modes 1, 2 and 5. These modes get the name hint, keyboard focus, the creation items
     * title and no delete button.
     */
    public final boolean isCreatingGroup() {
        return mParam.mode == 1 || mParam.mode == 2 || mParam.mode == 5;
    }

    /**
     * True for modes 2 and 4, which both hide the delete button. Mode 4 shows the service items
     * title, while mode 2 gets the creation title because initItemsTitle checks isCreatingGroup
     * first.
     */
    public final boolean isServiceGroupMode() {
        return mParam.mode == 2 || mParam.mode == 4;
    }

    /**
     * In the isCreatingGroup modes the field starts empty, with focus and keyboard. Otherwise it
     * shows the group's name. The text is set before the watcher is added, so the prefill neither
     * re-evaluates the button nor reports. After that, each change re-evaluates the button, and in
     * mode 1 the first change reports CREATE_CORP_GROUP once per screen.
     */
    public final void initGroupNameEdit() {
        if (isCreatingGroup()) {
            mGrpNameEdit.setHint(WwUtil.getString(StringRes8.group_name_hint));
            mGrpNameEdit.requestFocus();
            WwUtil.showSoftInput(mGrpNameEdit);
        } else if (mOperateNewTagGrp != null) {
            mGrpNameEdit.setText(mOperateNewTagGrp.mTagGroupName);
        }
        mGrpNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton(false);
                if (mParam != null && mParam.mode == 1) {
                    if (!mIsReported) {
                        SS.reportCount(SS.EmCountReportItem.CREATE_CORP_GROUP, 1);
                        mIsReported = true;
                    }
                }
            }
        });
        CustomerTagManageHelper.getInstance().bindNameEditText(mGrpNameEdit);
    }

    /**
     * The delete button shows only outside modes 1, 2, 4 and 5. A click opens confirmDeleteGroup
     * and reports one DELETE_CORP_TAG_GROUP count even if the dialog is then dismissed.
     */
    public final void initDeleteGroupButton() {
        mDelGrp.setFocusable(false);
        if (isCreatingGroup() || isServiceGroupMode()) {
            mDelGrp.setVisibility(View.GONE);
        } else {
            mDelGrp.setVisibility(View.VISIBLE);
            mDelGrp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDeleteGroup();
                    SS.reportCount(SS.EmCountReportItem.DELETE_CORP_TAG_GROUP, 1);
                }
            });
        }

    }

    /**
     * Other modes keep whatever text the layout gives this title.
     */
    public final void initItemsTitle() {
        if (isCreatingGroup()) {
            mTagItemsTitle.setText(WwUtil.getString(StringRes8.create_tag_items_title));
        } else if (isServiceGroupMode()) {
            mTagItemsTitle.setText(WwUtil.getString(StringRes8.service_tag_items_title));
        }
    }

    /**
     * Looks up the group's original tag, not a row copy, by a positive id. Zero, negative or
     * unknown ids give null.
     */
    public final CustomerTagItem findTagInGroup(long id) {
        if (id > 0 && mOperateNewTagGrp != null && mOperateNewTagGrp.mTagItemList != null) {
            if (mOperateNewTagGrp.mTagItemList != null && mOperateNewTagGrp.mTagItemList.size() > 0) {
                for (CustomerTagItem tag : mOperateNewTagGrp.mTagItemList) {
                    if (tag.id == id) {
                        return tag;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when any original tag of the group has exactly this name. isSaveEnabled uses it to spot
     * row names that were not in the group at load time.
     */
    public final boolean containsTagName(String tagName) {
        if (mOperateNewTagGrp != null && mOperateNewTagGrp.mTagItemList != null) {
            if (mOperateNewTagGrp.mTagItemList != null && mOperateNewTagGrp.mTagItemList.size() > 0) {
                for (CustomerTagItem tag : mOperateNewTagGrp.mTagItemList) {
                    if (StringUtils3.isEqual(tag.mTagName, tagName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts adapter rows with the add row included, so the 100-row cap covers both.
     */
    public final int getTagItemCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter.getItems().size();
    }

    /**
     * Modes 1 and 5: enabled when no tag row is blank, the group name is not blank, and at least
     * one tag was added or modified. Modes 3 and 6: disabled if every original tag is marked
     * deleted and nothing was added, or if any tag row is blank. Otherwise they are enabled by a
     * changed non-blank name or any pending add, modification, deletion or reorder. Other modes
     * stay disabled.
     */
    public final boolean isSaveEnabled() {
        String groupName = mGrpNameEdit.getText().toString();
        boolean nameChanged = !StringUtils3.isEqual(groupName, mOperateNewTagGrp.mTagGroupName);
        switch (mParam.mode) {
            case 1: {
                if (hasEmptyNewTag()) {
                    return false;
                }
                return !StringUtils3.isBlankString(groupName) && (mTagAddItems.size() > 0 || mTagModItems.size() > 0);
            }
            case 3:
            case 6: {
                if (mTagDelItems.size() == mOperateNewTagGrp.mTagItemList.size() && mTagAddItems.size() <= 0) {
                    return false;
                } else {
                    if (hasEmptyNewTag()) {
                        return false;
                    }
                    isItemPositionChanged = hasPositionChanged();
                    // With no deletions, no reorder and an unchanged group name, the result
                    // depends only on whether some non-blank row name is missing from the group's
                    // original names. For example, renaming tag A to B and then back to A leaves
                    // every name known, so the button is disabled even though mTagModItems still
                    // holds A. A Throwable during the scan enables the button.
                    if (mTagDelItems.size() <= 0 && !isItemPositionChanged) {
                        //检查是否有原分组中不存在的标签名
                        boolean allNamesKnown = true;
                        try {
                            for (int i = 0; i < mCustomerTagItemList.size(); i++) {
                                String name = mCustomerTagItemList.get(i).tagItem.mTagName;
                                if (StringUtils3.isBlankString(name)) {
                                    continue;
                                }
                                if (!containsTagName(name)) {
                                    allNamesKnown = false;
                                    break;
                                }
                            }
                        } catch (Throwable e) {
                            return true;
                        }
                        if (!nameChanged) {
                            return !allNamesKnown;
                        }
                    }
                    // && binds tighter than ||, so a name change counts only when the new name is
                    // not blank, while any single pending change enables the button on its own.
                    return nameChanged && !StringUtils3.isBlankString(groupName) || mTagAddItems.size() > 0 || mTagModItems.size() > 0 || mTagDelItems.size() > 0 || isItemPositionChanged;
                }
            }
            case 5: {
                if (hasEmptyNewTag()) {
                    return false;
                }
                return !StringUtils3.isBlankString(groupName) && (mTagAddItems.size() > 0 || mTagModItems.size() > 0);
            }
            default:
                return false;
        }
    }

    /**
     * True when any tag row's current sort differs from the sort it had when loaded.
     * renumberSortValues, run after a drag, is what changes these values.
     */
    public final boolean hasPositionChanged() {
        for (TagListItem item : mCustomerTagItemList) {
            if (item.itemType != 0) {
                if (item.sortValue != item.tagItem.sort) {
                    return true;
                }
            }
        }
        return false;
    }

    //check有空的标签
    public final boolean hasEmptyNewTag() {
        for (int i = 0; i < mCustomerTagItemList.size(); i++) {
            String name = mCustomerTagItemList.get(i).tagItem.mTagName;
            if (mCustomerTagItemList.get(i).itemType != 0) {
                if (StringUtils3.isBlankString(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    //check有重名的标签
    public final boolean hasDuplicateTags() {
        HashMap<String, Integer> nameSet = countTagNames();
        for (Integer count : nameSet.values()) {
            if (count >= 2) {
                String message = WwUtil.getString(StringRes8.tag_name_duplicate_dialog);
                String ok = WwUtil.getString(StringRes8.confirm);
                BaseDialogUtil.showMessageDialog(CustomerCorpTagEditActivity.this, null, message, ok, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Runs before every save. A group name already in existingNames is checked first, so at most
     * one of the two dialogs appears per attempt.
     */
    public final boolean hasBlockingError() {
        if (checkGroupNameDuplicate()) {
            return true;
        }
        if (hasDuplicateTags()) {
            return true;
        }
        return false;
    }

    /**
     * forceDisable keeps the button off even when isSaveEnabled holds; handleDuplicateTagName uses
     * it.
     */
    public final void updateSaveButton(boolean forceDisable) {
        boolean enable = isSaveEnabled() && !forceDisable;
        mTopbar.setButtonEnabled(8, enable);
        mTopbar.setButtonEnableStyle(8, enable);
    }

    /**
     * Stops at the first blocking dialog, then sends the request for the mode. Modes 1 and 2 call
     * addCorpLabelGroup, mode 5 calls addServiceLabelGroup, mode 3 calls modifyCorpLabelGroup and
     * mode 6 calls modifyServiceLabelGroup.
     */
    public final void saveTagGroup() {
        if (hasBlockingError()) {
            return;
        }
        switch (mParam.mode) {
            case 1: {
                createCorpTagGroup();
            }
            break;
            case 5: {
                createServiceTagGroup();
            }
            break;
            case 6: {
                saveServiceTagGroup();
            }
            break;
            case 2: {
                updateCorpTagGroup();
            }
            break;
            case 4: {
                saveNothing();
            }
            break;
            case 3: {
                saveCorpTagGroup();
            }
            break;
        }
    }

    public final void saveNothing() {

    }

    /**
     * Deletes only when the dialog reports BUTTON_POSITIVE.
     */
    public final void confirmDeleteGroup() {
        String title = WwUtil.getString(StringRes8.delete_group_title);
        String message = BaseStringUtil.getString(StringRes8.delete_group_message);
        String ok = WwUtil.getString(StringRes8.confirm);
        BaseDialogUtil.showMessageDialog(CustomerCorpTagEditActivity.this, title, message, ok, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteTagGroup();
                }
            }
        });
    }

    /**
     * A positive serviceGroupId sends the service-group delete; otherwise the corp-group delete is
     * sent. Both callbacks stop on result code 100003 through handleServerError. Otherwise they
     * toast with the delete messages and finish.
     */
    public final void deleteTagGroup() {
        if (mParam.serviceGroupId > 0) {
            CustomerTagManageHelper.getInstance().deleteServiceLabelGroup(mOperateNewTagGrp, mParam.serviceGroupId, new ICommonStringCallback() {
                @Override
                public void onResult(int code, String message) {
                    if (handleServerError(code, message)) {
                        return;
                    }
                    showSaveResult(code, message, true);
                    finish();
                }
            });
        } else {
            CustomerTagManageHelper.getInstance().deleteCorpLabelGroup(mOperateNewTagGrp, new ICommonStringCallback() {
                @Override
                public void onResult(int code, String message) {
                    if (handleServerError(code, message)) {
                        return;
                    }
                    showSaveResult(code, message, true);
                    finish();
                }
            });
        }

    }

    /**
     * Sends the group built by buildGroupItem through addCorpLabelGroup; a blank name stops inside
     * buildGroupItem with a toast. The screen finishes after any result except code 100003, which
     * finishes from its own dialog.
     */
    public final void updateCorpTagGroup() {
        final CustomerCorpTagGroupItem group = buildGroupItem();
        if (group == null) {
            return;
        }
        CustomerTagManageHelper.getInstance().addCorpLabelGroup(group, new ICommonStringCallback() {
            @Override
            public void onResult(int code, String message) {
                if (handleServerError(code, message)) {
                    return;
                }
                showSaveResult(code, message, false);

                finish();
            }
        });
    }

    /**
     * Same as createCorpTagGroup but uses addServiceLabelGroup and the launch serviceGroupId.
     * Every result, success included, is written with Logger3.error.
     */
    public final void createServiceTagGroup() {
        final CustomerCorpTagGroupItem group = buildGroupItem();
        if (group == null) {
            return;
        }
        final long serviceTagGroupId = mParam.serviceGroupId;
        CustomerTagManageHelper.getInstance().addServiceLabelGroup(group, serviceTagGroupId, new ICommonStringCallback() {
            @Override
            public void onResult(int code, String message) {
                Logger3.error(TAG, "onSaveNewServiceTag", code, serviceTagGroupId);
                if (handleServerError(code, message)) {
                    return;
                }
                showSaveResult(code, message, false);

                finish();
            }
        });
    }

    /**
     * Checks the raw name for blankness and compares it with the group's stored name to set
     * isNameChanged. It then writes the name into the working group before sending. The three
     * lists are snapshots of the change maps, and their total size decides the success toast in
     * onTagSaveResult.
     */
    public final void saveServiceTagGroup() {
        String groupName = mGrpNameEdit.getText().toString();
        if (!checkGroupNameNotEmpty(groupName)) {
            return;
        }
        final boolean isNameChanged = !StringUtils3.isEqual(groupName, mOperateNewTagGrp.mTagGroupName);
        mOperateNewTagGrp.mTagGroupName = groupName;

        ArrayList<CustomerTagItem> modifyList = new ArrayList<CustomerTagItem>();
        ArrayList<CustomerTagItem> deleteList = new ArrayList<CustomerTagItem>();
        ArrayList<CustomerTagItem> addList = new ArrayList<CustomerTagItem>();
        addList.addAll(mTagAddItems.values());
        modifyList.addAll(mTagModItems.values());
        deleteList.addAll(mTagDelItems.values());

        final int totolLength = addList.size() + modifyList.size() + deleteList.size();
        CustomerTagManageHelper.getInstance().modifyServiceLabelGroup(mOperateNewTagGrp, isNameChanged, addList, modifyList, deleteList, mParam.serviceGroupId, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int code, String message, byte[] data) {
                Logger3.error(TAG, "onEditServiceTag", code, message, mParam.serviceGroupId);
                onTagSaveResult(code, message, data, totolLength);
            }
        });
    }

    /**
     * buildGroupItem supplies a group with a normalized name, the tags from mTagAddItems and
     * mTagModItems, and every id set to 0.
     */
    public final void createCorpTagGroup() {
        final CustomerCorpTagGroupItem group = buildGroupItem();
        if (group == null) {
            return;
        }
        CustomerTagManageHelper.getInstance().addCorpLabelGroup(group, new ICommonStringCallback() {
            @Override
            public void onResult(int code, String message) {
                if (handleServerError(code, message)) {
                    return;
                }
                showSaveResult(code, message, false);

                finish();
            }
        });
    }

    /**
     * Result code 100003 shows the server message in a dialog whose button finishes the screen. It
     * returns true so the caller skips its own toast and finish.
     */
    public final boolean handleServerError(int code, String message) {
        if (code == 100003) {
            BaseDialogUtil.showMessageDialog(CustomerCorpTagEditActivity.this, null, message, WwUtil.getString(StringRes8.got_it), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Builds a new group for the add requests. Added and modified tags are ordered by id
     * descending: saved ids first, then temporary ids from -100 downward, so add rows bound
     * earlier come first. Each id is then set to 0 on the very objects held in the change maps,
     * since addAll copies references.
     */
    public final CustomerCorpTagGroupItem buildGroupItem() {
        String grpName = mGrpNameEdit.getText().toString();
        grpName = CustomerTagManageHelper.getInstance().normalizeSpaces(grpName);
        if (StringUtils3.isBlankString(grpName)) {
            ToastUtil2.show(WwUtil.getString(StringRes8.group_name_empty), 3);
            return null;
        }
        CustomerCorpTagGroupItem group = new CustomerCorpTagGroupItem();
        group.mTagGroupName = grpName;
        group.mTagItemList = new ArrayList<>();
        group.mBusinessType = getBusinessType();

        ArrayList<CustomerTagItem> itemList = new ArrayList<>();
        itemList.addAll(mTagAddItems.values());
        itemList.addAll(mTagModItems.values());
        Collections.sort(itemList, new Comparator<CustomerTagItem>() {
            @Override
            public int compare(CustomerTagItem lhs, CustomerTagItem rhs) {
                return (int) rhs.id - (int) lhs.id;
            }
        });
        group.mTagItemList.addAll(itemList);
        for (CustomerTagItem item : group.mTagItemList) {
            item.id = 0;
        }
        return group;
    }

    /**
     * Toasts and returns false for a blank name; the name is not normalized here.
     */
    public final boolean checkGroupNameNotEmpty(String groupName) {
        if (StringUtils3.isBlankString(groupName)) {
            ToastUtil2.show(WwUtil.getString(StringRes8.group_name_empty), 3);
            return false;
        }
        return true;
    }

    /**
     * Non-zero codes log and toast the server message, or the mode's failure text when that
     * message is blank. Code 0 toasts the mode's success text, which is empty outside modes 1 and
     * 3.
     */
    public final void showSaveResult(int code, String message, boolean isDelPick) {
        if (code != 0) {
            Logger3.error(TAG, "onSaveNewCorpTag", code);
            ToastUtil2.show(StringUtils3.isBlankString(message) ? getErrorMessage(isDelPick) : message, 3);
        } else {
            ToastUtil2.show(getSuccessMessage(isDelPick), 3);
        }
    }

    /**
     * Corp-group counterpart of saveServiceTagGroup, without a service id. The group name is
     * written into the working group before the request.
     */
    public final void saveCorpTagGroup() {
        String grpName = mGrpNameEdit.getText().toString();
        if (!checkGroupNameNotEmpty(grpName)) {
            return;
        }
        final boolean isNameChanged = !StringUtils3.isEqual(grpName, mOperateNewTagGrp.mTagGroupName);
        mOperateNewTagGrp.mTagGroupName = grpName;
        ArrayList<CustomerTagItem> addList = new ArrayList<CustomerTagItem>();
        ArrayList<CustomerTagItem> modifyList = new ArrayList<CustomerTagItem>();
        ArrayList<CustomerTagItem> deleteList = new ArrayList<CustomerTagItem>();
        addList.addAll(mTagAddItems.values());
        modifyList.addAll(mTagModItems.values());
        deleteList.addAll(mTagDelItems.values());

        final int totolLength = addList.size() + modifyList.size() + deleteList.size();
        CustomerTagManageHelper.getInstance().modifyCorpLabelGroup(mOperateNewTagGrp, isNameChanged, addList, modifyList, deleteList, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int code, String message, byte[] data) {
                onTagSaveResult(code, message, data, totolLength);
            }
        });
    }

    /**
     * Runs after a modify request, and result code 100003 stops here. Otherwise, new rows get
     * server ids by matching names in the response. Then a sort request lists every row with a
     * positive id, numbered from 1 in on-screen order. Its callback toasts, reports a reorder,
     * stores the returned version as resp_edit_tag_grp_version in a RESULT_OK intent, and finishes
     * even when sorting failed.
     */
    public final void onTagSaveResult(int code, String message, byte[] data, int totalCount) {
        if (handleServerError(code, message)) {
            return;
        }
        if (data != null) {
            try {
                UserLabelCgi.OperateContactCustomerLabelRsp rsp = UserLabelCgi.OperateContactCustomerLabelRsp.parseFrom(data);
                for (TagListItem item : mCustomerTagItemList) {
                    // Skips the add row and rows that already have a server id; only new rows need
                    // the id from the response.
                    if (item.itemType == 0 || item.tagItem.id > 0) {
                        continue;
                    }
                    if (mCustomerTagItemList.size() > 0) {
                        for (UserLabelCgi.OperateContactCustomerLabelItem op : rsp.operItems) {
                            WwUserLabel.WWContactCustomerLabel label = op.label;
                            String name = StringUtils3.bytesToUtf8String(label.name);
                            // Matching is by exact name, and hasBlockingError already rejected
                            // duplicate row names before the save. For a new row named VIP, the
                            // response label named VIP supplies its id.
                            if (StringUtils3.isEqual(name, item.tagItem.mTagName)) {
                                item.tagItem.id = label.id;
                            }
                        }
                    }
                }
            } catch (Throwable igore) { }
        }
        //排序接口
        UserLabelCgi.SetCustomerLabelSortReq req = new UserLabelCgi.SetCustomerLabelSortReq();
        CustomerCorpTagGroupItem group = mParam.group;
        // Label type 3 sends serviceVersion; every other group sends the plain version.
        if (group != null && group.mLabelType == 3) {
            req.version = mParam.serviceVersion;
        } else {
            req.version = mParam.version;
        }
        req.type = 1;//这里需要传递1，为固定值
        req.labelGroupid = group.mTagGroupId;
        req.serviceGroupid = mParam.serviceGroupId;
        int index = 1;
        List<UserLabelCgi.LabelSortItem> labelSortItemList = new ArrayList<>();
        if (mCustomerTagItemList != null && mCustomerTagItemList.size() > 0) {
            for (int i = 0; i < mCustomerTagItemList.size(); i++) {
                UserLabelCgi.LabelSortItem item = new UserLabelCgi.LabelSortItem();
                // Rows that found no id in the response are left out, and numbering stays
                // continuous. Tags A (id 5), a new B without an id, and C (id 9) are sent as 5
                // with sort 1 and 9 with sort 2.
                if (mCustomerTagItemList.get(i).itemType == 0 || mCustomerTagItemList.get(i).tagItem.id <= 0) { //去掉添加添加行
                    continue;
                }
                item.id = mCustomerTagItemList.get(i).tagItem.id;
                item.sort = index;
                labelSortItemList.add(item);
                index++;
            }
        }
        req.data = labelSortItemList.toArray(new UserLabelCgi.LabelSortItem[labelSortItemList.size()]);
        CustomerTagManageHelper.getInstance().setSortCustomerLabel(req, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int resultCode, String resultMessage, byte[] resultData) {
                Logger3.info(TAG, "onEditCorpTag", resultCode, resultMessage);
                // Sort success with code 1 and no pending changes shows the edit success message.
                // A sort failure shows its own message or a generic one. Otherwise the modify
                // result decides the toast through showSaveResult.
                if (resultCode == 0 && code == 1 && totalCount == 0) {
                    ToastUtil2.show(getSuccessMessage(false), 3);
                } else if (resultCode != 0) {
                    ToastUtil2.show(StringUtils3.isBlankString(resultMessage) ? WwUtil.getString(StringRes8.operation_failed) : resultMessage, 3);
                } else {
                    showSaveResult(code, message, false);
                }
                //这里维护了拖拽上报的统计
                if (isItemPositionChanged) {
                    // Reads the flag set by the last isSaveEnabled call in mode 3 or 6; other
                    // modes never set it.
                    SS.reportCountNow(SS.EmCountReportItem.CLICK_TAGS_SORT, 1);
                }

                // The caller receives the new version only when the sort response parses. A parse
                // failure is logged, and the screen still finishes without a result being set
                // here.
                if (resultData != null && resultCode == 0) {
                    try {
                        UserLabelCgi.SetCustomerLabelSortRsp rsp = UserLabelCgi.SetCustomerLabelSortRsp.parseFrom(resultData);
                        Logger3.info(TAG, "onEditCorpTag parseForm", rsp.version);
                        Intent intent = new Intent();
                        intent.putExtra("resp_edit_tag_grp_version", rsp.version);
                        setResult(RESULT_OK, intent);
                    } catch (Throwable e) {
                        Logger3.error(TAG, "onEditCorpTag parse error", e.getMessage());
                    }
                }
                finish();
            }
        });
    }

    /**
     * True when two or more rows share exactly this name.
     */
    public final boolean isDuplicateTagName(String name) {
        HashMap<String, Integer> countMap = countTagNames();
        return countMap != null && countMap.get(name)!=null && countMap.get(name) >= 2;
    }

    /**
     * For a non-blank duplicate name, shows a toast and forces the confirm button off. Blank names
     * are never reported.
     */
    public final boolean handleDuplicateTagName(String name) {
        if (!StringUtils3.isBlankString(name) && isDuplicateTagName(name)) {
            ToastUtil2.show(WwUtil.getString(StringRes8.tag_name_duplicate_toast), 3);
            updateSaveButton(true);
            return true;
        }
        return false;
    }

    /**
     * Counts non-blank row names across the adapter list, compared exactly after the
     * normalizeSpaces applied on input. An empty or missing list gives an empty map.
     */
    public final HashMap<String, Integer> countTagNames() {
        HashMap<String, Integer> nameSet = new HashMap<>();
        if (mAdapter == null || mAdapter.getItems() == null || mAdapter.getItems().size() <= 0) {
            return nameSet;
        }
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            String name = mAdapter.getItems().get(i).tagItem.mTagName;
            if (StringUtils3.isBlankString(name)) {
                continue;
            }
            Integer count = nameSet.get(name);
            if (count != null) {
                nameSet.put(name, count + 1);
            } else {
                nameSet.put(name, 1);
            }
        }
        return nameSet;
    }

    /**
     * Applies a what 1 message. The entry under the temporary id is created on first use, with the
     * current business type, then gets the latest name and the key as its id. This entry is a
     * separate object from the row's tagItem. A blank name removes it, so clearing a new row's
     * text drops it from the pending adds.
     */
    public final void updateAddedTag(Pair<Long, String> pair) {
        if (mTagAddItems == null) {
            return;
        }
        long key = pair.first;
        CustomerTagItem item = mTagAddItems.get(key);
        if (item == null) {
            item = new CustomerTagItem();
            item.mBusinessType = getBusinessType();
            mTagAddItems.put(key, item);
        }
        item.mTagName = pair.second;
        item.id = key;
        if (StringUtils3.isBlankString(item.mTagName)) {
            mTagAddItems.remove(key);
        }
    }

    /**
     * An unchanged name never blocks. A changed name found in existingNames shows a dialog and
     * blocks in modes 1, 3, 5 and 6. In other modes, or when there are no existing names, it
     * passes.
     */
    public final boolean checkGroupNameDuplicate() {
        if (StringUtils3.isEqual(mGrpNameEdit.getText().toString(), mOperateNewTagGrp.mTagGroupName)) {
            return false;
        }
        String name = mGrpNameEdit.getText().toString();
        if (mParam.existingNames != null && mParam.existingNames.size() > 0) {
            boolean exists = mParam.existingNames.contains(name);
            if (mParam.mode != 1 && mParam.mode != 3 && mParam.mode != 5 && mParam.mode != 6) {
                exists = false;
            }
            if (exists) {
                String message = WwUtil.getString(StringRes8.group_name_exists);
                String foridden = WwUtil.getString(StringRes8.confirm);
                BaseDialogUtil.showMessageDialog(CustomerCorpTagEditActivity.this, null, message, foridden, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
            return exists;
        }
        return false;
    }

    @Override
    public void onBackClick() {
        if (hasUnsavedChanges()){
            String title=null;
            String message= WwUtil.getString(StringRes8.discard_changes_message);
            String leftBtn=WwUtil.getString(StringRes8.continue_editing);
            String rightBtn=WwUtil.getString(StringRes8.discard);
            BaseDialogUtil.showMessageDialog(this, title, message, leftBtn, rightBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE){
                        finish();
                    }
                }
            } );
        }else {
            super.onBackClick();
        }
    }

    /**
     * A changed non-blank group name alone counts as unsaved. After that the mode rules follow
     * isSaveEnabled, except that modes 3 and 6 count only adds, modifications and the name, not
     * deletions or reordering.
     */
    public final boolean hasUnsavedChanges() {
        String groupName = mGrpNameEdit.getText().toString();
        boolean nameChanged = !StringUtils3.isEqual(groupName, mOperateNewTagGrp.mTagGroupName);
        if (nameChanged && !StringUtils3.isBlankString(groupName)){
            return true;
        }
        switch (mParam.mode) {
            case 1: {
                if (hasEmptyNewTag()) {
                    return false;
                }
                return !StringUtils3.isBlankString(groupName) && (mTagAddItems.size() > 0 || mTagModItems.size() > 0);
            }
            case 3:
            case 6: {
                if (mTagDelItems.size() == mOperateNewTagGrp.mTagItemList.size() && mTagAddItems.size() <= 0) {
                    return false;
                } else {
                    if (hasEmptyNewTag()) {
                        return false;
                    }
                    return nameChanged && !StringUtils3.isBlankString(groupName) || mTagAddItems.size() > 0 || mTagModItems.size() > 0;
                }
            }
            case 5: {
                if (hasEmptyNewTag()) {
                    return false;
                }
                return !StringUtils3.isBlankString(groupName) && (mTagAddItems.size() > 0 || mTagModItems.size() > 0);
            }
            default:
                return false;
        }
    }

    @Override
    public void finish() {
        // Runs the base finish and then WwUtil.onActivityFinish on every exit path, including the
        // server-error dialog and the save callbacks.
        super.finish();
        WwUtil.onActivityFinish(this);
    }
}
