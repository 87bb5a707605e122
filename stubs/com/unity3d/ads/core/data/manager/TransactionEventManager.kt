// Stand-in for the ad SDK's store transaction event manager.
package com.unity3d.ads.core.data.manager

class TransactionEventManager
