package com.lantefen.troyhce.troyhce;

public interface PDOLProcess$PdolCheck {
    short O_IntType				= 0;
    short O_DataSize			= 0;
    short O_DataOffsetOrTag		= 1;
    short O_TestType			= 3;
    short O_BitMask  			= 6;
    short O_Result    			= 3;
    short O_MatchFound			= 4;
    short O_MatchNotFound		= 5;
}
