/*
 * Plain holder pairing a name with its calendar folder data payload.
 */
package unnamed;

public final class DataHolder2 {
    public String name;
    public CalFolderData payload;
}
