package com.lantefen.troyhce.troyhce;

public class Transient{

  /** for initialization */
  private static int initState = 1;
  private static final short BUF_LEN_A = (short)256;
  private static final short BUF_LEN_B = (short)256;
  static short scratchShort;
  public static short sharedShort;
  public static byte[] dataBuffer = new byte[256];
  public static byte[] tempBuffer = new byte[256];
  /**
   * computeChecksum reads this buffer only up to index 39; the remaining bytes are not used there.
   */
  public static byte[] keyBuffer = new byte[137]; 
  public static byte[] tagBuffer = new byte[2];
  public static byte[] ivBuffer = new byte[16];
  public static byte[] cvrCopy = new byte[12];
  static byte[] firstDefaultWord = new byte[2];
  static byte[] secondDefaultWord = new byte[2];
  static byte[] tenByteBuffer = new byte[10];
  static byte[] thirtyTwoByteBuffer = new byte[32];
  public static byte[] thirtyEightByteBuffer = new byte[38];
  public static byte[] twoByteBuffer = new byte[2];
  static short[] internalSlot = new short[1];
  public static short[] resetSlot = new short[1];
  public static short[] tripleSlot = new short[3];
  static short[] secondInternalSlot = new short[1];
  public static short[] publicSlot = new short[1];
  public static byte[] gsApduBuffer = new byte[256];  
  /** Length of the response built in gsApduBuffer. */
  public static short responseLength;
  /** Per-transaction state of the card engine (sizes as the engine reads them). */
  public static short[] states = new short[2];
  public static byte[] flags = new byte[4];
  public static byte[] optionFlags = new byte[4];
  public static byte[] profileFlags = new byte[2];
  public static byte[] pendingFlags = new byte[2];
  public static short recordReadCount;
  public static byte[] issuerAppData = new byte[33];
  public static byte[] cardCounters = new byte[116];
  public static byte[] cryptogramInput = new byte[80];
  public static short[] cryptogramType = new short[2];
  public static byte[] cryptogramInfo = new byte[2];
  public static byte[] commandData = new byte[256];
  public static byte[] additionalData = new byte[0];
  public static byte[] applicationCryptogram = new byte[8];
  public static short[] sessionIndex = new short[1];

  /** Clears the per-transaction state before a new SELECT. */
  public static void $$a() {
	  responseLength = 0;
	  recordReadCount = 0;
	  states[0] = 0;
	  states[1] = 0;
	  sessionIndex[0] = 0;
	  cryptogramType[0] = 0;
	  cryptogramType[1] = 0;
	  Util.fillBytes(flags, (short) 0, (short) flags.length, (byte) 0);
	  Util.fillBytes(optionFlags, (short) 0, (short) optionFlags.length, (byte) 0);
	  Util.fillBytes(pendingFlags, (short) 0, (short) pendingFlags.length, (byte) 0);
	  Util.fillBytes(cryptogramInfo, (short) 0, (short) cryptogramInfo.length, (byte) 0);
  }
  static byte[] scratchBuffer = new byte[256];
  private static int initCheck;
  static {
	  int common = 1 & 0x2d;
	  int merged = 1 ^ 0x2d | common;
	  int mixed = ((common | merged) << 1) - (common ^ merged);
	  initCheck = mixed % 128;
	  if ((mixed % 2 != 0 ? 0 : 1) == 0) {
		  try {
			  int quotient = 6 / 0;
		  } catch (Throwable e) {
			  throw e;
		  }
	  }
  }
  /**
   * Copies the Cvr template into cvrCopy, writes 0x00FF into both default words, and clears
   * resetSlot, depending on the state that the static block set up. It always returns 0.
   */
  public static short initBuffers() {
	   int state = initCheck;
	   int common = state & 0x13;
	   int mixed = ((state ^ 0x13 | common) << 1) - ((state | 0x13) & ~common);
	   initState = mixed % 128;
	   if (!(mixed % 2 == 0)){
		   // The copy length comes from cvrCopy.length, so the template needs at least 12 bytes.
		   Util.arrayCopyNonAtomic(GlobalDefs.Templates.Cvr, (short) (0), cvrCopy, (short) 0, (short) cvrCopy.length);
	 	   Util.putShortBigEndian(firstDefaultWord, (short) 0, (short)0x00ff);
	 	   Util.putShortBigEndian(secondDefaultWord, (short) 0, (short)0x00ff);
		   Transient.resetSlot[0] = 0;
	   }else {
		   Util.arrayCopyNonAtomic(GlobalDefs.Templates.Cvr, (short) (1), Transient.cvrCopy, (short) 1, (short) cvrCopy.length);
		   Util.putShortBigEndian(Transient.firstDefaultWord, (short) 1, (short)0x5C36);
		   Util.putShortBigEndian(Transient.secondDefaultWord, (short) 1, (short)0x12C3);
	   	   Transient.resetSlot[1] = 0;
	   }
	   return 0;
  }
}
