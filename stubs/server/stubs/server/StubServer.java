// Back-end stand-in for tests: the wallet API (RetroFitManager, base path /app/mobile/) and the map API
// (MapRequestManager: /atmList, /branchList, /bankList) over HTTPS on localhost, state in memory, seeded
// from stubs/data/seed.json. Tests start it in-process (start/stop) and change its state only through
// the plain public calls below; main() runs it alone.
// Answers: HTTP 200 with errorId "" on success; HTTP 200 with errorId (the ERR_* codes) and errorDesc
// on a refused call; HTTP 404 for a path it does not serve. Calls that carry the sToken header need a
// live session from pub/login.do, and a {uid} or userId in them must be that session's user.
// The flow SDK's API (RFM, SdkApi) lives under BASE + "bxflow/": it answers {result: "success", data} or,
// refused, HTTP 400 with {result: "fail", data: {status, details}}; its tokens travel as headers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Base path of the wallet API (the app's Retrofit base URL ends in it). */
    public static final String BASE = "/app/mobile/";
    public static final int DEFAULT_PORT = 18089;
    static final String PASSWORD = "changeit";

    /** Error codes this stand-in answers with (errorId); errorDesc carries a readable message. */
    public static final String ERR_SESSION = "SES-001";
    public static final String ERR_LOGIN = "LGN-001";
    public static final String ERR_INPUT = "GNL-001";
    public static final String ERR_NOT_FOUND = "GNL-404";
    public static final String ERR_OTP = "OTP-001";
    public static final String ERR_FUNDS = "TRN-001";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpsServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** The whole state: a copy of the seed, changed by the calls. */
    JsonObject state;
    /** Session token -> user. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** OTP id -> pending OTP. */
    final Map<String, Otp> otps = new LinkedHashMap<>();
    /** Path ends whose next call is answered with an HTTP error and no body. */
    private final Set<String> failing = new HashSet<>();
    final PaymentApi payments;
    final SdkApi sdk;
    private int sequence = 1000;
    private String lastOtpId;

    // ------------------------------------------------------------------------------------------
    // Start, stop, state calls for tests

    private StubServer(int port) throws Exception {
        reset();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        new UserApi(this).register();
        new CardApi(this).register();
        new TransferApi(this).register();
        payments = new PaymentApi(this);
        payments.register();
        new ContentApi(this).register();
        sdk = new SdkApi(this);
        sdk.register();
        server.start();
    }

    /** Starts the server on localhost:port with the key of system property stub.keystore. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start on port " + port + ": " + e, e);
        }
    }

    /** Starts it on the port of system property stub.port (default 18089). */
    public static StubServer start() {
        return start(Integer.getInteger("stub.port", DEFAULT_PORT));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        StubServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stub server on https://localhost:" + s.port() + BASE + " (map API at /atmList, /branchList, /bankList)");
    }

    /** Drops all sessions, OTPs and changes and loads the seed again. */
    public synchronized void reset() {
        try {
            state = new JsonParser().parse(Files.readString(seedPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath(), e);
        }
        for (JsonElement u : arr(state, "users")) {
            for (JsonElement c : arr(u.getAsJsonObject(), "cards")) CardApi.normalise(c.getAsJsonObject(), u.getAsJsonObject());
        }
        sessions.clear();
        otps.clear();
        requests.clear();
        failing.clear();
        lastOtpId = null;
    }

    /** Sets the answer of appVersion.do for every device type ("3" GMS, "4" Huawei). */
    public synchronized void setAppVersion(String lastVersion, String mandatoryVersion) {
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("appVersion").entrySet()) {
            e.getValue().getAsJsonObject().addProperty("lastVersion", lastVersion);
            e.getValue().getAsJsonObject().addProperty("mandatoryVersion", mandatoryVersion);
        }
    }

    /** Sets one public parameter (pub/publicParameters.do). */
    public synchronized void setParameter(String name, String value) {
        state.getAsJsonObject("parameters").addProperty(name, value);
    }

    /** Sets a user's password (by user name). */
    public synchronized void setPassword(String username, String password) {
        userByName(username).addProperty("password", password);
    }

    /** The seed user with this user name, e-mail, phone or citizen id (a live object: reads see changes). */
    public synchronized JsonObject userByName(String name) {
        for (JsonElement e : arr(state, "users")) {
            JsonObject u = e.getAsJsonObject();
            for (String k : new String[] {"username", "email", "msisdn", "citizenId"}) {
                if (u.has(k) && u.get(k).getAsString().equalsIgnoreCase(name)) return u;
            }
        }
        return null;
    }

    /** The balance of a user's card, by its last four digits. */
    public synchronized String balance(String username, String last4) {
        for (JsonElement c : arr(userByName(username), "cards")) {
            if (c.getAsJsonObject().get("last4Digits").getAsString().equals(last4)) return str(c.getAsJsonObject(), "balance");
        }
        return null;
    }

    /** Sets the balance of a user's card, by its last four digits. */
    public synchronized void setBalance(String username, String last4, String amount) {
        for (JsonElement c : arr(userByName(username), "cards")) {
            if (c.getAsJsonObject().get("last4Digits").getAsString().equals(last4)) c.getAsJsonObject().addProperty("balance", fmt(money(amount)));
        }
    }

    /** Ends every session, as a server-side timeout would; later calls with those tokens get ERR_SESSION. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The session token of a logged-in user, or null. */
    public synchronized String sessionOf(String username) {
        JsonObject u = userByName(username);
        for (Map.Entry<String, JsonObject> e : sessions.entrySet()) if (e.getValue() == u) return e.getKey();
        return null;
    }

    /** A merchant opens a checkout of amount (as a web shop does); returns the token the app pays with. */
    public synchronized String openPayment(String merchantId, String amount) {
        return payments.openPayment(merchantId, amount, false);
    }

    /** A merchant opens a flow SDK ticket of amount; returns {ticket, token, reference} as BEXStarter takes them. */
    public synchronized String[] openFlowTicket(String merchantId, String amount) {
        return sdk.openTicket(merchantId, amount);
    }

    /** A cashier reads the user's payment code for amount at merchantId; returns the payment's token. */
    public synchronized String usePaymentCode(String code, String merchantId, String amount) {
        return payments.usePaymentCode(code, merchantId, amount);
    }

    /** The id of the last OTP issued, or null. */
    public synchronized String lastOtpId() {
        return lastOtpId;
    }

    /** The code of a pending OTP (what the user would read in the SMS). */
    public synchronized String otpCode(String otpId) {
        Otp o = otps.get(otpId);
        return o == null ? null : o.code;
    }

    /** The next call whose path ends with path is answered HTTP 503 with no body, as a back end that is down. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The requests seen so far, each as "METHOD path body". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Routing

    /** One call: its path variables, query, JSON body, session token and (for token routes) user. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        JsonObject user;
        com.sun.net.httpserver.Headers headers;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String str(String key) {
            return StubServer.str(body, key);
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new ApiError(ERR_INPUT, key + " eksik");
            return v;
        }

        boolean bool(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
        }

        String userId() {
            return StubServer.str(user, "userId");
        }
    }

    /** An error answer: errorId = code, errorDesc = message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonObject handle(Call c);
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean wallet, boolean auth, Handler handler, boolean sdk) {}

    /** A wallet API route (path relative to BASE); auth = the call must carry a live sToken. */
    void on(String method, String path, boolean auth, Handler h) {
        add(method, BASE + path, true, auth, h);
    }

    /** A flow SDK route (path relative to BASE), answered in the SDK's envelope. */
    void onSdk(String method, String path, Handler h) {
        add(method, BASE + path, false, false, h);
        Route r = routes.remove(routes.size() - 1);
        routes.add(new Route(r.method, r.pattern, r.names, false, false, h, true));
    }

    /** A route at the host root (map API), answered without the wallet's error fields. */
    void onRoot(String method, String path, Handler h) {
        add(method, path, false, false, h);
    }

    private void add(String method, String path, boolean wallet, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, wallet, auth, h, false));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        requests.add(method + " " + path + (raw.isEmpty() ? "" : " " + raw));
        boolean fail;
        synchronized (this) {
            fail = failing.removeIf(path::endsWith);
        }
        if (fail) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        Call c = new Call(method, path);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) c.query.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
            }
        }
        c.token = ex.getRequestHeaders().getFirst("sToken");
        c.headers = ex.getRequestHeaders();
        int status = 200;
        JsonObject answer;
        Route route = null;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches()) {
                route = r;
                for (int i = 0; i < r.names.size(); i++) c.vars.put(r.names.get(i), decode(m.group(i + 1)));
                break;
            }
        }
        if (route == null && path.startsWith(BASE) && method.equals("POST") && raw.contains("\"pushToken\"")) {
            route = new Route(method, null, List.of(), true, false, pc -> {
                pc.user = pc.token == null ? null : sessions.get(pc.token);
                if (pc.user == null) pc.user = userById(str(pc.body, "uid"));
                if (pc.user == null) throw new ApiError(ERR_SESSION, "Kullanıcı bulunamadı.");
                return UserApi.savePushToken(pc);
            }, false);
        }
        if (route == null) {
            status = 404;
            answer = error(ERR_NOT_FOUND, "Bilinmeyen istek: " + method + " " + path);
        } else {
            try {
                if (!raw.isBlank()) {
                    JsonElement b = new JsonParser().parse(raw);
                    if (b.isJsonObject()) c.body = b.getAsJsonObject();
                }
                synchronized (this) {
                    if (route.auth) {
                        c.user = c.token == null ? null : sessions.get(c.token);
                        if (c.user == null) throw new ApiError(ERR_SESSION, "Oturumunuz sona erdi, lütfen tekrar giriş yapınız.");
                        String uid = c.vars.containsKey("uid") ? c.vars.get("uid") : str(c.body, "userId");
                        if (uid == null) uid = str(c.body, "uid");
                        if (uid != null && !uid.isEmpty() && !uid.equals(c.userId())) throw new ApiError(ERR_SESSION, "Oturum bu kullanıcıya ait değil.");
                    }
                    answer = route.handler.handle(c).deepCopy();
                }
                if (route.wallet) {
                    if (!answer.has("status")) answer.addProperty("status", "SUCCESS");
                    answer.addProperty("errorId", "");
                    answer.addProperty("errorDesc", "");
                }
                if (route.sdk) answer.addProperty("result", "success");
            } catch (ApiError e) {
                answer = error(e.code, e.getMessage());
            } catch (RuntimeException e) {
                answer = error(ERR_INPUT, "Geçersiz istek: " + e);
            }
            if (route.sdk && answer.has("errorId")) {
                status = 400;
                JsonArray details = new JsonArray();
                details.add(str(answer, "errorDesc"));
                answer = obj("result", "fail", "data", obj("status", str(answer, "errorId"), "details", details));
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject error(String code, String message) {
        return obj("status", "FAIL", "errorId", code, "errorDesc", message);
    }

    // ------------------------------------------------------------------------------------------
    // Sessions and OTPs (shared by the areas)

    String openSession(JsonObject user) {
        String token = "ST" + java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** What a verified OTP completes; its answer is the body of the verify call. */
    interface OtpAction {
        JsonObject complete(Call verifyCall);
    }

    static final class Otp {
        final String id;
        final String code;
        final JsonObject user;
        final int actionCode;
        final OtpAction action;
        int attemptsLeft = 3;

        Otp(String id, String code, JsonObject user, int actionCode, OtpAction action) {
            this.id = id;
            this.code = code;
            this.user = user;
            this.actionCode = actionCode;
            this.action = action;
        }
    }

    /**
     * Issues an OTP for the user, sent (here: kept) for action code actionCode (OtpActionCodes), and
     * returns the OtpMobileInfo the app shows. The code is the user's seed "otpCode".
     */
    JsonObject issueOtp(JsonObject user, int actionCode, OtpAction action) {
        return issueOtp(nextId("OTP"), user, actionCode, action);
    }

    /** The same, under a given OTP id (a transfer's utrn). */
    JsonObject issueOtp(String id, JsonObject user, int actionCode, OtpAction action) {
        String code = str(user, "otpCode");
        otps.put(id, new Otp(id, code, user, actionCode, action));
        lastOtpId = id;
        return obj("otpId", id, "refNo", nextId("R"), "count", "1", "otpDurInMin", 3, "txId", nextId("TX"),
                "allowedOtpAttempts", 3, "otpLenght", code.length(), "otpIndex", 1);
    }

    /** Checks the code of an OTP verify call (OtpVerifyRequest) and runs what the OTP was for. */
    JsonObject verifyOtp(Call c) {
        Otp o = otps.get(c.str("otpId"));
        if (o == null || (c.user != null && o.user != c.user)) throw new ApiError(ERR_OTP, "Doğrulama kodu bulunamadı.");
        if (c.body.has("otpActionCodes") && c.body.get("otpActionCodes").getAsInt() != o.actionCode) {
            throw new ApiError(ERR_OTP, "Doğrulama kodu bu işlem için değil.");
        }
        if (!o.code.equals(c.str("otpSt"))) {
            if (--o.attemptsLeft <= 0) otps.remove(o.id);
            throw new ApiError(ERR_OTP, "Doğrulama kodu hatalı.");
        }
        otps.remove(o.id);
        return o.action.complete(c);
    }

    // ------------------------------------------------------------------------------------------
    // Shared helpers

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    JsonObject userById(String userId) {
        for (JsonElement e : arr(state, "users")) {
            if (userId != null && userId.equals(str(e.getAsJsonObject(), "userId"))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A copy of o with only the given keys (the fields of one DTO). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) r.add(k, o.get(k).deepCopy());
        return r;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The array under key, made if missing. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Parses an amount as the app writes it ("150", "150.5", "150,50", "1.234,56"). */
    static BigDecimal money(String s) {
        if (s == null || s.isBlank()) throw new ApiError(ERR_INPUT, "Tutar eksik");
        String t = s.replaceAll("[^0-9,.-]", "");
        if (t.contains(",")) t = t.replace(".", "").replace(",", ".");
        try {
            return new BigDecimal(t).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError(ERR_INPUT, "Geçersiz tutar: " + s);
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonElement json(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    private static Path seedPath() {
        String p = System.getProperty("stub.seed");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs/data/seed.json");
        return Files.exists(here) ? here : Paths.get(System.getProperty("user.dir"), "..", "stubs/data/seed.json");
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("stub.keystore", "target/stub-keystore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
