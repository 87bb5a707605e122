// Stand-in for the ad SDK's repositories.
package com.unity3d.ads.core.data.repository

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.AppSettings
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import kotlinx.coroutines.CoroutineDispatcher
import model.PrivacyFsmState

interface SessionRepository

class AndroidSessionRepository(
    val gatewayCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmStateDataSource: DataStore<PrivacyFsmState>,
    val nativeConfigurationDataSource: ByteStringDataSource,
    appSettings: AppSettings,
    ioDispatcher: CoroutineDispatcher,
) : SessionRepository

class DeviceInfoRepository

class MediationRepository

class AdRepository

class OpenMeasurementRepository

class AndroidDiagnosticEventRepository

class AndroidLegacyUserConsentRepository(legacyUserConsentDataSource: LegacyUserConsentDataSource)
