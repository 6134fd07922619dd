/*
 * Plain record of a served city with its id and name.
 */
package com.belsario.protocol;

/**
 * A served city.
 */
public class City {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
