package com.lantefen.troyhce;

import android.content.Context;

import com.decoder.shared.DecoderState;

import java.nio.ByteBuffer;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String RESERVED_NAME = null;
    private static final int DATABASE_VERSION = 1;
    static final String SHARED_STRING = null;
    private static final String RESERVED_TABLE = null;
    private static final String RESERVED_COLUMN = null;
    private static int flowCounter = 1;
    private static int flowState;
    private static final String RESERVED_KEY = null;
    private static final String RESERVED_QUERY = null;
    private static char[] charTable;

    static {
        try {
            char[] chars = new char[814];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 814);
            charTable = chars;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from a slice of the char table: optional bit pass,
    // rotation, reversal and a subtractive shift.
    private static String decode(String pattern, int[] params, boolean reverse) {
        try {
            byte[] bits = (byte[]) (pattern != null ? pattern.getBytes("") : pattern);
            String result;
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] buffer = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            buffer[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            buffer[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = buffer[index];
                        index++;
                        DecoderState.index = index;
                    }
                    chars = buffer;
                }
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    DecoderState.index = 0;
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        buffer[index] = chars[length - index - 1];
                        index++;
                        DecoderState.index = index;
                    }
                    chars = buffer;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (true) {
                        int index = DecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DecoderState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public DatabaseOpenHelper(Context context) {
        super(context,
                decode("", new int[]{}, false)
                .intern(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        int counter = flowCounter + 61;
        flowState = counter % 128;
        int parity = counter % 2;
        database.execSQL(decode("",
                new int[]{}, true).intern());
        database.execSQL(decode("",
                new int[]{}, false).intern());
        database.execSQL(decode("",
                new int[]{}, false).intern());
        database.execSQL(decode("",
                new int[]{}, true).intern());
        database.execSQL(decode("",
                new int[]{}, true).intern());
        int nextCounter = flowCounter + 63;
        flowState = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int counter = flowState + 43;
        flowCounter = counter % 128;
        if ((counter % 2 == 0 ? 17 : 96) != 17) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
