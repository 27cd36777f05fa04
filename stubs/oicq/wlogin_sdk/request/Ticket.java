// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// one ticket of a signed-in account.
package oicq.wlogin_sdk.request;

public class Ticket {
    public byte[] _sig;

    public Ticket(byte[] sig) {
        this._sig = sig;
    }
}
