/*
 * Holds the network helpers a threat check runs before it starts: a Wi-Fi connectivity test, a
 * read of one application meta-data value, and a JSON POST report. sendReport calls getMetaData
 * itself and sends that value as a request header, while the package name and a decoded uid go in
 * the body. WifiThreatChecker calls isNetworkConnected first and runs sendReport only when it
 * returns true.
 */
package com.lorlebex.wifisdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.wifisdk.WifiSdkException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络工具类
 * <p>
 */
public class NetUtil {
    private static String SPACE_PADDING = "                                             ";
    private static int ERROR_CODE_A = 1048833;
    private static int ERROR_CODE_B = 1048834;
    private static int ERROR_CODE_C = 1048835;

    /**
     * 是否已连接 WiFi
     *
     * @return true | false
     */
    public static boolean isNetworkConnected(Context context) {
        // Stays false when the Wi-Fi NetworkInfo is null or not connected; only the Wi-Fi network
        // type is queried, so a mobile-data connection alone gives false.
        boolean isWifi = false;
        ConnectivityManager connectivityManager =
                context.getSystemService(ConnectivityManager.class);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            isWifi = true;
        }
        return isWifi;
    }

    /**
     * Returns one string from the application's manifest meta-data, keyed by a decoded name, or an
     * empty string when the lookup fails.
     */
    public static String getMetaData(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA; without this flag metaData is not filled in.
            ApplicationInfo localApplicationInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // a missing meta-data bundle ends in the NullPointerException branch
            return localApplicationInfo.metaData.getString(StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + localNameNotFoundException.getMessage());
        } catch (NullPointerException localNullPointerException) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + localNullPointerException.getMessage());
        }
        // Reached after either caught failure; sendReport then sends this empty value in its
        // header instead of stopping.
        return "";
    }

    /**
     * Returns true only for HTTP status 200, so 201 or 204 give false. I/O and JSON failures
     * propagate to the caller, which reports them as error code 8.
     */
    public static boolean sendReport(Context localContext)
            throws IOException, JSONException, WifiSdkException {
        String requestUrl = com.dalvevan.main.StringDecoder.decode("");
        String metaData = getMetaData(localContext);
        String packageName = localContext.getPackageName();
        StringBuilder localStringBuilder =
                new StringBuilder(com.dalvevan.main.StringDecoder.decode(""));
        localStringBuilder.append(metaData)
                .append(com.dalvevan.main.StringDecoder.decode(""))
                .append(packageName)
                .append(com.dalvevan.main.StringDecoder.decode(""))
                .append(requestUrl);
        // openConnection does not connect yet; the connection opens at getOutputStream below, so
        // the method, headers and timeouts must all be set before that call.
        HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
        try {
            // Must be set before getOutputStream, which otherwise rejects the request.
            conn.setDoOutput(true);
            conn.setRequestMethod(com.dalvevan.main.StringDecoder.decode(""));
            conn.setRequestProperty(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
            conn.setRequestProperty(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
            conn.setRequestProperty(com.dalvevan.main.StringDecoder.decode(""), metaData);
            // Allows 30 seconds each for connecting and for reading; a timeout surfaces as an
            // IOException to the caller.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            JSONObject data = new JSONObject();
            String uid = com.dalvevan.main.StringDecoder.decode("");
            data.put(com.dalvevan.main.StringDecoder.decode(""), packageName);
            data.put(com.dalvevan.main.StringDecoder.decode(""), uid);
            BufferedWriter os = new BufferedWriter(new OutputStreamWriter(
                    conn.getOutputStream(), com.dalvevan.main.StringDecoder.decode("")));
            os.write(data.toString());
            // Closing flushes the buffered writer; without it the JSON body may never reach the
            // connection before the response is read.
            os.close();
            // Blocks until the server's status line has been read.
            int responseCode = conn.getResponseCode();
            StringBuilder responseDetail = new StringBuilder(com.dalvevan.main.StringDecoder.decode(
                    ""));
            responseDetail.append(conn.getResponseCode());
            responseDetail.append(com.dalvevan.main.StringDecoder.decode(""));
            responseDetail.append(conn.getResponseMessage());
            return responseCode == 200;
        } finally {
            if (conn != null) {
                // Runs in finally, so the connection is released even when writing the body or
                // reading the response throws.
                conn.disconnect();
            }
        }
    }
}
