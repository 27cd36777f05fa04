/*
 * Holds the jackson-core version 2.7.2, parsed once into a Version constant.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class JacksonVersion {
    public static final Version JACKSON_CORE_VERSION = VersionUtil.parseVersion("2.7.2", "com.fasterxml.jackson.core", "jackson-core");
}
