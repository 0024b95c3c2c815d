/*
 * Executor that runs each runnable by posting it to the owner controller's scheduler.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor
{
  public final MeasurementController owner;

  public TaskExecutor(MeasurementController owner) {
    this.owner = owner;
  }

  @Override
  public final void execute(Runnable runnable) {
    this.owner.getScheduler().post(runnable);
  }
}
