package app.di;

import anim.FragmentInjector;

import app.map.MapFragmentInjector;

import app.settings.ui.HiltInjectable;

import monitor.MonitorFragmentInjector;

import support.SupportFragmentInjector;

/**
 * Groups the fragment injector interfaces the fragment component implements; declares no members.
 */
public abstract class FragmentComponentBase implements kb.a_2.b_2, nb.a_2, FragmentInjector, MapFragmentInjector, MonitorFragmentInjector, HiltInjectable, SupportFragmentInjector {}
