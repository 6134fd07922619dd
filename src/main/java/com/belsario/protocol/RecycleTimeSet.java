/*
 * Groups RecycleTime entries under a day and a week label; ProtocolService's timetable call
 * delivers a list of these. The nested builder assembles one through the setters.
 */
package com.belsario.protocol;

import java.util.List;

/**
 * RecycleTimeSet
 *
 */
public class RecycleTimeSet {
    String day;

    String week;

    /**
     * Stays null unless a list is set; neither setter nor builder substitutes an empty list.
     */
    List<RecycleTime> times;

    public String getDay() {
        return day;
    }

    public List<RecycleTime> getTimes() {
        return times;
    }

    public String getWeek() {
        return week;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public void setTimes(List<RecycleTime> times) {
        this.times = times;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * RecycleTimeSet 构造器
     *
     */
    public static class RecycleTimeSetBuilder {

        private String day;

        private String week;

        private List<RecycleTime> times;


        /**
         * Passes the builder's list reference on as is, so later changes to that list also show in
         * every set built from it.
         */
        public RecycleTimeSet build() {
            RecycleTimeSet recycleTimeSet = new RecycleTimeSet();
            recycleTimeSet.setDay(day);
            recycleTimeSet.setWeek(week);
            recycleTimeSet.setTimes(times);
            return recycleTimeSet;
        }

        public RecycleTimeSetBuilder withDay(String day) {
            this.day = day;
            return this;
        }

        public RecycleTimeSetBuilder withTimes(List<RecycleTime> times) {
            this.times = times;
            return this;
        }

        public RecycleTimeSetBuilder withWeek(String week) {
            this.week = week;
            return this;
        }
    }
}
