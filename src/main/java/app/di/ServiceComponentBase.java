package app.di;

import service.ServiceInjector;

/**
 * Groups the interfaces the service component must satisfy; declares no members.
 */
public abstract class ServiceComponentBase implements nb.a_2, ServiceInjector {}
