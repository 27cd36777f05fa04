/*
 * Carries a map from each setting function type to a red-point flag.
 */
package unnamed

import com.tencent.wework.setting.controller.MainSettingFragmentV2

data class MainSettingFragmentV2Rsp(val redPointMap: Map<MainSettingFragmentV2.SettingFunctionType, Boolean>)
