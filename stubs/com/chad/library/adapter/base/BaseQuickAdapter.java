/*
 * Stand-in for the list adapter of BaseRecyclerViewAdapterHelper (com.chad.library), which no
 * reachable registry serves. Own code written from its callers: the list of items it shows
 * (unnamed.AsyncListDiffer replaces it after a diff) and the names of the item animations that the
 * app's switch maps (unnamed.AnimationTypeSwitchMap).
 */
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> data = new ArrayList<>();

    /** The items shown, one a row. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the items; the caller tells the adapter what changed. */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** How an item comes into view. */
    public enum AnimationType {
        AlphaIn,
        ScaleIn,
        SlideInBottom,
        SlideInLeft,
        SlideInRight
    }
}
