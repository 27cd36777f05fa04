// Stand-in for the mini-program host SDK's launch request: which mini-program, page and version to
// open, and when the launch started.
package com.tencent.luggage.struct;

public class LaunchContainerAction {
    public String appId;
    public String enterPath;
    public int versionType;
    public long launchTimestampNs;
}
