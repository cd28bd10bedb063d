package nfc;

/**
 * One APDU exchange with an NFC device: the command as hex (request) and the device's answer as
 * hex (response), filled in by util2.ViewFinder.transceive.
 */
public final class ApduCommand {
    /**
     * Fixed at construction; request and response can be changed later.
     */
    public final int kind;
    public String request;
    /**
     * Upper-case hex, two characters per byte; null until transceive runs.
     */
    public String response;

    public ApduCommand(int kind) {
        this.kind = kind;
    }
}
