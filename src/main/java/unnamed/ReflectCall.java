/*
 * Static shortcuts that each build a fresh ReflectAccessor for a class and field name and return
 * its get, matches or compare result, passing on any exception it throws.
 */
package unnamed;

public class ReflectCall {
  public static <T> T getValue(Class<?> classOf, String field) throws Exception {
    return new ReflectAccessor<>(classOf, field).get();
  }

  public static boolean matchesValue(Class<?> classOf, String field, Object value) throws Exception {
    return new ReflectAccessor<>(classOf, field).matches(value);
  }

  public static boolean compareValues(Class<?> classOf, String field, Object target, Object value)
      throws Exception {
    return new ReflectAccessor<>(classOf, field).compare(target, value);
  }
}
