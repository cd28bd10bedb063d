package network;

import android.os.Handler;
import android.os.Looper;

import com.lantefen.mobil.BuildConfig;
import com.lantefen.mobil.bexflowsdk.base.ViewFinder;
import com.lantefen.mobil.bexflowsdk.en.Environment;
import com.lantefen.mobil.bexflowsdk.n.RFM;

import java.util.concurrent.TimeUnit;

import app.quanelix.ui.ConnectivityInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the SDK's Retrofit service for the environment BEXStarter chose. */
public final class ApiClient {

    /**
     * Cached service, reused until the SDK environment changes.
     */
    private static RFM service;
    /**
     * The environment the cached service was built for.
     */
    private static Environment serviceEnvironment;

    private ApiClient() {
    }

    /** Base URL per environment; both are the build setting BuildConfig.BASE_URL. */
    static String baseUrl(Environment environment) {
        // A null environment is treated as TEST.
        switch (environment == null ? Environment.TEST : environment) {
            case PROD:
                return BuildConfig.BASE_URL;
            case TEST:
            default:
                return BuildConfig.BASE_URL;
        }
    }

    /**
     * Synchronized so two threads never build the service at once. A change of
     * ViewFinder.environment rebuilds the client and the service on the next call.
     */
    public static synchronized RFM getService() {
        Environment environment = ViewFinder.environment;
        if (service == null || serviceEnvironment != environment) {
            OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
            // Callbacks are posted to the main looper, so onResponse and onFailure may touch
            // views.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                .baseUrl(baseUrl(environment))
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RFM.class);
            serviceEnvironment = environment;
        }
        return service;
    }

    /**
     * Same service as getService, under a second name.
     */
    public static RFM getInstance() {
        return getService();
    }
}
