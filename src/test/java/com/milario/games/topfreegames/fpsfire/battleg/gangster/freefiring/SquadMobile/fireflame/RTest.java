/*
 * Checks the generated R class against the symbol list aapt writes for the same manifest and
 * resources: aapt must exit cleanly before target/R.txt is read, then the field count must equal
 * its line count, and each field's value must equal the listed ids.
 */
package com.milario.games.topfreegames.fpsfire.battleg.gangster.freefiring.SquadMobile.fireflame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RTest {
    @Test
    public void idsMatchResources() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        List<String> lines = Files.readAllLines(Paths.get("target/R.txt"));
        int fields = 0;
        for (Class<?> type : R.class.getClasses()) {
            fields += type.getDeclaredFields().length;
        }
        // Counting first catches R fields with no R.txt line, which the per-line loop cannot.
        assertEquals(lines.size(), fields);
        for (String line : lines) {
            // Limit 4 keeps a spaced array such as "{ 0x1, 0x2 }" whole in words[3].
            String[] words = line.split(" ", 4);
            Object value = Class.forName(R.class.getName() + "$" + words[1]).getField(words[2]).get(null);
            // Integer.decode reads the hex values.
            int[] expected = Arrays.stream(words[3].replaceAll("[{} ]", "").split(",")).mapToInt(Integer::decode).toArray();
            // A single id becomes a one-element array, so scalars and arrays compare alike.
            int[] actual = value instanceof int[] ? (int[]) value : new int[] {(Integer) value};
            assertArrayEquals(line, expected, actual);
        }
    }
}
