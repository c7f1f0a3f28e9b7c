// Stand-in for Google Fit's FitnessOptions (play-services-fitness, not served on Maven Central): the
// data a Google sign-in must grant, as the real GoogleSignInOptionsExtension of play-services-base,
// so the real GoogleSignIn.getAccountForExtension/hasPermissions/requestPermissions take it.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String scope : scopes) list.add(new Scope(scope));
        return list;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        private static String scope(String readScope, int access) {
            return access == ACCESS_WRITE ? readScope.replace(".read", ".write") : readScope;
        }

        public Builder addDataType(DataType dataType, int access) {
            scopes.add(scope(dataType.getReadScope(), access));
            return this;
        }

        public Builder accessActivitySessions(int access) {
            scopes.add(scope("https://www.googleapis.com/auth/fitness.activity.read", access));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
