/*
 * Chooses how a credential's KEK is loaded and caches the loaded bytes in KekCache under the
 * credential's KEK string; subclasses supply only loadKek.
 */
package app.credential;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;

import log.LogUtil;

public abstract class KekProvider {
    /**
     * @param credential 凭据对象
     * @return 根据KekVersion选择对应的kek加载方式
     */
    public static KekProvider forCredential(Credential credential) throws UcsException {
        // KEK version 3 uses KekV3Provider; every other version, including unknown ones, falls to
        // NativeKekProvider.
        if (credential.getKekVersion() == 3) {
            return new KekV3Provider();
        }
        return new NativeKekProvider();
    }

    /**
     * 凭据的kek未缓存时加载并缓存，kek为空时抛异常
     * @param credential 凭据对象
     */
    public final void cacheKek(Credential credential, Context context) throws UcsException
    {
        String keyStr = credential.getKekString();

        // 不存在才加入
        if (!KekCache.cache.containsKey(keyStr)) {
            // A cached key skips loadKek entirely; otherwise the KEK is loaded, then both key and
            // bytes are validated, and nothing is stored if either is missing.
            byte[] kek = loadKek(credential, context);
            if (TextUtils.isEmpty(keyStr) || kek == null) {
                LogUtil.error("KekStore", "putKek param is null.");
                throw new UcsException(1001L, "putKek param is null.");
            }
            KekCache.cache.put(keyStr, kek);
        }
    }

    public abstract byte[] loadKek(Credential credential, Context context) throws UcsException;
}
