/*
 * Keeps three one-way voice-recording flags in one preference store and caches view lookups in
 * view tags. Each mark method sets its flag to true, and each has method reads it with false as
 * the default. Nothing here resets a flag, and the context parameters are not used.
 */
package unnamed

import android.content.Context
import android.view.View

class VoiceRecordUtil {

    companion object {

        private val VOICE_RECORD_PREF_KEY = "voice_record_pref"

        fun getVoiceRecordPrefs(): ConfigPreference {
            return ConfigFactory.getInstance().createConfig(VOICE_RECORD_PREF_KEY, false)
        }

        fun markVoiceTextEdited(context: Context) {
            getVoiceRecordPrefs().putBoolean("has_edited_voice_text", true)
        }

        fun hasEditedVoiceText(context: Context): Boolean {
            return getVoiceRecordPrefs().getBoolean("has_edited_voice_text", false)
        }

        fun markVoiceSent(context: Context) {
            getVoiceRecordPrefs().putBoolean("has_sent_voice", true)
        }

        fun hasSentVoice(context: Context): Boolean {
            return getVoiceRecordPrefs().getBoolean("has_sent_voice", false)
        }

        fun hasSwitchedVoiceBtn(context: Context): Boolean {
            return getVoiceRecordPrefs().getBoolean("has_switched_voice_btn", false)
        }

        fun markVoiceBtnSwitched(context: Context) {
            getVoiceRecordPrefs().putBoolean("has_switched_voice_btn", true)
        }

        /**
         * 从缓存提取指定id的view
         */

        fun findCachedView(container: View, viewId: Int): View? {

            // A tag keyed by the view id holds the view found earlier. Android's keyed setTag
            // needs an application resource id as the key, so viewId must be one.
            var view = container.getTag(viewId) as? View

            if (view != null) {
                return view
            }

            view = container.findViewById(viewId)

            // Only a found view is cached; after a miss the next call searches again.
            if (view != null) {
                container.setTag(viewId, view)
                return view
            }

            return null
        }

    }

}
