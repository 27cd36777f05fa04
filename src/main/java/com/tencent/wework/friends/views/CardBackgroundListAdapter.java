/*
 * Shows a list of card backgrounds in a RecyclerView. It marks the one whose key equals selectedId
 * and, in edit mode 1, offers a delete icon on custom entries. bindData installs the ItemData
 * list, which the adapter keeps and edits in place. onCreateViewHolder tags each row view with its
 * holder, so the shared click and long-click listeners can turn a view into a position and item
 * for the ItemActionListener. An item's key is a positive mUnionId, else mBgId, and both getItemId
 * and the selection check use it. Thumbnails come from a resource id, a local thumbnail path or a
 * URL loaded through MessageImageCache.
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
public class CardBackgroundListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    private static final String TAG = "CardStyleListAdapter";
    /**
     * Used to inflate row views in onCreateViewHolder.
     */
    public Context context;
    @Nullable
    public ItemActionListener itemListener = null;
    /**
     * The list passed to bindData, kept by reference; the delete icon removes entries from it
     * directly, so the caller's list changes too.
     */
    public List<ItemData> items = null;
    /**
     * Key of the selected item, matched during binding against a positive mUnionId or else mBgId.
     */
    public int selectedId = 0;
    /**
     * Value 1 shows the delete icon on items whose mType is 2; any other value hides it.
     */
    public int editMode = 0;

    public CardBackgroundListAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
        // Stable ids come from getItemId, which returns each item's mUnionId, or its mBgId when
        // that is not positive.
        setHasStableIds(true);
    }

    /**
     * Only stores the id and does not notify, so rows show the new selection after the next bind,
     * such as one triggered by bindData or setEditMode.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Loads a thumbnail from a path into imageView through MessageImageCache, and a blank path
     * leaves the view unchanged. A drawable returned right away is set at once, and one delivered
     * later through the callback is set when it arrives. A null drawable from the callback keeps
     * the current image.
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
     * One background entry, parcelable so it can be written to and restored from a Parcel. mType 2
     * marks a custom card held in mCustomCard. Otherwise the thumbnail is mSmallImageResId, or an
     * image loaded from mUrl when that is not blank.
     */
    public static class ItemData implements Parcelable {
        public int mUnionId;
        public int mBgId;
        public int mSmallImageResId;
        public int mBgImageResId;
        public CustomElectronicCard mCustomCard;
        public int mType;
        /**
         * Defaults to empty, which the binding treats as having no URL.
         */
        public String mUrl = "";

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
            // The field order here must match the reads in ItemData(Parcel); changing one without
            // the other mixes up the values.
            dest.writeInt(this.mUnionId);
            dest.writeInt(this.mBgId);
            dest.writeInt(this.mSmallImageResId);
            dest.writeInt(this.mBgImageResId);
            dest.writeInt(this.mType);
            dest.writeString(this.mUrl);
            dest.writeParcelable(this.mCustomCard, flags);
        }

        public ItemData(Parcel in) {
            this.mUnionId = in.readInt();
            this.mBgId = in.readInt();
            this.mSmallImageResId = in.readInt();
            this.mBgImageResId = in.readInt();
            this.mType = in.readInt();
            this.mUrl = in.readString();
            // mCustomCard may be null; writeParcelable and readParcelable carry the null through.
            this.mCustomCard = in.readParcelable(CustomElectronicCard.class.getClassLoader());
        }
    }

    /**
     * Replaces the list and redraws every row. Passing null empties the adapter, since
     * getItemCount then returns 0.
     */
    public void bindData(List<ItemData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        ItemData item = getItem(position);
        // Positions without an item get id 0. Items are keyed as in onBindViewHolder: by a
        // positive mUnionId, else by mBgId.
        return item != null ? (item.mUnionId > 0 ? item.mUnionId : item.mBgId) : 0;
    }

    /**
     * Returns null when the list is null or empty or position is at or past its size, so callers
     * must handle a null item.
     */
    public ItemData getItem(int position) {
        if (items != null && items.size() > 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Stores the mode and rebinds every row, so each delete icon's visibility follows it.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, because getItemViewType always returns 0.
        @LayoutRes int LayoutResId = LayoutRes14.card_background_list_item;

        View view = LayoutInflater.from(context).inflate(LayoutResId, null);

        Logger3.info(TAG, "onCreateViewHolder() viewType=", viewType);

        AppViewHolder h = new AppViewHolder(view);
        // The tag lets itemClickListener and itemLongClickListener get the holder from the clicked
        // view, and the adapter position from the holder.
        view.setTag(h);

        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);

        Logger3.info(TAG, "onBindViewHolder()", position, viewType);

        switch (viewType) {
            case 0:
                ItemData item = getItem(position);
                if (item == null) {
                    return;
                }

                final ImageView imageView = (ImageView) holder.findView(IdRes11.background_image);
                ImageView selectedMark = (ImageView) holder.findView(IdRes11.background_selected_mark);

                // Set first as a default; the branches below may replace it.
                imageView.setImageResource(item.mSmallImageResId);

                final ImageView deleteView = (ImageView) holder.findView(IdRes11.delete_icon);
                // Custom cards: a thumbnail path wins, then styleId 8 gets the built-in custom
                // thumbnail, then ids up to 4 use mSmallImageResId or an empty image. Any other
                // custom card keeps the mSmallImageResId image set above.
                if (item.mType == 2) {
                    if (item.mCustomCard != null && !StringUtils3.isBlankString(item.mCustomCard.thumbPath)) {
                        updateImageByPath(imageView, item.mCustomCard.thumbPath);
                    } else if (item.mCustomCard != null && item.mCustomCard.styleId == 8) {
                        imageView.setImageResource(DrawableRes15.custom_card_thumb);
                    } else if (item.mCustomCard != null && item.mCustomCard.id <= 4) {
                        if (item.mSmallImageResId > 0) {
                            imageView.setImageResource(item.mSmallImageResId);
                        } else {
                            imageView.setImageBitmap(null);
                        }
                    }
                } else if (!StringUtils3.isBlankString(item.mUrl)) {
                    // URL images are center-cropped. A drawable returned at once is shown. The
                    // callback shows the loaded drawable, or falls back to ic_default_background
                    // when the load yields none.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    BitmapDrawable bmp = MessageImageCache.getInstance().loadDrawableWithBytes(item.mUrl, 1, null, new ImageLoadCallback() {
                        @Override
                        public void onCallBack(Object url, int type, BitmapDrawable drawable) {
                            if (drawable != null) {
                                imageView.setImageDrawable(drawable);
                            } else {
                                imageView.setImageResource(DrawableRes15.ic_default_background);
                            }
                        }
                    });
                    if (bmp != null) {
                        imageView.setImageDrawable(bmp);
                    }
                } else {
                    // Neither custom nor URL: the resource image set above is stretched to fill
                    // the view.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                Logger3.info(TAG, "onBindViewHolder()", position, item.mUnionId, item.mBgId, selectedId);
                // Uses the same key as getItemId. Example: mUnionId 0, mBgId 5 and selectedId 5
                // show the mark; mUnionId 7 with mBgId 5 would need selectedId 7.
                if (item.mUnionId > 0) {
                    if (item.mUnionId == selectedId) {
                        selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        selectedMark.setVisibility(View.GONE);
                    }
                } else {
                    if (item.mBgId == selectedId) {
                        selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        selectedMark.setVisibility(View.GONE);
                    }

                }

                // Delete appears only in edit mode 1, and only for custom entries (mType 2).
                if (editMode == 1 && item.mType == 2) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind and uses the position captured when the
                // row was bound. It takes the item, removes it from the shared list and tells the
                // RecyclerView, and only then reports the removed item. Any exception is logged
                // and dropped, and nothing happens while itemListener is null.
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

    @Override
    public int getItemViewType(int position) {
        // 目前数据都使用 0
        int viewType = 0;
        return viewType;
    }

    public interface ItemActionListener {
        void onItemClick(View v, int position, ItemData item);

        boolean onItemLongClick(View v, int position, ItemData item);

        void onItemDelete(View v, int position, ItemData item);
    }

    /**
     * Resolves the clicked row through its tag. A position below 0, which is
     * RecyclerView.NO_POSITION (for example while the row is being removed), is ignored.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj instanceof AppViewHolder) {
                AppViewHolder holder = (AppViewHolder) obj;
                int position = holder.getAdapterPosition();

                if (itemListener != null && position >= 0) {
                    ItemData item = getItem(position);
                    itemListener.onItemClick(v, position, item);
                }
            }
        }
    };

    /**
     * Works like itemClickListener, but also requires position < getItemCount() - 1, so a long
     * click on the last row is not reported and returns false.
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
