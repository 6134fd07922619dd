package com.belsario.protocol;

/**
 * Coupon (优惠券) of the user. word is its promo word, url the page it is shared with, time and
 * time_end are display texts.
 */
public class Gift {

    private long id;

    private String image;

    private String name;

    private int status;

    private String time;

    private String time_end;

    private String url;

    private String word;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }
}
