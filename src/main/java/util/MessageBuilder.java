package util;

/**
 * String concatenation as the bindings and the mapper use it ("null" for a null part).
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
