/*
 * Shows a list of Department objects as fixed-height SimpleItemView rows with the department name
 * and a "next" icon, and reports row taps to an OnItemClickListener. bindData swaps in the list
 * and redraws every row. Each row view carries its ViewHolder as a tag, so one adapter-wide click
 * handler can find the tapped position and look up its department.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.setting.views.SimpleItemView;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.List;

import unnamed.AppViewHolder;
import unnamed.ViewUtil;

public class UnitListAdapter extends RecyclerView.Adapter<AppViewHolder> implements View.OnClickListener {

    public final LayoutInflater mLayoutInflater;
    public Context mContext;
    public List<Department> mDataList = null;
    public OnItemClickListener mListener = null;

    public UnitListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, so changes made to it later show only after another notify
     * call; null gives zero rows.
     */
    public void bindData(List<Department> departmentList) {
        mDataList = departmentList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleItemView itemView = new SimpleItemView(mContext);
        itemView.setRightIconResource(R.drawable.setting_next_normal);
        ViewUtil.setLayoutSize(parent, itemView, -1, WwUtil.getDimensionPixelSize(R.dimen.dp45));

        AppViewHolder holder = new AppViewHolder(itemView);
        // onClick relies on this tag to map the tapped view back to its current position.
        itemView.setTag(holder);
        itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();

        if (tag instanceof AppViewHolder) {
            AppViewHolder viewHolder = (AppViewHolder) tag;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or relaid out, so the check below drops such taps.
            int itemPosition = viewHolder.getAdapterPosition();
            if (mListener != null && itemPosition >= 0) {
                // The department may be null if the list shrank after binding.
                mListener.onItemClick(itemPosition, v, getItemByPosition(itemPosition));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, Department data);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        Department item = getItemByPosition(position);
        if (item == null) {
            return;
        }

        View v = holder.itemView;
        if (v instanceof SimpleItemView) {

            SimpleItemView simpleItemView = (SimpleItemView) v;
            simpleItemView.setContentInfo(item.getInfo().name);
            simpleItemView.setRightIconType(1);

            // Every row but the last gets divider type 1 and the last gets -1; e.g. with 3 items,
            // positions 0 and 1 get 1 and position 2 gets -1.
            if (position == getItemCount() - 1) {
                simpleItemView.setBottomDividerType(-1);
            } else {
                simpleItemView.setBottomDividerType(1);
            }
        }
    }

    private Department getItemByPosition(int position) {
        // Positions at or past the end, or any position in a null or empty list, yield null, which
        // onBindViewHolder treats as "leave the row as is".
        if (mDataList != null && mDataList.size() > 0 && mDataList.size() > position) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    public static class ItemData {
        public ItemData(AppletAttrProto.AttrInfo applet) {
            mInfo = applet;
        }

        public AppletAttrProto.AttrInfo mInfo = null;
    }
}
