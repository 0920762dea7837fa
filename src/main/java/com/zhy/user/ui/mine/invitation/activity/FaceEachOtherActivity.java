/*
 * Shows the stored QR code image and invitation code from the shared-preferences helper when the
 * screen is created.
 */
package com.zhy.user.ui.mine.invitation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;

public class FaceEachOtherActivity extends BaseActivity {

    private ImageView qrcode_img;
    private TextView invitationcode_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_eachother);
        initView();
    }

    private void initView(){
        qrcode_img = (ImageView)findViewById(R.id.qrcode_img);
        invitationcode_tv = (TextView)findViewById(R.id.invitationcode_tv);
        // The stored QR code value is handed to GlideUtils as the image source for qrcode_img.
        GlideUtils.load(this, SharedPrefHelper.getInstance().getQrcode(),qrcode_img);
        invitationcode_tv.setText(SharedPrefHelper.getInstance().getInvitationCode());
    }
}
