/*
 * Fills SendMoneyQrLandingFragment from a query-transfer response, using only the first transfer
 * object. On success it shows that object's card number masked in groups of four and copies
 * amount, id and card number into the userStorage requests. It then builds a bolded info line. A
 * zero amount hides the amount, arrow and dot and centers the card image; any other amount shows
 * the amount with its currency symbol. Both paths clear the fragment's back stack first; errors
 * only show the message in an alert.
 */
package app.transfer

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.support.TextFormatter
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.QueryTransferResponse

class TransferQueryCallback(val fragment: SendMoneyQrLandingFragment) :
    ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {

        // Any response type other than QueryTransferResponse throws ClassCastException here.
        val res = response as QueryTransferResponse

        val context = fragment
        context.clearBackStack()

        // With no transfer objects or no userStorage, nothing beyond the back-stack clear happens
        // and the views keep their layout defaults.
        if (res.transferObj != null && res.transferObj?.isNotEmpty()!! && context.viewModel.userStorage != null) {

            val ts = res.transferObj
            val t = ts!![0]

            val _noCard = t.cardNo
            // Everything up to and including the last '*' is masked; a number without '*' gives
            // -1, so no character is masked.
            val _star = _noCard!!.lastIndexOf('*')
            var _longNub = ""
            // mask everything up to the last '*' and put a blank after every fourth character
            _noCard.length.let {
                // For example, "123456******7890" (last '*' at 11) becomes "**** **** **** 7890 ",
                // with a trailing blank because 16 is a multiple of four.
                for (indx in 0 until it) {
                    _longNub += if (indx <= _star) {
                        "*"
                    } else {
                        "" + _noCard[indx]
                    }

                    if ((indx + 1) % 4 == 0) {
                        _longNub += " "
                    }

                }
            }

            val binder = context.binding

            binder.autofitCardNo.text = "" + _longNub

            val _amount = t.amount

            context.viewModel.userStorage!!.let {
                // createTransferRequest gets the raw number, while transferProceedRequest gets the
                // normalized string, the id and the masked card number from the response. Both
                // requests must already exist or the !! throws.
                it.createTransferRequest!!.amount = _amount
                it.transferProceedRequest!!.amount = "" + TextFormatter.normalizeAmount("" + _amount)
                it.transferProceedRequest!!.transferRequestId = t.id
                it.transferProceedRequest!!.receiverCardNumber = _noCard
            }

            // An exact comparison with 0.0 selects the no-amount layout.
            if (_amount == 0.0) {

                val qrAmount = binder.autofitAmount
                val greenCard = binder.greencard
                val arrow = binder.greenarrow
                val dot = binder.greenball
                val topText = binder.qrLandingUpperInfo

                // no amount case, so
                ViewUtils.hide(arrow)
                ViewUtils.hide(qrAmount)
                ViewUtils.hide(dot)

                if (res.transferObj != null && res.transferObj?.isNotEmpty()!!) {

                    val ts = res.transferObj

                    val t = ts!![0]

                    var _noCard = t.cardNo
                    val indx = _noCard!!.lastIndexOf('*') + 1
                    // For "123456******7890" this leaves "7890", which the p2 span later bolds.
                    _noCard = _noCard.substring(indx, _noCard.length)

                    // A null name becomes empty so the format call and the length below still
                    // work.
                    if (t.name == null) {
                        t.name = ""
                    }

                    val infoTxt = context.getString(
                        R.string.sendmoney_landing_upper_label_no_amount,
                        t.name,
                        _noCard,
                        t.bank
                    )


                    var _s = 0
                    // The name span starts at offset 0 and covers name-length characters of the
                    // formatted text.
                    var _e = t.name!!.length + _s

                    val p2 = infoTxt.indexOf(_noCard)
                    // Four characters are bolded from the first occurrence of the trailing digits.
                    val p2_e = p2 + 4

                    // bank must be non-null; its first occurrence in the text is bolded in full.
                    val p3 = infoTxt.indexOf(t.bank!!)
                    val p3_e = p3 + t.bank!!.length

                    val spInfo = SpannableStringBuilder(infoTxt)

                    spInfo.setSpan(StyleSpan(Typeface.BOLD), _s, _e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spInfo.setSpan(StyleSpan(Typeface.BOLD), p2, p2_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spInfo.setSpan(StyleSpan(Typeface.BOLD), p3, p3_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    topText.text = spInfo
                    val rp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // New params replace the card image's previous ones, so only horizontal
                    // centering with zero margins remains.
                    rp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    rp.setMargins(0, 0, 0, 0)
                    greenCard.layoutParams = rp

                }

            } else {

                // The fourth format argument is the normalized amount, a blank and the currency
                // symbol.
                val infoTxt = context.getString(R.string.sendmoney_landing_upper_label_with_amount,
                    t.name,
                    _noCard.substring(_noCard.lastIndexOf('*') + 1, _noCard.length),
                    t.bank,
                    "" + TextFormatter.normalizeAmount("" + _amount) + " " + TextFormatter.getCurrencySymbol(context.context))


                var _s = 0
                // Unlike the zero branch, a null name counts as length 0 here instead of being
                // replaced.
                var _e = (t.name?.length ?: 0) + _s

                val p2 = infoTxt.indexOf(_noCard.substring(_noCard.lastIndexOf('*') + 1, _noCard.length))
                val p2_e = p2 + 4

                val p3 = infoTxt.indexOf(t.bank!!)
                val p3_e = p3 + t.bank!!.length

                val p4 = infoTxt.indexOf(TextFormatter.normalizeAmount("" + _amount))
                // The amount span starts at the normalized amount and extends by its length plus
                // the currency symbol's length.
                val p4_e = p4 + TextFormatter.normalizeAmount("" + _amount).length + TextFormatter.getCurrencySymbol(context.context).length


                val spInfo = SpannableStringBuilder(infoTxt)

                spInfo.setSpan(StyleSpan(Typeface.BOLD), _s, _e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spInfo.setSpan(StyleSpan(Typeface.BOLD), p2, p2_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spInfo.setSpan(StyleSpan(Typeface.BOLD), p3, p3_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spInfo.setSpan(StyleSpan(Typeface.BOLD), p4, p4_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binder.qrLandingUpperInfo.text = spInfo

                // The large amount view repeats the same value and symbol through the
                // two_text_with_blank format.
                binder.autofitAmount.text = context.getString(R.string.two_text_with_blank, "" + TextFormatter.normalizeAmount("" + _amount), TextFormatter.getCurrencySymbol(context.context))

            }
        }
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {

        val res = response as QueryTransferResponse

        val context = fragment
        // The back stack is cleared before the error alert, just as on success.
        context.clearBackStack()
        DialogUtils.showErrorAlert(context.context, errorMessage, true)
    }

}
