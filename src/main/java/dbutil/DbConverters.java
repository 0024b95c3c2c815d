package dbutil;

import app.storage.OffsetDateTimeQuery;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads the ISO offset text that the insert adapters store back into an OffsetDateTime.
 */
public final class DbConverters {
    private DbConverters() {
    }

    public static OffsetDateTime toOffsetDateTime(String value) {
        // A null column gives null; any other text must be in ISO offset form, or the formatter
        // throws DateTimeParseException.
        return value == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(value, new OffsetDateTimeQuery());
    }
}
