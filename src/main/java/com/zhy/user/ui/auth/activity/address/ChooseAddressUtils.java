/*
 * Launches each screen of the address picker after checking that the selections it needs have been
 * made. Every turnTo method checks the beans in chain order and stops at the first null one with a
 * toast. Otherwise it packs housrType and the beans into a Bundle under fixed keys, such as
 * "citybean" and "communityBean", and the next activity reads them back. With housrType "1" the
 * chain runs city, community, building, unit, house; with "2" it runs city, road, house.
 */
package com.zhy.user.ui.auth.activity.address;

import android.content.Context;
import android.os.Bundle;

import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;

public class ChooseAddressUtils {

    /**
     * The city screen starts the chain, so there is nothing to check and only housrType is passed
     * on.
     */
    public static void turnToCityAct(Context mContext, String housrType) {
        Bundle bundle = new Bundle();
        bundle.putString("housrType", housrType);
        UIManager.turnToAct(mContext, ChooseCityActivity.class, bundle);
    }

    public static void turnToCommunityAct(Context mContext, String housrType, CityBean citybean) {
        if (citybean == null) {
            ToastUtil.showToast(mContext, "请选择城市");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("housrType", housrType);
            bundle.putSerializable("citybean", citybean);
            UIManager.turnToAct(mContext, ChooseCommunityActiviy.class, bundle);
        }
    }

    /**
     * Checks run in chain order, so when both city and community are null only the city toast
     * appears.
     */
    public static void turnToBulidAct(Context mContext, String housrType, CityBean citybean, CommunityBean communityBean) {

        if (citybean == null) {
            ToastUtil.showToast(mContext, "请选择城市");
        } else if (communityBean == null) {
            ToastUtil.showToast(mContext, "请选择社区");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("housrType", housrType);
            bundle.putSerializable("citybean", citybean);
            bundle.putSerializable("communityBean", communityBean);
            UIManager.turnToAct(mContext, ChooseBulidActiviy.class, bundle);
        }
    }

    public static void turnToUnitAct(Context mContext, String housrType, CityBean citybean, CommunityBean communityBean, BuidingBean buildingBean) {
        if (citybean == null) {
            ToastUtil.showToast(mContext, "请选择城市");
        } else if (communityBean == null) {
            ToastUtil.showToast(mContext, "请选择社区");
        } else if (buildingBean == null) {
            ToastUtil.showToast(mContext, "请选择楼栋");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("housrType", housrType);
            bundle.putSerializable("citybean", citybean);
            bundle.putSerializable("communityBean", communityBean);
            bundle.putSerializable("buildingBean", buildingBean);
            UIManager.turnToAct(mContext, ChooseUnitActivity.class, bundle);
        }
    }

    /**
     * This is the road branch, used with housrType "2", where only the city is required before
     * choosing a street.
     */
    public static void turnToRoadAct(Context mContext, String housrType, CityBean citybean) {
        if (citybean == null) {
           ToastUtil.showToast(mContext, "请选择城市");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("housrType", housrType);
            bundle.putSerializable("citybean", citybean);
            UIManager.turnToAct(mContext, ChooseRoadActivity.class, bundle);
        }
    }

    /**
     * Only the city is checked for every type. Type "1" also needs community, building and unit,
     * type "2" needs the road, and any other type passes with just the city. noUnitType is
     * forwarded unchanged; the building screen sends "1" when it skips the unit step.
     */
    public static void turnToHourseAct(Context mContext, String housrType, CityBean citybean, CommunityBean communityBean, BuidingBean buildingBean, UnitBean unitBean, String noUnitType, RoadBean roadBean) {
        if (citybean == null) {
            ToastUtil.showToast(mContext, "请选择城市");
        } else {

            // The constant comes first in equals, so a null housrType skips both branches here
            // instead of throwing.
            if ("1".equals(housrType)) {
                if (communityBean == null) {
                    ToastUtil.showToast(mContext, "请选择社区");
                    return;
                }
                if (buildingBean == null) {
                    ToastUtil.showToast(mContext, "请选择楼栋");
                    return;
                }
                if (unitBean == null) {
                    ToastUtil.showToast(mContext, "请选择单元");
                    return;
                }
            } else if ("2".equals(housrType)) {
                if (roadBean == null) {
                    ToastUtil.showToast(mContext, "请选择街道");
                    return;
                }
            }

            // Key spellings differ in case ("unitbean" and "roadbean" against "communityBean"), so
            // readers must use these exact keys. Example: type "2" with a road selected gives a
            // Bundle holding housrType, citybean, roadbean and noUnitType. A type other than "1"
            // or "2" carries no beans at all.
            Bundle bundle = new Bundle();
            bundle.putString("housrType", housrType);
            if (housrType.equals("1")) {
                bundle.putSerializable("citybean", citybean);
                bundle.putSerializable("communityBean", communityBean);
                bundle.putSerializable("buildingBean", buildingBean);
                bundle.putSerializable("unitbean", unitBean);
            } else if (housrType.equals("2")) {
                bundle.putSerializable("citybean", citybean);
                bundle.putSerializable("roadbean", roadBean);
            }
            bundle.putString("noUnitType", noUnitType);
            UIManager.turnToAct(mContext, ChooseHourseActivity.class, bundle);
        }
    }

    /**
     * Bundle.getSerializable returns null for a key that was never put, so beans from the other
     * branch come back null.
     */
    public void getAddress(Bundle bundle) {
        CityBean cityBean = (CityBean) bundle.getSerializable("citybean");
        CommunityBean communityBean = (CommunityBean) bundle.getSerializable("communityBean");
        BuidingBean buildingBean = (BuidingBean) bundle.getSerializable("buildingBean");
        UnitBean unitBean = (UnitBean) bundle.getSerializable("unitbean");
        RoadBean roadBean = (RoadBean) bundle.getSerializable("roadbean");
        HourseBean houseBean = (HourseBean) bundle.getSerializable("hoursebean");

        //全地址拿到的地方
    }

}
