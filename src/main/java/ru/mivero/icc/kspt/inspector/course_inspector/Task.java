/*
 * Task leaf of the course tree: read-only getters return the stored fields unchanged, and accept
 * visits only this task, with no children.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

class Task implements Visitable {
    private String id;
    private String instructions;
    private String text;
    private String sound;
    private String pitch;
    private String textMarkup;

    public String getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getText() {
        return text;
    }

    public String getSound() {
        return sound;
    }

    public String getPitch() {
        return pitch;
    }

    public String getTextMarkup() {
        return textMarkup;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
