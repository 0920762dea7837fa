/*
 * Detail screen for one message. initView reads the "messageId" string extra, binds three text
 * views, then asks the presenter for that message. sysMessageDetail then fills the title, content
 * and time from the response. Because it implements the shared MessageView contract, the list and
 * delete callbacks are present but empty.
 */
package com.zhy.user.ui.home.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.home.message.bean.SysMessageDetailResponse;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;
import com.zhy.user.ui.home.message.presenter.MessagePresenter;
import com.zhy.user.ui.home.message.view.MessageView;

public class SystemInfoDetActivity extends MvpSimpleActivity<MessageView, MessagePresenter> implements MessageView {
    private TextView title_tv;
    private TextView content_tv;
    private TextView time_tv;
    String messageId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_systeninfodetails);
        initView();
    }

    private void initView() {
        // getStringExtra yields null when the extra is missing, and that null is still passed to
        // the presenter.
        messageId= getIntent().getStringExtra("messageId");
        title_tv=findViewById(R.id.title_tv);
        content_tv=findViewById(R.id.content_tv);
        time_tv=findViewById(R.id.time_tv);
            // Requested only after the views are bound, because the response callback writes into
            // them.
            getPresenter().sysMessageDetail(messageId);
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void sysMessage(SysMessageResponse sysMessageResponse) {

    }

    @Override
    public void sysMessageDetail(SysMessageDetailResponse sysMessageDetailResponse) {
        // Each null field is shown as an empty string, so setText never receives null.
        title_tv.setText(sysMessageDetailResponse.getData().getMessageTitle()==null?"":sysMessageDetailResponse.getData().getMessageTitle());
        content_tv.setText(sysMessageDetailResponse.getData().getMessageContent()==null?"":sysMessageDetailResponse.getData().getMessageContent());
        time_tv.setText(sysMessageDetailResponse.getData().getMessageTime()==null?"":sysMessageDetailResponse.getData().getMessageTime());
    }

    @Override
    public void deleteSysMessage(BaseResponse baseResponse) {

    }
}
