/*
 * Wraps one name string; with no constructor or setter it starts out null.
 */
package com.lanvaza.Model;

public class DetailModel {
    private String name;

    public String getName() {
        return name;
    }
}
