// Back-end stand-in for tests: the money transfer area of the wallet API (payment types, money requests
// by QR/code, proceed, finalize with OTP, saved and last transfers, blocked-user call-me). A verified
// transfer moves the balance from the sender's card to the receiver's card and goes into both histories.
package stubs.server;

import static stubs.server.StubServer.ERR_FUNDS;
import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_NOT_FOUND;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.fmt;
import static stubs.server.StubServer.money;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class TransferApi {

    private final StubServer s;

    TransferApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "transfer/{uid}/paymentTypes.do", true, c -> obj("paymentTypes", arr(s.state, "paymentTypes").deepCopy()));
        s.on("POST", "transfer/createTransferRequest.do", true, this::createRequest);
        s.on("POST", "transfer/queryTransferRequestDetail.do", true, this::queryRequest);
        s.on("POST", "transfer/proceedTransfer.do", true, this::proceed);
        s.on("POST", "transfer/finalizeTransfer.do", true, this::finalizeTransfer);
        s.on("POST", "otp/verify.do", true, s::verifyOtp);
        s.on("POST", "guide/getLastSuccesfulTransferList.do", true, this::lastTransfers);
        s.on("POST", "guide/getGuideTransferList.do", true, c -> obj("list", page(c, arr(c.user, "guide"))));
        s.on("POST", "guide/deleteTransferGuideRecord.do", true, this::deleteGuide);
        s.on("GET", "transfer/{uid}/blockedUser.do", true, c -> {
            c.user.addProperty("callMeRequested", true);
            return new JsonObject();
        });
    }

    /**
     * CreateTransferRequest: the user asks for money onto one of their cards; the answer is the QR text,
     * the code and the link the payer opens (an app link to the transfer path, with the code as kod).
     */
    private JsonObject createRequest(Call c) {
        JsonObject card = CardApi.findCard(c.user, c.need("receiverCCFirst6"), c.need("receiverCCLast4"));
        if (!flag(card, "transferEnabled")) throw new ApiError(ERR_INPUT, "Kart para transferine açık değil.");
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        JsonObject req = obj("id", s.nextId("TR"), "code", code, "userId", c.userId(), "cardNumber", str(card, "cardNumber"),
                "amount", c.body.get("amount").getAsDouble(), "requestType", c.body.get("requestType"), "paid", false);
        arr(s.state, "transferRequests").add(req);
        // the QR as the app's scanner takes a money request, the link as the splash's transfer link opens it
        return obj("qrText", "RM|" + code, "code", code, "link", "https://www.wallet.example/transfer?kod=" + code);
    }

    /** QueryTransferRequest(code): the open money request, card number masked. */
    private JsonObject queryRequest(Call c) {
        JsonObject req = request(c.need("code"));
        JsonObject owner = s.userById(str(req, "userId"));
        JsonArray list = new JsonArray();
        list.add(obj("id", str(req, "id"), "name", str(owner, "name") + " " + str(owner, "surname"), "bank", bankName(str(req, "cardNumber")),
                "cardNo", maskCard(str(req, "cardNumber")), "amount", req.get("amount"), "expln", "", "payType", ""));
        return obj("list", list);
    }

    private JsonObject request(String codeOrId) {
        for (JsonElement e : arr(s.state, "transferRequests")) {
            JsonObject r = e.getAsJsonObject();
            if ((codeOrId.equals(str(r, "code")) || codeOrId.equals(str(r, "id"))) && !flag(r, "paid")) return r;
        }
        throw new ApiError(ERR_NOT_FOUND, "Para isteği bulunamadı.");
    }

    /**
     * TransferProceedRequest: checks the sender card, finds the receiver (money request, saved or
     * repeated transfer, card number or phone), the amount against balance and daily limit, and
     * keeps the transfer under a new utrn for finalize.
     */
    private JsonObject proceed(Call c) {
        JsonObject from = CardApi.findCard(c.user, c.need("senderFirst6"), c.need("senderLast4"));
        if (!flag(from, "transferEnabled")) throw new ApiError(ERR_INPUT, "Kart para transferine açık değil.");
        BigDecimal amount = money(c.need("amount"));
        if (amount.signum() <= 0) throw new ApiError(ERR_INPUT, "Geçersiz tutar.");
        String requestId = c.str("transferRequestId");
        String number = c.str("receiverCardNumber");
        if (requestId != null && !requestId.isEmpty()) number = str(request(requestId), "cardNumber");
        else if (!empty(c.str("guideId"))) number = str(find(arr(c.user, "guide"), c.str("guideId")), "cardNo");
        else if (!empty(c.str("repeatedTrxId"))) number = str(find(sent(c.user), c.str("repeatedTrxId")), "cardNo");
        JsonObject to = null;
        if (!empty(number)) {
            to = CardApi.cardByNumber(s, number);
            if (to == null) {
                CardApi.bin(s, number.replaceAll("\\D", ""));
                throw new ApiError(ERR_NOT_FOUND, "Alıcı kart bulunamadı.");
            }
        } else if (!empty(c.str("receiverMsisdn"))) {
            JsonObject receiver = s.userByName(c.str("receiverMsisdn").replaceAll("\\D", "").replaceFirst("^0", ""));
            if (receiver != null) {
                for (JsonElement e : arr(receiver, "cards")) if (flag(e.getAsJsonObject(), "receiverCard")) to = e.getAsJsonObject();
            }
            if (to == null) throw new ApiError(ERR_NOT_FOUND, "Bu telefon numarasına kayıtlı alıcı kart yok.");
        } else {
            throw new ApiError(ERR_INPUT, "Alıcı eksik.");
        }
        if (to == from) throw new ApiError(ERR_INPUT, "Gönderen ve alıcı kart aynı.");
        BigDecimal fee = money(s.state.getAsJsonObject("parameters").get("transfer_commission").getAsString());
        BigDecimal limit = money(s.state.getAsJsonObject("parameters").get("transfer_daily_limit").getAsString());
        BigDecimal today = c.user.has("sentToday") ? money(str(c.user, "sentToday")) : BigDecimal.ZERO;
        boolean limitsOk = today.add(amount).compareTo(limit) <= 0;
        boolean fundsOk = money(str(from, "balance")).compareTo(amount.add(fee)) >= 0;
        if (!fundsOk) throw new ApiError(ERR_FUNDS, "Kart bakiyesi yetersiz.");
        String utrn = s.nextId("UTRN");
        JsonObject t = c.body.deepCopy();
        t.addProperty("utrn", utrn);
        t.addProperty("amount", fmt(amount));
        t.addProperty("fee", fmt(fee));
        t.addProperty("toNumber", str(to, "cardNumber"));
        t.addProperty("fromNumber", str(from, "cardNumber"));
        pending().add(utrn, t);
        // The OTP goes out with the summary too, under the utrn: a client may verify it first and
        // then finalize (which then moves the money at once), or finalize first for a new OTP.
        s.issueOtp(utrn, c.user, 6, v -> {
            t.addProperty("verified", true);
            return new JsonObject();
        });
        return obj("limitsOk", limitsOk, "transferOk", limitsOk, "limitMessage", limitsOk ? null : "Günlük transfer limitiniz aşılıyor.",
                "commisionAmount", fmt(fee), "maskedCardholderName", maskName(str(to, "cardholderName")),
                "receiverMsisdn", c.str("receiverMsisdn"), "receiverCardNumber", maskCard(str(to, "cardNumber")),
                "senderFirst6", str(from, "first6Digits"), "senderLast4", str(from, "last4Digits"), "senderCardLabel", str(from, "cardLabel"),
                "paymentType", c.str("paymentType"), "explanation", c.str("explanation"), "amount", fmt(amount), "utrn", utrn,
                "transferTypes", c.str("transferTypes"));
    }

    /**
     * TransferFinalizeRequest(utrn, ...): sends a new OTP (DO_TRANSFER) whose verify moves the money;
     * if the summary's OTP (id = utrn) was verified already, the money moves now.
     */
    private JsonObject finalizeTransfer(Call c) {
        JsonObject t = pending().getAsJsonObject(c.need("utrn"));
        if (t == null || !c.userId().equals(str(t, "userId"))) throw new ApiError(ERR_NOT_FOUND, "Transfer bulunamadı.");
        if (c.body.has("addToGuide")) t.add("addToGuide", c.body.get("addToGuide"));
        if (c.body.has("guideAlias")) t.add("guideAlias", c.body.get("guideAlias"));
        if (flag(t, "verified")) {
            execute(c.user, t);
            return obj("otpActionCodes", "NO_ACTION");
        }
        s.otps.remove(str(t, "utrn"));
        JsonObject otp = s.issueOtp(c.user, 6, v -> execute(c.user, t));
        return obj("otpMobileInfo", otp, "otpActionCodes", "DO_TRANSFER");
    }

    /** Moves the money of a finalized transfer; the answer is the receipt (TransferLogResponse). */
    private JsonObject execute(JsonObject user, JsonObject t) {
        pending().remove(str(t, "utrn"));
        JsonObject from = CardApi.cardByNumber(s, str(t, "fromNumber"));
        JsonObject to = CardApi.cardByNumber(s, str(t, "toNumber"));
        BigDecimal amount = money(str(t, "amount"));
        BigDecimal total = amount.add(money(str(t, "fee")));
        if (money(str(from, "balance")).compareTo(total) < 0) throw new ApiError(ERR_FUNDS, "Kart bakiyesi yetersiz.");
        from.addProperty("balance", fmt(money(str(from, "balance")).subtract(total)));
        to.addProperty("balance", fmt(money(str(to, "balance")).add(amount)));
        user.addProperty("sentToday", fmt((user.has("sentToday") ? money(str(user, "sentToday")) : BigDecimal.ZERO).add(amount)));
        String trx = s.nextId("TRX");
        String requestId = str(t, "transferRequestId");
        if (!empty(requestId)) request(requestId).addProperty("paid", true);
        JsonObject info = obj("amount", fmt(amount), "tAmount", fmt(total), "senderFirst6", str(from, "first6Digits"),
                "senderLast4", str(from, "last4Digits"), "receiverCardNumber", maskCard(str(to, "cardNumber")),
                "receiverMsisdn", str(t, "receiverMsisdn"), "maskedCardholderName", maskName(str(to, "cardholderName")),
                "formattedDate", StubServer.now(), "formattedFinishTime", StubServer.now(), "fastTrackCode", trx,
                "provisionNumber", trx, "success", true, "transferResult", true, "paymentType", str(t, "paymentType"),
                "explanation", str(t, "explanation"), "cardImageUrl", str(from, "cardVisual"), "purchase_type", "TRANSFER");
        JsonObject out = info.deepCopy();
        out.addProperty("id", trx);
        out.addProperty("cardNo", str(to, "cardNumber"));
        out.addProperty("name", str(to, "cardholderName"));
        out.addProperty("bank", bankName(str(to, "cardNumber")));
        arr(user, "sent").add(out);
        arr(user, "history").add(obj("type", "TRANSFER", "info", info));
        JsonObject receiver = s.userById(str(to, "ownerId"));
        if (receiver != null && receiver != user) {
            JsonObject in = info.deepCopy();
            in.addProperty("purchase_type", "INCOMING_TRANSFER");
            arr(receiver, "history").add(obj("type", "INCOMING_TRANSFER", "info", in));
        }
        if (flag(t, "addToGuide")) {
            arr(user, "guide").add(obj("id", s.nextId("G"), "name", empty(str(t, "guideAlias")) ? str(to, "cardholderName") : str(t, "guideAlias"),
                    "bank", bankName(str(to, "cardNumber")), "cardNo", str(to, "cardNumber"), "amount", amount.doubleValue(), "expln", str(t, "explanation"),
                    "payType", str(t, "paymentType")));
        }
        return info;
    }

    /** TransferListRequest: the user's successful outgoing transfers, newest first. */
    private JsonObject lastTransfers(Call c) {
        JsonArray list = new JsonArray();
        JsonArray sent = sent(c.user);
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject o = sent.get(i).getAsJsonObject();
            list.add(obj("id", str(o, "id"), "name", str(o, "name"), "bank", str(o, "bank"), "cardNo", str(o, "cardNo"),
                    "amount", money(str(o, "amount")).doubleValue(), "expln", str(o, "explanation"), "payType", str(o, "paymentType")));
        }
        return obj("list", page(c, list));
    }

    private JsonObject deleteGuide(Call c) {
        arr(c.user, "guide").remove(find(arr(c.user, "guide"), c.need("id")));
        return new JsonObject();
    }

    /** Proceeded transfers waiting for finalize: utrn -> transfer. */
    private JsonObject pending() {
        if (!s.state.has("pendingTransfers")) s.state.add("pendingTransfers", new JsonObject());
        return s.state.getAsJsonObject("pendingTransfers");
    }

    private static JsonArray sent(JsonObject user) {
        return arr(user, "sent");
    }

    private static JsonArray page(Call c, JsonArray all) {
        int start = c.body.has("startIndex") ? c.body.get("startIndex").getAsInt() : 0;
        int size = c.body.has("pageSize") && c.body.get("pageSize").getAsInt() > 0 ? c.body.get("pageSize").getAsInt() : all.size();
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new ApiError(ERR_NOT_FOUND, "Kayıt bulunamadı.");
    }

    private String bankName(String cardNumber) {
        JsonObject bin = s.state.getAsJsonObject("bins").getAsJsonObject(cardNumber.substring(0, 6));
        return bin == null ? null : str(bin, "bankName");
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** "4355081234567890" -> "435508******7890". */
    static String maskCard(String n) {
        return n == null || n.length() < 10 ? n : n.substring(0, 6) + "*".repeat(n.length() - 10) + n.substring(n.length() - 4);
    }

    /** "AYŞE YILMAZ" -> "AY** YI****". */
    static String maskName(String name) {
        if (name == null) return null;
        StringBuilder b = new StringBuilder();
        for (String w : name.split(" ")) {
            if (b.length() > 0) b.append(' ');
            b.append(w, 0, Math.min(2, w.length())).append("*".repeat(Math.max(0, w.length() - 2)));
        }
        return b.toString();
    }
}
