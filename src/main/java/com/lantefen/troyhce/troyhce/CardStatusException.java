/*
 * Defines an unchecked exception that carries a short error code; the message comes from a string
 * decoded under a shared lock.
 */
package com.lantefen.troyhce.troyhce;

import android.text.TextUtils;

import com.text.cipher.StringCipher;

public class CardStatusException extends RuntimeException {
	private static long KEY = 1375277269943159392L;
	public short errorCode;
	
	private static String decryptString(String str, int start)
	{
		char[] chars = str != null ? str.toCharArray() : null;
		// The lock guards StringCipher's static position and offset fields, which the loop below
		// uses as counters.
		synchronized(StringCipher.LOCK)
		{
			chars=StringCipher.transform(KEY, chars, start);
			for(StringCipher.position=4;StringCipher.position<chars.length;StringCipher.position++)
			{
				StringCipher.offset=StringCipher.position-4;
				// Each char after the fourth is XORed with one of the first four chars and with
				// offset times KEY.
				chars[StringCipher.position]^=chars[StringCipher.position%4]^StringCipher.offset*KEY;
			}
			// The first four chars are left out of the result.
			return new String(chars,4,chars.length-4);
		}
	}
	
	
	public  CardStatusException(short reason) {
		super(decryptString("",TextUtils.getOffsetAfter("", 0)).intern());
		errorCode = reason;
	}

	/**
	 * Builds and throws the exception in one call.
	 */
	public static void throwIt(short reason)
			throws CardStatusException {
		throw new CardStatusException(reason);
	}
}
