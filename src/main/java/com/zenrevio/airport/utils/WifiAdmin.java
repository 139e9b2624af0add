/*
 * Wraps the system WifiManager to switch Wi-Fi on and off, show and return its state, keep the
 * latest scan results, and build and join a network configuration. mWifiList starts empty; getList
 * replaces it and getWifiList returns it. To connect, call startScan, then getWifiList, then
 * CreateWifiInfo with a chosen result and password, then addNetwork.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.zenrevio.airport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * WifiManager 的简单封装：开关、扫描、连接
 */
public class WifiAdmin {
    private WifiManager mWifiManager;
    private List<ScanResult> mWifiList = new ArrayList<>();

    public WifiAdmin(Context context) {
        // The application context is used so the manager keeps no reference to an Activity.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi(Context context) {
        if (!mWifiManager.isWifiEnabled()) mWifiManager.setWifiEnabled(true);
    }

    public void closeWifi(Context context) {
        if (mWifiManager.isWifiEnabled()) mWifiManager.setWifiEnabled(false);
    }

    /**
     * 提示并返回当前状态（WifiManager.WIFI_STATE_*，1 为已关闭）
     */
    public int checkState(Context context) {
        // WifiManager states are 0 disabling, 1 disabled, 2 enabling, 3 enabled and 4 unknown;
        // state 1 shows wifi_has_been_closed and returns 1, while 4 falls to wifi_no_statue.
        int state = mWifiManager.getWifiState();
        int text;
        switch (state) {
            case WifiManager.WIFI_STATE_DISABLING: text = R.string.wifi_is_closing; break;
            case WifiManager.WIFI_STATE_DISABLED: text = R.string.wifi_has_been_closed; break;
            case WifiManager.WIFI_STATE_ENABLING: text = R.string.wifi_opening; break;
            case WifiManager.WIFI_STATE_ENABLED: text = R.string.wifi_has_been_open; break;
            default: text = R.string.wifi_no_statue; break;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        return state;
    }

    public void startScan(Context context) {
        mWifiManager.startScan();
        // startScan only requests a scan, so getList reads whatever results the manager holds at
        // that moment.
        getList(context);
    }

    public void getList(Context context) {
        List<ScanResult> results = mWifiManager.getScanResults();
        // A null result becomes an empty list, so getWifiList returns a list after this call.
        mWifiList = results == null ? new ArrayList<ScanResult>() : results;
    }

    public List<ScanResult> getWifiList() {
        return mWifiList;
    }

    public WifiConfiguration CreateWifiInfo(ScanResult scanResult, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and text keys wrapped in double quotes.
        config.SSID = "\"" + scanResult.SSID + "\"";
        String caps = scanResult.capabilities;
        // Tested in the order WEP, PSK, EAP; capabilities such as [WPA2-PSK-CCMP][ESS] take the
        // PSK branch, and anything else is configured as an open network.
        if (caps.contains("WEP")) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (caps.contains("PSK")) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (caps.contains("EAP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            config.enterpriseConfig.setPassword(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    public void addNetwork(WifiConfiguration config, Context context) {
        int netId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 when the configuration is rejected; the method then returns
        // without touching the current connection.
        if (netId == -1) return;
        mWifiManager.disconnect();
        // Passing true disables the other configured networks, so the device joins this one.
        mWifiManager.enableNetwork(netId, true);
        mWifiManager.reconnect();
    }
}
