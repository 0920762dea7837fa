/*
 * Bottom sheet for choosing a product SKU and a quantity. The constructor stores the product, the
 * preselected SKU id and the callback, then init builds the window and views, and setData fills
 * them. setData shows the name prefix and the comment summary, an image carousel with a page
 * counter, and a SKU grid; picking a SKU in the grid resets the quantity. Click handling keeps
 * productNum between 1 and the chosen SKU's stock and updates the displayed total. Commit hands
 * the quantity and the SKU to the callback, but when type is 1 it refuses any total below the
 * product's qsj. Every button except cancel requires a selected SKU.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.zhy.user.R;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.framework.widget.MyGridView;
import com.zhy.user.framework.widget.banner.CommBanner;
import com.zhy.user.ui.home.market.adapter.ProductTypeAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.ProductSkusBean;

import java.util.Arrays;
import java.util.List;

/**
 * 添加商品
 */

public class AddProductDialog extends Dialog implements View.OnClickListener {
    /**
     * The constructor casts its Context to Activity, so callers must pass an Activity. It supplies
     * the display height and the toast context.
     */
    private Activity mContext;
    private View view;
    private ImageView ivCancel;
    private TextView tvPrice, tvNumComment, tvSkuStock, tvName;
    private TextView tvReduce, tvIncrease, tvNum;
    private Button tvCommit;
    /**
     * Chosen quantity. It starts at 1, goes back to 1 whenever the SKU changes, and the minus
     * button never takes it below 1.
     */
    private int productNum = 1;
    /**
     * Currently chosen SKU. It stays null until the preselected id matches or the user taps a grid
     * item, and onClick checks it before every action except cancel.
     */
    private  ProductSkusBean mSkusBean;
    private ProductBean productBean;
    private MyCallBack callBack;
    private CommBanner banner;
    private TextView tvIndex, tvSum;
    private String mSkuId;
    private LinearLayout llType;
    private MyGridView gvType;
    private ProductTypeAdapter typeAdapter;
    private RelativeLayout rlNum;
    /**
     * First space-separated word of the product name, used as the prefix of the title.
     */
    private String name;
    private int type;// 1: the order must reach the minimum delivery price

    public AddProductDialog(Context context, int type, String mSkuId, ProductBean productBean, MyCallBack callBack) {
        super(context, R.style.dialog_style);
        this.mContext = (Activity) context;
        this.type = type;
        this.productBean = productBean;
        this.callBack = callBack;
        this.mSkuId = mSkuId;
        view = View.inflate(context, R.layout.dialog_add_product, null);
        init();
    }

    private void init() {
        setContentView(view, new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window is full width and as tall as its content. y is set to the height of the
        // Activity's default display.
        wl.x = 0;
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited layout params to the dialog window.
        this.onWindowAttributesChanged(wl);

        banner = (CommBanner) findViewById(R.id.banner);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        rlNum = (RelativeLayout) findViewById(R.id.rl_num);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNumComment = (TextView) findViewById(R.id.tv_num_comment);

        llType = (LinearLayout) findViewById(R.id.ll_type);
        gvType = (MyGridView) findViewById(R.id.gv_type);

        tvReduce = (TextView) findViewById(R.id.tv_reduce);
        tvReduce.setOnClickListener(this);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvIncrease = (TextView) findViewById(R.id.tv_increase);
        tvIncrease.setOnClickListener(this);

        tvSkuStock = (TextView) findViewById(R.id.tv_skuStock);
        tvCommit = (Button) findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);

        // Runs last, because it writes into every view looked up above.
        setData();
    }

    public void setData() {
        if (!TextUtils.isEmpty(productBean.getProductName())) {
            // Example: "Apple Red 500g" splits on spaces, so name is "Apple".
            String[] s = productBean.getProductName().split(" ");
            name = s[0];
        }
        tvNum.setText("" + productNum);

        tvNumComment.setText(productBean.getCommentNum()+"条评论    "+
                productBean.getGoodProportion()+"好评");

        // The carousel is only configured when the product has images; otherwise the banner and
        // the counters keep their layout defaults.
        if (productBean.getImgs() != null && productBean.getImgs().length > 0) {
            initBanner(Arrays.asList(productBean.getImgs()));
        }
        if (productBean != null && productBean.getSkus() != null && productBean.getSkus().size() > 0) {
            llType.setVisibility(View.VISIBLE);
            gvType.setVisibility(View.VISIBLE);
            // Stays -1 when mSkuId is empty or matches no SKU. The adapter then receives -1 as its
            // initial position, and mSkusBean stays null until a tap.
            int currPos = -1;
            for (int i = 0; i < productBean.getSkus().size(); i++) {
                if (!TextUtils.isEmpty(mSkuId) && mSkuId.equals(productBean.getSkus().get(i).getSkuId())) {
                    currPos = i;
                    mSkusBean = productBean.getSkus().get(i);
                    tvName.setText(name+" "+mSkusBean.getSkuName());
                    tvPrice.setText("¥" + CommonUtil.castDouble2(mSkusBean.getSkuPrice() + "") + "元");
                    tvSkuStock.setText("库存量：" + mSkusBean.getSkuStock());
                    break;
                }
            }
            typeAdapter = new ProductTypeAdapter(mContext, currPos, new ProductTypeAdapter.OnSelectListener() {
                @Override
                public void onSelect(ProductSkusBean skusBean) {
                    // Switching SKU resets the quantity to 1, so the old count cannot exceed the
                    // new SKU's stock. The price shown is then the unit price.
                    productNum = 1;
                    tvNum.setText(productNum + "");
                    mSkusBean = skusBean;
                    tvName.setText(name+" "+mSkusBean.getSkuName());
                    tvSkuStock.setText("库存量：" + mSkusBean.getSkuStock());
                    tvPrice.setText("￥" + CommonUtil.getTwoDecimal(mSkusBean.getSkuPrice()));
                }
            });
            typeAdapter.setItemList(productBean.getSkus());
            gvType.setAdapter(typeAdapter);
            gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });

        } else {
            llType.setVisibility(View.GONE);
            gvType.setVisibility(View.GONE);
        }
    }

    public void initBanner(List<String> list) {
        banner.setIndicatorWidth(6)
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5F)
                .setSelectAnimClass(ZoomInEnter.class)
                .setSource(list)
                .startScroll();
        // tvSum holds the image count and tvIndex the 1-based current page. Example: with three
        // images the counters start at 1 and 3, and selecting page index 2 shows 3.
        tvSum.setText(String.valueOf(list.size()));
        // setData only calls this with a non-empty list, but the method shows 0 for an empty one.
        if (list.size()>0){
            tvIndex.setText(String.valueOf(1));
        }else{
            tvIndex.setText(String.valueOf(0));
        }
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvIndex.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Cancel is checked separately so the dialog can still close when no SKU is chosen; any
        // other button shows a toast and returns.
        if (mSkusBean == null && v.getId() != R.id.iv_cancel) {
            ToastUtil.showToast(mContext, "请选择规格");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_commit:
                if (callBack != null) {
                    // Example: unit price 12.5 × 2 = 25, which is below a qsj of 30. The dialog
                    // shows a minimum-order toast and stays open. If callBack is null, commit does
                    // nothing and the dialog remains.
                    if (type == 1 && (mSkusBean.getSkuPrice() * productNum < productBean.getQsj())) {
                        ToastUtil.showToast(mContext, productBean.getQsj() + "元起送");
                    } else {
                        callBack.onCommit(productNum,mSkusBean);
                        dismiss();
                    }
                }
                break;

            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_reduce:
                if (productNum > 1) {
                    productNum--;
                }
                // The price label shows the total, unit price × quantity. Example: 12.5 × 3 =
                // 37.5, formatted by getTwoDecimal.
                tvPrice.setText("¥" + CommonUtil.getTwoDecimal(mSkusBean.getSkuPrice() * productNum));
                tvNum.setText("" + productNum);
                break;

            case R.id.tv_increase:
                // The count grows only while it is below stock. Example: with stock 5, a count of
                // 5 shows the stock-shortage toast instead.
                if (productNum < mSkusBean.getSkuStock()) {
                    productNum++;
                    tvNum.setText("" + productNum);
                    tvPrice.setText("¥" + CommonUtil.getTwoDecimal(mSkusBean.getSkuPrice() * productNum));
                } else {
                    ToastUtil.showToast(mContext, "库存量不足");
                }
                break;

        }
    }

    /**
     * Changes whether later commits enforce the minimum-order check.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface MyCallBack {
        void onCommit(int num, ProductSkusBean skuBean);
    }
}
