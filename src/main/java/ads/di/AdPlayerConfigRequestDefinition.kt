/*
 * A Koin definition that builds a GetAndroidAdPlayerConfigRequest. invoke resolves the unqualified
 * GetUniversalRequestForPayLoad from the scope, passes it to the constructor and ignores the
 * parameters passed in.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AdPlayerConfigRequestDefinition : Function2<Scope,ParametersHolder,GetAndroidAdPlayerConfigRequest>, Lambda<GetAndroidAdPlayerConfigRequest>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidAdPlayerConfigRequest {
        return GetAndroidAdPlayerConfigRequest(scope.get(GetUniversalRequestForPayLoad::class, null, null));
    }
}
