/*
 * Adapts LogUtil2.LogPrinter to Android's Log class, passing the loggability check and message
 * output straight through.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogPrinter implements LogUtil2.LogPrinter
{
    @Override
    public boolean isLoggable(String tag, int level)
    {
        return Log.isLoggable(tag, level);
    }

    @Override
    public void println(int priority, String tag, String msg)
    {
        Log.println(priority, tag, msg);
    }
}
