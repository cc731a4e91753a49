/*
 * Shows country names and codes in a list inside a dialog, narrows the list as the user types, and
 * reports the chosen code through a callback before closing the dialog. It keeps two lists: the
 * full list given by the caller and the filtered list that binding, counting and clicks all read.
 * The filter builds a new list in performFiltering, off the UI thread. publishResults then swaps
 * that list in on the UI thread and the whole list is redrawn.
 */
package com.lanvaza.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaza.Model.CountryCodeModel;
import com.lanvaza.R;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.MyViewHolder>
        implements Filterable {


    private Context context;
    private ArrayList<CountryCodeModel> countryCodeList;
    /**
     * Starts as the same list object as countryCodeList and is later replaced, never edited in
     * place, by each filter result.
     */
    private ArrayList<CountryCodeModel> countryCodeListFiltered;
    private ContactsAdapterListener listener;
    private Dialog dialog;


    //constructor
    public CountryCodeAdapter(Context context, ArrayList<CountryCodeModel> countryCodeList,
                              Dialog dialog, ContactsAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
        this.countryCodeList = countryCodeList;
        countryCodeListFiltered = countryCodeList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_code_row,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {

        // Reads the filtered list so that positions match what is on screen after a search.
        CountryCodeModel item = countryCodeListFiltered.get(i);

        viewHolder.countryName.setText(item.getCountryName());
        viewHolder.countryCode.setText(item.getCountryCode());
    }


    @Override
    public int getItemCount() {
        return countryCodeListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<CountryCodeModel> filteredList;
                // An empty query hands back the full list itself, which brings back every row.
                if (charString.isEmpty()) {
                    filteredList = countryCodeList;
                } else {
                    filteredList = new ArrayList<>();
                    // The name is matched case-insensitively, the code only as typed: the query
                    // "ind" keeps a country named India, and "91" keeps any code containing 91.
                    for (CountryCodeModel country : countryCodeList) {
                        // searching by country name and code
                        if (country.getCountryName().toLowerCase().contains(charString.toLowerCase()) || country.getCountryCode().contains(charSequence)) {
                            filteredList.add(country);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            //publishes the results
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged is needed here because both the number of rows and their
                // contents can change with each new query.
                countryCodeListFiltered = (ArrayList<CountryCodeModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Implemented by the caller to receive the selected country code as a string.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(String contact);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView countryName, countryCode;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            countryName = itemView.findViewById(R.id.countryName);
            countryCode = itemView.findViewById(R.id.countryCode);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected contact in callback
                    int position = getAdapterPosition();
                    // The code is looked up in the filtered list, because click positions refer to
                    // the rows currently shown, not to the full list.
                    String countryCode = countryCodeListFiltered.get(position).getCountryCode();

                    listener.onContactSelected(countryCode);
                    // The listener gets the code first, and then the dialog holding this list is
                    // closed.
                    dialog.dismiss();
                }
            });

        }
    }

}
