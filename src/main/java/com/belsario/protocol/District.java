package com.belsario.protocol;

/**
 * A district of a city.
 */
public class District {

    private String name;

    public String getName() {
        return name;
    }
}
