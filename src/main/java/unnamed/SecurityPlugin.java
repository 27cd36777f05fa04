/*
 * Declares how a security plugin lists device descriptions by id, optionally filtered by flags,
 * and opens a session on one of them; each call may throw PluginException.
 */
package unnamed;

import com.longmai.security.plugin.base.PluginException;

import java.util.List;

public interface SecurityPlugin {

    List<DeviceInfo3> listInfos(String... ids) throws PluginException;

    Session openSession(DeviceInfo3 deviceInfo) throws PluginException;

    List<DeviceInfo3> listInfosByFlags(int flags, String... ids) throws PluginException;
}
