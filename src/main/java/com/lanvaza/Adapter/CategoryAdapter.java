/*
 * Shows each top-level category's name in a list and sends a tap either to the child-category
 * screen or straight to the user detail form. The list belongs to the caller and is read both when
 * binding and on click. The context must be an Activity, because clicks cast it to start
 * activities for a result with request code 1, otherwise the cast throws ClassCastException.
 */
package com.lanvaza.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaza.ChildCategory;
import com.lanvaza.Model.CategoriesObject;
import com.lanvaza.Model.ChildCategoryModel;
import com.lanvaza.R;
import com.lanvaza.UserDetailForm;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {


    public ArrayList<CategoriesObject> list;
    Context context;


    //constructor


    public CategoryAdapter(Context mContext, ArrayList<CategoriesObject> list) {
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
        // Binds only the name taken from the nested category object, which fills the row layout's
        // single TextView.
        CategoriesObject item = list.get(i);
        viewHolder.categoriesTitle.setText(item.getCategory().getName());

    }


    /**
     * Returning the position gives every row its own view type, so a holder is only reused for
     * that same position.
     */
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


                    // The position is read at click time rather than fixed at bind time, so the
                    // tap maps to the row's current place in the list.
                    int position = getAdapterPosition();

                    ArrayList<ChildCategoryModel> childcategory = list.get(position).getChildcategory();
                    Log.e("tag", "child category list is : " + childcategory.size());

                    // A category with an empty child list is a leaf: the form gets the category's
                    // id as parentId, its parent as childId and its child as subId. Otherwise the
                    // children are passed on as a parcelable list for the next screen to choose
                    // from.
                    if (childcategory.size() == 0) {

                        Intent intent = new Intent(context, UserDetailForm.class);
                        intent.putExtra("parentId", list.get(position).getCategory().getId());
                        intent.putExtra("childId", list.get(position).getCategory().getParent());
                        intent.putExtra("subId", list.get(position).getCategory().getChild());
                        ((Activity) context).startActivityForResult(intent, 1);

                    } else {


                        Intent intent = new Intent(context, ChildCategory.class);
                        intent.putParcelableArrayListExtra("childCategory", childcategory);
                        ((Activity) context).startActivityForResult(intent, 1);

                    }

                }
            });
        }
    }
}
