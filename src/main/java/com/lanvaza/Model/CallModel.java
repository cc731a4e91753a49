/*
 * Carries one call's details as plain strings: a token, parent, child and subchild values, a name
 * and contact, and a date-time kept as text rather than parsed. The fields can only be read
 * through the getters; the class has no setters.
 */
package com.lanvaza.Model;

public class CallModel {
    
    private String token;
    private String parent;
    private String child;
    private String subchild;
    private String name;
    private String contact;
    private String datetime;

    public String getToken() {
        return token;
    }

    public String getParent() {
        return parent;
    }

    public String getChild() {
        return child;
    }

    public String getSubchild() {
        return subchild;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getDatetime() {
        return datetime;
    }
}
