package app.credential;

/**
 * 申请凭据所需的参数来源。
 */
public interface TokenSource {

    /**
     * 对数据签名。
     *
     * @param appId       应用ID
     * @param authToken   待签名的数据
     * @return 签名结果
     */
    String signData(String appId, String authToken);

    /**
     * @return 应用认证信息
     */
    String getAppAuth();
}
