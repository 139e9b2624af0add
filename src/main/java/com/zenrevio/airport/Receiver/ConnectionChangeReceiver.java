/*
 * Tracks network connectivity from the system connectivity broadcast. On each broadcast it checks
 * Wi-Fi first, then mobile. It stores the result in a static netType that all instances share, and
 * passes the connected flag and type to an optional listener. isWIFI and hasNetWork read the last
 * stored value, so they report no network (-1) until a broadcast has been received. initReceiver
 * registers a receiver for that broadcast, and unRegReceiver releases it.
 */
package com.zenrevio.airport.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {


    //得到网络类型WIFI为0，移动网络为1
    public static final int NET_WORK_WIFI = 0;
    public static final int NET_WORK_MOBILE = 1;
    private OnNetWorkChangedListener onNetWorkChangedListener;


    public ConnectionChangeReceiver() {
        super();
    }

    public OnNetWorkChangedListener getOnNetWorkChangedListener() {
        return onNetWorkChangedListener;
    }

    public void setOnNetWorkChangedListener(OnNetWorkChangedListener onNetWorkChangedListener) {
        this.onNetWorkChangedListener = onNetWorkChangedListener;
    }

    /**
     * 初始化网络状态监听广播
     *
     * @param context
     * @param connectionChangeReceiver
     */
    public void initReceiver(Context context, ConnectionChangeReceiver connectionChangeReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the receiver passed in, which need not be this instance.
        context.registerReceiver(connectionChangeReceiver, intentFilter);
    }

    /**
     * 解除广播
     *
     * @param context
     * @param connectionChangeReceiver
     */
    public void unRegReceiver(Context context, ConnectionChangeReceiver connectionChangeReceiver) {
        // A null receiver is skipped. A non-null receiver that was never registered still reaches
        // unregisterReceiver, which throws IllegalArgumentException on Android.
        if (connectionChangeReceiver != null) {
            context.unregisterReceiver(connectionChangeReceiver);
        }
    }

    /**
     * -1 means no connected network. The field is static, so the most recent broadcast from any
     * instance sets what isWIFI and hasNetWork return.
     */
    private static int netType = -1;

    /*** /判断是否连接WIFI */
    public static boolean isWIFI() {
        return netType == NET_WORK_WIFI;
    }

    public static boolean hasNetWork() {
        // True for both Wi-Fi (0) and mobile (1).
        return netType > -1;
    }

    //自定义接口
    public interface OnNetWorkChangedListener {
        void onNetWorkChangedListener(boolean connected, int netType);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = false;
        // Reset before checking, so a broadcast with neither network connected reports false and
        // -1.
        netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first. When Wi-Fi and mobile are both connected, the type reported is
        // 0.
        if (wifiNetworkInfo != null && wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
            netType = NET_WORK_WIFI;
        } else {
            //获取移动网络信息
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetworkInfo != null && mobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
                netType = NET_WORK_MOBILE;
            }
        }
        if (onNetWorkChangedListener != null) {
            onNetWorkChangedListener.onNetWorkChangedListener(connected, netType);
        }

    }
}
