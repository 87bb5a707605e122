// Stand-in for the ad SDK's ad player: the scope an ad's player runs in, and the functions its page may call.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AdPlayerScope(defaultDispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()
}

/** A function the ad player's page may call, built on the SDK parts it works with. */
class ExposedFunction(vararg parts: Any)
