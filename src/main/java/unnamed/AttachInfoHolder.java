/*
 * Extends AttachBase with a reset call and access to the list of attachment infos.
 */
package unnamed;

import com.tencent.wework.enterprise.notification.common.cells.AttachInfo;

import java.util.List;

public interface AttachInfoHolder extends AttachBase {
    void reset();
    List<AttachInfo> getAttachInfos();
}
