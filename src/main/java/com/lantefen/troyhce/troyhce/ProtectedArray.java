package com.lantefen.troyhce.troyhce;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ProtectedArray {
    private static int counter;
    private static int state = 1;

    private short length;
    public byte[] data;


    public ProtectedArray(short size) {
        length = size;
        switch (size) {
            default: {
                // Allocates exactly size + 1 bytes for any other size; for example size 5 gives (5
                // << 1) - 4 = 6. The extra slot at index size holds the check byte that fill
                // writes and check verifies.
                data = new byte[((size | 1) << 1) - (size ^ 1)];
                // Placeholder check byte until load and fill compute the real one.
                data[size] = 90;
            }
            break;
            // A one-byte value is stored as the byte followed by its complement, so the array is 2
            // long.
            case 1: {
                data = new byte[2];
                Util.arrayCopyNonAtomic(GlobalDefs.Templates.Bytes_1, (short) 0, data, (short) 0, (short) 2);
            }
            break;
            // A two-byte value is stored as a short followed by its complement, so the array is 4
            // long.
            case 2:
                data = new byte[4];
                Util.arrayCopyNonAtomic(GlobalDefs.Templates.Bytes_2, (short) 0, data, (short) 0, (short) 4);
                break;
        }
    }

    /**
     * Copies len bytes into data and rebuilds the integrity bytes. data must already have room for
     * them. The parity of counter + 69 picks return value 129 or 10335.
     */
    public short load(byte[] sourceArray, short sourceOffset, short len) {
        int next = counter + 69;
        state = next % 128;
        int result;
        if (next % 2 != 0) {
            Util.arrayCopyNonAtomic(sourceArray, sourceOffset, data, (short) 0, len);
            length = len;
            // fill reads length, so length has to be updated before fill is called.
            fill();
            result = 129;
        } else {
            Util.arrayCopyNonAtomic(sourceArray, sourceOffset, data, (short) 0, len);
            length = len;
            fill();
            result = 10335;
        }
        int current = state;
        int mixed = (current & 0x22) + (current | 0x22) - 1;
        counter = mixed % 128;
        return (short) result;
    }

    /**
     * check runs before every read, so a corrupted payload throws instead of being returned.
     */
    public byte get(short index) {
        int current = counter;
        int next = (current ^ 0x41) + ((current & 0x41) << 1);
        state = next % 128;
        check();
        byte result = data[index];
        int previous = counter;
        int shared = previous & 0x35;
        int combined = -(-(previous ^ 0x35 | shared));
        // This reduces to counter + 0x35. An odd result returns the byte; an even one ends in an
        // ArithmeticException.
        int mixed = ((shared | combined) << 1) - (combined ^ shared);
        state = mixed % 128;
        if (mixed % 2 != 0) {
            return result;
        }
        // deliberately throws ArithmeticException
        int trap = 4 / 0;
        return result;
    }

    /**
     * Verifies the array, then copies length payload bytes starting at index 0. The caller's
     * array must hold destinationOffset + length bytes.
     */
    public short copyTo(byte[] destinationArray, short destinationOffset) {
        int current = state;
        int shared = current & 0x19;
        int doubled = (current ^ 0x19 | shared) << 1;
        int negated = -((current | 0x19) & ~shared);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = mixed % 128;
        int result;
        if (mixed % 2 != 0) {
            check();
            Util.arrayCopyNonAtomic(data, (short) 0, destinationArray, destinationOffset, length);
            result = 16096;
        } else {
            check();
            Util.arrayCopyNonAtomic(data, (short) 0, destinationArray, destinationOffset, length);
            result = 129;
        }
        return (short) result;
    }

    public short getLength() {
        int current = counter;
        // This equals counter + 0x11. When it is even, the method throws after reading length
        // instead of returning.
        int next = (current & ~0x11 | ~current & 0x11) + ((current & 0x11) << 1);
        state = next % 128;
        short result;
        if (next % 2 != 0) {
            result = length;
        } else {
            result = length;
            // deliberately throws ArithmeticException
            int trap = 87 / 0;
        }
        current += 42;
        int after = current - 1;
        state = after % 128;
        return result;
    }

    /**
     * length must equal arrayLength. Otherwise ApduStatus.raise is called with 0x6700, the ISO
     * 7816 wrong-length status, or with 0x2BF4, depending on the parity of counter.
     */
    public short setData(byte[] array, short offset, short length, short arrayLength) {
        int current = state;
        int shared = current & 0x69;
        int combined = current ^ 0x69 | shared;
        int mixed = (shared & combined) + (shared | combined);
        counter = mixed % 128;
        if (length != arrayLength) {
            current += 45;
            int next = current - 1 - 1;
            counter = next % 128;
            switch (next % 2 != 0 ? 47 : 85) {
                case 47:
                    CardStatusException.throwIt((short) 0x2BF4);
                    break;

                case 85:
                    CardStatusException.throwIt((short) 0x6700);
                    break;
            }
        }
        // Reached only when the lengths agree or raise returns normally.
        load(array, offset, length);
        int after = state;
        int result = ((after | 0x78) << 1) - (after ^ 0x78) - 1;
        counter = result % 128;
        return 129;
    }

    /**
     * Verifies the integrity bytes stored behind the payload.
     */
    private short check() {
        try {
            int current = counter;
            int next = (current ^ 0x67) + ((current & 0x67) << 1);
            int stateValue = next % 128;
            state = stateValue;
            boolean even = next % 2 == 0;
            if (length == 1) {
                // the second byte must be the complement of the first
                byte stored = data[1];
                byte value = data[0];
                int zero = value & 0;
                int inverted = ~value & ~0;
                // The expression reduces to ~value, so this tests whether data[1] is the
                // complement of data[0].
                if (stored != (byte) (inverted & zero | zero ^ inverted)) {
                    int mixed = ((stateValue | 0x14) << 1) - (stateValue ^ 0x14) - 1;
                    counter = mixed % 128;
                    if (mixed % 2 != 0) {
                        try {
                            ((Short) ((Class) ClassResolver.resolve(
                                    (char) (1185 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    TextUtils.lastIndexOf("", '0', 0) + 39, 423 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("$$a", new Class[0]).invoke(null, new Object[0])).shortValue();
                        } catch (Throwable e) {
                            // Reflection wraps the callee's exception. Its cause is rethrown, so
                            // the caller sees the original failure rather than the reflection
                            // wrapper.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // throw null raises a NullPointerException.
                        throw null;
                    }
                    try {
                        ((Short) ((Class) ClassResolver.resolve(
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 1185),
                                TextUtils.lastIndexOf("", '0', 0) + 39, 423 - (android.os.Process.myTid() >> 22)))
                                .getDeclaredMethod("$$a", new Class[0]).invoke(null, new Object[0])).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int after = counter;
                    int xored = after ^ 0x27;
                    int shifted = (after & 0x27) << 1;
                    int result = ((xored | shifted) << 1) - (shifted ^ xored);
                    state = result % 128;
                }
            } else if (length == 2) {
                // the second short must be the complement of the first
                if (Util.getShort(data, (short) 2) != (short) ~Util.getShort(data, (short) 0)) {
                    int previous = counter;
                    int mixed = (previous ^ 0x18) + ((previous & 0x18) << 1);
                    int decremented = (mixed & ~0) + (mixed | 0xffffffff);
                    state = decremented % 128;
                    try {
                        ((Short) ((Class) ClassResolver.resolve((char) (1185 - Color.alpha(0)), Color.green(0) + 38,
                                423 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("$$a", new Class[0]).invoke(null, new Object[0])).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int after = counter;
                    int result = (after & 0x4a) + (after | 0x4a) - 0 - 1;
                    state = result % 128;
                }
            } else {
                // the byte behind the payload must be the XOR of all payload bytes and a seed
                byte status = (byte) 90;
                stateValue += 81;
                int decremented = stateValue - 1;
                int seed = ((decremented | 0xffffffff) << 1) - ~decremented;
                counter = seed % 128;
                short i = 0;
                while (true) {
                    short count = length;
                    if (i < count) {
                        int previous = state;
                        int shared = previous & 0x75;
                        int mixed = ((previous ^ 0x75 | shared) << 1) - (~shared & (previous | 0x75));
                        counter = mixed % 128;
                        byte element = data[i];
                        // (a | b) & ~(a & b) is a XOR b.
                        status = (byte) ((status | element) & ~(status & element));
                        // (i & 1) + (i | 1) equals i + 1.
                        i = (short) ((i & 1) + (i | 1));
                        int step = (previous ^ 0x2b) - ~((previous & 0x2b) << 1) - 1;
                        counter = step % 128;
                        continue;
                    }
                    // The folded XOR is compared with the byte stored at index length, the slot
                    // written by fill.
                    if (status == data[count]) {
                        break;
                    }
                    int mismatch = state + 69;
                    counter = mismatch % 128;
                    if (mismatch % 2 == 0) {
                        try {
                            char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1185);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            ((Short) ((Class) ClassResolver.resolve(c,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 39,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 423))
                                    .getMethod("$$a", new Class[0]).invoke(null, new Object[0])).shortValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            ((Short) ((Class) ClassResolver.resolve(
                                    (char) (1185 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    37 - MotionEvent.axisFromString(""), MotionEvent.axisFromString("") + 424))
                                    .getMethod("$$a", new Class[0]).invoke(null, new Object[0])).shortValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // deliberately throws ArithmeticException
                        int trap = 16 / 0;
                    }
                    int after = state;
                    int result = ((after | 0x37) << 1) - (after ^ 0x37);
                    counter = result % 128;
                    break;
                }
            }
            int last = state;
            int finalMix = (last ^ 1) + ((last & 1) << 1);
            counter = finalMix % 128;
            if (finalMix % 2 == 0) {
                return 129;
            }
            // Reached on an odd final state; this throws a NullPointerException.
            throw null;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without wrapping them, so check can declare no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the integrity bytes behind the payload.
     */
    private void fill() {
        int current = state;
        int next = ((current | 0x19) << 1) - (current ^ 0x19);
        int counterValue = next % 128;
        counter = counterValue;
        // The XOR seed for the trailing check byte is 90.
        byte padding = (byte) 90;

        switch (length) {
            case 1: {
                byte value = data[0];
                int zero = value & 0;
                int inverted = (~value & ~0 | value & 0) & ~0;
                // The expression reduces to ~value, so data[1] becomes the complement of data[0].
                data[1] = (byte) (inverted & zero | zero ^ inverted);
                int xored = counterValue ^ 0x13;
                int shifted = (counterValue & 0x13 | xored) << 1;
                int negated = -xored;
                int mixed = (shifted & negated) + (negated | shifted);
                state = mixed % 128;
                break;
            }

            case 2: {
                short value = Util.getShort(data, (short) 0);
                int masked = value & ~0;
                Util.putShortBigEndian(data, (short) 2,
                        (short) ((~value | masked) & (masked & 0 | ~masked & ~0)));
                int mixed = state + 21;
                counter = mixed % 128;
                break;
            }

            default: {
                int shared = current & 7;
                int doubled = (current ^ 7 | shared) << 1;
                int negated = -((current | 7) & ~shared);
                int mixed = (doubled & negated) + (negated | doubled);
                counter = mixed % 128;
                short i = 0;
                while (true) {
                    short count = length;
                    if (i >= count) {
                        // The folded value is stored directly behind the payload, which is why
                        // data needs length + 1 bytes.
                        data[count] = padding;
                        int lastState = state;
                        int result = ((lastState ^ 0x73 | lastState & 0x73) << 1)
                                - (~lastState & 0x73 | lastState & ~0x73);
                        counter = result % 128;
                        break;
                    }
                    int previous = state;
                    int sum = ((previous | 0x18) << 1) - (previous ^ 0x18);
                    // This reduces to state + 23. The branch parity therefore depends only on
                    // state, which the loop itself does not change.
                    int step = ~sum + ((sum & ~0) << 1);
                    counter = step % 128;
                    if (step % 2 == 0) {
                        byte element = data[i];
                        int left = ~element & padding;
                        int right = (~padding & ~0 | padding & 0) & element;
                        // XORs the element into padding, the same fold check uses.
                        padding = (byte) (right & left | left ^ right);
                        // Equals i + 1.
                        i = (short) (((i | 1) << 1) - (i ^ 1));
                        continue;
                    }
                    padding ^= data[i];
                    i++;
                }
                break;
            }
        }
        int last = state;
        int finalMix = ((last | 0x3b) << 1) - (last ^ 0x3b);
        counter = finalMix % 128;
    }

    /**
     * The unchecked cast lets a checked Throwable propagate without a throws clause. The declared
     * return type only allows callers to write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
