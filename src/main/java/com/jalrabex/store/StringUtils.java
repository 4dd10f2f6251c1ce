package com.jalrabex.store;

public class StringUtils {
    /** The first letter upper case, the rest as given. */
    public static String capitalizeSentence(String text) {
        if (text == null || text.isEmpty()) return "";
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
