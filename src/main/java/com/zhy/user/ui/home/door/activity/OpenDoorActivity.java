/*
 * Runs the door-opening screen. On start it reads the community id and draws a QR image of the
 * user id. It registers a receiver for Wi-Fi, connectivity and Bluetooth changes that re-derives
 * the link type and its icon, and asks the presenter for the user's doors. The presenter answers
 * through devics, which fills doorList and may start a background Bluetooth scan. Tapping the door
 * either scans over Bluetooth or lists the doors so one can be opened through the network or
 * Bluetooth. onDestroy stops the scan service and unregisters the receiver.
 */
package com.zhy.user.ui.home.door.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.intelligoo.sdk.AutoOpenService;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBackSort;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.NetUtil;
import com.zhy.user.framework.widget.BluetoothManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.DeviceListDialog;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.receiver.NetAndBluetoothReceiver;
import com.zhy.user.ui.home.door.bean.DevicsListBean;
import com.zhy.user.ui.home.door.bean.DevicsUserBean;
import com.zhy.user.ui.home.door.bean.DoorResponse;
import com.zhy.user.ui.home.door.presenter.DoorPresenter;
import com.zhy.user.ui.home.door.view.DoorView;
import com.zhy.user.ui.home.visitor.activity.VisitorListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenDoorActivity extends MvpSimpleActivity<DoorView,DoorPresenter> implements DoorView, View.OnClickListener {
	
	
	/**
	 * Request code used to open the settings screen; onActivityResult only reads results carrying
	 * this code.
	 */
	private static final int REQUEST_SETTING = 100;
	private TitleBarView titlebarView;
	private LinearLayout llDoor;
	private LinearLayout llVisitor;
	private ImageView ivQrCode;
	private LinearLayout llTrip;
	/**
	 * Filled by devics, matched against scan results by serial, and indexed by position in the
	 * list dialog.
	 */
	private List<DevicsListBean> doorList;
	private DeviceListDialog dialog;
	private NetAndBluetoothReceiver netWorkChangReceiver;
	private ImageView ivDev;
	private TextView tvDev;
	/**
	 * 0 means no link, 1 mobile data, 2 Bluetooth only, 3 Wi-Fi; set by initLinkState and read by
	 * every opening path.
	 */
	public int linkType;
	/**
	 * 是否自动开门
	 */
	public int autodoor = 1;

	public String communityId;
	/**
	 * Null until the first scan starts; kept so the same service can be stopped later.
	 */
	public Intent autoService;
	/**
	 * Set from the devics response and passed to getLibDev on every Bluetooth open.
	 */
	private DevicsUserBean userBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_opendoor);
		initView();
		
	}
	
	@Override
	public DoorPresenter createPresenter() {
		return new DoorPresenter();
	}

	private void initView() {
		// Passed both to the device request and to the settings screen.
		communityId = getIntent().getStringExtra("communityId");
		titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
		ivDev = (ImageView) findViewById(R.id.iv_dev);
		tvDev = (TextView) findViewById(R.id.tv_dev);

		llDoor = (LinearLayout) findViewById(R.id.ll_door);
		llDoor.setOnClickListener(this);
		llVisitor = (LinearLayout) findViewById(R.id.ll_visitor);
		llVisitor.setOnClickListener(this);
		ivQrCode = (ImageView) findViewById(R.id.iv_qrCode);
		ivQrCode.setOnClickListener(this);
		llTrip = (LinearLayout) findViewById(R.id.ll_trip);
		llTrip.setOnClickListener(this);
		
		// Settings gets the current autodoor value, and its result comes back through
		// onActivityResult.
		titlebarView.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("communityId", communityId);
				bundle.putInt("autodoor", autodoor);
				UIManager.turnToActForresult(OpenDoorActivity.this, DoorSettingAct.class,REQUEST_SETTING,bundle);
			}
		});

		CommonUtil.createQRImage(ivQrCode,SharedPrefHelper.getInstance().getUserId(),DensityUtil.dip2px(this, 50),DensityUtil.dip2px(this, 50));
		
		// Registered here and unregistered in onDestroy; each network or Bluetooth change
		// recomputes linkType and the status icon.
		netWorkChangReceiver = new NetAndBluetoothReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //监听蓝牙状态
		
		registerReceiver(netWorkChangReceiver, filter);
		netWorkChangReceiver.setOnNetWorkChangListener	(new NetAndBluetoothReceiver.OnChangListener(){

			@Override
			public void onNetChanglistener(int state) {
				initLinkState();
				setShowState();
			}

			@Override
			public void onBluetoothChanglistener(int state) {
				initLinkState();
				setShowState();
			}
		});
		
		doorList = new ArrayList<>();
		// The reply arrives in devics; initLinkState runs afterward so linkType is usually known
		// when that reply checks for Bluetooth.
		getPresenter().devics(SharedPrefHelper.getInstance().getUserId(),"",communityId);
		initLinkState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_qrCode:
			showToast("暂未开放，敬请期待");
			break;
		case R.id.ll_door:
			// With no link there is nothing to open through, so only a hint is shown.
			if (linkType == 0) {
				new HintDialog(this,"请打开网络或者蓝牙连接").show();
			}else if (doorList.size() > 0) {
				// Bluetooth opens by scanning for nearby doors rather than picking from the list;
				// the running check avoids starting a second scan service.
				if (linkType == 2) {
					if(!CommonUtil.isServiceRunning("com.intelligoo.sdk.AutoOpenService",OpenDoorActivity.this)){
						startScanService(false);
					}
				}else {
					showDeviceListDialog();
				}
			}else {
				showToast("暂无可开启的设备");
			}
			break;
		case R.id.ll_visitor:
			UIManager.turnToAct(this, VisitorListActivity.class);
			break;
		case R.id.ll_trip:
			showToast("暂未开放，敬请期待");
			break;
		default:
			break;
		}
	}
	

	/**
	 * 获取当前连接类型
	 */
	public void initLinkState() {
		// Mobile data wins over Wi-Fi, and Wi-Fi over Bluetooth, so Bluetooth is chosen only when
		// no data network is up. For example, Wi-Fi plus Bluetooth gives 3.
		if (NetUtil.isMobile(this)) {
			linkType = 1;
			setShowState();
		}else if (NetUtil.isWiFi(this)) {
			linkType = 3;
			setShowState();
		}else if (BluetoothManager.isBluetoothEnabled()) {
			linkType = 2;
			setShowState();
		}else {
			linkType = 0;
			setShowState();
		}

	}
	/**
	 * 显示开门图标状态
	 */
	public void setShowState() {
		if (1 == linkType) {
			ivDev.setImageResource(R.mipmap.open_lock_icon);
			tvDev.setText("4G已开启");
		}else if (2 == linkType) {
			tvDev.setText("蓝牙已开启");
			ivDev.setImageResource(R.mipmap.open_lock_icon);
		}else if (3 == linkType) {
			tvDev.setText("WIFI已开启");
			ivDev.setImageResource(R.mipmap.open_lock_icon);
		}else {
			tvDev.setText("设备已关闭");
			ivDev.setImageResource(R.mipmap.close_lock_icon);
		}
	}

	@Override
	public void devics(DoorResponse response) {
		// Appends rather than replaces, so the dialog holding this same list shows the new items.
		if (response.getData() != null) {
			doorList.addAll(response.getData());

		}
		if (response.getUser() != null) {
			// The server value overrides the default of 1; an automatic scan starts only when
			// linkType is 2 and auto-open is on.
			autodoor = response.getUser().getAutoDoor();
			userBean = response.getUser();
			if (linkType == 2 && autodoor == 1) {
				if (!CommonUtil.isServiceRunning("com.intelligoo.sdk.AutoOpenService", OpenDoorActivity.this)) {
					startScanService(true);
				}
			}
		}

	}




	@Override
	public void dooropen(BaseResponse response) {
		showToast("开门成功");
	}


	/**
	 * isAutodoor is true for scans started without a tap; such scans open only while autodoor is
	 * still 1 when results arrive. A tap-started scan opens regardless.
	 */
	private void startScanService(final boolean isAutodoor) {
		showProgressDialog("扫描中...");
		autoService = new Intent(this, AutoOpenService.class);
		startService(autoService);
		ScanCallBackSort scancallBack = new ScanCallBackSort() {
			@Override
			public void onScanResultAtOnce(String devSn, int rssi) {
			}

			@Override
			public void onScanResult(ArrayList<Map<String, Integer>> devSnRssiList) {
				int limitRssi = -75;

				// With no known doors there is nothing to match, so the service is stopped and the
				// progress dialog closed.
				if (doorList == null || doorList.size() == 0) {
					stopService(autoService);
					dismissProgressDialog();
					Toast.makeText(getApplicationContext(), "没有允许的设备或没有登录", Toast.LENGTH_SHORT).show();
					return;
				}

				// Returns without stopping the service, so scanning goes on and the progress
				// dialog stays up.
				if (devSnRssiList == null || devSnRssiList.size() == 0) {
					Toast.makeText(getApplicationContext(), "请靠近门口...", Toast.LENGTH_SHORT).show();
					return;
				}

				// 生成devSn与DevInfo对照map
				Map<String, DevicsListBean> devDom = new HashMap<>();
				// If two doors share a serial, the later one wins.
				for (DevicsListBean member : doorList) {
					devDom.put(member.getDev_sn(), member);
				}

				// 遍历扫描结果，循环比对devSn和信号
				for (Map<String, Integer> devSnRssiMap : devSnRssiList) {
					for (String devSn : devSnRssiMap.keySet()) {
						LogUtils.d("==============devSn==============="+devSn);
						// A door qualifies only if its serial is known and its signal is at least
						// -75. For example, -60 passes and -80 fails. Every qualifying serial in
						// the results leads to an open attempt.
						if (devDom.containsKey(devSn) && devSnRssiMap.get(devSn) >= limitRssi) {
							DevicsListBean devDomMember = devDom.get(devSn);

							LibDevModel device = getLibDev(devDomMember,userBean);

							if (isAutodoor) {
								if (autodoor == 1) {//当用户设置自动开门时
									// 停止扫描服务
									stopService(autoService);
									// 执行开门
									autodoor(device);
								}
							}else {
								stopService(autoService);
								autodoor(device);
							}
						}
						else {
							LogUtils.d("没有可连接设备");
						}
					}

				}

				// Reached only for a non-empty result; it closes the dialog whether or not a door
				// matched.
				dismissProgressDialog();

			}
		};

		// The SDK reports results through the callback above.
		AutoOpenService.startBackgroundModeWithBrightScreen(this, scancallBack);
	}

	private void opendoor(DevicsListBean bean) {

		LibDevModel device = getLibDev(bean, userBean);
		autodoor(device);
	}
	/**
	 * Opens through the SDK with a door model. 0 means opened at once and closes the progress
	 * dialog. -107 is only logged, as in progress, and any other code shows a failure toast.
	 */
	private void autodoor(LibDevModel device) {
			showProgressDialog("开门中..");
			int ret = LibDevModel.openDoor(OpenDoorActivity.this, device, doorCallback);
			LogUtils.d("=======ret=========="+ret);
			if (ret != 0) {
				if (ret == -107) {
					LogUtil.log("操作中...");
				} else {
					showToast("开启失败");
				}
			}else{
				dismissProgressDialog();
				showToast("开锁成功");
			}
	}
	/**
	 * 获取开门设备
	 */
	public static LibDevModel getLibDev(DevicsListBean dev ,DevicsUserBean bean) {

		// Builds the SDK model from the bean's serial, MAC, type, eKey and card number.
		LibDevModel device = new LibDevModel();
		device.devSn = dev.getDev_sn();
		device.devMac = dev.getDev_mac();
		// The type is set only when present; a non-numeric value throws NumberFormatException.
		if(!TextUtils.isEmpty(dev.getDev_type())){
			device.devType = Integer.parseInt(dev.getDev_type());
		}

		device.eKey = dev.getEkey();
		device.cardno = dev.getCardno();

		return device;
	}

	/**
	 * 弹出门禁列表
	 */
	private void showDeviceListDialog() {
		// Built once and reused. It holds doorList itself, so the list's contents at show time are
		// what appear.
		if (dialog == null) {
			dialog = new DeviceListDialog(this, doorList, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					LogUtils.d("=======linkType============"+linkType);
					// Mobile data and Wi-Fi open through the server, and Bluetooth opens locally.
					// With linkType 0 no branch runs and the dialog just closes.
					if (linkType ==1) {//4G
						dooropen(doorList.get(position));
					}else if (linkType ==2) {//蓝牙
						opendoor(doorList.get(position));
					}else if (linkType ==3) {//wifi
						dooropen(doorList.get(position));
					}

					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	/**
	 * Sends the door serial and user id to the server; success arrives in dooropen(BaseResponse).
	 */
	private void dooropen(DevicsListBean bean) {
		getPresenter().dooropen(bean.getDev_sn(),SharedPrefHelper.getInstance().getUserId());
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing data intent is ignored, and a missing extra reads as 0, which turns auto-open
		// off.
		if (requestCode==REQUEST_SETTING && data!= null) {
			autodoor = data.getIntExtra("autodoor", 0);
			// Auto-open starts a scan only over Bluetooth and when none is running. In every other
			// case an earlier scan's service, if any, is stopped.
			if (autodoor == 1&&linkType==2
					&& !CommonUtil.isServiceRunning("com.intelligoo.sdk.AutoOpenService", OpenDoorActivity.this)) {
				startScanService(true);
			}else if (autoService != null) {
				stopService(autoService);
			}
		}
	}

	/**
	 * The SDK result is only logged, on the UI thread.
	 */
	LibInterface.ManagerCallback doorCallback = new LibInterface.ManagerCallback() {
		@Override
		public void setResult(final int errcode,Bundle ret) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LogUtils.d(errcode+"==========回调错误码==============");
				}

			});

		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Uses the intent saved by startScanService.
		if(CommonUtil.isServiceRunning("com.intelligoo.sdk.AutoOpenService",OpenDoorActivity.this)){
			stopService(autoService);
		}
		// Pairs with the registration in initView.
		unregisterReceiver(netWorkChangReceiver);
	}

}
