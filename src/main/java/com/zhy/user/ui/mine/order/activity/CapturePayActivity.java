/*
 * Takes a picture through device.camera.Camera, decodes any barcode in it with ZXing, and passes
 * the text to scan. For a payment code, scan shows the amount and calls ScanPayPresenter's
 * f2fpayBegin. The presenter answers through sacnResult, which posts the refresh event and closes
 * the screen. If nothing decodes, a retry button appears that runs the whole capture and decode
 * again.
 */
package com.zhy.user.ui.mine.order.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.order.bean.ScanResultBean;
import com.zhy.user.ui.mine.order.presenter.ScanPayPresenter;
import com.zhy.user.ui.mine.order.view.ScanPayView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import device.camera.Camera;

/**
 * 扫码支付. A payment code is JSON carrying money, orderNum and repairId, the values
 * f2fpayBegin sends with the user id; any other code is only shown.
 */
public class CapturePayActivity extends MvpSimpleActivity<ScanPayView, ScanPayPresenter> implements ScanPayView {

    private TextView tvResult;
    private View btRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture_pay);
        tvResult = (TextView) findViewById(R.id.tv_result);
        btRetry = findViewById(R.id.bt_retry);
        btRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        // The first scan runs straight from onCreate, on the main thread. tvResult and btRetry
        // must be bound before this call because scan writes to both.
        scan();
    }

    @Override
    public ScanPayPresenter createPresenter() {
        return new ScanPayPresenter();
    }

    private void scan() {
        String text = decode(Camera.takePicture());
        if (text == null) {
            tvResult.setText("未扫描到二维码");
            btRetry.setVisibility(View.VISIBLE);
            return;
        }
        // The retry button is hidden only once some code decodes; a failed decode leaves it
        // visible for another try.
        btRetry.setVisibility(View.GONE);
        try {
            // Non-object text makes new JSONObject throw, and a missing key makes getString throw,
            // so both cases end in the catch and only show the raw text. If money exists but
            // orderNum is missing, the amount is shown first and then replaced. getString also
            // turns numbers into text, so {"money":12.5,…} passes "12.5".
            JSONObject code = new JSONObject(text);
            tvResult.setText("支付金额：￥" + code.getString("money"));
            getPresenter().f2fpayBegin(code.getString("money"), code.getString("orderNum"),
                    code.getString("repairId"), SharedPrefHelper.getInstance().getUserId());
        } catch (JSONException e) {
            tvResult.setText("扫描结果：" + text);
        }
    }

    private String decode(File image) {
        if (image == null) {
            return null;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream whether reading succeeds or throws. An unreadable
        // file returns null, the same as a missing one.
        try (FileInputStream in = new FileInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        // decodeStream returns null for data it cannot read as an image, so that case also ends as
        // "no code".
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds one int per pixel in row-major order, with a stride equal to width. A
        // 1000×800 picture needs 800000 ints, about 3.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns the luminance into black and white, and MultiFormatReader
            // tries each format it supports. Any ReaderException, including NotFoundException,
            // means no readable code and becomes null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The server's answer carries nothing to show; the order lists reload (event 114).
     */
    @Override
    public void sacnResult(ScanResultBean scanResultBean) {
        showToast("支付请求已提交");
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));
        finish();
    }
}
