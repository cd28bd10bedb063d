/*
 * OkHttp interceptor that tags each request with a fixed User-Agent header and fails the call
 * before it is sent when the device has no active network.
 */
package app.quanelix.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.ConnectException;

import session.AppContext;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request()
                .newBuilder()
                .addHeader("User-Agent", "android_bkmexpress")
                .build();

        ConnectivityManager cm =
                (ConnectivityManager) AppContext.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so the request goes ahead and
        // any later failure comes from OkHttp itself.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            // ConnectException is an IOException, so the call's normal failure path receives it.
            throw new ConnectException("Internet Ba\u011flant\u0131n\u0131z\u0131 Kontrol Ediniz.");
        }

        return chain.proceed(request);
    }
}
