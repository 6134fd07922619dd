/*
 * Holds an award payment option (id, bean count and money amount, all longs) and implements
 * Android Parcelable so it can be passed between components. writeToParcel and the protected
 * Parcel constructor must handle the three fields in the same order, id then beans then money;
 * CREATOR is the hook through which the platform calls that constructor.
 */
package com.belsario.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class AwardPayScheme implements Parcelable {

    public static final Parcelable.Creator<AwardPayScheme> CREATOR = new Parcelable.Creator<AwardPayScheme>() {
        @Override
        public AwardPayScheme createFromParcel(final Parcel source) {
            return new AwardPayScheme(source);
        }

        @Override
        public AwardPayScheme[] newArray(final int size) {
            return new AwardPayScheme[size];
        }
    };

    private long beans;
    private long id;
    private long money;

    /**
     * Leaves all three fields at 0; instances built this way are filled through the setters.
     */
    public AwardPayScheme() {

    }


    /**
     * Reads in the exact order writeToParcel writes; swapping two reads would silently put beans
     * into money, since all three are longs and no type check can catch it.
     */
    protected AwardPayScheme(final Parcel in) {
        this.id = in.readLong();
        this.beans = in.readLong();
        this.money = in.readLong();
    }

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getBeans() {
        return this.beans;
    }

    public long getId() {
        return this.id;
    }

    public long getMoney() {
        return this.money;
    }

    public void setBeans(final long beans) {
        this.beans = beans;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setMoney(final long money) {
        this.money = money;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.beans);
        dest.writeLong(this.money);
    }
}
