import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Set;

/**
 * Does an Android build's Jetifier step for Maven: rewrites every AAR in the given folder that
 * still uses the old support library to its androidx form, in place. AndroidX's own AARs (files
 * named after their group by maven-dependency-plugin) are skipped, as Android builds do; AARs
 * without old references are left as they are, so running it again changes nothing.
 * Run with the jetifier-processor class path: java Jetify.java DIR
 */
public class Jetify {

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        File[] aars = dir.listFiles((d, name) -> name.endsWith(".aar")
                && !name.startsWith("androidx.") && !name.startsWith("com.google.android.material."));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        for (File aar : aars) {
            File out = new File(dir, aar.getName() + ".jetified");
            Set<File> written = processor.transform(Collections.singleton(new FileMapping(aar, out)), false);
            if (written.contains(out) && out.isFile()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("Jetified " + aar.getName());
            }
        }
    }
}
