/*
 * A two-slot holder whose roles depend on the constructor that built it. primary and secondary are
 * untyped Objects, and each method casts them to the types it needs. Depending on those contents,
 * an instance can wrap a bitmap cache with a comparator, compute Reed-Solomon check bytes over a
 * GaloisField with a cached list of generator polynomials, or keep parallel lists that map number
 * ranges to country codes. It can also create a marker file, hold a capped attribute map, store
 * lists under class keys, or act as a task callback. A method called on an instance built for
 * another role fails with ClassCastException.
 */
package app.crypto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.q_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import cache.CacheSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import watcher.TcknWatcher;

import galois.GaloisField;
import galois.GaloisPoly;

import collection.StringMap;

import reflect.ReflectUtil;

import imaging.BitmapCache;

import keys.ClassKey;

import holder.DeferredHolder;

import tracker.Tracker;

import trackers.Trackers;

public class ExpressPaymentBinding implements CacheSource, OnCompleteListener, BitmapCache {
    public static ExpressPaymentBinding instance;
    public final Object secondary;
    public Object primary;

    /**
     * Stores the two objects as given. Their types decide which methods this instance can serve.
     */
    public ExpressPaymentBinding(int i, Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Trims the value, then keeps at most its first 1024 characters. For example, a 1030-character
     * string without outer spaces comes back as its first 1024 characters, and null is returned
     * unchanged.
     */
    public static String sanitize(String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > 1024) {
                value = value.substring(0, 1024);
            }
        }
        return value;
    }

    @Override
    public final Bitmap get(String str) {
        // get, keys and remove delegate straight to the cache in primary; only put2 adds
        // behaviour.
        return ((BitmapCache) this.primary).get(str);
    }

    @Override
    public final Collection keys() {
        return ((BitmapCache) this.primary).keys();
    }

    // Removes a key the comparator treats as equal before storing the new entry
    @Override
    public final boolean put2(String str, Bitmap bitmap) {
        // The scan and the removal run under the inner cache's monitor, so put2 calls on wrappers
        // of the same cache do not interleave them. The final put2 runs after the lock is
        // released.
        synchronized (((BitmapCache) this.primary)) {
            Iterator it = ((BitmapCache) this.primary).keys().iterator();
            String str2;
            while (true) {
                if (it.hasNext()) {
                    str2 = (String) it.next();
                    Comparator comparator = (Comparator) this.secondary;
                    // Only the first key the comparator in secondary reports as equal is removed.
                    // For example, with a case-insensitive comparator, storing "Icon" drops an
                    // existing "icon" first.
                    if (comparator.compare(str, str2) == 0) {
                        break;
                    }
                } else {
                    // With no match, str2 stays null and nothing is removed before storing.
                    str2 = null;
                    break;
                }
            }
            if (str2 != null) {
                ((BitmapCache) this.primary).remove(str2);
            }
        }
        return ((BitmapCache) this.primary).put2(str, bitmap);
    }

    /**
     * Appends to both lists together, so index k of primary (the number range) pairs with index k
     * of secondary (the code). Adding to only one list would misalign every later pair.
     */
    public final void addEntry(String str, int[] iArr) {
        ((List) this.primary).add(iArr);
        ((List) this.secondary).add(str);
    }

    public final void createMarkerFile() {
        try {
            // createNewFile returns false without error when the file already exists. An
            // IOException is only logged, so the caller gets no failure signal.
            getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
        }
    }

    // Writes the Reed-Solomon remainder of the data bytes into the trailing numEcBytes slots
    public final void correctErrors(int numEcBytes, int[] dataAndEcBytes) {
        // Zero check bytes, or an array with no room left for data, is rejected before any work.
        if (numEcBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // i is the count of data bytes: a 26-slot array with 10 check bytes holds 16 data bytes.
        int i = dataAndEcBytes.length - numEcBytes;
        if (i <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        List arrayList = (List) this.secondary;
        // secondary caches generator polynomials by degree, starting from the constant 1 the
        // GaloisField constructor adds. Each missing degree d is built as degree d-1 times (x +
        // expTable[d-1+generatorBase]). For example, a cache holding degrees 0 to 2 and a request
        // for 10 appends degrees 3 through 10.
        if (numEcBytes >= arrayList.size()) {
            GaloisPoly galoisPoly = (GaloisPoly) arrayList.get(arrayList.size() - 1);
            for (int size = arrayList.size(); size <= numEcBytes; size++) {
                GaloisField galoisField = (GaloisField) this.primary;
                galoisPoly = galoisPoly.multiply(new GaloisPoly(galoisField, new int[]{1, galoisField.expTable[(size - 1) + galoisField.generatorBase]}));
                arrayList.add(galoisPoly);
            }
        }
        GaloisPoly galoisPoly2 = (GaloisPoly) arrayList.get(numEcBytes);
        int[] iArr = new int[i];
        // Only the data bytes are copied, because the trailing slots are overwritten with the
        // remainder below.
        System.arraycopy(dataAndEcBytes, 0, iArr, 0, i);
        GaloisField galoisField2 = (GaloisField) this.primary;
        GaloisPoly galoisPoly3 = new GaloisPoly(galoisField2, iArr);
        // Shifting the data polynomial up by numEcBytes degrees leaves room at the low end, so the
        // remainder of this division fills exactly the check-byte slots.
        GaloisPoly multiplyByMonomial = galoisPoly3.multiplyByMonomial(numEcBytes, 1);
        GaloisField galoisField3 = galoisPoly2.field;
        GaloisField galoisField4 = multiplyByMonomial.field;
        if (!galoisField4.equals(galoisField3)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (galoisPoly2.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int[] iArr2 = galoisPoly2.coefficients;
        // log holds the inverse of the generator's leading coefficient, read from the exp table.
        // Each division step can then cancel the current top term with a single field multiply.
        int log = galoisField4.expTable[galoisField4.expTable.length - 1 - galoisField4.log(galoisPoly2.getCoefficient(iArr2.length - 1))];
        GaloisPoly galoisPoly4 = galoisField4.zero;
        GaloisPoly galoisPoly5 = multiplyByMonomial;
        // Polynomial long division: each pass subtracts the generator, scaled by that top
        // coefficient times the inverse and shifted by the degree gap. This cancels the
        // remainder's highest term, and the loop stops once the remainder's degree falls below the
        // generator's or the remainder is zero.
        while (true) {
            int[] iArr3 = galoisPoly5.coefficients;
            if (iArr3.length - 1 < iArr2.length - 1 || galoisPoly5.isZero()) {
                break;
            }
            int length = (iArr3.length - 1) - (iArr2.length - 1);
            int multiply = galoisField4.multiply(galoisPoly5.getCoefficient(iArr3.length - 1), log);
            GaloisPoly galoisPoly6 = galoisPoly2.multiplyByMonomial(length, multiply);
            galoisPoly4 = galoisPoly4.addOrSubtract(galoisField4.buildMonomial(length, multiply));
            galoisPoly5 = galoisPoly5.addOrSubtract(galoisPoly6);
        }
        int[] iArr4 = galoisPoly5.coefficients;
        // When the remainder has fewer coefficients than numEcBytes, the first check slots are
        // zero-filled and the remainder is right-aligned. For example, 10 check bytes and an
        // 8-coefficient remainder give two zeros followed by the 8 values.
        int length2 = numEcBytes - iArr4.length;
        for (int i2 = 0; i2 < length2; i2++) {
            dataAndEcBytes[i + i2] = 0;
        }
        System.arraycopy(iArr4, 0, dataAndEcBytes, i + length2, iArr4.length);
    }

    public final File getMarkerFile() {
        // The marker is a file named by the string in primary, with the File that secondary's
        // method returns as its parent.
        return new File(((q_2) this.secondary).c(), (String) this.primary);
    }

    /**
     * Fills the parallel lists only once: a non-empty primary list means the work is done, and
     * synchronized keeps two threads from both filling them. A two-element array holds the ends of
     * a range and a one-element array a single value. Some codes, such as "JP", "PE" and "AZ",
     * appear in more than one entry, and each entry is kept separately.
     */
    public final synchronized void populateCountryPrefixes() {
        if (!((List) this.primary).isEmpty()) {
            return;
        }
        addEntry("US/CA", new int[]{0, 19});
        addEntry("US", new int[]{30, 39});
        addEntry("US/CA", new int[]{60, 139});
        addEntry("FR", new int[]{300, 379});
        addEntry("BG", new int[]{380});
        addEntry("SI", new int[]{383});
        addEntry("HR", new int[]{385});
        addEntry("BA", new int[]{387});
        addEntry("DE", new int[]{400, 440});
        addEntry("JP", new int[]{450, 459});
        addEntry("RU", new int[]{460, 469});
        addEntry("TW", new int[]{471});
        addEntry("EE", new int[]{474});
        addEntry("LV", new int[]{475});
        addEntry("AZ", new int[]{476});
        addEntry("LT", new int[]{477});
        addEntry("UZ", new int[]{478});
        addEntry("LK", new int[]{479});
        addEntry("PH", new int[]{480});
        addEntry("BY", new int[]{481});
        addEntry("UA", new int[]{482});
        addEntry("MD", new int[]{484});
        addEntry("AM", new int[]{485});
        addEntry("GE", new int[]{486});
        addEntry("KZ", new int[]{487});
        addEntry("HK", new int[]{489});
        addEntry("JP", new int[]{490, 499});
        addEntry("GB", new int[]{500, 509});
        addEntry("GR", new int[]{520});
        addEntry("LB", new int[]{528});
        addEntry("CY", new int[]{529});
        addEntry("MK", new int[]{531});
        addEntry("MT", new int[]{535});
        addEntry("IE", new int[]{539});
        addEntry("BE/LU", new int[]{540, 549});
        addEntry("PT", new int[]{560});
        addEntry("IS", new int[]{569});
        addEntry("DK", new int[]{570, 579});
        addEntry("PL", new int[]{590});
        addEntry("RO", new int[]{594});
        addEntry("HU", new int[]{599});
        addEntry("ZA", new int[]{600, 601});
        addEntry("GH", new int[]{603});
        addEntry("BH", new int[]{608});
        addEntry("MU", new int[]{609});
        addEntry("MA", new int[]{611});
        addEntry("DZ", new int[]{613});
        addEntry("KE", new int[]{616});
        addEntry("CI", new int[]{618});
        addEntry("TN", new int[]{619});
        addEntry("SY", new int[]{621});
        addEntry("EG", new int[]{622});
        addEntry("LY", new int[]{624});
        addEntry("JO", new int[]{625});
        addEntry("IR", new int[]{626});
        addEntry("KW", new int[]{627});
        addEntry("SA", new int[]{628});
        addEntry("AE", new int[]{629});
        addEntry("FI", new int[]{640, 649});
        addEntry("CN", new int[]{690, 695});
        addEntry("NO", new int[]{700, 709});
        addEntry("IL", new int[]{729});
        addEntry("SE", new int[]{730, 739});
        addEntry("GT", new int[]{740});
        addEntry("SV", new int[]{741});
        addEntry("HN", new int[]{742});
        addEntry("NI", new int[]{743});
        addEntry("CR", new int[]{744});
        addEntry("PA", new int[]{745});
        addEntry("DO", new int[]{746});
        addEntry("MX", new int[]{750});
        addEntry("CA", new int[]{754, 755});
        addEntry("VE", new int[]{759});
        addEntry("CH", new int[]{760, 769});
        addEntry("CO", new int[]{770});
        addEntry("UY", new int[]{773});
        addEntry("PE", new int[]{775});
        addEntry("BO", new int[]{777});
        addEntry("AR", new int[]{779});
        addEntry("CL", new int[]{780});
        addEntry("PY", new int[]{784});
        addEntry("PE", new int[]{785});
        addEntry("EC", new int[]{786});
        addEntry("BR", new int[]{789, 790});
        addEntry("IT", new int[]{800, 839});
        addEntry("ES", new int[]{840, 849});
        addEntry("CU", new int[]{850});
        addEntry("SK", new int[]{858});
        addEntry("CZ", new int[]{859});
        addEntry("YU", new int[]{860});
        addEntry("MN", new int[]{865});
        addEntry("KP", new int[]{867});
        addEntry("TR", new int[]{868, 869});
        addEntry("NL", new int[]{870, 879});
        addEntry("KR", new int[]{880});
        addEntry("TH", new int[]{885});
        addEntry("SG", new int[]{888});
        addEntry("IN", new int[]{890});
        addEntry("VN", new int[]{893});
        addEntry("PK", new int[]{896});
        addEntry("ID", new int[]{899});
        addEntry("AT", new int[]{900, 919});
        addEntry("AU", new int[]{930, 939});
        addEntry("AZ", new int[]{940, 949});
        addEntry("MY", new int[]{955});
        addEntry("MO", new int[]{958});
    }

    public final void putCache(Class cls, Class cls2, Class cls3, List list) {
        // Builds a ClassKey from the three classes and stores the list under it while holding the
        // map's monitor. Other code that locks the same map will not see a partial update.
        synchronized (((StringMap) this.secondary)) {
            StringMap stringMap = (StringMap) this.secondary;
            ClassKey classKey = new ClassKey(cls, cls2, cls3);
            stringMap.put(classKey, list);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        TcknWatcher tcknWatcher = (TcknWatcher) this.secondary;
        Tracker tracker = Trackers.shared;
        // A non-null exception fails the TaskCompletionSource, and null completes it with the
        // watcher held in secondary. The trySet methods return false instead of throwing when the
        // task is already complete, so later calls have no effect.
        if (exc != null) {
            ((TaskCompletionSource) this.primary).trySetException(exc);
        } else {
            ((TaskCompletionSource) this.primary).trySetResult(tcknWatcher);
        }
    }

    public ExpressPaymentBinding(int i) {
        Object obj;
        Object obj2;
        // Chooses slot contents by mode. Mode 6 gives an AtomicReference and a StringMap (used by
        // putCache), and 8 gives a null primary and a ConcurrentHashMap (used by
        // setCustomAttribute). Mode 12 gives two ArrayLists (used by populateCountryPrefixes), and
        // any other value gives a DeferredHolder and a FixedSecureRandom.
        if (i != 6) {
            if (i != 8) {
                if (i != 12) {
                    obj = new DeferredHolder();
                    obj2 = new FixedSecureRandom();
                    this.primary = obj;
                    this.secondary = obj2;
                    return;
                }
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            }
            this.primary = null;
            obj2 = new ConcurrentHashMap();
            this.secondary = obj2;
            return;
        }
        this.primary = new AtomicReference();
        obj2 = new StringMap();
        this.secondary = obj2;
    }

    public ExpressPaymentBinding(GaloisField galoisField) {
        this.primary = galoisField;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        // Seeding the cache with the degree-0 polynomial 1 means correctErrors always has a last
        // entry to extend.
        arrayList.add(new GaloisPoly(galoisField, new int[]{1}));
    }

    public final void setCustomAttribute(String key) {
        // The attribute name is always "Installer"; the argument only supplies the value.
        String sanitizedKey = sanitize("Installer");
        ConcurrentHashMap installer = (ConcurrentHashMap) this.secondary;
        // Once 64 attributes exist, a new name is dropped, with a debug log when that level is
        // enabled, but an existing name can still be updated.
        if (installer.size() >= 64 && !installer.containsKey(sanitizedKey)) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Exceeded maximum number of custom attributes (64)", null);
                return;
            }
            return;
        }
        // ConcurrentHashMap rejects null values, so a null argument makes this put throw
        // NullPointerException.
        installer.put(sanitizedKey, sanitize(key));
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The task's result is ignored; completion only hands the stored Intent to the ReflectUtil
        // in primary.
        Intent intent = (Intent) this.secondary;
        ReflectUtil reflectUtil = (ReflectUtil) this.primary;
        reflectUtil.handleIntent(intent);
    }

    @Override
    public final Bitmap remove(String str) {
        return ((BitmapCache) this.primary).remove(str);
    }
}
