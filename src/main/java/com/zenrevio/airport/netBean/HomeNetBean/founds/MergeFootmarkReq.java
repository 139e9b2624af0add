/*
 * Builds the request that uploads or edits a footmark record. The constructor copies nineteen
 * values into fields, and generateHttpParams then puts each one into the inherited params map
 * under a key of the same name. Numbers go in as ints, and every other value, including longitude
 * and latitude, goes in as the String given, without any check or conversion.
 */
package com.zenrevio.airport.netBean.HomeNetBean.founds;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 上传/修改 多变行迹
 */
public class MergeFootmarkReq extends RqUrl {

    /**
     * id : 0
     * memberId : 0
     * name : String
     * intro : String
     * airportInfoId : 0
     * airportTerminal : String
     * departureType : 0
     * type : 0
     * imgs : String
     * goodsImgs : String
     * tel : String
     * country : String
     * province : String
     * city : String
     * district : String
     * street : String
     * longitude : String
     * latitude : String
     * detailLocation : String
     */

    private int id;
    private int memberId;
    private String name;
    private String intro;
    private int airportInfoId;
    private String airportTerminal;
    private int departureType;
    private int type;
    private String imgs;
    private String goodsImgs;
    private String tel;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String longitude;
    private String latitude;
    private String detailLocation;

    /**
     * Many neighbouring arguments share a type (for example tel, country, province, city, district
     * and street are all Strings), so the compiler will not catch two of them passed in swapped
     * order.
     */
    public MergeFootmarkReq(int id, int memberId, String name, String intro,
                            int airportInfoId, String airportTerminal,
                            int departureType, int type, String imgs, String goodsImgs,
                            String tel, String country, String province, String city,
                            String district, String street, String longitude, String latitude, String detailLocation, String url) {
        super(url);
        this.id = id;
        this.memberId = memberId;
        this.name = name;
        this.intro = intro;
        this.airportInfoId = airportInfoId;
        this.airportTerminal = airportTerminal;
        this.departureType = departureType;
        this.type = type;
        this.imgs = imgs;
        this.goodsImgs = goodsImgs;
        this.tel = tel;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.longitude = longitude;
        this.latitude = latitude;
        this.detailLocation = detailLocation;
        // Runs after all nineteen assignments, so params receives the caller's values instead of 0
        // or null defaults.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        // A new field is sent only if it is also assigned in the constructor and put here; a field
        // with no put line stays out of the request.
        super.generateHttpParams();
        params.put("id", id);
        params.put("memberId", memberId);
        params.put("name", name);
        params.put("intro", intro);
        params.put("airportInfoId", airportInfoId);
        params.put("airportTerminal", airportTerminal);
        params.put("departureType", departureType);
        params.put("type", type);
        params.put("imgs", imgs);
        params.put("goodsImgs", goodsImgs);
        params.put("tel", tel);
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("street", street);
        // The coordinates are passed on exactly as the caller formatted them, so any required
        // precision or format must already be applied before the constructor is called.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("detailLocation", detailLocation);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
