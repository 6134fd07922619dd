/*
 * Plain record of a phone brand with its id and name.
 */
package com.belsario.protocol;

/**
 * Brand of mobile phones.
 */
public class MobileBrand {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
