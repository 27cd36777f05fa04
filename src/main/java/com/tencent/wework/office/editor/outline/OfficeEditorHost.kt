/*
 * Declares the abstract activity base for office editor hosts, built on
 * SuperFlutterFragmentActivity. It fixes the decorator classes a host exposes through
 * getDecorators and leaves the Flutter fragment accessors and binary message sending to
 * subclasses.
 */
package com.tencent.wework.office.editor.outline

import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.office.editor.decorator.CommentDecorator
import com.tencent.wework.office.editor.decorator.FlutterFragmentDecorator
import com.tencent.wework.office.editor.decorator.OfficeWebViewDecorator
import com.tencent.wework.office.editor.decorator.ParamsStoreDecorator
import com.tencent.wework.office.editor.decorator.TopBarDecorator
import io.flutter.embedding.android.FlutterFragment
import unnamed.DiscussPanelDecorator
import unnamed.HostBinder
import unnamed.KeyboardDecorator
import unnamed.OfficeEditorDecorator2

abstract class OfficeEditorHost : SuperFlutterFragmentActivity() {
    /**
     * Holds eight decorator classes, each typed to bind to OfficeEditorHost, and getDecorators
     * returns this same list in this order.
     */
    private val baseDecorators =
        listOf<Class<out HostBinder<OfficeEditorHost>>>(ParamsStoreDecorator::class.java,
            OfficeWebViewDecorator::class.java,
            TopBarDecorator::class.java,
            OfficeEditorDecorator2::class.java,
            FlutterFragmentDecorator::class.java,
            DiscussPanelDecorator::class.java,
            KeyboardDecorator::class.java,
            CommentDecorator::class.java,
            )
    fun getDecorators():List<Class<out HostBinder<OfficeEditorHost>>> = baseDecorators
    companion object{
        const val TAG_PREFIX = "TenOffice."
    }
    /**
     * Subclasses own the FlutterFragment. The getter is nullable, so callers must handle a missing
     * fragment.
     */
    abstract fun getFragment():FlutterFragment?
    abstract fun setFragment(fragment: FlutterFragment)
    abstract fun sendBinaryMessage(data:ByteArray)
}
