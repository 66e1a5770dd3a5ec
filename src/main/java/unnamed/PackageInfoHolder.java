/*
 * Holds details of one installed or archived package and turns them into a ScanResult2 entry or a
 * JSON object with short keys. toJson fills sha1 on demand. When sha1 is null or empty, it either
 * sets it to an empty string for packages over the size limit or calls populateSha1. populateSha1
 * reads the package's signatures through PackageManager, parses each one as an X.509 certificate
 * and stores a hex SHA-1 of its encoding. The constructor sets only pkgName; callers fill the
 * other fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfoHolder {
    public String appName;
    public boolean isSystem;
    public String md5;
    public String pkgName;
    public String pkgPath;
    public String pkgSource;
    public long pkgSize;
    public String sha1;
    public int versionCode;
    public String versionName;

    public PackageInfoHolder(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Works on the holder passed in, which need not be this one. fromArchive chooses between an
     * installed package looked up by pkgName and an APK file at pkgPath.
     */
    public final void populateSha1(Context context, PackageInfoHolder packageInfoHolder, boolean fromArchive) {
        String packageName = packageInfoHolder.pkgName;
        ArrayList certItemList = new ArrayList();
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
            PackageManager packageManager = context.getPackageManager();
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures. A null
            // result, which getPackageArchiveInfo can return, leaves sha1 unchanged.
            PackageInfo packageInfo = !fromArchive ? packageManager.getPackageInfo(packageName, 64) : packageManager.getPackageArchiveInfo(packageInfoHolder.pkgPath, 64);
            if (packageInfo != null) {
                // Each pass overwrites sha1, so with several signatures it ends up holding the
                // hash of the last certificate.
                for (Signature signature : packageInfo.signatures) {
                    byte[] signatureBytes = signature.toByteArray();
                    InputStream byteArrayInputStream = new ByteArrayInputStream(signatureBytes);
                    X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
                    CertInfo certInfo = new CertInfo();
                    certInfo.issuer = x509Certificate.getIssuerDN().toString();
                    // The validity dates are turned from milliseconds into seconds by dividing by
                    // 1000, and the serial number is kept as base-16 text.
                    certInfo.notBefore = x509Certificate.getNotBefore().getTime() / 1000;
                    certInfo.notAfter = x509Certificate.getNotAfter().getTime() / 1000;
                    certInfo.serialNumber = x509Certificate.getSerialNumber().toString(16);
                    certItemList.add(certInfo);
                    MessageDigest sha1Digest = MessageDigest.getInstance("SHA1");
                    // The hash covers the certificate's DER encoding from getEncoded.
                    sha1Digest.update(x509Certificate.getEncoded());
                    packageInfoHolder.sha1 = CommonUtils.toHex(sha1Digest.digest());
                    byteArrayInputStream.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Each failure is only logged under the tag TL and leaves sha1 as it was, so toJson
            // then writes the earlier null or empty value.
            Log.e("TL", "Package name not found");
        } catch (CertificateException e) {
            Log.e("TL", "certificate error");
        } catch (Exception e) {
            StringUtils.logWarning(e, StringUtils.newBuilder("populateSha1 Exception: "), "TL");
        }
    }

    /**
     * Copies name, md5, path and size into a new ScanResult2; the versions, source, sha1 and app
     * name are not carried over.
     */
    public ScanResult2 toEntry() {
        ScanResult2 appInfo = new ScanResult2(this.pkgName, this.md5);
        appInfo.apkPath = this.pkgPath;
        appInfo.size = this.pkgSize;
        return appInfo;
    }

    /**
     * Keys map to fields: nm is the package name, sz the size in bytes, src the source, vc and vn
     * the version code and name, and cs1 the certificate SHA-1.
     */
    public JSONObject toJson(Context context, boolean fromArchive) {
        JSONObject json = new JSONObject();
        try {
            json.put("nm", this.pkgName);
            json.put("md5", this.md5);
            json.put("sz", this.pkgSize);
            json.put("src", this.pkgSource);
            json.put("vc", this.versionCode);
            json.put("vn", this.versionName);
            if (this.sha1 == null || "".equals(this.sha1)) {
                // Packages above the size limit (in MB) are sent without a certificate hash
                if (((((float) this.pkgSize) / 1024.0f) / 1024.0f) > FileSizeLimits.maxSizeMb) {
                    // The empty string still counts as missing, so later calls repeat this size
                    // check but never hash.
                    this.sha1 = "";
                } else {
                    populateSha1(context, this, fromArchive);
                }
            }
            json.put("cs1", this.sha1);
            json.toString();
            return json;
        } catch (JSONException e) {
            StringBuilder builder = StringUtils.newBuilder("toJSON JSONException: ");
            builder.append(e.getMessage());
            Log.e("TL", builder.toString());
            return json;
        }
    }

    /**
     * Leaves out sha1, versionCode, versionName and isSystem.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("PkgInfo{pkgName='");
        StringUtils.appendQuoted(builder, this.pkgName, '\'', ", pkgPath='");
        StringUtils.appendQuoted(builder, this.pkgPath, '\'', ", md5='");
        StringUtils.appendQuoted(builder, this.md5, '\'', ", pkgSize=");
        builder.append(this.pkgSize);
        builder.append(", pkgSource='");
        StringUtils.appendQuoted(builder, this.pkgSource, '\'', ", appName='");
        builder.append(this.appName);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
