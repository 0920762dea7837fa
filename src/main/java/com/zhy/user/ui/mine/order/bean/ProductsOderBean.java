/*
 * Holds one product order: its code, status text, payment amount, business phone and the list of
 * ordered items, each a ProductsOderInfoBean. Each getter returns its field and each setter
 * overwrites it, with no checks or copying.
 */
package com.zhy.user.ui.mine.order.bean;

import java.util.List;

public class ProductsOderBean {

	/**
	 * orderCode : 20180815104425632222 payMoney :
	 * 1.0 orderStatus : 未支付 products : [{"productId":38,"imgUrl":
	 * "product/1/20180712/123.png","productName":"我是测试大家","number":1,
	 * "productPrice":1}]
	 */

	private double payMoney;
	/**
	 * Kept as text, so every digit of a long code is preserved exactly rather than fitted into a
	 * numeric type.
	 */
	private String orderCode;
	private String orderStatus;
	/**
	 * Not listed in the sample above; it stays null unless set.
	 */
	private String businessPhone;

	/**
	 * Null until setProducts runs; the list reference is stored and returned as is, so later edits
	 * to it show through this bean.
	 */
	private List<ProductsOderInfoBean> products;

	/**
	 * payMoney is a double, so adding many amounts can pick up binary rounding error.
	 */
	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public List<ProductsOderInfoBean> getProducts() {
		return products;
	}

	public void setProducts(List<ProductsOderInfoBean> products) {
		this.products = products;
	}
}
