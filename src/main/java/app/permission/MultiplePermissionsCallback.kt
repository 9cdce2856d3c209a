package app.permission

import app.main.ModelRefreshHandler

class MultiplePermissionsCallback(
    val callback: ModelRefreshHandler?
) : (Result<Map<String, Boolean>>) -> Unit {
    override fun invoke(result: Result<Map<String, Boolean>>) {
        // With a null handler the result is ignored.
        callback?.invoke(result)
    }
}
