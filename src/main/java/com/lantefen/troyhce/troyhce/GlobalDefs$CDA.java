package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CDA
{
	/**
	 * The third byte is taken from GlobalDefs$CID.Length, so the header stays in step with the CID
	 * size.
	 */
	public byte[] Template_cl = { 
            (byte) 0x6A,
            (byte) 0x05,
            (byte) GlobalDefs$CID.Length, //CID Length
            (byte) 0x09,
            (byte) 0x08,
    };
	
	public byte[] Template_c = {
            (byte) 0x6A,
            (byte) 0x05,
            (byte) GlobalDefs$CID.Length, //CID Length
            (byte) 0x26,
            (byte) 0x08,
	};
    
	/**
	 * Each entry is a tag, a length and value bytes. O_TH_CID 3, O_TH_ATC 7 and O_TH_IAD 11 point
	 * to these positions.
	 */
	public byte[] Template_THash = new byte[] {
            (byte) 0x9F,
            (byte) 0x27,
            (byte) GlobalDefs$CID.Length,
            (byte) 0x00, // CID

            (byte) 0x9F,
            (byte) 0x36,
            (byte) 0x02,
            (byte) 0x00, // ATC
            (byte) 0x00,

            (byte) 0x9F,
            (byte) 0x10,
            (byte) 0x20 // IAD
    };
    
    public short O_CID = 13;
    /**
     * The cryptogram starts right after the one-byte CID, at offset 14.
     */
    public short O_AC = 1+O_CID;
    public short O_IDN = 5;
    public short O_TH_CID = 3;
    public short O_TH_ATC = 7;
    public short O_TH_IAD = 11; 
    public short O_THash = 22;
    
    public short O_Padding_Cl = 13;
    public short O_Padding_C = 42;
    public short Length_TH_Input = 44;

    public short sizeNoPadding_C = 63;
    public short sizeNoPadding_Cl = 34;
    public short UN_Size = 4;
    public short PRMicc_Size = 8;
    public short IDN_Size = 8;
    public short Hash_Size = 20;
    
    public short HashData_Start_Offset = 1;
    
   
}
