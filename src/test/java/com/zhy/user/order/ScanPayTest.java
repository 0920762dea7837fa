/*
 * Pays for a repair by scanning the repairer's code. photoOf renders a QR code for the given text
 * into a temporary PNG, and the test points the camera.image system property at it before each
 * scan. The test books an order with worker 101 and moves it into repair. It then scans nothing,
 * then a code whose amount differs from the order, then one that matches, checking the result text
 * and toasts each time.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhy.user.Driver;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;
import com.zhy.user.ui.mine.order.activity.RepairOrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/** Finishing a repair: the repairer's payment code is scanned with the camera stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPayTest extends OrderCase {
    /** A photo of a QR code holding the text, for the camera stand-in. */
    private static String photoOf(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each cell of the 200 by 200 matrix becomes one pixel, black where set and white
                // elsewhere.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("paycode", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @After
    public void cameraOff() {
        // System properties are JVM-wide, so clearing it keeps an image path from carrying into
        // later tests.
        System.clearProperty("camera.image");
    }

    @Test
    public void aJobInRepairIsPaidByScanningTheRepairersCode() throws Exception {
        Driver driver = signIn("15400010011");
        RepairOrdersTest.repairer(RepairOrdersTest.book("15400010011", "6"), "2");
        Map<String, Object> order = mine("repairOrders");
        myOrders(driver, "1", 2);
        tap(driver, 0, 0);
        assertEquals("正在维修", driver.text("tv_orderType"));

        // With no image set, the first scan reports that no code was found.
        System.clearProperty("camera.image");
        driver.step("click tv_finish");
        assertTrue(driver.current() instanceof CapturePayActivity);
        assertEquals("未扫描到二维码", driver.text("tv_result"));
        // %s takes the amount; the order number and repairId 101 match the booked order.
        String code = "{\"money\":\"%s\",\"orderNum\":\"" + order.get("order_num") + "\",\"repairId\":\"101\"}";
        System.setProperty("camera.image", photoOf(String.format(code, "1")));
        driver.step("click bt_retry");
        assertEquals("支付金额：￥1", driver.text("tv_result"));
        assertEquals("支付金额与订单不符", driver.lastToast());
        driver.step("back");

        // order_money goes through %s as its toString, so the scanned amount equals the stored one
        // exactly.
        System.setProperty("camera.image", photoOf(String.format(code, order.get("order_money"))));
        driver.step("click tv_finish");
        assertEquals("支付请求已提交", driver.lastToast());
        assertTrue(driver.current() instanceof RepairOrderDetailsActivity);
        assertEquals("正在维修", driver.text("tv_orderType"));
    }
}
