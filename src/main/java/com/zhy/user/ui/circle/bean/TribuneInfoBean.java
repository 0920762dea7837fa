/*
 * Pairs one TribuneBean with a list of TribunePostBean posts. Both fields start null, and the
 * setters store the given references without copying.
 */
package com.zhy.user.ui.circle.bean;

import java.util.List;

public class TribuneInfoBean {

    private TribuneBean tribune;
    private List<TribunePostBean> post;

    public TribuneBean getTribune() {
        return tribune;
    }

    public void setTribune(TribuneBean tribune) {
        this.tribune = tribune;
    }

    public List<TribunePostBean> getPost() {
        return post;
    }

    public void setPost(List<TribunePostBean> post) {
        this.post = post;
    }
}
