/*
 * Holds one category's id, parent, child and name, all as strings and all read only through
 * getters.
 */
package com.lanvaza.Model;

// a top-level category: its parent and child are "0"
public class CategoryModel {
    private String id;
    private String parent;
    private String child;
    private String name;

    public String getId() {
        return id;
    }

    public String getParent() {
        return parent;
    }

    public String getChild() {
        return child;
    }

    public String getName() {
        return name;
    }
}
