package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.answer.R;

import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/**
 * Tells the user that the account was signed out (the server's account state asks for it).
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // A context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Signs the user out of the registered user service, before the app closes. */
    public static void logoutOperating(Activity activity) {
        UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
        // With no user service registered there is nothing to sign out of, and no error is raised.
        if (userDataApi != null) {
            userDataApi.logout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(R.string.h3b_logout_tip);
        setContentView(tip);
    }
}
