// Stand-in for the Cling UPnP library (org.fourthline.cling, not served by the Maven registry; see model.meta.Device):
// one call of an action: the action, the input values it is sent with and the output values that its answer carried,
// by argument name.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation<S extends Service> {
    private final Action<S> action;
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Map<String, Object> output = new LinkedHashMap<>();

    public ActionInvocation(Action<S> action) {
        this.action = action;
    }

    public Action<S> getAction() {
        return action;
    }

    /** Sets the value of one input argument of the action, by the argument's name. */
    public void setInput(String argumentName, Object value) {
        input.put(argumentName, value);
    }

    public Map<String, Object> getOutputMap() {
        return output;
    }
}
