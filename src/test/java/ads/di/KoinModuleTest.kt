/*
 * Checks the dependency graph that KoinModule declares by starting Koin around each test and
 * resolving from it. One test resolves every listed type and named binding, so a definition that
 * can't be built fails at once. Another checks that each qualifier reaches the class that consumes
 * it. The last checks which bindings are factories, which are singles and which are scoped. Koin's
 * context is global, so start and stop must bracket every test; a second startKoin without
 * stopKoin would fail.
 */
package ads.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import app.sdk.SdkApplication
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.*
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class KoinModuleTest {
    private lateinit var koin: Koin

    @Before
    fun start() {
        // The module gets SdkApplication.appContext as its Context, so that must already be set
        // when this line runs.
        koin = startKoin { modules(KoinModule(SdkApplication.appContext).module) }.koin
    }

    /**
     * Without stopKoin the global context stays started and the next test's startKoin fails.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun everyDefinitionBuildsItsPart() {
        // Resolves each type with no qualifier; any missing or failing definition throws and fails
        // the test, and the resolved objects are discarded.
        listOf(
            GetAndroidAdPlayerConfigRequest::class, AdPlayerScope::class, AlternativeFlowReader::class,
            AndroidBoldExperimentHandler::class, GetAndroidClientInfo::class, AndroidExecuteAdViewerRequest::class,
            AndroidLoad::class, AndroidMediationDataSource::class, BackgroundWorker::class, ConfigurationReader::class,
            Context::class, DiagnosticEventObserver::class, AndroidDiagnosticEventRepository::class,
            AndroidDynamicDeviceInfoDataSource::class, EventObservers::class, GameServerIdReader::class,
            GetAndroidOpenGLRendererInfo::class, GetAndroidSharedDataTimestamps::class,
            AndroidGetWebViewContainerUseCase::class, HandleGatewayAndroidAdResponse::class,
            HandleInvocationsFromAdViewer::class, DataMigration::class, DataStore::class, InMemoryTokenStorage::class,
            GetAndroidInitializationCompletedRequest::class, HandleAndroidGatewayInitializationResponse::class,
            CommonIsOMActivated::class, LegacyShowUseCase::class, AndroidLegacyUserConsentDataSource::class,
            AndroidLegacyUserConsentRepository::class, CommonGetOmData::class, InitializeOMAndroidSDK::class,
            GetPrivacyUpdateRequest::class, SDKMetricsSender::class, SendPrivacyUpdateRequest::class,
            AndroidSessionRepository::class, StoreEventListenerFactory::class,
            HandleAndroidGatewayUniversalResponse::class,
        ).forEach { koin.get<Any>(it) }
        // Types bound more than once are told apart by name, e.g. two ByteStringDataSource
        // bindings, auid.pb and native_configuration.pb, so each needs its qualifier.
        mapOf(
            "auid.pb" to ByteStringDataSource::class, "native_configuration.pb" to ByteStringDataSource::class,
            "glinfo" to DataStore::class, "privacy_fsm.pb" to DataStore::class,
            "io_dispatcher" to CoroutineDispatcher::class, "init_scope" to CoroutineScope::class,
        ).forEach { (name, type) -> koin.get<Any>(type, named(name)) }
        // getAllowedPii and setAllowedPii are scoped to AdPlayerScope and resolve only from a
        // scope instance; the other four come from the root.
        val adPlayer = koin.createScope<AdPlayerScope>("ad")
        val functions = listOf("getAllowedPii", "setAllowedPii").map { adPlayer.get<ExposedFunction>(named(it)) } +
            listOf("incrementBannerImpressionCount", "download", "refreshAdData", "updateTrackingToken")
                .map { koin.get<ExposedFunction>(named(it)) }
        // Six names must give six distinct objects, so no two qualifiers resolve to the same
        // ExposedFunction.
        assertEquals(6, functions.toSet().size)
    }

    @Test
    fun qualifiersPickTheBindingOfTheirName() {
        val default = koin.get<CoroutineDispatcher>(named("default_dispatcher"))
        val load = koin.get<AndroidLoad>()
        // The unqualified AndroidLoad must receive the default_dispatcher binding, not another
        // dispatcher.
        assertSame(default, load.defaultDispatcher)
        assertSame(koin.get<GetRequestPolicy>(named("ad_req")), load.getRequestPolicy)
        val otherRequests = koin.get<GetRequestPolicy>(named("other_req"))
        // The two policies are distinct, so the checks on either side can't both pass by sharing
        // one object: AndroidLoad takes ad_req and SendPrivacyUpdateRequest takes other_req.
        assertNotSame(otherRequests, load.getRequestPolicy)
        assertSame(otherRequests, koin.get<SendPrivacyUpdateRequest>().getRequestPolicy)
        // AdPlayerScope runs on the same default dispatcher, read from its context's
        // ContinuationInterceptor key.
        assertSame(default, koin.get<AdPlayerScope>().coroutineContext[ContinuationInterceptor])

        val session = koin.get<AndroidSessionRepository>()
        val stores = listOf("gateway_cache.pb", "privacy.pb", "native_configuration.pb")
            .map { koin.get<ByteStringDataSource>(named(it)) }
        // Order matters: each named store must land in its matching field, and the set size then
        // shows they are three separate instances.
        assertEquals(stores, listOf(session.gatewayCacheDataSource, session.privacyDataSource, session.nativeConfigurationDataSource))
        assertEquals(3, stores.toSet().size)
        assertSame(koin.get<DataStore<*>>(named("privacy_fsm.pb")), session.privacyFsmStateDataSource)

        val initScope = koin.get<HandleAndroidGatewayInitializationResponse>().scope.coroutineContext
        // The init scope's Job must be a child of public_job, so cancelling public_job also
        // cancels work started in that scope.
        assertTrue(koin.get<Job>(named("public_job")).children.contains(initScope[Job]))
        assertSame(default, initScope[ContinuationInterceptor])
    }

    @Test
    fun factoriesBuildEachTimeSinglesOnce() {
        // AdPlayerScope and init_scope are factories, so each get builds a new object.
        assertNotSame(koin.get<AdPlayerScope>(), koin.get<AdPlayerScope>())
        assertNotSame(koin.get<CoroutineScope>(named("init_scope")), koin.get<CoroutineScope>(named("init_scope")))
        assertSame(koin.get<AndroidLoad>(), koin.get<AndroidLoad>())
        // AndroidSessionRepository is one single, and SessionRepository resolves to that same
        // instance.
        assertSame(koin.get<AndroidSessionRepository>(), koin.get<SessionRepository>())
        val pii = named("getAllowedPii")
        val adPlayer = koin.createScope<AdPlayerScope>("ad")
        // Within one scope instance a scoped definition is built once; a second scope, "other",
        // gets its own.
        assertSame(adPlayer.get<ExposedFunction>(pii), adPlayer.get<ExposedFunction>(pii))
        assertNotSame(adPlayer.get<ExposedFunction>(pii), koin.createScope<AdPlayerScope>("other").get<ExposedFunction>(pii))
    }
}
