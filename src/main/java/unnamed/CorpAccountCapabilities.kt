/*
 * Declares the account-level queries an implementation must answer: availability, corp short names
 * for a user, hidden emoticon names, and flags for hongbao, Weixin binding, avatar watermark and
 * secure screenshot, save and share permissions.
 */
package unnamed

import android.content.Context
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback
import com.tencent.weworklocal.foundation.model.User

interface CorpAccountCapabilities {
    fun isAvailable(): Boolean

    fun getExternalCorpShortName(
        user: User,
        defaultExternalShortName: CharSequence,
        isExternalContact: Boolean,
    ): String

    fun getMaskedCorpShortName(user: User): String;

    fun getHideEmoticonList(): List<String>

    fun hasHongBao(): Boolean

    /**
     * Reports its outcome through the callback rather than a return value.
     */
    fun localDoBindWeixin(context: Context, callback: ICommonLoginCallback)

    fun isBindWeixin(): Boolean

    fun isUserAvatarWatermarkEnabled(): Boolean
    fun isSecureAllowScreenshots(): Boolean
    fun isSecureAllowSave(): Boolean
    fun isSecureAllowShareToWx(): Boolean
}
