/*
 * Supplies Koin with a BackgroundWorker built around the context resolved from the scope; nothing
 * from the parameters holder is used.
 */
package ads.di

import com.unity3d.ads.core.domain.work.BackgroundWorker

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BackgroundWorkerDefinition : Function2<Scope, ParametersHolder, BackgroundWorker> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BackgroundWorker {
    return BackgroundWorker(context = scope.get())
  }
}
