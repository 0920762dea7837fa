/*
 * Response for a set of comments. It extends BaseResponse with count, cu, an overall star value as
 * text, a type name, and the list of RepairCommentBean records. Fields are private and reached
 * through getter/setter pairs.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RepairCommentResponse extends BaseResponse{
    private int count;
    private int cu;
    /**
     * The star value is a String here, so it must be parsed, for example "4.5" to 4.5f, before it
     * can feed a numeric rating widget.
     */
    private String star;
    private String type_name;
    /**
     * Stays null until set, so callers check it before iterating.
     */
    private List<RepairCommentBean> commentList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCu() {
        return cu;
    }

    public void setCu(int cu) {
        this.cu = cu;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<RepairCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<RepairCommentBean> commentList) {
        this.commentList = commentList;
    }
}
