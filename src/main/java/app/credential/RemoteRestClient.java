/*
 * Adapts the HMS network kit to UCS's NetworkCapability: initConfig initializes NetworkKit, builds
 * an HttpClient with the given timeouts, SSL factory, trust manager and host verifier, and creates
 * a RestApi proxy from it. get and post then send the request's URL, headers and body through that
 * proxy and copy code, headers and body into a NetworkResponse. initConfig must run first, since
 * restApi stays null until it succeeds.
 */
package app.credential;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import log.LogUtil;
import ssl.CertTrustManager;
import ssl.SslContextFactory;
import verifier.HostVerifier;

/**
 * UCS标准网络接口的http客户端实现
 */
public final class RemoteRestClient implements NetworkCapability {
    /**
     * Set only by initConfig; shared by get and post.
     */
    public RestApi restApi;
    public final Context context;
    public RemoteRestClient(Context context) {
        this.context = context;
    }

    /**
     * A successful response's body is cast to String; otherwise the error body's bytes are decoded
     * as UTF-8, so both cases yield text.
     */
    public static String readBody(Response response) throws IOException {
        return response.isSuccessful()
                ? (String)response.getBody()
                : new String(response.getErrorBody().bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public final NetworkResponse get(NetworkRequest request) throws IOException {
        NetworkResponse ucsResponse = new NetworkResponse();
        // An IOException from execute or from reading the body propagates to the caller, and no
        // partial response is returned.
        Response httpResponse = restApi.getSubmit(request.getUrl(), request.getHeaders()).execute();
        ucsResponse.setCode(httpResponse.getCode());
        ucsResponse.setHeaders(httpResponse.getHeaders());
        ucsResponse.setBody(readBody(httpResponse));
        return ucsResponse;
    }

    @Override
    public final void initConfig(int connectTimeout, int retryTimes) throws UcsException
    {
        try {
            NetworkKit.init(context, new InitCallback());
            HttpClient httpClient = new HttpClient.Builder()
                    .sslSocketFactory(SslContextFactory.socketFactory(context), new CertTrustManager(this.context))
                    .connectTimeout(connectTimeout)
                    .retryTimeOnConnectionFailure(retryTimes)
                    .hostnameVerifier(new HostVerifier())
                    .build();
             this.restApi = new RestClient.Builder()
                .httpClient(httpClient)
                .build()
                .create(RestApi.class);
        } catch (Exception e) {
            String msg = "RemoteRestClient init failed, " + e.getMessage();
            LogUtil.error("RemoteRestClient", msg);
            throw new UcsException(2001L, msg);
        }

    }

    @Override
    public final NetworkResponse post(NetworkRequest request) throws IOException {
        NetworkResponse ucsResponse = new NetworkResponse();
        Response httpResponse = restApi.postSubmit(request.getUrl(), request.getHeaders(), request.getBody()).execute();
        ucsResponse.setCode(httpResponse.getCode());
        ucsResponse.setHeaders(httpResponse.getHeaders());
        ucsResponse.setBody(readBody(httpResponse));
        return ucsResponse;
    }
}
