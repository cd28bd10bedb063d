/*
 * Runnable posted by NonceResponseCallback; when the handler fires it, it asks the callback's
 * PaymentOtpScreen for the nonce again through static requestNonce.
 */
package app.auth;

public final class NonceRetryTask implements Runnable {
    public final NonceResponseCallback nrc;

    public NonceRetryTask(NonceResponseCallback nonceResponseCallback) {
        this.nrc = nonceResponseCallback;
    }

    @Override
    public final void run() {
        PaymentOtpScreen paymentOtpScreen = this.nrc.paymentOtpScreen;
        PaymentOtpScreen.requestNonce(paymentOtpScreen);
    }
}
