/*
 * Shows card styles in a RecyclerView, followed by one extra add entry at the last position. The
 * add entry has its own layout and reports onAddClick instead of item events. bindData installs
 * the ItemData list, and each row view carries its holder as its tag, so the shared click and
 * long-click listeners can turn a view into a position and item for the StyleActionListener. Items
 * of mType 0 show a bundled resource and items of mType 1 a custom card thumbnail. Selection
 * matches mId against selectedId, and edit mode 1 offers a delete icon on custom styles.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.friends.model.ElectronicCardCache.CustomElectronicCard;

import java.util.List;

import unnamed.AppViewHolder;
import unnamed.DrawableRes15;
import unnamed.IdRes11;
import unnamed.ImageLoadCallback;
import unnamed.LayoutRes14;
import unnamed.Logger3;
import unnamed.MessageImageCache;
import unnamed.StringUtils3;

@SuppressWarnings("unused")
public class CardStyleListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    private static final String TAG = "CardStyleListAdapter";
    public Context context;
    @Nullable
    public StyleActionListener itemListener = null;
    /**
     * Kept by reference; the delete icon removes entries from it in place.
     */
    public List<ItemData> items = null;
    /**
     * Compared with each item's mId during binding.
     */
    public int selectedId = 0;
    public int editMode = 0;

    public CardStyleListAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
        setHasStableIds(true);
    }

    /**
     * Does not notify; the mark moves on the next bind.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Unlike bindData, this swaps the list without notifying, so the caller must refresh the
     * adapter itself.
     */
    public void setItems(List<ItemData> items) {
        this.items = items;
    }

    /**
     * Sets a thumbnail from a local path through MessageImageCache. Blank paths are ignored. A
     * drawable returned at once is set at once, and a later one from the callback is set when it
     * arrives.
     */
    public final void updateImageByPath(final ImageView imageView, final String imagePath) {
        Logger3.info(TAG, "updateImageByPath():", imagePath);
        if (StringUtils3.isBlankString(imagePath)) {
            return;
        }
        BitmapDrawable bmp = MessageImageCache.getInstance().loadDrawableWithBytes(imagePath, 3, null, new ImageLoadCallback() {
            @Override
            public void onCallBack(Object url, int type, BitmapDrawable drawable) {
                Logger3.info(TAG, "updateImageByPath()-->onCallBack:", type, drawable == null);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
        if (bmp != null) {
            imageView.setImageDrawable(bmp);
        }
    }

    /**
     * One style entry, parcelable so it can be written to and restored from a Parcel. mType 0
     * shows mImageResId and mType 1 the custom card in mCustomCard. mImagePath is carried through
     * the Parcel but is not read by the binding here.
     */
    public static class ItemData implements Parcelable {
        public int mId;
        public int mImageResId;
        public String mImagePath;
        public int mType;
        public CustomElectronicCard mCustomCard;

        public static final Creator<ItemData> CREATOR = new Creator<ItemData>() {
            @Override
            public ItemData createFromParcel(Parcel source) {
                return new ItemData(source);
            }

            @Override
            public ItemData[] newArray(int size) {
                return new ItemData[size];
            }
        };

        public ItemData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in ItemData(Parcel).
            dest.writeInt(this.mId);
            dest.writeInt(this.mImageResId);
            dest.writeString(this.mImagePath);
            dest.writeInt(this.mType);
            dest.writeParcelable(this.mCustomCard, flags);
        }

        public ItemData(Parcel in) {
            this.mId = in.readInt();
            this.mImageResId = in.readInt();
            this.mImagePath = in.readString();
            this.mType = in.readInt();
            this.mCustomCard = in.readParcelable(CustomElectronicCard.class.getClassLoader());
        }
    }

    public void bindData(List<ItemData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot beyond the list holds the add entry, so even a null list still shows it.
        // Example: 3 items give a count of 4, with the add entry at position 3.
        int count = items == null ? 0 : items.size();
        return count + 1;
    }

    @Override
    public long getItemId(int position) {
        ItemData item = getItem(position);
        // The add entry, and any other position without an item, gets id 0.
        return item != null ? item.mId : 0;
    }

    public static final int ITEM_VIEWTYPE = 0;
    public static final int ADD_VIEWTYPE = 1;

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Only the last position is the add entry; every other position is ITEM_VIEWTYPE.
        if (position == getItemCount() - 1) {
            viewType = ADD_VIEWTYPE;
        }

        return viewType;
    }

    public ItemData getItem(int position) {
        // Returns null for the add entry's position, because that position equals the list size.
        if (items != null && items.size() > 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Rebinds all rows so the delete icons follow the new mode.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setItemListener(StyleActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @LayoutRes int LayoutResId = LayoutRes14.card_style_list_item;
        // The add entry gets its own layout; both kinds of row are tagged and wired to the same
        // listeners.
        if (viewType == ADD_VIEWTYPE) {
            LayoutResId = LayoutRes14.card_style_add_item;
        }

        View view = LayoutInflater.from(context).inflate(LayoutResId, null);

        Logger3.info(TAG, "onCreateViewHolder() viewType=", viewType);

        AppViewHolder h = new AppViewHolder(view);
        // The tag lets the click listeners get the holder, and from it the adapter position.
        view.setTag(h);

        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);

        Logger3.info(TAG, "onBindViewHolder()", position, viewType);

        // The add entry carries no data. Binding it only shows its icon and skips the item branch.
        if (viewType == ADD_VIEWTYPE) {
            ((ImageView) holder.findView(IdRes11.add_item_icon)).setVisibility(View.VISIBLE);
            return;
        }

        switch (viewType) {
            case 0:
                ItemData item = getItem(position);
                if (item == null) {
                    return;
                }

                ImageView imageView = (ImageView) holder.findView(IdRes11.style_image);
                ImageView selectedMark = (ImageView) holder.findView(IdRes11.style_selected_mark);
                ImageView deleteView = (ImageView) holder.findView(IdRes11.delete_icon);

                // Any mType other than 0 or 1 returns here, leaving the selection mark and delete
                // icon as the recycled view had them.
                switch (item.mType) {
                    case 0:
                        if (item.mImageResId > 0) {
                            imageView.setImageResource(item.mImageResId);
                        } else {
                            imageView.setImageBitmap(null);
                        }
                        break;
                    case 1:
                        // Custom styles: the thumbnail path comes first, then the built-in
                        // thumbnail for styleId 8, otherwise an empty image.
                        if (item.mCustomCard != null && !StringUtils3.isBlankString(item.mCustomCard.thumbPath)) {
                            updateImageByPath(imageView, item.mCustomCard.thumbPath);
                        } else if (item.mCustomCard != null && item.mCustomCard.styleId == 8) {
                            imageView.setImageResource(DrawableRes15.custom_card_thumb);
                        } else {
                            imageView.setImageBitmap(null);
                        }
                        break;
                    default:
                        return;
                }

                if (item.mId == selectedId) {
                    selectedMark.setVisibility(View.VISIBLE);
                } else {
                    selectedMark.setVisibility(View.GONE);
                }

                // Only custom styles (mType 1) can be deleted, and only in edit mode 1.
                if (editMode == 1 && item.mType == 1) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }

                // Removes the item at the bound position from the shared list and notifies the
                // RecyclerView before handing the removed item to onItemDelete. The range update
                // goes through getItemCount(), which still counts the add entry. Exceptions are
                // logged and dropped.
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            try {
                                ItemData item = getItem(position);
                                items.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, getItemCount());
                                itemListener.onItemDelete(v, position, item);
                            } catch (Exception e) {
                                Logger3.error(TAG, "Exception. onDeleteItemClick()", e);
                            }
                        }
                    }
                });
                break;
        }
    }

    public interface StyleActionListener {
        void onAddClick(View v);

        void onItemClick(View v, int position, ItemData item);

        boolean onItemLongClick(View v, int position, ItemData item);

        void onItemDelete(View v, int position, ItemData item);
    }

    /**
     * The last position goes to onAddClick and any other to onItemClick with its item. Positions
     * below 0 (RecyclerView.NO_POSITION) are ignored.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj instanceof AppViewHolder) {
                AppViewHolder holder = (AppViewHolder) obj;
                int position = holder.getAdapterPosition();

                if (itemListener != null && position >= 0) {
                    if (position == getItemCount() - 1) {
                        itemListener.onAddClick(v);
                    } else {
                        ItemData item = getItem(position);
                        itemListener.onItemClick(v, position, item);
                    }
                }
            }
        }
    };

    /**
     * The upper bound excludes the add entry, whose long click returns false and so leaves the
     * event unconsumed.
     */
    public View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Object obj = v.getTag();
            if (obj instanceof AppViewHolder) {
                AppViewHolder holder = (AppViewHolder) obj;
                int position = holder.getAdapterPosition();

                if (itemListener != null && position >= 0 && position < getItemCount() - 1) {
                    ItemData item = getItem(position);
                    return itemListener.onItemLongClick(v, position, item);
                }
            }
            return false;
        }
    };
}
