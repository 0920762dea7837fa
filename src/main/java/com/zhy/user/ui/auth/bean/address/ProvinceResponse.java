/*
 * A response carrying provinceList of ProvinceBean, a type resolved from this same package, read
 * through one getter.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ProvinceResponse extends BaseResponse {

    private List<ProvinceBean> provinceList;

    public List<ProvinceBean> getProvinceList() {
        return provinceList;
    }
}
