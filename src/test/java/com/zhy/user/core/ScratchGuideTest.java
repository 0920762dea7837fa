package com.zhy.user.core;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScratchGuideTest extends AppTest {
    private void run(String phone) throws Exception {
        System.out.println("FLAG at start " + SharedPrefHelper.getInstance().getIsFirstYinDao());
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        driver.step("click titlebar_right");
        driver.step("type et_phone " + phone);
        driver.step("click code_btn");
        driver.step("type code_et @sms");
        driver.step("click checkbox");
        driver.step("click next_btn");
        driver.step("type pwd_et secret5");
        driver.step("type sure_pwd_et secret5");
        driver.step("click finish_btn");
        System.out.println("BEFORE SKIP FLAG " + SharedPrefHelper.getInstance().getIsFirstYinDao() + " " + driver.current());
        driver.step("click tv_cancel");
        System.out.println("AFTER SKIP " + driver.describe());
        driver.step("wait 4500");
        System.out.println("AFTER WAIT " + driver.current());
    }

    @Test
    public void a() throws Exception {
        run("15100019901");
    }

    @Test
    public void b() throws Exception {
        run("15100019902");
    }
}
