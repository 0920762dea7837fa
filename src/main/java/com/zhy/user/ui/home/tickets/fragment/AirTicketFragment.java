/*
 * Builds the air-ticket search screen as a fragment. onCreateView inflates the layout, and
 * initView looks up each widget and makes this fragment the click listener for the starting and
 * destination rows, the switch icon, the search button, the history label and the four shortcut
 * rows. Every registered click arrives in onClick, which dispatches on the view id. The widget
 * fields are set only once initView has run, so they are null until onCreateView has been called.
 */
package com.zhy.user.ui.home.tickets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.banner.SimpleImageBanner;
import com.zhy.user.ui.box.adapter.MyServiceAdapter;
import com.zhy.user.ui.box.bean.ServiceEntityBean;
import com.zhy.user.ui.home.tickets.activity.TicketListActivity;

import java.util.List;

public class AirTicketFragment extends BaseFragment implements View.OnClickListener{
    private SimpleImageBanner banner;

    private RadioButton rbSingle;
    private RadioButton rbRound;
    private RadioGroup rgSelect;
    private TextView tvStarting;
    private LinearLayout llStarting;
    private ImageView ivSwitch;
    private TextView tvDestination;
    private LinearLayout llDestination;
    private TextView tvDate;
    private TextView tvCompany;
    private LinearLayout llCompany;
    private Button btSearch;
    private NoSlidingGridView gvHistorey;
    private TextView tvHistorey;
    private LinearLayout llHotel;
    private LinearLayout llPassenger;
    private LinearLayout llDynamic;
    private LinearLayout llOrder;

    private List<ServiceEntityBean> boxServiceList;
    private MyServiceAdapter boxServiceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the inflated view unattached, because the fragment
        // machinery adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fra_tickets_air, container, false);
        initView(view);
        return view;
    }

    /**
     * The views are looked up in the freshly inflated layout rather than in the activity, so this
     * must run on the view returned by the inflater before it is handed back from onCreateView.
     */
    private void initView(View view) {
        banner= (SimpleImageBanner) view.findViewById(R.id.banner);
        rbSingle = (RadioButton) view.findViewById(R.id.rb_single);
        rbRound = (RadioButton) view.findViewById(R.id.rb_round);
        rgSelect = (RadioGroup) view.findViewById(R.id.rg_select);
        tvStarting = (TextView) view.findViewById(R.id.tv_starting);
        llStarting = (LinearLayout) view.findViewById(R.id.ll_starting);
        // Each clickable row reports to this fragment's onClick, so every click on this screen is
        // handled in that one method.
        llStarting.setOnClickListener(this);

        ivSwitch = (ImageView) view.findViewById(R.id.iv_switch);
        ivSwitch.setOnClickListener(this);

        tvDestination = (TextView) view.findViewById(R.id.tv_destination);
        llDestination = (LinearLayout) view.findViewById(R.id.ll_destination);
        llDestination.setOnClickListener(this);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvCompany = (TextView) view.findViewById(R.id.tv_company);
        llCompany = (LinearLayout) view.findViewById(R.id.ll_company);
        btSearch = (Button) view.findViewById(R.id.bt_search);
        btSearch.setOnClickListener(this);
        gvHistorey = (NoSlidingGridView) view.findViewById(R.id.gv_historey);

        tvHistorey = (TextView) view.findViewById(R.id.tv_historey);
        tvHistorey.setOnClickListener(this);
        llHotel = (LinearLayout) view.findViewById(R.id.ll_hotel);
        llHotel.setOnClickListener(this);
        llPassenger = (LinearLayout) view.findViewById(R.id.ll_passenger);
        llPassenger.setOnClickListener(this);
        llDynamic = (LinearLayout) view.findViewById(R.id.ll_dynamic);
        llDynamic.setOnClickListener(this);
        llOrder = (LinearLayout) view.findViewById(R.id.ll_order);
        llOrder.setOnClickListener(this);
        // This is called last, after gvHistorey and the other views are bound, so any history
        // setup can use them.
        initHistorey();
    }

    private void initHistorey() {


    }

    @Override
    public void onClick(View v) {
        // Only ids listed as cases do anything; a click from any other registered view falls
        // through the switch with no effect.
        switch (v.getId()){
            case R.id.bt_search:
                // getActivity() supplies the host activity as the context from which the ticket
                // list screen is opened.
                UIManager.turnToAct(getActivity(), TicketListActivity.class);
                break;
        }


    }
}
