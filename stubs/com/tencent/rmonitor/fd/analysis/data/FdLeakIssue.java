// Stand-in for the performance monitor's fd-leak issue (com.tencent.rmonitor), which no registry serves: called members
// only; the project names only the type.
package com.tencent.rmonitor.fd.analysis.data;

public class FdLeakIssue {
}
