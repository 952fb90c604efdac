/*
 * Sends requests to a cloud scanning service over HttpURLConnection, adding a token from
 * ServiceHelper.getServiceToken as a request property. uploadFile streams one local file together
 * with text fields, and checkUrlReachable probes a URL for status 200. queryScanResults posts a
 * request message and joins three sources: the server's per-package array, a mapping table from
 * RegionPrefs or an app asset that turns a numeric code into a ScanEntry, and the caller's
 * PackageDetail list, matched through filterByMd5Key. A last pass appends, with score 1, every
 * package whose version name matches no collected result.
 */
package com.lorlebex.sdk.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.info.PackageDetail;
import com.lorlebex.sdk.info.RegionPrefs;
import com.lorlebex.sdk.info.ScanEntry;
import com.lorlebex.sdk.util.FileUtils;
import app.text.StringBuilderUtil;

/**
 * HttpClient for cloud services
 */
public class CloudClient {
    /**
     * Milliseconds, passed to setConnectTimeout in queryScanResults and fetchResponseCode;
     * uploadFile does not use either timeout.
     */
    int connectTimeout;
    int readTimeout;
    /**
     * Used for the service token and for loading the mapping table.
     */
    Context context;

    public CloudClient(Context c, int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = c;
    }

    /**
     * Builds an 8-character key from each version name (characters 0-2, 15-16 and 29-31) and keeps
     * packages whose key equals the given one, ignoring case. For example,
     * "0123456789abcdefghijklmnopqrstuv" gives "012" + "fg" + "tuv" = "012fgtuv". A version name
     * shorter than 32 characters makes substring throw StringIndexOutOfBoundsException, and a key
     * of any other length matches nothing. The result is always a new list, possibly empty.
     */
    public static List<PackageDetail> filterByMd5Key(String key, List<PackageDetail> packages) {
        List<PackageDetail> filteredPackages = new ArrayList<PackageDetail>();
        for (PackageDetail detail : packages) {
            String md5 = detail.getVersionName().substring(0, 3) + detail.getVersionName().substring(15, 17)
                    + detail.getVersionName().substring(29, 32);
            if (md5.equalsIgnoreCase(key)) {
                detail.toString();
                filteredPackages.add(detail);
            }
        }
        return filteredPackages;
    }


    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager connectivityManager
                = con.getSystemService(ConnectivityManager.class);
        // Without a connectivity service the device is treated as offline.
        if (connectivityManager == null) return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) { // connected to the internet
            // Both isConnected and the CONNECTED state must hold; a network that is connecting
            // counts as unavailable.
            if (activeNetworkInfo.isConnected() && activeNetworkInfo.getState() ==
                    NetworkInfo.State.CONNECTED) { // connected
                return true;
            }


        }
        return false;
    }

    /**
     * Sends a head of text blocks, the raw file bytes and a tail in one request and returns the
     * HTTP status code; the response body is never read.
     */
    public int uploadFile(Map<String, String> textParams, String fileName, File uploadFile, String requestURL) throws IOException {
        String newLine = "\r\n";
        String fileField = StringDecoder.decode("");
        // A null or blank name falls back to the file's own name.
        if (fileName == null || fileName.trim().equals("")) {
            fileName = uploadFile.getName();
        }
        String boundary = StringDecoder.decode("");

        StringBuilder txt = new StringBuilder("");

        // One block per text parameter, each opened by a boundary line, in the map's key iteration
        // order.
        for (String key : textParams.keySet()) {
            String value = textParams.get(key);
            txt.append(StringDecoder.decode("") + boundary + newLine);
            txt.append(StringDecoder.decode("") + key + StringDecoder.decode(""));
            txt.append(newLine);
            txt.append(value + newLine);
        }

        // A last boundary line opens the file block, whose header carries fileField and fileName.
        txt.append(StringDecoder.decode("") + boundary + newLine);

        txt.append(StringDecoder.decode("") + fileField
                + StringDecoder.decode("") + fileName
                + StringDecoder.decode(""));

        txt.append(StringDecoder.decode(""));
        txt.append(newLine);

        System.out.println(txt.toString());
        // Head and tail lengths are taken from encoded bytes, not characters, so the length sums
        // below match what is actually written.
        byte[] head = txt.toString().getBytes(StringDecoder.decode(""));
        String tailStr = StringDecoder.decode("") + boundary + StringDecoder.decode("");
        byte[] tail = tailStr.getBytes(StringDecoder.decode(""));

        URL urlConnection = new URL(requestURL);

        HttpURLConnection conn = (HttpURLConnection) urlConnection.openConnection();

        // The long overload of setFixedLengthStreamingMode exists from API 19, so older devices
        // use the connection's default streaming mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            conn.setFixedLengthStreamingMode(uploadFile.length() + head.length + tail.length);
        }
        conn.setRequestMethod(StringDecoder.decode(""));
        conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode("") + boundary);
        // Same total as the streaming length; for example a 200-byte head, a 1000-byte file and a
        // 40-byte tail give 1240. The bytes written below must add up to exactly this figure.
        conn.setRequestProperty(StringDecoder.decode(""), String.valueOf(head.length + uploadFile.length() + tail.length));

        conn.setRequestProperty(StringDecoder.decode(""),
                ServiceHelper.getServiceToken(context));
        conn.setDoOutput(true);
        OutputStream outputStream = conn.getOutputStream();
        InputStream inputStream = new FileInputStream(uploadFile);

        // Head, file and tail must be written in this order, matching the layout the length was
        // computed from.
        outputStream.write(head);

        int bytesRead = -1;
        byte[] buffer = new byte[1024];
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        outputStream.write(tail);

        inputStream.close();
        outputStream.close();

        // Blocks until the server replies; the connection is not disconnected afterwards.
        int responseCode = conn.getResponseCode();
        return responseCode;
    }

    /**
     * Returns an empty list when the body is empty. Throws ResponseCodeException for any status
     * other than 200, and lets JSONException from the server reply propagate.
     */
    List<AppScanResult> queryScanResults(String url, String requestMessage, List<PackageDetail> packages)
            throws IOException, JSONException, ResponseCodeException {
        // Stays 0 if the request fails before a status arrives, so the finally block then throws
        // ResponseCodeException(0), which replaces the IOException rethrown from the catch block.
        int responseCode = 0;

        List<AppScanResult> list = new ArrayList<AppScanResult>();

        int connectionTimeout = this.connectTimeout;
        int readTimeout = this.readTimeout;

        URL urlConnection = new URL(url);

        HttpURLConnection conn = null;
        InputStream is = null;
        String serverResponse = null;
        try {

            conn = (HttpURLConnection) urlConnection.openConnection();

            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));

            conn.setRequestProperty(StringDecoder.decode(""),
                    ServiceHelper.getServiceToken(context));
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(readTimeout);

            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(conn.getOutputStream(), StringDecoder.decode("")));
            // Closing the writer finishes the request body before the status is read.
            writer.write(requestMessage);
            writer.close();

            responseCode = conn.getResponseCode();

            int statusCode = conn.getResponseCode();
            String responseMessage = conn.getResponseMessage();

            // Only a 200 reply has its body read, line by line and rejoined with "\n".
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (is != null) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + "\n");
                    }

                    if (buffer.length() == 0) {
                        // Stream was empty. No point in parsing.
                        serverResponse = null;
                    } else {
                        serverResponse = buffer.toString();
                    }
                    is.close();

                    reader.close();

                }
            }
        } catch (IOException e) {
            e.getMessage();
            throw e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // Runs after disconnect on every path, so each non-200 status is logged and turned
            // into ResponseCodeException.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String logMsg = StringDecoder.decode("") + responseCode;
                Log.e(StringDecoder.decode(""), logMsg);
                throw new ResponseCodeException(responseCode);
            }
        }

        if (serverResponse != null) {
            Context con = this.context;
            HashMap<String, ScanEntry> result = new HashMap<String, ScanEntry>();

            // parsing mapping table
            String jsonValue = RegionPrefs.getString2(con, StringDecoder.decode(""), "");

            // An empty stored value falls back to the table bundled as an asset.
            if (jsonValue.equals("")) {
                jsonValue = FileUtils.readAssetText(con, StringDecoder.decode(""));
            }

            // A JSONException stops the table parse but is only logged, so matching continues with
            // the entries put so far.
            try {
                JSONObject json = new JSONObject(jsonValue)
                        .optJSONObject(StringDecoder.decode(""));

                Iterator<?> keys = json.keys();

                // Keys are numeric codes as strings, later looked up with the code from each
                // server element.
                while (keys.hasNext()) {
                    String key = (String) keys.next();

                    if (!(json.get(key) instanceof JSONObject)) {
                        // the mapping table json, value is a obj
                        continue;
                    }
                    JSONObject value = (JSONObject) json.get(key);

                    // Entries missing this field are left out of the table.
                    if (value.isNull(StringDecoder.decode(""))) {
                        continue;
                    }

                    String virusName = value.isNull(StringDecoder.decode("")) ? StringDecoder.decode("") : value.getString(StringDecoder.decode(""));

                    ScanEntry scanEntry = new ScanEntry(virusName);

                    // A missing score becomes -1.
                    int score = value.isNull(StringDecoder.decode("")) ? -1 : value.getInt(StringDecoder.decode(""));
                    scanEntry.setScore(score);

                    // Both nested objects are required; if either is absent, getJSONObject throws
                    // and ends the table parse.
                    JSONObject engineInfo = value.getJSONObject(StringDecoder.decode(""));
                    scanEntry.setLabel(engineInfo.getString(StringDecoder.decode("")));
                    scanEntry.setVersion(engineInfo.getString(StringDecoder.decode("")));

                    JSONObject virus_info = value.getJSONObject(StringDecoder.decode(""));
                    scanEntry.setSha1(virus_info.getString(StringDecoder.decode("")));
                    scanEntry.setSummary(virus_info.getString(StringDecoder.decode("")));

                    result.put(key, scanEntry);
                }
            } catch (JSONException e) {
                String logMsg = StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString();
                Log.e(StringDecoder.decode(""), logMsg);
            }

            // Parse errors in the server reply are not caught here and leave the method as
            // JSONException.
            list = new ArrayList<AppScanResult>();
            JSONObject resp = new JSONObject(serverResponse);

            JSONArray packageList = resp.optJSONArray(StringDecoder.decode(""));

            for (int i = 0; i < packageList.length(); i++) {
                JSONObject responseDetail = packageList.getJSONObject(i);

                String md5 = responseDetail.getString(StringDecoder.decode(""));
                // Every package whose 8-character key matches this element's string gets its own
                // result.
                List<PackageDetail> localScanResult = filterByMd5Key(md5, packages);
                if (localScanResult != null) {
                    for (PackageDetail detail : localScanResult) {
                        AppScanResult eachScanResult = new AppScanResult(detail.getPackageName(), detail.getVersionName());
                        eachScanResult.setApkPath(detail.getApkPath());
                        eachScanResult.setSizeInBytes(detail.getSizeInBytes());
                        eachScanResult.setSystemApp(detail.isSystemApp());
                        eachScanResult.setCertSha1(detail.getCertSha1());
                        eachScanResult.setAppName(detail.getAppName());

                        // A missing code becomes -1, then a string key, so code 7 looks up "7".
                        String tcStr = Integer.toString(responseDetail.isNull(StringDecoder.decode("")) ? -1 : responseDetail.getInt(StringDecoder.decode("")));
                        ScanEntry scanEntry = result.get(tcStr);
                        // With no table entry for the code, this package gets no result from this
                        // element.
                        if (scanEntry == null) {
                            continue;
                        }

                        int scanListSize = packageList.length();

                        String packageDetailPkg = detail.getApkPath();

                        String entryLabel = scanEntry.getFilePath();

                        eachScanResult.setScore(scanEntry.getScore());
                        eachScanResult.setVirusName(scanEntry.getFilePath());
                        // Summary carries the engine label and version; category carries the sha1
                        // and summary strings.
                        eachScanResult.setSummary(new String[]{scanEntry.getLabel(), scanEntry.getVersion()});
                        eachScanResult.setCategory(new String[]{scanEntry.getSha1(), scanEntry.getSummary()});

                        ArrayList<String> scanResult = new ArrayList<String>();
                        if (!responseDetail.isNull(StringDecoder.decode(""))) {
                            JSONArray malwareClass = responseDetail.optJSONArray(StringDecoder.decode(""));

                            if (malwareClass != null) {
                                for (int j = 0; j < malwareClass.length(); j++) {
                                    scanResult.add(malwareClass.get(j).toString());
                                }
                            }
                        }

                        // Each flag is 1 only when the field is present and true, and 0 otherwise.
                        int upload = responseDetail.isNull(StringDecoder.decode("")) ? 0
                                : (responseDetail.getBoolean(StringDecoder.decode("")) ? 1 : 0);

                        int deepScan = responseDetail.isNull(StringDecoder.decode("")) ? 0
                                : (responseDetail.getBoolean(StringDecoder.decode("")) ? 1 : 0);

                        eachScanResult.setUpload(upload);
                        eachScanResult.setDeepScan(deepScan);

                        list.add(eachScanResult);
                    }

                } else {
                    String logMsg2 = StringDecoder.decode("") + md5;
                    Log.e(StringDecoder.decode(""), logMsg2);
                    continue;
                }
            }

            // Flagged packages are always appended with score 1, in addition to any results built
            // from the server reply.
            for (PackageDetail detail : packages) {
                if (detail.isFlagged()) {
                    AppScanResult eachScanResult = detail.toScanResult();
                    eachScanResult.setScore(1);
                    eachScanResult.setVirusNameAndSummaryByScore(1);
                    list.add(eachScanResult);
                }
            }

            // The check also sees the flagged results just added, so each package whose version
            // name matches no getMd5 in the list, ignoring case, is appended with score 1.
            for (PackageDetail detail : packages) {
                String md5 = detail.getVersionName();
                boolean exists = false;
                for (AppScanResult result1 : list) {
                    if (result1.getMd5().equalsIgnoreCase(md5)) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    AppScanResult eachScanResult = detail.toScanResult();
                    eachScanResult.setScore(1);
                    eachScanResult.setVirusNameAndSummaryByScore(1);
                    list.add(eachScanResult);
                }
            }

        }

        return list;
    }

    /**
     * Only status 200 counts as reachable. Other codes, including redirects, give false, and
     * network failures propagate as IOException.
     */
    public boolean checkUrlReachable(String url) throws IOException {
        int connectionTimeout = this.connectTimeout;
        int readTimeout = this.readTimeout;
        int responseCode = fetchResponseCode(url, connectionTimeout, readTimeout);
        return responseCode == 200;
    }

    /**
     * Sends a plain request without writing a body, returns only the status, and always
     * disconnects.
     */
    private int fetchResponseCode(String urlResource, int connectTimeoutMillis,
                                  int readTimeoutMillis) throws IOException {
        URL url = new URL(urlResource);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            connection.setRequestProperty(StringDecoder.decode(""), ServiceHelper.getServiceToken(context));
            return connection.getResponseCode();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
