package payment.spay

import spay.sdk.R

/** Воспроизводит звук неудачного платежа только при значении true. */
class FailureSoundPlayer(val fragment: NoCardFragment) {
    suspend fun play(value: Boolean) {
        if (value) {
            // requireContext throws unless the fragment is attached, so play must run while
            // attached.
            RawSoundPlayer.play(
                fragment.requireContext(),
                R.raw.spay_failure_payment_sound
            )
        }
    }
}
