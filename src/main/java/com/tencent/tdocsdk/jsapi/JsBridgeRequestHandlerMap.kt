/*
 * Names the bridge methods that a web page can call on the native side, as string constants in the
 * companion object, and groups them into three lists. getAllJsAPIs and getAllMqqAPIs split the
 * names into two sets, and getAllAPIsThatReturns holds exactly the 28 names of both sets, in a
 * different order. Each accessor builds a new list from the constants on every call. @Keep on the
 * class, the companion and the accessors keeps R8/ProGuard from stripping or renaming them.
 */
package com.tencent.tdocsdk.jsapi

import androidx.annotation.Keep

@Keep
class JsBridgeRequestHandlerMap {
    /**
     * Starts empty and belongs to each instance rather than to the companion, so separate
     * instances never share entries.
     */
    val protocolHandlerMap = mutableMapOf<String, String>()

    @Keep
    companion object {
        @Keep
        fun getAllJsAPIs(): List<String> {
            return listOf(
                CLIENT_DATABASE_REQUEST,
                GET_TRANSACTION_IDS,
                CLIENT_MUTEX_LOCK,
                PRELOAD_JS_READY
            )
        }
        @Keep
        fun getAllMqqAPIs(): List<String> {
            return listOf(
                GET_OFFLINE_LOCAL_CONFIG,
                GET_NATIVE_SCREEN_SIZE,
                MAP_DOCUMENT_VERSION,
                REMOVE_DOCUMENT_VERSION,
                GET_OFFLINE_SERVICE_STATUS,
                EMIT_EVENT,
                UPDATE_OFFLINE_CONFIG,
                GET_OFFLINE_VERSION,
                UPDATE_OFFLINE_PACKAGE,
                IS_OFFLINE_EVN,
                GET_ALLDB_LIST,
                GET_ALLTABLE_LIST,
                DELETE_DATABASE,
                CLEAR_TABLE,
                GET_ALL,
                DELETE_OFFLINE_PACKAGE,
                SWITCH_OFFLINE,
                CHECK_SWITCH,
                REMOVE_CONTAINER,
                IS_OFFLINE_BID_AVAILABLE,
                SEND_TO_PARENT,
                CREATE_WEB_VIEW,
                DESTROY_WEB_VIEW,
                SEND_TO_CHILD
            )
        }
        @Keep
        fun getAllAPIsThatReturns(): List<String> {
            return listOf(
                CLIENT_DATABASE_REQUEST,
                GET_TRANSACTION_IDS,
                GET_OFFLINE_LOCAL_CONFIG,
                CLIENT_MUTEX_LOCK,
                GET_NATIVE_SCREEN_SIZE,
                MAP_DOCUMENT_VERSION,
                REMOVE_DOCUMENT_VERSION,
                GET_OFFLINE_SERVICE_STATUS,
                EMIT_EVENT,
                UPDATE_OFFLINE_CONFIG,
                GET_OFFLINE_VERSION,
                UPDATE_OFFLINE_PACKAGE,
                IS_OFFLINE_EVN,
                GET_ALLDB_LIST,
                GET_ALLTABLE_LIST,
                DELETE_DATABASE,
                CLEAR_TABLE,
                GET_ALL,
                DELETE_OFFLINE_PACKAGE,
                SWITCH_OFFLINE,
                CHECK_SWITCH,
                REMOVE_CONTAINER,
                IS_OFFLINE_BID_AVAILABLE,
                SEND_TO_PARENT,
                CREATE_WEB_VIEW,
                DESTROY_WEB_VIEW,
                SEND_TO_CHILD,
                PRELOAD_JS_READY
            )
        }
        // @JvmField exposes each name as a static field on JsBridgeRequestHandlerMap for Java
        // callers; the fields are val rather than const, so Java reads them at run time instead of
        // inlining them.
        @JvmField
        val CLIENT_DATABASE_REQUEST = "clientDatabaseRequest"
        @JvmField
        val GET_TRANSACTION_IDS = "getTransactionIds"
        @JvmField
        val CLIENT_MUTEX_LOCK =  "clientMutexLock"
        @JvmField
        val PRELOAD_JS_READY =  "preloadJsReady"
//        ----JS API END----

        @JvmField
        val GET_OFFLINE_LOCAL_CONFIG = "getOfflineLocalConfig"
        @JvmField
        val GET_NATIVE_SCREEN_SIZE = "getNativeScreenSize"
        // FIRST_LOAD_FINISHED, and every name from ON_CONTAINER_READY on, appears in none of the
        // three lists.
        @JvmField
        val FIRST_LOAD_FINISHED = "firstLoadFinished"
        @JvmField
        val MAP_DOCUMENT_VERSION = "mapDocumentVersion"
        @JvmField
        val REMOVE_DOCUMENT_VERSION = "removeDocumentVersion"
        @JvmField
        val GET_OFFLINE_SERVICE_STATUS = "getOfflineServiceStatus"
        @JvmField
        val EMIT_EVENT = "emitEvent"
        @JvmField
        val UPDATE_OFFLINE_CONFIG = "updateOfflineConfig"
        @JvmField
        val GET_OFFLINE_VERSION = "getOfflineVersion"
        @JvmField
        val UPDATE_OFFLINE_PACKAGE = "updateOfflinePackage"
        @JvmField
        val IS_OFFLINE_EVN = "isOfflineEvn"
        @JvmField
        val GET_ALLDB_LIST = "getAlldbList"
        @JvmField
        val GET_ALLTABLE_LIST = "getAlltableList"
        @JvmField
        val DELETE_DATABASE = "deleteDatabase"
        @JvmField
        val CLEAR_TABLE = "clearTable"
        @JvmField
        val GET_ALL = "getAll"
        @JvmField
        val DELETE_OFFLINE_PACKAGE = "deleteOfflinePackage"
        @JvmField
        val SWITCH_OFFLINE = "switchOffline"
        @JvmField
        val CHECK_SWITCH = "checkSwitch"
        @JvmField
        val REMOVE_CONTAINER = "removeContainer"
        @JvmField
        val IS_OFFLINE_BID_AVAILABLE = "isOfflineBidAvailable"
        @JvmField
        val SEND_TO_PARENT = "sendToParent"
        @JvmField
        val CREATE_WEB_VIEW = "createWebView"
        @JvmField
        val DESTROY_WEB_VIEW = "destroyWebView"
        @JvmField
        val SEND_TO_CHILD = "sendToChild"
        // TdocOfflineFeatureJsApi matches on the literal strings of this name and of
        // FIRST_LOAD_FINISHED, REMOVE_CONTAINER, ADD_PRELOAD_TASK and IS_OFFLINE_BID_AVAILABLE, so
        // changing a value here does not change what it matches.
        @JvmField
        val ON_CONTAINER_READY = "onContainerReady"
        @JvmField
        val NOTIFY_NATIVE = "notifyNative"
        @JvmField
        val GENERATE_NATIVE_SNAPSHOT = "generateNativeSnapshot"
        @JvmField
        val DELETE_NATIVE_SNAPSHOT = "deleteNativeSnapshot"
        @JvmField
        val ADD_PRELOAD_TASK = "addPreloadTask"
        @JvmField
        val CALL_CLIENT = "callClient"
        @JvmField
        val MANUAL_SAVE_DOC_DATA = "manualSaveDocData"
        @JvmField
        val REMOVE_MANUAL_SAVE_DOC = "removeManualSaveDoc"
    }
}
