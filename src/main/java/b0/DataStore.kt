package b0

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
