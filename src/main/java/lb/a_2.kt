package lb

/** dagger.hilt.android.internal.modules.ApplicationContextModule, under the name AppComponent uses. */
typealias a_2 = dagger.hilt.android.internal.modules.ApplicationContextModule
