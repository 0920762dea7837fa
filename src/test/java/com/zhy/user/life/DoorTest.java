/*
 * Tests the door-opening screen reached through the service-box id k_0201, switching the link that
 * Robolectric reports between network and Bluetooth. offlineWithBluetooth clears the active
 * network and enables the shadow Bluetooth adapter. The intelligoo.device system property names a
 * device the Bluetooth path can reach. noDevice clears that property after each test, so one
 * test's device does not carry into the next.
 */
package com.zhy.user.life;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.home.door.activity.CourseActivity;
import com.zhy.user.ui.home.door.activity.OpenDoorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.LifeHouses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door screen, opened from the service box's "开门". */
public class DoorTest extends AppTest {

    @After
    public void noDevice() {
        System.clearProperty("intelligoo.device");
    }

    /**
     * Signs in, optionally gives the user a house, then starts the activity BoxServiceUtil maps
     * k_0201 to, passing the same id as typeid.
     */
    private Driver openDoors(String mobile, boolean house) throws Exception {
        Driver driver = signIn(mobile);
        if (house) {
            LifeHouses.give(backend, mobile, "c1-b1-u1-101");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxServiceUtil.goService("k_0201"));
        intent.putExtra("typeid", "k_0201");
        return driver.open(intent);
    }

    private static void offlineWithBluetooth() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info and Bluetooth enabled, the screen reports the Bluetooth
        // link, as bluetoothOpensTheDoorInRangeOnly checks through tv_dev.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void myDoorsOpenOverTheNetwork() throws Exception {
        Driver driver = openDoors("15700000101", true);
        assertEquals(OpenDoorActivity.class, driver.current().getClass());
        // With the shadow network left as it is, tv_dev shows the 4G label.
        assertEquals("4G已开启", driver.text("tv_dev"));
        driver.step("click ll_door");
        assertTrue(driver.describe().contains("1号楼1单元"));
        // ll_door lists the doors of the given house, and picking item 1 opens it over the
        // network.
        driver.step("item com_list 1");
        assertEquals("开门成功", driver.lastToast());
    }

    @Test
    public void withoutAHouseThereIsNoDoorAndWithoutALinkNothingOpens() throws Exception {
        Driver driver = openDoors("15700000102", false);
        driver.step("click ll_door");
        assertEquals("暂无可开启的设备", driver.lastToast());
        offlineWithBluetooth();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ((OpenDoorActivity) driver.current()).initLinkState();
        assertEquals("设备已关闭", driver.text("tv_dev"));
        driver.step("click ll_door");
        // With neither link, the door click shows a prompt in tv_content instead of a toast; back
        // closes it before the QR button is tried.
        assertEquals("请打开网络或者蓝牙连接", driver.text("tv_content"));
        driver.step("back");
        driver.step("click iv_qrCode");
        assertEquals("暂未开放，敬请期待", driver.lastToast());
    }

    @Test
    public void bluetoothOpensTheDoorInRangeOnly() throws Exception {
        offlineWithBluetooth();
        Driver driver = openDoors("15700000103", true);
        assertEquals("蓝牙已开启", driver.text("tv_dev"));
        driver.step("click ll_door");
        assertEquals("请靠近门口...", driver.lastToast());
        // Before this property is set, the click only asks the user to come closer; once a device
        // is named, the same click unlocks.
        System.setProperty("intelligoo.device", "2101C1B1U1");
        driver.step("click ll_door");
        assertEquals("开锁成功", driver.lastToast());
    }

    @Test
    public void autoOpenIsSwitchedOnInSettingsAndOpensWhenNear() throws Exception {
        offlineWithBluetooth();
        // Set before the screen opens, so the device is already present when auto-open is switched
        // on.
        System.setProperty("intelligoo.device", "2101C1GATE");
        Driver driver = openDoors("15700000104", true);
        driver.step("click titlebar_right");
        driver.step("click rl_course");
        assertEquals(CourseActivity.class, driver.current().getClass());
        driver.step("back");
        // network_cb starts unchecked; checking it and going back to the door screen unlocks the
        // door without any click on ll_door.
        assertTrue(!((CheckBox) driver.view("network_cb")).isChecked());
        driver.step("click network_cb");
        driver.step("back");
        assertEquals(OpenDoorActivity.class, driver.current().getClass());
        assertEquals("开锁成功", driver.lastToast());
        // The setting is kept: a new visit to the screen opens the door at once.
        driver.step("back");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDoorActivity.class);
        driver.open(intent);
        assertEquals("开锁成功", driver.lastToast());
    }
}
