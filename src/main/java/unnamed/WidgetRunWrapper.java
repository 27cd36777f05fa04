/*
 * Passes the given WidgetRun straight to the WidgetRunBase constructor.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public class WidgetRunWrapper extends WidgetRunBase {
    public WidgetRunWrapper(WidgetRun wrapped) {
        super(wrapped);
    }
}
