package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 确认弹窗UI相关信息
 */
data class ConfirmDialogUIData(
    /** 标题 */
    val title: String,
    /** 取消按钮文本 */
    val cancelButtonTitle: String,
    /** 确认按钮文本 */
    val confirmButtonTitle: String,
    /** 头像列表 */
    val avatarList: ArrayList<Variant.Map>,
    /** 应用名称 */
    val appTitle: String,
    /** 应用描述 */
    val appDesc: String,
    /** 图标的URL */
    val iconUrl: String,
    /** 图标的名称 */
    val iconName: String
)
