// App-store stand-in for the update checker library, which no registry serves: see README.md.
package com.rampo.updatechecker;

import android.app.Activity;

/**
 * Stands in for the check against the app's store page. There is no store here, so the answer is
 * always "no update": nothing is shown and the caller goes on.
 */
public class UpdateChecker {

    public UpdateChecker(Activity activity) {
    }

    public static void start() {
        // No newer version is ever reported, so there is no notice to show.
    }
}
