package com.lantefen.troyhce.troyhce;

public class Records {
	public class Record {
		public short mRecordId;
		public short mRecordLen;
		public byte[] mRecord;
		
		public Record() {
			this.mRecordId = 0;
			this.mRecordLen = 0;
			this.mRecord = null;
		}		
	};
	public interface RecordTypes {
		   public static final byte ContactEmv = (byte)0x10;
		   public static final byte ContactlessEmv = 0x20;
	 }
	
	private Record[] records;
	private short recordCount;
	private short maxRecords;
	/**
	 * This is the size of every record's data buffer, not the record count. A recordLength above
	 * 256 makes the copy in appendRecord fail.
	 */
	private static final short MAX_RECORDS = 256;
		
	/**
	 * maxRecords fixes the capacity for the object's life; appendRecord throws once recordCount
	 * reaches it.
	 */
	public Records(short maxRecords) {
		this.records = null;
		this.recordCount = 0;
		this.maxRecords = maxRecords;
		records = new Record[this.maxRecords];
	}
	
	// curState and lastIndex are scrambled on every step; their parity picks the branch taken
	private static int curState = 1, lastIndex;
	/**
	 * Scans Transient.keyBuffer from index 5 in steps of 4 while the index is below 37, and stops
	 * early at the first zero byte. Each visited entry adds the bytes one and two places after it
	 * into a running sum, and that sum is cut to a byte.
	 */
	public static short computeChecksum() {
		int sum = curState + 44;
		int one = 1;
		int mixed = ((sum | 0xffffffff) << 1) - ~sum;
		int state = mixed % 128;
		lastIndex = state;
		int parity = mixed % 2;
		short end = (short) 37;
		mixed = (state & 3) + (state | 3);
		curState = mixed % 128;
		parity = mixed % 2;
		short i_ = 5;
		byte checksum = 0;
		while (true) {
			if ((i_ < end ? 58 : 22) == 58) {
				state = lastIndex;
				int flipped = state ^ 0x73;
				int carry = (state & 0x73) << 1;
				mixed = (flipped ^ carry) + ((carry & flipped) << 1);
				curState = mixed % 128;
				parity = mixed % 2;
				byte[] keys = Transient.keyBuffer;
				if (keys[i_] != 0) {
					int shifted = (i_ & 3) + (i_ | 3);
					// keys[i_ + 2] and keys[i_ + 1] are widened as unsigned, so a byte of 0xFF
					// counts as 255, not -1.
					int first = 1 - ~-(-Util.makeShort((byte) 0, keys[(short) ((shifted & ~0) + (shifted | 0xffffffff))]))
							- 0 - 1;
					int second = -Util.makeShort((byte) 0, Transient.keyBuffer[(short) (i_ + 1)]);
					int differing = first ^ second;
					int combined = ((first & second | differing) << 1) - differing;
					int common = checksum & combined;
					int merged = -(-(checksum ^ combined | common));
					checksum = (byte) ((common ^ merged) + ((merged & common) << 1));
					// These steps advance i_ by 4, so 5 becomes 9.
					int doubled = (i_ | 4) << 1;
					int negated = -(~i_ & 4 | i_ & ~4);
					i_ = (short) (((doubled | negated) << 1) - (negated ^ doubled));
					mixed = lastIndex + 100 - 1;
					curState = mixed % 128;
					parity = mixed % 2;
					continue;
				}
				state = curState;
				flipped = state & ~0x2f | ~state & 0x2f;
				carry = -(-((state & 0x2f) << 1));
				mixed = (flipped ^ carry) + ((carry & flipped) << 1);
				lastIndex = mixed % 128;
				parity = mixed % 2;
			}
			short result = (short) checksum;
			state = lastIndex;
			mixed = (state ^ 0x6b) + ((state & 0x6b) << 1);
			curState = mixed % 128;
			if ((mixed % 2 == 0 ? 0 : one) != 0) {
				return result;
			}
			try {
				int quotient = 61 / 0;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	
	/**
	 * Stores recordLength bytes from recordData, starting at offsetRecordData, under recordId, and
	 * returns the new record count. A full table raises the wallet exception before anything is
	 * written.
	 */
	public short appendRecord(byte[] recordData, short offsetRecordData, short recordLength, 
			short recordId) {
		int state = curState;
		int merged = state | 0x6f;
		int doubled = merged << 1;
		int negated = -(~(state & 0x6f) & merged);
		int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
		int parity;
		lastIndex = mixed % 128;
		if ((mixed % 2 != 0 ? 82 : 8) != 82) {
			if ((recordCount >= records.length ? 34 : 38) == 34) {
				// Thrown when the table is full.
				CardStatusException.throwIt((short) 27268);
				mixed = lastIndex + 121 - 1 - 1;
				curState = mixed % 128;
				parity = mixed % 2;
			}
			mixed = curState + 17 - 1 - 1;
			lastIndex = mixed % 128;
			parity = mixed % 2;
			short i_ = 0;
			while (true) {
				short count = recordCount;
				if ((i_ < count ? 14 : 17) != 14) {
					records[count] = new Record();
					Record record = records[recordCount];
					record.mRecordId = recordId;
					record.mRecordLen = recordLength;
					// Each record gets its own 256-byte buffer. Only the first recordLength bytes
					// are copied, and the length is kept separately in mRecordLen.
					Util.arrayCopyNonAtomic(recordData, offsetRecordData, record.mRecord = new byte[MAX_RECORDS], (short) 0,
							recordLength);
					// This evaluates to recordCount + 1. For example, a count of 3 becomes 4.
					int next = recordCount + 2;
					short newCount = recordCount = (short) (((next | 0xffffffff) << 1) - ~next);
					state = lastIndex;
					int flipped = state & ~0x1f | ~state & 0x1f;
					int carry = -(-((state & 0x1f) << 1));
					mixed = ((flipped | carry) << 1) - (carry ^ flipped);
					curState = mixed % 128;
					parity = mixed % 2;
					return newCount;
				}
				int loopState = curState;
				int sum = (loopState ^ 0x50) + ((loopState & 0x50) << 1);
				mixed = ~sum + ((sum & ~0) << 1);
				lastIndex = mixed % 128;
				parity = mixed % 2;
				Record[] list = records;
				// An existing entry with the same id clears a slot and changes recordCount before
				// the new record goes in.
				if ((list[i_].mRecordId == recordId ? 0 : 1) != 1) {
					list[i_] = list[count - 1];
					sum = (loopState ^ 5) + ((loopState & 5) << 1);
					int next = sum % 128;
					lastIndex = next;
					if ((sum % 2 != 0 ? 10 : 79) != 10) {
						int kept = count & ~0;
						int filled = ~count | kept;
						list[recordCount = (short) ((kept ^ filled) + ((filled & kept) << 1))] = null;
					} else {
						list[recordCount = (short) (count - 1)] = null;
					}
					mixed = ((next | 0x79) << 1) - (next ^ 0x79);
					curState = mixed % 128;
					parity = mixed % 2;
				}
				// Advances i_ by one.
				i_ = (short) ((i_ ^ 1) + ((i_ & 1) << 1));
				state = lastIndex;
				int doubledState = (state | 0x35) << 1;
				int negatedState = -(state ^ 0x35);
				mixed = ((doubledState | negatedState) << 1) - (negatedState ^ doubledState);
				curState = mixed % 128;
				parity = mixed % 2;
			}
		}
		int length = records.length;
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}
		    
	/**
	 * Returns null for any index outside 0 to recordCount - 1, including negative values.
	 */
	public Record getRecordAt(short index) {
		int state = lastIndex;
		int common = state & 0x79;
		int merged = -(-(state | 0x79));
		int mixed = ((common | merged) << 1) - (merged ^ common);
		int next = mixed % 128;
		curState = next;
		int parity = mixed % 2;
		int branch = index < recordCount ? 30 : 34;
		int zero = 0;
		if (branch == 30) {
			common = next & 0x15;
			mixed = ((next ^ 0x15 | common) << 1) - ~-(~common & (next | 0x15)) - 1;
			lastIndex = mixed % 128;
			parity = mixed % 2;
			if ((index < 0 ? 0 : 1) == 1) {
				Record record = records[index];
				common = next & 0x6f;
				mixed = ((next ^ 0x6f | common) << 1) - ~-((next | 0x6f) & ~common) - 1;
				lastIndex = mixed % 128;
				parity = mixed % 2;
				return record;
			}
		}
		mixed = lastIndex + 84 - 1;
		curState = mixed % 128;
		if ((mixed % 2 == 0 ? 1 : zero) != 1) {
			return null;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * The id searched for has asn1Type as its low byte; its high byte is computed from group.
	 */
	public short computeIndex(byte asn1Type, byte group) {
		int state = curState;
		int common = state & 7;
		int rest = (state | 7) & ~common;
		int doubled = -(-(common << 1));
		int mixed = ((rest | doubled) << 1) - (rest ^ doubled);
		lastIndex = mixed % 128;
		short index = findRecord(
				Util.makeShort((byte) ((mixed % 2 != 0 ? 62 : 49) != 49 ? group - 1 - 1 : group >> 3), asn1Type));
		state = curState;
		common = state & 0x13;
		int left = (state ^ 0x13 | common) << 1;
		int right = -((state | 0x13) & ~common);
		mixed = (left ^ right) + ((right & left) << 1);
		lastIndex = mixed % 128;
		if ((mixed % 2 == 0 ? 0 : 1) == 0) {
			return index;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Does a linear search over the first recordCount slots. Returns the slot index on a match.
	 * Returns -1 when nothing matches, and -2 when some entry had the same high byte but a
	 * different low byte.
	 */
	public short findRecord(short recordId) {
		int state = curState;
		int left = (state ^ 0x7b | state & 0x7b) << 1;
		int right = -(state & ~0x7b | ~state & 0x7b);
		int mixed = (left ^ right) + ((left & right) << 1);
		lastIndex = mixed % 128;
		int parity = mixed % 2;
		int common = state & 0x5d;
		left = (state ^ 0x5d | common) << 1;
		right = -((state | 0x5d) & ~common);
		mixed = (left & right) + (right | left);
		lastIndex = mixed % 128;
		parity = mixed % 2;
		short i_ = 0;
		boolean isContinue = false;
		while (true) {
			int branch = i_ < recordCount ? 44 : 7;
			int notFound = -2;
			if (branch != 44) {
				if ((isContinue ? 1 : 0) != 0) {
					mixed = curState + 25 - 1;
					int next = (mixed & ~0) + (mixed | 0xffffffff);
					lastIndex = next % 128;
					if ((next % 2 != 0 ? 16 : 41) != 41) {
						try {
							int quotient = 28 / 0;
							return -2;
						} catch (Throwable e) {
							throw e;
						}
					}
					return -2;
				}
				mixed = lastIndex + 106 - 1;
				int next = mixed % 128;
				curState = next;
				parity = mixed % 2;
				common = next & 0x17;
				int merged = -(-(next ^ 0x17 | common));
				mixed = ((common | merged) << 1) - (common ^ merged);
				lastIndex = mixed % 128;
				parity = mixed % 2;
				return -1;
			}
			int loopState = curState;
			common = loopState & 0x7d;
			mixed = common + (loopState ^ 0x7d | common);
			int next = mixed % 128;
			lastIndex = next;
			if ((mixed % 2 != 0 ? 0 : 1) != 0) {
				Record record = records[i_];
				if ((record == null ? 25 : 87) != 87) {
					mixed = (next ^ 0x37) + ((next & 0x37) << 1);
					int after = mixed % 128;
					curState = after;
					int result = (mixed % 2 == 0 ? 47 : 91) == 47 ? 13 : notFound;
					common = after & 0x59;
					left = (after ^ 0x59 | common) << 1;
					right = -((after | 0x59) & ~common);
					mixed = (left & right) + (left | right);
					lastIndex = mixed % 128;
					parity = mixed % 2;
					return (short) result;
				}
				short currentId = record.mRecordId;
				if ((currentId == recordId ? 37 : 54) != 37) {
					// same high byte as the requested id
					if (((currentId & ~0xff) == (short) (recordId & ~0xff) ? 1 : 0) == 1) {
						common = loopState & 0x4b;
						mixed = ((loopState ^ 0x4b | common) << 1) - ~-((loopState | 0x4b) & ~common) - 1;
						int after = lastIndex = mixed % 128;
						parity = mixed % 2;
						int sum = after + 27;
						curState = sum % 128;
						parity = sum % 2;
						isContinue = true;
					}
					// Together with the next line, this advances i_ by one: (i+2) - 1.
					int step = (i_ & 2) + (i_ | 2);
					i_ = (short) (((step | 0xffffffff) << 1) - ~step);
					int stepState = curState;
					mixed = ((stepState | 0x18) << 1) - (stepState ^ 0x18);
					int stepped = ~mixed + ((mixed & ~0) << 1);
					lastIndex = stepped % 128;
					parity = stepped % 2;
					continue;
				}
				common = next & 0x67;
				mixed = ((next ^ 0x67 | common) << 1) - (~common & (next | 0x67));
				curState = mixed % 128;
				if ((mixed % 2 == 0 ? 52 : 28) == 28) {
					return i_;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			Record record = records[i_];
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Clears every slot of the array, not just the first recordCount, and then sets the count to
	 * zero.
	 */
	public void Destroy() {
		int state = curState;
		int one = 1;
		int mixed = (state & ~3 | ~state & 3) + ((state & 3) << 1);
		lastIndex = mixed % 128;
		int parity = mixed % 2;
		short i = 0;
		while (true) {
			Record[] list = records;
			if ((i < list.length ? 16 : 3) != 16) {
				recordCount = 0;
				int last = lastIndex;
				int common = last & 0x43;
				int left = (last ^ 0x43 | common) << 1;
				int right = -((last | 0x43) & ~common);
				mixed = (left & right) + (right | left);
				curState = mixed % 128;
				if ((mixed % 2 != 0 ? 0 : one) == 0) {
					return;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			int loopState = curState;
			int flipped = loopState ^ 0x31;
			int left = (loopState & 0x31 | flipped) << 1;
			int right = -flipped;
			mixed = ((left | right) << 1) - (right ^ left);
			lastIndex = mixed % 128;
			if ((mixed % 2 != 0 ? 73 : 79) != 73) {
				list[i] = null;
				int step = (i ^ 2) + ((i & 2) << 1);
				i = (short) ((step & ~0) + (step | 0xffffffff));
			} else {
				list[i] = null;
				int common = i & 0;
				int merged = i ^ 0 | common;
				i = (short) (((common | merged) << 1) - (merged ^ common));
			}
			left = (loopState ^ 0x31 | loopState & 0x31) << 1;
			right = -(~loopState & 0x31 | loopState & ~0x31);
			mixed = ((left | right) << 1) - (left ^ right);
			lastIndex = mixed % 128;
			parity = mixed % 2;
		}
	}
	
	
	/**
	 * Returns the whole 256-byte buffer of the first record whose id matches, or null if there is
	 * none. The valid length is not returned, so callers need mRecordLen to know it.
	 */
	public byte[] getRecord(short recordId) {
		int state = lastIndex;
		int zero = 0;
		int mixed = state + 79 - 1 - 0 - 1;
		curState = mixed % 128;
		int parity = mixed % 2;
		int merged = state | 0x15;
		int left = merged << 1;
		int right = -(~(state & 0x15) & merged);
		mixed = ((left | right) << 1) - (right ^ left);
		curState = mixed % 128;
		parity = mixed % 2;
		short i = 0;
		while ((i < recordCount ? 91 : 97) != 97) {
			int loopState = curState;
			int loopMerged = loopState | 0x19;
			int value = (loopMerged << 1) - (loopMerged & ~(loopState & 0x19));
			int next = value % 128;
			lastIndex = next;
			check: {
				if ((value % 2 != 0 ? 89 : 3) != 3) {
					short currentId = records[i].mRecordId;
					int matches;
					try {
						int quotient = 1 / 0;
						matches = currentId == recordId ? 1 : 0;
					} catch (Throwable e) {
						throw e;
					}
					if (matches == 0) {
						break check;
					}
				} else if ((records[i].mRecordId == recordId ? 73 : 79) == 79) {
					break check;
				}
				loopState += 67;
				int after = lastIndex = loopState % 128;
				parity = loopState % 2;
				byte[] data = records[i].mRecord;
				int sum = after + 66 - 1;
				curState = sum % 128;
				if ((sum % 2 == 0 ? 1 : zero) != 1) {
					return data;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			// Advances i by one.
			int step = (i ^ 2) + ((i & 2) << 1);
			i = (short) (((step | 0xffffffff) << 1) - ~step);
			int common = next & 0x59;
			int sum = common - ~(next ^ 0x59 | common) - 1;
			curState = sum % 128;
			parity = sum % 2;
		}
		mixed = curState + 5;
		lastIndex = mixed % 128;
		parity = mixed % 2;
		return null;
	}
	
}
