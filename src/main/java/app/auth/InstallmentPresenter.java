package app.auth;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import adapter.CardPagerAdapter;
import adapter.InstallmentOptionsAdapter;
import api.ApiClient;
import base.AppContext;
import dialog.AlertDialogBuilder;
import app.quanelix.ui.DepthPageTransformer;
import app.quanelix.ui.ImageLoader;
import util.FormatUtils;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.Installment;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.InstallmentList;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.InstallmentRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.CA;
import com.lantefen.mobil.bexflowsdk.ui.activity.P;
import com.lantefen.mobil.bexflowsdk.ui.view.CVP;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Drives the card selection and installment screen: a pager of the user's cards plus an "ADD"
 * entry, the installment text and button, and the amount shown for the chosen card.
 */
public final class InstallmentPresenter implements CardPagerAdapter.CardCallback {
    public int selectedIndex;
    public CardPagerAdapter adapter;
    public final AppCompatTextView amountText;
    public final CVP cardPager;
    public final RelativeLayout cardStatusLayout;
    public CardInfo selectedCard;
    public final AppCompatButton installmentButton;
    public final AppCompatTextView installmentText;
    public final AppCompatTextView statusText;
    public final AppCompatButton selectButton;
    public final P activity;
    public final AppCompatImageView logoImage;
    public boolean cardsLoaded;
    public boolean installmentSelected;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public InstallmentList installments;
    public InstallmentResponse response;
    
    public InstallmentPresenter(final P activity, final Toolbar toolbar, final AppCompatTextView statusText, final AppCompatTextView titleText, final AppCompatTextView amountText, final AppCompatImageView logoImage, final AppCompatButton selectButton, final AppCompatImageButton closeButton, final CVP cardPager, final RelativeLayout cardStatusLayout, final AppCompatTextView installmentText, final AppCompatButton installmentButton) {
        // -1 means no installment option is chosen; showCard resets it to this on every page
        // change.
        this.selectedIndex = -1;
        this.cardsLoaded = false;
        this.activity = activity;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.titleText = titleText;
        this.amountText = amountText;
        this.logoImage = logoImage;
        this.selectButton = selectButton;
        this.closeButton = closeButton;
        this.cardPager = cardPager;
        this.cardStatusLayout = cardStatusLayout;
        this.installmentText = installmentText;
        this.installmentButton = installmentButton;
        this.installmentSelected = false;
        // Starts the installment request, or the card flow, as soon as the views are wired.
        this.loadScreen();
    }
    
    public final void showAmount(final String input) {
        final SpannableString text = new SpannableString((CharSequence)input);
        final float n = 0.7f;
        // The smaller text starts at the last comma, so the decimal part is drawn at 70% size; 17
        // is SPAN_INCLUSIVE_INCLUSIVE. An input with no comma gives lastIndexOf -1, which setSpan
        // rejects.
        text.setSpan(new RelativeSizeSpan(n), input.lastIndexOf(","), input.length(), 17);
        this.amountText.setText((CharSequence)text);
    }
    
    /**
     * Builds the pager from the cards in AppContext with one trailing "ADD" entry, so the array is
     * never empty and array[0] is always valid.
     */
    public final void setupCardPager() {
        final ArrayList<CardInfo> list = new ArrayList<>(Arrays.asList(AppContext.getInstance().cards));
        // trailing pseudo-card with id "ADD" for adding a new card
        final CardInfo cardInfo = new CardInfo();
        cardInfo.setCardId("ADD");
        list.add(cardInfo);
        final CardInfo[] array = list.toArray(new CardInfo[list.size()]);
        final int length = array.length;
        this.adapter = new CardPagerAdapter(this.activity, array);
        final CardPagerAdapter adapter = this.adapter;
        adapter.callback = this;
        final CVP cardPager = this.cardPager;
        cardPager.setAdapter(this.adapter);
        // Keeps every page alive, so the depth transform never sees a page rebuilt mid-swipe.
        cardPager.setOffscreenPageLimit(length);
        cardPager.setPageMargin(this.activity.getResources().getDimensionPixelOffset(R.dimen.bxflow_viewpager_margin_short));
        cardPager.setPageTransformer(true, new DepthPageTransformer());
        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(final int n) {
            }
            
            @Override
            public final void onPageScrolled(final int n2, final float n, final int offsetPixels) {
            }

            @Override
            public final void onPageSelected(final int n) {
                final CardInfo showCard = InstallmentPresenter.this.adapter.cards[n];
                InstallmentPresenter.this.showCard(showCard);
                // The "ADD" page has no installments, so the installment views keep whatever the
                // previous card set.
                if ("ADD".equals(InstallmentPresenter.this.selectedCard.getCardId())) {
                    return;
                }
                InstallmentPresenter.this.updateInstallment(n);
            }
        });
        // The page-selected callback does not fire for the first page, so it is shown by hand
        // here.
        this.showCard(array[0]);
        this.updateInstallment(0);
    }
    
    /**
     * Clears any chosen installment and sets the views for the card: status text for blocked or
     * inactive cards, status layout and select button only for usable ones, and the add-card title
     * for "ADD".
     */
    public final void showCard(final CardInfo card) {
        this.installmentSelected = false;
        this.selectedIndex = -1;
        this.selectedCard = card;
        int visibility;
        if ((card.isBlocked() || !card.isActive()) && !"ADD".equals(card.getCardId())) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        this.statusText.setVisibility(visibility);

        if (!card.isBlocked() && card.isActive() && !"ADD".equals(card.getCardId())) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        this.cardStatusLayout.setVisibility(visibility);

        if (card.isBlocked() || !card.isActive() || "ADD".equals(card.getCardId())) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        this.selectButton.setVisibility(visibility);

        int titleRes;
        if ("ADD".equals(card.getCardId())) {
            titleRes = R.string.bxflow_purchase_add_card_text;
        }
        else {
            titleRes = R.string.bxflow_purchase_select_card_text;
        }
        this.titleText.setText(titleRes);
    }
    
    /**
     * True only when the chosen card's list holds exactly one option; null lists count as false.
     */
    public final boolean hasSingleInstallment() {
        final InstallmentList installments = this.installments;
        return installments != null && installments.getInstallments() != null && this.installments.getInstallments().length == 1;
    }
    
    /**
     * Does nothing until a response has arrived. If no list matches the card id, the previous
     * card's list stays in installments.
     */
    public final void updateInstallment(final int n) {
        if (this.response != null && this.response.getData() != null) {
            for (final InstallmentList installments : this.response.getData()) {
                if (this.selectedCard.getCardId().equals(installments.getCardId())) {
                    this.installments = installments;
                    break;
                }
            }
            final boolean singleInstallment = this.hasSingleInstallment();
            String installment_1_exp;
            if (singleInstallment) {
                installment_1_exp = this.activity.getString(R.string.bxflow_installment_1_exp);
            }
            else {
                installment_1_exp = "";
            }
            this.installmentText.setText((CharSequence)installment_1_exp);
            int gravity;
            // 8388627 is START|CENTER_VERTICAL, which leaves room for the dropdown arrow; 17 is
            // CENTER.
            if (!"ADD".equals(this.adapter.cards[n].getCardId()) && !singleInstallment) {
                gravity = 8388627;
            }
            else {
                gravity = 17;
            }
            this.installmentButton.setGravity(gravity);

            int arrow_bottom_purple;
            if (!"ADD".equals(this.adapter.cards[n].getCardId()) && !singleInstallment) {
                arrow_bottom_purple = 2131230904;
            }
            else {
                arrow_bottom_purple = 0;
            }
            this.installmentButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow_bottom_purple, 0);
            final AppCompatButton installmentButton = this.installmentButton;
            boolean clickable = false;
            // Only a visible button with more than one option opens the dialog; 0 is View.VISIBLE.
            if (installmentButton.getVisibility() == 0 && !singleInstallment) {
                clickable = true;
            }
            installmentButton.setClickable(clickable);

            int arrow_right_purple;
            if (singleInstallment) {
                arrow_right_purple = 0;
            }
            else {
                arrow_right_purple = 2131230902;
            }
            this.installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow_right_purple, 0);
            this.installmentButton.setAlpha(this.installmentButton.isClickable() ? 1.0f : 0.5f);
            // Shows the first option's total, which assumes the list is non-empty.
            this.showAmount(FormatUtils.formatAmount(this.activity, FormatUtils.parseAmount(this.installments.getInstallments()[0].getTotalAmount())));
        }
    }
    
    /**
     * Needs installments set by updateInstallment. The current selectedIndex is passed so the list
     * can mark it.
     */
    public final void showInstallmentDialog() {
        final Installment[] installments = this.installments.getInstallments();
        final int selectedIndex = this.selectedIndex;
        final P activity = this.activity;
        final boolean b = true;
        final InstallmentOptionsAdapter installmentOptionsAdapter = new InstallmentOptionsAdapter(activity, installments, selectedIndex);
        final View inflate = activity.getLayoutInflater().inflate(R.layout.bxflow_dialog_installment_options, null);
        final ListView listView = (ListView)inflate.findViewById(R.id.lsv_installment_options_dialog);
        listView.setAdapter(installmentOptionsAdapter);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(activity, activity.getString(R.string.bxflow_installment_options));
        final AlertController.AlertParams mAlert = alertDialogBuilder.a;
        mAlert.k = b;
        alertDialogBuilder.d(R.string.bxflow_dialog_close, null);
        mAlert.p = inflate;
        final AlertDialog alertDialog = alertDialogBuilder.a();
        listView.setOnItemClickListener((AdapterView.OnItemClickListener)new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedIndex, final long n) {
                alertDialog.dismiss();
                InstallmentPresenter.this.selectedIndex = selectedIndex;
                final Installment installment = installmentOptionsAdapter.installments[selectedIndex];
                final String numberOfInstallment = installment.getNumberOfInstallment();
                final String formatInstallment = FormatUtils.formatInstallment(InstallmentPresenter.this.activity, numberOfInstallment, "", false);
                final double parseAmount = FormatUtils.parseAmount(installment.getInstallmentAmount());
                String string = formatInstallment;
                // The single-payment label stands alone; every other count also shows the
                // per-installment amount.
                if (!formatInstallment.equals(InstallmentPresenter.this.activity.getString(R.string.bxflow_installment_1_exp))) {
                    final String formatAmount = FormatUtils.formatAmount(InstallmentPresenter.this.activity, parseAmount);
                    final String string2 = InstallmentPresenter.this.activity.getString(R.string.bxflow_selected_installment_summary, new Object[] { formatInstallment, formatAmount });
                    string = string2;
                }
                InstallmentPresenter.this.installmentText.setText((CharSequence)string);
                InstallmentPresenter.this.showAmount(FormatUtils.formatAmount(InstallmentPresenter.this.activity, FormatUtils.parseAmount(installment.getTotalAmount())));
                InstallmentPresenter.this.installmentSelected = b;
            }
        });
        alertDialog.show();
    }
    
    /**
     * With cards present it asks for installments for all card ids; otherwise it opens the card
     * flow with request code 1002 the first time, and sets up the pager with just "ADD" once cards
     * have been loaded.
     */
    public final void loadScreen() {
        this.activity.showProgress();
        this.toolbar.setTitle(R.string.bxflow_payment_title);
        this.closeButton.setOnClickListener((View.OnClickListener)this.activity);
        this.activity.u(this.toolbar);
        this.activity.t().m(true);
        // Lazy creation of the shared loader before its first use.
        if (ImageLoader.instance == null) {
            ImageLoader.instance = new ImageLoader();
        }
        ImageLoader.loadImage(AppContext.getInstance().merchant.getLogoUrl(), this.logoImage, 2131230905);
        final CardInfo[] cards = AppContext.getInstance().cards;
        if (cards.length != 0) {
            final String[] array = new String[cards.length];
            for (int i = 0; i < cards.length; ++i) {
                array[i] = cards[i].getCardId();
            }
            ApiClient.getInstance().requestInstallments(new InstallmentRequest(array), AppContext.getInstance().firstRequestValue, AppContext.getInstance().secondRequestValue, this.activity.getString(R.string.bxflow_ins_p, new Object[] { AppContext.getInstance().firstPathValue, AppContext.getInstance().secondPathValue }), this.activity.getString(R.string.bxflow_param_name_installmentsByCard)).enqueue(new InstallmentCallback(this, this.activity));
        }
        else if (!this.cardsLoaded) {
            this.activity.hideProgress();
            this.activity.startActivityForResult(new Intent((Context)this.activity, (Class)CA.class), 1002);
        }
        else {
            this.setupCardPager();
            this.activity.hideProgress();
        }
    }
}
