/*
 * Keeps a map from string keys to allow flags, stored in a file as a single JSON object whose
 * names are the keys and whose values are booleans. The constructor loads the file once. Later
 * changes are made by callers on the map returned by getSysRuleMap and reach the file only when
 * saveCurrMap is called, which rewrites it in full.
 */
package com.obnovia.server.network;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PS: 系统级别的网络访问控制规则存储
 */
public class XCSysNetworkRuleStorage {

    private static final String TAG = XCSysNetworkRuleStorage.class.getSimpleName();

    private static final String SYS_RULE_FILE_PATH = "/data/data/android/"+"xcSysNetRule";

    private Context mContext;
    private Map<String, Boolean> mSysRuleMap;

    public XCSysNetworkRuleStorage(Context context){
        mContext = context;

        mSysRuleMap = new HashMap<>();

        initMap();
    }

    public Map<String, Boolean> getSysRuleMap(){
        // Returns the live map, not a copy, so callers' edits take effect here and are stored by
        // the next saveCurrMap.
        return mSysRuleMap;
    }

    private void initMap(){
        String mapStr = readSysNetRuleFileContent();

        try {
            // An empty file, as created on first run, fails to parse; the exception is printed and
            // the map stays empty.
            JSONObject jsonObject = new JSONObject(mapStr);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()){
                String url = (String)keys.next();
                // getBoolean accepts a boolean or the strings true and false; any other value
                // throws and ends loading, keeping the entries already put.
                boolean allow = jsonObject.getBoolean(url);

                mSysRuleMap.put(url,allow);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 现将map转为json string，然后保存到本地文件里
     */
    public void saveCurrMap(){
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String,Boolean>> entrySet = mSysRuleMap.entrySet();
        for(Map.Entry<String,Boolean> entry : entrySet){
            // Each put has its own catch, so an entry that fails is skipped while the rest are
            // still written.
            try {
                jsonObject.put(entry.getKey(),entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String mapStr = jsonObject.toString();
        File sysRuleFile = new File(SYS_RULE_FILE_PATH);
        if(!sysRuleFile.exists()){
            sysRuleFile.getParentFile().mkdirs();
        }

        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream truncates the file, so on success it holds just the current map;
            // errors are printed, not thrown.
            fileOutputStream = new FileOutputStream(sysRuleFile);
            fileOutputStream.write(mapStr.getBytes());
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String readSysNetRuleFileContent(){

        StringBuilder stringBuilder = new StringBuilder();

        //执行读取操作
        File appNetRuleFile = new File(SYS_RULE_FILE_PATH);
        // Makes the parent directories and an empty file if they are missing, then reads 1024-byte
        // chunks decoded with the platform default charset.
        appNetRuleFile.getParentFile().mkdirs();
        if(!appNetRuleFile.exists()){
            try {
                appNetRuleFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(appNetRuleFile);
            byte[] hasread = new byte[1024];
            while (fileInputStream.read(hasread) != -1) {
                stringBuilder.append(new String(hasread));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();
    }
}
