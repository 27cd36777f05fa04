package org.fourthline.cling.model.meta;

/**
 * Stand-in for the Cling UPnP library's device model (the library is not served by the Maven
 * registry): a device found on the network, with the details that describe it. Only what the
 * app reads is here (its identity and details); no UPnP discovery runs.
 *
 * @param <DI> the device identity type
 * @param <D> the device type
 * @param <S> the service type
 */
public abstract class Device<DI extends DeviceIdentity, D extends Device, S extends Service> {

    private final DI identity;
    private final DeviceDetails details;

    protected Device(DI identity, DeviceDetails details) {
        this.identity = identity;
        this.details = details;
    }

    public DI getIdentity() {
        return identity;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * The device's service of that type. The stand-in reads no device description, so it knows
     * no services and finds none.
     */
    public S findService(org.fourthline.cling.model.types.ServiceType serviceType) {
        return null;
    }
}
