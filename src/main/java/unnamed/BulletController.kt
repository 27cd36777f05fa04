/*
 * Declares what a bullet overlay offers: showing, pausing and clearing bullets, bounding them by
 * top and bottom, tracking immersive state, moving and finishing a sent bullet, and release.
 */
package unnamed

interface BulletController {

    val bulletMaxTop : Int

    fun isBulletShowing(): Boolean

    fun setBulletTop(top: Int)

    fun setBulletBottom(bottom: Int)

    fun clearBullets()

    fun isImmersive(): Boolean

    fun startBullets()

    fun stopBullets()

    fun setBulletCount(count: Int)

    fun onUpdateImmersiveState(enter: Boolean)

    fun moveBullet(x: Float, y: Float)

    fun endSendBullet(sendSuccess: Boolean = false)

    fun setPaused(paused: Boolean)

    fun release()

}
