/*
 * Checks the start when the user has already agreed: once the flag is set, AppInitializer starts
 * the SDK at once on the config AdManager builds, and later starts keep that config and the
 * registered UserDataApi.
 */
package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdManager;
import unnamed.AdOptions;
import unnamed.AppBootstrap;
import unnamed.SdkInitConfig;
import unnamed.AppInitializer;
import unnamed.AppPrefs;
import unnamed.ModuleRegistry;
import unnamed.UserDataApi;

/** The start's privacy rule when the user agreed before (its own sandbox: a fresh process). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.syvetor.main.privacy")
public class StartPrivacyTest {

    @Test
    public void alreadyAgreedStartsTheSdkAtOnceAndASecondInitChangesNothing() {
        assertFalse(AppBootstrap.isInitialized());
        // The agreement is set before init, so init starts the SDK at once instead of waiting for
        // MainActivity's consent step.
        AppPrefs.getInstance().enableFlag();
        AppInitializer.getInstance().init(new AdOptions());
        assertTrue(AppBootstrap.isInitialized());
        SdkInitConfig config = AdManager.getInstance().buildRequest(new AdOptions());
        assertSame(config, AppBootstrap.getConfig());
        // Kept so the repeat starts below can be checked by identity.
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);

        AdOptions other = new AdOptions();
        other.visible = true;
        // Both repeats, one with different options and one straight through AppBootstrap with a
        // fresh config, must leave the first config and UserDataApi instance in place.
        AppInitializer.getInstance().init(other);
        AppBootstrap.init(RuntimeEnvironment.getApplication(), SdkInitConfig.createHolder().build());
        assertSame(config, AppBootstrap.getConfig());
        assertSame(users, ModuleRegistry.getRegistered(UserDataApi.class));
    }
}
