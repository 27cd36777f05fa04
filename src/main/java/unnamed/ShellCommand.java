/*
 * Runs shell commands by starting one su or sh process, writing each non-null command and a
 * newline to its standard input, then writing exit and waiting for the exit code. runCommand wraps
 * a single command and always asks for output. When output is requested, standard output and
 * standard error are each read to the end, their lines joined without separators.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellCommand {


    public static CommandResult runCommand(String command, boolean isRoot) {
        return runCommands(new String[]{command}, isRoot, true);
    }


    // Runs the commands in a su or sh shell; stdout and stderr are read only after the shell has exited.
    public static CommandResult runCommands(String[] commands, boolean isRoot, boolean needResultMsg) {
        // A null or empty array returns result -1 without starting any process.
        if (commands == null || commands.length == 0) {
            return new CommandResult(-1, null, null);
        }

        // Stays -1 if starting the shell or writing fails before waitFor returns.
        int result = -1;
        String errorMsg = null, successMsg = null;
        Process process = null;
        DataOutputStream os = null;
        BufferedReader errorReader = null;
        BufferedReader successReader = null;
        StringBuilder errorBuilder = null;
        StringBuilder successBuilder = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command != null) {
                    // Bytes use the platform default charset; the newline makes the shell run each
                    // line as it arrives.
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                    os.flush();
                }
            }
            // Without exit the shell would keep reading standard input and waitFor would not
            // return.
            os.writeBytes("exit\n");
            os.flush();
            result = process.waitFor();
            if (needResultMsg) {
                successBuilder = new StringBuilder();
                errorBuilder = new StringBuilder();
                successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                while ((s = successReader.readLine()) != null) {
                    // readLine drops line breaks, so output "a\nb" becomes "ab".
                    successBuilder.append(s);
                }
                while ((s = errorReader.readLine()) != null) {
                    errorBuilder.append(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successReader != null) {
                    successReader.close();
                }
                if (errorReader != null) {
                    errorReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (process != null) {
                // Destroyed on every path, after the streams are closed.
                process.destroy();
            }
        }

        if (needResultMsg) {
            // Both strings stay null when output was not requested or when the failure came before
            // the builders were created.
            successMsg = successBuilder == null ? null : successBuilder.toString();
            errorMsg = errorBuilder != null ? errorBuilder.toString() : errorMsg;
        }

        return new CommandResult(result, successMsg, errorMsg);
    }

    public static class CommandResult {
        /**
         * Joined standard output lines, or null when no output was collected.
         */
        public String output;

        public CommandResult(int result, String output, String error) {
            this.output = output;
        }
    }

}
