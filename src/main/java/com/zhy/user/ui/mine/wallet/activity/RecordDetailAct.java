/*
 * Shows the detail of one wallet record, identified by the "uwId" intent extra. initView binds the
 * labels and immediately asks RecordListPresenter for the detail with the stored user id.
 * recordDetail fills the labels from the reply; the list callback is left empty.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.wallet.bean.RecordDetailResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;
import com.zhy.user.ui.mine.wallet.presenter.RecordListPresenter;
import com.zhy.user.ui.mine.wallet.view.RecordListView;

/**
 * 类描述：记录详情
 */
public class RecordDetailAct extends MvpSimpleActivity<RecordListView, RecordListPresenter> implements
		RecordListView {
	private TextView shouzhi_tv, shouzhi_pr_tv, type_tv, time_tv, ordernum_tv, money_tv;


	/**
	 * Read from the intent in initView before the detail request is sent.
	 */
	String uwId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recorddetails);
		initView();
	}

	private void initView() {
		uwId=getIntent().getStringExtra("uwId");
		shouzhi_tv = findViewById(R.id.shouzhi_tv);
		shouzhi_pr_tv = findViewById(R.id.shouzhi_pr_tv);
		type_tv = findViewById(R.id.type_tv);
		time_tv = findViewById(R.id.time_tv);
		ordernum_tv = findViewById(R.id.ordernum_tv);
		money_tv = findViewById(R.id.money_tv);
		// The first two arguments are passed as empty strings; only the user id and uwId identify
		// the record.
		getPresenter().recordDetail("", "", SharedPrefHelper.getInstance().getUserId(), uwId);
	}

	@Override
	public RecordListPresenter createPresenter() {
		return new RecordListPresenter();
	}

	@Override
	public void recordList(RecordListResponse response) {

	}

	@Override
	public void recordDetail(RecordDetailResponse response) {
		// Type 0 is labelled as an outgoing amount and expense, type 1 as an incoming amount and
		// income; any other value blanks both labels.
		if(response.getData().getType()==0){
			shouzhi_tv.setText("出账金额");
			type_tv.setText("支出");
		}else if(response.getData().getType()==1){
			shouzhi_tv.setText("入账金额");
			type_tv.setText("收入");
		}else{
			shouzhi_tv.setText("");
			type_tv.setText("");
		}
		// Null money, time and order number are shown as empty text.
		shouzhi_pr_tv.setText(response.getData().getMoney() == null ? "" : response.getData().getMoney());
		time_tv.setText(response.getData().getTime() == null ? "" : response.getData().getTime());
		ordernum_tv.setText(response.getData().getOrderNum() == null ? "" : response.getData().getOrderNum());
		// The remaining balance is always shown with a "¥" prefix.
		money_tv.setText("¥" + response.getData().getRemind());
	}

}
