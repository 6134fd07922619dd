/*
 * Groups a named appliance with its list of ProductModel entries, and its nested builder assembles
 * one in a single chained expression.
 */
package com.belsario.protocol;

import java.util.List;

public class Appliance {

    /**
     * Boxed Long, so an absent id is null, unlike the primitive long ids in sibling classes that
     * default to 0.
     */
    Long             id;
    List<ProductModel> models;
    String           name;

    public Long getId() {
        return id;
    }

    public List<ProductModel> getModels() {
        return models;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModels(List<ProductModel> models) {
        this.models = models;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ApplianceBuilder {
        private Long id;
        private List<ProductModel> models;
        private String name;

        /**
         * The models list is assigned by reference, so the built Appliance and the builder share
         * one list object; adding to that list after build() changes what getModels() returns.
         */
        public Appliance build() {
            final Appliance Object = new Appliance();
            Object.id = this.id;
            Object.name = this.name;
            Object.models = this.models;
            return Object;
        }

        public ApplianceBuilder withId(final Long id) {

            this.id = id;
            return this;
        }

        public ApplianceBuilder withModels(final List<ProductModel> models) {

            this.models = models;
            return this;
        }

        public ApplianceBuilder withName(final String name) {

            this.name = name;
            return this;
        }
    }
}
