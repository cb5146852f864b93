/*
 * Keeps the list of app network rules in memory and in a JSON-array file, loading the file once in
 * the constructor and rewriting the whole file after each addRule, deleteRule or clearAllRule. Two
 * structures mirror each other: appNetworkRuleList holds the rule objects, and ruleMap maps each
 * rule's getRuleKey string to its flag for quick lookup. The public mutators check ruleMap first,
 * then edit both structures, then save, so the two must stay in step.
 */
package com.obnovia.server.network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：应用网络规则存储以及读取
 */
public class XCNetworkRuleStorage {

    private static final String TAG = XCNetworkRuleStorage.class.getSimpleName();

    private Context mContext;

    //规则存储路径
    private static final String APP_NET_RULE_FILE_PATH = "/data/data/android/"+"xcAppNetRule";

    /**
     * The key is the package-and-IP JSON string from getRuleKey, and the value is that rule's
     * allow flag.
     */
    private Map<String, Boolean> ruleMap;

    /**
     * Rule objects in the order they were loaded or added; this list is what gets serialized to
     * the file.
     */
    private List<XCAppNetworkRule> appNetworkRuleList;

    public XCNetworkRuleStorage(Context context){
        mContext = context;

        ruleMap = new HashMap<>();
        appNetworkRuleList = new ArrayList<>();

        initRuleMap();
    }

    private String getAllAppNetRulesJSON() {
        JSONArray jsonArray = new JSONArray();
        for(XCAppNetworkRule appNetworkRule : appNetworkRuleList){
            JSONObject rule = appNetworkRule.getJSON();
            jsonArray.put(rule);
        }
        return jsonArray.toString();
    }

    private String readAppNetRuleFileContent(){

        StringBuilder stringBuilder = new StringBuilder();

        //执行读取操作
        File appNetRuleFile = new File(APP_NET_RULE_FILE_PATH);
        // Creates the parent directories and an empty file when they are missing, so on first run
        // the content is empty and the parse in initRuleMap fails into an empty rule set.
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
            // Reads in 1024-byte chunks and decodes each one with the platform default charset.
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

    private void saveCurrAppNetRules() {
        String rules = getAllAppNetRulesJSON();

        File appNetRuleFile = new File(APP_NET_RULE_FILE_PATH);
        if(!appNetRuleFile.exists()){
            appNetRuleFile.getParentFile().mkdirs();
        }

        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates the file, so each save replaces all stored rules with the
            // current list; I/O errors are only printed, which can leave memory and file out of
            // step.
            fileOutputStream = new FileOutputStream(appNetRuleFile);
            fileOutputStream.write(rules.getBytes());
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

    private void initRuleMap() {
        try {
            String saveRulers = readAppNetRuleFileContent();
            // Parsing happens before clearing, so a parse failure leaves both structures
            // untouched, which is empty at construction; an element that is not an object stops
            // the loop but keeps the rules already added.
            JSONArray jsonArray = new JSONArray(saveRulers);
            appNetworkRuleList.clear();
            ruleMap.clear();

            for (int i=0;i<jsonArray.length();i++) {
                JSONObject rule = jsonArray.getJSONObject(i);
                XCAppNetworkRule appNetworkRule = new XCAppNetworkRule(rule);
                appNetworkRuleList.add(appNetworkRule);
                // If the file holds the same package and IP twice, the list keeps both rules but
                // the map keeps the later flag.
                ruleMap.put(appNetworkRule.getRuleKey(), appNetworkRule.isAllow());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**********************暴露给外界的方法**********************/

    /**
     * 获取当前保存的规则列表
     */
    public List<XCAppNetworkRule> getAppNetworkRuleList() {
        // Returns the internal list, not a copy, so edits made through it bypass ruleMap and the
        // file.
        return appNetworkRuleList;
    }

    /**
     * 添加一条规则
     * @param appNetworkRule 规则对象
     */
    public void addRule(XCAppNetworkRule appNetworkRule) {
        String pkgName = appNetworkRule.getAppPkgName();
        String ip = appNetworkRule.getIpAddress();
        boolean isAllow = appNetworkRule.isAllow();
        String key = appNetworkRule.getRuleKey();

        // Same key with the same flag is a no-op; same key with the other flag falls through,
        // replacing the map entry and the old rule in the list.
        if (ruleMap.get(key) != null && isAllow == ruleMap.get(key)) {
            Log.i(TAG, "add a same rule, do nothing and return");
            return;
        }

        if (ruleMap.get(key) != null) {
            // Walks backwards so that removing index i does not shift entries not yet checked.
            // Example: with {A, X, true} stored, adding {A, X, false} matches the key with a
            // different flag, so the old entry is removed, the map becomes false and the new rule
            // is appended.
            for (int i = appNetworkRuleList.size() - 1; i >= 0; i--) {
                XCAppNetworkRule tmpNetworkRule = appNetworkRuleList.get(i);
                if (pkgName.equals(tmpNetworkRule.getAppPkgName())
                        && ip.equals(tmpNetworkRule.getIpAddress())) {
                    appNetworkRuleList.remove(i);
                }
            }
        }

        ruleMap.put(key, isAllow);
        appNetworkRuleList.add(appNetworkRule);

        saveCurrAppNetRules();
    }

    /**
     * 删除一条规则
     * @param appNetworkRule 规则对象
     */
    public void deleteRule(XCAppNetworkRule appNetworkRule) {
        boolean isAllow = appNetworkRule.isAllow();
        String key = appNetworkRule.getRuleKey();
        // A delete must match both key and flag: with {A, X, true} stored, a request for {A, X,
        // false} does nothing.
        if (ruleMap.get(key) == null || isAllow != ruleMap.get(key)) {
            Log.i(TAG, "delete un-exist rule, do nothing and return");
            return;
        }

        ruleMap.remove(key);
        // Removes every list entry matching package and IP.
        for (int i = appNetworkRuleList.size() - 1; i >= 0; i--) {
            XCAppNetworkRule tmpNetworkRule = appNetworkRuleList.get(i);
            if (appNetworkRule.getAppPkgName().equals(tmpNetworkRule.getAppPkgName())
                    && appNetworkRule.getIpAddress().equals(tmpNetworkRule.getIpAddress())) {
                appNetworkRuleList.remove(i);
            }
        }

        saveCurrAppNetRules();
    }

    /**
     * 清除所有规则
     */
    public void clearAllRule() {
        ruleMap.clear();
        appNetworkRuleList.clear();

        // Writes an empty JSON array to the file.
        saveCurrAppNetRules();
    }
}
