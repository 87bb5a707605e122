/*
 * A Koin definition that yields the ExposedFunction returned by getAllowedPii, given the
 * unqualified DeviceInfoRepository from the scope.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getAllowedPii

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AllowedPiiExposedFunctionDefinition : Function2<Scope,ParametersHolder,ExposedFunction>, Lambda<ExposedFunction>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // invoke ignores its parameters, so the repository is the only input.
        return getAllowedPii(scope.get(DeviceInfoRepository::class, null, null));
    }
}
