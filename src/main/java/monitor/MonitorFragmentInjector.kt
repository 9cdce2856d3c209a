/*
 * Declares the single entry point that fills the monitor fragment's injected fields.
 */
package monitor

import tool.android.reseauxmobiles.presentation.monitor.MonitorFragment

/** The fragment component's field injection of the monitor screen (app/di/FragmentComponentImpl). */
interface MonitorFragmentInjector {
    fun inject(fragment: MonitorFragment)
}
