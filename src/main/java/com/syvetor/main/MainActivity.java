/*
 * Looks up the main business service through ARouter, passes it this activity's lifecycle and
 * starts a permission request. It then asks the service for the main fragment and places it in the
 * main container. If the lookup yields nothing, every later lifecycle hook skips the service.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.R;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.MainPageConfig;
import unnamed.PermissionRequestListener;

/**
 * The launcher: the main screen that holds the main page. It gets the main business service
 * through ARouter and tells it each step of its life.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast is unchecked; a route that is not registered gives null here.
        mainService = (IMainBusinessService) ARouter.getInstance().build("/main_business/service/main").navigation();
        Log.i(TAG, "main business service: " + mainService);
        // Without the service, only the bare layout is shown.
        if (mainService == null) {
            return;
        }
        mainService.onMainCreate(this, savedInstanceState);
        // The listener only logs each outcome; nothing on this screen waits for the grant.
        mainService.requestPermission(new PermissionRequestListener() {
            @Override
            public void onRequestStart() {
                Log.i(TAG, "permission request started");
            }

            @Override
            public void onPermissionGranted() {
                Log.i(TAG, "permission granted");
            }

            @Override
            public void onPermissionDenied() {
                Log.i(TAG, "permission denied");
            }
        });
        try {
            // commitAllowingStateLoss lets the fragment be placed even if the callback fires after
            // the activity's state was saved.
            mainService.loadMainFragment(this, new MainPageConfig(), fragment -> getSupportFragmentManager()
                    .beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss());
        } catch (RuntimeException e) {
            // A failure while loading is logged and the activity stays open without the page.
            Log.e(TAG, "main page not loaded", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onMainResume(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mainService != null) {
            mainService.onMainStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mainService != null) {
            // The service hears about the destroy before the activity's own teardown runs.
            mainService.onMainDestroy();
        }
        super.onDestroy();
    }
}
