/*
 * Plain data holder for one carousel entry: six private fields, each read and written through a
 * matching getter and setter with no checks or conversion, so any value, including a null string,
 * is stored and returned exactly as given.
 */
package com.zhy.user.ui.circle.bean;

public class CarouseBean {
    private String carouselHtml;
    private int carouselId;
    private String carouselImage;
    /**
     * carouselLink is an int, unlike the string HTML and image fields, and it reads 0 when never
     * set.
     */
    private int carouselLink;
    /**
     * carouselTime is held as raw text, with no parsing or format check.
     */
    private String carouselTime;
    private int carouselType;

    public String getCarouselHtml() {
        return carouselHtml;
    }

    public void setCarouselHtml(String carouselHtml) {
        this.carouselHtml = carouselHtml;
    }

    public int getCarouselId() {
        return carouselId;
    }

    public void setCarouselId(int carouselId) {
        this.carouselId = carouselId;
    }

    public String getCarouselImage() {
        return carouselImage;
    }

    public void setCarouselImage(String carouselImage) {
        this.carouselImage = carouselImage;
    }

    public int getCarouselLink() {
        return carouselLink;
    }

    public void setCarouselLink(int carouselLink) {
        this.carouselLink = carouselLink;
    }

    public String getCarouselTime() {
        return carouselTime;
    }

    public void setCarouselTime(String carouselTime) {
        this.carouselTime = carouselTime;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }
}
