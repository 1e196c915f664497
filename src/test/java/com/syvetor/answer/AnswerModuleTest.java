/*
 * Robolectric tests of the answer module's parts, using one activity per test instance. They cover
 * the red-envelope dialog, the choice between a cached video file and its URL, the time-out sound,
 * user-group checks and the debug page item. Each test drives the real class and checks an effect
 * it can observe, using reflection where no getter exists. PhraseBank, DownloadCacheManager,
 * UserGroupTestManager and SoundPoolManager are singletons, so a test that needs a fresh value
 * sets or clears it first.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.SoundPool;
import android.widget.FrameLayout;

import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.answer.dialog.FanliSuccessRedEnvelopeViewDialog;
import com.syvetor.answer.manager.SoundPoolManager;
import com.syvetor.answer.util.UserGroupTestManager;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import unnamed.CachePathFactory;
import unnamed.DownloadCacheManager;
import unnamed.PhraseBank;
import unnamed.TimeOutSoundRunnable;
import unnamed.VerificationCodeUtil;

@RunWith(RobolectricTestRunner.class)
public class AnswerModuleTest {

    /**
     * Built through Robolectric's setup, so the activity is created, started and resumed.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void redEnvelopeDialogShowsItsLayoutAndStaysOnBack() {
        FanliSuccessRedEnvelopeViewDialog dialog = new FanliSuccessRedEnvelopeViewDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(((FrameLayout) dialog.findViewById(android.R.id.content)).getChildCount() > 0);
        // The dialog swallows the back press, so it is still showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void examVideosPlayTheirCachedFileOnceCompleteElseTheUrl() throws Exception {
        String url = "https://cdn.example/exam-1.mp4";
        // The override for key a1 is what group A picks; group F has no entry, so its pick is an
        // empty string.
        PhraseBank.getInstance().setOverrides(Map.of("a1", url, "x1", "https://cdn.example/other.mp4"));
        assertEquals(url, PhraseBank.getInstance().pickRandomGroupA());
        assertEquals("", PhraseBank.getInstance().pickRandomGroupF());

        // the manager keeps the cache folder of the first application it saw: take this test's
        java.lang.reflect.Field instance = DownloadCacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With no file cached yet, the manager hands back the URL itself.
        assertEquals(url, DownloadCacheManager.getInstance().getFilePath(url));
        // Writes a 2048-byte file at the cache path for this URL; cancelAndGetPath then returns
        // that file's path instead of the URL.
        File cached = CachePathFactory.create(activity).getFile(url);
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        assertEquals(cached.getAbsolutePath(), DownloadCacheManager.getInstance().cancelAndGetPath(url));
    }

    @Test
    public void challengeTimeOutPlaysTheWarningSound() throws Exception {
        // The sound must be loaded before the runnable can play it.
        SoundPoolManager.Companion.getInstance().loadSound();
        TimeOutSoundRunnable.INSTANCE.run();
        // getSoundPool is private, hence the reflection; Robolectric's shadow pool records which
        // resource ids were played.
        Method pool = SoundPoolManager.class.getDeclaredMethod("getSoundPool");
        pool.setAccessible(true);
        assertTrue(Shadows.shadowOf((SoundPool) pool.invoke(SoundPoolManager.Companion.getInstance()))
                .wasResourcePlayed(R.raw.time_out_warn));
    }

    @Test
    public void userGroupsMatchTheDeviceCheckDigit() {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // A null group A means the device is not in group A.
        groups.setTestGroupA(null);
        assertFalse(groups.isTestGroupA());
        // no OAID here: the check digit is -1, and the hidden (empty) separator splits a group into characters
        assertEquals(VerificationCodeUtil.NO_VALUE, VerificationCodeUtil.getDeviceCheckDigit());
        // Even a group value equal to the check digit read here does not put the device in group
        // B.
        groups.setTestGroupB("-1");
        assertFalse(groups.isTestGroupB());
    }

    @Test
    public void answerDebugItemSetsTheAnswerPageUrl() {
        DebugModel model = AnswerDebug.createDebugModel();
        // The first item of the debug model is an edit item, and the test casts it as such.
        DebugModelItemEditFac.DebugModelItemEdit edit =
                (DebugModelItemEditFac.DebugModelItemEdit) model.getItems().get(0).getIDebugModelItemSetting();
        // The item accepts the value and stores it as the answer page URL; setting it does not
        // turn answering on.
        assertTrue(edit.onChangeValue(activity, "https://quiz.example/page"));
        assertEquals("https://quiz.example/page", AnswerDebug.getAnswerWebUrl());
        assertFalse(AnswerDebug.isAnswerEnabled());
    }
}
