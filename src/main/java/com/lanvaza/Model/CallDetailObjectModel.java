/*
 * Groups a call record with up to three category names, Cat1 to Cat3, one CategoryNameModel each;
 * any of them is null when not assigned, since no constructor or setter sets them.
 */
package com.lanvaza.Model;

public class CallDetailObjectModel {

    private CallModel Call;
    private CategoryNameModel Cat1;
    private CategoryNameModel Cat2;
    private CategoryNameModel Cat3;

    public CallModel getCall() {
        return Call;
    }

    public CategoryNameModel getCat1() {
        return Cat1;
    }

    public CategoryNameModel getCat2() {
        return Cat2;
    }

    public CategoryNameModel getCat3() {
        return Cat3;
    }

}
