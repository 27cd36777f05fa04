package unnamed

import org.json.JSONObject

/**
 * JavaScript 回调构建器
 * 
 * 封装与 JavaScript 交互时的回调构建逻辑，统一回调格式：
 * - 错误码（成功 1 / 失败 10001）
 * - 错误消息（success / unknown fail）
 * - JavaScript 方法包装
 * 
 */
object JsCallbackBuilder {
    
    /**
     * 构建 JavaScript 回调脚本
     * 
     * 生成格式为：`callback('{"code": 1, "message": "success", "callId": "xxx", "data": {...}}')`
     * 
     * @param callBackId 回调 ID
     * @param callback JavaScript 回调函数名
     * @param success 是否成功
     * @param data 回传数据
     * @return 格式化后的 JavaScript 脚本
     */
    fun buildCallbackScript(
        callBackId: String,
        callback: String,
        success: Boolean,
        data: JSONObject = JSONObject()
    ): String {
        val code = if (success) {
            1
        } else {
            10001
        }
        val messageString: String = if (success) {
            "success"
        } else {
            "unknown fail"
        }
        val obj = JSONObject()
        obj.put("code", code)
        obj.put("message", messageString)
        obj.put("callId", callBackId)
        obj.put("data", data)
        
        // The JSON text sits inside single quotes, so the callback receives a string, not an
        // object.
        return wrapJavascript("$callback(${CharCodec.toJsString(obj.toString())})")
    }
    
    /**
     * 包装 JavaScript 脚本，确保包含 `javascript:` 前缀
     * 
     * @param jsMethod JavaScript 方法调用字符串
     * @return 包装后的脚本
     */
    fun wrapJavascript(jsMethod: String): String {
        // The prefix is added unless the text starts with it. "a javascript:" still gets a second
        // prefix.
        return if (jsMethod.indexOf("javascript:") != 0) {
            "javascript:$jsMethod"
        } else {
            jsMethod
        }
    }
    
    /**
     * 构建 JavaScript 方法调用脚本
     * 
     * @param jsMethod JavaScript 方法名
     * @param params 参数列表
     * @return 格式化后的 JavaScript 脚本
     */
    fun buildJsCall(jsMethod: String, vararg params: Any): String {
        // For example, buildJsCall("f", "a", 2) gives "javascript:f('a',2)". With no params it
        // gives "javascript:f()".
        val sb = StringBuilder()

        for (param in params) {
            // String params are escaped and quoted. Other values use their toString.
            val arg: Any = if (param is String) {
                CharCodec.toJsString(param)
            } else {
                param
            }

            sb.append(arg).append(",")
        }
        // 去掉末尾多余的逗号
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.lastIndex)
        }

        val sb1 = StringBuilder()

        sb1.append(if (jsMethod.indexOf("javascript:") != 0) {
            "javascript:"
        } else {
            ""
        })

        sb1.append(jsMethod)
        sb1.append('(')
        sb1.append(sb)
        sb1.append(')')

        val result = sb1.toString()

        sb.clear()

        return result
    }
}
