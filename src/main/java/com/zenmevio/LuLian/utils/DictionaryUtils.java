/*
 * Every lookup scans the list from getDictionary linearly. Misses give an empty string, an empty
 * list or a placeholder object, never null.
 */
package com.zenmevio.LuLian.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.bean.Dictionary;
import com.zenmevio.LuLian.litepalmodel.SQLDictionary;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 业务字典查询
 * Reads the dictionary from Current, else from the SQLDictionary cache row (the JSON list stored
 * by SplashActivity/GoodsModel), which is then kept in Current. Types: 1 car type, 2 car length,
 * 6 bank.
 */
public class DictionaryUtils {

    //整个字典，未加载时为空列表
    public static List<Dictionary> getDictionary() {
        List<Dictionary> dictionarys = Current.getDictionarys();
        // An empty list in Current counts as not loaded, so the cache table is read again on each
        // call until it yields rows.
        if (dictionarys == null || dictionarys.isEmpty()) {
            dictionarys = readCache();
            // Only a non-empty list is kept, so an empty table is retried rather than remembered.
            if (!dictionarys.isEmpty()) {
                Current.setDictionarys(dictionarys);
            }
        }
        return dictionarys;
    }

    //按 id 取名称，找不到时为 ""
    public static String getNameFroId(int id) {
        for (Dictionary dictionary : getDictionary()) {
            // If ids repeat, the first match wins.
            if (dictionary.getId() == id) {
                return dictionary.getName() == null ? "" : dictionary.getName();
            }
        }
        return "";
    }

    //某一类的条目，每次都是新的 DialogText（id 为字典 id）
    public static List<DialogText> getListFroType(int type) {
        List<DialogText> list = new ArrayList<>();
        for (Dictionary dictionary : getDictionary()) {
            if (dictionary.getType() == type) {
                // Built fresh on each call, so callers may change these objects without affecting
                // the dictionary.
                DialogText text = new DialogText();
                text.setId(String.valueOf(dictionary.getId()));
                text.setText(dictionary.getName());
                list.add(text);
            }
        }
        return list;
    }

    //按 column1（如银行代码）查找，找不到时返回 id 为 0 的空 Dictionary
    public static Dictionary getDictionaryFroColumn1(String column1) {
        // A null code returns the placeholder without scanning. Entries whose column1 is null
        // never match.
        if (column1 != null) {
            for (Dictionary dictionary : getDictionary()) {
                if (column1.equals(dictionary.getColumn1())) {
                    return dictionary;
                }
            }
        }
        return new Dictionary();
    }

    private static List<Dictionary> readCache() {
        List<SQLDictionary> rows = LitePal.findAll(SQLDictionary.class);
        // Scans from the last row backwards, so the newest saved list wins. Rows with empty JSON,
        // or JSON that parses to null, are skipped.
        for (int i = rows.size() - 1; i >= 0; i--) {
            String json = rows.get(i).getJson();
            if (json != null && !json.isEmpty()) {
                // The TypeToken keeps the element type, so Gson builds Dictionary objects rather
                // than generic maps.
                List<Dictionary> list = new Gson().fromJson(json, new TypeToken<List<Dictionary>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            }
        }
        return new ArrayList<>();
    }
}
