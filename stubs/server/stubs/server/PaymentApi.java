// Back-end stand-in for tests: the Payment area of the wallet API.
package stubs.server;

final class PaymentApi {

    private final StubServer s;

    PaymentApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
