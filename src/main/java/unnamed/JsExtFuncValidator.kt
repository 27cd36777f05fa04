/*
 * Checks JS extension registers before they are accepted and drops registers whose supplier
 * prefixes clash. validateRegister applies two checks in order: the supplier prefix must start
 * with "ext_", and every function the register offers must start with that prefix.
 * removeConflictRegisters works on a whole list and keeps only registers whose prefix appears
 * once.
 */
package unnamed

import com.tencent.wwl.jsfunext.api.IJsExtFuncApi
import com.tencent.wwl.jsfunext.api.IJsExtFuncRegister

/**
 * 校验扩展方法是否符合注册要求
 */
object JsExtFuncValidator {
    /** The validator itself, for callers that reach it as JsExtFuncValidator.instance. */
    val instance: JsExtFuncValidator
        get() = this

    /**
     * 校验规则1，supplierPrefix 名字需要以 'ext_' 开头
     * 校验规则2，JsExtFuncRegister 提供的扩展方法需要以 supplierPrefix 为前缀
     */
    fun validateRegister(iJsExtFuncRegister: IJsExtFuncRegister): Boolean {
        // The prefix check runs first, so registerJsFunc is not called when the prefix already
        // fails.
        val prefix = iJsExtFuncRegister.supplierPrefix()
        if (!hasExtPrefix(prefix)) {
            logError("JsExtFuncNameCheck", "check supplier prefix failed, supplier prefix($prefix) need start with ext_")
            return false
        }
        val jsFuncApis = iJsExtFuncRegister.registerJsFunc()
        if (!checkFuncPrefixes(prefix, jsFuncApis)) {
            logError("JsExtFuncNameCheck", "check registerJsFunc's prefix failed, jsFunc's prefix need start with supplier prefix($prefix)")
            return false
        }
        return true
    }

    private fun checkFuncPrefixes(prefix: String, jsFuncApis: List<IJsExtFuncApi>): Boolean {
        // Stops at the first offending function. For example, with prefix "ext_map", "ext_mapOpen"
        // passes but "openMap" fails, and the whole register is rejected.
        jsFuncApis.forEach {
            if (!it.funcName().startsWith(prefix)) {
                logError("JsExtFuncNameCheck", "checkFuncPrefix, ${it.funcName()} not start with prefix $prefix, register failed")
                return false
            }
        }
        return true
    }

     fun hasExtPrefix(s: String): Boolean {
        return s.startsWith("ext_")
    }

    /**
     * 过滤掉注册的重复 supplierPrefix
     * @param iJsExtFuncRegisterList 注册的扩展方法列表
     */
    fun removeConflictRegisters(iJsExtFuncRegisterList: List<IJsExtFuncRegister>): List<IJsExtFuncRegister> {
        // An empty or single-item list cannot conflict and is returned as is.
        if (iJsExtFuncRegisterList.size <= 1) {
            return iJsExtFuncRegisterList
        } else {
            // 过滤掉重复注册
            val supplierPrefixSet = HashMap<String, IJsExtFuncRegister>()
            val conflictSupplierPrefix = mutableListOf<String>()
            // A prefix seen again is recorded once per extra occurrence. The first register with
            // that prefix stays in the map for now.
            iJsExtFuncRegisterList.forEach {
                val supplierPrefix = it.supplierPrefix()
                if (supplierPrefixSet.containsKey(supplierPrefix)) {
                    conflictSupplierPrefix.add(supplierPrefix)
                } else {
                    supplierPrefixSet[supplierPrefix] = it
                }
            }
            if (conflictSupplierPrefix.isNotEmpty()) {
                // 打印日志，被注册过的删除
                logWarning("JsExtFuncNameCheck", "remove conflictSupplierPrefix:$conflictSupplierPrefix")
                // Every register sharing a repeated prefix is dropped, including the first. For
                // example, prefixes ext_a, ext_b, ext_a leave only the ext_b register.
                conflictSupplierPrefix.forEach {
                    supplierPrefixSet.remove(it)
                }
            }
            // Order follows the HashMap, not the input list.
            return supplierPrefixSet.values.toList()
        }
    }
}
