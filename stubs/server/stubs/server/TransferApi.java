// Back-end stand-in for tests: the Transfer area of the wallet API.
package stubs.server;

final class TransferApi {

    private final StubServer s;

    TransferApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
