/*
 * Checks the two-way binding of the login layout. Text typed into the email input reaches the
 * bound ObservableStatus at once, while a change in the model shows in the views only after the
 * pending bindings run on the main looper.
 */
package eu.ixnerex.brasterandroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.login.ObservableStatus;

@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {

    @Test
    public void typedEmailReachesTheModelAndModelChangesShowAfterThePendingBindingsRun() {
        // Inflated under an AppCompat light theme wrapper rather than the bare application
        // context.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light)).inflate(R.layout.fragment_login, null);
        LoginBinding binding = new LoginBinding(null, root);
        ObservableStatus status = new ObservableStatus();
        binding.setViewModel(status);
        // The first binding pass runs before any text is typed.
        binding.executePendingBindings();

        binding.emailInput.setText("anna@example.org");
        // The typed email is expected in errorMessage, the field this layout binds the email input
        // to.
        assertEquals("anna@example.org", status.getErrorMessage().get());

        status.getErrorMessage().set("jan@example.org");
        // Setting the model only schedules a rebind: the input still shows the typed text until
        // the looper is idled.
        assertTrue(binding.hasPendingBindings());
        assertEquals("anna@example.org", binding.emailInput.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("jan@example.org", binding.emailInput.getText().toString());
        // titleText is bound to the same field, so it shows the new value too.
        assertEquals("jan@example.org", binding.titleText.getText().toString());
    }
}
