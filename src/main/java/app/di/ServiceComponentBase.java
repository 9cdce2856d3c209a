/*
 * Abstract service-scope type adding ServiceInjector. ServiceComponentImpl extends it.
 */
package app.di;

import service.ServiceInjector;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ServiceInjector {}
