/*
 * Declares one method that maps a Class to a ClassResolution.
 */
package unnamed;

public interface TypeResolver {
    ClassResolution resolve(Class<?> clazz);
}
