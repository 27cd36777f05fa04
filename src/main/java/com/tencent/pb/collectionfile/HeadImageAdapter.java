/*
 * Binds up to five share recipients of a MultiShareConfirmDialog into avatar rows. It reads the
 * dialog's users array by position and inflates each row with the dialog's adapterContext.
 */
package com.tencent.pb.collectionfile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shsrmzf.ssbzwy.R;
import com.tencent.wework.common.controller.MultiPhotoImageView;

public class HeadImageAdapter extends RecyclerView.Adapter {

	public final MultiShareConfirmDialog dialog;

	public HeadImageAdapter(MultiShareConfirmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public int getItemCount() {
		// Caps the count at five to match the dialog's five-column grid; for example, 8 users show
		// the first 5, and the dialog then shows its more indicator.
		return dialog.users.length > 5 ? 5 : dialog.users.length;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		TextView nameTextView = (TextView) holder.itemView.findViewById(R.id.c41);
		MultiPhotoImageView avatarImg = (MultiPhotoImageView) holder.itemView.findViewById(R.id.c40);
		// The name shows only when exactly one avatar is present; with two or more, only pictures
		// appear.
		nameTextView.setVisibility(getItemCount() < 2 ? View.VISIBLE : View.GONE);
		nameTextView.setText(dialog.users[position].getDisplayName());
		avatarImg.setSingleUrl(dialog.users[position].getHeadUrl());
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(dialog.adapterContext).inflate(R.layout.b_8, null);
		// The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(root) {
		};
	}
}
