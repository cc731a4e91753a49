/*
 * Binds a list of SubCategoryModel to rows of category_custom_row that show each name. Tapping a
 * row starts UserDetailForm with that row's parent, child and own id as the extras parentId,
 * childId and subId. The tap calls startActivityForResult on the stored context, so that context
 * must be the Activity hosting the list, and that activity receives the form's result.
 */
package com.lanvaza.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaza.Model.SubCategoryModel;
import com.lanvaza.R;
import com.lanvaza.UserDetailForm;

import java.util.ArrayList;

/**
 * Third and last level of the category tree, in the same row layout; every row opens the form.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {


    /**
     * Read both when binding and when a row is tapped, so the extras sent always come from the
     * same list the rows show.
     */
    public ArrayList<SubCategoryModel> list;
    Context context;

    public SubCategoryAdapter(Context mContext, ArrayList<SubCategoryModel> list) {
        this.context = mContext;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_custom_row,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.categoriesTitle.setText(list.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoriesTitle;


        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            categoriesTitle = itemView.findViewById(R.id.categoriesTitle);

            // Set once per holder and resolved through getAdapterPosition when tapped, so a
            // recycled holder sends the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A subcategory carries its top category as parent and its child as child.
                    SubCategoryModel item = list.get(getAdapterPosition());
                    // CategoryListActivity checks only the result code, so the request code passed
                    // below does not decide how the host reacts.
                    Intent intent = new Intent(context, UserDetailForm.class);
                    intent.putExtra("parentId", item.getParent());
                    intent.putExtra("childId", item.getChild());
                    intent.putExtra("subId", item.getId());
                    ((Activity) context).startActivityForResult(intent, 3);

                }
            });
        }
    }
}
