package com.belsario.protocol;

/**
 * Product model (机型) that can be evaluated.
 */
public class ProductModel {

    private long id;

    private String image;

    private String name;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
