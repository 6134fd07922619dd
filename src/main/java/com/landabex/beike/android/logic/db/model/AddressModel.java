/*
 * Maps one saved delivery address to a database row. Each column-name constant feeds the
 * @DatabaseField on the matching field, and plain getters and setters expose the values, so
 * renaming a constant renames its column.
 */
package com.landabex.beike.android.logic.db.model;

import com.landabex.beike.framework.component.database.DatabaseField;
import com.landabex.beike.framework.component.database.BaseModel;

/**
 * 用户收货地址信息
 * 
 */
public class AddressModel extends BaseModel {
    /** 地址表列：地址编号 */
    public static final String COLUMNNAME_ADDRESS_ID = "address_id";
    /** 地址表列：城市 */
    public static final String COLUMNNAME_ADDRESS_CITY = "address_city";
    /** 地址表列：城市编号 */
    public static final String COLUMNNAME_ADDRESS_CITY_ID = "address_city_id";
    /** 地址表列：区县 */
    public static final String COLUMNNAME_ADDRESS_DISTRICT = "address_district";
    /** 地址表列：区县编号 */
    public static final String COLUMNNAME_ADDRESS_DISTRICT_ID = "address_district_id";
    /** 地址表列：详细地址信息 */
    public static final String COLUMNNAME_ADDRESS_ADDR_DESC = "address_addr_desc";
    /** 地址表列：收件人姓名 */
    public static final String COLUMNNAME_CONTACT_NAME = "contact_name";
    /** 地址表列：收件人手机号 */
    public static final String COLUMNNAME_CONTACT_PHONE = "contact_phone";
    /** 地址表列：是否为默认地址 */
    public static final String COLUMNNAME_IS_DEFAULT = "is_default";
    /** 地址表列：修改时间 */
    public static final String COLUMNNAME_MODIFY_TIME = "modify_time";
    /**
     * 地址表列：服务器上的Address数据
     */
    public static final String COLUMNNAME_SERVER_DATA = "server_data";

    /**
     * Address id, contact name and contact phone are the only fields declared with
     * canBeNull=false.
     */
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_ID, canBeNull=false)
    private String addressId;
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_CITY)
    private String city;
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_CITY_ID)
    private String cityId;
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_DISTRICT)
    private String district;
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_DISTRICT_ID)
    private String districtId;
    @DatabaseField(columnName = COLUMNNAME_ADDRESS_ADDR_DESC)
    private String addrdesc;
    @DatabaseField(columnName = COLUMNNAME_CONTACT_NAME,canBeNull=false)
    private String contactName;
    @DatabaseField(columnName = COLUMNNAME_CONTACT_PHONE,canBeNull=false)
    private String contactPhone;
    @DatabaseField(columnName = COLUMNNAME_IS_DEFAULT)
    private boolean  isDefault;
    @DatabaseField(columnName = COLUMNNAME_MODIFY_TIME)
    private long modifyTime;
    private long lastUseTime;
    @DatabaseField(columnName = COLUMNNAME_SERVER_DATA)
    private String serverData;



    public String getAddressId() {
        // Returns null until setAddressId is called, even though the column is declared non-null.
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getAddrdesc() {
        return addrdesc;
    }

    public String getContactName() {
        // Returns null until set, although the column is declared non-null.
        return contactName;
    }

    public String getContactPhone() {
        // Returns null until set, although the column is declared non-null.
        return contactPhone;
    }

    public boolean isDefault() {
        // Returns false on a new instance until setIsDefault(true) is called.
        return isDefault;
    }

    public long getModifyTime() {
        // Returns 0 until setModifyTime is called.
        return modifyTime;
    }

    public long getLastUseTime() {
        // Returns 0 until setLastUseTime is called on this same instance.
        return lastUseTime;
    }
    
    public String getServerData(){
        // Returns the server-side address string as stored, or null if it was never set.
        return serverData;
    }
    
    public void setServerData(String serverData) {
        this.serverData = serverData;
    }
    
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
    
    public void setAddrdesc(String addrdesc) {
        this.addrdesc = addrdesc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Accepts null without a check; the non-null rule exists only as the column declaration.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /**
     * Assigns the flag directly; the boolean is never null, so this column always has a value.
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault=isDefault;
    }
    
    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }
}
