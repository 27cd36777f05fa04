package unnamed;

public class TypeMapper {
    /**
     * Passes the known type codes 1-5, 7 and 8 through unchanged.
     *
     * @param typeCode The input type code
     * @return The same code if known, -1 otherwise
     */
    public static int mapType(int typeCode) {
        // Code 6 and every unlisted code map to -1.
        switch (typeCode) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 7: return 7;
            case 8: return 8;
            default: return -1;
        }
    }

    /**
     * @param typeCode The type code
     * @return A plugin for type code 7, null otherwise
     */
    public static Plugin createPluginForType(int typeCode) {
        // Only code 7 yields a plugin, namely the factory's shared instance. Callers must handle
        // null for every other code.
        switch (typeCode) {
            case 7:
                return PluginFactory.getInstance();
            default:
                return null;
        }
    }
}
