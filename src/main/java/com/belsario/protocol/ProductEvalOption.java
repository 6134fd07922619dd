/*
 * Parcelable id and name pair for one evaluation answer. The Parcel constructor must read exactly
 * what writeToParcel writes, a long and then a string. CREATOR rebuilds each option when a parent
 * list is read back.
 */
package com.belsario.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer of a ProductEvalParam. Parcelable because ProductEvalParam parcels its options.
 */
public class ProductEvalOption implements Parcelable {
    public static final Parcelable.Creator<ProductEvalOption> CREATOR = new Parcelable.Creator<ProductEvalOption>() {
        public ProductEvalOption createFromParcel(Parcel source) {
            return new ProductEvalOption(source);
        }

        public ProductEvalOption[] newArray(int size) {
            return new ProductEvalOption[size];
        }
    };
    private long id;
    private String name;

    public ProductEvalOption() {
    }

    /**
     * Reads the id first and then the name, the same order as writeToParcel; swapping either side
     * would misread the parcel.
     */
    protected ProductEvalOption(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }
}
