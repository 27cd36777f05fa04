/*
 * Reports the throwable it is built with as soon as it is constructed, then declines every handle
 * request by returning false.
 */
package unnamed;

import android.content.Context;

public class AssertFailSafeHandler implements FailSafeHandler {

    public AssertFailSafeHandler(Throwable throwable) {
        Logger3.report(
                "assert no need fail-safe handle, but happens and why?",
                throwable
        );
    }

    @Override
    public boolean shouldHandle(Context context) {
        return false;
    }
}
