package com.lantefen.troyhce.troyhce;

public interface GlobalDefs$CDOL2
{
	public  short Iss_Auth_Data = 5;
	public  short TVR = 17;
	public  short Auth_Resp_Code = 15;
	public  short Unpredictable_Number = 22;
 
	/**
	 * End 26 is offset 5 plus Length 21.
	 */
	public  short End = 26;
	
	public  short Length = 21;
}
