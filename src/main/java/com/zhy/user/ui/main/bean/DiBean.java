/*
 * Carousel item with an image, a type, a link and an HTML string. carouselLink is the only int
 * field; the others are Strings.
 */
package com.zhy.user.ui.main.bean;

public class DiBean {

    private String carouselImage;
    private String carouselType;
    private int carouselLink;
    private String carouselHtml;

    public String getCarouselImage() {
        return carouselImage;
    }

    public String getCarouselType() {
        return carouselType;
    }

    public int getCarouselLink() {
        return carouselLink;
    }

    public String getCarouselHtml() {
        return carouselHtml;
    }
}
