/*
 * Static helpers for reading stream text, hashing to Base64, hex conversion, random digits and TLV
 * parsing. parseTlv is the only method that touches shared state: it writes each tag and value it
 * decodes, nested ones included, into the static cache. The digest algorithm, charset name, log
 * prefixes and fallback results all come from Labels.unscramble.
 */
package util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import logging.LogWriter;

import app.ui.views.Labels;

/**
  * Utils
  */
public final class CodecUtils {

    /**
     * Grows across calls and is never cleared here; a tag seen again replaces its earlier value.
     */
    public static final HashMap<String, String> cache = new HashMap<>();

    /**
      * Reads the whole stream into one string, dropping line breaks.
      * @return the text, or null on a read error
      */
    public static String readStream(final InputStream input) {
        try {
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));
            StringBuilder result = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }

            input.close();

            return result.toString();

        } catch (IOException e) {
            LogWriter.log(Labels.unscramble("") + e.getMessage());
        }
        return null;

    }

    /**
     * Hash to base 64
     * @param plainText
     * @return String
     */
    public static String hashToBase64(final String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance(Labels.unscramble(""));
            md.update(plainText.getBytes(Labels.unscramble("")));
            byte[] digest = md.digest();

            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(digest, Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
            LogWriter.log(Labels.unscramble("") + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            LogWriter.log(Labels.unscramble("") + e.getMessage());
        }
        return Labels.unscramble("");
    }

    /**
     * Byte to hex
     * @param bytes Byte array passed in
     * @return String
     */
    public static String toHex(final byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns signed bytes into 0 to 255, so -1 becomes 255 and prints as "FF"; the
            // letters are upper case.
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexDigits[v >>> 4];
            hexChars[i * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Parse TLV
     * @param tlvEncode String
     */
    public static void parseTlv(final String tlvEncode) {
        // Each byte takes two hex characters, so an odd length cannot hold whole bytes.
        if (tlvEncode == null || tlvEncode.length() % 2 != 0) {
            throw new RuntimeException(Labels.unscramble(""));
        }

        HashMap<String, String> mapTlv = new HashMap<>();
        try {
            for (int j = 0; j < tlvEncode.length(); ) {
                String tag = tlvEncode.substring(j, j + 2);
                j += 2;

                // Low five bits all set mark a two-byte tag: "9F" gives 0x9F & 0x1F = 0x1F, so the
                // tag becomes "9F" plus the next byte.
                if ((Integer.parseInt(tag, 16) & 0x1f) == 0x1f) {
                    tag += tlvEncode.substring(j, j + 2);
                    j += 2;
                }

                int len = Integer.parseInt(tlvEncode.substring(j, j + 2), 16);
                j += 2;
                // Lengths above 0x7F use the long form: "820100" gives byteNum 2 and a length of
                // 0x0100, which is 256 bytes.
                if (len > 0x7f) {
                    int byteNum = len - 0x80;
                    len = Integer.parseInt(tlvEncode.substring(j, j + byteNum * 2), 16);
                    j += byteNum * 2;
                }
                // A value shorter than its stated length throws IndexOutOfBoundsException, which
                // is rethrown below as a RuntimeException.
                String value = tlvEncode.substring(j, j + len * 2);
                j += 2 * len;
                mapTlv.put(tag, value);
            }
        } catch (NumberFormatException e) {
            mapTlv.clear();
            throw new RuntimeException(Labels.unscramble(""), e);

        } catch (IndexOutOfBoundsException e) {
            mapTlv.clear();
            throw new RuntimeException(Labels.unscramble(""), e);
        }

        List<String> mapKeys = new ArrayList<>(mapTlv.keySet());
        // An empty input never enters the loop, so nothing is cached.
        if (!mapTlv.isEmpty()) {
            cache.putAll(mapTlv);
        }

        // Each value is tried as nested TLV. A value that fails to parse is dropped without
        // notice, and one that parses fully adds its own tags to the cache as well.
        for (int m = 0; m < mapKeys.size(); m++) {
            String value = mapTlv.get(mapKeys.get(m).toString());

            try {
                parseTlv(value);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Transform hex string to byte array
     * @param s
     * @return byte[]
     */
    public static byte[] hexToBytes(final String s) {
        // Expects an even number of hex characters; with an odd length the last pair throws when
        // it reads past the end.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Generate random digits
     * @return
     */
    public static String randomDigits() {

        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        // Sixteen SecureRandom digits, each from 0 to 9, so leading zeros can occur.
        for (int i = 0; i < 16; i++) {
            int temp = random.nextInt(10);
            builder.append(temp);
        }
        return builder.toString();
    }

    /**
     * Decoded Hex
     * @param data the string need to decode
     * @return byte[]
     */
    public static byte[] decodeHex(final String data) {
        // Same pairwise hex decoding as hexToBytes.
        int length = data.length();
        byte[] dataChar = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            dataChar[i / 2] = (byte) ((Character.digit(data.charAt(i), 16) << 4) + Character.digit(data.charAt(i + 1), 16));
        }

        return dataChar;
    }
}
