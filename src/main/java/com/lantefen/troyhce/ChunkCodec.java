package com.lantefen.troyhce;

import parcels.ParcelWriter;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.crypto.TableState;

class ChunkCodec {
   private static boolean useTable = true;
   private static final int blockSize = 256;
   private static final int largeBlockSize = 2048;
   private static int offset = 184;
   private static int counter = 1;
   private static boolean useBytes = true;
   private static int counterB;
   private static char[] charTable = new char[0];

   // Decodes a string by reverse lookup in the character table.
   private static String decodeTable(String byteText, String charText, int[] codes, int shift) {
      try {
         char[] chars = charText != null ? charText.toCharArray() : null;
         byte[] bytes = byteText != null ? byteText.getBytes("") : null;
         synchronized (TableState.lock) {
            char[] table = charTable;
            int tableOffset = offset;
            if (useBytes) {
               char[] result = new char[TableState.length = bytes.length];
               TableState.index = 0;
               while (TableState.index < TableState.length) {
                  int index = TableState.index;
                  int last = TableState.length - 1;
                  result[index] = (char) (table[bytes[last - index] + shift] - tableOffset);
                  TableState.index = index + 1;
               }
               return new String(result);
            }

            if (useTable) {
               char[] result = new char[TableState.length = chars.length];
               TableState.index = 0;
               while (TableState.index < TableState.length) {
                  int index = TableState.index;
                  int last = TableState.length - 1;
                  result[index] = (char) (table[chars[last - index] - shift] - tableOffset);
                  TableState.index = index + 1;
               }
               return new String(result);
            }

            char[] result = new char[TableState.length = codes.length];
            TableState.index = 0;
            while (TableState.index < TableState.length) {
               int index = TableState.index;
               int last = TableState.length - 1;
               result[index] = (char) (table[codes[last - index] - shift] - tableOffset);
               TableState.index = index + 1;
            }
            return new String(result);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static String encodeBytes(String input) throws Exception {
      try {
         StringBuilder builder = new StringBuilder();
         int length = input.length();
         byte[] block = new byte[256];
         int lastChunk = length / 255;

         for (int chunk = 0; chunk <= lastChunk; ++chunk) {
            String part;
            if (chunk == lastChunk) {
               part = input.substring(chunk * 255, length);
            } else {
               part = input.substring(chunk * 255, (chunk + 1) * 255);
            }

            System.arraycopy(part.getBytes(), 0, block, 0, part.length());
            block[part.length()] = -128;
            int next = counter + 73;
            counterB = next % 128;
            int parity = next % 2;

            // Pad the rest of the block with zeros after the 0x80 marker.
            for (int i = 0; i < 256 - (part.length() + 1); ++i) {
               block[part.length() + 1 + i] = 0;
            }

            builder.append(Engine.fromBytes(ProMobileHCE.r4(Engine.toBytes(Engine.fromBytes(block)))));
            int after = counterB + 15;
            counter = after % 128;
            int afterParity = after % 2;
         }

         return builder.toString().toUpperCase();
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder();
         long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
         throw new Exception(ParcelWriter.buildMessage(decodeTable("", null, null, 126 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))), builder, e));
      }
   }

   public static String encodeChunks(String input) throws Exception {
      try {
         int length = input.length();
         int lastChunk = length / 512;
         StringBuilder builder = new StringBuilder();

         for (int chunk = 0; chunk <= lastChunk; ++chunk) {
            int next = counterB + 39;
            counter = next % 128;
            int parity = next % 2;

            String part;
            if (chunk != lastChunk) {
               part = input.substring(chunk * 512, (chunk + 1) * 512);
            } else {
               part = input.substring(chunk * 512, length);
               int after = counterB + 31;
               counter = after % 128;
               int afterParity = after % 2;
            }

            if (part.length() != 0) {
               builder.append(Engine.fromBytes(ProMobileHCE.r3(Engine.toBytes(part))));
            }
         }

         String result = builder.toString();
         return !result.isEmpty()
               ? result.substring(0, result.lastIndexOf(decodeTable("", null, null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern()))
               : result;
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder();
         throw new Exception(ParcelWriter.buildMessage(decodeTable("", null, null, 127 + (ViewConfiguration.getEdgeSlop() >> 16)), builder, e));
      }
   }

   public ChunkCodec() {
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
