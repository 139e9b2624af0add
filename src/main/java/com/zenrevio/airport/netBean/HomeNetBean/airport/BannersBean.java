/*
 * A list of banners, each with an image, a link, a type, a source flag and a store id.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport;

import java.util.List;

public class BannersBean {
    private List<BannersSimple> list;

    public List<BannersSimple> getList() { return list; }

    public static class BannersSimple {
        private String img;
        private String url;
        private int type;
        private int sourceFlag;
        private int storeId;

        public BannersSimple() { }
        /**
         * The image-only constructor leaves url null and the int fields 0; setImg lets the image
         * be replaced later.
         */
        public BannersSimple(String img) { this.img = img; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getUrl() { return url; }
        public int getType() { return type; }
        public int getSourceFlag() { return sourceFlag; }
        public int getStoreId() { return storeId; }
    }
}
