package qa

typealias StringQualifier = org.koin.core.qualifier.StringQualifier
