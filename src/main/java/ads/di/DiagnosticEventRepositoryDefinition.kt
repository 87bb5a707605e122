/*
 * A Koin definition that creates an AndroidDiagnosticEventRepository with its no-argument
 * constructor. It takes nothing from the scope and ignores the parameters passed to invoke.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DiagnosticEventRepositoryDefinition : Function2<Scope,ParametersHolder,AndroidDiagnosticEventRepository>, Lambda<AndroidDiagnosticEventRepository>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDiagnosticEventRepository {
        return AndroidDiagnosticEventRepository();
    }
}
