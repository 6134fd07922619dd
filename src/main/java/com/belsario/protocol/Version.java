/*
 * Carries the result of VersionService's getLaster call and offers a builder that copies its five
 * fields in through the setters. The fields are package-private, so other classes in
 * com.belsario.protocol can also read them directly.
 */
package com.belsario.protocol;

public class Version {

    /**
     * force and platform are primitive ints, so when they are never set they read as 0 rather than
     * null.
     */
    int force;
    int platform;
    String tips;
    String url;
    String version_no;

    public int getForce() {
        return force;
    }

    public int getPlatform() {
        return platform;
    }

    public String getTips() {
        return tips;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    /**
     * 版本信息构造器
     *
     */
    public static class VersionBuilder {
        private int force;

        private int platform;

        private String tips;

        private String url;

        private String version_no;


        /**
         * Sets each field independently, so the order of the setter calls does not matter. Unset
         * strings become null and unset ints become 0, and every call returns a new Version.
         */
        public Version build() {
            Version version = new Version();
            version.setPlatform(platform);
            version.setVersion_no(version_no);
            version.setUrl(url);
            version.setTips(tips);
            version.setForce(force);
            return version;
        }

        public VersionBuilder withForce(int force) {
            this.force = force;
            return this;
        }

        public VersionBuilder withPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public VersionBuilder withTips(String tips) {
            this.tips = tips;
            return this;
        }

        public VersionBuilder withUrl(String url) {
            this.url = url;
            return this;
        }

        public VersionBuilder withVersion_no(String version_no) {
            this.version_no = version_no;
            return this;
        }
    }
}
