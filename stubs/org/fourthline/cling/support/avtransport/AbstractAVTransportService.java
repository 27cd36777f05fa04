// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the AVTransport service of a media renderer: the actions and state queries of each instance. No UPnP stack runs
// here, so nothing calls it over the network.
package org.fourthline.cling.support.avtransport;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.support.model.DeviceCapabilities;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportAction;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportSettings;

public abstract class AbstractAVTransportService {

    public abstract UnsignedIntegerFourBytes[] getCurrentInstanceIds();

    protected abstract TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) throws Exception;

    public abstract DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException;

    public abstract void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

    public abstract void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException;

    public abstract void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) throws AVTransportException;

    public abstract void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) throws AVTransportException;

    public abstract void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException;

    public abstract void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) throws AVTransportException;

    public abstract void stop(UnsignedIntegerFourBytes instanceId) throws AVTransportException;
}
