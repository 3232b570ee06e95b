/*
 * Runs a console truth-or-dare loop: each line read from standard input selects the truth list,
 * the dare list or no list, and the loop prints either a random entry or the hint.
 */
package com.galdero.wahrheitoderpflicht;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Starts the game on the console. Each round asks for truth or dare, reads one line and prints a
 * truth for "w" or a dare for "p", picked uniformly from the lists in {@link ListStuff}. Any other
 * line prints a hint instead. The game ends at the end of the input.
 */
public class Main {

    /** The question that opens each round. */
    static final String QUESTION = "Wahrheit oder Pflicht? (w/p)";

    /** The hint printed for a line that is neither "w" nor "p". */
    static final String HINT = "Bitte gib w für Wahrheit oder p für Pflicht ein.";

    /**
     * Plays rounds on standard input and standard output, both in UTF-8, until the input ends.
     * The drawn text is printed on a line of its own exactly as the list holds it.
     */
    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Autoflush is on, so each question reaches the console before readLine blocks waiting for
        // the answer.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Random random = new Random();
        while (true) {
            out.println(QUESTION);
            String line = in.readLine();
            // Only the end of input gives null; an empty line is a normal answer and gets the
            // hint.
            if (line == null) {
                return;
            }
            // The match is exact, so "W", "w " or "pflicht" all fall through to null and the hint.
            String[] list = line.equals("w") ? ListStuff.getTruthList()
                    : line.equals("p") ? ListStuff.getDareList() : null;
            // nextInt(length) returns 0 to length-1, so the list must not be empty, because
            // nextInt(0) throws.
            out.println(list == null ? HINT : list[random.nextInt(list.length)]);
        }
    }
}
