/*
 * Builds the app's storage directory layout: fixed relative subpaths under one common root,
 * getters that prefix each with the SD card path from FileUtils, and one method that asks
 * FileUtils to create every directory. The class holds only constants, so the getters and
 * createDirectory can be called in any order.
 */
package com.zenrevio.airport.system;

import com.zenrevio.airport.utils.FileUtils;

public class FilePathConfig {

    public static final String MOS_PATH = "/mos";

    private static final String IMAGE_PATH = MOS_PATH + "/image";

    public static final String PRODUCT_PAHTH = MOS_PATH + "/product";

    private static final String LARGE_IMAGE_PATH = IMAGE_PATH + "/largeImgPath";

    private static final String SMALL_IMAGE_PATH = IMAGE_PATH + "/smallImgPath";

    /***保存头像压缩图片的路径**/
    public static final String HEAD_ICON_PATH = MOS_PATH + "/headIconThumb";

    /**
     * Result is the SD card path plus "/mos/image/largeImgPath"; the small-image, head-icon and
     * product getters follow the same pattern.
     */
    public static String getLargeImagePath() {
        return FileUtils.getSdcardPath() + LARGE_IMAGE_PATH;
    }

    public static String getSmallImagePath() {
        return FileUtils.getSdcardPath() + SMALL_IMAGE_PATH;
    }

    public static String getHeadIconPath() {
        return FileUtils.getSdcardPath() + HEAD_ICON_PATH;
    }

    public static String getProductPath() {
        return FileUtils.getSdcardPath() + PRODUCT_PAHTH;
    }

    /** 创建目录 **/
    public static void createDirectory() {
        // Parents come before children: the root, then the image folder, then its two subfolders.
        // The relative paths are passed unchanged, so how they are anchored is decided by
        // FileUtils.createDirectory.
        FileUtils.createDirectory(MOS_PATH);
        FileUtils.createDirectory(IMAGE_PATH);
        FileUtils.createDirectory(PRODUCT_PAHTH);
        FileUtils.createDirectory(LARGE_IMAGE_PATH);
        FileUtils.createDirectory(SMALL_IMAGE_PATH);
        FileUtils.createDirectory(HEAD_ICON_PATH);
    }
}
