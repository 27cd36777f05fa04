// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// one call of an action: the action and the output values that its answer carried, by argument name.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation<S extends Service> {
    private final Action<S> action;
    private final Map<String, Object> output = new LinkedHashMap<>();

    public ActionInvocation(Action<S> action) {
        this.action = action;
    }

    public Action<S> getAction() {
        return action;
    }

    public Map<String, Object> getOutputMap() {
        return output;
    }
}
