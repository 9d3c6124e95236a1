package net;

import org.json.JSONObject;

/** Receives the JSON reply of a server request. */
public interface JsonResponseListener {
    void onResponse(JSONObject response);

    void setLifecycleState();
}
