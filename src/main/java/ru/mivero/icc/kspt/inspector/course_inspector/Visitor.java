package ru.mivero.icc.kspt.inspector.course_inspector;

/**
 * Receives each lesson and task that accepts it.
 */
public interface Visitor {
    void visit(Lesson lesson);

    void visit(Task task);
}
