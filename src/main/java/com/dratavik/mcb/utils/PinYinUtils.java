/*
 * Converts text to pinyin one character at a time through pinyin4j, in an uppercase, toneless
 * format, so the result can be grouped by its first letter.
 */
package com.dratavik.mcb.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（大写、无声调、无空格），用于按首字母分组
 */
public class PinYinUtils {

    public static String pinYinRemoveSpace(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed in code, so a bad-combination error can only come from a
                // coding mistake and is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Non-Chinese characters get no reading, and for characters with several readings the
            // first is used; other characters are kept upper-cased and whitespace is dropped, so
            // "a 李" becomes "ALI".
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else if (!Character.isWhitespace(c)) {
                pinyin.append(Character.toUpperCase(c));
            }
        }
        return pinyin.toString();
    }
}
