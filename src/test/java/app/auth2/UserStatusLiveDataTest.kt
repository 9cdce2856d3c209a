/*
 * Drives UserStatusLiveData through a real sign-in and sign-out and checks the ConfigRequest it
 * emits each time. The sign-in goes through KickoffActivity with a preset user. The sign-out goes
 * through SignOutStep, fed an already successful task. The main looper is idled after each step so
 * that the auth listener's callback arrives.
 */
package app.auth2

import android.net.Uri
import android.os.Looper
import authui.SignOutStep
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.ConfigRequest

@RunWith(RobolectricTestRunner::class)
class UserStatusLiveDataTest {

    @After
    fun tearDown() {
        // Both KickoffActivity.nextUser and the FirebaseAuth instance outlive a test, so they are
        // reset for the next one.
        KickoffActivity.nextUser = null
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun signInThroughTheSignInScreenGivesTheUserAndSignOutClearsIt() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val status = UserStatusLiveData(AuthListenerHolder())
        val seen = mutableListOf<ConfigRequest>()
        status.observeForever { seen.add(it) }

        KickoffActivity.nextUser = FirebaseUser(
            "uid-1", "Ann", "ann@example.org", null, Uri.parse("https://example.org/ann.png"), "google.com", false
        )
        Robolectric.buildActivity(KickoffActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // last() takes the status emitted after the sign-in, whatever came before it.
        val signedIn = seen.last()
        assertEquals("uid-1", signedIn.id)
        assertEquals("Ann", signedIn.name)
        assertEquals("ann@example.org", signedIn.email)
        assertEquals(Uri.parse("https://example.org/ann.png"), signedIn.photoUrl)

        SignOutStep(AuthUI.getInstance()).then(Tasks.forResult(null))
        shadowOf(Looper.getMainLooper()).idle()

        // After sign-out the id and the name are null, as in ConfigRequest's no-arg form.
        assertNull(seen.last().id)
        assertNull(seen.last().name)
    }
}
