/*
 * Builds the attachment content provider authority from the app's package name.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

object MailAttachProviderUtil {
    //附件内容提供者authority配置, 拼接包名
    val AUTHORITY = "${WwUtil.APPLICATION_CONTEXT.packageName}.mailplugin.attachprovider"


}
