package com.belsario.protocol;

/**
 * Payload of a deal message: the id of the deal it is about.
 */
public class MsgDeal {

    private long id;

    public long getId() {
        return id;
    }
}
