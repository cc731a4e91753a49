/*
 * Shows the parcelled list in the childCategory extra through ChildCategoryAdapter; its layout
 * must be set before categoryList looks up the list.
 */
package com.lanvaza;

import android.os.Bundle;

import com.lanvaza.Adapter.ChildCategoryAdapter;

//second level of the category tree: the children of the category tapped
public class ChildCategory extends CategoryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list);
        categoryList().setAdapter(new ChildCategoryAdapter(this,
                getIntent().getParcelableArrayListExtra("childCategory")));
    }
}
