/*
 * Writes compiler-style lines as path(line): message followed by the severity in parentheses, with
 * notes and warnings going to standard output and errors to standard error.
 */
package unnamed;

public class ConsoleLogger implements MessageLogger {
    @Override
    public void note(String message, String path, int line) {
        System.out.println(path + "(" + line + "): " + message + " (NOTE)");
    }

    @Override
    public void warning(String message, String path, int line) {
        System.out.println(path + "(" + line + "): " + message + " (WARNING)");
    }

    @Override
    public void error(String message, String path, int line) {
        System.err.println(path + "(" + line + "): " + message + " (ERROR)");
    }
}
