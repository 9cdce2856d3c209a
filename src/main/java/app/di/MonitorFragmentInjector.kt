package monitor

// Kept beside the components (app/di) that implement it, so the monitor package builds without the
// monitor screen; the package is the one its callers name.

import tool.android.reseauxmobiles.presentation.monitor.MonitorFragment

/** The fragment component's field injection of the monitor screen (app/di/FragmentComponentImpl). */
interface MonitorFragmentInjector {
    fun inject(fragment: MonitorFragment)
}
