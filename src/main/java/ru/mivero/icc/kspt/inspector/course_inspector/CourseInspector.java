/*
 * Parses a JSON course file with Gson as an array of lessons and visits each one, collecting two
 * problem lists: fields left null on lessons and tasks, and media names with no regular file
 * beside the course file. The lesson and task counters that label each problem live in fields and
 * are never reset for lessons, so each instance serves one inspect call. Field problems are thrown
 * before file problems, so file problems are only reported once every field is set.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/**
 * Finds a course file's null fields and nonexistent media files. One instance inspects one course.
 */
public class CourseInspector implements Visitor {
    private final List<String> unavailableFields = new ArrayList<>();
    private final List<String> nonexistentFiles = new ArrayList<>();
    private File folder;
    private int lessonNumber;
    private int taskNumber;

    public void inspect(String filename) throws IOException {
        File course = new File(filename);
        // For a bare file name getParentFile is null, and new File(null, name) then resolves media
        // names against the working directory.
        folder = course.getParentFile();
        for (Lesson lesson : new Gson().fromJson(Files.readString(course.toPath()), Lesson[].class))
            lesson.accept(this);
        if (!unavailableFields.isEmpty())
            throw new FieldsUnavailableException(String.join("\n", unavailableFields));
        if (!nonexistentFiles.isEmpty())
            throw new FilesNonexistentException(String.join("\n", nonexistentFiles));
    }

    @Override
    public void visit(Lesson lesson) {
        taskNumber = 0;
        // The pre-increment makes numbering start at 1, and resetting taskNumber restarts task
        // numbers in each lesson, giving labels such as "lesson 2, task 2"; tasks must therefore
        // be visited after their own lesson.
        checkFields(lesson, "lesson " + ++lessonNumber);
        checkFile(lesson.getLogo());
    }

    @Override
    public void visit(Task task) {
        checkFields(task, "lesson " + lessonNumber + ", task " + ++taskNumber);
        checkFile(task.getSound());
        checkFile(task.getPitch());
    }

    private void checkFields(Object object, String place) {
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                // Only fields declared on the object's own class are read, not inherited ones, and
                // only reference-typed fields can ever be null here.
                if (field.get(object) == null)
                    unavailableFields.add(place + ": " + field.getName());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkFile(String name) {
        // A null name is skipped because checkFields already reports it, so the same gap is not
        // listed twice.
        if (name != null && !new File(folder, name).isFile())
            nonexistentFiles.add(name);
    }
}
