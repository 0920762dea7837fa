/*
 * A BaseResponse with no fields of its own; it nests BannerBean, which pairs a carousel image
 * value with a carousel HTML value.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MarketHomeResponse extends BaseResponse {
    public static class BannerBean {
        private String carouselImage;
        private String carouselHtml;

        public String getCarouselImage() {
            return carouselImage;
        }

        public String getCarouselHtml() {
            return carouselHtml;
        }
    }
}
