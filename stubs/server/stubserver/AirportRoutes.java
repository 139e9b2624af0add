// Replaces the backend's airport paths: airports and regions, banners, dictionaries, airport information, finds and trips.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.*;

class AirportRoutes {
    final StubServer s;

    AirportRoutes(StubServer s) { this.s = s; }

    static void add(StubServer s) { new AirportRoutes(s).routes(); }

    JsonObject airport(JsonObject a) { return pick(a, "id", "countryCityId", "airportName", "airportNameEn", "iata", "addr"); }

    Stream<JsonObject> airports(StubServer.Req q) {
        JsonPrimitive type = new JsonPrimitive(Math.max(q.i("flightType"), 0));
        return s.rows("airports").filter(a -> a.getAsJsonArray("flightTypes").contains(type));
    }

    /** Cities that hold an airport of the asked flight type. */
    Stream<JsonObject> cities(StubServer.Req q) {
        return s.rows("cities").filter(c -> airports(q).anyMatch(a -> num(a, "countryCityId") == num(c, "id")));
    }

    static boolean is(JsonObject o, String k, String v) { return v != null && (v.equals(str(o, k)) || v.equals(str(o, k + "En"))); }

    static JsonArray distinct(Stream<JsonObject> s) { return array(s.distinct().sorted(Comparator.comparing(Object::toString))); }

    JsonObject nearest(Stream<JsonObject> all, StubServer.Req q) {
        double lon = q.d("longitude"), lat = q.d("latitude");
        return all.min(Comparator.comparingDouble(a -> Math.hypot(dbl(a, "longitude") - lon, dbl(a, "latitude") - lat)))
                .orElseThrow(() -> new Fail(q.t("附近没有机场", "No airport nearby")));
    }

    JsonObject terminals(JsonObject a, StubServer.Req q) {
        return obj("departureTypes", array(s.rows("basedics").filter(d -> "DEPARTURE_TYPE".equals(str(d, "dicType")))
                        .map(d -> obj("departureTypeName", lang(d, "dicName", q), "departureTypeId", num(d, "id")))),
                "terminals", a.get("terminals"));
    }

    JsonObject traveler(JsonObject t, int viewer, StubServer.Req q) {
        JsonObject m = s.find("members", num(t, "memberId")), from = s.find("airports", num(t, "fromAirportInfoId")), to = s.find("airports", num(t, "toAirportInfoId"));
        JsonObject o = pick(t, "id", "memberId", "title", "intro", "flight", "takeOffTime", "province", "city");
        o.addProperty("fromAirportName", lang(from, "airportName", q));
        o.addProperty("toAirportName", lang(to, "airportName", q));
        o.addProperty("memberName", s.memberName(m));
        o.addProperty("member_name", s.memberName(m));
        o.addProperty("memberImg", str(m, "img"));
        o.addProperty("memberAge", s.age(m));
        o.addProperty("constellation", str(m, "constellation"));
        Stream.of("flight", "fromAirportInfoId", "toAirportInfoId").forEach(k -> o.addProperty(k.equals("flight") ? "isSameFlight" : k.startsWith("from") ? "isSameFrom" : "isSameTo",
                s.rows("travelers").anyMatch(r -> num(r, "memberId") == viewer && num(r, "id") != num(t, "id") && Objects.equals(r.get(k), t.get(k))) ? 1 : 0));
        o.addProperty("isFriend", s.follows(viewer, num(t, "memberId")) ? 1 : 0);
        return o;
    }

    void routes() {
        s.on("/app/getAirportInfosBySearchKey", q -> {
            if (q.has("searchKey")) s.keyword(-1, q.s("searchKey"));
            return page(airports(q).filter(a -> !q.has("searchKey") || Stream.of("airportName", "airportNameEn", "iata", "addr")
                .anyMatch(k -> contains(str(a, k), q.s("searchKey")))).map(this::airport).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getAirportByLocation", q -> {
            if (!q.has("longitude") || !q.has("latitude")) throw new Fail(q.t("无法定位", "No location"));
            JsonObject a = nearest(airports(q), q), o = terminals(a, q);
            o.addProperty("airportInfoId", num(a, "id"));
            o.add("airportName", a.get("airportName"));
            o.add("airportNameEn", a.get("airportNameEn"));
            return o;
        });
        s.on("/app/getAllStates", q -> distinct(cities(q).map(c -> pick(c, "state", "stateEn"))));
        s.on("/app/getCountriesByState", q -> distinct(cities(q).filter(c -> is(c, "state", q.s("state"))).map(c -> pick(c, "country", "countryEn"))));
        s.on("/app/getCitiesByCountry", q -> distinct(cities(q).filter(c -> is(c, "country", q.s("country"))).map(c -> pick(c, "id", "city", "cityEn"))));
        s.on("/app/getAllCitiesInChina", q -> distinct(cities(q).filter(c -> is(c, "country", "中国")).map(c -> pick(c, "id", "city", "cityEn"))));
        s.on("/app/getAirportInfosByCountryCity", q -> array(airports(q).filter(a -> {
            JsonObject c = s.find("cities", num(a, "countryCityId"));
            return is(c, "city", q.s("city")) && (!q.has("country") || is(c, "country", q.s("country")));
        }).map(this::airport)));
        s.on("/app/getAirportTerminalsAndDepartureTypes", q -> terminals(s.need("airports", q.i("airportInfoId"), q), q));
        s.on("/app/getBanners", q -> page(s.rows("banners").filter(b -> num(b, "baseDicId") == q.i("baseDicId")).map(b -> {
            JsonObject o = pick(b, "img", "type", "url", "storeId");
            o.addProperty("sourceFlag", num(s.find("stores", num(b, "storeId")), "sourceFlag"));
            return o;
        }).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getBasedics", q -> page(s.rows("basedics").filter(d -> q.s("dicType", "").equals(str(d, "dicType")))
                .map(d -> obj("id", num(d, "id"), "dicName", lang(d, "dicName", q))).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getSearchKeyWords", q -> array(s.rows("keywords").filter(k -> num(k, "type") == q.i("type"))
                .sorted(Comparator.comparingInt(k -> -num(k, "count"))).limit(PAGE_SIZE).map(k -> pick(k, "name"))));
        s.on("/app/getAirportInfoOtherMessage", q -> {
            JsonObject a = s.need("airports", q.i("airportInfoId"), q), o = pick(a, "id", "tele", "server");
            o.addProperty("addr", lang(a, "addr", q));
            return o;
        });
        s.on("/app/getAirportMessages", q -> page(s.rows("airportMessages").filter(m -> num(m, "airportInfoId") == q.i("airportInfoId") && num(m, "type") == Math.max(q.i("type"), 0))
                .sorted(Comparator.comparing(m -> str(m, "issueTime"), Comparator.reverseOrder())).map(m -> message(m, q)).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getAirportBigScreen", q -> s.rows("airportMessages").filter(m -> num(m, "airportInfoId") == q.i("airportInfoId"))
                .max(Comparator.comparing((JsonObject m) -> num(m, "type") == 1).thenComparing(m -> str(m, "issueTime"))).map(m -> message(m, q))
                .orElseThrow(() -> new Fail(q.t("暂无大屏信息", "No screen information"))));
        s.on("/app/getAirportTelephones", q -> array(s.rows("telephones").filter(t -> num(t, "airportInfoId") == q.i("airportInfoId"))
                .map(t -> obj("department", lang(t, "department", q), "telephone", str(t, "telephone"), "terminal", str(t, "terminal"), "floor", str(t, "floor")))));
        s.on("/app/getAirportWeather", q -> {
            JsonObject w = (q.has("longitude") ? nearest(s.rows("airports"), q) : s.find("airports", num(s.config(), "defaultAirportId"))).getAsJsonObject("weather");
            return obj("condText", lang(w, "condText", q), "condIcon", str(w, "condIcon"), "tem", str(w, "tem"));
        });
        s.on("/app/getAirportMaps", q -> {
            JsonObject a = s.need("airports", q.i("airportInfoId"), q);
            return obj("plans", array(s.rows("plans").filter(p -> num(p, "airportInfoId") == num(a, "id")).map(p -> pick(p, "id", "airportInfoId", "terminal", "terminalEn", "floor", "plan"))),
                    "location", obj("latitude", str(a, "latitude"), "longitude", str(a, "longitude")));
        });
        s.on("/app/getAirportTrafficsByAirportInfoId", q -> array(s.rows("traffics").filter(t -> num(t, "airportInfoId") == q.i("airportInfoId"))
                .map(t -> pick(t, "id", "airportInfoId", "line", "beginPoint", "beginEnd", "price", "interval", "station", "firstRound", "lastRound"))));
        s.on("/app/getGames", q -> page(s.rows("games").map(g -> pick(g, "img", "name", "intro", "url")).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getNovels", q -> page(s.rows("novels").map(g -> pick(g, "img", "name", "intro", "url")).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/getFootmarks", q -> page(s.rows("footmarks").filter(f -> num(f, "memberId") == q.i("memberId")).sorted((a, b) -> num(b, "id") - num(a, "id")).map(f -> {
            JsonObject o = pick(f, "name", "intro", "addTime", "reward", "status", "verifyOpinion");
            o.addProperty("addressName", lang(s.find("basedics", num(f, "addressType")), "dicName", q));
            return o;
        }).collect(Collectors.toList()), q.i("pageNum")));
        s.on("/app/mergeFootmark", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("name")) throw new Fail(q.t("请填写名称", "Enter a name"));
            return num(s.insert("footmarks", fill(obj("memberId", num(m, "id"), "status", 0, "reward", 0), q, "type:i", "name", "memberName", "intro", "airportInfoId:i",
                    "airportTerminal", "addressType:i", "imgs", "goodsImgs", "tel", "detailLocation", "country", "province", "city", "district", "street", "longitude:d", "latitude:d")), "id");
        });
        s.on("/app/mergeTraveler", q -> {
            JsonObject m = q.member("memberId");
            if (q.i("fromAirportInfoId") <= 0 || q.i("toAirportInfoId") <= 0) throw new Fail(q.t("请选择出发和到达机场", "Choose both airports"));
            return num(s.insert("travelers", fill(obj("memberId", num(m, "id"), "province", "", "city", ""), q, "title", "intro", "flight", "fromAirportInfoId:i",
                    "toAirportInfoId:i", "takeOffTime", "country", "province", "city", "district", "street", "longitude:d", "latitude:d")), "id");
        });
        s.on("/app/getTravelers", q -> {
            int me = q.i("memberId");
            double lon = q.d("longitude"), lat = q.d("latitude");
            return page(s.rows("travelers").filter(t -> !s.blocked(me, 0, num(t, "id"))
                    && (q.i("fromAirportInfoId") <= 0 || num(t, "fromAirportInfoId") == q.i("fromAirportInfoId"))
                    && (q.i("toAirportInfoId") <= 0 || num(t, "toAirportInfoId") == q.i("toAirportInfoId"))
                    && (!q.has("takeOffTime") || str(t, "takeOffTime").startsWith(q.s("takeOffTime")))
                    && (!q.has("flight") || q.s("flight").equalsIgnoreCase(str(t, "flight"))))
                    .sorted(Comparator.comparingInt((JsonObject t) -> q.s("province", "").equals(str(t, "province")) ? 0 : 1)
                            .thenComparingDouble(t -> Math.hypot(dbl(t, "longitude") - lon, dbl(t, "latitude") - lat)))
                    .map(t -> traveler(t, me, q)).collect(Collectors.toList()), q.i("pageNum"));
        });
        s.on("/app/getTravelerDetail", q -> traveler(s.need("travelers", q.i("id"), q), q.i("memberId"), q));
        s.on("/app/getTravelerComments", q -> s.comments("traveler", q.i("travelerId"), q.i("pageNum")));
        s.on("/app/mergeTravelerComment", q -> {
            JsonObject parent = q.has("parentCommentId") ? s.need("comments", q.i("parentCommentId"), q) : null;
            JsonObject t = s.need("travelers", parent != null ? num(parent, "bizId") : q.i("travelerId"), q);
            JsonObject c = s.addComment(q, "traveler", num(t, "id"), parent != null ? num(parent, "id") : 0);
            if (num(t, "memberId") != q.i("memberId"))
                s.notify(num(t, "memberId"), 0, num(t, "id"), "你的行程有新评论", "New comment on your trip", q.s("content"), "");
            return num(c, "id");
        });
    }

    JsonObject message(JsonObject m, StubServer.Req q) {
        return obj("title", lang(m, "title", q), "issueTime", str(m, "issueTime"), "content", lang(m, "content", q));
    }
}
