/*
 * Renders rows of a list of applications to join an organization, each showing the applicant's
 * name, avatar, read highlighting and a status label that can also act as a button. newView
 * inflates a row and tags it with a ViewHolder. bindView later takes that holder back from the
 * tag, clears it with reset and refills it from the ApplyMemberEntity at the given position. Only
 * rows in state 1 get a click handler, which passes the row's entity to the ItemClickListener
 * given at construction. Rows in state 6 also look up the inviter asynchronously and rewrite the
 * label when the user record arrives.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AvatarLoader;
import unnamed.StringUtils3;
import unnamed.Logger;
import unnamed.UserManagerProvider;

public class ApplyForJoinMemberListAdapter extends ApplyForJoinMemberListBaseAdapter {
    private static final String TAG = "ApplyForJoinMemberListAdapter";
    /**
     * May be null; the click handler checks it on each click, so with a null listener the button
     * does nothing.
     */
    private ItemClickListener mItemClickListener = null;

    public interface ItemClickListener {
        void onItemBtnClick(View view, ApplyMemberEntity applyMemberEntity);
    }

    /**
     * Holds the row's views plus a small cache of the last inviter id and display name, so a
     * recycled row can skip a repeat lookup for the same inviter.
     */
    public class ViewHolder {
        private String mInviteUserName = "";
        private long mInviteVid = 0;
        private TextView mNameTv = null;
        private TextView mPassTv = null;
        private PhotoImageView mPhotoView = null;
        private View mRootView = null;

        public ViewHolder(View parentView) {
            this.mRootView = parentView.findViewById(R.id.member_info_view);
            this.mPhotoView = (PhotoImageView) parentView.findViewById(R.id.PhotoView);
            new AvatarLoader(this.mPhotoView);
            this.mNameTv = (TextView) parentView.findViewById(R.id.member_name);
            this.mPassTv = (TextView) parentView.findViewById(R.id.pass_action);
            new AvatarLoader(this.mPhotoView);
        }

        /**
         * Requests the user record for one id. The callback writes only when the holder's
         * mInviteVid still equals the requested id, so a row rebound to a different inviter while
         * the request was in flight ignores the stale answer. An empty or null result leaves the
         * label as it was.
         */
        private void inflateInviterName(final long inviteVid) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{inviteVid}, 4, 0, new IGetUserByIdCallback() {
                @Override
                public void onResult(int error_code, User[] users) {
                    Logger.d(ApplyForJoinMemberListAdapter.TAG, "inflateInviterName", "error code", error_code, "user length", users == null ? 0 : users.length);
                    if (users != null && users.length > 0 && ViewHolder.this.mInviteVid == inviteVid) {
                        ViewHolder.this.mInviteUserName = users[0].getDisplayName();
                        ViewHolder.this.mPassTv.setText(WwUtil.formatString(R.string.pass_invited_by, ViewHolder.this.mInviteUserName));
                    }
                }
            });
        }

        /**
         * Returns a recycled row to a blank state, including removing the click listener. States
         * that set no listener therefore end up not clickable, and an unknown state shows an empty
         * label.
         */
        public void reset() {
            this.mRootView.setBackgroundResource(R.drawable.common_item_background_color);
            this.mNameTv.setText(null);
            this.mPassTv.setText(null);
            this.mPassTv.setOnClickListener(null);
            this.mPhotoView.setImage(null);
        }

        /**
         * For the same id as before, the cached name is reused if it is non-blank; otherwise it is
         * requested again. For a new id, the id is stored first so that the callback's id check
         * accepts this request. Example: rebinding from inviter 100 to 200 sets mInviteVid to 200,
         * so a late answer for 100 is dropped.
         */
        public void setInviterName(long inviteVid) {
            if (this.mInviteVid == inviteVid) {
                if (StringUtils3.isBlankString(this.mInviteUserName)) {
                    inflateInviterName(this.mInviteVid);
                } else {
                    this.mPassTv.setText(WwUtil.formatString(R.string.pass_invited_by, this.mInviteUserName));
                }
            } else {
                this.mInviteVid = inviteVid;
                inflateInviterName(inviteVid);
            }
        }

        /**
         * Blank names are ignored, so the text cleared by reset stays empty; 0 is View.VISIBLE.
         */
        public void setName(String name) {
            if (!StringUtils3.isBlankString(name)) {
                this.mNameTv.setText(name);
                this.mNameTv.setVisibility(0);
            }
        }

        /**
         * Uses the same blank check as setName, so a blank mark leaves the label empty from reset.
         */
        public void setPass(String mark) {
            if (!StringUtils3.isBlankString(mark)) {
                this.mPassTv.setText(mark);
                this.mPassTv.setVisibility(0);
            }
        }

        public void setPhoto(String photoUrl) {
            this.mPhotoView.setContact(photoUrl, R.drawable.contact_avatar_default);
        }

        /**
         * Unread rows get the distinct unread background, and every other row gets the normal one,
         * so a recycled row never keeps a stale highlight.
         */
        public void setReadState(boolean hasRead) {
            if (!hasRead) {
                this.mRootView.setBackgroundResource(R.drawable.common_item_background_unread_color);
            } else {
                this.mRootView.setBackgroundResource(R.drawable.common_item_background_color);
            }
        }
    }

    public ApplyForJoinMemberListAdapter(Activity ctx, ItemClickListener clickListener) {
        super(ctx);
        this.mItemClickListener = clickListener;
    }

    /**
     * Requires the view to carry the ViewHolder set in newView; any other tag is logged and the
     * row is left as it was. A position outside the list gives a null entity, and the row stays in
     * its reset state.
     */
    @Override
    public void bindView(View parentView, int position, int groupPosition) {
        Object tagObject = parentView.getTag();
        if (!(tagObject instanceof ViewHolder)) {
            Logger.v(TAG, "bindView", "invalid view Tag");
            return;
        }
        ViewHolder holder = (ViewHolder) tagObject;
        holder.reset();
        final ApplyMemberEntity entity = getItem(position);
        if (entity != null) {
            holder.setName(entity.getApplyMemName());
            holder.setPhoto(entity.getApplyMemHeadUrl());
            // A row is highlighted only when it is both unread and not yet done, as judged by
            // isApplyHasBeenDone.
            holder.setReadState(entity.hasRead() || ApplyMemberEntity.isApplyHasBeenDone(entity));
            // The label's layout params are edited in place and written back once after the state
            // branches, so each branch only changes the width field.
            ViewGroup.LayoutParams layoutParams = holder.mPassTv.getLayoutParams();
            int state = entity.getApplyMemState();
            // State 1 is the only actionable state: a filled button that reports the click with
            // the entity captured for this bind.
            if (1 == state) {
                holder.setPass(WwUtil.getString(R.string.pass_words));
                holder.mPassTv.setBackgroundResource(R.drawable.sdk_apply_item_blue_btn);
                holder.mPassTv.setTextColor(WwUtil.getColor(R.color.top_bar_send_text_color));
                holder.mPassTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ApplyForJoinMemberListAdapter.this.mItemClickListener != null) {
                            ApplyForJoinMemberListAdapter.this.mItemClickListener.onItemBtnClick(v, entity);
                        }
                    }
                });
                layoutParams.width = WwUtil.getDimensionPixelSize(R.dimen.enterprise_apply_join_pass_width);
            } else if (2 == state) {
                holder.setPass(WwUtil.getString(R.string.passed_words));
                holder.mPassTv.setBackgroundResource(R.drawable.transparent);
                holder.mPassTv.setTextColor(WwUtil.getColor(R.color.text_weak));
                holder.mPassTv.setEnabled(true);
                layoutParams.width = WwUtil.getDimensionPixelSize(R.dimen.enterprise_apply_join_pass_width);
            } else if (3 == state) {
                holder.setPass(WwUtil.getString(R.string.rejected_words));
                holder.mPassTv.setBackgroundResource(R.drawable.transparent);
                holder.mPassTv.setTextColor(WwUtil.getColor(R.color.reject_red));
                holder.mPassTv.setEnabled(true);
                layoutParams.width = WwUtil.getDimensionPixelSize(R.dimen.enterprise_apply_join_pass_width);
            } else if (5 == state) {
                holder.setPass(WwUtil.getString(R.string.invalid_words));
                holder.mPassTv.setBackgroundResource(R.drawable.transparent);
                holder.mPassTv.setTextColor(WwUtil.getColor(R.color.text_weak));
                holder.mPassTv.setEnabled(true);
                layoutParams.width = WwUtil.getDimensionPixelSize(R.dimen.enterprise_apply_join_pass_width);
            } else if (6 == state) {
                holder.setPass(WwUtil.getString(R.string.passed_words));
                holder.setInviterName(entity.getApplyMemInviteVid());
                holder.mPassTv.setBackgroundResource(R.drawable.transparent);
                holder.mPassTv.setTextColor(WwUtil.getColor(R.color.text_weak));
                holder.mPassTv.setEnabled(true);
                layoutParams.width = -2;
            } else {
                Logger.log(TAG, "unknown Apply Member state:", state);
            }
            holder.mPassTv.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View newView(int position, ViewGroup parent, int groupPosition) {
        // Inflating without a parent means layout params declared on the item layout's root are
        // not resolved against the list.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.sdk_apply_for_join_member_list_item_layout, null);
        view.setTag(new ViewHolder(view));
        return view;
    }
}
