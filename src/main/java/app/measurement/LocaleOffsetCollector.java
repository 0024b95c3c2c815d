/*
 * Collector that records the current UTC offset in minutes, daylight saving included, and a
 * lowercase language-country tag from the default locale; collect returns false.
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetCollector extends MeasurementCollector
{
  public long offsetMinutes;
  public String localeTag;

  @Override
  public final boolean collect() {
    Calendar calendar;
    calendar = Calendar.getInstance();
    TimeUnit timeunit;
    timeunit = TimeUnit.MINUTES;
    // zone offset plus daylight saving offset
    this.offsetMinutes = timeunit.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
    Locale locale;
    locale = Locale.getDefault();
    String language;
    language = locale.getLanguage();
    String country;
    country = locale.getCountry();
    // Lowercasing with Locale.ENGLISH keeps the result free of locale-specific case rules. For
    // example, en_US gives "en-us", and a locale with no country gives "en-".
    this.localeTag = language.toLowerCase(Locale.ENGLISH) + "-" + country.toLowerCase(Locale.ENGLISH);
    return false;
  }

  public LocaleOffsetCollector(MeasurementApp app) {
    super(app);
  }
}
