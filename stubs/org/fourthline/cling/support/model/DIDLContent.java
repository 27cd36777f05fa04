// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// the items of one DIDL-Lite document.
package org.fourthline.cling.support.model;

import org.fourthline.cling.support.model.item.Item;

import java.util.ArrayList;
import java.util.List;

public class DIDLContent {
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
