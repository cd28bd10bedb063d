/*
 * Formats card numbers, amounts and installment labels for display. maskCardNumber strips spaces
 * and asterisks and passes its parts to buildMaskedCard, which pads them with X and inserts stars.
 * formatAmount appends the currency string from getCurrencySymbol. parseAmount and normalizeAmount
 * fall back to zero when anything throws.
 */
package app.support

import android.content.Context
import com.lantefen.mobil.R
import java.text.DecimalFormat
import java.util.regex.Pattern

object TextFormatter {

    fun maskCardNumber(cardNumberStr: String?): String {
        var cardNumberStr1 = cardNumberStr
        if (cardNumberStr1 == null) return ""
        val p = Pattern.compile("[ *]")
        val m = p.matcher(cardNumberStr1)
        cardNumberStr1 = m.replaceAll("")

        // Exactly four digits count as the last four: "1234" gives "****  ****  ****  1234".
        // Otherwise "1234 56** **** 7890" strips to "1234567890" and gives "1234  56**  ****
        // 7890".
        return if (cardNumberStr1.length == 4) buildMaskedCard(
            "******",
            cardNumberStr1
        )
        else
            buildMaskedCard(
                cardNumberStr1.substring(
                    0,
                    if (cardNumberStr1.length < 6) cardNumberStr1.length else 6
                ),
                if (cardNumberStr1.length > 6) cardNumberStr1.substring(6) else ""
            )
    }

    fun formatAmount(context: Context, amount: Double): String {
        val formatted = try {
            // DecimalFormat uses the default locale's separators, so 1234.5 gives "1,234.50" in an
            // English locale.
            DecimalFormat("#,###,##0.00").format(amount)
        } catch (ex: Exception) {
            "0,00"
        }
        return formatted + " " + getCurrencySymbol(context)
    }

    fun installmentText(context: Context, installmentCount: Int, installmentDesc: String?, resOptional: Boolean): String? {
        // Counts 0 and 1 both show the single-installment text. Otherwise the description is used
        // only when resOptional is set and the description is non-empty.
        return if (installmentCount == 0 || installmentCount == 1) context.getString(R.string.installment_1_exp) else if (resOptional) (if (installmentDesc == null || installmentDesc.isEmpty()) installmentCount.toString() else installmentDesc) else installmentCount.toString()

    }

    fun buildMaskedCard(first6digits: String?, last4digits: String?): String {
        val x = "XXXXXX"
        val y = "XXXX"
        val first6 = first6digits ?: ""
        val last4 = last4digits ?: ""

        val first6DigitsFull = first6 + x.substring(first6.length, x.length)
        // Each part must fit its pad length of 6 or 4 characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        val last4DigitsFull = last4 + y.substring(last4.length, y.length)

        // A prefix starting with '3' gets the shorter middle: "371234" and "5678" give "3712
        // 34****  *5678".
        return first6DigitsFull.substring(0, 4) + "  " + first6DigitsFull.substring(4, 6) + (if (first6DigitsFull[0] == '3') "****  *" else "**  ****  ") + last4DigitsFull
    }

    fun parseAmount(amountStr: String?, shouldDivide: Boolean): Double {
        var amountDbl = 0.0

        try {
            if (shouldDivide) {
                val p = Pattern.compile("")
                val m = p.matcher(amountStr!!)
                val amountWithoutDots = m.replaceAll("")
                // With shouldDivide the parsed number is divided by 100, so 1250 gives 12.5; null
                // or non-numeric text leaves 0.0.
                amountDbl = amountWithoutDots.toDouble() / 100
            } else {
                val p = Pattern.compile("")
                val m = p.matcher(amountStr!!)
                val amountWithoutDots = m.replaceAll("")
                amountDbl = amountWithoutDots.toDouble()
            }
        } catch (e: Exception) {

        }

        return amountDbl
    }

    fun normalizeAmount(value: String?): String {
        var amount: String

        try {
            //Handle amount
            amount = value!!.replace(".", ",")
            var rightPortion = ""

            if (amount.contains(",")) {
                val temp = amount.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (temp.size > 1) {
                    rightPortion = temp[1]
                    if (rightPortion.length == 1) {
                        amount += "0"
                    }
                } else
                    amount = "$amount,00"
            } else
                amount = "$amount,00"

        } catch (ex: Exception) {
            amount = "0,00"
        }

        return amount
    }

    /**
     * get currency symbol
     */
    fun getCurrencySymbol(context: Context?): String {
        // Without a context no resource can be read, so the symbol is empty.
        if (context == null) return ""
        return context.getString(R.string.tl)
    }
}
