/*
 * A singleton callable as a function; each call asks the application context for the private
 * "sp_ftn" preferences and keeps no field of its own.
 */
package com.tencent.qqmail.ftn

import android.content.Context
import android.content.SharedPreferences

import com.tencent.wework.common.utils.WwUtil

object FtnSharePerferenceSp2 : () -> SharedPreferences {
    /**
     * Opens the "sp_ftn" shared preferences.
     */
    override fun invoke(): SharedPreferences {
        return WwUtil.appContext.getSharedPreferences("sp_ftn", Context.MODE_PRIVATE)
    }

}
