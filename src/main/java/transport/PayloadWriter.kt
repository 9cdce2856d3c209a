/*
 * A contract for writing a byte payload along with msg, clientId, droneName and path strings.
 */
package transport

interface PayloadWriter {
    fun write(data: ByteArray, msg: String, clientId: String, droneName: String, path: String)
}
