package com.lantefen.troyhce.troyhce;

public interface PDOLProcess$InterfaceType {
    byte Mask			= (byte) 0xF0;
    byte Contactless	= (byte) 0x80;
    byte AliasId		= (byte) 0x40;
    byte InternalData	= (byte) 0x20;
    byte PDOLData		= (byte) 0x10;
    byte Contact		= (byte) 0x00;
}
