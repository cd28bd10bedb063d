/*
 * Serves several roles through three untyped slots and a kind tag. It can act as a binding for a
 * WebView dialog with a loading image, as a holder for a Koin container, scope and parameters, as
 * a code and message pair, and as two factories. get builds a CreationContextFactory from three
 * Providers, while obtain chooses one of two Sources based on the app's manifest metadata. What
 * the slots hold depends on the constructor used, so callers must only use the methods that match
 * it.
 */
package app.ui.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lantefen.mobil.R;

import app.oblanex.ContextSource;
import app.oblanex.ExtractionState;
import app.di.params.ParameterValues;
import backends.CreationContextFactory;
import org.koin.core.Koin;
import deferred.Checks;
import deferred.Lazies;
import deferred.LazySource;
import deferred.Source;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import com.google.android.datatransport.runtime.time.Clock;
import util2.ViewFinder;

public final class Labels implements Factory, Source {
    /**
     * kind is 2 when set by inflate and 10 when set by the Koin constructors; other values come
     * from the caller.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public Labels(final Object primary, final Object secondary, final Object tertiary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public Labels(final Koin koinContainer, final Scope instanceFactory) {
        // With no parameters given, tertiary stays null.
        this(koinContainer, instanceFactory, null);
    }

    public Labels(final Koin koin, final Scope scope, final ParameterValues parametersDefinition) {
        this.kind = 10;
        // koin and scope must be non-null, while parametersDefinition may be null.
        Intrinsics.checkNotNullParameter(koin, "koin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.primary = koin;
        this.secondary = scope;
        this.tertiary = parametersDefinition;
    }

    public Labels(final int kind) {
        this.kind = kind;
        // every kind except 9 starts out with a default code and message
        if (kind != 9) {
            this.primary = "0000";
            this.secondary = "SUCCESS";
            this.tertiary = null;
        }
    }


    public final RelativeLayout getRoot() {
        // Every branch casts primary, so only instances built from a layout, such as kind 2 from
        // inflate, return a view.
        switch (this.kind) {
            default:
                return (RelativeLayout) this.primary;
            case 2:
                return (RelativeLayout) this.primary;
            case 0:
                return (RelativeLayout) this.primary;
            case 1:
                return (RelativeLayout) this.primary;
        }
    }

    public final void setPrimaryNumber(final int n) {
        // The number is turned into text and then formatted like any other string.
        this.formatPrimary(String.valueOf(n));
    }
    public final void formatPrimary(String str) {
        // The pattern comes from unscramble, and any spaces in the formatted text become '0', so "
        // 7" would become "007".
        str=String.format(Labels.this.unscramble(""), str);
        primary= str.replace(' ', '0');
    }
    public final void setSecondary(final String secondary) {
        this.secondary=secondary;
    }

    public static String unscramble(final String s) {
        final int length = s.length();
        final char[] array = new char[length];
        // The loop walks back from the last character in pairs: the last character is XORed with
        // 0x1d, the one before it with 'l', and so on, alternating. For length 3, index 2 uses
        // 0x1d, index 1 uses 'l' and index 0 uses 0x1d; then n is -1 and the loop stops.
        int i = length - 1;
        while (i>=0) {
            final char char1 = s.charAt(i);
            final int n = i - 1;
            array[i] = (char)(char1 ^ '\u001d');
            if (n < 0) break;
            i = n-1;
            array[n] = (char)(s.charAt(n) ^ 'l');

        }
        return new String(array);
    }

    public static Labels inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_webview_with_loading, null, false);
        // id tracks the lookup in progress, so the exception names whichever view was missing.
        int id = R.id.appimg_loading;
        final AppCompatImageView appimgLoading = (AppCompatImageView)ViewFinder.findChildViewById(inflate, R.id.appimg_loading);
        if (appimgLoading != null) {
            id = R.id.webview;
            final WebView webview = (WebView) ViewFinder.findChildViewById(inflate, R.id.webview);
            if (webview != null) {
                // The root goes in primary, the loading image in secondary and the WebView in
                // tertiary, with kind 2.
                return new Labels((RelativeLayout) inflate, appimgLoading, webview, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final Object get() {
        // primary must be a Context Provider, and secondary and tertiary must be Clock Providers;
        // each is asked once per call.
        return new CreationContextFactory((Context) ((Provider) primary).get(), (Clock) ((Provider) secondary).get(), (Clock) ((Provider) tertiary).get());
    }

    @Override
    public final Object obtain() {
        // primary must be a ContextSource for this call to succeed.
        final Context context = ((ContextSource) (Source) primary).obtain();
        final LazySource provider = Lazies.of((Source) secondary);
        final LazySource provider2 = Lazies.of((Source) tertiary);
        String s = null;
        try {
            // 128 is PackageManager.GET_META_DATA, the flag needed for metaData to be filled in.
            final BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                s = metaData.getString("local_testing_dir");
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            // without the package info the default source is used
        }
        ExtractionState extractionState;
        // With no local_testing_dir entry, or when package info is not found, the secondary source
        // is used; any value picks tertiary. obtain runs only on the chosen wrapper.
        if (s == null) {
            extractionState = (ExtractionState) provider.obtain();
        }
        else {
            extractionState = (ExtractionState) provider2.obtain();
        }
        // A null result from the chosen source fails here rather than being returned.
        Checks.checkNotNull(extractionState);
        return extractionState;
    }
}
