/*
 * Describes one permission group for display, with a name, a description and a state text. The
 * state is computed on construction and again whenever reloadState is called. Equality and hash
 * use only permissionName and state, so the permission array and desc do not affect them.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes

/**
 * 权限显示项， state 选择激活状态不能直接用于判断权限拒绝状态
 */
data class PermissionState(
    val permission: Array<String>,
    val permissionName: String,
    val desc: String,
    var state: String = "",
) {

    init {
        reloadState()
    }

    fun reloadState() {
        // A single denied permission gives the denied text; an empty array gives the granted text,
        // since any finds nothing.
        state =
            if (permission.any {
                    ContextCompat.checkSelfPermission(
                        WwUtil.appContext,
                        it
                    ) == PackageManager.PERMISSION_DENIED
                }) {
                getStringRes(StringRes7.permission_denied)
            } else {
                getStringRes(StringRes7.permission_granted)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionState

        if (permissionName != other.permissionName) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = permissionName.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

}
