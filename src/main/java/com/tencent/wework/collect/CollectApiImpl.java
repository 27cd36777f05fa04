/*
 * Implements the collect module's ICollect service. It hands out activity classes, intents and a
 * localized string, and it inflates the card item layout for CollectionCardItemView. Intent
 * building is delegated to each activity's static createIntent, passing along the caller's param
 * object. startCollect routes a collection to a screen by comparing its creator with the current
 * account vid from the IAccount service.
 */
package com.tencent.wework.collect;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.collect.api.Collection;
import com.tencent.wework.collect.api.CollectionCardItemView;
import com.tencent.wework.collect.api.CollectionPreviewActivity_Param;
import com.tencent.wework.collect.api.CreateCollectionActivity_Param;
import com.tencent.wework.collect.api.ICollect;
import com.tencent.wework.collect.api.ViewCollectionSubmissionActivity_Param;
import com.tencent.wework.collect.controller.CollectionHistoryActivity;
import com.tencent.wework.collect.controller.CollectionPreviewActivity;
import com.tencent.wework.collect.controller.CreateCollectionActivity;
import com.tencent.wework.collect.controller.ViewCollectionSubmissionActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;

import unnamed.IdRes13;
import unnamed.LayoutIds22;
import unnamed.CollectionStrings;

public class CollectApiImpl implements ICollect {

    @Override
    public Class<?> getCollectionHistoryActivityClass() {
        return CollectionHistoryActivity.class;
    }

    @Override
    public String get_collection_post_failed(Context context) {
        // Looks the string up through the given context's resources, so the result follows that
        // context's locale and configuration.
        return context.getResources().getString(CollectionStrings.q);
    }

    @Override
    public CollectionCardItemView.CardViews inflateCollectionCardItemView(ViewGroup parent, LayoutInflater inflater) {
        // With a non-null parent, LayoutInflater.inflate attaches the layout to parent and returns
        // parent itself, so the lookups below search the parent's whole tree.
        View view = inflater.inflate(LayoutIds22.f, parent);
        // Only the three child views are handed back, and the caller copies them into its own
        // fields.
        CollectionCardItemView.CardViews cardViews = new CollectionCardItemView.CardViews();
        cardViews.topDivider = view.findViewById(IdRes13.m);
        cardViews.bottomDivider = view.findViewById(IdRes13.l);
        cardViews.questionText = (TextView) view.findViewById(IdRes13.B);
        return cardViews;
    }

    @Override
    public Intent obtainIntent_CollectionPreviewActivity(Context context, CollectionPreviewActivity_Param param) {
        return CollectionPreviewActivity.createIntent(context, param);
    }

    @Override
    public Intent obtainIntent_CreateCollectionActivity(CreateCollectionActivity_Param param, Context context) {
        return CreateCollectionActivity.createIntent(param, context);
    }

    @Override
    public Intent obtainIntent_ViewCollectionSubmissionActivity(Context context, ViewCollectionSubmissionActivity_Param param) {
        return ViewCollectionSubmissionActivity.createIntent(context, param);
    }

    @Override
    public void startCollect(Context context, Collection collection, long convId) {
        // A null collection starts nothing.
        if (collection != null) {
            Intent intent;
            // The collection's creator gets the preview screen and anyone else gets the submission
            // screen. Both params carry the same collection and conversation id.
            if (collection.getCreator() == MK.service(IAccount.class).getCurrentVid()) {
                CollectionPreviewActivity_Param param = new CollectionPreviewActivity_Param();
                param.collection = collection;
                param.conversationId = convId;
                intent = CollectionPreviewActivity.createIntent(context, param);
            } else {
                ViewCollectionSubmissionActivity_Param param = new ViewCollectionSubmissionActivity_Param();
                param.collection = collection;
                param.conversationId = convId;
                intent = ViewCollectionSubmissionActivity.createIntent(context, param);
            }
            // Launched through WwUtil with the same context used to build the intent.
            WwUtil.startActivity(context, intent);
        }
    }
}
