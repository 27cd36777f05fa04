/*
 * Flutter SplashScreen that inflates a layout with a header and a body. It sets the header height
 * to the status bar height plus the single-tab header height, then colours both parts according to
 * the isDarkMode flag passed at construction. transitionToFlutter does nothing, and no splash
 * state is saved or remembered.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.tencent.wework.common.utils.WwUtil

import io.flutter.embedding.android.SplashScreen

class ThemedSplashScreen(val isDarkMode: Boolean) : SplashScreen {

    override fun createSplashView(context: Context, savedInstanceState: Bundle?): View? {
        val layout = LayoutInflater.from(context).inflate(LayoutIds8.splashLayout, null)
        val header: View? = layout?.findViewById(ViewIds8.splashHeader)
        val body: View? = layout?.findViewById(ViewIds8.splashBody)
        // header 高度为状态栏高度加上标题栏高度
        val statusBarHeight = WwUtil.getStatusBarHeight()
        val singleTabHeaderHeight = WwUtil.getDimensionPixelSize(R.dimen.singleTabHeaderHeight)
        // This requires the header to exist and its layout params to be
        // RelativeLayout.LayoutParams; otherwise the cast throws.
        val params = header?.layoutParams as RelativeLayout.LayoutParams
        params.height = statusBarHeight + singleTabHeaderHeight
        header.layoutParams = params

        // Dark mode gives the header and body one shared background colour, while light mode uses
        // separate header and body colours.
        if (isDarkMode) {
            body?.setBackgroundColor(ColorCompat.getColor(context, ColorIds8.darkBackground))
            header?.setBackgroundColor(ColorCompat.getColor(context, ColorIds8.darkBackground))
        } else {
            header?.setBackgroundColor(ColorCompat.getColor(context, ColorIds8.headerBackground))
            body?.setBackgroundColor(ColorCompat.getColor(context, ColorIds8.bodyBackground))
        }
        return layout
    }

    override fun transitionToFlutter(onTransitionComplete: Runnable) {

    }

    override fun doesSplashViewRememberItsTransition(): Boolean {
        return false
    }

    override fun saveSplashScreenState(): Bundle? {
        return null
    }

}
