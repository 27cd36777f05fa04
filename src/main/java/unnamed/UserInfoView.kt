package unnamed

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface UserInfoView : MVVMView<StatefulViewModel> {
    fun onUserActionsLoaded(items: Variant.List)
    fun onUserInfoLoaded(item: Variant.Map)
    var userInfo: Variant.Map?

    @VMProperty(name = 1048536060)
    fun onUserActionChanged(items: Variant.List) {
        onUserActionsLoaded(items)
    }

    @VMProperty(name = 524405160)
    fun onUserInfoChanged(item: Variant.Map) {
        userInfo = item.copy()
        onUserInfoLoaded(item)
    }

    fun setUserInfoMap(map: Variant.Map) {
        if (!isViewModelAttached) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null, "unknown_file", "unknown_method", 0)
            return
        }
        viewModel.handle(1028610554, map)
    }

    fun setUserIndexValue(value: Variant.Primitive) {
        if (!isViewModelAttached) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null, "unknown_file", "unknown_method", 0)
            return
        }
        viewModel.handle(1028610554, value)
    }
}
