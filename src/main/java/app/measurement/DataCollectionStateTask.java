/*
 * Sets the app's default data collection flag from enabled, then calls the owner's finishUpdate
 * exactly once. Before writing, it captures the current collection state and the previous default,
 * counting null as false. It logs when the default already had that value. It skips the debug
 * comparison only when collection changed as a result and now equals the new default.
 */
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
    collectionEnabled = ((MeasurementApp)this.owner.app).isDataCollectionEnabled();
    Boolean storedDefault = ((MeasurementApp)this.owner.app).defaultDataCollection;
    if (storedDefault != null && ((MeasurementApp)this.owner.app).defaultDataCollection) {
      previousDefault = true;
    } else {
      previousDefault = false;
    }
    MeasurementApp app = ((MeasurementApp)this.owner.app);
    Boolean newDefault = Boolean.valueOf(enabled);
    app.defaultDataCollection = newDefault.booleanValue();
    // Equal values mean the default did not change. For example, a stored true with enabled=true
    // logs here, and so does a null default with enabled=false, since null counts as false.
    if (previousDefault == newDefault.booleanValue()) {
      AppLogger logger = ((MeasurementApp)this.owner.app).logger;
      MeasurementApp.initializeLogger(logger);
      logger.info.logWithValue("Default data collection state already set to", newDefault);
    } 
    if (((MeasurementApp)this.owner.app).isDataCollectionEnabled() != collectionEnabled) {
      boolean currentCollection = ((MeasurementApp)this.owner.app).isDataCollectionEnabled();
      MeasurementApp currentApp = ((MeasurementApp)this.owner.app);
      boolean currentDefault = currentApp.defaultDataCollection != null && currentApp.defaultDataCollection.booleanValue();
      if (currentCollection == currentDefault) {
        this.owner.finishUpdate();
        return;
      }
    }
    AppLogger logger = ((MeasurementApp)this.owner.app).logger;
    MeasurementApp.initializeLogger(logger);
    logger.debug.logWithValues("Default data collection is different than actual status", newDefault, Boolean.valueOf(collectionEnabled));
    this.owner.finishUpdate();
  }
}
