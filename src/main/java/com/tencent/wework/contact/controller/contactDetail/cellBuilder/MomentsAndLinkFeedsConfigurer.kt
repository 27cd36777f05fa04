package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import com.tencent.wework.contact.cellData.ContactDetailMomentsAndILinkCellData
import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.ViewConfigData
import unnamed.configure

class MomentsAndLinkFeedsConfigurer(
    val thisApply: ContactDetailMomentsAndILinkCellData,
    private val detailListData: DetailListData,
    private val builder: ContactDetailCellBuilderBase,
    private val configData: ContactDetailConfigData
) : (ViewConfigData<View>) -> Unit {
    override fun invoke(p1: ViewConfigData<View>) {
        p1.configure {
            val photoViews = arrayListOf<View>()
            // Type 12 takes photo views from buildMomentsPhotoViews. Every other type collects
            // them from the configured view itself.
            if (detailListData.cellType == 12) {
                photoViews.addAll(builder.buildMomentsPhotoViews())
            } else {
                photoViews.addAll(builder.buildILinkFeedViews(this))
            }

            // views gets an empty list when the collector finds no views.
            thisApply.views = photoViews
        }
    }
}
