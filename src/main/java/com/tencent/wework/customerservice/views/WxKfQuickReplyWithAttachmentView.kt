/*
 * Quick-reply editor with an attachment that sets its file, image and video size limits from
 * Profile system info read at construction. It returns those limits to the base class, along with
 * hint texts that express each limit in whole megabytes. It allows one attachment, never uploads
 * automatically, and ties attachment editing to a settable preview flag.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.Profile
import unnamed.StringRes8

class WxKfQuickReplyWithAttachmentView constructor(context: Context, attrs: AttributeSet) :
  CustomerServiceGroupSendMsgViewWithFile(context, attrs) {
  /**
   * Defaults to true and is returned by isAttachEnableEdit.
   */
  private var previewPageSupportEdit: Boolean = true
  private var maxFileSize: Int? = null
  private var maxImageSize: Int? = null
  private var maxVideoSize: Int? = null

  init{
    // Read once here, so later system info changes do not reach this view.
    maxFileSize = Profile.getInstance().GetSystemInfoIntValueByKey("kf_max_file_size");
    maxImageSize =  Profile.getInstance().GetSystemInfoIntValueByKey("kf_max_image_size");
    maxVideoSize =  Profile.getInstance().GetSystemInfoIntValueByKey("kf_max_video_size");
  }

  fun isPreviewPageSupportEdit(): Boolean {
    return previewPageSupportEdit;
  }

  override fun getAttachHintText(): String? {
    return  WwUtil.getString(StringRes8.quick_reply_attach_hint)
  }

  override fun getFileLimit(): Long {
    // A missing value is reported as 0.
    return  maxFileSize?.toLong() ?: 0;
  }

  override fun getFileLimitWording(): String {
    // Integer division gives whole megabytes, truncated; for example, 15728640 gives 15 and
    // 1048575 gives 0. A missing value passes null as the argument.
    return WwUtil.getString(StringRes8.file_size_limit_tip, *arrayOf<Any?>(maxFileSize?.div(1024 * 1024)));
  }

  override fun getImageSizeLimit(): Long {
    return maxImageSize?.toLong() ?: 0;
  }

  override fun getImageSizeLimitWording(): String {
    return  WwUtil.getString(StringRes8.image_size_limit_tip, *arrayOf<Any?>(maxImageSize?.div(1024 * 1024)));
  }

  override fun getVideoLimit(): Long {
    return  maxVideoSize?.toLong() ?: 0;
  }

  override fun getVideoLimitWording(): String {
    return WwUtil.getString(StringRes8.video_size_limit_tip, *arrayOf<Any?>(maxVideoSize?.div(1024 * 1024)));
  }

  override fun isAttachEnableEdit(): Boolean {
    return  isPreviewPageSupportEdit()
  }

  fun setPreviewPageSupportEdit(value: Boolean) {
    previewPageSupportEdit = value
  }

  override fun getMaxCountConfig(): Int {
    // Caps the attachment count at one.
    return 1;
  }

  override fun isAttachAutoUpload(): Boolean {
    return  false
  }
}
