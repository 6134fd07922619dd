/*
 * Holds one time entry, made of a long id, a time_desc text and a boxed bomb flag, as a mutable
 * bean. The nested builder gathers values and then copies them into a new instance through the
 * setters.
 */
package com.belsario.protocol;

/**
 * Recycle时间
 *
 */
public class RecycleTime {

    /**
     * Boxed, so unlike the primitive id it can be null when no value is set.
     */
    Boolean bomb;

    long id;

    String time_desc;

    public Boolean getBomb() {
        return bomb;
    }

    public long getId() {
        return id;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setBomb(Boolean bomb) {
        this.bomb = bomb;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    /**
     * RecycleTime构造器
     *
     */
    public static class RecycleTimeBuilder {


        private Boolean bomb;


        private long id;


        private String time_desc;

        /**
         * Creates a new RecycleTime on every call, so one builder can produce several instances.
         * An unset id becomes 0, and unset bomb and time_desc become null.
         */
        public RecycleTime build() {
            RecycleTime recycleTime = new RecycleTime();
            recycleTime.setId(id);
            recycleTime.setTime_desc(time_desc);
            recycleTime.setBomb(bomb);
            return recycleTime;
        }

        public RecycleTimeBuilder withBomb(Boolean bomb) {
            this.bomb = bomb;
            return this;
        }

        public RecycleTimeBuilder withId(long id) {
            this.id = id;
            return this;
        }

        public RecycleTimeBuilder withTime_desc(String time_desc) {
            this.time_desc = time_desc;
            return this;
        }
    }
}
