/*
 * Holds one goods record as twenty-one public String fields covering ids, names, images, content,
 * prices, counts and flags. It extends BaseResponse, so it also carries whatever that base class
 * declares. Every field is public and also has a plain getter and setter, and both paths read or
 * write the same field with no parsing, checking or defaulting.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

public class GoodsListBean extends BaseResponse {
	/**
	 * Every field starts as null and stays null until set. A caller reading counts such as
	 * collectNum or saleNum must handle null and parse the text itself.
	 */
	public String collectNum;
	public String discountNum;
	public String flashSale;
	public String goldNum;
	public String goodsContent;
	public String goodsId;
	public String goodsImage;
	public String goodsName;
	/**
	 * goodsNowPrice and goodsPrice are also kept as text. Any arithmetic or comparison between
	 * them needs an explicit parse, which fails on null or non-numeric values.
	 */
	public String goodsNowPrice;
	public String goodsNum;
	public String goodsPacking;
	public String goodsParameter;
	public String goodsPrice;
	public String goodsSmalltype;
	public String goodsStatus;
	public String goodsTime;
	public String goodsType;
	/**
	 * isDiscount, isFlash and isGold are Strings rather than booleans, so a check must compare
	 * text. Their accessors are getIsDiscount, getIsFlash and getIsGold, not boolean isX getters.
	 */
	public String isDiscount;
	public String isFlash;
	public String isGold;
	public String saleNum;

	/**
	 * Each getter returns the field as stored and each setter overwrites it, accepting null.
	 * Because the fields are public, direct assignment has the same effect as calling these
	 * methods.
	 */
	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public String getDiscountNum() {
		return discountNum;
	}

	public void setDiscountNum(String discountNum) {
		this.discountNum = discountNum;
	}

	public String getFlashSale() {
		return flashSale;
	}

	public void setFlashSale(String flashSale) {
		this.flashSale = flashSale;
	}

	public String getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(String goldNum) {
		this.goldNum = goldNum;
	}

	public String getGoodsContent() {
		return goodsContent;
	}

	public void setGoodsContent(String goodsContent) {
		this.goodsContent = goodsContent;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNowPrice() {
		return goodsNowPrice;
	}

	public void setGoodsNowPrice(String goodsNowPrice) {
		this.goodsNowPrice = goodsNowPrice;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsPacking() {
		return goodsPacking;
	}

	public void setGoodsPacking(String goodsPacking) {
		this.goodsPacking = goodsPacking;
	}

	public String getGoodsParameter() {
		return goodsParameter;
	}

	public void setGoodsParameter(String goodsParameter) {
		this.goodsParameter = goodsParameter;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getGoodsSmalltype() {
		return goodsSmalltype;
	}

	public void setGoodsSmalltype(String goodsSmalltype) {
		this.goodsSmalltype = goodsSmalltype;
	}

	public String getGoodsStatus() {
		return goodsStatus;
	}

	public void setGoodsStatus(String goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

	public String getGoodsTime() {
		return goodsTime;
	}

	public void setGoodsTime(String goodsTime) {
		this.goodsTime = goodsTime;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}

	public String getIsFlash() {
		return isFlash;
	}

	public void setIsFlash(String isFlash) {
		this.isFlash = isFlash;
	}

	public String getIsGold() {
		return isGold;
	}

	public void setIsGold(String isGold) {
		this.isGold = isGold;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}
}
