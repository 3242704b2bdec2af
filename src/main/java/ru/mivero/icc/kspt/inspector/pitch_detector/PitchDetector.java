/*
 * Estimates pitch across a WAV file. Java Sound converts the file to 22050 Hz, 16-bit, signed,
 * little-endian mono, and a TarsosDSP dispatcher feeds it to a YIN pitch processor. Each buffer's
 * estimate is collected with the buffer's time stamp, and buffers with no pitch are skipped.
 */
package ru.mivero.icc.kspt.inspector.pitch_detector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.jvm.JVMAudioInputStream;
import be.tarsos.dsp.pitch.PitchProcessor;
import be.tarsos.dsp.pitch.PitchProcessor.PitchEstimationAlgorithm;

/**
 * YIN over a WAV file read as 22050 Hz 16-bit mono PCM, in buffers of 384 samples, no overlap.
 */
public class PitchDetector {
    private static final int SAMPLE_RATE = 22050;
    private static final int BUFFER_SIZE = 384;

    public List<Pitch> process(String filename) throws IOException, UnsupportedAudioFileException {
        // An overlap of 0 starts each buffer 384 samples after the previous one, so one second at
        // 22050 Hz spans about 57 buffers.
        AudioDispatcher dispatcher = new AudioDispatcher(new JVMAudioInputStream(
                AudioSystem.getAudioInputStream(new AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                        AudioSystem.getAudioInputStream(new File(filename)))), BUFFER_SIZE, 0);
        List<Pitch> pitches = new ArrayList<>();
        // TarsosDSP reports -1 for a buffer without a pitch.
        dispatcher.addAudioProcessor(new PitchProcessor(PitchEstimationAlgorithm.YIN, SAMPLE_RATE,
                BUFFER_SIZE, (result, event) -> {
                    if (result.getPitch() != -1)
                        pitches.add(new Pitch(event.getTimeStamp(), result.getPitch()));
                }));
        // run blocks until the stream is exhausted, so the list is complete when it is returned.
        dispatcher.run();
        return pitches;
    }
}
