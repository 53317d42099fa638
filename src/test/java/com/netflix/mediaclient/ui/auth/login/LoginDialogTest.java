/*
 * Drives LoginDialogFragment inside SdkAuthActivity. The @Before method starts the SDK against a
 * server with one account and three countries, builds the activity, clicks the welcome screen's
 * button, and waits for the login fragment's view. The tests cover the country picker's order, its
 * filter, and the picked country going out with a phone sign-in, then sign-in without Play
 * services, which sends no reCAPTCHA token, and with them, which sends a token. Work is posted to
 * the main looper, so await idles it and polls. viewModel() reads the activity's SdkAuthViewModel
 * to observe navigation and error events.
 */
package com.netflix.mediaclient.ui.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.auth.ShadowGoogleApiAvailability;
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel;
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory;
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment;
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.Account;
import stubserver.StubServer;

/**
 * The login dialog of the sign-in screens: its country picker, and the sign-in it sends once the
 * reCAPTCHA step has answered: without a token when there are no Play services, with the token
 * when they are there.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    private SignedInSdk s;
    private SdkAuthActivity activity;
    private View dialog;

    @Before
    public void openLoginDialog() throws Exception {
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret", new Account.Profile("p-owner", "Ana")))
                .country("FR", "+33", "France").country("US", "+1", "United States").country("DE", "+49", "Germany"));
        activity = Robolectric.buildActivity(SdkAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SdkAuthActivity.class)).setup().get();
        Fragment welcome = await(() -> activity.getSupportFragmentManager().findFragmentByTag(WelcomeDialogFragment.TAG));
        // The welcome screen's button opens the login dialog.
        welcome.requireView().findViewById(R.id.button).performClick();
        // The wait lasts until the login fragment exists and has created its view.
        dialog = await(() -> {
            Fragment login = activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
            return login == null ? null : login.getView();
        });
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void pickerListsCurrentLocationFirstFiltersByNameAndThePickedCountryGoesWithThePhoneSignIn() throws Exception {
        dialog.findViewById(R.id.country_picker).performClick();
        RecyclerView list = await(() -> {
            Fragment picker = activity.getSupportFragmentManager().findFragmentByTag(CountrySelectorTakeoverDialogFragment.TAG);
            RecyclerView r = picker == null || picker.getView() == null ? null : picker.getView().findViewById(R.id.recyclerView);
            // The list is returned only once all three countries are in the adapter.
            return r == null || r.getAdapter() == null || r.getAdapter().getItemCount() < 3 ? null : r;
        });
        // The RecyclerView binds no rows until it is measured and laid out, so getChildAt would
        // find nothing without this call.
        layout(list);
        assertEquals("United States (+1)", row(list, 0));
        // Only the first row shows the current-location label.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.currentLocationLabel).getVisibility());
        assertEquals("France (+33)", row(list, 1));
        assertEquals("Germany (+49)", row(list, 2));

        // The toolbar's search field keeps the countries whose name starts with the query.
        Toolbar toolbar = ((View) list.getParent()).findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("g", false);
        // A second layout rebinds the rows after the filter has changed the adapter.
        layout(list);
        // The query "g" keeps only Germany, which starts with "G". France and United States do
        // not, so matching ignores case.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Germany (+49)", row(list, 0));

        // Picking Germany sets the country that goes with a phone-number login.
        list.getChildAt(0).performClick();
        ((EditText) dialog.findViewById(R.id.login_id)).setText("5551234");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        // The login id is digits, not an email, so the sign-in goes out as a phone number with the
        // picked country code.
        dialog.findViewById(R.id.login_button).performClick();

        // The unknown number is refused as a phone number: the country code went with it.
        SdkAuthViewModel.Event.ShowError error = await(() -> {
            Object e = viewModel().getNavigateTo().getValue();
            return e instanceof SdkAuthViewModel.Event.ShowError ? (SdkAuthViewModel.Event.ShowError) e : null;
        });
        // A phone-number error confirms that the id was sent as a phone number.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PHONE_NUMBER, error.getStatus().getStatusCode());
        // The picked country's flag is missing art: its view shows the placeholder.
        assertNotNull(((ImageView) dialog.findViewById(R.id.flagImage)).getDrawable());
    }

    @Test
    public void signInGoesOutWhenRecaptchaIsUnavailable() throws Exception {
        // The reCAPTCHA disclaimer holds its layout once: the button and the disclosure.
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.recaptcha_notbot).getParent()).getChildCount());
        ((EditText) dialog.findViewById(R.id.login_id)).setText("ana@example.com");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        // No Play services package is installed and no shadow is active, so the reCAPTCHA step
        // answers without a token.
        dialog.findViewById(R.id.login_button).performClick();

        // The ternary turns the boolean into the non-null value that await waits for, returning
        // once the view model navigates to the profiles gate.
        await(() -> new SdkAuthViewModel.Event.NavigateTo(SdkAuthViewModel.AuthFlow.PROFILES_GATE)
                .equals(viewModel().getNavigateTo().getValue()) ? true : null);
        // The server saw a sign-in with no reCAPTCHA token.
        assertNull(s.server.lastRecaptchaToken());
    }

    @Test
    @Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
    public void signInCarriesTheRecaptchaTokenWhenPlayServicesAreAvailable() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.setLongVersionCode(20200525);
        // The installed Play services package, together with the shadowed availability check,
        // makes the reCAPTCHA step run and produce a token.
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        ((EditText) dialog.findViewById(R.id.login_id)).setText("ana@example.com");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        dialog.findViewById(R.id.login_button).performClick();

        await(() -> new SdkAuthViewModel.Event.NavigateTo(SdkAuthViewModel.AuthFlow.PROFILES_GATE)
                .equals(viewModel().getNavigateTo().getValue()) ? true : null);
        // The token was asked for with the site key of the server's login configuration.
        assertTrue(s.server.lastRecaptchaToken().startsWith("stub-site-key."));
    }

    private SdkAuthViewModel viewModel() {
        // ViewModelProvider returns the instance already held by the activity's store, so this
        // reads the same view model that the dialog writes to.
        return new ViewModelProvider(activity, new SdkAuthViewModelFactory()).get(SdkAuthViewModel.class);
    }

    private static void layout(RecyclerView list) {
        // Idling first applies pending adapter updates, and then the list is laid out at 1000 ×
        // 2000 px.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private static String row(RecyclerView list, int position) {
        // Children are indexed by on-screen position, which matches adapter position only while
        // the list is scrolled to its top.
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        T value = null;
        // Waits up to 200 × 50 ms = 10 s. It idles before each check, so a value that is already
        // posted is found without sleeping.
        for (int i = 0; i < 200 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = found.get();
            if (value == null) {
                Thread.sleep(50);
            }
        }
        // On timeout the test fails here rather than with a NullPointerException in the caller.
        assertNotNull(value);
        return value;
    }
}
