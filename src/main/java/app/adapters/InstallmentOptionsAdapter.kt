package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.InstallmentClickAction
import app.adapters2.LinearPreviewHolder
import com.lantefen.mobil.databinding.ListItemInstallmentOptionsDialogBinding as CardPagerBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.Installment
import util2.ViewFinder
import app.support.TextFormatter
import androidx.appcompat.widget.AppCompatTextView

class InstallmentOptionsAdapter(context: Context, private val installments: List<Installment>, private val interestFree: Boolean, listener: InstallmentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: InstallmentListener = listener

    override fun getItemCount() = installments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as LinearPreviewHolder) {
            installments[position].let { installment ->
                val amountInst = TextFormatter.parseAmount(installment.amountInst, true)
                val tAmount = TextFormatter.parseAmount(installment.tAmount, true)
                var backgroundColor = R.color.bex_off_white
                if (position % 2 == 0) {
                    backgroundColor = R.color.bex_row_gray
                }
                (binding.lnrInstallmentOptionsItem as LinearLayout).setOnClickListener(InstallmentClickAction(listener, installment, position))
                (binding.lnrInstallmentOptionsItem as LinearLayout).setBackgroundColor(ContextCompat.getColor((binding.root as LinearLayout).context, backgroundColor))
                (binding.apptxtInstallmentCount as AppCompatTextView).text = TextFormatter.installmentText((binding.root as LinearLayout).context, installment.nofInst, installment.expInst, interestFree)
                (binding.apptxtMonthlyAmount as AppCompatTextView).text = TextFormatter.formatAmount((binding.root as LinearLayout).context, amountInst)
                (binding.apptxtTotalAmount as AppCompatTextView).text = TextFormatter.formatAmount((binding.root as LinearLayout).context, tAmount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_installment_options_dialog, parent, false)
        var missingId = R.id.apptxt_installment_count
        val installmentCount = ViewFinder.findChildViewById(view, R.id.apptxt_installment_count) as AppCompatTextView?
        if (installmentCount != null) {
            missingId = R.id.apptxt_monthly_amount
            val monthlyAmount = ViewFinder.findChildViewById(view, R.id.apptxt_monthly_amount) as AppCompatTextView?
            if (monthlyAmount != null) {
                missingId = R.id.apptxt_total_amount
                val totalAmount = ViewFinder.findChildViewById(view, R.id.apptxt_total_amount) as AppCompatTextView?
                if (totalAmount != null) {
                    val layout = view as LinearLayout
                    val binding = CardPagerBinding(layout, installmentCount, monthlyAmount, totalAmount, layout)
                    return LinearPreviewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    interface InstallmentListener {
        fun onInstallmentSelected(installment: Installment)
    }
}
