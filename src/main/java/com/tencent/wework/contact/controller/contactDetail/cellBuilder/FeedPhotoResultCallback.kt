/*
 * Result callback that, on errCode 0, shows the image at the constructor's path in the moments
 * photo view, with the flag set when the feed type is 4.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.contact.views.MomentsPhotoView
import com.tencent.wework.foundation.model.pb.Team
import unnamed.ValueCallback

class FeedPhotoResultCallback(
    private val photoView: MomentsPhotoView,
    private val path: String,
    private val feedInfo: Team.FeedInfo
) : ValueCallback<String> {
    override fun onResult(errCode: Int, errMsg: String, path: String?) {
        if (errCode == 0) {
            // This uses the path given at construction, not the path argument of the result.
            photoView.setFeedInfoByPath(this.path, feedInfo.feedType == 4)
        }
    }
}
