/*
 * Mutable holder for one app-type string, set through the constructor or setAppType and printed by
 * toString.
 */
package api;

/** Body of RetrofitService.getSplashList: the app type ("003" = the welfare app). */
public class SplashRequest {
    private String appType;

    /**
     * Leaves appType null until setAppType is called.
     */
    public SplashRequest() {
    }

    public SplashRequest(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    @Override
    public String toString() {
        return "SplashRequest(" + "appType=" + appType + ")";
    }
}
