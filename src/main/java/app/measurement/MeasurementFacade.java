package app.measurement;

import D0.DeletionRequest;
import D0.MeasurementService;
import D0.SourceRegistrationRequest;
import D0.WebSourceRequest;
import D0.WebTriggerRequest;

import S3.g_2;

import a4.D_2;
import a4.w_2;

import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.measurement.B1_2;

import c3.b_2;

/**
 * Future-based wrapper around the measurement service.
 */
public final class MeasurementFacade {
    /**
     * Every job built below receives this facade and the service held here.
     */
    public final MeasurementService manager;

    public MeasurementFacade(MeasurementService manager) {
        this.manager = manager;
    }

    /**
     * Returns the Measurement API status, computed asynchronously.
     */
    public b_2 getApiStatus() {
        // Status, attribution and trigger calls share one shape: a job is wrapped by w_2.b around
        // w_2.a(D_2.a), and the result goes through B1_2.a to give a b_2.
        return B1_2.a(w_2.b(w_2.a(D_2.a),
                new DeletionJob(this, null)));
    }

    /**
     * Requests the registration of an attribution source for the given URI and input event.
     */
    public b_2 registerAttributionEvent(Uri attributionSource,
            InputEvent inputEvent) {
        g_2.e(attributionSource, "attributionSource");
        return B1_2.a(
                w_2.b(w_2.a(D_2.a),
                        new AttributionJob(this, attributionSource, inputEvent, null)));
    }

    /**
     * Requests the registration of an attribution trigger.
     */
    public b_2 registerTrigger(Uri trigger) {
        g_2.e(trigger, "trigger");
        return B1_2.a(
                w_2.b(w_2.a(D_2.a),
                        new TriggerJob(this, trigger, null)));
    }

    /**
     * Not supported: checks the argument, then always throws.
     */
    public b_2 registerWebSource(WebSourceRequest request) {
        g_2.e(request, "request");
        // throw null raises a NullPointerException, so callers get that exception instead of a
        // b_2.
        throw null;
    }

    /**
     * Not supported: checks the argument, then always throws.
     */
    public b_2 registerWebTrigger(WebTriggerRequest request) {
        g_2.e(request, "request");
        throw null;
    }

    /**
     * Not supported: checks the argument, then always throws.
     */
    public b_2 deleteData(DeletionRequest deletionRequest) {
        g_2.e(deletionRequest, "deletionRequest");
        throw null;
    }

    /**
     * Not supported: checks the argument, then always throws.
     */
    public b_2 registerSourceRequest(SourceRegistrationRequest request) {
        g_2.e(request, "request");
        throw null;
    }
}
