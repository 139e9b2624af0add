/*
 * Holds what is known about one storage volume, plus static helpers that measure a mount point
 * with StatFs, check for a mos directory and format byte counts as MB or GB text. Instances are
 * filled by SDCardUtil, which sets the mount point, the mount state and the internal flag. The
 * static helpers take any path and need no instance.
 */
package com.zenrevio.airport.utils;

import android.os.StatFs;

import java.io.File;

public class SDCardInfo {

    //SD卡的卷标
    public String label;
    //SD卡的路径
    public String mountPoint;
    //SD卡是否装载
    public boolean mounted;
    //是否是内置卡
    public boolean isInternalCard;
    //是否包含mos文件夹
    public boolean isMosDir;
    //SD卡的空闲空间大小
    public long freeMemory;
    //SD卡的总的空间大小
    public long totalMemory;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public boolean isMounted() {
        return mounted;
    }

    public void setMounted(boolean mounted) {
        this.mounted = mounted;
    }

    public boolean isInternalCard() {
        return isInternalCard;
    }

    public void setInternalCard(boolean internalCard) {
        isInternalCard = internalCard;
    }

    @Override
    public String toString() {
        // Leaves out the internal flag, the mos flag and the sizes.
        return "SDCardInfo [label=" + label + ", mountPoint=" + mountPoint + ", mounted=" + mounted+"]";
    }
/**
 * 判断SD卡路径下是否包含mos文件夹
 */

    public static boolean isContainsMosDir(String mountPoint) {
        // Returns true only when mountPoint/mos exists and is a directory; a plain file with that
        // name does not count.
        String mosPath = mountPoint + File.separator + "mos";
        File flashDisk = new File(mosPath);
        //根据是否存在以及是否是文件夹进行验证
        if (flashDisk.exists() && flashDisk.isDirectory()) {
            return true;
        }
        return false;

    }

    /**
     * 获取磁盘总大小
     *
     * @param mountPoint
     * @return 磁盘总大小
     */
    public static long getSDTotalSize(String mountPoint) {
        StatFs stat = new StatFs(mountPoint);
        // The block size is widened to long before multiplying, so the product of size and count
        // is computed in long arithmetic.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return blockSize * totalBlocks;
    }
    /**
     * 获取磁盘可用大小
     *
     * @param mountPoint
     * @return 磁盘可用大小
     */
    public static long getSDAvailableSize(String mountPoint) {
        StatFs stat = new StatFs(mountPoint);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 获取磁盘的信息
     *
     * @param path
     * @return 磁盘的信息显示样式
     */
    public static String memoryInfo(String path) {

        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long totalBlocks = stat.getBlockCount();
        long availableBytes = blockSize * availableBlocks;
        long totalBytes = blockSize * totalBlocks;
        String infoStr = null;

        // The integer division happens before the float conversion, so the MB value is a whole
        // number. Example: 5,000,000,000 bytes gives 5,000,000, then 4882 MB, which is above 1024,
        // so 4882 / 1024 shows as 4.77GB.
        float availNum = availableBytes / 1000 / 1024;
        if (availNum > 1024) {
            availNum = availNum / 1024;
            infoStr = String.format("可用空间：%.2fGB", availNum);
        } else {
            // Free space of 1024 MB or less is wrapped in a red font tag; the returned text is
            // HTML, with the total first and a <br/> between the two parts.
            infoStr = String.format("可用空间：<font color=#ff0000>%.2fMB</font>", availNum);
        }

        String totalStr;
        float totalNum = totalBytes / 1000 / 1024;
        if (totalNum > 1024) {
            totalNum = totalNum / 1024;
            totalStr = String.format("总共空间：%.2fGB", totalNum);
        } else {
            totalStr = String.format("总共空间：%.2fMB", totalNum);
        }
        return totalStr + "<br/>" + infoStr;
    }

    public static String getForamt(long value) {
        // Uses the same scale as memoryInfo: 1,500,000,000 bytes gives 1464 MB, which is over
        // 1024, so "1.43GB"; 500,000,000 gives 488 and "488.00MB".
        float num = value / 1000 / 1024;
        String infoStr;
        if (num > 1024) {
            num = num / 1024;
            infoStr = String.format("%.2fGB", num);
        } else {
            infoStr = String.format("%.2fMB", num);
        }
        return infoStr;

    }

    public String getSDCardType(){
        // The flag is set by SDCardUtil.getSDCard; a freshly built instance reads as the external
        // label.
        if(this.isInternalCard){
            return "内置卡";
        }
        return "外置卡";
    }
}
