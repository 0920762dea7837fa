/*
 * Callbacks a screen implements to receive address results: the list arrives as an
 * AddressEntityResponse, and each other operation arrives as a BaseResponse.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.AddressEntityResponse;

public interface AddressListView extends BaseView {
    void queryAddressList(AddressEntityResponse response);

    void delect(BaseResponse response);

    void address(BaseResponse response);

    void updateAddress(BaseResponse response);

    void addressUpdate(BaseResponse response);

}
