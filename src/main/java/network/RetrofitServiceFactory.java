package network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import api.RetrofitService;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit (OkHttp + Gson) of the app on the server address, the system property
 * {@code belrelor.server.url} (see config.ServerConfig), and hands out {@link RetrofitServiceProvider}s that create
 * {@link RetrofitService}. Answers are delivered on the main thread. The member token (ApiUtils.setToken) goes along
 * as the header {@code X-Member-Token}.
 */
public final class RetrofitServiceFactory {
    public static final String TOKEN_HEADER = "X-Member-Token";

    /** The shared Retrofit; rebuilt when the server address changes. */
    public static Retrofit retrofit;
    /** The Gson the converters use. */
    public static Gson gson = new Gson();

    private static final RetrofitServiceProvider PROVIDER = new RetrofitServiceProvider();

    private RetrofitServiceFactory() {
    }

    public static RetrofitServiceProvider create() {
        return PROVIDER;
    }

    public static RetrofitServiceProvider getInstance() {
        return PROVIDER;
    }

    public static RetrofitServiceProvider instance() {
        return PROVIDER;
    }

    /** The shared Retrofit on the current server address. */
    public static synchronized Retrofit retrofit() {
        String base = config.ServerConfig.getServerUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = ApiUtils.getToken();
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .callbackExecutor(mainThread())
                    .addConverterFactory(new TextConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /** A new RetrofitService on the current server address. */
    public static RetrofitService service() {
        return retrofit().create(RetrofitService.class);
    }

    /** Posts to the main looper of the moment (a host may replace it between runs). */
    private static Executor mainThread() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    /** Answers declared as String are the body text as it is (the FIDO server's messages). */
    static final class TextConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) return null;
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
    }
}
