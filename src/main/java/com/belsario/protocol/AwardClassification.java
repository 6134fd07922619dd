package com.belsario.protocol;

/**
 * Category of the mall's awards.
 */
public class AwardClassification {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
