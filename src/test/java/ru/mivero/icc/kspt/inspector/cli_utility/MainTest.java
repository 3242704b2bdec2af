/*
 * Runs Main's pitch command end to end on one-second sine WAVs generated in a temporary folder. It
 * checks the .pitch file written beside each WAV: 57 lines, each with a second space-separated
 * value within 1 Hz of the tone. Cases cover a folder with mixed sample rates, channel counts and
 * a non-WAV file, and a single file with the plot window shown.
 */
package ru.mivero.icc.kspt.inspector.cli_utility;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File dir;

    @Test
    void pitchOfEachWavInFolder() throws Exception {
        sine("a.wav", 22050, 1, 220);
        // 44100 Hz stereo checks conversion down to 22050 Hz mono. The dotted name checks that
        // only the final .wav is replaced, giving b.c.pitch.
        sine("b.c.wav", 44100, 2, 330);
        new File(dir, "notes.txt").createNewFile();
        Main.main(new String[] {"pitch", dir.getPath()});
        assertPitch("a.pitch", 220);
        assertPitch("b.c.pitch", 330);
        // notes.txt is not a WAV, so no pitch file may be produced for it.
        assertFalse(new File(dir, "notes.pitch").exists());
    }

    @Test
    void pitchWithPlot() throws Exception {
        Main.main(new String[] {"pitch", sine("a.wav", 22050, 1, 220), "showPlot"});
        assertPitch("a.pitch", 220);
        Window[] windows = Window.getWindows();
        // Exactly one window must exist and be showing. It is disposed so that it does not outlive
        // the test.
        assertTrue(windows.length == 1 && windows[0].isShowing());
        windows[0].dispose();
    }

    // One second of 8-bit signed PCM.
    private String sine(String name, float rate, int channels, int hz) throws Exception {
        // One second is rate frames, and interleaved channels need rate times channels bytes, for
        // example 88200 for 44100 Hz stereo.
        byte[] data = new byte[(int) rate * channels];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (100 * Math.sin(2 * Math.PI * hz * (i / channels) / rate));
        File file = new File(dir, name);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data),
                new AudioFormat(rate, 8, channels, true, false), (long) rate),
                AudioFileFormat.Type.WAVE, file);
        return file.getPath();
    }

    // 57 buffers of 384 samples make a second at 22050 Hz.
    private void assertPitch(String name, int hz) throws Exception {
        List<String> lines = Files.readAllLines(new File(dir, name).toPath());
        assertEquals(57, lines.size());
        for (String line : lines)
            assertEquals(hz, Double.parseDouble(line.split(" ")[1]), 1);
    }
}
