package ru.mivero.icc.kspt.inspector.course_inspector;

/**
 * Node that passes itself, and any children, to a visitor.
 */
public interface Visitable {
    void accept(Visitor visitor);
}
