package com.tencent.wework.flutter.repository

import android.content.ContextWrapper
import android.content.pm.PackageManager

import com.tencent.wework.common.utils.WwUtil

import io.flutter.FlutterInjector

import unnamed.FlutterLoaderChecker

/**
 * Each invoke returns a new wrapper over the app context, and only getPackageManager behaves
 * differently from it.
 */
internal class FlutterEngineRepositoryLazyContext(private val checker: FlutterLoaderChecker) : () -> ContextWrapper {
    override fun invoke(): ContextWrapper {
        return object : ContextWrapper(WwUtil.appContext) {
            override fun getPackageManager(): PackageManager {
                val loader = FlutterInjector.instance().flutterLoader()
                checker.isLoaderReady(loader)
                throw NullPointerException()
            }
        }
    }
}
