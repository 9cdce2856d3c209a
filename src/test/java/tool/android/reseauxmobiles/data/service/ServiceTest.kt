/*
 * Starts the recording service through Robolectric's service controller and has it store one path
 * marker. It then reads the markers back through the repository that the application's own
 * component holds, so the test checks that the service and that repository share one graph.
 */
package tool.android.reseauxmobiles.data.service

import app.di.AppComponent
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tool.android.module.data.domain.model.markers.PathMarker
import tool.android.reseauxmobiles.ApplicationReseauxMobiles

/** The recording service, created as the system creates it, records a marker through the app's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationReseauxMobiles::class)
class ServiceTest {

    @Test
    fun theServiceRecordsAPathMarkerInTheMarkersDatabase() {
        val service = Robolectric.buildService(Service::class.java).create().get()

        // runBlocking waits for the suspending call to return, so the marker is stored before the
        // read below.
        runBlocking { service.addPathMarker(PathMarker(2.35, 48.85)) }

        val component = (RuntimeEnvironment.getApplication() as ApplicationReseauxMobiles).generatedComponent() as AppComponent
        // The query is subscribed on the io scheduler, and blockingGet holds the test thread until
        // its list arrives.
        val saved = component.markersRepositoryProvider.get().getPathMarkers().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1, saved.size)
        assertEquals(48.85, saved[0].lat, 1e-4) // the markers database keeps floats
    }
}
