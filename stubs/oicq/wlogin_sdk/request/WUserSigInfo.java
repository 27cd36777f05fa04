// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// the tickets of one signed-in account.
package oicq.wlogin_sdk.request;

import java.util.HashMap;
import java.util.Map;

public class WUserSigInfo {
    final Map<Integer, Ticket> tickets = new HashMap<>();
}
