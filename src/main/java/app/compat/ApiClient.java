/*
 * Each call returns a new ApiRequest, so one request's callback never reaches another's.
 */
package app.compat;

import app.network.ApiRequest;

/** Makes the app's server requests. */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public ApiRequest newRequest() {
        return new ApiRequest();
    }
}
