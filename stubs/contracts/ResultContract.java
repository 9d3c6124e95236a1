// Stand-in for AndroidX ActivityResultContracts: kind 1 StartActivityForResult, kind 2 StartIntentSenderForResult.
package contracts;

import android.content.Context;
import android.content.Intent;

import activityresult.ActivityResult;

import b.g_2;

import com.google.android.gms.internal.play_billing.F0_2;

public final class ResultContract extends F0_2 {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /** Kind 1: the input Intent itself; kind 2: a request Intent that carries the d.h input. */
    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 1) {
            return (Intent) input;
        }
        return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(g_2.EXTRA_INTENT_SENDER_REQUEST, (d.h) input);
    }

    @Override
    public Object p(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
