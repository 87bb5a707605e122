// Stand-in for the ad SDK's use cases: loading and showing ads, gateway requests and responses.
package com.unity3d.ads.core.domain

import android.content.Context
import android.webkit.WebViewClient
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventApi
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.network.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class GetUniversalRequestForPayLoad

class GetRequestPolicy

class GetAdRequest

class SendDiagnosticEvent

class SendWebViewClientErrorDiagnostics

class TriggerInitializationCompletedRequest

class GetInitializationState

class FlattenerRulesUseCase

class AndroidShow

class GetAndroidAdPlayerConfigRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

class GetPrivacyUpdateRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

class GetAndroidInitializationCompletedRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    deviceInfoRepository: DeviceInfoRepository,
)

class GetAndroidClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository)

class GetAndroidOpenGLRendererInfo(context: Context)

class GetAndroidSharedDataTimestamps

class AndroidBoldExperimentHandler(gatewayCacheDataSource: ByteStringDataSource, ioDispatcher: CoroutineDispatcher)

class AndroidExecuteAdViewerRequest(ioDispatcher: CoroutineDispatcher, httpClient: HttpClient)

class HandleInvocationsFromAdViewer

class AndroidGetWebViewContainerUseCase(
    androidContext: Context,
    webViewClient: WebViewClient,
    sendWebViewClientError: SendWebViewClientErrorDiagnostics,
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
)

class AndroidLoad(
    val defaultDispatcher: CoroutineDispatcher,
    getAdRequestUseCase: GetAdRequest,
    getAdPlayerConfigRequestUseCase: GetAndroidAdPlayerConfigRequest,
    val getRequestPolicy: GetRequestPolicy,
    handleGatewayAdResponse: HandleGatewayAndroidAdResponse,
    sessionRepository: SessionRepository,
    gatewayClient: GatewayClient,
    adRepository: AdRepository,
)

class LegacyShowUseCase(
    dispatcher: CoroutineDispatcher,
    showUseCase: AndroidShow,
    adRepository: AdRepository,
    sendDiagnostic: SendDiagnosticEvent,
    operativeEventApi: OperativeEventApi,
    initializationStateGetter: GetInitializationState,
    sessionRepository: SessionRepository,
)

class SendPrivacyUpdateRequest(
    getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
)

class HandleGatewayAndroidAdResponse(
    tokenStorage: InMemoryTokenStorage,
    deviceInfoRepository: DeviceInfoRepository,
    getWebViewContainerUseCase: AndroidGetWebViewContainerUseCase,
    defaultDispatcher: CoroutineDispatcher,
    sendDiagnosticEvent: SendDiagnosticEvent,
    executeAdViewerRequest: AndroidExecuteAdViewerRequest,
    eventObservers: EventObservers,
    sessionRepository: SessionRepository,
    handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    adRepository: AdRepository,
    isOmActivated: CommonIsOMActivated,
    getOmData: CommonGetOmData,
    openMeasurementRepository: OpenMeasurementRepository,
    getSharedDataTimestamps: GetAndroidSharedDataTimestamps,
)

class HandleAndroidGatewayInitializationResponse(
    transactionEventManager: TransactionEventManager,
    triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    sessionRepository: SessionRepository,
    val scope: CoroutineScope,
)

class HandleAndroidGatewayUniversalResponse(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository)
