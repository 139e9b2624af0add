/*
 * Stores string values as files in an ACache folder inside the app cache directory, each with an
 * expiry time, and holds in-memory session data in static fields. put writes a file whose first
 * line is the expiry in epoch milliseconds. getAsString returns the rest of the file only while
 * that time is still ahead, and otherwise deletes it. Both methods lock on the class, so neither
 * sees the other half done.
 */
package com.zenrevio.airport.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zenrevio.airport.netBean.RefundBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 按 context 的缓存目录存放的文件缓存(带保存时长), 以及本次运行的会话数据
 */
public class ACache {

    /** 当前会员 id, -1 为游客 */
    public static int memberId = -1;
    /**
     * Session values kept only in memory for the life of the process; nothing here writes them to
     * the cache folder.
     */
    public static AMapLocation amapLocation;
    public static ArrayList<RefundBean> mRefundList;
    public static ArrayList<RefundBean> mRefundListPurchasing;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /** 文件首行为到期时间(毫秒), 其后为内容 */
    public void put(String key, String value, int saveTime) {
        synchronized (ACache.class) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file(key))) {
                out.write((System.currentTimeMillis() + saveTime * 1000L + "\n" + value).getBytes("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 不存在或已过期时返回 null */
    public String getAsString(String key) {
        synchronized (ACache.class) {
            File file = file(key);
            if (!file.exists()) return null;
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
                String text = bytes.toString("UTF-8");
                int split = text.indexOf('\n');
                // split > 0 rejects a file with an empty first line or no newline; an expired,
                // empty or unparseable header falls through to delete the file and return null.
                if (split > 0 && System.currentTimeMillis() < Long.parseLong(text.substring(0, split))) {
                    return text.substring(split + 1);
                }
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            }
            file.delete();
            return null;
        }
    }

    /**
     * Files are named by the key's decimal hashCode, so the key text itself is not stored.
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
