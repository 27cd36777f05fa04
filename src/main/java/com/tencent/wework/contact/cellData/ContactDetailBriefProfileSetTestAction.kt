/*
 * An action taking a ContactProfileCardView whose body performs no work on it.
 */
package com.tencent.wework.contact.cellData

import com.tencent.wework.contact.views.ContactProfileCardView

val ContactDetailBriefProfileSetTestAction = { view: ContactProfileCardView ->
}
