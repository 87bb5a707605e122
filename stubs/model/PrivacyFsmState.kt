// Stand-in for the ad SDK's stored record (the first commit names it model.PrivacyFsmState and
// unnamed.PrivacyFsmState): the bytes one of its data stores keeps.
package model

class PrivacyFsmState(val bytes: ByteArray)
