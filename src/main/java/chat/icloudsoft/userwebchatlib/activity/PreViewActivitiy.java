/*
 * Shows every image in DataTemp.mImageList stacked in one layout under a count label, and closes
 * when any image is tapped. The list is read only once, in onCreate, so the caller must fill it
 * before starting this activity.
 */
package chat.icloudsoft.userwebchatlib.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.icloudsoft.userwebchatlib.R;
import chat.icloudsoft.userwebchatlib.bean.ImageBean;
import chat.icloudsoft.userwebchatlib.utils.DataTemp;

/**
 * 图片预览：显示DataTemp.mImageList中的图片，点击返回
 */
public class PreViewActivitiy extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imcc_act_preview);
        ((TextView) findViewById(R.id.imcc_preview_count)).setText("共" + DataTemp.mImageList.size() + "张");
        LinearLayout images = (LinearLayout) findViewById(R.id.imcc_preview_images);
        for (ImageBean bean : DataTemp.mImageList) {
            ImageView iv = new ImageView(this);
            iv.setAdjustViewBounds(true);
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, which leaves
            // that ImageView empty instead of failing.
            iv.setImageBitmap(BitmapFactory.decodeFile(bean.path));
            iv.setOnClickListener(this);
            images.addView(iv);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
