package com.galnerex.belsator.predictor.ui.home;

import app.billing.PredictionFragment;

public class BelsatorHomeFragment extends PredictionFragment {
    @Override
    public final void F() {
        // super.F() runs first, before the three loadThumbnail calls below read binding.
        super.F();

        loadThumbnail(binding.firstThumbnail, binding.firstVideoView, "FAaNFvNPP14");

        loadThumbnail(binding.secondThumbnail, binding.secondVideoView, "0Hzjf9NZN2c");

        loadThumbnail(binding.thirdThumbnail, binding.thirdVideoView, "qJfLADYYqXo");
    }
}
