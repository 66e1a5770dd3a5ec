/*
 * Sends scan requests to a cloud service over HttpURLConnection and turns its JSON answer into
 * ScanResult2 records; it also offers a reachability probe and a multipart file upload.
 * queryCloudScan posts the caller's body in up to three attempts and loads a table of threat
 * descriptions keyed by numeric id. It then matches each returned entry to the queried packages
 * through a shortened md5 and fills any package left unanswered with a default result. Results are
 * written through the ScanRepository singleton's dao, which the server can ask to clear first.
 * Every request reads the API key from CommonUtils and the timeouts from the public fields, so
 * changing those fields affects later calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client for the cloud scan API through HttpURLConnection
 * JSON is the source of request and response
 */
public class CloudScanClient {

    /** Built-in threat descriptions, used when neither the preferences nor the assets provide them. */
    private static final String DEFAULT_DESC_CONTENT = "{\n  \"ver\": 1,\n  \"desc\": {\n    \"0\": {\n      \"name\": \"Android.Benign\",\n      \"desc\": {\n        \"zh\": \"\u826f\u6027\",\n        \"en\": \"Benign app\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6b63\u5e38\",\n        \"en\": \"Benign\"\n      },\n      \"score\": 0\n    },\n    \"800\": {\n      \"name\": \"Android.Malware.General\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5305\u542b\u6076\u610f\u4ee3\u7801, \u4f8b\u5982\u6587\u4ef6\u6216\u7cfb\u7edf\u635f\u574f\u6216\u5f00\u542f\u540e\u95e8\",\n        \"en\": \"This app could cause multiple issues like files and system damages or creates backdoor\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 8\n    },\n    \"801\": {\n      \"name\": \"Android.Malware.Trojan\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u6728\u9a6c, \u63a7\u5236\u8005\u53ef\u80fd\u901a\u8fc7\u8fdc\u7a0bC2C\u670d\u52a1\u5668\u53d1\u9001\u6307\u4ee4\u8fdc\u7a0b\u63a7\u5236\u7cfb\u7edf\",\n        \"en\": \"This app could control your device through a C2C server\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8fdc\u7a0b\u63a7\u5236\",\n        \"en\": \"Remote\"\n      },\n      \"score\": 8\n    },\n    \"802\": {\n      \"name\": \"Android.Malware.Worm\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u8815\u866b, \u53ef\u80fd\u4f1a\u9020\u6210\u7cfb\u7edf\u635f\u5bb3\u5e76\u5c1d\u8bd5\u6563\u64ad\u5230\u5176\u4ed6\u88c5\u7f6e\",\n        \"en\": \"This app damages system and tries to replicate itself to other devices\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6076\u610f\u4f20\u64ad\",\n        \"en\": \"Spread\"\n      },\n      \"score\": 8\n    },\n    \"803\": {\n      \"name\": \"Android.Malware.Ransomware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u52d2\u7d22\u8f6f\u4ef6\uff0c\u52a0\u5bc6\u6587\u4ef6\u7cfb\u7edf\u6216\u9501\u5c4f\u963b\u6b62\u7528\u6237\u4f7f\u7528\u76f4\u5230\u7528\u6237\u4ed8\u6b3e\",\n        \"en\": \"This app encrypt the file system or block the user using the system until the ransom is paid\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8bf1\u9a97\u6b3a\u8bc8\",\n        \"en\": \"Fraud\"\n      },\n      \"score\": 8\n    },\n    \"804\": {\n      \"name\": \"Android.Malware.Backdoor\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u5305\u542b\u540e\u95e8\u4f7f\u7528\u6237\u7cfb\u7edf\u88ab\u8fdc\u7a0b\u63a7\u5236\uff0c\u6267\u884c\u7cfb\u7edf\u547d\u4ee4\",\n        \"en\": \"This app contains backdoor that let your device being controlled remotely\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8fdc\u7a0b\u63a7\u5236\",\n        \"en\": \"Remote\"\n      },\n      \"score\": 8\n    },\n    \"805\": {\n      \"name\": \"Android.Malware.Spyware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5728\u540e\u53f0\u7a83\u53d6\u7528\u6237\u79c1\u5bc6\u4fe1\u606f\",\n        \"en\": \"This app may steal user personal information\"\n      },\n      \"cat\": {\n        \"zh\": \"\u9690\u79c1\u7a83\u53d6\",\n        \"en\": \"Privacy\"\n      },\n      \"score\": 8\n    },\n    \"600\": {\n      \"name\": \"Android.PUA.General\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5305\u542b\u6536\u96c6\u7528\u6237\u4fe1\u606f, \u6270\u4eba\u5e7f\u544a\u6216\u5f15\u8bf1\u4ed8\u8d39\u7b49\u884c\u4e3a\",\n        \"en\": \"This app may contain various unwanted behaviors\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 6\n    },\n    \"601\": {\n      \"name\": \"Android.PUA.Riskware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u63d0\u4f9b\u7684\u529f\u80fd\u53ef\u80fd\u4f1a\u5bf9\u7528\u6237\u9020\u6210\u975e\u9884\u671f\u7684\u5f71\u54cd\",\n        \"en\": \"The features of the app may have potential risks\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 6\n    },\n    \"602\": {\n      \"name\": \"Android.PUA.Tool\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3aroot\u5de5\u5177, \u53ef\u80fdroot\u7cfb\u7edf\u5e76\u53d6\u5f97\u6700\u9ad8\u6743\u9650\",\n        \"en\": \"This is app will root your system and get root permission\"\n      },\n      \"cat\": {\n        \"zh\": \"\u7cfb\u7edf\u7834\u574f\",\n        \"en\": \"System\"\n      },\n      \"score\": 6\n    },\n    \"603\": {\n      \"name\": \"Android.PUA.Spyware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5728\u540e\u53f0\u6536\u96c6\u7528\u6237\u4fe1\u606f\",\n        \"en\": \"This app may collect user information\"\n      },\n      \"cat\": {\n        \"zh\": \"\u9690\u79c1\u7a83\u53d6\",\n        \"en\": \"Privacy\"\n      },\n      \"score\": 6\n    },\n    \"604\": {\n      \"name\": \"Android.PUA.Hacktool\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u9ed1\u5ba2\u5de5\u5177, \u9ed1\u5ba2\u53ef\u80fd\u900f\u8fc7\u6b64\u5e94\u7528\u53d1\u8d77\u653b\u51fb\",\n        \"en\": \"This app is a hacktool that allows the hacker to attack your system\"\n      },\n      \"cat\": {\n        \"zh\": \"\u7cfb\u7edf\u7834\u574f\",\n        \"en\": \"System\"\n      },\n      \"score\": 6\n    },\n    \"605\": {\n      \"name\": \"Android.PUA.Payware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u672a\u7ecf\u53d7\u6743\u7684\u60c5\u51b5\u4e0b\u5411\u7528\u6237\u6536\u8d39\",\n        \"en\": \"This app may charge user without consent\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6076\u610f\u6263\u8d39\",\n        \"en\": \"Payment\"\n      },\n      \"score\": 6\n    },\n    \"606\": {\n      \"name\": \"Android.PUA.Adware\",\n      \"desc\": {\n        \"zh\": \"\u8be5\u5e94\u7528\u4f1a\u5728\u672a\u7ecf\u53d7\u6743\u7684\u60c5\u51b5\u4e0b\u6076\u610f\u63a8\u9001\u5927\u91cf\u5e7f\u544a\u800c\u5f71\u54cd\u6b63\u5e38\u529f\u80fd\u4f53\u9a8c\",\n        \"en\": \"This app shows irritating ad frequently\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8d44\u8d39\u6d88\u8017\",\n        \"en\": \"Expense\"\n      },\n      \"score\": 6\n    },\n    \"-1\": {\n      \"name\": \"Unknown\",\n      \"desc\": {\n        \"zh\": \"\u6682\u65e0\u63cf\u8ff0\",\n        \"en\": \"No description for this family\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6682\u65e0\u63cf\u8ff0\",\n        \"en\": \"Unknown\"\n      },\n      \"score\": 0\n    }\n  }\n}";

    /**
     * Connection timeout in milliseconds, as HttpURLConnection.setConnectTimeout takes it; each
     * request method reads it when it runs, so it can be changed between calls.
     */
    public int connectTimeout ;
    /**
     * Read timeout in milliseconds for each connection; zero means HttpURLConnection waits without
     * limit.
     */
    public int readTimeout    ;
    /**
     * Used for the API key, preferences, assets, the connectivity service and the ScanRepository
     * singleton.
     */
    public Context context;

    /**
     * CloudScanClient in common
     * @param connectTimeout the timeout for connection creation
     * @param readTimeout the timeout for contents transferring
     */
    public CloudScanClient(Context context, int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout ;
        this.readTimeout    = readTimeout ;
        this.context=context;
    }

    /**
     * Network availability check
     * @param context app's context
     * @return boolean value to stand for network availability (true:available | false:unavailable)
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or a null active network both fall through to false; a connected network
        // must also report the CONNECTED state.
        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return   activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED ;
            }
        }

        return false ;
    }

    /**
     * execute http POST for cloud scan
     * @param endPoint the end point for post in url
     * @param bodyString the body content
     * @param toQuery Packages to check with net
     * @return scan results parsed from the http response
     * @throws MalformedURLException illegal URL
     * @throws JSONException malformed response content
     * @throws HttpStatusException illegal http status
     */
    public List<ScanResult2> queryCloudScan(String endPoint, String bodyString, List<PackageInfoHolder> toQuery)
        throws MalformedURLException , JSONException , HttpStatusException
    {
        // errCode keeps the response code of the latest attempt that got one; it stays 0 if every
        // attempt failed before a response, and the check after the loop turns that into 502.
        int okCode    = HttpURLConnection.HTTP_OK ;
        int errCode   = 0                         ;

        // Set by an I/O failure in any attempt, even if a later attempt reaches the server.
        boolean ioFailed                     = false                     ;
        // At most three attempts; the loop counts this down before each one.
        int     retryTimes                   = 3                         ;

        // A malformed endPoint throws here, before any attempt is made.
        URL url                               = new URL(endPoint)            ;
        HttpURLConnection conn                = null                         ;

        // Stays null unless a 200 response with a readable stream arrives; null skips all parsing,
        // and the method then returns an empty list.
        String resultContent                  = null                         ;

        // Snapshot of the timeouts, so every attempt uses the same values.
        final int conTimeout                  = connectTimeout               ;
        final int readTimeout                 = this.readTimeout             ;

        // retries on I/O errors, on non-200 responses and on a missing response stream
        while (retryTimes  > 0) {
            retryTimes -- ;

            try {
                // Drops the previous attempt's connection before opening a new one.
                if (conn != null) {
                    conn.disconnect();
                }
                conn = (HttpURLConnection)url.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept","application/json");

                // The API key is read again on every attempt and sent as a header.
                String apiKey = CommonUtils.readApiKey(context) ;
                conn.setRequestProperty("X-TL-APIKEY",apiKey);
                conn.setConnectTimeout(conTimeout);
                conn.setReadTimeout(readTimeout);


                // Closing the buffered writer flushes the UTF-8 body; this has to finish before
                // the response code is read, because reading the code sends the request.
                OutputStream out = conn.getOutputStream();
                Writer writer = new OutputStreamWriter(out, "UTF-8");
                BufferedWriter bufferedWriter = new BufferedWriter(writer);
                bufferedWriter.write(bodyString);
                bufferedWriter.close();

                // Recorded outside the success branch, so a non-200 code from the last attempt
                // reaches the throw after the loop.
                errCode  = conn.getResponseCode();

                int    responseCode    = conn.getResponseCode() ;
                String responseMessage = conn.getResponseMessage() ;

                // Non-200 answers fall through without a break, so the loop tries again until the
                // attempts run out.
                if (responseCode == okCode ) {//http success

                    InputStream responseStream          = conn.getInputStream() ;
                    StringBuffer responseContentStream  = new StringBuffer() ;

                    if (responseStream != null) {
                        // Decoded with the platform default charset; each line gets a trailing
                        // newline, so a one-line body {} becomes {} followed by a newline.
                        final InputStreamReader inputStreamReader = new InputStreamReader(responseStream);
                        BufferedReader bufferedReader             = new BufferedReader(inputStreamReader);
                        String line = "";

                        while ((line = bufferedReader.readLine()) != null) {
                            responseContentStream.append(line + "\n");
                        }
                        // An empty body leaves resultContent null, which still ends the loop and
                        // later yields an empty list.
                        if (responseContentStream.length() == 0) {
                            resultContent = null ;
                        } else {
                            resultContent = responseContentStream.toString() ;
                        }

                        responseStream.close();
                        bufferedReader.close();

                        // Only a 200 response with a stream ends the retrying early.
                        break ;
                    }
                }

            } catch (IOException e) {
                e.getMessage();
                // An I/O failure, including a timeout, marks ioFailed, and the loop retries while
                // attempts remain.
                ioFailed = true;
            }
        }

        // Only the last connection can still be open here; earlier ones were disconnected at the
        // top of the loop.
        if (conn != null) {
            conn.disconnect();
        }

        // Throws when the last recorded code is not 200, replacing the code with 502 if any
        // attempt hit an I/O error. Example: three timeouts leave errCode 0 and throw
        // HttpStatusException(502); a final 503 with no I/O errors throws 503.
        if (errCode != okCode) {
            if (ioFailed) {
                Log.e("TL", "_postJson2LorleBex timeout " + errCode);
                errCode = HttpURLConnection.HTTP_BAD_GATEWAY;
            }
            Log.e("TL", "_postJson2LorleBex throw HttpRequestException " + errCode);
            throw new HttpStatusException(errCode) ;
        }

        // Every parsed and default result is collected here and returned.
        final List<ScanResult2 > pkResults = new ArrayList<>() ;

        // Results to store: parsed results whose entry has no non-null mi value, plus every
        // default result.
        final List<ScanResult2> updateList = new ArrayList<>() ;
        if (resultContent != null) {
            // Maps a description id string such as "801" to its ThreatDesc; the lookups below use
            // Integer.toString of the server's vid.
            final Map<String,ThreatDesc> descMap = new HashMap<>() ;

            // threat descriptions: preferences first, then the bundled asset, then the built-in defaults
            String descContent = CommonUtils.getPrefString(context, "desc_content", "") ;
            // An empty stored string selects the bundled asset; any IOException while opening or
            // reading 0.json falls back to DEFAULT_DESC_CONTENT.
            if (descContent.equals("")) {
                StringBuilder jsonBuilder = new StringBuilder() ;
                AssetManager assets = context.getAssets() ;
                try {
                    // The listing's result is not used; an exception here is only logged and does
                    // not stop the load below.
                    assets.list("") ;
                } catch (Exception e) {
                    StringUtils.logWarning(e, StringUtils.newBuilder("getJson listAsset exception: "), "TL");
                }
                try {
                    InputStream assetStream = assets.open("0.json") ;
                    InputStreamReader assetStreamReader = new InputStreamReader(assetStream, "utf-8") ;
                    BufferedReader assetReader = new BufferedReader(assetStreamReader) ;
                    String line ;
                    while ((line = assetReader.readLine()) != null) {
                        // Lines are joined with no separator, which JSON parsing tolerates.
                        jsonBuilder.append(line) ;
                    }
                    assetReader.close();
                    descContent = jsonBuilder.toString() ;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("TL", "getJson IOException: " + e.getMessage());
                    descContent = DEFAULT_DESC_CONTENT ;
                }
            }

            try {
                // Only the object under "desc" is read; each of its keys is a description id.
                JSONObject descJsonObject = new JSONObject(descContent).optJSONObject("desc") ;
                Iterator<String> keys = descJsonObject.keys() ;
                while (keys.hasNext()) {
                    String key = keys.next() ;
                    // Non-object values and entries with a null or missing name are skipped. An
                    // entry without the desc or cat objects, or their zh and en strings, throws,
                    // and the catch below stops loading the remaining keys, leaving the map with
                    // the entries already added.
                    if (descJsonObject.get(key) instanceof JSONObject) {
                        JSONObject itemJson = (JSONObject) descJsonObject.get(key) ;
                        if (itemJson.isNull("name")) {
                            continue ;
                        }
                        String itemName = itemJson.isNull("name") ? "Unknown" : itemJson.getString("name") ;
                        ThreatDesc threatDesc = new ThreatDesc(itemName) ;
                        // A null or missing score becomes -1.
                        threatDesc.score = itemJson.isNull("score") ? -1 : itemJson.getInt("score") ;
                        JSONObject descTexts = itemJson.getJSONObject("desc") ;
                        threatDesc.descZh = descTexts.getString("zh") ;
                        threatDesc.descEn = descTexts.getString("en") ;
                        JSONObject catTexts = itemJson.getJSONObject("cat") ;
                        threatDesc.catZh = catTexts.getString("zh") ;
                        threatDesc.catEn = catTexts.getString("en") ;
                        descMap.put(key, threatDesc) ;
                    }
                }
            } catch (JSONException jsonE) {
                // The failure is logged, and processing continues with whatever the map already
                // holds.
                Log.e("TL", StringUtils.newBuilder("loadDescMap JSONException: ").append(jsonE.getMessage()).toString());
            }

            // A response that is not a JSON object throws JSONException to the caller here.
            JSONObject resultJsonObject    = new JSONObject(resultContent) ;
            // A cc value of 1 clears all stored results before this response's results are
            // written; a missing cc counts as 0.
            boolean    needClearAllPackage = resultJsonObject.optInt("cc")==1  ;

            if (needClearAllPackage) {
                ScanRepository scanRepository = ScanRepository.getInstance(context) ;
                scanRepository.dao.clearAll();
            }

            // A missing pks array leaves the loop below empty, so every queried package gets a
            // default result.
            JSONArray pkgJsonArray = resultJsonObject.optJSONArray("pks") ;


            for (int i=0 ; pkgJsonArray != null && i < pkgJsonArray.length() ; i++) {

                // getJSONObject and getString throw JSONException out of the method when an entry
                // is not an object or has no md5.
                JSONObject pkgJsonObject = pkgJsonArray.getJSONObject(i) ;

                final String md5 = pkgJsonObject.getString("md5") ;

                final List<PackageInfoHolder> toPackages = new ArrayList<>() ;

                for (PackageInfoHolder packageInfo : toQuery) {
                    // Each queried md5 must be at least 32 characters, or substring throws;
                    // several packages can share one short value and all of them match.
                    final String fullMd5 = packageInfo.md5;
                    // the server answers with a shortened md5 built from three slices of the full one
                    final String shortMd5 = fullMd5.substring(0, 3) + fullMd5.substring(15, 17) + fullMd5.substring(29, 32);
                    // Example: the full md5 0123456789abcdef0123456789abcdef gives 012 + f0 + def
                    // = 012f0def, eight characters compared case-insensitively with the entry's
                    // md5.
                    if (shortMd5.equalsIgnoreCase(md5)) {
                        packageInfo.toString() ;
                        toPackages.add(packageInfo) ;
                    }
                }


                // Each matching package gets its own result, built from the same server entry.
                for (final PackageInfoHolder packageInfo : toPackages) {

                    // An exception for one package is logged, and only that package is skipped;
                    // unless another result carries the same full md5, it gets a default result
                    // below.
                    try {

                        final String packageName  = packageInfo.pkgName ;
                        final String fullMd5      = packageInfo.md5 ;

                        final ScanResult2 result  = new ScanResult2(packageName, fullMd5);

                        result.apkPath  = packageInfo.pkgPath;

                        result.size = packageInfo.pkgSize;

                        // A missing or null vid stays -1, which looks up the "-1" entry present in
                        // the built-in table.
                        int vid                   = -1 ;

                        if (!pkgJsonObject.isNull("vid")) {
                            vid = pkgJsonObject.getInt("vid");
                        }

                        // A vid with no entry in descMap makes desc null, so reading its fields
                        // throws and the catch skips this package.
                        final ThreatDesc desc = descMap.get(Integer.toString(vid) );
                        final int length = pkgJsonArray.length();
                        final String name = desc.name ;
                        final int score = desc.score ;


                        result.score = score ;

                        result.virusName = name ;

                        // Index 0 holds the zh text and index 1 the en text in both arrays.
                        result.summary = new String[]{desc.descZh ,desc.descEn } ;
                        result.category = new String[] {desc.catZh  ,desc.catEn } ;

                        final ArrayList<String> paymentRiskList = new ArrayList<>()  ;

                        if (!pkgJsonObject.isNull("paymentrisk")) {
                            JSONArray paymentArray = pkgJsonObject.optJSONArray("paymentrisk") ;
                            if (paymentArray != null) {
                                for (int j=0 ; j < paymentArray.length() ; j++) {
                                    final Object riskObj  = paymentArray.get(j) ;
                                    paymentRiskList.add(riskObj.toString()) ;
                                }
                            }
                        }

                        // up and dp become 1 for true and 0 for false or absent; a value
                        // getBoolean cannot read as a boolean throws and skips the package.
                        result.up    = !pkgJsonObject.isNull("up") ? (pkgJsonObject.getBoolean("up") ? 1 : 0) : 0;
                        result.dp    = !pkgJsonObject.isNull("dp") ? (pkgJsonObject.getBoolean("dp") ? 1 : 0) : 0;


                        // An absent or null mi queues the result for the database; every result is
                        // returned either way.
                        final boolean isMalware = pkgJsonObject.isNull("mi");

                        if (isMalware) {
                            updateList.add(result);
                        }
                        pkResults.add(result);

                    } catch (Exception e) {
                        StringUtils.logWarning(e,StringUtils.concat("parseQueryResult exception for ",md5," "),"TL");
                    }

                }
            }

            // Throws NullPointerException if any queried entry is null, before any defaults are
            // built.
            for (final PackageInfoHolder packageInfo : toQuery) {
                Objects.requireNonNull(packageInfo) ;
            }

            // packages without a cloud answer are stored with a default result
            for (final PackageInfoHolder packageInfo : toQuery) {
                // Matching here uses the full md5, case-insensitively, against every result
                // collected so far, including defaults added for earlier packages in this loop.
                final String sign       = packageInfo.md5;

                boolean   cloudResult = false;

                for (final ScanResult2 cloudScanResult : pkResults)
                {
                    cloudResult = cloudResult ||  cloudScanResult.md5.equalsIgnoreCase(sign) ;

                    if (cloudResult) {
                        break ;
                    }
                }

                if (!cloudResult) {
                    // The default record is built from the package itself, then both returned and
                    // queued for storage.
                    final ScanResult2 forCloudPackageInfoHolder = packageInfo.toEntry();

                    forCloudPackageInfoHolder.score = 1;
                    forCloudPackageInfoHolder.setCloudFlag(1);

                    pkResults.add(forCloudPackageInfoHolder);

                    updateList.add(forCloudPackageInfoHolder);
                }
            }
            try {
                // updateAll runs once for the whole batch, and only when something is queued; any
                // exception is caught, so a storage failure does not change the returned list.
                if (!updateList.isEmpty()) {

                    final int updateSize = updateList.size() ;

                    ScanRepository scanRepository = ScanRepository.getInstance(context) ;
                    scanRepository.dao.updateAll(updateList);
                }

            } catch (Exception e) {
                StringUtils.newBuilder("batchUpdateCloudScanResult exception:").append(e.getMessage()).toString();
            }
        }
        // When resultContent was null, this list is empty and the database was not touched.
        return pkResults ;
    }

    /**
     *
     * @param endPoint the end point for the request url
     * @return true if service reachable
     * @throws IOException in case of IO things
     */
    public boolean isServiceReachable(String endPoint) throws IOException {
        // True only for a 200 response; other codes give false, while connection failures throw
        // IOException to the caller.
        boolean reachable = false ;

        final URL urlObject = new URL(endPoint) ;

        HttpURLConnection connection = null ;

        try {

            // No request method is set, so HttpURLConnection's default GET is used.
            connection = (HttpURLConnection)urlObject.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("X-TL-APIKEY",CommonUtils.readApiKey(context));

            int responseCode = connection.getResponseCode();

            reachable = HttpURLConnection.HTTP_OK == responseCode ;

        } finally {
            // The connection is released whether the request succeeded or threw.
            if (connection != null)  connection.disconnect();
        }

        return reachable ;
    }

    /**
     * multipart file upload
     * @param values                 form field values
     * @param fileName               file name sent for the file part, the file's own name when blank
     * @param uploadFile             the file file object
     * @param urlVal                 file upload url
     *
     * @return http response code
     * @throws IOException            in case of IO things
     */
    public int uploadFile(Map<String,String> values,String fileName,File uploadFile,String urlVal) throws IOException {

        // A null or whitespace-only fileName is replaced by the file's own name; uploadFile must
        // not be null.
        String uploadFileName   = fileName ;

        if (uploadFileName==null||uploadFileName.trim().equals("")) uploadFileName = uploadFile.getName() ;

        // The Content-Type header joins these two strings into the boundary; each delimiter line
        // in the body puts two more hyphens in front, as multipart requires, and the closing line
        // also ends with two.
        String twoHyphens  = "----";
        String boundary    = "WebKitFormBoundaryT1HoybnYeFOGFlBR";

        StringBuilder stringBuilder = new StringBuilder() ;

        final Set<String> keyset = values.keySet() ;
        // Each form field becomes one part; values are written as text without escaping, and a
        // null value is written as the word null.
        for (String key : keyset) {
            stringBuilder.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n") ;
            stringBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
            stringBuilder.append("\r\n");
            stringBuilder.append(values.get(key)+"\r\n") ;
        }

        stringBuilder.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n") ;
        // The file part is sent under the field name file with a fixed JSON content type, whatever
        // the file holds.
        final String  keyfileContent = "file" ;
        stringBuilder.append("Content-Disposition: form-data; name=\"" + keyfileContent + "\"; filename=\""+uploadFileName+"\"\r\n") ;
        stringBuilder.append("Content-Type: application/json\r\n") ;
        stringBuilder.append("\r\n") ;

        // Everything before the file bytes, encoded once so its exact length can be declared.
        byte[] bytes =  stringBuilder.toString().getBytes("UTF-8") ;
        // Closing delimiter, starting with the CRLF that ends the file part.
        byte[]   end = "\r\n------WebKitFormBoundaryT1HoybnYeFOGFlBR--\r\n".getBytes("UTF-8") ;


        URL url = new URL(urlVal);

        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        try {
        // The declared length is the prefix bytes plus the file's current size plus the closing
        // bytes, for example 300 + 1000 + end.length; the bytes written must add up to exactly
        // this, so a file that changes size during the upload makes the write or the request fail.
        con.setFixedLengthStreamingMode(bytes.length + uploadFile.length() + end.length);

        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type","multipart/form-data; boundary=" + twoHyphens + boundary);

        con.setRequestProperty("Content-Length", String.valueOf(bytes.length + uploadFile.length() + end.length)) ;
        con.setRequestProperty("X-TL-APIKEY",CommonUtils.readApiKey(context));

        con.setDoOutput(true);

        final OutputStream os = con.getOutputStream();
        try {


        // The nested try blocks close the file stream first, then the request stream, even when a
        // write throws.
        final InputStream is = new FileInputStream(uploadFile) ;
        try {


        os.write(bytes);



        final int bufferSize = 1024 ;
        byte[] buf = new byte[bufferSize];
        int ret = -1;

        // Copies the file in 1024-byte chunks, writing only the count read each time.
        while ( (ret = is.read(buf)) != -1) {
            os.write(buf, 0, ret);
        }




        os.write(end);

        } finally {
            is.close();
        }
        } finally {
            os.close();
        }

        // Reading the code completes the request; any status is returned as it is, not only
        // success.
        int responseCode = con.getResponseCode();
        return responseCode ;
        } finally {
            // The connection is disconnected on every path, including exceptions.
            con.disconnect();
        }
    }
}
