package pa

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
