/*
 * Function object that takes a login-log response and passes it to the view model's data through
 * m, so it can be used wherever a response callback is expected.
 */
package com.tencent.wework.setting.controller.privacy.vm

import com.tencent.qqmail.search.m
import com.tencent.wework.foundation.model.pb.Contact
import unnamed.SettingPrivacyLoginRecordViewModel

class SettingPrivacyLoginRecordViewModelRequestData(private val viewModel: SettingPrivacyLoginRecordViewModel) : (Contact.GetLoginLogRsp) -> Unit {
    override fun invoke(respond: Contact.GetLoginLogRsp) {
        viewModel.data.m(respond)
    }
}
