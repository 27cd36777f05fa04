/*
 * Parcelable holder pairing a mail's id with its translated subject and content, the languages
 * involved, its original text and a closed flag.
 */
package com.tencent.qqmail.utilities.translate.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MailTranslate(
		var mailId: Long = 0L,
		var translateSubject: String = "",
		var translateContent: String = "",
		var translateLanguage: String = "",
		var originalLanguage: String = "",
		var originalMailContent: String = "",
		var originalMailSubj: String = "",
		var isClose: Boolean = false
) : Parcelable
