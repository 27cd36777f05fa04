/*
 * Application entry class that forwards each lifecycle callback to ApplicationProxy after the
 * framework's own handler runs.
 */
package com.tencent.wemeet.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.tencent.wemeet.sdk.ApplicationProxy

class WeMeetApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The proxy must receive this instance before it is told about the base context; onCreate
        // and the later callbacks rely on that setup.
        ApplicationProxy.initTargetApp(this)
        ApplicationProxy.onBaseContextAttached(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ApplicationProxy.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        ApplicationProxy.onCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ApplicationProxy.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        ApplicationProxy.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ApplicationProxy.onTrimMemory(level)
    }

}
