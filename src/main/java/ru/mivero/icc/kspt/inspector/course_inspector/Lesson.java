package ru.mivero.icc.kspt.inspector.course_inspector;

import java.util.List;

/**
 * There is no constructor or setter, so fields stay null unless populated by reflection.
 */
class Lesson {
    private String id;
    private String title;
    private String description;
    private String logo;
    private String duration;
    private List<Task> tasks;
}
