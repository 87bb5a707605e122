/*
 * Koin definition that creates EventObservers from three dependencies, all looked up by type with
 * no qualifier.
 */
package ads.di

import com.unity3d.ads.core.domain.events.EventObservers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventObserversProvider : Function2<Scope, ParametersHolder, EventObservers> {
    /**
     * Any of the three lookups throws if its type has no registered definition.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): EventObservers =
        EventObservers(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
