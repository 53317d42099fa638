package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inflates each binding in the build: a layout without a bound view fails its "Missing required view" check. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

    @Test
    public void countrySelectorBindsToolbarAndList() {
        DialogCountrySelectorTakeoverBinding binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, null);
        assertNotNull(binding.toolbar);
        assertNotNull(binding.recyclerView);
        assertSame(binding.getRoot(), binding.getRootLayout());
    }

    @Test
    public void gamesMenuBindsHeaderAndIcon() {
        GamesMenuLayoutBinding binding = GamesMenuLayoutBinding.inflate(inflater);
        assertNotNull(binding.messageHeader);
        assertNotNull(binding.profileIconImageView);
        assertSame(binding.getRoot(), binding.contentLayout);
    }
}
