package unnamed

import com.syvetor.answer.manager.SoundPoolManager

/**
 * Plays the challenge's time-out warning sound.
 */
object TimeOutSoundRunnable : Runnable {
    /**
     * A single stateless instance; each run plays the sound again, however often it is posted.
     */
    override fun run() {
        SoundPoolManager.instance.playSound()
    }
}
