/*
 * Turns any temporal value into an OffsetDateTime; OffsetDateTime.from throws DateTimeException
 * when the date, time or offset is missing.
 */
package app.storage;

import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class OffsetDateTimeQuery implements TemporalQuery<OffsetDateTime> {
    @Override // java.time.temporal.TemporalQuery
    public OffsetDateTime queryFrom(TemporalAccessor temporal) {
        return OffsetDateTime.from(temporal);
    }
}
