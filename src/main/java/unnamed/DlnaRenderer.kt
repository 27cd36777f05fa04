/*
 * Controls one DLNA renderer through a Cling ControlPoint. It wraps the device's main AVTransport
 * service, its RenderingControl service and a secondary AVTransport service, each looked up by a
 * type taken from DlnaManager. The main AVTransport listener forwards decoded LastChange events to
 * a DeviceEventListener. Play and pause events report onDeviceRemoved, stop reports onDeviceAdded,
 * and other evented values go to onEventChanged. Each is forwarded only while disposed is false.
 * The open, stop, pause and play commands go only to the main AVTransport service and pass the
 * caller's callback through.
 */
package unnamed

import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser
import org.fourthline.cling.support.lastchange.EventedValue
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser

class DlnaRenderer(
    controlPoint: ControlPoint,
    device: Device<*, *, *>,
    listener: DeviceEventListener
) : ServiceBridge {
    /**
     * Every forwarding callback in the main AVTransport listener checks this flag before it
     * reaches the DeviceEventListener.
     */
    private var disposed = false
    private val avTransport: DlnaServices.AvTransportService
    private val renderingControl: DlnaServices.RenderingControlService
    private val secondaryAvTransport: DlnaServices.AvTransportSecondaryService

    init {
        val manager = DlnaManager.instance
        avTransport = DlnaServices.AvTransportService(controlPoint,
            device.findService(manager.avTransportServiceType()))
        // The AVTransportLastChangeParser turns the service's LastChange XML into the play, pause,
        // stop and evented-value callbacks below.
        avTransport.addListener(object : LastChangeListener {
            override fun onPlay(id: String?) {
                if (!isDisposed()) {
                    listener.onDeviceRemoved(device)
                }
            }

            override fun onPause(id: String?) {
                if (!isDisposed()) {
                    listener.onDeviceRemoved(device)
                }
            }

            override fun onStop(id: String?) {
                if (!isDisposed()) {
                    listener.onDeviceAdded(device)
                }
            }

            override fun onEvent(id: String?, event: EventedValue<*>) {
                if (!isDisposed()) {
                    listener.onEventChanged(event)
                }
            }

        }, AVTransportLastChangeParser())

        renderingControl = DlnaServices.RenderingControlService(controlPoint,
            device.findService(manager.renderingControlServiceType()))
        // RenderingControl events are decoded with their own parser and handed to
        // RenderingControlListener, not to the DeviceEventListener.
        renderingControl.addListener(RenderingControlListener(), RenderingControlLastChangeParser());

        secondaryAvTransport = DlnaServices.AvTransportSecondaryService(controlPoint,
            device.findService(manager.secondaryAvTransportServiceType()))
        // The secondary transport's events are decoded like the main one's but go to
        // AvTransportListener.
        secondaryAvTransport.addListener(AvTransportListener(), AVTransportLastChangeParser())
    }

    /**
     * Commands go to the main transport only; the secondary service just receives events here.
     */
    override fun open(uri: String, title: String, ug: ResultCallback21<Unit>?) {
        avTransport.open(uri, title, ug)
    }

    override fun stop(ug: ResultCallback21<Unit>?) {
        avTransport.stop(ug)
    }

    override fun pause(ug: ResultCallback21<Unit>?) {
        avTransport.pause(ug)
    }

    override fun play(speed: String, ug: ResultCallback21<Unit>?) {
        avTransport.play(speed, ug)
    }

    fun isDisposed(): Boolean {
        return disposed
    }


    class RenderingControlListener : LastChangeListener
    class AvTransportListener : LastChangeListener
}
