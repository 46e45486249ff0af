/*
 * Turns text into lowercase pinyin strings for matching. getPinyinCombinations maps each CJK
 * ideograph to the first reading pinyin4j gives, keeps Latin letters and drops everything else,
 * then concatenates the per-character choices through combine. join flattens the resulting set
 * into one comma-separated lowercase string, and toPinyinString and getInitials build on those
 * two.
 */
package org.solmeto.common;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    public static String join(Set<String> set) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for(String string : set) {
            // The last element gets no trailing comma, so a one-element set, the usual result of
            // getPinyinCombinations, comes out with no comma at all.
            if(count == set.size() - 1) stringBuilder.append(string);
            else stringBuilder.append(string + ",");
            ++count;
        }
        return stringBuilder.toString().toLowerCase();
    }

    public static Set <String> getPinyinCombinations(String origin){
        if(origin == null || origin.trim().equalsIgnoreCase("")) {
            return null;
        }

        char[] hanzi = origin.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Output is lowercase and toneless, with v standing for ü.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // One row of candidate strings per input char, so index i here matches index i in hanzi.
        String pinyin[][] = new String[origin.length()][];
        for(int i = 0; i < hanzi.length; ++i) {
            char h = hanzi[i];
            if(String.valueOf(h).matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    pinyin[i] = PinyinHelper.toHanyuPinyinStringArray(hanzi[i], format);
                    // Polyphonic characters keep only their first reading, so each character
                    // offers one candidate.
                    pinyin[i] = new String[]{pinyin[i][0]};
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            }
            else {
                if((h >= 'A' && h <= 'Z') || (h >= 'a' && h <= 'z')) {
                    pinyin[i] = new String[]{String.valueOf(hanzi[i])};
                }
                else {
                    // Digits, spaces and punctuation contribute an empty string, so they vanish
                    // from the result.
                    pinyin[i] = new String[]{""};
                }
            }
        }

        // E.g. A1b gives rows [A], [''], [b], which combine to the single string Ab; lowercasing
        // happens later in join.
        String[] combinations = getFirstCombination(pinyin);
        Set <String> combinationSet = new HashSet<String>();
        for(int i = 0; i < combinations.length; ++i) {
            combinationSet.add(combinations[i]);
        }
        return combinationSet;
    }

    public static String[] getFirstCombination(String[][] pinyin){
        String[][] result = combine(pinyin);//合并拼音列表
        return result[0];//此处仅取第一个可能结果
    }
    /**
     * Recursively folds the first two rows into their cross product until one row holds every
     * concatenation, e.g. [a],[b],[c] becomes [ab],[c] and then [abc]. A single row is returned as
     * is.
     */
    private static String[][] combine(String[][] pinyin){
        int len = pinyin.length;
        if(len >= 2){
            int len1 = pinyin[0].length;
            int len2 = pinyin[1].length;
            int newLen = len1*len2;
            String[] temp = new String[newLen];
            int index = 0;
            for(int i=0;i<len1;i++){
                for(int j=0;j<len2;j++){
                    temp[index] = pinyin[0][i]+pinyin[1][j];
                    index++;
                }
            }
            String[][] newArray = new String[len-1][];
            // Rows from index 2 on shift down one place, and slot 0 then takes the merged row.
            for(int i=2;i<len;i++){
                newArray[i-1] = pinyin[i];
            }
            newArray[0] = temp;
            return combine(newArray);
        }else{
            return pinyin;
        }
    }

    /**
     * One lowercase string per input, e.g. "A1b" gives "ab"; null or blank input gives "".
     */
    public static String toPinyinString(String origin) {
        Set<String> combinations = getPinyinCombinations(origin);
        return combinations == null ? "" : join(combinations);
    }

    /**
     * The first letter of each character's pinyin (Latin letters stay), lowercase, e.g. "清泉" gives "qq".
     */
    public static String getInitials(String origin) {
        StringBuilder initials = new StringBuilder();
        for (char c : origin.toCharArray()) {
            Set<String> pinyin = getPinyinCombinations(String.valueOf(c));
            if (pinyin == null) continue;
            String first = join(pinyin);
            // Characters yielding no letters, such as digits or blanks, add nothing, e.g. A 1
            // gives a.
            if (!first.isEmpty()) initials.append(first.charAt(0));
        }
        return initials.toString();
    }
}
