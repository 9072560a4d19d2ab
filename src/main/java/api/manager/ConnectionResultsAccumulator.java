/*
 * Gathers one connection result per API key and completes a single task once every key has
 * reported. The constructor maps each key to null and sets remaining to that count. Each onResult
 * call stores the result and package name. The last call either fails the task with an
 * AvailabilityException built from all results, or completes it with the key-to-package-name map.
 */
package api.manager;

import androidx.collection.ArrayMap;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultsAccumulator {
   public TaskCompletionSource<Map<ApiKey<?>, String>> callback;
   public ArrayMap<ApiKey<?>, ConnectionResult> results;
    /**
     * Counts down once per onResult call, not once per distinct key, so each key is expected to
     * report exactly once.
     */
    public int remaining;
    public boolean hasFailure;
    public ArrayMap<ApiKey<?>, String> values;

    /**
     * Expects one result for each API's key; results start empty.
     */
    public ConnectionResultsAccumulator(Iterable<? extends GoogleApi<?>> apis) {
        callback = new TaskCompletionSource<>();
        results = new ArrayMap<>();
        values = new ArrayMap<>();
        for (GoogleApi<?> api : apis) {
            results.put(api.getApiKey(), null);
        }
        // Duplicate keys from the iterable collapse in the map, so remaining counts distinct keys.
        remaining = results.size();
    }

    public final void onResult( ApiKey<?> apiKey,  ConnectionResult connectionResult,  String packageName) {
       results.put(apiKey, connectionResult);
        values.put(apiKey, packageName);
        remaining--;
        if (!connectionResult.isSuccess()) {
            hasFailure = true;
        }
        if (remaining == 0) {
            if (hasFailure) {
                AvailabilityException exception = new AvailabilityException(results);
                callback.setException(exception);
            } else {
                callback.setResult(values);
            }
        }
    }
    public final Set<ApiKey<?>> getKeys() {
        return results.keySet();
    }
}
