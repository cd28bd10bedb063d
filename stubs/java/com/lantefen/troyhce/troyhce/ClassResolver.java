package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE library's encrypted-class loader as ProtectedArray calls it (same as
 * BuildConfig.resolve).
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(char key, int length, int offset) {
        return BuildConfig.resolve(key, length, offset);
    }
}
