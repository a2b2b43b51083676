/*
 * Finds the first occurrence of a byte pattern in a byte array with the Boyer-Moore method. The
 * constructor copies the pattern into a 1-based array and builds the bad-character and good-suffix
 * tables once. indexOfRange then compares right to left and, on a mismatch, shifts by the larger
 * of the two table entries.
 */
package app.search;

public class PatternMatcher  {

    public byte[] pattern;        // 从索引 1 开始，而不是 0。
    public int patternLength;
    public int[] badCharShift;    // 坏字符表。
    public int[] goodSuffixShift; // 好后缀表。

    /**
     * 用给定的模式初始化模式匹配器。
     */
    public PatternMatcher( byte[] pattern ) {
        setPattern(pattern, 0, pattern.length);
        buildBadCharTable();
        buildGoodSuffixTable();
    }

    /**
     * 设置内部模式数组。
     */
    public final void setPattern(byte[] inPattern, int offset, int length) {
        patternLength = length;
        pattern = new byte[patternLength + 1];
        for (int i = 1; i <= length; i++) {
            pattern[i] = inPattern[offset++];
        }
    }

    /**
     * 构建坏字符表：先将前 255 个字节映射到模式长度，
     * 再将模式中的每个字节映射到它距模式末尾的距离。
     */
    public final void buildBadCharTable() {
        badCharShift = new int[256];

        int i;
        for (i = 0; i < 255; i++) {
            badCharShift[i] = patternLength;
        }
        // Bytes are signed, so adding 128 maps -128..127 onto 0..255; each byte's shift is its
        // distance from the pattern end, with later occurrences overwriting earlier ones, so for
        // "ab" 'a' gets 1 and 'b' gets 0.
        for(i = 1; i <= patternLength; i++)
            badCharShift[pattern[i]+128] = patternLength - i;
    }

    /**
     * 构建关于该模式的好后缀表。这个表告诉我们有多少次我们可以将模式移动到下一个匹配的发生。
     */
    public final void buildGoodSuffixTable() {
        int[] suffix = new int[patternLength + 2];
        goodSuffixShift = new int[patternLength + 2];

        // Every entry starts at 2 * length - i and the passes below only lower it; for "ab" the
        // final values are 3 at index 1 and 1 at index 2.
        int slideOffset = patternLength * 2;
        for (int i = 1; i <= patternLength; i++) {
            goodSuffixShift[i] = slideOffset - i;
        }
        int j = patternLength + 1;
        for (int k = patternLength; k > 0; k--) {
            suffix[k] = j;
            while (j <= patternLength && pattern[k] != pattern[j]) {
                goodSuffixShift[j] = min( goodSuffixShift[j], patternLength - k);
                j = suffix[j];
            }
            j--;
        }
        for (int m = 1; m <= j; m++) {
            goodSuffixShift[m] = min( goodSuffixShift[m], patternLength + j - m );
        }
        int n = suffix[j];
        while (j <= patternLength) {
            while (j <= n) {
                goodSuffixShift[j] = min( goodSuffixShift[j], n - j + patternLength );
                j++;
            }
            n = suffix[n];
        }
    }

    /**
     * 在文本中的第一个出现的模式进行索引。如果模式没有找到，返回-1。
     */
    public int indexOf(byte[] text) {
        return indexOfRange(text, 0, text.length);
    }

    /**
     * 在 text 的 [start, start + range) 范围内查找模式，返回匹配起始索引，未找到返回 -1。
     */
    public int indexOfRange(byte[] text, int start, int range) {
        int textLength = text.length;

        // i sits one past the text byte compared with pattern[j], and the loop stops once all
        // bytes match or the window passes min(text.length, start + range); an empty pattern
        // returns start.
        int i = patternLength + start;
        int j = patternLength;
        int k;

        int max = min( textLength, start + range);
        while (i <= max && j > 0) {
            k = i - 1;
            if (text[k] == pattern[j]) {
                j--;
                i = k;
                continue;
            }
            // For "ab" in "xab", text[1] 'a' mismatches pattern[2], so the shift is max(1, 1) = 1;
            // then both bytes match and 1 is returned.
            i += max(badCharShift[text[k]+128], goodSuffixShift[j]);
            j = patternLength;
        }
        if (j == 0) {
            return i;
        }
        return -1;
    }

    public static final int max(int a, int b) {
        return (a > b ? a : b);
    }

    public static final int min(int a, int b) {
        return (a < b ? a : b);
    }
}
