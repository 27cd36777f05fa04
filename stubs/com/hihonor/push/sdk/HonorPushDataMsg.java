// Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves: a device vendor's push service,
// not rebuilt. One data message that the push service delivers; the project only passes it on.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
