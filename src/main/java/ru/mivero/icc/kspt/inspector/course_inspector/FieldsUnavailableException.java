/*
 * Unchecked exception whose message is "Unavailable fields:" followed by a line break and the
 * given text.
 */
package ru.mivero.icc.kspt.inspector.course_inspector;

public class FieldsUnavailableException extends RuntimeException {
    private static final String MESSAGE = "Unavailable fields:\n";

    FieldsUnavailableException(String message) {
        super(MESSAGE + message);
    }
}
