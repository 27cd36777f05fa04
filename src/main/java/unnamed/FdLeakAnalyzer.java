/*
 * Contract for turning an fd leak dump result into an issue, plus a text description.
 */
package unnamed;

import com.tencent.rmonitor.fd.analysis.data.FdLeakIssue;
import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;

public interface FdLeakAnalyzer {

    FdLeakIssue analyze(FdLeakDumpResult dumpResult);

    String describe();
}
