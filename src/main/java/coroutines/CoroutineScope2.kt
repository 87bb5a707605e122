package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope type of its own, apart from CoroutineScope: bound and resolved by its own type.
 */
class CoroutineScope2(override val coroutineContext: CoroutineContext) : CoroutineScope
