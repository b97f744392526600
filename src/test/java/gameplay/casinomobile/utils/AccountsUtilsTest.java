/*
 * Checks the round trip of the last account through AccountsUtils: nothing is restored before the
 * first store, a stored username and password come back, and a later store with a null password
 * clears the saved password while keeping the username.
 */
package gameplay.casinomobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import gameplay.casinomobile.domains.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountsUtilsTest {

    @Test
    public void theLastAccountComesBackAtTheNextLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test fresh app storage, so nothing has been stored yet.
        assertNull(AccountsUtils.restore(context));

        User saved = new User();
        saved.username = "alice";
        saved.password = "secret";
        AccountsUtils.store(context, saved);
        User restored = AccountsUtils.restore(context);
        assertEquals("alice", restored.username);
        assertEquals("secret", restored.password);

        // "save password" unchecked: the next store drops the password
        saved.password = null;
        AccountsUtils.store(context, saved);
        assertEquals("alice", AccountsUtils.restore(context).username);
        assertNull(AccountsUtils.restore(context).password);
    }
}
