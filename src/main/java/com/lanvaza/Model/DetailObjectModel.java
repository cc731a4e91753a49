/*
 * Wraps one DetailModel under the field Detail, adding one level of nesting around the name.
 */
package com.lanvaza.Model;

public class DetailObjectModel {
    private DetailModel Detail;

    public DetailModel getDetail() {
        return Detail;
    }
}
