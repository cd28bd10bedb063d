/*
 * Renders a wallet's transaction history as rows showing a type icon, a title, a short date and an
 * amount whose decimal part is drawn smaller. onCreateViewHolder requires six children of
 * list_item_operation and builds a ReceiveMoneyBinding from them. onBindViewHolder reads fields
 * from the record's info according to its type, chooses the title and icon, and turns the finish
 * time into a short date. It then formats the amount and attaches OperationClickListener. The last
 * row hides its divider, and the holder bound at position 0 is kept in firstHolder.
 */
package app.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.OperationClickListener
import app.adapters2.OperationViewHolder
import app.listeners2.TransactionsListener
import app.support.TextFormatter
import app.ui.views.ReceiveMoneyBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import util2.ViewFinder

/**
 * transactions is a public var; replacing it needs a notify call from the owner, since item count
 * and binding read it directly.
 */
class WalletCardAdapter(val context: Context, var transactions: List<TransactionsHistory>, private val listener: TransactionsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the holder most recently bound at position 0; it is set only, never cleared.
     */
    var firstHolder: OperationViewHolder? = null

    /**
     * list_divider is found with findChild rather than findChildViewById, because the binding
     * takes it as a plain View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = androidx.lifecycle.MappingUtils.inflateLayout(parent, R.layout.list_item_operation, parent, false)
        // missingId always names the child being looked up, so the exception reports the first one
        // that is missing.
        var missingId = R.id.list_divider
        val listDivider = ViewFinder.findChild(view, R.id.list_divider)
        if (listDivider != null) {
            missingId = R.id.transaction_amount
            val transactionAmount = ViewFinder.findChildViewById(view, R.id.transaction_amount) as AppCompatTextView?
            if (transactionAmount != null) {
                missingId = R.id.transaction_date
                val transactionDate = ViewFinder.findChildViewById(view, R.id.transaction_date) as AppCompatTextView?
                if (transactionDate != null) {
                    missingId = R.id.transaction_name
                    val transactionName = ViewFinder.findChildViewById(view, R.id.transaction_name) as AppCompatTextView?
                    if (transactionName != null) {
                        missingId = R.id.transaction_right_icon
                        val transactionRightIcon = ViewFinder.findChildViewById(view, R.id.transaction_right_icon) as AppCompatImageView?
                        if (transactionRightIcon != null) {
                            missingId = R.id.transaction_type_image
                            val transactionTypeImage = ViewFinder.findChildViewById(view, R.id.transaction_type_image) as AppCompatImageView?
                            if (transactionTypeImage != null) {
                                val layout = view as RelativeLayout
                                val binding = ReceiveMoneyBinding(layout, listDivider, transactionAmount, transactionDate, transactionName, transactionRightIcon, transactionTypeImage)
                                return OperationViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the lookup chain stops at a missing child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    /**
     * Every row is reset to bex_white and its divider visibility is set on each bind, so recycled
     * rows do not keep earlier values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as OperationViewHolder) {
            transactions[position].let { operation ->
                val isLastItem = position == transactions.size - 1
                // These defaults stay empty when the type matches no branch, and the later steps
                // then show an empty date and the formatted empty amount.
                var moneyReceived = false
                var finishDate = ""
                var merchantName = ""
                var transactionType = ""
                var transactionAmount = ""
                val dateView = binding.transactionDate as AppCompatTextView
                val nameView = binding.transactionName as AppCompatTextView
                val amountView = binding.transactionAmount as AppCompatTextView
                val typeImage = binding.transactionTypeImage as AppCompatImageView
                // Only the final row hides its divider; INVISIBLE keeps its space in the layout.
                binding.listDivider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
                binding.root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.bex_white))
                // A null record leaves the row with only the divider and background set.
                operation?.let {
                    // The first branch marks the row as received money and takes amount and
                    // formattedFinishTime; the other reads tAmount, merchant, formattedDate and
                    // paymentType. Null fields become empty strings, while a null info throws at
                    // !!.
                    when (it.type) {
                        "" -> {
                            moneyReceived = true
                            transactionAmount = it.info!!.amount ?: ""
                            finishDate = it.info!!.formattedFinishTime ?: ""
                        }
                        "" -> {
                            transactionAmount = it.info!!.tAmount ?: ""
                            merchantName = it.info!!.merchant ?: ""
                            finishDate = it.info!!.formattedDate ?: ""
                            transactionType = it.info!!.paymentType ?: ""
                        }
                    }
                    // Received money gets a fixed title string and icon; all other rows show the
                    // merchant name.
                    if (moneyReceived) {
                        nameView.text = context.getString(R.string.money_transfer_operation)
                        typeImage.setImageResource(2131231033)
                    } else {
                        nameView.text = merchantName
                        // paymentType is compared with four fixed labels, each with its own icon;
                        // any other value gets the same icon as the second label.
                        when (transactionType) {
                            "Temass\u0131z \u0130\u015flem" -> typeImage.setImageResource(2131231095)
                            "Online Al\u0131\u015fveri\u015f" -> typeImage.setImageResource(2131231032)
                            "Express \u00d6deme" -> typeImage.setImageResource(2131231031)
                            "Ba\u011f\u0131\u015f" -> typeImage.setImageResource(2131231030)
                            else -> typeImage.setImageResource(2131231032)
                        }
                    }
                    var dateText = ""
                    // The same SimpleDateFormat first parses the full timestamp, then is
                    // re-patterned to format the short form.
                    val dateFormat = SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault())
                    try {
                        // An empty or badly formed finishDate throws ParseException here, leaving
                        // dateText empty.
                        val date = dateFormat.parse(finishDate)
                        // MMM uses the default locale, so month abbreviations follow the device
                        // language.
                        dateFormat.applyPattern("dd MMM yy")
                        dateText = dateFormat.format(date!!)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // A parsed date gives three parts, such as 05, Mar and 24. An empty dateText
                    // splits into a single empty part, which dropLastWhile removes, leaving an
                    // empty array.
                    val dateParts = dateText.split(" ".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    if (dateParts.isNotEmpty()) {
                        // Shows the day, then the month and year joined through the
                        // two_text_with_blank string resource; this indexing assumes exactly the
                        // three parts produced above.
                        dateView.text = dateParts[0] + " " + context.getString(R.string.two_text_with_blank, dateParts[1], dateParts[2])
                    } else {
                        dateView.text = ""
                    }
                    // The amount is parsed and formatted through the same TextFormatter calls as
                    // other amount displays.
                    val formattedAmount = TextFormatter.formatAmount(context, TextFormatter.parseAmount(transactionAmount, true))
                    // A comma is preferred as the decimal mark; a dot is used only when the
                    // formatted text has no comma.
                    var separator = ","
                    if (!formattedAmount.contains(",")) {
                        separator = "."
                    }
                    if (formattedAmount.contains(separator)) {
                        // shrink the decimal part of the amount
                        val spannable = SpannableString(formattedAmount)
                        // The last occurrence is taken, so in 1.234,56 the span starts at index 5
                        // and covers ,56.
                        val separatorIndex = formattedAmount.lastIndexOf(separator)
                        // The mark and every digit after it are drawn at 80% of the normal text
                        // size.
                        spannable.setSpan(RelativeSizeSpan(0.8f), separatorIndex, formattedAmount.length, 17)
                        amountView.text = spannable
                    } else {
                        amountView.text = formattedAmount
                    }
                    // The listener gets the record and the position as of this bind.
                    binding.root.setOnClickListener(OperationClickListener(listener, it, position))
                }
                // This runs even when the record is null, so position 0 always updates
                // firstHolder.
                if (position == 0) {
                    firstHolder = this
                }
            }
        }
    }
}
