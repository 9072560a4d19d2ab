/*
 * Receives messages, either alone or together with a LogRecord.
 */
package app.log;

import app.model.LogRecord;

public interface MessageSink {
    public void write(String message);

    public void writeRecord(String message, LogRecord record);
}
