/*
 * Holds a remote element factory, looked up by binder class name when the object is first used; it
 * is null when no binder is returned.
 */
package unnamed

import com.tencent.wemeet.ipc.RemoteCommunicateCtrl

internal object RemoteEmbeddedElementServiceHolder {
    val service: ElementFactoryBase? = RemoteCommunicateCtrl.createMainBinderBlock(EmbeddedElementFactory.ElementBinder::class.java.name, null)?.let { ElementFactoryBase.ElementFactory.asInterface(it) }
}
