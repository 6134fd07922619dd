/*
 * Parcelable record of one mall award. writeToParcel and the Parcel constructor form a pair that
 * must keep the same field order and types: adding a field means adding it at the same place in
 * both, or every later value is read from the wrong position. CREATOR is the hook the platform
 * uses to rebuild an Award from a parcel, and it hands the parcel straight to that constructor.
 */
package com.belsario.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Award of the mall. thumbnail is the picture of the list, image that of the detail; schemes are
 * the ways to pay for it. virtual awards need no delivery address.
 */
public class Award implements Parcelable {

    /**
     * Android finds this field by its exact name CREATOR; newArray only allocates the array, so
     * every slot starts out null.
     */
    public static final Parcelable.Creator<Award> CREATOR = new Parcelable.Creator<Award>() {
        @Override
        public Award createFromParcel(final Parcel source) {
            return new Award(source);
        }

        @Override
        public Award[] newArray(final int size) {
            return new Award[size];
        }
    };

    private long cost;
    private String description;
    private long id;
    private String image;
    private String name;
    private List<AwardPayScheme> schemes;
    private int status;
    private String subtitle;
    private String thumbnail;
    private boolean virtual;

    public Award() {

    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Award(final Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.thumbnail = in.readString();
        this.cost = in.readLong();
        this.status = in.readInt();
        // The flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        this.virtual = in.readByte() != 0;
        // Each scheme is rebuilt through AwardPayScheme.CREATOR; a null list was written as a
        // count of -1 and reads back as null, not as an empty list.
        this.schemes = in.createTypedArrayList(AwardPayScheme.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCost() {
        return this.cost;
    }

    public String getDescription() {
        return this.description;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public List<AwardPayScheme> getSchemes() {
        return this.schemes;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public boolean isVirtual() {
        return this.virtual;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.cost);
        dest.writeInt(this.status);
        // A boolean is stored as a byte here, to match the readByte in the constructor.
        dest.writeByte(this.virtual ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.schemes);
    }
}
