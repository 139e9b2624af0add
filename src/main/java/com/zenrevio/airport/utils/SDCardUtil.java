/*
 * Finds the internal and external storage volumes and returns those that pass a write test.
 * getSDCard picks the discovery method by SDK level: below 14 it parses dev_mount lines from the
 * system vold.fstab, and otherwise it calls StorageManager.getVolumePaths by reflection. Both fill
 * a map keyed "internal" and "external", so at most one volume of each kind is kept. getSDCard
 * returns the mounted ones, internal first, with the internal flag set. Mount state comes from
 * isMounted, which tries to create and remove a temporary directory under the mount point.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SDCardUtil {
    //内置SDCard标识
    private static final String SDCARD_INTERNAL = "internal";
    //外置SDCard标识
    private static final String SDCARD_EXTERNAL = "external";

    /**
     * SDK版本小于14时，使用/system/etc/vold.fstab解析
     * 获取内置SD卡和外置SD卡信息
     *
     * @return SD卡信息
     */
    private static HashMap<String, SDCardInfo> getSDCardInfoBelow14() {
        HashMap<String, SDCardInfo> sdCardInfo = new HashMap<String, SDCardInfo>();
        BufferedReader bufReader = null;
        List<String> devMountList = null;
        try {
            bufReader = new BufferedReader(new FileReader(Environment.getRootDirectory().getAbsoluteFile() + File.separator + "etc" + File.separator
                    + "vold.fstab"));
            String line = "";
            devMountList = new ArrayList<String>();
            while ((line = bufReader.readLine()) != null) {
                //查找标准设备表项内的信息
                if (line.startsWith("dev_mount")) {
                    //存在
                    devMountList.add(line);
                }
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //解析数据
        for (int i = 0; devMountList != null && i < devMountList.size(); i++) {
            SDCardInfo info = new SDCardInfo();
            String line = devMountList.get(i);
            //使用空格将信息断开，如“dev_mount sdcard /mnt/emmc auto /devices/platform/s3c-sdhci.0/mmc_host/mmc0”
            String[] temp = line.split(" ");
            // Token 1 is the label and token 2 the mount point, as in the example line above.
            info.setLabel(temp[1]);
            info.setMountPoint(temp[2]);
            //1、内置卡
            if (info.getMountPoint().equals(Environment.getExternalStorageDirectory().getPath())) {
                // A mount point equal to the primary external storage path is taken as the
                // internal card; any other path under /mnt counts as external.
                info.setMounted(isMounted(info.mountPoint));
                sdCardInfo.put(SDCARD_INTERNAL, info);
            } else if (info.getMountPoint().startsWith("/mnt") && !info.getMountPoint().equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                //否则是外置卡
                info.setMounted(isMounted(info.mountPoint));
                // put replaces any earlier external entry, so when several /mnt lines match, the
                // last one wins.
                sdCardInfo.put(SDCARD_EXTERNAL, info);
            }
        }
        return sdCardInfo;
    }

    /**
     * 使用安卓系统提供的方法获得sd卡的信息
     *
     * @return SD卡信息
     */
    private static HashMap<String, SDCardInfo> getSDCardInfo(Context context) {
        HashMap<String, SDCardInfo> sdCardInfo = new HashMap<String, SDCardInfo>();  //SD卡信息的扩充类
        String[] paths = null;
        try {
            //调用getVolumePaths方法，老版本的SDK无法明确是否支持这个方法，所以使用反射进行实现
            StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);    //从上下文获得存储服务的类
            //找到实现的方法
            Method getVolumePath = mStorageManager.getClass().getMethod("getVolumePaths");
            // Any reflection failure leaves paths null, and an empty map is returned.
            paths = (String[]) getVolumePath.invoke(mStorageManager);   //对所有存取的路径以字符串数组进行返回
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (paths != null && paths.length > 0) {
            // The first path is treated as internal and the second as external; further paths are
            // ignored, and this route sets no label.
            String mountPoint = paths[0];   //取了内置SD卡的路径
            SDCardInfo info = new SDCardInfo();
            info.setMountPoint(mountPoint);    //路径
            info.setMounted(isMounted(mountPoint));   //SD卡是否装载
            sdCardInfo.put(SDCARD_INTERNAL, info);

            if (paths.length >= 2) {   //有外置SD卡路径
                String mountPoint_ex = paths[1];
                SDCardInfo info_ex = new SDCardInfo();
                info_ex.setMountPoint(paths[1]);    //路径
                info_ex.setMounted(isMounted(mountPoint_ex));  //SD卡是否装载
                sdCardInfo.put(SDCARD_EXTERNAL, info_ex);
            }
        }
        return sdCardInfo;
    }

    /**
     * 安卓14之后，判断指定路径是否是已经被挂载的SD卡
     *
     * @param path 指定路径
     * @return 存在返回true，否则返回false
     */
    private static boolean checkSDCardMount14(Context context, String path) {
        if (path == null) {
            return false;
        }
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            //老版本SDK无法保证有这个方法，使用反射的方式实现
            Method getVolumeState = mStorageManager.getClass().getMethod("getVolumeState", String.class);
            // Returns true only when the reported state equals MEDIA_MOUNTED; a null path or any
            // reflection failure gives false.
            String state = (String) getVolumeState.invoke(mStorageManager, path);
            boolean mounted = Environment.MEDIA_MOUNTED.equals(state);  //如果SD卡被挂载，返回true
            return mounted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获得SD卡信息
     *
     * @return
     */
    public static ArrayList<SDCardInfo> getSDCard(Context context) {
        ArrayList<SDCardInfo> sdCardList = new ArrayList<SDCardInfo>();  //定义集合，来存储SD卡的信息
        HashMap<String, SDCardInfo> allSDCardInfo;  //定义所有SD卡信息集，以存储方式进行存储
        if (Build.VERSION.SDK_INT < 14) {
            allSDCardInfo = getSDCardInfoBelow14();
        } else {
            allSDCardInfo = getSDCardInfo(context);
        }
        if (allSDCardInfo == null || allSDCardInfo.isEmpty()) {
            //如果里面为空，则返回sdcardlist
            return sdCardList;
        }
        if (allSDCardInfo.containsKey(SDCARD_INTERNAL)) {
            SDCardInfo info = allSDCardInfo.get(SDCARD_INTERNAL);
            // Unmounted volumes are dropped, so the list may be empty, hold one card, or hold the
            // internal card followed by the external one.
            if (info != null && true == info.isMounted()) {
                info.setInternalCard(true);
                sdCardList.add(info);
            }

        }
        if (allSDCardInfo.containsKey(SDCARD_EXTERNAL)) {
            SDCardInfo info = allSDCardInfo.get(SDCARD_EXTERNAL);
            if (info != null && true == info.isMounted()) {
                info.setInternalCard(false);
                sdCardList.add(info);
            }
        }
        return sdCardList;
    }

    /**
     * 检查SD卡是否被加载
     *
     * @param mountPoint
     * @return
     */
    public static boolean checkSDCardMount(String mountPoint) {
        // Uses the same write test as discovery, so a volume where the test directory cannot be
        // created reports false.
        return isMounted(mountPoint);
    }

    /**
     * 通过写文件方式判断SD卡是否可以用
     *
     * @param mountPoint
     * @return
     */
    private static boolean isMounted(String mountPoint) {
        if (TextUtils.isEmpty(mountPoint)) {
            return false;
        }

        // A random suffix makes a clash with an existing entry unlikely; the path takes a form
        // like mountPoint/temp12345.
        int i = new Random().nextInt();
        if (i <= 0) {
            i = -i;
        }
        String tempDirectoryPath = mountPoint + File.separator + "temp" + i;
        File file = new File(tempDirectoryPath);
        // An existing entry with that name is taken as proof that the volume is present, without
        // writing anything.
        if (file.exists()) {
            return true;
        } else if (file.mkdir()) {
            file.delete();
            return true;
        }
        return false;
    }
}
