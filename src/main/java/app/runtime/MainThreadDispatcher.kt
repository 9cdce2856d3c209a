package app.runtime

import lf.DelaySupport
import lf.ProviderUserInfo

/**
 * Combines ProviderUserInfo with DelaySupport; subclasses supply all behaviour.
 */
abstract class MainThreadDispatcher : ProviderUserInfo(), DelaySupport
