package com.lantefen.troyhce.troyhce;

public interface PDOLProcess$TestType {
    byte Mask			= (byte) 0xF0;
    byte NoMatch		= (byte) 0x20;
    byte Always			= (byte) 0x00;
    byte ExactMatch		= (byte) 0x40;
    byte EqualOrGreater	= (byte) 0x10;
    byte Never			= (byte) 0x80;
}
