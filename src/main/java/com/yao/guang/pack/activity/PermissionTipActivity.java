package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.basis.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overlay that tells the user why a permission is asked for (TipManager starts it with the
 * tip's text and closes it with a sticky DismissEvent).
 */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the tip is no longer wanted. */
    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_tip);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every extra is written to the same text view, so with several extras the last one
            // read wins, and a Bundle's key order isn't defined.
            for (String key : extras.keySet()) {
                ((TextView) findViewById(R.id.tv_permission_tip)).setText(extras.getString(key));
            }
        }
        // a dismiss posted before this start belongs to an earlier tip
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        // Registered after the stale dismiss is removed, so a sticky dismiss delivered here was
        // posted for this tip.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removed so the same sticky event doesn't also close the next tip.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the bus holds no reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
