package com.belsario.protocol;

/**
 * One change of the user's beans. created_at is shown as sent; beans_changed is negative for a
 * spending.
 */
public class ChangeRecord {

    private int beans_changed;

    private String created_at;

    private String title;

    public int getBeans_changed() {
        return beans_changed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }
}
