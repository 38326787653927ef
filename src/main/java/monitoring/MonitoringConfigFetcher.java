/*
 * Requests the monitoring config for the app's id and passes any JSON response to
 * SampleRateConfig, which stores its sample rates. A run returns at once if CrashReporter has
 * already recorded this runnable, and any throwable is reported rather than thrown.
 */
package monitoring;

import android.os.Bundle;

import java.util.HashSet;

import org.json.JSONObject;

import app.belvera.CrashReporter;
import sdk.ApiRequest;
import sdk.SdkOption;
import sdk.SdkSettings;
import validation.Validator;

/**
 * Retrieves sample rate config options.
 */
public final class MonitoringConfigFetcher implements Runnable {
  @Override
  public final void run() {
    if (CrashReporter.isReported(this)) {
      return;
    }

    try {
      Bundle parameters = new Bundle();
      // Asks for the monitoring_config field, the object parseSampleRates reads.
      parameters.putString("fields", "monitoring_config");
      HashSet<SdkOption> enabledOptions = SdkSettings.enabledOptions;
      Validator.ensureInitialized();
      ApiRequest request = ApiRequest.forPath(SdkSettings.applicationId);
      request.forceAppRequest = true;
      request.parameters = parameters;
      // A null JSON body skips parsing and leaves the stored rates as they were.
      JSONObject response = request.execute().json;
      if (response != null) {
        SampleRateConfig.parseSampleRates(response);
      }
    } catch (Throwable th) {
      CrashReporter.report(th, this);
    }
  }
}
