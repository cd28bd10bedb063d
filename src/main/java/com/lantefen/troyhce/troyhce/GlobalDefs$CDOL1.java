package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CDOL1
{
    /**
     * End 38 equals the first data offset 5 plus Length 33.
     */
    public short End = 38;
   
    public short Length = 33;
    /**
     * Each field's offset plus its length gives the next offset; for example, 5 + 6 = 11 for
     * Amount_Other.
     */
    public  short Amount_Auth = 5;
    public  short Amount_Auth_len = 6;
    public  short Amount_Other = 11;
    public  short Amount_Other_Len = 6;
    public  short Terminal_Country_Code = 17;
    public  short TVR = 19;
    public  short Txn_Currency_code = 24;
    public  short Txn_Date = 26;
    public  short Txn_Type = 29;
    public  short Unpredictable_Number = 30;
    public  short Term_Type = 34;
    public  short CVM_Results = 35;
    
}
