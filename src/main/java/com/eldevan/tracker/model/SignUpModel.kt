package com.eldevan.tracker.model

/**
 * The node users/<uid> written at sign-in. profile is the photo URL that AvatarValueListener copies
 * to the account's avatar; LocSharing (location shared when non-zero) and BuyerSeller (0 locks the
 * member's location history from the family, 1 opens it) are the flags the family screens read.
 */
class SignUpModel(
    private val name: String?,
    private val profileImageResourceId: Int,
    private val profile: String,
    private val age: Int,
    private val isMale: Int,
    private val locSharing: Int,
    private val buyerSeller: Int,
    private val uid: String
) {
    fun toMap(): HashMap<String, Any> = hashMapOf(
        "name" to (name ?: ""),
        "profileImageResourceId" to profileImageResourceId,
        "profile" to profile,
        "age" to age,
        "isMale" to isMale,
        "LocSharing" to locSharing,
        "BuyerSeller" to buyerSeller,
        "uid" to uid
    )
}
