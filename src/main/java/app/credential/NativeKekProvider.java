/*
 * Loads a KEK by having UcsLib decrypt the credential's KEK bytes with the credential's algorithm;
 * KekProvider.forCredential picks it for any KEK version other than 3.
 */
package app.credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.nativelib.UcsLib;

/**
 * kek加载逻辑：从凭据字段直接解密
 */
public final class NativeKekProvider extends KekProvider {
    @Override
    public final byte[] loadKek(Credential credential, Context context) throws UcsException {
        return UcsLib.decryptKek(credential.getKekBytes(), credential.getAlg());
    }

}
