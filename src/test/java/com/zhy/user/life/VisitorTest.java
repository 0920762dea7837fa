/*
 * Tests the visitor flow between two users: one applies to visit a house, and the resident named
 * by phone sees, approves or refuses the application. apply() makes the application through the
 * app's visterSave request while the visitor is signed in, and returns its id from that user's own
 * application list. Later logIn calls switch the session, so the order of sign-ins decides whose
 * data each request and screen sees. pickHouse posts the address event the house chooser sends, so
 * tests can skip the chooser screens. tab() reads the application ids held by one status tab of
 * ToApplyListActivity.
 */
package com.zhy.user.life;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.chat.VideoCallActivity;
import com.zhy.user.ui.home.visitor.DoorServiceActivity;
import com.zhy.user.ui.home.visitor.activity.SearchVisirtorActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyDetailsActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyListActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyVisitActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorInfoActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorListActivity;
import com.zhy.user.ui.home.visitor.bean.VisitorListResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import server.LifeHouses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A visit application made by one user is seen, approved or refused by the resident it names. */
public class VisitorTest extends AppTest {
    /**
     * House id shared by apply, pickHouse and the intercom test, where LifeHouses.give grants it
     * to the resident.
     */
    private static final String HOUSE = "c1-b1-u1-101";

    /** The visitor applies (the app's own request, with two ID photos); returns the application's id. */
    private static String apply(String visitor, String resident, String vname) throws Exception {
        // The two temporary files just have to exist, so their paths can be uploaded as the front
        // and back ID photos.
        File front = File.createTempFile("front", ".jpg");
        File back = File.createTempFile("back", ".jpg");
        BaseResponse saved = await(RetrofitUtils.getInstance().visterSave(visitor, "业主", resident,
                "北京 示例家园小区 1号楼 1单元 101", "c1", "c1-b1", "c1-b1-u1", HOUSE, vname, visitor,
                "2030-01-02 14", "2", "110101199003071234", "探亲", Arrays.asList(front.getPath(), back.getPath())));
        // saved.msg is the assertion message, so a refused application shows the server's reason.
        assertEquals(saved.msg, 0, saved.errCode);
        // ovisters with status "0" lists all of the signed-in user's applications, newest first,
        // so get(0) is the one just made; the status-tab test's expected order, with the last
        // application first, relies on this.
        VisitorListResponse mine = await(RetrofitUtils.getInstance().ovisters(
                com.zhy.user.framework.spfs.SharedPrefHelper.getInstance().getUserId(), "0"));
        return mine.getDate().get(0).getVid();
    }

    /**
     * Extras are given as name, value pairs; the i + 1 bound drops a trailing name with no value,
     * so intent(cls, "vid") adds no extra.
     */
    private static Intent intent(Class<?> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The address the house chooser hands back (event 104), as it does after a person picks a house. */
    private static void pickHouse() {
        // The beans carry the same ids apply() uses (c1, c1-b1, c1-b1-u1, HOUSE), so a form filled
        // this way points at the same house.
        CityBean city = new CityBean();
        city.setCityId("1101");
        city.setCityName("北京");
        CommunityBean community = new CommunityBean();
        community.setCommunityId("c1");
        community.setCommunityName("示例家园小区");
        UnitBean unit = new UnitBean();
        unit.setUnitId("c1-b1-u1");
        unit.setUnitName("1单元");
        HourseBean house = new HourseBean();
        house.setHnId(HOUSE);
        house.setHnName("101");
        Bundle bundle = new Bundle();
        bundle.putSerializable("citybean", city);
        bundle.putSerializable("communityBean", community);
        // BuidingBean is built by Gson from its JSON field names, building_id and building_name,
        // rather than through setters.
        bundle.putSerializable("buildingBean", new Gson().fromJson("{building_id:'c1-b1',building_name:'1号楼'}", BuidingBean.class));
        bundle.putSerializable("unitbean", unit);
        bundle.putSerializable("hoursebean", house);
        // Posted on the default EventBus as CHOOSE_ADDRESS; the visitor form and the intercom
        // screen below both take their address from it.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.CHOOSE_ADDRESS, bundle));
    }

    @Test
    public void theResidentSeesApprovesAndTheVisitorGetsThePass() throws Exception {
        register("15700000111");
        signIn("15700000112");
        String vid = apply("15700000112", "15700000111", "张访客");
        // The resident logs in after the application exists, so the access screen's list already
        // holds it.
        Driver resident = logIn("15700000111", PASSWORD);
        resident.step("click ll_access");
        assertEquals(DoorServiceActivity.class, resident.current().getClass());
        assertTrue(resident.describe().contains("访客：张访客"));
        // Consenting asks whether to set a visit time; confirming opens VisitorInfoActivity, where
        // saving with no access right added is refused.
        resident.step("click tv_consent");
        assertEquals("是否去设置访问时间?", resident.text("tv_content"));
        resident.step("click tv_confirm");
        assertEquals(VisitorInfoActivity.class, resident.current().getClass());
        assertEquals("业主", resident.text("tv_name"));
        resident.step("click titlebar_right");
        assertEquals("请先添加访问权限", resident.lastToast());

        // Back as the visitor, the application reads as passed, and its pass image loads
        // asynchronously, hence waitFor on the drawable.
        Driver visitor = logIn("15700000112", PASSWORD);
        visitor.open(intent(ToApplyDetailsActivity.class, "vid", vid));
        assertEquals("已通过", visitor.text("tv_state"));
        ImageView pass = (ImageView) visitor.view("iv_code");
        waitFor(() -> pass.getDrawable() != null);
    }

    @Test
    public void theResidentRefusesWithAReasonTheVisitorReads() throws Exception {
        register("15700000113");
        signIn("15700000114");
        String vid = apply("15700000114", "15700000113", "李访客");
        Driver resident = logIn("15700000113", PASSWORD);
        resident.open(intent(VisitorListActivity.class));
        assertTrue(resident.describe().contains("访客：李访客"));
        resident.step("click tv_decline");
        // An empty reason is refused; the typed reason is what the visitor later reads in
        // tv_cause.
        resident.step("click bt_submit");
        assertEquals("请输入拒绝理由", resident.lastToast());
        resident.step("type et_content 家中无人");
        resident.step("click bt_submit");
        assertEquals(VisitorListActivity.class, resident.current().getClass());
        assertTrue(resident.describe().contains("未通过"));

        Driver visitor = logIn("15700000114", PASSWORD);
        visitor.open(intent(ToApplyDetailsActivity.class, "vid", vid));
        assertEquals("未通过", visitor.text("tv_state"));
        assertEquals("家中无人", visitor.text("tv_cause"));
    }

    /** The application ids one status tab of my applications lists (the pager's page for that status). */
    private static java.util.List<String> tab(Driver driver, int status) throws Exception {
        // Assumes pager page N is status N's tab, then reads the list from the fragment whose
        // status argument matches.
        driver.step("item viewpage " + status);
        java.util.List<String> vids = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) driver.current())
                .getSupportFragmentManager().getFragments()) {
            if (String.valueOf(status).equals(f.getArguments().getString("status"))) {
                android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                        f.getView().findViewById(com.zhy.user.R.id.lv_content)).getRefreshableView();
                // Header and footer rows are skipped, so only adapter items are read; each item
                // must carry the tab's status, except on tab 0, which mixes statuses.
                for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
                    com.zhy.user.ui.home.visitor.bean.VisitorListBean bean =
                            (com.zhy.user.ui.home.visitor.bean.VisitorListBean) list.getItemAtPosition(i);
                    assertTrue(status == 0 || String.valueOf(status).equals(bean.getOstatus()));
                    vids.add(bean.getVid());
                }
            }
        }
        return vids;
    }

    @Test
    public void myApplicationsShowUnderTheirStatusTabsAndAPendingOneIsCancelled() throws Exception {
        register("15700010116");
        Driver visitor = signIn("15700010115");
        String passed = apply("15700010115", "15700010116", "王访客");
        String refused = apply("15700010115", "15700010116", "王访客");
        String pending = apply("15700010115", "15700010116", "王访客");
        logIn("15700010116", PASSWORD);
        // As the resident, one application is approved and one refused directly through the API,
        // leaving the third pending.
        await(RetrofitUtils.getInstance().visterStatus(passed));
        await(RetrofitUtils.getInstance().visterRefuse(refused, "家中无人"));
        visitor = logIn("15700010115", PASSWORD);
        visitor.step("click ll_visiter");
        assertEquals(ToApplyVisitActivity.class, visitor.current().getClass());
        visitor.step("click titlebar_right");
        assertEquals(ToApplyListActivity.class, visitor.current().getClass());
        // Tab 0 holds all three, newest first; tabs 1, 2 and 3 hold the pending, passed and
        // refused application respectively.
        assertEquals(Arrays.asList(pending, refused, passed), tab(visitor, 0));
        assertEquals(Arrays.asList(pending), tab(visitor, 1));
        assertEquals(Arrays.asList(passed), tab(visitor, 2));
        assertEquals(Arrays.asList(refused), tab(visitor, 3));
        // Brings tab 1 forward again before its cancel button is clicked.
        tab(visitor, 1);
        for (android.support.v4.app.Fragment f : ((ToApplyListActivity) visitor.current())
                .getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("status"))) {
                // findViewById returns the first tv_cancel in the pending fragment's view, which
                // belongs to its only row.
                f.getView().findViewById(com.zhy.user.R.id.tv_cancel).performClick();
            }
        }
        visitor.settleQuietly(5000);
        assertEquals("已取消申请", visitor.lastToast());
        // Once cancelled, the application leaves the pending tab and also drops out of tab 0,
        // leaving the refused and passed ones.
        assertTrue(tab(visitor, 1).isEmpty());
        assertEquals(Arrays.asList(refused, passed), tab(visitor, 0));
    }

    /** The form filled as a person does: the house picked by name, a date on the popup's wheels, ID photos from the gallery. */
    @Test
    public void aVisitIsAppliedForWithADateAndIdPhotos() throws Exception {
        Driver driver = signIn("15700000191");
        galleryPhoto();
        driver.step("click ll_visiter");
        driver.step("type et_name 赵业主");
        driver.step("type et_oPhone 15700000191");
        driver.step("click rl_city");
        // The house is picked by name through the chooser screens, and each list step takes row 0
        // of the next level down.
        driver.step("click 北京市");
        driver.step("click 示例家园小区");
        driver.step("item lv_sort1 0");
        driver.step("item lv_sort 0");
        driver.step("item lv_sort 0");
        driver.step("type et_myName 钱访客");
        driver.step("type et_myPhone 15700000191");
        driver.step("click ll_time");
        // Next year keeps the date in the future whenever the test runs: for current year Y the
        // wheels get "Y+1 1 2", and tv_time must read Y+1-01-02 14时, with month and day padded to
        // two digits.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        driver.step("type tp_date " + year + " 1 2");
        driver.step("type tp_hour 14");
        driver.step("click tv_affirm");
        assertEquals(year + "-01-02 14时", driver.text("tv_time"));
        driver.step("type et_cardnum 11010519491231002X");
        driver.step("type et_remark 探亲");
        // Both ID photo slots go through the same steps: open the chooser, take its option 1, pick
        // gallery item 0 and confirm the dialog.
        for (String photo : new String[]{"iv_photo", "iv_addPhoto"}) {
            driver.step("click " + photo);
            driver.step("item lv_select 1");
            driver.step("item list 0");
            driver.step("click button1");
        }
        driver.step("click tv_submit");
        assertEquals("提交成功，请耐心等待审核。", driver.text("tv_content"));
    }

    @Test
    public void theApplicationFormChecksItsFieldsAndAnUnknownResidentIsRefused() throws Exception {
        Driver driver = signIn("15700000117");
        driver.step("click ll_visiter");
        // Each submit names the next missing or bad field in order: the resident's name, a valid
        // resident phone (12345 fails), then the city.
        driver.step("click tv_submit");
        assertEquals("请输入被访人员姓名", driver.lastToast());
        driver.step("type et_name 赵业主");
        driver.step("type et_oPhone 12345");
        driver.step("click tv_submit");
        assertEquals("被访人员手机号码输入不正确", driver.lastToast());
        driver.step("type et_oPhone 15700000118");
        driver.step("click tv_submit");
        assertEquals("请选择城市", driver.lastToast());
        // The address arrives through the event rather than the chooser, and after the visitor's
        // own fields the missing date is the next refusal.
        pickHouse();
        driver.step("wait 50");
        driver.step("type et_myName 钱访客");
        driver.step("type et_myPhone 15700000117");
        driver.step("click tv_submit");
        assertEquals("请选择日期", driver.lastToast());
        // Nobody with that phone lives there: the server refuses.
        File photo = File.createTempFile("idcard", ".jpg");
        // (A house no test verifies, so that no holder answers for it either.)
        BaseResponse refused = await(RetrofitUtils.getInstance().visterSave("x", "赵业主", "15700000118", "", "c3",
                "c3-b2", "c3-b2-u2", "c3-b2-u2-202", "钱访客", "15700000117", "2030-01-02 14", "1", "110101199003071234", "",
                Arrays.asList(photo.getPath(), photo.getPath())));
        assertEquals("未找到该住户，请核对被访人员手机号码", refused.msg);
    }

    @Test
    public void searchByNameKeepsAHistory() throws Exception {
        register("15700000119");
        signIn("15700000120");
        apply("15700000120", "15700000119", "孙访客");
        Driver resident = logIn("15700000119", PASSWORD);
        resident.open(intent(VisitorListActivity.class));
        resident.step("click titlebar_right");
        assertEquals(SearchVisirtorActivity.class, resident.current().getClass());
        // An empty search is refused; "孙" matches the one visitor name containing it, and "周",
        // which no visitor name contains, gives the no-match toast.
        resident.step("click tv_queryName");
        assertEquals("请先输入名称", resident.lastToast());
        resident.step("type et_search 孙");
        resident.step("click tv_queryName");
        assertTrue(resident.describe().contains("访客：孙访客"));
        resident.step("type et_search 周");
        resident.step("click tv_queryName");
        assertEquals("没有相关的访客", resident.lastToast());
    }

    @Test
    public void theIntercomCallsTheFlatsResidentOverIm() throws Exception {
        register("15700000121");
        // The resident gets HOUSE, the same house pickHouse picks. Without a picked address the
        // call is refused with the city prompt; after the pick it opens VideoCallActivity.
        LifeHouses.give(backend, "15700000121", HOUSE);
        Driver caller = signIn("15700000122");
        caller.step("click ll_access");
        caller.step("click ll_talkback");
        caller.step("click bt_sponsor");
        assertEquals("请选择城市", caller.lastToast());
        pickHouse();
        caller.step("click bt_sponsor");
        assertEquals(VideoCallActivity.class, caller.current().getClass());
    }
}
