/*
 * Mutable holder for two strings, an OS type and an app type, filled by the two-argument
 * constructor or by the setters, with toString for logs.
 */
package api;

/** Body of RetrofitService.getAppVersion: OS type ("01" = Android) and app type ("003"). */
public class SplashSettingsRequest {
    private String osType;
    private String appType;

    public SplashSettingsRequest() {
    }

    /**
     * The order is OS type, then app type; both are strings, so swapped arguments still compile.
     */
    public SplashSettingsRequest(String osType, String appType) {
        this.osType = osType;
        this.appType = appType;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    @Override
    public String toString() {
        return "SplashSettingsRequest(" + "osType=" + osType + ", " + "appType=" + appType + ")";
    }
}
