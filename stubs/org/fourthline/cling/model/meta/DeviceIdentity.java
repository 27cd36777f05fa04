package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/**
 * Stand-in for the Cling UPnP library's device identity (see Device): the device's unique name.
 */
public class DeviceIdentity {

    private final UDN udn;

    public DeviceIdentity(UDN udn) {
        this.udn = udn;
    }

    public UDN getUdn() {
        return udn;
    }
}
