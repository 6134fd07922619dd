package com.belsario.protocol;

import java.util.List;

/**
 * Tag grouping recycle classes. tagId is set by the client only.
 */
public class RecycleClassTag {

    private List<RecycleClass> classes;

    private String name;

    private int tagId;

    public List<RecycleClass> getClasses() {
        return classes;
    }

    public String getName() {
        return name;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
