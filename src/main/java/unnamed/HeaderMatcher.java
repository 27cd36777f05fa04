/*
 * Tests a header map of names to value lists; matches simply forwards to check.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HeaderMatcher {
    boolean check(Map<String, List<String>> headers);

    default boolean matches(Map<String, List<String>> headers) {
        return check(headers);
    }
}
