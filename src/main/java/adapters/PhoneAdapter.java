/*
 * Shows the user's phone numbers as a list, one row per UserPhone, and recycles rows through a
 * view holder kept in each view's tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.password.UserPhone;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

public final class PhoneAdapter extends BaseAdapter {
    public final Context context;
    public final UserPhone[] phones;

    /**
     * Holds the row's text view so a recycled row skips the lookup.
     */
    public static final class PhoneViewHolder {
        public final AppCompatTextView phoneText;

        public PhoneViewHolder(View itemView) {
            phoneText = (AppCompatTextView) itemView.findViewById(R.id.apptxt_phoneText);
        }
    }

    public PhoneAdapter(PS context, UserPhone[] phones) {
        this.context = context;
        this.phones = phones;
    }

    @Override
    public int getCount() {
        return phones.length;
    }

    @Override
    public Object getItem(int position) {
        return phones[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        View result;
        PhoneViewHolder holder;

        // Inflates a row only when the list offers no view to recycle; otherwise the holder saved
        // in the tag is reused.
        if (reuseView == null) {
            result = LayoutInflater.from(context).inflate(R.layout.bxflow_phone_holder, parent, false);
            holder = new PhoneViewHolder(result);
            result.setTag(holder);
        } else {
            result = reuseView;
            holder = (PhoneViewHolder) reuseView.getTag();
        }

        // The text is set on every call, so a recycled row never keeps the number of the phone it
        // showed before.
        holder.phoneText.setText(phones[position].getPhone());
        return result;
    }
}
