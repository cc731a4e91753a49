/*
 * Lists the child categories passed on from the top-level screen and, on a tap, opens either the
 * sub-category screen or the user detail form. It follows the top-level adapter but reads the ids
 * from the child model itself. It starts activities with request code 2, so the hosting Activity's
 * result handling can tell this level from the one using code 1. As there, the context must be an
 * Activity for the cast to succeed.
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

import com.lanvaza.Model.ChildCategoryModel;
import com.lanvaza.Model.SubCategoryModel;
import com.lanvaza.R;
import com.lanvaza.SubCategories;
import com.lanvaza.UserDetailForm;

import java.util.ArrayList;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ViewHolder> {


    public ArrayList<ChildCategoryModel> list;
    Context context;


    //constructor


    public ChildCategoryAdapter(Context mContext, ArrayList<ChildCategoryModel> list) {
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
        ChildCategoryModel item = list.get(i);
        viewHolder.categoriesTitle.setText(item.getName());

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the row is clicked, so it matches the row
                    // currently shown there.
                    int position = getAdapterPosition();
                    ArrayList<SubCategoryModel> subcategory = list.get(position).getSubcategory();
                    // With no sub-categories the child is a leaf: its parent becomes parentId, its
                    // own id becomes childId and its child value becomes subId.
                    if (subcategory.size() == 0) {

                        Intent intent = new Intent(context, UserDetailForm.class);
                        intent.putExtra("parentId", list.get(position).getParent());
                        intent.putExtra("childId", list.get(position).getId());
                        intent.putExtra("subId", list.get(position).getChild());
                        ((Activity) context).startActivityForResult(intent, 2);

                    } else {
                        Intent intent = new Intent(context, SubCategories.class);
                        // ArrayList has no dedicated putExtra overload, so this goes through the
                        // Serializable one, and every SubCategoryModel in the list must be
                        // serializable when the intent is delivered.
                        intent.putExtra("subCategory", subcategory);
                        ((Activity) context).startActivityForResult(intent, 2);

                    }

                }
            });
        }
    }
}
