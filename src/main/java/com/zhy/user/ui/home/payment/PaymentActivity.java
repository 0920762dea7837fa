/*
 * Payment centre screen that lets the user pick whose home to pay for, choose one of that payer's
 * addresses, and open a fee page. A tap on one of four payer types sets familyType and asks
 * PaymentAddressPresenter for that type's addresses; the reply arrives in paymentAddress, which
 * refills addressList, selects the first entry as addressBean and rebuilds the fee list. Owner
 * status arrives separately through ownerinfo and gates the property fee page. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, reloading addresses when an
 * UPLOAD_FAMILY_ADDRESS event arrives.
 */
package com.zhy.user.ui.home.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.HorizontialListView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.home.market.view.PaymentAddressView;
import com.zhy.user.ui.home.payment.activity.PayRecordActivity;
import com.zhy.user.ui.home.payment.activity.electricity.PaymentAccountActivity;
import com.zhy.user.ui.home.payment.activity.parking.ParkingRateActivity;
import com.zhy.user.ui.home.payment.activity.property.PropertyFeeActivity;
import com.zhy.user.ui.home.payment.adapter.PayerAdapter;
import com.zhy.user.ui.home.payment.adapter.PaymentAddressAdapter;
import com.zhy.user.ui.home.payment.adapter.PaymentTypeAdapter;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;
import com.zhy.user.ui.home.payment.bean.PaymentTypeBean;
import com.zhy.user.ui.home.payment.family.AddFamilyActivity;
import com.zhy.user.ui.home.payment.family.EditFamilyActivity;
import com.zhy.user.ui.home.payment.presenter.PaymentAddressPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缴费中心
 */
public class PaymentActivity extends MvpSimpleActivity<PaymentAddressView, PaymentAddressPresenter> implements View.OnClickListener, PaymentAddressView {
	private TitleBarView titlebarView;
	private HorizontialListView hlvType;//缴费对象
	private ImageView ivAdd;//添加缴费住址
	private NoSlidingListView lvFamily,lvType;
	private List<PaymentTypeBean> listType;
	private PaymentTypeAdapter adapterType;
	public PayerAdapter payerAdapter;
	public List<String> typeList;
	private PaymentAddressAdapter addressAdapter;
	private List<FamilyAddressBean> addressList;
	/**
	 * The address handed to fee pages; null until a non-empty address list arrives, and reset to
	 * null when a reply is empty.
	 */
	private FamilyAddressBean addressBean;
	private String familyType = "1";//默认选中自己
	/**
	 * Set only by the ownerinfo callback; while it is still null, the property fee entry sends the
	 * user to identity authentication.
	 */
	private String isowner;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment);
		// Registered here so onEventMainThread can receive address updates; onDestroy removes the
		// registration.
		EventBus.getDefault().register(this);
		initView();

	}

	@Override
	public PaymentAddressPresenter createPresenter() {
		return new PaymentAddressPresenter();
	}

	private void initView() {
		titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
		hlvType = (HorizontialListView) findViewById(R.id.hlv_type);
		ivAdd = (ImageView) findViewById(R.id.iv_add);
		ivAdd.setOnClickListener(this);
		lvFamily = (NoSlidingListView) findViewById(R.id.lv_family);
		lvType = (NoSlidingListView) findViewById(R.id.lv_type);
		// The lists and adapters are built before the requests below, because paymentAddress
		// writes into addressList and addressAdapter.
		initFamilyType();
		initFamilyAddressList();
		initpayment();
		titlebarView.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIManager.turnToAct(PaymentActivity.this, PayRecordActivity.class);

			}
		});
		// Loads addresses for the default familyType "1", then requests owner status for the same
		// user id.
		getAddress();
		getPresenter().ownerinfo(SharedPrefHelper.getInstance().getUserId());
	}

	/** 初始化缴费对象 */
	private void initFamilyType() {
		// Order matters: each label's position plus one becomes familyType, so 我家 matches the
		// default "1".
		typeList = new ArrayList<>();
		typeList.add("我家");
		typeList.add("父母");
		typeList.add("朋友");
		typeList.add("其他");
		payerAdapter = new PayerAdapter(this);
		payerAdapter.setItemList(typeList);
		hlvType.setAdapter(payerAdapter);
		payerAdapter.notifyDataSetChanged();
		
		hlvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(typeList.size()>0){
					// E.g. tapping 朋友 at position 2 gives familyType "3", and getAddress then
					// reloads the addresses for that type.
					familyType = (position +1)+"";
					payerAdapter.setCurrPosition(position);
					payerAdapter.notifyDataSetChanged();
					getAddress();
				}
			}
		});
	}

	private void initFamilyAddressList() {
		addressList = new ArrayList<>();
		addressAdapter = new PaymentAddressAdapter(this);
		addressAdapter.setItemList(addressList);
		lvFamily.setAdapter(addressAdapter);
		addressAdapter.setOnClickListener(new PaymentAddressAdapter.OnClickListener(){

			@Override
			public void updata(int pos) {
				// Selecting a row only changes addressBean and the highlight; no request is made.
				addressBean = addressList.get(pos);
				addressAdapter.setCurrPos(pos);
				addressAdapter.notifyDataSetChanged();
			}

			@Override
			public void more(int pos) {
				Bundle bundle = new Bundle();
				// Opens the edit page for the tapped row, which need not be the currently selected
				// addressBean.
				bundle.putString("ut_id",addressList.get(pos).getUf_id());
				bundle.putString("familyType",familyType);
				UIManager.turnToAct(PaymentActivity.this, EditFamilyActivity.class,bundle);
			}
		});

	}
	
	/** 初始化物业费等 */
	private void initpayment() {
		// Runs again on every paymentAddress reply, creating a fresh list, adapter and click
		// listener each time.
		listType = new ArrayList<>();
		PaymentTypeBean b1 = new PaymentTypeBean();
		b1.setTypeIcon(R.mipmap.ic_payment_property_fee);
		b1.setTypeName("物业费");
		b1.setAdd(true);
		listType.add(b1);
		PaymentTypeBean b2 = new PaymentTypeBean();
		b2.setTypeIcon(R.mipmap.ic_payment_electricity);
		b2.setTypeName("电费");
		b2.setAdd(true);
		listType.add(b2);
		PaymentTypeBean b3 = new PaymentTypeBean();
		b3.setTypeIcon(R.mipmap.ic_payment_tariffe);
		b3.setTypeName("话费");
		b3.setAdd(false);
		listType.add(b3);
		PaymentTypeBean b4 = new PaymentTypeBean();
		b4.setTypeIcon(R.mipmap.ic_payment_gas_fee);
		b4.setTypeName("燃气费");
		b4.setAdd(true);
		listType.add(b4);
		PaymentTypeBean b5 = new PaymentTypeBean();
		b5.setTypeIcon(R.mipmap.ic_payment_water);
		b5.setTypeName("水费");
		b5.setAdd(false);
		listType.add(b5);
		PaymentTypeBean b6 = new PaymentTypeBean();
		b6.setTypeIcon(R.mipmap.ic_payment_parking);
		b6.setTypeName("车位费");
		b6.setAdd(false);
		listType.add(b6);
		
		adapterType = new PaymentTypeAdapter(this);
		adapterType.setItemList(listType);
		lvType.setAdapter(adapterType);
		adapterType.setOnClickListener(new PaymentTypeAdapter.OnClickListener() {
			@Override
			public void payment(int pos) {
				Bundle bundle = new Bundle();
				// pos follows the order of listType. Property, electricity and parking fees open
				// their pages; the other types just show a toast.
				switch (pos) {
				case 0://物业费
					// Checks run in this order: no address gives a toast and stops, then a
					// non-owner gets a toast and is sent to IdentityAuthActivity.
					if(addressBean != null){
						if("y".equals(isowner)){
							bundle.putSerializable("address",addressBean);
							bundle.putSerializable("familyType",familyType);
							UIManager.turnToAct(PaymentActivity.this, PropertyFeeActivity.class,bundle);
						}else {
							showToast("请先认证业主");
							UIManager.turnToAct(PaymentActivity.this,IdentityAuthActivity.class);
						}
					}else {
						showToast("请先添加家庭住址");
					}
					break;
				case 1://电费
					// Unlike case 0, no address or owner check happens here, so addressBean may be
					// passed as null.
					bundle.putSerializable("address",addressBean);
					UIManager.turnToAct(PaymentActivity.this, PaymentAccountActivity.class,bundle);
					break;
				case 2://话费
					showToast("暂未开放，敬请期待");
					break;
				case 3://燃气费
					showToast("暂未开放，敬请期待");
					break;
				case 4://水费
					showToast("暂未开放，敬请期待");
					break;
				case 5://车位费
					// With no selected address, hn_id is stored as null and the page still opens.
					bundle.putString("hn_id",addressBean == null ? null : addressBean.getHn_id());
					UIManager.turnToAct(PaymentActivity.this, ParkingRateActivity.class,bundle);
					break;
				default:
					break;
				}
			}
		});
	}

/**
 * 模块间页面跳转
 * @param v
 */
	@Override
	public void onClick(View v) {
		// iv_add is the only view given this listener in initView; any other id falls to default.
		switch (v.getId()) {
		case R.id.iv_add://跳转添加家庭地址
			UIManager.turnToAct(PaymentActivity.this, AddFamilyActivity.class);
			break;
		default:
			break;
		}
	}

	public void getAddress(){
		// Always uses the current familyType, so both a payer tab change and an address upload
		// event refetch that type's list.
		getPresenter().paymentAddress(SharedPrefHelper.getInstance().getUserId(),familyType);
	}

	@Override
	public void paymentAddress(List<FamilyAddressBean> list) {
		// Clearing first means a null or empty reply leaves the list empty and addressBean null,
		// which blocks the property fee page.
		addressList.clear();
		if(list != null && list.size() > 0){
			addressList.addAll(list);
			addressBean = addressList.get(0);
			addressAdapter.setCurrPos(0);
		}else {
			addressBean = null;
		}
		addressAdapter.notifyDataSetChanged();
		// Rebuilding the fee list here gives lvType a new adapter after every address load.
		initpayment();
	}

	@Override
	public void deleteUserNum(BaseResponse response) {
		// Refetches with an empty family type instead of familyType, and leaves payerAdapter's
		// highlighted position unchanged.
		getPresenter().paymentAddress(SharedPrefHelper.getInstance().getUserId(), "");
	}

	@Override
	public void ownerinfo(String isowner) {
		this.isowner = isowner;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageEvent event) {
		// Only UPLOAD_FAMILY_ADDRESS is handled; every other code is ignored.
		switch (event.getCode()){
			case MessageEvent.UPLOAD_FAMILY_ADDRESS:
				getAddress();
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
