/*
 * Abstract fragment-scope type joining Hilt's fragment component and entry point with the app's
 * fragment injector interfaces. FragmentComponentImpl implements all of them.
 */
package app.di;

import anim.FragmentInjector;

import app.map.MapFragmentInjector;

import app.settings.ui.HiltInjectable;

import monitor.MonitorFragmentInjector;

import support.SupportFragmentInjector;

public abstract class FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, FragmentInjector, MapFragmentInjector, MonitorFragmentInjector, HiltInjectable, SupportFragmentInjector {}
