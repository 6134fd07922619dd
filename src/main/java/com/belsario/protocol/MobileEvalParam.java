/*
 * Describes one mobile evaluation parameter: an id, a name, an int limit type and a list of
 * MobileEvalOption choices. These can be set through the setters or through the nested builder,
 * which copies its four values into a new instance in build().
 */
package com.belsario.protocol;

import java.util.List;

public class MobileEvalParam {
    long id;
    /**
     * Kept as a raw int. MobileEvalParamLimit defines only code 1, RADIO, but nothing here checks
     * the value against it.
     */
    int limitType;
    String name;
    List<MobileEvalOption> options;

    public long getId() {
        return id;
    }

    /**
     * The accessors are spelled Limittype while the field is limitType, so callers must use
     * getLimittype and setLimittype.
     */
    public int getLimittype() {
        return limitType;
    }

    public String getName() {
        return name;
    }

    public List<MobileEvalOption> getOptions() {
        return options;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimittype(int limitType) {
        this.limitType = limitType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<MobileEvalOption> options) {
        this.options = options;
    }

    public static class MobileEvalParamBuilder {
        private long id;
        private int limitType;
        private String name;
        private List<MobileEvalOption> options;

        /**
         * Unset fields keep their defaults: id and limitType are 0, and name and options are null.
         * The options list is shared by reference, not copied.
         */
        public MobileEvalParam build() {
            MobileEvalParam mobileEvalParam = new MobileEvalParam();
            mobileEvalParam.id = this.id;
            mobileEvalParam.name = this.name;
            mobileEvalParam.limitType = this.limitType;
            mobileEvalParam.options = this.options;
            return mobileEvalParam;
        }

        public MobileEvalParamBuilder withId(long id) {
            this.id = id;
            return this;
        }

        public MobileEvalParamBuilder withLimittype(int limitType) {
            this.limitType = limitType;
            return this;
        }

        public MobileEvalParamBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public MobileEvalParamBuilder withOptions(List<MobileEvalOption> options) {
            this.options = options;
            return this;
        }
    }
}
