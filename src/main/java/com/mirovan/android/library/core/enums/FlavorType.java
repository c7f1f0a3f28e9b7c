/*
 * Lists the app flavors and maps configuration strings to them.
 */
package com.mirovan.android.library.core.enums;

public enum FlavorType {
    PROD,
    RC,
    PRIV,
    TEST,
    DEMO,
    DEV,
    STRICT,
    ULG,
    ;

    /**
     * Matching is exact and case-sensitive: "rc" and "preprod" both give RC, and "a7test", "beta"
     * and "test" give TEST. Any other string, such as "Prod", falls through to TEST, and a null
     * value throws NullPointerException from the switch.
     */
    public static FlavorType getValueForString(String value){
        switch (value){
            case "prod" :
                return PROD;
            case "a7test" :
            case "beta" :
            case "test" :
                return TEST;
            case "priv" :
                return PRIV;
            case "rc" :
                return RC;
            case "preprod" :
                return RC;
            case "demo" :
                return DEMO;
            case "strict" :
                return STRICT;
            case "dev" :
                return DEV;
            case "ulg" :
                return ULG;
        }
        return TEST;
    }

}
