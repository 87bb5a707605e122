/*
 * A Koin definition that builds CommonGetOmData over the unqualified OpenMeasurementRepository,
 * the same lookup IsOmActivatedDefinition performs, and ignores the parameters passed to invoke.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmDataDefinition : Function2<Scope,ParametersHolder,CommonGetOmData>, Lambda<CommonGetOmData>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetOmData {
        return CommonGetOmData(scope.get(OpenMeasurementRepository::class, null, null));
    }
}
