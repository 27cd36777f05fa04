/*
 * Helper built from a root constraint widget; it keeps no fields.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class WidgetHelper {

    public WidgetHelper(ConstraintWidget rootWidget) {
        new HashMap<>();
    }

}
