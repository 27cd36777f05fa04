/*
 * Registry of type adapters with two shared instances. With ascii true it registers one adapter
 * for both String and String[] plus a Boolean adapter; with false it registers only the Boolean
 * adapter.
 */
package unnamed;

public class TypeAdapterRegistry extends BaseTypeAdapterRegistry {
    public static final TypeAdapterProvider STRING_ADAPTER = new TypeAdapterRegistry(true);
    public static final TypeAdapterProvider BOOLEAN_ADAPTER = new TypeAdapterRegistry(false);

    public TypeAdapterRegistry(boolean ascii) {
        if (ascii) {
            TypeAdapter stringAdapter = new TypeAdapter() {
            };
            register(String.class, stringAdapter);
            registerArray(String[].class, stringAdapter);
        }
        register(Boolean.class, new TypeAdapter() {
        });
    }

    static {
        Boolean.getBoolean("w32.ascii");
    }
}
