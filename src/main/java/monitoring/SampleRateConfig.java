/*
 * Builds the shared sampler once when the class loads and keeps a static map of sample rates read
 * from a monitoring config response. The static block first makes sure the shared EventBuffer and
 * BarcodeEncoder exist, each created under its own class lock only if its slot is null, then
 * builds the Sampler from them unless one already exists.
 */
package monitoring;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the sampler and the sample rates read from the monitoring config.
 */
public final class SampleRateConfig {
  public static final Sampler sampler;

  public static final HashMap<String, Integer> sampleRates = new HashMap<>();
  public static boolean initialized = false;

  static {
    new Random();
    EventBuffer previousBuffer = EventBuffer.instance;
    EventBuffer buffer;
    // The null check happens inside the lock, so two threads loading at once still create only one
    // buffer.
    synchronized (EventBuffer.class) {
      if (EventBuffer.instance == null) {
        EventBuffer.instance = new EventBuffer();
      }
      buffer = EventBuffer.instance;
    }
    BarcodeEncoder encoder;
    synchronized (BarcodeEncoder.class) {
      if (BarcodeEncoder.instance == null) {
        BarcodeEncoder.instance = new BarcodeEncoder();
      }
      encoder = BarcodeEncoder.instance;
    }
    Integer defaultValue = Sampler.DEFAULT_VALUE;
    Sampler created;
    synchronized (Sampler.class) {
      if (Sampler.instance == null) {
        // An existing Sampler is reused as is, and the buffer and encoder found above go unused.
        Sampler.instance = new Sampler(buffer, encoder);
      }
      created = Sampler.instance;
    }
    sampler = created;
  }

    /**
     * Reads the sample rates of the monitoring config; the "default" entry is skipped.
     */
    public static void parseSampleRates(JSONObject result) {
      // A missing object, array or field throws JSONException, which ends parsing; entries put
      // before the failure stay in the map.
      try {
        JSONObject monitoring_config = result.getJSONObject("monitoring_config");
        JSONArray sampleRatesArray = monitoring_config.getJSONArray("sample_rates");

        // For [{"key":"default","value":1},{"key":"click","value":10}] the map gains only
        // click=10.
        for (int i = 0; i < sampleRatesArray.length(); i++) {
          JSONObject event = sampleRatesArray.getJSONObject(i);
          String key = event.getString("key");
          Integer sampleRate = event.getInt("value");
          if (!"default".equals(key)) {
            // A repeated key overwrites the earlier rate.
            sampleRates.put(key, sampleRate);
          }
        }
      } catch (JSONException ignored) {
        // ignored
      }
    }
}
