/*
 * Folder row for name cards that inflates its layout once and caches its header, name, count and
 * bottom shadow children by id. Each setter reads its child from that cache instead of searching
 * the view tree. Every constructor fills the cache through initView, so the children are cached
 * before any setter can run.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;

public class NameCardFolderView extends FrameLayout {
    /**
     * Maps view ids to the children found after inflation; an id that was never cached gives null.
     */
    public SparseArray<View> viewCache;

    public final void cacheViewById(int VID) {
        viewCache.put(VID, findViewById(VID));
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException at
     * the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T getCachedView(int VID) {
        return (T)viewCache.get(VID);
    }

    public NameCardFolderView(Context context) {
        super(context);
        viewCache = new SparseArray<View>();
        initView(context);
    }

    public NameCardFolderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        viewCache = new SparseArray<View>();
        initView(context);
    }

    public NameCardFolderView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        viewCache = new SparseArray<View>();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.nameCardFolder, this);

        cacheViewById(Ids.folderHeader);
        cacheViewById(Ids.folderName);
        cacheViewById(Ids.folderCount);
        cacheViewById(Ids.bottomShadow);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the shadow keeps its space in the layout.
     */
    public void setBottomShadowShow(boolean isShow) {
        getCachedView(Ids.bottomShadow).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Joining the int onto an empty string passes it as text; a bare int would be read by
     * TextView.setText as a string resource id.
     */
    public void setCount(int count) {
        TextView countView = getCachedView(Ids.folderCount);
        countView.setText("" + count);
    }

    public void setFolderName(String folderName) {
        TextView nameView = getCachedView(Ids.folderName);
        nameView.setText(folderName);
    }

    public void setHeaderStyle(boolean isBoldHeader) {
        View headerView = getCachedView(Ids.folderHeader);
        if (isBoldHeader)
            headerView.setBackgroundResource(Drawables.folderHeaderBold);
        else
            headerView.setBackgroundResource(Drawables.folderHeaderNormal);
    }
}
