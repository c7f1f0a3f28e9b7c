/*
 * A checked exception holding a set of missing identifiers, which getMessage joins with
 * semicolons.
 */
package com.mirovan.android.exceptions;

import java.util.Set;

public class MissingAmiException extends Exception {
    private final Set<String> missing;

    public MissingAmiException(Set<String> missing) {
        this.missing = missing;
    }

    public Set<String> getMissing() {
        return missing;
    }

    @Override
    public String getMessage() {
        // For example, a set holding x and y gives "x;y" in the set's iteration order, and an
        // empty set gives an empty message.
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String message : missing) {
            if (!first) {
                sb.append(";");
            }
            first = false;
            sb.append(message);
        }
        return sb.toString();
    }

}
