package com.zhy.user.ui.box.bean;

/**
 * A service entry: a local icon (res) or a server icon (url). state 1 = in "my services".
 */
public class ServiceEntityBean {

    public String id;
    public String name;
    public String url;
    public int res;
    private int state;

    public ServiceEntityBean(String id, int res, String name) {
        this.id = id;
        this.res = res;
        this.name = name;
    }

    public ServiceEntityBean(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
