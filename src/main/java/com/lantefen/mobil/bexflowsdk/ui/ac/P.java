/*
 * Shows the payment screen, looks up its toolbar, card pager, text, image and button views, and
 * passes all of them to an InstallmentPresenter created at the end of onCreate. Activity results,
 * back presses and clicks on the continue and installment buttons are forwarded to that presenter,
 * so the screen's behaviour is decided there rather than in this activity. The presenter depends
 * on every view field being assigned before it is constructed.
 */
package com.lantefen.mobil.bexflowsdk.ui.ac;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.ui.view.CVP;

import app.auth.InstallmentPresenter;
import base.BaseActivity;

public class P extends BaseActivity implements View.OnClickListener {

    /**
     * Receives every forwarded callback; it stays null until onCreate has finished.
     */
    public InstallmentPresenter controller;

    public Toolbar installmentToolbar;
    public AppCompatImageButton addCardButton;
    public RelativeLayout installmentContainer;
    public AppCompatTextView unusableCardMessage, installmentText;
    public AppCompatTextView paymentInfoTitle, amountText;
    public AppCompatImageView merchantImage;
    public CVP cardPager;
    public AppCompatButton installmentButton, continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.bxflow_activity_payment);
        installmentToolbar = findViewById(R.id.tlbr_green_payment);
        addCardButton = findViewById(R.id.toolbar_add_card);
        installmentContainer = findViewById(R.id.installment_container_rl);
        unusableCardMessage = findViewById(R.id.apptxt_unusable_card_message);
        installmentText = findViewById(R.id.installment_text);
        paymentInfoTitle = findViewById(R.id.apptxt_payment_info_title);
        amountText = findViewById(R.id.aftxt_amount);
        merchantImage = findViewById(R.id.appimg_merchant);
        cardPager = findViewById(R.id.pager_cards);
        installmentButton = findViewById(R.id.appbtn_installment);
        continueButton = findViewById(R.id.appbtn_continue);

        // Both buttons share this activity as listener, and onClick hands the tapped view on so
        // the presenter can tell them apart.
        continueButton.setOnClickListener(this);
        installmentButton.setOnClickListener(this);

        // Built last so it gets views that are already found and listened to; the argument order
        // has to match the presenter's constructor.
        controller = new InstallmentPresenter(this, installmentToolbar, unusableCardMessage, paymentInfoTitle,
                amountText, merchantImage, continueButton, addCardButton, cardPager, installmentContainer, installmentText,installmentButton);
    }

    /**
     * super is not called, so the presenter alone handles the result.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so the activity does not close here; the presenter decides what back
     * does.
     */
    @Override
    public final void onBackPressed() {
        controller.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        controller.onClick(v);
    }
}
