/*
 * Popup built on BasePopup with a single delete action. initView adds to the base setup: it sets a
 * 280dp width, wires the delete text to the callback followed by dismiss, and shows a shadow.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.zhy.user.R;

public class DeleteCommentPop extends BasePopup {

    TextView mTvDelete;

    private SelectCallBack callBack;

    public DeleteCommentPop(Activity activity , SelectCallBack callBack) {
        super(activity, R.layout.pop_delete_comment);
        this.callBack = callBack;
    }

    @Override
    public void initView() {
        super.initView();

        // DensityUtil here comes from the com.hyphenate.util package, not from the app's framework
        // utilities.
        setWidth(DensityUtil.dip2px(activity, 280));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete);

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check on the callback, so the constructor must receive a
                // non-null SelectCallBack.
                callBack.onSelected();
                dismiss();
            }
        });

        showShadow();
    }

    public interface SelectCallBack {
        void onSelected();
    }
}
