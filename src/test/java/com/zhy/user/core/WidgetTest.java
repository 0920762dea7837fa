package com.zhy.user.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.ui.main.activity.HelpActivity;
import com.zhy.user.ui.main.activity.PlayVideoActivity;
import com.zhy.user.ui.mine.applyfor.activity.ApplyforRepairActivity;

import org.junit.Test;

/** Shared pieces other screens host: rules pages, the video player, the region picker (CORE-24, 25, 27). */
public class WidgetTest extends AppTest {

    @Test
    public void readTheInvitationRulesPage() throws Exception {
        Driver driver = signIn("15100000801");
        driver.open(new Intent(driver.current(), HelpActivity.class).putExtra("type", "4"));
        assertEquals("邀请好友金币规则", driver.text("titlebar_name"));
    }

    @Test
    public void playAVideo() throws Exception {
        Driver driver = signIn("15100000802");
        driver.open(new Intent(driver.current(), PlayVideoActivity.class)
                .putExtra("faceUrl", "face.png").putExtra("fileUrl", "http://image.example/v.mp4"));
        assertEquals(PlayVideoActivity.class, driver.current().getClass());
        assertEquals("视频播放", driver.text("titlebar_name"));
    }

    @Test
    public void pickProvinceCityAndDistrict() throws Exception {
        Driver driver = signIn("15100000803");
        driver.open(new Intent(driver.current(), ApplyforRepairActivity.class));
        driver.step("click rl_adress");
        driver.step("item lv_area 1");
        driver.step("click tv_confirm");
        assertEquals("北京市北京市朝阳区", driver.text("tv_adress"));
    }
}
