/*
 * Declares the single call that fills the recording service's injected fields.
 */
package service

import tool.android.reseauxmobiles.data.service.Service

/** Field injection of the recording service (app/di/ServiceComponentImpl). */
interface ServiceInjector {
    fun inject(service: Service)
}
