// Build step (pom.xml, initialize): jetifies jars and AARs as an Android build does, so that
// arouter-compiler's processor and arouter-api's navigation take androidx.fragment.app.Fragment
// for the support library's Fragment.
// Run as a single-file program: java Jetify.java IN OUT [IN OUT ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read as IN OUT pairs; a trailing argument without a partner is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File out = new File(args[i + 1]);
            // Creates the output's directory first so the processor can write the file there.
            out.getParentFile().mkdirs();
            files.add(new FileMapping(new File(args[i]), out));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(files, true, false);
    }
}
