// Stand-in for the ad SDK's HTTP client.
package com.unity3d.services.core.network

class HttpClient
