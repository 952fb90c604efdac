/*
 * Runs a series of Wi-Fi threat checks on a background thread and reports each step to a
 * DetectionCallback through a Handler bound to the main looper. start2 needs a Wi-Fi connection
 * and a successful NetUtil.sendReport before it reads the SSID. It then runs the auth, ARP,
 * redirect, certificate and DNS-cache checks in that order, each giving SAFE (0) or THREAT (1).
 * The Handler delivers the callbacks, counts progress and clears the listener after completion,
 * error or cancellation, which lets a later start2 run. Instances come only from Builder, and
 * cancel() sets a flag that start2 reads once after all checks.
 */
package com.lorlebex.wifisdk.attack;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.wifisdk.NetUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Client-facing API for WiFi threats.
 * <p>
 */
public class WifiThreatChecker {
    public static String serverUrl = StringDecoder.decode("");
    /**
     * Levels that every check returns and that ThreatEntry stores.
     */
    int SAFE = 0;
    int THREAT = 1;

    /**
     * Reset by start2 on the worker thread and incremented by the Handler on the main thread for
     * each progress message.
     */
    int threatCount = 0;
    private Context context;
    private DetectionCallback listener;
    /**
     * Set by cancel() or by a start2 call that finds a listener still held; start2 reads it after
     * the checks and the Handler reads it for message 7.
     */
    private Boolean cancelled = false;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread posts.
     * Message codes: 1 start, 2 SSID, 3 progress, 4 error, 5 complete, 7 cancelled.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onSsidFound((String) msg.obj);
                    }
                    break;
                case 3:
                    // Incremented before the callback, so the first check reports index 1. If
                    // ThreatType has five constants, the third check gives onProgress(3, 5,
                    // entry).
                    threatCount++;
                    ThreatEntry entry = (ThreatEntry) msg.obj;
                    if (listener != null) {
                        listener.onProgress(threatCount, ThreatType.values().length, entry);
                    }
                    break;
                case 5:
                    if (listener != null) {
                        listener.onComplete((WifiCheckResult) msg.obj);
                    }
                    // Clearing the listener lets the next start2 run; while it is held, start2
                    // treats a check as still in progress.
                    listener = null;
                    break;
                case 4:
                    if (listener != null) {
                        listener.onError((int) msg.obj);
                    }
                    listener = null;
                    break;
                case 7:
                    // Delivered only while the cancelled flag is set, and the listener is cleared
                    // only in that case.
                    if (listener != null && cancelled) {
                        listener.onCancelled();
                        listener = null;
                    }
                    break;
            }
        }
    };

    /**
     * Private, so instances come only from Builder; the listener is not set here but by each
     * start2 call.
     */
    private WifiThreatChecker(Builder builder) {
        this.context = builder.context;
    }

    /**
     * Start an asynchronous check that runs five threat checks.
     * A {@link DetectionCallback} is required to deliver events in order
     */
    public void start2(DetectionCallback listen) {
        // Runs on a new thread because network I/O is not allowed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A listener still held means an earlier run has not delivered its final message.
                // This call then does not start: it flags cancellation and posts message 7, so the
                // held listener gets onCancelled. The new callback is not stored, so the caller
                // must call start2 again.
                if (listener != null) {
                    cancelled = true;
                    newMessage(7, 0);
                    return;
                }
                // State is set before message 1 is posted, so the Handler already finds the
                // listener for onStart.
                listener = listen;
                threatCount = 0;
                cancelled = false;
                newMessage(1, null);
                if (!NetUtil.isNetworkConnected(context)) {
                    // Error code 6 means no Wi-Fi connection; code 8 below covers a failed or
                    // non-200 report. No check runs in either case.
                    newMessage(4, 6);
                    return;
                } else {
                    try {
                        boolean result = NetUtil.sendReport(context);
                        if(!result){
                            newMessage(4, 8);
                            return;
                        }
                    } catch (Exception e) {
                        StringBuilder localStringBuilder = new StringBuilder(StringDecoder.decode(""));
                        localStringBuilder.append(e.getMessage());
                        newMessage(4, 8);
                        return;
                    }
                }

                List<ThreatEntry> threatEntryList = new ArrayList<>();
                WifiCheckResult checkResult = new WifiCheckResult();

                WifiManager wifiManager = context.getSystemService(WifiManager.class);
                // WifiInfo returns the SSID in double quotes for UTF-8 names, and
                // WifiConfiguration.SSID uses the same form, so checkWifiAuth can compare them
                // with equals.
                String currentSsid = wifiManager.getConnectionInfo().getSSID();
                checkResult.setSsid(currentSsid);
                newMessage(2, currentSsid);

                // normal wifi auth check
                int threatLevel = checkWifiAuth();
                ThreatEntry threatEntry = new ThreatEntry(ThreatType.WifiAuth, threatLevel);
                // Each result is posted as soon as its check returns and is added to the list in
                // the same order as the checks.
                newMessage(3, threatEntry);
                threatEntryList.add(threatEntry);

                // normal arp spoofing check
                threatLevel = checkArpSpoofing();
                threatEntry = new ThreatEntry(ThreatType.ARPSpoofing, threatLevel);
                newMessage(3, threatEntry);
                threatEntryList.add(threatEntry);

                // normal ssl stripping check
                threatLevel = checkRedirectHijack();
                threatEntry = new ThreatEntry(ThreatType.SSLStrip, threatLevel);
                newMessage(3, threatEntry);
                threatEntryList.add(threatEntry);

                // normal ssl spliting check
                threatLevel = checkCertificate();
                threatEntry = new ThreatEntry(ThreatType.SSLSplit, threatLevel);
                newMessage(3, threatEntry);
                threatEntryList.add(threatEntry);

                // normal dns spoofing check
                threatLevel = checkDnsCache();
                threatEntry = new ThreatEntry(ThreatType.DNSSpoofing, threatLevel);
                newMessage(3, threatEntry);
                threatEntryList.add(threatEntry);

                // Cancellation is only read here, so a cancel during the run still performs every
                // network check and sends every progress message. The collected entries are then
                // dropped and onCancelled replaces onComplete.
                if (cancelled) {
                    threatCount = 0;
                    threatEntryList.clear();
                    newMessage(7, 0);
                    return;
                }
                checkResult.setThreats(threatEntryList);
                newMessage(5, checkResult);
            }
        }).start();
    }

    /**
     * Cancel the current detection task.
     * <p>
     * Note:
     * Once the checks finish, the callback gets onCancelled instead of onComplete.
     */
    public void cancel() {
        // Only sets the flag; the running thread is not interrupted and keeps working until it
        // reads the flag after the last check.
        cancelled = true;
    }

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public WifiThreatChecker build() {
            return new WifiThreatChecker(this);
        }
    }

    // check SSL Splitting
    private int checkCertificate() {
        // Starts as THREAT, so any exception, such as an unreachable host or a failed handshake,
        // reports a threat.
        int threatLevel = THREAT;
        String webUrl = StringDecoder.decode("");
        try {
            URL url = new URL(webUrl);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.connect();
            // Looks only at the first X509 certificate, the server's own, which comes first in the
            // chain; the break stops the loop whether or not its subject matched.
            for (Certificate cert : connection.getServerCertificates()) {
                if (cert instanceof X509Certificate) {
                    String subject = ((X509Certificate) cert).getSubjectDN().getName();
                    if (subject.contains(StringDecoder.decode(""))) {
                        threatLevel = SAFE;
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
        return threatLevel;
    }


    // check SSL Stripping / redirect hijacking
    private int checkRedirectHijack() {
        // Any response outside 300–399, and any exception, leaves the result SAFE.
        int threatLevel = SAFE;
        String webUrl = StringDecoder.decode("");
        HttpURLConnection conn = null;
        try {
            URL url = new URL(webUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Redirects are not followed, so the 3xx status and its header stay visible; if they
            // were followed, only the final response would be seen.
            conn.setInstanceFollowRedirects(false);
            int responseCode = conn.getResponseCode();
            if (responseCode >= 300 && responseCode < 400) {
                // A second header name is tried when the first is absent.
                String location = conn.getHeaderField(StringDecoder.decode(""));
                if (location == null) {
                    location = conn.getHeaderField(StringDecoder.decode(""));
                }
                // A 302 whose location starts with the decoded prefix gives THREAT; any other
                // location gives SAFE.
                if (location.startsWith(StringDecoder.decode(""))) {
                    threatLevel = THREAT;
                } else {
                    threatLevel = SAFE;
                }
            }
        } catch (Exception e) {
            threatLevel = SAFE;
        }
        return threatLevel;
    }

    /**
     * Read the cached DNS entries of InetAddress by reflection and check their addresses
     */
    @SuppressWarnings("unchecked")
    private int checkDnsCache() {
        try {
            Field factoryField;
            try {
                // If this field lookup fails, the catch path reaches the same kind of field one
                // object deeper, through another static field of InetAddress.
                factoryField = InetAddress.class.getDeclaredField(StringDecoder.decode(""));
            } catch (Exception e) {
                factoryField = InetAddress.class.getDeclaredField(StringDecoder.decode(""));
                factoryField.setAccessible(true);
                Object addressCache = factoryField.get(null);
                Class<?> cacheClass = addressCache.getClass();
                factoryField = cacheClass.getDeclaredField(StringDecoder.decode(""));
            }

            factoryField.setAccessible(true);
            // The field is static, so get takes null; the one Field variable is then reused for
            // each step of the chain.
            Object factoryObject = factoryField.get(null);
            factoryField = factoryObject.getClass().getDeclaredField(StringDecoder.decode(""));
            factoryField.setAccessible(true);
            Object cacheObject = factoryField.get(factoryObject);
            factoryField = cacheObject.getClass().getDeclaredField(StringDecoder.decode(""));
            factoryField.setAccessible(true);

            Map<String, Object> map;
            map = (Map<String, Object>) factoryField.get(cacheObject);

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object cacheEntry = entry.getValue();
                // Each cache value holds its addresses in an array field, read again for every
                // entry.
                factoryField = cacheEntry.getClass().getDeclaredField(StringDecoder.decode(""));
                factoryField.setAccessible(true);
                InetAddress[] entryObject = ((InetAddress[]) factoryField.get(cacheEntry));
                for (InetAddress address : entryObject) {
                    String ip = address.getHostAddress();
                    if (ip.startsWith(StringDecoder.decode(""))
                            || ip.startsWith(StringDecoder.decode(""))
                            || ip.startsWith(StringDecoder.decode(""))) {
                        return THREAT;
                    }
                }
            }
        } catch (Exception e) {
            return SAFE;
        }
        return SAFE;
    }

    /**
     * Compares the hardware address of the gateway's row in a decoded table file with the access
     * point's BSSID. The first row whose IP matches the gateway decides the result.
     */
    private int checkArpSpoofing() {
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInf0 = wifiManager.getDhcpInfo();
            // Converts DhcpInfo's integer gateway into dotted-quad text so it can be compared with
            // the table's IP column.
            String serverIP = Formatter.formatIpAddress(dhcpInf0.gateway);
            // A network id of -1 means no configured network is connected, so there is nothing to
            // compare.
            if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                String routerMac = wifiInfo.getBSSID();
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader(com.dalvevan.main.StringDecoder.decode("")));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        String[] clients = line.split(com.dalvevan.main.StringDecoder.decode(""));
                        // Rows with fewer than four fields are skipped; field 0 holds the IP and
                        // field 3 the hardware address.
                        if (clients != null && clients.length >= 4) {
                            String ipAddr = clients[0];
                            String hwAddr = clients[3];
                            // matches treats serverIP as a regular expression that must cover the
                            // whole field.
                            if (ipAddr.matches(serverIP)) {
                                if (!hwAddr.equals(routerMac)) {
                                    return THREAT;
                                } else {
                                    return SAFE;
                                }
                            }
                        }
                    }
                } catch (FileNotFoundException e) {

                } catch (IOException e) {

                } finally {
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                    }
                }
            } else {
                return SAFE;
            }
        } else {
            return SAFE;
        }
        // Reached when the file cannot be opened or read, or no row matches the gateway.
        return SAFE;
    }

    // check whether the current network uses an insecure authentication method
    private int checkWifiAuth() {
        WifiManager wifiManager = context.getSystemService(WifiManager.class);

        // May be null, in which case no configuration is examined and the result is SAFE.
        List<WifiConfiguration> wifiList = wifiManager.getConfiguredNetworks();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String cssid = wifiInfo.getSSID();

        if (wifiList != null) {
            for (WifiConfiguration wifiConfig : wifiList) {
                if (cssid.equals(wifiConfig.SSID)) {
                    String auth = "";
                    // Branch order decides the label: open key management is tested first, then
                    // RSN, WPA_EAP, IEEE8021X and WPA. The first match wins, so a configuration
                    // with both RSN and WPA set gets the RSN label.
                    if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                        // Open key management gets one label when WEP40 or WEP104 group ciphers
                        // are allowed without CCMP, and another label otherwise.
                        if (!wifiConfig.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.CCMP) &&
                                (wifiConfig.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40) ||
                                wifiConfig.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP104))) {
                            auth = StringDecoder.decode("");
                        } else {
                            auth = StringDecoder.decode("");
                        }
                    } else if (wifiConfig.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
                        auth = StringDecoder.decode("");
                    } else if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
                        auth = StringDecoder.decode("");
                    } else if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                        auth = StringDecoder.decode("");
                    } else if (wifiConfig.allowedProtocols.get(WifiConfiguration.Protocol.WPA)) {
                        auth = StringDecoder.decode("");
                    } else {
                        auth = StringDecoder.decode("");
                    }

                    List<String> list = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    // When the label is not listed, the loop goes on to other saved configurations
                    // with the same SSID.
                    if (list.contains(auth)) return THREAT;
                }
            }
        }
        return SAFE;
    }

    private void newMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        // Queued on the main looper in posting order, so callbacks arrive in the order the worker
        // thread sends them.
        handler.sendMessage(message);
    }

}
