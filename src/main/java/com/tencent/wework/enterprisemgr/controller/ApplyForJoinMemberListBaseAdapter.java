/*
 * Base list adapter that keeps its own copy of application entities for subclasses that build the
 * row views. getCount and getItem read that copy, and updateDataList replaces it wholesale.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;

import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubItemClickAdapter;

public abstract class ApplyForJoinMemberListBaseAdapter extends SubItemClickAdapter {
    private static final String TAG = "ApplyForJoinMemberListBaseAdapter";
    /**
     * This field is public and can be replaced from outside; updateDataList recreates it if it was
     * set to null.
     */
    public List<ApplyMemberEntity> mDataList = new ArrayList<>(1);

    public ApplyForJoinMemberListBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return this.mDataList.size();
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter until the next call. Null data empties the list, and the notification
     * makes the list redraw.
     */
    public void updateDataList(List<ApplyMemberEntity> data) {
        if (this.mDataList == null) {
            this.mDataList = new ArrayList<>();
        }
        this.mDataList.clear();
        if (data != null) {
            this.mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ApplyMemberEntity getItem(int position) {
        // Out-of-range positions return null instead of throwing, and bindView checks for that.
        if (position < 0 || this.mDataList.size() <= position) {
            return null;
        }
        return this.mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
