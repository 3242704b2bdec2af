/*
 * Unchecked exception whose message is "Nonexistent files:" followed by a line break and the given
 * text.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

public class FilesNonexistentException extends RuntimeException {
    private static final String MESSAGE = "Nonexistent files:\n";

    FilesNonexistentException(String message) {
        super(MESSAGE + message);
    }
}
