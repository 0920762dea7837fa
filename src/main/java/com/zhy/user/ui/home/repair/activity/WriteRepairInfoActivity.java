/*
 * Collects a repair request (name, phone, appointment time, service address, remark, photos and
 * repair type), submits it through the presenter, then opens the success screen with the returned
 * order id and status. The type extra picks the mode: 0 lets the user choose a category from a
 * grid loaded per roType and then a subtype from a list loaded per category, and any other value
 * shows the category and subtype passed in the extras. roType "1" and "2" are switched by two
 * tabs, and each tab caches its own category list and adapter so switching back reuses it. Time,
 * address and photos return through onActivityResult and wait in fields until the save button
 * validates and sends them.
 */
package com.zhy.user.ui.home.repair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.home.repair.adapter.RepairSmallAdapter;
import com.zhy.user.ui.home.repair.adapter.RepairTypeAdapter;
import com.zhy.user.ui.home.repair.bean.InsertUserOrderBean;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;
import com.zhy.user.ui.home.repair.bean.SmallListBean;
import com.zhy.user.ui.home.repair.presenter.WriteRepairInfoPresenter;
import com.zhy.user.ui.home.repair.view.WriteRepairInfoView;

import java.util.ArrayList;
import java.util.List;

public class WriteRepairInfoActivity extends MvpSimpleActivity<WriteRepairInfoView, WriteRepairInfoPresenter> implements  WriteRepairInfoView, View.OnClickListener {

    private TitleBarView titlebarView;
    private MyChineseEditText etUsername;
    private EditText etPhone;
    private TextView tvTime;
    private RelativeLayout rlTime;
    private TextView tvAddress;
    private LinearLayout llAddress;
    private TextView tvFamily;
    private TextView tvPublish;
    private ImageView ivPop;
    private TextView tvRepairType;
    private TextView tvPrice;
    private TextView tvService;
    private LinearLayout llContent;
    private NoSlidingGridView gvType;
    private LinearLayout llType;
    private NoSlidingListView lvSmall;
    private EditText etRemark;
    private NoSlidingGridView gvPic;
    private Button btSave;

    /**
     * Category adapters for roType "1" and "2"; each is built when its roType's list first arrives
     * and is swapped into gvType on tab changes.
     */
    public RepairTypeAdapter fTypeAdapter;
    public RepairTypeAdapter pTypeAdapter;
    private RepairSmallAdapter smallAdapter;

    /**
     * Filled from the time picker result; while empty, save stops with a toast.
     */
    private String time;
    /**
     * Service part plus detail part of the chosen address; while empty, save stops with a toast.
     */
    private String address;
    /**
     * Current tab, "1" for tvFamily and "2" for tvPublish; it is sent with the order and decides
     * the order money and which category cache is used.
     */
    public String roType = "1";
    private GridImageAdapter picAdapter;
    /**
     * Photos picked so far; new picks are appended, deletes remove by index, and on submit toList
     * turns them into compressed file paths.
     */
    private List<LocalMedia> picList;
    /**
     * A null list means that roType's categories were never loaded, which is what triggers a
     * presenter request on a tab switch.
     */
    private List<RepairTypeBean> fTypeList;
    private List<RepairTypeBean> pTypeList;
    /**
     * Subtypes of the chosen category; allocated only by initSmallAdapter, which runs only in mode
     * 0.
     */
    private List<SmallListBean> smallList;
    /**
     * Chosen category; comes from the extras in fixed mode and from a grid click in mode 0, where
     * a tab switch resets it to null.
     */
    private RepairTypeBean typeBean;
    private SmallListBean smallBean;
    private SelectDialog dialog;
    private LinearLayout llRoType;
    /**
     * Request code for the address screen; the time picker uses the literal 9 instead.
     */
    private int REQUST_ADDRESS = 1001;
    /**
     * 0：手动获取 1：点击报修进来的
     */
    public int type;
    /**
     * Not read here except to pass unchanged to insertUserOrder.
     */
    public String repairId;
    private String tyName;
    /**
     * Set to "1" in pick mode and "6" in fixed mode, and sent with the order.
     */
    private String orderStatus;
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_write);
        initView();
    }

    @Override
    public WriteRepairInfoPresenter createPresenter() {
        return new WriteRepairInfoPresenter();
    }

    private void initView() {
        // Extras are read before any view setup because the mode they carry decides which sections
        // are visible.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            type = bundle.getInt("type");
            repairId = bundle.getString("repairId");
            tyName = bundle.getString("type_name");
            avatar = bundle.getString("avatar");
            typeBean = (RepairTypeBean)bundle.getSerializable("typeBean");
            smallBean =(SmallListBean)bundle.getSerializable("smallBean");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etUsername = (MyChineseEditText) findViewById(R.id.et_username);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvTime = (TextView) findViewById(R.id.tv_time);
        rlTime = (RelativeLayout) findViewById(R.id.rl_time);
        rlTime.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);
        tvFamily = (TextView) findViewById(R.id.tv_family);
        tvFamily.setOnClickListener(this);
        tvPublish = (TextView) findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(this);
        ivPop = (ImageView) findViewById(R.id.iv_pop);
        tvRepairType = (TextView) findViewById(R.id.tv_repair_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrice.setOnClickListener(this);
        tvService = (TextView) findViewById(R.id.tv_service);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        gvType = (NoSlidingGridView) findViewById(R.id.gv_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        lvSmall = (NoSlidingListView) findViewById(R.id.lv_small);
        etRemark = (EditText) findViewById(R.id.et_remark);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
        llRoType = (LinearLayout) findViewById(R.id.ll_roType);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              UIManager.turnToAct(WriteRepairInfoActivity.this, RepairRecordsActivity.class);
            }
        });
        initShowPic();
        // In pick mode the subtype adapter must exist before categories load, because a category
        // click clears smallList; the first request is for roType "1", matching the field's
        // starting value.
        if (type == 0){
            initSmallAdapter();
            getPresenter().getRepairTypeByPerson(roType);
            llType.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            llRoType.setVisibility(View.VISIBLE);
            orderStatus = "1";
        }else {
            llType.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            llRoType.setVisibility(View.GONE);
            GlideUtils.load(WriteRepairInfoActivity.this, avatar, ivPop);
            if (typeBean != null) {
                tvRepairType.setText(typeBean.getTypeName());
            }
            if(smallBean != null) {
                tvService.setText(smallBean.getSmalltypeType());
                tvPrice.setText("￥" +smallBean.getSmalltypePrice());
            }
            orderStatus = "6";
        }
    }

    public void initShowPic() {
        picList = new ArrayList<>();
        picAdapter = new GridImageAdapter(this, true);
        picAdapter.setList(picList);
        gvPic.setAdapter(picAdapter);
        picAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {
            @Override
            public void add() {
                showSelectPic();
            }

            @Override
            public void del(int pos) {
                // Removes by the position the adapter reports, then redraws the grid.
                picList.remove(pos);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void details(int pos) {
                PictureSelector.create(WriteRepairInfoActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(pos, picList);

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_family:
                // Acts only when coming from the other tab, so tapping the active tab again
                // changes nothing.
                if (!"1".equals(roType)) {
                    roType = "1";
                    swithRoType();
                    // In pick mode the category choice is cleared and the cached roType "1" grid
                    // is reattached, or requested if never loaded; subtypes and the subtype choice
                    // are cleared because they belonged to the other tab's category.
                    if (type == 0){
                        typeBean = null;
                        if (fTypeList == null){
                            getPresenter().getRepairTypeByPerson(roType);
                        }else {
                            gvType.setAdapter(fTypeAdapter);
                        }
                        smallList.clear();
                        smallBean = null;
                        smallAdapter.setRoType(roType);
                        smallAdapter.notifyDataSetChanged();
                    }else {
                        // In fixed mode only the shown price changes, back to the subtype price.
                        if (smallBean != null){
                            tvPrice.setText("￥" +smallBean.getSmalltypePrice());
                        }

                    }
                }
                break;
            case R.id.ll_address:
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                // The chosen address comes back in onActivityResult under REQUST_ADDRESS.
                UIManager.turnToActForresult(this,ServiceAddressActivity.class, REQUST_ADDRESS, b1);
                break;
            case R.id.bt_save:
                // Checks run in order and stop at the first failure with a toast: name, phone
                // present, phone format, time, address, remark, then the category choice.
                String username = etUsername.getText().toString().trim();
                if (!StringUtil.isNotNull(username)){
                    showToast ("请输入姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (!StringUtil.isNotNull(phone)){
                    showToast ("请输入手机号");
                    return;
                }
                if (!VerifyCheck.isMobilePhoneVerify(phone)){
                    showToast ("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(time)){
                    showToast ("请添加预约时间");
                    return;
                }

                if (TextUtils.isEmpty(address)){
                    showToast ("请添加服务地址");
                    return;
                }
                String content = etRemark.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    showToast ("请输入备注");
                    return;
                }
                String repairType = null;
                String repairSmalltype = null;
                String orderMoney = null;
                // Pick mode requires a category; if subtypes were loaded a subtype is also
                // required and its price becomes the order money, otherwise money is the category
                // price for roType "1" and "0" for roType "2".
                if (type == 0){
                  if (typeBean == null){
                    showToast("请选择项目类型");
                    return;
                  }
                    // Appending an empty string turns the category value into a String for the
                    // request.
                    repairType = typeBean.getRepairType()+"";
                  if (smallList.size() > 0) {
                      if (smallBean == null) {
                          showToast("请选择项目类型");
                          return;
                      }
                      repairSmalltype = smallBean.getRepairSmalltype() + "";
                      orderMoney = smallBean.getSmalltypePrice();
                  }else {
                      if ("1".equals(roType)) {
                          orderMoney = typeBean.getTypePrice();
                      } else {
                          orderMoney = "0";
                      }
                  }
                }else {
                  // In fixed mode category and subtype are optional; money is the subtype price
                  // for roType "1" and "0" for roType "2", and it stays null when no subtype was
                  // passed.
                  if (typeBean != null) {
                      repairType = typeBean.getRepairType();
                  }
                  if (smallBean != null) {
                      repairSmalltype = smallBean.getRepairSmalltype();
                      if ("1".equals(roType)) {
                          orderMoney = smallBean.getSmalltypePrice();
                      } else {
                          orderMoney = "0";
                      }
                  }

                }
                // User id, longitude and latitude are read from SharedPrefHelper; photos go as the
                // path list from toList, which is null when none were picked, and the response
                // arrives in insertUserOrder(InsertUserOrderBean).
                getPresenter().insertUserOrder(SharedPrefHelper.getInstance().getUserId(), phone, roType, username, time, address, content, repairId,
                        orderStatus, repairSmalltype, repairType, SharedPrefHelper.getInstance().getLon(), SharedPrefHelper.getInstance().getLat(),
                        orderMoney, "files", toList(picList));

                break;
            case R.id.tv_publish:
                if (!"2".equals(roType)) {
                    roType = "2";
                    swithRoType();
                    // Mirrors the family tab for roType "2"; in fixed mode the label shows ￥0
                    // because roType "2" orders are sent with money "0".
                    if (type == 0){
                        typeBean = null;
                        if (pTypeList == null) {
                            getPresenter().getRepairTypeByPerson(roType);
                        } else {
                            gvType.setAdapter(pTypeAdapter);
                        }
                        smallList.clear();
                        smallBean = null;
                        smallAdapter.setRoType(roType);
                        smallAdapter.notifyDataSetChanged();
                    }else {
                        tvPrice.setText("￥0");
                    }
                }
                break;
            case R.id.rl_time:
                Bundle bundle = new Bundle();
                bundle.putString("","");
                // Request code 9; onActivityResult accepts the answer only when the result code is
                // also 9.
                UIManager.turnToActForresult(this, OrderTimesActivity.class, 9, bundle);
                break;
        }
    }

    /**
     * Highlights the tab matching roType with white text on the blue background and greys out the
     * other; any value other than "1" highlights tvPublish.
     */
    public void swithRoType() {
        if ("1".equals(roType)) {
            tvFamily.setTextColor(getResources().getColor(R.color.white));
            tvFamily.setBackgroundResource(R.mipmap.bg_button_blue);
            tvPublish.setTextColor(getResources().getColor(R.color.gray));
            tvPublish.setBackgroundResource(R.mipmap.week_unselect_bg);
        } else {
            tvFamily.setTextColor(getResources().getColor(R.color.gray));
            tvFamily.setBackgroundResource(R.mipmap.week_unselect_bg);
            tvPublish.setTextColor(getResources().getColor(R.color.white));
            tvPublish.setBackgroundResource(R.mipmap.bg_button_blue);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is taken on any result code as long as data is present.
        if (requestCode == REQUST_ADDRESS && data != null) {
            AddressEntityBean addressBean = (AddressEntityBean) data.getSerializableExtra("bean");
            if (addressBean != null) {
                address = addressBean.getServiceAddress() + addressBean.getDetailAddress();
                tvAddress.setText(address);
            }
        }else if (requestCode == 9 && resultCode == 9) {
            //时间选择
            if (data != null) {
                String type = data.getStringExtra("type");
                String result_name = data.getStringExtra("ordertime");
                String day = data.getStringExtra("day");
                // Type "0" joins ordertime, a space, day and ":00", so ordertime "A" and day "14"
                // give "A 14:00". Type "1" uses ordertime alone, and any other type clears only
                // the label while the time field keeps its earlier value.
                if (type.equals("0")) {
                    time = result_name+" "+day+":00";
                    tvTime.setText(time);
                } else if (type.equals("1")) {
                    time = result_name;
                    tvTime.setText(time);
                } else {
                    tvTime.setText("");
                }
            }
        }else if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            //图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Picks are appended, so repeated selections accumulate in the grid.
                picList.addAll(selectList);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showSelectPic() {
        // Built once and reused. Item 0 opens the camera and any other item opens the gallery, and
        // both compress the image and return under CHOOSE_REQUEST, which is why toList reads
        // compressed paths.
        if (dialog  == null) {
            dialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        //拍照
                        PictureSelector.create(WriteRepairInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    } else {
                        //相册
                        PictureSelector.create(WriteRepairInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    public void insertUserOrder(InsertUserOrderBean order) {
        // With a null order nothing happens and the form stays open for another try.
        if (order != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderState", order.getOrderStatus());
            bundle.putString("uo_id", order.getUoId());
            UIManager.turnToAct(WriteRepairInfoActivity.this, SubmitOrderSuccAcitivity.class, bundle);
            finish();
        }
    }

    @Override
    public void getRepairSmall(List<SmallListBean> list) {
        // The list is refilled in place so the adapter keeps seeing the same object; a null or
        // empty result leaves it empty, and the current position is reset to -1.
        smallList.clear();
        if (list != null && list.size() > 0) {
            smallList.addAll(list);
        }
        smallAdapter.setCurrPos(-1);
        smallAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRepairTypeByPerson(List<RepairTypeBean> list, String roType) {
        // Routes by the roType returned with the list rather than by the field.
        if ("1".equals(roType)) {
            setFamilyTypeAdapter(list);
        } else {
            setPublishTypeAdapter(list);
        }
    }

    /**
     * Builds the roType "1" adapter only on the first call; later calls keep the first list and
     * just reattach the adapter. A category click stores the choice, clears the old subtype and
     * requests the subtypes for that category, which arrive in getRepairSmall.
     */
    public void setFamilyTypeAdapter(List<RepairTypeBean> mList) {
        if (fTypeList == null) {
            fTypeList = mList;
            fTypeAdapter = new RepairTypeAdapter(this);
            fTypeAdapter.setItemList(fTypeList);
            fTypeAdapter.setOnItemClick(new RepairTypeAdapter.OnItemClicklistener() {
                @Override
                public void onClickListener(int position) {
                    typeBean = fTypeList.get(position);
                    fTypeAdapter.notifyDataSetChanged();
                    smallBean = null;
                    smallList.clear();
                    smallAdapter.notifyDataSetChanged();
                    getPresenter().getRepairSmall(typeBean.getRepairType() + "");
                }
            });
        }
        gvType.setAdapter(fTypeAdapter);
    }

    /**
     * Same flow as setFamilyTypeAdapter, using roType "2"'s own list and adapter.
     */
    public void setPublishTypeAdapter(List<RepairTypeBean> mList) {
        if (pTypeList == null) {
            pTypeList = mList;
            pTypeAdapter = new RepairTypeAdapter(this);
            pTypeAdapter.setItemList(pTypeList);
            pTypeAdapter.setOnItemClick(new RepairTypeAdapter.OnItemClicklistener() {
                @Override
                public void onClickListener(int position) {
                    typeBean = pTypeList.get(position);
                    pTypeAdapter.notifyDataSetChanged();
                    smallBean = null;
                    smallList.clear();
                    smallAdapter.notifyDataSetChanged();
                    getPresenter().getRepairSmall(typeBean.getRepairType() + "");
                }
            });
        }
        gvType.setAdapter(pTypeAdapter);
    }

    public void initSmallAdapter(){
        // The adapter holds this same list, so later clear and addAll calls show up after
        // notifyDataSetChanged without setting it again.
        smallList = new ArrayList<>();
        smallAdapter = new RepairSmallAdapter(this);
        smallAdapter.setItemList(smallList);
        smallAdapter.setOnItemClick(new RepairSmallAdapter.OnItemClicklistener() {
            @Override
            public void onClickListener(int position) {
                smallBean = smallList.get(position);
                smallAdapter.notifyDataSetChanged();
            }
        });
        lvSmall.setAdapter(smallAdapter);
    }

    /**
     * Returns null rather than an empty list when there are no images; otherwise it returns one
     * compressed path per image, in order.
     */
    public List<String> toList(List<LocalMedia> images) {
        List<String> list = null;
        if (images == null || images.size() == 0){
            return list;
        }
        list = new ArrayList<>();
        for(int i = 0; i < images.size(); i ++){
            list.add(images.get(i).getCompressPath());
        }
        return list;
    }
}
