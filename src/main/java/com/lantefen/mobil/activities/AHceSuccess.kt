package com.lantefen.mobil.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.listeners.HceSuccessFinisher
import com.bumptech.glide.Glide
import com.lantefen.mobil.R

/**
 * A contactless payment that the wallet server confirmed by push ("HCEPaymentSuccess"): amount,
 * merchant, card and card image as PushHandler put them in the extras.
 */
class AHceSuccess : ABase() {

    companion object {
        @JvmField
        val bundle = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hce_success)
        // Without extras an empty bundle is used, so every field shows an empty string.
        val extras = intent.extras ?: Bundle()
        // Each !! throws if activity_hce_success lacks the id, so these views must stay in that
        // layout.
        findViewById<TextView>(R.id.hce_success_amount)!!.text = extras.getString("AMOUNT_KEY", "")
        findViewById<TextView>(R.id.hce_success_merchant)!!.text = extras.getString("MERCHANT_NAME_KEY", "")
        findViewById<TextView>(R.id.hce_success_card)!!.text = extras.getString("CC_INFO_KEY", "")
        val imageUrl = extras.getString("CARD_IMAGE_URL_KEY")
        // Without an image URL the card image keeps whatever the layout sets.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(this).load(imageUrl).into(findViewById<ImageView>(R.id.hce_success_card_image)!!)
        }
        findViewById<TextView>(R.id.hce_success_ok)!!.setOnClickListener(HceSuccessFinisher(this))
    }
}
