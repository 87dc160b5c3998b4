import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build tool: rewrites AARs built on the old support library (android.support.*) to AndroidX with
 * Jetifier's default mapping: classes, layouts, manifest.
 *
 *   Jetify OUT_DIR AAR...   writes each AAR, rewritten, to OUT_DIR under its own file name
 */
public class Jetify {

    public static void main(String[] a) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < a.length; i++) {
            File aar = new File(a[i]);
            files.add(new FileMapping(aar, new File(a[0], aar.getName())));
        }
        // not reversed, not the support library itself, fall back for unmapped types, no ambiguous
        // packages, keep signatures, no data binding, keep the entries' times
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(files, true, false);
    }
}
