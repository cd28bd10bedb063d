/*
 * Decides whether the device passes a chain of checks and, when one fails, writes a code and a
 * description into the caller's ProMobileResult. validate calls DeviceIntegrityChecker.detectRisk,
 * SecurityProbe.checkStatus, IntegrityMonitor's primary, shared and secondary checks, then
 * AppScanner.scan, treating 1 as a pass; apart from the debug flag, true needs every check to
 * pass. The texts come from decodeString, which builds them from the static table. Static counters
 * here and on SecurityProbe and IntegrityMonitor are rewritten as validation runs, and their
 * parity picks branches.
 */
package com.lantefen.troyhce;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.app.crypto.DecoderState;
import com.app.crypto.support.AppScanner;
import com.app.crypto.support.DeviceIntegrityChecker;
import com.app.crypto.support.checks.IntegrityMonitor;
import com.app.crypto.support.SecurityProbe;

class ApduResultChecker {
    /**
     * Added to the caller's index in decodeString to turn it into a table position.
     */
    private static int baseOffset = 2022064813;
    /**
     * Source entries for decodeString: at a computed position one entry can supply a length, and
     * the entries after it supply characters.
     */
    private static byte[] byteTable = {-1, 17, 15, -3, 8, -120, -128, 121, -105, -121, -86, 98, -123, 119, -117,
            -122, -125, -1, -15, -24, -42, 5, -24, -9, 9, -60, -25, -30, -28, -24, -17, -1, -32, -37, -55, 4, 90, 105,
            123, 51, 76, 109, 87, 91};
    /**
     * Read by decodeString only when byteTable is null, in its place.
     */
    private static short[] shortTable;
    /**
     * Added to the count and to a length read from the table; a count of -6 makes count +
     * shiftAmount equal -1, which selects the table-read length.
     */
    private static int shiftAmount = 5;
    /**
     * Counters rewritten during validate from each other modulo 128; for example, the risk failure
     * path sets stateA to stateB + 27, which is 27 while stateB is still 0.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Added to charBase to form the first character of each decoded string.
     */
    private static int xorSeed = -394130609;

    // Rebuilds an encoded string from the table, walking it backwards from the computed position.
    private static String decodeString(int index, int charBase, byte key, int count, short column) {
        String str;
        // The DecoderState fields are static and shared, so the lock keeps two calls from
        // interleaving their position, key and previous-character updates.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int shiftedIndex;
            // shiftedIndex is 1 exactly when count + shiftAmount is -1, for example count -6 with
            // shiftAmount 5.
            if (count + shiftAmount == -1) {
                shiftedIndex = 1;
            } else {
                shiftedIndex = 0;
            }
            // With shiftedIndex 1 the length is the entry at index + baseOffset plus shiftAmount,
            // taken from byteTable or, if that is null, shortTable; otherwise the length is count
            // + shiftAmount.
            int length = shiftedIndex != 0 ? byteTable != null ? (byte) (byteTable[index + baseOffset] + shiftAmount) : (short) (shortTable[index + baseOffset] + shiftAmount) : count + shiftAmount;
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                // Starts at the last entry to read: with shiftedIndex 1 that is index + baseOffset
                // + length - 1, and the loop walks down to index + baseOffset + 1, just past the
                // length entry.
                DecoderState.position = ((length + index) - 2) + baseOffset + shiftedIndex;
                DecoderState.key = key;
                // The first character comes from xorSeed + charBase rather than from the table.
                DecoderState.current = (char) (xorSeed + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.index = 1;
                while (DecoderState.index < length) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // Each later character is the previous one plus the entry with column
                        // added, narrowed to a byte and XORed with key, so every character depends
                        // on all earlier ones.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (table[DecoderState.position] + column) ^ DecoderState.key));
                        DecoderState.position--;
                    } else {
                        // Same step using the short table when byteTable is null.
                        DecoderState.current = (char) (DecoderState.previous + ((short) (shortTable[DecoderState.position] + column) ^ DecoderState.key));
                        DecoderState.position--;
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.index++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    // Runs the device checks; on a failed check the result gets an error code and description and false is returned.
    public static boolean validate(Context context, ProMobileResult proMobileResult) {
        // detectRisk must return 1 for the checks below to run; any other value goes to the
        // failure at the end of the method.
        if ((DeviceIntegrityChecker.detectRisk(context) != 1 ? 1 : 0) != 1) {
            // These counters are rewritten modulo 128 from their own earlier values, and their
            // parity chooses which path runs; no check result feeds into them.
            int probeStep = SecurityProbe.cycle + 95;
            int probePhase = SecurityProbe.phase = probeStep % 128;
            int probeParity = probeStep % 2;
            int probeNext = probePhase + 11;
            SecurityProbe.cycle = probeNext % 128;
            if ((probeNext % 2 == 0 ? 39 : 37) == 37) {
                int probeStatus = SecurityProbe.checkStatus().statusCode();
                int statusStep = SecurityProbe.phase + 55;
                SecurityProbe.cycle = statusStep % 128;
                int statusParity = statusStep % 2;
                // A probe status other than 1 fails validation with its own code and description.
                if (probeStatus != 1) {
                    // Arguments are fixed numbers adjusted by platform calls on fixed inputs, such
                    // as Color.blue(0) and TextUtils.getTrimmedLength(""), which are both 0;
                    // intern returns the canonical copy of the decoded string.
                    proMobileResult.setResultCode(decodeString(-2022064797 - ImageFormat.getBitsPerPixel(0),
                            394130723 - AndroidCharacter.getMirror('0'), (byte) (TextUtils.indexOf("", '0', 0) + 1),
                            -6 - TextUtils.getTrimmedLength(""), (short) (24 - Color.blue(0))).intern());
                    proMobileResult.setResultDescription(decodeString((ViewConfiguration.getScrollBarSize() >> 8) - 2022064792,
                            394130681 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) Color.blue(0),
                            Color.argb(0, 0, 0, 0) - 6,
                            (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24)).intern());
                    int resultStep = stateB + 43;
                    stateA = resultStep % 128;
                    if (resultStep % 2 != 0) {
                        return false;
                    }
                    try {
                        throw null;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // With the debug flag set, the remaining checks are skipped and validation passes;
                // the BuildConfig in this package sets it false.
                if (BuildConfig.IS_DEBUG_MODE) {
                    return true;
                }
                int monitorStep = IntegrityMonitor.cycle + 39;
                IntegrityMonitor.phase = monitorStep % 128;
                if ((monitorStep % 2 == 0 ? 1 : 0) == 0) {
                    // The primary check gets the context and must return 1; anything else writes
                    // its own code and description and fails.
                    int primaryState = IntegrityMonitor.primaryCheck(context).state();
                    int primaryStep = IntegrityMonitor.phase + 103;
                    IntegrityMonitor.cycle = primaryStep % 128;
                    int primaryParity = primaryStep % 2;
                    if ((primaryState != 1 ? 74 : 50) != 50) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The sign test on elapsed real time yields 1 for a clock that has
                        // started, shifting the index by one.
                        proMobileResult.setResultCode(decodeString(-2022064781
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                394130675 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (byte) TextUtils.indexOf("", "", 0), TextUtils.indexOf("", "", 0) - 6,
                                (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37)).intern());
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int descIndex = -2022064777 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int descCharBase = MotionEvent.axisFromString("") + 394130678;
                        byte descKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int descCount = ExpandableListView.getPackedPositionType(0L) - 6;
                        float maxVolume = AudioTrack.getMaxVolume();
                        proMobileResult.setResultDescription(decodeString(descIndex, descCharBase, descKey, descCount,
                                (short) (-89 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern());
                        return false;
                    }
                    int sharedStep = IntegrityMonitor.phase + 39;
                    IntegrityMonitor.cycle = sharedStep % 128;
                    if ((sharedStep % 2 != 0 ? 33 : 15) != 33) {
                        // The shared check takes no context and must also return 1.
                        int sharedState = IntegrityMonitor.sharedCheck().state();
                        int sharedNext = IntegrityMonitor.cycle + 89;
                        IntegrityMonitor.phase = sharedNext % 128;
                        if ((sharedNext % 2 == 0 ? 0 : 1) == 1) {
                            // A shared state of 1 leads on to the secondary check; any other value
                            // reaches the shared-check failure that follows this block.
                            if ((sharedState != 1 ? 6 : 76) != 6) {
                                int secondaryStep = IntegrityMonitor.cycle + 85;
                                IntegrityMonitor.phase = secondaryStep % 128;
                                int secondaryState;
                                if ((secondaryStep % 2 == 0 ? 0 : 1) != 1) {
                                    secondaryState = IntegrityMonitor.secondaryCheck(context).state();
                                    try {
                                        int unused = 99 / 0;
                                    } catch (Throwable throwable) {
                                        throw throwable;
                                    }
                                } else {
                                    // The secondary check gets the context and must return 1.
                                    secondaryState = IntegrityMonitor.secondaryCheck(context).state();
                                }
                                // A secondary state other than 1 fails with its own code and
                                // description.
                                if ((secondaryState != 1 ? 0 : 1) != 1) {
                                    int failStep = stateB + 3;
                                    stateA = failStep % 128;
                                    int failParity = failStep % 2;
                                    int codeIndex = View.MeasureSpec.getMode(0) - 2022064782;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    proMobileResult.setResultCode(decodeString(codeIndex,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 394130674,
                                            (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            -6 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37))
                                            .intern());
                                    int descIndex = TextUtils.getTrimmedLength("") - 2022064778;
                                    int descCharBase = View.MeasureSpec.makeMeasureSpec(0, 0) + 394130677;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    proMobileResult.setResultDescription(decodeString(descIndex, descCharBase,
                                            (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            Color.argb(0, 0, 0, 0) - 6, (short) (AndroidCharacter.getMirror('0') - 138))
                                            .intern());
                                    return false;
                                }
                                // AppScanner.scan is the last check, and a result of 1 here is the
                                // only way, besides the debug flag, that validate returns true.
                                if ((AppScanner.scan(context) != 1 ? 0 : 1) != 0) {
                                    int passStep = stateA + 97;
                                    stateB = passStep % 128;
                                    int passParity = passStep % 2;
                                    return true;
                                }
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // The thread-time sign test compares against -1, so any thread
                                // time of 0 or more contributes 1.
                                proMobileResult.setResultCode(decodeString((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 2022064783,
                                        MotionEvent.axisFromString("") + 394130676,
                                        (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        -6 - ExpandableListView.getPackedPositionGroup(0L),
                                        (short) ((ViewConfiguration.getTouchSlop() >> 8) + 37)).intern());
                                int descIndex = -2022064778 - TextUtils.getCapsMode("", 0, 0);
                                int descCharBase = 394130676 - ImageFormat.getBitsPerPixel(0);
                                byte descKey = (byte) (-1 - MotionEvent.axisFromString(""));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                proMobileResult.setResultDescription(decodeString(descIndex, descCharBase, descKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 7,
                                        (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 90)).intern());
                                return false;
                            }
                            // Reached when the shared check did not return 1.
                            int codeIndex = -2022064782 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            proMobileResult.setResultCode(decodeString(codeIndex,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 394130674,
                                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    - 1), -6 - TextUtils.getOffsetAfter("", 0),
                                    (short) (37 - TextUtils.getTrimmedLength(""))).intern());
                            int descIndex = ExpandableListView.getPackedPositionChild(0L) - 2022064777;
                            int descCharBase = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 394130677;
                            byte descKey = (byte) (MotionEvent.axisFromString("") + 1);
                            int descCount = TextUtils.indexOf("", "") - 6;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            proMobileResult.setResultDescription(decodeString(descIndex, descCharBase, descKey, descCount,
                                    (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 90))
                                    .intern());
                            return false;
                        }
                        try {
                            throw null;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    IntegrityMonitor.sharedCheck().state();
                    try {
                        throw null;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                IntegrityMonitor.primaryCheck(context).state();
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            SecurityProbe.checkStatus().statusCode();
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Reached when detectRisk did not return 1; with stateB still 0, riskStep is 27 and stateA
        // becomes 27.
        int riskStep = stateB + 27;
        stateA = riskStep % 128;
        int riskParity = riskStep % 2;
        proMobileResult.setResultCode(decodeString(Color.argb(0, 0, 0, 0) - 2022064813, 394130674 - TextUtils.indexOf("", '0', 0, 0),
                (byte) ExpandableListView.getPackedPositionGroup(0L), -6 - Color.red(0),
                (short) (-15 - (ViewConfiguration.getTouchSlop() >> 8))).intern());
        // Color.rgb(0, 0, 0) is black with full alpha, -16777216 as an int, so the count here is
        // -16777216 + 16777210 = -6, the same count the other calls pass.
        proMobileResult.setResultDescription(decodeString(-2022064809 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                394130691 - Color.argb(0, 0, 0, 0), (byte) Color.alpha(0), Color.rgb(0, 0, 0) + 16777210,
                (short) (121 - ExpandableListView.getPackedPositionChild(0L))).intern());
        return false;
    }

    public ApduResultChecker() {}
}
