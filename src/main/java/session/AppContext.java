package session;

import android.content.Context;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.login.LoginData;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.MerchantProfile;

/**
 * The SDK's session for one flow: BEXStarter clears it and stores the merchant's ticket, the login
 * stores the user's path and token, cards and profile, the register flow stores its left (user) and
 * right (ticket) pairs.
 */
public final class AppContext {

    /**
     * One instance per process; getInstance creates it lazily.
     */
    private static AppContext instance;

    /**
     * Held for the life of the process through the singleton.
     */
    public Context context;

    /** Ticket token (header of the ticket calls), set by setTicket. */
    public String ticket;
    /** Ticket path, set by setToken. */
    public String ticketPath;
    /** Ticket short id, set by setReference. */
    public String paymentTicket;

    /** The logged-in user's path and token (LoginData). */
    public String path;
    public String token;

    /**
     * Null until the login stores the cards.
     */
    public CardInfo[] cards;
    public String citizenId;
    /** 1: free choice, 2: Turkish citizen (TCKN known), 3: customer number only. */
    public int citizenType;
    public MerchantProfile merchantProfile;

    public String amount;
    public String userName;
    /**
     * Left pair: the user's path and token in the register flow.
     */
    public String leftPath;
    public String leftToken;
    /**
     * Right pair: the ticket's path and token in the register flow.
     */
    public String rightPath;
    public String rightToken;

    public String merchantName;
    public String currency;
    public String description;
    public LoginData loginData;
    /**
     * The fields are plain and unsynchronized; only getInstance is synchronized.
     */
    public int flowType;
    public String sessionId;
    public CardInfo cardData;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Writes ticketPath; the user's token field is left unchanged.
     */
    public void setToken(String token) {
        this.ticketPath = token;
    }

    /**
     * Writes paymentTicket, the ticket short id.
     */
    public void setReference(String reference) {
        this.paymentTicket = reference;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCardData(CardInfo cardData) {
        this.cardData = cardData;
    }
}
