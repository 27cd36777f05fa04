// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// an action of a UPnP service, known by its name.
package org.fourthline.cling.model.meta;

public class Action<S extends Service> {
    private final String name;

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
