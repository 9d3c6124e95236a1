package handlers;

import app.compat.JsonCallback;

import org.json.JSONObject;

/** Reply listeners of server requests; kind 7 is the push acknowledgement, whose reply needs no handling. */
public final class RequestCallbacks implements JsonCallback {
    public final int kind;

    public RequestCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onFinish() {
    }
}
