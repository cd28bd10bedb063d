package com.lantefen.troyhce.troyhce;

/**
 * Stand-in for the HCE library's encrypted-class loader (its hidden classes are decrypted from
 * R.raw.ses at run time; neither they nor the native engine are available). It hands out the plain
 * engine stand-ins of this package, chosen by the class key; the other two numbers only locate
 * the class inside the encrypted container.
 */
public final class BuildConfig {
    private BuildConfig() {
    }

    public static Object resolve(char key, int length, int offset) {
        switch (key) {
            case 40241:
                return EngineApduIo.class;
            case 53712:
                return EngineTagWriter.class;
            case 54074:
                return EngineAccessCheck.class;
            case 54593:
                return EngineCounter.class;
            case 1185:
                return EngineTamperResponse.class;
            case 40758:
                return EngineRiskDecision.class;
            default:
                if (length == 37) return EngineSession.class;
                if (length == 35) return EngineCryptogramState.class;
                return EngineReset.class;
        }
    }
}
