/*
 * Writes a float as decimal text right-aligned at the end of a char buffer and returns how many
 * chars it used, so the caller reads that many chars from the end. A non-null label array passed
 * as the last argument is copied there instead of the number. The decimal separator defaults to
 * '.' and changes only when updateDecimalSeparator is called. The prefix field's chars go last in
 * the buffer, and the suffix field's chars go just left of the number.
 */
package ir.tapsell.plus;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/*
    تبدیل عدد به فرمت مورد نظر
 */
public final class ValueFormatter {
    public final char[] prefix = new char[0];

    public final char[] suffix = new char[0];

    public char decimalSeparator = '.';

    /**
     * Updates decimal separator based on current {@link NumberFormat}.
     */
    public final void updateDecimalSeparator() {
        // If the default NumberFormat is not a DecimalFormat, the separator stays as it was.
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            this.decimalSeparator = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
        }
    }

    /**
     * تبدیل مقدار به فرمت عددی مورد نظر خود
     */
    public final int formatInto(char[] chars, float value, int precision, char[] suffix) {
        // A label longer than the buffer is cut to the buffer's length, keeping its first chars.
        if (suffix != null) {
            int length = suffix.length;
            if (length > chars.length) {
                Log.w("ValueFormatterHelper",
                        "Label length is larger than buffer size(64chars), some chars will be skipped!");
                length = chars.length;
            }
            System.arraycopy(suffix, 0, chars, chars.length - length, length);
            return length;
        }
        char decimalSeparator = this.decimalSeparator;
        int printed = 1;
        // lastPos is the index just past the last digit slot, which leaves room for the prefix at
        // the very end.
        int lastPos = chars.length - this.prefix.length;

        int[] decimalDivisor = BufferBase.DECIMAL_DIVISORS;

        if (precision >= 7) {
            chars[lastPos - 1] = '.';
        } else if (value == 0f) {
            // Zero is written as a single '0', and printed stays 1.
            chars[lastPos - 1] = '0';
        } else {
            boolean negative = false;
            if (value < 0) {
                negative = true;
                value = -value;
            }

            if (precision > 7) {
                precision = 6;
            }
            int divide = decimalDivisor[precision];
            // Digits come from the rounded, scaled long and are written right to left. For a
            // scaled value of 1250 and precision 2, the loop writes '0', then '5', then the
            // separator once two chars are out, then '2' and '1', giving "12.50" with printed 5.
            long tmpL = Math.round(value * divide);
            lastPos = lastPos - 1;
            printed = 0;
            do {
                chars[lastPos--] = (char) (tmpL % 10 + 48);
                tmpL /= 10;
                printed++;
                // The separator goes after exactly precision fraction digits; with precision 0
                // this never matches, so no separator is written.
                if (printed == precision) {
                    chars[lastPos--] = decimalSeparator;
                    printed++;
                }
            }
            while (tmpL != 0 || printed < (precision + 1));
            // For a scaled value of 5 with precision 2, the loop leaves ".05", and this step adds
            // the '0' that makes it "0.05" with printed 4.
            if (chars[lastPos + 1] == decimalSeparator) {
                //Make first decimal zero
                chars[lastPos--] = '0';
                printed++;
            }
            if (negative) {
                // The minus sign sits just left of the first digit.
                chars[lastPos] = '-';
                printed++;
            }
        }
        if (prefix.length > 0) {
            System.arraycopy(prefix, 0, chars, chars.length - prefix.length, prefix.length);
        }
        if (this.suffix.length > 0) {
            // The suffix field is placed immediately left of the number and prefix, so its offset
            // counts back past printed and the prefix length.
            System.arraycopy(this.suffix, 0, chars, chars.length - printed - prefix.length - this.suffix.length, this.suffix.length);
        }
        // The count includes the digits, sign and separator plus both the prefix and suffix field
        // lengths.
        return printed + this.suffix.length + prefix.length;
    }
}
