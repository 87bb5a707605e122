// Stand-in for the ad SDK's functions exposed to the ad player's page.
package com.unity3d.ads.core.domain.exposure

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.HttpClient

fun getAllowedPii(deviceInfoRepository: DeviceInfoRepository) = ExposedFunction(deviceInfoRepository)

fun setAllowedPii(deviceInfoRepository: DeviceInfoRepository) = ExposedFunction(deviceInfoRepository)

fun incrementBannerImpressionCount(sessionRepository: SessionRepository) = ExposedFunction(sessionRepository)

fun download(httpClient: HttpClient, context: Context) = ExposedFunction(httpClient, context)

fun refreshAdData(adRepository: AdRepository, gatewayClient: GatewayClient) = ExposedFunction(adRepository, gatewayClient)

fun updateTrackingToken(adRepository: AdRepository) = ExposedFunction(adRepository)
