/*
 * Builds the request parameters for each server call the app makes and hands them to HttpUitl. The
 * calls are grouped into static nested classes by screen area: home, account, purchasing,
 * community, chat and personal centre. Most methods fill a fresh HttpParams with an "rq" key
 * holding the server path plus one key per argument. Others let a netBean request class build the
 * params from its constructor arguments and the path, and some forward a HttpParams the caller has
 * already built. Every method is void, so results come back only through the JsonCallback. A few
 * methods read the static ACache fields for the member id or location, so those fields must be set
 * before those methods run.
 */
package com.zenrevio.airport.network;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevio.airport.netBean.CommunityNetBean.AddCommunityLikeReq;
import com.zenrevio.airport.netBean.CommunityNetBean.CommunityMemberHomePageReq;
import com.zenrevio.airport.netBean.CommunityNetBean.GetCommunitiesReq;
import com.zenrevio.airport.netBean.CommunityNetBean.IssueDynamicStateReq;
import com.zenrevio.airport.netBean.CommunityNetBean.QueryCommunitysReq;
import com.zenrevio.airport.netBean.HomeNetBean.airport.GetAirportInfoReq;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.GetAirportBigScreenReq;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.GetAirportMapsReq;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.GetAirportTelephonesReq;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.GetAirportTrafficsReq;
import com.zenrevio.airport.netBean.HomeNetBean.founds.GetFootmarkReq;
import com.zenrevio.airport.netBean.HomeNetBean.store.GetStoreDetailReq;
import com.zenrevio.airport.netBean.HomeNetBean.store.GetStoreGoodsDetailReq;
import com.zenrevio.airport.netBean.HomeNetBean.store.GetTopStoresReq;
import com.zenrevio.airport.netBean.SelfNetBean.AddCollectReq;
import com.zenrevio.airport.netBean.SelfNetBean.AddFeedbackReq;
import com.zenrevio.airport.netBean.SelfNetBean.AddFriendReq;
import com.zenrevio.airport.netBean.SelfNetBean.AddStoreOrderRefundReq;
import com.zenrevio.airport.netBean.SelfNetBean.DeleteCollectReq;
import com.zenrevio.airport.netBean.SelfNetBean.DeleteFriendReq;
import com.zenrevio.airport.netBean.SelfNetBean.GetAddressDetailReq;
import com.zenrevio.airport.netBean.SelfNetBean.GetAddressReq;
import com.zenrevio.airport.netBean.SelfNetBean.GetCollectsReq;
import com.zenrevio.airport.netBean.SelfNetBean.GetFansesReq;
import com.zenrevio.airport.netBean.SelfNetBean.MergeAddressReq;
import com.zenrevio.airport.netBean.SelfNetBean.UpdateFriendReq;
import com.zenrevio.airport.netBean.SelfNetBean.UptMemberEmailReq;
import com.zenrevio.airport.netBean.SelfNetBean.UptMemberMobileReq;
import com.zenrevio.airport.netBean.loginNetBean.LoginReq;
import com.zenrevio.airport.netBean.loginNetBean.RegisterByOtherReq;
import com.zenrevio.airport.netBean.loginNetBean.RegisterReq;
import com.zenrevio.airport.netBean.loginNetBean.TokenReq;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;

/**
 * 打包请求数据，用方法的形式打包
 */
public class RequestPackage {

    //---------------------------------------首页数据接口----------------------------------

    public static class HomePackage {

        /**
         * Forwards the caller's params unchanged. Nothing is added here, so the caller must
         * already have put the "rq" path and every field, as the other methods in this class do
         * themselves.
         */
        public static void getStoresList(Context context, HttpParams params, JsonCallback callback) {
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * Lets GetTopStoresReq turn flightType, pageNum and the path into params. The wire key
         * names come from that class, so renaming the arguments here changes nothing that is sent.
         */
        public static void gettopstores(Context context, int flightType, int pageNum, JsonCallback callback) {
            HttpParams params = new GetTopStoresReq(flightType, pageNum, "/app/getTopStores").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 根据经纬度获取附近的机场信息
         *
         * @param context
         * @param longitude  经度
         * @param latitude   纬度
         * @param flightType 0国内；1国际
         * @param callback
         */
        public static void getairportbylocation(Context context, String longitude, String latitude, int flightType,
                                                JsonCallback callback) {
            // Each call creates a new HttpParams, so no keys carry over between requests or
            // between pages of the same list.
            HttpParams params = new HttpParams();
            // The "rq" key carries the server path and is put first. The empty boolean array fills
            // put's trailing boolean argument with no values, so the params class's own default
            // applies, the same way on every put in this file.
            params.put("rq", "/app/getAirportByLocation", new boolean[0]);
            // Longitude and latitude are sent as the strings given, with no parsing or range
            // check, so their number format is set entirely by the caller.
            params.put("longitude", longitude, new boolean[0]);
            params.put("latitude", latitude, new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 广告类型 五选一：（轮播，机场，国家，城市，其他）
         *
         * @param pageNum
         * @param callback
         */
        public static void getBanners(Context context, int baseDicId, int pageNum, JsonCallback callback) {
            // baseDicId picks the banner group. pageNum is sent as given, so whether paging starts
            // at 0 or 1 is the server's convention and is not adjusted here.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getBanners", new boolean[0]);
            params.put("baseDicId", baseDicId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param dicType
         * @param pageNum
         * @param callback
         */
        public static void getBasedics(Context context, String dicType, int pageNum, JsonCallback callback) {
            // dicType is a free string naming the dictionary group. It goes to put without a null
            // or empty check.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getBasedics", new boolean[0]);
            params.put("dicType", dicType, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param type          0隐私协议，1商席合作，2VIP贵宾休息室，3积分你问，4法律声明，5免责声明
         * @param acceptLanguage
         * @param callback
         */
        public static void protocol(Context context, int type, String acceptLanguage, JsonCallback callback) {
            // The language value goes into the same parameter map as rq and type, under the key
            // Accept-Language. This method sets no HTTP header itself.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/protocol", new boolean[0]);
            params.put("type", type, new boolean[0]);
            params.put("Accept-Language", acceptLanguage, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getsearchkeywords(Context context, int type, JsonCallback callback) {
            // Sends only rq and type. Which keyword list a given type value selects is defined by
            // the server.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getSearchKeyWords", new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param searchKey
         * @param pageNum
         * @param callback
         */
        public static void getAirportinfosbysearchkey(Context context, String searchKey, int flightType, int pageNum,
                                                      JsonCallback callback) {
            // searchKey is sent even when it is null or empty, with no TextUtils check, unlike the
            // optional fields of insertmemberreport.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAirportInfosBySearchKey", new boolean[0]);
            params.put("searchKey", searchKey, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getstoregoodsclasss(Context context, JsonCallback callback) {
            // Sends only the rq path, with no store, member or page argument.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreGoodsClasss", new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getStoreDetail(Context context, int id, int memberId, JsonCallback callback) {
            // GetStoreDetailReq receives the store id, the member id and the path, in that
            // positional order. Two adjacent int arguments would compile if swapped, so keep that
            // order when calling.
            HttpParams params = new GetStoreDetailReq(id, memberId, "/app/getStoreDetail").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param storeId
         * @param callback
         */
        public static void getServeFacility(Context context, int storeId, JsonCallback callback) {
            // The method name and the path differ: the path sent is /app/getStoreServices with
            // storeId. Search for the path, not the method name, when matching client calls to
            // server endpoints.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreServices", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param storeId    必选
         * @param isPopular  可选0非人气商品，1是人气商品
         * @param orderType  可选排序 0综合，1销量，2价格升序，3价格降序
         * @param gcId       可选商品分类id
         * @param pageNum    必选每页10
         * @param searchKey
         * @param callback
         */
        public static void getstoregoodslist(Context context, int storeId, int isPopular, int orderType, int gcId,
                                             int pageNum, String searchKey, JsonCallback callback) {
            // All six filters are always sent, including those the doc marks as optional, so
            // callers pass a neutral value instead of leaving one out. For example, storeId 12,
            // isPopular 0, orderType 2, gcId 0, pageNum 1 and searchKey "" put seven keys counting
            // rq. searchKey is sent even if null.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreGoodsList", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            params.put("isPopular", isPopular, new boolean[0]);
            params.put("orderType", orderType, new boolean[0]);
            params.put("gcId", gcId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            params.put("searchKey", searchKey, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getGoodsClassesinStore(Context context, int storeId, JsonCallback callback) {
            // Lists the goods classes of a single store, by storeId only.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getGoodsClassesInStore", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param storeId
         * @param callback
         */
        public static void getStoreOrderComments(Context context, int storeId, int memberId, int pageNum, JsonCallback callback) {
            // memberId is sent together with storeId and pageNum. Each page is a separate call
            // with its own params.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreOrderComments", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * Pass-through: the order payload is built entirely by the caller, including rq.
         */
        public static void addstoreorder(Context context, HttpParams params, JsonCallback callback) {
            HttpUitl.upString(context, params, true, callback);
        }

        public static void mergeStoreOrderComment(Context context, int memberId, int orderId, int score, String content, String imgs, int anonymous, JsonCallback callback) {
            // imgs is a single String, so a caller with several images must join them into one
            // value before calling. anonymous is an int flag sent as given.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeStoreOrderComment", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("orderId", orderId, new boolean[0]);
            params.put("score", score, new boolean[0]);
            params.put("content", content, new boolean[0]);
            params.put("imgs", imgs, new boolean[0]);
            params.put("anonymous", anonymous, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void mergepurchasingordercomment(Context context, int memberId, int orderId, int score, String content, String imgs, int anonymous, JsonCallback callback) {
            // Sends the same seven keys as mergeStoreOrderComment and differs only in the rq path.
            // Keep the two in step when a comment field is added or renamed.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergePurchasingOrderComment", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("orderId", orderId, new boolean[0]);
            params.put("score", score, new boolean[0]);
            params.put("content", content, new boolean[0]);
            params.put("imgs", imgs, new boolean[0]);
            params.put("anonymous", anonymous, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void insertmemberblock(Context context, int memberId, int bizId, String reasonId, int type, JsonCallback callback) {
            // reasonId is a String, not an int, so it is sent as whatever text the caller gives.
            // memberId, bizId and type are always sent.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/insertMemberBlock", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("bizId", bizId, new boolean[0]);
            params.put("reasonId", reasonId, new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void insertmemberreport(Context context, int memberId, int bizId, String reasonId, int type, String contact, String content, String imags, JsonCallback callback) {
            // The first four keys are always sent. The three text fields after them are optional.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/insertMemberReport", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("bizId", bizId, new boolean[0]);
            params.put("reasonId", reasonId, new boolean[0]);
            params.put("type", type, new boolean[0]);
            // TextUtils.isEmpty is true for both null and "", so any of contact, content and imags
            // left blank is dropped entirely. For example, contact "", content "spam" and imags
            // null send only content among the three.
            if (!TextUtils.isEmpty(contact))
                params.put("contact", contact, new boolean[0]);
            if (!TextUtils.isEmpty(content))
                params.put("content", content, new boolean[0]);
            if (!TextUtils.isEmpty(imags))
                params.put("imags", imags, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * Likes a store order comment by commentId and memberId. The next method has the same
         * shape for goods comments and differs only in its path.
         */
        public static void mergestoreordercommentlike(Context context, int commentId, int memberId, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeStoreOrderCommentLike", new boolean[0]);
            params.put("commentId", commentId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * Same two keys as mergestoreordercommentlike, sent to the goods-comment like path.
         */
        public static void mergeStoreGoodsCommentLike(Context context, int commentId, int memberId, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeStoreGoodsCommentLike", new boolean[0]);
            params.put("commentId", commentId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getmembercouponsforgoodsorder(Context context, int type, int memberId, int goodsSepcId, int num, int pageNum, JsonCallback callback) {
            // Asks for coupons usable on a single goods spec at a given quantity (num). It is the
            // single-item counterpart of the two cart variants below, which take several ids in
            // one string.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getMemberCouponsForGoodsOrder", new boolean[0]);
            params.put("type", type, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("goodsSepcId", goodsSepcId, new boolean[0]);
            params.put("num", num, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getmembercouponsforcartorder(Context context, int type, int memberId, String goodsSepcIds, int pageNum, JsonCallback callback) {
            // goodsSepcIds is one String, so the caller joins every spec id into it before
            // calling. The params hold no list type.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getMemberCouponsForCartOrder", new boolean[0]);
            params.put("type", type, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("goodsSepcIds", goodsSepcIds, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getmembercouponsforcartorderV2(Context context, int type, int memberId, String cartIds, int pageNum, JsonCallback callback) {
            // Differs from getmembercouponsforcartorder only in its path and in sending cartIds
            // instead of goodsSepcIds. Callers therefore pass cart entry ids here, not spec ids.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getMemberCouponsForCartOrderV2", new boolean[0]);
            params.put("type", type, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("cartIds", cartIds, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param id
         * @param callback
         */
        public static void getStoreGoodsDetail(Context context, int id, JsonCallback callback) {
            // GetStoreGoodsDetailReq builds the params from the goods id and the path alone. No
            // member id is sent for this detail view.
            HttpParams params = new GetStoreGoodsDetailReq(id, "/app/getStoreGoodsDetail").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getstorediscounts(Context context, int storeId, int pageNum, JsonCallback callback) {
            // Pages through a store's discounts. The coupon method below has the same two keys and
            // a different path.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreDiscounts", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getstorecoupons(Context context, int storeId, int pageNum, JsonCallback callback) {
            // Same storeId and pageNum keys as getstorediscounts, sent to the store coupon path.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreCoupons", new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getmembercouponsforstoreorder(Context context, int memberId, int type, int storeId, double amount, int pageNum, JsonCallback callback) {
            // amount is passed to put as a double, unlike the order amount in
            // appgetmembercanusescore, which is passed as a String. The caller holds the number
            // here and the params class converts it.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getMemberCouponsForStoreOrder", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("type", type, new boolean[0]);
            params.put("storeId", storeId, new boolean[0]);
            params.put("amount", amount, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param goodsId
         * @param callback
         */
        public static void getstoregoodsspecs(Context context, int goodsId, JsonCallback callback) {
            // Fetches the specs of one goods item by goodsId. A spec id chosen from this list is
            // what mergestorecart and getmembercouponsforgoodsorder take.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreGoodsSpecs", new boolean[0]);
            params.put("goodsId", goodsId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param goodsId
         * @param commentType
         * @param pageNum
         * @param callback
         */
        public static void getStoreGoodsComments(Context context, int goodsId, int memberId, int commentType, int pageNum,
                                                 JsonCallback callback) {
            // Four int keys go into the request. goodsId and memberId are adjacent int arguments,
            // so swapping them would compile but query the wrong records.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreGoodsComments", new boolean[0]);
            params.put("goodsId", goodsId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("commentType", commentType, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getstorecarts(Context context, int memberId, int pageNum, JsonCallback callback) {
            // Pages through the member's cart. The cart ids in the reply are what deletestorecart,
            // mergestorecartnum and getmembercouponsforcartorderV2 take.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getStoreCarts", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void deletestorecart(Context context, String ids, JsonCallback callback) {
            // ids is one String, so the caller joins every cart id it wants removed into one
            // value.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/deleteStoreCart", new boolean[0]);
            params.put("ids", ids, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void mergestorecart(Context context, int memberId, int goodsId, int goodsSpecId, int num, JsonCallback callback) {
            // Adds to the cart using member, goods and spec ids plus a quantity. mergestorecartnum
            // below changes a quantity by cart id alone.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeStoreCart", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("goodsId", goodsId, new boolean[0]);
            params.put("goodsSpecId", goodsSpecId, new boolean[0]);
            params.put("num", num, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void mergestorecartnum(Context context, int id, int num, JsonCallback callback) {
            // Sends only the cart entry id and the new num, with no member or goods id.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeStoreCartNum", new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("num", num, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * @param airportInfoId
         * @param callback
         */
        public static void getStoreGoodsComments(Context context, int airportInfoId, JsonCallback callback) {
            // This overload shares its name with the goods comment query but sends
            // /app/getAirportTerminalsAndDepartureTypes with airportInfoId. Java picks it by the
            // (Context, int, JsonCallback) signature, so any three-argument call with an int lands
            // here.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAirportTerminalsAndDepartureTypes", new boolean[0]);
            params.put("airportInfoId", airportInfoId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取应用配置
         * @param context
         * @param callback
         */
        public static void getappconfig(Context context, JsonCallback callback) {
            // Reads the app configuration. It sends no argument beyond the path.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAppConfig", new boolean[0]);
            // This is the only upString call in the file that passes false as the third argument;
            // every other one passes true. Changing it changes how HttpUitl treats this one
            // request.
            HttpUitl.upString(context, params, false, callback);
        }

        /**
         * @param airportInfoId 机场id
         * @param callback
         */
        public static void getairportinfoothermessage(Context context, int airportInfoId, JsonCallback callback) {
            // Sends only the airport id, for the airport's extra message block.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAirportInfoOtherMessage", new boolean[0]);
            params.put("airportInfoId", airportInfoId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取足迹列表
         *
         * @param context
         * @param pageNum
         * @param callback
         */
        public static void getFootmarks(Context context, int memberId, int pageNum, JsonCallback callback) {
            // GetFootmarkReq receives memberId, pageNum and the path, in that positional order.
            HttpParams params = new GetFootmarkReq(memberId, pageNum, "/app/getFootmarks").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取旅游平台列表
         *
         * @param context
         * @param params
         * @param callback
         */
        public static void getTravelers(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through: the travel platform list filters and the rq path are all set by the
            // caller.
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         * 获取旅游平台详情
         *
         * @param context
         * @param id
         * @param callback
         */
        public static void gettravelerdetail(Context context, int id, JsonCallback callback) {
            // The traveler id comes from the argument, but the member id does not.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getTravelerDetail", new boolean[0]);
            params.put("id", id, new boolean[0]);
            // memberId is read from the static ACache.memberId at call time, not passed in. The
            // request therefore reflects whoever is cached then, and this method should run only
            // after that field is filled.
            params.put("memberId", ACache.memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取评论列表
         */
        public static void gettravelercomments(Context context, int travelerId, int pageNum, JsonCallback callback) {
            // Pages comments for one travel platform by travelerId.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getTravelerComments", new boolean[0]);
            params.put("travelerId", travelerId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 添加旅行平台评论
         */
        public static void mergetravelercomment(Context context, int travelerId, int parentCommentId, int memberId, String content, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeTravelerComment", new boolean[0]);
            // -1 marks an absent id. travelerId 8 with parentCommentId -1 sends only travelerId;
            // travelerId -1 with parentCommentId 31 sends only parentCommentId. Both set to -1
            // sends neither. memberId and content are always sent.
            if (travelerId != -1)
                params.put("travelerId", travelerId, new boolean[0]);
            if (parentCommentId != -1)
                params.put("parentCommentId", parentCommentId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("content", content, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         * 添加足迹
         *
         * @param context
         * @param params
         * @param callback
         */
        public static void mergeFootmark(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through: the footmark fields and the rq path come ready-made from the caller.
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取机场讯息详情列表
         *
         * @param context
         * @param airportInfoId
         * @param pageNum
         * @param callback
         */
        public static void getAirportMessages(Context context, int airportInfoId, int flightType, int pageNum, JsonCallback callback) {
            // GetAirportInfoReq receives airportInfoId, flightType, pageNum and the path. Three
            // ints sit side by side, so argument order matters.
            HttpParams params = new GetAirportInfoReq(airportInfoId, flightType, pageNum, "/app/getAirportMessages").getParams();
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         * 获取机场电话讯息列表
         *
         * @param context
         * @param airportInfoId
         * @param callback
         */
        public static void getAirportTelephones(Context context, int airportInfoId, JsonCallback callback) {
            // Builds the params through a bean from the airport id and the path only.
            HttpParams params = new GetAirportTelephonesReq(airportInfoId, "/app/getAirportTelephones").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取机场当地天气
         *
         * @param context
         * @param callback
         */
        public static void getairportweather(Context context, JsonCallback callback) {
            // Location comes from shared state, not from arguments.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAirportWeather", new boolean[0]);
            // When ACache.amapLocation is null, neither coordinate is put and the request carries
            // rq alone. Each coordinate is read from the cached location object at call time.
            if (ACache.amapLocation != null)
                params.put("longitude", ACache.amapLocation.getLongitude(), new boolean[0]);
            if (ACache.amapLocation != null)
                params.put("latitude", ACache.amapLocation.getLatitude(), new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取机场地图讯息列表
         *
         * @param context
         * @param airportInfoId
         * @param callback
         */
        public static void getAirportMaps(Context context, int airportInfoId, JsonCallback callback) {
            // The map, big-screen and traffic queries below share one pattern: one airport id goes
            // to a per-endpoint bean together with its path.
            HttpParams params = new GetAirportMapsReq(airportInfoId, "/app/getAirportMaps").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取机场航班大屏讯息列表
         *
         * @param context
         * @param airportInfoId
         * @param callback
         */
        public static void getAirportBigScreen(Context context, int airportInfoId, JsonCallback callback) {
            // Builds the params through GetAirportBigScreenReq from the airport id and the path.
            HttpParams params = new GetAirportBigScreenReq(airportInfoId, "/app/getAirportBigScreen").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取交通讯息列表
         * @param airportInfoId
         * @param callback
         */
        public static void getAirportTrafficsByAirportInfoId(Context context, int airportInfoId, JsonCallback callback) {
            // The bean is named for traffic and takes the path
            // /app/getAirportTrafficsByAirportInfoId with the airport id.
            HttpParams params = new GetAirportTrafficsReq(airportInfoId, "/app/getAirportTrafficsByAirportInfoId").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取游戏
         * @param context
         * @param pageNum
         * @param callback
         */
        public static void getgames(Context context,int pageNum,JsonCallback callback){
            // Pages through the game list; only rq and pageNum are sent.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getGames",new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }
        /**
         * 获取小说
         *
         * @param context
         * @param pageNum
         * @param callback
         */
        public static void getnovels(Context context,int pageNum,JsonCallback callback){
            // Same shape as getgames, for the novel list.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getNovels",new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 查询所有发送过国际航班的州
         *
         * @param context
         * @param callback
         */
        public static void getAllStates(Context context, int flightType, JsonCallback callback) {
            // getCountriesByState takes a state, getCitiesByCountry takes a country, and
            // getAirportInfosByCountryCity takes a country and a city. Their String arguments can
            // be chained from one list to the next, each also taking flightType.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAllStates", new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         * 根据国家和城市查询机场信息列表
         *
         * @param context
         * @param country    国家
         * @param city       城市
         * @param flightType 0国内；1国际
         * @param callback
         */
        public static void getAirportInfosByCountryCity(Context context, String country, String city, int flightType, JsonCallback callback) {
            // country, flightType and city go into the params in that order. Both strings are sent
            // as given, even if null.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAirportInfosByCountryCity", new boolean[0]);
            params.put("country", country, new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            params.put("city", city, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 国内，查询所有发送过航班的城市
         *
         * @param context
         * @param callback
         */
        public static void getAllCitiesInChina(Context context, int flightType, JsonCallback callback) {
            // Takes no country argument, only flightType, because the path itself limits the query
            // to cities in China.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAllCitiesInChina", new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 根据传递的国家查询所有发送过航班的城市
         *
         * @param context
         * @param country    国家
         * @param flightType 0国内；1国际
         * @param callback
         */
        public static void getCitiesByCountry(Context context, String country, int flightType, JsonCallback callback) {
            // Sends the country string unchanged, with flightType.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getCitiesByCountry", new boolean[0]);
            params.put("country", country, new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 根据传递的州查询国家列表
         *
         * @param context
         * @param state
         * @param callback
         */
        public static void getCountriesByState(Context context, String state, int flightType, JsonCallback callback) {
            // Sends the state name as given, with flightType.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getCountriesByState", new boolean[0]);
            params.put("state", state, new boolean[0]);
            params.put("flightType", flightType, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }
    }

    //-----------登陆注册修改密码修改邮箱等账号页面--------------------------------

    public static class AccountPackage {

        /**
         * 登录
         *
         * @param context
         * @param loginId  账户
         * @param password 密码
         * @param callback
         */
        public static void login(Context context, String loginId, String password, JsonCallback callback) {
            // The password goes to LoginReq exactly as given. This method applies no hashing or
            // encoding.
            HttpParams params = new LoginReq(loginId, password, "/app/login").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 第三方登陆
         * @param type 0微信 1 qq 2微博 3专业版安卓 4专业版ios
         * @param openId openId
         */
        public static void thirdLogin(Context context, int type, String openId, JsonCallback callback) {
            // Uses the same path, /app/thirdLoginRegister, as thirdRegister below. The two differ
            // only in the profile keys thirdRegister adds.
            HttpParams params = new HttpParams();
            params.put("rq","/app/thirdLoginRegister",new boolean[0]);
            params.put("type",type,new boolean[0]);
            params.put("openId",openId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 第三方注册
         * @param context
         * @param type
         * @param openId
         * @param nickName
         * @param sex
         * @param img
         * @param callback
         */
        public static void thirdRegister(Context context, int type, String openId, String nickName, int sex, String img, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq","/app/thirdLoginRegister",new boolean[0]);
            params.put("type",type,new boolean[0]);
            params.put("openId",openId,new boolean[0]);
            params.put("nickName",nickName,new boolean[0]);
            // sex -1 leaves the key out; any other value, such as 0 or 1, is sent. nickName and
            // img are always sent, even if null.
            if(sex!=-1)
                params.put("sex",sex,new boolean[0]);
            params.put("img",img,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 注册
         *
         * @param context
         * @param type     0手机1邮箱
         * @param loginId
         * @param password
         * @param callback
         */
        public static void register(Context context, String loginId, int type, String password, JsonCallback callback) {
            // Uses the /app/register path, like registerByOther. That method has no type argument
            // and passes nickname and img to a different bean instead.
            HttpParams params = new RegisterReq(loginId, type, password, "/app/register").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 第三方注册
         *
         * @param loginId  手机号或邮箱
         * @param password 密码
         * @param nickname
         * @param img
         * @param callback
         */
        public static void registerByOther(Context context, String loginId, String password, String nickname,
                                           String img, JsonCallback callback) {
            // Builds the params through RegisterByOtherReq from the login id, password, nickname,
            // image and path, in that order.
            HttpParams params = new RegisterByOtherReq(loginId, password, nickname, img,
                    "/app/register").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取手机验证码
         *
         * @param context
         * @param mobile   手机号码
         * @param type     0注册1忘记密码2更改手机号码3更改密码
         * @param callback
         */
        public static void getsmscode(Context context, String mobile, int type, JsonCallback callback) {
            // Sends mobile and type. The purpose code must match the screen's step, or the server
            // issues a code meant for another purpose.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getSmsCode", new boolean[0]);
            params.put("mobile", mobile, new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取邮箱验证码
         *
         * @param context
         * @param email
         * @param type     0注册1忘记密码2更改邮箱3更改密码
         * @param callback
         */
        public static void getemailcode(Context context, String email, int type, JsonCallback callback) {
            // Mirrors getsmscode for email, with the same type numbering except for code 2.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getEmailCode", new boolean[0]);
            params.put("email", email, new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取token
         * @param callback
         */
        public static void getTokenInfo(JsonCallback callback){
            // The only request without a Context. It goes through HttpUitl.upToken instead of
            // upString.
            HttpParams params= new TokenReq("/app/token").getParams();
            HttpUitl.upToken(params,callback);
        }

        /**
         * type:0手机1邮箱
         * @param context
         * @param memberId
         * @param loginId
         * @param bindType
         * @param callback
         */
        public static void bindmobileoremail(Context context,int memberId, String loginId, int bindType,JsonCallback callback){
            // The key sent is bindType, and it tells the server how to read loginId. memberId
            // names the account being bound.
            HttpParams params=new HttpParams();
            params.put("rq","/app/bindMobileOrEmail",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("loginId",loginId,new boolean[0]);
            params.put("bindType",bindType,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }
    }

    //---------------------------------交易接口（商城、采购）----------------------------

    public static class Purchasings {

        /**
         * Pass-through: the purchasing list filters and the rq path are set by the caller.
         */
        public static void getPurchasings(Context context, HttpParams params, JsonCallback callback) {
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取旅游平台或采购的国家列表
         *
         * @param context
         * @param type    0旅游平台；1采购
         * @param callback
         */
        public static void getCountryCities(Context context, int type, JsonCallback callback) {
            // type chooses between the travel platform and the purchasing country lists, which
            // come from the same path.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getCountryCities", new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 发布采购获取国家城市接口
         *
         * @param context
         * @param type    0旅游平台；1采购
         * @param callback
         */
        public static void getCountryCitiesForPurchasing(Context context, int type, JsonCallback callback) {
            // Sends the same type key as getCountryCities but to
            // /app/getAllCountriesForPurchasing. Only the path differs.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getAllCountriesForPurchasing", new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }
        
        /**
         * @param context
         * @param id       采购id
         * @param memberId 会员id
         * @param callback
         */
        public static void getPurchasingDetail(Context context, int id, int memberId, JsonCallback callback) {
            // id and memberId are adjacent int arguments with different meanings, so keep their
            // order.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getPurchasingDetail", new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * Pass-through: the purchasing fields to create or update are built by the caller.
         */
        public static void mergepurchasing(Context context, HttpParams params, JsonCallback callback) {
            HttpUitl.upString(context, params, true, callback);
        }

        public static void getpurchasingcomments(Context context, int purchasingId, int memberId,
                                                 int pageNum, JsonCallback callback) {
            // Pages comments for one purchasing item. memberId is sent alongside purchasingId.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getPurchasingComments", new boolean[0]);
            params.put("purchasingId", purchasingId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void addpurchasingrecomment(Context context, int parentCommentId, int memberId, String content,
                                                  JsonCallback callback) {
            // A reply, keyed by parentCommentId instead of purchasingId. It posts to
            // /app/addPurchasingRecomment.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/addPurchasingRecomment", new boolean[0]);
            params.put("parentCommentId", parentCommentId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("content", content, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        public static void addpurchasingcomment(Context context, int purchasingId, int memberId, String content,
                                                JsonCallback callback) {
            // A top-level comment, keyed by purchasingId. It posts to /app/addPurchasingComment.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/addPurchasingComment", new boolean[0]);
            params.put("purchasingId", purchasingId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("content", content, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取积分可抵扣的金额
         * @param context
         * @param memberId  用户id
         * @param orderAmount  订单金额
         * @param orderSn 订单sn，不随请求发送
         * @param callback
         */
        public static void appgetmembercanusescore(Context context,int memberId, String orderAmount,
                                                   String orderSn,JsonCallback callback){
            // orderAmount is sent as the String given, for example "128.00", so its decimal format
            // is decided by the caller. Only memberId and orderAmount follow rq.
            HttpParams params=new HttpParams();
            params.put("rq", "/app/appGetMemberCanUseScore", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("orderAmount",orderAmount,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }
        /**
         * 获取发票列表
         *
         * @param context
         * @param memberId
         * @param callback
         */
        public static void getmemberinvoices(Context context, int memberId, JsonCallback callback) {
            // Lists all invoices of the member in one call; no pageNum is sent.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getMemberInvoices", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 添加发票
         *
         * @param context
         * @param memberId
         * @param name      抬头
         * @param code      纳税人识别号
         * @param address   注册地址
         * @param telephone 注册电话
         * @param bankName  开户银行
         * @param bankAccount 银行账号
         * @param type      0:普通发票；1专票
         * @param callback
         */
        public static void addInvoice(Context context, int memberId, String name, String code, String address, String telephone,
                                      String bankName, String bankAccount, int type, JsonCallback callback) {
            // memberId, name and type are always sent. The five detail fields depend on null
            // checks.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergeMemberInvoice", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("name", name, new boolean[0]);
            // These checks use != null, not TextUtils.isEmpty, so an empty string is still sent.
            // code "" goes out as an empty value, while code null leaves the key out.
            if (code != null)
                params.put("code", code, new boolean[0]);
            if (address != null)
                params.put("address", address, new boolean[0]);
            if (telephone != null)
                params.put("telephone", telephone, new boolean[0]);
            if (bankName != null)
                params.put("bankName", bankName, new boolean[0]);
            if (bankAccount != null)
                params.put("bankAccount", bankAccount, new boolean[0]);
            params.put("type", type, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 商城下单
         * @param context
         * @param params
         * @param callback
         */
        public static void addgoodsorder(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through for placing a goods order. The caller supplies rq and every order
            // field.
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 添加采购订单
         * @param context
         * @param params
         * @param callback
         */
        public static void addpurchasingorder(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through for a purchasing order; nothing is added here.
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 购物车下单
         * @param context
         * @param params
         * @param callback
         */
        public static void addcartorder(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through for ordering from the cart. The cart ids and totals are assembled by
            // the caller.
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 采购点赞
         *
         * @param context
         * @param purchasingId
         * @param memberId
         * @param callback
         */
        public static void addgoodsorder(Context context, int purchasingId, int memberId, JsonCallback callback) {
            // This addgoodsorder overload takes two ids instead of params and sends
            // /app/mergePurchasingLike. Java picks it by its (Context, int, int, JsonCallback)
            // signature. The arguments arrive as purchasingId then memberId, while the keys are
            // put memberId first.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/mergePurchasingLike", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("purchasingId", purchasingId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         *
         * 删除采购
         * @param context
         * @param ids
         * @param callback
         */
        public static void deletepurchasing(Context context,String ids,JsonCallback callback){
            // ids is one String, so the caller joins every purchasing id it wants deleted into one
            // value.
            HttpParams params=new HttpParams();
            params.put("rq", "/app/deletePurchasing", new boolean[0]);
            params.put("ids",ids,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 商品评论
         * @param context
         * @param memberId
         * @param orderId
         * @param goodsId
         * @param score
         * @param content
         * @param imgs  图片
         * @param anonymous 为1为匿名
         * @param callback
         */
        public static void mergestoregoodscomment(Context context, int memberId, int orderId, int goodsId, int score, String content, String imgs, int anonymous, JsonCallback callback) {
            // Has the same keys as mergeStoreOrderComment plus goodsId, so the comment targets one
            // goods item within the order.
            HttpParams params = new HttpParams();
            params.put("rq","/app/mergeStoreGoodsComment",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("orderId",orderId,new boolean[0]);
            params.put("goodsId",goodsId,new boolean[0]);
            params.put("score",score,new boolean[0]);
            params.put("content",content,new boolean[0]);
            params.put("imgs",imgs,new boolean[0]);
            params.put("anonymous",anonymous,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }


        /**
         *  申请退款
         * @param context
         * @param id    商品订单或采购订单id
         * @param type  0:商品；1采购
         * @param orderGoodsId 商品订单商品id
         * @param num   退款数量
         * @param remark    申请原因
         * @param images    申请凭证
         * @param callback
         */
        public static void applyrefund(Context context, int id, int type, int orderGoodsId, int num,
                                       String remark, String images, JsonCallback callback){
            // id, type, num, remark and images are always sent, even when null.
            HttpParams params=new HttpParams();
            params.put("rq","/app/applyRefund",new boolean[0]);
            params.put("id",id,new boolean[0]);
            params.put("type",type,new boolean[0]);
            // orderGoodsId -1 leaves the key out; any other value, such as 57, is sent.
            if(orderGoodsId!=-1)
            params.put("orderGoodsId",orderGoodsId,new boolean[0]);
            params.put("num",num,new boolean[0]);
            params.put("remark",remark,new boolean[0]);
            params.put("images",images,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 获取商品一级分类
         * @param context
         * @param callback
         */
        public static void gettopgoodsclasss(Context context,JsonCallback callback){
            // Sends only the path, for the top-level goods classes.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getTopGoodsClasss",new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 获取采购订单详情
         * @param context
         * @param id
         * @param callback
         */
        public static void getpurchasingorderdetail(Context context,int id,JsonCallback callback){
            // Fetches one purchasing order by its id. No member id is sent.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getPurchasingOrderDetail",new boolean[0]);
            params.put("id",id,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

    }

    
    //-----------------------------------社区------------------------------------------------
    public static class CommunityPackage {

        /**
         * 获取动态详情
         *
         * @param context
         * @param id
         * @param memberId
         * @param callback
         */
        public static void getCountriesByState(Context context, int id, int memberId, JsonCallback callback) {
            // This method shares its name with HomePackage.getCountriesByState but sends
            // /app/getCommunityDetail with id and memberId. Calls are told apart by the enclosing
            // class and the argument types.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getCommunityDetail", new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取动社区列表
         */
    public static void getCommunitys(Context context, Integer memberId, Integer type,Integer status,Integer pageNum,
                 String searchKey, Integer orderType, JsonCallback callback) {
        // Takes boxed Integers, so any of them may be null. How a null is written into the params
        // is decided by GetCommunitiesReq, not here.
        HttpParams params=new GetCommunitiesReq(memberId,type,status,pageNum,
                searchKey,orderType,"/app/getCommunitys").getParams();
        HttpUitl.upString(context,params,true,callback);
    }

        /**
         * 动社区点赞
         *
         * @param context
         * @param communityId
         * @param memberId
         * @param callback
         */
        public static void mergeCommunityLike(Context context, int communityId, int memberId, JsonCallback callback) {
            // Builds its params inline for /app/mergeCommunityLike. addCommunityLike further down
            // reaches /app/addCommunityLike through a bean instead.
            HttpParams params = new HttpParams();
            params.put("rq","/app/mergeCommunityLike",new boolean[0]);
            params.put("communityId",communityId,new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 添加动社区
         *
         * @param context
         * @param id
         * @param memberId
         * @param content
         * @param type
         * @param imgs
         * @param country
         * @param state
         * @param city
         * @param district
         * @param street
         * @param longitude
         * @param latitude
         * @param callback
         */
        public static void mergeCommunity(Context context, Integer id, Integer memberId, String content, String type, String imgs,
                                          String country, String state, String city, String district, String street,
                                          String longitude, String latitude, JsonCallback callback) {
            // Every key except id is always sent.
            HttpParams params = new HttpParams();
            params.put("rq","/app/mergeCommunity",new boolean[0]);
            // id and memberId are unboxed with intValue(), so both must be non-null, or a
            // NullPointerException is thrown before anything is sent. id -1 leaves the key out;
            // any other value is sent as id.
            if(id.intValue()!=-1)
            params.put("id",id.intValue(),new boolean[0]);
            params.put("memberId",memberId.intValue(),new boolean[0]);
            params.put("content",content,new boolean[0]);
            params.put("type",type,new boolean[0]);
            params.put("imgs",imgs,new boolean[0]);
            params.put("country",country,new boolean[0]);
            // The state argument goes out under the key province, so the parameter name and the
            // name the server sees differ.
            params.put("province",state,new boolean[0]);
            params.put("city",city,new boolean[0]);
            params.put("district",district,new boolean[0]);
            params.put("street",street,new boolean[0]);
            // The coordinates are Strings passed through unchanged, unlike getairportweather,
            // which reads them from ACache.
            params.put("longitude",longitude,new boolean[0]);
            params.put("latitude",latitude,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 增加评论
         * @param context
         * @param parentCommentId
         * @param memberId
         * @param content
         * @param callback
         */
        public static void addCommunityComment(Context context, int parentCommentId, int memberId, String content,
                                               JsonCallback callback) {
            // Despite the name, this posts to /app/addCommunityRecomment, keyed by
            // parentCommentId. addNewComment below posts by communityId to
            // /app/addCommunityComment.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/addCommunityRecomment", new boolean[0]);
            params.put("parentCommentId", parentCommentId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("content", content, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 增加一级评论
         * @param context
         * @param communityId
         * @param memberId
         * @param content
         * @param callback
         */
        public static void addNewComment(Context context, int communityId, int memberId, String content,
                                         JsonCallback callback) {
            // The top-level counterpart of addCommunityComment, keyed by communityId.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/addCommunityComment", new boolean[0]);
            params.put("communityId", communityId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("content", content, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取动社区评论列表
         * @param context
         * @param communityId
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getcommunitycomments(Context context, int communityId, int memberId, int pageNum,
                                                JsonCallback callback) {
            // Pages the comments of one community post. memberId is sent alongside communityId.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getCommunityComments", new boolean[0]);
            params.put("communityId", communityId, new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }
        /**
         *
         * 删除动态
         * @param context
         * @param ids
         * @param callback
         */
        public static void deletecommunity(Context context,String ids,JsonCallback callback){
            // ids is one String, so the caller joins every post id it wants deleted into one
            // value.
            HttpParams params=new HttpParams();
            params.put("rq", "/app/deleteCommunity", new boolean[0]);
            params.put("ids",ids,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }
        /**
         * 查询个人动态
         *
         * @param context
         * @param memberId 当前登录用户Id
         * @param pageNum
         * @param callback
         */
        public static void getpersonalcommunitys(Context context,int memberId,int pageNum,JsonCallback callback){
            // Pages the posts of one member, by memberId and pageNum.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getPersonalCommunitys",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 社区点赞
         *
         * @param context
         * @param communityId
         * @param memberId
         * @param callback
         */
        public static void addCommunityLike(Context context, int communityId, int memberId, JsonCallback callback) {
            // AddCommunityLikeReq receives communityId, memberId and the path, in that order.
            HttpParams params = new AddCommunityLikeReq(communityId, memberId, "/app/addCommunityLike").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取用户的社区主页
         *
         * @param context
         * @param memberId
         * @param callback
         */
        public static void communityMemberHomePage(Context context, int memberId, JsonCallback callback) {
            // Self.communityMemberHomePage builds the same request with the same bean and path.
            HttpParams params = new CommunityMemberHomePageReq(memberId, "/app/communityMemberHomePage").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 内容发布
         * @param context
         * @param content
         * @param type
         * @param memberId
         * @param communityId
         * @param imgs
         * @param country
         * @param province
         * @param city
         * @param district
         * @param callback
         */
        public static void issueDynamicState(Context context, String content, String type, int memberId,
                                             int communityId, String imgs, String country, String province, String city, String district, JsonCallback callback) {
            // The ten values go into IssueDynamicStateReq by position. content, type, imgs,
            // country, province, city and district are all Strings, so swapping two of them
            // compiles but sends each under the other's key.
            HttpParams params = new IssueDynamicStateReq(content, type, memberId, communityId, imgs,
                    country, province, city, district, "/app/issueDynamicState").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 搜索动社区
         *
         * @param context
         * @param memberId
         * @param searchKey 搜索key
         * @param pageNum
         * @param callback
         */
        public static void queryCommunitys(Context context, int memberId, String searchKey, int pageNum,int type, JsonCallback callback) {
            // type is the last method argument but is passed before the path in the bean call. The
            // positional order here must match the bean's constructor.
            HttpParams params = new QueryCommunitysReq(memberId, searchKey, pageNum,type,"/app/queryCommunitys").getParams();
            HttpUitl.upString(context, params, true, callback);
        }



    }

    //--------------------------消息相关接口--------
    public static class ChatPackage {

        /**
         * 查询系统消息分页接口
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getsystemmessages(Context context,int memberId, int pageNum, JsonCallback callback) {
            // Pages system messages for one member.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getSystemMessages", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取推荐好友
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getrecommendfriends(Context context,int memberId,int pageNum,JsonCallback callback){
            // Pages recommended friends for one member, by memberId and pageNum.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getRecommendFriends",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }
        /**
         * 根据用户名查找用户
         * @param context
         * @param memberName
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getmembersbymembername(Context context, String memberName, int memberId, int pageNum,
                                                  JsonCallback callback){
            // memberName is the search text. memberId identifies who is searching and is sent
            // separately.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMembersByMemberName",new boolean[0]);
            params.put("memberName",memberName,new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

    }

    //--------------------------个人中心---------------------------------------------------------

    public static class Self {

        /**
         * 添加朋友
         *
         * @param context
         * @param memberId
         * @param friendId
         * @param callback
         */
        public static void addfriend(Context context, int memberId, int friendId, JsonCallback callback) {
            // AddFriendReq receives memberId, friendId and the path. addCancelFollow reuses this
            // bean.
            HttpParams params = new AddFriendReq(memberId, friendId, "/app/addFriend").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 删除朋友列表
         *
         * @param context
         * @param ids      朋友关系Ids
         * @param callback
         */
        public static void deleteFriend(Context context, String ids, JsonCallback callback) {
            // DeleteFriendReq takes the ids String and the path. getFriends and deleteaddress
            // reuse this bean.
            HttpParams params = new DeleteFriendReq(ids, "/app/deleteFriend").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取朋友列表
         *
         * @param context
         * @param memberId
         * @param callback
         */
        public static void getFriends(Context context, String memberId, JsonCallback callback) {
            // Reuses DeleteFriendReq and passes the memberId String in the slot deleteFriend uses
            // for ids. The wire key is whatever that bean uses for its first argument.
            HttpParams params = new DeleteFriendReq(memberId, "/app/getFriends").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 更新朋友状态
         *
         * @param context
         * @param memberId
         * @param friendId
         * @param status
         * @param callback
         */
        public static void updateFriend(Context context, int memberId, int friendId, int status,
                                        JsonCallback callback) {
            // UpdateFriendReq receives memberId, friendId, status and the path. Three adjacent
            // ints mean argument order matters.
            HttpParams params = new UpdateFriendReq(memberId, friendId, status, "/app/updateFriend").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取粉丝
         *
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getFanses(Context context, int memberId, int pageNum, JsonCallback callback) {
            // GetFansesReq turns memberId and pageNum into params. getFollows reuses it.
            HttpParams params = new GetFansesReq(memberId, pageNum, "/app/getFanses").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取关注
         *
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getFollows(Context context, int memberId, int pageNum, JsonCallback callback) {
            // Reuses GetFansesReq with the /app/getFollows path, so the fan and follow lists share
            // one parameter layout.
            HttpParams params = new GetFansesReq(memberId, pageNum, "/app/getFollows").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 关注或取消关注某个用户
         *
         * @param context
         * @param memberId
         * @param followId
         * @param callback
         */
        public static void addCancelFollow(Context context, int memberId, int followId, JsonCallback callback) {
            // Reuses AddFriendReq with followId in the friendId slot. The key sent for followId is
            // therefore the one that bean uses for a friend id.
            HttpParams params = new AddFriendReq(memberId, followId, "/app/addCancelFollow").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 添加用户到黑名单
         *
         * @param context
         * @param memberId  当前用户id
         * @param memberId2 要加入黑名单的用户Id
         * @param callback
         */
        public static void addmemberblacklist(Context context, int memberId, int memberId2, JsonCallback callback) {
            // memberId is the member doing the blocking and memberId2 the member being blocked;
            // the two ints must not be swapped.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/addMemberBlackList", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("memberId2", memberId2, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 删除黑名单
         *
         * @param context
         * @param memberId 作为id发送
         * @param callback
         */
        public static void deletememberblacklist(Context context, int memberId, JsonCallback callback) {
            // The argument is put under the key id, not memberId.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/deleteMemberBlackList", new boolean[0]);
            params.put("id", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 根据id获取联系地址
         *
         * @param context
         * @param addressId
         * @param callback
         */
        public static void getAddressDetail(Context context, int addressId, JsonCallback callback) {
            // Builds the params through GetAddressDetailReq from the address id and the path.
            HttpParams params = new GetAddressDetailReq(addressId, "/app/getAddressDetail").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 查询会员优惠券
         * @param context
         * @param memberId  会员id
         * @param status    优惠卷状态：0未使用，1已使用，2时间过期，3用户弃用
         * @param pageNum   页数
         * @param callback
         */
        public static void getmembercoupons(Context context, int memberId, int status, int pageNum, JsonCallback callback) {
            // status is always sent here. Unlike getstoreorders, there is no -1 value that leaves
            // it out.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMemberCoupons",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("status",status,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 兑换优惠券
         * @param context
         * @param memberId  用户id
         * @param couponId  优惠卷id
         * @param callback
         */
        public static void mergemembercoupon(Context context,int memberId,int couponId,JsonCallback callback){
            // Sends memberId and couponId to claim a coupon for that member.
            HttpParams params=new HttpParams();
            params.put("rq","/app/mergeMemberCoupon",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("couponId",couponId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }


        /**
         * 获取用户的联系地址
         *
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getAddresss(Context context, int memberId, int pageNum, JsonCallback callback) {
            // Pages the member's addresses through GetAddressReq.
            HttpParams params = new GetAddressReq(memberId, pageNum, "/app/getAddresss").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取会员默认地址
         *
         * @param context
         * @param memberId
         * @param callback
         */
        public static void getdefaultaddress(Context context, int memberId, JsonCallback callback) {
            // Asks for a single default address by memberId; no pageNum is sent.
            HttpParams params = new HttpParams();
            params.put("rq", "/app/getDefaultAddress", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         *
         * @param context
         * @param id    商品订单/采购订单id
         * @param callback
         */

        public static void storeorderbuyagaininfo(Context context,int id,JsonCallback callback){
        // Only id comes from the argument.
        HttpParams params=new HttpParams();
        params.put("rq", "/app/storeOrderBuyAgainInfo", new boolean[0]);
        params.put("id",id,new boolean[0]);
        // memberId is read from ACache.memberId at call time, so it must be set before this call.
        params.put("memberId", ACache.memberId,new boolean[0]);
        HttpUitl.upString(context,params,true,callback);
    }

        /**
         * 合并联系地址
         *
         * @param context
         * @param addressId 当前联系人id
         * @param memberId
         * @param reallyName
         * @param mobile
         * @param isdefault
         * @param state
         * @param city
         * @param district
         * @param address
         * @param zipCode
         * @param callback
         */
        public static void mergeAddress(Context context, int addressId, int memberId, String reallyName, String mobile,
                                        int isdefault, String state, String city, String district, String address, String zipCode, JsonCallback callback) {

            // The eleven values go into MergeAddressReq by position. reallyName, mobile, state,
            // city, district, address and zipCode are all Strings, so their order must match the
            // constructor exactly.
            HttpParams params = new MergeAddressReq(addressId, memberId, reallyName, mobile, isdefault, state, city, district, address, zipCode, "/app/mergeAddress").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 删除联系地址
         *
         * @param context
         * @param ids      联系地址ids
         * @param callback
         */
        public static void deleteaddress(Context context, String ids, JsonCallback callback) {
            // Reuses DeleteFriendReq with the address ids and the /app/deleteAddress path.
            HttpParams params = new DeleteFriendReq(ids, "/app/deleteAddress").getParams();
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         * 更新用户头像，背景图，名字
         *
         * @param context
         * @param params
         * @param callback
         */
        public static void updateMember(Context context, HttpParams params, JsonCallback callback) {
            // Pass-through: the new avatar, background or name fields are put by the caller.
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取用户信息
         * @param context
         * @param memberId1 目标memberId
         * @param memberId2 请求者memberId
         * @param callback  1002参数不正确；2001用户信息不存在；1006未登录
         */
        public static void updateMember(Context context, int memberId1, int memberId2, JsonCallback callback) {
            // This updateMember overload fetches details from /app/memberDetail. memberId1 goes
            // out as memberId and memberId2 as memberId2.
            HttpParams params = new HttpParams();
            params.put("rq","/app/memberDetail",new boolean[0]);
            params.put("memberId",memberId1,new boolean[0]);
            params.put("memberId2",memberId2,new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }


        /**
         *
         * @param context
         * @param id 实名认证id，为-1时不发送
         * @param memberId  会员id
         * @param reallyName    真实姓名
         * @param cardId    身份证
         * @param frontImg
         * @param backImg
         * @param callback
         */
        public static void mergememberauth(Context context,int id,int memberId,
                                           String reallyName,String cardId,
                                           String frontImg,String backImg,JsonCallback callback){
            HttpParams params=new HttpParams();
            params.put("rq","/app/mergeMemberAuth",new boolean[0]);
            // id -1 leaves the key out; any other value is sent. The remaining fields are always
            // sent.
            if(id!=-1)
            params.put("id",id,new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            // reallyName goes out under the key realName.
            params.put("realName",reallyName,new boolean[0]);
            params.put("cardId",cardId,new boolean[0]);
            params.put("frontImg",frontImg,new boolean[0]);
            params.put("backImg",backImg,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);


        }

        /**
         * 修改手机号码
         *
         * @param context
         * @param memberId
         * @param mobile
         * @param callback
         */
        public static void uptMemberMobile(Context context, int memberId, String mobile, JsonCallback callback) {
            // Builds the params through UptMemberMobileReq from memberId, the new mobile and the
            // path.
            HttpParams params = new UptMemberMobileReq(memberId, mobile, "/app/uptMemberMobile").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 修改邮箱
         *
         * @param context
         * @param memberId
         * @param email
         * @param callback
         */
        public static void uptMemberEmail(Context context, int memberId, String email, JsonCallback callback) {
            // Builds the params through UptMemberEmailReq from memberId, the new email and the
            // path string.
            HttpParams params = new UptMemberEmailReq(memberId, email, "app/uptMemberEmail").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 修改密码
         *
         * @param context
         * @param memberId
         * @param oldPwd
         * @param newPwd
         * @param callback
         */
        public static void updatePwd(Context context, int memberId, String oldPwd, String newPwd, JsonCallback callback) {
            // oldPwd and newPwd go out under oldPassword and newPassword, as given, with no
            // hashing here.
            HttpParams params = new HttpParams();
            params.put("rq", "app/updatePwd", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            params.put("oldPassword", oldPwd, new boolean[0]);
            params.put("newPassword", newPwd, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 重置密码
         *
         * @param context
         * @param loginId
         * @param newPwd
         * @param callback
         */
        public static void resetPwd(Context context, String loginId, String newPwd, JsonCallback callback) {
            // Resets by loginId alone, with no memberId or old password. The caller must have
            // completed any code check first.
            HttpParams params = new HttpParams();
            params.put("rq", "app/resetPwd", new boolean[0]);
            params.put("loginId", loginId, new boolean[0]);
            params.put("newPassword", newPwd, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        //----------------------------------商城------------------------------------

        /**
         * 查询收藏
         *
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getCollects(Context context, int memberId, int pageNum, JsonCallback callback) {
            // Builds the params through GetCollectsReq from memberId, pageNum and the path string.
            HttpParams params = new GetCollectsReq(memberId, pageNum, "app/getCollects").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 查询店铺订单列表
         *
         * @param context
         * @param memberId
         * @param status   0待付款1待接单2已接单3制作中4服务中5服务完成6申请退款7退款成功-1全部订单
         * @param pageNum
         * @param callback
         */
        public static void getstoreorders(Context context, int memberId, int status, int pageNum, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "app/getStoreOrders", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            // status -1 leaves the key out, so memberId 5, status -1 and pageNum 1 send memberId
            // and pageNum after rq. status 2 adds status=2.
            if(status!=-1)
                params.put("status", status, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 查询采购订单列表
         *
         * @param context
         * @param memberId
         * @param status   0待付款1待发货2待收货3已完成4订单已关闭-1全部订单
         * @param pageNum
         * @param callback
         */
        public static void getpurchasingorders(Context context, int memberId, int status, int pageNum, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "app/getPurchasingOrders", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            // Same -1 rule as getstoreorders, applied to purchasing order statuses.
            if(status!=-1)
                params.put("status", status, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 查询帮人采购订单列表
         *
         * @param context
         * @param memberId
         * @param status   -1全部订单0待付款1待发货2待收货3已完成4订单已关闭
         * @param pageNum
         * @param callback
         */
        public static void gethelppurchasingorders(Context context, int memberId, int status, int pageNum, JsonCallback callback) {
            HttpParams params = new HttpParams();
            params.put("rq", "app/getHelpPurchasingOrders", new boolean[0]);
            params.put("memberId", memberId, new boolean[0]);
            // Same -1 rule, for orders the member purchases on behalf of others.
            if(status!=-1)
                params.put("status", status, new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 删除店铺订单
         *
         * @param context
         * @param ids
         * @param callback
         */
        public static void deletestoreorder(Context context, String ids, JsonCallback callback) {
            // ids is one String, so the caller joins every order id it wants deleted into one
            // value.
            HttpParams params = new HttpParams();
            params.put("rq", "app/deleteStoreOrder", new boolean[0]);
            params.put("ids", ids, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取店铺订单详情
         *
         * @param context
         * @param id
         * @param callback
         */
        public static void getstoreorderdetail(Context context, int id, JsonCallback callback) {
            // Fetches one store order by id. No member id is sent.
            HttpParams params = new HttpParams();
            params.put("rq", "app/getStoreOrderDetail", new boolean[0]);
            params.put("id", id, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 支付店铺订单
         *
         * @param context
         * @param id
         * @param payChannel 0支付宝,1微信,2现金,3银联
         * @param callback
         */
        public static void storeorderpay(Context context, int id, int payChannel, JsonCallback callback) {
            // payChannel selects the payment route. The reply goes to the callback for the caller
            // to act on.
            HttpParams params = new HttpParams();
            params.put("rq", "app/storeOrderPay", new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("payChannel", payChannel, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 支付采购订单
         *
         * @param context
         * @param id
         * @param payChannel 0支付宝,1微信,2现金,3银联
         * @param callback
         */
        public static void purchasingorderpay(Context context, int id, int payChannel, JsonCallback callback) {
            // Same shape as storeorderpay, sent to the purchasing order path.
            HttpParams params = new HttpParams();
            params.put("rq", "app/purchasingOrderPay", new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("payChannel", payChannel, new boolean[0]);
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 加入收藏
         *
         * @param context
         * @param memberId
         * @param goodsId
         * @param type     0收藏1足迹
         * @param callback
         */
        public static void addCollect(Context context, int memberId, int goodsId, int type, JsonCallback callback) {
            // AddCollectReq receives memberId, goodsId, type and the path.
            HttpParams params = new AddCollectReq(memberId, goodsId, type, "/app/addCollect").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 更改店铺订单状态
         * @param context
         * @param id    店铺订单id
         * @param status    4为取消订单
         * @param callback
         */
        public static void uptstoreorderstatus(Context context,int id,int status,JsonCallback callback){
            // status is sent as given, so the caller chooses the target status number.
            HttpParams params=new HttpParams();
            params.put("rq","app/uptStoreOrderStatus",new boolean[0]);
            params.put("id",id,new boolean[0]);
            params.put("status",status,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 更改采购订单状态
         * @param context
         * @param id 采购订单id
         * @param status --5订单关闭 -2已删除 3已完成 2已发货
         * @param callback
         */
        public static void uptpurchasingorderstatus(Context context,int id,int status,JsonCallback callback){
            // Same id and status shape as uptstoreorderstatus, sent to the purchasing order path.
            HttpParams params=new HttpParams();
            params.put("rq","app/uptPurchasingOrderStatus",new boolean[0]);
            params.put("id",id,new boolean[0]);
            params.put("status",status,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 提醒发货（个人中心）
         * @param context
         * @param orderId
         * @param type 0:商品订单，1采购订单
         * @param memberId 发起人Id
         * @param callback
         */
        public static void remindshipments(Context context, int orderId, int type, int memberId,JsonCallback callback){
            // orderId, memberId and type are put in that order. type says which kind of order
            // orderId refers to.
            HttpParams params=new HttpParams();
            params.put("rq","app/remindShipments",new boolean[0]);
            params.put("orderId",orderId,new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("type",type,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }


        /**
         * 删除收藏
         *
         * @param context
         * @param ids
         * @param callback
         */
        public static void deleteCollect(Context context, String ids, JsonCallback callback) {
            // Builds the params through DeleteCollectReq from the ids String and the path.
            HttpParams params = new DeleteCollectReq(ids, "/app/deleteCollect").getParams();
            HttpUitl.upString(context, params, true, callback);
        }

        /**
         * 获取积分记录
         * @param contex
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getScores(Context contex,int memberId,int pageNum,JsonCallback callback){
            // Pages the member's score records; the Context argument is named contex.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getScores",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(contex,params,true,callback);
        }

        /**
         * 会员账户余额
         * @param context
         * @param memberId
         * @param callback
         */
        public static void getmemberaccountmoney(Context context,int memberId,JsonCallback callback){
            // Asks for one balance value by memberId, with no paging.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMemberAccountMoney",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 会员账户流水
         * @param context
         * @param memberId
         * @param pageNum
         * @param callback
         */
        public static void getmemberaccountrecords(Context context,int memberId,int pageNum,JsonCallback callback){
            // Pages the member's account records by memberId and pageNum.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMemberAccountRecords",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 分享
         * @param context
         * @param memberId
         * @param callback
         */
        public static void share(Context context,int memberId,JsonCallback callback){
            // Sends memberId to the share path.
            HttpParams params=new HttpParams();
            params.put("rq","/app/share",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 获取快递公司列表
         * @param context
         * @param companyName 参数值
         * @param callback
         */
        public static void getexpresses(Context context,String companyName,JsonCallback callback){
            HttpParams params=new HttpParams();
            params.put("rq","/app/getExpresses",new boolean[0]);
            // TextUtils.isEmpty treats null and "" alike, so either one sends rq alone, with no
            // companyName filter.
            if(!TextUtils.isEmpty(companyName)){
                params.put("companyName",companyName,new boolean[0]);
            }
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 更新采购订单物流信息
         * @param context
         * @param id
         * @param shippingName 快递公司名称
         * @param shippingCode 快递公司code
         * @param shippingSn 快递单号
         * @param callback
         */
        public static void uptpurchasingorderlogistics(Context context,int id,String shippingName,
                                                String shippingCode,String shippingSn,JsonCallback callback){
            // All three shipping fields are always sent as given, even if null.
            HttpParams params=new HttpParams();
            params.put("rq","/app/uptPurchasingOrderLogistics",new boolean[0]);
            params.put("id",id,new boolean[0]);
            params.put("shippingName",shippingName,new boolean[0]);
            params.put("shippingCode",shippingCode,new boolean[0]);
            params.put("shippingSn",shippingSn,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 绑定会员账户信息（提现账号信息绑定）
         * @param context
         * @param memberId
         * @param bankPerson
         * @param cardId
         * @param bankAccount
         * @param bankName
         * @param mobilePhone
         * @param callback
         */
        public static void bindmemberaccount(Context context,int memberId,String bankPerson,
                                             String cardId,String bankAccount,String bankName,
                                             String mobilePhone,JsonCallback callback){
            // Each field, from memberId to mobilePhone, is always sent, with no null or empty
            // checks.
            HttpParams params=new HttpParams();
            params.put("rq","/app/bindMemberAccount",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            params.put("bankPerson",bankPerson,new boolean[0]);
            params.put("cardId",cardId,new boolean[0]);
            params.put("bankAccount",bankAccount,new boolean[0]);
            params.put("bankName",bankName,new boolean[0]);
            params.put("mobilePhone",mobilePhone,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 获取会员的账户信息
         * @param context
         * @param memberId
         * @param callback
         */
        public static void getmemberaccount(Context context,int memberId,JsonCallback callback){
            // Reads the member's bound account by memberId.
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMemberAccount",new boolean[0]);
            params.put("memberId",memberId,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * memberId comes from ACache.memberId, so it must be set first. amount is a String sent
         * unchanged, so the caller sets its decimal format.
         */
        public static void withdrawal(Context context,String amount,JsonCallback callback){
            HttpParams params=new HttpParams();
            params.put("rq","/app/withdrawal",new boolean[0]);
            params.put("memberId",ACache.memberId,new boolean[0]);
            params.put("amount",amount,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * memberId comes from ACache.memberId; only pageNum is passed in.
         */
        public static void getmemberblacklist(Context context,int pageNum,JsonCallback callback){
            HttpParams params=new HttpParams();
            params.put("rq","/app/getMemberBlackList",new boolean[0]);
            params.put("memberId",ACache.memberId,new boolean[0]);
            params.put("pageNum",pageNum,new boolean[0]);
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 添加意见
         * @param context
         * @param memberId 用户id
         * @param content 留言
         * @param contact 联系方式
         * @param images
         * @param callback
         */
        public static void addFeedback(Context context,int memberId, String content,String contact,
                                       String images,JsonCallback callback){
            // AddFeedbackReq receives memberId, content, contact, images and the path, in that
            // order. Three adjacent Strings mean argument order matters.
            HttpParams params=new AddFeedbackReq(memberId,content,contact,images,"/app/addFeedback").getParams();
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * 商品订单退款（个人中心）
         * @param context
         * @param orderId 商品订单id
         * @param type  --1退款2退货退款
         * @param remark
         * @param images
         * @param callback
         */
        public static void addStoreOrderRefund(Context context,int orderId,int type,String remark,
                                               String images,JsonCallback callback){
            // AddStoreOrderRefundReq receives orderId, type, remark, images and the path, in that
            // order.
            HttpParams params=new AddStoreOrderRefundReq(orderId,type,remark,images,
                    "/app/addStoreOrderRefund").getParams();
            HttpUitl.upString(context,params,true,callback);
        }

        /**
         * Builds the same request with the same bean and path as
         * CommunityPackage.communityMemberHomePage.
         */
        public static void communityMemberHomePage(Context context,int memberId,JsonCallback callback){
            HttpParams params=new CommunityMemberHomePageReq(memberId,"/app/communityMemberHomePage").getParams();
            HttpUitl.upString(context,params,true,callback);
        }
    }


}
