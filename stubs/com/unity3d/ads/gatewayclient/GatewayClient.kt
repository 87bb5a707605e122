// Stand-in for the ad SDK's client of its ad gateway.
package com.unity3d.ads.gatewayclient

class GatewayClient
