package app.encoder;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

/**
 * Stand-in for the mode tables of ZXing's Aztec HighLevelEncoder (package-private there): the
 * same arrays, read from the served class.
 */
final class CodecTables {
    static final int[][] transitions = (int[][]) table("LATCH_TABLE");
    static final int[][] literalCodes = (int[][]) table("SHIFT_TABLE");
    static final String[] modeNames = (String[]) table("MODE_NAMES");

    private static Object table(String name) {
        try {
            java.lang.reflect.Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
