/*
 * Feeds a list of installment options, one row per Installment, showing the installment count, the
 * per-installment amount and the total. Amount strings are parsed with StringUtils2.parseAmount
 * and formatted again for display. The row at selectedIndex is highlighted in green with white
 * text, while the other rows alternate grey and white backgrounds. Rows are recycled through a
 * view holder stored as the view's tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.Installment;
import util.StringUtils2;

public final class InstallmentAdapter extends BaseAdapter {
    public final Context context;
    public final Installment[] installments;
    public final LayoutInflater inflater;
    /**
     * Always false here; it is passed to formatInstallment for every row.
     */
    public final boolean isToBeTotalAdded;
    /**
     * Position of the highlighted row; -1, or any value outside the list, highlights nothing.
     */
    public int selectedIndex = -1;

    /**
     * Caches the row's views so a recycled row skips findViewById; getView stores it in the row's
     * tag and reads it back from there.
     */
    public static final class InstallmentViewHolder {
        public final LinearLayout row;
        public final AppCompatTextView countView;
        public final AppCompatTextView monthlyView;
        public final AppCompatTextView totalView;

        public InstallmentViewHolder(View itemView) {
            row = (LinearLayout) itemView.findViewById(R.id.lnr_installment_options_item);
            countView = (AppCompatTextView) itemView.findViewById(R.id.apptxt_installment_count);
            monthlyView = (AppCompatTextView) itemView.findViewById(R.id.apptxt_monthly_amount);
            totalView = (AppCompatTextView) itemView.findViewById(R.id.apptxt_total_amount);
        }
    }

    public InstallmentAdapter(BaseActivity context, Installment[] installments, int selectedIndex) {
        this.context = context;
        this.installments = installments;
        isToBeTotalAdded = false;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return installments.length;
    }

    @Override
    public Object getItem(int position) {
        return installments[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        View result;
        InstallmentViewHolder holder;
        if (reuseView == null) {
            result = inflater.inflate(R.layout.bxflow_list_item_installment_options_dialog, parent, false);
            holder = new InstallmentViewHolder(result);
            result.setTag(holder);
        } else {
            result = reuseView;
            // A recycled view carries the holder that was set when this adapter first inflated it.
            holder = (InstallmentViewHolder) reuseView.getTag();
        }

        Installment installment = installments[position];
        double amount = StringUtils2.parseAmount(installment.getInstallmentAmount());
        double total = StringUtils2.parseAmount(installment.getTotalAmount());
        // Both branches set the background and all three text colours, because a recycled row may
        // still carry the colours of the selected row or of its previous position.
        if (position == selectedIndex) {
            holder.row.setBackgroundColor(ContextCompat.getColor(context, R.color.bxflow_green));

            holder.countView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_white));
            holder.monthlyView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_white));
            holder.totalView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_white));
        } else {
            // Even positions get grey and odd ones white, so positions 0, 1 and 2 read grey,
            // white, grey.
            int color = position % 2 == 0 ? R.color.bxflow_row_gray : R.color.bxflow_white;
            holder.row.setBackgroundColor(ContextCompat.getColor(context, color));

            holder.countView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_black));
            holder.monthlyView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_black));
            // On unselected rows the total keeps the green accent; on the selected row it turns
            // white against the green background.
            holder.totalView.setTextColor(ContextCompat.getColor(context, R.color.bxflow_green));
        }

        String cnt = "";
        cnt = StringUtils2.formatInstallment(context, installment.getNumberOfInstallment(), installment.getInstallmentAmount(), isToBeTotalAdded);
        holder.countView.setText(cnt);

        String monthlyAmountText = StringUtils2.formatAmount(context, amount);
        holder.monthlyView.setText(monthlyAmountText);

        String totalAmount = StringUtils2.formatAmount(context, total);
        holder.totalView.setText(totalAmount);

        return result;
    }
}
