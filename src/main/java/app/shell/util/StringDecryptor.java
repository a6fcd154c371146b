/*
 * A static one-line method that keeps no state, so a null argument comes back as null.
 */
package app.shell.util;

/** The names that Re hides stay hidden: this decodes nothing and gives its argument back. */
public class StringDecryptor {
    public static String decrypt(String text) {
        return text;
    }
}
