package com.belsario.protocol;

/**
 * One banner or picture: image is the picture URL, link is the page it leads to.
 */
public class Carousel {

    private long id;

    private String image;

    private String link;

    private String name;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
