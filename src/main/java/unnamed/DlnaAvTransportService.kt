/*
 * Exposes a UPnP AVTransport service by forwarding each Cling action to the injected
 * AvTransportControl. The service reports one instance id, 0, and no method reads the instanceId
 * argument. Query actions return the control's result as is. Record and setRecordQualityMode do
 * nothing.
 */
package unnamed

import com.android.cast.dlna.dmr.service.AvTransportControl
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes
import org.fourthline.cling.support.avtransport.AVTransportException
import org.fourthline.cling.support.avtransport.AbstractAVTransportService
import org.fourthline.cling.support.model.DeviceCapabilities
import org.fourthline.cling.support.model.MediaInfo
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportAction
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.model.TransportSettings

class DlnaAvTransportService(private val avTransportControl: AvTransportControl) :
    AbstractAVTransportService() {

    /**
     * Only id 0 is advertised, and the other methods ignore instanceId, so a request carrying any
     * id reaches the same control.
     */
    override fun getCurrentInstanceIds(): Array<UnsignedIntegerFourBytes> {
        return arrayOf(UnsignedIntegerFourBytes(0))
    }

    override fun getCurrentTransportActions(instanceId: UnsignedIntegerFourBytes): Array<TransportAction> {
        return avTransportControl.c()
    }

    override fun getDeviceCapabilities(instanceId: UnsignedIntegerFourBytes): DeviceCapabilities {
        return avTransportControl.j()
    }

    override fun getMediaInfo(instanceId: UnsignedIntegerFourBytes): MediaInfo {
        return avTransportControl.f()
    }

    override fun getPositionInfo(instanceId: UnsignedIntegerFourBytes): PositionInfo {
        return avTransportControl.i()
    }

    override fun getTransportInfo(instanceId: UnsignedIntegerFourBytes): TransportInfo {
        return avTransportControl.b()
    }

    override fun getTransportSettings(instanceId: UnsignedIntegerFourBytes): TransportSettings {
        return avTransportControl.h()
    }

    @Throws(AVTransportException::class)
    override fun next(instanceId: UnsignedIntegerFourBytes) {
        avTransportControl.next()
    }

    override fun pause(instanceId: UnsignedIntegerFourBytes) {
        avTransportControl.pause()
    }

    /**
     * speed may be null and is handed over unchanged.
     */
    override fun play(instanceId: UnsignedIntegerFourBytes, speed: String?) {
        avTransportControl.play(speed)
    }

    @Throws(AVTransportException::class)
    override fun previous(instanceId: UnsignedIntegerFourBytes) {
        avTransportControl.previous()
    }

    /**
     * Accepted as a no-op: the action completes without error and has no effect.
     */
    override fun record(instanceId: UnsignedIntegerFourBytes) {
    }

    /**
     * unit and target are passed on as raw, possibly null strings, with no parsing or validation
     * here.
     */
    override fun seek(instanceId: UnsignedIntegerFourBytes, unit: String?, target: String?) {
        avTransportControl.e(unit, target)
    }

    /**
     * The metadata may be null, while the URI is non-null; both go to the control unchanged.
     */
    override fun setAVTransportURI(
        instanceId: UnsignedIntegerFourBytes,
        currentURI: String,
        currentURIMetaData: String?
    ) {
        avTransportControl.l(currentURI, currentURIMetaData)
    }

    override fun setNextAVTransportURI(
        instanceId: UnsignedIntegerFourBytes,
        nextURI: String,
        nextURIMetaData: String?
    ) {
        avTransportControl.d(nextURI, nextURIMetaData)
    }

    override fun setPlayMode(instanceId: UnsignedIntegerFourBytes, newPlayMode: String) {
        avTransportControl.k(newPlayMode)
    }

    /**
     * A no-op like record: the requested mode is dropped.
     */
    override fun setRecordQualityMode(
        instanceId: UnsignedIntegerFourBytes,
        newRecordQualityMode: String
    ) {
    }

    override fun stop(instanceId: UnsignedIntegerFourBytes) {
        avTransportControl.stop()
    }
}
