/*
 * Discovers JS extension function suppliers and extra Activities through java.util.ServiceLoader,
 * filters the suppliers with JsExtFuncValidator and installs their functions on a web page host.
 * registerJsFunctions takes the checked registers and flattens every function they register. It
 * then adds a JsExtFuncDelegate for each function to the host and passes the collected names to
 * WebViewPermissionManager as both default and web APIs. The loader results are built lazily, once
 * per process, and the checked list is cached in this singleton.
 */
package com.tencent.wework.common.web.jsapi.devKit

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wwl.jsfunext.api.IJsExtFuncRegister
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import unnamed.ActivityHost
import unnamed.JsExtFuncDelegate
import unnamed.JsExtFuncValidator
import unnamed.Logger
import unnamed.WebViewPermissionManager

object JsExtFuncRegister {
    private val TAG = "JsExtFuncRegister"
    fun getActivities(): List<Activity> = getActivityList()

    fun registerJsFunctions(context: FragmentActivity,
                            jsWebFragment: JsWebFragment,
                            jsApiHandler: ActivityHost) {
        val registers = getCheckedRegisters()
        val apis = registers.flatMap {
            it.registerJsFunc()
        }
        // The map also has side effects: each api is added to the host and logged before its name
        // is collected.
        val registerFuncNames: MutableList<String> = apis.map {
            jsApiHandler.addJsInterface(JsExtFuncDelegate(context, jsWebFragment, jsApiHandler, it))
            Logger.info(TAG, "registerJsExtFunc, add ext jsapi : ${it.funcName()}")
            return@map it.funcName()
        }.toMutableList()

        // Permissions receive the names only after every delegate has been added to the host.
        WebViewPermissionManager.addDefaultJsApis(registerFuncNames)
        WebViewPermissionManager.addWebJsApis(registerFuncNames)
    }

    /**
     * Once it holds any register, later calls return it unchanged; if the first pass accepts none,
     * it stays empty and the next call validates again.
     */
    var checkedRegisters = arrayListOf<IJsExtFuncRegister>()
    fun getCheckedRegisters(): List<IJsExtFuncRegister> {
        val registers = JsExtFuncValidator.instance.removeConflictRegisters(getRegisterList())
        if (checkedRegisters.isNotEmpty()) return checkedRegisters

        registers.forEach { currentRegister ->
            if (!JsExtFuncValidator.instance.validateRegister(currentRegister)) {
                Logger.info(TAG, "ignore register ${currentRegister.supplierPrefix()}, function prefix check not pass")
                // Skips only this register, acting like continue.
                return@forEach
            }
            Logger.info(TAG, "checkPassedRegister add : ${currentRegister.supplierPrefix()}")
            checkedRegisters.add(currentRegister)
        }

        return checkedRegisters
    }

    private val registerList: ArrayList<IJsExtFuncRegister> by lazy {
        // Collected into a list so that the loader's lazy iterator, which instantiates each
        // provider, runs only once.
        ServiceLoader.load(IJsExtFuncRegister::class.java).toCollection(ArrayList())
    }
    private val registerActivityList: ArrayList<Activity> by lazy {
        val activities = ArrayList<Activity>()
        // A ServiceConfigurationError while iterating ends the loop and is logged, and the
        // activities added before it are kept.
        try {
            ServiceLoader.load(Activity::class.java)?.forEach {
                activities.add(it)
            }
        } catch (e: ServiceConfigurationError) {
            Logger.error(TAG, "load register activity fail : ", e.message)
        }
        activities
    }

    private fun getActivityList(): ArrayList<Activity> {
        return registerActivityList
    }

    // The lazy property's own getter takes the JVM name getRegisterList.
    @JvmName("registerListOf")
    private fun getRegisterList(): ArrayList<IJsExtFuncRegister> {
        return registerList
    }
}
