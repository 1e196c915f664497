package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Reads the channel written into the installed APK's signing block (ChannelReader2).
 */
public class ApkChannelReader2 {

    public static String getChannel(Context context) {
        StrategyEntry info = ChannelReader2.readChannelInfo(new File(context.getApplicationInfo().sourceDir));
        return info == null ? null : info.getName();
    }
}
