/*
 * A Koin definition that builds CommonIsOMActivated over the unqualified
 * OpenMeasurementRepository. OmDataDefinition and OmSdkInitializerDefinition resolve the same
 * type, and invoke ignores its parameters.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object IsOmActivatedDefinition : Function2<Scope,ParametersHolder,CommonIsOMActivated>, Lambda<CommonIsOMActivated>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonIsOMActivated {
        return CommonIsOMActivated(scope.get(OpenMeasurementRepository::class, null, null));
    }
}
