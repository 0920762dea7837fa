/*
 * Builds the grouped list of services shown in the service box and answers lookups on it. The
 * constructor starts a server request for shop types; whether that request succeeds or fails,
 * addService then appends a fixed set of local categories, marks the entries the user has saved,
 * and hands the finished list to MyCallback. The user's saved selection is a comma-separated id
 * string in SharedPrefHelper: saveService and addDefaultService write it, and addService and
 * getMyService read it. searchService, getMyService and addDefaultService scan classifyList, so
 * they only see entries once the callback has fired. The static goService maps an entry id to the
 * Activity class that opens it.
 */
package com.zhy.user.ui.box;

import android.text.TextUtils;

import com.zhy.user.R;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.box.bean.MarketTypeResponse;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;
import com.zhy.user.ui.box.bean.ServiceEntityBean;
import com.zhy.user.ui.home.door.activity.OpenDoorActivity;
import com.zhy.user.ui.home.ideabox.IdeasBoxActivity;
import com.zhy.user.ui.home.loan.LoanActivity;
import com.zhy.user.ui.home.market.MarketListActivity;
import com.zhy.user.ui.home.notice.NoticeActivity;
import com.zhy.user.ui.home.park.ParkActivity;
import com.zhy.user.ui.home.payment.PaymentActivity;
import com.zhy.user.ui.home.pharmacy.PharmacyActivity;
import com.zhy.user.ui.home.repair.RepairActivity;
import com.zhy.user.ui.home.service.MyServiceActivity;
import com.zhy.user.ui.home.telephonefare.TelePhoneFareActivity;
import com.zhy.user.ui.home.tickets.TicketsActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyVisitActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorListActivity;
import com.zhy.user.ui.main.activity.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class BoxServiceUtil {

    /**
     * Categories in display order; a server-built shop category, when present, is added before the
     * local ones. The code in this class only ever appends to this list and never clears it, so
     * each completed getService run adds its categories again.
     */
    private List<ServiceClassifyBean> classifyList;
    /**
     * Receives classifyList at the end of addService; it is the only way a caller learns that the
     * list is ready.
     */
    private MyCallback callback;
    private boolean stateShow;

    /**
     * The request starts here, inside the constructor, so classifyList is empty until the callback
     * fires; calling the lookup methods before then returns empty results.
     */
    public BoxServiceUtil(boolean stateShow, MyCallback callback) {
        this.callback = callback;
        this.stateShow = stateShow;
        classifyList = new ArrayList<>();
        getService();
    }

    /**
     * Fetches shop types and then always ends in addService on failure, or in addService from the
     * success branch, so local categories are appended after any server category.
     */
    public void getService() {
        RetrofitUtils.getInstance().getProductTypes()
                .subscribe(new RetrofitCallBack<MarketTypeResponse>() {
                    @Override
                    public void onPostFail(Throwable t) {
                        // On a network or parse failure the box still fills, just without the shop
                        // category, because addService is called directly.
                        LogUtils.d("接口调用异常：" + t.toString());
                        addService();
                    }

                    @Override
                    public void onSuccess(MarketTypeResponse mResponse) {
                        if (mResponse != null) {

                            // A shop category is built only when errCode is 0 and the data list
                            // exists and is non-empty; otherwise this step is skipped but
                            // addService below still runs.
                            if (mResponse.errCode == 0 && mResponse.getData() != null && mResponse.getData().getList() != null && mResponse.getData().getList().size() > 0) {
                                List<ServiceEntityBean> list = new ArrayList<>();
                                // Each server type becomes an entry whose id is the server typeId,
                                // with an icon URL instead of a local resource. These ids are what
                                // goService sends to MarketListActivity when they contain no "k".
                                for (int i = 0; i < mResponse.getData().getList().size(); i++) {
                                    list.add(new ServiceEntityBean(mResponse.getData().getList().get(i).getTypeId(),
                                            mResponse.getData().getList().get(i).getTypeIconUrl(),
                                            mResponse.getData().getList().get(i).getTypeName()));
                                }
                                // Grouping server types under one category and adding it before
                                // addService runs makes it the first category in the list.
                                ServiceClassifyBean bean = new ServiceClassifyBean("商铺服务", list);
                                classifyList.add(bean);
                            }

                            // Sits outside the errCode check so a server answer with an error code
                            // or an empty list still produces the local categories and the
                            // callback.
                            addService();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Appends the local categories, then applies the saved selection and fires the callback. Each
     * local id is "k_" plus four digits whose first two digits match the category block, for
     * example k_0302 in the 0301 block. These ids are matched against the saved string and against
     * goService cases, so renaming one breaks both saved selections and navigation.
     */
    public void addService() {

        List<ServiceEntityBean> list_0101 = new ArrayList<>();
        // Entry arguments are id, local icon resource and display name; the name is what
        // searchService and addDefaultService compare.
        list_0101.add(new ServiceEntityBean("k_0101", R.mipmap.ic_box_k_0101, "访客记录"));
        list_0101.add(new ServiceEntityBean("k_0102", R.mipmap.ic_box_k_0102, "访客预约"));
        ServiceClassifyBean bean_0101 = new ServiceClassifyBean("智慧访客", list_0101);
        classifyList.add(bean_0101);

        List<ServiceEntityBean> list_0201 = new ArrayList<>();
        list_0201.add(new ServiceEntityBean("k_0201", R.mipmap.ic_box_k_0201, "开门"));
        list_0201.add(new ServiceEntityBean("k_0203", R.mipmap.ic_box_k_0203, "关闭呼叫"));
        ServiceClassifyBean bean_0201 = new ServiceClassifyBean("智慧门禁", list_0201);
        classifyList.add(bean_0201);


        List<ServiceEntityBean> list_0301 = new ArrayList<>();
        list_0301.add(new ServiceEntityBean("k_0301", R.mipmap.ic_box_k_0301, "共享停车"));
        list_0301.add(new ServiceEntityBean("k_0302", R.mipmap.ic_box_k_0302, "停车缴费"));
        list_0301.add(new ServiceEntityBean("k_0303", R.mipmap.ic_box_k_0303, "申请车位锁"));
        list_0301.add(new ServiceEntityBean("k_0304", R.mipmap.ic_box_k_0304, "报修"));
        ServiceClassifyBean bean_0301 = new ServiceClassifyBean("智慧停车", list_0301);
        classifyList.add(bean_0301);

        List<ServiceEntityBean> list_0401 = new ArrayList<>();
        list_0401.add(new ServiceEntityBean("k_0401", R.mipmap.ic_box_k_0401, "汽车充电"));
        list_0401.add(new ServiceEntityBean("k_0402", R.mipmap.ic_box_k_0402, "自行车充电"));
        list_0401.add(new ServiceEntityBean("k_0403", R.mipmap.ic_box_k_0403, "充电预存"));
        list_0401.add(new ServiceEntityBean("k_0404", R.mipmap.ic_box_k_0404, "二维码充电"));
        list_0401.add(new ServiceEntityBean("k_0405", R.mipmap.ic_box_k_0405, "充电视频"));
        ServiceClassifyBean bean_0401 = new ServiceClassifyBean("智慧充电", list_0401);
        classifyList.add(bean_0401);

        List<ServiceEntityBean> list_0501 = new ArrayList<>();
        list_0501.add(new ServiceEntityBean("k_0501", R.mipmap.ic_box_k_0501, "水电维修"));
        list_0501.add(new ServiceEntityBean("k_0502", R.mipmap.ic_box_k_0502, "空调维修"));
        list_0501.add(new ServiceEntityBean("k_0503", R.mipmap.ic_box_k_0503, "抽油烟机清理"));
        list_0501.add(new ServiceEntityBean("k_0504", R.mipmap.ic_box_k_0504, "管道疏通"));

        ServiceClassifyBean bean_0501 = new ServiceClassifyBean("智慧物业", list_0501);
        classifyList.add(bean_0501);

        List<ServiceEntityBean> list_0601 = new ArrayList<>();
        list_0601.add(new ServiceEntityBean("k_0601", R.mipmap.ic_box_k_0601, "预订养老院"));
        list_0601.add(new ServiceEntityBean("k_0602", R.mipmap.ic_box_k_0602, "心理咨询"));
        list_0601.add(new ServiceEntityBean("k_0603", R.mipmap.ic_box_k_0603, "老人陪护"));
        list_0601.add(new ServiceEntityBean("k_0604", R.mipmap.ic_box_k_0604, "养老地产"));
        list_0601.add(new ServiceEntityBean("k_0605", R.mipmap.ic_box_k_0605, "购买墓地"));
        ServiceClassifyBean bean_0601 = new ServiceClassifyBean("智慧养老", list_0601);
        classifyList.add(bean_0601);

        List<ServiceEntityBean> list_0701 = new ArrayList<>();
        list_0701.add(new ServiceEntityBean("k_0701", R.mipmap.ic_box_k_0701, "一键报警"));
        list_0701.add(new ServiceEntityBean("k_0702", R.mipmap.ic_box_k_0702, "警务查巡"));
        list_0701.add(new ServiceEntityBean("k_0703", R.mipmap.ic_box_k_0703, "在线警务"));
        ServiceClassifyBean bean_0701 = new ServiceClassifyBean("智慧警务", list_0701);
        classifyList.add(bean_0701);

        List<ServiceEntityBean> list_0801 = new ArrayList<>();
        list_0801.add(new ServiceEntityBean("k_0801", R.mipmap.ic_box_k_0801, "家教服务"));
        list_0801.add(new ServiceEntityBean("k_0802", R.mipmap.ic_box_k_0802, "申请家教"));
        list_0801.add(new ServiceEntityBean("k_0803", R.mipmap.ic_box_k_0803, "培训报名"));
        list_0801.add(new ServiceEntityBean("k_0804", R.mipmap.ic_box_k_0804, "线上教育"));
        ServiceClassifyBean bean_0801 = new ServiceClassifyBean("智慧教育", list_0801);
        classifyList.add(bean_0801);

        List<ServiceEntityBean> list_0901 = new ArrayList<>();
        list_0901.add(new ServiceEntityBean("k_0901", R.mipmap.ic_box_k_0901, "在线挂号"));
        list_0901.add(new ServiceEntityBean("k_0902", R.mipmap.ic_box_k_0902, "在线预约"));
        list_0901.add(new ServiceEntityBean("k_0903", R.mipmap.ic_box_k_0903, "在线看病"));
        ServiceClassifyBean bean_0901 = new ServiceClassifyBean("智慧医疗", list_0901);
        classifyList.add(bean_0901);


        List<ServiceEntityBean> list_1001 = new ArrayList<>();
        list_1001.add(new ServiceEntityBean("k_1001", R.mipmap.ic_box_k_1001, "物业缴费"));
        list_1001.add(new ServiceEntityBean("k_1002", R.mipmap.ic_box_k_1002, "停车缴费"));
        list_1001.add(new ServiceEntityBean("k_1003", R.mipmap.ic_box_k_1003, "手机充值"));
        list_1001.add(new ServiceEntityBean("k_1004", R.mipmap.ic_box_k_1004, "水电气缴费"));
        ServiceClassifyBean bean_1001 = new ServiceClassifyBean("缴费服务", list_1001);
        classifyList.add(bean_1001);

        List<ServiceEntityBean> list_1101 = new ArrayList<>();
        list_1101.add(new ServiceEntityBean("k_1101", R.mipmap.ic_box_k_1101, "快递服务"));
        list_1101.add(new ServiceEntityBean("k_1102", R.mipmap.ic_box_k_1102, "家庭除螨"));
        list_1101.add(new ServiceEntityBean("k_1103", R.mipmap.ic_box_k_1103, "上门干洗"));
        list_1101.add(new ServiceEntityBean("k_1104", R.mipmap.ic_box_k_1104, "绿植鲜花"));
        list_1101.add(new ServiceEntityBean("k_1105", R.mipmap.ic_box_k_1105, "美居产品"));
        list_1101.add(new ServiceEntityBean("k_1106", R.mipmap.ic_box_k_1106, "药店"));
        list_1101.add(new ServiceEntityBean("k_1107", R.mipmap.ic_box_k_1107, "保姆"));
        list_1101.add(new ServiceEntityBean("k_1108", R.mipmap.ic_box_k_1108, "月嫂"));
        list_1101.add(new ServiceEntityBean("k_1109", R.mipmap.ic_box_k_1109, "开荒保洁"));
        list_1101.add(new ServiceEntityBean("k_1110", R.mipmap.ic_box_k_1110, "小时工"));
        list_1101.add(new ServiceEntityBean("k_1111", R.mipmap.ic_box_k_1111, "搬家"));
        list_1101.add(new ServiceEntityBean("k_1112", R.mipmap.ic_box_k_1121, "家居养护"));
        ServiceClassifyBean bean_1101 = new ServiceClassifyBean("生活服务", list_1101);
        classifyList.add(bean_1101);

        List<ServiceEntityBean> list_1201 = new ArrayList<>();
        list_1201.add(new ServiceEntityBean("k_1201", R.mipmap.ic_box_k_1201, "兴农扶贫"));
        ServiceClassifyBean bean_1201 = new ServiceClassifyBean("扶贫农副产品", list_1201);
        classifyList.add(bean_1201);

        List<ServiceEntityBean> list_1301 = new ArrayList<>();
        list_1301.add(new ServiceEntityBean("k_1301", R.mipmap.ic_box_k_1301, "全国各地土特产"));
        ServiceClassifyBean bean_1301 = new ServiceClassifyBean("超市蔬菜水果", list_1301);
        classifyList.add(bean_1301);

        List<ServiceEntityBean> list_1401 = new ArrayList<>();
        list_1401.add(new ServiceEntityBean("k_1401", R.mipmap.ic_box_k_1401, "周边"));
        list_1401.add(new ServiceEntityBean("k_1402", R.mipmap.ic_box_k_1402, "美团"));
        list_1401.add(new ServiceEntityBean("k_1403", R.mipmap.ic_box_k_1403, "百度"));
        list_1401.add(new ServiceEntityBean("k_1404", R.mipmap.ic_box_k_1404, "饿了吗"));
        ServiceClassifyBean bean_1401 = new ServiceClassifyBean("周边美食", list_1401);
        classifyList.add(bean_1401);

        List<ServiceEntityBean> list_1501 = new ArrayList<>();
        list_1501.add(new ServiceEntityBean("k_1501", R.mipmap.ic_box_k_1501, "度假"));
        list_1501.add(new ServiceEntityBean("k_1502", R.mipmap.ic_box_k_1502, "机票预订"));
        list_1501.add(new ServiceEntityBean("k_1503", R.mipmap.ic_box_k_1503, "酒店预订"));
        ServiceClassifyBean bean_1501 = new ServiceClassifyBean("商旅预订", list_1501);
        classifyList.add(bean_1501);

        List<ServiceEntityBean> list_1601 = new ArrayList<>();
        list_1601.add(new ServiceEntityBean("k_1601", R.mipmap.ic_box_k_1601, "共享汽车"));
        list_1601.add(new ServiceEntityBean("k_1602", R.mipmap.ic_box_k_1602, "共享单车"));
        list_1601.add(new ServiceEntityBean("k_1603", R.mipmap.ic_box_k_1603, "打车预约"));
        list_1601.add(new ServiceEntityBean("k_1604", R.mipmap.ic_box_k_1604, "滴滴打车"));
        ServiceClassifyBean bean_1601 = new ServiceClassifyBean("共享汽/单车", list_1601);
        classifyList.add(bean_1601);

        List<ServiceEntityBean> list_1801 = new ArrayList<>();
        list_1801.add(new ServiceEntityBean("k_1801", R.mipmap.ic_box_k_1801, "汽车销售"));
        list_1801.add(new ServiceEntityBean("k_1802", R.mipmap.ic_box_k_1802, "二手车买卖"));
        list_1801.add(new ServiceEntityBean("k_1803", R.mipmap.ic_box_k_1803, "汽车配件"));
        list_1801.add(new ServiceEntityBean("k_1804", R.mipmap.ic_box_k_1804, "维修保养"));
        list_1801.add(new ServiceEntityBean("k_1806", R.mipmap.ic_box_k_1806, "汽车美容"));
        list_1801.add(new ServiceEntityBean("k_1807", R.mipmap.ic_box_k_1807, "上门洗车"));
        list_1801.add(new ServiceEntityBean("k_1808", R.mipmap.ic_box_k_1808, "汽车用品"));
        list_1801.add(new ServiceEntityBean("k_1809", R.mipmap.ic_box_k_1809, "汽车保险"));
        list_1801.add(new ServiceEntityBean("k_1810", R.mipmap.ic_box_k_1810, "4S店"));
        ServiceClassifyBean bean_1801 = new ServiceClassifyBean("汽车服务", list_1801);
        classifyList.add(bean_1801);

        List<ServiceEntityBean> list_1901 = new ArrayList<>();
        list_1901.add(new ServiceEntityBean("k_1901", R.mipmap.ic_box_k_1901, "装修设计"));
        list_1901.add(new ServiceEntityBean("k_1902", R.mipmap.ic_box_k_1902, "劳务施工"));
        list_1901.add(new ServiceEntityBean("k_1903", R.mipmap.ic_box_k_1903, "装修监理"));
        list_1901.add(new ServiceEntityBean("k_1904", R.mipmap.ic_box_k_1904, "建材商家"));
        list_1901.add(new ServiceEntityBean("k_1905", R.mipmap.ic_box_k_1905, "五金洁具"));
        list_1901.add(new ServiceEntityBean("k_1906", R.mipmap.ic_box_k_1906, "装修材料"));
        list_1901.add(new ServiceEntityBean("k_1907", R.mipmap.ic_box_k_1907, "装修公司"));
        ServiceClassifyBean bean_1901 = new ServiceClassifyBean("装修建材 ", list_1901);
        classifyList.add(bean_1901);

        List<ServiceEntityBean> list_2001 = new ArrayList<>();
        list_2001.add(new ServiceEntityBean("k_2002", R.mipmap.ic_box_k_2002, "保险"));
        list_2001.add(new ServiceEntityBean("k_2003", R.mipmap.ic_box_k_2003, "信用卡办理"));
        list_2001.add(new ServiceEntityBean("k_2004", R.mipmap.ic_box_k_2004, "申请贷款"));
        ServiceClassifyBean bean_2001 = new ServiceClassifyBean("金融保险 ", list_2001);
        classifyList.add(bean_2001);

        List<ServiceEntityBean> list_2101 = new ArrayList<>();
        list_2101.add(new ServiceEntityBean("k_2101", R.mipmap.ic_box_k_2101, "空调控制"));
        list_2101.add(new ServiceEntityBean("k_2102", R.mipmap.ic_box_k_2102, "电灯控制"));
        list_2101.add(new ServiceEntityBean("k_2103", R.mipmap.ic_box_k_2103, "窗帘控制"));
        list_2101.add(new ServiceEntityBean("k_2104", R.mipmap.ic_box_k_2104, "车库门控制"));
        list_2101.add(new ServiceEntityBean("k_2105", R.mipmap.ic_box_k_2105, "其他控制"));
        ServiceClassifyBean bean_2101 = new ServiceClassifyBean("智能家居 ", list_2101);
        classifyList.add(bean_2101);

        List<ServiceEntityBean> list_2201 = new ArrayList<>();
        list_2201.add(new ServiceEntityBean("k_2201", R.mipmap.ic_box_k_2201, "保健产品"));
        list_2201.add(new ServiceEntityBean("k_2202", R.mipmap.ic_box_k_2202, "健康休闲"));
        ServiceClassifyBean bean_2201 = new ServiceClassifyBean("大健康 ", list_2201);
        classifyList.add(bean_2201);

        List<ServiceEntityBean> list_2301 = new ArrayList<>();
        list_2301.add(new ServiceEntityBean("k_2301", R.mipmap.ic_box_k_2301, "投诉建议"));
        list_2301.add(new ServiceEntityBean("k_2302", R.mipmap.ic_box_k_2302, "小区告知"));
        ServiceClassifyBean bean_2301 = new ServiceClassifyBean("其他 ", list_2301);
        classifyList.add(bean_2301);


        // Mark services already saved in "my services"
        String indexs = SharedPrefHelper.getInstance().getMyService();
        // Each saved token is compared with every entry of every category, including server-built
        // entries. This runs after all categories are added so that both kinds can be marked.
        if (StringUtil.isNotNull(indexs)) {
            String[] nums = indexs.split(",");
            for (int i = 0; i < nums.length; i++) {
                if (!TextUtils.isEmpty(nums[i])) {
                    for (int j = 0; j < classifyList.size(); j++) {
                        ServiceClassifyBean bean = classifyList.get(j);
                        // Matching uses exact, case-sensitive String.equals on the id, so a token
                        // with surrounding spaces will not mark anything.
                        for (int k = 0; k < bean.mList.size(); k++) {
                            if (nums[i].equals(bean.mList.get(k).id)) {
                                classifyList.get(j).mList.get(k).setState(1);
                            }
                        }
                    }
                }
            }
        }

        // The callback receives the same list object this class keeps, so changes the receiver
        // makes to entries, such as their state, are seen later by searchService and getMyService.
        callback.onComplete(classifyList);

    }


    /**
     * Returns every entry, in category order, whose display name contains the given text as a
     * substring, using indexOf, which is case-sensitive. An empty string matches every entry
     * because indexOf("") returns 0. A null argument makes indexOf throw NullPointerException. For
     * example, "充电" matches at least the five local entries of the 智慧充电 category. The returned
     * list holds the same entry objects as classifyList.
     */
    public List<ServiceEntityBean> searchService(String name) {
        List<ServiceEntityBean> searchList = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            ServiceClassifyBean bean = classifyList.get(i);
            for (int j = 0; j < bean.mList.size(); j++) {
                String mName = bean.mList.get(j).name;
                if (mName.indexOf(name) != -1) {
                    LogUtils.d("=======包含=======" + mName);
                    searchList.add(bean.mList.get(j));
                }
            }
        }
        return searchList;
    }


    /**
     * Stores the string as given with no check; readers expect comma-separated entry ids such as
     * "k_0101,k_0301", and this replaces any earlier selection.
     */
    public void saveService(String indexs) {
        SharedPrefHelper.getInstance().setMyService(indexs);
    }


    /**
     * Collects the entries whose ids appear in the saved string. The result follows classifyList
     * order, not the saved order: for "k_2301,k_0101" it returns the k_0101 entry first, then
     * k_2301. A token repeated in the string adds the same entry twice, empty tokens are ignored,
     * and an empty classifyList yields an empty list.
     */
    public List<ServiceEntityBean> getMyService() {
        List<ServiceEntityBean> addList = new ArrayList<>();
        String indexs = SharedPrefHelper.getInstance().getMyService();
        LogUtils.d("=======我的服务indexs=======" + indexs);
        if (StringUtil.isNotNull(indexs)) {
            String[] nums = indexs.split(",");
            for (int i = 0; i < classifyList.size(); i++) {
                ServiceClassifyBean bean = classifyList.get(i);
                for (int j = 0; j < bean.mList.size(); j++) {
                    for (int k = 0; k < nums.length; k++) {
                        // The empty check guards against blank tokens that String.split leaves in
                        // the array, such as the one produced by a leading comma.
                        if (!TextUtils.isEmpty(nums[k]) && nums[k].equals(bean.mList.get(j).id)) {
                            addList.add(bean.mList.get(j));
                        }
                    }
                }
            }
        }
        return addList;
    }

    /**
     * Implemented by the caller; onComplete is invoked once for each addService run with the full
     * category list.
     */
    public interface MyCallback {
        void onComplete(List<ServiceClassifyBean> classifyList);

    }


    /**
     * Replaces the saved selection with the ids of entries whose names exactly match a fixed set
     * of names, in classifyList order. Example: if only the 投诉建议 entry matches, the stored string
     * becomes "k_2301". If nothing matches, an empty string is stored. This method must run after
     * the list is built, and it does not update the state flags already set on entries.
     */
    public void addDefaultService() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < classifyList.size(); i++) {
            ServiceClassifyBean bean = classifyList.get(i);
            for (int j = 0; j < bean.mList.size(); j++) {
                if (
                        "车位共享".equals(bean.mList.get(j).name) ||
                                "物业维修".equals(bean.mList.get(j).name) ||
                                "生活缴费".equals(bean.mList.get(j).name) ||
                                "门禁服务".equals(bean.mList.get(j).name) ||
                                "商超".equals(bean.mList.get(j).name) ||
                                "珠宝".equals(bean.mList.get(j).name) ||
                                "家政服务".equals(bean.mList.get(j).name) ||
                                "投诉建议".equals(bean.mList.get(j).name)
                        ) {
                    // Writing a comma only before the second and later ids keeps the string free
                    // of a leading separator, matching what saveService callers store.
                    if (sb.length() == 0) {
                        sb.append("" + bean.mList.get(j).id);
                    } else {
                        sb.append("," + bean.mList.get(j).id);
                    }
                }


            }
        }
        // Overwrites rather than merges, so any selection the user saved earlier is lost.
        SharedPrefHelper.getInstance().setMyService(sb.toString());
    }

    // Ids without "k" are shop types loaded from the server
    public static Class<?> goService(String id) {
        // Returns null for a null or empty id, so callers must check the result before starting an
        // Activity.
        if (!TextUtils.isEmpty(id)) {
            // The test is contains, not startsWith, so any id with a "k" anywhere goes to the
            // switch. An id with a "k" that no case lists falls out of the switch and reaches the
            // final return null; for example "k_9999" gives null. Server type ids without a "k" go
            // to MarketListActivity.
            if (id.contains("k")) {

                // The switch compares whole strings, so both the case label and the id built in
                // addService must match exactly. Ids without a dedicated page share
                // CommonActivity.
                switch (id) {
                    case "k_0201":
                        return OpenDoorActivity.class;
                    case "k_0203":
                        return CommonActivity.class;
                    case "k_0301":
                        return ParkActivity.class;
                    case "k_0302":
                        return CommonActivity.class;
                    case "k_0303":
                        return CommonActivity.class;
                    case "k_0304":
                        return CommonActivity.class;
                    case "k_0401":
                        return CommonActivity.class;
                    case "k_0402":
                        return CommonActivity.class;
                    case "k_0403":
                        return CommonActivity.class;
                    case "k_0405":
                        return CommonActivity.class;
                    case "k_0501":
                        return RepairActivity.class;
                    case "k_0502":
                        return RepairActivity.class;
                    case "k_0503":
                        return RepairActivity.class;
                    case "k_0504":
                        return RepairActivity.class;
                    case "k_0601":
                        return CommonActivity.class;
                    case "k_0602":
                        return CommonActivity.class;
                    case "k_0603":
                        return CommonActivity.class;
                    case "k_0604":
                        return CommonActivity.class;
                    case "k_0605":
                        return CommonActivity.class;
                    case "k_0701":
                        return CommonActivity.class;
                    case "k_0702":
                        return CommonActivity.class;
                    case "k_0703":
                        return CommonActivity.class;
                    case "k_0801":
                        return CommonActivity.class;
                    case "k_0802":
                        return CommonActivity.class;
                    case "k_0803":
                        return CommonActivity.class;
                    case "k_0804":
                        return CommonActivity.class;
                    case "k_0901":
                        return CommonActivity.class;
                    case "k_0902":
                        return CommonActivity.class;
                    case "k_0903":
                        return CommonActivity.class;
                    case "k_1001":
                        return PaymentActivity.class;
                    case "k_1002":
                        return CommonActivity.class;
                    case "k_1003":
                        return TelePhoneFareActivity.class;
                    case "k_1004":
                        return CommonActivity.class;
                    case "k_0404":
                        return CommonActivity.class;
                    // Example: "k_0101" from the 智慧访客 category opens VisitorListActivity, and
                    // "k_0102" opens ToApplyVisitActivity.
                    case "k_0101":
                        return VisitorListActivity.class;
                    case "k_0102":
                        return ToApplyVisitActivity.class;
                    case "k_0202":
                        return CommonActivity.class;
                    case "k_1101":
                        return CommonActivity.class;
                    case "k_1102":
                        return CommonActivity.class;
                    case "k_1103":
                        return CommonActivity.class;
                    case "k_1104":
                        return CommonActivity.class;
                    case "k_1105":
                        return CommonActivity.class;
                    case "k_1106":
                        return PharmacyActivity.class;
                    // The ids from k_1107 to k_1112 all open MyServiceActivity; that screen
                    // receives only whatever extras the caller adds to the Intent, since only the
                    // class is returned here.
                    case "k_1107":
                        return MyServiceActivity.class;
                    case "k_1108":
                        return MyServiceActivity.class;
                    case "k_1109":
                        return MyServiceActivity.class;
                    case "k_1110":
                        return MyServiceActivity.class;
                    case "k_1111":
                        return MyServiceActivity.class;
                    case "k_1112":
                        return MyServiceActivity.class;
                    case "k_1201":
                        return CommonActivity.class;
                    case "k_1301":
                        return CommonActivity.class;
                    case "k_1401":
                        return CommonActivity.class;
                    case "k_1402":
                        return CommonActivity.class;
                    case "k_1403":
                        return CommonActivity.class;
                    case "k_1404":
                        return CommonActivity.class;
                    case "k_1501":
                        return CommonActivity.class;
                    case "k_1502":
                        return TicketsActivity.class;
                    case "k_1503":
                        return CommonActivity.class;
                    case "k_1601":
                        return CommonActivity.class;
                    case "k_1602":
                        return CommonActivity.class;
                    case "k_1603":
                        return CommonActivity.class;
                    case "k_1604":
                        return CommonActivity.class;
                    case "k_1701":
                        return CommonActivity.class;
                    case "k_1801":
                        return CommonActivity.class;
                    case "k_1802":
                        return CommonActivity.class;
                    case "k_1803":
                        return CommonActivity.class;
                    case "k_1804":
                        return CommonActivity.class;
                    case "k_1805":
                        return CommonActivity.class;
                    case "k_1806":
                        return CommonActivity.class;
                    case "k_1807":
                        return CommonActivity.class;
                    case "k_1808":
                        return CommonActivity.class;
                    case "k_1809":
                        return CommonActivity.class;
                    case "k_1810":
                        return CommonActivity.class;
                    case "k_1901":
                        return CommonActivity.class;
                    case "k_1902":
                        return CommonActivity.class;
                    case "k_1903":
                        return CommonActivity.class;
                    case "k_1904":
                        return CommonActivity.class;
                    case "k_1905":
                        return CommonActivity.class;
                    case "k_1906":
                        return CommonActivity.class;
                    case "k_1907":
                        return CommonActivity.class;
                    case "k_2001":
                        return CommonActivity.class;
                    case "k_2002":
                        return CommonActivity.class;
                    case "k_2003":
                        return CommonActivity.class;
                    case "k_2004":
                        return LoanActivity.class;
                    case "k_2101":
                        return CommonActivity.class;
                    case "k_2102":
                        return CommonActivity.class;
                    case "k_2103":
                        return CommonActivity.class;
                    case "k_2104":
                        return CommonActivity.class;
                    case "k_2105":
                        return CommonActivity.class;
                    case "k_2201":
                        return CommonActivity.class;
                    case "k_2202":
                        return CommonActivity.class;
                    case "k_2301":
                        return IdeasBoxActivity.class;
                    case "k_2302":
                        return NoticeActivity.class;
                    case "k_2401":
                        return CommonActivity.class;
                    case "k_2402":
                        return CommonActivity.class;
                    case "k_2403":
                        return CommonActivity.class;
                    case "k_2404":
                        return CommonActivity.class;
                    case "k_2405":
                        return CommonActivity.class;

                }
            } else {
                // Example: a server typeId such as "12" has no "k" and opens MarketListActivity
                // for any value.
                return MarketListActivity.class;
            }
        }
        // Reached for a null or empty id, or for a "k" id with no matching case.
        return null;
    }


}
