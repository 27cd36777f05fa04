/*
 * Fragment that shows one PhotoImageView and loads a fixed image address into it with no default
 * resource. bindView looks the view up in the content layout, so it must run before initView uses
 * photoView.
 */
package com.tencent.wework.common.controller;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.FragmentLayoutIds;
import unnamed.FragmentViewIds;

public class PhotoImageFragment extends BaseFragment {
    public PhotoImageView photoView;

    @Override // com.tencent.wework.common.controller.BaseFragment
    public int baseContentLayout() {
        return FragmentLayoutIds.photoImageFragment;
    }

    @Override // com.tencent.wework.common.controller.BaseFragment
    public void bindView() {
        super.bindView();
        // The cast assumes the layout's view with this id is a PhotoImageView.
        this.photoView = (PhotoImageView) getContentView().findViewById(FragmentViewIds.photoImageView);
    }

    @Override // com.tencent.wework.common.controller.BaseFragment
    public void initView() {
        super.initView();
        this.photoView.setImage("http://media.example/mfservice/Magic/DbFile?id=5ad58d2134f04a0aa9b11d97f22ccc6f", 0, false, true);
    }
}
