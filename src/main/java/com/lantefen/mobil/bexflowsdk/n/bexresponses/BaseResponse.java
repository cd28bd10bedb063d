/*
 * Declares the call, code, description, message, result and parameters fields that each response
 * class here inherits; it is Serializable and @Parcel.
 */
package com.lantefen.mobil.bexflowsdk.n.bexresponses;

import java.io.Serializable;
import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class BaseResponse implements Serializable
{
    /**
     * No member of this class assigns these fields and no constructor is declared, so a new
     * instance starts with all of them null.
     */
    private String call;

    private String code;

    private String description;

    private String message;

    private HashMap<String, Object> parameters;

    private String result;

    public String getCall()
    {
        return call;
    }

    public String getCode()
    {
        return code;
    }

    public String getDescription()
    {
        return description;
    }

    public String getMessage()
    {
        return message;
    }

    public HashMap<String, Object> getParameters()
    {
        return parameters;
    }

    public String getResult()
    {
        return result;
    }
}
