/*
 * Obtains a UCS credential by first trying a KeySet-based request and, if that throws anything,
 * retrying through ReflectUtil with a CredentialFallback built from the same context, token source
 * and network capability. The token source supplies the app auth string for each attempt, and
 * keyStoreType records which path ran last.
 */
package app.credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import log.LogUtil;

/**
 * 向ucs服务端申请凭据的实现。
 */
public final class CredentialApplier {
    public final CredentialClient credentialClient;
    public final Context context;
    public final NetworkCapability networkCapability;
    public final CredentialFallback fallbackHandler;
    public final String appId;
    public final TokenSource tokenSource;
    /**
     * Not final: applyCredential overwrites it on each call, with "AndroidKS" before the first
     * attempt or "Kid" once it falls back.
     */
    public String keyStoreType;

    /**
     * CredentialApplier构造方法
     *
     * @param  credentialClient    凭据客户端
     * @param  context             上下文
     * @param  networkCapability   网络能力
     * @param  tokenSource         令牌源
     * @param  appId               ID应用程序
     */
    public CredentialApplier(CredentialClient credentialClient, Context context, NetworkCapability networkCapability, TokenSource tokenSource, String appId) {
        this.credentialClient = credentialClient;
        this.context = context;
        this.networkCapability = networkCapability;
        this.appId = appId;
        this.tokenSource = tokenSource;
        this.fallbackHandler = new CredentialFallback(context, tokenSource, networkCapability);
    }

    public final Credential applyCredential(String id, String packageName) throws UcsException {
        // The appId given at construction is passed as the cloudServer argument to both attempts.
        String cloudServer = appId;
        TokenSource tokenSource = this.tokenSource;
        try {
            keyStoreType = "AndroidKS"; // use android key store
            return new KeySet(credentialClient, context, networkCapability).apply(tokenSource.getAppAuth(), cloudServer, id, packageName);
        } catch (Throwable th) {
            keyStoreType = "Kid";
            LogUtil.error("z", "applyCredential use KeyStoreHandler get exception: " + th.getMessage());
            return new ReflectUtil(credentialClient, context, networkCapability, fallbackHandler).apply(tokenSource.getAppAuth(), cloudServer, id, packageName);
        }
    }
}
