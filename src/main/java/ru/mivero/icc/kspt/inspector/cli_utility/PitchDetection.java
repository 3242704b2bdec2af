/*
 * Extracts pitch from audio given on the command line: args[0] names one audio file or a directory
 * whose ".wav" files are each processed in turn. For every file, doProcess runs the pitch
 * detector, writes the resulting list to a ".pitch" text file beside the input through printToFile
 * and getPitchFilename, and may open a scatter plot through showPlot. No state is shared between
 * calls, and all status messages go to standard output through out.
 */
package ru.mivero.icc.kspt.inspector.cli_utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ru.mivero.icc.kspt.inspector.pitch_detector.Pitch;
import ru.mivero.icc.kspt.inspector.pitch_detector.PitchDetector;
import ru.mivero.icc.kspt.inspector.pitch_detector.Scatterplot;

class PitchDetection {

    static void detectPitch(final String[] args) {
        out("Pitch detector: (22050 sample rate, 384 buffer size)");
        try {
            if (args.length > 0) {
                String filename = args[0];
                File directory = new File(filename);
                if (directory.isDirectory()) {
                    for (File file : directory.listFiles()) {
                        // The suffix test is case-sensitive, so ".WAV" names are skipped, and
                        // subdirectories are not entered.
                        if (file.getName().endsWith(".wav"))
                            doProcess(file.getAbsolutePath(), args);
                    }
                } else
                    doProcess(filename, args);

            } else
                out("No audio file specified");
        } catch (IOException | UnsupportedAudioFileException e) {
            // The catch surrounds the whole loop, so an error on one file skips every file after
            // it.
            out("Audio file processing failed");
        }
    }

    private static void doProcess(String filename, final String[] args)
            throws IOException, UnsupportedAudioFileException {
        out(filename + " file processing...");
        PitchDetector detector = new PitchDetector();
        List<Pitch> pitches = detector.process(filename);
        out(pitches.size() + " pitches was found");
        printToFile(pitches, getPitchFilename(filename));
        // The plot is shown only in single-file mode with exactly two arguments, the second being
        // "showPlot"; a third argument disables it.
        if (args.length == 2 && !new File(args[0]).isDirectory()
                && "showPlot".equals(args[1]))
            showPlot(pitches);
    }

    private static void printToFile(final List<Pitch> pitches,
                                    final String filename) {
        Formatter output;
        try {
            output = new Formatter(filename, "UTF-8");
            for (Pitch pitch : pitches)
                output.format("%.3f %.3f%n", pitch.getTimeStamp(),
                        pitch.getPitch());
            output.flush();
            output.close();
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
            out("Saving to file failed");
        }
        out("Saved to file " + filename);
    }


    /**
     * Создание Scatterplot.
     *
     * @param pitches - список, содержащий информацию обо всех найденных pitch
     */
    private static void showPlot(List<Pitch> pitches) {
        try {
            UIManager
                    .setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            List<Float> x = new ArrayList<>(pitches.size());
            List<Float> y = new ArrayList<>(pitches.size());

            for (Pitch pitch : pitches) {
                // Both axes are scaled for display, e.g. a timestamp of 0.5 becomes x = 150 and a
                // pitch of 100 becomes y = 200.
                x.add((float) (pitch.getTimeStamp() * 300.0));
                y.add(pitch.getPitch() * 2);
            }
            new Scatterplot(x, y);

        } catch (ClassNotFoundException | InstantiationException
                | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            out("Scatterplot failed");
        }
        out("Figure plotted");
    }

    // Replaces the last file extension with ".pitch"
    private static String getPitchFilename(String filename) {
        // The lookahead splits only at a dot followed by dot-free text up to the end, e.g.
        // "a.b.wav" gives "a.b.pitch", and a name without a dot gets ".pitch" appended.
        String[] tokens = filename.split("\\.(?=[^\\.]+$)");
        return tokens[0] + ".pitch";
    }

    private static void out(final String string) {
        System.out.println(string);
    }
}
