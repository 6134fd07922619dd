/*
 * Holds a mobile set, made of an id, a name and a list of ProductModel, that can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. CREATOR is the hook the platform uses to rebuild instances from a
 * Parcel. The nested builder offers a second way to fill the fields without a Parcel.
 */
package com.belsario.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MobileSet implements Parcelable {
    public static final Parcelable.Creator<MobileSet> CREATOR = new Parcelable.Creator<MobileSet>() {
        public MobileSet createFromParcel(Parcel source) {
            return new MobileSet(source);
        }

        public MobileSet[] newArray(int size) {
            return new MobileSet[size];
        }
    };
    /**
     * A boxed Long so it can be null. writeValue and readValue carry that null across, which
     * writeLong could not.
     */
    Long id;
    String name;
    ArrayList<ProductModel> models;

    public MobileSet() {
    }

    /**
     * Reads id, name and models in the order writeToParcel writes them. Changing the order on only
     * one side would misread every later field.
     */
    protected MobileSet(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // The list is created first because readList fills an existing list. The ProductModel
        // class loader is passed so the list items can be recreated.
        this.models = new ArrayList<ProductModel>();
        in.readList(this.models, ProductModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that the contents hold no file descriptors.
        return 0;
    }

    public Long getId() {
        return id;
    }

    public ArrayList<ProductModel> getModels() {
        return models;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModels(ArrayList<ProductModel> models) {
        this.models = models;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeList(this.models);
    }

    public static class MobileSetBuilder {
        private Long id;
        private ArrayList<ProductModel> models;
        private String name;

        public MobileSet build() {
            MobileSet mobileSet = new MobileSet();
            mobileSet.id = this.id;
            mobileSet.name = this.name;
            mobileSet.models = this.models;
            return mobileSet;
        }

        public MobileSetBuilder withId(Long id) {
            this.id = id;
            return this;
        }

        public MobileSetBuilder withModels(ArrayList<ProductModel> models) {
            this.models = models;
            return this;
        }

        public MobileSetBuilder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
