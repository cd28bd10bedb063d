/*
 * Builds the credential-request payload: a JSON object of fixed algorithm and version numbers plus
 * the package name, app ID, app package name and certificate fingerprint, serialized to UTF-8
 * bytes and passed through PayloadEncoder.
 */
package app.credential;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import codec.PayloadEncoder;
import log.LogUtil;

/**
 * 凭据申请的payload
 *
 */
public final class CredentialPayload {
    public final String packageName;
    public final String appId;
    public final String appPkgName;
    public final String appCertFringerprint;

    /**
     * CredentialJws构造方法
     *
     * @param  packageName           包名
     * @param  appId                 ID应用程序
     * @param  appPkgName            应用程序名称
     * @param  appCertFingerprint    应用程序证书指纹
     */
    public CredentialPayload(String packageName, String appId, String appPkgName, String appCertFingerprint) {
        this.packageName = packageName;
        this.appId = appId;
        this.appPkgName = appPkgName;
        this.appCertFringerprint = appCertFingerprint;
    }

    /**
     * 生成编码后的凭据payload
     *
     * @return 字符串，异常时为空串
     */
    @Override
    public final String toString() {
        try {
            JSONObject payloadJson = new JSONObject();
            // The alg, kekAlg and akskVersion values are constants, the same on every call
            // regardless of the fields.
            payloadJson.put("alg", 2);
            payloadJson.put("kekAlg", 1);
            payloadJson.put("packageName", packageName);
            payloadJson.put("appId", appId);
            payloadJson.put("akskVersion", 1);
            payloadJson.put("appPkgName", appPkgName);
            // With org.json, putting a null value removes the key, so a null field is simply
            // absent from the JSON.
            payloadJson.put("appCertFP", appCertFringerprint);
            String payloadStr = PayloadEncoder.encode(10, payloadJson.toString().getBytes(StandardCharsets.UTF_8));
            return payloadStr;
        } catch (JSONException | UcsException e) {
            LogUtil.error("CredentialJws", "generate payload exception: {0}", e.getMessage());
            // Errors are logged and turned into an empty string, so callers must check for ""
            // rather than catch an exception.
            return "";
        }
    }
}
