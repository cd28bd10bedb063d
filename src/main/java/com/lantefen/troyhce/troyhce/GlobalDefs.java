package com.lantefen.troyhce.troyhce;

/**
 * Default values the engine copies into its buffers. The other GlobalDefs$* types are top-level
 * interfaces of their own.
 */
public final class GlobalDefs {
    private GlobalDefs() {
    }

    public static final class Templates {
        /** Card verification results, all bits clear. */
        public static final byte[] Cvr = new byte[12];
        public static final byte[] Bytes_1 = {(byte) 0x00, (byte) 0xFF};
        public static final byte[] Bytes_2 = {(byte) 0x00, (byte) 0x00, (byte) 0xFF, (byte) 0xFF};

        private Templates() {
        }
    }
}
