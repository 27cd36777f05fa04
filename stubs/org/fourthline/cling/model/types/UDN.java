package org.fourthline.cling.model.types;

/**
 * Stand-in for the Cling UPnP library's unique device name (see meta.Device): the identifier
 * that names one device; its text form is what the cast pages compare and keep.
 */
public class UDN {

    private final String identifierString;

    public UDN(String identifierString) {
        this.identifierString = identifierString;
    }

    @Override
    public String toString() {
        return identifierString;
    }
}
