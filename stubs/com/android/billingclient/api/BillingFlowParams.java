// Stand-in for Play Billing's BillingFlowParams, with the fields its inlined builder sets.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.G_2;

import java.util.ArrayList;

public final class BillingFlowParams {
    /** Whether the product carries a package name. */
    public boolean a;
    /** The obfuscated account id. */
    public String b;
    public SubscriptionUpdateParams c;
    /** The ProductDetailsParams. */
    public G_2 d;
    /** The SkuDetails (none). */
    public ArrayList e;

    public BillingFlowParams(int unused) {
    }

    public static final class Builder {
        /** The obfuscated account id. */
        public String a;
        /** The ProductDetailsParams. */
        public ArrayList b;
        public SubscriptionUpdateParams.Builder c;

        public Builder(int unused) {
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
        }

        public static final class Builder {
            public ProductDetails a;
            /** The offer token. */
            public String b;

            public Builder(int unused) {
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public SubscriptionUpdateParams(int unused) {
        }

        public static final class Builder {
            /** Set when made by newBuilder(). */
            public boolean a;

            public Builder(int unused) {
            }
        }
    }
}
