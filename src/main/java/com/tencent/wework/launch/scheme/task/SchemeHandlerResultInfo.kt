/*
 * Parcelable outcome of a scheme handler: whether it finished, who reported, and a URL to dispatch
 * again.
 */
package com.tencent.wework.launch.scheme.task

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class SchemeHandlerResultInfo(val isDone: Boolean = false, val who: String = "", val repostSchemeUrl: String = "") :
    Parcelable
