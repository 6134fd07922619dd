package com.belsario.protocol;

import java.util.List;

/**
 * Price evaluation of a product: money is in yuan, beans the beans it earns, params the questions
 * that were answered.
 */
public class EvalReport {

    private int beans;

    private String image;

    private float money;

    private String name;

    private List<ProductEvalParam> params;

    public int getBeans() {
        return beans;
    }

    public String getImage() {
        return image;
    }

    public float getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public List<ProductEvalParam> getParams() {
        return params;
    }
}
