/*
 * Writes a course of two lessons with two tasks each into a temporary folder, then checks
 * CourseInspector's three outcomes: no problems, a null field, and missing media files.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CourseInspectorTest {
    private static final String TASK =
            "{'id':'1','instructions':'i','text':'t','sound':'s','pitch':'p','textMarkup':'m'}";

    @TempDir
    File dir;

    @Test
    void inspect() throws IOException {
        new File(dir, "s").createNewFile();
        new File(dir, "p").createNewFile();
        // With s and p present, every field is set and every logo, sound and pitch file exists, so
        // no exception is expected.
        inspect(TASK);
        // p stays deleted for the field case too, so that course also has missing files, which
        // checks that field problems win.
        new File(dir, "p").delete();
        // Fields are reported before files.
        assertEquals("Unavailable fields:\nlesson 2, task 2: sound", assertThrows(
                FieldsUnavailableException.class,
                () -> inspect(TASK.replace("'sound':'s',", ""))).getMessage());
        // All four tasks name p, so p is listed once per task, duplicates kept, while the logo s
        // still exists.
        assertEquals("Nonexistent files:\np\np\np\np", assertThrows(
                FilesNonexistentException.class, () -> inspect(TASK)).getMessage());
    }

    private void inspect(String lastTask) throws IOException {
        String lesson = "{'id':'1','title':'t','description':'d','logo':'s','duration':'5',"
                + "'tasks':[" + TASK + ",";
        File course = new File(dir, "c");
        // Lesson 1 holds TASK twice, and lesson 2 holds TASK then lastTask, so a change in
        // lastTask is reported as lesson 2, task 2.
        Files.writeString(course.toPath(), "[" + lesson + TASK + "]}," + lesson + lastTask + "]}]");
        new CourseInspector().inspect(course.getPath());
    }
}
