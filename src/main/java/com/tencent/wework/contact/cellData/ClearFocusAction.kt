package com.tencent.wework.contact.cellData

import com.tencent.wework.common.views.ClearableEditText

/**
 * Lambda that clears focus from the ClearableEditText passed to it.
 */
val ClearFocusAction = { view: ClearableEditText -> view.clearFocus() }
