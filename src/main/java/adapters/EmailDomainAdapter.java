/*
 * Suggests complete email addresses in an autocomplete field by completing the domain part typed
 * after '@'. The filter matches the typed domain prefix against a copy of the initial domain list
 * and returns the user name joined to each matching domain. publishResults then replaces the
 * adapter's contents with those suggestions, and getView shows them as plain text rows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import util.StringUtils2;

public final class EmailDomainAdapter extends ArrayAdapter<String> {

    /**
     * Snapshot of the domain list taken at construction, so matching always runs against every
     * domain even after the shown list has been replaced by suggestions.
     */
    public final ArrayList<String> allItems;
    public final ArrayList<String> items;
    public final int itemLayout;
    public final Filter domainFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null && !StringUtils2.isEmpty(constraint.toString())) {
                String stringConstraint = constraint.toString();
                // Without an '@' there is nothing to complete, so an empty result is returned.
                if (stringConstraint == null || stringConstraint.indexOf("@") == -1) return new FilterResults();
                // Takes the text after the first '@': for ali@gm the domain prefix is gm and the
                // user name is ali.
                String emailAdress = stringConstraint.substring(stringConstraint.indexOf("@"));
                emailAdress = emailAdress.substring(1, emailAdress.length());
                String emailUserName = "";
                try {
                    emailUserName = stringConstraint.substring(0, stringConstraint.indexOf("@"));
                } catch (Exception e) {

                }
                filteredItems.clear();
                for (String emailAdres : allItems) {
                    if (emailAdres.toLowerCase().startsWith(emailAdress.toString().toLowerCase()))
                        filteredItems.add(emailUserName + "@" + emailAdres);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                ArrayList<String> fillEdList = (ArrayList<String>) results.values;
                // An empty result leaves the previously shown suggestions in place instead of
                // clearing them.
                if (results.count > 0) {
                    EmailDomainAdapter.this.clear();
                    for (String str : fillEdList) {
                        EmailDomainAdapter.this.add(str);
                    }
                    EmailDomainAdapter.this.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * The same list is reused on every filtering pass; it is cleared before each fill and handed
     * out as the result values.
     */
    public final ArrayList<String> filteredItems;

    public EmailDomainAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        this.allItems = (ArrayList<String>) items.clone();
        this.filteredItems = new ArrayList<>();
        itemLayout = android.R.layout.simple_list_item_1;
    }

    @Override
    public android.widget.Filter getFilter() {
        return domainFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(itemLayout, null);
        }
        String item = items.get(position);
        if (item != null) {
            TextView itemView = (TextView) v;
            if (itemView != null) {
                itemView.setText(item);
            }
        }
        return v;
    }
}
