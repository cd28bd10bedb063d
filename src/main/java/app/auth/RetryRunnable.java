package app.auth;

/** Requests the payment nonce once the post-verify delay has passed. */
public final class RetryRunnable implements Runnable {

    public final PaymentOtpScreen.PaymentRetryCallback callback;

    public RetryRunnable(PaymentOtpScreen.PaymentRetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Goes through the callback's screen, which is the PaymentOtpScreen that created it.
        PaymentOtpScreen.requestNonce(callback.screen);
    }
}
