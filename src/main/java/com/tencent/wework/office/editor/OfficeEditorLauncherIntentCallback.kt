/*
 * Adapts a callback that receives a refreshed URL into a coroutine resume: it builds the editor
 * intent for that URL and resumes the waiting continuation with it.
 */
package com.tencent.wework.office.editor

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation

private class OfficeEditorLauncherIntentCallback constructor(
    private val coroutine: Continuation<Intent>,
    private val url: String,
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val intent = OfficeEditorLauncher.buildIntentForUrl(context, it)
        coroutine.resumeWith(Result.success(intent))
    }
}
