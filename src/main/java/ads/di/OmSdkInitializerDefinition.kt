/*
 * A Koin definition that assembles InitializeOMAndroidSDK from four unqualified scope lookups: the
 * Android Context, the diagnostic event sender, the session repository and the
 * OpenMeasurementRepository.
 */
package ads.di

import android.content.Context

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmSdkInitializerDefinition : Function2<Scope,ParametersHolder,InitializeOMAndroidSDK>, Lambda<InitializeOMAndroidSDK>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeOMAndroidSDK {
        // The arguments are positional and follow the constructor order. ContextDefinition is one
        // definition in this package that yields a Context.
        return InitializeOMAndroidSDK(scope.get(Context::class, null, null),
            scope.get(SendDiagnosticEvent::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(OpenMeasurementRepository::class, null, null));
    }
}
