package unnamed

import com.tencent.wemeet.module.video.view.CustomVideoViewType
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 自定义视图所展示的信息
 * @property itemType 自定义视图的类型
 * @property data 自定义视图所需数据
 */
data class CustomItemData(var itemType: CustomVideoViewType, var data: Variant.Map)
