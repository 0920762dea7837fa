/*
 * Gathers the forum home data into four lists under data: fixed tribunes shown by FixedAdapter,
 * carousel entries, the user's tribunes as TribuneBean, and recommended articles as ArticleBean
 * for RecommendEssayAdapter.
 */
package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class TribuneHomeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FixedBean> fixedlist;
        private List<CarouseBean> carouse;
        private List<TribuneBean> usertribune;
        private List<ArticleBean> article;

        public List<FixedBean> getFixedlist() {
            return fixedlist;
        }

        public List<CarouseBean> getCarouse() {
            return carouse;
        }

        public List<TribuneBean> getUsertribune() {
            return usertribune;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }
    }
}
