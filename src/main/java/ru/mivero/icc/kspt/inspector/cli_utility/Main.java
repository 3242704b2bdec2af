/*
 * Dispatches on the first argument. "pitch" passes every argument after it to
 * PitchDetection.detectPitch. "inspect" runs a CourseInspector on the second argument and prints
 * either a success line or the problems it found. Anything else, including no arguments at all,
 * prints the usage line.
 */
package ru.mivero.icc.kspt.inspector.cli_utility;

import java.io.IOException;
import java.util.Arrays;

import ru.mivero.icc.kspt.inspector.course_inspector.CourseInspector;
import ru.mivero.icc.kspt.inspector.course_inspector.FieldsUnavailableException;
import ru.mivero.icc.kspt.inspector.course_inspector.FilesNonexistentException;

/**
 * The start: "pitch" or "inspect", followed by that command's arguments.
 */
public class Main {

    public static void main(final String[] args) {
        // An empty args array maps to "", so it reaches the usage branch instead of throwing on
        // args[0].
        switch (args.length > 0 ? args[0] : "") {
            case "pitch" -> PitchDetection.detectPitch(Arrays.copyOfRange(args, 1, args.length));
            case "inspect" -> inspect(args);
            default -> System.out.println(
                    "Usage: pitch <wav file or folder> [showPlot] | inspect <course file>");
        }
    }

    private static void inspect(final String[] args) {
        if (args.length < 2) {
            System.out.println("No course file specified");
            return;
        }
        try {
            // inspect returns normally only when it found no null field and no missing file;
            // otherwise the exception message, one problem per line, is printed in place of the
            // success line.
            new CourseInspector().inspect(args[1]);
            System.out.println("Course has no problems");
        } catch (FieldsUnavailableException | FilesNonexistentException e) {
            System.out.println(e.getMessage());
        } catch (IOException e) {
            System.out.println("Course file reading failed");
        }
    }
}
