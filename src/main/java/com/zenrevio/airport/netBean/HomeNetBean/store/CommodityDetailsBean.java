/*
 * Holds the detail view of one product together with data about its store: ids, names, logo, intro
 * texts, sales count, postage, price, images, coupon and discount ids, spec, selling point,
 * service flag and street. Unlike most of the other beans in this package it is not final. Every
 * member is a plain getter or setter with no checks, so until a setter runs, ints read 0, doubles
 * read 0.0 and Strings read null.
 */
package com.zenrevio.airport.netBean.HomeNetBean.store;

/**
 * description: 商品详情
 */
public class CommodityDetailsBean {

    /**
     * The product's own id; the store is identified separately by storeId.
     */
    private int id;
    private String name;
    private String storeName;
    private int storeId;
    private String storeAirportTerminal;
    private String storeLogo;
    private String intro;
    private String storeShortIntro;
    private int monthSaleNum;
    /**
     * postage is a double, while avgPostage is kept as text; no code here converts one into the
     * other, so each must be read on its own terms.
     */
    private double postage;
    /**
     * An int flag whose values are not defined in this class; it reads 0 when unset.
     */
    private int storeSourceFlag;
    private String images;
    /**
     * Stored as a binary double, so sums can pick up rounding error (for example 0.1 + 0.2 gives
     * 0.30000000000000004), and totals should be rounded before they are shown.
     */
    private double price;
    private String goodsCouponName;
    private String goodsSepc;
    private String sellingPoint;
    /**
     * The coupon and discount ids are Strings, unlike the int storeId, so an absent id reads null
     * rather than 0.
     */
    private String storeCouponId;
    private String goodsCouponId;
    private String storeDiscountId;
    private String avgPostage;      //平均邮费
    /**
     * An int value whose meaning is not given here; callers compare it against whatever codes they
     * expect.
     */
    private int server;
    private String storeStreet;

    public String getStoreStreet() {
        return storeStreet;
    }

    public void setStoreStreet(String storeStreet) {
        this.storeStreet = storeStreet;
    }

    public int getServer() {
        return server;
    }

    public void setServer(int server) {
        this.server = server;
    }

    public String getImages() {
        return images;
    }

    public String getAvgPostage() {
        return avgPostage;
    }

    public void setAvgPostage(String avgPostage) {
        this.avgPostage = avgPostage;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getStoreCouponId() {
        return storeCouponId;
    }

    public void setStoreCouponId(String storeCouponId) {
        this.storeCouponId = storeCouponId;
    }

    public String getGoodsSepc() {
        return goodsSepc;
    }

    public void setGoodsSepc(String goodsSepc) {
        this.goodsSepc = goodsSepc;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public String getGoodsCouponId() {
        return goodsCouponId;
    }

    public void setGoodsCouponId(String goodsCouponId) {
        this.goodsCouponId = goodsCouponId;
    }


    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreAirportTerminal() {
        return storeAirportTerminal;
    }

    public int getStoreSourceFlag() {
        return storeSourceFlag;
    }

    public void setStoreSourceFlag(int storeSourceFlag) {
        this.storeSourceFlag = storeSourceFlag;
    }

    public void setStoreAirportTerminal(String storeAirportTerminal) {
        this.storeAirportTerminal = storeAirportTerminal;
    }

    public String getGoodsCouponName() {
        return goodsCouponName;
    }

    public void setGoodsCouponName(String goodsCouponName) {
        this.goodsCouponName = goodsCouponName;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getStoreDiscountId() {
        return storeDiscountId;
    }

    public void setStoreDiscountId(String storeDiscountId) {
        this.storeDiscountId = storeDiscountId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getStoreShortIntro() {
        return storeShortIntro;
    }

    public void setStoreShortIntro(String storeShortIntro) {
        this.storeShortIntro = storeShortIntro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonthSaleNum() {
        return monthSaleNum;
    }

    public void setMonthSaleNum(int monthSaleNum) {
        this.monthSaleNum = monthSaleNum;
    }
}
