/*
 * Door query reply that adds a user record and a device list to BaseResponse's errCode and msg;
 * either one is null if it was never set.
 */
package com.zhy.user.ui.home.door.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class DoorResponse extends BaseResponse {

   private DevicsUserBean user;
    private List<DevicsListBean> data;

    public DevicsUserBean getUser() {
        return user;
    }

    public void setUser(DevicsUserBean user) {
        this.user = user;
    }

    public List<DevicsListBean> getData() {
        return data;
    }

    public void setData(List<DevicsListBean> data) {
        this.data = data;
    }
}
