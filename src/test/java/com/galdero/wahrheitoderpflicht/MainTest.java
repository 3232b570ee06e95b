/*
 * Tests Main end to end by replacing System.in and System.out with UTF-8 byte streams and reading
 * back the printed lines. Each round prints the question and then one answer line. When the input
 * ends, one last question is printed before main returns, so n answers produce 2n+1 lines. The
 * answers are checked against the hint and the entries of ListStuff.
 */
package com.galdero.wahrheitoderpflicht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Plays the game through {@link Main#main} with the given input and checks the printed lines.
 */
class MainTest {

    /** Runs the game on the given input and returns the lines it printed. */
    private static List<String> play(String input) throws Exception {
        // The real streams are saved and restored in finally, so later tests get the console back
        // even if main throws.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // lines() splits on any line terminator, so the platform line separator that println
        // writes does not matter.
        return bytes.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** Plays one round with the given answer and checks that it printed one text of the list. */
    private static void assertDrawsOneOf(String answer, String[] list) throws Exception {
        List<String> lines = play(answer + "\n");
        // One answer gives the question, the drawn text, and the closing question printed before
        // readLine returns null, which makes three lines.
        assertEquals(3, lines.size());
        assertEquals(Main.QUESTION, lines.get(0));
        assertTrue(List.of(list).contains(lines.get(1)), lines.get(1));
        assertEquals(Main.QUESTION, lines.get(2));
    }

    @Test
    void pflichtPrintsOneDare() throws Exception {
        assertDrawsOneOf("p", ListStuff.getDareList());
    }

    @Test
    void wahrheitPrintsOneTruth() throws Exception {
        assertDrawsOneOf("w", ListStuff.getTruthList());
    }

    @Test
    void wrongAndEmptyLinesPrintTheHintAndDrawNothing() throws Exception {
        // "x" and the empty line each print the hint, which shows that an empty line does not end
        // the game.
        assertEquals(List.of(Main.QUESTION, Main.HINT, Main.QUESTION, Main.HINT, Main.QUESTION),
                play("x\n\n"));
    }

    @Test
    void drawsReachEveryEntryOfBothLists() throws Exception {
        // For a list of 100 entries, the chance that one given entry is never drawn in 3000 rounds
        // is 0.99^3000, about e^-30, so a failure here points to the draw.
        int rounds = 3000;
        List<String> lines = play("p\n".repeat(rounds) + "w\n".repeat(rounds));
        Set<String> dares = new HashSet<>();
        Set<String> truths = new HashSet<>();
        // Round r prints its question at index 2r and its answer at 2r+1; the first rounds
        // answered "p", the rest "w".
        for (int round = 0; round < 2 * rounds; round++) {
            (round < rounds ? dares : truths).add(lines.get(2 * round + 1));
        }
        // Set equality fails both when an entry is never drawn and when a printed line is not in
        // the list.
        assertEquals(new HashSet<>(List.of(ListStuff.getDareList())), dares);
        assertEquals(new HashSet<>(List.of(ListStuff.getTruthList())), truths);
    }
}
