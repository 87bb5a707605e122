// Stand-in for the ad SDK's data sources.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.domain.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import model.PrivacyFsmState

/** Bytes kept in a data store. */
class ByteStringDataSource(dataStore: DataStore<PrivacyFsmState>)

class AndroidMediationDataSource(jsonStorage: JsonStorage)

class AndroidDynamicDeviceInfoDataSource(androidContext: Context, lifecycleDataSource: LifecycleDataSource)

class LifecycleDataSource

interface LegacyUserConsentDataSource

class AndroidLegacyUserConsentDataSource(flattenerRulesUseCase: FlattenerRulesUseCase, jsonStorage: JsonStorage) :
    LegacyUserConsentDataSource

class AppSettings
