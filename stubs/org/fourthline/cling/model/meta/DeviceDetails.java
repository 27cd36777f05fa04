package org.fourthline.cling.model.meta;

/**
 * Stand-in for the Cling UPnP library's device details (see Device): the name that a device
 * shows to people.
 */
public class DeviceDetails {

    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
