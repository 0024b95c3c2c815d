/*
 * Runnable with three behaviours chosen by caseId, each set by one constructor. Case 0 stores a
 * new consent string in the app's ConsentState and persists it when it differs from an earlier
 * non-null value. Case 1 writes DMA consent settings to shared preferences only when their source
 * outranks the stored one, then either disables consent or submits a ConsentTask. Case 2 runs a
 * task continuation and wires the returned task's listeners back to the source, sending failures
 * to its completion.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.RuntimeExecutionException;

import review.ReviewExecutor;
import review.ReviewExecutors;
import review.ReviewTaskResult;
import review.ReviewTaskSource;

public final class ConsentUpdateTask implements Runnable
{
  public final int caseId;
  public Object firstArg;
  public Object secondArg;

  /**
   * Leaves firstArg and secondArg null, so they must be set before run: case 0 casts secondArg to
   * MeasurementController and firstArg to String.
   */
  public ConsentUpdateTask() {
    this.caseId = 0;
  }

  @Override
  public final void run() {
    switch (this.caseId) {
    case 0:
      ConsentUpdateTask consentUpdate0;
      consentUpdate0 = this;
      MeasurementController controller0;
      controller0 = (MeasurementController)consentUpdate0.secondArg;
      MeasurementApp app0;
      app0 = ((MeasurementApp)controller0.app);
      ConsentState consentState;
      consentState = app0.getConsentState();
      String lastConsent;
      lastConsent = consentState.lastConsent;
      boolean changed;
      String newConsent;
      newConsent = ((String)consentUpdate0.firstArg);
      // changed is true only when an earlier consent exists and differs. For example, null then
      // "a" gives false (no persist), while "a" then "b" gives true.
      if (lastConsent == null || lastConsent.equals(newConsent)) {
          changed = false;
      }
      else {
          changed = true;
      }
      // The new value is stored in every case; only persisting depends on the change.
      consentState.lastConsent = newConsent;
      if (changed) {
          app0.getConsentState().persistConsent();
      }
      return;
    case 1:
      ConsentUpdateTask consentUpdate1;
      consentUpdate1 = this;
      MeasurementController controller1;
      controller1 = (MeasurementController)consentUpdate1.secondArg;
      PreferencesHelper prefs;
      prefs = controller1.getPrefs();
      prefs.assertInitialized();
      prefs.assertInitialized();
      String storedSettings;
      storedSettings = prefs.getSharedPreferences().getString("dma_consent_settings", null);
      ConsentSettings stored;
      stored = ConsentSettings.parse(storedSettings);
      ConsentSettings proposed;
      proposed = ((ConsentSettings)consentUpdate1.firstArg);
      // A proposal that does not outrank the stored source only logs a warning and leaves
      // preferences untouched.
      if (ConsentPrecedence.shouldApply(proposed.source, stored.source)) {
          SharedPreferences.Editor editor;
          editor = prefs.getSharedPreferences().edit();
          editor.putString("dma_consent_settings", proposed.serialized);
          editor.apply();
          controller1.getLogger().info.logWithValue("Setting DMA consent(FE)", proposed);
          MeasurementApp app1;
          app1 = ((MeasurementApp)controller1.app);
          ConsentManager manager;
          manager = app1.getConsentManager();
          manager.assertInitialized();
          manager.assertReady();
          // If the manager is supported and the controller reports a service version below 241200,
          // consent is disabled instead of a ConsentTask being submitted.
          if (manager.isSupported() && manager.getController().getServiceVersion() < 241200) {
              app1.getConsentManager().setConsentEnabled(false);
          } else {
              ConsentManager submitManager;
              submitManager = app1.getConsentManager();
              submitManager.assertInitialized();
              submitManager.assertReady();
              ConsentTask task;
              task = new ConsentTask();
              task.manager = submitManager;
              submitManager.submit(task);
          }
      } else {
          AppLogger logger;
          logger = controller1.getLogger();
          Integer source;
          source = proposed.source;
          logger.warning.logWithValue("Lower precedence consent source ignored, proposed source", source);
      }
      return;
    case 2:
      ConsentUpdateTask consentUpdate2;
      consentUpdate2 = this;
      ReviewTaskSource taskSource;
      taskSource = (ReviewTaskSource)consentUpdate2.firstArg;
      ReviewTaskResult nextTask;
      try {
          nextTask = (ReviewTaskResult)taskSource.continuation.then((ReviewTaskResult)consentUpdate2.secondArg);
      } catch (RuntimeExecutionException e) {
          // A RuntimeExecutionException that wraps an Exception is unwrapped, so the completion
          // sees the original cause; any other cause keeps the wrapper.
          if (e.getCause() instanceof Exception) {
              taskSource.completion.setException((Exception)e.getCause());
              return;
          }
          taskSource.completion.setException(e);
          return;
      } catch (Exception e) {
          taskSource.completion.setException(e);
          return;
      }
      // A null continuation result fails the source with a NullPointerException. Otherwise the
      // source is registered for success, failure and cancel on the default executor.
      if (nextTask == null) {
          taskSource.onFailure(new NullPointerException("Continuation returned null"));
      } else {
          ReviewExecutor executor;
          executor = ReviewExecutors.DEFAULT;
          nextTask.addSuccessListener(executor, taskSource);
          nextTask.addFailureListener(executor, taskSource);
          nextTask.addCancelListener(executor, taskSource);
      }
      return;
    }
  }

  public ConsentUpdateTask(MeasurementController controller, ConsentSettings settings) {
    this.secondArg = controller;
    this.firstArg = settings;
    this.caseId = 1;
  }

  public ConsentUpdateTask(ReviewTaskSource taskSource, ReviewTaskResult result) {
    this.firstArg = taskSource;
    this.secondArg = result;
    this.caseId = 2;
  }
}
