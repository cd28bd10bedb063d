// Back-end stand-in for tests: the user area of the wallet API (app version, public parameters, login and
// session, profile and settings, registration with a card, password reset, transaction history).
package stubs.server;

import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_LOGIN;
import static stubs.server.StubServer.ERR_NOT_FOUND;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.decode;
import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class UserApi {

    private final StubServer s;
    /** Password resets under way: user id -> the code sent. */
    private final Map<String, String> resets = new HashMap<>();

    UserApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("POST", "appVersion.do", false, this::appVersion);
        s.on("POST", "pub/publicParameters.do", false, this::publicParameters);
        s.on("POST", "pub/login.do", false, this::login);
        s.on("GET", "user/{uid}/basicInfo.do", true, this::basicInfo);
        s.on("GET", "user/logout.do", true, this::logout);
        s.on("GET", "user/dummyCall.do", true, c -> loginAnswer(c.user, c.token));
        s.on("POST", "pri/agreementApproved.do", true, c -> set(c.user, "agreementURL", null));
        s.on("POST", "user/changeMsisdn.do", true, c -> set(c.user, "msisdn", c.need("msisdn")));
        s.on("POST", "user/changeEmail.do", true, this::changeEmail);
        s.on("POST", "user/updatePassword.do", true, this::updatePassword);
        s.on("POST", "user/setSendCampaignMail.do", true, c -> set(c.user, "sentCampaignMail", c.bool("sendCampaignMail")));
        s.on("POST", "user/getUserConsumerList.do", true, this::consumers);
        s.on("POST", "user/setUserConsumerStatus.do", true, this::setConsumer);
        s.on("POST", "user/checkExistingUserAccountDeletionDemand.do", true, c -> obj("exist", flag(c.user, "deletionDemanded")));
        s.on("POST", "user/demandUserAccountDeletion.do", true, c -> {
            c.user.addProperty("deletionDemanded", true);
            return obj("exist", true);
        });
        s.on("POST", "user/setRatingUserStatus.do", true, c -> set(c.user, "ratingStatus", c.body.get("status").getAsInt()));
        s.on("POST", "user/setRatePushNotificationIsShown.do", true, c -> append(c.user, "ratePushShown", c.need("pushId")));
        s.on("POST", "user/sendSupportMail.do", true, c -> append(s.state, "supportMails", c.body));
        s.on("POST", "pub/receivePushRead.do", false, c -> append(s.state, "pushRead", c.need("pushId")));
        s.on("POST", "user/getTransactionsHistory.do", true, this::history);
        s.on("POST", "pub/checkNewUser.do", false, this::checkNewUser);
        s.on("POST", "pub/registrationWithCard.do", false, this::registerWithCard);
        s.on("POST", "pub/verify.do", false, s::verifyOtp);
        s.on("POST", "pub/passwordResetWithCitizenId.do", false, this::startReset);
        s.on("POST", "pub/passwordResetWithSelectedMsisdn.do", false, this::selectResetMsisdn);
        s.on("POST", "pub/passwordValidateCode.do", false, this::completeReset);
    }

    // ---- start and session

    /** AppVersionResponse for the device type ("3" GMS, "4" Huawei); unknown types get "3". */
    private JsonObject appVersion(Call c) {
        JsonObject all = s.state.getAsJsonObject("appVersion");
        String type = c.str("deviceTypeCode");
        JsonObject v = all.has(type) ? all.getAsJsonObject(type) : all.getAsJsonObject("3");
        JsonObject r = v.deepCopy();
        r.addProperty("deviceTypeCode", type);
        return r;
    }

    /** AppParametersResponse: the asked names with their values (all when none is asked). */
    private JsonObject publicParameters(Call c) {
        JsonObject params = s.state.getAsJsonObject("parameters");
        JsonArray out = new JsonArray();
        JsonArray asked = c.body.has("parameters") ? c.body.getAsJsonArray("parameters") : new JsonArray();
        if (asked.size() == 0) {
            params.entrySet().forEach(e -> out.add(obj("name", e.getKey(), "value", e.getValue())));
        }
        for (JsonElement e : asked) {
            String name = str(e.getAsJsonObject(), "name");
            if (params.has(name)) out.add(obj("name", name, "value", params.get(name)));
        }
        return obj("parameters", out);
    }

    /** LoginRequest: user name (or e-mail, phone, citizen id) and the URL-encoded password. */
    private JsonObject login(Call c) {
        JsonObject u = s.userByName(c.need("username"));
        String password = decode(c.need("password"));
        if (u == null || !password.equals(str(u, "password"))) {
            if (u != null) u.addProperty("failedLogins", (u.has("failedLogins") ? u.get("failedLogins").getAsInt() : 0) + 1);
            throw new ApiError(ERR_LOGIN, "Kullanıcı adı veya şifre hatalı.");
        }
        if (flag(u, "locked")) throw new ApiError(ERR_LOGIN, "Hesabınız kilitlenmiştir.");
        u.addProperty("failedLogins", 0);
        if (c.body.has("deviceInfo")) u.add("lastDevice", c.body.get("deviceInfo"));
        return loginAnswer(u, s.openSession(u));
    }

    /** LoginResponse for a user and session. */
    private JsonObject loginAnswer(JsonObject u, String token) {
        return obj("username", str(u, "username"), "userId", str(u, "userId"), "token", token, "authenticated", "true",
                "welcomeMessage", str(u, "welcomeMessage"), "agreementURL", str(u, "agreementURL"), "hceMessage", str(u, "hceMessage"));
    }

    /** AccountResponse. */
    private JsonObject basicInfo(Call c) {
        JsonObject r = pick(c.user, "name", "surname", "email", "welcomeMessage", "sentCampaignMail", "citizenId", "citizenType", "msisdn");
        r.addProperty("unreadCampaignCount", ContentApi.unreadCampaigns(s, c.user));
        return r;
    }

    /** LogoutResponse; the token is dead afterwards. */
    private JsonObject logout(Call c) {
        s.sessions.remove(c.token);
        return obj("username", str(c.user, "username"), "token", c.token, "authenticated", false);
    }

    // ---- profile and settings

    private JsonObject changeEmail(Call c) {
        checkPassword(c.user, c.need("password"));
        return set(c.user, "email", c.need("email"));
    }

    /** UpdatePasswordRequest: old and new password URL-encoded, the new one twice. */
    private JsonObject updatePassword(Call c) {
        checkPassword(c.user, c.need("password"));
        String n = decode(c.need("niwPassword"));
        if (!n.equals(decode(c.need("niwPwdCheck")))) throw new ApiError(ERR_INPUT, "Yeni şifreler aynı değil.");
        if (n.length() < 6) throw new ApiError(ERR_INPUT, "Şifre en az 6 karakter olmalıdır.");
        return set(c.user, "password", n);
    }

    private static void checkPassword(JsonObject u, String encoded) {
        if (!decode(encoded).equals(str(u, "password"))) throw new ApiError(ERR_LOGIN, "Şifreniz hatalı.");
    }

    /** ConsumerInfoResponse: the merchants the user has fast pay with. */
    private JsonObject consumers(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c.user, "consumers")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.addProperty("uid", c.userId());
            out.add(k);
        }
        return obj("consumerInfos", out);
    }

    /** SetConsumerRequest: status 1 on, 0 off. */
    private JsonObject setConsumer(Call c) {
        for (JsonElement e : arr(c.user, "consumers")) {
            JsonObject k = e.getAsJsonObject();
            if (c.need("consumerId").equals(str(k, "consumerId"))) {
                k.addProperty("status", c.body.get("status").getAsInt() == 1);
                k.addProperty("changingDate", StubServer.now());
                return new JsonObject();
            }
        }
        throw new ApiError(ERR_NOT_FOUND, "Üye işyeri bulunamadı.");
    }

    /** TransactionHistoryResponse: newest first, fromIndex..toIndex, optionally successful ones only. */
    private JsonObject history(Call c) {
        JsonArray all = arr(c.user, "history");
        boolean successOnly = c.bool("successOnly");
        // param: 0 all, 1 purchases, 2 transfers, 3 donations (payments to donation merchants)
        int param = c.body.has("param") ? c.body.get("param").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i).getAsJsonObject();
            JsonObject info = h.getAsJsonObject("info");
            boolean transfer = str(h, "type").endsWith("TRANSFER");
            boolean donation = !transfer && info.has("merchantType") && info.get("merchantType").getAsInt() == 2;
            boolean shown = param == 0 || (param == 1 && !transfer && !donation) || (param == 2 && transfer) || (param == 3 && donation);
            if (shown && (!successOnly || flag(info, "success"))) list.add(h);
        }
        int from = c.str("fromIndex") == null ? 0 : Integer.parseInt(c.str("fromIndex"));
        int to = c.str("toIndex") == null ? list.size() : Math.min(list.size(), Integer.parseInt(c.str("toIndex")));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(list.get(i));
        return obj("transactionsHistoryList", page, "param", c.body.get("param"));
    }

    // ---- registration with a card (pub)

    /** CheckNewUserRequest: the phone, citizen id and e-mail must be new. */
    private JsonObject checkNewUser(Call c) {
        for (String k : new String[] {"msisdn", "tckn", "userName"}) {
            String v = c.str(k);
            if (v != null && !v.isEmpty() && s.userByName(v) != null) throw new ApiError(ERR_INPUT, "Bu bilgilerle kayıtlı bir kullanıcı var.");
        }
        return new JsonObject();
    }

    /**
     * RegistrationWithCardRequest: the card must be a bank card of the seed ("bankCards") whose
     * owner's citizen id is the one given. The user is made when the OTP (action 5) is verified.
     */
    private JsonObject registerWithCard(Call c) {
        if (!c.bool("acceptTerms")) throw new ApiError(ERR_INPUT, "Kullanım koşullarını kabul ediniz.");
        JsonObject add = c.body.getAsJsonObject("addCardRequest");
        if (add == null) throw new ApiError(ERR_INPUT, "addCardRequest eksik");
        String email = c.need("email");
        if (s.userByName(email) != null || s.userByName(c.need("msisdn")) != null) {
            throw new ApiError(ERR_INPUT, "Bu bilgilerle kayıtlı bir kullanıcı var.");
        }
        JsonObject bankCard = CardApi.bankCard(s, add);
        String tckn = str(add, "tckn");
        JsonObject pending = obj("userId", s.nextId("U"), "username", email, "email", email, "password", decode(c.need("password")),
                "msisdn", c.need("msisdn"), "citizenId", tckn, "citizenType", flag(add, "tcCitizen") ? 1 : 2,
                "name", str(bankCard, "name"), "surname", str(bankCard, "surname"),
                "welcomeMessage", c.str("welcomeMessage"), "sentCampaignMail", c.bool("sendCampaignMail"),
                "otpCode", str(s.state, "newUserOtpCode"));
        JsonObject otp = s.issueOtp(pending, 5, v -> {
            arr(s.state, "users").add(pending);
            CardApi.addCard(s, pending, bankCard, str(add, "cardLabel"));
            return new JsonObject();
        });
        otp.add("cardInfo", obj("uid", str(pending, "userId"), "idNo", tckn, "ccFirst6Digits", str(add, "first6"),
                "ccLast4Digits", str(add, "last4"), "msisdn", str(pending, "msisdn"), "tcCitizen", flag(add, "tcCitizen")));
        return obj("otpStatus", true, "otpMobileInfo", otp);
    }

    // ---- password reset (pub)

    /** StartForgetPasswordRequest(param = citizen id, phone or e-mail): sends a code to the phone. */
    private JsonObject startReset(Call c) {
        JsonObject u = s.userByName(c.need("param"));
        if (u == null) throw new ApiError(ERR_NOT_FOUND, "Kullanıcı bulunamadı.");
        resets.put(str(u, "userId"), str(u, "otpCode"));
        return obj("msisdnList", list(mask(str(u, "msisdn"))), "encryptedList", list(str(u, "userId")), "sended", true,
                "msisdn", mask(str(u, "msisdn")), "email", str(u, "email"), "proccesType", "PHONE",
                "tcknRequired", !c.need("param").equals(str(u, "citizenId")), "userId", str(u, "userId"));
    }

    private JsonObject selectResetMsisdn(Call c) {
        JsonObject u = s.userById(c.need("selectedEncrypt"));
        if (u == null) throw new ApiError(ERR_NOT_FOUND, "Kullanıcı bulunamadı.");
        resets.put(str(u, "userId"), str(u, "otpCode"));
        return obj("msisdn", mask(str(u, "msisdn")));
    }

    /**
     * ValidateMsisdnForgetPasswordRequest (idNo = the name entered or the citizen id, code, newPwd,
     * userId): sets the password and logs in.
     */
    private JsonObject completeReset(Call c) {
        JsonObject u = s.userById(c.need("userId"));
        String code = u == null ? null : resets.get(str(u, "userId"));
        if (code == null || !code.equals(c.need("code"))) throw new ApiError(StubServer.ERR_OTP, "Doğrulama kodu hatalı.");
        String idNo = c.str("idNo");
        if (idNo != null && !idNo.isEmpty() && s.userByName(idNo) != u) {
            throw new ApiError(ERR_INPUT, "Kimlik numarası hatalı.");
        }
        resets.remove(str(u, "userId"));
        u.addProperty("password", c.need("newPwd"));
        return loginAnswer(u, s.openSession(u));
    }

    // ---- helpers

    /** The push token save (its path is a resource string): keeps the token per user. */
    static JsonObject savePushToken(Call c) {
        c.user.addProperty("pushToken", c.str("pushToken"));
        c.user.addProperty("pushDeviceTypeCode", c.str("deviceTypeCode"));
        return new JsonObject();
    }

    private static JsonObject set(JsonObject o, String key, Object value) {
        o.remove(key);
        JsonObject v = obj(key, value);
        if (v.has(key)) o.add(key, v.get(key));
        return new JsonObject();
    }

    private static JsonObject append(JsonObject o, String key, Object value) {
        arr(o, key).add(value instanceof JsonElement ? (JsonElement) value : StubServer.json(value.toString()));
        return new JsonObject();
    }

    private static JsonArray list(String... v) {
        JsonArray a = new JsonArray();
        for (String x : v) a.add(x);
        return a;
    }

    /** "5551112233" -> "555***2233". */
    static String mask(String msisdn) {
        return msisdn == null || msisdn.length() < 7 ? msisdn : msisdn.substring(0, 3) + "***" + msisdn.substring(msisdn.length() - 4);
    }
}
