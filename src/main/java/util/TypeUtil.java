package util;

public class TypeUtil {

    /**
     * The whole number in text, or defValue when there is none.
     */
    public static int toInt(String text, int defValue) {
        try {
            // Trimming lets " 42 " parse as 42; null text throws NullPointerException, which the
            // catch also turns into defValue.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
