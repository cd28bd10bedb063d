// Back-end stand-in for tests: the flow SDK's API (RFM, paths of res/values/strings_sdk.xml under
// BASE + "bxflow/"). A merchant's ticket is a payment of PaymentApi with a short id ("ticket") and a
// path; the ticket calls carry its payment token in the "ticket" header. Login opens a wallet session
// (the "token" header of the later calls), so users, cards and balances are the wallet's.
package stubs.server;

import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_LOGIN;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class SdkApi {

    /** The SDK's error ids (FlowError status). */
    static final String ERR_TICKET = "EX-BE-TIC-001";
    static final String ERR_OTP_FINISHED = "EX-BE-OTP-002";

    private final StubServer s;

    SdkApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.onSdk("POST", "bxflow/login/{ticketPath}", this::login);
        s.onSdk("POST", "bxflow/tickets/{ticketPath}/cancel", c -> cancel(ticket(c, c.vars.get("ticketPath"))));
        s.onSdk("POST", "bxflow/tickets/{ticketPath}/cancel-after-login", c -> {
            user(c);
            return cancel(ticket(c, c.vars.get("ticketPath")));
        });
        s.onSdk("POST", "bxflow/{path}/{ticketPath}/installments", this::installments);
        s.onSdk("POST", "bxflow/{path}/{ticketPath}/payment", c -> "verify".equals(c.headers.getFirst("job")) ? verify(c) : start(c));
        s.onSdk("GET", "bxflow/{path}/{ticketPath}/nonce", this::nonce);
        s.onSdk("POST", "bxflow/{path}/cards", this::addCard);
        s.onSdk("POST", "bxflow/{path}/cards/list", c -> obj("data", reply(user(c), c.need("merchantId"))));
        s.onSdk("POST", "bxflow/{path}/cards/{cardPath}/verify", this::verifyCard);
        s.onSdk("POST", "bxflow/password/start", this::resetStart);
        s.onSdk("POST", "bxflow/password/phone", this::resetPhone);
        s.onSdk("POST", "bxflow/password/complete", this::resetComplete);
        s.onSdk("POST", "bxflow/tickets/{ticketPath}/register", this::register);
        s.onSdk("GET", "bxflow/{path}/{ticketPath}/bin-installments", this::binInstallments);
        s.onSdk("POST", "bxflow/{path}/{ticketPath}/register-card", c -> "verify".equals(c.headers.getFirst("job")) ? verify(c) : registerCard(c));
        s.onSdk("GET", "bxflow/contracts", c -> obj("data", s.state.getAsJsonObject("sdkContracts").deepCopy()));
    }

    /** A merchant opens a flow ticket of amount; returns {ticket (payment token), token (path), reference (short id)}. */
    String[] openTicket(String merchantId, String amount) {
        String token = s.payments.openPayment(merchantId, amount, false);
        JsonObject p = s.payments.payment(token);
        p.addProperty("ticket", s.nextId("TKT"));
        p.addProperty("path", s.nextId("FLW"));
        return new String[] {token, str(p, "path"), str(p, "ticket")};
    }

    /** The LoginData of user for payment p: the user's path and a new session token, cards, profile, merchant. */
    JsonObject loginData(JsonObject user, JsonObject p) {
        p.addProperty("userId", str(user, "userId"));
        return obj("id", str(p, "ticket"), "path", "U" + str(user, "userId"), "token", s.openSession(user), "reply", reply(user, str(p, "merchantId")));
    }

    /** The LoginReply of user paying merchant merchantId: cards, user profile, merchant profile. */
    private JsonObject reply(JsonObject user, String merchantId) {
        JsonObject m = s.payments.merchant(merchantId);
        JsonObject profile = obj("userId", str(user, "userId"), "name", str(user, "name"), "surname", str(user, "surname"),
                "citizenId", str(user, "citizenId"), "citizenType", user.has("citizenType") ? user.get("citizenType").getAsInt() - 1 : 0);
        return obj("cards", cards(user), "merchantProfile", obj("id", str(m, "merchantId"), "name", str(m, "name"),
                "logoUrl", str(m, "logoUrl")), "timeout", 300, "userProfile", profile);
    }

    /** LoginRequest(name, password, deviceInfo) on a live ticket. */
    private JsonObject login(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        String name = c.need("name");
        JsonObject user = s.userByName(name);
        if (user == null || !str(user, "password").equals(decode(c.need("password")))) {
            throw new ApiError(ERR_LOGIN, "Kullanıcı adı veya şifre hatalı.");
        }
        return obj("data", loginData(user, p));
    }

    private JsonObject cancel(JsonObject p) {
        p.addProperty("cancelled", true);
        return obj("data", obj("status", "cancelled"));
    }

    /** InstallmentRequest(cardIds): per card its BIN and options (extra = number of installments). */
    private JsonObject installments(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        JsonObject user = user(c);
        JsonArray out = new JsonArray();
        for (JsonElement id : c.body.getAsJsonArray("cardIds")) {
            JsonObject card = card(user, id.getAsString());
            out.add(obj("cardId", str(card, "cardId"), "bin", str(card, "first6Digits"), "installments", options(p, card)));
        }
        return obj("data", out);
    }

    /** The installment options of payment p on card (its type's counts; extra = number of installments). */
    private JsonArray options(JsonObject p, JsonObject card) {
        JsonArray options = new JsonArray();
        BigDecimal a = money(str(p, "amount"));
        for (JsonElement e : arr(s.state.getAsJsonObject("installments"), str(card, "cardType"))) {
            int n = e.getAsInt();
            options.add(obj("extra", String.valueOf(n), "numberOfInstallment", String.valueOf(n),
                    "installmentAmount", StubServer.fmt(a.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)), "totalAmount", StubServer.fmt(a)));
        }
        return options;
    }

    /** PaymentStartRequest(cardId, extra, retry): the card and installment are kept, an OTP (action 4) is sent. */
    private JsonObject start(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        JsonObject user = user(c);
        JsonObject card = card(user, c.need("cardId"));
        if (!flag(card, "paymentEnabled") || flag(card, "blocked")) throw new ApiError(ERR_INPUT, "Bu kart ile ödeme yapılamaz.");
        JsonObject otp = pay(c, p, user, card, 4, () -> { });
        return obj("data", obj("otp", otp, "isStk", false));
    }

    /**
     * Keeps card and the request's installment (extra) on payment p and sends an OTP (action code) whose
     * verify runs before (a card added) and hands the payment to the bank; returns the OTP the screen shows.
     */
    private JsonObject pay(Call c, JsonObject p, JsonObject user, JsonObject card, int action, Runnable before) {
        int n = Integer.parseInt(c.need("extra"));
        boolean allowed = false;
        for (JsonElement e : arr(s.state.getAsJsonObject("installments"), str(card, "cardType"))) allowed |= e.getAsInt() == n;
        if (!allowed) throw new ApiError(ERR_INPUT, "Bu kart için taksit seçeneği geçersiz.");
        if (c.bool("retry") && p.has("otpResends") && p.get("otpResends").getAsInt() >= 3) {
            throw new ApiError(ERR_OTP_FINISHED, "Doğrulama kodu gönderme hakkınız doldu.");
        }
        if (c.bool("retry")) p.addProperty("otpResends", p.has("otpResends") ? p.get("otpResends").getAsInt() + 1 : 1);
        p.addProperty("cardNumber", str(card, "cardNumber"));
        p.addProperty("installment", String.valueOf(n));
        p.addProperty("total", str(p, "amount"));
        p.addProperty("points", "0.00");
        p.addProperty("roundup", "0.00");
        p.remove("nonce");
        JsonObject info = s.issueOtp(user, action, v -> {
            before.run();
            p.addProperty("nonce", "nonce_sent");
            return obj("data", obj("isNonce", true, "status", "nonce_sent"));
        });
        p.addProperty("otpId", str(info, "otpId"));
        return otpShown(card, user, info);
    }

    /** The OTP screen's data: the card, the masked phone and the reference of OTP info. */
    private static JsonObject otpShown(JsonObject card, JsonObject user, JsonObject info) {
        String n = str(card, "cardNumber");
        return obj("bank", str(card, "bankId"), "cardBrandName", str(card, "brandType"), "cardFirst6", n.substring(0, 6),
                "cardLast4", n.substring(n.length() - 4), "cardImageUrl", str(card, "cardVisual"), "expirationTime", 180,
                "msisdn", str(user, "msisdn"), "otpCodeLength", str(user, "otpCode").length(), "otpCodeType", "SMS", "refNum", str(info, "refNo"));
    }

    /** PaymentVerifyRequest(code): a right code hands the payment to the bank, whose answer the nonce call polls. */
    private JsonObject verify(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        return otp(c, user(c), str(p, "otpId"));
    }

    /** The payment's state at the bank: "nonce_sent" is charged and "approved" on the next poll. */
    private JsonObject nonce(Call c) {
        JsonObject user = user(c);
        for (Map.Entry<String, JsonElement> e : s.payments.payments().entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (!c.vars.get("ticketPath").equals(str(p, "path")) || !str(user, "userId").equals(str(p, "userId"))) continue;
            if ("nonce_sent".equals(str(p, "nonce"))) {
                s.payments.charge(user, p);
                p.addProperty("nonce", "approved");
            }
            return obj("data", str(p, "nonce") == null ? "nonce_sent" : str(p, "nonce"));
        }
        throw new ApiError(ERR_TICKET, "Ödeme bileti bulunamadı.");
    }

    /** CardAddStartRequest: a bank card of the user's citizen id; added when the OTP (action 5) is verified. */
    private JsonObject addCard(Call c) {
        JsonObject user = user(c);
        JsonObject req = obj("first6", c.need("cardFirst6"), "last4", c.need("cardLast4"), "cvv", c.need("cvv"),
                "tckn", c.str("citizenId") == null || c.str("citizenId").isEmpty() ? str(user, "citizenId") : c.str("citizenId"));
        JsonObject bankCard = CardApi.bankCard(s, req);
        if (!str(bankCard, "tckn").equals(str(user, "citizenId"))) throw new ApiError(ERR_INPUT, "Kart size ait değil.");
        String cardToken = s.nextId("CT");
        JsonObject info = s.issueOtp(user, 5, v -> {
            CardApi.addCard(s, user, bankCard, null);
            return obj("data", obj("cards", cards(user)));
        });
        pendingCards.put(cardToken, str(info, "otpId"));
        return obj("data", obj("id", str(info, "otpId"), "path", str(info, "otpId"), "token", cardToken, "reply", otpShown(bankCard, user, info)));
    }

    private final Map<String, String> pendingCards = new java.util.HashMap<>();

    /** OtpVerifyRequest(code) of a card add, named by its card-token header. */
    private JsonObject verifyCard(Call c) {
        String otpId = pendingCards.get(c.headers.getFirst("card-token"));
        if (otpId == null || !otpId.equals(c.vars.get("cardPath"))) throw new ApiError(ERR_INPUT, "Kart ekleme isteği bulunamadı.");
        return otp(c, user(c), otpId);
    }

    /** Checks the code of pending OTP otpId with the wallet's OTP check. */
    private JsonObject otp(Call c, JsonObject user, String otpId) {
        if (otpId == null || !s.otps.containsKey(otpId)) throw new ApiError(ERR_OTP_FINISHED, "Doğrulama kodu bulunamadı, yeniden isteyiniz.");
        c.user = user;
        c.body.addProperty("otpId", otpId);
        c.body.addProperty("otpSt", c.need("code"));
        return s.verifyOtp(c);
    }

    // ---- register: the user (RegisterRequest on a live ticket), then a bank card of the user's id with
    // the ticket's payment (register-card start and verify), whose OTP adds the card and pays

    /** RegisterRequest(name, password, tckn, phone, turkishCitizen, termsAccepted, campaign): the new user and a session. */
    private JsonObject register(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        if (!c.bool("termsAccepted")) throw new ApiError(ERR_INPUT, "Kullanım koşullarını kabul ediniz.");
        String name = c.need("name");
        if (s.userByName(name) != null || s.userByName(c.need("phone")) != null || s.userByName(c.need("tckn")) != null) {
            throw new ApiError(ERR_INPUT, "Bu bilgilerle kayıtlı bir kullanıcı var.");
        }
        JsonObject user = obj("userId", s.nextId("U"), "username", name, "email", name.contains("@") ? name : null, "password", c.need("password"),
                "msisdn", c.need("phone"), "citizenId", c.need("tckn"), "citizenType", c.bool("turkishCitizen") ? 1 : 2, "name", "", "surname", "",
                "sentCampaignMail", c.bool("campaign"), "otpCode", str(s.state, "newUserOtpCode"));
        arr(s.state, "users").add(user);
        p.addProperty("userId", str(user, "userId"));
        JsonObject m = s.payments.merchant(str(p, "merchantId"));
        JsonObject reply = obj("data", obj("amount", str(p, "amount"), "merchantProfile", obj("id", str(m, "merchantId"), "name", str(m, "name"), "logoUrl", str(m, "logoUrl"))));
        return obj("data", obj("left", obj("id", str(user, "userId"), "path", "U" + str(user, "userId"), "token", s.openSession(user)),
                "right", obj("id", str(p, "ticket"), "path", str(p, "path"), "token", c.headers.getFirst("ticket"), "reply", reply)));
    }

    /** The installment options of the ticket's payment for the user's bank card (in no wallet) of BIN "bin". */
    private JsonObject binInstallments(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        JsonObject user = user(c);
        String bin = c.query.get("bin");
        CardApi.bin(s, bin);
        for (JsonElement e : arr(s.state, "bankCards")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "cardNumber").startsWith(bin) && str(b, "tckn").equals(str(user, "citizenId")) && !b.has("ownerId")) {
                return obj("data", obj("bin", bin, "installments", options(p, b)));
            }
        }
        throw new ApiError(ERR_INPUT, "Bu numara ile başlayan bir kartınız bulunamadı.");
    }

    /** RegisterAndAddStartRequest(cardFirst6, cardLast4, cvv, extra, isCampaign, retry): the card is added and paid with at the OTP. */
    private JsonObject registerCard(Call c) {
        JsonObject p = ticket(c, c.vars.get("ticketPath"));
        JsonObject user = user(c);
        JsonObject card = CardApi.bankCard(s, obj("first6", c.need("cardFirst6"), "last4", c.need("cardLast4"), "cvv", c.need("cvv"),
                "tckn", str(user, "citizenId")));
        JsonObject otp = pay(c, p, user, card, 5, () -> {
            if (str(user, "name").isEmpty()) {
                user.addProperty("name", str(card, "name"));
                user.addProperty("surname", str(card, "surname"));
            }
            CardApi.addCard(s, user, card, null);
        });
        return obj("data", obj("otp", otp));
    }

    // ---- password reset: user name, then the phone to send the code to, then code and new password

    /** Password resets under way: user id -> the code sent. */
    private final Map<String, String> resets = new java.util.HashMap<>();

    private JsonObject resetStart(Call c) {
        String name = c.query.get("userIdentifier");
        JsonObject user = name == null ? null : s.userByName(name);
        if (user == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "Kullanıcı bulunamadı.");
        JsonArray phones = new JsonArray();
        phones.add(obj("phone", mask(str(user, "msisdn")), "encrypt", str(user, "userId")));
        return obj("data", obj("smsSent", false, "emailSent", false, "phoneList", phones, "userId", str(user, "userId"),
                "tcknNotMandatory", name.equals(str(user, "citizenId"))));
    }

    private JsonObject resetPhone(Call c) {
        JsonObject user = s.userById(c.query.get("userId"));
        if (user == null || !str(user, "userId").equals(c.query.get("phone"))) throw new ApiError(StubServer.ERR_NOT_FOUND, "Telefon bulunamadı.");
        resets.put(str(user, "userId"), str(user, "otpCode"));
        return obj("data", obj("smsSent", true, "smsId", s.nextId("SMS"), "phoneNumber", mask(str(user, "msisdn")), "userId", str(user, "userId")));
    }

    /** ResetPasswordCompleteRequest(notificationId, newPassword, tckn, userId, userIdentifier, code). */
    private JsonObject resetComplete(Call c) {
        JsonObject user = s.userById(c.need("userId"));
        String code = user == null ? null : resets.get(str(user, "userId"));
        if (code == null || !code.equals(c.need("code"))) throw new ApiError(StubServer.ERR_OTP, "Doğrulama kodu hatalı.");
        String tckn = c.str("tckn");
        if (tckn != null && !tckn.isEmpty() && !tckn.equals(str(user, "citizenId"))) throw new ApiError(ERR_INPUT, "Kimlik numarası hatalı.");
        resets.remove(str(user, "userId"));
        user.addProperty("password", c.need("newPassword"));
        return obj("data", obj("status", "success"));
    }

    private static String mask(String msisdn) {
        return msisdn.substring(0, 3) + "***" + msisdn.substring(6);
    }

    // ---- shared

    /** The live ticket of the "ticket" header, whose path is ticketPath. */
    private JsonObject ticket(Call c, String ticketPath) {
        String token = c.headers.getFirst("ticket");
        JsonObject p = token == null ? null : s.payments.payments().getAsJsonObject(token);
        if (p == null || !ticketPath.equals(str(p, "path")) || flag(p, "cancelled") || flag(p, "paid")) {
            throw new ApiError(ERR_TICKET, "Ödeme bileti geçersiz ya da süresi dolmuş.");
        }
        return p;
    }

    /** The user of the "token" header's session (the user's path must match where given). */
    private JsonObject user(Call c) {
        String token = c.headers.getFirst("token");
        JsonObject user = token == null ? null : s.sessions.get(token);
        String path = c.vars.get("path");
        if (user == null || (path != null && !path.equals("U" + str(user, "userId")))) {
            throw new ApiError(StubServer.ERR_SESSION, "Oturumunuz sona erdi, lütfen tekrar giriş yapınız.");
        }
        return user;
    }

    private JsonObject card(JsonObject user, String cardId) {
        for (JsonElement e : arr(user, "cards")) if (cardId.equals(str(e.getAsJsonObject(), "cardId"))) return e.getAsJsonObject();
        throw new ApiError(StubServer.ERR_NOT_FOUND, "Kart bulunamadı.");
    }

    /** The user's cards as CardInfo. */
    private static JsonArray cards(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(user, "cards")) {
            JsonObject k = e.getAsJsonObject();
            out.add(obj("cardId", str(k, "cardId"), "ccFirst6Digits", str(k, "first6Digits"), "ccLast4Digits", str(k, "last4Digits"),
                    "cardholdername", str(k, "cardholderName"), "brandName", str(k, "brandType"), "bankCode", str(k, "bankId"),
                    "cardType", str(k, "cardType"), "cardImageUrl", str(k, "cardVisual"), "userId", str(user, "userId"),
                    "idNo", str(k, "tckn"), "active", flag(k, "paymentEnabled"), "blocked", flag(k, "blocked")));
        }
        return out;
    }

    /** The login form sends the password URL-encoded. */
    private static String decode(String s) {
        return StubServer.decode(s);
    }
}
