/*
 * Lesson node of a course tree for visitors, holding lesson fields and its tasks; only the logo
 * has a getter.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

import java.util.List;

class Lesson implements Visitable {
    private String id;
    private String title;
    private String description;
    private String logo;
    private String duration;
    private List<Task> tasks;

    public String getLogo() {
        return logo;
    }

    @Override
    public void accept(Visitor visitor) {
        // The lesson is visited before its tasks, which follow in list order; a null task list
        // visits only the lesson.
        visitor.visit(this);
        if (tasks != null)
            tasks.forEach(task -> task.accept(visitor));
    }
}
