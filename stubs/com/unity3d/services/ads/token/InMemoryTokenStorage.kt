// Stand-in for the ad SDK's in-memory token storage.
package com.unity3d.services.ads.token

class InMemoryTokenStorage
