// Back-end stand-in for tests: the card area of the wallet API (card lists, BIN check, add with OTP,
// detail, delete, transfer/payment/main/HCE switches, balance display).
package stubs.server;

import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_NOT_FOUND;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.flag;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class CardApi {

    /** The fields of CardsMWInfo, the card as lists show it. */
    static final String[] CARD_FIELDS = {"tckn", "cardholderName", "bankId", "cardLabel", "first6Digits", "last4Digits", "brandType",
        "msisdn", "balance", "currency", "cardVisual", "atmSupported", "tcCitizen", "pncSupport", "cardType", "blocked", "roundupFlag",
        "transfer2AtmTcknoRequired"};

    private final StubServer s;

    CardApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "user/{uid}/cards.do", true, c -> cards(c.user, false));
        s.on("GET", "transfer/{uid}/transferCards.do", true, c -> cards(c.user, true));
        s.on("GET", "pub/{bin}/checkBin.do", false, c -> {
            bin(s, c.vars.get("bin"));
            return new JsonObject();
        });
        s.on("POST", "user/cards/add/check.do", true, c -> {
            bankCard(s, c.body);
            return new JsonObject();
        });
        s.on("POST", "user/cards/add.do", true, this::add);
        s.on("POST", "user/cards/detail.do", true, c -> detail(card(c)));
        s.on("POST", "user/cards/delete.do", true, this::delete);
        s.on("POST", "user/cards/enableTransfer.do", true, this::update);
        s.on("POST", "user/cards/updateHceStatus.do", true, this::updateHce);
        s.on("POST", "user/cards/setBalanceDisplayForCard.do", true, this::balanceDisplay);
    }

    /** CardsResponse: all the user's cards, or only those that can send and receive transfers. */
    private JsonObject cards(JsonObject user, boolean transferOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(user, "cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!transferOnly || (flag(card, "transferSupported") && flag(card, "transferEnabled"))) out.add(pick(card, CARD_FIELDS));
        }
        return obj("cards", out, "cardMessage", str(user, "cardMessage"),
                "blockedStatus", user.has("blockedStatus") ? user.get("blockedStatus").getAsInt() : 0);
    }

    /** CardAddRequest: a bank card of the user's own citizen id; added when the OTP (action 5) is verified. */
    private JsonObject add(Call c) {
        JsonObject bankCard = bankCard(s, c.body);
        String tckn = c.str("tckn");
        if (tckn != null && !tckn.isEmpty() && !tckn.equals(str(c.user, "citizenId"))) {
            throw new ApiError(ERR_INPUT, "Kart size ait değil.");
        }
        String label = c.str("cardLabel");
        JsonObject otp = s.issueOtp(c.user, 5, v -> {
            addCard(s, c.user, bankCard, label);
            return new JsonObject();
        });
        return obj("otpStatus", true, "otpMobileInfo", otp);
    }

    /** CardDetailResponse. */
    private JsonObject detail(JsonObject card) {
        JsonObject r = pick(card, "tckn", "msisdn", "cardLabel", "mainCard", "cardType", "cardDigitzedId", "paymentEnabled", "receiverCard",
                "transferEnabled", "transferSupported", "paymentSupported", "hceEnabled", "hceAvailable", "brandType", "balanceQueryEnabled",
                "balanceDisplayStatus", "balanceQueryTerms");
        r.addProperty("userId", str(card, "ownerId"));
        r.addProperty("cardName", str(card, "cardLabel"));
        r.addProperty("first6", str(card, "first6Digits"));
        r.addProperty("last4", str(card, "last4Digits"));
        r.addProperty("card_id", str(card, "cardId"));
        if (flag(card, "balanceDisplayStatus")) r.addProperty("balanceAmount", str(card, "balance"));
        return r;
    }

    /** CardDeleteResponse: when the receiver card goes, the other transfer cards are offered. */
    private JsonObject delete(Call c) {
        JsonObject card = card(c);
        arr(c.user, "cards").remove(card);
        JsonArray candidates = new JsonArray();
        boolean wasReceiver = flag(card, "receiverCard");
        card.addProperty("receiverCard", false);
        card.addProperty("mainCard", false);
        for (JsonElement e : arr(c.user, "cards")) {
            if (wasReceiver && flag(e.getAsJsonObject(), "transferEnabled")) candidates.add(pick(e.getAsJsonObject(), CARD_FIELDS));
        }
        if (candidates.size() == 1) {
            arr(c.user, "cards").forEach(e -> {
                if (flag(e.getAsJsonObject(), "transferEnabled")) e.getAsJsonObject().addProperty("receiverCard", true);
            });
        }
        return obj("receiverCardCandidates", candidates, "selectCards", candidates.size() > 1);
    }

    /**
     * CardUpdateRequest (updateCode = a CardsUpdateType name). Turning transfer or payment on needs an
     * OTP (action 0 / 1 through otp/verify.do); the rest is done at once.
     */
    private JsonObject update(Call c) {
        JsonObject card = card(c);
        String code = c.need("updateCode");
        switch (code) {
            case "TRANSFER_ENABLE":
            case "PAYMENT_ENABLE": {
                boolean transfer = code.startsWith("TRANSFER");
                if (!flag(card, transfer ? "transferSupported" : "paymentSupported")) throw new ApiError(ERR_INPUT, "Kart bu işlemi desteklemiyor.");
                int action = transfer ? 0 : 1;
                JsonObject otp = s.issueOtp(c.user, action, v -> {
                    card.addProperty(transfer ? "transferEnabled" : "paymentEnabled", true);
                    return new JsonObject();
                });
                return obj("otpActionCodes", action, "otpUsed", true, "otpMobileInfo", otp);
            }
            case "TRANSFER_DISABLE": card.addProperty("transferEnabled", false); card.addProperty("receiverCard", false); break;
            case "PAYMENT_DISABLE": card.addProperty("paymentEnabled", false); break;
            case "MAIN_CARD_ON": only(c.user, card, "mainCard"); break;
            case "MAIN_CARD_OFF": card.addProperty("mainCard", false); break;
            case "PRIMARY_ON":
                if (!flag(card, "transferEnabled")) throw new ApiError(ERR_INPUT, "Kart para transferine açık değil.");
                only(c.user, card, "receiverCard");
                break;
            case "PRIMARY_OFF": card.addProperty("receiverCard", false); break;
            case "LABEL_CHANGE": card.addProperty("cardLabel", c.need("cardLabel")); break;
            case "UPDATE_MSISDN": card.addProperty("msisdn", c.need("msisdn")); break;
            default: throw new ApiError(ERR_INPUT, "Geçersiz işlem: " + code);
        }
        return obj("otpActionCodes", 2, "otpUsed", false);
    }

    /** CardUpdateHCERequest: HCE_ENABLE / HCE_DISABLE on a card that allows it. */
    private JsonObject updateHce(Call c) {
        JsonObject card = card(c);
        boolean on = "HCE_ENABLE".equals(c.need("updateCode"));
        if (on && !flag(card, "hceAvailable")) throw new ApiError(ERR_INPUT, "Kart temassız ödemeyi desteklemiyor.");
        card.addProperty("hceEnabled", on);
        if (on && !card.has("cardDigitzedId")) card.addProperty("cardDigitzedId", s.nextId("DGT"));
        return obj("otpActionCodes", 2, "otpUsed", false);
    }

    /** BalanceDisplaySetRequest. */
    private JsonObject balanceDisplay(Call c) {
        JsonObject card = card(c);
        if (!flag(card, "balanceQueryEnabled")) throw new ApiError(ERR_INPUT, "Kart bakiye sorgulamayı desteklemiyor.");
        card.addProperty("balanceDisplayStatus", c.bool("balanceDisplayAccepted"));
        return obj("displayBalanceStatus", flag(card, "balanceDisplayStatus"), "cardBalanceLimit", str(card, "balance"));
    }

    // ---- shared with the other areas

    /** The user's card named by first6/last4 in the body. */
    static JsonObject card(Call c) {
        return findCard(c.user, c.need("first6"), c.need("last4"));
    }

    static JsonObject findCard(JsonObject user, String first6, String last4) {
        for (JsonElement e : arr(user, "cards")) {
            JsonObject card = e.getAsJsonObject();
            if (first6.equals(str(card, "first6Digits")) && last4.equals(str(card, "last4Digits"))) return card;
        }
        throw new ApiError(ERR_NOT_FOUND, "Kart bulunamadı.");
    }

    /** Any card known to the bank side by its full number (wallet cards and the seed's bankCards). */
    static JsonObject cardByNumber(StubServer s, String number) {
        String n = number == null ? "" : number.replaceAll("\\D", "");
        for (JsonElement u : arr(s.state, "users")) {
            for (JsonElement e : arr(u.getAsJsonObject(), "cards")) if (n.equals(str(e.getAsJsonObject(), "cardNumber"))) return e.getAsJsonObject();
        }
        for (JsonElement e : arr(s.state, "bankCards")) if (n.equals(str(e.getAsJsonObject(), "cardNumber"))) return e.getAsJsonObject();
        return null;
    }

    /** The BIN entry of the seed ("bins"), or an error. */
    static JsonObject bin(StubServer s, String bin) {
        JsonObject bins = s.state.getAsJsonObject("bins");
        if (bin == null || bin.length() < 6 || !bins.has(bin.substring(0, 6))) throw new ApiError(ERR_INPUT, "Kart numarası geçersiz.");
        return bins.getAsJsonObject(bin.substring(0, 6));
    }

    /**
     * The bank card (seed "bankCards") that a card-add request names by first6, last4 and cvv (the
     * number check of add/check.do sends none; tckn when given); it must not be in a wallet already.
     */
    static JsonObject bankCard(StubServer s, JsonObject req) {
        String first6 = str(req, "first6");
        String last4 = str(req, "last4");
        bin(s, first6);
        for (JsonElement e : arr(s.state, "bankCards")) {
            JsonObject b = e.getAsJsonObject();
            String n = str(b, "cardNumber");
            if (n.startsWith(first6) && n.endsWith(last4 == null ? "-" : last4)) {
                if (req.has("cvv") && !str(b, "cvv").equals(str(req, "cvv"))) throw new ApiError(ERR_INPUT, "Kart bilgileri hatalı.");
                String tckn = str(req, "tckn");
                if (tckn != null && !tckn.isEmpty() && !tckn.equals(str(b, "tckn"))) throw new ApiError(ERR_INPUT, "Kart size ait değil.");
                if (b.has("ownerId")) throw new ApiError(ERR_INPUT, "Bu kart zaten kayıtlı.");
                return b;
            }
        }
        throw new ApiError(ERR_NOT_FOUND, "Kart bankada bulunamadı.");
    }

    /** Puts a bank card into the user's wallet (the same object: its balance is shared). */
    static void addCard(StubServer s, JsonObject user, JsonObject bankCard, String label) {
        if (label != null && !label.isEmpty()) bankCard.addProperty("cardLabel", label);
        bankCard.remove("ownerId");
        normalise(bankCard, user);
        JsonArray cards = arr(user, "cards");
        if (cards.size() == 0) {
            bankCard.addProperty("mainCard", true);
            bankCard.addProperty("receiverCard", flag(bankCard, "transferEnabled"));
        }
        cards.add(bankCard);
    }

    /** Fills a stored card's derived fields (digits, owner, defaults) from its number and its user. */
    static void normalise(JsonObject card, JsonObject user) {
        String n = str(card, "cardNumber");
        card.addProperty("first6Digits", n.substring(0, 6));
        card.addProperty("last4Digits", n.substring(n.length() - 4));
        card.addProperty("ownerId", str(user, "userId"));
        card.addProperty("tckn", str(user, "citizenId"));
        card.addProperty("msisdn", str(user, "msisdn"));
        if (!card.has("cardholderName")) {
            card.addProperty("cardholderName", (str(user, "name") + " " + str(user, "surname")).toUpperCase(new Locale("tr")));
        }
        if (!card.has("cardId")) card.addProperty("cardId", "C" + n.substring(n.length() - 4) + n.substring(0, 6));
        if (!card.has("balance")) card.addProperty("balance", "0.00");
        else card.addProperty("balance", StubServer.fmt(StubServer.money(str(card, "balance"))));
        Object[] defaults = {"currency", "TRY", "cardLabel", "Kartım", "tcCitizen", true, "atmSupported", true, "pncSupport", false,
            "blocked", false, "roundupFlag", false, "transfer2AtmTcknoRequired", false, "mainCard", false, "receiverCard", false,
            "transferSupported", true, "transferEnabled", true, "paymentSupported", true, "paymentEnabled", true, "hceAvailable", false,
            "hceEnabled", false, "balanceQueryEnabled", true, "balanceDisplayStatus", true};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!card.has((String) defaults[i])) card.add((String) defaults[i], obj("v", defaults[i + 1]).get("v"));
        }
    }

    /** Sets key on this card and clears it on the user's other cards. */
    private static void only(JsonObject user, JsonObject card, String key) {
        for (JsonElement e : arr(user, "cards")) e.getAsJsonObject().addProperty(key, e.getAsJsonObject() == card);
    }
}
