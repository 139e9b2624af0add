/*
 * Builds a paged, filtered request for stores or goods. The constructor copies seven values and
 * then puts them all into params. Six of them are ints and the terminal is a String, and each is
 * sent exactly as given.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

import com.zenrevio.airport.netBean.RqUrl;
import com.zenrevio.airport.utils.GsonUtils;

/**
 * description: 获取 店铺/商品
 */
public class GetStoresReq extends RqUrl {

    /**
     * sourceFlag : 1
     * airportInfoId : 1
     * pageNum : 1
     * airportTerminal : String
     */

    private int sourceFlag;
    private int airportInfoId;
    private int departureType;
    private int couponType;
    private int orderBy;
    private int pageNum;
    private String airportTerminal;

    /**
     * Six of the eight arguments are ints, so the compiler cannot catch a swapped sourceFlag,
     * airportInfoId, departureType, couponType, orderBy or pageNum; callers must keep this exact
     * order.
     */
    public GetStoresReq(int sourceFlag, int airportInfoId, int departureType, int couponType, int orderBy, int pageNum, String airportTerminal, String url) {
        super(url);
        this.sourceFlag = sourceFlag;
        this.airportInfoId = airportInfoId;
        this.departureType = departureType;
        this.couponType = couponType;
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.airportTerminal = airportTerminal;
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // All seven fields are put, including departureType, couponType and orderBy, which the
        // field note above does not list. A caller with no filter still has to pass some int, and
        // that int is sent.
        params.put("sourceFlag", sourceFlag);
        params.put("airportInfoId", airportInfoId);
        params.put("departureType", departureType);
        params.put("couponType", couponType);
        params.put("orderBy", orderBy);
        params.put("pageNum", pageNum);
        params.put("airportTerminal", airportTerminal);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
