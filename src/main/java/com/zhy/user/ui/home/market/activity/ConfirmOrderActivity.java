/*
 * Shows an order-confirmation screen: the delivery address and the SKU list arrive as serializable
 * intent extras, the presenter's confirmOrder call fetches grouped order data, and setData fills
 * the list and the running total. Tapping the address or note row opens another screen for a
 * result, and onActivityResult writes that result back into addressBean or note. Paying requires
 * an address and sends the user id, address id, note and current mList to submitOrder. submitSucc
 * then goes to a payment screen or to the order list, depending on each group's payType.
 * initAdapter must run before setData, since setData appends into the mList and adapter created
 * there.
 */
package com.zhy.user.ui.home.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.home.market.adapter.ConfirmMarketAdapter;
import com.zhy.user.ui.home.market.bean.ConfirmProductBean;
import com.zhy.user.ui.home.market.bean.OrderInfoBean;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.market.presenter.ConfirmOrderPresenter;
import com.zhy.user.ui.home.market.view.ConfirmOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 确认订单信息页
 * 地址页 商品信息页
 */
public class ConfirmOrderActivity extends MvpSimpleActivity<ConfirmOrderView, ConfirmOrderPresenter> implements ConfirmOrderView, View.OnClickListener {
    /**
     * Request codes that tell the two child screens apart in onActivityResult.
     */
    private int REQUST_ADDRESS = 1001;
    private int REQUST_NOTE = 1002;
    private TitleBarView titlebarView;
    private TextView tvInfo;
    private TextView tvAddress;
    private LinearLayout llAddress;
    private NoSlidingListView lvMarket;
    private TextView tvPackingFee;
    private TextView tvNote;
    private LinearLayout llNote;
    private TextView tvTotalPrices;
    private TextView tvPay;
    private AddressEntityBean addressBean;
    private List<SkusNumberBean> skusList;
    private ConfirmMarketAdapter mAdaper;
    private List<ProductsOrderBean> mList;
    private String note;
    /**
     * Running sum of all fetched product lines, shown with two decimals.
     */
    private double totalPrices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market_sureorder);
        initView();
    }

    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            addressBean = (AddressEntityBean) extras.getSerializable("address");
            // The "skus_id" key carries the whole SKU list rather than one id; if it is absent, no
            // order data is requested.
            skusList = (List<SkusNumberBean>) extras.getSerializable("skus_id");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);
        lvMarket = (NoSlidingListView) findViewById(R.id.lv_market);
        tvPackingFee = (TextView) findViewById(R.id.tv_packingFee);
        tvNote = (TextView) findViewById(R.id.tv_note);
        llNote = (LinearLayout) findViewById(R.id.ll_note);
        llNote.setOnClickListener(this);
        tvTotalPrices = (TextView) findViewById(R.id.tv_totalPrices);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
        // showAddress does nothing while no address is known, so the header keeps its layout text
        // when none was passed in.
        showAddress();
        initAdapter();
        // initAdapter has already created mList and the adapter here, so setData has somewhere to
        // append when the presenter answers.
        if (skusList != null) {
            getPresenter().confirmOrder(skusList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                UIManager.turnToActForresult(this, ServiceAddressActivity.class, REQUST_ADDRESS, b1);
                break;
            case R.id.tv_pay:
                // Paying without an address only shows a toast; note may still be null and is
                // passed as is.
                if (addressBean == null) {
                    showToast("请先选择配送地址");
                    return;
                }
                getPresenter().submitOrder(SharedPrefHelper.getInstance().getUserId(),
                        addressBean.getUaId(), note, mList);
                break;
            case R.id.ll_note:
                UIManager.turnToActForresult(this, OrderNoteActivity.class, REQUST_NOTE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUST_ADDRESS) {
            // Only a non-null result intent is read; resultCode is not consulted.
            if (data != null) {
                addressBean = (AddressEntityBean) data.getSerializableExtra("bean");
                showAddress();
            }
        } else if (requestCode == REQUST_NOTE) {
            if (data != null) {
                note = data.getStringExtra("content");
                // The note field is overwritten even when the returned text is empty, and the
                // label is cleared to match.
                if (!TextUtils.isEmpty(note)) {
                    tvNote.setText(note);
                } else {
                    tvNote.setText("");
                }
            }
        }
    }

    public void showAddress() {
        if (addressBean != null) {
            tvInfo.setText(addressBean.getUserName() + "     " + addressBean.getUserPhone());
            tvAddress.setText(addressBean.getServiceAddress() + addressBean.getDetailAddress());
        }
    }

    public void initAdapter() {
        mList = new ArrayList<>();
        mAdaper = new ConfirmMarketAdapter(this);
        mAdaper.setItemList(mList);
        lvMarket.setAdapter(mAdaper);
        mAdaper.setOnCallback(new ConfirmMarketAdapter.OnCallback() {
            @Override
            public void setpayType(int pos, boolean b) {
                if (b) {
                    mList.get(pos).setPayType(3);
                } else {
                    mList.get(pos).setPayType(0);
                }
                mAdaper.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void setData(List<ProductsOrderBean> data) {
        // Null or empty data leaves the list and the total unchanged.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getProducts() != null && data.get(i).getProducts().size() > 0) {
                    for (int j = 0; j < data.get(i).getProducts().size(); j++) {
                        ConfirmProductBean product = data.get(i).getProducts().get(j);
                        // Each product line adds skuPrice times number, plus getdPrice once per
                        // line whatever the number; for example, price 12.5 with number 2 and
                        // dPrice 3 adds 28.0.
                        totalPrices += product.getSkuPrice() * product.getNumber();
                        totalPrices += product.getdPrice();

                    }
                }
            }
            // The total is added onto the field rather than reset, so it covers every batch passed
            // to setData.
            tvTotalPrices.setText("合计：￥" + CommonUtil.getTwoDecimal(totalPrices));
            mList.addAll(data);
            mAdaper.notifyDataSetChanged();
        }

    }

    /**
     * 结算成功
     *
     * @param data
     */
    @Override
    public void submitSucc(OrderInfoBean data) {
        if (data != null) {
            boolean isZxzf=false;
            // One group with payType 0 is enough to send the whole order to the pay screen with
            // its order code and total. Only when every group is non-zero does it open the order
            // list instead.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getPayType()==0){
                    isZxzf=true;
                    break;
                }
            }

            if (isZxzf){
                UIManager.turnToSelectPayActivity(this, data.getOrderCode(), data.getPayAllPrice(), "1", true);
            }else {
                UIManager.turnToMyOrderActivity(this,"2",0);
            }
            // The confirm screen closes in both branches, so going back does not return to an
            // already submitted order.
            finish();
        }
    }
}
