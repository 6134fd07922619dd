package com.belsario.protocol;

/**
 * The collector who serves a deal. portraits is the photo URL, point the collector's score.
 */
public class Employee {

    private String name;

    private float point;

    private String portraits;

    private String tel;

    public String getName() {
        return name;
    }

    public float getPoint() {
        return point;
    }

    public String getPortraits() {
        return portraits;
    }

    public String getTel() {
        return tel;
    }
}
