/*
 * Fills a grid with one image view per file, sized to fit the row and loaded from each file's URL.
 * Tapping any image opens a full-screen preview of all the files, starting at the tapped one.
 */
package com.zhy.user.ui.home.ideabox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.ideabox.bean.FilesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 批评图片
 */

public class RelyImgAdapter extends BaseAdapter {
    public Context context;
    /**
     * Replaced by the constructor's list; a null list yields zero items.
     */
    public List<FilesBean> list = new ArrayList<>();

    public RelyImgAdapter(Context context, List<FilesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int imgwidth, imgheight;
        // One image fills the free width, the screen minus 110 dp, at a third of that as its
        // height; several images are squares a fifth of that width. Example: on a 1080 px screen
        // where 110 dp is 330 px, one image is 750 by 250 px and each of several is 150 by 150 px.
        if (getCount() == 1) {//一张图片
            imgwidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 110);
            imgheight = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 110)) / 3;
        } else {//多张图片
            imgwidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 110)) / 5;
            imgheight = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 110)) / 5;
        }

        // A new view is built on every call and the recycled view passed in is not reused.
        ImageView nv = new ImageView(context);
        nv.setScaleType(ImageView.ScaleType.FIT_XY);
        nv.setLayoutParams(new AbsListView.LayoutParams(imgwidth, imgheight));
        GlideUtils.load(context, list.get(position).getFileUrl(), nv);
        nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview list is rebuilt from every file URL on each tap, so the tapped
                // position points at the same file; the context must be an Activity for the cast
                // below.
                List<LocalMedia> paths = new ArrayList<LocalMedia>();
                for (int i = 0; i < list.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i).getFileUrl());
                    paths.add(localMedia);
                }
                // preview image
                PictureSelector.create((Activity) context)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, paths);
            }
        });
        return nv;
    }
}
