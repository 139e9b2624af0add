// Replaces the backend's social paths: purchasing posts, community posts, comments, likes, follows, blacklist, blocks, reports and system messages.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.*;

class SocialRoutes {
    final StubServer s;

    static final String[] FAN = {"memberId", "img", "memberName", "province", "fansNumber", "isFriend"};

    SocialRoutes(StubServer s) { this.s = s; }

    JsonObject author(JsonObject o, JsonObject post) {
        JsonObject m = s.find("members", num(post, "memberId"));
        o.addProperty("memberName", s.memberName(m));
        o.addProperty("memberImg", str(m, "img"));
        return o;
    }

    long comments(String bizType, int bizId) { return s.rows("comments").filter(c -> bizType.equals(str(c, "bizType")) && num(c, "bizId") == bizId).count(); }

    JsonObject purchasing(JsonObject p, int viewer, StubServer.Req q) {
        int id = num(p, "id");
        JsonObject o = author(pick(p, "id", "type", "memberId", "title", "intro", "imgs", "price", "shippingFee", "storage", "purchasingCountryId", "goodsTypeId", "goodsClassId",
                "country", "province", "city", "district", "street", "longitude", "latitude", "addTime", "viewsCount"), p);
        o.add("memberSignature", s.find("members", num(p, "memberId")).get("signature"));
        o.addProperty("purchasingCountryName", lang(s.find("countries", num(p, "purchasingCountryId")), "name", q));
        o.addProperty("commentsCount", comments("purchasing", id));
        o.addProperty("likesCount", s.likes("purchasing", id));
        o.addProperty("isLike", s.liked("purchasing", id, viewer) ? 1 : 0);
        o.addProperty("isFriend", s.follows(viewer, num(p, "memberId")) ? 1 : 0);
        o.addProperty("isCollected", s.collected(viewer, 1, id) ? 1 : 0);
        return o;
    }

    static final String[] FEED = {"id", "memberId", "memberName", "memberImg", "addTime", "content", "street", "commentsCount", "likesCount", "like", "fans", "imgs"};

    /** A community post as the feed reads it (SocialDynamicsBean), or with detail as SocialDynamicsDetailBean. */
    JsonObject community(JsonObject c, int viewer, boolean detail) {
        int id = num(c, "id");
        JsonObject o = author(pick(c, "id", "memberId", "addTime", "type", "content", "imgs", "country", "province", "city", "district", "street"), c);
        o.addProperty("longitude", str(c, "longitude"));
        o.addProperty("latitude", str(c, "latitude"));
        o.addProperty("commentsCount", comments("community", id));
        o.addProperty("likesCount", s.likes("community", id));
        boolean liked = s.liked("community", id, viewer), friend = s.follows(viewer, num(c, "memberId"));
        o.addProperty("like", liked);
        o.addProperty("hasLiked", liked ? 1 : 0);
        o.addProperty("fans", friend);
        o.addProperty("isFriend", friend ? 1 : 0);
        o.addProperty("isCollected", s.collected(viewer, 2, id) ? 1 : 0);
        if (detail) {
            o.remove("like");
            o.remove("fans");
            return o;
        }
        return pick(o, FEED);
    }

    /** A member as the member lists read one: the keys asked for out of id, memberId, img, memberName, signature, province, fansCount, fansNumber, isFriend. */
    JsonObject person(JsonObject m, int viewer, String... keys) {
        int id = num(m, "id");
        long fans = s.count("follows", "followId", id);
        return pick(obj("id", id, "memberId", id, "img", str(m, "img"), "memberName", s.memberName(m), "signature", str(m, "signature"), "province", str(m, "province"),
                "fansCount", fans, "fansNumber", fans, "isFriend", s.follows(viewer, id) ? 1 : 0), keys);
    }

    JsonObject owned(String table, StubServer.Req q) {
        JsonObject o = s.need(table, q.i("id"), q);
        if (num(o, "memberId") != q.i("memberId")) throw new Fail(q.t("只能修改自己发布的内容", "You can only change your own posts"));
        return o;
    }

    void delete(String table, String bizType, int type, StubServer.Req q) {
        List<Integer> ids = OrderRoutes.ids(q.s("ids"));
        s.remove(table, o -> ids.contains(num(o, "id")));
        s.remove("comments", c -> bizType.equals(str(c, "bizType")) && ids.contains(num(c, "bizId")));
        s.remove("likes", l -> bizType.equals(str(l, "type")) && ids.contains(num(l, "bizId")));
        s.remove("collects", l -> num(l, "type") == type && ids.contains(num(l, "bizId")));
    }

    JsonObject like(StubServer.Req q, String type, String table, String key) {
        JsonObject m = q.member("memberId"), post = s.need(table, q.i(key), q);
        boolean on = s.toggle("likes", obj("type", type, "bizId", num(post, "id"), "memberId", num(m, "id")));
        return obj("message", on ? q.t("点赞成功", "Liked") : q.t("已取消点赞", "Like removed"));
    }

    /** A comment on a post, or a reply to one of its comments; the author hears of it. */
    int comment(StubServer.Req q, String bizType, String table, int type, boolean reply) {
        JsonObject parent = reply ? s.need("comments", q.i("parentCommentId"), q) : null;
        JsonObject post = s.need(table, reply ? num(parent, "bizId") : q.i(bizType + "Id"), q);
        JsonObject c = s.addComment(q, bizType, num(post, "id"), reply ? num(parent, "id") : 0);
        int to = reply ? num(parent, "memberId") : num(post, "memberId");
        if (to != q.i("memberId")) s.notify(to, type, num(post, "id"), reply ? "有人回复了你的评论" : "你的发布有新评论", reply ? "New reply to your comment" : "New comment on your post", q.s("content"), "");
        return num(c, "id");
    }

    void routes() {
        s.on("/app/getPurchasings", q -> {
            int me = q.i("memberId");
            if (q.has("searchKey")) s.keyword(1, q.s("searchKey"));
            return page(s.rows("purchasings").filter(p -> !s.blocked(me, 2, num(p, "id")) && (!q.has("type") || num(p, "type") == q.i("type"))
                    && (!q.has("memberId2") || num(p, "memberId") == q.i("memberId2"))
                    && (q.i("purchasingCountryId") <= 0 || num(p, "purchasingCountryId") == q.i("purchasingCountryId"))
                    && (q.i("goodsClassId") <= 0 || num(p, "goodsClassId") == q.i("goodsClassId"))
                    && (!q.has("searchKey") || contains(str(p, "title"), q.s("searchKey")) || contains(str(p, "intro"), q.s("searchKey"))))
                    .sorted((a, b) -> num(b, "id") - num(a, "id")).map(p -> purchasing(p, me, q)).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getPurchasingDetail", q -> {
            JsonObject p = s.need("purchasings", q.i("id"), q);
            p.addProperty("viewsCount", num(p, "viewsCount") + 1);
            return purchasing(p, q.i("memberId"), q);
        });
        s.on("/app/mergePurchasing", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("title") || q.d("price") <= 0) throw new Fail(q.t("请填写标题和价格", "Enter a title and a price"));
            JsonObject p = q.has("id") && q.i("id") > 0 ? owned("purchasings", q) : s.insert("purchasings", obj("memberId", num(m, "id"), "viewsCount", 0));
            return num(fill(p, q, "type:i", "title", "intro", "price:d", "shippingFee:d", "purchasingCountryId:i", "goodsTypeId:i", "goodsClassId:i", "storage:i", "imgs",
                    "country", "province", "city", "district", "street", "longitude:d", "latitude:d"), "id");
        });
        s.on("/app/deletePurchasing", q -> {
            delete("purchasings", "purchasing", 1, q);
            return q.s("ids");
        });
        s.on("/app/mergePurchasingLike", q -> like(q, "purchasing", "purchasings", "purchasingId"));
        s.on("/app/getPurchasingComments", q -> s.comments("purchasing", q.i("purchasingId"), q.i("pageNum")));
        s.on("/app/addPurchasingComment", q -> comment(q, "purchasing", "purchasings", 3, false));
        s.on("/app/addPurchasingRecomment", q -> comment(q, "purchasing", "purchasings", 3, true));
        s.on("/app/getCountryCities", q -> array(s.rows("countries").map(c -> obj("id", num(c, "id"), "name", lang(c, "name", q)))));
        s.on("/app/getAllCountriesForPurchasing", q -> array(s.rows("countries").filter(c -> s.rows("purchasings")
                .anyMatch(p -> num(p, "purchasingCountryId") == num(c, "id") && (!q.has("type") || num(p, "type") == q.i("type")))).map(c -> obj("id", num(c, "id"), "name", lang(c, "name", q)))));
        s.on("/app/getStoreGoodsClasss", q -> array(s.rows("goodsClasses").filter(c -> num(c, "parentId") == 0).map(c -> obj("id", num(c, "id"), "name", lang(c, "name", q),
                "childrenClasses", array(children(q).filter(k -> num(k, "parentId") == num(c, "id")))))));
        s.on("/app/getTopGoodsClasss", q -> array(children(q).sorted(Comparator.comparingLong(k -> -s.rows("purchasings").filter(p -> num(p, "goodsClassId") == num(k, "id")).count()))
                .limit(9)));
        s.on("/app/getCommunitys", q -> {
            int me = q.i("memberId"), top = q.i("topFlag");
            Stream<JsonObject> l = s.rows("communities").filter(c -> !s.blocked(me, 1, num(c, "id")) && (!q.has("type") || num(c, "type") == q.i("type"))
                    && (!q.has("memberId2") || num(c, "memberId") == q.i("memberId2")) && (top != 2 || s.follows(me, num(c, "memberId")))
                    && (!q.has("searchKey") || contains(str(c, "content"), q.s("searchKey"))));
            l = top == 0 ? l.sorted(Comparator.comparingLong(c -> -s.likes("community", num(c, "id")))) : l.sorted((a, b) -> num(b, "id") - num(a, "id"));
            return page(l.map(c -> community(c, me, false)).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getCommunityDetail", q -> {
            JsonObject c = s.need("communities", q.i("id"), q), o = community(c, q.i("memberId"), true);
            c.addProperty("viewsCount", num(c, "viewsCount") + 1);
            o.add("viewsCount", c.get("viewsCount"));
            return o;
        });
        s.on("/app/mergeCommunity", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("content") && !q.has("imgs")) throw new Fail(q.t("请填写内容", "Write something first"));
            JsonObject c = q.has("id") ? owned("communities", q) : s.insert("communities", obj("memberId", num(m, "id")));
            return num(fill(c, q, "content", "type:i", "imgs", "country", "province", "city", "district", "street", "longitude", "latitude"), "id");
        });
        s.on("/app/deleteCommunity", q -> {
            delete("communities", "community", 2, q);
            return q.s("ids");
        });
        s.on("/app/mergeCommunityLike", q -> like(q, "community", "communities", "communityId"));
        s.on("/app/getCommunityComments", q -> s.comments("community", q.i("communityId"), q.i("pageNum")));
        s.on("/app/addCommunityComment", q -> comment(q, "community", "communities", 2, false));
        s.on("/app/addCommunityRecomment", q -> comment(q, "community", "communities", 2, true));
        s.on("/app/addCancelFollow", q -> {
            JsonObject m = q.member("memberId"), f = s.need("members", q.i("friendId"), q);
            if (num(m, "id") == num(f, "id")) throw new Fail(q.t("不能关注自己", "You cannot follow yourself"));
            boolean on = s.toggle("follows", obj("memberId", num(m, "id"), "followId", num(f, "id")));
            if (on) s.notify(num(f, "id"), 1, num(m, "id"), s.memberName(m) + " 关注了你", s.memberName(m) + " follows you", s.memberName(m) + " 关注了你", str(m, "img"));
            return obj("message", on ? q.t("关注成功", "Followed") : q.t("已取消关注", "Unfollowed"));
        });
        s.on("/app/getFollows", q -> page(s.rows("follows").filter(f -> num(f, "memberId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id"))
                .map(f -> person(s.find("members", num(f, "followId")), q.i("memberId"), FAN)).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getFanses", q -> page(s.rows("follows").filter(f -> num(f, "followId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id"))
                .map(f -> person(s.find("members", num(f, "memberId")), q.i("memberId"), FAN)).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getRecommendFriends", q -> people(q, m -> true));
        s.on("/app/getMembersByMemberName", q -> people(q, m -> contains(s.memberName(m), q.s("memberName", ""))));
        s.on("/app/addMemberBlackList", q -> {
            JsonObject m = q.member("memberId"), other = s.need("members", q.i("memberId2"), q);
            if (!s.exists("blacklist", "memberId", num(m, "id"), "memberId2", num(other, "id"))) s.insert("blacklist", obj("memberId", num(m, "id"), "memberId2", num(other, "id")));
            s.remove("follows", f -> num(f, "memberId") == num(m, "id") && num(f, "followId") == num(other, "id"));
            return num(other, "id");
        });
        s.on("/app/getMemberBlackList", q -> page(s.rows("blacklist").filter(b -> num(b, "memberId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id")).map(b -> {
            JsonObject o = person(s.find("members", num(b, "memberId2")), q.i("memberId"), "memberId", "img", "province", "memberName", "fansCount");
            o.addProperty("id", num(b, "id"));
            return o;
        }).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/deleteMemberBlackList", q -> s.remove("blacklist", b -> num(b, "id") == q.i("id")));
        s.on("/app/insertMemberBlock", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("reasonId")) throw new Fail(q.t("请选择原因", "Choose a reason"));
            return num(s.insert("blocks", fill(obj("memberId", num(m, "id"), "type", q.i("type"), "bizId", q.i("bizId")), q, "reasonId")), "id");
        });
        s.on("/app/insertMemberReport", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("reasonId")) throw new Fail(q.t("请选择原因", "Choose a reason"));
            return num(s.insert("reports", fill(obj("memberId", num(m, "id"), "type", q.i("type"), "bizId", q.i("bizId")), q, "reasonId", "contact", "content", "imags")), "id");
        });
        s.on("/app/getSystemMessages", q -> page(s.rows("systemMessages").filter(m -> num(m, "memberId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id"))
                .map(m -> obj("type", num(m, "type"), "title", lang(m, "title", q), "content", str(m, "content"), "img", str(m, "img"), "bizId", num(m, "bizId"))).collect(Collectors.toList()), q.i("pageNum")));
    }

    Stream<JsonObject> children(StubServer.Req q) {
        return s.rows("goodsClasses").filter(k -> num(k, "parentId") != 0).map(k -> obj("id", num(k, "id"), "parentId", num(k, "parentId"), "name", lang(k, "name", q), "img", str(k, "img")));
    }

    /** Other members, those not yet followed first, then by fans; the blacklisted are left out. */
    JsonObject people(StubServer.Req q, java.util.function.Predicate<JsonObject> match) {
        int me = q.i("memberId");
        return page(s.rows("members").filter(m -> num(m, "id") != me && match.test(m) && !s.exists("blacklist", "memberId", me, "memberId2", num(m, "id")))
                .sorted(Comparator.comparingInt((JsonObject m) -> s.follows(me, num(m, "id")) ? 1 : 0).thenComparingLong(m -> -s.count("follows", "followId", num(m, "id"))))
                .map(m -> person(m, me, "id", "img", "memberName", "signature", "isFriend")).collect(Collectors.toList()), q.i("pageNum"));
    }
}
