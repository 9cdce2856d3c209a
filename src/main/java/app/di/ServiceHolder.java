/*
 * Builder for ServiceComponentImpl. service() must receive a non-null Service before build(), or
 * checkNotNull or checkBuilderRequirement throws. The component is built from appComponent alone.
 */
package app.di;

public final class ServiceHolder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppComponent appComponent;

  public ServiceHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  private android.app.Service service;

  @Override
  public ServiceHolder service(android.app.Service service) {
    this.service = dagger.internal.Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(service, android.app.Service.class);
    return new ServiceComponentImpl(appComponent);
  }
}
