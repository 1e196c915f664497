/*
 * Keeps one process-wide SoundPool, created lazily on first use, that loads a single warning sound
 * and plays it by the id stored at load time.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import com.syvetor.answer.R
import unnamed.AppUtils3

class SoundPoolManager private constructor() {

    private val soundPoolLazy = lazy { SoundPool.Builder().build() }
    private var soundId = 0

    private val soundPool: SoundPool
        get() = soundPoolLazy.value

    object Holder {
        private val sharedManager = SoundPoolManager()

        fun getManager() = sharedManager
    }

    companion object {
        val instance = Holder.getManager()
    }

    fun loadSound() {
        soundId = soundPool.load(AppUtils3.getApplication(), R.raw.time_out_warn, 1)
    }

    fun unloadSound(soundId: Int) {
        soundPool.unload(soundId)
    }

    fun playSound() {
        // Plays whatever id the last loadSound stored; before any load the id is 0.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun release() {
        soundPool.release()
    }

}
