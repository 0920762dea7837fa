/*
 * Holds one recommended article as four strings, read by RecommendEssayAdapter. Being
 * Serializable, it can be put whole into a Bundle or Intent.
 */
package com.zhy.user.ui.circle.bean;

import java.io.Serializable;

public class ArticleBean implements Serializable {

    private String articleTitle;
    private String articleImage;
    private String articleTime;
    private String articleContent;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleTime() {
        return articleTime;
    }

    public String getArticleContent() {
        return articleContent;
    }
}
