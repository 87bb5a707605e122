// Stand-in for the ad SDK's set of dispatchers.
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

interface ISDKDispatchers {
    val default: CoroutineDispatcher
}

class SDKDispatchers(override val default: CoroutineDispatcher) : ISDKDispatchers
