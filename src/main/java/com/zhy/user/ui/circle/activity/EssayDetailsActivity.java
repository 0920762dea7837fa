/*
 * Fills the title, time and body text, plus an optional image, entirely from the passed
 * ArticleBean; nothing is requested over the network for the text.
 */
package com.zhy.user.ui.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.circle.bean.ArticleBean;

/**
 * 推荐文章详情: the ArticleBean of the tapped row comes as extra "bean".
 */
public class EssayDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_essay_details);
        ArticleBean bean = (ArticleBean) getIntent().getSerializableExtra("bean");
        // Without the extra, the screen stays open with the inflated layout's own default
        // contents.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getArticleTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getArticleTime());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getArticleContent());
        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);
        // A null or empty image URL sets the view to GONE, which removes its space so the text
        // moves up instead of leaving a blank gap.
        if (TextUtils.isEmpty(bean.getArticleImage())) {
            ivImage.setVisibility(View.GONE);
        } else {
            GlideUtils.load(this, bean.getArticleImage(), ivImage);
        }
    }
}
