package com.lantefen.troyhce.troyhce;

import java.util.Arrays;

/**
 * Utility functions for byte arrays, shorts and hex strings.
 */
public class Util {
	// State values whose parity selects between the working path and paths that throw.
	private static int stateIndex;
	private static final char[] HEX_DIGITS;
	private static int counter;

	static {
		counter = 1;
		HEX_DIGITS = new char[]
				{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		int seed = 0x53;
		counter = seed % 128;
		if (seed % 2 == 0) {
			throw new NullPointerException();
		}
	}

	/**
	 * Converts short to byte array. Little Endian representation is used (LSB at
	 * lower index).
	 * 
	 * @param buffer
	 *            byte array to store the converted short value.
	 * @param offset
	 *            offset in the array to put short at.
	 * @param value
	 *            short to convert to byte array.
	 * @return short representing the offset in the byte array after putting the
	 *         short.
	 * @throws NullPointerException
	 *             if the array is null.
	 * @throws ArrayIndexOutOfBoundsException
	 *             if array access is out of bounds.
	 */
	public static short putShort(byte[] buffer, short offset, short value) throws NullPointerException,
			ArrayIndexOutOfBoundsException {
		int state = (stateIndex + 3) % 128;
		counter = state;
		if (buffer == null) {
			throw new NullPointerException();
		}

		if (offset < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}

		if (offset + (short)2 > buffer.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		buffer[offset] = (byte) (value & 0xFF);
		buffer[offset + (short)1] = (byte) ((value >> 8) & 0xFF);

		stateIndex = (state + 63) % 128;
		return ((short) (offset + (short)2));
	}

	/**
	 * Combines two bytes into a short, the first one being the most significant.
	 */
	public static short makeShort(byte b1, byte b2) {
		int base = stateIndex;
		counter = (base + 71) % 128;
		int high = (b1 & 0xFF) << 8;
		int low = b2 & 0xFF;
		short result = (short) (high | low);
		int check = base + 111;
		counter = check % 128;
		if (check % 2 != 0) {
			return result;
		}
		throw new ArithmeticException("/ by zero");
	}

	/**
	 * Converts short to byte array. Big Endian representation is used (MSB at
	 * lower index).
	 * 
	 * @param buffer
	 *            byte array to store the converted short value.
	 * @param offset
	 *            offset in the array to put short at.
	 * @param value
	 *            short to convert to byte array.
	 * @return short representing the offset in the byte array after putting the
	 *         short.
	 * @throws NullPointerException
	 *             if the array is null.
	 * @throws ArrayIndexOutOfBoundsException
	 *             if array access is out of bounds.
	 */
	public static short putShortBigEndian(byte[] buffer, short offset, short value) throws NullPointerException,
			ArrayIndexOutOfBoundsException {
		int base = stateIndex;
		int state = base + 125;
		counter = state % 128;
		if (state % 2 != 0) {
			if (buffer == null) {
				throw new NullPointerException();
			}
			if (offset < (short)0) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (offset + (short)2 > buffer.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
			buffer[offset] = (byte) ((value >> 8) & 0xFF);
			buffer[offset + (short)1] = (byte) (value & 0xFF);
			short next = ((short) (offset + (short)2));
			int check = base + 5;
			counter = check % 128;
			if (check % 2 != 0) {
				return next;
			}
			throw new NullPointerException();
		}
		throw new NullPointerException();
	}

	/**
	 * Reads a short from a byte array. Big Endian representation is used (MSB at
	 * lower index).
	 * 
	 * @param buffer
	 *            byte array to read the short from.
	 * @param offset
	 *            offset in the array to read the short at.
	 * @return short representing the converted short value.
	 * @throws NullPointerException
	 *             if the array is null.
	 * @throws ArrayIndexOutOfBoundsException
	 *             if array access is out of bounds.
	 */
	public static short getShort(byte[] buffer, short offset) throws NullPointerException,
			ArrayIndexOutOfBoundsException {
		int state = (stateIndex + 33) % 128;
		counter = state;
		if (buffer == null) {
			throw new NullPointerException();
		}
		if (offset < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (offset + (short)2 > buffer.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		int high = (buffer[offset] & 0xFF) << 8;
		int low = buffer[offset + 1] & 0xFF;
		stateIndex = (state + 101) % 128;
		return (short) (high | low);
	}

	/**
	 * Copies bytes between arrays and returns the offset in the destination after
	 * the copied bytes.
	 */
	public static short arrayCopyNonAtomic(byte[] src, short srcOff, byte[] dest, short destOff, short length)
			throws ArrayIndexOutOfBoundsException, NullPointerException {
		int state = stateIndex + 25;
		counter = state % 128;
		if (state % 2 != 0) {
			if (srcOff < (short)0) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (destOff < (short)0) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (length < (short)0) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (srcOff + length > src.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
			if (destOff + length > dest.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
			System.arraycopy(src, srcOff, dest, destOff, Math.min(src.length, length));
			short next = ((short) (destOff + length));
			int check = counter + 15;
			stateIndex = check % 128;
			if (check % 2 == 0) {
				return next;
			}
			throw new ArithmeticException("/ by zero");
		}
		throw new NullPointerException();
	}

	/**
	 * Converts a byte array to a String of hex characters. "AO 01" will be
	 * converted to "A001".
	 * 
	 * @param bytes
	 *            the byte array to convert.
	 * @param bOff
	 *            the number of bytes to convert, starting at index 0.
	 * @return a string representing the byte array in hex.
	 */
	public static String toHex(byte[] bytes, short bOff) {
		int base = counter;
		stateIndex = (base + 49) % 128;
		char[] chars = new char[bOff * 2];
		stateIndex = (base + 107) % 128;
		for (int i = 0; i < bOff; i++) {
			int step = (counter + 117) % 128;
			stateIndex = step;
			int b = bytes[i] & 0xFF;
			chars[i * 2] = HEX_DIGITS[b >>> 4];
			chars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
			counter = (step + 47) % 128;
		}
		String result = new String(chars);
		int check = stateIndex + 113;
		counter = check % 128;
		if (check % 2 != 0) {
			return result;
		}
		throw new NullPointerException();
	}

	/**
	 * Copies bytes between arrays and returns the offset in the destination after
	 * the copied bytes.
	 */
	public static short copyAndGetLength(byte[] src, short srcOff, byte[] dest, short destOff, short length)
			throws ArrayIndexOutOfBoundsException, NullPointerException {
		int state = counter + 33;
		stateIndex = state % 128;
		if (state % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		if (srcOff < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (destOff < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (length < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (srcOff + length > src.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (destOff + length > dest.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		System.arraycopy(src, srcOff, dest, destOff, Math.min(src.length, length));
		short next = ((short) (destOff + length));
		int check = counter + 13;
		stateIndex = check % 128;
		if (check % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return next;
	}

	/**
	 * Compares two array ranges byte by byte as signed values.
	 * 
	 * @return 0 if equal, -1 if the first range is smaller, 1 if it is greater.
	 */
	public static byte compareArrays(byte[] array1, short Off1, byte[] array2, short Off2, short length)
			throws ArrayIndexOutOfBoundsException, NullPointerException {
		int base = counter;
		int state = base + 65;
		stateIndex = state % 128;
		if (state % 2 != 0) {
			throw new NullPointerException();
		}
		if (array1 == null) {
			int check = base + 37;
			stateIndex = check % 128;
			if (check % 2 != 0) {
				throw new NullPointerException();
			}
			if (array2 == null) {
				throw new NullPointerException();
			}
		}
		if (array1 == array2 && Off1 == Off2) {
			int check = stateIndex + 21;
			counter = check % 128;
			return check % 2 != 0 ? (byte) 0 : (byte) 1;
		}
		if (array1 != null) {
			stateIndex = (base + 35) % 128;
			if (array2 == null) {
				stateIndex = (base + 83) % 128;
				return ((byte) 1);
			}
		}
		if (array1 == null) {
			int current = stateIndex;
			int check = current + 115;
			counter = check % 128;
			if (check % 2 == 0) {
				throw new NullPointerException();
			}
			if (array2 != null) {
				counter = (current + 93) % 128;
				return ((byte) -1);
			}
		}
		if (length < (short)0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (Off1 + length > array1.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (Off2 + length > array2.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		counter = (stateIndex + 117) % 128;
		for (int i = 0; i < length;) {
			int step = counter;
			int mixed = step + 111;
			int current = mixed % 128;
			stateIndex = current;
			byte n1;
			byte n2;
			if (mixed % 2 != 0) {
				n1 = array1[Off1 + i];
				n2 = array2[Off2 + i];
			} else {
				n1 = array1[Off1 + i];
				n2 = array2[Off2 + i];
			}
			if (n1 < n2) {
				stateIndex = (step + 59) % 128;
				return ((byte) -1);
			}
			if (n1 > n2) {
				int next = (current + 51) % 128;
				counter = next;
				int check = next + 9;
				stateIndex = check % 128;
				if (check % 2 == 0) {
					return ((byte) 1);
				}
				throw new NullPointerException();
			}
			i++;
			step += 81;
			stateIndex = step % 128;
		}
		stateIndex = (counter + 15) % 128;
		return ((byte) 0);
	}

	/**
	 * Converts a hex encoded String to a byte array.
	 * 
	 * @param s
	 *            the String to convert.
	 * @return a byte array.
	 */
	public static byte[] fromHex(String s) {
		int state = counter + 109;
		stateIndex = state % 128;
		int length;
		byte[] buf;
		int i;
		if (state % 2 == 0) {
			length = s.length();
			buf = new byte[length / 2];
			i = 0;
		} else {
			length = s.length();
			buf = new byte[length % 2];
			i = 1;
		}
		counter = (stateIndex + 77) % 128;

		while (i < length) {
			stateIndex = (counter + 1) % 128;
			int high = Character.digit(s.charAt(i), 16) << 4;
			int low = Character.digit(s.charAt(i + 1), 16);
			buf[i / 2] = (byte) (high + low);
			i += 2;
			stateIndex = (counter + 111) % 128;
		}
		stateIndex = (counter + 1) % 128;
		return buf;
	}

	/**
	 * Fills a range of the buffer with the given byte and returns the offset after
	 * the range.
	 */
	public static short fillBytes(byte[] buffer, short fromOffset, short size, byte filler) throws ArrayIndexOutOfBoundsException,
	NullPointerException {
		int state = counter + 35;
		stateIndex = state % 128;
		if (state % 2 == 0) {
			if (buffer == null) {
				throw new NullPointerException();
			}

			if (fromOffset < 0) {
				throw new ArrayIndexOutOfBoundsException();
			}

			if (size < 0) {
				throw new ArrayIndexOutOfBoundsException();
			}

			if (fromOffset + size > buffer.length) {
				throw new ArrayIndexOutOfBoundsException();
			}

			int end = fromOffset + size;
			Arrays.fill(buffer, fromOffset, end, filler);
			short next = (short) end;
			int check = stateIndex + 53;
			counter = check % 128;
			if (check % 2 != 0) {
				return next;
			}
			throw new NullPointerException();
		}
		throw new NullPointerException();
	}
}
