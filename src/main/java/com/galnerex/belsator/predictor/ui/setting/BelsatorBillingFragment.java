/*
 * Subclasses PurchaseFragment without adding or overriding any members.
 */
package com.galnerex.belsator.predictor.ui.setting;

import app.billing.PurchaseFragment;

public class BelsatorBillingFragment extends PurchaseFragment {}
