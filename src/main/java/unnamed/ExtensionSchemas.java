/*
 * Keeps two extension-schema singletons: one built directly as an ExtensionSchemaLite, and one
 * created reflectively when the class loads. getActiveSchema returns the reflective one, or throws
 * IllegalStateException if it could not be created.
 */
package unnamed;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> PROTO_SCHEMA_FULL = new ExtensionSchemaLite();
    public static final ExtensionSchema<?> PROTO_SCHEMA_ACTIVE;

    public static ExtensionSchema<?> getActiveSchema() {
        ExtensionSchema<?> schema = PROTO_SCHEMA_ACTIVE;
        if (schema != null) {
            return schema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ExtensionSchema<?> getFullSchema() {
        return PROTO_SCHEMA_FULL;
    }

    public static ExtensionSchema<?> loadFullSchema() {
        try {
            return (ExtensionSchema) Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor((Class[]) null).newInstance(new Object[0]);
        } catch (Exception e) {
            // A missing class or any exception while constructing it leaves the active schema
            // null.
            return null;
        }
    }

    static {
        PROTO_SCHEMA_ACTIVE = loadFullSchema();
    }
}
