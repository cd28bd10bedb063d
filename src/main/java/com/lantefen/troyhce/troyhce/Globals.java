package com.lantefen.troyhce.troyhce;

public class Globals {

    private static int initCounter = 1;
    private static int staticCheck = (((initCounter & 87 | initCounter ^ 87) << 1) - (initCounter ^ 87)) % 128;

    public static Base appCurr = new Base();

    static {
        if (staticCheck % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
