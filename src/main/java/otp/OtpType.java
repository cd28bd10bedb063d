package otp;

/** Which flow the shared OTP screen verifies. */
public enum OtpType {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    PAYMENT,
    CARDADD,
    REGISTER
}
