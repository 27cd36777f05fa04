/*
 * Extends MethodHolder with access to a reflected Method object.
 */
package unnamed;

import java.lang.reflect.Method;

public interface ReflectMethodProvider extends MethodHolder {
    Method getMethod();
}
