package qualifier

typealias StringQualifier = org.koin.core.qualifier.StringQualifier
