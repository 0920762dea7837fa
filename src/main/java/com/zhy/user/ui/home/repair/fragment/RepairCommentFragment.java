/*
 * Shows the rating summary and comment list for one repair service. The repair id comes from the
 * fragment arguments, and initView binds the views, sets up the adapter and requests the first
 * page of comments from RcommentListPresenter. The presenter calls back rcommentList, which fills
 * the name, sales, count, grade and star bar and refills the shared list mList before notifying
 * the adapter. The fragment and the adapter work on the same list instance.
 */
package com.zhy.user.ui.home.repair.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.market.view.RcommentListView;
import com.zhy.user.ui.home.repair.adapter.RepairCommentAdapter;
import com.zhy.user.ui.home.repair.bean.RepairCommentBean;
import com.zhy.user.ui.home.repair.bean.RepairCommentResponse;
import com.zhy.user.ui.home.repair.presenter.RcommentListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 维修服务评论
 */
public class RepairCommentFragment extends MvpSimpleFragment<RcommentListView, RcommentListPresenter>
		implements RcommentListView {

	private TextView tvName;                        //名称
	private TextView tvSales;                        //月销
	private TextView tvCount;                       //评论
	private TextView tvGrade;                       //评分
	private MyStarBar starBar;                      //星星
	private NoSlidingListView lvComment;            //评论列表
	private RepairCommentAdapter mAdapter;          //适配器
	/**
	 * mList is handed to the adapter once in initAdapter and after that is only cleared and
	 * refilled, never replaced, so the adapter always reads the current data.
	 */
	private List<RepairCommentBean> mList;          //列表数据

	public String repairId;                         //维修id

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fra_repair_comment, container, false);
		// initView binds the views and also starts the network request, so it has to run right
		// after inflation, before any response can reach rcommentList.
		initView(view);
		return view;
	}

	@Override
	public RcommentListPresenter createPresenter() {
		return new RcommentListPresenter();
	}

	public void initView(View view) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			repairId = bundle.getString("repairId");
		}

		tvName = (TextView) view.findViewById(R.id.tv_name);
		tvSales = (TextView) view.findViewById(R.id.tv_sales);
		tvCount = (TextView) view.findViewById(R.id.tv_count);
		starBar = (MyStarBar) view.findViewById(R.id.starBar);
		tvGrade = (TextView) view.findViewById(R.id.tv_grade);
		lvComment = (NoSlidingListView) view.findViewById(R.id.lv_comment);

		// The adapter and mList must exist before the request is sent, because the response
		// callback writes into both.
		initAdapter();
		// Asks for offset "1" and limit "10" as strings; repairId stays null if the fragment was
		// created without arguments.
		getPresenter().rcommentList(repairId, "1", "10");
	}

	/**
	 * 适配器
	 */
	public void initAdapter() {
		mList = new ArrayList<>();
		mAdapter = new RepairCommentAdapter(getActivity());
		mAdapter.setItemList(mList);
		lvComment.setAdapter(mAdapter);
	}

	@Override
	public void rcommentList(RepairCommentResponse mResponse) {
		if (mResponse != null) {
			tvName.setText(mResponse.getType_name() == null ? "" : mResponse.getType_name());
			tvSales.setText("月销：" + mResponse.getCount());
			tvCount.setText("评论（" + mResponse.getCu() + "）");
			// An empty or missing star value sets the bar to 0; otherwise the string is parsed as
			// a float, so "4.5" gives 4.5 stars.
			if (StringUtil.isNotNull(mResponse.getStar())) {
				starBar.setStar(Float.valueOf(mResponse.getStar()));
			} else {
				starBar.setStar(Float.valueOf(0));
			}
			// A null star shows "0" with no unit, while any other value gets "分" appended, so
			// "4.5" is shown as "4.5分".
			tvGrade.setText(mResponse.getStar() == null ? "0" : mResponse.getStar() + "分");

			// Clearing first makes a repeated response replace the list rather than append to it;
			// a null or empty comment list leaves the list empty.
			mList.clear();
			if (mResponse.getCommentList() != null && mResponse.getCommentList().size() > 0) {
				mList.addAll(mResponse.getCommentList());
			}
			mAdapter.notifyDataSetChanged();
		}
	}
}
