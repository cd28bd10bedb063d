package com.lantefen.troyhce.troyhce;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;

public class Base {
    // Counters that drive the control-flow checks in the methods below.
    private static int pathCounter = 1;
    private static int branchCounter;
    public byte[] buffer;
    short index;
    public Fci fci;
    private Records terminalRecords;
    public byte status;
    public ProtectedArray shortBuffer;
    public ProtectedArray twoByteBuffer;
    public short offset;
    public short length;
    public ProtectedArray keyBuffer;
    public ProtectedArray auxBuffer;
    public ProtectedArray[] recordBuffers;
    public ProtectedArray mediumBuffer;
    public ProtectedArray shortPair;
    public ProtectedArray largeBuffer;
    public ProtectedArray sessionBuffer;
    public ProtectedArray extraBuffer;
    public Object[] objects;
    public Object lock;
    public ProtectedArray mCPR;
    /** Card profile, issuer application data and PDOL tags as personalised. */
    public ProtectedArray profileSource = new ProtectedArray((short) 2);
    public ProtectedArray iadSource = new ProtectedArray((short) 32);
    public ProtectedArray configData = new ProtectedArray((short) 2);
    public DolList dolList = new DolList();
    public Reporter reporter = new Reporter();
    public byte[] appendData = new byte[0];
    public short transactionMode;

    /** The tags of the card's processing-options data object list. */
    public static final class DolList {
        public byte[] tags = new byte[0];

        public short getLength() {
            return (short) tags.length;
        }
    }

    /** Clears the reported bytes of a buffer. */
    public static final class Reporter {
        public short BuildConfig(byte[] buffer, short offset, short length) {
            return Util.fillBytes(buffer, offset, length, (byte) 0);
        }
    }

    /**
     * Allocates every buffer once. The ten record buffers match the capacity of 10 given to the
     * terminal record store.
     */
    public Base() {
        try {
            short slot = 0;
            index = 0;
            fci = new Fci();
            terminalRecords = new Records((short) 10);
            status = 0;
            shortBuffer = new ProtectedArray((short) 6);
            twoByteBuffer = new ProtectedArray((short) 2);
            offset = 0;
            length = 0;
            keyBuffer = new ProtectedArray((short) 32);
            auxBuffer = new ProtectedArray((short) 32);
            recordBuffers = new ProtectedArray[10];
            mediumBuffer = new ProtectedArray((short) 48);
            shortPair = new ProtectedArray((short) 2);
            largeBuffer = new ProtectedArray((short) 256);
            sessionBuffer = new ProtectedArray((short) 256);
            extraBuffer = new ProtectedArray((short) 256);
            // Creates an array of 16 elements of a class resolved at runtime.
            objects = (Object[]) Array.newInstance((Class) ClassLookup.lookup((char) TextUtils.indexOf("",
                    "", 0, 0), TextUtils.indexOf("", "", 0) + 37, 517 - Color.blue(0)), 16);
            Object instance;
            try {
                // Instantiates a class resolved at runtime through its no-argument constructor.
                instance = ((Class) ClassLookup.lookup((char) (View.resolveSize(0, 0) + 54593),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 33, (android.os.Process.myTid() >> 22) + 103))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // When reflective construction fails inside the constructor, the underlying cause
                // is thrown instead of the reflection wrapper. The wrapper itself is rethrown only
                // when there is no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            lock = instance;
            mCPR = new ProtectedArray((short) 48);
            int low;
            int mixed;
            // The step expression equals slot + 1. For slot 0: low 0, mixed 1, giving 2 - 1 = 1.
            // For slot 1: low 1, mixed 1, giving 2 - 0 = 2. So slots 0 to 9 each get a 250-byte
            // buffer.
            for (; slot < 10; slot = (short) (((low | mixed) << 1) - (mixed ^ low))) {
                recordBuffers[slot] = new ProtectedArray((short) 250);
                low = slot & 1;
                mixed = slot ^ 1 | low;
            }
            // Transient state is initialized only after all buffers exist.
            Transient.initBuffers();
        } catch (Throwable e) {
            // Any failure during construction propagates unchanged rather than being wrapped in a
            // RuntimeException.
            throw rethrow(e);
        }
    }

    /**
     * The returned value comes straight from the terminal record store's appendRecord, unchanged.
     */
    public short addRecord(byte[] data, short offset, short length, short tag) {
        int current = Base.pathCounter;
        int common = current & 0x6b;
        int next = ((current ^ 0x6b | common) << 1) - ((current | 0x6b) & ~common);
        Base.branchCounter = next % 128;
        int parity = next % 2;
        short result = terminalRecords.appendRecord(data, offset, length, tag);
        int other = Base.branchCounter;
        int bits = other & 0x21;
        int negated = -(-(other ^ 0x21 | bits));
        int sum = (bits & negated) + (negated | bits);
        Base.pathCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only Transient.states[0] is written, and both parity branches store the same value.
     */
    public void changeState(short state) {
        int sum = branchCounter + 116;
        int one = 1;
        int next = sum - 1;
        Base.pathCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            Transient.states[0] = state;
        } else {
            Transient.states[0] = state;
        }
        int current = Base.pathCounter;
        int common = current & 0x53;
        int diff = (current | 0x53) & ~common;
        int doubled = -(-(common << 1));
        int result = (diff & doubled) + (diff | doubled);
        branchCounter = result % 128;
        if ((result % 2 == 0 ? 0 : one) != 0) {
            try {
                int unused = 17 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public short getState() {
        int current = Base.branchCounter;
        int next = ((current ^ 0x59 | current & 0x59) << 1)
                - ~-(~current & 0x59 | current & ~0x59) - 1;
        pathCounter = next % 128;
        return (next % 2 == 0 ? 0 : 1) != 1 ? Transient.states[1] : Transient.states[0];
    }

    /**
     * Returns the instance's own record store, not a copy, so callers change the same records this
     * class uses.
     */
    public Records getTerminalRecords() {
        int current = Base.pathCounter;
        int diff = current ^ 0x43;
        int carry = -(-((current & 0x43) << 1));
        int sum = (diff & carry) + (carry | diff);
        int state = branchCounter = sum % 128;
        int parity = sum % 2;
        Records records = this.terminalRecords;
        int next = state + 7;
        Base.pathCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            try {
                int unused = 26 / 0;
                return records;
            } catch (Throwable e) {
                throw e;
            }
        }
        return records;
    }

    /**
     * Passes the terminal record store's findRecord result through unchanged.
     */
    public short isRecordExist(short id) {
        int sum = branchCounter + 122 - 1;
        Base.pathCounter = sum % 128;
        int parity = sum % 2;
        short result = terminalRecords.findRecord(id);
        int current = Base.pathCounter;
        int diff = current & ~0x29 | ~current & 0x29;
        int carry = -(-((current & 0x29) << 1));
        int next = (diff ^ carry) + ((carry & diff) << 1);
        branchCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns true only when bit 0x40 of Transient.flags[0] is clear, and false when it is set.
     */
    public boolean isTxnCompleted() {
        int sum = Base.branchCounter + 113 - 1;
        int next = ~sum + ((sum & ~0) << 1);
        pathCounter = next % 128;
        int parity = next % 2;
        if (((Transient.flags[0] & 0x40) == 0 ? 43 : 26) != 43) {
            int current = Base.branchCounter;
            int step = (current & ~0x75 | ~current & 0x75) + ((current & 0x75) << 1);
            pathCounter = step % 128;
            int stepParity = step % 2;
            return false;
        }
        int step = pathCounter + 5 - 1;
        int result = ((step | 0xffffffff) << 1) - ~step;
        Base.branchCounter = result % 128;
        int resultParity = result % 2;
        return true;
    }

    /**
     * Handles one command APDU and returns the response bytes, including the trailing status word,
     * as a hex string.
     */
    public String processAPDU(byte[] apdu) {
        int start = Base.pathCounter;
        int doubledStart = (start | 0x13) << 1;
        int negatedStart = -(~start & 0x13 | start & ~0x13);
        int entry = (doubledStart ^ negatedStart) + ((negatedStart & doubledStart) << 1);
        Base.branchCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            // The response length is reset first, so each call builds its response from offset 0
            // of Transient.gsApduBuffer.
            Transient.responseLength = 0;
            // The class byte is read before the instruction byte, so an empty array fails here
            // with an index exception that the ApduException handler does not catch.
            byte cla = apdu[0];
            // CLA 0x84 (-124) and CLA 0x80 (-128) skip the class check entirely.
            if ((cla != -124 ? 0 : 1) == 0) {
                int current = Base.branchCounter;
                int doubled = (current ^ 0x21 | current & 0x21) << 1;
                int negated = -(~current & 0x21 | current & ~0x21);
                int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                int state = sum % 128;
                Base.pathCounter = state;
                int parity = sum % 2;
                if ((cla != -128 ? 1 : 0) != 0) {
                    int low = state & 0x1d;
                    int high = state | 0x1d;
                    int mixed = ((low | high) << 1) - (low ^ high);
                    Base.branchCounter = mixed % 128;
                    boolean classAccepted;
                    if ((mixed % 2 != 0 ? 13 : 17) != 17) {
                        classAccepted = (apdu[1] != 4 ? 0 : 1) != 0;
                    } else {
                        classAccepted = (cla != -112 ? 86 : 15) == 15;
                    }
                    // CLA 0x00 is never rejected here. Other classes are rejected with status word
                    // 0x6E00 (28160) unless they were accepted just above.
                    if (!classAccepted && (cla != 0 ? 63 : 68) == 63) {
                        int common = state & 0x59;
                        int merged = state ^ 0x59 | common;
                        int reject = (common ^ merged) + ((common & merged) << 1);
                        Base.branchCounter = reject % 128;
                        int rejectParity = reject % 2;
                        CardStatusException.throwIt((short) 28160);
                        int after = Base.pathCounter;
                        int resumed = ((after | 0x73) << 1) - ~-(after ^ 0x73) - 1;
                        Base.branchCounter = resumed % 128;
                        int resumedParity = resumed % 2;
                    }
                }
            }
            // The instruction byte selects the handler: 0xA4 SELECT, 0xA8 GET PROCESSING OPTIONS,
            // 0xB2 READ RECORD, 0xCA GET DATA.
            byte ins = apdu[1];
            if (ins == -92) {
                // Both flags are passed as false on this path.
                EmvTransaction.select(apdu, false, false);
                int sum = Base.pathCounter + 100;
                int inverted = ~sum;
                int shifted = (sum & ~0) << 1;
                int next = inverted + shifted;
                Base.branchCounter = next % 128;
                int parity = next % 2;
            } else if (ins == -88) {
                EmvTransaction.getProcessingOptions(apdu);
                int current = Base.pathCounter;
                int next = ((current | 0x68) << 1) - (current ^ 0x68) - 0
                        - 1;
                Base.branchCounter = next % 128;
                int parity = next % 2;
            } else if (ins == -78) {
                EmvTransaction.readRecord(apdu);
                int current = Base.branchCounter;
                int partial = (current ^ 0x7c) + ((current & 0x7c) << 1);
                int next = ((partial | 0xffffffff) << 1) - ~partial;
                Base.pathCounter = next % 128;
                int parity = next % 2;
            } else if (ins == -54) {
                EmvTransaction.getData(apdu);
                int current = Base.pathCounter;
                int low = current & 0x43;
                int high = current ^ 0x43 | low;
                int next = low + high;
                Base.branchCounter = next % 128;
                int parity = next % 2;
            } else {
                // Any other instruction gets status word 0x6D00 (27904).
                CardStatusException.throwIt((short) 27904);
                int current = Base.branchCounter;
                int low = current & 0x13;
                int next = low + (current ^ 0x13 | low);
                Base.pathCounter = next % 128;
                int parity = next % 2;
            }
            // Append status word 0x9000.
            byte[] response = Transient.gsApduBuffer;
            short position = Transient.responseLength;
            int bit = position & 1;
            // This expression equals position + 1 for any position. For example, position 4 has
            // bit 0, so the result is (4 | 1) + 1 - 1 = 5.
            Transient.responseLength = (short) ((~bit & (position | 1)) - ~(bit << 1) - 1);
            // 0x90 (-112) followed by 0x00 forms the success status word 0x9000, written after any
            // data the handler placed in the buffer.
            response[position] = -112;
            byte[] response2 = Transient.gsApduBuffer;
            short position2 = Transient.responseLength;
            int bit2 = position2 & 1;
            // This again advances the length by exactly one, past the final 0x00 byte.
            Transient.responseLength = (short) (((position2 ^ 1 | bit2) << 1)
                    - ~-(~bit2 & (position2 | 1)) - 1);
            response2[position2] = 0;
            int current = Base.branchCounter;
            int diff = current & ~3 | ~current & 3;
            int carry = (current & 3) << 1;
            int next = (diff ^ carry) + ((carry & diff) << 1);
            Base.pathCounter = next % 128;
            int parity = next % 2;
        } catch (CardStatusException e) {
            // Respond with the exception's status word.
            Util.putShortBigEndian(Transient.gsApduBuffer, Transient.responseLength, e.errorCode);
            short position = Transient.responseLength;
            int diff = position & ~2 | ~position & 2;
            int carry = -(-((position & 2) << 1));
            // This expression equals position + 2, moving past the two status bytes. For example,
            // position 0 gives 2.
            Transient.responseLength = (short) ((diff ^ carry) + ((carry & diff) << 1));
        }
        // Only the first responseLength bytes are converted, so stale bytes beyond them never
        // reach the output.
        String result = Util.toHex(Transient.gsApduBuffer, Transient.responseLength);
        int last = Base.pathCounter;
        int common = last & 0x3b;
        int finish = common - ~(last ^ 0x3b | common) - 1;
        Base.branchCounter = finish % 128;
        if ((finish % 2 != 0 ? 51 : 91) == 91) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rethrows any Throwable, including checked ones, without wrapping. The return type only lets
     * callers write "throw rethrow(e)" so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
