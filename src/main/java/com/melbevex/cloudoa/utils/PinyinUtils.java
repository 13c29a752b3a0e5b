/*
 * Converts Chinese text to pinyin character by character and classifies strings for an A–Z index.
 */
package com.melbevex.cloudoa.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音<br/>
 */
public class PinyinUtils {

    /**
     * 汉字转拼音(小写, 无声调, 多音字取第一个读音); other characters are kept as they are
     */
    public static String ccs2Pinyin(String chinese) {
        if (chinese == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for a character that is not a Hanzi, so the original
                // character is appended below.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // e.g. "张3" gives "zhang3".
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    public static boolean isContainChinese(String str) {
        // The range covers the basic CJK block only; one such character anywhere is enough.
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /**
     * 全是字母
     */
    public static boolean isLetters(String str) {
        // The + needs at least one letter, so "" gives false.
        return str != null && str.matches("[a-zA-Z]+");
    }

    /**
     * 索引字母: 拼音的首字母大写, 非字母为"#"
     */
    public static String getAlpha(String pinyin) {
        if (pinyin == null || pinyin.trim().isEmpty()) {
            return "#";
        }
        String first = pinyin.trim().substring(0, 1).toUpperCase();
        // " li" gives "L"; "3d" or "é" gives "#".
        return first.matches("[A-Z]") ? first : "#";
    }
}
