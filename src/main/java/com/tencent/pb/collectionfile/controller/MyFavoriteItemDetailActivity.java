/*
 * Shows the detail view of one favorite item by hosting MyFavoriteItemDetailFragment. In initData
 * the activity takes the current item from CollectionItemManager and finishes at once if there is
 * none. Otherwise initView hands the fragment and the launch intent to changeToFragment. The
 * static launcher builds that intent with the item's local id.
 */
package com.tencent.pb.collectionfile.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;

import unnamed.ItemModel2;
import unnamed.CollectionItemManager;
import unnamed.LayoutIds;

public class MyFavoriteItemDetailActivity extends SuperActivity {

    public static final String LAUNCH_ACTION = "com.tencent.pb.collectionfile.controller.favoritedetail";

    public static final String DETAIL_ENTITY_LOCALID = "detail_entity_localid";

    private SuperFragment mCurFragment = null;

    public ItemModel2 mCollection = null;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // The item comes from the manager's shared current collection, not from the intent extras.
        mCollection = CollectionItemManager.getInstance().getCurrentCollection();
        if (mCollection == null) {
            // On finish the fragment stays null; onActivityResult checks for that case.
            finish();
            return;
        }

        mCurFragment = new MyFavoriteItemDetailFragment();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The superclass view is returned even though the content view is replaced by the detail
        // layout.
        View view = super.initLayout(inflater);
        setContentView(LayoutIds.favorite_item_detail_activity);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        changeToFragment(mCurFragment, getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mCurFragment != null) {
            mCurFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void V4(Context context, long entityLocalId) {
        Intent intent = new Intent(context, MyFavoriteItemDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the launcher start the screen from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(LAUNCH_ACTION);
        intent.putExtra(DETAIL_ENTITY_LOCALID, entityLocalId);

        context.startActivity(intent);
    }

}
