/*
 * Represents a sub-category, the lowest level of the category tree, as plain strings. It
 * implements Parcelable so ChildCategoryModel can write and read lists of it. Its parceling
 * mirrors ChildCategoryModel without a nested list: the same eight strings in the same order.
 */
package com.lanvaza.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategoryModel implements Parcelable {
    private String id;
    private String domainId;
    private String parent;
    private String child;
    private String name;
    private String created;
    private String updated;
    private String delete;

    /**
     * Assigns the eight strings in parameter order, which matches both the field order and the
     * parcel order.
     */
    public SubCategoryModel(String id, String domainId, String parent, String child, String name, String created, String updated, String delete) {
        this.id = id;
        this.domainId = domainId;
        this.parent = parent;
        this.child = child;
        this.name = name;
        this.created = created;
        this.updated = updated;
        this.delete = delete;
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; reordering either side
     * scrambles fields without any error, since all of them are strings.
     */
    protected SubCategoryModel(Parcel in) {
        id = in.readString();
        domainId = in.readString();
        parent = in.readString();
        child = in.readString();
        name = in.readString();
        created = in.readString();
        updated = in.readString();
        delete = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in ChildCategoryModel to rebuild each list element;
     * newArray just allocates an empty array of the requested size.
     */
    public static final Creator<SubCategoryModel> CREATOR = new Creator<SubCategoryModel>() {
        @Override
        public SubCategoryModel createFromParcel(Parcel in) {
            return new SubCategoryModel(in);
        }

        @Override
        public SubCategoryModel[] newArray(int size) {
            return new SubCategoryModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDomainId() {
        return domainId;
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

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getDelete() {
        return delete;
    }

    /**
     * Returns 0 since no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(domainId);
        parcel.writeString(parent);
        parcel.writeString(child);
        parcel.writeString(name);
        parcel.writeString(created);
        parcel.writeString(updated);
        parcel.writeString(delete);
    }
}
