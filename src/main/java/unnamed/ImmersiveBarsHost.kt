/*
 * Contract for a host exposing top, bottom and side child proxies of ImmersiveBarsLayout, its
 * visibility, and an immersive hide-state callback.
 */
package unnamed

import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout

/**
 * 沉浸式布局宿主
 */
interface ImmersiveBarsHost {

    val topProxy: ImmersiveBarsLayout.ChildProxy

    val bottomProxy: ImmersiveBarsLayout.ChildProxy

    val sideProxy: ImmersiveBarsLayout.ChildProxy

    val isVisible: Boolean

    fun onUpdateImmersiveState(hide: Boolean)
}
