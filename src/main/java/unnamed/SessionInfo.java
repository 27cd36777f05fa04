/*
 * Holds a version string, starting at "0", and keyInfo data.
 */
package unnamed;

public final class SessionInfo {
    public String version = "0";
    public CalFolderData keyInfo;
}
