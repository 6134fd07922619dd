package com.belsario.protocol;

/**
 * Express company and waybill of a posted deal.
 */
public class Express {

    private String express_name;

    private String express_no;

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_no() {
        return express_no;
    }
}
