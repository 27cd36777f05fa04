/*
 * A RecyclerView adapter over receipt address nodes that can show either the full list or a
 * separate search list. dataSet picks the list by the inSearch flag, and every count and bind goes
 * through it. Entering search mode snapshots the full list into the search list; filterData
 * replaces it and forces search mode on. Each change calls notifyDataSetChanged, so registered
 * observers run after every update.
 */
package com.tencent.mm.plugin.appbrand.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.protocal.protobuf.RcptInfoNode;

import java.util.ArrayList;
import java.util.List;

import unnamed.Layouts;

public class AppBrandOpenAddressListAdapter extends RecyclerView.Adapter<AppBrandOpenAddressListVH> {

    private boolean inSearch = false;
    private List<RcptInfoNode> listItems = new ArrayList();
    private List<RcptInfoNode> searchListItems = new ArrayList();
    private IOnItemClickListner onItemClickListner;

    /**
     * Central switch used by isEmpty, getItemCount and onBindViewHolder, so all three always agree
     * on which list is shown.
     */
    private List<RcptInfoNode> dataSet() {
        if (inSearch) {
            return searchListItems;
        } else {
            return listItems;
        }
    }

    public interface IOnItemClickListner {
        void onItemClick(AppBrandOpenAddressListVH target, RcptInfoNode rcptInfo);
    }

    public void bindData(List<RcptInfoNode> data) {
        // The list is stored by reference, not copied; changes made later through the caller's
        // list show up here.
        listItems = data;
        notifyDataSetChanged();
    }

    public void changeSearchMode(boolean searchMode) {
        // The snapshot is taken only on the switch from normal to search mode, so repeated calls
        // with true keep the current search results.
        if (inSearch == false && searchMode) {
            searchListItems = new ArrayList();
            searchListItems.addAll(listItems);
        }
        inSearch = searchMode;
        notifyDataSetChanged();
    }

    public void filterData(String text) {
        List<RcptInfoNode> newItems = new ArrayList();
        // Only an empty or null query copies the full list; any other text leaves the new search
        // list empty.
        if (TextUtils.isEmpty(text)) {
            newItems.addAll(listItems);
        }
        searchListItems = newItems;
        inSearch = true;
        notifyDataSetChanged();
    }

   public boolean isEmpty() {
        return dataSet().size() == 0;
   }

   public void setOnItemClickListner(IOnItemClickListner onItemClickListner) {
       this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public AppBrandOpenAddressListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        View v = inf.inflate(Layouts.appbrand_open_address_item, parent, false);
        return new AppBrandOpenAddressListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AppBrandOpenAddressListVH holder, int position) {
        RcptInfoNode node = dataSet().get(position);
        // The listener is handed to each holder on every bind, so a listener set later reaches
        // holders as they are rebound.
        holder.onClick = onItemClickListner;
        holder.update(node);
    }

    @Override
    public int getItemCount() {
        return dataSet().size();
    }

}
