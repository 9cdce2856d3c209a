package app.permission

import app.main.ModelUpdateHandler

class SinglePermissionCallback(
    val callback: ModelUpdateHandler?
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        // With a null handler the result is ignored.
        callback?.invoke(result)
    }
}
