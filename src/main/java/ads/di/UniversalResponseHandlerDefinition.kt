/*
 * A Koin definition that builds HandleAndroidGatewayUniversalResponse from the scope's unqualified
 * SessionRepository and DeviceInfoRepository.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object UniversalResponseHandlerDefinition : Function2<Scope,ParametersHolder,HandleAndroidGatewayUniversalResponse>, Lambda<HandleAndroidGatewayUniversalResponse>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleAndroidGatewayUniversalResponse {
        // The arguments are positional, session repository first. Both lookups run each time
        // invoke is called, and a missing binding makes Koin throw rather than pass null.
        return HandleAndroidGatewayUniversalResponse(scope.get(SessionRepository::class,
            null, null), scope.get(DeviceInfoRepository::class, null, null));
    }
}
