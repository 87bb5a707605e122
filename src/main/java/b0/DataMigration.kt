package b0

typealias DataMigration<T> = androidx.datastore.core.DataMigration<T>
