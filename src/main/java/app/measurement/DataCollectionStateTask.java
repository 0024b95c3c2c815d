package app.measurement;

public final class DataCollectionStateTask implements Runnable
{
  public final boolean enabled;
  public final MeasurementController owner;

  public DataCollectionStateTask(MeasurementController owner, boolean enabled) {
    this.enabled = enabled;
    this.owner = owner;
  }

  @Override
  public final void run() {
    boolean previousDefault;
    boolean collectionEnabled;
    // Captured before the default changes so the effect can be compared afterwards.
    collectionEnabled = ((MeasurementApp)this.owner.app).isDataCollectionEnabled();
    Boolean defaultCollection0 = ((MeasurementApp)this.owner.app).defaultDataCollection;
    // A null default counts as false.
    if (defaultCollection0 != null && ((MeasurementApp)this.owner.app).defaultDataCollection) {
      previousDefault = true;
    } else {
      previousDefault = false;
    }
    MeasurementApp measurementApp2 = ((MeasurementApp)this.owner.app);
    Boolean bool0 = Boolean.valueOf(enabled);
    measurementApp2.defaultDataCollection = bool0.booleanValue();
    // Only logs; execution still continues to the checks below.
    if (previousDefault == bool0.booleanValue()) {
      AppLogger logger0 = ((MeasurementApp)this.owner.app).logger;
      MeasurementApp.initializeLogger(logger0);
      logger0.info.logWithValue("Default data collection state already set to", bool0);
    } 
    // If the effective state changed and now matches the new default, finishes without the
    // mismatch log.
    if (((MeasurementApp)this.owner.app).isDataCollectionEnabled() != collectionEnabled) {
      boolean currentCollection = ((MeasurementApp)this.owner.app).isDataCollectionEnabled();
      MeasurementApp measurementApp3 = ((MeasurementApp)this.owner.app);
      boolean currentDefault = measurementApp3.defaultDataCollection != null && measurementApp3.defaultDataCollection.booleanValue();
      if (currentCollection == currentDefault) {
        this.owner.finishUpdate();
        return;
      }
    }
    AppLogger logger1 = ((MeasurementApp)this.owner.app).logger;
    MeasurementApp.initializeLogger(logger1);
    // Reached in every other case, including no change in effective state.
    logger1.debug.logWithValues("Default data collection is different than actual status", bool0, Boolean.valueOf(collectionEnabled));
    this.owner.finishUpdate();
  }
}
