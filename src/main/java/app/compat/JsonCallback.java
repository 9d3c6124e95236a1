/*
 * ApiRequest calls exactly one of the two methods per request, always on the main thread.
 */
package app.compat;

import org.json.JSONObject;

/** Receives the JSON reply of a server request, or hears that it failed. */
public interface JsonCallback {
    void onResponse(JSONObject response);

    void onFinish();
}
