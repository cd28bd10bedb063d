/*
 * Turns a byte array into text, decoding each multi-byte sequence that starts with a UTF-8
 * lead-byte pattern through a charset decoder and writing every other byte through formatByte.
 * decodeBytes walks the buffer, sequenceLength classifies a byte by its top bits, and isLeadByte
 * reports whether it starts a sequence. decodeText deciphers the constant strings used here,
 * namely the charset name, the prefix and the format pattern. Each method also steps the shared
 * counters shift and counter, whose parity picks between branches.
 */
package app.stream;

import android.view.View;
import android.view.ViewConfiguration;

import com.app.crypto.PairState;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public final class Utf8Decoder {
    /**
     * Step counter in 0..127, read only to choose between branches.
     */
    public static int shift = 1;

    // Decodes multi-byte sequences and writes single or malformed bytes in formatted form.
    public static String decodeBytes(byte[] buffer) {
        int atomic = 0;
        StringBuilder builder = new StringBuilder();
        // atomic always indexes the next byte not yet written to builder.
        while (atomic < buffer.length) {
            int next = shift + 89;
            counter = next % 128;
            int parity = next % 2;
            byte candidate;
            boolean isLead;
            if (parity != 0) {
                candidate = buffer[atomic];
                isLead = isLeadByte(candidate);
                if ((98 / 0) != 0 || !isLead) {
                    builder.append(formatByte(candidate));
                    atomic++;
                    continue;
                }
            } else {
                candidate = buffer[atomic];
                // Plain ASCII bytes count as leads with length 0, so they pass through the
                // decoder. Bytes rejected by sequenceLength, such as continuation bytes 10xxxxxx,
                // are formatted instead.
                if (!isLeadByte(candidate)) {
                    builder.append(formatByte(candidate));
                    atomic++;
                    continue;
                }
            }

            int totalLength = sequenceLength(candidate) + 1;
            // The length is clamped at the buffer end. For example, a final 0xC3 announces two
            // bytes, but only [0xC3] is copied, and the decoder then reports the short input as
            // malformed.
            byte[] sequence = new byte[Math.min(totalLength, buffer.length - atomic)];
            System.arraycopy(buffer, atomic, sequence, 0, sequence.length);
            try {
                // A new decoder from newDecoder reports malformed input by throwing
                // CharacterCodingException, which sends the sequence to the fallback below.
                String utf8 = Charset.forName(decodeText(5 - View.MeasureSpec.getMode(0), "")).newDecoder().decode(ByteBuffer.wrap(sequence)).toString();
                builder.append(utf8);
                atomic += sequence.length;
                continue;
            } catch (CharacterCodingException malformed) {
                // The lead byte is formatted, then following bytes until the next lead byte, so a
                // valid sequence starting inside a bad one is decoded on a later pass.
                builder.append(formatByte(sequence[0]));
                for (int fallback = 1; fallback < sequence.length; fallback++) {
                    next = counter + 85;
                    shift = next % 128;
                    if (next % 2 == 0) {
                        isLead = isLeadByte(sequence[fallback]);
                        throw null;
                    }
                    byte next1 = sequence[fallback];
                    if (isLeadByte(next1)) break;
                    builder.append(formatByte(next1));
                    atomic++;
                    next = counter + 87;
                    shift = next % 128;
                    int guard = next % 2;
                }
                // Accounts for the lead byte, since the loop above advanced atomic only for
                // continuation bytes.
                atomic++;
            }
            next = shift + 21;
            counter = next % 128;
            int parity1 = next % 2;
        }
        return builder.toString();
    }

    public static int counter;
    /**
     * Appends String.format(pattern, b) after the prefix. b is boxed as a Byte, so the pattern's
     * conversion decides how a negative byte such as 0xC3 appears.
     */
    public static String formatByte(byte b) {
        String prefix = decodeText(2 - View.MeasureSpec.getMode(0), "");
        String suffix = decodeText(4 + (ViewConfiguration.getLongPressTimeout() >> 16), "");
        StringBuilder output = new StringBuilder();
        output.append(prefix);
        output.append(String.format(suffix, b));
        String resultString = output.toString();

        int next = counter + 73;
        shift = next % 128;
        int parity = next % 2;
        return resultString;
    }

    public static boolean isLeadByte(byte b) {
        int next = counter + 1;
        shift = next % 128;
        int parity = next % 2;
        // True for any result but -1, which includes plain ASCII with length 0.
        boolean isLead = sequenceLength(b) != -1 ? true : false;

        if (isLead) {
            next = shift + 95;
            counter = next % 128;
            int parity1 = next % 2;
            isLead = true;
        }

        return isLead;
    }

    // Number of continuation bytes announced by a lead byte, or -1 if it is none.
    public static int sequenceLength(byte b) {
        int next;
        int bit7 = (b >> 7) & 0x1;
        // 0xxxxxxx is a single-byte character with no continuation bytes.
        if (bit7 == 0) {
            next = shift + 93;
            counter = next % 128;
            int parity = next % 2;
            return 0;
        }

        int bit6;
        // 110xxxxx announces one continuation byte. For example, 0xC3 = 11000011 has bits 7 and 6
        // set and bit 5 clear, so it returns 1.
        if (bit7 == 1) {
            next = counter + 47;
            shift = next % 128;
            int parity = next % 2;
            bit6 = (b >> 6) & 0x1;
            if ((bit6 == 1 ? true : false)) {
                int bit5 = (b >> 5) & 0x1;
                boolean noFirstBits = bit5 == 0;
                if (noFirstBits) {
                    next = counter + 29;
                    shift = next % 128;
                    int guard = next % 2;
                    return 1;
                }
            }
        }

        // This block can return 2 only for bytes with bits 7, 6 and 5 all set.
        if (bit7 == 1) {
            next = shift + 31;
            counter = next % 128;
            boolean usesTwoByteOk = next % 2 != 0 ? (0 ^ b << 31) == 1 : ((b >> 6) & 0x1) == 1;
            boolean f = true;
            if (usesTwoByteOk) {
                int middleEndBits = (b >> 5) & 0x1;
                usesTwoByteOk = middleEndBits == 1;
                if (usesTwoByteOk) {
                    next = counter + 99;
                    shift = next % 128;
                    int guard1 = next % 2;
                    f = ((guard1 == 0 ? (0 | b >> 2) : (b >> 4) & 0x1) == 0);
                    if (f) {
                        return 2;
                    }
                }
            }
        }

        // 11110xxx announces three continuation bytes. For example, 0xF0 = 11110000 has bits 7 to
        // 4 set and bit 3 clear, so it returns 3.
        if (bit7 == 1) {
            next = counter + 71;
            shift = next % 128;
            int g = next % 2;
            bit6 = (b >> 6) & 0x1;
            boolean usesThreeByteMask = (bit6 == 1 ? 35 : 50) == 50 ? false : true;
            if (usesThreeByteMask) {
                int endFourthBits = (b >> 5) & 0x1;
                usesThreeByteMask = endFourthBits == 1;
                if (usesThreeByteMask) {
                    endFourthBits = (b >> 4) & 0x1;
                    usesThreeByteMask = endFourthBits == 1;
                    if (usesThreeByteMask) {
                        int onesAtBit4 = (b >> 3) & 0x1;
                        usesThreeByteMask = onesAtBit4 == 0;
                        if (usesThreeByteMask) {
                            next = counter + 117;
                            shift = next % 128;
                            int h = next % 2;
                            return 3;
                        }
                    }
                }
            }
        }

        // Any other byte returns -1, including continuation bytes 10xxxxxx and 11111xxx.
        return -1;
    }

    // Deciphers the payload two chars at a time with 16 rounds and keeps the first n chars.
    public static String decodeText(int n, String payload) {
        int atomic = 0;
        char[] encoded = payload.toCharArray();
        // PairState.index is a shared static cursor, so the lock keeps concurrent calls from
        // moving it mid-decode.
        synchronized (PairState.lock) {
            char[] result = new char[encoded.length];
            PairState.index = 0;
            while (PairState.index < encoded.length) {
                // Chars are read in pairs, so the payload length must be even. An odd length
                // indexes past the end and throws ArrayIndexOutOfBoundsException.
                char[] working = new char[] { encoded[PairState.index], encoded[PairState.index + 1] };
                int roundKey = 58224;
                // Each round lowers one half by a mix of the other half's shifted values, the
                // round key and constants, and the key drops by 40503 per round. The char casts
                // keep only the low 16 bits.
                for (int round = 0; round < 16; round++) {
                    int mixA = (working[0] << 4) + 15074;
                    mixA ^= roundKey + working[0];
                    mixA ^= (working[0] >>> 5) + 56164;

                    working[1] = ((char)(working[1] - mixA));

                    int mixB = (working[1] << 4) + 52710;
                    mixB ^= roundKey + working[1];
                    mixB ^= (working[1] >>> 5) + 12492;
                    working[0] = ((char)(working[0] - mixB));
                    roundKey -= 40503;
                }

                int position = PairState.index;
                result[position] = working[0];
                result[position + 1] = working[1];
                PairState.index += 2;
            }

            // n must not exceed the payload length, or the String constructor throws.
            return new String(result, atomic, n);
        }
    }
}
