/*
 * Binds the remark row view. It sizes the title and subscribes to the builder's loading and saving
 * LiveData, so the title is resized on each change. It then fixes the row's height, the content's
 * maximum width and its padding, and picks the multi-line layout, right icon and dividers from the
 * flags held in outer.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

class RemarkCellItemLambda constructor(val outer: RemarkCellDataLambda) :
  Function1<CommonItemView, Unit> {
  override fun invoke(itemView: CommonItemView): Unit {
    // The title is sized once here; the observers below repeat this on later state changes.
    this.outer.base.applyContentWidth(itemView.titleView, this.outer.detailListData);
    val reference = this.outer.base.viewModelRef;
    // Observers are registered only when the reference, the view model and its lifecycle owner are
    // all non-null; otherwise only the one-off sizing above applies. Each invoke adds new
    // observers, which LiveData drops when the owner is destroyed.
    if (reference != null) {
      val viewModel = reference.get();
      if (viewModel != null) {
        val lifecycleOwner = viewModel.viewLifecycleOwner;
        if (lifecycleOwner != null) {
          // Re-apply the title width whenever the loading or saving state changes
          val loadingInfo = this.outer.base.detailInfo;
          val loadingLiveData = if (loadingInfo != null) loadingInfo.loadingLiveData else null;
          if (loadingLiveData != null) loadingLiveData.observe(lifecycleOwner, RemarkTitleObserver(this, itemView));
          val savingInfo = this.outer.base.detailInfo;
          val savingLiveData = if (savingInfo != null) savingInfo.savingLiveData else null;
          if (savingLiveData != null) savingLiveData.observe(lifecycleOwner, RemarkTitleRefreshObserver(this, itemView));
        }
      }
    }
    itemView.setMinimumHeight(WwUtil.dip2px(45.0f));
    itemView.getContentInfoTv().setMaxWidth(WwUtil.dip2px(280.0f));
    itemView.getContentInfoTv().setPadding(
      itemView.getContentInfoTv().getPaddingLeft(),
      WwUtil.dip2px(10.0f),
      itemView.getContentInfoTv().getPaddingRight(),
      WwUtil.dip2px(10.0f)
    );
    // With a remark present, the content may wrap and the title stays aligned to the top.
    if (!this.outer.isNoRemark) {
      itemView.setMultiLineContent(true);
      itemView.setTitleAlignTop(true);
    }
    if (this.outer.isHideRightIcon) {
      val rightIcon = itemView.getRightIcon();
      rightIcon.setVisibility(8);
    }
    itemView.setTopDividerType(0);
    // The first two branches make the same call, so only a row with no remark and no phone passes
    // true as the second argument.
    if (this.outer.isHasPhone) itemView.setBottomDivider(true, false)
    else if (!this.outer.isNoRemark) itemView.setBottomDivider(true, false)
    else itemView.setBottomDivider(true, true);
  }
}
