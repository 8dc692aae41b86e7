package com.solsatra.android.GAND.GloftM5SS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what reached the engine stand-in: it appends one line per call to the file MC5_LOG names.
 */
public final class EngineLog {

    private static final Path LOG = Paths.get(System.getenv("MC5_LOG"));

    static {
        System.loadLibrary("MC5");
    }

    private EngineLog() {
    }

    /** The number of lines so far; {@link #since(int)} gives the ones after it. */
    public static int mark() {
        return read().size();
    }

    /** The calls that reached the engine after the mark, e.g. "GL2JNILib.OnKeyDown(4)". */
    public static List<String> since(int mark) {
        List<String> lines = read();
        List<String> calls = new ArrayList<>();
        for (String line : lines.subList(Math.min(mark, lines.size()), lines.size()))
            calls.add(line.substring("MC5 ".length()));
        return calls;
    }

    private static List<String> read() {
        try {
            return Files.exists(LOG) ? Files.readAllLines(LOG, StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
