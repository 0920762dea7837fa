package com.zhy.user.framework.utils;

import android.support.v4.content.FileProvider;

/**
 * FileProvider的作用就是用一种更安全的方式来分享我们APP的私有文件到其他应用里
 * 继承此类 AndroidManifest 修改provider
 */
public class MyBuglyFileProvider extends FileProvider {
}
