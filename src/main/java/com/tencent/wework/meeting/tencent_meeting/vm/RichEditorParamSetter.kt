/*
 * Sets the stored string as the more-button parameter on each rich editor data it is applied to.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

class RichEditorParamSetter(private val param: String) : Function1<RichEditorCell.RichEditorData, Unit> {
  override fun invoke(config: RichEditorCell.RichEditorData) {
    config.moreBtnParam = param
  }
}
