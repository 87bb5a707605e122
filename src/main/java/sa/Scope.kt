package sa

typealias Scope = org.koin.core.scope.Scope
