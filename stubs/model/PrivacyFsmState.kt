// Stand-in for the ad SDK's stored record: the bytes one of its data stores keeps.
package model

class PrivacyFsmState(val bytes: ByteArray)
