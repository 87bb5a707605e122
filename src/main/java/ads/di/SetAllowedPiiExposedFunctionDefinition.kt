/*
 * A Koin definition that yields the ExposedFunction returned by setAllowedPii for the unqualified
 * DeviceInfoRepository. It mirrors AllowedPiiExposedFunctionDefinition, which calls getAllowedPii
 * on the same repository type.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SetAllowedPiiExposedFunctionDefinition : Function2<Scope,ParametersHolder,ExposedFunction>, Lambda<ExposedFunction>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return setAllowedPii(scope.get(DeviceInfoRepository::class, null, null));
    }
}
