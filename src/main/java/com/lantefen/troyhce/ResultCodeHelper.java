package com.lantefen.troyhce;

public final class ResultCodeHelper {

    public static StringBuilder beginResult(String s, ProMobileResult result) {
        result.setResultCode(s.intern());
        return new StringBuilder();
    }

}
