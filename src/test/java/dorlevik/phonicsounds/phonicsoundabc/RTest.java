/*
 * Runs aapt on the manifest and resources to generate R.java in a temporary directory, then checks
 * that every public int field of the compiled R nested classes appears there with the same name
 * and hex value.
 */
package dorlevik.phonicsounds.phonicsoundabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Path dir = Files.createTempDirectory("r");
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", dir.toString()).inheritIO().start();
        // A non-zero aapt exit code fails the test before R.java is read.
        assertEquals(0, aapt.waitFor());
        String r = Files.readString(dir.resolve("R.java"));
        for (Class<?> c : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            for (Field f : c.getFields()) {
                // %08x zero-pads to eight hex digits, so the value 0x10 becomes 0x00000010 and
                // matches the text aapt writes.
                String id = String.format("int %s=0x%08x;", f.getName(), f.getInt(null));
                assertTrue(id, r.contains(id));
            }
        }
    }
}
