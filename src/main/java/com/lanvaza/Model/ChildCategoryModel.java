/*
 * Represents a child category below a top-level category and carries its own list of
 * sub-categories. It can be packed into an Android Parcel so it can travel between components, for
 * example in Intent extras or saved state. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, with the sub-category list last; CREATOR is the hook Android
 * uses to rebuild instances.
 */
package com.lanvaza.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChildCategoryModel implements Parcelable {
    
    private String id;
    private String domainId;
    private String parent;
    private String child;
    private String name;
    private String created;
    private String updated;
    private String delete;
    private ArrayList<SubCategoryModel> Subcategory;

    public ChildCategoryModel(String id, String domainId, String parent, String child, String name, String created, String updated, String delete, ArrayList<SubCategoryModel> subcategory) {
        this.id = id;
        this.domainId = domainId;
        this.parent = parent;
        this.child = child;
        this.name = name;
        this.created = created;
        this.updated = updated;
        this.delete = delete;
        Subcategory = subcategory;
    }

    /**
     * Reads eight strings, then the typed list, in exactly the order writeToParcel wrote them;
     * adding a field means adding it at the same position in both methods, or every later value
     * shifts.
     */
    protected ChildCategoryModel(Parcel in) {
        id = in.readString();
        domainId = in.readString();
        parent = in.readString();
        child = in.readString();
        name = in.readString();
        created = in.readString();
        updated = in.readString();
        delete = in.readString();
        // createTypedArrayList uses SubCategoryModel.CREATOR for each element and returns null
        // when a null list was written.
        Subcategory = in.createTypedArrayList(SubCategoryModel.CREATOR);
    }

    public static final Creator<ChildCategoryModel> CREATOR = new Creator<ChildCategoryModel>() {
        @Override
        public ChildCategoryModel createFromParcel(Parcel in) {
            return new ChildCategoryModel(in);
        }

        @Override
        public ChildCategoryModel[] newArray(int size) {
            return new ChildCategoryModel[size];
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

    public ArrayList<SubCategoryModel> getSubcategory() {
        return Subcategory;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flat strings first and the sub-category list last; the flags argument i is not
     * used.
     */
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
        parcel.writeTypedList(Subcategory);
    }
}
