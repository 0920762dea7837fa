package com.zhy.user.framework.network.retrofit;

//网络请求
public interface NetUrl {
    /**
     * 获取验证码
     */
    //发送短信校验码
    String getCaptcha5 = "/zhonghaiyunzhihui-user/api/getCaptcha5?";

    //校验短信校验码
    String checkCaptcha5 = "/zhonghaiyunzhihui-user/api/checkCaptcha5?";

    //获取验证码（手机号登录时获取验证码）
    String getcaptcha = "/zhonghaiyunzhihui-user/api/getcaptcha?";

    //登登录获取验证码
    String getcaptcha3 = "/zhonghaiyunzhihui-user/api/getcaptcha3?";


    //注册接口
    String register = "/zhonghaiyunzhihui-user/api/register?";

    //登录接口
    String login = "/zhonghaiyunzhihui-user/api/login?";

    //请求一体机码接口
    String qlcaptcha = "/zhonghaiyunzhihui-user/api/qlcaptcha?";

    //第三方登录
    String thirdLogin = "/zhonghaiyunzhihui-user/api/thirdLogin?";

    //修改密码提交接口
    String updatePassword = "/zhonghaiyunzhihui-user/api/updatePassword?";


    //忘记密码第一步（获取手机验证码）
    String getCode = "/zhonghaiyunzhihui-user/api/getCode?";

    //验证输入的手机验证码是否正确
    String checkCode = "/zhonghaiyunzhihui-user/api/checkCode?";


    //获取省份
    String province = "/zhonghaiyunzhihui-user/api/province?";

    //获取城市
    String city = "/zhonghaiyunzhihui-user/api/city?";

    //获取区
    String area = "/zhonghaiyunzhihui-user/api/area?";

    //获取社区
    String community = "/zhonghaiyunzhihui-user/api/community";

    //获取楼栋
    String buliding = "/zhonghaiyunzhihui-user/api/buliding?";

    //获取单元
    String unit = "/zhonghaiyunzhihui-user/api/unit?";

    //获取房号
    String hourse = "/zhonghaiyunzhihui-user/api/hourse?";

    //房屋详情
    String houseDetail = "/zhonghaiyunzhihui-user/api/houseDetail?";


    //显示房屋地址信息
    String address = "/zhonghaiyunzhihui-user/api/address?";


    //新增房屋地址信息接口
    String addressUpdate = "/zhonghaiyunzhihui-user/api/addressUpdate?";

    //绑定房产接口
    String bundling = "/zhonghaiyunzhihui-user/api/bundling?";

    //首页接口
    String home = "/zhonghaiyunzhihui-user/api/home?";

    //帮助
    String help = "/zhonghaiyunzhihui-user/api/help?";


    //我的房屋列表
    String queryAddressList = "/zhonghaiyunzhihui-user/api/queryAddressList?";

    //地址删除
    String address_delect = "zhonghaiyunzhihui-user/api/delect?";

    //一体机动态码生产
    String getSign = "/zhonghaiyunzhihui-user/pay/getSign?";

    //查询余额
    String balance = "/zhonghaiyunzhihui-user/pay/balance?";

    //户主绑定房产接口
    String changeChek = "/zhonghaiyunzhihui-user/api/changeChek?";

    //查询是否可以绑定业主
    String ownerCaptcha = "/zhonghaiyunzhihui-user/api/ownerCaptcha?";

    //选择业主
    String userOwners = "/zhonghaiyunzhihui-user/api/userOwners?";

    //业主列表
    String owner = "/zhonghaiyunzhihui-user/api/owner?";

    //业主认证信息
    String authOwnerinfo = "/zhonghaiyunzhihui-user/api/ownerinfo?";

    //根据房号查询业主
    String ownerByHnid = "/zhonghaiyunzhihui-user/api/ownerByHnid?";

    //房屋列表
    String hoursePeoples = "/zhonghaiyunzhihui-user/api/hoursePeoples?";

    //删除业主
    String deleteOwner = "/zhonghaiyunzhihui-user/api/deleteOwner?";

    //删除业主
    String deleteMineOwner = "/zhonghaiyunzhihui-user/api/deleteMineOwner?";

    //账单信息
    String bill = "/zhonghaiyunzhihui-user/api/bill?";


    //查询账单支付情况 //缴费情况(已缴费 未缴费)
    String ownerinfo = "/zhonghaiyunzhihui-user/payment/ownerinfo?";


    //生活报修
    String lifeServer = "/zhonghaiyunzhihui-user/api/lifeServer?";

    //道路名称
    String road = "/zhonghaiyunzhihui-user/api/road?";

    //生活投诉
    String complaint = "/zhonghaiyunzhihui-user/box/complaint?";

    //上传图片
    String uploadFile = "/zhonghaiyunzhihui-user/box/uploadFile?";

    //图片删除
    String deleteFile = "/zhonghaiyunzhihui-user/box/deleteFile?";

    //投诉回复
    String reply = "/zhonghaiyunzhihui-user/box/reply?";

    //投诉记录
    String complaintList = "/zhonghaiyunzhihui-user/box/complaintList?";

    //投诉记录详情
    String complaintDetail = "/zhonghaiyunzhihui-user/box/complaintDetail?";

    //生活服务回复列表
    String replyList = "/zhonghaiyunzhihui-user/box/replyList?";

    //生活服务图片
    String fileList = "/zhonghaiyunzhihui-user/box/fileList?";

    //报事报修
    String applyRepair = "/zhonghaiyunzhihui-user/mine/applyRepair?";

    //报事报修类目
    String getRepairTypeByPerson = "/zhonghaiyunzhihui-user/mine/getRepairTypeByPerson?";

    //报事报修类目一级
    String getRepairType = "/zhonghaiyunzhihui-user/mine/getRepairType?";

    //报事报修类目二级
    String getRepairSmall = "/zhonghaiyunzhihui-user/mine/getRepairSmall?";

    //报修类型
    String repairtype = "/zhonghaiyunzhihui-user/mine/repairtype?";

    //退押金
    String backYaJin = "/zhonghaiyunzhihui-user/mine/getRepairType?";

    //我的报修
    String repairRecord = "/zhonghaiyunzhihui-user/mine/repairRecord?";

    //报修详情
    String repaById = "/zhonghaiyunzhihui-user/mine/repaById?";

    //报修列表
    String repairList = "/zhonghaiyunzhihui-user/api/repairList?";

    //报修详情
    String repairDetail = "/zhonghaiyunzhihui-user/api/repairDetail?";

    //取消维修
    String updateRepair = "/zhonghaiyunzhihui-user/mine/updateRepair?";


    //获取服务记录（物业缴费）
    String paymentAddress = "/zhonghaiyunzhihui-user/payment/paymentAddress?";


    //查询物业费账单记录（物业缴费）
    String searchPayment = "/zhonghaiyunzhihui-user/payment/searchPayment?";



    //查询物业费账单详情（物业缴费）
    String itemDetail = "/zhonghaiyunzhihui-user/payment/itemDetail?";

    //查询账单缴费方式（物业缴费）
    String queryUtype = "/zhonghaiyunzhihui-user/payment/queryUtype?";


    //修改缴费方式（物业缴费）
    String updateUtype = "/zhonghaiyunzhihui-user/payment/updateUtype?";

    //修改用户抄表号（物业缴费）
    String updateUserNum = "/zhonghaiyunzhihui-user/payment/updateUserNum?";


    //删除用户抄表号（物业缴费）
    String deleteUserNum = "/zhonghaiyunzhihui-user/payment/deleteUserNum?";

    //提交缴费（物业缴费）
    String insertPayment = "/zhonghaiyunzhihui-user/payment/insertPayment?";

    //电费缴费（物业缴费）
    String electric = "/zhonghaiyunzhihui-user/payment/insertPayment?";

    //查询水电费物业费详情及提交（物业缴费）
    String managementFee = "/zhonghaiyunzhihui-user/payment/managementFee?";

    //微信签名
    String wxsign = "/zhonghaiyunzhihui-user/parking/wxsign?";

    //支付宝签名
    String zfbsign = "/zhonghaiyunzhihui-user/parking/zfbsign?";


    //查询可用车位（智能停车接口）
    String parking_balance = "/zhonghaiyunzhihui-user/parking/balance?";

    //停车记录（智能停车接口）
    String parkingme = "/zhonghaiyunzhihui-user/parking/parkingme?";

    //预订车位（智能停车接口）
    String appointmentInfo = "/zhonghaiyunzhihui-user/parking/appointmentInfo?";

    //确认预约后获取车位信息（智能停车接口）
    String orderinfo = "/zhonghaiyunzhihui-user/parking/orderinfo?";

    //修改出场时间（智能停车接口）
    String updateorder = "/zhonghaiyunzhihui-user/parking/updateorder?";

    //某共享车位（智能停车接口）
    String moo = "/zhonghaiyunzhihui-user/parking/moo?";

    //修改预约提交用户车位（智能停车接口）
    String orderByme = "/zhonghaiyunzhihui-user/parking/orderByme?";

    //用户预约订单（智能停车接口）
    String userorder = "/zhonghaiyunzhihui-user/parking/userorder?";


    //取消预约停车（智能停车接口）
    String cancleAppointment = "/zhonghaiyunzhihui-user/parking/cancleAppointment?";

    //查询预约停车（智能停车接口）
    String parkinglockup = "/zhonghaiyunzhihui-user/parking/parkinglockup?";


    //查询智能停车车牌号码（智能停车接口）
    String cars = "/zhonghaiyunzhihui-user/parking/cars?";

    //删除智能停车车牌号码（智能停车接口）
    String cardelete = "/zhonghaiyunzhihui-user/parking/cardelete?";

    //查询智能停车车辆类型（智能停车接口）
    String cartype = "/zhonghaiyunzhihui-user/parking/cartype?";

    //查询所有智能停车车牌颜色（智能停车接口）
    String carcolor = "/zhonghaiyunzhihui-user/parking/carcolor?";


    //开灯
    String openparking = "/zhonghaiyunzhihui-user/parking/openparking?";

    //关灯
    String closeparking = "/zhonghaiyunzhihui-user/parking/closeparking?";

    //查询停车详情
    String parkingdetail = "/zhonghaiyunzhihui-user/parking/parkingdetail?";

    //删除停车记录
    String deleteparking = "/zhonghaiyunzhihui-user/parking/deleteparking?";

    //车位信息
    String parkinginfo = "/zhonghaiyunzhihui-user/parking/parkinginfo?";


    //查询预定车位
    String parkingorder = "/zhonghaiyunzhihui-user/parking/parkingorder?";

    //查询车辆信息
    String parkingcar = "/zhonghaiyunzhihui-user/parking/parkingcar?";

    //当前车位
    String parkinglock = "/zhonghaiyunzhihui-user/parking/parkinglock?";

    //删除预定车辆
    String cancleOrderBytime = "/zhonghaiyunzhihui-user/parking/cancleOrderBytime?";

    //查询停车管理费
    String parkingowner = "/zhonghaiyunzhihui-user/parking/parkingowner?";


    //微信缴费(智能门禁)
    String parkingonline = "/zhonghaiyunzhihui-user/parking/parkingonline?";

    //开闸
    String shareparking = "/zhonghaiyunzhihui-user/parking/shareparking?";

    //查询车位数量
    String shareparkingcount = "/zhonghaiyunzhihui-user/parking/shareparkingcount?";

    //门禁
    //钥匙列表
    String devics = "/zhonghaiyunzhihui-user/door/devics?";

    //一键开门
    String dooropen = "/zhonghaiyunzhihui-user/door/open?";

    //门禁单条删除
    String del = "/zhonghaiyunzhihui-user/collect/del?";

    //门禁清除全部
    String delete = "/zhonghaiyunzhihui-user/collect/delete?";

    //门禁时间设置
    String updateAuto = "/zhonghaiyunzhihui-user/door/updateAuto?";

    //访客
    //邀请到访登记
    String visterSave = "/zhonghaiyunzhihui-user/vister/visterSave?";

    //邀请到访列表
    String visters = "/zhonghaiyunzhihui-user/vister/visters?";

    //邀请到访详情
    String visterDetail = "/zhonghaiyunzhihui-user/vister/visterDetail?";

    //访客内容
    String visterContent = "/zhonghaiyunzhihui-user/vister/visterContent?";

    //访客审核状态
    String visterStatus = "/zhonghaiyunzhihui-user/vister/visterStatus?";

    //删除访客
    String visterRefuse = "/zhonghaiyunzhihui-user/vister/visterRefuse?";

    //生成二维码
    String qrcode = "/zhonghaiyunzhihui-user/vister/qrcode?";

    //手机上查看源信息
    String savetime = "/zhonghaiyunzhihui-user/vister/savetime?";

    //取消邀请
    String cancle = "/zhonghaiyunzhihui-user/vister/cancle?";

    //邀请查看详情
    String ovisters = "/zhonghaiyunzhihui-user/vister/ovisters?";

    //搜索记录
    String searchhistory = "/zhonghaiyunzhihui-user/vister/searchhistory?";

    //活动
    //活动信息保存
    String activitysave = "/zhonghaiyunzhihui-user/activity/save?";

    //查询活动详情
    String activity = "/zhonghaiyunzhihui-user/activity/activity?";

    //签到保存
    String online = "/zhonghaiyunzhihui-user/online/save?";

    //消息中心
    //物业公告列表
    String tribune = "/zhonghaiyunzhihui-user/tribune/tribune?";

    //公告详情
    String hometribune = "/zhonghaiyunzhihui-user/tribune/hometribune?";

    //保存投诉疑问
    String reportsave = "/zhonghaiyunzhihui-user/tribune/reportsave?";

    //举报类型
    String reporttype = "/zhonghaiyunzhihui-user/tribune/reporttype?";

    //发帖/回复
    String postsave = "/zhonghaiyunzhihui-user/tribune/postsave?";

    //评论
    String comment = "/zhonghaiyunzhihui-user/tribune/comment?";

    //删除评论
    String commentdelete = "/zhonghaiyunzhihui-user/tribune/commentdelete?";

    //点赞
    String praise = "/zhonghaiyunzhihui-user/tribune/praise?";

    //删除动态
    String deleteMypost = "/zhonghaiyunzhihui-user/tribune/deleteMypost?";

    //评论列表
    String mytribune = "/zhonghaiyunzhihui-user/tribune/mytribune?";

    //点赞
    String findpraise = "/zhonghaiyunzhihui-user/postpraise/praise?";

    //美好里
    //朋友圈删除评论
    String finddeletePostComment = "/zhonghaiyunzhihui-user/rcomment/deletePostComment?";

    //朋友圈查询评论列表
    String rcommentList = "/zhonghaiyunzhihui-user/rcomment/rcommentList?";

    //朋友圈保存评论
    String findinsertPostcomment = "/zhonghaiyunzhihui-user/rcomment/insertPostcomment?";

    //保存回复评论
    String insertRcomment = "/zhonghaiyunzhihui-user/rcomment/insertRcomment?";

    //任务中心
    //任务保存
    String deposit = "/zhonghaiyunzhihui-user/mine/deposit?";

    //下单
    String insertUserOrder = "/zhonghaiyunzhihui-user/mine/insertUserOrder?";

    //动画显示
    String selectDeposit = "/zhonghaiyunzhihui-user/mine/selectDeposit?";

    //充值记录
    String rechargeRecord = "/zhonghaiyunzhihui-user/mine/rechargeRecord?";

    //我的订单
    String mineOrders = "/zhonghaiyunzhihui-user/mine/mineOrders?";

    //订单详情
    String orderDetail = "/zhonghaiyunzhihui-user/mine/orderDetail?";

    //取消订单
    String cancleOrder = "/zhonghaiyunzhihui-user/mine/cancleOrder?";

    //删除订单
    String deleteOrder = "/zhonghaiyunzhihui-user/mine/deleteOrder?";

    //支付
    String payment = "/zhonghaiyunzhihui-user/mine/payment?";

    //美好里
    //删除动态
    String finddelete = "/zhonghaiyunzhihui-user/post/delete?";

    //取消点赞
    String findcancel = "/zhonghaiyunzhihui-user/postpraise/cancel?";

    //点赞列表
    String findlist = "/zhonghaiyunzhihui-user/timeline/list?";

    //获取人数和图片
    String imageTotal = "/zhonghaiyunzhihui-user/post/imageTotal?";


    //商城页面
    //商城首页
    String markethome = "/zhonghaiyunzhihui-user/market/homePage?";

    //商城订单详情
    String marketOrderDetails = "/zhonghaiyunzhihui-user/market/orderDetail?";

    //商品列表
    String getListByCategoryId = "/zhonghaiyunzhihui-user/product/getListByCategoryId?";

    //商品列表图片
    String recommendGoods = "/zhonghaiyunzhihui-user/market/recommendGoods?";


    //添加购物车
    String addToCart = "/zhonghaiyunzhihui-user/market/addToCart?";


    //获取到商品详情
    String goodsDetail = "/zhonghaiyunzhihui-user/market/goodsDetail?";


    //获取商品详情评论列表
    String goodsCommentList = "/zhonghaiyunzhihui-user/market/goodsCommentList?";


    //获取商品的尺寸数量颜色
    String goodsOptions = "/zhonghaiyunzhihui-user/market/goodsOptions?";


    //查询商品物流信息
    String flow = "/zhonghaiyunzhihui-user/product/flow?";

    //获取全部类目
    String getAllCategory = "/zhonghaiyunzhihui-user/product/getAllCategory?";

    //商品下单
    String confirmOrder = "/zhonghaiyunzhihui-user/product/confirmOrder?";

    //商品类型
    String getProductTypes = "/zhonghaiyunzhihui-user/product/getProductTypes?";

    //服务详情商品列表
    String gerHotProducts = "/zhonghaiyunzhihui-user/product/gerHotProducts?";

    //轮播展示（地理位置获取）
    String list = "/zhonghaiyunzhihui-user/productbusiness/list?";

    //轮播展示
    String bannerList = "/zhonghaiyunzhihui-user/productbanner/list?";


    //购物车加法
    String addCar = "/zhonghaiyunzhihui-user/product/addCar?";

    //购物车减法
    String deleteCar = "/zhonghaiyunzhihui-user/product/deleteCar?";

    //获取购物车
    String getProductCar = "/zhonghaiyunzhihui-user/product/getProductCar?";

    //去结算(可购买的商品)
    String submitOrder = "/zhonghaiyunzhihui-user/product/submitOrder?";

    //汇总支付
    String pay = "/zhonghaiyunzhihui-user/product/pay?";

    //修改购物车数量
    String editCarNum = "/zhonghaiyunzhihui-user/product/editCarNum?";

    //查询首页分类
    String homeList = "/zhonghaiyunzhihui-user/productcategory/homeList?";

    //首页实体店
    String homeBusiness = "/zhonghaiyunzhihui-user/index/homeBusiness?";
    //商品详情
    String getProductDetailById = "/zhonghaiyunzhihui-user/product/getProductDetailById?";

    //根据用户标签推荐
    String getUsh = "/zhonghaiyunzhihui-user/productsearchhistory/getUsh?";


    //投诉保存
    String saveUserTribune = "/zhonghaiyunzhihui-user/tribune/saveUserTribune?";

    //我的投诉建议和跟踪回访
    String mypost = "/zhonghaiyunzhihui-user/tribune/mypost?";

    //删除我的投诉建议
    String deleteUserTribune = "/zhonghaiyunzhihui-user/tribune/deleteUserTribune?";

    //朋友详情
    String friendDetail = "/zhonghaiyunzhihui-user/contacts/friendDetail?";

    //修改朋友圈背景
    String updateBackground = "/zhonghaiyunzhihui-user/contacts/updateBackground?";


    //删除联系人
    String deleteFriend = "/zhonghaiyunzhihui-user/contacts/deleteFriend?";

    //编辑联系人
    String editFriend = "/zhonghaiyunzhihui-user/contacts/editFriend?";


    //贷款类型
    String loantype = "/zhonghaiyunzhihui-user/loantype/list??";

    //查询用户订单状况
    String submitCheck = "/zhonghaiyunzhihui-user/loanorder/submitCheck?";

    //贷款申请保存
    String loanSave = "/zhonghaiyunzhihui-user/loanorder/save?";

    //快报链接
    String reback = "/zhonghaiyunzhihui-user/notice/reback?";

    //查看个人订单
    String myDetails = "/zhonghaiyunzhihui-user/mine/myDetails?";

    //查询订单信息
    String payOrderDetail = "/zhonghaiyunzhihui-user/notice/payOrderDetail?";


    //手机充值
    String rechargephone = "/zhonghaiyunzhihui-user/rechargephone/list?";

    //保存手机充值
    String insertRechargePhone = "/zhonghaiyunzhihui-user/mine/insertRechargePhone";


    //添加家属
    String insertfamily = "/zhonghaiyunzhihui-user/family/insertfamily?";

    //移除家属
    String removefamily = "/zhonghaiyunzhihui-user//family/removefamily?";

    //我的
    String mine = "/zhonghaiyunzhihui-user/mine/mine?";

    //修改交易密码
    String updateTradePassword = "/zhonghaiyunzhihui-user/mine/updateTradePassword?";

    //修改密码
    String updatePwd = "/zhonghaiyunzhihui-user/mine/updatePassword?";

    //修改家属
    String updatefamily = "/zhonghaiyunzhihui-user/family/updatefamily?";

    //家人详情
    String familydetail = "/zhonghaiyunzhihui-user/family/familydetail?";

    //切换小区
    String mineCommunity = "/zhonghaiyunzhihui-user/mine/mineCommunity?";

    //修改地址
    String updateAddress = "/zhonghaiyunzhihui-user/mine/updateAddress?";

    //用户名和头像
    String usernameAndAvatar = "/zhonghaiyunzhihui-user/mine/usernameAndAvatar?";

    //修改用户信息
    String updateUserInfo = "/zhonghaiyunzhihui-user/mine/updateUserInfo?";

    //收藏列表
    String collect = "zhonghaiyunzhihui-user/collect/list?";

    //个人收藏
    String save = "zhonghaiyunzhihui-user/collect/save?";

    //签到列表（活动中）
    String userSigned = "/zhonghaiyunzhihui-user/sign/userSigned?";

    //邀请排行
    String rank = "/zhonghaiyunzhihui-user/api/invitation/rank?";

    //我的邀请
    String my = "/zhonghaiyunzhihui-user/api/invitation/my?";

    //最近邀请登记
    String mylist = "/zhonghaiyunzhihui-user/api/invitation/mylist?";

    //钱包记录列表
    String recordList = "zhonghaiyunzhihui-user/wallet/recordList?";

    //app余额明细显示
    String gold = "/zhonghaiyunzhihui-user/mine/gold?";

    //app余额明细显示
    String golddetail = "/zhonghaiyunzhihui-user/mine/golddetail?";


    //当面付
    String f2fpayBegin = "/zhonghaiyunzhihui-user/change/f2fpayBegin?";

    //开始支付
    String beginChange = "/zhonghaiyunzhihui-user/change/beginChange?";

    //分账基本信息
    String feeSearch = "/zhonghaiyunzhihui-user/splitting/feeSearch?";

    //分账保存
    String splittingSave = "/zhonghaiyunzhihui-user/splitting/splittingSave?";

    //最近分账记录
    String feeRecord = "/zhonghaiyunzhihui-user/splitting/feeRecord?";

    //分账详情
    String splittingDetail = "/zhonghaiyunzhihui-user/splitting/splittingDetail?";

    //分账状态
    String splittingStatus = "/zhonghaiyunzhihui-user/splitting/splittingStatus?";

    //上传头像
    String uploadAvatar = "/zhonghaiyunzhihui-user/mine/uploadAvatar?";

    //上传分享图片
    String uploadShareImage = "/zhonghaiyunzhihui-user/mine/uploadShareImage?";

    //查询商品信息
    String getItemInfo = "/zhonghaiyunzhihui-user/qianmi/getItemInfo?";

    //商品
    String item = "/zhonghaiyunzhihui-user/qianmi/item?";


//------------------------以下接口亲米使用-------------------------------------------------

    //提现申请
    String enchashment = "zhonghaiyunzhihui-user/api/account/enchashment?";

    //提现记录
    String enchashmentList = "zhonghaiyunzhihui-user/api/account/enchashmentList?";

    //银行卡列表
    String bankCardList = "zhonghaiyunzhihui-user/api/user/bankCardList?";

    //添加银行卡
    String addBankCard = "zhonghaiyunzhihui-user/api/user/addBankCard?";

    //解綁银行卡
    String deleteBankCard = "zhonghaiyunzhihui-user/api/user/deleteBankCard?";

    //银行卡类型
    String cardType = "zhonghaiyunzhihui-user/api/cardType/list?";

    //收益明細
    String recordDetail = "zhonghaiyunzhihui-user/wallet/recordDetail?";


    //提交图片
    String uploads = "zhonghaiyunzhihui-user/index/uploads?";

    //系统消息
    String sysMessage = "zhonghaiyunzhihui-user/sys/sysMessage?";

    //系统消息详情
    String sysMessageDetail = "zhonghaiyunzhihui-user/sys/sysMessageDetail?";

    //删除系统消息
    String deleteSysMessage = "zhonghaiyunzhihui-user/sys/deleteSysMessage?";

    //收藏商品
    String getCollectionProducts = "zhonghaiyunzhihui-user/product/getCollectionProducts?";

    //临时停车费
    String tempFee = "/zhonghaiyunzhihui-user/api/park/tempFee?";

    //待缴费列表
    String arrearageList = "/zhonghaiyunzhihui-user/api/park/arrearageList?";

    //待缴费
    String arrearageFee = "/zhonghaiyunzhihui-user/api/park/arrearageFee?";

    //开始缴费
    String beginFeePay = "/zhonghaiyunzhihui-user/api/park/beginFeePay?";

    //我的车辆列表
    String myCarList = "/zhonghaiyunzhihui-user/api/park/myCarList?";

    //我的车辆
    String newCarNum = "/zhonghaiyunzhihui-user/api/park/newCarNum?";

    //我的车辆绑定
    String updateCarNum = "/zhonghaiyunzhihui-user/api/park/updateCarNum?";

    //我的缴费记录
    String myFee = "/zhonghaiyunzhihui-user/api/park/myFee?";

//-------------取消订单---退货---评论---

    //取消订单,退货
    String cancelOrder = "/zhonghaiyunzhihui-user/productorder/cancelOrder?";

    //删除订单
    String produtcDeleteOrder = "/zhonghaiyunzhihui-user/productorder/deleteOrder?";

    //退货理由
    String cancelOrderReasons = "/zhonghaiyunzhihui-user/productorder/cancelOrderReasons?";

    //订单完成
    String finish = "/zhonghaiyunzhihui-user/productorder/finish?";

    //开启评论
    String commentBusinessBaseInfo = "/zhonghaiyunzhihui-user/productorder/commentBusinessBaseInfo?";

    //评论
    String productComment = "/zhonghaiyunzhihui-user/productorder/comment?";

    //我的订单列表
    String orderList = "/zhonghaiyunzhihui-user/productorder/orderList?";

    //订单状态
    String orderStatus = "/zhonghaiyunzhihui-user/productorder/orderStatus?";

    //用户订单详情
    String userOrderDetail = "/zhonghaiyunzhihui-user/productorder/userOrderDetail?";

    //支付结果
    String getPayResult = "/zhonghaiyunzhihui-user/productorder/getPayResult?";

    //商品评论列表
    String productCommentList = "/zhonghaiyunzhihui-user/product/productCommentList?";

//-------------取消订单---退货---评论--结束--

}
