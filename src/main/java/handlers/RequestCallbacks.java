/*
 * A reply listener whose response and finish handlers both do nothing, for requests where only
 * sending matters; the kind passed in changes nothing.
 */
package handlers;

import app.compat.JsonCallback;

import org.json.JSONObject;

/** Reply listeners of server requests; kind 7 is the push acknowledgement, whose reply needs no handling. */
public final class RequestCallbacks implements JsonCallback {
    public RequestCallbacks(int kind) {
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onFinish() {
    }
}
