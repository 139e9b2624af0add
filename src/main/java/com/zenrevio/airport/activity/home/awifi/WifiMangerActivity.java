/*
 * Lists nearby Wi-Fi networks and lets the user turn Wi-Fi on or off, rescan, and join a network.
 * onCreate asks for location permission under request code 5, builds a WifiAdmin, wires the
 * buttons and list adapter, then registers a receiver for Wi-Fi and connectivity broadcasts. The
 * receiver updates the status text, refills or clears the list, and keeps mCurrSSID in step with
 * the connected network. The click handler reads mCurrSSID and indexes mWifiList by adapter
 * position, so the list given to the adapter and mWifiList must stay the same list. onDestroy
 * unregisters the receiver and drops pending handler messages.
 */
package com.zenrevio.airport.activity.home.awifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.utils.WifiAdmin;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public class WifiMangerActivity extends MosActivity {
    @BindView(R.id.rv_visitlist)
    RecyclerView rvVisitlist;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Connected network name as WifiInfo.getSSID returns it, in quoted form, or null when Wi-Fi is
     * not connected; only the receiver sets it.
     */
    String mCurrSSID;
    WifiAdmin mWifiAdmin;
    BaseQuickAdapter mAdapter;
    /**
     * Backing list for the adapter: replaced after each scan and cleared when Wi-Fi turns off.
     */
    private List<ScanResult> mWifiList = new ArrayList<>();
    /**
     * SSID of the secured network whose password dialog was opened last; the dialog's Link button
     * uses it as the key for the saved password.
     */
    protected String ssid;
    /**
     * Retries an empty scan. When Wi-Fi has just turned on and getWifiList returns nothing, the
     * receiver posts a message for 2000 ms later, and this re-reads the list through getList.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWifiAdmin.getList(WifiMangerActivity.this);
            mWifiList = mWifiAdmin.getWifiList();
            // The adapter is updated only when a list came back; otherwise it keeps showing its
            // previous rows.
            if (mWifiList != null) {
                mAdapter.setNewData(mWifiList);
            }

        }
    };
    private long firstTime;
    private static final String TAG = "WifiMangerActivity";
    /**
     * Every registered broadcast goes through two steps: Wi-Fi state changes update the text and
     * list, then the connection check below runs for every action.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            intent.getExtras();

            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra yields -1, which is shown as the no-status text.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        -1);
                Log.e("WIFI", "wifiState:" + wifiState);
                switch (wifiState) {
                    case -1:
                        tvWifi.setText(R.string.wifi_no_statue);
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        tvWifi.setText(R.string.wifi_is_closing);
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        tvWifi.setText(R.string.wifi_has_been_closed);
                        // The list is emptied and then passed to the adapter, so rows vanish as
                        // soon as Wi-Fi is off.
                        mWifiList.clear();
                        mAdapter.setNewData(mWifiList);
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        tvWifi.setText(R.string.wifi_opening);
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        tvWifi.setText(R.string.wifi_has_been_open);
                        mWifiAdmin.startScan(WifiMangerActivity.this);
                        mWifiList = mWifiAdmin.getWifiList();
                        // Example: Wi-Fi turns on and the first read returns 0 results, so message
                        // 1 is posted and the handler refreshes the list 2 s later.
                        if (mWifiList.size() == 0) {
                            mHandler.sendEmptyMessageDelayed(1, 2000);
                        }

                        if (mWifiList != null) {
                            mAdapter.setNewData(mWifiList);
                        }
                        break;
                    default:
                        break;
                }
            }
            // This runs after the state switch, so while Wi-Fi is connected the "connected" text
            // plus SSID replaces any state text set above.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info.isConnected()) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                mCurrSSID = ssid;
                tvWifi.setText(getString(R.string.connected) + ssid);
            } else {
                // Cleared so that no list entry is treated as the current network on click.
                mCurrSSID = null;
            }
        }
    };

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifimanger);
        // Coarse and fine location are requested together under code 5. The answer comes back
        // through onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 5, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // mWifiAdmin and mAdapter are created before registerReceiver below, because the receiver
        // uses both as soon as a broadcast arrives.
        mWifiAdmin = new WifiAdmin(WifiMangerActivity.this);
        initViews();
        initAdapter();
        IntentFilter mFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, mFilter);

    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result to the method annotated for code 5, here
        // requestContactSuccess or requestContactFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate and drops any pending 2-second retry, so
        // neither touches the views after destroy.
        unregisterReceiver(mReceiver);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        Button check_wifi = (Button) findViewById(R.id.check_wifi);
        Button open_wifi = (Button) findViewById(R.id.open_wifi);
        Button close_wifi = (Button) findViewById(R.id.close_wifi);
        Button scan_wifi = (Button) findViewById(R.id.scan_wifi);

        // The activity is the listener, so taps on all four buttons reach onClick below.
        check_wifi.setOnClickListener(this);
        open_wifi.setOnClickListener(this);
        close_wifi.setOnClickListener(this);
        scan_wifi.setOnClickListener(this);

    }

    private void initAdapter() {
        rvVisitlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows the SSID and an encrypted or open label taken from the capabilities
        // string.
        mAdapter = new BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_awifi) {
            @Override
            protected void convert(BaseViewHolder holder, final ScanResult result) {
                holder.setText(R.id.tv_wifi_name, result.SSID);
                // Turns the RSSI into one of 5 levels, 0 to 4. The value is only logged.
                int level = WifiManager.calculateSignalLevel(result.level, 5);
                Log.i(TAG, "scanResult.SSID=" + result + level);
                // Example: "[WPA2-PSK-CCMP][ESS]" contains PSK, so it is labelled encrypted; a
                // string with none of WEP, PSK or EAP is labelled open.
                if (result.capabilities.contains("WEP") || result.capabilities.contains("PSK") || result.capabilities.contains("EAP")) {
                    holder.setText(R.id.tv_wifi_flag, getString(R.string.encrypted));
                } else {
                    holder.setText(R.id.tv_wifi_flag, getString(R.string.open));
                }
            }
        };
        rvVisitlist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mWifiList directly.
                final ScanResult scanResult = mWifiList.get(position);
                if (mCurrSSID != null) {
                    // getSSID puts quotes around the name, so the scan SSID is quoted before
                    // comparing. Example: scan SSID Lounge becomes "\"Lounge\"", which matches
                    // mCurrSSID, and a toast replaces the reconnect.
                    if (("\"" + scanResult.SSID + "\"").equals(mCurrSSID)) {
                        showToast(getString(R.string.connected) + mCurrSSID);
                        return;
                    }
                }
                // The same WEP/PSK/EAP test as the row label decides between the password dialog
                // and system settings.
                if (scanResult.capabilities.contains("WEP") || scanResult.capabilities.contains("PSK") || scanResult.capabilities.contains("EAP")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WifiMangerActivity.this);
                    ssid = mWifiList.get(position).SSID;
                    builder.setTitle(ssid);
                    builder.setMessage(R.string.input_password);
                    final EditText et_password = new EditText(WifiMangerActivity.this);
                    // Passwords are stored per SSID in private "wifi_password" preferences and
                    // prefilled. An empty string is used when none is saved.
                    final SharedPreferences preferences = getSharedPreferences("wifi_password", MODE_PRIVATE);
                    et_password.setText(preferences.getString(ssid, ""));
                    builder.setView(et_password);
                    builder.setPositiveButton(R.string.link, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String str_password = et_password.getText().toString();
                            // An empty password only shows a toast. Nothing is saved or joined.
                            if (TextUtils.isEmpty(str_password)) {
                                Toast.makeText(WifiMangerActivity.this, R.string.password_cant_be_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                SharedPreferences.Editor spe = preferences.edit();
                                spe.putString(ssid, str_password);
                                // commit writes before addNetwork runs, so the password stays
                                // saved whether or not joining succeeds.
                                spe.commit();
                                mWifiAdmin.addNetwork(mWifiAdmin.CreateWifiInfo(scanResult, str_password), mContext);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // show() builds and displays the dialog itself.
                    builder.create();
                    builder.show();
                } else {
                    // Open networks are not joined here; the user is sent to the system Wi-Fi
                    // settings.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

            }
        });
    }

    /**
     * One handler serves the buttons, the back control and the status text, chosen by view id.
     */
    @OnClick({R.id.open_wifi, R.id.check_wifi, R.id.close_wifi, R.id.scan_wifi, R.id.business_back, R.id.tv_wifi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.check_wifi:
                // 检查wifi状态
                mWifiAdmin.checkState(WifiMangerActivity.this);
                break;
            case R.id.open_wifi:
                // 打开wifi
                mWifiAdmin.openWifi(WifiMangerActivity.this);
                break;
            case R.id.close_wifi:
                // 关闭wifi
                mWifiAdmin.closeWifi(WifiMangerActivity.this);
                break;
            case R.id.scan_wifi:
                // 搜索并且显示wifi列表
                mWifiAdmin.startScan(WifiMangerActivity.this);
                // The list is read right after startScan, so it holds whatever WifiAdmin has at
                // that moment.
                mWifiList = mWifiAdmin.getWifiList();
                if (mWifiList != null) {
                    mAdapter.setNewData(mWifiList);
                }
                break;
            case R.id.tv_wifi:
                // Tapping the status text opens Wi-Fi when checkState returns 1 and closes it for
                // any other value.
                if (mWifiAdmin.checkState(WifiMangerActivity.this) == 1) {
                    mWifiAdmin.openWifi(WifiMangerActivity.this);
                } else {
                    mWifiAdmin.closeWifi(WifiMangerActivity.this);
                }
                break;
            default:
                break;
        }
    }


}
