/*
 * Masks a string for display by keeping a few leading and trailing characters and inserting fixed
 * replacement text returned by the decoders. com.vivo.sdkplugin.validate.Validator picks the
 * branch: text accepted by isValidFormat is masked in its first separated part, text accepted by
 * matchesPattern loses a fixed middle span, and any other text is masked by its length.
 */
package com.vivo.sdkplugin.info;

import android.text.TextUtils;

import com.vivo.sdkplugin.validate.Validator;

import decoder.PrimaryStringDecoder;
import decoder.SecondaryStringDecoder;

/**
 * 字符串脱敏处理工具类
 */
public class StringMasker {
    /**
     * 对字符串进行脱敏处理，根据字符串的格式和长度进行不同方式的脱敏。
     * 如果字符串通过 {@link Validator#isValidFormat(String)}，则按分隔符拆分后对前半部分脱敏；
     * 如果字符串通过 {@link Validator#matchesPattern(String)}，则保留前三位和第七位之后的内容；
     * 否则根据其长度进行简单脱敏。
     * 
     * @param text 需要进行脱敏处理的字符串
     * @return 脱敏后的字符串，输入为空时返回空字符串
     */
    public static String maskString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            boolean isFormatValid = Validator.isValidFormat(text);
            if (isFormatValid) {
                // split treats the separator as a regular expression, and parts[1] is read below,
                // so this branch expects the text to split into at least two parts.
                String[] parts = text.split(SecondaryStringDecoder.decode(new byte[]{115}, 51));
                int length = parts[0].length();
                // When the first part has three or fewer characters, the text is returned
                // unchanged.
                if (length > 3) {
                    // The head length is min(4, L - 3) for a first part of length L: L = 5 keeps 2
                    // characters and L = 10 keeps 4. The last character is kept as well, so head
                    // and tail never overlap.
                    int num = 4;
                    int subLen = length - 3;
                    if (subLen <= num) {
                        num = subLen;
                    }
                    String subStr1 = parts[0].substring(0, num);
                    String encret = SecondaryStringDecoder.decode(new byte[]{}, 30);
                    String part = parts[0];
                    String subStr2 = part.substring(part.length() - 1);
                    String part1 = parts[1];
                    // Only parts[1] follows the inserted joiner; any further parts from the split
                    // are dropped.
                    String resultStr = subStr1 + encret + subStr2 + SecondaryStringDecoder.decode(new byte[]{-32}, 160) + part1;
                    text = resultStr;
                }
            } else if (Validator.matchesPattern(text)) {
                // Keeps indexes 0 to 2 and everything from index 7 on, so characters 3 to 6 are
                // replaced and the text needs at least 7 characters; an 11-character value keeps
                // its first 3 and last 4.
                String subStr1 = text.substring(0, 3);
                String encret = PrimaryStringDecoder.decode(new byte[]{}, 209);
                String subStr2 = text.substring(7);
                String resultStr = subStr1 + encret + subStr2;
                text = resultStr;
            } else {
                int length = text.length();
                // The head rule is the same as above: length 4 keeps 1 character, 6 keeps 3, and 8
                // or more keeps 4, plus the last character.
                if (length > 3) {
                    int num = 4;
                    int subLen = length - 3;
                    if (subLen <= num) {
                        num = subLen;
                    }
                    String subStr1 = text.substring(0, num);
                    String encret = SecondaryStringDecoder.decode(new byte[]{}, 136);
                    String subStr2 = text.substring(text.length() - 1);
                    String resultStr = subStr1 + encret + subStr2;
                    text = resultStr;
                } else if (length == 3) {
                    String subStr1 = text.substring(0, 1);
                    String encret = PrimaryStringDecoder.decode(new byte[]{}, 172);
                    String subStr2 = text.substring(text.length() - 1);
                    String resultStr = subStr1 + encret + subStr2;
                    text = resultStr;
                } else if (length == 2) {
                    String resultStr = text.substring(0, 1) + PrimaryStringDecoder.decode(new byte[]{}, 254);
                    text = resultStr;
                }
            }

            return text;
        }
    }
}
