package com.tencent.wework.flutter.repository

import android.content.ContextWrapper
import android.content.pm.PackageManager

import com.tencent.wework.common.utils.WwUtil

import io.flutter.FlutterInjector

import unnamed.FlutterLoaderChecker
import unnamed.PackageManagerWrapper

/**
 * Each invoke returns a new wrapper over the app context, and only getPackageManager behaves
 * differently from it: until the Flutter loader is ready it hands out a wrapped PackageManager.
 */
internal class FlutterEngineRepositoryLazyContext(private val checker: FlutterLoaderChecker) : () -> ContextWrapper {
    override fun invoke(): ContextWrapper {
        return object : ContextWrapper(WwUtil.appContext) {
            override fun getPackageManager(): PackageManager {
                val loader = FlutterInjector.instance().flutterLoader()
                if (checker.isLoaderReady(loader)) {
                    return super.getPackageManager()
                }
                return PackageManagerWrapper(super.getPackageManager())
            }
        }
    }
}
