// Replaces the backend's store paths: stores, goods, specs, comments and likes, discounts, coupons, cart and favourites.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.*;

class StoreRoutes {
    final StubServer s;

    StoreRoutes(StubServer s) { this.s = s; }

    static void add(StubServer s) { new StoreRoutes(s).routes(); }

    /** Average of the store's comment scores (0-10), or its seeded score while it has none. */
    int storeScore(JsonObject st) {
        return (int) Math.round(s.rows("storeComments").filter(c -> num(c, "storeId") == num(st, "id")).mapToInt(c -> num(c, "score")).average().orElse(num(st, "score")));
    }

    JsonObject discount(int storeId) { return s.rows("discounts").filter(d -> num(d, "storeId") == storeId).findFirst().orElse(null); }

    Stream<JsonObject> coupons(int storeId, int goodsId) {
        return s.rows("coupons").filter(c -> num(c, "storeId") == storeId && num(c, "goodsId") == goodsId && !expired(c));
    }

    static boolean expired(JsonObject c) { return str(c, "endTime") != null && str(c, "endTime").compareTo(LocalDate.now().toString()) < 0; }

    static String join(Stream<JsonObject> rows, String k) { return rows.map(r -> str(r, k)).collect(Collectors.joining(",")); }

    static final String[] HOME_STORE = {"id", "name", "hotImg", "discountId", "couponId", "score", "street", "airportTerminal"},
            COLLECT = {"id", "name", "logo", "score", "street", "airportTerminal"};

    /** A store as HomeStore or GetCollectsRes reads it: the given keys of the Store view, with sourceFlag. */
    JsonObject store(JsonObject st, int viewer, String[] keys) {
        JsonObject o = pick(store(st, viewer), keys);
        o.add("sourceFlag", st.get("sourceFlag"));
        return o;
    }

    /** A store as Store reads it. */
    JsonObject store(JsonObject st, int viewer) {
        int id = num(st, "id");
        JsonObject o = pick(st, "id", "memberId", "server", "openStatus", "openTime", "name", "logo", "hotImg", "bannerImg", "imgs", "typeDicName",
                "intro", "province", "street", "airportTerminal", "phone", "brotherSellerName", "drawback", "drawbackProcess");
        o.addProperty("score", storeScore(st));
        JsonObject d = discount(id);
        if (d != null) {
            o.addProperty("discountId", num(d, "id"));
            o.addProperty("discountName", str(d, "name"));
        }
        String ids = join(coupons(id, 0), "id");
        if (!ids.isEmpty()) {
            o.addProperty("couponId", ids);
            o.addProperty("counponName", join(coupons(id, 0), "name"));
        }
        o.addProperty("isCollected", s.collected(viewer, 0, id) ? 1 : 0);
        return o;
    }

    /** Share of comments scored 8 or more, in percent. */
    int goodRatio(List<JsonObject> comments) {
        return comments.isEmpty() ? 100 : (int) Math.round(100.0 * comments.stream().filter(c -> num(c, "score") >= 8).count() / comments.size());
    }

    List<JsonObject> goodsComments(int goodsId) { return s.rows("goodsComments").filter(c -> num(c, "goodsId") == goodsId).collect(Collectors.toList()); }

    JsonObject goods(JsonObject g) {
        JsonObject o = pick(g, "id", "name", "price", "saleNum", "img", "hotImg", "sellingPoint");
        o.addProperty("goodCommentRatio", goodRatio(goodsComments(num(g, "id"))));
        return o;
    }

    JsonObject comment(JsonObject c, String likeType, String likedKey, int viewer, StubServer.Req q) {
        JsonObject m = s.find("members", num(c, "memberId"));
        boolean anonymous = num(c, "anonymous") == 1;
        JsonObject o = pick(c, "id", "content", "addTime", "score", "imgs");
        o.addProperty("memberName", anonymous ? q.t("匿名用户", "Anonymous") : s.memberName(m));
        o.addProperty("memberImg", anonymous ? "" : str(m, "img"));
        o.addProperty("likeCount", s.likes(likeType, num(c, "id")));
        o.addProperty(likedKey, s.liked(likeType, num(c, "id"), viewer) ? 1 : 0);
        return o;
    }

    static JsonObject coupon(JsonObject c) { return pick(c, "id", "name", "amount", "limitAmount", "endTime"); }

    /** 0 unused, 1 used, 2 expired. */
    static int status(JsonObject c, JsonObject mc) { return expired(c) && num(mc, "status") == 0 ? 2 : num(mc, "status"); }

    /** The member's unused coupons, each with its coupon row, for a check of what an order may use. */
    Stream<JsonObject[]> memberCoupons(int memberId) {
        return s.rows("memberCoupons").filter(mc -> num(mc, "memberId") == memberId && num(mc, "status") == 0)
                .map(mc -> new JsonObject[]{s.find("coupons", num(mc, "couponId")), mc}).filter(p -> p[0] != null && !expired(p[0]));
    }

    /** type 0: the coupons that fit (store, goods and amount), type 1: the others. */
    JsonObject usable(StubServer.Req q, int type, java.util.function.Predicate<JsonObject> fits) {
        return page(memberCoupons(q.i("memberId")).filter(p -> fits.test(p[0]) == (type != 1)).map(p -> coupon(p[0])).collect(Collectors.toList()), q.i("pageNum"));
    }

    JsonObject cartLine(JsonObject c) {
        JsonObject g = s.find("goods", num(c, "goodsId")), sp = s.find("specs", num(c, "goodsSpecId"));
        JsonObject o = obj("id", num(c, "id"), "goodsId", num(c, "goodsId"), "goodsSpecId", num(c, "goodsSpecId"), "num", num(c, "num"));
        o.add("goodsName", g.get("name"));
        o.add("goodsImg", g.get("img"));
        o.add("specName", sp == null ? null : sp.get("name"));
        o.add("specColor", sp == null ? null : sp.get("color"));
        o.add("price", sp == null ? g.get("price") : sp.get("price"));
        o.add("postage", g.get("postage"));
        o.add("avgPostage", g.get("avgPostage"));
        return o;
    }

    void routes() {
        s.on("/app/getStores", q -> {
            if (q.has("searchKey")) s.keyword(0, q.s("searchKey"));
            Stream<JsonObject> l = s.rows("stores").filter(st -> num(st, "sourceFlag") == q.i("sourceFlag")
                    && (!q.has("airportInfoId") || num(st, "airportInfoId") == q.i("airportInfoId"))
                    && (!q.has("airportTerminal") || q.s("airportTerminal").equals(str(st, "airportTerminal")))
                    && (!q.has("departureType") || num(st, "departureType") == q.i("departureType"))
                    && (!q.has("flag") || num(st, "flag") == q.i("flag"))
                    && (!q.has("brotherSellerName") || q.s("brotherSellerName").equals(str(st, "brotherSellerName")))
                    && (!q.has("searchKey") || contains(str(st, "name"), q.s("searchKey")) || contains(str(st, "typeDicName"), q.s("searchKey")))
                    && (q.i("couponType") == 0 ? discount(num(st, "id")) != null : q.i("couponType") != 1 || coupons(num(st, "id"), 0).findAny().isPresent()));
            if (q.i("orderBy") == 1) l = l.sorted(Comparator.comparingInt(st -> -storeScore(st)));
            return page(l.map(st -> store(st, q.i("memberId"))).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getTopStores", q -> page(s.rows("stores").filter(st -> num(st, "airportInfoId") == q.i("airportInfoId"))
                .sorted(Comparator.comparingInt(st -> -storeScore(st))).map(st -> store(st, -1, HOME_STORE)).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getStoreDetail", q -> store(s.need("stores", q.i("id"), q), q.i("memberId")));
        s.on("/app/getStoreServices", q -> obj("serviceName", s.need("stores", q.i("storeId"), q).get("services")));
        s.on("/app/getStoreGoodsList", q -> {
            if (q.has("searchKey")) s.keyword(-1, q.s("searchKey"));
            Stream<JsonObject> l = s.rows("goods").filter(g -> num(g, "storeId") == q.i("storeId") && (q.i("isPopular") != 1 || num(g, "popular") == 1)
                    && (q.i("gcId") <= 0 || num(g, "gcId") == q.i("gcId")) && (!q.has("searchKey") || contains(str(g, "name"), q.s("searchKey"))));
            Comparator<JsonObject> sales = Comparator.comparingInt(g -> num(g, "saleNum")), price = Comparator.comparingDouble(g -> dbl(g, "price"));
            int t = q.i("orderType");
            if (t >= 1 && t <= 5) l = l.sorted(t == 1 ? Comparator.comparingInt(g -> -num(g, "id")) : t == 2 ? sales : t == 5 ? sales.reversed() : t == 3 ? price : price.reversed());
            return page(l.map(this::goods).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getGoodsClassesInStore", q -> array(s.rows("storeClasses").filter(c -> num(c, "storeId") == q.i("storeId")).map(c -> pick(c, "id", "name"))));
        s.on("/app/getStoreGoodsDetail", q -> {
            JsonObject g = s.need("goods", q.i("id"), q), st = s.find("stores", num(g, "storeId"));
            JsonObject o = pick(g, "id", "name", "price", "postage", "avgPostage", "monthSaleNum", "images", "sellingPoint", "intro", "storeId");
            o.add("storeName", st.get("name"));
            o.add("storeLogo", st.get("logo"));
            o.add("storeShortIntro", st.get("intro"));
            o.add("storeStreet", st.get("street"));
            o.add("storeSourceFlag", st.get("sourceFlag"));
            o.add("server", st.get("server"));
            JsonObject d = discount(num(st, "id"));
            if (d != null) o.addProperty("storeDiscountId", num(d, "id"));
            String ids = join(coupons(num(st, "id"), 0), "id"), goodsIds = join(coupons(num(st, "id"), num(g, "id")), "id");
            if (!ids.isEmpty()) o.addProperty("storeCouponId", ids);
            if (!goodsIds.isEmpty()) {
                o.addProperty("goodsCouponId", goodsIds);
                o.addProperty("goodsCouponName", join(coupons(num(st, "id"), num(g, "id")), "name"));
            }
            return o;
        });
        s.on("/app/getStoreGoodsSpecs", q -> array(s.rows("specs").filter(sp -> num(sp, "goodsId") == q.i("goodsId")).map(sp -> pick(sp, "id", "goodsId", "name", "color", "price"))));
        s.on("/app/getStoreOrderComments", q -> page(s.rows("storeComments").filter(c -> num(c, "storeId") == q.i("storeId")).sorted((a, b) -> num(b, "id") - num(a, "id"))
                .map(c -> comment(c, "storeComment", "like", q.i("memberId"), q)).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getStoreGoodsComments", q -> {
            List<JsonObject> all = goodsComments(q.i("goodsId"));
            int t = q.i("commentType");
            JsonObject o = obj("goodCommentRatio", goodRatio(all), "totalCommentsCount", all.size(),
                    "goodCommentsCount", all.stream().filter(c -> num(c, "score") >= 8).count(),
                    "middleCommentsCount", all.stream().filter(c -> num(c, "score") >= 5 && num(c, "score") < 8).count(),
                    "badCommentsCount", all.stream().filter(c -> num(c, "score") < 5).count());
            o.add("comments", page(all.stream().filter(c -> t < 1 || t > 3 || (t == 1 ? num(c, "score") >= 8 : t == 2 ? num(c, "score") >= 5 && num(c, "score") < 8 : num(c, "score") < 5))
                    .sorted((a, b) -> num(b, "id") - num(a, "id")).map(c -> comment(c, "goodsComment", "hasLiked", q.i("memberId"), q)).collect(Collectors.toList()), q.i("pageNum")));
            return o;
        });
        s.on("/app/mergeStoreOrderCommentLike", q -> s.toggle("likes", obj("type", "storeComment", "bizId", s.need("storeComments", q.i("commentId"), q).get("id"), "memberId", num(q.member("memberId"), "id"))) ? 1 : 0);
        s.on("/app/mergeStoreGoodsCommentLike", q -> s.toggle("likes", obj("type", "goodsComment", "bizId", s.need("goodsComments", q.i("commentId"), q).get("id"), "memberId", num(q.member("memberId"), "id"))) ? 1 : 0);
        s.on("/app/getStoreDiscounts", q -> page(s.rows("discounts").filter(d -> num(d, "storeId") == q.i("storeId")).map(d -> pick(d, "id", "ratio")).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getStoreCoupons", q -> page(s.rows("coupons").filter(c -> num(c, "storeId") == q.i("storeId") && !expired(c)).map(StoreRoutes::coupon).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/mergeMemberCoupon", q -> {
            JsonObject m = q.member("memberId"), c = s.need("coupons", q.i("couponId"), q);
            if (s.exists("memberCoupons", "memberId", num(m, "id"), "couponId", num(c, "id"))) throw new Fail(q.t("已经领取过了", "Already claimed"));
            s.insert("memberCoupons", obj("memberId", num(m, "id"), "couponId", num(c, "id"), "status", 0));
            return coupon(c);
        });
        s.on("/app/getMemberCoupons", q -> page(s.rows("memberCoupons").filter(mc -> num(mc, "memberId") == q.i("memberId")).map(mc -> new JsonObject[]{s.find("coupons", num(mc, "couponId")), mc})
                .filter(p -> !q.has("status") || status(p[0], p[1]) == q.i("status")).map(p -> coupon(p[0])).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getMemberCouponsForGoodsOrder", q -> {
            JsonObject sp = s.need("specs", q.i("goodsSepcId"), q), g = s.find("goods", num(sp, "goodsId"));
            double amount = dbl(sp, "price") * Math.max(q.i("num"), 1);
            return usable(q, q.i("type"), c -> num(c, "storeId") == num(g, "storeId") && (num(c, "goodsId") == 0 || num(c, "goodsId") == num(g, "id")) && dbl(c, "limitAmount") <= amount);
        });
        Route cart = q -> {
            List<JsonObject> lines = q.has("cartIds") ? OrderRoutes.ids(q.s("cartIds")).stream().map(id -> s.find("carts", id)).filter(c -> c != null).map(this::cartLine).collect(Collectors.toList())
                    : OrderRoutes.ids(q.s("goodsSepcIds", "")).stream().map(id -> s.find("specs", id)).filter(sp -> sp != null)
                    .map(sp -> obj("goodsId", num(sp, "goodsId"), "price", dbl(sp, "price"), "num", 1)).collect(Collectors.toList());
            return usable(q, q.i("type"), c -> dbl(c, "limitAmount") <= lines.stream().filter(l -> num(s.find("goods", num(l, "goodsId")), "storeId") == num(c, "storeId")
                    && (num(c, "goodsId") == 0 || num(c, "goodsId") == num(l, "goodsId"))).mapToDouble(l -> dbl(l, "price") * num(l, "num")).sum()
                    && lines.stream().anyMatch(l -> num(s.find("goods", num(l, "goodsId")), "storeId") == num(c, "storeId")));
        };
        s.on("/app/getMemberCouponsForCartOrder", cart);
        s.on("/app/getMemberCouponsForCartOrderV2", cart);
        s.on("/app/getMemberCouponsForStoreOrder", q -> usable(q, q.i("type"), c -> num(c, "storeId") == q.i("storeId") && num(c, "goodsId") == 0 && dbl(c, "limitAmount") <= q.d("amount")));
        s.on("/app/getStoreCarts", q -> {
            List<JsonObject> carts = s.rows("carts").filter(c -> num(c, "memberId") == q.i("memberId")).collect(Collectors.toList());
            return page(carts.stream().map(c -> num(s.find("goods", num(c, "goodsId")), "storeId")).distinct().map(id -> {
                JsonObject st = s.find("stores", id), d = discount(id);
                return obj("storeId", id, "storeName", str(st, "name"), "serverId", num(st, "server"), "discountId", num(d, "id"), "ratio", d == null ? 100 : dbl(d, "ratio"),
                        "storeGoods", array(carts.stream().filter(c -> num(s.find("goods", num(c, "goodsId")), "storeId") == id).map(c -> {
                            JsonObject l = cartLine(c);
                            l.remove("goodsId");
                            return l;
                        })));
            }).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/mergeStoreCart", q -> {
            JsonObject m = q.member("memberId"), g = s.need("goods", q.i("goodsId"), q);
            if (q.i("goodsSpecId") > 0) s.need("specs", q.i("goodsSpecId"), q);
            JsonObject c = s.rows("carts").filter(o -> num(o, "memberId") == num(m, "id") && num(o, "goodsId") == num(g, "id") && num(o, "goodsSpecId") == q.i("goodsSpecId")).findFirst()
                    .orElseGet(() -> s.insert("carts", obj("memberId", num(m, "id"), "goodsId", num(g, "id"), "goodsSpecId", q.i("goodsSpecId"), "num", 0)));
            c.addProperty("num", num(c, "num") + Math.max(q.i("num"), 1));
            return num(c, "id");
        });
        s.on("/app/mergeStoreCartNum", q -> {
            JsonObject c = s.need("carts", q.i("id"), q);
            c.addProperty("num", Math.max(1, num(c, "num") + q.i("num")));
            return num(c, "num");
        });
        s.on("/app/deleteStoreCart", q -> s.remove("carts", c -> OrderRoutes.ids(q.s("ids")).contains(num(c, "id"))));
        s.on("/app/addCollect", q -> {
            JsonObject m = q.member("memberId");
            int type = q.i("type"), bizId = q.i("bizId");
            s.need(type == 0 ? "stores" : type == 1 ? "purchasings" : "communities", bizId, q);
            return s.toggle("collects", obj("memberId", num(m, "id"), "type", type, "bizId", bizId)) ? 1 : 0;
        });
        s.on("/app/deleteCollect", q -> s.remove("collects", c -> OrderRoutes.ids(q.s("ids")).contains(num(c, "id"))));
        s.on("/app/getCollects", q -> {
            int me = q.i("memberId"), type = q.i("type");
            List<JsonObject> l = s.rows("collects").filter(c -> num(c, "memberId") == me && num(c, "type") == type).sorted((a, b) -> num(b, "id") - num(a, "id"))
                    .map(c -> s.find(type == 0 ? "stores" : type == 1 ? "purchasings" : "communities", num(c, "bizId"))).filter(o -> o != null)
                    .map(o -> type == 0 ? store(o, me, COLLECT) : type == 1 ? s.social.purchasing(o, me, q) : s.social.community(o, me, false)).collect(Collectors.toList());
            return obj("list", array(l.stream()), "isLastPage", true);
        });
    }
}
