/*
 * Returns a label such as run(Foo.java:42) naming the method, file and line that called
 * getCallerLocation.
 */
package unnamed;

public final class CallerInfo {

    public static String getCallerLocation() {
        // Frame 0 is this method itself, so frame 1 is its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];

        final int lastIndex = caller.getMethodName().lastIndexOf('.');

        return caller.getMethodName().substring(lastIndex + 1) + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
    }

}
