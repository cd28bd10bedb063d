// Back-end stand-in for tests: the payment area of the wallet API (merchant checkout: init, loyalty,
// proceed, direct/fast/OTP payment, cancel; merchant and EMV QR; payment codes; digital codes; donation
// (STK) merchants; payment menu). A payment session is keyed by its token; completing it charges the
// card and goes into the user's history.
package stubs.server;

import static stubs.server.StubServer.ERR_FUNDS;
import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_NOT_FOUND;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.fmt;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class PaymentApi {

    private final StubServer s;

    PaymentApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("POST", "payment/initPurchase.do", true, this::init);
        s.on("POST", "payment/proceedLoyalty.do", true, this::loyalty);
        s.on("POST", "payment/proceedPayment.do", true, this::proceed);
        s.on("POST", "payment/directPayment.do", true, c -> obj("fastTrackCode", str(charge(c.user, session(c, true)), "fastTrackCode")));
        s.on("POST", "payment/doFastPayment.do", true, this::fastPayment);
        s.on("POST", "payment/doPayment.do", true, this::doPayment);
        s.on("POST", "payment/cancel.do", true, this::cancel);
        s.on("POST", "payment/cancelBeforeLogin.do", true, this::cancel);
        s.on("POST", "payment/getExternalInfo.do", true, this::externalInfo);
        s.on("POST", "payment/qr/initPayment.do", true, this::merchantQr);
        s.on("GET", "merchants/{merchantId}/qrEnabled.do", true, this::qrEnabled);
        s.on("POST", "emvqr/getTokenByQrId.do", true, this::tokenByQrId);
        s.on("POST", "pri/flowLoginForQr.do", true, this::flowLogin);
        s.on("GET", "merchants/getSTKMerchants.do", true, c -> obj("merchantInfoList", stk(null)));
        s.on("POST", "merchants/getSTKMerchantsByBin.do", true, c -> obj("merchantInfoList", stk(c.need("bin"))));
        s.on("POST", "paymentCode/createPaymentCode.do", true, this::createCode);
        s.on("POST", "paymentCode/queryPaymentCode.do", true, this::queryCode);
        s.on("POST", "paymentMenu/getPaymentMenuList.do", true, c -> obj("paymentMenuList", arr(s.state, "paymentMenu").deepCopy()));
        s.on("POST", "digitalcode/getBrandList.do", true, c -> obj("brandList", arr(s.state, "digitalCodeBrands").deepCopy()));
        s.on("POST", "digitalcode/getDigitalProductsOfBrand.do", true, c -> obj("brand", brand(c).deepCopy()));
        s.on("POST", "digitalcode/reserveDigitalProduct.do", true, this::reserveDigital);
    }

    // ---- test-side calls (through StubServer)

    /** A merchant opens a payment of amount (what a web checkout or a cashier does); returns its token. */
    String openPayment(String merchantId, String amount, boolean qr) {
        merchant(merchantId);
        String token = s.nextId("PAY");
        payments().add(token, obj("token", token, "merchantId", merchantId, "amount", fmt(money(amount)), "currency", "TRY", "qr", qr));
        return token;
    }

    /** A cashier reads a payment code: the code's payment is opened and its status becomes USED. */
    String usePaymentCode(String code, String merchantId, String amount) {
        JsonObject pc = paymentCode(code);
        String token = openPayment(merchantId, amount, true);
        payments().getAsJsonObject(token).addProperty("userId", str(pc, "userId"));
        pc.addProperty("codeStatus", "USED");
        pc.addProperty("token", token);
        return token;
    }

    // ---- checkout

    /** InitPaymentRequest(token): binds the payment to the user and offers the cards that can pay; a merchant's KVK text asks consent. */
    private JsonObject init(Call c) {
        JsonObject p = payment(c.need("token"));
        if (p.has("userId") && !c.userId().equals(str(p, "userId"))) throw new ApiError(ERR_INPUT, "Ödeme başka bir kullanıcıya ait.");
        p.addProperty("userId", c.userId());
        JsonObject m = merchant(str(p, "merchantId"));
        JsonArray cards = new JsonArray();
        JsonArray loyalty = new JsonArray();
        for (JsonElement e : arr(c.user, "cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!flag(card, "paymentEnabled")) continue;
            cards.add(pick(card, CardApi.CARD_FIELDS));
            loyalty.add(obj("bin", str(card, "first6Digits"), "hasLoyalty", card.has("points")));
        }
        return obj("continuePurchase", true, "currency", str(p, "currency"), "cardMobileList", cards,
                "bankListHolder", obj("cAmount", str(p, "amount"), "sAmount", str(p, "cargoAmount") == null ? "0.00" : str(p, "cargoAmount"), "installmentList",
                        installments(fmt(money(str(p, "amount")).add(p.has("cargoAmount") ? money(str(p, "cargoAmount")) : BigDecimal.ZERO)))),
                "bankLoyaltyState", loyalty,
                "merchantName", str(m, "name"), "merchantLogo", str(m, "logoUrl"), "stkMerchant", flag(m, "stk"),
                "instDescAvailable", true, "csrfToken", csrf(p), "termsOfUseUrl", "https://wallet.example/kosullar",
                "kvkText", str(m, "kvkText"), "kvkTextLink", str(m, "kvkTextLink"),
                "showCheckBoxForKvkText", m.has("kvkText"), "showCheckBoxForMerchantKvkText", false);
    }

    /** The installment options (Installment) of the seed for credit cards, of the total, without interest. */
    private JsonArray installments(String amount) {
        JsonArray out = new JsonArray();
        BigDecimal a = money(amount);
        for (JsonElement e : arr(s.state.getAsJsonObject("installments"), "CREDIT")) {
            int n = e.getAsInt();
            out.add(obj("nofInst", n, "amountInst", fmt(a.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)), "cAmount", fmt(a),
                    "tAmount", fmt(a), "cPaid1stInst", false, "expInst", n == 1 ? "Tek çekim" : n + " taksit"));
        }
        return out;
    }

    /** ProceedLoyaltyRequest: the card's points. */
    private JsonObject loyalty(Call c) {
        JsonObject p = session(c, false);
        JsonObject card = CardApi.card(c);
        BigDecimal points = card.has("points") ? money(str(card, "points")) : BigDecimal.ZERO;
        BigDecimal usable = points.min(money(str(p, "amount")));
        JsonObject info = obj("point", fmt(points), "pointAmount", fmt(points), "pointUsageAmount", fmt(usable),
                "remainingAmount", fmt(money(str(p, "amount")).subtract(usable)), "totalPoint", fmt(points), "totalPointAmount", fmt(points),
                "usePoint", false, "pointAllowed", points.signum() > 0, "campaignDetailsList", new JsonArray(),
                "bank", obj("id", str(card, "bankId"), "name", bankName(card), "campaign", false));
        return obj("pointAndCampaignInfo", info, "csrfToken", csrf(p));
    }

    /**
     * ProceedPaymentRequest: card, installments, points and round-up chosen; answers the summary. A user
     * with fast pay on for this merchant gets a ticketId (doFastPayment, no OTP).
     */
    private JsonObject proceed(Call c) {
        JsonObject p = session(c, false);
        JsonObject card = CardApi.card(c);
        if (!flag(card, "paymentEnabled")) throw new ApiError(ERR_INPUT, "Kart ödemeye açık değil.");
        int inst = c.str("installmentCount") == null || c.str("installmentCount").isEmpty() ? 1 : Integer.parseInt(c.str("installmentCount"));
        boolean allowed = false;
        for (JsonElement e : arr(s.state.getAsJsonObject("installments"), str(card, "cardType"))) allowed |= e.getAsInt() == Math.max(inst, 1);
        if (!allowed) throw new ApiError(ERR_INPUT, "Bu kart ile " + inst + " taksit yapılamaz.");
        BigDecimal amount = money(str(p, "amount"));
        BigDecimal points = c.bool("usePoint") && card.has("points") ? money(str(card, "points")).min(amount) : BigDecimal.ZERO;
        BigDecimal roundup = BigDecimal.ZERO;
        if (c.bool("roundup") && c.str("roundupMerchantIndicator") != null) {
            merchant(c.str("roundupMerchantIndicator"));
            roundup = amount.setScale(0, RoundingMode.CEILING).subtract(amount);
            if (roundup.signum() == 0) roundup = BigDecimal.ONE;
            p.addProperty("roundupMerchant", c.str("roundupMerchantIndicator"));
        }
        BigDecimal cargo = p.has("cargoAmount") ? money(str(p, "cargoAmount")) : BigDecimal.ZERO;
        BigDecimal total = amount.add(cargo).subtract(points).add(roundup);
        p.addProperty("cardNumber", str(card, "cardNumber"));
        p.addProperty("installment", Math.max(inst, 1));
        p.addProperty("points", fmt(points));
        p.addProperty("roundup", fmt(roundup));
        p.addProperty("total", fmt(total));
        p.addProperty("proceeded", true);
        String ticket = null;
        for (JsonElement e : arr(c.user, "consumers")) {
            if (str(p, "merchantId").equals(str(e.getAsJsonObject(), "mid")) && flag(e.getAsJsonObject(), "status")) ticket = s.nextId("TCK");
        }
        if (ticket != null) p.addProperty("ticketId", ticket);
        boolean nonsecure = flag(p, "qr") && total.compareTo(money(str(s.state.getAsJsonObject("parameters"), "qr_nonsecure_limit"))) <= 0;
        return obj("merchantName", str(merchant(str(p, "merchantId")), "name"), "saleAmount", fmt(amount), "cargoAmount", fmt(cargo),
                "installmentNumber", String.valueOf(Math.max(inst, 1)), "totalAmount", fmt(total), "pointUsed", fmt(points),
                "instAmount", fmt(total.divide(BigDecimal.valueOf(Math.max(inst, 1)), 2, RoundingMode.HALF_UP)), "currency", str(p, "currency"),
                "qr_nonsecure", nonsecure, "csrfToken", csrf(p), "ticketId", ticket, "termsOfUseUrl", "https://wallet.example/kosullar");
    }

    /** DoPaymentRequest with the ticketId of proceed: pays at once. */
    private JsonObject fastPayment(Call c) {
        JsonObject p = session(c, true);
        if (str(p, "ticketId") == null || !str(p, "ticketId").equals(c.str("ticketId"))) throw new ApiError(ERR_INPUT, "Hızlı ödeme bileti geçersiz.");
        return complete(p, charge(c.user, p));
    }

    /** DoPaymentRequest: sends the OTP (DO_PAYMENT, 4); its verify (otp/verify.do) pays. */
    private JsonObject doPayment(Call c) {
        JsonObject p = session(c, true);
        JsonObject otp = s.issueOtp(c.user, 4, v -> complete(p, charge(c.user, p)));
        p.addProperty("otpId", str(otp, "otpId"));
        return obj("otpMobileInfo", otp, "token", str(p, "token"), "csrfToken", csrf(p));
    }

    /** CancelPaymentRequest: the payment is closed; the merchant's cancel address is answered. */
    private JsonObject cancel(Call c) {
        JsonObject p = payment(c.need("token"));
        if (flag(p, "paid")) throw new ApiError(ERR_INPUT, "Ödeme tamamlanmış, iptal edilemez.");
        p.addProperty("cancelled", true);
        JsonObject m = merchant(str(p, "merchantId"));
        return obj("cancelUrlAttribute", obj("token", str(p, "token"), "cancelUrl", str(m, "cancelUrl"), "failureCode", 1,
                "timestamp", String.valueOf(System.currentTimeMillis())), "fromMobileApp", flag(m, "mobileApp"), "mcUrl", str(m, "cancelUrl"));
    }

    /** ExternalInfoRequest(otpRef = an OTP id of this user): the code and what it is for. */
    private JsonObject externalInfo(Call c) {
        StubServer.Otp o = s.otps.get(c.need("otpRef"));
        if (o == null || o.user != c.user) throw new ApiError(ERR_NOT_FOUND, "Doğrulama kodu bulunamadı.");
        JsonObject p = null;
        for (java.util.Map.Entry<String, JsonElement> e : payments().entrySet()) {
            if (o.id.equals(str(e.getValue().getAsJsonObject(), "otpId"))) p = e.getValue().getAsJsonObject();
        }
        return obj("otp", o.code, "otpMessage", "Ödemenizi onaylamak için doğrulama kodunuz: " + o.code,
                "cardData", p == null ? null : TransferApi.maskCard(str(p, "cardNumber")),
                "merchant", p == null ? null : str(merchant(str(p, "merchantId")), "name"), "amount", p == null ? null : str(p, "total"));
    }

    // ---- QR

    /** PaymentMerchantGroupQrRequest: a QR of a merchant with an amount (in kuruş, the app drops the point) opens a payment. */
    private JsonObject merchantQr(Call c) {
        JsonObject m = merchant(c.need("merchantIndicator"));
        if (!flag(m, "qrEnabled")) throw new ApiError(ERR_INPUT, "İşyeri QR ödemeye açık değil.");
        String token = openPayment(str(m, "merchantId"), fmt(money(c.need("amount")).movePointLeft(2)), true);
        JsonObject p = payment(token);
        p.addProperty("userId", c.userId());
        return obj("token", token, "timestamp", String.valueOf(System.currentTimeMillis()), "csrfToken", csrf(p),
                "paymentMessage", str(m, "name") + " için " + str(p, "amount") + " TL ödeme");
    }

    private JsonObject qrEnabled(Call c) {
        JsonObject m = merchant(c.vars.get("merchantId"));
        JsonArray list = new JsonArray();
        list.add(pick(m, "merchantId", "name", "logoUrl"));
        return obj("merchantInfoList", list, "merchantIndicator", str(m, "merchantId"), "qrEnabled", flag(m, "qrEnabled"));
    }

    /** TokenByEMVQrIdRequest: a QR id (of a merchant's "qrIds" or an e-book) opens a payment. */
    private JsonObject tokenByQrId(Call c) {
        String qrId = c.need("qrId");
        for (JsonElement e : arr(s.state.getAsJsonObject("ebooks"), "books")) {
            JsonObject b = e.getAsJsonObject();
            if (qrId.equals(str(b, "qrId"))) return qrToken(c, str(b, "merchantId"), str(b, "amount"));
        }
        for (JsonElement e : arr(s.state, "merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("qrIds") && m.getAsJsonObject("qrIds").has(qrId)) return qrToken(c, str(m, "merchantId"), m.getAsJsonObject("qrIds").get(qrId).getAsString());
        }
        throw new ApiError(ERR_NOT_FOUND, "QR kod bulunamadı.");
    }

    private JsonObject qrToken(Call c, String merchantId, String amount) {
        String token = openPayment(merchantId, amount, true);
        JsonObject p = payment(token);
        p.addProperty("userId", c.userId());
        p.addProperty("ticket", s.nextId("TKT"));
        p.addProperty("path", s.nextId("FLW"));
        return obj("token", token, "ticket", str(p, "ticket"), "path", str(p, "path"), "type", "EMV");
    }

    /**
     * FlowLoginByTokenRequest(ticket, path): the signed-in user takes over the QR payment of that
     * ticket (for the flow screens); answers its token with the user's campaigns (FlowLoginByTokenResponse).
     */
    private JsonObject flowLogin(Call c) {
        String ticket = c.need("ticket");
        for (java.util.Map.Entry<String, JsonElement> e : payments().entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (!ticket.equals(str(p, "ticket"))) continue;
            payment(str(p, "token")).addProperty("userId", c.userId());
            JsonObject r = obj("token", str(p, "token"), "path", c.str("path"), "resultCode", 0, "resultMsg", "Success",
                    "flowQrLoginData", s.sdk.loginData(c.user, p));
            JsonArray campaigns = new JsonArray();
            for (JsonElement k : arr(s.state, "campaigns")) campaigns.add(pick(k.getAsJsonObject(), "campaignId", "campaignTitle", "campaignName", "campaignSmallImageUrl"));
            r.add("campaigns", campaigns);
            r.addProperty("bannerUrl", str(s.state, "campaignBannerUrl"));
            return r;
        }
        throw new ApiError(ERR_NOT_FOUND, "QR ödeme bileti bulunamadı.");
    }

    // ---- payment code, digital codes, donations

    private JsonObject createCode(Call c) {
        String code = String.valueOf(10000000 + (int) (Math.random() * 90000000));
        arr(s.state, "paymentCodes").add(obj("code", code, "userId", c.userId(), "codeType", c.str("codeType"), "codeStatus", "WAITING"));
        return obj("qrText", "PC" + code, "code", code, "codeStatus", "WAITING", "showQr", true, "showCode", true, "wait", "5", "factor", "1.2");
    }

    private JsonObject queryCode(Call c) {
        JsonObject pc = paymentCode(c.need("code"));
        if (!c.userId().equals(str(pc, "userId"))) throw new ApiError(ERR_NOT_FOUND, "Kod bulunamadı.");
        return obj("code", str(pc, "code"), "codeStatus", str(pc, "codeStatus"), "token", str(pc, "token"));
    }

    private JsonObject paymentCode(String code) {
        for (JsonElement e : arr(s.state, "paymentCodes")) if (code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        throw new ApiError(ERR_NOT_FOUND, "Kod bulunamadı.");
    }

    private JsonObject brand(Call c) {
        for (JsonElement e : arr(s.state, "digitalCodeBrands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("brandId").getAsInt() == c.body.get("brandId").getAsInt() && b.get("companyId").getAsInt() == c.body.get("companyId").getAsInt()) return b;
        }
        throw new ApiError(ERR_NOT_FOUND, "Marka bulunamadı.");
    }

    /** DigitalCodeReserveRequest: reserves a product and opens its payment; the code comes with success. */
    private JsonObject reserveDigital(Call c) {
        for (JsonElement e : arr(brand(c), "productList")) {
            JsonObject prod = e.getAsJsonObject();
            if (c.need("productId").equals(str(prod, "productId"))) {
                String token = openPayment(str(s.state, "digitalCodeMerchant"), str(prod, "amount"), false);
                JsonObject p = payment(token);
                p.addProperty("userId", c.userId());
                p.addProperty("digitalProduct", str(prod, "title"));
                return obj("token", token);
            }
        }
        throw new ApiError(ERR_NOT_FOUND, "Ürün bulunamadı.");
    }

    private JsonArray stk(String bin) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.state, "merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (flag(m, "stk") && (bin == null || arr(m, "bins").contains(new com.google.gson.JsonPrimitive(bin.substring(0, Math.min(6, bin.length())))))) {
                out.add(pick(m, "merchantId", "name", "logoUrl"));
            }
        }
        return out;
    }

    // ---- shared

    JsonObject payments() {
        if (!s.state.has("payments")) {
            JsonObject all = new JsonObject();
            for (JsonElement e : arr(s.state, "merchantTokens")) all.add(str(e.getAsJsonObject(), "token"), e.getAsJsonObject());
            s.state.add("payments", all);
        }
        return s.state.getAsJsonObject("payments");
    }

    JsonObject payment(String token) {
        JsonObject p = payments().getAsJsonObject(token);
        if (p == null) throw new ApiError(ERR_NOT_FOUND, "Ödeme bulunamadı.");
        if (flag(p, "cancelled")) throw new ApiError(ERR_INPUT, "Ödeme iptal edilmiş.");
        if (flag(p, "paid")) throw new ApiError(ERR_INPUT, "Ödeme zaten tamamlanmış.");
        return p;
    }

    /** The user's open payment of the call (token), its csrf token checked; proceeded = past proceedPayment. */
    private JsonObject session(Call c, boolean proceeded) {
        JsonObject p = payment(c.need("token"));
        if (!c.userId().equals(str(p, "userId"))) throw new ApiError(ERR_INPUT, "Ödeme başlatılmamış.");
        String csrf = c.str("csrfToken");
        if (csrf != null && !csrf.isEmpty() && !csrf.equals(str(p, "csrfToken"))) throw new ApiError(ERR_INPUT, "Oturum doğrulaması geçersiz (csrf).");
        if (proceeded && !flag(p, "proceeded")) throw new ApiError(ERR_INPUT, "Ödeme özeti alınmamış.");
        if (proceeded && c.str("first6") != null && !c.str("first6").isEmpty()
                && !CardApi.card(c).get("cardNumber").getAsString().equals(str(p, "cardNumber"))) {
            throw new ApiError(ERR_INPUT, "Kart ödeme özetindekinden farklı.");
        }
        return p;
    }

    /** A new csrf token for the payment (each step hands on a fresh one). */
    private String csrf(JsonObject p) {
        String t = s.nextId("CSRF");
        p.addProperty("csrfToken", t);
        return t;
    }

    /** Charges the proceeded payment to its card, pays the merchant, writes the history; returns the info. */
    JsonObject charge(JsonObject user, JsonObject p) {
        JsonObject card = CardApi.cardByNumber(s, str(p, "cardNumber"));
        BigDecimal total = money(str(p, "total"));
        if (money(str(card, "balance")).compareTo(total) < 0) throw new ApiError(ERR_FUNDS, "Kart limiti/bakiyesi yetersiz.");
        card.addProperty("balance", fmt(money(str(card, "balance")).subtract(total)));
        BigDecimal points = money(str(p, "points"));
        if (points.signum() > 0) card.addProperty("points", fmt(money(str(card, "points")).subtract(points)));
        JsonObject m = merchant(str(p, "merchantId"));
        m.addProperty("collected", fmt((m.has("collected") ? money(str(m, "collected")) : BigDecimal.ZERO).add(money(str(p, "total")).subtract(money(str(p, "roundup"))))));
        if (p.has("roundupMerchant")) {
            JsonObject stk = merchant(str(p, "roundupMerchant"));
            stk.addProperty("collected", fmt((stk.has("collected") ? money(str(stk, "collected")) : BigDecimal.ZERO).add(money(str(p, "roundup")))));
        }
        p.addProperty("paid", true);
        String trx = s.nextId("PRV");
        JsonObject info = obj("merchantIndicator", str(m, "merchantId"), "merchant", str(m, "name"), "amount", str(p, "amount"),
                "tAmount", fmt(total), "cAmount", fmt(total), "ccFirst6Digits", str(card, "first6Digits"), "ccLast4Digits", str(card, "last4Digits"),
                "formattedDate", StubServer.now(), "provisionNumber", trx, "fastTrackCode", flag(p, "qr") ? trx : null, "qr", flag(p, "qr"),
                "installment", str(p, "installment"), "success", true, "merchantType", flag(m, "stk") ? 2 : 1, "paymentType", "PAYMENT",
                "cardImageUrl", str(card, "cardVisual"), "purchase_type", p.has("digitalProduct") ? "DIGITAL_CODE" : "PAYMENT");
        if (p.has("digitalProduct")) {
            String code = String.format("%04d-%04d-%04d", (int) (Math.random() * 10000), (int) (Math.random() * 10000), (int) (Math.random() * 10000));
            info.addProperty("digitalCode", code);
            p.addProperty("digitalCode", code);
        }
        arr(user, "history").add(obj("type", "PAYMENT", "info", info));
        return info;
    }

    /** PaymentCompleteResponse of a charged payment. */
    private JsonObject complete(JsonObject p, JsonObject info) {
        JsonObject m = merchant(str(p, "merchantId"));
        JsonObject success = obj("token", str(p, "token"), "successUrl", str(m, "successUrl"), "posMessage", "Onaylandı",
                "timestamp", String.valueOf(System.currentTimeMillis()), "digitalCode", str(p, "digitalCode"),
                "digitalCodeMessage", p.has("digitalCode") ? str(p, "digitalProduct") + " kodunuz: " + str(p, "digitalCode") : null,
                "digitalCodeTrx", p.has("digitalProduct"), "digitalCodeTrxSuccessful", p.has("digitalCode"));
        return obj("token", str(p, "token"), "successUrlAttribute", success, "fromMobileApp", flag(m, "mobileApp"),
                "msUrl", str(m, "successUrl"), "mcUrl", str(m, "cancelUrl"), "csrfToken", csrf(p), "fastTrackCode", str(info, "fastTrackCode"));
    }

    JsonObject merchant(String id) {
        for (JsonElement e : arr(s.state, "merchants")) if (e.getAsJsonObject().get("merchantId").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(ERR_NOT_FOUND, "İşyeri bulunamadı.");
    }

    private String bankName(JsonObject card) {
        JsonObject bin = s.state.getAsJsonObject("bins").getAsJsonObject(str(card, "first6Digits"));
        return bin == null ? null : str(bin, "bankName");
    }
}
