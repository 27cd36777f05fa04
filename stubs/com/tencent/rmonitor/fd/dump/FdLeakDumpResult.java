// Stand-in for the performance monitor's fd dump result (com.tencent.rmonitor), which no registry serves: called members
// only; the project names only the type.
package com.tencent.rmonitor.fd.dump;

public class FdLeakDumpResult {
}
