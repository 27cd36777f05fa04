/*
 * Binds device-login request records to list rows and turns each record's state into the look of
 * its action button. The activity pushes a fresh copy of its list through updateDataList. bindView
 * then resets a recycled row's ViewHolder, starts an async user lookup for the requester's vid and
 * picks one of four state styles. Only state 0 gets a clickable pass button, whose clicks reach
 * the registered ItemPassClickListener together with that row's record.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarLoader;
import unnamed.Logger7;
import unnamed.StringUtils3;
import unnamed.SubItemClickAdapter;
import unnamed.UserManagerProvider;

public class ApplyForDeviceLoginMemberListAdapter extends SubItemClickAdapter {
    private static final String TAG = "ApplyForDeviceLoginMemberListAdapter";

    /**
     * Its own list holding the references passed to updateDataList. Later size changes to the
     * caller's list show only after the next update, but changes to the records themselves are
     * shared.
     */
    private ArrayList<Common.ReqStateInfo> mDataList = new ArrayList<>();

    private ItemPassClickListener mItemPassClickListener = null;

    public ApplyForDeviceLoginMemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Common.ReqStateInfo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        // A view without a ViewHolder tag is logged and left as it is.
        if (!(view.getTag() instanceof ViewHolder)) {
            Logger7.logInMethod(TAG, "bindView", "invalid view Tag");
            return;
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // reset must run first because rows are recycled: it clears texts, avatar and the click
        // listener, so a row that last showed a pending record does not keep its pass action.
        holder.reset();

        final Common.ReqStateInfo entity = getItem(position);
        if (entity == null) {
            return;
        }

        holder.setUserInfo(entity.reqVid);

        // States 0, 1, 2 and 4 each have a style; any other state is only logged, so the row keeps
        // its user info and the cleared button.
        switch (entity.state) {
            case 0:
                initStateNew(holder, entity);
                break;
            case 1:
                initStatePass(holder);
                break;
            case 2:
                initStateReject(holder);
                break;
            case 4:
                initStateInvalid(holder);
                break;
            default:
                Logger7.logValues(TAG, "unknown state:", entity.state);
                break;
        }
    }

    @Override
    public View newView(int position, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sdk_apply_for_join_member_list_item_layout, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    public interface ItemPassClickListener {
        void onItemPassBtnClick(View itemView, Common.ReqStateInfo entity);
    }

    public void setItemPassClickListener(ItemPassClickListener clickListener) {
        mItemPassClickListener = clickListener;
    }

    /**
     * A null list empties the adapter; in both cases the list view is told to redraw.
     */
    public void updateDataList(List<Common.ReqStateInfo> list) {
        if (mDataList == null) {
            mDataList = new ArrayList<Common.ReqStateInfo>();
        }
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }

        notifyDataSetChanged();
    }

    private void initStateNew(final ViewHolder holder, final Common.ReqStateInfo entity) {
        holder.setPass(WwUtil.getString(R.string.pass_words));
        holder.mPassTv.setBackgroundResource(R.drawable.sdk_apply_item_blue_btn);
        holder.mPassTv.setTextColor(WwUtil.getColor(R.color.top_bar_send_text_color));
        holder.mPassTv.setDrawableSpanScalRate(5.0f);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The captured entity is the same object the activity holds, so changes made there
        // to its state apply to it.
        holder.mPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemPassClickListener != null) {
                    mItemPassClickListener.onItemPassBtnClick(v, entity);
                }
            }
        });
    }

    /**
     * Passed, rejected and invalid all show a plain label on a transparent background and differ
     * only in text and color. None sets a click listener, so the null listener from reset stays.
     */
    private void initStatePass(final ViewHolder holder) {
        holder.setPass(WwUtil.getString(R.string.passed_words));
        holder.mPassTv.setBackgroundResource(R.drawable.transparent);
        holder.mPassTv.setTextColor(WwUtil.getColor(R.color.text_weak));
        holder.mPassTv.setEnabled(true);
    }

    private void initStateInvalid(final ViewHolder holder) {
        holder.setPass(WwUtil.getString(R.string.invalid_words));
        holder.mPassTv.setBackgroundResource(R.drawable.transparent);
        holder.mPassTv.setTextColor(WwUtil.getColor(R.color.text_weak));
        holder.mPassTv.setEnabled(true);
    }

    private void initStateReject(final ViewHolder holder) {
        holder.setPass(WwUtil.getString(R.string.rejected_words));
        holder.mPassTv.setBackgroundResource(R.drawable.transparent);
        holder.mPassTv.setTextColor(WwUtil.getColor(R.color.reject_red));
        holder.mPassTv.setEnabled(true);
    }

    /**
     * Caches the row's views and the last bound vid, which setUserInfo uses to discard late
     * lookups.
     */
    public class ViewHolder {
        private View mRootView; //根布局
        private PhotoImageView mPhotoView; //头像
        private TextView mNameTv;  //成员姓名
        private ConfigurableTextView mPassTv; //通过操作

        private long mInviteVid = 0; // 邀请人VID
        private String mInviteUserName = "";

        public ViewHolder(View objView) {
            mRootView = objView.findViewById(R.id.member_info_view);
            mPhotoView = (PhotoImageView) objView.findViewById(R.id.PhotoView);
            new AvatarLoader(mPhotoView);
            mNameTv = (TextView) objView.findViewById(R.id.member_name);
            mPassTv = (ConfigurableTextView) objView.findViewById(R.id.pass_action);

            new AvatarLoader(mPhotoView);
        }

        public void reset() {
            mRootView.setBackgroundResource(R.drawable.common_item_background_color);
            mNameTv.setText(null);
            mPassTv.setText(null);
            mPassTv.setOnClickListener(null);

            mPhotoView.setContact(null);
        }

        public void setName(String name) {
            // A blank name is ignored, which leaves the text that reset cleared.
            if (!StringUtils3.isBlankString(name)) {
                mNameTv.setText(name);
                mNameTv.setVisibility(View.VISIBLE);
            }
        }

        public void setPass(String text) {
            if (!StringUtils3.isBlankString(text)) {
                mPassTv.setText(text);
                mPassTv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Stores vid before the lookup. The callback applies avatar and name only if the holder is
         * still bound to the same vid, so a recycled row never shows a previous record's user. A
         * lookup that returns no user leaves the row without name or avatar.
         */
        public void setUserInfo(final long vid) {
            mInviteVid = vid;
            UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 4, 0L,
                    new IGetUserCallback() {
                        @Override
                        public void onResult(int errorCode, User userInfo) {
                            if (userInfo != null && mInviteVid == vid) {
                                mPhotoView.setContact(userInfo.getHeadUrl(),
                                        R.drawable.contact_avatar_default);
                                setName(userInfo.getDisplayName());
                            }
                        }
                    });
        }
    }
}
