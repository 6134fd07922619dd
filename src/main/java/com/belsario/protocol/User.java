package com.belsario.protocol;

/**
 * The mall's view of the current user: the beans (海豆) the user holds.
 */
public class User {

    private int beans;

    public int getBeans() {
        return beans;
    }
}
