// Replaces the backend's order paths: addresses, invoices, orders and their payment sign info, refunds, order comments, beans and wallet.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class OrderRoutes {
    final StubServer s;

    OrderRoutes(StubServer s) { this.s = s; }

    static void add(StubServer s) { new OrderRoutes(s).routes(); }

    static List<Integer> ids(String csv) {
        return csv == null ? new ArrayList<>() : Arrays.stream(csv.split(",")).map(String::trim).filter(x -> x.matches("-?\\d+")).map(Integer::valueOf).collect(Collectors.toList());
    }

    /** Beans a member may spend on an order: up to a tenth of the amount, 100 beans a yuan. */
    int useable(int memberId, double amount) { return Math.max(0, Math.min(s.score(memberId), (int) Math.floor(amount * 10))); }

    JsonObject address(StubServer.Req q, int memberId) {
        JsonObject a = s.find("addresses", q.i("addressId"));
        if (a == null || num(a, "memberId") != memberId) throw new Fail(q.t("请选择收货地址", "Choose a delivery address"));
        return a;
    }

    static JsonObject addressView(JsonObject a) { return pick(a, "id", "trueName", "mobile", "postcode", "defaultAdd", "province", "city", "district", "street"); }

    static JsonObject invoice(JsonObject i) { return pick(i, "id", "type", "name", "code", "address", "telephone", "bankName", "bankAccount"); }

    static String where(JsonObject a) { return str(a, "province") + str(a, "city") + str(a, "district") + str(a, "street"); }

    String sn(String table) { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.table(table).size() + 1); }

    /** What a pay client needs for the amount: an order string (channel 0) or the WeChat request (channel 1). */
    JsonElement signInfo(int channel, String sn, double amount, StubServer.Req q) {
        JsonObject c = s.config();
        if (channel == 0) {
            String order = "app_id=" + str(c, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + sn + "&total_amount=" + String.format("%.2f", amount)
                    + "&subject=" + q.t("机场订单", "Airport order") + "&timestamp=" + now();
            // The order string is signed with an MD5 hash of itself, and out_trade_no,
            // total_amount and subject are top-level parameters. Alipay's app pay instead expects
            // those three inside a biz_content JSON field, a sign_type parameter, and a sign made
            // with the merchant's RSA or RSA2 private key.
            return json(order + "&sign=" + md5(order));
        }
        if (channel != 1) return json("");
        // Here prepayid is built from an MD5 of the order number. With WeChat Pay it is the value
        // returned by the merchant's unified order request to WeChat's servers.
        JsonObject w = obj("appid", str(c, "wxAppId"), "noncestr", md5(sn + System.nanoTime()).substring(0, 16), "package", "Sign=WXPay", "partnerid", str(c, "wxPartnerId"),
                "prepayid", "wx" + md5(sn).substring(0, 28), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the uppercased MD5 of the sorted key=value pairs alone. WeChat Pay first
        // appends the merchant's API key as a final &key= pair, then hashes.
        w.addProperty("sign", md5(w.entrySet().stream().sorted(java.util.Map.Entry.comparingByKey()).map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining("&"))).toUpperCase());
        return w;
    }

    /** Makes one unpaid goods order of one store from lines {goodsId, goodsSpecId, num}. */
    JsonObject goodsOrder(StubServer.Req q, int memberId, JsonObject addr, List<JsonObject> lines, int discountId, int couponId, int score) {
        JsonArray goods = new JsonArray();
        double total = 0, postage = 0;
        int storeId = 0;
        for (JsonObject l : lines) {
            JsonObject g = s.need("goods", num(l, "goodsId"), q), sp = s.find("specs", num(l, "goodsSpecId"));
            int n = Math.max(num(l, "num"), 1);
            double price = sp == null ? dbl(g, "price") : dbl(sp, "price");
            total += price * n;
            postage += dbl(g, "postage") + dbl(g, "avgPostage") * (n - 1);
            storeId = num(g, "storeId");
            goods.add(obj("id", goods.size() + 1, "goodsId", num(g, "id"), "goodsSpecId", num(sp, "id"), "goodsName", str(g, "name"), "goodsImg", str(g, "img"),
                    "goodsSpec", str(sp, "name"), "goodsColor", str(sp, "color"), "goodsPayPrice", price, "goodsNum", n));
        }
        return order(q, memberId, storeId, addr, goods, total, postage, discountId, couponId, score);
    }

    JsonObject order(StubServer.Req q, int memberId, int storeId, JsonObject addr, JsonArray goods, double total, double postage, int discountId, int couponId, int score) {
        JsonObject d = s.find("discounts", discountId), st = s.need("stores", storeId, q);
        double discount = d != null && num(d, "storeId") == storeId ? round2(total * (100 - dbl(d, "ratio")) / 100) : 0;
        JsonObject mc = s.rows("memberCoupons").filter(o -> num(o, "memberId") == memberId && num(o, "couponId") == couponId && num(o, "status") == 0).findFirst().orElse(null);
        JsonObject c = mc == null ? null : s.find("coupons", couponId);
        double coupon = c != null && num(c, "storeId") == storeId && dbl(c, "limitAmount") <= total ? dbl(c, "amount") : 0;
        if (coupon > 0) mc.addProperty("status", 1);
        int beans = Math.min(Math.max(score, 0), useable(memberId, total + postage - discount - coupon));
        s.addScore(memberId, -beans, "订单抵扣", "Used on an order");
        JsonObject o = obj("orderSn", sn("orders"), "memberId", memberId, "storeId", storeId, "sourceFlag", num(st, "sourceFlag"), "status", 10, "refundStatus", 0, "isComment", 0,
                "payChannel", q.i("payChannel"), "goodsAmount", round2(total), "postage", round2(postage), "discountId", discount > 0 ? num(d, "id") : null, "discountAmount", discount,
                "couponId", coupon > 0 ? couponId : null, "couponAmount", coupon, "score", beans, "scoreAmount", beans / 100.0,
                "orderAmount", Math.max(0.01, round2(total + postage - discount - coupon - beans / 100.0)), "invoiceId", q.has("invoiceId") && q.i("invoiceId") > 0 ? q.i("invoiceId") : null,
                "recipient", str(addr, "trueName"), "recipientMobile", str(addr, "mobile"), "recipientAddress", addr == null ? null : where(addr), "shippingCode", "", "shippingSn", "", "goods", goods);
        return s.insert("orders", o);
    }

    JsonObject paid(List<JsonObject> orders, StubServer.Req q) {
        double sum = orders.stream().mapToDouble(o -> dbl(o, "orderAmount")).sum();
        return obj("signInfo", signInfo(q.i("payChannel"), str(orders.get(0), "orderSn"), sum, q), "orders", array(orders.stream().map(o -> obj("id", num(o, "id")))));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject st = s.find("stores", num(o, "storeId"));
        JsonObject v = pick(o, "id", "status", "refundStatus", "isComment", "orderSn", "addTime", "orderAmount", "postage", "shippingCode", "shippingSn", "sourceFlag");
        v.add("storeName", st.get("name"));
        v.add("storeLogo", st.get("logo"));
        v.add("orderGoodses", array(o.getAsJsonArray("goods").asList().stream().map(g -> {
            JsonObject x = pick(g.getAsJsonObject(), "id", "goodsId", "goodsSpecId", "goodsName", "goodsImg", "goodsSpec", "goodsColor", "goodsPayPrice", "goodsNum");
            x.addProperty("orderId", num(o, "id"));
            return x;
        })));
        return v;
    }

    JsonObject starOrder(JsonObject o) {
        JsonObject v = pick(o, "id", "status", "isComment", "orderSn", "addTime", "num", "goodsAmount", "shippingFee", "shippingCode", "shippingSn", "title", "purchasingImg");
        v.add("sellerImg", s.find("members", num(o, "sellerId")).get("img"));
        v.add("buyerImg", s.find("members", num(o, "buyerId")).get("img"));
        return v;
    }

    void status(JsonObject o, int status, StubServer.Req q, boolean store) {
        int now = num(o, "status");
        boolean ok = status == -1 ? now == 0 || now == 40 : status == 0 ? now == 10 : status == 40 && now == 30;
        if (!ok) throw new Fail(q.t("订单状态不允许此操作", "Not possible in this order state"));
        String table = store ? "orders" : "purchasingOrders";
        if (status == -1) {
            s.remove(table, r -> num(r, "id") == num(o, "id"));
            return;
        }
        o.addProperty("status", status);
        int buyer = num(o, store ? "memberId" : "buyerId");
        if (status == 0) {
            s.addScore(buyer, num(o, "score"), "订单取消退回", "Returned from a cancelled order");
            s.rows("memberCoupons").filter(mc -> num(mc, "memberId") == buyer && num(mc, "couponId") == num(o, "couponId")).forEach(mc -> mc.addProperty("status", 0));
            JsonObject p = store ? null : s.find("purchasings", num(o, "purchasingId"));
            if (p != null) p.addProperty("storage", num(p, "storage") + num(o, "num"));
        } else {
            s.addScore(buyer, (int) dbl(o, "orderAmount"), "购物奖励", "Shopping reward");
            if (!store) s.insert("accountRecords", obj("memberId", num(o, "sellerId"), "introduction", "代购收入 " + str(o, "orderSn"), "amount", dbl(o, "orderAmount")));
        }
    }

    void routes() {
        s.on("/app/getAddresss", q -> page(s.rows("addresses").filter(a -> num(a, "memberId") == q.i("memberId")).map(OrderRoutes::addressView).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getDefaultAddress", q -> s.rows("addresses").filter(a -> num(a, "memberId") == q.i("memberId")).max((a, b) -> num(a, "defaultAdd") - num(b, "defaultAdd")).map(OrderRoutes::addressView).orElse(null));
        s.on("/app/getAddressDetail", q -> addressView(s.need("addresses", q.i("id"), q)));
        s.on("/app/mergeAddress", q -> {
            JsonObject m = q.member("memberId");
            int me = num(m, "id");
            if (!q.has("trueName") || !q.has("mobile") || !q.has("street")) throw new Fail(q.t("请填写完整的地址", "Fill in the whole address"));
            JsonObject a = q.has("id") ? s.need("addresses", q.i("id"), q) : s.insert("addresses", obj("memberId", me, "defaultAdd", s.rows("addresses").anyMatch(o -> num(o, "memberId") == me) ? 0 : 1));
            fill(a, q, "trueName", "mobile", "postcode", "defaultAdd:i", "province", "city", "district", "street");
            if (num(a, "defaultAdd") == 1) s.rows("addresses").filter(o -> num(o, "memberId") == me && o != a).forEach(o -> o.addProperty("defaultAdd", 0));
            return addressView(a);
        });
        s.on("/app/deleteAddress", q -> s.remove("addresses", a -> ids(q.s("ids")).contains(num(a, "id"))));
        s.on("/app/getMemberInvoices", q -> array(s.rows("invoices").filter(i -> num(i, "memberId") == q.i("memberId")).map(OrderRoutes::invoice)));
        s.on("/app/mergeMemberInvoice", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("name")) throw new Fail(q.t("请填写发票抬头", "Enter the invoice title"));
            return invoice(s.insert("invoices", fill(obj("memberId", num(m, "id")), q, "type:i", "name", "code", "address", "telephone", "bankName", "bankAccount")));
        });
        s.on("/app/appGetMemberCanUseScore", q -> {
            int me = q.i("memberId"), use = useable(me, q.d("orderAmount"));
            return obj("totalScore", s.score(me), "useableScore", use, "reduceMoney", use / 100.0);
        });
        s.on("/app/addGoodsOrder", q -> {
            JsonObject m = q.member("memberId");
            JsonObject o = goodsOrder(q, num(m, "id"), address(q, num(m, "id")), List.of(obj("goodsId", q.i("goodsId"), "goodsSpecId", q.i("goodsSpecId"), "num", q.i("goodsNum"))),
                    q.i("discountId"), q.i("couponId"), q.i("score"));
            return paid(List.of(o), q);
        });
        s.on("/app/addCartOrder", q -> {
            JsonObject m = q.member("memberId"), addr = address(q, num(m, "id"));
            List<JsonObject> carts = ids(q.s("cartIds")).stream().map(id -> s.find("carts", id)).filter(c -> c != null && num(c, "memberId") == num(m, "id")).collect(Collectors.toList());
            if (carts.isEmpty()) throw new Fail(q.t("请选择商品", "Choose some goods"));
            JsonArray coupons = q.has("coupons") ? JsonParser.parseString(q.s("coupons")).getAsJsonArray() : new JsonArray();
            List<JsonObject> orders = new ArrayList<>();
            int[] score = {q.i("score")};
            carts.stream().map(c -> num(s.find("goods", num(c, "goodsId")), "storeId")).distinct().forEach(storeId -> {
                JsonObject cp = coupons.asList().stream().map(JsonElement::getAsJsonObject).filter(c -> num(c, "storeId") == storeId).findFirst().orElse(new JsonObject());
                JsonObject o = goodsOrder(q, num(m, "id"), addr, carts.stream().filter(c -> num(s.find("goods", num(c, "goodsId")), "storeId") == storeId).collect(Collectors.toList()),
                        num(cp, "discountId"), num(cp, "couponId"), score[0]);
                score[0] -= num(o, "score");
                orders.add(o);
            });
            s.remove("carts", c -> carts.contains(c));
            return paid(orders, q);
        });
        s.on("/app/addStoreOrder", q -> {
            JsonObject m = q.member("memberId");
            if (q.d("amount") <= 0) throw new Fail(q.t("请输入金额", "Enter the amount"));
            return paid(List.of(order(q, num(m, "id"), q.i("storeId"), null, new JsonArray(), q.d("amount"), 0, q.i("discountId"), q.i("couponId"), q.i("score"))), q);
        });
        s.on("/app/addPurchasingOrder", q -> {
            JsonObject m = q.member("memberId"), addr = address(q, num(m, "id")), p = s.need("purchasings", q.i("purchasingId"), q);
            int n = Math.max(q.i("num"), 1);
            if (num(p, "memberId") == num(m, "id")) throw new Fail(q.t("不能购买自己发布的代购", "You cannot buy your own post"));
            if (n > num(p, "storage")) throw new Fail(q.t("库存不足", "Not enough in stock"));
            p.addProperty("storage", num(p, "storage") - n);
            double amount = dbl(p, "price") * n + dbl(p, "shippingFee");
            int beans = Math.min(Math.max(q.i("score"), 0), useable(num(m, "id"), amount));
            s.addScore(num(m, "id"), -beans, "订单抵扣", "Used on an order");
            String img = str(p, "imgs") == null ? "" : str(p, "imgs").split(",")[0];
            JsonObject o = s.insert("purchasingOrders", obj("orderSn", sn("purchasingOrders"), "buyerId", num(m, "id"), "sellerId", num(p, "memberId"), "purchasingId", num(p, "id"),
                    "title", str(p, "title"), "purchasingImg", img, "price", dbl(p, "price"), "num", n, "goodsAmount", round2(dbl(p, "price") * n), "shippingFee", dbl(p, "shippingFee"),
                    "score", beans, "orderAmount", Math.max(0.01, round2(amount - beans / 100.0)), "status", 10, "refundStatus", 0, "isComment", 0, "payChannel", q.i("payChannel"),
                    "invoiceId", q.i("invoiceId") > 0 ? q.i("invoiceId") : null, "recipient", str(addr, "trueName"), "recipientMobile", str(addr, "mobile"), "recipientAddress", where(addr),
                    "shippingName", "", "shippingCode", "", "shippingSn", ""));
            return obj("signInfo", signInfo(q.i("payChannel"), str(o, "orderSn"), dbl(o, "orderAmount"), q), "order", obj("id", num(o, "id")));
        });
        s.on("/app/getStoreOrders", q -> page(s.rows("orders").filter(o -> num(o, "memberId") == q.i("memberId") && (!q.has("status") || num(o, "status") == q.i("status")))
                .sorted((a, b) -> num(b, "id") - num(a, "id")).map(this::orderView).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getStoreOrderDetail", q -> {
            JsonObject o = s.need("orders", q.i("id"), q), inv = s.find("invoices", num(o, "invoiceId"));
            return obj("id", num(o, "id"), "status", num(o, "status"), "refund_status", num(o, "refundStatus"), "is_comment", num(o, "isComment"), "invoice_id", inv == null ? null : num(inv, "id"),
                    "invoice", inv == null ? null : invoice(inv), "order_amount", o.get("orderAmount"),
                    "postage", o.get("postage"), "coupon_amount", o.get("couponAmount"), "score_amount", o.get("scoreAmount"), "discount_amount", o.get("discountAmount"),
                    "recipient", o.get("recipient"), "recipient_mobile", o.get("recipientMobile"), "recipient_address", o.get("recipientAddress"), "order_sn", o.get("orderSn"),
                    "add_time", o.get("addTime"), "pay_channel", o.get("payChannel"), "store_name", s.find("stores", num(o, "storeId")).get("name"),
                    "shipping_code", o.get("shippingCode"), "shipping_sn", o.get("shippingSn"), "orderGoodses", array(orderView(o).getAsJsonArray("orderGoodses").asList().stream().map(g -> {
                        JsonObject x = g.getAsJsonObject();
                        x.addProperty("goodsPayPrice", String.format("%.2f", dbl(x, "goodsPayPrice")));
                        return x;
                    })));
        });
        s.on("app/storeOrderPay", q -> {
            JsonObject o = s.need("orders", q.i("id"), q);
            if (num(o, "status") != 10) throw new Fail(q.t("订单不是待付款状态", "The order is not awaiting payment"));
            o.addProperty("payChannel", q.i("payChannel"));
            return signInfo(q.i("payChannel"), str(o, "orderSn"), dbl(o, "orderAmount"), q);
        });
        s.on("app/uptStoreOrderStatus", q -> {
            status(s.need("orders", q.i("id"), q), q.i("status"), q, true);
            return q.i("status");
        });
        s.on("app/deleteStoreOrder", q -> {
            for (int id : ids(q.s("ids"))) status(s.need("orders", id, q), -1, q, true);
            return q.s("ids");
        });
        s.on("app/remindShipments", q -> {
            boolean store = q.i("type") != 1;
            JsonObject o = s.need(store ? "orders" : "purchasingOrders", q.i("orderId"), q);
            if (num(o, "status") != 20) throw new Fail(q.t("订单不是待发货状态", "The order is not awaiting delivery"));
            int seller = store ? num(s.find("stores", num(o, "storeId")), "memberId") : num(o, "sellerId");
            s.notify(seller, store ? 0 : 4, num(o, "id"), "买家提醒发货", "The buyer asks for delivery", "订单 " + str(o, "orderSn") + " 请尽快发货", "");
            return num(o, "id");
        });
        s.on("/app/storeOrderBuyAgainInfo", q -> {
            JsonObject o = s.need("orders", q.i("id"), q), m = q.member("memberId");
            JsonArray bad = new JsonArray();
            List<Integer> cartIds = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject(), goods = s.find("goods", num(g, "goodsId"));
                if (goods == null || num(g, "goodsSpecId") > 0 && s.find("specs", num(g, "goodsSpecId")) == null || num(goods, "storage") < num(g, "goodsNum")) {
                    bad.add(pick(g, "goodsName"));
                    continue;
                }
                JsonObject c = s.rows("carts").filter(r -> num(r, "memberId") == num(m, "id") && num(r, "goodsSpecId") == num(g, "goodsSpecId") && num(r, "goodsId") == num(g, "goodsId"))
                        .findFirst().orElseGet(() -> s.insert("carts", obj("memberId", num(m, "id"), "goodsId", num(g, "goodsId"), "goodsSpecId", num(g, "goodsSpecId"), "num", 0)));
                c.addProperty("num", num(c, "num") + num(g, "goodsNum"));
                cartIds.add(num(c, "id"));
            }
            return obj("isNormal", bad.size() == 0 ? 1 : 0, "cartIds", cartIds.stream().map(String::valueOf).collect(Collectors.joining(",")), "unnormalGoodses", bad);
        });
        s.on("/app/applyRefund", q -> {
            boolean store = q.i("type") != 1;
            JsonObject o = s.need(store ? "orders" : "purchasingOrders", q.i("id"), q);
            if (num(o, "status") != 20 && num(o, "status") != 30 || num(o, "refundStatus") == 1) throw new Fail(q.t("该订单不能申请退款", "This order cannot be refunded"));
            o.addProperty("refundStatus", 1);
            return num(s.insert("refunds", fill(obj("orderType", store ? 0 : 1, "orderId", num(o, "id"), "status", 1), q, "orderGoodsId:i", "num:i", "remark", "images")), "id");
        });
        s.on("/app/mergeStoreOrderComment", q -> {
            JsonObject o = commentable("orders", q, "memberId");
            return num(s.insert("storeComments", fill(obj("storeId", num(o, "storeId"), "orderId", num(o, "id"), "memberId", q.i("memberId")), q, "score:i", "content", "imgs", "anonymous:i")), "id");
        });
        s.on("/app/mergeStoreGoodsComment", q -> {
            JsonObject o = commentable("orders", q, "memberId");
            return num(s.insert("goodsComments", fill(obj("goodsId", q.i("goodsId"), "orderId", num(o, "id"), "memberId", q.i("memberId")), q, "score:i", "content", "imgs", "anonymous:i")), "id");
        });
        s.on("/app/mergePurchasingOrderComment", q -> {
            JsonObject o = commentable("purchasingOrders", q, "buyerId");
            return num(s.insert("purchasingOrderComments", fill(obj("purchasingId", num(o, "purchasingId"), "orderId", num(o, "id"), "memberId", q.i("memberId")), q, "score:i", "content", "imgs", "anonymous:i")), "id");
        });
        s.on("app/getPurchasingOrders", q -> starOrders(q, "buyerId"));
        s.on("app/getHelpPurchasingOrders", q -> starOrders(q, "sellerId"));
        s.on("/app/getPurchasingOrderDetail", q -> {
            JsonObject o = s.need("purchasingOrders", q.i("id"), q), seller = s.find("members", num(o, "sellerId")), buyer = s.find("members", num(o, "buyerId"));
            JsonObject v = pick(o, "id", "status", "orderAmount", "shippingCode", "shippingSn", "orderSn", "addTime", "payChannel", "recipient", "recipientMobile", "recipientAddress");
            v.addProperty("shippingFee", String.format("%.2f", dbl(o, "shippingFee")));
            v.add("seller", obj("sellerId", num(seller, "id"), "sellerName", s.memberName(seller), "sellerImg", str(seller, "img")));
            v.add("buyer", obj("buyerId", num(buyer, "id"), "buyerName", s.memberName(buyer), "buyerImg", str(buyer, "img")));
            JsonObject p = s.find("purchasings", num(o, "purchasingId"));
            v.add("purchasing", obj("purchasingId", num(o, "purchasingId"), "purchasingTitle", str(o, "title"), "purchasingImg", p == null ? str(o, "purchasingImg") : str(p, "imgs"),
                    "purchasingPrice", dbl(o, "price"), "purchasingNum", num(o, "num")));
            return v;
        });
        s.on("app/purchasingOrderPay", q -> {
            JsonObject o = s.need("purchasingOrders", q.i("id"), q);
            if (num(o, "status") != 10) throw new Fail(q.t("订单不是待付款状态", "The order is not awaiting payment"));
            o.addProperty("payChannel", q.i("payChannel"));
            return signInfo(q.i("payChannel"), str(o, "orderSn"), dbl(o, "orderAmount"), q);
        });
        s.on("app/uptPurchasingOrderStatus", q -> {
            status(s.need("purchasingOrders", q.i("id"), q), q.i("status"), q, false);
            return q.i("status");
        });
        s.on("/app/getExpresses", q -> array(s.rows("expresses").filter(e -> !q.has("companyName") || contains(str(e, "name"), q.s("companyName"))).map(e -> pick(e, "name", "code"))));
        s.on("/app/uptPurchasingOrderLogistics", q -> {
            JsonObject o = s.need("purchasingOrders", q.i("id"), q);
            if (num(o, "status") != 20) throw new Fail(q.t("订单不是待发货状态", "The order is not awaiting delivery"));
            if (!q.has("shippingSn")) throw new Fail(q.t("请填写运单号", "Enter the tracking number"));
            fill(o, q, "shippingName", "shippingCode", "shippingSn").addProperty("status", 30);
            s.notify(num(o, "buyerId"), 4, num(o, "id"), "卖家已发货", "Your order has been sent", "订单 " + str(o, "orderSn") + " " + q.s("shippingName", "") + " " + q.s("shippingSn"), "");
            return num(o, "id");
        });
        s.on("/app/getScores", q -> obj("totalScore", s.score(q.i("memberId")), "scoreRecords", page(s.rows("scores").filter(r -> num(r, "memberId") == q.i("memberId"))
                .sorted((a, b) -> num(b, "id") - num(a, "id")).map(r -> obj("shortDesc", lang(r, "shortDesc", q), "addTime", str(r, "addTime"), "score", num(r, "score")))
                .collect(Collectors.toList()), q.i("pageNum"))));
        s.on("/app/getMemberAccountMoney", q -> {
            double[] m = money(q.i("memberId"));
            return obj("balance", String.format("%.2f", m[0]), "availableMoney", String.format("%.2f", m[0] - m[1]), "freezeMoney", String.format("%.2f", m[1]));
        });
        s.on("/app/getMemberAccountRecords", q -> page(s.rows("accountRecords").filter(r -> num(r, "memberId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id"))
                .map(r -> pick(r, "introduction", "addTime", "amount")).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getMemberAccount", q -> {
            double[] m = money(q.i("memberId"));
            JsonArray cards = array(s.rows("bankCards").filter(c -> num(c, "memberId") == q.i("memberId"))
                    .map(c -> obj("bankName", str(c, "bankName"), "bankAccount", str(c, "bankAccount"), "balance", String.format("%.2f", m[0] - m[1]))));
            return obj("hasBind", cards.size() > 0 ? "1" : "0", "bindInfo", cards);
        });
        s.on("/app/bindMemberAccount", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("bankAccount") || !q.has("bankName")) throw new Fail(q.t("请填写银行卡信息", "Enter the bank card"));
            s.remove("bankCards", c -> num(c, "memberId") == num(m, "id"));
            return num(s.insert("bankCards", fill(obj("memberId", num(m, "id")), q, "bankPerson", "cardId", "bankAccount", "bankName", "mobilePhone")), "id");
        });
        s.on("/app/withdrawal", q -> {
            JsonObject m = q.member("memberId");
            double[] money = money(num(m, "id"));
            if (!s.exists("bankCards", "memberId", num(m, "id"))) throw new Fail(q.t("请先绑定银行卡", "Bind a bank card first"));
            if (q.d("amount") <= 0 || q.d("amount") > money[0] - money[1] + 1e-9) throw new Fail(q.t("可提现金额不足", "Not enough money to withdraw"));
            return num(s.insert("withdrawals", obj("memberId", num(m, "id"), "amount", q.d("amount"), "status", 0)), "id");
        });
    }

    /** Balance and frozen money (withdrawals not yet paid out). */
    double[] money(int memberId) {
        return new double[]{s.rows("accountRecords").filter(r -> num(r, "memberId") == memberId).mapToDouble(r -> dbl(r, "amount")).sum(),
                s.rows("withdrawals").filter(r -> num(r, "memberId") == memberId && num(r, "status") == 0).mapToDouble(r -> dbl(r, "amount")).sum()};
    }

    JsonObject starOrders(StubServer.Req q, String who) {
        return page(s.rows("purchasingOrders").filter(o -> num(o, who) == q.i("memberId") && (!q.has("status") || num(o, "status") == q.i("status")))
                .sorted((a, b) -> num(b, "id") - num(a, "id")).map(this::starOrder).collect(Collectors.toList()), q.i("pageNum"));
    }

    /** A finished order of the member, which then counts as commented. */
    JsonObject commentable(String table, StubServer.Req q, String owner) {
        JsonObject o = s.need(table, q.i("orderId"), q);
        if (num(o, owner) != q.i("memberId") || num(o, "status") != 40) throw new Fail(q.t("只能评价已完成的订单", "Only finished orders can be rated"));
        if (!q.has("content")) throw new Fail(q.t("请填写评价内容", "Enter your comment"));
        o.addProperty("isComment", 1);
        return o;
    }
}
