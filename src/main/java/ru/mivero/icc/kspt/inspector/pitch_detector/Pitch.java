package ru.mivero.icc.kspt.inspector.pitch_detector;

/**
 * One detected pitch: its time in seconds and its value in Hz.
 */
public class Pitch {
    private final double timeStamp;
    private final float pitch;

    Pitch(double timeStamp, float pitch) {
        this.timeStamp = timeStamp;
        this.pitch = pitch;
    }

    public double getTimeStamp() {
        return timeStamp;
    }

    public float getPitch() {
        return pitch;
    }
}
