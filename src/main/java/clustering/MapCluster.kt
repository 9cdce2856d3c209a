package clustering

/** The map's marker clusters, under the name the info-window adapters give them: android-maps-utils' Cluster. */
typealias MapCluster<T> = com.google.maps.android.clustering.Cluster<T>
