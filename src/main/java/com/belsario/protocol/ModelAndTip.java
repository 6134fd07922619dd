/*
 * Pairs a list of ProductModel with a tips string. These are filled through the setters or the
 * nested builder, whose build() copies both into a new instance.
 */
package com.belsario.protocol;

import java.util.List;

public class ModelAndTip {
    List<ProductModel> models;
    String tips;

    public List<ProductModel> getModels() {
        return models;
    }

    public String getTips() {
        return tips;
    }

    public void setModels(List<ProductModel> models) {
        this.models = models;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static class ModelAndTipBuilder {
        private List<ProductModel> models;
        private String tips;

        /**
         * Unset values stay null. The models list is shared with the caller, not copied.
         */
        public ModelAndTip build() {
            ModelAndTip modelAndTip = new ModelAndTip();
            modelAndTip.tips = this.tips;
            modelAndTip.models = this.models;
            return modelAndTip;
        }

        public ModelAndTipBuilder withModels(List<ProductModel> models) {
            this.models = models;
            return this;
        }

        public ModelAndTipBuilder withTips(String tips) {
            this.tips = tips;
            return this;
        }
    }
}
