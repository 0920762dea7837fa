/*
 * Displays one block of text plus a vertical list of images given as one comma-separated string;
 * for example, "a.jpg,b.jpg" becomes two entries handed to the picture adapter. Values come from
 * the "text" and "pics" arguments when the view is built, or from later setData calls.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.market.adapter.ProductIntroducePicAdapter;

public class ProductIntroduceFragment extends BaseFragment {

    private TextView tvIntroduce;
    private NoSlidingListView lvPic;
    private String text;
    private String paths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_product_introduce, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
        lvPic = (NoSlidingListView) view.findViewById(R.id.lv_pic);
        if (bundle != null){
            setData(bundle.getString("text"), bundle.getString("pics"));
        }
    }

    /**
     * Each part is filled only while its stored value is still empty, so the first non-empty text
     * or image string sticks and later calls leave it unchanged; an empty image string sets no
     * adapter.
     */
    public void setData(String introduce,String pic){
        if (TextUtils.isEmpty(text)){
            text = introduce;
            tvIntroduce.setText(introduce);
        }
        if (TextUtils.isEmpty(paths)){
            paths = pic;
            if (!TextUtils.isEmpty(pic)){
                String[] images = pic.split(",");
                ProductIntroducePicAdapter mAdapyer = new ProductIntroducePicAdapter(getActivity(),images);
                lvPic.setAdapter(mAdapyer);
            }
        }
    }
}
