package app.model;

/**
 * A log entry handed to a MessageSink beside its message.
 */
public class LogRecord {
}
