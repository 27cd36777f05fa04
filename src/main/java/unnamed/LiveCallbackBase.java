/*
 * Abstract base that implements IlinkLiveCallback without adding any members of its own.
 */
package unnamed;

import com.tencent.ilinklive.IlinkLiveCallback;

public abstract class LiveCallbackBase implements IlinkLiveCallback {
}
