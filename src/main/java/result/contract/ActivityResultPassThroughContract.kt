/*
 * Launches the given Intent as is and wraps the returned result code and data Intent in an
 * ActivityResult, with no interpretation.
 */
package result.contract

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class ActivityResultPassThroughContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
