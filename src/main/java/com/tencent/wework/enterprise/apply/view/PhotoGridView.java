/*
 * Shows a list of image paths in a six-column grid, followed by an add cell while fewer than
 * maxCount images are selected and add mode is on. setImageList and addImages update imageList and
 * selectedCount, then refreshAdapter rebuilds the adapter's items from them. Clicks come back from
 * PhotoGridAdapter through onPhotoGridItemClicked and go to the listener. The view doesn't remove
 * images on delete itself, so the caller must push the updated list back. setAddModel and
 * setAddBtn need to be set before images are set, because the add cell is only decided during a
 * refresh.
 */
package com.tencent.wework.enterprise.apply.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Logger7;

/**
 * 图片网格控件
 *
 */
public class PhotoGridView extends LinearLayout implements PhotoGridAdapter.OnItemClickListener {

    // 每行显示的图片数
    private static final int GRID_COUNT = 6;

    public LinearLayout emptyView;
    public PhotoGridListener mListener = null;//监听器
    public RecyclerView mRecyclerView = null;//滚动界面
    public PhotoGridAdapter mAdapter = null;//绑定的适配器
    /**
     * Changing it doesn't trim images already held; only later setImageList or addImages calls cut
     * to it.
     */
    public int maxCount = 6;//图片最大数目
    /**
     * Decides whether the add cell appears; set by setImageList and addImages.
     */
    public int selectedCount = 0;//已选图片数目
    public List<String> imageList = new ArrayList<String>();//图片列表
    public boolean addEnabled = false;//是否可以添加
    public Drawable addButton =  null;

    public interface PhotoGridListener {
        void onAddClick();

        void onImageDelete(String path, int position);
    }

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onPhotoGridItemClicked(int clickType, int position, PhotoGridAdapter.GridItem item, View view) {
        Logger7.d("PhotoGridView", "onPhotoGridItemClicked", clickType, position);
        // Without a listener, clicks are only logged.
        if (mListener == null) {
            Logger7.v("PhotoGridView", "onPhotoGridItemClicked", "mListener == null");
            return;
        }
        switch (clickType) {
            case 1:
                mListener.onAddClick();
                break;
            case 2:
                // Delete is forwarded only for photo cells, with the path and adapter position;
                // imageList is left unchanged here.
                if (item instanceof PhotoGridAdapter.PhotoItem) {
                    mListener.onImageDelete(((PhotoGridAdapter.PhotoItem) item).path, position);
                }

                break;
            default:
                break;
        }
    }

    public void addImages(List<String> photoList) {
        if (photoList == null) {
            return;
        }
        int curSize = getImageCount();
        int inSize = photoList.size();
        // Appends only as many as fit: with maxCount 6 and 4 held, 5 incoming paths add just the
        // first 2. Math.max keeps the slice end at 0 when more are already held than the maximum.
        if (inSize > (maxCount - curSize)) {
            imageList.addAll(photoList.subList(0, Math.max(0, maxCount - curSize)));
            selectedCount = maxCount;
        } else {
            imageList.addAll(photoList);
            selectedCount = imageList.size();
        }
        refreshAdapter();
    }

    public final void refreshAdapter() {
        if (imageList == null) {
            return;
        }
        List<PhotoGridAdapter.GridItem> datas = new ArrayList<PhotoGridAdapter.GridItem>();
        for (String item : imageList) {
            datas.add(new PhotoGridAdapter.PhotoItem(item));
        }

        // The add cell needs free space, add mode on and a drawable; if any one is missing, it is
        // left out.
        if (selectedCount < maxCount) {
            //可以添加
            if (addEnabled && addButton != null) {
                datas.add(new PhotoGridAdapter.AddItem(addButton));
            }
        }
        mAdapter.bindData(datas);
    }

    /**
     * Sets up the grid but doesn't fill it; nothing shows until an image call triggers
     * refreshAdapter.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(Layouts.photo_grid_view, this);
        mAdapter = new PhotoGridAdapter(context);
        emptyView = (LinearLayout) findViewById(Ids.photo_grid_layout);
        mRecyclerView = (RecyclerView) findViewById(Ids.photo_grid_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, GRID_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
    }

    public int getImageCount() {
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        return imageList.size();
    }

    public List<String> getImageList(){
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        return imageList;
    }

    public void setAddBtn(Drawable d) {
        addButton = d;
    }

    public void setAddModel(boolean isEnable) {
        this.addEnabled = isEnable;
    }

    public void setImageList(List<String> photoList) {
        if (photoList == null) {
            return;
        }
        // Copying first keeps the data when the caller passes the list returned by getImageList,
        // which is this same imageList and is cleared next.
        photoList = new ArrayList<String>(photoList);
        imageList.clear();
        int inSize = photoList.size();
        // Keeps the first maxCount paths: 8 paths with maxCount 6 keep the first 6.
        if (inSize > maxCount) {
            imageList.addAll(photoList.subList(0, maxCount));
            selectedCount = maxCount;
        } else {
            imageList.addAll(photoList);
            selectedCount = photoList.size();
        }
        refreshAdapter();
    }

    /**
     * Doesn't refresh the grid; the new limit takes effect at the next image update.
     */
    public void setImageMaxCount(int count) {
        maxCount = count;
    }

    public void setListener(PhotoGridListener mListener) {
        this.mListener = mListener;
    }
}
