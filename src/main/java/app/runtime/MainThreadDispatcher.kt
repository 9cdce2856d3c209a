package app.runtime

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Combines MainCoroutineDispatcher with Delay; subclasses supply all behaviour.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class MainThreadDispatcher : MainCoroutineDispatcher(), Delay
