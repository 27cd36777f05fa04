/*
 * Supplies the localized enterprise-creation tag string as the item name.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

// 企业创建标签
class EnterpriseCreationTagProvider : NamedItem3 {
    override val name: String get() {
        return WwUtil.getString(StringRes8.tag_enterprise_creation)
    }
}
