package network;

import api.RetrofitService;

/** Creates the app's {@link RetrofitService} on the shared Retrofit of {@link RetrofitServiceFactory}. */
public class RetrofitServiceProvider {
    RetrofitServiceProvider() {
    }

    public static RetrofitServiceProvider getInstance() {
        return RetrofitServiceFactory.getInstance();
    }

    public RetrofitService createService() {
        return RetrofitServiceFactory.service();
    }

    public RetrofitService create() {
        return RetrofitServiceFactory.service();
    }
}
