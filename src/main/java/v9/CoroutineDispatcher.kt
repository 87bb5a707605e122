package v9

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
