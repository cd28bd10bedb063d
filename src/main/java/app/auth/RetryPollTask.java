/*
 * Runnable posted by NonceCallback after the backoff. Running it starts the next nonce poll for
 * the same presenter.
 */
package app.auth;

public final class RetryPollTask implements Runnable {
    public final NonceCallback callback;
    public RetryPollTask(NonceCallback callback) { this.callback = callback; }
    @Override
    public void run() { RegisterOtpPresenter.pollNonce(callback.flow); }
}
