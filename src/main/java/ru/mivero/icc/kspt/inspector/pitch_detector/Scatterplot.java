/*
 * Plots points in a Swing window sized to fit the largest coordinates. The constructor builds,
 * packs and shows its own frame.
 */
package ru.mivero.icc.kspt.inspector.pitch_detector;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window with a dot at each (x, y), in pixels, y growing upwards from the bottom edge.
 */
public class Scatterplot extends JPanel {
    private static final int DOT = 4;
    private final List<Float> x;
    private final List<Float> y;

    public Scatterplot(List<Float> x, List<Float> y) {
        this.x = x;
        this.y = y;
        // The preferred size reaches the largest x and y plus one dot, for example max y 330 gives
        // height 334. Empty lists give 4 by 4.
        setPreferredSize(new Dimension(max(x) + DOT, max(y) + DOT));
        JFrame frame = new JFrame("Pitch");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.add(this);
        frame.pack();
        frame.setVisible(true);
    }

    private static int max(List<Float> values) {
        return Math.round(values.stream().max(Float::compare).orElse(0f));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        for (int i = 0; i < x.size(); i++)
            g.fillOval(Math.round(x.get(i)), getHeight() - DOT - Math.round(y.get(i)), DOT, DOT);
    }
}
