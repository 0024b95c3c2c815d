/*
 * Task for the given app whose runTask hook calls scheduledTask on the owning controller.
 */
package app.measurement;

public final class ScheduledTask extends BaseTask
{
  public final MeasurementController owner;

  public ScheduledTask(MeasurementController owner, MeasurementApp app) {
    super(app);
    this.owner = owner;
  }

  @Override
  public final void runTask() {
    this.owner.scheduledTask();
  }
}
