// Stand-in for Google Fit's ConfigClient (play-services-fitness, not served on Maven Central):
// disableFit revokes the app's Google Fit access for the account; with no Google Fit cloud here there
// is nothing to revoke, so it completes at once.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
