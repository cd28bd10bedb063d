package com.lantefen.troyhce.troyhce;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Static handlers for the select, read record, get data and generate AC commands. Working buffers
 * live in Transient and lasting settings in Globals.appCurr, so each handler depends on what
 * earlier handlers left there and on the order of calls.
 */
public final class EmvTransaction
{
    // These two values only steer the flattened control flow; target classes are resolved at run time.
    private static int branchState;
    private static int branchCounter = 1;

    /**
     * Handles the select command in command and builds the reply in the same buffer. P1 must be 4
     * and P2 bit 0x01 clear, or status 27270 is raised. Lc (byte 4) must be 5..16, or 26368 is
     * raised. P2 with its low two bits masked must be 0 (reply with the FCI) or 12 (empty reply);
     * any other value raises 27270. Returns 1 whenever nothing is thrown.
     */
    public static short select(byte[] command, boolean resetPending, boolean reserved) {
        try {
            Class byteArrayClass = byte[].class;
            // This arithmetic only advances branchState and branchCounter; its results are not
            // used otherwise.
            int entryState = branchState;
            int entryCommon = entryState & 0x41;
            int entryDiff = (entryState | 0x41) & ~entryCommon;
            int entryCarry = -(-(entryCommon << 1));
            int entryNext = ((entryDiff | entryCarry) << 1) - (entryDiff ^ entryCarry);
            branchCounter = entryNext % 128;
            int entryParity = entryNext % 2;
            Transient.$$a();
            byte[] scratchBuffer = Transient.scratchBuffer;
            // Fills the first 64 bytes of Transient.scratchBuffer through a method looked up at
            // run time. The Short result is discarded.
            try {
                Object[] args = new Object[3];
                args[2] = (short) 64;
                args[1] = (short) 0;
                args[0] = scratchBuffer;
                Class target = (Class) BuildConfig.resolve((char) (40241 - TextUtils.getOffsetBefore("", 0)),
                        TextUtils.getTrimmedLength("") + 53, 554 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                Class[] types = new Class[3];
                types[0] = byteArrayClass;
                types[2] = types[1] = short.class;
                ((Short) target.getDeclaredMethod("BuildConfig", types).invoke(null, args)).shortValue();
            } catch (Throwable e) {
                // Reflection wraps anything the target throws in an InvocationTargetException.
                // Throwing getCause() passes on the original exception, while lookup failures,
                // which normally carry no cause, go out unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Prepares the first 4 bytes of Transient.optionFlags. getData later tests
            // optionFlags[0] bit 0x04.
            byte[] optionFlags = Transient.optionFlags;
            try {
                Object[] args = new Object[3];
                args[2] = (short) 4;
                args[1] = (short) 0;
                args[0] = optionFlags;
                Class target = (Class) BuildConfig.resolve((char) (40241 - Color.argb(0, 0, 0, 0)),
                        52 - TextUtils.indexOf("", '0'), 554 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                Class[] types = new Class[3];
                types[0] = byteArrayClass;
                types[2] = types[1] = short.class;
                ((Short) target.getMethod("BuildConfig", types).invoke(null, args)).shortValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Copies 137 bytes from a field of the first session object into
            // Transient.keyBuffer. generateAc sends two of these bytes (offset 39) under tag
            // 9F71 and takes a fresh copy after building its reply.
            Object firstSession = Globals.appCurr.objects[0];
            char classKey = (char) TextUtils.indexOf("", "", 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int sign = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
            int fallbackMarker = 38;
            Util.arrayCopyNonAtomic((byte[]) ((Class) BuildConfig.resolve(classKey, sign + 38,
                    517 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getDeclaredField("BuildConfig").get(firstSession),
                    (short) 0, Transient.keyBuffer, (short) 0, (short) 137);
            // profileFlags must be loaded here because buildKeyBlock, readRecord, getData and
            // generateAc all branch on profileFlags[1].
            Globals.appCurr.profileSource.copyTo(Transient.profileFlags, (short) 0);
            // P2, P1 and Lc are read before the FCI is copied over the start of command, which
            // overwrites them.
            byte p2 = command[3];
            // When resetPending is set, one pendingFlags byte is cleared. Whether it is index 0 or
            // 1 depends on the parity of the steering value.
            if ((resetPending ? 97 : 10) != 10) {
                int state = branchState;
                int next = (state ^ 0x39) + ((state & 0x39) << 1);
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    Transient.pendingFlags[1] = 0;
                } else {
                    Transient.pendingFlags[0] = 0;
                }
                int afterState = branchState;
                int afterDiff = afterState & ~0x79 | ~afterState & 0x79;
                int afterCarry = -(-((afterState & 0x79) << 1));
                int afterNext = ((afterDiff | afterCarry) << 1) - (afterCarry ^ afterDiff);
                branchCounter = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            // The state is set to 16932 before any parameter check, so it is already in effect
            // when one of the checks below raises a status. readRecord, getData and generateAc
            // test for this state.
            Globals.appCurr.changeState((short) 16932);
            checkP1: {
                // The only accepted combination is P1 == 4 with P2 bit 0x01 clear; every other
                // combination reaches the 27270 raise.
                if ((command[2] == 4 ? 47 : 75) != 75) {
                    int state = branchState;
                    int common = state & 0x71;
                    int mix = state ^ 0x71 | common;
                    int next = (common ^ mix) + ((mix & common) << 1);
                    branchCounter = next % 128;
                    int parity = next % 2;
                    if (((p2 & 1) != 0 ? 9 : 29) == 29) {
                        break checkP1;
                    }
                }
                CardStatusException.throwIt((short) 27270);
                int state = branchState;
                int next = (state & 7) + (state | 7);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            byte lc = command[4];
            checkLength: {
                // lc is a signed byte, so lengths 0x80..0xFF read as negative and fail the >= 5
                // test. The accepted range is 5..16.
                if ((lc >= 5 ? 75 : fallbackMarker) == 75) {
                    int next = branchCounter + 74;
                    int adjusted = (next & ~0) + (next | 0xffffffff);
                    branchState = adjusted % 128;
                    int parity = adjusted % 2;
                    if ((lc > 16 ? 53 : 91) == 91) {
                        break checkLength;
                    }
                }
                CardStatusException.throwIt((short) 26368);
                int state = branchState;
                int low = state & 3;
                int high = state | 3;
                int next = ((low | high) << 1) - (high ^ low);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // The low two bits of P2 are ignored. For example, P2 0x00..0x03 gives mode 0 and P2
            // 0x0C..0x0F gives mode 12.
            int mode = p2 & 0xfc;
            short responseLength;
            if (mode != 0) {
                int diff;
                int common;
                if (mode != 12) {
                    CardStatusException.throwIt((short) 27270);
                    int state = branchState;
                    diff = state ^ 0x42;
                    common = state & 0x42;
                } else {
                    int state = branchState;
                    diff = state ^ 0x4a;
                    common = state & 0x4a;
                }
                int next = diff + (common << 1) - 1;
                branchCounter = next % 128;
                int parity = next % 2;
                responseLength = 0;
            } else {
                // The FCI is written from offset 0 of command, and the value returned by copyTo
                // becomes the reply length.
                responseLength = Globals.appCurr.fci.copyDataTo(command, (short) 0);
                int state = branchState;
                int next = (state & 0x17) + (state | 0x17);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // Passes command, offset 0 and responseLength to a method looked up at run time. Every
            // handler passes its finished reply the same way. In mode 12 the length is 0.
            try {
                Object[] args = new Object[3];
                args[2] = responseLength;
                args[1] = (short) 0;
                args[0] = command;
                char key = (char) (40241 - (ViewConfiguration.getPressedStateDuration() >> 16));
                int length = AndroidCharacter.getMirror('0') + 5;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class target = (Class) BuildConfig.resolve(key, length,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 553);
                Class[] types = new Class[3];
                types[0] = byteArrayClass;
                types[2] = types[1] = short.class;
                ((Short) target.getDeclaredMethod("CustomSSLSocketFactory$CustomSSLSocket", types).invoke(null, args))
                        .shortValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // generateAc sets transactionMode to 6273 when its counter check fails. After that,
            // every select raises 25219, but only after the reply has been passed on.
            if ((Globals.appCurr.transactionMode == 6273 ? 33 : 64) != 64) {
                int state = branchCounter;
                int next = (state & ~0x47 | ~state & 0x47) + ((state & 0x47) << 1);
                branchState = next % 128;
                int parity = next % 2;
                CardStatusException.throwIt((short) 25219);
                int afterState = branchCounter;
                int afterCommon = afterState & 0x1f;
                int afterNext = afterCommon + (afterState ^ 0x1f | afterCommon);
                branchState = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            int exitState = branchCounter;
            int exitCommon = exitState & 0x3b;
            int exitDiff = (exitState | 0x3b) & ~exitCommon;
            int exitCarry = -(-(exitCommon << 1));
            int exitNext = (exitDiff ^ exitCarry) + ((exitDiff & exitCarry) << 1);
            branchState = exitNext % 128;
            int exitParity = exitNext % 2;
            return 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds Transient.issuerAppData. Byte 0 holds the count of bytes that follow, iadSource is
     * written from byte 1, and bytes 3..10 are the eight cardCounters bytes. Byte 2 (or byte 4) is
     * then overwritten with a fixed marker. When profileFlags[1] bit 0x20 is set, data for each
     * nonzero tag in dolList is appended. forCryptogram is only passed through to the append
     * method. Always returns 0.
     */
    private static short buildKeyBlock(boolean forCryptogram) {
        try {
            int entryState = branchCounter;
            int entryNext = (entryState & 0x77) + (entryState | 0x77);
            branchState = entryNext % 128;
            int bitClear;
            // The steering parity decides which mask is tested, 0x40 or 0x74. bitClear is 1 when
            // all the tested bits are clear.
            if ((entryNext % 2 != 0 ? 60 : 15) != 60 ? ((Transient.profileFlags[1] & 0x40) == 0 ? 1 : 0) != 0
                    : ((Transient.profileFlags[1] & 0x74) == 0 ? 1 : 0) != 0) {
                int next = branchState + 51;
                branchCounter = next % 128;
                int parity = next % 2;
                bitClear = 1;
            } else {
                int state = branchCounter;
                int common = state & 0x49;
                int next = ((state ^ 0x49 | common) << 1) - ((state | 0x49) & ~common);
                branchState = next % 128;
                int parity = next % 2;
                bitClear = 0;
            }
            // Order matters here. iadSource is written from offset 1 first, and the counter copy
            // then overwrites offsets 3..10 with whatever iadSource put there.
            Globals.appCurr.iadSource.copyTo(Transient.issuerAppData, (short) 1);
            Util.arrayCopyNonAtomic(Transient.cardCounters, (short) 0, Transient.issuerAppData,
                    (short) 3, (short) 8);
            // If bitClear is 0, byte 2 becomes 22. Otherwise the parity picks either 21 at byte 2
            // or 13 at byte 4.
            if ((bitClear != 0 ? 0 : 1) != 0) {
                Transient.issuerAppData[2] = 22;
                int state = branchCounter;
                int next = (state ^ 0x4b) + ((state & 0x4b) << 1);
                branchState = next % 128;
                int parity = next % 2;
            } else {
                int state = branchCounter;
                int next = (state ^ 0x5d) + ((state & 0x5d) << 1);
                branchState = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    Transient.issuerAppData[2] = 21;
                } else {
                    Transient.issuerAppData[4] = 13;
                }
            }
            int marker = (Transient.profileFlags[1] & 0x20) != 0 ? 6 : 13;
            // The starting value 11 counts byte 0 plus the ten bytes at 1..10. Byte 0 later stores
            // length - 1.
            short length = 11;
            if (marker != 13) {
                int state = branchCounter;
                int next = state + 91;
                branchState = next % 128;
                int index;
                if ((next % 2 != 0 ? 55 : 20) != 20) {
                    index = 1;
                } else {
                    index = 0;
                }
                int common = state & 0x69;
                int mixed = common + (state ^ 0x69 | common);
                branchState = mixed % 128;
                int parity = mixed % 2;
                // Walks dolList.tags as pairs of a tag and a length byte, starting at index 0 or 1
                // depending on parity. In one parity branch, a first byte whose low five bits are
                // 11111 starts a two-byte tag, as in BER-TLV.
                while ((index < Globals.appCurr.dolList.getLength() ? 50 : 91) != 91) {
                    int round = branchCounter + 117 - 1 - 1;
                    branchState = round % 128;
                    short tag;
                    readTag: {
                        twoByteTag: {
                            if ((round % 2 != 0 ? 47 : 48) != 47) {
                                if (((byte) (Globals.appCurr.dolList.tags[index] & 0x1f) == 31 ? 1
                                        : 0) == 0) {
                                    break twoByteTag;
                                }
                            } else {
                                byte tagByte = Globals.appCurr.dolList.tags[index];
                                int low = tagByte & 0x11;
                                int high = (tagByte | 0x11) & ~low;
                                if (((byte) (high & low | high ^ low) == 70 ? 47 : 96) == 96) {
                                    break twoByteTag;
                                }
                            }
                            byte[] tagBytes = Globals.appCurr.dolList.tags;
                            // ((i | 1) << 1) - (i ^ 1) equals i + 1, the second tag byte. The
                            // index then skips both tag bytes and the length byte (+4 - 1 = +3).
                            // For example, at index 0 the bytes 9F 37 04 give tag 0x9F37 and a
                            // next index of 3.
                            tag = Util.makeShort(tagBytes[index], tagBytes[((index | 1) << 1) - (index ^ 1)]);
                            index += 4;
                            index = (short) (index - 1);
                            int roundState = branchState;
                            int roundNext = (roundState ^ 0x1b) + ((roundState & 0x1b) << 1);
                            branchCounter = roundNext % 128;
                            int roundParity = roundNext % 2;
                            break readTag;
                        }
                        // A one-byte tag skips the tag and its length byte. For example, the bytes
                        // 95 05 give tag 0x0095 and the index advances by 2.
                        tag = Util.makeShort((byte) 0, Globals.appCurr.dolList.tags[index]);
                        index += 2;
                        index = (short) index;
                        int roundNext = branchCounter + 46 - 0 - 1;
                        branchState = roundNext % 128;
                        int roundParity = roundNext % 2;
                    }
                    // Tag 0 appends nothing, but the index has already advanced past it.
                    if ((tag != 0 ? 1 : 0) != 0) {
                        int hitState = branchState;
                        int hitMix = ((hitState | 0x52) << 1) - (hitState ^ 0x52);
                        int hitNext = (hitMix & ~0) + (hitMix | 0xffffffff);
                        branchCounter = hitNext % 128;
                        int hitMarker = hitNext % 2 == 0 ? 47 : 67;
                        Class byteArrayClass = byte[].class;
                        if (hitMarker != 47) {
                            byte[] iad = Transient.issuerAppData;
                            try {
                                Object[] args = new Object[4];
                                args[3] = forCryptogram;
                                args[2] = length;
                                args[1] = iad;
                                args[0] = tag;
                                char key = (char) (Color.argb(0, 0, 0, 0) + 53712);
                                int span = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class target = (Class) BuildConfig.resolve(key, span,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 264);
                                Class[] types = new Class[4];
                                Class shortType = types[0] = short.class;
                                types[1] = byteArrayClass;
                                types[2] = shortType;
                                types[3] = boolean.class;
                                short written = (Short) target.getDeclaredMethod("CommandApduResult", types)
                                        .invoke(null, args);
                                // (a & b) + (a | b) equals a + b, so length grows by the returned
                                // count. For example, length 11 with written 4 gives 15.
                                int overlap = length & written;
                                int merged = -(-(written ^ length | overlap));
                                length = (short) ((overlap & merged) + (merged | overlap));
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            byte[] iad = Transient.issuerAppData;
                            try {
                                Object[] args = new Object[4];
                                args[3] = forCryptogram;
                                args[2] = length;
                                args[1] = iad;
                                args[0] = tag;
                                Class target = (Class) BuildConfig.resolve((char) (53712 - Color.argb(0, 0, 0, 0)),
                                        45 - TextUtils.indexOf("", '0', 0), TextUtils.getOffsetAfter("", 0) + 264);
                                Class[] types = new Class[4];
                                Class shortType = types[0] = short.class;
                                types[1] = byteArrayClass;
                                types[2] = shortType;
                                types[3] = boolean.class;
                                length += ((Short) target.getMethod("CommandApduResult", types).invoke(null, args))
                                        .shortValue();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int doneState = branchState;
                        int doneCommon = doneState & 0x23;
                        int doneNext = ((doneState ^ 0x23 | doneCommon) << 1) - ((doneState | 0x23) & ~doneCommon);
                        branchCounter = doneNext % 128;
                        int doneParity = doneNext % 2;
                    }
                    int tailState = branchCounter;
                    int tailDiff = tailState & ~0x21 | ~tailState & 0x21;
                    int tailCarry = -(-((tailState & 0x21) << 1));
                    int tailNext = (tailDiff & tailCarry) + (tailCarry | tailDiff);
                    branchState = tailNext % 128;
                    int tailParity = tailNext % 2;
                }
            }
            // ((length | -1) << 1) - ~length equals length - 1, so byte 0 counts only the bytes
            // after itself. For example, length 11 stores 10, covering bytes 1..10.
            Transient.issuerAppData[0] = (byte) (((length | 0xffffffff) << 1) - ~length);
            int exitState = branchState;
            int exitNext = (exitState & 0x45) + (exitState | 0x45);
            branchCounter = exitNext % 128;
            int exitParity = exitNext % 2;
            return 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * GET PROCESSING OPTIONS: the contactless card answers it with the cryptogram template that
     * generateAc builds.
     */
    public static short getProcessingOptions(byte[] command) {
        return generateAc(command);
    }

    /**
     * Reads the record named by P1 (record number) and P2 (bits 3..7 hold the SFI, low three bits
     * must be 4, as in ISO 7816 read record) from the terminal records and replies with it. A
     * missing record (index -1) raises 27266 and any other negative index raises 27267. P2 equal
     * to 92 raises 27267 or 12229. Returns 0.
     */
    public static short readRecord(byte[] command) {
        try {
            int entryNext = branchState + 2 - 1;
            branchCounter = entryNext % 128;
            int entryBranch = entryNext % 2 == 0 ? 1 : 0;
            int fallbackMarker = 57;
            checkState: {
                // Refusals raise 27013. Depending on the steering parity, state 9282 or state
                // 30195 is refused outright. State 16932 is checked further against
                // profileFlags[1]. Any other state passes this check.
                if (entryBranch != 1 ? (Globals.appCurr.getState() != 9282 ? 38 : 17) != 17
                        : (Globals.appCurr.getState() != 30195 ? 36 : 50) == 36) {
                    if ((Globals.appCurr.getState() == 16932 ? 99 : 58) != 99) {
                        break checkState;
                    }
                    int state = branchCounter;
                    int flipped = state ^ 0x35;
                    int next = ((state & 0x35 | flipped) << 1) - ~-flipped - 1;
                    branchState = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 1 ? ((Transient.profileFlags[1] & 2) != 0 ? 57 : 79) != 57
                            : ((Transient.profileFlags[1] | 5) != 0 ? 0 : 1) == 1) {
                        break checkState;
                    }
                }
                CardStatusException.throwIt((short) 27013);
                int state = branchState;
                int next = (state ^ 0xd) + ((state & 0xd) << 1);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            checkRecord: {
                // Accepted only when P1 is nonzero, the low three bits of P2 equal 4, P2 is not
                // exactly 4 (SFI 0), and the SFI is at most 20. For example, P2 0x0C gives SFI 1
                // and is accepted, 0xA4 gives 164 >> 3 = 20 and is accepted, and 0xAC gives 21 and
                // raises 27270.
                if ((command[2] != 0 ? 48 : 4) != 4) {
                    int state = branchCounter;
                    int common = state & 0x25;
                    int next = common + (state ^ 0x25 | common);
                    branchState = next % 128;
                    int parity = next % 2;
                    byte p2 = command[3];
                    if (((p2 & 7) == 4 ? 0 : 1) != 1) {
                        int innerNext = state + 100 - 0 - 1;
                        branchState = innerNext % 128;
                        int innerParity = innerNext % 2;
                        if ((p2 == 4 ? 78 : fallbackMarker) != 78) {
                            int lowBits = state & 0x65;
                            int deepNext = ((state | 0x65) & ~lowBits) + (lowBits << 1);
                            branchState = deepNext % 128;
                            int deepParity = deepNext % 2;
                            // makeShort with a zero high byte reads p2 as unsigned, so values
                            // 0x80..0xFF do not turn negative before the shift.
                            if (((short) (Util.makeShort((byte) 0, p2) >> 3) > 20 ? 1 : 0) != 1) {
                                break checkRecord;
                            }
                        }
                    }
                }
                CardStatusException.throwIt((short) 27270);
                int state = branchCounter;
                int high = state | 0x33;
                int shifted = high << 1;
                int negated = -(~(state & 0x33) & high);
                int next = ((shifted | negated) << 1) - (negated ^ shifted);
                branchState = next % 128;
                int parity = next % 2;
            }
            // P2 equal to 92 never looks up a record. It raises 12229 or 27267 depending on the
            // steering parity.
            int sfiMarker = command[3] == 92 ? 28 : 34;
            int statusWord = 27267;
            Class byteArrayClass = byte[].class;
            if (sfiMarker != 28) {
                Records terminalRecords = Globals.appCurr.getTerminalRecords();
                // find returns a non-negative index on success. -1 leads to 27266, and any other
                // negative value keeps the default 27267.
                short recordIndex = terminalRecords.computeIndex(command[2], command[3]);
                if ((recordIndex >= 0 ? 1 : 0) != 0) {
                    int state = branchState;
                    int common = state & 0x6b;
                    int mix = state | 0x6b;
                    int next = (common ^ mix) + ((mix & common) << 1);
                    branchCounter = next % 128;
                    int parity = next % 2;
                    Records.Record record = terminalRecords.getRecordAt(recordIndex);
                    if ((record != null ? 1 : 0) != 0) {
                        int recState = branchState;
                        int recCommon = recState & 0x5f;
                        int recMix = recState ^ 0x5f | recCommon;
                        int recNext = (recCommon & recMix) + (recMix | recCommon);
                        branchCounter = recNext % 128;
                        if ((recNext % 2 == 0 ? 1 : 0) == 1) {
                            try {
                                Object[] args = {command};
                                char key = (char) (TextUtils.indexOf("", "", 0, 0) + 54074);
                                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                ((Boolean) ((Class) BuildConfig.resolve(key, length,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 170))
                                        .getMethod("$$a", byteArrayClass).invoke(null, args)).booleanValue();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The record is refused with 27013 when the run-time check on the command
                        // returns false.
                        int rejected;
                        try {
                            Object[] args = {command};
                            char key = (char) (TextUtils.getOffsetAfter("", 0) + 54074);
                            int length = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            rejected = !((Boolean) ((Class) BuildConfig.resolve(key, length,
                                    171 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getDeclaredMethod("$$a", byteArrayClass).invoke(null, args)).booleanValue() ? 1 : 0;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (rejected != 0) {
                            CardStatusException.throwIt((short) 27013);
                            int rejState = branchCounter;
                            int rejFlip = rejState ^ 0x27;
                            int rejCarry = (rejState & 0x27) << 1;
                            int rejNext = (rejFlip ^ rejCarry) + ((rejCarry & rejFlip) << 1);
                            branchState = rejNext % 128;
                            int rejParity = rejNext % 2;
                        }
                        // The record is copied over command from offset 0, so P1 and P2 must be
                        // read before this line; all reads of them above come first. The reply
                        // length is record.mRecordLen.
                        Util.arrayCopyNonAtomic(record.mRecord, (short) 0, command, (short) 0, record.mRecordLen);
                        short recordLength = record.mRecordLen;
                        try {
                            Object[] args = new Object[3];
                            args[2] = recordLength;
                            args[1] = (short) 0;
                            args[0] = command;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) BuildConfig.resolve((char) ((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 40240), 53 - KeyEvent.getDeadChar(0, 0),
                                    553 - ExpandableListView.getPackedPositionChild(0L));
                            Class[] types = new Class[3];
                            types[0] = byteArrayClass;
                            types[2] = types[1] = short.class;
                            ((Short) target.getMethod("CustomSSLSocketFactory$CustomSSLSocket", types).invoke(null, args))
                                    .shortValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int copyState = branchState;
                        int copyShift = (copyState | 0x4b) << 1;
                        int copyNeg = -(copyState ^ 0x4b);
                        int copyNext = (copyShift ^ copyNeg) + ((copyNeg & copyShift) << 1);
                        branchCounter = copyNext % 128;
                        int copyParity = copyNext % 2;
                    }
                    int tailNext = branchState + 118 - 1;
                    branchCounter = tailNext % 128;
                    int tailParity = tailNext % 2;
                } else {
                    if ((recordIndex == -1 ? 1 : 0) != 0) {
                        int state = branchState;
                        int next = (state & 0x2d) + (state | 0x2d);
                        branchCounter = next % 128;
                        int parity = next % 2;
                        int shifted = (state ^ 0x79 | state & 0x79) << 1;
                        int negated = -(~state & 0x79 | state & ~0x79);
                        int mixed = ((shifted | negated) << 1) - (negated ^ shifted);
                        branchCounter = mixed % 128;
                        int mixedParity = mixed % 2;
                        statusWord = 27266;
                    } else {
                        int state = branchState;
                        int common = state & 0x21;
                        int mix = state ^ 0x21 | common;
                        int next = (common & mix) + (mix | common);
                        branchCounter = next % 128;
                        int parity = next % 2;
                    }
                    CardStatusException.throwIt((short) statusWord);
                    int state = branchCounter;
                    int next = (state & 0x27) - ~-(-(state | 0x27)) - 1;
                    branchState = next % 128;
                    int parity = next % 2;
                }
            } else {
                int state = branchState;
                int flipped = state ^ 0x1b;
                int shifted = (state & 0x1b | flipped) << 1;
                int negated = -flipped;
                int next = (shifted & negated) + (shifted | negated);
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 44 : 3) != 3) {
                    CardStatusException.throwIt((short) 12229);
                } else {
                    CardStatusException.throwIt((short) 27267);
                }
            }
            // (c & 1) - ~(c | 1) - 1 equals c + 1. This counts reads since the last generateAc,
            // which resets the count to 0. When the count equals the value from Records, 64
            // scratch bytes are prepared and their first two are passed to reporter.
            short readCount = Transient.recordReadCount;
            Transient.recordReadCount = (short) ((readCount & 1) - ~(readCount | 1) - 1);
            if ((Records.computeChecksum() == Transient.recordReadCount ? 1 : 0) != 0) {
                int state = branchState;
                int common = state & 0x3d;
                int diff = (state | 0x3d) & ~common;
                int carry = -(-(common << 1));
                int next = (diff & carry) + (diff | carry);
                branchCounter = next % 128;
                int parity = next % 2;
                byte[] scratchBuffer = Transient.scratchBuffer;
                try {
                    Object[] args = new Object[3];
                    args[2] = (short) 64;
                    args[1] = (short) 0;
                    args[0] = scratchBuffer;
                    char key = (char) (40241 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int length = 53 - TextUtils.getCapsMode("", 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class target = (Class) BuildConfig.resolve(key, length,
                            555 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    Class[] types = new Class[3];
                    types[0] = byteArrayClass;
                    types[2] = types[1] = short.class;
                    ((Short) target.getMethod("$$a", types).invoke(null, args)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Globals.appCurr.reporter.BuildConfig(Transient.scratchBuffer, (short) 0,
                        (short) 2);
                int doneState = branchCounter;
                int doneShift = (doneState | 0x41) << 1;
                int doneNeg = -(~doneState & 0x41 | doneState & ~0x41);
                int doneNext = ((doneShift | doneNeg) << 1) - (doneNeg ^ doneShift);
                branchState = doneNext % 128;
                int doneParity = doneNext % 2;
            }
            int exitState = branchCounter;
            int exitShift = (exitState | 3) << 1;
            int exitNeg = -(~exitState & 3 | exitState & ~3);
            int exitNext = ((exitShift | exitNeg) << 1) - (exitNeg ^ exitShift);
            branchState = exitNext % 128;
            int exitParity = exitNext % 2;
            return 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks the state, P1/P2 and the command data, then builds the reply as template 77 holding
     * tags 9F26, 9F36, 9F10, 9F27 and 9F71, optionally followed by extra data. Afterwards it moves
     * to state 23205 and resets the record read count. Returns 1 on the normal path.
     */
    public static short generateAc(byte[] command) {
        try {
            Class byteArrayClass = byte[].class;
            int entryNext = branchState + 97;
            branchCounter = entryNext % 128;
            checkState: {
                // The steering parity picks both sessionIndex[0] (0 or 1) and the required state
                // (16932 or 29578). Any other state raises 27013.
                if ((entryNext % 2 == 0 ? 13 : 21) != 21) {
                    Transient.sessionIndex[0] = 1;
                    if ((Globals.appCurr.getState() != 29578 ? 92 : 66) == 66) {
                        break checkState;
                    }
                } else {
                    Transient.sessionIndex[0] = 0;
                    if ((Globals.appCurr.getState() != 16932 ? 78 : 77) != 78) {
                        break checkState;
                    }
                }
                CardStatusException.throwIt((short) 27013);
                int state = branchState;
                int common = state & 0x73;
                int diff = (state | 0x73) & ~common;
                int carry = -(-(common << 1));
                int next = ((diff | carry) << 1) - (diff ^ carry);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // P1 and P2 are read together as one short and must both be zero. Otherwise 27270 or
            // 5789 is raised, depending on parity.
            if ((Util.getShort(command, (short) 2) != 0 ? 1 : 0) != 0) {
                int next = branchState + 21;
                branchCounter = next % 128;
                CardStatusException.throwIt((next % 2 == 0 ? 99 : 94) != 99 ? (short) 27270 : (short) 5789);
                int state = branchState;
                int sum = (state & 0x30) + (state | 0x30);
                int adjusted = ((sum | 0xffffffff) << 1) - ~sum;
                branchCounter = adjusted % 128;
                int parity = adjusted % 2;
            }
            Class booleanType;
            try {
                Object[] args = new Object[2];
                args[1] = true;
                args[0] = command;
                char key = (char) (54074 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class target = (Class) BuildConfig.resolve(key,
                        48 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        170 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                Class[] types = new Class[2];
                types[0] = byteArrayClass;
                booleanType = types[1] = boolean.class;
                target.getDeclaredMethod("CommandApduResult", types).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // counterSource must report 129. Any other value sets transactionMode to 6273, which
            // makes later select calls raise 25219, and raises 27013.
            Object counterSource = Globals.appCurr.lock;
            int statusMarker;
            try {
                statusMarker = ((Short) ((Class) BuildConfig.resolve((char) (54593 - Color.red(0)),
                        33 - TextUtils.indexOf("", "", 0), 103 - View.getDefaultSize(0, 0)))
                        .getMethod("Constants", null).invoke(counterSource, null)).shortValue() != 129 ? 94 : 29;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (statusMarker != 29) {
                int state = branchCounter;
                int next = ((state | 0x4a) << 1) - (state ^ 0x4a) - 0 - 1;
                branchState = next % 128;
                int parity = next % 2;
                Globals.appCurr.transactionMode = 6273;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Short) ((Class) BuildConfig.resolve((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                            + 1184), (ViewConfiguration.getFadingEdgeLength() >> 16) + 38,
                            (ViewConfiguration.getTapTimeout() >> 16) + 423)).getDeclaredMethod("Constants", null)
                            .invoke(null, null)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CardStatusException.throwIt((short) 27013);
                int afterState = branchCounter;
                int afterCommon = afterState & 0x19;
                int afterDiff = (afterState | 0x19) & ~afterCommon;
                int afterCarry = -(-(afterCommon << 1));
                int afterNext = (afterDiff ^ afterCarry) + ((afterDiff & afterCarry) << 1);
                branchState = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            // command[6] is taken as the data length, with the data starting at offset 7. The data
            // must fit both in command and in commandData after its leading length byte. For
            // example, a length of 43 needs command.length >= 50 and commandData.length >= 44. A
            // buffer of 6 bytes or fewer gives -1 and raises 26368.
            int commandDataLength = command.length > 6 ? command[6] & 0xff : -1;
            if (commandDataLength < 0 || commandDataLength > command.length - 7
                    || commandDataLength > Transient.commandData.length - 1) {
                CardStatusException.throwIt((short) 26368);
            }
            // commandData[0] keeps the length, so data byte n sits at commandData[n + 1].
            // prepareCryptogram reads fixed offsets of this layout.
            Util.arrayCopyNonAtomic(command, (short) 7, Transient.commandData, (short) 1,
                    (short) (command[6] & 0xff));
            byte[] commandData = Transient.commandData;
            commandData[0] = command[6];
            // The first data byte must have bit 0x20 set, otherwise 27013 is raised.
            if (((commandData[1] & 0x20) == 0 ? 1 : 0) != 0) {
                int state = branchCounter;
                int sum = (state ^ 0x62) + ((state & 0x62) << 1);
                int next = ~sum + ((sum & ~0) << 1);
                branchState = next % 128;
                int parity = next % 2;
                CardStatusException.throwIt((short) 27013);
                int afterState = branchCounter;
                int afterShift = (afterState ^ 0x51 | afterState & 0x51) << 1;
                int afterNeg = -(~afterState & 0x51 | afterState & ~0x51);
                int afterNext = (afterShift ^ afterNeg) + ((afterNeg & afterShift) << 1);
                branchState = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            if (((Transient.profileFlags[1] & 8) != 0 ? 30 : 86) == 30) {
                int state = branchState;
                int shifted = (state ^ 0x45 | state & 0x45) << 1;
                int negated = -(~state & 0x45 | state & ~0x45);
                int next = (shifted ^ negated) + ((negated & shifted) << 1);
                branchCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] args = {true};
                    ((Short) ((Class) BuildConfig.resolve((char) KeyEvent.normalizeMetaState(0),
                            35 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 310 - KeyEvent.getDeadChar(0, 0)))
                            .getDeclaredMethod("CommandApduResult", booleanType).invoke(null, args)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int afterState = branchCounter;
                int afterCommon = afterState & 0x55;
                int afterMix = -(-(afterState ^ 0x55 | afterCommon));
                int afterNext = (afterCommon ^ afterMix) + ((afterMix & afterCommon) << 1);
                branchState = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            short offset;
            int skipAdditional;
            // profileFlags[1] is sign-extended, so & ~0x7f is nonzero exactly when bit 0x80 is
            // set. When the bit is clear, the tags start at offset 7 and the extra data is
            // appended. When it is set, the tags start at written + 3 and no extra data follows.
            if (((Transient.profileFlags[1] & ~0x7f) != 0 ? 0 : 1) != 0) {
                try {
                    Object[] args = new Object[2];
                    args[1] = (short) 3;
                    args[0] = command;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Short) ((Class) BuildConfig.resolve((char) (complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1),
                            38 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            View.MeasureSpec.getSize(0) + 517)).getMethod("CommandApduResult", byteArrayClass, short.class)
                            .invoke(null, args)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                offset = (short) 7;
                byte[] scratchBuffer = Transient.scratchBuffer;
                try {
                    Object[] args = new Object[3];
                    args[2] = (short) 64;
                    args[1] = (short) 0;
                    args[0] = scratchBuffer;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class target = (Class) BuildConfig.resolve((char) (40242
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            (KeyEvent.getMaxKeyCode() >> 16) + 53, View.MeasureSpec.getMode(0) + 554);
                    Class[] types = new Class[3];
                    types[0] = byteArrayClass;
                    types[2] = types[1] = short.class;
                    ((Short) target.getDeclaredMethod("$$a", types).invoke(null, args)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int state = branchState;
                int shifted = ((state | 0x78) << 1) - (state ^ 0x78);
                int next = (shifted & ~0) + (shifted | 0xffffffff);
                branchCounter = next % 128;
                int parity = next % 2;
                skipAdditional = 0;
            } else {
                int state = branchState;
                int common = state & 0x7d;
                int next = common - ~-(-(state ^ 0x7d | common)) - 1;
                branchCounter = next % 128;
                int parity = next % 2;
                short written;
                try {
                    Object[] args = new Object[2];
                    args[1] = (short) 3;
                    args[0] = command;
                    written = (Short) ((Class) BuildConfig.resolve((char) (MotionEvent.axisFromString("") + 1),
                            37 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 516 - MotionEvent.axisFromString("")))
                            .getDeclaredMethod("CommandApduResult", byteArrayClass, short.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int value = -(-written);
                int low = value & 3;
                // (v ^ 3 | v & 3) * 2 - (v ^ 3) equals v + 3. For example, written 20 gives offset
                // 23.
                offset = (short) (((value ^ 3 | low) << 1) - ((value | 3) & ~low));
                byte[] scratchBuffer = Transient.scratchBuffer;
                try {
                    Object[] args = new Object[3];
                    args[2] = (short) 64;
                    args[1] = (short) 0;
                    args[0] = scratchBuffer;
                    Class target = (Class) BuildConfig.resolve((char) (40240 - TextUtils.indexOf("", '0')),
                            Color.blue(0) + 53, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 554);
                    Class[] types = new Class[3];
                    types[0] = byteArrayClass;
                    types[2] = types[1] = short.class;
                    ((Short) target.getMethod("BuildConfig", types).invoke(null, args)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int afterState = branchCounter;
                int afterSum = (afterState ^ 0x14) + ((afterState & 0x14) << 1);
                int afterNext = (afterSum & ~0) + (afterSum | 0xffffffff);
                branchState = afterNext % 128;
                int afterParity = afterNext % 2;
                skipAdditional = 1;
            }
            // The type starts at 64. Outside mode 6273, the run-time decision is added to it with
            // a bitwise OR.
            Transient.cryptogramType[0] = 64;
            if ((Globals.appCurr.transactionMode == 6273 ? 1 : 0) != 0) {
                int next = branchState + 55 - 1 - 1;
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    Transient.cryptogramType[1] = 16596;
                } else {
                    Transient.cryptogramType[0] = 192;
                }
            } else {
                try {
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    ((Short) ((Class) BuildConfig.resolve(key,
                            61 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41)).getDeclaredMethod("$$a", null)
                            .invoke(null, null)).shortValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                short decision;
                try {
                    char key = (char) ((android.os.Process.myPid() >> 22) + 40758);
                    int length = 41 - TextUtils.indexOf("", "");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    decision = (Short) ((Class) BuildConfig.resolve(key, length,
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .getDeclaredMethod("CustomSSLSocketFactory$CustomSSLSocket", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                short[] cryptogramType = Transient.cryptogramType;
                short current = cryptogramType[0];
                // (a & b) & (a ^ b) is always 0, and (a ^ b) ^ (a & b) equals a | b, so the result
                // is current | decision. For example, decision 128 gives 192 and decision 0 keeps
                // 64.
                int flipped = current ^ decision;
                int common = decision & current;
                cryptogramType[0] = (short) (common & flipped | flipped ^ common);
                int state = branchState;
                int next = (state & 0x7d) + (state | 0x7d);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // If the type is still 64, one of two parity branches sets a cryptogramInfo byte and
            // prepares 16 or 53 scratch bytes. Any other type writes 0 to cryptogramInfo[0], the
            // byte later sent under 9F27.
            if ((Transient.cryptogramType[0] == 64 ? 87 : 45) != 45) {
                int state = branchCounter;
                int next = ((state | 0x39) << 1) - (state ^ 0x39);
                branchState = next % 128;
                if ((next % 2 != 0 ? 22 : 91) != 22) {
                    Transient.cryptogramInfo[0] = -128;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (byte) 32;
                        args[0] = (short) 0;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Short) ((Class) BuildConfig.resolve((char) (40242
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 54,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 554))
                                .getDeclaredMethod("Constants", short.class, byte.class).invoke(null, args)).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] scratchBuffer = Transient.scratchBuffer;
                    try {
                        Object[] args = new Object[3];
                        args[2] = (short) 16;
                        args[1] = (short) 0;
                        args[0] = scratchBuffer;
                        char key = (char) (40241 - View.MeasureSpec.getSize(0));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class target = (Class) BuildConfig.resolve(key,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52,
                                554 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        Class[] types = new Class[3];
                        types[0] = byteArrayClass;
                        types[2] = types[1] = short.class;
                        ((Short) target.getMethod("$$a", types).invoke(null, args)).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    Transient.cryptogramInfo[1] = 25;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (byte) 28;
                        args[0] = (short) 0;
                        char key = (char) (TextUtils.indexOf("", "") + 40241);
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 53;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Short) ((Class) BuildConfig.resolve(key, length,
                                555 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("Constants", short.class, byte.class).invoke(null, args)).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] scratchBuffer = Transient.scratchBuffer;
                    try {
                        Object[] args = new Object[3];
                        args[2] = (short) 53;
                        args[1] = (short) 0;
                        args[0] = scratchBuffer;
                        Class target = (Class) BuildConfig.resolve((char) (TextUtils.indexOf("", '0') + 40242),
                                (android.os.Process.myPid() >> 22) + 53, 554 - View.getDefaultSize(0, 0));
                        Class[] types = new Class[3];
                        types[0] = byteArrayClass;
                        types[2] = types[1] = short.class;
                        ((Short) target.getMethod("$$a", types).invoke(null, args)).shortValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else {
                Transient.cryptogramInfo[0] = 0;
                int state = branchState;
                int next = (state & 0x19) + (state | 0x19);
                branchCounter = next % 128;
                int parity = next % 2;
            }
            // buildKeyBlock must run first, because prepareCryptogram copies issuerAppData into
            // the cryptogram input and the 9F10 field below reads it too.
            buildKeyBlock(true);
            prepareCryptogram(command, true);
            // Tag 9F26, application cryptogram
            short acTag2 = (short) (offset + 1);
            command[offset] = -97;
            short acLength = (short) (acTag2 + 2 - 1);
            command[acTag2] = 38;
            int acLow = acLength & 1;
            int acMix = acLength ^ 1 | acLow;
            short acValue = (short) (((acLow | acMix) << 1) - (acLow ^ acMix));
            command[acLength] = 8;
            Util.arrayCopyNonAtomic(Transient.applicationCryptogram, (short) 0, command, acValue, (short) 8);
            // Tag 9F36, two-byte counter
            short atcTag1 = (short) ((acValue ^ 9) + ((acValue & 9) << 1) - 1);
            short atcTag2 = (short) (atcTag1 + 1);
            command[atcTag1] = -97;
            int atcSum = atcTag2 + 2;
            // ((x | -1) << 1) - ~x equals x - 1, so atcLength is atcTag2 + 1.
            short atcLength = (short) (((atcSum | 0xffffffff) << 1) - ~atcSum);
            command[atcTag2] = 54;
            int atcLow = atcLength & 1;
            short atcValue = (short) ((~atcLow & (atcLength | 1)) + (atcLow << 1));
            command[atcLength] = 2;
            Object atcSource = Globals.appCurr.lock;
            short atc;
            try {
                char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54593);
                int length = TextUtils.indexOf("", "", 0, 0) + 33;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                atc = (Short) ((Class) BuildConfig.resolve(key, length,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 102))
                        .getMethod("setEnabledCipherSuites", null).invoke(atcSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Util.putShortBigEndian(command, atcValue, atc);
            // Tag 9F10, issuer application data
            int atcEnd = (atcValue & 3) + (atcValue | 3);
            short iadTag1 = (short) (((atcEnd | 0xffffffff) << 1) - ~atcEnd);
            int iadLow = iadTag1 & 1;
            int iadRest = ~iadLow & (iadTag1 | 1);
            int iadCarry = iadLow << 1;
            short iadTag2 = (short) (((iadRest | iadCarry) << 1) - (iadCarry ^ iadRest));
            command[iadTag1] = -97;
            short iadLength = (short) ((iadTag2 & ~1 | ~iadTag2 & 1) + ((iadTag2 & 1) << 1));
            command[iadTag2] = 16;
            int iadShift = (iadLength ^ 1 | iadLength & 1) << 1;
            int iadNeg = -(iadLength & ~1 | ~iadLength & 1);
            short iadValue = (short) ((iadShift & iadNeg) + (iadShift | iadNeg));
            byte[] iad = Transient.issuerAppData;
            command[iadLength] = iad[0];
            // Both the 9F10 length byte and the number of bytes copied come from issuerAppData[0].
            // For example, 10 fills bytes 26..35.
            Util.arrayCopyNonAtomic(iad, (short) 1, command, iadValue, (short) iad[0]);
            // Tag 9F27, cryptogram information data
            byte iadSize = Transient.issuerAppData[0];
            int iadCommon = iadValue & iadSize;
            // (a & b) + ((a ^ b) | (a & b)) equals a + b, so 9F27 starts right after the issuer
            // data. For example, 26 + 10 gives 36: 9F 27 01 at 36..38 and the value at 39.
            short cidTag1 = (short) (iadCommon + (iadSize ^ iadValue | iadCommon));
            int cidLow = cidTag1 & 1;
            int cidMix = -(-(cidTag1 ^ 1 | cidLow));
            short cidTag2 = (short) (((cidLow | cidMix) << 1) - (cidLow ^ cidMix));
            command[cidTag1] = -97;
            int cidBit = cidTag2 & 1;
            short cidLength = (short) (((cidTag2 ^ 1 | cidBit) << 1) - (~cidBit & (cidTag2 | 1)));
            command[cidTag2] = 39;
            int cidShift = (cidLength ^ 1 | cidLength & 1) << 1;
            int cidNeg = -(cidLength & ~1 | ~cidLength & 1);
            short cidValue = (short) ((cidShift & cidNeg) + (cidShift | cidNeg));
            command[cidLength] = 1;
            int cidEndShift = (cidValue | 1) << 1;
            int cidEndNeg = -(cidValue & ~1 | ~cidValue & 1);
            short extTag1 = (short) ((cidEndShift ^ cidEndNeg) + ((cidEndShift & cidEndNeg) << 1));
            command[cidValue] = Transient.cryptogramInfo[0];
            // Tag 9F71, two bytes taken from the session data
            int extSum = (extTag1 ^ 2) + ((extTag1 & 2) << 1);
            short extTag2 = (short) ((extSum & ~0) + (extSum | 0xffffffff));
            command[extTag1] = -97;
            int extFlip = extTag2 & ~1 | ~extTag2 & 1;
            int extCarry = (extTag2 & 1) << 1;
            short extLength = (short) ((extFlip & extCarry) + (extFlip | extCarry));
            command[extTag2] = 113;
            int extLow = extLength & 1;
            int extHigh = extLength | 1;
            short extValue = (short) ((extLow ^ extHigh) + ((extLow & extHigh) << 1));
            command[extLength] = 2;
            Util.arrayCopyNonAtomic(Transient.keyBuffer, (short) 39, command, extValue, (short) 2);
            int endCommon = extValue & 2;
            int endDiff = (extValue | 2) & ~endCommon;
            int endCarry = endCommon << 1;
            short end = (short) (((endDiff | endCarry) << 1) - (endCarry ^ endDiff));
            // The extra data is added only when profileFlags[1] bit 0x80 is clear, and end grows
            // by the lengths of both arrays.
            if ((skipAdditional == 0 ? 1 : 0) == 1) {
                int state = branchCounter;
                int low = state & 1;
                int high = -(-(state | 1));
                int next = (low ^ high) + ((high & low) << 1);
                branchState = next % 128;
                int parity = next % 2;
                byte[] additional = Transient.additionalData;
                Util.arrayCopyNonAtomic(additional, (short) 0, command, end, (short) additional.length);
                short afterAdditional = (short) (end + Transient.additionalData.length);
                byte[] appendData = Globals.appCurr.appendData;
                Util.arrayCopyNonAtomic(appendData, (short) 0, command, afterAdditional, (short) appendData.length);
                int appendLength = -(-Globals.appCurr.appendData.length);
                int common = afterAdditional & appendLength;
                int mix = -(-(afterAdditional ^ appendLength | common));
                end = (short) ((common ^ mix) + ((mix & common) << 1));
                int doneState = branchCounter;
                int doneHigh = doneState | 0x29;
                int doneShift = doneHigh << 1;
                int doneNeg = -(~(doneState & 0x29) & doneHigh);
                int doneNext = (doneShift ^ doneNeg) + ((doneNeg & doneShift) << 1);
                branchState = doneNext % 128;
                int doneParity = doneNext % 2;
            }
            Globals.appCurr.reporter.BuildConfig(Transient.scratchBuffer, (short) 0, (short) 2);
            // sessionData is copied afresh only after 9F71 has been filled, so the reply carries
            // bytes from the earlier copy.
            Object firstSession = Globals.appCurr.objects[0];
            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Util.arrayCopyNonAtomic((byte[]) ((Class) BuildConfig.resolve(classKey,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36,
                    516 - TextUtils.indexOf("", '0', 0))).getField("BuildConfig").get(firstSession), (short) 0,
                    Transient.keyBuffer, (short) 0, (short) 137);
            if ((Transient.sessionIndex[0] != 0 ? 35 : 48) == 35) {
                int next = branchCounter + 106 - 0 - 1;
                branchState = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    Object session = Globals.appCurr.objects[Transient.sessionIndex[0]];
                    try {
                        ((Class) BuildConfig.resolve((char) (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37,
                                517 - Drawable.resolveOpacity(0, 0))).getMethod("$$a", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    Object session = Globals.appCurr.objects[Transient.sessionIndex[0]];
                    try {
                        ((Class) BuildConfig.resolve((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37, 517 - Color.green(0)))
                                .getMethod("$$a", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int afterSum = branchState + 8;
                int afterNext = ((afterSum | 0xffffffff) << 1) - ~afterSum;
                branchCounter = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            // The template body starts at offset 3, so its length is end - 3. For example, end 45
            // gives 42.
            command[2] = (byte) (end - 2 - 1);
            // Template 77, with a 81 length prefix when the body exceeds 127 bytes
            int templateStart;
            // When end exceeds 127, the header is 77 81 LL at 0..2. Otherwise it is 77 LL at 1..2
            // and byte 0 is not sent. A body of up to 255 bytes fits the single length byte.
            if ((end > 127 ? 0 : 1) != 1) {
                int state = branchState;
                int common = state & 0x33;
                int shifted = (state ^ 0x33 | common) << 1;
                int negated = -(~common & (state | 0x33));
                int next = (shifted ^ negated) + ((shifted & negated) << 1);
                branchCounter = next % 128;
                int parity = next % 2;
                command[1] = -127;
                int extraNext = (state ^ 0x17) + ((state & 0x17) << 1);
                branchCounter = extraNext % 128;
                int extraParity = extraNext % 2;
                templateStart = 0;
            } else {
                templateStart = 1;
            }
            command[templateStart] = 119;
            int negStart = -templateStart;
            int spanShift = (end ^ negStart | end & negStart) << 1;
            int spanNeg = -(~end & negStart | ~negStart & end);
            // The result equals end - templateStart, so the reply runs from the template tag up to
            // end. For example, end 45 sends 44 bytes from offset 1, and end 200 sends 200 bytes
            // from offset 0.
            short responseLength = (short) (((spanShift | spanNeg) << 1) - (spanNeg ^ spanShift));
            try {
                Object[] args = new Object[3];
                args[2] = responseLength;
                args[1] = (short) templateStart;
                args[0] = command;
                Class target = (Class) BuildConfig.resolve((char) (40241
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        (byte) KeyEvent.getModifierMetaStateMask() + 54,
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 554);
                Class[] types = new Class[3];
                types[0] = byteArrayClass;
                types[2] = types[1] = short.class;
                ((Short) target.getMethod("CustomSSLSocketFactory$CustomSSLSocket", types).invoke(null, args)).shortValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The state change to 23205 and the read count reset happen only after the reply has
            // been passed on.
            Globals.appCurr.changeState((short) 23205);
            Transient.recordReadCount = 0;
            int exitState = branchCounter;
            int exitFlip = exitState & ~0x2f | ~exitState & 0x2f;
            int exitCarry = -(-((exitState & 0x2f) << 1));
            int exitNext = (exitFlip ^ exitCarry) + ((exitCarry & exitFlip) << 1);
            branchState = exitNext % 128;
            if ((exitNext % 2 != 0 ? 0 : 1) != 0) {
                return 1;
            }
            try {
                int fault = 3 / 0;
                return 1;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void deinit() {
        int state = branchCounter;
        int common = state & 0x3b;
        int mix = -(-(state ^ 0x3b | common));
        int next = (common & mix) + (mix | common);
        branchState = next % 128;
        if ((next % 2 != 0 ? 64 : 50) != 64) {
            return;
        }
        try {
            int fault = 55 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void init() {
        int state = branchCounter;
        int common = state & 0x7b;
        int next = common - ~(state ^ 0x7b | common) - 1;
        branchState = next % 128;
        if ((next % 2 != 0 ? 64 : 39) == 39) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replies with the data object named by P1P2, in the form tag, length, value. When
     * optionFlags[0] bit 0x04 is set and configData byte 0 bit 0x01 is clear, tags 209,
     * -8384..-8380, 200..206 and 212..219 are refused with 27013. Returns 0.
     */
    public static short getData(byte[] command) {
        try {
            Class byteArrayClass = byte[].class;
            int entryState = branchState;
            int entryCommon = entryState & 0x23;
            int entryDiff = (entryState | 0x23) & ~entryCommon;
            int entryCarry = entryCommon << 1;
            int entryNext = (entryDiff & entryCarry) + (entryDiff | entryCarry);
            branchCounter = entryNext % 128;
            int entryBranch = entryNext % 2 == 0 ? 0 : 1;
            int fallbackMarker = 29;
            checkState: {
                // Refusals raise 27013. Depending on the steering parity, state 9282 or state 3477
                // is refused outright. State 16932 is checked further against profileFlags. Any
                // other state passes.
                if (entryBranch != 0 ? (Globals.appCurr.getState() != 9282 ? 16 : 40) == 16
                        : (Globals.appCurr.getState() != 3477 ? 0 : 1) != 1) {
                    if ((Globals.appCurr.getState() == 16932 ? 48 : 45) == 45) {
                        break checkState;
                    }
                    int state = branchState;
                    int common = state & 0x1d;
                    int diff = (state | 0x1d) & ~common;
                    int carry = -(-(common << 1));
                    int next = (diff & carry) + (diff | carry);
                    branchCounter = next % 128;
                    if ((next % 2 == 0 ? 24 : 67) != 67) {
                        byte first = Transient.profileFlags[0];
                        if (((~first & 4 | first & ~4) != 0 ? 1 : 0) != 1) {
                            break checkState;
                        }
                    } else if (((Transient.profileFlags[1] & 2) != 0 ? 1 : 0) == 0) {
                        break checkState;
                    }
                }
                CardStatusException.throwIt((short) 27013);
                int state = branchCounter;
                int common = state & 0x2f;
                int mix = -(-(state | 0x2f));
                int next = (common ^ mix) + ((mix & common) << 1);
                branchState = next % 128;
                int parity = next % 2;
            }
            short tag = Util.getShort(command, (short) 2);
            boolean optionSet;
            if (((Transient.optionFlags[0] & 4) == 4 ? 55 : 43) != 55) {
                int state = branchState;
                int diff = state & ~0x2b | ~state & 0x2b;
                int carry = (state & 0x2b) << 1;
                int next = ((diff | carry) << 1) - (carry ^ diff);
                branchCounter = next % 128;
                int parity = next % 2;
                optionSet = false;
            } else {
                int state = branchState;
                int shifted = (state | 0x75) << 1;
                int negated = -(~state & 0x75 | state & ~0x75);
                int next = (shifted ^ negated) + ((negated & shifted) << 1);
                branchCounter = next % 128;
                int parity = next % 2;
                optionSet = true;
            }
            checkTag: {
                if ((optionSet ? 43 : 99) == 43) {
                    int state = branchState;
                    int common = state & 0x71;
                    int mix = -(-(state ^ 0x71 | common));
                    int next = (common & mix) + (mix | common);
                    branchCounter = next % 128;
                    int parity = next % 2;
                    if (((Globals.appCurr.configData.get((short) 0) & 1) == 0 ? 1 : 0) != 0) {
                        int innerNext = branchState + 95 - 1 - 1;
                        branchCounter = innerNext % 128;
                        if ((innerNext % 2 == 0 ? 1 : 0) == 1) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if (tag != 209) {
                            restricted: switch (tag) {
                                case -8384:
                                case -8383:
                                case -8382:
                                case -8381:
                                case -8380:
                                    break;
                                default:
                                    switch (tag) {
                                        case 200:
                                        case 201:
                                        case 202:
                                        case 203:
                                        case 204:
                                        case 205:
                                        case 206:
                                            break;
                                        default:
                                            switch (tag) {
                                                case 212:
                                                case 213:
                                                case 214:
                                                case 215:
                                                case 216:
                                                case 217:
                                                case 218:
                                                case 219:
                                                    break restricted;
                                                default:
                                                    break checkTag;
                                            }
                                    }
                                    break;
                            }
                        }
                        CardStatusException.throwIt((short) 27013);
                        int rejState = branchState;
                        int rejNext = (rejState & ~0x43 | ~rejState & 0x43) + ((rejState & 0x43) << 1);
                        branchCounter = rejNext % 128;
                        int rejParity = rejNext % 2;
                    }
                }
            }
            short written;
            try {
                Object[] args = new Object[4];
                args[3] = optionSet;
                args[2] = (short) 4;
                args[1] = command;
                args[0] = tag;
                Class target = (Class) BuildConfig.resolve((char) (KeyEvent.keyCodeFromString("") + 53712),
                        46 - KeyEvent.getDeadChar(0, 0), 263 - TextUtils.lastIndexOf("", '0'));
                Class[] types = new Class[4];
                Class shortType = types[0] = short.class;
                types[1] = byteArrayClass;
                types[2] = shortType;
                types[3] = boolean.class;
                // written is stored at byte 3 as the length, and the reply covers written value
                // bytes from offset 4.
                written = (Short) target.getMethod("CommandApduResult", types).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // (w ^ 2) + ((w & 2) << 1) equals w + 2, so contentLength is written + 1.
            short contentLength = (short) ((written ^ 2) + ((written & 2) << 1) - 0 - 1);
            command[3] = (byte) written;
            short start;
            // A long value gets 81 at byte 2 and a reply starting at offset 0. The setShort at
            // offset 0 writes only bytes 0..1, so the 81 survives.
            if ((contentLength > 127 ? 10 : 93) != 10) {
                start = 1;
            } else {
                int state = branchCounter;
                int next = (state & ~0x11 | ~state & 0x11) + ((state & 0x11) << 1);
                int stored = next % 128;
                branchState = stored;
                if ((next % 2 != 0 ? 44 : 18) != 44) {
                    int low = contentLength & 1;
                    int diff = (contentLength | 1) & ~low;
                    int carry = -(-(low << 1));
                    contentLength = (short) ((diff & carry) + (diff | carry));
                    command[2] = -127;
                } else {
                    contentLength %= 0;
                    command[5] = 57;
                }
                start = (short) 0;
                int tailCommon = stored & 0x21;
                int tailNext = ((stored | 0x21) & ~tailCommon) - ~(tailCommon << 1) - 1;
                branchCounter = tailNext % 128;
                int tailParity = tailNext % 2;
            }
            // In the short form the tag sits at 1..2, the length at 3 and the value from 4. For
            // example, written 2 gives end 5, so the reply covers bytes 1..5.
            Util.putShortBigEndian(command, start, tag);
            int sum = (contentLength ^ 3) + ((contentLength & 3) << 1);
            // ((s | -1) << 1) - ~s equals s - 1, so end is contentLength + 2: written + 3 in the
            // short form and written + 4 in the long form.
            short end = (short) (((sum | 0xffffffff) << 1) - ~sum);
            // For a one-byte tag, one parity branch drops the tag's leading zero byte. start moves
            // up by one, and end moves down by one, since ~e + 2e equals e - 1.
            if (((short) (tag & ~0xff) != 0 ? 69 : fallbackMarker) != 69) {
                int state = branchState;
                int common = state & 7;
                int diff = (state | 7) & ~common;
                int carry = -(-(common << 1));
                int next = (diff & carry) + (diff | carry);
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    start *= 1;
                    end *= 1;
                } else {
                    int low = start & 1;
                    int mix = start ^ 1 | low;
                    start = (short) ((low & mix) + (low | mix));
                    end = (short) (~end + ((end & ~0) << 1));
                }
            }
            try {
                Object[] args = new Object[3];
                args[2] = end;
                args[1] = start;
                args[0] = command;
                char key = (char) (40241 - Color.argb(0, 0, 0, 0));
                int length = 53 - TextUtils.getOffsetAfter("", 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class target = (Class) BuildConfig.resolve(key, length,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 553);
                Class[] types = new Class[3];
                types[0] = byteArrayClass;
                types[2] = types[1] = short.class;
                ((Short) target.getMethod("CustomSSLSocketFactory$CustomSSLSocket", types).invoke(null, args)).shortValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitNext = branchCounter + 57;
            branchState = exitNext % 128;
            int exitParity = exitNext % 2;
            return 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds Transient.cryptogramInput from offset 0 and passes it, with its length, to
     * generateCryptogram. Bytes 0..5 come from commandData 5..10, 6..7 from commandData 19..20,
     * 8..11 from commandData 25..28, and 12..13 hold the counter. Issuer data or counter bytes
     * follow.
     */
    private static short prepareCryptogram(byte[] command, boolean forCryptogram) {
        try {
            int entryState = branchCounter;
            int entryNext = (entryState & 0x3a) + (entryState | 0x3a) - 1;
            branchState = entryNext % 128;
            int entryParity = entryNext % 2;
            Util.fillBytes(Transient.cryptogramInput, (short) 0, (short) 8, (byte) 0);
            byte[] input = Transient.cryptogramInput;
            Object counterSource = Globals.appCurr.lock;
            short atc;
            try {
                atc = (Short) ((Class) BuildConfig.resolve((char) (54593
                        - (ViewConfiguration.getPressedStateDuration() >> 16)), Color.blue(0) + 33,
                        103 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("setEnabledCipherSuites", null)
                        .invoke(counterSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Util.putShortBigEndian(input, (short) 0, atc);
            // Clears 80 bytes, the whole area written below, before the fields are laid out.
            Util.fillBytes(Transient.cryptogramInput, (short) 0, (short) 80, (byte) 0);
            byte[] commandData = Transient.commandData;
            byte[] buffer = Transient.cryptogramInput;
            int fallbackMarker = 6;
            // arrayCopyNonAtomic returns offset + length, which chains the fields together.
            // Because commandData[0] holds the length, commandData[5] is data byte 4, counting
            // from 0.
            short firstEnd = Util.arrayCopyNonAtomic(commandData, (short) 5, buffer, (short) 0,
                    (short) 6);
            short secondEnd = Util.arrayCopyNonAtomic(Transient.commandData, (short) 19,
                    Transient.cryptogramInput, firstEnd, (short) 2);
            short thirdEnd = Util.arrayCopyNonAtomic(Transient.commandData, (short) 25,
                    Transient.cryptogramInput, secondEnd, (short) 4);
            byte[] output = Transient.cryptogramInput;
            Object atcSource = Globals.appCurr.lock;
            short atcValue;
            try {
                atcValue = (Short) ((Class) BuildConfig.resolve((char) (54592
                        - (byte) KeyEvent.getModifierMetaStateMask()),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 33, 103 - TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("setEnabledCipherSuites", null).invoke(atcSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            short atcEnd = Util.putShortBigEndian(output, thirdEnd, atcValue);
            short dataEnd;
            // When profileFlags[1] bit 0x40 is clear, the issuer data bytes follow the counter and
            // dataEnd is 14 + issuerAppData[0], for example 24. When the bit is set, counter bytes
            // follow instead; in one parity branch that is 8 bytes, giving a dataEnd of 22.
            if (((Transient.profileFlags[1] & 0x40) != 0 ? 1 : 0) != 1) {
                dataEnd = Util.arrayCopyNonAtomic(Transient.issuerAppData, (short) 1,
                        Transient.cryptogramInput, atcEnd, (short) Transient.issuerAppData[0]);
                int state = branchState;
                int next = (state ^ 0x5f) + ((state & 0x5f) << 1);
                branchCounter = next % 128;
                int parity = next % 2;
            } else {
                int next = branchState + 18 - 1;
                branchCounter = next % 128;
                int marker = next % 2 != 0 ? 53 : fallbackMarker;
                byte[] counters = Transient.cardCounters;
                dataEnd = marker != 53
                        ? Util.arrayCopyNonAtomic(counters, (short) 1, Transient.cryptogramInput, atcEnd,
                        (short) 115)
                        : Util.arrayCopyNonAtomic(counters, (short) 0, Transient.cryptogramInput, atcEnd, (short) 8);
            }
            // Since the buffer is filled from 0, dataEnd equals the input length.
            ProMobileAppTroy.generateCryptogram(Transient.cryptogramInput, dataEnd);
            int exitState = branchState;
            int exitNext = (exitState ^ 0x2b) + ((exitState & 0x2b) << 1);
            branchCounter = exitNext % 128;
            if ((exitNext % 2 == 0 ? 50 : 25) == 25) {
                return 129;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(...) so that the compiler sees each method end. The cast is
        // erased, so the original throwable goes out as it is, and the method never returns.
        throw (T) thrown;
    }
}
