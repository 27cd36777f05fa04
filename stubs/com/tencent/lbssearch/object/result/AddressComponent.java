// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. The parts of an address.
package com.tencent.lbssearch.object.result;

public class AddressComponent {
    public String nation;
    public String province;
    public String city;
    public String district;
    public String street;
}
