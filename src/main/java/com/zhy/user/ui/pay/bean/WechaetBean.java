/*
 * Holds jsParam, prepayid and partnerId as mutable strings with getters and setters and no other
 * logic or checks.
 */
package com.zhy.user.ui.pay.bean;

public class WechaetBean {
	

	private String jsParam;
	private String prepayid;
	private String partnerId;
	public String getJsParam() {
		return jsParam;
	}
	public void setJsParam(String jsParam) {
		this.jsParam = jsParam;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

}
