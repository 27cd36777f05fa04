/*
 * Subclass of BaseContentActivity that adds only an empty companion object.
 */
package com.tencent.wework.contact.controller

import com.tencent.wework.common.list.BaseContentActivity

class ContactDetailBaseContentActivity : BaseContentActivity() {

    companion object
}
