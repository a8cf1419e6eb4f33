/*
 * Splits text into tokens in input order. Each Han character whose transliteration is non-empty
 * and differs from the source becomes its own PINYIN token. Other characters gather into runs,
 * which are flushed whenever their type switches between LATIN and UNKNOWN. One shared instance
 * holds the transliterator.
 */
package com.torravel.base.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个汉字一个拼音 token（大写，无声调），其余连续的字符按拉丁/其他分段原样保留。
 * Built on the ICU transliterator that Android ships (API 29+).
 */
public class HanziToPinyin {

    private static HanziToPinyin sInstance;

    private final Transliterator mTransliterator;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** 原文 */
        public String source;
        /** 拼音 token 的拼音；其他 token 同原文 */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
        // The chain turns Han into Latin with tone marks, strips the marks down to ASCII, then
        // uppercases.
        mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
    }

    /**
     * Synchronized so that concurrent first calls build only one transliterator.
     */
    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    /**
     * "重庆abc" gives the pinyin tokens "ZHONG" and "QING" followed by one LATIN token "abc".
     * Null or empty input gives an empty list.
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        // Starting at LATIN costs nothing, because an empty run is never emitted.
        int runType = Token.LATIN;
        int i = 0;
        while (i < input.length()) {
            // Reading by code point keeps a Han character outside the BMP, stored as two chars, as
            // one source string.
            int codePoint = input.codePointAt(i);
            String source = new String(Character.toChars(codePoint));
            i += Character.charCount(codePoint);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                String pinyin = mTransliterator.transliterate(source).trim();
                // A Han character that yields nothing or itself is not dropped; it falls through
                // and joins an UNKNOWN run.
                if (!pinyin.isEmpty() && !pinyin.equals(source)) {
                    // The pending run is flushed first so the tokens keep the input's order.
                    addRun(tokens, run, runType);
                    tokens.add(new Token(Token.PINYIN, source, pinyin));
                    continue;
                }
            }
            // Code points below U+0250 cover ASCII and the Latin supplements and extensions, so
            // digits, spaces and punctuation join LATIN runs; for example, "ab 1" stays one token.
            int type = codePoint < 0x250 ? Token.LATIN : Token.UNKNOWN;
            if (type != runType) {
                addRun(tokens, run, runType);
                runType = type;
            }
            run.append(source);
        }
        addRun(tokens, run, runType);
        return tokens;
    }

    private static void addRun(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            tokens.add(new Token(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }
}
