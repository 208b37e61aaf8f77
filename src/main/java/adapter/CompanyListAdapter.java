/*
 * Feeds the company-selection list from two lists: an unfiltered copy of the companies and the
 * rows shown now. getCount, getItem and getView read only the shown list, and nameFilter rebuilds
 * that list. Android's Filter runs performFiltering, then publishResults, which swaps items and
 * calls notifyDataSetChanged so the list view redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qa.EntryInfo;

/**
 * The company list of the company-selection screen: one row per company (its Korean name, or its
 * English name when the UI language is English). nameFilter narrows items to the companies whose
 * Korean or English name contains the typed text (case-insensitive); an empty text shows all.
 */
public class CompanyListAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    /**
     * A copy is taken in the constructor, so later changes to the caller's list never reach the
     * filter. A null input becomes an empty list.
     */
    private final List<EntryInfo> all;
    /** The rows shown now. */
    public List<EntryInfo> items;
    public final Filter nameFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The typed text is normalised before matching: null becomes "", then it is trimmed
            // and lowercased with Locale.ROOT. For example, "  Ab " becomes "ab", which matches an
            // English name "Abc Corp".
            String q = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<EntryInfo> out = new ArrayList<>();
            for (EntryInfo e : all) {
                if (q.isEmpty() || contains(e.getClcmNm(), q) || contains(e.getClcmEnm(), q)) out.add(e);
            }
            FilterResults r = new FilterResults();
            r.values = out;
            r.count = out.size();
            return r;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Null result values become an empty list, so getCount still works and the list shows
            // no rows.
            items = results.values == null ? new ArrayList<>() : (List<EntryInfo>) results.values;
            notifyDataSetChanged();
        }
    };

    public CompanyListAdapter(Context context, List<EntryInfo> entries) {
        this.context = context;
        this.all = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.items = new ArrayList<>(this.all);
    }

    /**
     * A null name never matches. The name is lowercased with the same Locale.ROOT as the query, so
     * both sides compare alike.
     */
    private static boolean contains(String s, String q) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(q);
    }

    public List<EntryInfo> getItems() {
        return items;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EntryInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row position, so it points at a different company after the filter
        // shortens the list.
        return position;
    }

    /** The name shown for a company in the current UI language. */
    public String nameOf(EntryInfo e) {
        // English is chosen only when the first configured locale's language is "en". A blank or
        // null English name falls back to the Korean name, and a null Korean name shows as "".
        boolean english = "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        String en = e.getClcmEnm();
        if (english && en != null && !en.trim().isEmpty()) return en;
        return e.getClcmNm() == null ? "" : e.getClcmNm();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates the platform's
        // single-text row layout.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(nameOf(getItem(position)));
        return row;
    }
}
