/*
 * Carries SDK initialization settings (id, token, app name, server and environment strings) and
 * converts them to and from an Android Parcel and a JSON string. Instances come from the Builder,
 * the Parcel constructor or the JSON constructor, and parseJson wraps the JSON path. Equality and
 * hashing look only at sdkId, so two instances with the same id but different tokens compare
 * equal.
 */
package com.tencent.wemeet.tmsdk.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import org.json.JSONObject
import java.util.Objects

/**
 * 类描述：tmsdk初始化参数
 */
class InitParams : Parcelable {
    constructor()

    companion object CREATOR : Parcelable.Creator<InitParams> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(source: Parcel): InitParams = InitParams(source)

        override fun newArray(size: Int): Array<out InitParams?> {
            return arrayOfNulls(size)
        }

        // Rejects a parse whose sdkId or sdkToken ended up empty. For example, {"sdkId":"a"} sets
        // sdkId, then getString("sdkToken") throws. The constructor catches the throw, sdkToken
        // stays "", and null is returned.
        fun parseJson(json: String): InitParams? {
            val initParams = InitParams(json)
            if (initParams.sdkId.isEmpty() || initParams.sdkToken.isEmpty()) {
                return null
            } else {
                return initParams
            }
        }
    }

    // 构造器
    constructor(parcel: Parcel) : this() {
        sdkId = parcel.readString() ?: ""
        sdkToken = parcel.readString() ?: ""
        appName = parcel.readString() ?: ""
        serverAddress = parcel.readString() ?: ""
        serverDomain = parcel.readString() ?: ""
        envName = parcel.readString() ?: ""
        envId = parcel.readString() ?: ""
        sdkDomain = parcel.readString() ?: ""
        envDebugMode = parcel.readString() ?: ""
    }

    /**
     * Every key is required: the first missing key makes getString throw. The catch only logs the
     * error, so fields read before the throw keep their parsed values and all later fields keep
     * their defaults.
     */
    constructor(json: String) : this() {
        try {
            val jsonObject = JSONObject(json)
            sdkId = jsonObject.getString("sdkId")
            sdkToken = jsonObject.getString("sdkToken")
            appName = jsonObject.getString("appName")
            serverAddress = jsonObject.getString("serverAddress")
            serverDomain = jsonObject.getString("serverDomain")
            envName = jsonObject.getString("envName")
            envId = jsonObject.getString("envId")
            sdkDomain = jsonObject.getString("sdkDomain")
            envDebugMode = jsonObject.getString("envDebugMode")
        } catch (e: Throwable) {
            Log.e("InitParams", Log.getStackTraceString(e))
        }
    }

    /**
     * Although these are declared after the constructors, the initializers run inside
     * constructor() before any secondary constructor body. The values set by the Parcel and JSON
     * constructors are therefore not reset.
     */
    var sdkId: String = ""
    var sdkToken: String = ""
    var appName: String? = ""
    /**
     * serverAddress and serverDomain are private and the Builder has no setter for them. They get
     * values only through the Parcel or JSON constructors, and writeToParcel and toJson pass them
     * on.
     */
    private var serverAddress: String = ""
    private var serverDomain: String = ""
    var envName: String = ""
    var envId: String = ""
    var sdkDomain: String = ""
    var envDebugMode: String = ""

    /**
     * appName is fixed when the Builder is created and is applied in build(). build() returns the
     * same params instance every time, so a with* call made after build() changes an object that
     * has already been handed out.
     */
    class Builder(private val appName: String? = "") {
        private val params = InitParams()

        /**
         * 鉴权
         */
        fun withSdk(sdkId: String, sdkToken: String): Builder {
            this.params.sdkId = sdkId
            this.params.sdkToken = sdkToken
            return this
        }

        /**
         * 环境标识
         */
        fun withEnvName(envName: String): Builder {
            this.params.envName = envName
            return this
        }

        /**
         * 环境标识
         */
        fun withEnvId(envId: String): Builder {
            this.params.envId = envId
            return this
        }

        fun withSdkDomain(sdkDomain: String): Builder {
            this.params.sdkDomain = sdkDomain
            return this
        }

        fun withEnvDebugMode(envDebugMode: String): Builder {
            this.params.envDebugMode = envDebugMode
            return this
        }

        fun build(): InitParams {
            params.appName = appName
            return params
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkId)
        parcel.writeString(sdkToken)
        parcel.writeString(appName)
        parcel.writeString(serverAddress)
        parcel.writeString(serverDomain)
        parcel.writeString(envName)
        parcel.writeString(envId)
        parcel.writeString(sdkDomain)
        parcel.writeString(envDebugMode)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        if (obj !is InitParams) {
            return false
        }
        // Only sdkId is compared; hashCode is consistent with this because it hashes sdkId alone.
        return obj.sdkId == sdkId
    }

    override fun hashCode(): Int {
        return Objects.hash(sdkId)
    }

    override fun toString(): String {
        return "$sdkId;$sdkToken;$appName;"
    }


    fun toJson(): String {
        val json = JSONObject()
        json.put("sdkId", sdkId)
        json.put("sdkToken", sdkToken)
        // A null appName is written as "" so the JSON always holds a string. A later JSON parse
        // therefore never yields a null appName.
        json.put("appName", appName ?: "")
        json.put("serverAddress", serverAddress)
        json.put("serverDomain", serverDomain)
        json.put("envName", envName)
        json.put("envId", envId)
        json.put("sdkDomain", sdkDomain)
        json.put("envDebugMode", envDebugMode)
        return json.toString()
    }
}
