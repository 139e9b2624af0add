package com.zenrevio.airport.network;

/**
 * 接口路径常量
 */
public final class WebApi {

    /**
     * 认证登录账号相关
     */
    public static final class Account{

        /**
         * 登录
         */
        public static final String LOGIN = "/app/login";

        /**
         * 注册
         */
        public static final String REGISTER = "/app/register";


        /**
         * 获取短信验证码
         */
        public static final String GETSMSCODE = "/app/getSmsCode";

        /**
         * 获取邮箱验证码
         */
        public static final String GETEMAILCODE = "/app/getEmailCode";

        /**
         * 绑定手机或邮箱
         */
        public static final String BINDMOBILEOREMAIL = "/app/bindMobileOrEmail";

        /**
         * 三方登录
         */
        public static final String THIRDLOGINREGISTER = "/app/thirdLoginRegister";

        /**
         * 获取令牌信息
         */
        public static final String GET_TOKEN_INFO = "/app/token";

    }



    /**
     * 聊天相关接口
     */
    public static final class Chat {

        /**
         * 获取系统消息
         */
        public static final String GETSYSTEMMESSAGES = "/app/getSystemMessages";

        /**
         * 获取推荐好友
         */
        public static final String GETRECOMMENDFRIENDS = "/app/getRecommendFriends";

        /**
         * 模糊查询会员信息
         */
        public static final String GETMEMBERSBYMEMBERNAME = "/app/getMembersByMemberName";

    }

    /**
     * 空港相关接口
     */
    public static final class Airport {

        /**
         * 获取协议
         */
        public static final String PROTOCOL = "/app/protocol";

        /**
         * 获取APP相关配置
         */
        public static final String GETAPPCONFIG = "/app/getAppConfig";

        /**
         * 获取省份
         */
        public static final String ALLSTATES = "/app/getAllStates";

        /**
         * 获取国家
         */
        public static final String COUNTRIESBYSTATE = "/app/getCountriesByState";

        /**
         * 获取城市
         */
        public static final String CITIESBYCOUNTRY = "/app/getCitiesByCountry";

        /**
         * 获取所有中国城市
         */
        public static final String ALLCITIESINCHINA = "/app/getAllCitiesInChina";

        /**
         * 获取空港
         */
        public static final String AIRPORTINFO = "/app/getAirportMessages";

        /**
         * 根据国家城市获取空港
         */
        public static final String AIRPORTCOUNTRYCITY = "/app/getAirportInfosByCountryCity";

        /**
         * 获取空港交通信息
         */
        public static final String AIRPORTTRAFFICS = "/app/getAirportTrafficsByAirportInfoId";

        /**
         * 获取该空港对应的航站楼及起飞类型详细数据
         */
        public static final String GETAIRPORTTERMINALSANDDEPARTURETYPES = "/app/getAirportTerminalsAndDepartureTypes";

        /**
         * 获取空港天气
         */
        public static final String GETAIRPORTWEATHER = "/app/getAirportWeather";

        /**
         * 获取空港地图
         */
        public static final String AIRPORTMAPS = "/app/getAirportMaps";

        /**
         * 获取空港电话
         */
        public static final String AIRPORTTELEPHONES = "/app/getAirportTelephones";

        /**
         * 获取APP大屏展示消息
         */
        public static final String AIRPORTBIGSCREEN = "/app/getAirportBigScreen";

        /**
         * 获取热門搜索接口
         */
        public static final String GETSEARCHKEYWORDS = "/app/getSearchKeyWords";

        /**
         * 获取数据字典
         */
        public static final String GETBASEDICS = "/app/getBasedics";

        /**
         * 获取空港免税店、候机厅、餐厅、银行、ATM
         */
        public static final String GETAIRPORTINFOOTHERMESSAGE = "/app/getAirportInfoOtherMessage";

        /**
         * 获取Banner
         */
        public static final String GETBANNERS = "/app/getBanners";

        /**
         * 根据空港名称或者机场代码模糊查询机场信息
         */

        public static final String GETAIRPORTINFOSBYSEARCHKEY = "/app/getAirportInfosBySearchKey";

        /**
         * 根据获取到的经纬度获取最近的AirportCode
         */
        public static final String GETAIRPORTBYLOCATION = "/app/getAirportByLocation";

        /**
         * 获取游戏
         */
        public static final String GETGAMES = "/app/getGames";

        /**
         * 获取空港商家
         */
        public static final String GETSTORES = "/app/getStores";

        /**
         * 获取最热商家
         */
        public static final String GETTOPSTORES = "/app/getTopStores";

        /**
         * 获取空港商家分类(走的是空港接口)
         */
        public static final String GETGOODSCLASSESINSTORE = "/app/getGoodsClassesInStore";

        /**
         * 获取商家服务
         */
        public static final String GETSERVEFACILITY = "/app/getStoreServices";

        /**
         * 获取商家详情
         */
        public static final String GETSTOREDETAIL = "/app/getStoreDetail";

        /**
         * 获取购物车列表
         */
        public static final String GETSTORECARTS = "/app/getStoreCarts";

        /**
         * 获取空港小说
         */
        public static final String GETNOVELS = "/app/getNovels";

        /**
         * 获取商家优惠券
         */
        public static final String GETSTORECOUPONS = "/app/getStoreCoupons";

        /**
         * 获取商家商品规格
         */
        public static final String GETSTOREGOODSSPECS = "/app/getStoreGoodsSpecs";

        /**
         * 获取商家商品详情
         */
        public static final String GETSTOREGOODSDETAIL = "/app/getStoreGoodsDetail";

        /**
         * 获取评论信息
         */
        public static final String GETSTOREGOODSCOMMENTS = "/app/getStoreGoodsComments";

        /**
         * 获取商品列表
         */
        public static final String GETSTOREGOODSLIST = "/app/getStoreGoodsList";

        /**
         * 获取商家分组
         */
        public static final String GETSTOREGOODSCLASSS = "/app/getStoreGoodsClasss";

        /**
         * 获取商家折扣
         */
        public static final String GETSTOREDISCOUNTS = "/app/getStoreDiscounts";

        /**
         * 添加购物车
         */
        public static final String MERGESTORECART = "/app/mergeStoreCart";

        /**
         * 修改购物车商品数量
         */
        public static final String MERGESTORECARTNUM = "/app/mergeStoreCartNum";

        /**
         * 删除购物车
         */
        public static final String DELETESTORECART = "/app/deleteStoreCart";

        /**
         * 商品评论点赞
         */
        public static final String MERGESTOREGOODSCOMMENTLIKE = "/app/mergeStoreGoodsCommentLike";

        /**
         * 添加店铺订单评论
         */
        public static final String MERGESTOREORDERCOMMENT = "/app/mergeStoreOrderComment";

        /**
         * 添加店铺评论点赞
         */
        public static final String MERGESTOREORDERCOMMENTLIKE = "/app/mergeStoreOrderCommentLike";

        /**
         * 店铺评论列表
         */
        public static final String GETSTOREORDERCOMMENTS = "/app/getStoreOrderComments";

        /**
         * 添加代购订单评论
         */
        public static final String MERGEPURCHASINGORDERCOMMENT = "/app/mergePurchasingOrderComment";

        /**
         * 获取旅客评论
         */
        public static final String GETTRAVELERCOMMENTS = "/app/getTravelerComments";

        /**
         * 添加踩脚印
         */
        public static final String MERGEFOOTMARK = "/app/mergeFootmark";

        /**
         * 获取足迹列表
         */
        public static final String GETFOOTMARKS = "/app/getFootmarks";


        /**
         * 获取旅客列表
         */
        public static final String GETTRAVELERS = "/app/getTravelers";

        /**
         * 获取旅客详情
         */
        public static final String GETTRAVELERDETAIL = "/app/getTravelerDetail";

        /**
         * 创建旅客信息
         */
        public static final String MERGETRAVELER = "/app/mergeTraveler";

        /**
         * 评论旅客信息
         */
        public static final String MERGETRAVELERCOMMENT = "/app/mergeTravelerComment";

        /**
         * 创建商家订单
         */
        public static final String ADDSTOREORDER = "/app/addStoreOrder";


        /**
         * 查询购物车下单可使用代金券
         */
        public static final String GETMEMBERCOUPONSFORCARTORDER = "/app/getMemberCouponsForCartOrder";

        /**
         * 查询购物车下单可使用代金券优化版
         */
        public static final String GETMEMBERCOUPONSFORCARTORDERV2 = "/app/getMemberCouponsForCartOrderV2";

        /**
         * 查询下单可使用代金券
         */
        public static final String GETMEMBERCOUPONSFORGOODSORDER = "/app/getMemberCouponsForGoodsOrder";
        /**
         * 查询店铺可使用代金券
         */
        public static final String GETMEMBERCOUPONSFORSTOREORDER = "/app/getMemberCouponsForStoreOrder";

        /**
         * 举报会员
         */
        public static final String INSERTMEMBERREPORT = "/app/insertMemberReport";

        /**
         * 屏蔽会员
         */
        public static final String INSERTMEMBERBLOCK = "/app/insertMemberBlock";

    }

    /**
     * 代购相关接口
     */
    public static final class Purchasings {

        /**
         * 获取顶级商品分组
         */
        public static final String GETTOPGOODSCLASSS = "/app/getTopGoodsClasss";

        /**
         * 获取国家城市
         */
        public static final String getCountryCities = "/app/getCountryCities";

        /**
         * 获取有代购的国家
         */
        public static final String getCountryCitiesForPurchasing = "/app/getAllCountriesForPurchasing";

        /**
         * 获取代购列表
         */
        public static final String getPurchasings = "/app/getPurchasings";

        /**
         * 获取代购详情
         */
        public static final String getPurchasingDetail = "/app/getPurchasingDetail";

        /**
         * 添加商品评论
         */
        public static final String MERGESTOREGOODSCOMMENT = "/app/mergeStoreGoodsComment";

        /**
         * 创建代购订单
         */
        public static final String ADDPURCHASINGORDER = "/app/addPurchasingOrder";

        /**
         * 代购评论
         */
        public static final String ADDPURCHASINGCOMMENT = "/app/addPurchasingComment";

        /**
         * 获取代购评论
         */
        public static final String GETPURCHASINGCOMMENTS = "/app/getPurchasingComments";

        /**
         * 代购点赞或取消
         */
        public static final String MERGEPURCHASINGLIKE = "/app/mergePurchasingLike";

        /**
         * 获取会员发票
         */
        public static final String GETMEMBERINVOICES = "/app/getMemberInvoices";

        /**
         * 创建发票
         */
        public static final String ADDINVOICE = "/app/mergeMemberInvoice";

        /**
         * 获取可以使用的积分
         */
        public static final String APPGETMEMBERCANUSESCORE = "/app/appGetMemberCanUseScore";

        /**
         * 获取代购订单详情
         */
        public static final String GETPURCHASINGORDERDETAIL = "/app/getPurchasingOrderDetail";

        /**
         * 删除代购
         */
        public static final String DELETEPURCHASING = "/app/deletePurchasing";

        /**
         * 申请退款
         */
        public static final String APPLYREFUND = "/app/applyRefund";

        /**
         * 回复评论
         */
        public static final String ADDPURCHASINGRECOMMENT = "/app/addPurchasingRecomment";

        /**
         * 创建或修改代购
         */
        public static final String MERGEPURCHASING = "/app/mergePurchasing";

        /**
         * 购物车下单
         */
        public static final String ADDCARTORDER = "/app/addCartOrder";

        /**
         * 商品下单
         */
        public static final String ADDGOODSORDER = "/app/addGoodsOrder";

    }

    /**
     * 社区相关接口
     */
    public static final class Community {

        /**
         * 获取个人动态列表
         */
        public static final String GETPERSONALCOMMUNITYS = "/app/getPersonalCommunitys";

        /**
         * 获取动态信息列表
         */
        public static final String GETCOMMUNITYS = "/app/getCommunitys";

        /**
         * 动态点赞或收藏
         */
        public static final String MERGECOMMUNITYLIKE = "/app/mergeCommunityLike";

        /**
         * 创建或修改动态
         */
        public static final String MERGECOMMUNITY = "/app/mergeCommunity";

        /**
         * 删除动态
         */
        public static final String DELETECOMMUNITY = "/app/deleteCommunity";

        /**
         * 发布动态
         */
        public static final String ISSUEDYNAMICSTATE = "/app/issueDynamicState";

        /**
         * 搜索
         */
        public static final String QUERYCOMMUNITYS = "/app/queryCommunitys";

        /**
         * 社区会员主页
         */
        public static final String COMMUNITYMEMBERHOMEPAGE = "/app/communityMemberHomePage";

        /**
         * 评论列表
         */
        public static final String GETCOMMUNITYCOMMENTS = "/app/getCommunityComments";

        /**
         * 获取动态讨论详情
         */
        public static final String COMMUNITYDETAIL = "/app/getCommunityDetail";

        /**
         * 动态点赞
         */
        public static final String ADDCOMMUNITYLIKE = "/app/addCommunityLike";

        /**
         * 评论动态
         */
        public static final String ADDCOMMUNITYCOMMENT = "/app/addCommunityComment";

        /**
         * 回复动态评论
         */
        public static final String ADDCOMMUNITYRECOMMENT = "/app/addCommunityRecomment";

    }

    /**
     * 我的 接口信息
     */
    public static final class Self {

        /**
         * 获取账户信息
         */
        public static final String GETMEMBERACCOUNT = "/app/getMemberAccount";

        /**
         * 获取账户余额
         */
        public static final String GETMEMBERACCOUNTMONEY = "/app/getMemberAccountMoney";

        /**
         * 获取账户交易记录
         */
        public static final String GETMEMBERACCOUNTRECORDS = "/app/getMemberAccountRecords";

        /**
         * 获取订单(普通)
         */
        public static final String GETSTOREORDERS = "app/getStoreOrders";

        /**
         * 代购订单支付
         */
        public static final String PURCHASINGORDERPAY = "app/purchasingOrderPay";

        /**
         * 商家订单支付
         */
        public static final String STOREORDERPAY = "app/storeOrderPay";

        /**
         * 获取收藏
         */
        public static final String GETCOLLECTS = "app/getCollects";

        /**
         * 获取帮买的代购订单
         */
        public static final String GETHELPPURCHASINGORDERS = "app/getHelpPurchasingOrders";

        /**
         * 获取代购订单
         */
        public static final String GETPURCHASINGORDERS = "app/getPurchasingOrders";

        /**
         * 重置密码
         */
        public static final String RESETPWD = "app/resetPwd";

        /**
         * 修改密码
         */
        public static final String UPDATEPWD = "app/updatePwd";

        /**
         * 提交会员认证
         */
        public static final String MERGEMEMBERAUTH = "/app/mergeMemberAuth";

        /**
         * 删除订单
         */
        public static final String DELETESTOREORDER = "app/deleteStoreOrder";

        /**
         * 领取优惠券
         */
        public static final String MERGEMEMBERCOUPON = "/app/mergeMemberCoupon";

        /**
         * 获取物流
         */
        public static final String GETEXPRESSES = "/app/getExpresses";

        /**
         * 添加好友
         */
        public static final String ADDFRIEND = "/app/addFriend";

        /**
         * 提现
         */
        public static final String WITHDRAWAL = "/app/withdrawal";

        /**
         * 获取粉丝
         */
        public static final String GETFANSES = "/app/getFanses";

        /**
         * 删除好友
         */
        public static final String DELETEFRIEND = "/app/deleteFriend";

        /**
         * 提醒发货
         */
        public static final String REMINDSHIPMENTS = "app/remindShipments";

        /**
         * 分享
         */
        public static final String SHARE = "/app/share";

        /**
         * 获取黑名单
         */
        public static final String GETMEMBERBLACKLIST = "/app/getMemberBlackList";

        /**
         * 关注或取消关注
         */
        public static final String ADDCANCELFOLLOW = "/app/addCancelFollow";

        /**
         * 获取关注
         */
        public static final String GETFOLLOWS = "/app/getFollows";

        /**
         * 获取会员优惠券
         */
        public static final String GETMEMBERCOUPONS = "/app/getMemberCoupons";

        /**
         * 获取积分
         */
        public static final String GETSCORES = "/app/getScores";

        /**
         * 更新会员信息
         */
        public static final String UPDATEMEMBER = "/app/updateMember";

        /**
         * 更新手机
         */
        public static final String UPTMEMBERMOBILE = "/app/uptMemberMobile";

        /**
         * 获取我收藏的动态
         */
        public static final String GETMYCOMMUNITYCOLLECT = "/app/getMyCommunityCollect";

        /**
         * 获取默认地址
         */
        public static final String GETDEFAULTADDRESS = "/app/getDefaultAddress";

        /**
         * 添加黑名单
         */
        public static final String ADDMEMBERBLACKLIST = "/app/addMemberBlackList";

        /**
         * 移出黑名单
         */
        public static final String DELETEMEMBERBLACKLIST = "/app/deleteMemberBlackList";

        /**
         * 更新会员邮件
         */
        public static final String UPTMEMBEREMAIL = "app/uptMemberEmail";

        /**
         * 添加或修改地址
         */
        public static final String MERGEADDRESS = "/app/mergeAddress";

        /**
         * 更新商家订单状态
         */
        public static final String UPTSTOREORDERSTATUS = "app/uptStoreOrderStatus";

        /**
         * 更新代购订单物流
         */
        public static final String UPTPURCHASINGORDERLOGISTICS = "/app/uptPurchasingOrderLogistics";

        /**
         * 获取详细地址
         */
        public static final String GETADDRESSDETAIL = "/app/getAddressDetail";

        /**
         * 商家订单申请退款
         */
        public static final String ADDSTOREORDERREFUND = "/app/addStoreOrderRefund";

        /**
         * 获取商家订单详情
         */
        public static final String GETSTOREORDERDETAIL = "app/getStoreOrderDetail";

        /**
         * 绑定会员账户
         */
        public static final String BINDMEMBERACCOUNT = "/app/bindMemberAccount";

        /**
         * 删除地址
         */
        public static final String DELETEADDRESS = "/app/deleteAddress";

        /**
         * 社区会员主页
         */
        public static final String COMMUNITYMEMBERHOMEPAGE = "/app/communityMemberHomePage";

        /**
         * 添加信息反馈
         */
        public static final String ADDFEEDBACK = "/app/addFeedback";

        /**
         * 更新好友
         */
        public static final String UPDATEFRIEND = "/app/updateFriend";

        /**
         * 获取会员详情
         */
        public static final String MEMBERDETAIL = "/app/memberDetail";

        /**
         * 获取地址列表
         */
        public static final String GETADDRESSS = "/app/getAddresss";

        /**
         * 商家订单再次购买信息
         */
        public static final String STOREORDERBUYAGAININFO = "/app/storeOrderBuyAgainInfo";

        /**
         * 添加收藏
         */
        public static final String ADDCOLLECT = "/app/addCollect";

        /**
         * 更新代购订单状态
         */
        public static final String UPTPURCHASINGORDERSTATUS = "app/uptPurchasingOrderStatus";

        /**
         * 删除收藏
         */
        public static final String DELETECOLLECT = "/app/deleteCollect";

        /**
         * 获取好友列表
         */
        public static final String GETFRIENDS = "/app/getFriends";
    }
}
