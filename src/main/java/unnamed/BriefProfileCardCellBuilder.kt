/*
 * Extends the local brief profile card builder, running resetProfileData on the card params after
 * the base class builds them and again after each corp header or corp info fill.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderBriefProfileCardForLocal

/**
 * Brief profile card cell builder for local contacts
 */
class BriefProfileCardCellBuilder(
    model: MultiListViewModel?,
    host: ContactDetailHost?
) : CellBuilderBriefProfileCardForLocal(model, host) {
    override fun buildProfileData(): ContactProfileCardParams {
        // apply hands back the same params object once it has been reset.
        return super.buildProfileData().apply { resetProfileData(this) }
    }

    override fun fillCorpHeader(contactProfileData: ContactProfileCardParams) {
        super.fillCorpHeader(contactProfileData)
        // The reset follows the base fill, so it acts on whatever the base method wrote.
        resetProfileData(contactProfileData)
    }

    override fun fillCorpInfo(contactProfileData: ContactProfileCardParams) {
        super.fillCorpInfo(contactProfileData)
        resetProfileData(contactProfileData)
    }
}
