/*
 * Collects device and package integrity checks. There are two root probes: one looks for an su
 * binary in fixed system directories and one runs "which su" through executeCommand, which gathers
 * a process's standard output lines. There is also an MD5 hex of the app's first signing
 * certificate, and an MD5 of the installed APK file that calls finishAllActivity when it differs
 * from an expected value. The checked exceptions are printed and turned into false, an empty
 * string or no action rather than thrown.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.melbevex.cloudoa.base.MyApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * 防二次打包
 */
public class SafeUtils {

    public static boolean CheckRootPathSU() {
        try {
            // The first of these five directories that holds a file named su makes the method
            // return true.
            String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean checkRootWhichSU() {
        if (executeCommand(new String[]{"/system/xbin/which", "su"}) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null only when the process cannot be started. Otherwise it returns the standard
     * output lines, which may be empty, or partial if reading fails. Streams are closed and the
     * process destroyed before returning, and nothing is written to its input.
     */
    public static ArrayList<String> executeCommand(String[] command) {
        ArrayList<String> strings = new ArrayList<String>();
        Process pb = null;
        BufferedWriter cin = null;
        BufferedReader cout = null;
        try {
            pb = Runtime.getRuntime().exec(command);
        } catch (Exception e1) {
            return null;
        }
        cin = new BufferedWriter(new OutputStreamWriter(pb.getOutputStream()));
        cout = new BufferedReader(new InputStreamReader(pb.getInputStream()));
        String line = "";
        try {
            while ((line = cout.readLine()) != null) {
                strings.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                cin.close();
                cout.close();
                pb.getErrorStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pb.destroy();
        }
        return strings;
    }

    /**
     * 获取签名md5值
     */
    public static String getSignMd5Str() {
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first signature is hashed. The result is the 32-character lower-case hex
            // from encryptionMD5, or "" when the package is not found.
            Signature sign = signs[0];
            return encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取签名md5值
     *
     * @param byteStr 签名byte数组
     * @return md5值
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Single-digit hex values get a leading zero, so byte 0x0a becomes "0a" and every
                // byte adds exactly two characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the buffer stays empty and "" is returned.
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    /**
     * md5Case must be in BigInteger.toString(16) form, lower-case hex without leading zeros. A
     * digest starting with byte 0x0a therefore compares as a string starting with "a". I/O and
     * digest errors are printed and the app keeps running.
     */
    public static void apkVerifyWithMD5(Context context, String md5Case) {
        String apkPath = context.getPackageCodePath();

        String md5Str = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buff = new byte[1024];
            int len = 0;
            FileInputStream fis = new FileInputStream(new File(apkPath));
            while (true) {
                len = fis.read(buff);
                if (len == -1) {
                    break;
                }
                md.update(buff, 0, len);
            }
            BigInteger bigInt = new BigInteger(1, md.digest());
            md5Str = bigInt.toString(16);
            fis.close();

            if (!md5Str.equals(md5Case)) {
                // Any difference, including a null or upper-case md5Case, triggers
                // finishAllActivity.
                MyApplication.getInstance().finishAllActivity();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
