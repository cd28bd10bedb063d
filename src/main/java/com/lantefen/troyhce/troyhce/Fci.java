package com.lantefen.troyhce.troyhce;

public class Fci {

    // state counters shared by all instances; their parity is checked before results are used
    private static int opState = 0;
    private static int opCounter = 1;

    private byte[] data = null;
    private byte[] pdol = null;
    private byte[] aid = null;
    public short  resultLength = 0;
    public byte   mAliasNo = 0;

    public interface Types {
        byte Contact = 0;
        byte Cless	= 1;
    }

    // sums the length bytes of all PDOL entries into resultLength
    private void parsePdol() {
        int entry = opCounter + 103;
        opState = entry % 128;
        short res = 0;
        short ndx = res;
        opCounter = (opState + 43) % 128;

        while (ndx < (short) this.pdol.length) {
            int state = opState;
            int step = state + 115;
            opCounter = step % 128;
            boolean doubleByteTag;
            if (step % 2 == 0) {
                doubleByteTag = (byte) (this.pdol[ndx] & 0x1f) == 0x1f;
            } else {
                doubleByteTag = (byte) (this.pdol[ndx] & 0x1f) == 0x1f;
            }
            short len;
            if (doubleByteTag) { // is it double_byte? tag
                len = this.pdol[ndx + 2];
                ndx = (short) (ndx + 3);
                opCounter = (state + 47) % 128;
            } else { // single_byte_tag
                len = this.pdol[ndx + 1];
                ndx = (short) (ndx + 2);
                opState = (opCounter + 125) % 128;
            }
            res = (short) (res + len);
            opState = (opCounter + 31) % 128;
        }

        this.resultLength = res;
        opState = (opCounter + 123) % 128;
    }

    public void init(byte[] input, short offset, short size) {

        int entry = opState + 99;
        opCounter = entry % 128;

        if (entry % 2 == 0) {
            this.data = new byte[size];
            Util.arrayCopyNonAtomic(input, offset, data, (short)0, size);
        } else {
            this.data = new byte[size];
            Util.arrayCopyNonAtomic(input, offset, data, (short)0, size);
        }

        opState = (opCounter + 47) % 128;

        short ndx = offset, res, len;

        while (ndx < (short) (offset + size)) { //traverse data

            opState = (opCounter + 11) % 128;
            byte b = input[ndx];

            if ((byte) (b & 31) != 31) {
                // single-byte tag; len covers tag, length byte and value
                res = Util.makeShort((byte) 0, b);
                len = (short) (input[ndx + 1] + 2);
                opCounter = (opState + 93) % 128;
            } else {
                //double tag
                int step = opState + 89;
                opCounter = step % 128;
                if (step % 2 == 0) {
                    res = Util.makeShort(b, input[ndx + 1]);
                    len = (short) (input[ndx + 2] + 3);
                } else {
                    // len covers both tag bytes, length byte and value
                    res = Util.makeShort(b, input[ndx + 1]);
                    len = (short) (input[ndx + 2] + 3);
                }
            }
            switch (res) {
                case FciTag.T84_AID:
                    aid = new byte[len];
                    Util.arrayCopyNonAtomic(input, ndx, aid, (short) (0), len);
                    ndx += len;
                    opState = (opCounter + 115) % 128;
                    break;
                case FciTag.TA5:
                case FciTag.T6F:
                    // templates: step over tag and length into the content
                    if (input[ndx + 1] != (byte) 0x81) {
                        ndx = (short) (ndx + 2);
                        opState = (opCounter + 107) % 128;
                    } else {
                        int step = opState + 75;
                        opCounter = step % 128;
                        if (step % 2 == 0) {
                            ndx = (short) (ndx + 3);
                        } else {
                            ndx = (short) (ndx + 3);
                        }
                    }
                    break;
                case FciTag.T9F38_PDOL:
                    pdol = new byte[len - 3];
                    Util.arrayCopyNonAtomic(input, (short) (ndx + 3), this.pdol, (short)0, (short) (len - 3));
                    parsePdol();
                    ndx = (short) (ndx + len);
                    opState = (opCounter + 57) % 128;
                    break;
                default:
                    ndx = (short) (ndx + len);
                    opCounter = (opState + 95) % 128;
            }
        }

        int check = opState + 23;
        opCounter = check % 128;
        if (check % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public boolean isInitialized(){
        int entry = opCounter;
        int state = entry + 71;
        opState = state % 128;
        boolean result = false;
        if (state % 2 == 0) {
            if (data != null)
            {
                opState = (entry + 29) % 128;
                result = true;
            } else {
                opCounter = (opState + 109) % 128;
            }
            int check = opCounter + 35;
            opState = check % 128;
            if (check % 2 == 0) {
                return result;
            }
        }
        throw new NullPointerException();
    }

    public byte[] getAID(){
        int entry = opCounter;
        int state = entry + 59;
        opState = state % 128;
        if (state % 2 == 0)
        {
            byte[] result = this.aid;
            int check = entry + 5;
            opState = check % 128;
            if (check % 2 == 0) {
                return result;
            }
        }
        throw new NullPointerException();
    }

    public short copyDataTo(byte[] buffer, short offset)
    {
        opState = (opCounter + 51) % 128;
        Util.arrayCopyNonAtomic(data, (short)0, buffer, offset, (short)(data.length));
        short len = (short) data.length;

        int check = opCounter + 75;
        opState = check % 128;
        if (check % 2 == 0) {
            return len;
        }
        throw new NullPointerException();
    }

    public void Destroy()
    {
        int state = opState;
        int entry = state + 55;
        opCounter = entry % 128;
        if (entry % 2 == 0) {
            throw new NullPointerException();
        }
        if (data != null) {
            data = null; aid = null; pdol = null;
            opCounter = (state + 91) % 128;
        }
        int check = opCounter + 53;
        opState = check % 128;
        if (check % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
    public interface FciTag{
        short T84_AID 		= 0x84;
        short TA5 			= 0xA5;
        short T9F38_PDOL 	= (short)0x9F38;
        short T6F 			= 0x6F;
    }

}
