// Stand-in for Facebook Conceal's CryptoConfig (com.facebook.conceal:conceal): key, IV and tag sizes of
// AES-GCM.
package com.facebook.crypto;

public enum CryptoConfig {
    KEY_128((byte) 1, 16, 12, 16),
    KEY_256((byte) 2, 32, 12, 16);

    public final byte cipherId;
    public final int keyLength;
    public final int ivLength;
    public final int tagLength;

    CryptoConfig(byte cipherId, int keyLength, int ivLength, int tagLength) {
        this.cipherId = cipherId;
        this.keyLength = keyLength;
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }
}
