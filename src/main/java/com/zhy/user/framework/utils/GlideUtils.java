/*
 * Wraps Glide image loading into ImageViews, with one static method per combination of options.
 * Each load starts with Glide.with(context), so the request follows that context's lifecycle. It
 * then sets placeholder, error image, size, cache, priority or transform choices on a fresh
 * RequestOptions, applies them and loads into the given view. The two clearing methods act on the
 * shared Glide instance rather than on a single view.
 */
package com.zhy.user.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.user.R;

/**
 * 图片加载框架 封装
 */
public class GlideUtils {

    public static void load(Context mContext,String path, ImageView mImageView){
        // path may be a URL, file path or URI string; the int overload below loads a resource id
        // instead.
        Glide.with(mContext).load(path).into(mImageView);
    }
    public static void load(Context mContext,int path, ImageView mImageView){
        Glide.with(mContext).load(path).into(mImageView);
    }

    /**
     * 视频封面
     */
    public static void loadVideo(Context mContext, String videoPath, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.skipMemoryCache(false);
        // RESOURCE stores only the decoded and transformed result on disk, so the same path at
        // another size or transform is decoded again from the source.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
        requestOptions.centerCrop();
        requestOptions.placeholder(R.drawable.image_placeholder);
        // asBitmap requests a single still image, which for a video file is one frame; centerCrop
        // fills the view and the placeholder shows until the frame arrives.
        Glide.with(mContext).asBitmap().load(videoPath).apply(requestOptions).into(mImageView);
    }
    /**
     * 裁剪
     */
    public static void loadSize(Context mContext, String path, int width, int height, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // override fixes the decode size in pixels regardless of the ImageView's measured size.
        requestOptions.override(width,height);//裁剪
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);

    }
    /**
     * 占位图 失败图
     */
    public static void loadLoding(Context mContext,String path, ImageView mImageView,int lodingImage){
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(lodingImage);//占位图
        // Skipping the memory cache makes each load come from disk or the source, and the same
        // lodingImage serves as both placeholder and error image.
        requestOptions.skipMemoryCache(true);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(lodingImage);//失败图
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 圆角
     */
    public static void loadRadius(Context mContext,String path, ImageView mImageView,int lodingImage){
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(lodingImage);//占位图
        requestOptions.skipMemoryCache(true);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(lodingImage);//失败图
        // RoundedCorners(15) rounds all corners with a 15 px radius after decoding; with RESOURCE
        // it is the rounded version that is cached on disk.
        requestOptions.transform(new RoundedCorners(15));//圆角
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 圆角
     */
    public static void loadLocalRadius(Context mContext,int path, ImageView mImageView,int lodingImage){
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(lodingImage);//占位图
        requestOptions.skipMemoryCache(true);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(lodingImage);//失败图
        requestOptions.transform(new RoundedCorners(15));//圆角
        // Same options as loadRadius but loads a drawable resource id instead of a path.
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 方形头像
     */
    public static void loadSquareAvatar(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // The square default avatar covers both loading and failure.
        requestOptions.placeholder(R.mipmap.ic_default_avatar_square);//占位图
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(R.mipmap.ic_default_avatar_square);//失败图
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 头像（圆形占位图）
     */
    public static void loadCricleAvatar(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // Same options as loadSquareAvatar with the round default avatar; the loaded image itself
        // is not cropped into a circle.
        requestOptions.placeholder(R.mipmap.ic_default_avatar_cricle);//占位图
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.error(R.mipmap.ic_default_avatar_cricle);//失败图
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }

    /**
     * 加载大小和占位图 失败图
     */
    public static void loadLodingSize(Context mContext,String path,int width,int height, ImageView mImageView,int lodingImage,int errorImageView){
        RequestOptions requestOptions=new RequestOptions();
        // Unlike loadLoding, separate images are set for loading and failure, and the memory cache
        // stays in use.
        requestOptions.override(width,height);//裁剪
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
        requestOptions.placeholder(lodingImage);//占位图
        requestOptions.error(errorImageView);//失败图
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }

    /**
     * 跳过内存缓存
     */
    public static void loadCache(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // Only the memory cache is skipped; disk caching keeps Glide's default strategy.
        requestOptions.skipMemoryCache(true);
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);

    }

    /***
     * 优先级
     */
    public static void loadPriority(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // NORMAL is Glide's default priority, so ordering relative to other default requests is
        // unchanged.
        requestOptions.priority(Priority.NORMAL);
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }

    /**
     * 磁盘缓存
     */
    public static void loadDiskCache(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // ALL caches both the original data and the transformed result on disk.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }

    /**
     * 关闭动画
     */
    public static void loadAnim(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // dontAnimate removes the fade when the image replaces the placeholder.
        requestOptions.dontAnimate();
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 缩略图
     */
    public static void loadThumbnail(Context mContext,String path, ImageView mImageView){
        // A request at 10% of the target size runs alongside the full one and is shown until the
        // full image is ready.
        Glide.with(mContext).load(path).thumbnail(0.1f).into(mImageView);
    }
    /**
     * 中心剪切
     */
    public static void loadCrop(Context mContext,String path, ImageView mImageView){
        RequestOptions requestOptions=new RequestOptions();
        // centerCrop scales the image to fill the view and crops what overflows.
        requestOptions.centerCrop();
        Glide.with(mContext).load(path).apply(requestOptions).into(mImageView);
    }
    /**
     * 清除磁盘缓存 必须放在子线程中操作
     */
    public static void guideClearDiskCache(Context mContext) {
        // Clears disk entries for every cached image, not only those loaded through this class.
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * 清除内存缓存 必须放在主线程中操作
     */
    public static void guideClearMemory(Context mContext) {
        // Frees images Glide holds in memory for all requests.
        Glide.get(mContext).clearMemory();
    }

}
