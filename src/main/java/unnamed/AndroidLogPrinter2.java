/*
 * Sends log lines to the Android system log; with a throwable, the stack trace goes out as a
 * second entry after the message, and the bytes written by both are returned.
 */
package unnamed;

import android.util.Log;

public class AndroidLogPrinter2 extends PriorityLogPrinter {
   public AndroidLogPrinter2() {
      super(2, null);
   }

   @Override  // PriorityLogPrinter
   public int println(int priority, String tag, String message) {
      return Log.println(priority, tag, message);
   }

   @Override  // PriorityLogPrinter
   public int println(int priority, String tag, String message, Throwable throwable) {
      String stackTrace = Log.getStackTraceString(throwable);
      return Log.println(priority, tag, message) + Log.println(priority, tag, stackTrace);
   }
}
