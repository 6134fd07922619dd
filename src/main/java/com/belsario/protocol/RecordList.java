package com.belsario.protocol;

/**
 * One page of bean change records.
 */
public class RecordList {

    private Page page;

    public Page getPage() {
        return page;
    }
}
