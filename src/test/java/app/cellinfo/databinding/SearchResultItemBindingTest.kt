/*
 * Checks the generated binding for the search result row. It covers inflating through
 * DataBindingUtil, binding a SearchResult's text and its type-dependent icon colour, and holding
 * changes back until a lifecycle owner reaches STARTED. A private LifecycleOwner lets the test set
 * the lifecycle state by hand.
 */
package app.cellinfo.databinding

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResultType
import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R

@RunWith(RobolectricTestRunner::class)
class SearchResultItemBindingTest {

    private class TestLifecycleOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun inflate(): SearchResultItemBinding {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_result, parent, false, null)
    }

    private fun color(drawableColor: Int) =
        ContextCompat.getColor(RuntimeEnvironment.getApplication(), drawableColor)

    @Test
    fun inflatedLayoutShowsTheBoundResultWithItsTypeIcon() {
        val binding = inflate()
        // The binding is found again from its root view, so it is the one DataBindingUtil tied to
        // the layout.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))

        // setVariable returns true only when the layout declares the searchResult variable. A CITY
        // result is expected to paint the icon with the binding_placeholder_home colour.
        assertTrue(binding.setVariable(BR.searchResult, SearchResult(SearchResultType.CITY, "Lyon", 45.76, 4.83, 12f)))
        // executePendingBindings applies the change now instead of on the next frame.
        binding.executePendingBindings()

        assertEquals("Lyon", binding.descriptionView.text.toString())
        val icon = binding.iconView.drawable as GradientDrawable
        assertEquals(color(R.color.binding_placeholder_home), icon.color!!.defaultColor)
    }

    @Test
    fun aChangeWaitsForTheLifecycleOwnerToStart() {
        val binding = inflate()
        val owner = TestLifecycleOwner()
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        ShadowLooper.idleMainLooper() // the first pass, posted when the binding was built

        binding.setVariable(BR.searchResult, SearchResult(SearchResultType.SUPPORT, "Site 42", 48.0, 2.0, 15f))
        ShadowLooper.idleMainLooper()
        // The description is still empty after idling because the owner is only CREATED.
        assertEquals("", binding.descriptionView.text.toString())

        owner.registry.currentState = Lifecycle.State.STARTED
        // Reaching STARTED binds the pending change at once, with no looper pass.
        assertEquals("Site 42", binding.descriptionView.text.toString())

        // once started, a change is bound on the main looper without an explicit call
        binding.setVariable(BR.searchResult, SearchResult(SearchResultType.AREA, "Zone", 0.0, 0.0, 5f))
        ShadowLooper.idleMainLooper()
        assertEquals("Zone", binding.descriptionView.text.toString())
        // An AREA result is expected to use the binding_placeholder_bank colour.
        assertEquals(color(R.color.binding_placeholder_bank), (binding.iconView.drawable as GradientDrawable).color!!.defaultColor)
    }
}
