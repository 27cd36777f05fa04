/*
 * Shows up to four moments media items as a grid of PhotoImageView children. setMediaInfos
 * normalises the incoming list and passes it to applyCenterMode. That method caps the list, picks
 * the column and row counts, resets the load counter and calls updatePhotoImageViews2, which
 * reuses or creates one child per item, binds its image by store type and media type, and detaches
 * surplus children. onMeasure turns the measure spec into the cell size kept in photoSize, and
 * onLayout places the children from it. Each child reports to onLoadResult, which forwards a
 * result to onUrlLoadListener once every item has reported.
 */
package com.tencent.wework.moments.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.Wxtimeline;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.StringUtil3;
import unnamed.ViewUtil;

public class MomentsMultiPhotoImageView extends ViewGroup implements
    PhotoImageView.UrlLoadListener {
    
    /**
     * One dip in pixels, restored as padding and spacing whenever more than one item is shown; a
     * single item sets both to 0.
     */
    public static final int defaultPadding = WwUtil.dip2px(1.0F);
    public static final int defaultSpacing = WwUtil.dip2px(1.0F);
    
    public List<String>                   photoUrls           = null;
    public List<Wxtimeline.SnsMediaInfo>  mediaInfos          = null;
    /**
     * Child pool that only grows; views past mediaInfos.size() are detached from this group but
     * kept for reuse by the next update.
     */
    public ArrayList<PhotoImageView>      photoViews          = null;
    public int                            columnCount         = 1;
    public int                            rowCount            = 1;
    public int                            defaultAvatarRes    = 0;
    public int                            padding             = defaultPadding;
    public int                            spacing             = defaultSpacing;
    public boolean                        singleCenterMode    = false;
    /**
     * Number of load results received since the last applyCenterMode, compared with
     * mediaInfos.size() in onLoadResult.
     */
    public int                            loadedCount         = 0;
    public PhotoImageView.UrlLoadListener onUrlLoadListener   = null;
    public MultiPhotoImageView.OnLayoutListener onLayoutListener = null;
    /**
     * Width and height of one cell, written by updatePhotoSize during measure and read by
     * layoutPhotos.
     */
    public Point                          photoSize           = null;
    /**
     * Passed to every child on each update; setImageStatus rebinds only when the value changes.
     */
    public int                            imageStatus         = -1;
    public boolean useOri = false;
    public int                            backgroundRes       = DrawableRes3.DEFAULT_BACKGROUND;
    public String text;
    
    public void setText(String text) {
        this.text = text;
    }
    
    public MomentsMultiPhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        WwUtil.getDimensionPixelSize(DimenRes4.CONTENT_PADDING);

        // The hooks run in this order, and initFields is the one that allocates the lists and
        // photoSize, so an override of inflateContent or initViews must not touch those fields:
        // they are still null at that point.
        inflateContent(LayoutInflater.from(context));
        
        initViews();
        
        initFields(context, null);
        
        initData();
    }
    
    /**
     * Hook for subclasses; it returns null here and the constructor ignores its result.
     */
    public View inflateContent(LayoutInflater mInflater) {
        return null;
    }
    
    public void initFields(Context context, AttributeSet attrs) {
        photoUrls = new ArrayList<String>(4);
        photoViews = new ArrayList<PhotoImageView>(4);
        photoSize = new Point();
        mediaInfos = new ArrayList<Wxtimeline.SnsMediaInfo>(4);
        
    }
    
    public void initViews() {
        
    }
    
    public void initData() {
        
    }

    /**
     * Syncs the children with mediaInfos and returns true when a child was added to or removed
     * from this group.
     */
    public final boolean updatePhotoImageViews2() {
        // Text goes only to the first child; a first child created below gets it at creation
        // instead.
        if (mediaInfos.size() > 0 && null != text && !photoViews.isEmpty()) {
            photoViews.get(0).setText(text);
        }
        boolean isAddedPhotoView = false;
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (i >= photoViews.size()) {
                PhotoImageView newPhotoImageView = new PhotoImageView(getContext());
                if (i == 0) {
                    newPhotoImageView.setText(text);
                }
                ViewUtil.setSize(newPhotoImageView, -1, -1);
                photoViews.add(newPhotoImageView);
            }
            // Every child, new or reused, gets the current image status and mask type on each
            // pass.
            PhotoImageView imgView = photoViews.get(i);
            imgView.setImageStatus(imageStatus);
            imgView.setMaskType(3);
            Logger7.info("MomentsMultiPhotoImageView", "updatePhotoImageViews()", "fileid = ", StringUtil3.fileIdToString(mediaInfos.get(i).fileid));
            try {
                // Only a detached view is added, so a reused child already in the group is not
                // added twice.
                if (imgView.getParent() == null) {
                    addView(imgView);

                    isAddedPhotoView = true;
                }
                
                // Binding depends on the pair (storeType, type). Store type 1 images use setImage
                // with the original-image flags when useOri is set, and setContact otherwise.
                // Store type 0 images ask for a 256*256 thumbnail by file id. Any other pair
                // except type 3 gets no image call here.
                if (mediaInfos.get(i).storeType == 1 && mediaInfos.get(i).type == 1) {
                    String photoUrl = StringUtil3.fileIdToString(mediaInfos.get(i).fileid);
                    if (useOri) {
                        imgView.setImage(photoUrl, defaultAvatarRes, true, true, null);
                    } else {
                        imgView.setContact(photoUrl, defaultAvatarRes);
                    }
                } else if (mediaInfos.get(i).storeType == 0 && mediaInfos.get(i).type == 1) {
                    String photoUrl = StringUtil3.fileIdToString(mediaInfos.get(i).fileid);
                    imgView.setImageThumbByFileId(defaultAvatarRes, photoUrl, "256*256");
                } else if (mediaInfos.get(i).type == 3) {// 视频
                    String photoUrl = StringUtil3.fileIdToString(mediaInfos.get(i).fileid);
                    if (mediaInfos.get(i).storeType == 1) {
                        imgView.setContact(photoUrl, PhotoImageView.DEFAULT_RES, true);
                    }else {
                        boolean isUrl = (photoUrl != null && (photoUrl.startsWith("http://") || photoUrl
                                .startsWith("https://")));
                        if (isUrl) {
                            imgView.setContact(photoUrl, DrawableRes3.URL_PLACEHOLDER);
                        } else {
                            imgView.setImageThumbByFileId(defaultAvatarRes, photoUrl, "256*256");
                        }
                    }
                }
                // Set on every pass so each bound child reports its load result to onLoadResult.
                imgView.setOnUrlLoadListener(this);
            } catch (Exception e) {
                Logger3.error("MomentsMultiPhotoImageView", "updatePhotoImageViews", "addView", e);
            }
        }
        // A single item fills the whole view with no padding or spacing and shows the background
        // only in center mode; several items get the 1dp defaults and the background.
        if (1 == mediaInfos.size()) {
            padding = 0;
            spacing = 0;
            if (singleCenterMode) {
                setBackgroundResource(backgroundRes);
            } else {
                setBackgroundResource(0);
            }
        } else {
            padding = defaultPadding;
            spacing = defaultSpacing;
            setBackgroundResource(backgroundRes);
        }

        // Surplus children are detached but stay in photoViews; a removal also makes the method
        // return true.
        for (int i = mediaInfos.size(); i < photoViews.size(); i++) {
            PhotoImageView imgView = photoViews.get(i);
            try {
                if (imgView.getParent() != null) {
                    removeView(imgView);
                    
                    isAddedPhotoView = true;
                }
            } catch (Exception e) {
                Logger3.error("MomentsMultiPhotoImageView", "updatePhotoImageViews", "removeView", e);
            }
        }
        
        return isAddedPhotoView;
    }
    
    /**
     * Always passes false to applyCenterMode, so setting new items turns center mode off.
     */
    public boolean setMediaInfos(ArrayList<Wxtimeline.SnsMediaInfo> mediaInfos) {
        this.mediaInfos.clear();
        // A null or empty list becomes one blank SnsMediaInfo, so there is always one cell to
        // show.
        if (null == mediaInfos || mediaInfos.size() < 1) {
            Wxtimeline.SnsMediaInfo photoInfo = new Wxtimeline.SnsMediaInfo();
            this.mediaInfos.add(photoInfo);
        }else {
            // With exactly two items whose second has type 3, only that second item is kept and
            // shown as a single cell.
            if (mediaInfos.size() == 2 && mediaInfos.get(1).type == 3) {
                this.mediaInfos.add(mediaInfos.get(1)); // 有两个元素且后一个是视频时，只显示后一个视频
            }else {
                this.mediaInfos.addAll(mediaInfos);
            }
        }

        return applyCenterMode(false);
    }

    /**
     * Sets center mode, sizes the grid from the item count and rebinds the children; it returns
     * the result of updatePhotoImageViews2.
     */
    public final boolean applyCenterMode(boolean isSingleCenterMode) {

        singleCenterMode = isSingleCenterMode;
        // More than four items are cut to the first four and copied into a new ArrayList, so the
        // field is not left as a subList view of the old list.
        if (mediaInfos.size() > 4) {
            mediaInfos = mediaInfos
                    .subList(0, Math.min(mediaInfos.size(), 4));
            mediaInfos = new ArrayList<Wxtimeline.SnsMediaInfo>(mediaInfos);
        } else if (mediaInfos.size() < 1) {
            mediaInfos.add(new Wxtimeline.SnsMediaInfo());
        }

        // One item gives 1 column and two to four give 2; 3 items, for example, give 2 columns
        // here and 2 rows below.
        if (1 == mediaInfos.size()) {
            columnCount = 1;
        } else if (mediaInfos.size() <= 4) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        if (mediaInfos.size() <= 2) {
            rowCount = 1;
        } else if (mediaInfos.size() <= 6) {
            rowCount = 2;
        } else {
            rowCount = 3;
        }
        
        // Restarts the count so onLoadResult waits for results from the new set of items.
        loadedCount = 0;
        
        Logger7.info("MomentsMultiPhotoImageView", "setPhotoUrl", hashCode(), "isSingleCenterMode", isSingleCenterMode,
                "photo count:", WwUtil.sizeOf(photoUrls));

        return updatePhotoImageViews2();
    }

    public void setOnUrlLoadListener(PhotoImageView.UrlLoadListener onUrlLoadListener) {
        this.onUrlLoadListener = onUrlLoadListener;
    }
    
    /**
     * All children are positioned first, and only then is onLayoutListener told that layout is
     * done.
     */
    @Override
    public void onLayout(boolean isSizeChanged, int left, int top, int right, int bottom) {
        layoutPhotos(left, top, right, bottom);
        
        if (null != onLayoutListener) {
            onLayoutListener.onLayoutDone();
        }
    }
    
    /**
     * Rows are filled top down, with k as the row index. When the count is not a multiple of
     * columnCount, the first row takes the remainder: 3 items in 2 columns give a first row of 1
     * and a second row of 2. Only the differences of the edges are used, so positions are relative
     * to this view.
     */
    public final void layoutPhotos(int left, int top, int right, int bottom) {
        int needLayoutPhotoCount = mediaInfos.size();
        int currentLayoutPhotoIndex;
        
        int paddingWidth = right - left - (padding * 2);
        int paddingHeight = bottom - top - (padding * 2);
        int deviationX, deviationY;
        currentLayoutPhotoIndex = 0;
        // At most four children are placed, matching the cap in applyCenterMode.
        for (int k = 0; k < columnCount && currentLayoutPhotoIndex < photoViews.size()
            && currentLayoutPhotoIndex < 4; k++) {
            
            final PhotoImageView imgView = photoViews.get(currentLayoutPhotoIndex);
            
            int rowSpaceColCount = columnCount;
            
            if (0 != needLayoutPhotoCount % columnCount) {
                rowSpaceColCount = needLayoutPhotoCount % columnCount;
            }
            
            // In center mode the single cell is half the size (see updatePhotoSize), so an offset
            // of a quarter of the inner width and height centres it; with width 200 and no padding
            // it spans 50 to 150.
            if (singleCenterMode) {
                deviationX = ((paddingWidth / 2) / 2);
            } else {
                // Centres the row horizontally inside the padding. Example: width 200, padding 1,
                // spacing 1 and 2 columns give a cell width of 97; a full row starts at (198 - 194
                // - 1) / 2 + 1 = 2 and a one-photo row at (198 - 97) / 2 + 1 = 51.
                deviationX = ((paddingWidth - (photoSize.x * rowSpaceColCount) - (spacing * (rowSpaceColCount - 1))) / 2)
                    + padding;
            }
            if (singleCenterMode) {
                deviationY = ((paddingHeight / 2) / 2);
            } else {
                // Centres the whole block of rowCount rows vertically, then moves down one cell
                // height plus spacing for each row index k.
                deviationY = ((paddingHeight - (rowCount * photoSize.y) - (spacing * (rowCount - 1))) / 2)
                    + ((photoSize.y + spacing) * k) + padding;
            }
            
            int photoTop = deviationY;
            int photoBottom = photoTop + photoSize.y;
            int photoLeft = deviationX;
            int photoRight;
            
            // Places the row's photos left to right, each one spacing after the previous.
            for (int j = 0; j < rowSpaceColCount && currentLayoutPhotoIndex < photoViews.size(); j++, currentLayoutPhotoIndex++) {
                PhotoImageView photoView = photoViews.get(currentLayoutPhotoIndex);
                photoRight = photoLeft + photoSize.x;
                photoView.layout(photoLeft, photoTop, photoRight, photoBottom);
                photoLeft = photoRight + spacing;
            }
            
            // Takes the placed row off the remaining count, so from the second row on the modulo
            // gives full rows.
            needLayoutPhotoCount -= rowSpaceColCount;
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size comes from super.onMeasure; only the cell size is computed here, from
        // the spec sizes whatever their mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updatePhotoSize(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }
    
    /**
     * In center mode a cell is half the width and height. Otherwise width and height each lose two
     * paddings and columnCount + 1 spacings and are divided by columnCount; for example, width
     * 200, padding 1, spacing 1 and 2 columns give (200 - 2 - 3) / 2 = 97.
     */
    public final void updatePhotoSize(int width, int height) {
        int photoWidth, photoHeight;

        if (singleCenterMode) {
            photoWidth = width / 2;
            photoHeight = height / 2;
        } else {
            int sumPadding = padding * 2;
            int sumSpacing = spacing * (columnCount + 1);
            photoWidth = ((width - sumPadding - sumSpacing) / columnCount);
            photoHeight = ((height - sumPadding - sumSpacing) / columnCount);
        }
        photoSize.x = photoWidth;
        photoSize.y = photoHeight;
    }
    
    public final int measureSize(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }
    
    /**
     * Placeholder resource used by children bound in later updates.
     */
    public void setDefaultAvataRes(int res) {
        this.defaultAvatarRes = res;
    }
    
    public void setOnLayoutListener(MultiPhotoImageView.OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }
    
    /**
     * Takes effect at the next updatePhotoImageViews2, which calls setBackgroundResource.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
    
    /**
     * Rebinding only on a change means setting the same status again does not reload every child.
     */
    public void setImageStatus(int imageStatus) {
        if (this.imageStatus != imageStatus) {
            this.imageStatus = imageStatus;
            updatePhotoImageViews2();
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadResult(boolean isSuccess, int resultType) {
        // Once the count reaches the item count, this result and every later one until the next
        // applyCenterMode is forwarded, with that result's isSuccess and a result type of 0.
        this.loadedCount++;
        if (loadedCount >= mediaInfos.size()) {
            Logger3.info("MomentsMultiPhotoImageView", "onUrlLoadEnd", hashCode(), "isSuccess", isSuccess,
                    "photo count:",
                    WwUtil.sizeOf(mediaInfos));

            if (null != onUrlLoadListener) {
                onUrlLoadListener.onLoadResult(isSuccess, 0);
            }
        }
    }
    
    /**
     * Read by updatePhotoImageViews2 for store type 1 images, so it applies from the next update.
     */
    public void setUseOri(boolean useOri) {
        this.useOri = useOri;
    }
}
