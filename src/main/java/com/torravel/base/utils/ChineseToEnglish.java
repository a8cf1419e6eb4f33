/*
 * Turns Chinese text into pinyin using the tokens from HanziToPinyin. A pinyin token contributes
 * its target text, and any other token keeps its source text. One method keeps whole syllables and
 * upper-cases the result; the other keeps only first letters. Both rewrite a leading ZHONGQINGSHI
 * to CHONGQINGSHI.
 */
package com.torravel.base.utils;

import android.text.TextUtils;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class ChineseToEnglish {


    
    /**
     * Runs a single conversion and discards the result.
     */
    public static void main(String[] args) {
        getPinYinNew("你好");
    }
    
    
    /**
     * A null or empty input returns an empty string. Upper-casing applies to the whole result, so
     * non-Chinese source text such as abc becomes ABC.
     */
    public static String getPinYinNew(String inputString) {


        if (TextUtils.isEmpty(inputString)) {
            return "";
        }

        // Convert to pinyin
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        ArrayList<HanziToPinyin.Token> tokens = hanziToPinyin.get(inputString);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {

            // Build the English result
            for (HanziToPinyin.Token token : tokens) {
                if (HanziToPinyin.Token.PINYIN == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }

        // The check runs before upper-casing, so it matches only when the built text already
        // starts with that upper-case string. replace then rewrites every occurrence, not just the
        // first.
        if (sb.toString().startsWith("ZHONGQINGSHI")) {
            return sb.toString().replace("ZHONGQINGSHI","CHONGQINGSHI").toUpperCase();
        }

        return sb.toString().toUpperCase();
    }

    /**
     * This method has no empty-input guard. Unless the special prefix matches, the letters keep
     * the case HanziToPinyin gives them.
     */
    public static String getPinYinHeadCharNew(String inputString) {

        // Convert to pinyin
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        ArrayList<HanziToPinyin.Token> tokens = hanziToPinyin.get(inputString);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {

            // Build the English result
            for (HanziToPinyin.Token token : tokens) {
                if (HanziToPinyin.Token.PINYIN == token.type) {
                    // Takes the first character of each pinyin token, so an empty target would
                    // throw.
                    sb.append(token.target.substring(0, 1));
                } else {
                    sb.append(token.source);
                }
            }
        }

        if (sb.toString().startsWith("ZHONGQINGSHI")) {
            return sb.toString().replace("ZHONGQINGSHI","CHONGQINGSHI").toUpperCase();
        }

        return sb.toString();
    }

   
}
