package datastore

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
