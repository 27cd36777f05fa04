/*
 * Lays out up to nine PhotoImageView children in a centered grid, one per URL, and loads each URL
 * into its child. A setUrls-style method stores the URLs and calls updateLayout, which fixes the
 * column and row counts. updateLayout then calls refreshPhotoViews to create, attach or detach
 * children and to choose padding, gap and background. onMeasure derives a cell size, and onLayout
 * places the children row by row with any short row first. Child load results return through
 * onLoadResult, which reports to urlLoadListener once as many results as URLs have arrived.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.Logger7;
import unnamed.MultiPhotoImageEngine;
import unnamed.ViewUtil;

public class MultiPhotoImageView extends ViewGroup implements PhotoImageView.UrlLoadListener {
    /**
     * One dip in pixels, used as both the default gap and the default padding for multi-photo
     * grids.
     */
    public static final int defaultSpacing;
    public static final int defaultPadding;
    public List<String> photoUrls = null;
    /**
     * Children are kept here for reuse; refreshPhotoViews detaches surplus views from the layout
     * but never drops them from this list.
     */
    public ArrayList<PhotoImageView> photoViews = null;
    public int columns = 1;
    public int rows = 1;
    public int defaultAvatarRes = DrawableRes3.defaultAvatar;
    public int padding = defaultPadding;
    public int gap = defaultSpacing;
    public String text;
    /**
     * In single mode, cells are half the measured size and are placed a quarter of the content
     * size in from the top-left.
     */
    public boolean singleMode = false;
    /**
     * Number of load results received since the last updateLayout.
     */
    public int loadedCount = 0;
    public PhotoImageView.UrlLoadListener urlLoadListener = null;
    public OnLayoutListener layoutListener = null;
    public Point cellSize = null;
    /**
     * -1 until setImageStatus changes it; passed to every child on each refresh.
     */
    public int imageStatus = -1;
    public boolean useOriginal = false;
    /**
     * -1 means no tint is applied to the children.
     */
    public int tintColor = -1;

    public interface OnLayoutListener {
        void onLayoutDone();
    }

    static {
        defaultSpacing = WwUtil.dip2px(1.0f);
        defaultPadding = defaultSpacing;
    }

    public MultiPhotoImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext);
        // The hooks run in this order, so photoUrls, photoViews and cellSize are still null while
        // inflateLayout and initViews run; initCollections creates them afterwards.
        inflateLayout(localLayoutInflater);
        initViews();
        initCollections(paramContext, null);
        initListeners();
    }

    @Override
    public void onLoadResult(boolean paramBoolean, int paramInt) {
        this.loadedCount += 1;
        // Uses >=, so with 3 URLs the listener gets the third result and any later ones, each
        // carrying only that one result's values.
        if (this.loadedCount >= this.photoUrls.size() && this.urlLoadListener != null) {
            this.urlLoadListener.onLoadResult(paramBoolean, paramInt);
        }
    }

    @Override
    public void onLoadStart() {
    }

    public void initViews() {
    }

    public View inflateLayout(LayoutInflater paramLayoutInflater) {
        return null;
    }

    public void initListeners() {
    }

    public final int getSpecSize(int paramInt) {
        return View.MeasureSpec.getSize(paramInt);
    }

    public final void computeCellSize(int paramInt1, int paramInt2) {
        if (this.singleMode) {
            // Single mode uses half the measured width and height for the one cell.
            this.cellSize.x = (paramInt1 / 2);
            this.cellSize.y = (paramInt2 / 2);
        } else {
            int i1 = this.padding;
            int i2 = this.gap;
            // The width is split into columns after removing padding on both sides and a gap
            // before, between and after each column; for example, width 100, padding 1, gap 1 and
            // 3 columns give (100 - 2 - 4) / 3 = 31.
            int i3 = (paramInt1 - i1 * 2 - (i2 * (this.columns + 1))) / this.columns;
            int i4 = (paramInt2 - i1 * 2 - i2 * (this.columns + 1)) / this.columns;
            this.cellSize.x = i3;
            this.cellSize.y = i4;
        }
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        int i1 = getSpecSize(paramInt1);
        int i2 = getSpecSize(paramInt2);
        computeCellSize(i1, i2);
    }

    public final void layoutPhotos(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        int m;
        int i1 = this.photoUrls.size();
        int i5 = this.padding;
        // Right and bottom become the content width and height inside the padding; the first two
        // parameters are then reused as the view index and the row index.
        paramInt3 = paramInt3 - paramInt1 - i5 - i5;
        paramInt4 = paramInt4 - paramInt2 - i5 - i5;
        paramInt1 = 0;
        paramInt2 = 0;
        for (;;) {
            int j = this.photoViews.size();
            // Stops once the row index reaches columns, after the last child, or after nine
            // children.
            if ( paramInt2 >= this.columns || paramInt1  >= j || paramInt1 >= 9) {
                break;
            }
            PhotoImageView localPhotoImageView = this.photoViews.get (paramInt1);
            int i = this.columns;
            // Items in this row: the full column count, unless the remaining count is not a
            // multiple of columns, in which case the row takes the remainder; for example, 5 URLs
            // in 3 columns give 2 on the first row, then 3.
            if ( i1 % i != 0) {
                i = i1 % i;
            }
            int k;
            if (this.singleMode) {
                k = paramInt3 / 4;
            } else {
                // The row's starting x centers its cells and gaps within the content width.
                k = this.padding + (paramInt3 - (this.cellSize.x * i + this.gap * (i - 1))) / 2;
            }
            if (this.singleMode) {
                m = paramInt4 / 4;
            } else {
                // The top y centers the whole block of rows vertically, then steps down one cell
                // height plus one gap per row.
                m = this.padding + (paramInt4 - (this.cellSize.y * this.rows + this.gap * (this.rows - 1))) / 2 + (this.cellSize.y + this.gap) * paramInt2;
            }
            for (j = paramInt1; paramInt1 < i + j && paramInt1  < this.photoViews.size(); paramInt1++) {
                localPhotoImageView = this.photoViews.get(paramInt1);
                int n = this.cellSize.x + k;
                int i2 = this.cellSize.y + m;
                localPhotoImageView.layout(k, m, n, i2);
                k += this.cellSize.x + this.gap;
            }
            // The remaining URL count shrinks by this row's count, so the next remainder test sees
            // only what is left.
            i1 -= i;
            paramInt2 += 1;
        }
    }

    @Override
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        layoutPhotos(paramInt1, paramInt2, paramInt3, paramInt4);
        if (this.layoutListener != null) {
            this.layoutListener.onLayoutDone();
        }
    }

    public final PhotoImageView addPhotoView() {
        PhotoImageView localPhotoImageView = new PhotoImageView(getContext());
        ViewUtil.setSize(localPhotoImageView, -1, -1);
        this.photoViews.add(localPhotoImageView);
        return localPhotoImageView;
    }

    public void initCollections(Context paramContext, AttributeSet paramAttributeSet) {
        this.photoUrls = new ArrayList(4);
        this.photoViews = new ArrayList(4);
        this.cellSize = new Point();
    }

    public boolean setUrlsCompact(List<String> paramList) {
        this.photoUrls.clear();
        // A null or empty list becomes a single empty URL, so one placeholder child is always
        // shown.
        if (paramList != null && paramList.size() >= 1) {
            this.photoUrls.addAll(paramList);
        } else {
            this.photoUrls.add("");
        }
        // Single mode applies only when exactly one URL remains, including the placeholder.
        return updateLayout(1 == this.photoUrls.size());
    }

    public boolean setUrlsWithMode(List<String> paramList, boolean paramBoolean) {
        this.photoUrls.clear();
        if (paramList != null && paramList.size() >= 1) {
            this.photoUrls.addAll(paramList);
        } else {
            this.photoUrls.add("");
        }
        // Single mode needs both exactly one URL and the caller's flag.
        return updateLayout(1 == this.photoUrls.size() && paramBoolean);
    }

    public boolean setSingleUrl(String paramString) {
        String str = paramString;
        // Null or empty input becomes "", so one placeholder child is shown.
        if (TextUtils.isEmpty(paramString)) {
            str = "";
        }
        this.photoUrls.clear();
        this.photoUrls.add(str);
        // This setter always leaves single mode off.
        return updateLayout(false);
    }

    public boolean setUrls(List<String> paramList) {
        this.photoUrls.clear();
        if (paramList != null && paramList.size() >= 1) {
            this.photoUrls.addAll(paramList);
        } else {
            this.photoUrls.add("");
        }
        // This setter always leaves single mode off, whatever the URL count.
        return updateLayout(false);
    }


    public final boolean updateLayout(boolean paramBoolean) {
        this.singleMode = paramBoolean;
        if (this.photoUrls.size() > 9) {
            // The first nine URLs are copied into a new list rather than kept as a subList view of
            // the old one.
            List<String> localList = this.photoUrls.subList(0, Math.min(this.photoUrls.size(), 9));
            this.photoUrls = new ArrayList(localList);
        } else if (this.photoUrls.size() < 1) {
            this.photoUrls.add("");
        }
        // Columns: 1 URL gives 1, 2–4 give 2, 5–9 give 3; rows: up to 2 give 1, 3–6 give 2, 7–9
        // give 3. So 5 URLs make a grid of 3 columns and 2 rows.
        if (1 == this.photoUrls.size()) {
            this.columns = 1;
        } else if (this.photoUrls.size() <= 4) {
            this.columns = 2;
        } else {
            this.columns = 3;
        }
        if (this.photoUrls.size() <= 2) {
            this.rows = 1;
        } else if (this.photoUrls.size() <= 6) {
            this.rows = 2;
        } else {
            this.rows = 3;
        }
        // Reset so that onLoadResult counts only the results for this URL set.
        this.loadedCount = 0;
        return refreshPhotoViews();
    }

    public final boolean refreshPhotoViews() {
        int b2;
        PhotoImageView photoImageView;
        boolean _isChanged = false;
        // The text goes to the first child both here and when that child is first created below.
        if (this.photoViews.size() > 0 && this.text != null) {
            (this.photoViews.get(0)).setText(this.text);
        }

        for (b2 = 0; b2 < this.photoUrls.size(); ++b2) {
            if (b2 >= this.photoViews.size()) {
                photoImageView = addPhotoView();
                if (b2 == 0)
                    photoImageView.setText(this.text);
            }

            PhotoImageView photoImageView3 = this.photoViews.get(b2);
            photoImageView3.setImageStatus(this.imageStatus);
            try {
                // Only children with no parent are added, so repeated refreshes never add a view
                // twice; any add marks the result as changed.
                boolean _notAttached = photoImageView3.getParent() == null;
                if (_notAttached) {
                    addView(photoImageView3);
                    _isChanged = true;
                }

                String _photoUrl = this.photoUrls.get(b2);
                // Rounded corners are used only for a lone photo outside single mode.
                boolean _isSingleRounded = !this.singleMode && 1 == this.photoUrls.size();
                photoImageView3.setRoundedCornerMode(_isSingleRounded, WwUtil.getDimensionPixelSize(DimenRes4.photoCornerRadius));
                // Each child reports its load results back to this view's onLoadResult.
                photoImageView3.setOnUrlLoadListener(this);
                if (-1 != this.tintColor){
                    photoImageView3.setImageTintList(ColorStateList.valueOf(this.tintColor));
                }
            } catch (Exception var14) {
                Logger7.warn("MultiPhotoImageView", "updatePhotoImageViews", "addView", var14);
            }
        }

        // A lone photo gets no padding or gap, with the grid background only in single mode;
        // several photos get defaultPadding for both and always get the grid background.
        if (1 == this.photoUrls.size()) {
            if (this.singleMode) {
                this.setBackgroundResource(DrawableRes3.multiPhotoBackground);
            } else {
                this.setBackgroundResource(0);
            }

            b2 = 0;
            this.padding = b2;
            this.gap = b2;
        } else {
            b2 = defaultPadding;
            this.padding = b2;
            this.gap = b2;
            this.setBackgroundResource(DrawableRes3.multiPhotoBackground);
        }
        int senior = this.photoUrls.size();

        // Children beyond the URL count are detached from the layout but kept in photoViews for
        // later reuse.
        for (int photoViewSize = this.photoViews.size(); senior < photoViewSize; ++senior) {
            PhotoImageView photoImageView2 = this.photoViews.get(senior);

            try {
                boolean userPn = photoImageView2.getParent() != null;
                if (userPn) {
                    this.removeView(photoImageView2);
                    _isChanged = true;
                }
            } catch (Exception var13) {
                Logger7.warn("MultiPhotoImageView", "updatePhotoImageViews", "removeView", var13);
            }
        }
        // Images are loaded unless MultiPhotoImageEngine's current view is this one and children
        // were also added or removed.
        if (!isCurrentOwner(_isChanged)) {
            this.setPhotoUrl();
        }

        // True when any child was added to or removed from the layout.
        return _isChanged;
    }

    public final boolean isCurrentOwner(boolean _isChanged) {
        MultiPhotoImageEngine engine = MultiPhotoImageEngine.getInstance();
        return engine.getView() == this && _isChanged;
    }

    public void setDefaultAvataRes(int paramInt) {
        this.defaultAvatarRes = paramInt;
    }

    public void setImageStatus(int paramInt) {
        // Refreshes only when the status actually changes.
        if (this.imageStatus != paramInt) {
            this.imageStatus = paramInt;
            refreshPhotoViews();
        }
    }

    public void setOnLayoutListener(OnLayoutListener paramOnLayoutListener) {
        this.layoutListener = paramOnLayoutListener;
    }

    public void setOnUrlLoadListener(PhotoImageView.UrlLoadListener paramUrlLoadListener) {
        this.urlLoadListener = paramUrlLoadListener;
    }

    /**
     * Stored only; the text reaches the first child the next time refreshPhotoViews runs.
     */
    public void setText(String paramString) {
        this.text = paramString;
    }

    public void setUseOri(boolean paramBoolean)
    {
        this.useOriginal = paramBoolean;
    }

    /**
     * Stored only; the tint is applied to the children on the next refreshPhotoViews.
     */
    public void setTintColor(int paramInt)
    {
        this.tintColor = paramInt;
    }

    public void setPhotoUrl() {
        // Decides which setContact overload is used for the images.
        boolean paramBoolean = this.photoUrls.size() == 1;
        int i1 = 0;
        while (i1 < this.photoUrls.size()) {
            PhotoImageView localPhotoImageView = this.photoViews.get(i1);
            localPhotoImageView.setBackgroundColor(WwUtil.getColor(ColorIds.photoBackground));
            localPhotoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String str = this.photoUrls.get(i1);
            // useOriginal selects the setImage path; otherwise setContact loads the URL, with an
            // extra argument 1 when there are several URLs.
            if (this.useOriginal) {
                localPhotoImageView.setShowOriginalImage(false);
                localPhotoImageView.setImage(str, this.defaultAvatarRes, true, true);
            } else {
                localPhotoImageView.setShowOriginalImage(true);
                if (paramBoolean) {
                    localPhotoImageView.setContact(str, this.defaultAvatarRes);
                } else {
                    localPhotoImageView.setContact(str, this.defaultAvatarRes, 1);
                }
            }
            i1 += 1;
        }
    }
}
