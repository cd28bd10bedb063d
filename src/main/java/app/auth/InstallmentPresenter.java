/*
 * Runs a payment screen where the user swipes through saved cards, picks an installment plan and
 * starts the payment. The constructor calls loadScreen. With saved cards, loadScreen requests
 * installment options for all of them, and InstallmentCallback then stores the response and calls
 * setupCardPager. With none, it opens the add-card screen under request 1002. Page changes feed
 * showCard and updateInstallment, which share selectedCard, installments, selectedIndex and
 * installmentSelected. The dialog writes the last two, and startPayment reads all four to build
 * the payment request. Results from the add-card and OTP screens come back through
 * onActivityResult.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import adapters.CardPagerAdapter;
import adapters.InstallmentAdapter;
import network.ApiClient;
import network.FlowRequestCallback;
import otp.OtpType;
import session.AppContext;
import dialogs.AlertDialogBuilder;
import app.quanelix.ui.CancelPaymentListener;
import app.quanelix.ui.DepthPageTransformer;
import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.ImageLoader;
import util.StringUtils2;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.Installment;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.InstallmentList;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.InstallmentRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.AddCardActivity;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;
import com.lantefen.mobil.bexflowsdk.ui.view.CVP;

import java.util.ArrayList;
import java.util.Arrays;

public final class InstallmentPresenter implements CardPagerAdapter.CardSelectionListener {
    /**
     * Position in the current card's option list picked in the dialog; -1 means no pick, and
     * showCard resets it on every card change.
     */
    public int selectedIndex;
    public CardPagerAdapter adapter;
    public final AppCompatTextView amountText;
    public final CVP cardPager;
    public final RelativeLayout cardStatusLayout;
    /**
     * Card on the pager's current page, which may be the trailing pseudo-card with id "ADD"; null
     * until setupCardPager runs.
     */
    public CardInfo selectedCard;
    public final AppCompatButton installmentButton;
    public final AppCompatTextView installmentText;
    public final AppCompatTextView statusText;
    public final AppCompatButton selectButton;
    public final P activity;
    public final AppCompatImageView logoImage;
    /**
     * Set once the add-card screen returns; with an empty card list it stops loadScreen from
     * reopening that screen and makes it build the pager instead.
     */
    public boolean cardsLoaded;
    /**
     * True only after a dialog pick on the current card; startPayment needs it before trusting
     * selectedIndex.
     */
    public boolean installmentSelected;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    /**
     * Entry of response that matches selectedCard; when no entry matches, it keeps the previous
     * card's entry.
     */
    public InstallmentList installments;
    /**
     * Set by InstallmentCallback and null until that request succeeds, so updateInstallment does
     * nothing before then.
     */
    public InstallmentResponse response;
    
    public InstallmentPresenter(final P activity, final Toolbar toolbar, final AppCompatTextView statusText, final AppCompatTextView titleText, final AppCompatTextView amountText, final AppCompatImageView logoImage, final AppCompatButton selectButton, final AppCompatImageButton closeButton, final CVP cardPager, final RelativeLayout cardStatusLayout, final AppCompatTextView installmentText, final AppCompatButton installmentButton) {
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
        // Loading starts right in the constructor, so every view field above must already be
        // assigned when loadScreen runs.
        this.loadScreen();
    }
    
    /**
     * Shrinks the text from the last comma to the end to 70% size; for example "1.250,00" keeps
     * "1.250" full size and draws ",00" smaller. The input needs a comma, because without one
     * lastIndexOf gives -1 and setSpan rejects a negative start.
     */
    public final void showAmount(final String input) {
        final SpannableString text = new SpannableString((CharSequence)input);
        final float n = 0.7f;
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        text.setSpan(new RelativeSizeSpan(n), input.lastIndexOf(","), input.length(), 17);
        this.amountText.setText((CharSequence)text);
    }
    
    /**
     * Builds the pager from the saved cards plus one trailing "ADD" entry, so three cards give
     * four pages with the add page last. The offscreen limit equals the page count, which keeps
     * every page built. The first page is set up directly at the end because the listener only
     * reacts to later page changes.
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
        adapter.listener = this;
        final CVP cardPager = this.cardPager;
        cardPager.setAdapter(this.adapter);
        cardPager.setOffscreenPageLimit(length);
        cardPager.setPageMargin(this.activity.getResources().getDimensionPixelOffset(R.dimen.bxflow_viewpager_margin_short));
        cardPager.setPageTransformer(true, new DepthPageTransformer());
        cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(final int n) {
            }
            
            @Override
            public final void onPageScrolled(final int position, final float n, final int n2) {
            }

            @Override
            public final void onPageSelected(final int n) {
                // The adapter's array keeps the same order as the pager's pages, so the page index
                // picks the card.
                final CardInfo showCard = InstallmentPresenter.this.adapter.cards[n];
                InstallmentPresenter.this.showCard(showCard);
                // On the add page only showCard runs, so the installment views keep what the last
                // real card set.
                if ("ADD".equals(InstallmentPresenter.this.selectedCard.getCardId())) {
                    return;
                }
                InstallmentPresenter.this.updateInstallment(n);
            }
        });
        this.showCard(array[0]);
        // With no saved cards, page 0 is the add entry; updateInstallment still runs and does
        // nothing while response is null.
        this.updateInstallment(0);
    }
    
    /**
     * Clears the installment choice and switches the header for the card. A blocked or inactive
     * real card shows only the status text. A usable real card shows the status layout and the
     * select button. The add entry hides all three and gets the add-card title.
     */
    public final void showCard(final CardInfo card) {
        this.installmentSelected = false;
        this.selectedIndex = -1;
        this.selectedCard = card;
        int visibility;
        if ((card.isBlocked() || !card.isActive()) && !"ADD".equals(card.getCardId())) {
            // 0 is View.VISIBLE and 8 is View.GONE.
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
     * True only when the current list has exactly one option; a null list or null array counts as
     * not single.
     */
    public final boolean hasSingleInstallment() {
        final InstallmentList installments = this.installments;
        return installments != null && installments.getInstallments() != null && this.installments.getInstallments().length == 1;
    }
    
    /**
     * Finds the current card's options in response and sets the installment views. With one
     * option, the text shows the fixed one-installment label and the button is centered,
     * arrowless, not clickable and half transparent. With several options, the button gets a
     * start-aligned down arrow and becomes clickable if it is visible. Nothing happens until
     * response has data. n is used only to look up the adapter card for the add check.
     */
    public final void updateInstallment(final int n) {
        if (this.response != null && this.response.getData() != null) {
            // Match by card id; if nothing matches, the loop leaves installments unchanged and the
            // views below reflect the old list.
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
            // START | CENTER_VERTICAL leaves room for the dropdown arrow.
            if (!"ADD".equals(this.adapter.cards[n].getCardId()) && !singleInstallment) {
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            }
            else {
                gravity = Gravity.CENTER;
            }
            this.installmentButton.setGravity(gravity);

            int arrow_bottom_purple;
            // The down arrow follows the same rule as the gravity above.
            if (!"ADD".equals(this.adapter.cards[n].getCardId()) && !singleInstallment) {
                arrow_bottom_purple = R.drawable.arrow_bottom_purple;
            }
            else {
                arrow_bottom_purple = 0;
            }
            this.installmentButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow_bottom_purple, 0);
            final AppCompatButton installmentButton = this.installmentButton;
            boolean clickable = false;
            // Only a visible button with more than one option opens the dialog.
            if (installmentButton.getVisibility() == View.VISIBLE && !singleInstallment) {
                clickable = true;
            }
            installmentButton.setClickable(clickable);

            int arrow_right_purple;
            if (singleInstallment) {
                arrow_right_purple = 0;
            }
            else {
                arrow_right_purple = R.drawable.arrow_right_purple;
            }
            this.installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow_right_purple, 0);
            // Alpha follows the clickable flag just set, so a hidden button or a single option
            // fades to 0.5.
            this.installmentButton.setAlpha(this.installmentButton.isClickable() ? 1.0f : 0.5f);
            // Shows the first option's total when the list has one.
            if (this.installments != null && this.installments.getInstallments() != null && this.installments.getInstallments().length > 0) {
                // Resets the large amount to the first option's total, replacing any total from an
                // earlier dialog pick.
                this.showAmount(StringUtils2.formatAmount(this.activity, StringUtils2.parseAmount(this.installments.getInstallments()[0].getTotalAmount())));
            }
        }
    }
    
    /**
     * Lists the current card's options in a cancelable dialog and passes the previous pick to the
     * adapter. Tapping a row closes the dialog, stores its position, writes the summary text and
     * total, and sets installmentSelected. installments must be non-null, since its array is read
     * at once.
     */
    public final void showInstallmentDialog() {
        final Installment[] installments = this.installments.getInstallments();
        final int selectedIndex = this.selectedIndex;
        final P activity = this.activity;
        final boolean b = true;
        final InstallmentAdapter installmentOptionsAdapter = new InstallmentAdapter(activity, installments, selectedIndex);
        final View inflate = activity.getLayoutInflater().inflate(R.layout.bxflow_dialog_installment_options, null);
        final ListView listView = (ListView)inflate.findViewById(R.id.lsv_installment_options_dialog);
        listView.setAdapter(installmentOptionsAdapter);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialogBuilder(activity, activity.getString(R.string.bxflow_installment_options));
        alertDialogBuilder.setCancelable(b);
        // A null listener means the close button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(R.string.bxflow_dialog_close, null);
        alertDialogBuilder.setView(inflate);
        // The dialog is created before the row listener so that the listener can dismiss it.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        listView.setOnItemClickListener((AdapterView.OnItemClickListener)new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedIndex, final long n) {
                alertDialog.dismiss();
                InstallmentPresenter.this.selectedIndex = selectedIndex;
                final Installment installment = installmentOptionsAdapter.installments[selectedIndex];
                final String numberOfInstallment = installment.getNumberOfInstallment();
                final String formatInstallment = StringUtils2.formatInstallment(InstallmentPresenter.this.activity, numberOfInstallment, "", false);
                final double parseAmount = StringUtils2.parseAmount(installment.getInstallmentAmount());
                String string = formatInstallment;
                // If the formatted count equals the one-installment label, that label is shown
                // alone; otherwise the summary string combines the count with the per-installment
                // amount.
                if (!formatInstallment.equals(InstallmentPresenter.this.activity.getString(R.string.bxflow_installment_1_exp))) {
                    final String formatAmount = StringUtils2.formatAmount(InstallmentPresenter.this.activity, parseAmount);
                    final String string2 = InstallmentPresenter.this.activity.getString(R.string.bxflow_selected_installment_summary, new Object[] { formatInstallment, formatAmount });
                    string = string2;
                }
                InstallmentPresenter.this.installmentText.setText((CharSequence)string);
                // The large amount switches to the picked option's total.
                InstallmentPresenter.this.showAmount(StringUtils2.formatAmount(InstallmentPresenter.this.activity, StringUtils2.parseAmount(installment.getTotalAmount())));
                InstallmentPresenter.this.installmentSelected = b;
            }
        });
        alertDialog.show();
    }
    
    /**
     * Shows loading, sets up the toolbar and logo, then takes one of three paths. With saved
     * cards, it requests their options, and InstallmentCallback later hides loading. With no cards
     * and cardsLoaded false, it opens the add-card screen under 1002. With no cards after a return
     * from that screen, it builds the pager with only the add entry.
     */
    public final void loadScreen() {
        this.activity.showLoading();
        this.toolbar.setTitle(R.string.bxflow_payment_title);
        // The activity P must implement View.OnClickListener for this cast to work.
        this.closeButton.setOnClickListener((View.OnClickListener)this.activity);
        this.activity.setSupportActionBar(this.toolbar);
        this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The shared loader is created on first use, before loadImage needs it.
        if (ImageLoader.instance == null) {
            ImageLoader.instance = new ImageLoader();
        }
        ImageLoader.loadImage(AppContext.getInstance().merchantProfile.getLogoUrl(), this.logoImage, R.drawable.bxflow_img_default_logo);
        final CardInfo[] cards = AppContext.getInstance().cards;
        if (cards.length != 0) {
            // The request carries only the card ids, in saved order.
            final String[] array = new String[cards.length];
            for (int i = 0; i < cards.length; ++i) {
                array[i] = cards[i].getCardId();
            }
            // The endpoint path is built from the session's path and ticket path through a string
            // resource, and InstallmentCallback takes the reply.
            ApiClient.getInstance().requestInstallments(new InstallmentRequest(array), AppContext.getInstance().token, AppContext.getInstance().ticket, this.activity.getString(R.string.bxflow_ins_p, new Object[] { AppContext.getInstance().path, AppContext.getInstance().ticketPath }), this.activity.getString(R.string.bxflow_param_name_installmentsByCard)).enqueue(new InstallmentCallback(this, this.activity));
        }
        else if (!this.cardsLoaded) {
            this.activity.hideLoading();
            this.activity.startActivityForResult(new Intent((Context)this.activity, (Class)AddCardActivity.class), 1002);
        }
        else {
            this.setupCardPager();
            this.activity.hideLoading();
        }
    }

    /** Continue pays, the installment button opens the options, the toolbar button adds a card. */
    public final void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.appbtn_continue) {
            this.startPayment();
        } else if (id == R.id.appbtn_installment) {
            // With one option or no list, tapping does nothing here; startPayment uses a single
            // option directly.
            if (this.installments != null && this.installments.getInstallments() != null && this.installments.getInstallments().length > 1) {
                this.showInstallmentDialog();
            }
        } else if (id == R.id.toolbar_add_card) {
            this.activity.startActivityForResult(new Intent(this.activity, AddCardActivity.class), 1002);
        }
    }

    /**
     * Starts the payment with the shown card and the chosen installment (the only one when there is
     * one), then opens the payment OTP screen with the request and the response.
     */
    public final void startPayment() {
        // Does nothing on the add page, before the options arrive, or when the card has no
        // options.
        if (this.selectedCard == null || "ADD".equals(this.selectedCard.getCardId()) || this.installments == null
                || this.installments.getInstallments() == null || this.installments.getInstallments().length == 0) {
            return;
        }
        final Installment installment;
        if (this.hasSingleInstallment()) {
            installment = this.installments.getInstallments()[0];
        } else if (this.installmentSelected && this.selectedIndex >= 0) {
            installment = this.installments.getInstallments()[this.selectedIndex];
        } else {
            // Without a pick the dialog opens instead, and the user has to press continue again
            // after choosing.
            this.showInstallmentDialog();
            return;
        }
        final P activity = this.activity;
        // The request carries the card id and the chosen option's extra value.
        final PaymentStartRequest request = new PaymentStartRequest(this.selectedCard.getCardId(), installment.getExtra(), false);
        activity.showLoading();
        ApiClient.getService().requestPaymentStart(request, AppContext.getInstance().token, AppContext.getInstance().ticket,
                activity.getString(R.string.bxflow_pym_p, AppContext.getInstance().path, AppContext.getInstance().ticketPath),
                activity.getString(R.string.bxflow_param_name_start)).enqueue(new FlowRequestCallback(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideLoading();
                final Intent otpIntent = new Intent(activity, OtpActivity.class);
                otpIntent.putExtra("otpType", OtpType.PAYMENT);
                otpIntent.putExtra("pymstrtresp", (PaymentStartResponse) response);
                // Both the request and the response go to the OTP screen, whose result comes back
                // under 1003.
                otpIntent.putExtra("pymstrtreq", request);
                activity.startActivityForResult(otpIntent, 1003);
            }

            @Override
            public void onError(FlowError flowError) {
                activity.hideLoading();
                // Loading is hidden first so the error dialog is not covered.
                DialogHelper.showErrorDialog(activity, flowError.getError());
            }
        });
    }

    /**
     * 1002 (add card): the card list is loaded again. 1003 (payment OTP): success ends the screen
     * with the amount and installment shown; errors and cancels go back to the login screen.
     */
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final P activity = this.activity;
        if (requestCode == 1002) {
            // 2007 is handled like RESULT_OK: with cardsLoaded set, loadScreen reloads and no
            // longer reopens add-card if the list is still empty.
            if (resultCode == Activity.RESULT_OK || resultCode == 2007) {
                this.cardsLoaded = true;
                this.loadScreen();
                return;
            }
        } else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                final Intent result = new Intent();
                // The returned extras are the texts on screen at that moment, such as the
                // formatted total and the installment summary.
                result.putExtra("amount", this.amountText.getText().toString());
                result.putExtra("installment", this.installmentText.getText().toString());
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return;
            }
        } else {
            // Results for any other request code are ignored.
            return;
        }
        // Other results of 1002 or 1003 reach this point; only 2001, 2005 and 2009 close the
        // screen, passing the child's data, or the activity's own intent when there is none.
        if (resultCode == 2001 || resultCode == 2005 || resultCode == 2009) {
            activity.setResult(resultCode, data != null ? data : activity.getIntent());
            activity.finish();
        }
    }

    /** Back asks whether to cancel the payment; yes cancels it on the server (result 2005). */
    public final void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialogBuilder(this.activity);
        builder.setTitle(R.string.bxflow_dialog_title_confirm);
        builder.setMessage(R.string.bxflow_dialog_message_do_you_want_to_cancel);
        // The holder passes this presenter to the cancel listener.
        builder.setPositiveButton(R.string.bxflow_dialog_agree, new CancelPaymentListener(this.activity, new ErrorDialogHolder(this)));
        // The dismiss button has no listener, so it only closes the dialog.
        builder.setNegativeButton(R.string.bxflow_dialog_dismiss, null);
        builder.show();
    }
}
