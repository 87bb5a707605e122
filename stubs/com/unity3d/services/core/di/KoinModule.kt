// Stand-in for the ad SDK's dependency module: the objects its ads/di definitions take from it, and the
// Koin module that registers every ads/di definition with the leaves they resolve.
package com.unity3d.services.core.di

import ads.di.*
import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebViewClient
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.AppSettings
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.*
import com.unity3d.ads.core.domain.*
import com.unity3d.ads.core.domain.events.OperativeEventApi
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreWebViewEventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import model.PrivacyFsmState
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class KoinModule(private val context: Context) {

    fun androidContext(): Context = context

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun sdkMetrics() = SDKMetricsSender()

    /** A child of the SDK scope, under the public job, on the SDK's default dispatcher. */
    fun loadCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) =
        CoroutineScope(sdkScope.coroutineContext + Job(publicJob) + dispatchers.default)

    fun auidDataStore(dataStore: DataStore<PrivacyFsmState>) = ByteStringDataSource(dataStore)

    fun nativeConfigurationDataStore(dataStore: DataStore<PrivacyFsmState>) = ByteStringDataSource(dataStore)

    fun privacyFsmDataStore(context: Context, ioDispatcher: CoroutineDispatcher) =
        dataStore(context, ioDispatcher, "privacy_fsm.pb")

    fun glInfoDataStore(context: Context, ioDispatcher: CoroutineDispatcher, glInfoValueStore: SharedPreferences) =
        dataStore(context, ioDispatcher, "glinfo.pb", ValueStoreMigration(glInfoValueStore, "glinfo"))

    fun idfiDataStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        installInfoKeyValueStore: SharedPreferences,
        defaultLegacyMigrationValueStore: SharedPreferences,
    ) = dataStore(context, ioDispatcher, "idfi.pb",
        ValueStoreMigration(installInfoKeyValueStore, "idfi"), ValueStoreMigration(defaultLegacyMigrationValueStore, "idfi"))

    fun idfiDataMigration(context: Context): DataMigration<PrivacyFsmState> =
        ValueStoreMigration(valueStore(context, "unityads-installinfo"), "idfi")

    val module = module {
        single { AdPlayerConfigRequestDefinition(this, it) }
        factory { AdPlayerScopeDefinition(this, it) }
        scope<AdPlayerScope> {
            scoped(named("getAllowedPii")) { AllowedPiiExposedFunctionDefinition(this, it) }
            scoped(named("setAllowedPii")) { SetAllowedPiiExposedFunctionDefinition(this, it) }
        }
        single { AlternativeFlowReaderDefinition(this, it) }
        single { AndroidBoldExperimentHandlerProvider(this, it) }
        single { AndroidClientInfoDefinition(this, it) }
        single { AndroidExecuteAdViewerRequestProvider(this, it) }
        single { AndroidLoadDefinition(this, it) }
        single { AndroidMediationDataSourceProvider(this, it) }
        single(named("auid.pb")) { AuidDataStoreProvider(this@KoinModule)(this, it) }
        single { BackgroundWorkerDefinition(this, it) }
        single(named("incrementBannerImpressionCount")) { BannerImpressionCountFunctionProvider(this, it) }
        single { ConfigurationReaderDefinition(this, it) }
        single { ContextDefinition(this@KoinModule)(this, it) }
        factory(named("init_scope")) { CoroutineScopeDefinition(this@KoinModule)(this, it) }
        single { DiagnosticEventObserverProvider(this, it) }
        single { DiagnosticEventRepositoryDefinition(this, it) }
        single(named("download")) { DownloadExposedFunctionProvider(this, it) }
        single { DynamicDeviceInfoDefinition(this, it) }
        single { EventObserversProvider(this, it) }
        single { GameServerIdReaderDefinition(this, it) }
        single { GetAndroidOpenGLRendererInfoProvider(this, it) }
        single { GetAndroidSharedDataTimestampsProvider(this, it) }
        single { GetWebViewContainerDefinition(this, it) }
        single(named("glinfo")) { GlInfoDataStoreProvider(this@KoinModule)(this, it) }
        single { HandleGatewayAndroidAdResponseProvider(this, it) }
        single { HandleInvocationsFromAdViewerProvider(this, it) }
        single { IdfiDataMigrationProvider(this@KoinModule)(this, it) }
        single { IdfiDataStoreDefinition(this@KoinModule)(this, it) }
        single { InMemoryTokenStorageProvider(this, it) }
        single { InitializationCompletedRequestDefinition(this, it) }
        single { InitializationResponseHandlerDefinition(this, it) }
        single(named("io_dispatcher")) { IoDispatcherProvider(this@KoinModule)(this, it) }
        single { IsOmActivatedDefinition(this, it) }
        single { LegacyShowDefinition(this, it) }
        single { LegacyUserConsentDefinition(this, it) } bind LegacyUserConsentDataSource::class
        single { LegacyUserConsentRepositoryDefinition(this, it) }
        single(named("native_configuration.pb")) { NativeConfigDataStoreDefinition(this@KoinModule)(this, it) }
        single { OmDataDefinition(this, it) }
        single { OmSdkInitializerDefinition(this, it) }
        single(named("privacy_fsm.pb")) { PrivacyFsmDataStoreDefinition(this@KoinModule)(this, it) }
        single { PrivacyUpdateRequestDefinition(this, it) }
        single(named("refreshAdData")) { RefreshAdDataDefinition(this, it) }
        single { SdkMetricsDefinition(this@KoinModule)(this, it) }
        single { SendPrivacyUpdateRequestDefinition(this, it) }
        single { SessionRepositoryDefinition(this, it) } bind SessionRepository::class
        single { StoreEventListenerFactoryDefinition(this, it) }
        single(named("updateTrackingToken")) { TrackingTokenDefinition(this, it) }
        single { UniversalResponseHandlerDefinition(this, it) }

        // the leaves no definition builds
        single<CoroutineDispatcher>(named("default_dispatcher")) { Dispatchers.Default }
        single<CoroutineDispatcher>(named("main_dispatcher")) { Dispatchers.Main }
        single<CoroutineScope>(named("sdk")) { CoroutineScope(SupervisorJob() + get<CoroutineDispatcher>(named("default_dispatcher"))) }
        single<Job>(named("public_job")) { SupervisorJob() }
        single<ISDKDispatchers> { SDKDispatchers(get(named("default_dispatcher"))) }
        for (name in listOf("gateway_cache.pb", "privacy.pb")) {
            single(named(name)) { ByteStringDataSource(dataStore(get(), get(named("io_dispatcher")), name)) }
        }
        for (name in listOf("auid.pb", "native_configuration.pb")) {
            single(named(name)) { dataStore(get(), get(named("io_dispatcher")), name) }
        }
        for (name in listOf("glinfo", "unityads-installinfo")) {
            single(named(name)) { valueStore(get(), name) }
        }
        single(named("default-migration")) { valueStore(get(), get<Context>().packageName + "_preferences") }
        single(named("PUBLIC")) { JsonStorage() }
        single(named("PRIVATE")) { JsonStorage() }
        single(named("legacy_privacy_rules")) { FlattenerRulesUseCase() }
        single(named("ad_req")) { GetRequestPolicy() }
        single(named("other_req")) { GetRequestPolicy() }
        single { GetUniversalRequestForPayLoad() }
        single { DeviceInfoRepository() }
        single { MediationRepository() }
        single { AdRepository() }
        single { OpenMeasurementRepository() }
        single { AppSettings() }
        single { LifecycleDataSource() }
        single { TransactionEventManager() }
        single { TriggerInitializationCompletedRequest() }
        single { SendDiagnosticEvent() }
        single { SendWebViewClientErrorDiagnostics() }
        single { GetAdRequest() }
        single { AndroidShow() }
        single { GetInitializationState() }
        single { OperativeEventApi() }
        single { GatewayClient() }
        single { HttpClient() }
        single { StoreWebViewEventSender() }
        single { WebViewClient() }
    }

    private fun valueStore(context: Context, name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** A data store in the app's files, writing on the io dispatcher, filled first by the migrations. */
    private fun dataStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        name: String,
        vararg migrations: DataMigration<PrivacyFsmState>,
    ): DataStore<PrivacyFsmState> = DataStoreFactory.create(
        serializer = BytesSerializer,
        migrations = migrations.toList(),
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
    ) { File(context.filesDir, "datastore/$name") }

    private object BytesSerializer : Serializer<PrivacyFsmState> {
        override val defaultValue = PrivacyFsmState(ByteArray(0))
        override suspend fun readFrom(input: InputStream) = PrivacyFsmState(input.readBytes())
        override suspend fun writeTo(t: PrivacyFsmState, output: OutputStream) = output.write(t.bytes)
    }

    /** Moves the value a legacy key-value store keeps under [key] into an empty data store, once. */
    private class ValueStoreMigration(private val valueStore: SharedPreferences, private val key: String) :
        DataMigration<PrivacyFsmState> {
        override suspend fun shouldMigrate(currentData: PrivacyFsmState) =
            currentData.bytes.isEmpty() && valueStore.contains(key)

        override suspend fun migrate(currentData: PrivacyFsmState) =
            PrivacyFsmState(valueStore.getString(key, "")!!.toByteArray())

        override suspend fun cleanUp() = valueStore.edit().remove(key).apply()
    }
}
