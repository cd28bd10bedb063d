/*
 * Shows payment menu cards whose icon, button label and info icon depend on the menu name.
 * onCreateViewHolder checks seven required child views of list_item_express_payment and wraps them
 * with the root in a ListItemExpressPaymentBinding held by OthersHolder2, which onBindViewHolder
 * casts back and fills. Only the names "Kasa", "Donation" and "DigitalCode" get icons and labels;
 * any other name hides the card, as does a false menuFlagStatus. The info button is wired through
 * PaymentMenuDeleteClickAction, while the pay button and the card area share
 * PaymentMenuClickAction, each given the listener, the menu and the position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.OthersHolder2
import app.adapters2.PaymentMenuClickAction
import app.adapters2.PaymentMenuDeleteClickAction
import app.util.ViewUtils
import com.lantefen.mobil.databinding.ListItemExpressPaymentBinding as ExpressPaymentItemBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.lantefen.mobil.views.BEXButton
import com.lantefen.mobil.views.BEXTextView
import util2.ViewFinder

class PaymentMenuAdapter(val context: Context?, val menus: List<PaymentMenu>, val cardBtnListener: OnPaymentMenuListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    override fun getItemCount(): Int {
        return menus.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OthersHolder2
        // With a null context the whole bind, including the click listeners, is skipped and the
        // row keeps its previous state.
        if (context != null) {
            val paymentMenu = menus[position]
            val binding = holder.binding
            val cardRl: View = binding.cardRl as RelativeLayout
            val cardImg = binding.cardImg as AppCompatImageView
            val cardTitle: TextView = binding.cardTitle as BEXTextView
            val cardText: TextView = binding.cardText as BEXTextView
            val btnPay = binding.btnPay as BEXButton
            val infoBtn = binding.infoBtn as AppCompatImageButton
            // Visibility comes from the flag first; the name check below can still hide the card,
            // e.g. a flagged menu with an unknown name ends up hidden.
            if (paymentMenu.menuFlagStatus) {
                ViewUtils.show(cardRl)
            } else {
                ViewUtils.hide(cardRl)
            }
            // Names are matched exactly and case-sensitively, so "kasa" falls through to the
            // hiding branch.
            if ("Kasa" == paymentMenu.name) {
                cardImg.setImageDrawable(ContextCompat.getDrawable(context, 2131231157))
                btnPay.setBackgroundResource(R.drawable.selectable_item_background_soft_blue)
                btnPay.text = context.getString(R.string.pay_label_btn)
                infoBtn.setImageDrawable(ContextCompat.getDrawable(context, 2131231158))
            } else if ("Donation" == paymentMenu.name) {
                // Donation differs from the other two cases by its card icon and the donate label
                // on the button.
                cardImg.setImageDrawable(ContextCompat.getDrawable(context, 2131230922))
                btnPay.setBackgroundResource(R.drawable.selectable_item_background_soft_blue)
                btnPay.text = context.getString(R.string.donate_label_btn)
                infoBtn.setImageDrawable(ContextCompat.getDrawable(context, 2131231038))
            } else if ("DigitalCode" == paymentMenu.name) {
                // DigitalCode uses the same pay label as Kasa and the same info icon as Donation.
                cardImg.setImageDrawable(ContextCompat.getDrawable(context, 2131230981))
                btnPay.setBackgroundResource(R.drawable.selectable_item_background_soft_blue)
                btnPay.text = context.getString(R.string.pay_label_btn)
                infoBtn.setImageDrawable(ContextCompat.getDrawable(context, 2131231038))
            } else {
                // Any unknown name hides the card even when menuFlagStatus is true.
                ViewUtils.hide(cardRl)
            }
            // Texts and listeners are set on every row, including hidden ones.
            cardText.text = paymentMenu.subtitle
            cardTitle.text = paymentMenu.title
            // The info button goes through PaymentMenuDeleteClickAction; which listener method it
            // triggers is decided there.
            infoBtn.setOnClickListener(PaymentMenuDeleteClickAction(cardBtnListener, paymentMenu, position))
            btnPay.setOnClickListener(PaymentMenuClickAction(cardBtnListener, paymentMenu, position))
            // Tapping the card area acts like tapping the pay button, with the same action type
            // and arguments.
            cardRl.setOnClickListener(PaymentMenuClickAction(cardBtnListener, paymentMenu, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_express_payment, parent, false)
        // missingId follows each lookup, so the exception names the first required view that was
        // not found.
        var missingId = R.id.btn_pay
        val btnPay = ViewFinder.findChildViewById<BEXButton>(view, R.id.btn_pay)
        if (btnPay != null) {
            missingId = R.id.card_img
            val cardImg = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.card_img)
            if (cardImg != null) {
                missingId = R.id.card_rl
                val cardRl = ViewFinder.findChildViewById<RelativeLayout>(view, R.id.card_rl)
                if (cardRl != null) {
                    missingId = R.id.card_text
                    val cardText = ViewFinder.findChildViewById<BEXTextView>(view, R.id.card_text)
                    if (cardText != null) {
                        missingId = R.id.card_title
                        val cardTitle = ViewFinder.findChildViewById<BEXTextView>(view, R.id.card_title)
                        if (cardTitle != null) {
                            missingId = R.id.info_btn
                            val infoBtn = ViewFinder.findChildViewById<AppCompatImageButton>(view, R.id.info_btn)
                            if (infoBtn != null) {
                                missingId = R.id.info_rl
                                val infoRl = ViewFinder.findChildViewById<RelativeLayout>(view, R.id.info_rl)
                                if (infoRl != null) {
                                    // The root must be a RelativeLayout, otherwise the cast
                                    // throws.
                                    val itemDigitalMenuBinding = ExpressPaymentItemBinding(view as RelativeLayout, btnPay, cardImg,
                                            cardRl, cardText, cardTitle, infoBtn, infoRl)
                                    return OthersHolder2(itemDigitalMenuBinding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Callback for card actions; this adapter only passes it to the two click action types.
     */
    interface OnPaymentMenuListener {
        fun onInfoClick(paymentMenu: PaymentMenu)
        fun onCardClick(paymentMenu: PaymentMenu)
    }
}
