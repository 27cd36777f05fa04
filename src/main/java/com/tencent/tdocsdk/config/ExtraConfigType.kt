/*
 * Declares two constants that name extra configuration types.
 */
package com.tencent.tdocsdk.config

/**
 * 额外配置类型枚举
 */
enum class ExtraConfigType {
    
    DOC3_WEBVIEW_PRELOAD_CONFIG,
    FORMS_WEBVIEW_PRELOAD_CONFIG
}
