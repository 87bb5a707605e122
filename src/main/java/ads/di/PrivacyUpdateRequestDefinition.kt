/*
 * A Koin definition that builds GetPrivacyUpdateRequest on the unqualified
 * GetUniversalRequestForPayLoad, the same dependency AdPlayerConfigRequestDefinition resolves.
 * invoke ignores its parameters.
 */
package ads.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PrivacyUpdateRequestDefinition : Function2<Scope,ParametersHolder,GetPrivacyUpdateRequest>, Lambda<GetPrivacyUpdateRequest>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(scope.get(GetUniversalRequestForPayLoad::class, null, null));
    }
}
