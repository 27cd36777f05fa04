/*
 * Stateless Rx function, shared as INSTANCE, that submits the incoming FutureTask to
 * ScheduleSearchCursor and passes the same task on.
 */
package unnamed;

import com.tencent.qqmail.calendar.data.ScheduleSearchCursor;

import java.util.concurrent.FutureTask;

import rx.functions.Func1;

public final class ScheduleTaskFunc implements Func1 {
    public static final ScheduleTaskFunc INSTANCE = new ScheduleTaskFunc();
    @Override
    public final Object call(Object obj) {
        // Input of any other type fails here with a ClassCastException.
        FutureTask futuretask = (FutureTask)obj;
        ScheduleSearchCursor.submitTask(futuretask);
        return futuretask;
    }
}
