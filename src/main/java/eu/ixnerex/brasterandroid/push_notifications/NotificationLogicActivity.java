/*
 * Activity opened from a notification that shows no UI. When it is the root of its task, it starts
 * the dashboard in its place, and it always finishes at once.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;

public final class NotificationLogicActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isTaskRoot()) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(268435456);
            startActivity(intent);
        }
        finish();
    }
}
