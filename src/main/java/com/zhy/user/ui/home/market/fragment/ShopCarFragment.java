/*
 * Shows the user's shopping cart as business groups of products, keeps a running count and price
 * total of the checked products, and switches between a pay mode and a delete mode. request() asks
 * the presenter for the cart by stored user id, and setProducts refills mAllOrderList in place;
 * that same list is what CartMarketAdapter renders. Adapter callbacks and the select-all button
 * change check flags or quantities and then recompute productNum, totalPrices and isAllCheck.
 * Deletion goes through the presenter, and delSucc posts SHOPCAR_CHANGE, which this fragment's own
 * onMessage receives and answers by reloading the cart. Checkout checks each group's getQsj()
 * value and passes the selected SKU ids and quantities to ConfirmOrderActivity.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.dialog.ShowMorePop;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.adapter.CartMarketAdapter;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.market.presenter.ShopCarPresenter;
import com.zhy.user.ui.home.market.view.ShopCarView;
import com.zhy.user.ui.home.message.activity.MessageActivity;
import com.zhy.user.ui.main.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends MvpSimpleFragment<ShopCarView, ShopCarPresenter> implements ShopCarView, View.OnClickListener {

    public static String TEST_IMAGE;

    /**
     * Tracks whether every product is checked; totalPrices() recomputes it after item changes, and
     * the ll_all click reads it to decide between selecting and clearing everything.
     */
    private boolean isAllCheck = true;

    /**
     * Both values are rebuilt from zero by totalPrices(), allSelect() and allUnSelect(); a
     * totalPrices of 0 also blocks checkout in onClick.
     */
    private int productNum;
    private double totalPrices;

    private ShowMorePop morePop;
    private SharePopup sharePopup;
    private LinearLayout llBack;
    private TextView tvEdit;
    private ImageView ivMore;

    private RelativeLayout rlEmpty;
    private ListView lvShopcart;
    private ImageView ivAddselect;
    private LinearLayout llAll;
    private TextView tvMoney;
    private LinearLayout llTotalPrices;
    private TextView tvPayNum;
    private LinearLayout llPay;
    private LinearLayout llDelect;
    private LinearLayout llShopcart;

    private CartMarketAdapter mAdapter;

    /**
     * The same instance is handed to the adapter, so it must only be changed in place
     * (clear/addAll); assigning a new list would leave the adapter showing the old one.
     */
    private List<ProductsOrderBean> mAllOrderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.frag_sm_shopcar, null);
        // Paired with the unregister in onDestroyView, so each recreated view registers again
        // after the previous one unregistered.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    @Override
    public ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    private void initView(View view) {
        llBack = (LinearLayout) view.findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);
        rlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        lvShopcart = (ListView) view.findViewById(R.id.lv_shopcart);
        ivAddselect = (ImageView) view.findViewById(R.id.iv_addselect);
        llAll = (LinearLayout) view.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        llTotalPrices = (LinearLayout) view.findViewById(R.id.ll_totalPrices);
        tvPayNum = (TextView) view.findViewById(R.id.tv_payNum);
        llPay = (LinearLayout) view.findViewById(R.id.ll_pay);
        llPay.setOnClickListener(this);
        llDelect = (LinearLayout) view.findViewById(R.id.ll_delect);
        llDelect.setOnClickListener(this);
        llShopcart = (LinearLayout) view.findViewById(R.id.ll_shopcart);

        // Must run before request(), because setProducts writes into mAllOrderList and mAdapter,
        // which are created here.
        initCarAdapter();
        request();
    }

    public void request(){
        // The cart comes back through setProducts, the ShopCarView method that refills the list.
        getPresenter().getProductCar(SharedPrefHelper.getInstance().getUserId());
    }

    /**
     * 初始化购物车数据列表
     */
    public void initCarAdapter(){
        mAllOrderList = new ArrayList<ProductsOrderBean>();
        mAdapter = new CartMarketAdapter(getActivity());
        mAdapter.setItemList(mAllOrderList);
        lvShopcart.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new CartMarketAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                //点击展开，收缩召唤总价格计算方法
                totalPrices();
            }

            @Override
            public void add(String skuId,int number) {
                //数量增加，重新计算总价格并同步数量
                totalPrices();
                // Totals are recomputed locally before the new count for this SKU is sent to the
                // presenter.
                getPresenter().editCarNum(SharedPrefHelper.getInstance().getUserId(),skuId,number);
            }

            @Override
            public void subtract(String skuId, int numbers) {
                //数量减少，重新计算总价格并同步数量
                totalPrices();
                getPresenter().editCarNum(SharedPrefHelper.getInstance().getUserId(),skuId,numbers);
            }

            @Override
            public void select(int groupPosition, int childPosition) {
                //点击级联的选择按钮 召唤总价格计算方法
                totalPrices();
            }
        });
    }

    private void morepopup() {
        if (morePop == null) {
            // Item positions follow this array's order (0, 1, 2); reordering the labels requires
            // reordering the branches below.
            morePop = new ShowMorePop(getActivity(), new String[]{"首页", "消息", "分享"}, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismissed first so the popup does not stay over the next screen or the share
                    // popup.
                    morePop.dismiss();
                    if (position == 0) {  //首页
                        UIManager.turnToAct(getActivity(), MainActivity.class);
                        // Finishing this activity after opening MainActivity keeps the cart out of
                        // the back stack.
                        getActivity().finish();
                    } else if (position == 1) {  //消息
                        UIManager.turnToAct(getActivity(), MessageActivity.class);
                    } else if (position == 2) {  //分享
                        showsharePop();
                    }
                }
            });
        }
        // The more button toggles the popup: a second tap hides it.
        if (morePop.isShowing()) {
            morePop.dismiss();
        } else {
            morePop.show(ivMore);
        }
    }

    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
        }
        sharePopup.showView(llAll);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.tv_edit:
                // The button's label is the mode state: "编辑" means pay mode and "完成" means delete
                // mode; this branch and the ll_pay case compare against these exact strings, so
                // changing the text breaks mode detection.
                if("编辑".equals(tvEdit.getText().toString())){
                    if (morePop != null && morePop.isShowing()) {
                        morePop.dismiss();
                    }
                    // INVISIBLE keeps the totals' layout space while the delete button replaces
                    // the pay button.
                    llTotalPrices.setVisibility(View.INVISIBLE);
                    llPay.setVisibility(View.GONE);
                    llDelect.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                    mAdapter.notifyDataSetChanged();
                }else if("完成".equals(tvEdit.getText().toString())){
                    llTotalPrices.setVisibility(View.VISIBLE);
                    llPay.setVisibility(View.VISIBLE);
                    llDelect.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvEdit.setText("编辑");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_more:
                morepopup();
                break;
            case R.id.ll_all:
                // Because totalPrices() clears isAllCheck as soon as one product is unchecked, a
                // cart with one unchecked item gets fully checked by this tap, and a fully checked
                // cart gets fully cleared.
                if(isAllCheck){
                    allUnSelect();
                }else {
                    allSelect();
                }
                break;
            //点击编辑 去结算事件
            case R.id.ll_pay:
                // Checkout only runs in pay mode; in delete mode the pay view is hidden.
                if("编辑".equals(tvEdit.getText().toString())){
                    // A total of exactly 0 is taken to mean nothing is selected.
                    if (totalPrices == 0) {
                        showToast("请先添加要结算的商品");
                    } else {
                        settlement();
                    }
                }
                break;
            //点击完成 删除事件
            case R.id.ll_delect:
                // Comma-joined ids of checked products; empty when nothing is checked.
                String id = getSkuIds();
                if(TextUtils.isEmpty(id)){
                    showToast("请先选择需要删除商品");
                }else {
                    // The list is not touched here; it reloads after delSucc posts SHOPCAR_CHANGE
                    // and onMessage calls request().
                    getPresenter().deleteCar(SharedPrefHelper.getInstance().getUserId(),id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment closes the more popup so it does not float over whatever
            // replaces it.
            if (morePop != null && morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    }

    //决算传值
    public void settlement() {
        Bundle bundle = new Bundle();
        List<SkusNumberBean> list = new ArrayList<SkusNumberBean>();
        for (int i = 0; i < mAllOrderList.size(); i++) {
            double qsj = mAllOrderList.get(i).getQsj();
            boolean isCheck = false;
            //合计
            double products_total = 0;
            double number = 0;

            // Groups with a null or empty product list leave isCheck false and so skip the
            // threshold check.
            if (mAllOrderList.get(i).getProducts() != null && mAllOrderList.get(i).getProducts().size() > 0) {
                for (int j = 0; j < mAllOrderList.get(i).getProducts().size(); j++) {
                    //是否选中
                    if (mAllOrderList.get(i).getProducts().get(j).isCheck()) {
                        isCheck = true;
                        number = mAllOrderList.get(i).getProducts().get(j).getNumber();
                        //合计
                        products_total += mAllOrderList.get(i).getProducts().get(j).getSkuPrice() * number;

                        SkusNumberBean bean = new SkusNumberBean();
                        bean.setSkuId(mAllOrderList.get(i).getProducts().get(j).getSkuId());
                        bean.setNumber(mAllOrderList.get(i).getProducts().get(j).getNumber());
                        list.add(bean);
                    }
                }
            }

            // isCheck = false 购物车中没有设置购买的商品或者全选框 为未选择
            // products_total = 0 购物车中已经没有选择购买的商品或者全选框 价格为0元
            if (isCheck && products_total < qsj) {
                // Only groups with at least one checked product are compared; e.g. a getQsj() of
                // 20 with a checked product at 8.5 × 2 = 17 lands here, while a group with nothing
                // checked passes even with a total of 0.
                showToast(mAllOrderList.get(i).getBusinessName() + qsj + "元起送");
                // Returning aborts the whole checkout at the first group below its threshold, so
                // no navigation happens even if other groups pass.
                return;
            }
        }
        // The list is an ArrayList, so the Serializable cast holds; each entry carries one checked
        // SKU's id and quantity.
        bundle.putSerializable("skus_id", (Serializable)list);
        UIManager.turnToAct(getActivity(), ConfirmOrderActivity.class, bundle);
    }

    //获取选中的商品
    public String getSkuIds() {
        // A comma goes only between ids; e.g. checked SKUs 11 and 42 give "11,42".
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < mAllOrderList.size(); i++) {
            if (mAllOrderList.get(i).getProducts() != null && mAllOrderList.get(i).getProducts().size() > 0) {
                for (int j = 0; j < mAllOrderList.get(i).getProducts().size(); j++) {
                    if (mAllOrderList.get(i).getProducts().get(j).isCheck()) {
                        if (ids.length() == 0) {
                            ids.append(mAllOrderList.get(i).getProducts().get(j).getSkuId());
                        } else {
                            ids.append("," + mAllOrderList.get(i).getProducts().get(j).getSkuId());
                        }
                    }
                }
            }
        }
        return ids.toString();
    }

    @Override
    public void setProducts(List<ProductsOrderBean> products) {
        // Clearing and re-adding keeps the adapter's list reference; a null or empty result leaves
        // the cart empty and shows the empty view.
        mAllOrderList.clear();
        if(products != null && products.size() > 0){
            mAllOrderList.addAll(products);
        }
        mAdapter.notifyDataSetChanged();

        if(mAllOrderList.size() == 0){
            rlEmpty.setVisibility(View.VISIBLE);
            llShopcart.setVisibility(View.GONE);
        }else{
            rlEmpty.setVisibility(View.GONE);
            llShopcart.setVisibility(View.VISIBLE);
        }
        // The totals and select-all icon come from the check flags already carried by the new
        // beans; nothing resets them here.
        totalPrices();
    }

    @Override
    public void delSucc() {
        // Every subscriber to SHOPCAR_CHANGE gets this event, including this fragment, whose
        // onMessage then reloads the cart.
        EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.SHOPCAR_CHANGE));
        showToast("删除成功");
    }

    //全选
    public void allSelect() {
        // Group and product flags are both set; e.g. products at 3.5 × 2 and 10 × 1 give
        // productNum 2 and totalPrices 17.
        isAllCheck = true;
        productNum = 0;
        totalPrices = 0;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            mAllOrderList.get(i).setCheck(true);
            // The null check sits in the loop condition, so groups with no product list are
            // skipped without an exception.
            for (int j = 0; mAllOrderList.get(i).getProducts() != null && j < mAllOrderList.get(i).getProducts().size(); j++) {
                mAllOrderList.get(i).getProducts().get(j).setCheck(true);
                productNum++;
                totalPrices += mAllOrderList.get(i).getProducts().get(j).getSkuPrice() *
                        mAllOrderList.get(i).getProducts().get(j).getNumber();
            }
        }
        //通知Adapter数据发生了改变
        mAdapter.notifyDataSetChanged();

        //将全选按钮变为选择状态
        ivAddselect.setImageResource(R.mipmap.shopcart_selected);
        tvPayNum.setText("（" + productNum + "）");
        tvMoney.setText("￥"+CommonUtil.getTwoDecimal(totalPrices));
    }

    //全部不选
    public void allUnSelect() {
        // Nothing is summed; count and total stay at the zeros set here.
        isAllCheck = false;
        productNum = 0;
        totalPrices = 0;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            mAllOrderList.get(i).setCheck(false);
            for (int j = 0; mAllOrderList.get(i).getProducts() != null && j < mAllOrderList.get(i).getProducts().size(); j++) {
                mAllOrderList.get(i).getProducts().get(j).setCheck(false);
            }
        }
        //通知Adapter数据发生了改变
        mAdapter.notifyDataSetChanged();

        //将全选按钮变为未选择状态
        ivAddselect.setImageResource(R.mipmap.shopcart_unselected);
        tvPayNum.setText("（" + productNum + "）");
        tvMoney.setText("￥"+CommonUtil.getTwoDecimal(totalPrices));
    }

    //统计商品数量，计算总价格
    public void totalPrices() {
        productNum = 0;
        totalPrices = 0;
        // Starts true and any unchecked product clears it, so a cart with no products at all keeps
        // the selected icon.
        isAllCheck = true;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            if (mAllOrderList.get(i).getProducts() != null && mAllOrderList.get(i).getProducts().size() > 0) {
                for (int j = 0; j < mAllOrderList.get(i).getProducts().size(); j++) {
                    if (mAllOrderList.get(i).getProducts().get(j).isCheck()) {
                        productNum++;
                        totalPrices += mAllOrderList.get(i).getProducts().get(j).getSkuPrice() *
                                mAllOrderList.get(i).getProducts().get(j).getNumber();
                    } else {
                        isAllCheck = false;
                    }
                }
            }
        }

        if (isAllCheck) {
            ivAddselect.setImageResource(R.mipmap.shopcart_selected);
        } else {
            ivAddselect.setImageResource(R.mipmap.shopcart_unselected);
        }

        tvPayNum.setText("（" + productNum + "）");
        tvMoney.setText("￥"+CommonUtil.getTwoDecimal(totalPrices));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only SHOPCAR_CHANGE reloads the cart; ThreadMode.MAIN delivers the event on the main
        // thread.
        if (event != null && event.getCode() == MessageEvent.SHOPCAR_CHANGE) {
            request();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching the fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
