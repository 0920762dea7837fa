/*
 * Carries a tribune's detail page. Under data it holds the name, two image strings, community, a
 * join flag, a count, and its posts as TribunePostBean, each with its own comments.
 */
package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class TribuneDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String community;
        private String fimage;
        /**
         * Kept as a String rather than a boolean, so callers compare its text.
         */
        private String isjoin;
        private String image;
        private String name;
        private int count;
        /**
         * Null when no posts came with the data; each post holds its own comment list.
         */
        private List<TribunePostBean> postlist;

        public String getCommunity() {
            return community;
        }

        public String getFimage() {
            return fimage;
        }

        public String getIsjoin() {
            return isjoin;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<TribunePostBean> getPostlist() {
            return postlist;
        }
    }
}
