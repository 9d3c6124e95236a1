package com.galnerex.belsator.predictor.ui.home;

import app.billing.PredictionFragment;

public class BelsatorHomeFragment extends PredictionFragment {
    @Override
    public final void onStart() {
        // super.onStart() runs first, before the three loadThumbnail calls below read binding.
        super.onStart();

        loadThumbnail(binding.thumbnailContainer1, binding.thumbnail1, "FAaNFvNPP14");

        loadThumbnail(binding.thumbnailContainer2, binding.thumbnail2, "0Hzjf9NZN2c");

        loadThumbnail(binding.thumbnailContainer3, binding.thumbnail3, "qJfLADYYqXo");
    }
}
