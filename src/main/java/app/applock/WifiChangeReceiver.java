package app.applock;

import kotlin.text.StringsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.Iterator;

public final class WifiChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Context application = AppContextHolder.Companion.getContext();
        if (application == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return;
        }
        if (StringsKt.equals(intent != null ? intent.getAction() : null, StringDecoder.decode(""), false)) {
            NetworkInfo info = intent != null ? intent.getParcelableExtra(StringDecoder.decode("")) : null;
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + info);
            if ((info != null ? info.getState() : null) == NetworkInfo.State.CONNECTED) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    String networkName = info.getExtraInfo();
                    // Fall back to the Wi-Fi manager when the extra info holds no usable name
                    if (networkName == null || networkName.length() == 0 || StringsKt.contains(networkName, StringDecoder.decode(""), false)) {
                        WifiManager wm = BoostApplication.getInstance2().getApplicationContext().getSystemService(WifiManager.class);
                        WifiInfo wiInfo = wm.getConnectionInfo();
                        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + wiInfo);
                        networkName = wiInfo.getSSID();
                    }
                    if (networkName == null || networkName.length() == 0 || StringsKt.contains(networkName, StringDecoder.decode(""), false)) {
                        networkName = getNetworkName(context);
                        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + networkName);
                    }
                    Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + networkName);

                    if (networkName != null && !StringsKt.contains(networkName, StringDecoder.decode(""), false)
                            && !"".equals(networkName)) {
                        ResidentTaskScheduler.Companion.getInstance().handleCleanRequest(context, StringDecoder.decode(""), StringDecoder.decode(""), networkName);
                    } else {
                        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
        }
    }

    public final String getNetworkName(Context context) {
        String networkName = "";
        Context application = AppContextHolder.Companion.getContext();
        if (application == null) {
            return null;
        } else if (context != null) {
            if (Build.VERSION.SDK_INT == 27) {
                ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);

                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null) {
                        networkName = ni.getExtraInfo();
                    }
                }
            } else {
                WifiManager wm = context.getSystemService(WifiManager.class);

                if (wm != null) {
                    WifiInfo info = wm.getConnectionInfo();
                    if (info != null && info.getBSSID() != null) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            // Look up the SSID among the configured networks by network id
                            int netId = info.getNetworkId();
                            Object value = null;
                            for (Iterator<WifiConfiguration> wIter = wm.getConfiguredNetworks().iterator(); wIter.hasNext(); ) {
                                Object element = wIter.next();
                                if (((WifiConfiguration) element).networkId == netId) {
                                    value = element;
                                    break;
                                }
                            }
                            if (value != null) {
                                networkName = ((WifiConfiguration) value).SSID;
                            }
                        } else {
                            networkName = info.getSSID();
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(networkName) || networkName.length() <= 2) {
                return networkName;
            }
            // Drop the first and last character
            return networkName.substring(1, networkName.length() - 1);
        }
        return networkName;
    }
}
