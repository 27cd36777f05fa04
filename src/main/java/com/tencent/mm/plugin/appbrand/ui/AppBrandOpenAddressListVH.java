/*
 * A view holder for one address row. It keeps the node last given to update and the click listener
 * the adapter assigns, and its row click reports both back, reading them at click time so
 * rebinding a recycled row redirects later clicks.
 */
package com.tencent.mm.plugin.appbrand.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.protocal.protobuf.RcptInfoNode;

import unnamed.ViewIds;

public class AppBrandOpenAddressListVH extends RecyclerView.ViewHolder {

    public RcptInfoNode item;
    public AppBrandOpenAddressListAdapter.IOnItemClickListner onClick;

    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;

    public AppBrandOpenAddressListVH(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means clicks are ignored, which holds until the adapter binds this
                // holder with one set.
                if (onClick != null) {
                    onClick.onItemClick(AppBrandOpenAddressListVH.this, item);
                }
            }
        });
        nameView = itemView.findViewById(ViewIds.address_name);
        phoneView = itemView.findViewById(ViewIds.address_phone);
        addressView = itemView.findViewById(ViewIds.address_detail);
    }

   public void update(RcptInfoNode node) {
        // Only the stored item changes; the row's text views are left as they are.
        item = node;
   }
}
