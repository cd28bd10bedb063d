/*
 * Holds the three parts of a JWS-style signed value and joins them with dots, rejecting missing
 * parts with a UcsException of code 2001 before joining.
 */
package app.credential;

import android.text.TextUtils;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

/**
 * UCS凭据管理中SignData的信息载荷。
 */
public final class AppAuthJws {
    /**
     * Header
     */
    public String header;

    /**
     * Payload
     */
    public String payload;

    /**
     * Signature
     */
    public String signature;

    public AppAuthJws() {
    }

    /**
     * 获取header.payload
     *
     * @return header.payload
     * @throws UcsException 异常
     */
    public final String getSigningInput() throws UcsException {
        checkInput();
        // With header "h" and payload "p" this yields "h.p", the input that gets signed.
        return header + "." + payload;
    }

    /**
     * 获取JWS字符串 header.payload.signature
     *
     * @return JWS字符串
     * @throws UcsException 异常
     */
    public final String getJws() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload) || TextUtils.isEmpty(signature)) {
            throw new UcsException(2001, "get  AppAuthtication JWS is empty...");
        }
        // The signature is checked here as well, so with signature "s" the result is "h.p.s";
        // getSigningInput then repeats the header and payload check.
        return getSigningInput() + "." + signature;
    }

    /**
     * 校验输入
     *
     * @throws UcsException 异常
     */
    private void checkInput() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload)) {
            throw new UcsException(2001, "Get AppAuthtication signStr error");
        }
    }
}
