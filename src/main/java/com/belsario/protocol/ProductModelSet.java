/*
 * Groups ProductModel entries under a set id and name. Values are set through the setters or the
 * nested builder, whose build() copies them into a new instance. Unlike MobileSet, the id is a
 * primitive long and the class is not Parcelable.
 */
package com.belsario.protocol;

import java.util.List;

public class ProductModelSet {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    long id;
    List<ProductModel> models;
    String name;

    public long getId() {
        return id;
    }

    public List<ProductModel> getModels() {
        return models;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModels(List<ProductModel> models) {
        this.models = models;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ProductModelSetBuilder {
        private long id;
        private List<ProductModel> models;
        private String name;

        /**
         * The models list is stored by reference. Unset name and models stay null, and an unset id
         * stays 0.
         */
        public ProductModelSet build() {
            ProductModelSet productModelSet = new ProductModelSet();
            productModelSet.id = this.id;
            productModelSet.name = this.name;
            productModelSet.models = this.models;
            return productModelSet;
        }

        public ProductModelSetBuilder withId(long id) {
            this.id = id;
            return this;
        }

        public ProductModelSetBuilder withModels(List<ProductModel> models) {
            this.models = models;
            return this;
        }

        public ProductModelSetBuilder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
