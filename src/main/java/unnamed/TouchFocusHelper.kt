/*
 * Turns off a view's plain focusability when a touch lands outside its screen bounds, and reports
 * whether it did.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

object TouchFocusHelper {
    
    fun handleOutsideTouch(target: View?, event: MotionEvent?): Boolean {
        return clearFocusOnOutsideTouch(target, event)
    }
    
    // Returns true when the touch lies outside the view's on-screen bounds.
    fun clearFocusOnOutsideTouch(target: View?, event: MotionEvent?): Boolean {
        // A null target returns false; the event must not be null, since it is dereferenced with
        // !!.
        if (target == null) return false
        
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        
        val viewTop = location[1]
        val viewLeft = location[0]
        val viewBottom = viewTop + target.height
        val viewRight = viewLeft + target.width
        
        val rawX = event!!.rawX
        val rawY = event.rawY
        
        // The comparisons are strict, so a touch exactly on an edge counts as outside: for a view
        // at x 100 with width 50, rawX 100 or 150 is outside.
        val touchInsideX = rawX > viewLeft && rawX < viewRight
        val touchInsideY = rawY > viewTop && rawY < viewBottom
        
        if (!touchInsideX || !touchInsideY) {
            // Order matters: turning focusable off first drops the current focus, then touch-mode
            // focusability is enabled so a later tap can focus the view again.
            target.isFocusable = false
            target.isFocusableInTouchMode = true
            return true
        }
        
        return false
    }
}
