/*
 * Declares the client-side map of the app's HTTP calls, which Retrofit turns into a working
 * implementation (usually via Retrofit.create) so that each method sends a POST to a fixed path
 * under the server's zhonghaiyunzhihui-user prefix. Most methods are form-encoded: every entry of
 * the Map becomes one field, with its value sent as text. Multipart methods send a map of
 * RequestBody parts plus a list of ready-made file parts. Each call returns an RxJava 1 Observable
 * that does no network work until it is subscribed. Paths starting with a slash resolve from the
 * base URL's host root; paths without one resolve relative to the base URL's own path. Several
 * methods share one path but parse the reply into different response types, for example the three
 * getSign methods.
 */
package com.zhy.user.framework.network.retrofit;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.auth.bean.AddressEntityResponse;
import com.zhy.user.ui.auth.bean.AuthOwnerinfoResponse;
import com.zhy.user.ui.auth.bean.HoursePeoplesResponse;
import com.zhy.user.ui.auth.bean.HouseDetailResponse;
import com.zhy.user.ui.auth.bean.MineCommunityResponse;
import com.zhy.user.ui.auth.bean.RoadResponse;
import com.zhy.user.ui.auth.bean.UserOwnersResponse;
import com.zhy.user.ui.auth.bean.address.AreaResponse;
import com.zhy.user.ui.auth.bean.address.BulidingResponse;
import com.zhy.user.ui.auth.bean.address.CityListResponse;
import com.zhy.user.ui.auth.bean.address.CommunityResponse;
import com.zhy.user.ui.auth.bean.address.HourseResponse;
import com.zhy.user.ui.auth.bean.address.ProvinceResponse;
import com.zhy.user.ui.auth.bean.address.UnitResponse;
import com.zhy.user.ui.box.bean.MarketTypeResponse;
import com.zhy.user.ui.chat.UserInfoResponse;
import com.zhy.user.ui.circle.bean.MyDynamicResponse;
import com.zhy.user.ui.circle.bean.MyTribuneResponse;
import com.zhy.user.ui.circle.bean.ReportTypeResponse;
import com.zhy.user.ui.circle.bean.SingleChatDetailsResponse;
import com.zhy.user.ui.circle.bean.TribuneDetailsResponse;
import com.zhy.user.ui.circle.bean.TribuneHomeResponse;
import com.zhy.user.ui.home.door.bean.DoorResponse;
import com.zhy.user.ui.home.ideabox.bean.ComplaintListResponse;
import com.zhy.user.ui.home.ideabox.bean.FeedbackDetailResponse;
import com.zhy.user.ui.home.ideabox.bean.FileListResponse;
import com.zhy.user.ui.home.ideabox.bean.ReplyListResponse;
import com.zhy.user.ui.home.loan.bean.LoanDetailsResponse;
import com.zhy.user.ui.home.loan.bean.LoanTypeResponse;
import com.zhy.user.ui.home.market.bean.AllCategoryResponse;
import com.zhy.user.ui.home.market.bean.ConfirmOrderResponse;
import com.zhy.user.ui.home.market.bean.GoodsOptionsResponse;
import com.zhy.user.ui.home.market.bean.HomeBannerResponse;
import com.zhy.user.ui.home.market.bean.HomeCategoryResponse;
import com.zhy.user.ui.home.market.bean.HomeMarketResponse;
import com.zhy.user.ui.home.market.bean.HotProductsResponse;
import com.zhy.user.ui.home.market.bean.MarketHomeResponse;
import com.zhy.user.ui.home.market.bean.MarketListResponse;
import com.zhy.user.ui.home.market.bean.ParkPayResultResponse;
import com.zhy.user.ui.home.market.bean.ProductCommentResponse;
import com.zhy.user.ui.home.market.bean.ProductDetailsResponse;
import com.zhy.user.ui.home.market.bean.ProductListResponse;
import com.zhy.user.ui.home.market.bean.ProductPayResultResponse;
import com.zhy.user.ui.home.market.bean.ProductPaySuccResponse;
import com.zhy.user.ui.home.market.bean.RecommendGoodsResponse;
import com.zhy.user.ui.home.market.bean.SearchProductListResponse;
import com.zhy.user.ui.home.market.bean.SubmitOrderResponse;
import com.zhy.user.ui.home.message.bean.SysMessageDetailResponse;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;
import com.zhy.user.ui.home.park.bean.CarColorResponse;
import com.zhy.user.ui.home.park.bean.CarListResponse;
import com.zhy.user.ui.home.park.bean.CarTypeResponse;
import com.zhy.user.ui.home.park.bean.LockResponse;
import com.zhy.user.ui.home.park.bean.MyStallListResponse;
import com.zhy.user.ui.home.park.bean.ParkOrderResponse;
import com.zhy.user.ui.home.park.bean.ParkResponse;
import com.zhy.user.ui.home.park.bean.PlaceEntityResponse;
import com.zhy.user.ui.home.park.bean.ShareParkListResponse;
import com.zhy.user.ui.home.park.bean.StallDetailsResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;
import com.zhy.user.ui.home.payment.bean.FamilydetailResponse;
import com.zhy.user.ui.home.payment.bean.InsertPaymentResponse;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.OwnerinfoReponse;
import com.zhy.user.ui.home.payment.bean.ParkWechatResponse;
import com.zhy.user.ui.home.payment.bean.PaySuccessResponse;
import com.zhy.user.ui.home.payment.bean.PaymentAddressReponse;
import com.zhy.user.ui.home.payment.bean.PaymentRecordResponse;
import com.zhy.user.ui.home.payment.bean.PropertyFeeResponse;
import com.zhy.user.ui.home.payment.bean.QueryUtypeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;
import com.zhy.user.ui.home.payment.bean.UPPayResponse;
import com.zhy.user.ui.home.payment.bean.WechatResponse;
import com.zhy.user.ui.home.payment.bean.property.CostDetailsResponse;
import com.zhy.user.ui.home.repair.bean.InsertUserOrderResponse;
import com.zhy.user.ui.home.repair.bean.RepairCommentResponse;
import com.zhy.user.ui.home.repair.bean.RepairDetailResponse;
import com.zhy.user.ui.home.repair.bean.RepairListResponse;
import com.zhy.user.ui.home.repair.bean.RepairRecordsResponse;
import com.zhy.user.ui.home.repair.bean.RepairTypeByPersonResponse;
import com.zhy.user.ui.home.repair.bean.RepairTypeResponse;
import com.zhy.user.ui.home.repair.bean.SmallListResponse;
import com.zhy.user.ui.home.telephonefare.bean.InsertRechargePhoneResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;
import com.zhy.user.ui.home.visitor.bean.SearchVisitorResponse;
import com.zhy.user.ui.home.visitor.bean.TalkbackResponse;
import com.zhy.user.ui.home.visitor.bean.ToApplyDeatilsResponse;
import com.zhy.user.ui.home.visitor.bean.ToApplyPassResponse;
import com.zhy.user.ui.home.visitor.bean.VisitorDateilsResponse;
import com.zhy.user.ui.home.visitor.bean.VisitorListResponse;
import com.zhy.user.ui.login.bean.Getcaptcha3Response;
import com.zhy.user.ui.login.bean.RegisterResponse1;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.main.bean.HomeLifeServerResponse;
import com.zhy.user.ui.main.bean.HomeResponse;
import com.zhy.user.ui.main.bean.MineResponse;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.bean.RepaByIdResponse;
import com.zhy.user.ui.mine.collect.bean.CollectResponse;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.gold.bean.GoldResponse;
import com.zhy.user.ui.mine.info.bean.MyInfoResponse;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;
import com.zhy.user.ui.mine.order.bean.MaintainOrdersResponse;
import com.zhy.user.ui.mine.order.bean.MarketCommentResponse;
import com.zhy.user.ui.mine.order.bean.MarketOrderResponse;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateResponse;
import com.zhy.user.ui.mine.order.bean.OrderDetailsResponse;
import com.zhy.user.ui.mine.order.bean.ParkOrdersResponse;
import com.zhy.user.ui.mine.order.bean.ProductOderResponse;
import com.zhy.user.ui.mine.order.bean.ScanPayResponse;
import com.zhy.user.ui.mine.order.bean.UploadsResponse;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxResponse;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchResponse;
import com.zhy.user.ui.mine.partner.bean.PartnerInfoResponse;
import com.zhy.user.ui.mine.partner.bean.PartnerStateResponse;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.BeginChangeResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.bean.RechargeRecordResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordDetailResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;
import com.zhy.user.ui.pay.bean.AlipayResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * retrofit请求路径
 */
public interface NetAPI {
//=============================    Main      =============================

    /**
     * 1.1    首页所有数据请求
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/home?")
    Observable<HomeResponse> home(@FieldMap Map<String, Object> params);

    /**
     * 1.2 我的页面渲染接口
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/mine?")
    Observable<MineResponse> mine(@FieldMap Map<String,Object> params);
    /**
     * 1.3 生活服务渲染
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/lifeServer?")
    Observable<HomeLifeServerResponse> lifeServer(@FieldMap Map<String, Object> param);

    /**
     * 1.3 获取Banner列表
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productbanner/list?")
    Observable<HomeBannerResponse> bannerList(@FieldMap Map<String, Object> param);

    /**
     * 1.4 获取商品推荐类别
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productcategory/homeList?")
    Observable<HomeCategoryResponse> homeList(@FieldMap Map<String, Object> param);

    /**
     * 1.5 获取热门商品接口
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/gerHotProducts?")
    Observable<HotProductsResponse> gerHotProducts(@FieldMap Map<String, Object> param);

    /**
     * 1.6 获取商品类型接口
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/getProductTypes?")
    Observable<MarketTypeResponse> getProductTypes(@FieldMap Map<String, Object> param);

    /**
     * 1.7 根据商品类别搜索商品
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/getListByCategoryId?")
    Observable<ProductListResponse> getListByCategoryId(@FieldMap Map<String, Object> param);

    /**
     * 1.8 获取搜索商品接口
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productsearchhistory/getUsh?")
    Observable<SearchProductListResponse> getUsh(@FieldMap Map<String, Object> param);

    /**
     * 1.9商品详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/getProductDetailById?")
    Observable<ProductDetailsResponse> getProductDetailById(@FieldMap Map<String, Object> params);

    /**
     * 2.0 商品发布评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/comment?")
    Observable<BaseResponse> productComment(@FieldMap Map<String, Object> params);

    /**
     * 2.1 获取商品评论列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/productCommentList?")
    Observable<ProductCommentResponse> productCommentList(@FieldMap Map<String, Object> params);

    /**
     * 2.2获取全部商品分类
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/getAllCategory?")
    Observable<AllCategoryResponse> getAllCategory(@FieldMap Map<String, Object> params);

    /**
     * 2.3获取购物车商品信息
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/getProductCar?")
    Observable<ConfirmOrderResponse> getProductCar(@FieldMap Map<String, Object> params);

    /**
     * 2.4 把商品添加到购物车
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/addCar?")
    Observable<BaseResponse> addCar(@FieldMap Map<String, Object> params);

    /**
     * 2.5 获取收藏的商品
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/product/getCollectionProducts?")
    Observable<ProductListResponse> getCollectionProducts(@FieldMap Map<String, Object> params);

    /**
     * 2.6立即购买
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/confirmOrder?")
    Observable<ConfirmOrderResponse> confirmOrder(@FieldMap Map<String, Object> param);

    /**
     * 2.7获取推荐的商品推荐列表
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/recommendGoods?")
    Observable<RecommendGoodsResponse> recommendGoods(@FieldMap Map<String, Object> params);

    /**
     * 2.8删除购物车中的商品
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/deleteCar?")
    Observable<BaseResponse> deleteCar(@FieldMap Map<String, Object> params);

    /**
     * 2.9修改购物车中商品的数量
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/editCarNum?")
    Observable<BaseResponse> editCarNum(@FieldMap Map<String, Object> params);

    /**
     * 3.0提交订单
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/submitOrder?")
    Observable<SubmitOrderResponse> submitOrder(@FieldMap Map<String, Object> params);

    /**
     * 3.1.商品支付
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/pay?")
    Observable<ProductPaySuccResponse> pay(@FieldMap Map<String, Object> params);

    /**
     * 商品余额支付
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/pay?")
    Observable<BaseResponse> balancePay(@FieldMap Map<String, Object> params);

    /**
     * 获取商品订单支付结果
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/getPayResult?")
    Observable<ProductPayResultResponse> getPayResult(@FieldMap Map<String, Object> params);

    /**
     * 3.3物流信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/product/flow?")
    Observable<BaseResponse> flow(@FieldMap Map<String, Object> params);


    //=============================    市场      =============================

    /**
     * 市场首页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/index/homeBusiness?")
    Observable<HomeMarketResponse> homeBusiness(@FieldMap Map<String, Object> params);

    /**
     * 市场更多
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productbusiness/list?")
    Observable<MarketListResponse> list(@FieldMap Map<String, Object> params);

    /**
     * 市场商品点击
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/goodsDetail?")
    Observable<ProductDetailsResponse> goodsDetail(@FieldMap Map<String, Object> params);

    /**
     * 市场商品规格选项
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/goodsOptions?")
    Observable<GoodsOptionsResponse> goodsOptions(@FieldMap Map<String, Object> params);

    /**
     * 市场加入购物车接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/addToCart?")
    Observable<BaseResponse> addToCart(@FieldMap Map<String, Object> params);

    /**
     * 市场商品评论接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/goodsCommentList?")
    Observable<ProductCommentResponse> goodsCommentList(@FieldMap Map<String, Object> params);

    /**
     * 市场Home
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/homePage?")
    Observable<MarketHomeResponse> markethome(@FieldMap Map<String, Object> params);

    /**
     * 市场订单详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/market/orderDetail?")
    Observable<MarketOrderResponse> marketOrderDetails(@FieldMap Map<String, Object> params);

    //=============================    登录      =============================

    /**
     * 验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/getcaptcha?")
    Observable<BaseResponse> getcaptcha(@FieldMap Map<String, Object> params);

    /**
     * 验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/qlcaptcha?")
    Observable<BaseResponse> qlcaptcha(@FieldMap Map<String, Object> params);

    /**
     * 获取验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/getCode?")
    Observable<BaseResponse> getCode(@FieldMap Map<String, Object> params);

    /**
     * 注册录入地址信息
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/register?")
    Observable<RegisterResponse1> register(@FieldMap Map<String, Object> params);

    /**
     * 登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/login?")
    Observable<UserResponse> login(@FieldMap Map<String, Object> params);

    //=============================    认证      =============================

    /**
     * 添加地址和业主信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/ownerinfo?")
    Observable<AuthOwnerinfoResponse> authOwnerinfo(@FieldMap Map<String, Object> params);

    /**
     * 区域
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/area?")
    Observable<AreaResponse> area(@FieldMap Map<String, Object> params);

    /**
     * 城市
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/city?")
    Observable<CityListResponse> city(@FieldMap Map<String, Object> params);

    /**
     * 业主
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/owner?")
    Observable<BaseResponse> owner(@FieldMap Map<String, Object> params);

    /**
     * 省
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/province?")
    Observable<ProvinceResponse> province(@FieldMap Map<String, Object> params);

    /**
     * 验证验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/checkCode?")
    Observable<BaseResponse> checkCode(@FieldMap Map<String, Object> params);

    /**
     * 发送验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/ownerCaptcha?")
    Observable<BaseResponse> ownerCaptcha(@FieldMap Map<String, Object> params);

    /**
     * 户室
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/hourse?")
    Observable<HourseResponse> hourse(@FieldMap Map<String, Object> params);

    /**
     * 小区
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/community")
    Observable<CommunityResponse> community(@FieldMap Map<String, Object> params);

    /**
     * 单元
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/unit?")
    Observable<UnitResponse> unit(@FieldMap Map<String, Object> params);

    /**
     * 楼号
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/buliding?")
    Observable<BulidingResponse> buliding(@FieldMap Map<String, Object> params);

    /**
     * 道路
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/road?")
    Observable<RoadResponse> road(@FieldMap Map<String, Object> params);
    /**
     * 添加房产信息接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/address?")
    Observable<BaseResponse> address(@FieldMap Map<String, Object> params);
    /**
     * 重置密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/updatePassword?")
    Observable<BaseResponse> updatePassword(@FieldMap Map<String, Object> params);

    /**
     * 户室信息查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/hoursePeoples?")
    Observable<HoursePeoplesResponse> hoursePeoples(@FieldMap Map<String, Object> params);

    /**
     * 房产详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/houseDetail?")
    Observable<HouseDetailResponse> houseDetail(@FieldMap Map<String, Object> params);

    /**
     * 地址列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/queryAddressList?")
    Observable<AddressEntityResponse> queryAddressList(@FieldMap Map<String, Object> params);

    /**
     * 我的小区
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/mineCommunity?")
    Observable<MineCommunityResponse> mineCommunity(@FieldMap Map<String, Object> params);

    /**
     * 删除address
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/delect?")
    Observable<BaseResponse> delect(@FieldMap Map<String, Object> params);

    /**
     * 修改address
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/addressUpdate?")
    Observable<BaseResponse> addressUpdate(@FieldMap Map<String, Object> params);

    /**
     * 用户业主信息查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/userOwners?")
    Observable<UserOwnersResponse> userOwners(@FieldMap Map<String, Object> params);

    /**
     * 手机绑定
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/bundling?")
    Observable<UserResponse> bundling(@FieldMap Map<String, Object> params);

    /**
     * 修改手机验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/checkCaptcha5?")
    Observable<BaseResponse> checkCaptcha5(@FieldMap Map<String, Object> params);

    /**
     * 校验验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/changeChek?")
    Observable<BaseResponse> changeChek(@FieldMap Map<String, Object> params);

    /**
     * 修改手机号验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/getCaptcha5?")
    Observable<GetCaptcha5Response> getCaptcha5(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/getcaptcha3?")
    Observable<Getcaptcha3Response> getcaptcha3(@FieldMap Map<String, Object> params);
    //=============================    维修      =============================

    /**
     * 维修记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/repairList?")
    Observable<RepairListResponse> repairList(@FieldMap Map<String, Object> params);

    /**
     * 维修详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/repairDetail?")
    Observable<RepairDetailResponse> repairDetail(@FieldMap Map<String, Object> params);

    /**
     * 维修评价
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/rcomment/insertRcomment?")
    Observable<BaseResponse> insertRcomment(@PartMap Map<String, RequestBody> params,
                                            @Part List<MultipartBody.Part> files);

    /**
     * 维修评价列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/rcomment/rcommentList?")
    Observable<RepairCommentResponse> rcommentList(@FieldMap Map<String, Object> params);

    //=============================    我的维修      =============================

    /**
     * 维修记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/repairRecord?")
    Observable<RepairRecordsResponse> repairRecord(@FieldMap Map<String, Object> params);

    /**
     * 重新申请明细
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/repaById?")
    Observable<RepaByIdResponse> repaById(@FieldMap Map<String, Object> params);

    /**
     * 取消申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/cancleOrder?")
    Observable<BaseResponse> cancleOrder(@FieldMap Map<String, Object> params);

    /**
     * 删除订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/deleteOrder?")
    Observable<BaseResponse> deleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 申请
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/mine/applyRepair?")
    Observable<BaseResponse> applyRepair(@PartMap Map<String, RequestBody> params,
                                         @Part List<MultipartBody.Part> files);

    /**
     * 更改申请
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/mine/updateRepair?")
    Observable<BaseResponse> updateRepair(@PartMap Map<String, RequestBody> params,
                                          @Part List<MultipartBody.Part> files);

    /**
     * 提交维修订单
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/mine/insertUserOrder?")
    Observable<InsertUserOrderResponse> insertUserOrder(@PartMap Map<String, RequestBody> params,
                                                        @Part List<MultipartBody.Part> files);

    /**
     * 保修列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/repairtype?")
    Observable<RepairTypeResponse> repairtype(@FieldMap Map<String, Object> params);

    /**
     * 问题列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/getRepairType?")
    Observable<DepositResponse> backYaJin(@FieldMap Map<String, Object> params);

    /**
     * 维修问题类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/getRepairType?")
    Observable<RepairTypeResponse> getRepairType(@FieldMap Map<String, Object> params);

    /**
     * 问题子列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/getRepairSmall?")
    Observable<SmallListResponse> getRepairSmall(@FieldMap Map<String, Object> params);

    /**
     * 预存款列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/deposit?")
    Observable<DepositResponse> deposit(@FieldMap Map<String, Object> params);

    /**
     * 添加预存款
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/selectDeposit?")
    Observable<DepositResponse> selectDeposit(@FieldMap Map<String, Object> params);

    /**
     * 按人员获取维修类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/getRepairTypeByPerson?")
    Observable<RepairTypeByPersonResponse> getRepairTypeByPerson(@FieldMap Map<String, Object> params);

    //=============================    买单      =============================

    /**
     * 查所有账单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/payment?")
    Observable<PaymentRecordResponse> payment(@FieldMap Map<String, Object> params);

    /**
     * 查业主地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/ownerinfo?")
    Observable<OwnerinfoReponse> ownerinfo(@FieldMap Map<String, Object> params);

    /**
     * 更新默认账号
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/updateUserNum?")
    Observable<BaseResponse> updateUserNum(@FieldMap Map<String, Object> params);

    /**
     * 更新默认地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/updateUtype?")
    Observable<BaseResponse> updateUtype(@FieldMap Map<String, Object> params);

    /**
     * 获取默认地址
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/queryUtype?")
    Observable<QueryUtypeResponse> queryUtype(@FieldMap Map<String, Object> params);

    /**
     * 物业交费福账户预查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/managementFee?")
    Observable<PropertyFeeResponse> managementFee(@FieldMap Map<String, Object> params);
    /**
     * 点击地址进入到账单页面
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/paymentAddress?")
    Observable<PaymentAddressReponse> paymentAddress(@FieldMap Map<String, Object> params);
    /**
     * 物业第三方预查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/insertPayment?")
    Observable<InsertPaymentResponse> insertPayment(@FieldMap Map<String, Object> params);

    /**
     * 查看物业费用
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/searchPayment?")
    Observable<CostDetailsResponse> searchPayment(@FieldMap Map<String, Object> params);

    /**
     * 删除账户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/deleteUserNum?")
    Observable<BaseResponse> deleteUserNum(@FieldMap Map<String, Object> params);

    /**
     * 燃气预查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/qianmi/item?")
    Observable<ElectricTypeResponse> item(@FieldMap Map<String, Object> params);
   /**
     * 燃气圈米接口支付
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/insertPayment?")
    Observable<ElectricResponse> Electric(@FieldMap Map<String, Object> params);
    /**
     * 燃气详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/payment/itemDetail?")
    Observable<ItemDetailResponse> itemDetail(@FieldMap Map<String, Object> params);

    //=============================    卖单      =============================

    /**
     * 查家人
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/family/familydetail?")
    Observable<FamilydetailResponse> familydetail(@FieldMap Map<String, Object> params);

    /**
     * 发起车位缴费
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/beginFeePay?")
    Observable<BeginFeePayResponse> beginFeePay(@FieldMap Map<String, Object> params);


    //=============================    临时内容      =============================

    /**
     * 家人更改
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/family/updatefamily?")
    Observable<BaseResponse> updatefamily(@FieldMap Map<String, Object> params);

    /**
     * 家人删除
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user//family/removefamily?")
    Observable<BaseResponse> removefamily(@FieldMap Map<String, Object> params);

    /**
     * 家人添加
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/family/insertfamily?")
    Observable<BaseResponse> insertfamily(@FieldMap Map<String, Object> params);

    //=============================    便民服务      =============================

    /**
     * 停车费预查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/tempFee?")
    Observable<TempFeeResponse> tempFee(@FieldMap Map<String, Object> params);

    /**
     * 我的停车费预查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/myFee?")
    Observable<MyFeeResponse> myFee(@FieldMap Map<String, Object> params);

    /**
     * 收益记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/splitting/feeRecord?")
    Observable<IncomeTaxResponse> feeRecord(@FieldMap Map<String, Object> params);

    /**
     * 缴费
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/arrearageFee?")
    Observable<ArrearageFeeResponse> arrearageFee(@FieldMap Map<String, Object> params);

    /**
     * 欠费记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/arrearageList?")
    Observable<ArrearageListResponse> arrearageList(@FieldMap Map<String, Object> params);

    /**
     * 充值列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/qianmi/getItemInfo?")
    Observable<RechargeTypeResponse> getItemInfo(@FieldMap Map<String, Object> params);

    /**
     * 充值taocan
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/rechargephone/list?")
    Observable<RechargephoneResponse> rechargephone(@FieldMap Map<String, Object> params);

    /**
     * 充值
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/insertRechargePhone")
    Observable<InsertRechargePhoneResponse> insertRechargePhone(@FieldMap Map<String, Object> params);

    //=============================    我的      =============================

    /**
     * 编辑头像
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/mine/uploadAvatar?")
    Observable<MyInfoResponse> uploadAvatar(@PartMap Map<String, RequestBody> params,
                                            @Part List<MultipartBody.Part> files);
    /**
     * 个人信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/myDetails?")
    Observable<UserResponse> myDetails(@FieldMap Map<String, Object> params);

    /**
     * 修改个人信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/updateUserInfo?")
    Observable<BaseResponse> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询金币
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/gold?")
    Observable<GoldResponse> gold(@FieldMap Map<String, Object> params);

    /**
     * 金币明细
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/golddetail?")
    Observable<GoldDetailResponse> golddetail(@FieldMap Map<String, Object> params);

    /**
     * 查寻收藏
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/collect/list?")
    Observable<CollectResponse> collect(@FieldMap Map<String, Object> params);

    /**
     * 邀请码查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/invitation/my?")
    Observable<MyResponse> my(@FieldMap Map<String, Object> params);

    /**
     * 排行榜
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/invitation/rank?")
    Observable<RankResponse> rank(@FieldMap Map<String, Object> params);

    /**
     * 邀请记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/invitation/mylist?")
    Observable<MylistResponse> mylist(@FieldMap Map<String, Object> params);

    /**
     * 微信支付
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/pay/getSign?")
    Observable<WechatResponse> getWechatSign(@FieldMap Map<String, Object> params);

    /**
     * 支付宝
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/pay/getSign?")
    Observable<AlipayResponse> getAlipaySign(@FieldMap Map<String, Object> params);

    /**
     * 云闪付
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/pay/getSign?")
    Observable<UPPayResponse> getUPPaySign(@FieldMap Map<String, Object> params);

    /**
     * 重置支付密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/updateTradePassword?")
    Observable<BaseResponse> updateTradePassword(@FieldMap Map<String, Object> params);

    /**
     * 帮助列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/help?")
    Observable<BaseResponse> help(@FieldMap Map<String, Object> params);

    /**
     * 重置登录密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/updatePassword?")
    Observable<BaseResponse> updatePwd(@FieldMap Map<String, Object> params);

    /**
     * 充值记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/rechargeRecord?")
    Observable<RechargeRecordResponse> rechargeRecord(@FieldMap Map<String, Object> params);

    /**
     * 我的维修订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/mineOrders?")
    Observable<MaintainOrdersResponse> mineOrders(@FieldMap Map<String, Object> params);

    /**
     * 单号信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/orderDetail?")
    Observable<OrderDetailsResponse> orderDetail(@FieldMap Map<String, Object> params);

    /**
     * 商城订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/orderList?")
    Observable<ProductOderResponse> orderList(@FieldMap Map<String, Object> params);

    /**
     * 商城订单取消
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/cancelOrder?")
    Observable<BaseResponse> cancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 删除车辆
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/cardelete?")
    Observable<ProductPayResultResponse> cardelete(@FieldMap Map<String, Object> params);

    /**
     * 车位表/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingorder?")
    Observable<ParkOrderResponse> parkingorder(@FieldMap Map<String, Object> params);

    /**
     * 订单信息/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkinginfo?")
    Observable<ParkOrderResponse> parkinginfo(@FieldMap Map<String, Object> params);

    /**
     * 支付情况
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/orderinfo?")
    Observable<ParkPayResultResponse> orderinfo(@FieldMap Map<String, Object> params);

    /**
     * 订单更改
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/updateorder?")
    Observable<BaseResponse> updateorder(@FieldMap Map<String, Object> params);

    /**
     * 订单取消/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/cancleOrderBytime?")
    Observable<BaseResponse> cancleOrderBytime(@FieldMap Map<String, Object> params);


    //=============================  购物车    =============================

    /**
     * 商城评价商家信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/commentBusinessBaseInfo?")
    Observable<MarketCommentResponse> commentBusinessBaseInfo(@FieldMap Map<String, Object> params);

    /**
     * 更新地址信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/updateAddress?")
    Observable<BaseResponse> updateAddress(@FieldMap Map<String, Object> params);

    /**
     * 二维码扫描/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/change/f2fpayBegin?")
    Observable<ScanPayResponse> f2fpayBegin(@FieldMap Map<String, Object> params);

    /**
     * 停车场详细/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingdetail?")
    Observable<StallDetailsResponse> parkingdetail(@FieldMap Map<String, Object> params);


    //=============================    银行卡      =============================

    /**
     * 零钱账户金额
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/pay/balance?")
    Observable<BaseResponse> balance(@FieldMap Map<String, Object> params);

    /**
     * 明细记录/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/wallet/recordList?")
    Observable<RecordListResponse> recordList(@FieldMap Map<String, Object> params);


    /**
     * 明细记录详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/wallet/recordDetail?")
    Observable<RecordDetailResponse> recordDetail(@FieldMap Map<String, Object> params);

    /**
     * 提现/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/account/enchashment?")
    Observable<EnchashmentResponse> enchashment(@FieldMap Map<String, Object> params);


    /**
     * 提现记录/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/account/enchashmentList?")
    Observable<EnchashmentListResponse> enchashmentList(@FieldMap Map<String, Object> params);

    /**
     * 银行卡类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/cardType/list?")
    Observable<CardTypeResponse> cardType(@FieldMap Map<String, Object> params);

    /**
     * 验证银行卡/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/user/addBankCard?")
    Observable<BaseResponse> addBankCard(@FieldMap Map<String, Object> params);


    /**
     * 银行卡记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/user/bankCardList?")
    Observable<BankCardListResponse> bankCardList(@FieldMap Map<String, Object> params);

    /**
     * 删除银行卡/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/api/user/deleteBankCard?")
    Observable<BaseResponse> deleteBankCard(@FieldMap Map<String, Object> params);



    //======================= 停车     ==========================


    /**
     * 我的车位
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingme?")
    Observable<MyStallListResponse> parkingme(@FieldMap Map<String, Object> params);

    //================   关闭车位锁

    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkinglockup?")
    Observable<BaseResponse> parkinglockup(@FieldMap Map<String, Object> params);

    /**
     * 删除车位
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/deleteparking?")
    Observable<BaseResponse> deleteparking(@FieldMap Map<String, Object> params);

    /**
     * 车位使用
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingcar?")
    Observable<BaseResponse> parkingcar(@FieldMap Map<String, Object> params);

    /**
     * 闸口开门
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/moo?")
    Observable<BaseResponse> moo(@FieldMap Map<String, Object> params);

    /**
     * 我的订单/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/userorder?")
    Observable<ParkOrdersResponse> userorder(@FieldMap Map<String, Object> params);

    /**
     * 订单车位表/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/orderByme?")
    Observable<ParkResponse> orderByme(@FieldMap Map<String, Object> params);

    /**
     * 车辆表/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/cars?")
    Observable<CarListResponse> cars(@FieldMap Map<String, Object> params);

    /**
     * 车辆类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/cartype?")
    Observable<CarTypeResponse> cartype(@FieldMap Map<String, Object> params);

    /**
     *车颜色
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/carcolor?")
    Observable<CarColorResponse> carcolor(@FieldMap Map<String, Object> params);

    /**
     * 锁关闭
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/closeparking?")
    Observable<BaseResponse> closeparking(@FieldMap Map<String, Object> params);

    /**
     * 车位预约
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/appointmentInfo?")
    Observable<PlaceEntityResponse> appointmentInfo(@FieldMap Map<String, Object> params);

    /**
     * 添加车辆信息接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/newCarNum?")
    Observable<BaseResponse> newCarNum(@FieldMap Map<String, Object> params);

    /**
     * 更改车辆信息接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/updateCarNum?")
    Observable<BaseResponse> updateCarNum(@FieldMap Map<String, Object> params);

    /**
     * 查车主车
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/park/myCarList?")
    Observable<MyCarListResponse> myCarList(@FieldMap Map<String, Object> params);

    //=============车位共享


    /**
     * 车位共享记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/shareparkingcount?")
    Observable<MyStallListResponse> shareparkingcount(@FieldMap Map<String, Object> params);

    /**
     * 共享车位记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/shareparking?")
    Observable<ShareParkListResponse> shareparking(@FieldMap Map<String, Object> params);

    /**
     * parkingonline
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingonline?")
    Observable<PlaceEntityResponse> parkingonline(@FieldMap Map<String, Object> params);

    /**
     * 车位共享
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/online/save?")
    Observable<BaseResponse> online(@FieldMap Map<String, Object> params);


    /**
     *车位共享预约
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkingowner?")
    Observable<BaseResponse> parkingowner(@FieldMap Map<String, Object> params);

    /**
     * 取消车位共享预约
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/cancleAppointment?")
    Observable<BaseResponse> cancleAppointment(@FieldMap Map<String, Object> params);


    //===============停车开锁

    /**
     * 锁开启
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/openparking?")
    Observable<BaseResponse> openparking(@FieldMap Map<String, Object> params);

    /**
     * 车余额支付
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/balance?")
    Observable<BaseResponse> parkingBalance(@FieldMap Map<String, Object> params);

    /**
     * 车位微信支付签名
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/wxsign?")
    Observable<ParkWechatResponse> wxsign(@FieldMap Map<String, Object> params);

    /**
     * 车位支付宝支付签名
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/zfbsign?")
    Observable<AlipayResponse> zfbsign(@FieldMap Map<String, Object> params);

    /**
     * 停车场查询/h
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/parking/parkinglock?")
    Observable<LockResponse> parkinglock(@FieldMap Map<String, Object> params);

    //======= 发现

    /**
     * 论坛首页
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/hometribune?")
    Observable<TribuneHomeResponse> hometribune(@FieldMap Map<String, Object> params);

    /**
     * 点赞
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/postpraise/praise?")
    Observable<BaseResponse> findpraise(@FieldMap Map<String, Object> params);

    /**
     * 取消点赞
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/postpraise/cancel?")
    Observable<BaseResponse> findcancel(@FieldMap Map<String, Object> params);

    /**
     * 删除贴
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/post/delete?")
    Observable<BaseResponse> finddelete(@FieldMap Map<String, Object> params);

    /**
     * 添加评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/rcomment/insertPostcomment?")
    Observable<BaseResponse> findinsertPostcomment(@FieldMap Map<String, Object> params);

    /**
     * 删除评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/rcomment/deletePostComment?")
    Observable<BaseResponse> finddeletePostComment(@FieldMap Map<String, Object> params);



    //============= 发现团队

    /**
     * 团队申请状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/splitting/splittingStatus?")
    Observable<PartnerStateResponse> splittingStatus(@FieldMap Map<String, Object> params);

    /**
     * 申请团队
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/splitting/splittingSave?")
    Observable<BaseResponse> splittingSave(@PartMap Map<String, RequestBody> params,
                                                @Part List<MultipartBody.Part> files);


    /**
     * 团队详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/splitting/splittingDetail?")
    Observable<PartnerInfoResponse> splittingDetail(@FieldMap Map<String, Object> params);

    /**
     * 收益查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/splitting/feeSearch?")
    Observable<IncomeTaxSearchResponse> feeSearch(@FieldMap Map<String, Object> params);


    //==========
    /**
     * 支付订单详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/notice/payOrderDetail?")
    Observable<PaySuccessResponse> payOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 退货
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/notice/reback?")
    Observable<DepositResponse> reback(@FieldMap Map<String, Object> params);

    //=====================发貼

    /**
     * 举报类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/reporttype?")
    Observable<ReportTypeResponse> reporttype(@FieldMap Map<String, Object> params);

    /**
     * 发帖举报
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/tribune/reportsave?")
    Observable<BaseResponse> reportsave(@PartMap Map<String, RequestBody> params,
                                        @Part List<MultipartBody.Part> files);

    @Multipart
    @POST("/zhonghaiyunzhihui-user/activity/save?")
    Observable<BaseResponse> save(@PartMap Map<String, RequestBody> params,
                                  @Part List<MultipartBody.Part> files);

    /**
     * 社团
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/tribune?")
    Observable<TribuneDetailsResponse> tribune(@FieldMap Map<String, Object> params);

    /**
     * 我的社团

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/mytribune?")
    Observable<MyTribuneResponse> mytribune(@FieldMap Map<String, Object> params);

    /**
     * 我社团发贴

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/mypost?")
    Observable<MyDynamicResponse> mypost(@FieldMap Map<String, Object> params);


    /**
     * 发帖删除

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/deleteMypost?")
    Observable<BaseResponse> deleteMypost(@FieldMap Map<String, Object> params);

    /**
     * 加入社团

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/saveUserTribune?")
    Observable<BaseResponse> saveUserTribune(@FieldMap Map<String, Object> params);

    /**
     * 退出社团

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/deleteUserTribune?")
    Observable<BaseResponse> deleteUserTribune(@FieldMap Map<String, Object> params);

    /**
     * 社团点赞
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/praise?")
    Observable<BaseResponse> praise(@FieldMap Map<String, Object> params);

    /**
     * 社团评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/comment?")
    Observable<BaseResponse> comment(@FieldMap Map<String, Object> params);

    /**
     * 社团评论删除
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/tribune/commentdelete?")
    Observable<BaseResponse> commentdelete(@FieldMap Map<String, Object> params);

    /**
     * 单聊表详情

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/contacts/friendDetail?")
    Observable<SingleChatDetailsResponse> friendDetail(@FieldMap Map<String, Object> params);

    //贷款

    /**
     * 贷款申请保存
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/loanorder/save?")
    Observable<UserInfoResponse> loanSave(@FieldMap Map<String, Object> params);

    /**
     * 贷款提交审核
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/loanorder/submitCheck?")
    Observable<LoanDetailsResponse> submitCheck(@FieldMap Map<String, Object> params);

    /**
     * 获取类型
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/loantype/list??")
    Observable<LoanTypeResponse> loantype(@FieldMap Map<String, Object> params);

    /**
     * 获取用户名和头像
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/mine/usernameAndAvatar?")
    Observable<UserInfoResponse> usernameAndAvatar(@FieldMap Map<String, Object> params);

    /**
     * 时间保存
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/savetime?")
    Observable<BaseResponse> savetime(@FieldMap Map<String, Object> params);

    /**
     * 访客详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/visterContent?")
    Observable<ToApplyDeatilsResponse> visterContent(@FieldMap Map<String, Object> params);

    /**
     * 通过
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/visterStatus?")
    Observable<BaseResponse> visterStatus(@FieldMap Map<String, Object> params);

    /**
     * 访客拒绝
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/visterRefuse?")
    Observable<BaseResponse> visterRefuse(@FieldMap Map<String, Object> params);

    /**
     * 访客列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/ovisters?")
    Observable<VisitorListResponse> ovisters(@FieldMap Map<String, Object> params);

    /**
     * 我的访客列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/visters?")
    Observable<VisitorListResponse> visters(@FieldMap Map<String, Object> params);

    /**
     * 访客搜索历史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/searchhistory?")
    Observable<SearchVisitorResponse> searchhistory(@FieldMap Map<String, Object> params);

    /**
     * 获取访客邀请二维码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/qrcode?")
    Observable<ToApplyPassResponse> qrcode(@FieldMap Map<String, Object> params);

    /**
     * 自己的访客詳情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/visterDetail?")
    Observable<VisitorDateilsResponse> visterDetail(@FieldMap Map<String, Object> params);

    /**
     * 取消访客邀请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/vister/cancle?")
    Observable<BaseResponse> cancle(@FieldMap Map<String, Object> params);

    /**
     *访客邀请保存
     *
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/vister/visterSave?")
    Observable<MyInfoResponse> visterSave(@PartMap Map<String, RequestBody> params,
                                     @Part List<MultipartBody.Part> files);

    /**
     * 对讲获取户室业主
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/ownerByHnid?")
    Observable<TalkbackResponse> ownerByHnid(@FieldMap Map<String, Object> params);

    /**
     * 删除好友
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/contacts/deleteFriend?")
    Observable<BaseResponse> deleteFriend(@FieldMap Map<String, Object> params);

    /**
     * 编辑好友
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/contacts/editFriend?")
    Observable<BaseResponse> editFriend(@FieldMap Map<String, Object> params);

    /**
     * 业主门禁
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/door/devics?")
    Observable<DoorResponse> devics(@FieldMap Map<String, Object> params);

    /**
     * 业主门禁开门
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/door/open?")
    Observable<BaseResponse> dooropen(@FieldMap Map<String, Object> params);

    /**
     * 业主门禁自动开门设置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/door/updateAuto?")
    Observable<BaseResponse> updateAuto(@FieldMap Map<String, Object> params);

    /**
     * 删除业主
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/deleteOwner?")
    Observable<BaseResponse> deleteOwner(@FieldMap Map<String, Object> params);

    /**
     * 删除我的业主
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/deleteMineOwner?")
    Observable<BaseResponse> deleteMineOwner(@FieldMap Map<String, Object> params);

    /**
     * 反馈详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/box/complaintDetail?")
    Observable<FeedbackDetailResponse> complaintDetail(@FieldMap Map<String, Object> params);

    /**
     * 反馈列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/box/complaintList?")
    Observable<ComplaintListResponse> complaintList(@FieldMap Map<String, Object> params);

    /**
     * 意见箱反馈回复列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/box/replyList?")
    Observable<ReplyListResponse> replyList(@FieldMap Map<String, Object> params);

    /**
     * 意见箱文件列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/box/fileList?")
    Observable<FileListResponse> fileList(@FieldMap Map<String, Object> params);

    /**
     *
     *删除意见
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/box/deleteFile?")
    Observable<BaseResponse> deleteFile(@FieldMap Map<String, Object> params);

    /**
     * 意见
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/box/complaint?")
    Observable<BaseResponse> complaint(@PartMap Map<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> files);

    /**
     * 房屋认证
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/api/bill?")
    Observable<BaseResponse> bill(@PartMap Map<String, RequestBody> params,
                                  @Part List<MultipartBody.Part> files);


    /**
     * 意见回复
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/box/reply?")
    Observable<BaseResponse> reply(@PartMap Map<String, RequestBody> params,
                                   @Part List<MultipartBody.Part> files);

    /**
     * 意见箱上传文件
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/box/uploadFile?")
    Observable<BaseResponse> uploadFile(@PartMap Map<String, RequestBody> params,
                                        @Part List<MultipartBody.Part> files);


    /**
     * 发起零钱交易
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/change/beginChange?")
    Observable<BeginChangeResponse> beginChange(@FieldMap Map<String, Object> params);

    /**
     * 我的发贴
     * @param params
     * @return
     */
    @Multipart
    @POST("/zhonghaiyunzhihui-user/tribune/postsave?")
    Observable<BaseResponse> postsave(@PartMap Map<String, RequestBody> params,
                                      @Part List<MultipartBody.Part> files);

    /**
     * 图片上传
     * @param partList
     * @return
     */
    @Multipart
    @POST("zhonghaiyunzhihui-user/index/uploads?")
    Observable<UploadsResponse> uploads(@Part List<MultipartBody.Part> partList);

    //======================商圈

    /**
     * 删除收藏
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/collect/delete?")
    Observable<BaseResponse> delete(@FieldMap Map<String, Object> params);

    /**
     * 删除收藏
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/collect/del?")
    Observable<BaseResponse> del(@FieldMap Map<String, Object> params);

    /**
     * 收藏添加修改
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/collect/save?")
    Observable<BaseResponse> save(@FieldMap Map<String, Object> params);

    /**
     * 商城订单详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/userOrderDetail?")
    Observable<MarketOrderResponse> userOrderDetail(@FieldMap Map<String, Object> params);



    /**
     * Posts a form to productorder/finish and emits one BaseResponse. Retrofit turns each map
     * entry into a url-encoded field, converting the value to a string. A null key or null value
     * makes the call fail with an IllegalArgumentException before anything is sent. A reply with a
     * non-2xx HTTP status reaches the subscriber as an error, not as a BaseResponse. Whether the
     * order was actually finished therefore has to be read from the fields of the returned
     * BaseResponse. A successful HTTP status alone does not show it, because every reply is parsed
     * into the same shared type.
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/finish?")
    Observable<BaseResponse> finish(@FieldMap Map<String, Object> params);

    /**
     * Posts a form to productorder/cancelOrderReasons and emits one BaseResponse. This route is
     * separate from cancelOrder, which posts to productorder/cancelOrder, and from cancleOrder,
     * which posts to mine/cancleOrder. Those three method names differ by only a word or a
     * spelling, so picking the wrong one sends the request to a different server route. Map
     * handling matches the other form methods: each entry becomes one url-encoded field, and a
     * null value stops the call before any request goes out. Nothing here fetches or limits the
     * set of reasons, so any list the screen offers has to come from elsewhere.
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/cancelOrderReasons?")
    Observable<BaseResponse> cancelOrderReasons(@FieldMap Map<String, Object> params);

    /**
     * 删除订单

     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/deleteOrder?")
    Observable<BaseResponse> produtcDeleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 订单状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/productorder/orderStatus?")
    Observable<MarketOrderStateResponse> orderStatus(@FieldMap Map<String, Object> params);


    /**
     * 系统消息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/sys/sysMessage?")
    Observable<SysMessageResponse> sysMessage(@FieldMap Map<String, Object> params);

    /**
     * 消息详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/sys/sysMessageDetail?")
    Observable<SysMessageDetailResponse> sysMessageDetail(@FieldMap Map<String, Object> params);

    /**
     * 消息删除
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("zhonghaiyunzhihui-user/sys/deleteSysMessage?")
    Observable<BaseResponse> deleteSysMessage(@FieldMap Map<String, Object> params);

    /**
     * 微信登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/zhonghaiyunzhihui-user/api/thirdLogin?")
    Observable<UserResponse> thirdLogin(@FieldMap Map<String, Object> params);

}
