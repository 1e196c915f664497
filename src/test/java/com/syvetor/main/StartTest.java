package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdManager;
import unnamed.AdOptions;
import unnamed.AppBootstrap;
import unnamed.ModuleRegistry;
import unnamed.UserDataApi;
import unnamed.UserInfoManager;

/**
 * The program's start: the manifest's Application runs AppInitializer; the privacy consent is
 * taken when MainActivity is created, and the SDK then starts. Its own sandbox: the start is run
 * once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.syvetor.main.start")
public class StartTest {

    @Test
    public void applicationStartsTheSdkWhenMainActivityIsCreated() {
        // Robolectric made the manifest's application, here its subclass TestMainApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // not yet agreed: the SDK holds the config AdManager built, and waits
        assertSame(AdManager.getInstance().buildRequest(new AdOptions()), AppBootstrap.getConfig());
        assertFalse(AppBootstrap.isInitialized());
        // No user module exists before consent.
        assertNull(ModuleRegistry.getRegistered(UserDataApi.class));

        // creating MainActivity agrees (AppPrefs keeps a boolean under its hidden, empty key); the
        // main screen's permission check reads that same key as a long and throws
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(MainActivity.class).create());
        // Although create threw, the consent was stored first. So the SDK has started and still
        // holds the same config object.
        assertTrue(AppBootstrap.isInitialized());
        assertSame(AdManager.getInstance().buildRequest(new AdOptions()), AppBootstrap.getConfig());
        // The user data module is registered only by the start, and it holds no user yet.
        UserDataApi users = ModuleRegistry.getRegistered(UserDataApi.class);
        assertTrue(users instanceof UserInfoManager);
        assertNull(users.getUserInfo());
    }
}
