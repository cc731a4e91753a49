/*
 * Pairs one CategoryModel with the list of its child categories; the constructor stores both
 * references as given, so the list is shared with the caller rather than copied, and either may be
 * null.
 */
package com.lanvaza.Model;

import java.util.ArrayList;

public class CategoriesObject {

    private CategoryModel Category;
    private ArrayList<ChildCategoryModel> Childcategory;

    public CategoriesObject(CategoryModel category, ArrayList<ChildCategoryModel> childcategory) {
        Category = category;
        Childcategory = childcategory;
    }

    public CategoryModel getCategory() {
        return Category;
    }

    public ArrayList<ChildCategoryModel> getChildcategory() {
        return Childcategory;
    }

}
