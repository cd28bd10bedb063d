/*
 * Supplies SSL sockets that have a fixed protocol list from Constants.onTxnScreen enabled before
 * the caller receives them. Each of the five createSocket overloads gets a socket from the
 * delegate factory and passes it through wrapSocket. wrapSocket swaps an SSLSocket for a
 * CustomSSLSocket and calls that wrapper's setEnabledProtocols, and the inner class forwards every
 * overridden call to the socket it holds. Each class keeps a pair of static int counters that is
 * shared by all its instances and advanced by each override. The parity of those counters picks
 * the branch each method takes, so the path a call follows depends on earlier calls in the same
 * class.
 */
package com.lantefen.troyhce;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps every SSL socket of the delegate factory and applies the protocols from Constants.onTxnScreen.
class CustomSSLSocketFactory extends SSLSocketFactory {
    // Rolling counters that steer the branch checks in every method.
    private static int stepCounter = 1;
    /**
     * Factory that builds the underlying sockets, set once in the constructor; socket creation and
     * both cipher-suite queries are passed to it.
     */
    private final SSLSocketFactory delegate;
    /**
     * Starts at 0, while stepCounter starts at 1. Most formulas below read one counter of the pair
     * and write the other, and because both are static, one sequence is shared by every factory
     * instance.
     */
    private static int stateCounter = 0;

    /**
     * A null delegate is stored as given and surfaces as a NullPointerException on the first
     * forwarded call.
     */
    public CustomSSLSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a CustomSSLSocket around any SSLSocket; other Socket types, including null, come
     * back unchanged. A null or empty protocol list still yields the wrapper, just without a
     * setEnabledProtocols call, so the delegate keeps its own defaults.
     */
    private Socket wrapSocket(Socket socket) throws IOException {
        // stateCounter becomes (stepCounter + 0x39) % 128, because (s & k) + ((s ^ k) | (s & k))
        // equals (s & k) + (s | k), which is s + k; from the initial stepCounter of 1 this gives
        // 58.
        int seed = stepCounter;
        int low = seed & 0x39;
        int next = low + (seed ^ 0x39 | low);
        stateCounter = next % 128;
        int parity = next % 2;
        if (socket instanceof SSLSocket) {
            // The socket is wrapped before the protocols are set, so setEnabledProtocols below
            // runs through the wrapper's forwarding method and also advances the inner class's
            // counters.
            SSLSocket customSocket = new CustomSSLSocket((SSLSocket) socket);
            String[] protocols = Constants.onTxnScreen;
            // The 88/36 comparison is only a null test on the protocol array.
            if ((protocols != null ? 88 : 36) != 36) {
                seed = stepCounter;
                // Reduces to stepCounter + 0x79, since a - ~b - 1 is a + b; with stepCounter 1
                // this is 122, an even value, so the odd-parity block just below is skipped.
                next = (seed ^ 0x79) - ~-(-((seed & 0x79) << 1)) - 1;
                int current = next % 128;
                stateCounter = current;
                parity = next % 2;
                int fallback = 0;
                if ((parity != 0 ? 1 : 0) == 1) {
                    int protocolCount = protocols.length;
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Only a non-empty array reaches setEnabledProtocols, so an empty list leaves the
                // delegate's enabled protocols as they were.
                if ((protocols.length > 0 ? 27 : 33) == 27) {
                    // Reduces to current + 0x63, computed as twice (c | k) minus (c ^ k).
                    // Continuing the example, 122 + 99 = 221, so stepCounter becomes 93 and the
                    // odd result sets mode to 1, which lets the method carry on normally.
                    next = ((current ^ 0x63 | current & 0x63) << 1) - ~-(~current & 0x63 | current & ~0x63) - 1;
                    stepCounter = next % 128;
                    int mode = next % 2 != 0 ? 1 : fallback;
                    // Runs before mode is tested, so the protocols are already applied whichever
                    // parity follows.
                    customSocket.setEnabledProtocols(protocols);
                    if (mode == 0) {
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }
            // The raw socket is replaced even when no protocols were applied, so each SSLSocket
            // handed back by this factory is a CustomSSLSocket.
            socket = customSocket;
        }
        seed = stepCounter;
        // sum is stepCounter + 0x48, and ~sum + 2 * sum is sum - 1, so stateCounter ends as
        // (stepCounter + 71) % 128; after the example above, (93 + 71) % 128 = 36.
        int sum = (seed ^ 0x48) + ((seed & 0x48) << 1);
        next = ~sum + ((sum & ~0) << 1);
        stateCounter = next % 128;
        parity = next % 2;
        return socket;
    }

    /**
     * Forwards the delegate's default cipher suites unchanged. Both counter updates read
     * stateCounter, which this method never writes, so the second stepCounter value, stateCounter
     * + 0x17, replaces the first, stateCounter + 0x39.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        int seed = stateCounter;
        int next = (seed & 0x39) + (seed | 0x39);
        stepCounter = next % 128;
        int parity = next % 2;
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        seed = stateCounter;
        int low = seed & 0x17;
        next = low + (seed ^ 0x17 | low);
        stepCounter = next % 128;
        // The plain return at the end is reached when stateCounter + 23 is odd, that is when
        // stateCounter is even; with stateCounter 36, next is 59.
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 1 / 0;
                return defaultCipherSuites;
            } catch (Throwable th) {
                throw th;
            }
        }
        return defaultCipherSuites;
    }

    /**
     * Returns the delegate's supported cipher suites unchanged.
     */
    @Override
    public String[] getSupportedCipherSuites() {
        int seed = stateCounter;
        int low = seed & 0x39;
        int next = low + (seed ^ 0x39 | low);
        stepCounter = next % 128;
        int parity = next % 2;
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        seed = stateCounter;
        // low, high and shifted split stateCounter + 0x59 into carry-free parts: high holds the
        // bits set in only one operand and shifted the doubled common bits, and their sum is s +
        // 89.
        low = seed & 0x59;
        int high = (seed | 0x59) & ~low;
        int shifted = low << 1;
        next = (high ^ shifted) + ((high & shifted) << 1);
        stepCounter = next % 128;
        // The suites are returned when that sum is odd, which happens exactly when stateCounter is
        // even.
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return supportedCipherSuites;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Layers TLS over the existing socket s through the delegate, then wraps the result; autoClose
     * is passed through untouched, so what happens to s on close is up to the delegate.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        int seed = stepCounter;
        // Evaluates to stepCounter + 0x39. With the initial stepCounter of 1 this is 58, an even
        // value, so mode is 1 and the wrapped socket is returned directly.
        int next = (seed ^ 0x39) + ((seed & 0x39) << 1);
        stateCounter = next % 128;
        int mode = next % 2 != 0 ? 0 : 1;
        // The delegate socket is created before mode is tested, so it exists on both paths.
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        if (mode != 0) {
            return wrapSocket(socket);
        }
        wrapSocket(socket);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Opens a connection to host and port through the delegate and returns it wrapped.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        int seed = stepCounter;
        // Computes stepCounter + 0x49; the wrapped socket is returned when this is even, which
        // needs an odd stepCounter.
        int next = (seed ^ 0x49) + ((seed & 0x49) << 1);
        stateCounter = next % 128;
        int mode = next % 2 != 0 ? 0 : 1;
        Socket socket = this.delegate.createSocket(host, port);
        if (mode != 0) {
            return wrapSocket(socket);
        }
        wrapSocket(socket);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Like the two-argument form, but binds the local end to localhost and localPort; this
     * overload wraps unconditionally and returns the socket on every path.
     */
    @Override
    public Socket createSocket(String host, int port, InetAddress localhost, int localPort) throws IOException {
        // stateCounter is set from stepCounter + 33 before wrapSocket runs, and wrapSocket then
        // overwrites it.
        int next = stepCounter + 33;
        stateCounter = next % 128;
        int parity = next % 2;
        Socket socket = wrapSocket(this.delegate.createSocket(host, port, localhost, localPort));
        int seed = stateCounter;
        // left is twice (s | 0x75) and right is -(s ^ 0x75), and the final expression equals left
        // + right, so stepCounter becomes (stateCounter + 117) % 128.
        int left = (seed | 0x75) << 1;
        int right = -(~seed & 0x75 | seed & ~0x75);
        next = ((left | right) << 1) - (right ^ left);
        stepCounter = next % 128;
        parity = next % 2;
        return socket;
    }

    /**
     * Connects to an already resolved address instead of a host name, then wraps the result.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        int seed = stateCounter;
        // stepCounter becomes (stateCounter + 0x5b) % 128, since (s ^ k) plus twice (s & k) is s +
        // k.
        int low = seed & 0x5b;
        int high = (seed | 0x5b) & ~low;
        int shifted = low << 1;
        int next = ((high | shifted) << 1) - (high ^ shifted);
        stepCounter = next % 128;
        int parity = next % 2;
        Socket socket = wrapSocket(this.delegate.createSocket(host, port));
        seed = stateCounter;
        // Reads stateCounter as wrapSocket left it, not the value seen on entry. The result is
        // stateCounter + 0x31, and the socket is returned when that is odd, meaning that
        // stateCounter is even.
        next = (seed & ~0x31 | ~seed & 0x31) - ~((seed & 0x31) << 1) - 1;
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return socket;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Address-based form with an explicit local binding.
     */
    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        int seed = stateCounter;
        // right works out to -(s ^ 0x41), so next is stateCounter + 0x41; the branch that returns
        // the socket runs when this is odd.
        int high = seed | 0x41;
        int left = high << 1;
        int right = -(~(seed & 0x41) & high);
        int next = ((left | right) << 1) - (right ^ left);
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 22 : 74) != 22) {
            Socket socket = wrapSocket(this.delegate.createSocket(host, port, localHost, localPort));
            // low plus (s | 0x41) is again stateCounter + 0x41, but it is built from the
            // stateCounter left by wrapSocket, so its parity can differ from the first test's.
            seed = stateCounter;
            int low = seed & 0x41;
            int mixed = -(-(seed ^ 0x41 | low));
            next = (low ^ mixed) + ((mixed & low) << 1);
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 3 : 97) != 3) {
                return socket;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        wrapSocket(this.delegate.createSocket(host, port, localHost, localPort));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }


    /**
     * Forwards every overridden SSLSocket and Socket method to the socket passed to the
     * constructor, adding only counter updates. Because it is an inner class, each instance also
     * holds a reference to the factory that created it.
     */
    public class CustomSSLSocket extends SSLSocket {
        /**
         * The wrapped socket holds the connection, streams, options and handshake state. The
         * streams are handed out directly, so reads and writes on them do not pass through this
         * wrapper.
         */
        final SSLSocket delegate;

        /**
         * Separate from the outer class's field of the same name; it starts at 1, where the outer
         * stateCounter starts at 0, and the first call on any wrapper reads these initial values.
         */
        private static int stateCounter = 1;

        /**
         * Starts at 0 and, like stateCounter here, is shared by all wrappers.
         */
        private static int stepCounter = 0;

        /**
         * The implicit no-argument superclass constructor leaves the wrapper's own inherited
         * socket unconnected; only delegate carries a connection.
         */
        public CustomSSLSocket(SSLSocket socket) {
            this.delegate = socket;
        }

        /**
         * Registers the listener on the delegate, so the listener is attached to the wrapped
         * socket and not to this wrapper.
         */
        @Override
        public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
            int seed = stateCounter;
            // next is stateCounter + 0x29. The plain return runs when this is even, so when
            // stateCounter is odd; the initial value 1 gives 42.
            int next = (seed ^ 0x29) + ((seed & 0x29) << 1);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                this.delegate.addHandshakeCompletedListener(listener);
                return;
            }
            this.delegate.addHandshakeCompletedListener(listener);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Binds the wrapped socket to localAddr.
         */
        @Override
        public void bind(SocketAddress localAddr) throws IOException {
            // ~sum + 2 * sum is sum - 1, so next is stepCounter + 63. The returning branch needs
            // this odd, which means an even stepCounter; the initial 0 gives 63.
            int sum = stepCounter + 65 - 1;
            int next = ~sum + ((sum & ~0) << 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                this.delegate.bind(localAddr);
                int seed = stateCounter;
                // Twice (s | 0x6f) minus (s ^ 0x6f) is s + 0x6f, so stepCounter becomes
                // (stateCounter + 111) % 128.
                next = ((seed ^ 0x6f | seed & 0x6f) << 1) - (~seed & 0x6f | seed & ~0x6f);
                stepCounter = next % 128;
                int parity = next % 2;
                return;
            }
            this.delegate.bind(localAddr);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Closes the delegate while holding only the wrapper's monitor.
         */
        @Override
        public synchronized void close() throws IOException {
            int seed = stateCounter;
            // Sets stepCounter to stateCounter + 0x55, then stateCounter to stepCounter + 0x5b.
            // Neither value is tested, so close always reaches the delegate; if the delegate
            // throws, the second update is skipped.
            int next = ((seed | 0x55) << 1) - (seed ^ 0x55);
            stepCounter = next % 128;
            int parity = next % 2;
            this.delegate.close();
            seed = stepCounter;
            int low = seed & 0x5b;
            int mixed = -(-(seed ^ 0x5b | low));
            next = (low ^ mixed) + ((mixed & low) << 1);
            stateCounter = next % 128;
            parity = next % 2;
        }

        /**
         * Connects the wrapped socket without a timeout argument, so the delegate's default
         * connect behaviour applies.
         */
        @Override
        public void connect(SocketAddress remoteAddr) throws IOException {
            int seed = stateCounter;
            // Evaluates to stateCounter + 0x2f; no branch depends on it.
            int low = seed & 0x2f;
            int next = ((seed ^ 0x2f | low) << 1) - ((seed | 0x2f) & ~low);
            stepCounter = next % 128;
            int parity = next % 2;
            this.delegate.connect(remoteAddr);
            seed = stepCounter;
            // flipped plus shifted is s + 0x7b, which (flipped & shifted) + (flipped | shifted)
            // computes; stateCounter becomes (stepCounter + 123) % 128 once connect has returned.
            int flipped = seed ^ 0x7b;
            int shifted = -(-((seed & 0x7b) << 1));
            next = (flipped & shifted) + (shifted | flipped);
            stateCounter = next % 128;
            parity = next % 2;
        }

        /**
         * The delegate's equals compares o with the wrapped socket, not with this wrapper.
         */
        @Override
        public boolean equals(Object o) {
            int seed = stateCounter;
            // Computes stateCounter + 9; the first branch is taken when this is even, so when
            // stateCounter is odd.
            int next = ((seed | 9) << 1) - (seed ^ 9);
            stepCounter = next % 128;
            boolean equals;
            if ((next % 2 != 0 ? 48 : 45) != 48) {
                equals = this.delegate.equals(o);
            } else {
                equals = this.delegate.equals(o);
                try {
                    int trap = 48 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return equals;
        }

        /**
         * Returns the delegate's channel, which is null unless the underlying socket came from a
         * SocketChannel.
         */
        @Override
        public SocketChannel getChannel() {
            int seed = stateCounter;
            // stateCounter + 0x61 must be even to enter this branch, which means stateCounter is
            // odd.
            int next = (seed ^ 0x61) + ((seed & 0x61) << 1);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) == 0) {
                SocketChannel channel = this.delegate.getChannel();
                seed = stateCounter;
                // The second test computes stateCounter + 0x35 from the same, unchanged
                // stateCounter. Since 0x61 and 0x35 are both odd, it has the same parity as the
                // first test, and the channel is returned whenever this branch was entered.
                int low = seed & 0x35;
                int left = (seed ^ 0x35 | low) << 1;
                int right = -((seed | 0x35) & ~low);
                next = (left ^ right) + ((right & left) << 1);
                stepCounter = next % 128;
                if ((next % 2 != 0 ? 46 : 59) != 46) {
                    return channel;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.getChannel();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Reports the delegate's session-creation flag.
         */
        @Override
        public boolean getEnableSessionCreation() {
            int seed = stateCounter;
            // high and shifted are the carry-free halves of stateCounter + 0x19. stepCounter takes
            // that sum, and stateCounter then becomes stepCounter + 0x63.
            int low = seed & 0x19;
            int high = (seed | 0x19) & ~low;
            int shifted = low << 1;
            int next = (high ^ shifted) + ((high & shifted) << 1);
            stepCounter = next % 128;
            int parity = next % 2;
            boolean enableSessionCreation = this.delegate.getEnableSessionCreation();
            seed = stepCounter;
            next = (seed & 0x63) + (seed | 0x63);
            stateCounter = next % 128;
            parity = next % 2;
            return enableSessionCreation;
        }

        /**
         * Reports the delegate's enabled suites, which is the same list setEnabledCipherSuites
         * below writes.
         */
        @Override
        public String[] getEnabledCipherSuites() {
            int seed = stepCounter;
            // Works out to stepCounter + 0x35, because ~-x - 1 subtracts x; the later block sets
            // stepCounter to stateCounter + 0x39.
            int next = ((seed | 0x35) << 1) - ~-(~seed & 0x35 | seed & ~0x35) - 1;
            stateCounter = next % 128;
            int parity = next % 2;
            String[] enabledCipherSuites = this.delegate.getEnabledCipherSuites();
            seed = stateCounter;
            next = (seed & 0x39) + (seed | 0x39);
            stepCounter = next % 128;
            parity = next % 2;
            return enabledCipherSuites;
        }

        /**
         * Reports the protocols enabled on the delegate, including any list applied by wrapSocket.
         */
        @Override
        public String[] getEnabledProtocols() {
            int seed = stateCounter;
            int low = seed & 0x39;
            // low - ~X - 1 with X = s | 0x39 is low + X, which equals stateCounter + 0x39; the
            // first branch runs when this is even.
            int next = low - ~-(-(seed ^ 0x39 | low)) - 1;
            stepCounter = next % 128;
            String[] enabledProtocols;
            if ((next % 2 != 0 ? 66 : 80) != 66) {
                enabledProtocols = this.delegate.getEnabledProtocols();
            } else {
                enabledProtocols = this.delegate.getEnabledProtocols();
                try {
                    int trap = 24 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return enabledProtocols;
        }

        /**
         * Returns the remote address of the wrapped socket.
         */
        @Override
        public InetAddress getInetAddress() {
            int seed = stateCounter;
            int low = seed & 0x4d;
            // Computes (s ^ 0x4d) plus twice (s & 0x4d), which is stateCounter + 77; the update
            // after the call adds 85 to stepCounter.
            int next = ((seed | 0x4d) & ~low) - ~-(-(low << 1)) - 1;
            stepCounter = next % 128;
            int parity = next % 2;
            InetAddress inetAddress = this.delegate.getInetAddress();
            next = stepCounter + 85;
            stateCounter = next % 128;
            parity = next % 2;
            return inetAddress;
        }

        /**
         * Hands out the delegate's stream itself, so reads do not pass through this wrapper.
         */
        @Override
        public InputStream getInputStream() throws IOException {
            // The stream is returned directly when stateCounter + 115 is even, meaning
            // stateCounter is odd.
            int next = stateCounter + 115;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) == 0) {
                return this.delegate.getInputStream();
            }
            this.delegate.getInputStream();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Reads SO_KEEPALIVE from the wrapped socket.
         */
        @Override
        public boolean getKeepAlive() throws SocketException {
            int next = stepCounter + 75;
            stateCounter = next % 128;
            int parity = next % 2;
            boolean keepAlive = this.delegate.getKeepAlive();
            int seed = stepCounter;
            // flipped plus shifted gives stepCounter + 0x31; the plain return at the end needs
            // this odd, which means stepCounter is even.
            int flipped = seed & ~0x31 | ~seed & 0x31;
            int shifted = -(-((seed & 0x31) << 1));
            next = ((flipped | shifted) << 1) - (shifted ^ flipped);
            stateCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int trap = 33 / 0;
                    return keepAlive;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return keepAlive;
        }

        /**
         * Returns the local address the delegate is bound to.
         */
        @Override
        public InetAddress getLocalAddress() {
            int seed = stateCounter;
            // Twice (s | 3) minus (s ^ 3) is stateCounter + 3; the returning branch needs it even.
            int low = seed & 3;
            int high = seed | 3;
            int next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                InetAddress localAddress = this.delegate.getLocalAddress();
                seed = stateCounter;
                // Moves stepCounter on to stateCounter + 0x1f.
                int flipped = seed ^ 0x1f;
                next = ((seed & 0x1f | flipped) << 1) - flipped;
                stepCounter = next % 128;
                int parity = next % 2;
                return localAddress;
            }
            this.delegate.getLocalAddress();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public int getLocalPort() {
            int seed = stepCounter;
            // Sets stateCounter to stepCounter + 0x25, then stepCounter to stateCounter + 123; no
            // branch depends on either value.
            int low = seed & 0x25;
            int next = ((seed ^ 0x25 | low) << 1) - ((seed | 0x25) & ~low);
            stateCounter = next % 128;
            int parity = next % 2;
            int localPort = this.delegate.getLocalPort();
            next = stateCounter + 124 - 1;
            stepCounter = next % 128;
            parity = next % 2;
            return localPort;
        }

        @Override
        public SocketAddress getLocalSocketAddress() {
            // stateCounter is written twice from the same stepCounter. Only the second value,
            // stepCounter + 1, is kept and tested, and it must be odd for the direct return.
            int next = stepCounter + 84 - 1;
            stateCounter = next % 128;
            int parity = next % 2;
            SocketAddress localSocketAddress = this.delegate.getLocalSocketAddress();
            int seed = stepCounter;
            next = (seed & 1) + (seed | 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return localSocketAddress;
            }
            try {
                int trap = 23 / 0;
                return localSocketAddress;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean getNeedClientAuth() {
            // sum | 0xffffffff is -1, so the expression is -2 - ~sum, which is sum - 1;
            // stepCounter ends as stateCounter + 77.
            int sum = stateCounter + 78;
            int next = ((sum | 0xffffffff) << 1) - ~sum;
            stepCounter = next % 128;
            int parity = next % 2;
            boolean needClientAuth = this.delegate.getNeedClientAuth();
            int seed = stepCounter;
            next = ((seed | 0x37) << 1) - (seed ^ 0x37);
            stateCounter = next % 128;
            parity = next % 2;
            return needClientAuth;
        }

        @Override
        public boolean getOOBInline() throws SocketException {
            int seed = stepCounter;
            // stepCounter + 0x6d must be odd for the direct return, so stepCounter must be even.
            int next = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) == 1) {
                return this.delegate.getOOBInline();
            }
            this.delegate.getOOBInline();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns the delegate's stream, so writes go straight to the wrapped socket.
         */
        @Override
        public OutputStream getOutputStream() throws IOException {
            int seed = stateCounter;
            // left and right are twice (s | 0x11) and -(s ^ 0x11), whose sum is stateCounter +
            // 0x11.
            int low = seed & 0x11;
            int left = (seed ^ 0x11 | low) << 1;
            int right = -((seed | 0x11) & ~low);
            int next = (left ^ right) + ((right & left) << 1);
            stepCounter = next % 128;
            int parity = next % 2;
            OutputStream outputStream = this.delegate.getOutputStream();
            seed = stateCounter;
            // Reads stateCounter again, not the stepCounter just written; the sum is stateCounter
            // + 0x7d and must be even for the stream to be returned.
            left = (seed ^ 0x7d | seed & 0x7d) << 1;
            right = -(~seed & 0x7d | seed & ~0x7d);
            next = (left & right) + (right | left);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return outputStream;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public int getPort() {
            int seed = stepCounter;
            // (s & k) - ~(s | k) - 1 is (s & k) + (s | k), which gives stepCounter + 0x7d; an odd
            // result returns the delegate's remote port.
            int next = (seed & 0x7d) - ~(seed | 0x7d) - 1;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 92 : 88) == 88) {
                return this.delegate.getPort();
            }
            this.delegate.getPort();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Reads SO_RCVBUF from the delegate while holding the wrapper's monitor.
         */
        @Override
        public synchronized int getReceiveBufferSize() throws SocketException {
            // This first write to stateCounter is overwritten below from the same stepCounter.
            int next = stepCounter + 32 - 1;
            stateCounter = next % 128;
            int parity = next % 2;
            int receiveBufferSize = this.delegate.getReceiveBufferSize();
            int seed = stepCounter;
            // (s ^ 0x49) plus twice (s & 0x49) is stepCounter + 73; the value comes back on the
            // last line when this is odd.
            int low = seed & 0x49;
            next = ((seed | 0x49) & ~low) + (low << 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 56 / 0;
                    return receiveBufferSize;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return receiveBufferSize;
        }

        @Override
        public SocketAddress getRemoteSocketAddress() {
            int seed = stepCounter;
            // Both updates read stepCounter, so stateCounter ends as stepCounter + 0x7b, and the
            // address is returned when that is odd.
            int next = (seed & 0x1f) + (seed | 0x1f);
            stateCounter = next % 128;
            int parity = next % 2;
            SocketAddress remoteSocketAddress = this.delegate.getRemoteSocketAddress();
            seed = stepCounter;
            int low = seed & 0x7b;
            int high = (seed | 0x7b) & ~low;
            int shifted = -(-(low << 1));
            next = (high & shifted) + (high | shifted);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return remoteSocketAddress;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean getReuseAddress() throws SocketException {
            int seed = stepCounter;
            // low + high is (s & 0x4b) + (s | 0x4b), that is stepCounter + 75; an odd result takes
            // the returning branch.
            int low = seed & 0x4b;
            int high = -(-(seed | 0x4b));
            int next = (low ^ high) + ((high & low) << 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 62 : 38) == 38) {
                boolean reuseAddress = this.delegate.getReuseAddress();
                seed = stateCounter;
                // After the read, stepCounter is set to stateCounter + 0x51.
                low = seed & 0x51;
                high = -(-(seed ^ 0x51 | low));
                next = (low & high) + (high | low);
                stepCounter = next % 128;
                int parity = next % 2;
                return reuseAddress;
            }
            this.delegate.getReuseAddress();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public synchronized int getSendBufferSize() throws SocketException {
            int seed = stepCounter;
            // Computes stepCounter + 0x51; the delegate's SO_SNDBUF is returned directly when this
            // is odd.
            int next = (seed ^ 0x51) + ((seed & 0x51) << 1);
            stateCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 0) {
                return this.delegate.getSendBufferSize();
            }
            this.delegate.getSendBufferSize();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * On an SSLSocket, requesting the session starts the initial handshake and waits for it if
         * none has completed, so this call can block.
         */
        @Override
        public SSLSession getSession() {
            int seed = stepCounter;
            int low = seed & 0x5d;
            // Sets stateCounter to stepCounter + 0x5d, then stepCounter to stateCounter + 25,
            // since 27 - 1 + 0 - 1 is 25.
            int next = low + (seed ^ 0x5d | low);
            stateCounter = next % 128;
            int parity = next % 2;
            SSLSession session = this.delegate.getSession();
            next = stateCounter + 27 - 1 + 0 - 1;
            stepCounter = next % 128;
            parity = next % 2;
            return session;
        }

        @Override
        public int getSoLinger() throws SocketException {
            int seed = stepCounter;
            // stepCounter + 0x59 goes to stateCounter, and the second block overwrites it with
            // stepCounter + 0x3f, computed from the same stepCounter.
            int low = seed & 0x59;
            int next = ((seed ^ 0x59 | low) << 1) - ((seed | 0x59) & ~low);
            stateCounter = next % 128;
            int parity = next % 2;
            int soLinger = this.delegate.getSoLinger();
            seed = stepCounter;
            low = seed & 0x3f;
            int left = (seed ^ 0x3f | low) << 1;
            int right = -((seed | 0x3f) & ~low);
            next = ((left | right) << 1) - (right ^ left);
            stateCounter = next % 128;
            parity = next % 2;
            return soLinger;
        }

        @Override
        public synchronized int getSoTimeout() throws SocketException {
            int seed = stepCounter;
            // Computes stepCounter + 0x11 as (s ^ k) plus twice (s & k); an odd result takes the
            // else branch.
            int low = seed & 0x11;
            int high = (seed | 0x11) & ~low;
            int shifted = low << 1;
            int next = ((high | shifted) << 1) - (high ^ shifted);
            stateCounter = next % 128;
            int soTimeout;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                soTimeout = this.delegate.getSoTimeout();
                try {
                    int trap = 19 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                soTimeout = this.delegate.getSoTimeout();
            }
            return soTimeout;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            int seed = stepCounter;
            // Sets stateCounter to stepCounter + 0x41, and the second block overwrites it with
            // stepCounter + 0x15. Both constants are odd, so the suites are returned exactly when
            // stepCounter is even.
            int low = seed & 0x41;
            int high = -(-(seed | 0x41));
            int next = ((low | high) << 1) - (high ^ low);
            stateCounter = next % 128;
            int parity = next % 2;
            String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
            seed = stepCounter;
            int flipped = seed ^ 0x15;
            next = ((seed & 0x15 | flipped) << 1) - flipped;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) == 1) {
                return supportedCipherSuites;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public String[] getSupportedProtocols() {
            int seed = stateCounter;
            // Both writes to stepCounter read the unchanged stateCounter, so only stateCounter +
            // 0x35 survives.
            int next = (seed & 0x47) + (seed | 0x47);
            stepCounter = next % 128;
            int parity = next % 2;
            String[] supportedProtocols = this.delegate.getSupportedProtocols();
            seed = stateCounter;
            next = (seed & 0x35) + (seed | 0x35);
            stepCounter = next % 128;
            parity = next % 2;
            return supportedProtocols;
        }

        @Override
        public boolean getTcpNoDelay() throws SocketException {
            int seed = stepCounter;
            // stateCounter ends as stepCounter + 0x3d, replacing the earlier stepCounter + 9; an
            // odd value returns the flag.
            int next = ((seed | 9) << 1) - (seed ^ 9);
            stateCounter = next % 128;
            int parity = next % 2;
            boolean tcpNoDelay = this.delegate.getTcpNoDelay();
            seed = stepCounter;
            int low = seed & 0x3d;
            next = ((seed ^ 0x3d | low) << 1) - ((seed | 0x3d) & ~low);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 33 : 68) == 68) {
                return tcpNoDelay;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public int getTrafficClass() throws SocketException {
            int seed = stateCounter;
            // Sets stepCounter to stateCounter + 0x63; the else branch needs this even, so
            // stateCounter must be odd.
            int low = seed & 0x63;
            int high = seed | 0x63;
            int next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            int trafficClass;
            if ((next % 2 != 0 ? 65 : 15) != 15) {
                trafficClass = this.delegate.getTrafficClass();
                try {
                    int trap = 59 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                trafficClass = this.delegate.getTrafficClass();
            }
            // With stateCounter odd, stepCounter is even, so stepCounter + 101 is odd and the
            // value is returned. For example, stateCounter 1 gives stepCounter 100 and next 201,
            // which leaves stateCounter at 73.
            next = stepCounter + 101;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 28 : 73) == 73) {
                return trafficClass;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean getUseClientMode() {
            int seed = stateCounter;
            // low + high, formed as twice (s | k) minus (s ^ k), gives stateCounter + 0x53.
            int low = seed & 0x53;
            int high = -(-(seed ^ 0x53 | low));
            int next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            int parity = next % 2;
            boolean useClientMode = this.delegate.getUseClientMode();
            seed = stepCounter;
            // (s ^ 7) plus twice (s & 7) is stepCounter + 7; the mode is returned when this is
            // odd.
            next = (seed & ~7 | ~seed & 7) - ~-(-((seed & 7) << 1)) - 1;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return useClientMode;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean getWantClientAuth() {
            int seed = stepCounter;
            // low - ~X - 1 is low + X, so next is stepCounter + 0x6d; an odd value returns the
            // flag.
            int low = seed & 0x6d;
            int next = low - ~(seed ^ 0x6d | low) - 1;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 20 : 15) == 15) {
                return this.delegate.getWantClientAuth();
            }
            this.delegate.getWantClientAuth();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean isBound() {
            int seed = stateCounter;
            // stepCounter is set twice from stateCounter, first to stateCounter + 0x6f and then to
            // stateCounter + 65, which is the value that remains.
            int left = (seed | 0x6f) << 1;
            int right = -(~seed & 0x6f | seed & ~0x6f);
            int next = ((left | right) << 1) - (right ^ left);
            stepCounter = next % 128;
            int parity = next % 2;
            boolean isBound = this.delegate.isBound();
            next = stateCounter + 65;
            stepCounter = next % 128;
            parity = next % 2;
            return isBound;
        }

        /**
         * Reports only the delegate's closed state; the wrapper's own inherited socket is not
         * consulted.
         */
        @Override
        public boolean isClosed() {
            int seed = stateCounter;
            // stateCounter + 0x59 must be even for the direct return.
            int low = seed & 0x59;
            int next = ((seed ^ 0x59 | low) << 1) - ((seed | 0x59) & ~low);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 1) {
                return this.delegate.isClosed();
            }
            this.delegate.isClosed();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean isConnected() {
            int seed = stepCounter;
            // Both updates read stepCounter; stateCounter ends as stepCounter + 0x1f, which
            // replaces stepCounter + 0xf.
            int low = seed & 0xf;
            int high = -(-(seed ^ 0xf | low));
            int next = ((low | high) << 1) - (high ^ low);
            stateCounter = next % 128;
            int parity = next % 2;
            boolean isConnected = this.delegate.isConnected();
            seed = stepCounter;
            low = seed & 0x1f;
            high = seed ^ 0x1f | low;
            next = (low & high) + (high | low);
            stateCounter = next % 128;
            parity = next % 2;
            return isConnected;
        }

        @Override
        public boolean isInputShutdown() {
            int seed = stepCounter;
            // (s ^ 1) plus twice (s & 1) is stepCounter + 1; stepCounter then becomes
            // (stateCounter + 0x5c) - 1, that is stateCounter + 91.
            int flipped = seed ^ 1;
            int shifted = -(-((seed & 1) << 1));
            int next = ((flipped | shifted) << 1) - (shifted ^ flipped);
            stateCounter = next % 128;
            int parity = next % 2;
            boolean isInputShutdown = this.delegate.isInputShutdown();
            seed = stateCounter;
            int sum = (seed & 0x5c) + (seed | 0x5c);
            next = ~sum + ((sum & ~0) << 1);
            stepCounter = next % 128;
            parity = next % 2;
            return isInputShutdown;
        }

        @Override
        public boolean isOutputShutdown() {
            int seed = stepCounter;
            // stateCounter is written from stepCounter + 0x5b and then replaced by stepCounter +
            // 0x69; the flag is returned when that is odd.
            int low = seed & 0x5b;
            int next = low + (seed ^ 0x5b | low);
            stateCounter = next % 128;
            int parity = next % 2;
            boolean isOutputShutdown = this.delegate.isOutputShutdown();
            seed = stepCounter;
            low = seed & 0x69;
            int high = -(-(seed ^ 0x69 | low));
            next = (low & high) + (high | low);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 71 : 12) != 71) {
                return isOutputShutdown;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Removes the listener from the delegate, which is where addHandshakeCompletedListener
         * registered it.
         */
        @Override
        public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
            int seed = stepCounter;
            // Sets stateCounter to stepCounter + 7, then stepCounter to stateCounter + 0x35;
            // neither value is tested.
            int low = seed & 7;
            int high = seed ^ 7 | low;
            int next = ((low | high) << 1) - (high ^ low);
            stateCounter = next % 128;
            int parity = next % 2;
            this.delegate.removeHandshakeCompletedListener(listener);
            seed = stateCounter;
            low = seed & 0x35;
            high = seed ^ 0x35 | low;
            next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            parity = next % 2;
        }

        /**
         * Forwards the urgent byte to the wrapped socket.
         */
        @Override
        public void sendUrgentData(int value) throws IOException {
            // ~sum + 2 * sum is sum - 1, so next is stepCounter + 105; the direct return needs
            // this odd.
            int sum = stepCounter + 106;
            int next = ~sum + ((sum & ~0) << 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) == 1) {
                this.delegate.sendUrgentData(value);
                return;
            }
            this.delegate.sendUrgentData(value);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setEnableSessionCreation(boolean flag) {
            int seed = stateCounter;
            // Reduces to stateCounter + 0x39; an even result takes the else branch.
            int low = seed & 0x39;
            int next = ((seed ^ 0x39 | low) << 1) - ~-((seed | 0x39) & ~low) - 1;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 55 : 44) != 44) {
                this.delegate.setEnableSessionCreation(flag);
                try {
                    int trap = 87 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.delegate.setEnableSessionCreation(flag);
            }
            // stateCounter becomes stepCounter + 111, computed as (stepCounter + 112) - 1.
            int sum = stepCounter + 113 - 1;
            next = ~sum + ((sum & ~0) << 1);
            stateCounter = next % 128;
            int parity = next % 2;
        }

        /**
         * Replaces the delegate's enabled suites with the given array.
         */
        @Override
        public void setEnabledCipherSuites(String[] suites) {
            int seed = stateCounter;
            // sum is stateCounter + 0x16 and next is sum - 1, which is stateCounter + 21; an even
            // value takes the else branch.
            int sum = ((seed | 0x16) << 1) - (seed ^ 0x16);
            int next = ~sum + ((sum & ~0) << 1);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 6 : 39) != 39) {
                this.delegate.setEnabledCipherSuites(suites);
                try {
                    int trap = 19 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.delegate.setEnabledCipherSuites(suites);
            }
        }

        /**
         * wrapSocket applies Constants.onTxnScreen through this method, so these inner counters
         * decide whether that call returns normally.
         */
        @Override
        public void setEnabledProtocols(String[] protocols) {
            int seed = stateCounter;
            // (sum & ~0) + (sum | -1) is sum - 1, so next is stateCounter + 93. With the initial
            // stateCounter of 1 this is 94, an even value, and the method returns right after
            // setting the protocols.
            int sum = (seed & 0x5e) + (seed | 0x5e);
            int next = (sum & ~0) + (sum | 0xffffffff);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 69 : 94) == 94) {
                this.delegate.setEnabledProtocols(protocols);
                return;
            }
            this.delegate.setEnabledProtocols(protocols);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setKeepAlive(boolean keepAlive) throws SocketException {
            int seed = stateCounter;
            // Sets stepCounter to stateCounter + 0x73, then stateCounter to stepCounter + 0x33; an
            // odd final value returns.
            int low = seed & 0x73;
            int high = -(-(seed ^ 0x73 | low));
            int next = (low ^ high) + ((high & low) << 1);
            stepCounter = next % 128;
            int parity = next % 2;
            this.delegate.setKeepAlive(keepAlive);
            seed = stepCounter;
            next = ((seed | 0x33) << 1) - (seed ^ 0x33);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setNeedClientAuth(boolean need) {
            int seed = stepCounter;
            // Sets stateCounter to stepCounter + 0x31, then stepCounter to stateCounter + 0x15,
            // with no branch on either.
            int low = seed & 0x31;
            int high = seed ^ 0x31 | low;
            int next = ((low | high) << 1) - (high ^ low);
            stateCounter = next % 128;
            int parity = next % 2;
            this.delegate.setNeedClientAuth(need);
            seed = stateCounter;
            low = seed & 0x15;
            high = -(-(seed ^ 0x15 | low));
            next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            parity = next % 2;
        }

        @Override
        public void setOOBInline(boolean oobinline) throws SocketException {
            int seed = stateCounter;
            // (s ^ 0x61) plus twice (s & 0x61) is stateCounter + 0x61; an even value returns right
            // after the delegate call.
            int next = (seed & ~0x61 | ~seed & 0x61) + ((seed & 0x61) << 1);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                this.delegate.setOOBInline(oobinline);
                return;
            }
            this.delegate.setOOBInline(oobinline);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
            int seed = stepCounter;
            // left is twice (s | 0x1d), because (s & 0x1d) | flipped equals s | 0x1d. left + right
            // is stepCounter + 0x1d, and an odd sum takes the first branch.
            int flipped = seed ^ 0x1d;
            int left = (seed & 0x1d | flipped) << 1;
            int right = -flipped;
            int next = (left ^ right) + ((left & right) << 1);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 51 : 85) != 51) {
                this.delegate.setPerformancePreferences(connectionTime, latency, bandwidth);
            } else {
                this.delegate.setPerformancePreferences(connectionTime, latency, bandwidth);
                try {
                    int trap = 18 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // stateCounter becomes (stepCounter + 48) - 1.
            int sum = stepCounter + 49 - 1;
            next = (sum & ~0) + (sum | 0xffffffff);
            stateCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public synchronized void setReceiveBufferSize(int size) throws SocketException {
            int seed = stepCounter;
            // stepCounter + 0x6f must be odd to enter. The inner test adds 7, also odd, to the
            // same stepCounter, so once inside the method returns normally.
            int next = (seed & 0x6f) + (seed | 0x6f);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 77 : 34) == 34) {
                this.delegate.setReceiveBufferSize(size);
                seed = stepCounter;
                int low = seed & 7;
                int high = (seed | 7) & ~low;
                int shifted = -(-(low << 1));
                next = ((high | shifted) << 1) - (high ^ shifted);
                stateCounter = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.setReceiveBufferSize(size);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setReuseAddress(boolean reuse) throws SocketException {
            int seed = stateCounter;
            // next is stateCounter + 0x5f, and an even value enters the main branch; evenMark is
            // the 1 that the second test compares against.
            int low = seed & 0x5f;
            int evenMark = 1;
            int left = (seed ^ 0x5f | low) << 1;
            int right = -((seed | 0x5f) & ~low);
            int next = ((left | right) << 1) - (right ^ left);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                this.delegate.setReuseAddress(reuse);
                seed = stepCounter;
                // (s ^ 1) plus twice (s & 1) is stepCounter + 1. stepCounter was just set to an
                // even value, because stateCounter was odd and 0x5f is odd, so this sum is odd and
                // the method returns.
                low = seed & 1;
                next = ((seed | 1) & ~low) - ~-(-(low << 1)) - 1;
                stateCounter = next % 128;
                if ((next % 2 != 0 ? 0 : evenMark) == 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.setReuseAddress(reuse);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public synchronized void setSendBufferSize(int size) throws SocketException {
            int seed = stepCounter;
            // low + high is stepCounter + 0x2f; an odd result returns after the delegate call.
            int low = seed & 0x2f;
            int high = seed ^ 0x2f | low;
            int next = (low & high) + (high | low);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                this.delegate.setSendBufferSize(size);
                return;
            }
            this.delegate.setSendBufferSize(size);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setSoLinger(boolean flag, int value) throws SocketException {
            int seed = stateCounter;
            // An even stepCounter + 0x51 needs stateCounter odd, which leaves stepCounter even;
            // the inner test then sees stepCounter + 0x55, an odd value, and returns.
            int low = seed & 0x51;
            int left = (seed ^ 0x51 | low) << 1;
            int right = -((seed | 0x51) & ~low);
            int next = ((left | right) << 1) - (right ^ left);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 34 : 24) != 34) {
                this.delegate.setSoLinger(flag, value);
                seed = stepCounter;
                low = seed & 0x55;
                next = ((seed | 0x55) & ~low) + (low << 1);
                stateCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int trap = 57 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.setSoLinger(flag, value);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public synchronized void setSoTimeout(int timeout) throws SocketException {
            // Sets stepCounter to stateCounter + 0x39. Even parity enters the first branch, and
            // the follow-up stepCounter + 0x47 is then odd, so the test using oddMark leads to the
            // return.
            int seed = stateCounter;
            int low = seed & 0x39;
            int high = seed ^ 0x39 | low;
            int next = ((low | high) << 1) - (high ^ low);
            stepCounter = next % 128;
            int parity = next % 2;
            int oddMark = 0;
            if ((parity != 0 ? 0 : 1) == 1) {
                this.delegate.setSoTimeout(timeout);
                seed = stepCounter;
                int flipped = seed & ~0x47 | ~seed & 0x47;
                int shifted = -(-((seed & 0x47) << 1));
                next = ((flipped | shifted) << 1) - (shifted ^ flipped);
                stateCounter = next % 128;
                if ((next % 2 == 0 ? 1 : oddMark) != 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.setSoTimeout(timeout);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setTcpNoDelay(boolean flag) throws SocketException {
            // (sum & ~0) + (sum | -1) is sum - 1, which gives stateCounter + 107; an even value
            // returns after the delegate call.
            int sum = stateCounter + 109 - 1;
            int next = (sum & ~0) + (sum | 0xffffffff);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 87 : 90) == 90) {
                this.delegate.setTcpNoDelay(flag);
                return;
            }
            this.delegate.setTcpNoDelay(flag);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setTrafficClass(int value) throws SocketException {
            int seed = stepCounter;
            // stateCounter is set to stepCounter + 0x1d and then overwritten with stepCounter +
            // 0x65 from the same stepCounter.
            int low = seed & 0x1d;
            int left = (seed ^ 0x1d | low) << 1;
            int right = -((seed | 0x1d) & ~low);
            int next = (left & right) + (right | left);
            stateCounter = next % 128;
            int parity = next % 2;
            this.delegate.setTrafficClass(value);
            seed = stepCounter;
            low = seed & 0x65;
            int high = -(-(seed ^ 0x65 | low));
            next = ((low | high) << 1) - (high ^ low);
            stateCounter = next % 128;
            parity = next % 2;
        }

        /**
         * Switches the delegate between client and server handshake roles; on an SSLSocket this
         * has to be set before the first handshake.
         */
        @Override
        public void setUseClientMode(boolean mode) {
            int seed = stateCounter;
            // The expression is twice (s | 0x21) minus (s ^ 0x21), which is stateCounter + 0x21;
            // an even value enters the first branch.
            int next = ((seed ^ 0x21 | seed & 0x21) << 1) - ~-(~seed & 0x21 | seed & ~0x21) - 1;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 78 : 90) != 78) {
                this.delegate.setUseClientMode(mode);
                seed = stateCounter;
                // stateCounter + 0x5b, built from the same odd stateCounter, is even, so the
                // branch returns.
                next = ((seed | 0x5b) << 1) - (seed ^ 0x5b);
                stepCounter = next % 128;
                if ((next % 2 != 0 ? 9 : 6) != 9) {
                    return;
                }
                try {
                    int trap = 71 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            this.delegate.setUseClientMode(mode);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void setWantClientAuth(boolean want) {
            int seed = stateCounter;
            // Both writes to stepCounter read stateCounter, and the second one, stateCounter +
            // 0x51, is the value kept.
            int low = seed & 0x19;
            int next = ((seed | 0x19) & ~low) + (low << 1);
            stepCounter = next % 128;
            int parity = next % 2;
            this.delegate.setWantClientAuth(want);
            seed = stateCounter;
            low = seed & 0x51;
            next = low + (seed ^ 0x51 | low);
            stepCounter = next % 128;
            parity = next % 2;
        }

        @Override
        public void shutdownInput() throws IOException {
            int seed = stepCounter;
            // Computes stepCounter + 0x6d; an odd result takes the else branch.
            int low = seed & 0x6d;
            int next = low - ~(seed ^ 0x6d | low) - 1;
            stateCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                this.delegate.shutdownInput();
                try {
                    int trap = 31 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.delegate.shutdownInput();
            }
        }

        @Override
        public void shutdownOutput() throws IOException {
            int seed = stateCounter;
            // Sets stepCounter to stateCounter + 0x53, then stateCounter to stepCounter + 53,
            // since 55 - 1 - 1 is 53.
            int next = (seed & 0x53) + (seed | 0x53);
            stepCounter = next % 128;
            int parity = next % 2;
            this.delegate.shutdownOutput();
            next = stepCounter + 55 - 1 - 1;
            stateCounter = next % 128;
            parity = next % 2;
        }

        /**
         * The handshake runs on the delegate with whatever protocols wrapSocket enabled, and the
         * counter test comes only after the handshake has finished.
         */
        @Override
        public void startHandshake() throws IOException {
            int seed = stepCounter;
            // stateCounter is first stepCounter + 9 and then stepCounter + 0x5f; the method
            // completes normally when the second value is odd.
            int next = ((seed | 9) << 1) - (seed ^ 9);
            stateCounter = next % 128;
            int parity = next % 2;
            this.delegate.startHandshake();
            seed = stepCounter;
            int low = seed & 0x5f;
            next = low - ~(seed ^ 0x5f | low) - 1;
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 93 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public String toString() {
            int seed = stepCounter;
            // Sets stateCounter to stepCounter + 0x79, then stepCounter to stateCounter + 0x7a -
            // 1, which is stateCounter + 121; the delegate's string is returned when that is even.
            int next = (seed & 0x79) + (seed | 0x79);
            stateCounter = next % 128;
            int parity = next % 2;
            String s = this.delegate.toString();
            seed = stateCounter;
            int sum = (seed & 0x7a) + (seed | 0x7a);
            next = ~sum + ((sum & ~0) << 1);
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 22 : 91) == 91) {
                return s;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Connects the wrapped socket with a timeout in milliseconds, where zero means no limit.
         */
        @Override
        public void connect(SocketAddress remoteAddr, int timeout) throws IOException {
            // Sets stateCounter to stepCounter + 81, and after a successful connect sets
            // stepCounter to stateCounter + 0x55.
            int next = stepCounter + 81;
            stateCounter = next % 128;
            int parity = next % 2;
            this.delegate.connect(remoteAddr, timeout);
            int seed = stateCounter;
            next = (seed ^ 0x55) + ((seed & 0x55) << 1);
            stepCounter = next % 128;
            parity = next % 2;
        }
    }

}
