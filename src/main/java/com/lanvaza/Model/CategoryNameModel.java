/*
 * Wraps a single name string, left null unless assigned directly.
 */
package com.lanvaza.Model;

public class CategoryNameModel {
    private String name;

    public String getName() {
        return name;
    }
}
