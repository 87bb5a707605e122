// Stand-in for the ad SDK's event observers and operative event API.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlinx.coroutines.CoroutineDispatcher

class DiagnosticEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    gatewayClient: GatewayClient,
    defaultDispatcher: CoroutineDispatcher,
    diagnosticEventRepository: AndroidDiagnosticEventRepository,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
)

class EventObservers(
    diagnosticEventObserver: DiagnosticEventObserver,
    transactionEventManager: TransactionEventManager,
    storeEventListenerFactory: StoreEventListenerFactory,
)

class OperativeEventApi
