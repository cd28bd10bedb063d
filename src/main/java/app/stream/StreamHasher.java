/*
 * Computes two rolling hashes. hashString folds a whole string into a long, and readHashIndex
 * hashes a byte stream one byte at a time and stops when the running value equals an entry of a
 * caller-supplied table. Both methods also step the shared static counters lastIndex and scratch,
 * kept in 0..127 by % 128, whose parity picks between branches.
 */
package app.stream;

import java.io.BufferedInputStream;
import java.io.IOException;

public final class StreamHasher {

    public static int lastIndex;
    public static int scratch = 1;

    public static long hashString(String value) {
        int current = scratch;
        // These expressions are additions written in bit form: ((a|b)<<1)-(a^b) and (a&b)+(a|b)
        // both equal a+b, so here step is current+119.
        int step = ((current | 119) << 1) - (current ^ 119);
        lastIndex = step % 128;
        int parity = step % 2;
        // A null string returns 0 or 1, chosen by the parity of the counter step, rather than a
        // hash.
        if (value == null) {
            step = ((lastIndex | 85) << 1) - (lastIndex ^ 85);
            scratch = step % 128;
            return ((step % 2 == 0) ? 81 : 17) != 17 ? 1L : 0L;
        }

        step = (current & 47) + (current | 47);
        lastIndex = step % 128;
        parity = step % 2;

        long hash = 0L;
        int index = 0;
        while (index < value.length()) {
            int next = scratch + 87;
            lastIndex = next % 128;

            int step2 = next % 2;
            char letter = value.charAt(index);
            // For "ab": 'a' gives 97, then 97<<5 ^ 97>>27 ^ 98 = 3104 ^ 0 ^ 98 = 3138. The >> 27
            // is a signed shift, so this is not a true rotation.
            hash = hash << 5 ^ hash >> 27 ^ letter;
            // These two steps advance index by exactly one char.
            index += 2;
            index--;
        }

        int prev = lastIndex;
        step = (prev ^ 41) + ((prev & 41) << 1);
        scratch = step % 128;
        if ((step % 2 == 0 ? 19 : 20) != 19) return hash;
        int f = 57 / 0;
        return hash;

    }

    // Hashes the stream byte by byte; once the running hash equals an entry of values,
    // returns a result derived from that entry's index. Returns 0 when the stream ends or fails.
    public static int readHashIndex(BufferedInputStream stream, long[] values) {
        int prev = lastIndex;
        int step = ((prev | 115) << 1) - (prev ^ 115);
        scratch = step % 128;
        // The starting hash is 1 or 0, depending on the parity of the counter step.
        long hash = 1L;
        if ((step % 2 == 0 ? 91 : 2) != 91) {
            hash = 0L;
        }
        step = ((prev | 79) << 1) - (prev ^ 79);
        while (true) {
            scratch = step % 128;
            int v = step % 2;
            int value;
            boolean done = true;
            try {
                value = stream.read();
                done = (value != -1);
            } catch (IOException x) {
                // A read error returns 0, the same result as reaching the end without a match.
                return 0;
            }

            if (!done) {
                prev = lastIndex;
                step = ((prev | 103) << 1) - (prev ^ 103);
                break;
            }

            prev = lastIndex;
            step = ((prev | 69) << 1) - (prev ^ 69);
            scratch = step % 128;
            v = step % 2;

            char letter = (char) value;
            // Masking to 30 bits means a byte shifted six times is gone, so only the last six
            // bytes affect the hash. For example, 'A' then 'B' from 0 gives 65, then 2080 ^ 66 =
            // 2146. Table entries above 0x3FFFFFFF can never match.
            hash = hash << 5 ^ letter;
            hash &= 0x3FFFFFFFL;

            int hashIndex = 0;
            boolean end = true;
            while (true) {
                end = hashIndex >= values.length ? true : false;
                if (end) {
                    break;
                }
    
                int si = scratch;

                int next = (si & 83) + (si | 83);
                lastIndex = (next % 128);

                int t = (next % 2);

                boolean equal = false;
                // The table is scanned in order, so with duplicate entries the first index wins.
                equal = hash == values[hashIndex];
                if (equal) {
                    int index;

                    si = lastIndex;
                    next = (si ^ 5) + ((si & 5) << 1);
                    scratch = next % 128;
                    if ((next % 2 == 0 ? 75 : 90) != 75) {
                        // (i&1)+(i|1) equals i+1. For example, i=2 gives 0+3=3. This keeps a match
                        // at entry 0 distinct from the 0 returned for end or failure.
                        index = (hashIndex & 1) + (hashIndex | 1);
                    } else {
                        index = hashIndex % 0;
                    }

                    int prev1 = scratch;
                    next = prev1 + 95;
                    lastIndex = (next % 128);
                    t = (next % 2);

                    if (t == 0) {
                        return index;
                    }
                    throw null;
                }

                hashIndex++;

            }

            prev = lastIndex;
            step = ((prev | 37) << 1) - (prev ^ 37);

        }

        scratch = step % 128;
        int result = step % 2;

        return ( result != 0 ? (0) : 0);
    }
}
