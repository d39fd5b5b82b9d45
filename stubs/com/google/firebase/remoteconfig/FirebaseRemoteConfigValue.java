// Stand-in for Firebase Remote Config (working replacement; Firebase is not served by the registry): one value, read as Firebase reads it; a key with no value reads as false / "".
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {

    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public boolean asBoolean() {
        if (value == null || FALSE.matcher(value).matches()) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
    }
}
