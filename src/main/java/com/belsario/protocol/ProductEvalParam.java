/*
 * Holds one product evaluation parameter and passes it between Android components as a Parcelable.
 * Its values are an id, a name, a limit type, an optional trigger id, a list of options, a default
 * option id, a stage and an icon. writeToParcel and the Parcel constructor exchange these eight
 * values in one fixed order, and CREATOR rebuilds instances from a Parcel. There is no builder;
 * outside code fills it through the setters.
 */
package com.belsario.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductEvalParam implements Parcelable {
    public static final Parcelable.Creator<ProductEvalParam> CREATOR = new Parcelable.Creator<ProductEvalParam>() {
        public ProductEvalParam createFromParcel(Parcel source) {
            return new ProductEvalParam(source);
        }

        public ProductEvalParam[] newArray(int size) {
            return new ProductEvalParam[size];
        }
    };
    private long id;
    private String name;
    private int limitType;
    /**
     * The only boxed number, so it may be null. That is why it goes through writeValue and
     * readValue, while the primitive fields use writeLong and writeInt.
     */
    private Long trigger_id;
    private List<ProductEvalOption> options;
    /**
     * A plain long, 0 until set. This class never checks that it matches an id in options.
     */
    private long defaultOptionId;
    private int stage;
    private String icon;

    public ProductEvalParam() {
    }

    /**
     * Each read mirrors a write in writeToParcel, in this order: long, String, int, value, list,
     * long, int, String. A new field must go at the same position on both sides.
     */
    protected ProductEvalParam(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.limitType = in.readInt();
        this.trigger_id = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created before readList because readList appends into an existing list. The
        // ProductEvalOption class loader lets its elements be recreated.
        this.options = new ArrayList<ProductEvalOption>();
        in.readList(this.options, ProductEvalOption.class.getClassLoader());
        this.defaultOptionId = in.readLong();
        this.stage = in.readInt();
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDefaultOptionId() {
        return defaultOptionId;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getName() {
        return name;
    }

    public List<ProductEvalOption> getOptions() {
        return options;
    }

    public int getStage() {
        return stage;
    }

    public Long getTrigger_id() {
        return trigger_id;
    }

    public void setDefaultOptionId(long defaultOptionId) {
        this.defaultOptionId = defaultOptionId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<ProductEvalOption> options) {
        this.options = options;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }


    public void setTrigger_id(Long trigger_id) {
        this.trigger_id = trigger_id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.limitType);
        dest.writeValue(this.trigger_id);
        dest.writeList(this.options);
        dest.writeLong(this.defaultOptionId);
        dest.writeInt(this.stage);
        dest.writeString(this.icon);
    }
}
