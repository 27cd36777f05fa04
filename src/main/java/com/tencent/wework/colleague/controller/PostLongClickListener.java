/*
 * Handles long presses on the followed list (source 1) and is created by LongClickListenerFactory.
 * It maps the list position to an adapter index past the header rows. For a real post it shows a
 * one-item menu whose action runs DeletePostRunnable for that post. Returning true marks the press
 * as consumed; header rows, missing posts and any exception return false.
 */
package com.tencent.wework.colleague.controller;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;

import unnamed.ColleagueEmptyIcons;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogUtil;
import unnamed.PostItem;

public class PostLongClickListener implements AdapterView.OnItemLongClickListener {
    private final ColleaguePostListBakActivity.LongClickListenerFactory factory;

    public PostLongClickListener(ColleaguePostListBakActivity.LongClickListenerFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent,
            View view,
            int position,
            long id) {
        boolean result = false;
        try {
            final int headerViewCount = factory.activity.mPostListView.getHeaderViewsCount();
            // Example: with one header view, position 0 gives -1 and is ignored, and position 4
            // gives adapter item 3.
            final int index = position - headerViewCount;
            if (index < 0) {
                return false;
            }
            final PostItem postItem = factory.activity.mListAdapter.getItem(index);
            if (postItem == null) {
                return false;
            }
            // Held weakly so the pending menu action does not keep the activity reachable.
            final WeakReference<ColleaguePostListBakActivity> activityRef = new WeakReference<>(factory.activity);
            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder();
            confirmDialogBuilder.addItem(WwUtil.getString(ColleagueEmptyIcons.post_menu_action),
                    new DeletePostRunnable(this, postItem, activityRef));
            // The menu is anchored on the activity taken from the weak reference just created.
            DialogUtil.showMenuDialog(activityRef.get(), null, confirmDialogBuilder);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }
}
