// Stand-in for the ad SDK's JSON storage.
package com.unity3d.services.core.misc

class JsonStorage
