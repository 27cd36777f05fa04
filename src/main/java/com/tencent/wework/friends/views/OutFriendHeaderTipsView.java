/*
 * A header that shows a tips title above a row of photos. The constructor does all of the setup:
 * it inflates the layout into this view, binds the tips container, title and photo list by id,
 * then runs two empty hooks. initViews has to follow the inflation because findViewById searches
 * only the children already attached. setTitle and setPhotoList then write directly into those
 * children.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;

public class OutFriendHeaderTipsView extends RelativeLayout {

    public TextView titleView = null;
    public SimpleImageListView photoList;

    public View tipsView;
    public OutFriendHeaderTipsView(Context context) {
        super(context);
        // Must run before initViews; otherwise every lookup returns null and the setters throw.
        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttributes(context, null);
        initListeners();
    }

    public void initViews(){
        tipsView = findViewById(FriendsTipsResIds.tips_view);
        titleView = (TextView) findViewById(FriendsTipsResIds.tips_title);
        photoList = (SimpleImageListView) findViewById(FriendsTipsResIds.tips_photo_list);
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        // Attaches the layout to this view; the method returns null, not the inflated view.
        layoutInflater.inflate(FriendsTipsLayouts.out_friend_header_tips_view, this);
        return null;
    }

    public void setPhotoList(List<String> urls){
        // The URL list goes to SimpleImageListView unchanged.
        photoList.setPhotoImage(urls);
    }

    public void setTitle(CharSequence title){
        titleView.setText(title);
    }

    public void initAttributes(Context context, AttributeSet attrs) {

    }

    public void initListeners() {

    }
}
