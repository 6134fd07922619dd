/*
 * Holds one activity status entry: a text description, a Gift, an image address, an image number
 * and an int status. Each value is read and written through plain getters and setters. The nested
 * builder collects the same five values through chained with-calls and copies them into a new
 * instance when build() is called. Any value that is never set keeps its Java default, null or 0.
 */
package com.belsario.protocol;

/*
 * 活动状态类
 */
public class InputActivityWordStatus {

    //文字描述
    String description;
    //奖品对象
    Gift gift;
    //奖品图标地址
    String image;
    //奖品编号
    int image_code;
    //状态
    int status;

    public String getDescription() {
        return description;
    }

    public Gift getGift() {
        return gift;
    }

    public String getImage() {
        return image;
    }

    public int getImage_code() {
        return image_code;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_code(int image_code) {
        this.image_code = image_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each with-method stores one value and returns the same builder, so calls can be chained in
     * any order before build(). A builder can be reused, and later builds keep every value set
     * earlier.
     */
    public static class InputActivityWordStatusBuilder {
        private String description;
        private Gift gift;
        private String image;
        private int image_code;
        private int status;

        /**
         * Assigns the package-private fields directly instead of calling the setters. The Gift
         * reference is shared rather than copied, so later changes to that Gift show in every
         * instance built with it.
         */
        public InputActivityWordStatus build() {
            InputActivityWordStatus inputActivityWordStatus = new InputActivityWordStatus();
            inputActivityWordStatus.status = this.status;
            inputActivityWordStatus.image_code = this.image_code;
            inputActivityWordStatus.image = this.image;
            inputActivityWordStatus.description = this.description;
            inputActivityWordStatus.gift = this.gift;
            return inputActivityWordStatus;
        }

        public InputActivityWordStatusBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public InputActivityWordStatusBuilder withGift(Gift gift) {
            this.gift = gift;
            return this;
        }

        public InputActivityWordStatusBuilder withImage(String image) {
            this.image = image;
            return this;
        }

        public InputActivityWordStatusBuilder withImage_code(int image_code) {
            this.image_code = image_code;
            return this;
        }

        public InputActivityWordStatusBuilder withStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
