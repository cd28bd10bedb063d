package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE library's encrypted-class loader as Base calls it (same as BuildConfig.resolve).
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static Object lookup(char key, int length, int offset) {
        return BuildConfig.resolve(key, length, offset);
    }
}
