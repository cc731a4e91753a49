/*
 * Shows the parcelled list in the subCategory extra through SubCategoryAdapter; every row there
 * leads to the form.
 */
package com.lanvaza;

import android.os.Bundle;

import com.lanvaza.Adapter.SubCategoryAdapter;

//third level of the category tree: the subcategories of the child tapped
public class SubCategories extends CategoryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list);
        categoryList().setAdapter(new SubCategoryAdapter(this,
                getIntent().getParcelableArrayListExtra("subCategory")));
    }
}
