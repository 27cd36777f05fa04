/*
 * Implements CorpAccountCapabilities. Every method except isAvailable forwards its arguments to
 * the object returned by EnterpriseMgrProvider.get(), which is fetched again on each call.
 * isAvailable is the exception: it reads ShareHelper2.isEnabled() instead. Return values are
 * passed back unchanged, and so is the login callback given to localDoBindWeixin.
 */
package unnamed

import android.content.Context
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback
import com.tencent.weworklocal.foundation.model.User

class EnterpriseServiceImpl : CorpAccountCapabilities {
    override fun getExternalCorpShortName(
        user: User,
        defaultExternalShortName: CharSequence,
        isExternalContact: Boolean
    ): String {
        return EnterpriseMgrProvider.get()
            .getExternalCorpShortName(user, defaultExternalShortName, isExternalContact)
    }

    override fun getHideEmoticonList(): MutableList<String> {
        return EnterpriseMgrProvider.get().getHideEmoticonList()
    }

    override fun getMaskedCorpShortName(user: User): String {
        return EnterpriseMgrProvider.get().getMaskedCorpShortName(user)
    }

    override fun hasHongBao(): Boolean {
        return EnterpriseMgrProvider.get().hasHongBao()
    }

    /**
     * Availability depends on ShareHelper2 rather than the enterprise manager, so it can differ
     * from what the other methods report.
     */
    override fun isAvailable(): Boolean {
        return ShareHelper2.isEnabled()
    }

    override fun isBindWeixin(): Boolean {
        return EnterpriseMgrProvider.get().isBindWeixin()
    }

    override fun isSecureAllowSave(): Boolean {
        return EnterpriseMgrProvider.get().isSecureAllowSave()
    }

    override fun isSecureAllowScreenshots(): Boolean {
        return EnterpriseMgrProvider.get().isSecureAllowScreenshots()
    }

    override fun isSecureAllowShareToWx(): Boolean {
        return EnterpriseMgrProvider.get().isSecureAllowShareToWx()
    }

    override fun isUserAvatarWatermarkEnabled(): Boolean {
        return EnterpriseMgrProvider.get().isUserAvatarWatermarkEnabled()
    }

    /**
     * The callback is handed straight to the manager; any result arrives through it and not from
     * this method.
     */
    override fun localDoBindWeixin(context: Context, callback: ICommonLoginCallback) {
        EnterpriseMgrProvider.get().localDoBindWeixin(context, callback)
    }
}
