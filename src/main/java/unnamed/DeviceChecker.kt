/*
 * Answers device-capability questions from the manufacturer helper, the screen configuration and
 * the device model string. Tablet detection combines a screen-size check with a fixed model list.
 */
package unnamed

import android.content.res.Configuration
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.manufacturer.ManufacturerHelper

object DeviceChecker {

    fun isManufacturerSupported(): Boolean {
        return ManufacturerHelper.manufacturer.isSupported
    }

    fun isTabletOrSpecialDevice(): Boolean {
        // The masked size class is compared with LARGE, so LARGE and XLARGE screens both count as
        // tablets.
        val isTablet =
            (WwUtil.getResource().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val model = WwUtil.getDeviceModel()
        return isTablet || specialModels.contains(model)
    }

    @JvmField
    val specialModels = setOf(
        "JDN2-AL00",
        "SCMR-W09",
    )
}
