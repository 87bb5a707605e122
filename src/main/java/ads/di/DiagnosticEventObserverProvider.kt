/*
 * Koin definition that assembles a DiagnosticEventObserver from six dependencies: five are
 * resolved by type and the third comes from the "default_dispatcher" named definition.
 */
package ads.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object DiagnosticEventObserverProvider : Function2<Scope, ParametersHolder, DiagnosticEventObserver> {
    /**
     * The qualifier applies only to the third position, so moving it would give the dispatcher to
     * the wrong parameter or make type resolution fail.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DiagnosticEventObserver =
        DiagnosticEventObserver(
            scope.get(),
            scope.get(),
            scope.get(qualifier = StringQualifier("default_dispatcher")),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
