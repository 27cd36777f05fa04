// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// one DIDL item of a ContentDirectory: its id, its parent container, title, creator, UPnP class and resources.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

import java.util.Arrays;
import java.util.List;

public class Item {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final String upnpClass;
    private final List<Res> resources;

    public Item(String id, String parentID, String title, String creator, String upnpClass, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.upnpClass = upnpClass;
        this.resources = Arrays.asList(resources);
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public String getUpnpClass() {
        return upnpClass;
    }

    public List<Res> getResources() {
        return resources;
    }
}
