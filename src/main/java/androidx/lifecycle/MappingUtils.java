/*
 * Converts between small integer codes and names or other codes, and bundles string, logging,
 * parcel and layout helpers with three callback implementations. Most lookups are if-chains over
 * codes starting at 1. Unmatched input either throws NullPointerException via throw null, throws a
 * typed exception, or returns a fallback such as the text "null". The static helpers keep no
 * state, while the callbacks either write shared static fields of ContextUtils or merge two lists.
 * Several pairs are inverses, such as parseErrorLevel with toErrorLevelLetter, and toSlot with the
 * codes array.
 */
package androidx.lifecycle;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.maps.utils.LogM;

import app.crash.PreHandlerExceptionHandler;
import app.support.ContextUtils;
import app.jobs.ServiceProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * One instance serves as a list-merging BiFunction and as two update callbacks; it holds no fields
 * of its own, so any instance behaves the same.
 */
public final class MappingUtils
        implements io.reactivex.functions.BiFunction, AvailableAdapter.AvailableCallBack, update.UpdateListener
{

    /**
     * Swaps codes within pairs: 1 and 3 keep their values while 2 maps to 0 and 4 maps to 2;
     * anything else throws NullPointerException.
     */
    public static int toSlot(int battery) {
        if (battery == 1) {
            return 1;
        } else if (battery == 2) {
            return 0;
        } else if (battery == 3) {
            return 3;
        } else if (battery == 4) {
            return 2;
        } else {
            throw null;
        }
    }

    public static String toStatusName(int status) {
        if (status == 1) {
            return "OK";
        } else if (status == 2) {
            return "BAD_CONFIG";
        } else if (status == 3) {
            return "AUTH_ERROR";
        } else {
            return "null";
        }
    }

    /**
     * Zero throws; other values are shifted down by one before matching, so 1 gives
     * integrity_detect, 2 gives app_event_pred, and any other value, negatives included, gives
     * Unknown.
     */
    public static final String toFeatureName(int version) {
        if ((version) == 0) {
            throw null;
        } else {
            version = (version) - 1;
            if (version == 0) {
                return "integrity_detect";
            } else if (version == 1) {
                return "app_event_pred";
            } else {
                return "Unknown";
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "auto" is rejected with IllegalArgumentException;
     * null fails separately with its own message.
     */
    public static int parseCompactionMode(String s) {
        if (s != null) {
            if (s.equals("AUTO")) {
                return 1;
            } else if (s.equals("TEXT")) {
                return 2;
            } else if (s.equals("BYTE")) {
                return 3;
            } else if (s.equals("NUMERIC")) {
                return 4;
            } else {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(
                        s));
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    public static String toAuthChannelName(int i) {
        if (i == 1) {
            return "MERCHANT";
        } else if (i == 2) {
            return "DEEP";
        } else if (i == 3) {
            return "OTP";
        } else {
            return "null";
        }
    }

    /**
     * The context comes from the first group, while the view is parented to the third; with flag
     * false the returned view is the inflated root rather than the parent.
     */
    public static View inflateLayout(ViewGroup recyclerview, int i, ViewGroup parent, boolean flag) {
        return LayoutInflater.from(recyclerview.getContext()).inflate(i, parent, flag);
    }

    // Fixed provider list used in place of a ServiceLoader lookup.
    public static Iterator loadServices() {
        // Any failure while constructing the provider is rethrown as ServiceConfigurationError
        // with the cause kept. The returned iterator comes from a fixed-size list, so remove is
        // unsupported.
        try {
            return Arrays.asList( new ServiceProvider[] {
                    new PreHandlerExceptionHandler()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String concatStrings(String parent, String child) {
        return parent + child;
    }

    /**
     * Mutates the caller's builder by appending the exception text, then logs the full accumulated
     * contents under tag s.
     */
    public static void logRemoteError(RemoteException e, StringBuilder stringbuilder, String s) {
        stringbuilder.append(e.toString());
        LogM.e(s, stringbuilder.toString());
    }

    /**
     * Appends to the caller's builder rather than a copy and returns everything it holds,
     * including any earlier content.
     */
    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String toActionName(int i) {
        if (i == 1) {
            return "CALL_ME";
        } else if (i == 2) {
            return "CANCEL";
        } else {
            return "null";
        }
    }

    public static String toLoadStageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        } else if (stage == 2) {
            return "RESOURCE_CACHE";
        } else if (stage == 3) {
            return "DATA_CACHE";
        } else if (stage == 4) {
            return "SOURCE";
        } else if (stage == 5) {
            return "ENCODE";
        } else if (stage == 6) {
            return "FINISHED";
        } else {
            return "null";
        }
    }

    public static String toHttpMethod(int i) {
        if (i == 1) {
            return "GET";
        } else if (i == 2) {
            return "POST";
        } else if (i == 3) {
            return "PUT";
        } else if (i == 4) {
            return "DELETE";
        } else {
            throw null;
        }
    }

    /**
     * Inverse of toErrorLevelLetter: "Q" gives 3, and toErrorLevelLetter(3) gives "Q".
     */
    public static int parseErrorLevel(String s) {
        if (s != null) {
            if (s.equals("L")) {
                return 1;
            } else if (s.equals("M")) {
                return 2;
            } else if (s.equals("Q")) {
                return 3;
            } else if (s.equals("H")) {
                return 4;
            } else {
                throw new IllegalArgumentException(
                        "No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(
                                s));
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    @Override
    public void onComplete(int code) {
        // A zero code means success and resets delaySeconds to 0; any other code turns
        // ContextUtils.enabled off, so later readers of that flag see the feature disabled.
        if (code == 0) {
            ContextUtils.delaySeconds = code;
        } else {
            String errorMessage = "HMS update failed: " + code;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "text");
            ContextUtils.enabled = false;
        }
    }

    public static int parseActionType(String s) {
        if (s != null) {
            if (s.equals("CLICK")) {
                return 1;
            } else if (s.equals("SELECTED")) {
                return 2;
            } else if (s.equals("TEXT_CHANGED")) {
                return 3;
            } else {
                throw new IllegalArgumentException(
                        "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(
                                s));
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    /**
     * Writes size and then the list's own count before any element, so a reader must consume both
     * ints in that order; the caller writes the elements through the returned iterator.
     */
    public static Iterator writeListHeader(Parcel parcel, int size, List list) {
        parcel.writeInt(size);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Unlike the other name lookups, unknown nonzero numbers return a real null rather than the
     * text "null".
     */
    public static final String toMtmlName(int number) {
        if (number == 0) {
            throw null;
        }
        if (number == 1) {
            return "MTML_INTEGRITY_DETECT";
        } else if (number == 2) {
            return "MTML_APP_EVENT_PRED";
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException on every call, whatever the arguments.
     */
    public static void rejectType(int parameter, int i, Class parameterType) {
        throw null;
    }

    public static int sumLength(String a, int value) {
        // String.valueOf turns null into "null", so sumLength(null, 2) yields 6.
        return String.valueOf(a).length() + value;
    }

    public static void requireNull(Object a) {
        // Any non-null argument fails with ClassCastException; only null passes.
        if (a != null) {
            throw new ClassCastException();
        }
    }

    public static String toErrorLevelLetter(int number) {
        if (number == 1) {
            return "L";
        } else if (number == 2) {
            return "M";
        } else if (number == 3) {
            return "Q";
        } else if (number == 4) {
            return "H";
        } else {
            throw null;
        }
    }

    @Override
    public Object apply(Object listA, Object listB) {
        // The first argument is the remote list and the second the local one; a non-List argument
        // fails with ClassCastException here, and null fails in the checks below.
        List two = (List) listA;
        List one = (List) listB;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(two, "remote");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(one, "local");
        // union returns a set holding local elements first, then remote elements not already
        // present, so a duplicate within or across the lists appears once.
        return kotlin.collections.CollectionsKt.union((Iterable) one, (Collection) two);
    }

    @Override
    public void onResult(update.UpdateResult result) {
        // Only checks that the result is non-null; nothing else is done with it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
    }

    public static String concatThree(int capacity, String a, String b, String c) {
        // capacity only presizes the builder and does not limit the length; a negative value
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(a).append(b).append(
                c).toString();
    }

    public static String toEventSourceName(int number) {
        if (number == 1) {
            return "MOBILE_APP_INSTALL";
        } else if (number == 2) {
            return "CUSTOM_APP_EVENTS";
        } else {
            throw null;
        }
    }

    public static String concatInt(String a, int number) {
        // A null prefix throws NullPointerException from the StringBuilder constructor, unlike
        // concatStrings, which renders null as "null".
        return new StringBuilder(a).append(number).toString();
    }

    /**
     * Inverse of toSlot: codes[toSlot(b)] is b for b from 1 to 4; for example toSlot(4) is 2 and
     * codes[2] is 4.
     */
    public static final int[] codes = {2, 1, 4, 3};

}
