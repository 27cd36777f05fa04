/*
 * Holds one device record, with sentinel defaults (-1 for times and status, null for most
 * identifiers) and getters, plus a mapping from the numeric platform code to a name.
 */
package unnamed;

public class DeviceInfo5 {
    public String token = null;
    public long startTime = -1;
    public String osVersion = null;
    public long endTime = -1;
    public String model = null;
    /**
     * The default 1 makes getPlatformName return "android" until platform is set.
     */
    public int platform = 1;
    public long createTime = -1;

    public int status = -1;
    public int mode = 0;
    public String deviceId = null;
    public String brand = "";

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getModel() {
        return model;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        switch (platform) {
            case 1:
                return "android";
            case 2:
                return "ios";
            // Code 3 and any unlisted code return the same fallback string. Case 4 still matches
            // even though it comes after default, because the order of cases does not affect
            // matching.
            case 3:
            default:
                return "unkown";
            case 4:
                return "ipad";
        }
    }

    public String manufacturer = "";
    public String language = "";
    public String region = "";
    public String channel = "";

    public long getCreateTime() {
        return createTime;
    }
}
