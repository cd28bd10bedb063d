/*
 * Holds seven untyped slots and a kind tag. Several constructors fill them from different view
 * layouts, or, through the Object constructor, from providers. As a Factory, get builds an
 * Uploader by asking each slot's Provider for one dependency in a fixed order, so only instances
 * whose slots all hold Providers can serve get. getRoot treats root as a RelativeLayout whatever
 * the kind.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.lantefen.mobil.views.SearchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

public final class CardNumberBinding implements Factory {
    public final Object root;
    public final Object contentView;
    public final Object subtitleView;
    public final Object listView;
    public final Object titleView;
    public final Object footerView;
    public final Object toolbar;
    /**
     * kind records how the slots were filled: the typed constructors fix it at 4, 0 or 3, and the
     * other two constructors take it from the caller.
     */
    public final int kind;

    /**
     * The argument names do not match the slots they land in: toolbar goes to listView, icBack to
     * titleView, contentContainer to footerView and titleView to toolbar.
     */
    public CardNumberBinding(final ViewGroup root, final AppCompatTextView contentView, final View subtitleView, final View toolbar, final View icBack, final View contentContainer, final View titleView,int kind) {
        this.kind=kind;
        this.root = root;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.listView = toolbar;
        this.titleView = icBack;
        this.footerView = contentContainer;
        this.toolbar = titleView;
    }

    /**
     * The arguments map in order to root, subtitleView, listView, titleView, contentView,
     * footerView and toolbar. get reads them in that same order to build the Uploader, so
     * Providers passed here line up with its parameters.
     */
    public CardNumberBinding(Object root,Object subtitleView,Object listView,Object titleView,Object contentView, Object simulationView, Object toolbar,int kind) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.titleView=titleView;
        this.footerView = simulationView;
        this.toolbar = toolbar;
    }
    /**
     * This app-bar layout sets kind 4: the app bar goes in subtitleView, the collapsing layout in
     * listView, the recycler in footerView and the toolbar in toolbar.
     */
    public CardNumberBinding(final RelativeLayout root, final AppBarLayout subtitleView, final CollapsingToolbarLayout listView, final AppCompatTextView contentView, final AppCompatTextView titleView, final RecyclerView footerView, final Toolbar toolbar) {
        this.kind=4;
       this.root=root;
        this.contentView=contentView;
        this.subtitleView=subtitleView;
        this.titleView=titleView;
        this.listView=listView;
        this.footerView=footerView;
        this.toolbar=toolbar;
    }

    /**
     * This layout sets kind 0: the icon goes in listView, the status image in titleView, the info
     * container in subtitleView, the name in contentView, the tab layout in footerView and the
     * search toolbar in toolbar.
     */
    public CardNumberBinding(final ConstraintLayout root, final AppCompatImageView ivIcon, final AppCompatImageView ivPromotionStatus, final ConstraintLayout clPromotionInfoContainer, final AppCompatTextView tvName, final TabLayout tlInfo, final SearchToolbar searchToolbar) {
        this.kind=0;
        this.root = root;
        this.listView = ivIcon;
        this.titleView = ivPromotionStatus;
        this.subtitleView = clPromotionInfoContainer;
        this.contentView = tvName;
        this.footerView = tlInfo;
        this.toolbar = searchToolbar;
    }

    /**
     * This input-form layout sets kind 3, with a LinearLayout as root.
     */
    public CardNumberBinding(final LinearLayout root, final AppCompatButton subtitleView, final AppCompatEditText listView, final View titleView, final com.facebook.ToolbarBinding footerView, final TextInputLayout toolbar, final AppCompatTextView contentView) {
        this.kind=3;
        this.root = root;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public RelativeLayout getRoot() {
        // Every branch casts root, so the call works only where root is a RelativeLayout, as in
        // kind 4. The ConstraintLayout and LinearLayout roots of kinds 0 and 3 fail the cast.
        switch (this.kind) {
            default:
                return (RelativeLayout) this.root;
            case 4:
                return (RelativeLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
        }
    }

    @Override
    public Object get() {
        // Each call asks every Provider once and builds a new Uploader: root gives the Context,
        // subtitleView the BackendRegistry, listView the EventStore, titleView the WorkScheduler,
        // contentView the Executor, footerView the SynchronizationGuard and toolbar the Clock.
        return new Uploader((Context)((Provider)this.root).get(), (BackendRegistry)((Provider)this.subtitleView).get(), (EventStore)((Provider)this.listView).get(), (WorkScheduler)((Provider)this.titleView).get(), (Executor)((Provider)this.contentView).get(), (SynchronizationGuard)((Provider)this.footerView).get(), (Clock)((Provider)this.toolbar).get());
    }
}
